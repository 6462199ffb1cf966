/*
 * Binds a course's lessons into rows whose heading number comes from the row position, not from
 * lesson data. Each bind picks the title by the session language and sets the completion mark from
 * the lesson status. Taps go to the listener only when one was given, so the two-argument
 * constructor gives rows that ignore taps.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;

/**
 * A course's curriculum: one "Lecture N" row per lesson with its title in the session language and
 * a completion mark when its status is "1". A tap is reported to the listener, if there is one.
 */
public class CiriculumAdapter extends RecyclerView.Adapter<CiriculumAdapter.MyViewHolder> {
    Context context;
    List<Lesson> lessonList;
    RecycleItemClickListener recyclerListener;

    /**
     * Leaves recyclerListener null, which the click handler checks before calling it.
     */
    public CiriculumAdapter(Context context, List<Lesson> lessonList) {
        this.context = context;
        this.lessonList = lessonList;
    }

    public CiriculumAdapter(Context context, List<Lesson> lessonList, RecycleItemClickListener recyclerListener, Context context1) {
        this.context = context;
        this.lessonList = lessonList;
        this.recyclerListener = recyclerListener;
    }

    @Override
    public CiriculumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_rececnt_adapter, parent, false);
        return new CiriculumAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CiriculumAdapter.MyViewHolder holder, final int position) {
        Lesson lesson = lessonList.get(position);

        // The number is the position plus one, so row 0 reads "Lecture 1" and row 4 reads "Lecture
        // 5", whatever the lesson ids are.
        holder.tvlesson.setText(context.getString(R.string.lecture) + " " + (position + 1));

        // A new SessionManager is made on every bind to read the language. Only the exact value
        // "en" shows the English title, and any other value shows the Somali one.
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.tvlecturename.setText(lesson.getLessonTitle());
        } else {
            holder.tvlecturename.setText(lesson.getLessonTitleSomali());
        }

        // Writing the constant first lets a null status simply count as not complete.
        if ("1".equals(lesson.getStatus())) {
            // Both branches set the visibility, so a recycled row never keeps the mark of the
            // lesson it showed before.
            holder.completestatus.setVisibility(View.VISIBLE);
        } else {
            holder.completestatus.setVisibility(View.GONE);
        }

        // The click is caught on the lesson_list layout inside the row, not on the whole itemView.
        holder.lin_lessonlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerListener != null) {
                    recyclerListener.onItemClick(position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvlesson, tvlecturename;
        LinearLayout lin_lessonlist;
        ImageView completestatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvlesson = itemView.findViewById(R.id.tv_lesson);
            tvlecturename = itemView.findViewById(R.id.lecture_name);
            lin_lessonlist = itemView.findViewById(R.id.lesson_list);
            completestatus = itemView.findViewById(R.id.complete_status);
        }
    }
}
