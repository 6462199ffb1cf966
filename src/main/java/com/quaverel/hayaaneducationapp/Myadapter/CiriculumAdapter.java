package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;

import java.util.List;

public class CiriculumAdapter extends RecyclerView.Adapter<CiriculumAdapter.MyViewHolder> {
    public CiriculumAdapter(Context context, List<Lesson> list) {
    }

    public CiriculumAdapter(Context context, List<Lesson> list, RecycleItemClickListener listener, Context c) {
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    public int getItemCount() {
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
