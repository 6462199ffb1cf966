/*
 * Shows a list of courses as cards and opens a course's lesson screen when a card is tapped.
 * onBindViewHolder fills each card from the course at its position, picking English or Somali text
 * from the session language, and loads the course image with Glide. A tap first notifies the
 * supplied RecycleItemClickListener. It then saves the course and instructor ids to the session,
 * and starts LessonDescriptionActivity with the course fields and a copied list of lessons as
 * extras.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.Cource;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds Cource items to the card layout; the row count comes from listsize, not from the list
 * itself.
 */
public class subcourseAdapter extends RecyclerView.Adapter<subcourseAdapter.MyViewHolder>  {
    Context context;
    /**
     * Returned by getItemCount, so it must not exceed arraylist's size, or binding a row past the
     * list's end throws IndexOutOfBoundsException.
     */
    int listsize;
    List<Cource> arraylist;
    SessionManager sessionManager;
    /**
     * Rebuilt on every tap and handed to the next screen as the lessons extra.
     */
    List<Lesson> mQuestionsList;
    String description;
    RecycleItemClickListener recyclerListener;

    /**
     * Keeps the caller's list reference and count; the list is read again at every bind and tap.
     */
    public subcourseAdapter(Context context, int listsize, List<Cource> arraylist, RecycleItemClickListener recyclerListener) {

        this.context = context;
        this.listsize = listsize;
        this.arraylist = arraylist;
        this.recyclerListener = recyclerListener;


    }

    @NonNull
    @Override
    public subcourseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_subcourse_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        // Replaced at each bind; the click listener below reads whatever instance was set last
        // when it saves ids.
        sessionManager = new SessionManager(context);
        Log.e("COURSEID", "?>>>" + arraylist.get(position).getCourceNameSomali());

        // Only the exact value "en" picks the English name; any other language, for example "so",
        // falls through to the Somali name.
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.coursename.setText(arraylist.get(position).getCourceName());
        } else {
            holder.coursename.setText(arraylist.get(position).getCourceNameSomali());
        }

        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.coursedata.setText(arraylist.get(position).getCourceDescription());
        } else {
            holder.coursedata.setText(arraylist.get(position).getCourceDescriptionSomali());
        }

        // The stored image value is appended to a fixed base address and then passed through
        // VolleySingleton.serverUrl before Glide loads it.
        String img = arraylist.get(position).getCourceImage();
        RequestOptions requestOptions = new RequestOptions();
        // The drawable is shown in the card while the image request is pending.
        requestOptions.placeholder(R.drawable.img_two);
        Log.v("APPLOG", "image >>" + img);
        Glide.with(holder.image.getContext()).setDefaultRequestOptions(requestOptions).load(VolleySingleton.serverUrl("https://academy.example/new/" + img)).into(holder.image);


        // The listener captures the position given at bind time, so a tap reads the course that
        // held that index when the card was bound.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller is told of the tap, with 0 as the second argument, before any
                // navigation work starts.
                recyclerListener.onItemClick(position,0);
                // A new list is used on each tap, so a second tap does not add the same lessons
                // again.
                mQuestionsList = new ArrayList<>();
                Intent intent = new Intent(context, LessonDescriptionActivity.class);
                Log.v("KEY_COURSEID", "image >>" + arraylist.get(position).getCourceId());
                // The lesson screen receives the course id only through the session, not as an
                // intent extra.
                sessionManager.saveString("courseid", arraylist.get(position).getCourceId());
                intent.putExtra("lessondescripition", arraylist.get(position).getCourceDescription());
                intent.putExtra("lessondescripitionsomali", arraylist.get(position).getCourceDescriptionSomali());
                intent.putExtra("image", arraylist.get(position).getCourceImage());
                intent.putExtra("lessonname", arraylist.get(position).getCourceName());
                intent.putExtra("lessonnamesomali", arraylist.get(position).getCourceNameSomali());
                intent.putExtra("progress", arraylist.get(position).getProgressStatus());
                // getInstructor() is dereferenced here without a check, so every course that can
                // be tapped needs an instructor.
                intent.putExtra("name", arraylist.get(position).getInstructor().getTitle());
                intent.putExtra("namesomali", arraylist.get(position).getInstructor().getTitleSomali());
                intent.putExtra("descriptioninstruction", arraylist.get(position).getInstructor().getDescription());
                intent.putExtra("descriptioninstructionsomali", arraylist.get(position).getInstructor().getDescriptionSomali());
                intent.putExtra("statusmsg", arraylist.get(position).getStatusmsg());

                // Copy the course's lessons into parcelable lesson objects for the next screen
                for (int i = 0; i < arraylist.get(position).getLessons().size(); i++) {
                    Lesson model = new Lesson();

                    model.setCouId(arraylist.get(position).getLessons().get(i).getCouId());
                    model.setLecId(arraylist.get(position).getLessons().get(i).getLecId());
                    model.setLessonDesc(arraylist.get(position).getLessons().get(i).getLessonDesc());
                    model.setLessonDescSomali(arraylist.get(position).getLessons().get(i).getLessonDescSomali());

                    model.setLessonId(arraylist.get(position).getLessons().get(i).getLessonId());
                    model.setLessonTitle(arraylist.get(position).getLessons().get(i).getLessonTitle());
                    model.setLessonTitleSomali(arraylist.get(position).getLessons().get(i).getLessonTitleSomali());

                    model.setType(arraylist.get(position).getLessons().get(i).getType());
                    model.setTypeId(arraylist.get(position).getLessons().get(i).getTypeId());
                    model.setVideoFile(arraylist.get(position).getLessons().get(i).getVideoFile());
                    model.setStatus(arraylist.get(position).getLessons().get(i).getStatus());
                    mQuestionsList.add(model);
                }
                // The receiver reads the lessons under the key "QuestionsExtra".
                intent.putParcelableArrayListExtra("QuestionsExtra", (ArrayList<? extends Parcelable>) mQuestionsList);
                sessionManager.saveString("instructorid", arraylist.get(position).getInstructorId());
                sessionManager.saveString("instructortile", arraylist.get(position).getInstructor().getTitle());

                context.startActivity(intent);



            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the constructor's listsize, not arraylist.size().
        return listsize;
    }

    /**
     * Holds the card's views, found once per row so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView coursename, category, coursedata;
        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            coursename = itemView.findViewById(R.id.tv1);
            category = itemView.findViewById(R.id.course_name);
            coursedata = itemView.findViewById(R.id.course_data);
            image = itemView.findViewById(R.id.image);
        }
    }


}
