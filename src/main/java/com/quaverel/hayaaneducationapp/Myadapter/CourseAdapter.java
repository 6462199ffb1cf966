/*
 * Binds a list of home-screen categories to cards. Each card shows a title, a horizontal preview
 * of up to three of the category's courses and a view-more link. Tapping the card reports the
 * position to the supplied listener, saves ids of the first course and its instructor to
 * SessionManager, copies that course's details and a rebuilt lesson list into an Intent, and opens
 * LessonDescriptionActivity. The view-more link instead passes the category titles and its whole
 * course list to ViewMoreActivity. On each bind, the language stored in SessionManager decides
 * whether English or Somali text is shown.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.activites.ViewMoreActivity;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomeUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    Context context;
    List<HomeUserdatum> list;
    RecycleItemClickListener recyclerListener;
    /**
     * A new preview adapter is created on every bind that has courses, and only the latest one is
     * kept in this field.
     */
    subcourseAdapter subcourseadapter;
    /**
     * Rebuilt from scratch on each card click, so lessons from an earlier click never carry over.
     */
    List<Lesson> mQuestionsList;
    /**
     * Shared by all binds and set just before each preview adapter is built, so it only holds the
     * count of the last bound category.
     */
    int listsize;
    /**
     * Recreated on every bind and reused by the card's click listener to save ids.
     */
    SessionManager sessionManager;

    String string;

    /**
     * Keeps the context, the category list and the click listener; the last Context argument is
     * not stored.
     */
    public CourseAdapter(Context context, List<HomeUserdatum> list, RecycleItemClickListener recyclerListener,Context v) {
        this.context = context;
        this.list = list;
        this.recyclerListener = recyclerListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_course_adapter, parent, false);
        return new MyViewHolder(listItem);


    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Held in a final local so the view-more listener can read its titles after the bind
        // returns.
        final HomeUserdatum userDatum = list.get(position);
        sessionManager = new SessionManager(context);

        // Any stored language other than "en" shows the Somali title.
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.category.setText(userDatum.getTitle());
        }
        else{
            holder.category.setText(userDatum.getTitleSomali());
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The card click opens the first course. A category with no courses has none to
                // open, and the first lesson's status is logged only when that course has lessons.
                if (list.get(position).getCources().isEmpty()) {
                    return;
                }
                if (!list.get(position).getCources().get(0).getLessons().isEmpty()) {
                    Log.e("STATUSSSSSS",">>>ONCLICK   "+list.get(position).getCources().get(0).getLessons().get(0).getStatus());
                }
                // The listener is told of the click before the session is updated and the activity
                // starts, and it is always passed 0 as the row.
                recyclerListener.onItemClick(position, 0);

                mQuestionsList = new ArrayList<>();

                Intent intent = new Intent(context, LessonDescriptionActivity.class);
                // The course id is saved to SessionManager, not put in the Intent.
                sessionManager.saveString("courseid", list.get(position).getCources().get(0).getCourceId());
                intent.putExtra("lessondescripition", list.get(position).getCources().get(0).getCourceDescription());
                intent.putExtra("lessondescripitionsomali", list.get(position).getCources().get(0).getCourceDescriptionSomali());
                intent.putExtra("image", list.get(position).getCources().get(0).getCourceImage());
                intent.putExtra("lessonname",list.get(position).getCources().get(0).getCourceName());
                intent.putExtra("lessonnamesomali",list.get(position).getCources().get(0).getCourceNameSomali());
                intent.putExtra("progress",list.get(position).getCources().get(0).getProgressStatus());



                // These calls assume that the first course has a non-null instructor.
                intent.putExtra("name",list.get(position).getCources().get(0).getInstructor().getTitle());
                intent.putExtra("namesomali",list.get(position).getCources().get(0).getInstructor().getTitleSomali());
                intent.putExtra("descriptioninstruction",list.get(position).getCources().get(0).getInstructor().getDescription());
                intent.putExtra("descriptioninstructionsomali",list.get(position).getCources().get(0).getInstructor().getDescriptionSomali());

                intent.putExtra("statusmsg",list.get(position).getStatusmsg());


                // Each lesson of the first course is copied field by field into a new Lesson, so
                // the list sent onward holds new objects. Only these eleven fields are set, and
                // any other Lesson field keeps its default.
                for(int i=0;i<list.get(position).getCources().get(0).getLessons().size();i++) {
                    Lesson lesson=new Lesson();
                    lesson.setCouId(list.get(position).getCources().get(0).getLessons().get(i).getCouId());

                    lesson.setLecId(list.get(position).getCources().get(0).getLessons().get(i).getLecId());

                    lesson.setLessonDesc(list.get(position).getCources().get(0).getLessons().get(i).getLessonDesc());
                    lesson.setLessonDescSomali(list.get(position).getCources().get(0).getLessons().get(i).getLessonDescSomali());
                    lesson.setLessonId(list.get(position).getCources().get(0).getLessons().get(i).getLessonId());
                    lesson.setLessonTitle(list.get(position).getCources().get(0).getLessons().get(i).getLessonTitle());
                    lesson.setLessonTitleSomali(list.get(position).getCources().get(0).getLessons().get(i).getLessonTitleSomali());
                    lesson.setType(list.get(position).getCources().get(0).getLessons().get(i).getType());

                    lesson.setTypeId(list.get(position).getCources().get(0).getLessons().get(i).getTypeId());
                    lesson.setVideoFile(list.get(position).getCources().get(0).getLessons().get(i).getVideoFile());

                    lesson .setStatus(list.get(position).getCources().get(0).getLessons().get(i).getStatus());

                    mQuestionsList.add(lesson);
                }
                // The cast holds because mQuestionsList was just created as an ArrayList; each
                // Lesson must be Parcelable for the extra to be written.
                intent.putParcelableArrayListExtra("QuestionsExtra", (ArrayList<? extends Parcelable>) mQuestionsList);


                // The instructor id and titles are saved before startActivity, so they are already
                // in the session when the new screen starts.
                sessionManager.saveString("instructorid", list.get(position).getCources().get(0).getInstructor().getInstructorId());
                sessionManager.saveString("instructortile", list.get(position).getCources().get(0).getInstructor().getTitle());
                sessionManager.saveString("instructortilesomali", list.get(position).getCources().get(0).getInstructor().getTitleSomali());


                context.startActivity(intent);


            }
        });
        // Logs the course count on every bind, including categories with zero courses.
        Log.e("LISTTSIZEEE", ">>>" + list.get(position).getCources().size());
        // If a category has no courses, the horizontal list is emptied, so a recycled holder
        // does not keep the courses of the category it showed before.
        if (list.get(position).getCources().size() > 0) {
            // The horizontal preview shows at most three courses
            if (list.get(position).getCources().size() > 3) {
                // For example, a category with 5 courses gets listsize 3, and one with 2 courses
                // gets 2.
                listsize = 3;
            } else {
                listsize = list.get(position).getCources().size();
            }
            // A new horizontal layout manager is set on every bind, because the holder may have
            // been recycled from another category.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.horizontalcourse.setLayoutManager(layoutManager);
            holder.horizontalcourse.setItemAnimator(new DefaultItemAnimator());


            // The preview adapter gets the full course list plus listsize as a separate count, and
            // a listener that ignores every click.
            subcourseadapter = new subcourseAdapter(context, listsize, list.get(position).getCources(), new RecycleItemClickListener() {
                @Override
                public void onItemClick(int position, int rowPosition) {
                }


            });

            holder.horizontalcourse.setAdapter(subcourseadapter);

        } else {
            holder.horizontalcourse.setAdapter(null);
        }
        // The view-more link works even when the category has no courses, and then passes an empty
        // course list.
        holder.tvview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                Intent intent = new Intent(context, ViewMoreActivity.class);
                // Both titles are passed, unlike the card title, which is chosen by language here.
                intent.putExtra("category", userDatum.getTitle());
                intent.putExtra("categorysomali", userDatum.getTitleSomali());
                intent.putExtra("statusmsg", list.get(position).getStatusmsg());
                // The whole course list is passed, not just the first three shown in the preview.
                intent.putParcelableArrayListExtra("listcourse", (ArrayList<? extends Parcelable>) list.get(position).getCources());
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse them instead of
     * searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView category;
        TextView coursedata;
        ImageView image;
        TextView coursename;
        RecyclerView horizontalcourse;
        TextView tvview;
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            coursename = itemView.findViewById(R.id.tv1);
            category = itemView.findViewById(R.id.course_name);
            coursedata = itemView.findViewById(R.id.course_data);
            image = itemView.findViewById(R.id.image);
            horizontalcourse = itemView.findViewById(R.id.horizontal_course);
            tvview = itemView.findViewById(R.id.view_more);

        }

    }
}
