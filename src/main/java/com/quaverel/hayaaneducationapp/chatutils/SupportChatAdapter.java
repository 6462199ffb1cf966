/*
 * Feeds a ListView of chat messages and builds one of two row layouts per message: incoming rows
 * (OTHER) show author, text and time, and own rows (SELF) show text and time. getItemViewType
 * tells the list which layout a position needs, so the list only hands getView a recycled row of
 * that same layout, and getView relies on this when it casts the row's tag to the matching holder.
 * The message list is stored as given, not copied, so the caller's later changes show once the
 * adapter is notified.
 */
package com.quaverel.hayaaneducationapp.chatutils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.chatmodel.ChatMessage;
import com.quaverel.hayaaneducationapp.chatmodel.UserType;
import com.quaverel.hayaaneducationapp.widgets.AdaptorCalback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SupportChatAdapter extends BaseAdapter {
    private ArrayList<ChatMessage> chatMessages;
    private Context context;
    /**
     * Shared formatter for a 24-hour hour:minute time such as 14:05; SimpleDateFormat keeps
     * internal state, so these static instances should be used from one thread at a time.
     */
    public static final SimpleDateFormat OUTPUTFORMATE = new SimpleDateFormat("HH:mm");
    /**
     * Shared pattern for full timestamps with seconds.
     */
    public static final SimpleDateFormat INPUTFORMATE = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /**
     * Optional callback; it stays null when the two-argument constructor is used.
     */
    AdaptorCalback adaptorCalback;

    public SupportChatAdapter(ArrayList<ChatMessage> chatMessages, Context context, AdaptorCalback adaptorCalback) {
        this.chatMessages = chatMessages;
        this.context = context;
        this.adaptorCalback = adaptorCalback;
    }

    public SupportChatAdapter(ArrayList<ChatMessage> chatMessages, Context context) {
        this.chatMessages = chatMessages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so additions or removals appear once the
        // list is refreshed.
        return chatMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id shifts when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts exist, incoming and own; every value from getItemViewType must lie in 0..1,
        // so the UserType ordinals used here must be 0 or 1.
        return 2;
    }

    /**
     * The enum ordinal serves as the layout type, so OTHER and SELF rows are recycled separately
     * and never swapped between the two layouts.
     */
    @Override
    public int getItemViewType(int position) {
        // return the view type
        return chatMessages.get(position).getUserType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one of the two holders gets filled, depending on the message's user type.
        ViewHolder1 holder = null;
        ViewHolder2 holder2 = null;

        ChatMessage message = chatMessages.get(position);

        if (message.getUserType() == UserType.OTHER) {
            if (convertView == null) {
                // Inflating with a null parent and no attach leaves adding the row to the
                // ListView; the root layout's layout_* attributes are then not applied against a
                // parent.
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_user1_item, null, false);
                holder = new ViewHolder1();
                holder.messageTextView = convertView.findViewById(R.id.message_text);
                holder.username = convertView.findViewById(R.id.chat_company_reply_author);
                holder.layoutpersionalchat = convertView.findViewById(R.id.chat_company_reply_text);
                holder.timeTextView = convertView.findViewById(R.id.date_time);
                holder.fileimage = convertView.findViewById(R.id.idimagefile);
                holder.imgnewfile = convertView.findViewById(R.id.imgnewfile);


                // File previews start hidden in a newly inflated row.
                holder.imgnewfile.setVisibility(View.GONE);
                holder.fileimage.setVisibility(View.GONE);

                // Storing the holder on the row lets a recycled row skip the findViewById lookups.
                convertView.setTag(holder);

            } else {
                // A recycled row here always came from an OTHER position, because the view type
                // keeps the layouts apart, so the cast to ViewHolder1 matches.
                holder = (ViewHolder1) convertView.getTag();
            }
            // Visibility is reset on every bind because a recycled row may still show state from
            // the message it held before; a failure while binding is printed and the row is still
            // returned.
            try {
                holder.messageTextView.setVisibility(View.VISIBLE);
                holder.fileimage.setVisibility(View.GONE);
                holder.messageTextView.setText(message.getMessageText());

                holder.username.setText(message.getUsername());
                holder.timeTextView.setText(message.getMessageTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Time is set again in its own block, so it is still tried when an earlier call in the
            // block above throws.
            try {
                holder.timeTextView.setText(message.getMessageTime());
            } catch (Exception e) {

            }

        } else if (message.getUserType() == UserType.SELF) {

            if (convertView == null) {
                // Own messages use the second layout, whose time view has a different id than the
                // incoming layout.
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_user2_item, null, false);
                holder2 = new ViewHolder2();
                holder2.messageTextView = convertView.findViewById(R.id.message_text);
                holder2.timeTextView = convertView.findViewById(R.id.date_send);
                holder2.msgreply = convertView.findViewById(R.id.tv_msg_reply);
                holder2.msgreplyname = convertView.findViewById(R.id.tv_msg_reply_name);
                holder2.fileimage2 = convertView.findViewById(R.id.idimagefile);
                holder2.imgnewfile = convertView.findViewById(R.id.imgnewfile);
                holder2.linearLayout = convertView.findViewById(R.id.lin_chat);

                holder2.imgnewfile.setVisibility(View.GONE);
                holder2.fileimage2.setVisibility(View.GONE);

                convertView.setTag(holder2);
            } else {
                // A recycled row here always came from a SELF position, so the cast to ViewHolder2
                // matches.
                holder2 = (ViewHolder2) convertView.getTag();
            }


            // Binding errors are logged, and the row is still returned with whatever was set
            // before the failure.
            try {

                holder2.messageTextView.setVisibility(View.VISIBLE);
                holder2.messageTextView.setText(message.getMessageText());
                holder2.timeTextView.setText(message.getMessageTime());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERRORRRRR", ">>>" + e);
            }

        } else {
            // no row view for any other user type
            return null;
        }
        // When a row was reused, that same object goes back to the ListView, as its recycling
        // expects.
        return convertView;
    }

    /**
     * Child views of an incoming row, looked up once when the row is inflated.
     */
    private class ViewHolder1 {
        public TextView messageTextView;
        public TextView timeTextView;
        public TextView username;
        public LinearLayout layoutpersionalchat;
        public ImageView imgnewfile;
        public ImageView fileimage;
    }

    /**
     * Child views of an own-message row, looked up once when the row is inflated.
     */
    private class ViewHolder2 {
        public TextView messageTextView;
        public TextView timeTextView;
        public TextView msgreply;
        public TextView msgreplyname;
        public ImageView messageStatus;
        public ImageView fileimage2;
        public ImageView imgnewfile;
        public LinearLayout linearLayout;

    }
}
