/*
 * Turns a list of courses into cards. Each bind picks the English or Somali name and description
 * from the stored language, sets a progress bar from the course's progress string and loads the
 * course image with Glide. Tapping a card first reports the position to the listener. It then
 * saves instructor and course ids in SessionManager and opens LessonDescriptionActivity. The
 * extras carry the course text in both languages, its progress, its status message and its lesson
 * list.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.CoursessUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.MyViewHolder> {
        Context context;
        /**
         * Backing data read by position in getItemCount, every bind and every click, so it must
         * not be null.
         */
        List<CoursessUserdatum> list;
     RecycleItemClickListener recyclerListener;

     SessionManager sessionManager;

        String string;


     /**
      * Holds the lessons of the card tapped last; each click overwrites it before passing it on.
      */
     List<Lesson>mQuestionsList;

        /**
         * Only the first context is kept; it feeds SessionManager, the intent and startActivity.
         */
        public LessonsAdapter(Context context, List<CoursessUserdatum>list,RecycleItemClickListener recyclerListener,Context context1) {
                this.context = context;
                this.list=list;

          this.recyclerListener=recyclerListener;
        }

        @Override
        public LessonsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lessons_adapter, parent, false);
            return new LessonsAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LessonsAdapter.MyViewHolder holder, final int position) {
            final CoursessUserdatum course = list.get(position);

            Log.e("DEVLOGSTATUSMSG","image >>"+course.getStatusmsg());
            // The click handler below reuses this same sessionManager field.
            sessionManager=new SessionManager(context);

            // Any language value other than "en" selects the Somali fields, so every non-English
            // setting shows Somali text.
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.coursename.setText(course.getCourceName());
            } else {
                holder.coursename.setText(course.getCourceNameSomali());
            }




            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.coursedata.setText(course.getCourceDescription());
            } else {

                holder.coursedata.setText(course.getCourceDescriptionSomali());


            }

            // getProgressStatus must hold a decimal integer. For example, "40" sets the bar to 40
            // of its maximum. Other text makes parseInt throw and the bind fails.
            holder.progressBar.setProgress(Integer.parseInt(course.getProgressStatus()));

            String categoryname=course.getCategoryId();
            String courseimage=course.getCourceImage();

            // img_two is shown in the image view while Glide's request is pending.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.img_two);
            Log.v("DEVLOG","image >>"+courseimage);
            // The course's image path is appended to the fixed base and passed through
            // VolleySingleton.serverUrl before loading.
            Glide.with(holder.image.getContext())
                    .setDefaultRequestOptions(options)
                    .load(VolleySingleton.serverUrl("https://learning-portal.example/new/"+courseimage))
                    .into(holder.image);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is told first, with 0 as its second argument; the intent is
                    // built and started only after it returns.
                    recyclerListener.onItemClick(position,0);

                    Intent intent = new Intent(context, LessonDescriptionActivity.class);

                    // Both language versions go out as separate extras, so the receiving screen
                    // has the text for either language setting.
                    intent.putExtra("lessondescripition",list.get(position).getCourceDescription());
                    intent.putExtra("lessondescripitionsomali",list.get(position).getCourceDescriptionSomali());

                    intent.putExtra("image",list.get(position).getCourceImage());

                    intent.putExtra("lessonname",list.get(position).getCourceName());
                    intent.putExtra("lessonnamesomali",list.get(position).getCourceNameSomali());
                    intent.putExtra("progress",list.get(position).getProgressStatus());
                    // getInstructor must be non-null here; its title and description are sent in
                    // both languages.
                    intent.putExtra("name",list.get(position).getInstructor().getTitle());
                    intent.putExtra("namesomali",list.get(position).getInstructor().getTitleSomali());

                    intent.putExtra("descriptioninstruction",list.get(position).getInstructor().getDescription());
                    intent.putExtra("descriptioninstructionsomali",list.get(position).getInstructor().getDescriptionSomali());

                    intent.putExtra("statusmsg",list.get(position).getStatusmsg());

                    mQuestionsList = list.get(position).getLessons();
                    // Sent under the key QuestionsExtra; the raw cast requires getLessons to
                    // return an ArrayList at run time.
                    intent.putParcelableArrayListExtra("QuestionsExtra", (ArrayList) mQuestionsList);


                    // The instructor and course ids are written to the session before the new
                    // screen is launched.
                    sessionManager.saveString("instructorid",list.get(position).getInstructor().getInstructorId());
                    sessionManager.saveString("instructortile",list.get(position).getInstructor().getTitle());
                    sessionManager.saveString("instructortilesomali",list.get(position).getInstructor().getTitleSomali());
                    sessionManager.saveString("courseid",list.get(position).getCourceId());

                    context.startActivity(intent);

                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the card, both texts, the progress bar and the image once per inflated row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView coursename,coursedata;
            ProgressBar progressBar;
            ImageView image;
            public MyViewHolder(View itemView) {
                super(itemView);

                cardView=itemView.findViewById(R.id.cardview);
                coursename=itemView.findViewById(R.id.coursename);
                coursedata=itemView.findViewById(R.id.coursedata);
                progressBar=itemView.findViewById(R.id.progressBar);

                image=itemView.findViewById(R.id.courseimage);
            }
        }

    }
