/*
 * Binds a list of friends into rows that each show one username from the stored list, which the
 * adapter keeps as given and does not copy. A row tap calls the listener with that row's position
 * and 0.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp.FriendList;

import java.util.List;

/**
 * One row per friend (the forward screen's shortcut rows included) showing its username. A tap
 * reports the row's position to the listener.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    Context context;
    List<FriendList> list;
    RecycleItemClickListener listener;

    public ChatAdapter(Context context, List<FriendList> list, RecycleItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chat_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.username.setText(list.get(position).getUsername());
        // The click listener is set again on every bind, so a recycled row reports the position it
        // was last bound to and not one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always 0 here, so only the first one identifies the
                // tapped friend.
                listener.onItemClick(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list exactly, so an empty list shows no rows.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView username;

        public MyViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.tv_username);
        }
    }
}
