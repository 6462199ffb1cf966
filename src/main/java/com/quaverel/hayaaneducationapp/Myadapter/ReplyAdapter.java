/*
 * Shows replies as rows of name, date and comment text. Each bind first reformats the reply's
 * timestamp through formatReplyDate, which leaves its result in the shared formattedDate field.
 * The bind then copies that field into the date view.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp.CommentUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp.Reply;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.MyViewHolder> {
    Context context;
    List<Reply>arraylist;
   List<CommentUserdatum> commentUserdatumList;
    /**
     * formattedDate and date are written by formatReplyDate and read right after in the same bind,
     * so they only hold the latest bind's values.
     */
    String formattedDate,datetime;
    Date date;
    public ReplyAdapter(Context context, List<Reply> arraylist) {
        this.arraylist=arraylist;
        this.context=context;
    }

    @Override
    public ReplyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_reply_adapter, parent, false);
        return new ReplyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyAdapter.MyViewHolder holder, int position) {


       // Must run before the date view is last set, since the result reaches the view only through
       // formattedDate.
       formatReplyDate(arraylist.get(position).getCommentDate());
        holder.namereply.setText(arraylist.get(position).getName());
       holder.datereply.setText(arraylist.get(position).getCommentDate());
        holder.commentreply.setText(arraylist.get(position).getComment());
        // Replaces the raw date set above with the formatted one. If parsing failed, formattedDate
        // is null and the view shows empty text.
        holder.datereply.setText(formattedDate);



    }

    /**
     * Reads year-month-day text with a 24-hour time and seconds. It writes an abbreviated month
     * name, a two-digit day, a comma and a four-digit year. Both formats use the default locale,
     * so the month name follows the device language.
     */
    private void formatReplyDate(String time) {
        final String inputPattern = "yyyy-MM-dd HH:mm:ss";
        final String outputPattern = "MMM dd,yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        // Reset first, so a failed parse leaves null rather than the previous reply's date.
        date = null;
        formattedDate = null;
        try {
            date = inputFormat.parse(time);
            formattedDate = outputFormat.format(date);
            Log.e("DATEREPLYDATE", ">>" + formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }}

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView namereply, datereply,commentreply;
        public MyViewHolder(View itemView) {
            super(itemView);

            namereply=itemView.findViewById(R.id.name_reply);
            datereply=itemView.findViewById(R.id.date_reply);
            commentreply=itemView.findViewById(R.id.comment_reply);
        }
    }



}
