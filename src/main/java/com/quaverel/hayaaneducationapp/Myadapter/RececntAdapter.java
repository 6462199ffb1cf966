/*
 * Lists the recent lessons of a course. Each row shows a lecture label numbered from 1 and the
 * lesson title from the item's lesson data. A completion icon appears when that lesson's status is
 * "1". Tapping a row reports the position to the listener, with 0 as the second argument. Two
 * session values are read only for logging and do not change what is shown.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp.Lessondata;
import com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp.RecentUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;

public class RececntAdapter extends RecyclerView.Adapter<RececntAdapter.MyViewHolder> {
        Context context;
        List<RecentUserdatum> recentUserdatumList;
      RecycleItemClickListener recyclerListener;
        Lessondata lessondata;

      SessionManager sessionManager;

        public RececntAdapter(Context context,List<Lesson>list) {

        }

        /**
         * Only the first context is kept; it supplies the session and the lecture string in every
         * bind.
         */
        public RececntAdapter(Context context, List<RecentUserdatum> recentUserdatumList,RecycleItemClickListener recyclerListener, Context context1) {
                this.context = context;
                this.recentUserdatumList=recentUserdatumList;
            this.recyclerListener=recyclerListener;

        }

        @Override
        public RececntAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_rececnt_adapter, parent, false);
            return new RececntAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RececntAdapter.MyViewHolder holder, final int position) {

            // A new SessionManager is made on each bind and is used only by the log calls below.
            sessionManager=new SessionManager(context);
            final RecentUserdatum recent = recentUserdatumList.get(position);




            // getLessondata must be non-null here, since this call sits outside the try below.
            holder.tvlecturename.setText(recent.getLessondata().getLessonTitle());



            holder.lin_lessonlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerListener.onItemClick(position,0);



                }
            });
            // The label is the lecture string, a space and position plus one, so the third row
            // ends in " 3".
            holder.tvlesson.setText(context.getString(R.string.lecture)+" "+(position+1));

            Log.e("status", ">>>>"+sessionManager.getStoreString("statuscomplete"));
            Log.e("KEY_LESSION_STATUS", ">>>>"+sessionManager.getStoreString("statuslesson"));

            Log.e("KEY_LESSTIONID", ">>>>"+recentUserdatumList.get(position).getLessondata().getStatus());



           // Status "1" shows the icon and any other value hides it. If the lesson data or status
           // is null, the exception is printed and the icon keeps its earlier visibility.
           try {
                if (recentUserdatumList.get(position).getLessondata().getStatus().equals("1")) {
                    holder.completestatus.setVisibility(View.VISIBLE);

                } else {
                    holder.completestatus.setVisibility(View.GONE);
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return recentUserdatumList.size();
        }

        /**
         * Holds the card, the lecture label, the title, the clickable row and the completion icon.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView tvlesson,tvlecturename;

           LinearLayout lin_lessonlist;
           ImageView completestatus;
            public MyViewHolder(View itemView) {
                super(itemView);

                cardView=itemView.findViewById(R.id.cardview);
                tvlesson=itemView.findViewById(R.id.tv_lesson);
                tvlecturename=itemView.findViewById(R.id.lecture_name);

                lin_lessonlist=itemView.findViewById(R.id.lesson_list);
                completestatus=itemView.findViewById(R.id.complete_status);



            }
        }

    }
