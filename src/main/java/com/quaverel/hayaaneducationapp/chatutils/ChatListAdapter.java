/*
 * Binds a list of ChatMessage objects to list rows, picking a layout by the message's UserType:
 * chat_user1_item for OTHER and chat_user2_item for SELF. getViewTypeCount and getItemViewType
 * keep recycled views inside one layout, so a view's tag always holds the matching ViewHolder1 or
 * ViewHolder2. Inside a row the message's ext type picks the content: the text body, a document
 * icon for known document extensions, or an image Glide loads by file name. Long presses on text
 * rows report the position to the optional AdaptorCalback, document icons and own images open
 * FullScreenActivity, and group-chat taps on others' rows open ChatPersonalActivity.
 */
package com.quaverel.hayaaneducationapp.chatutils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.activites.ChatPersonalActivity;
import com.quaverel.hayaaneducationapp.activites.FullScreenActivity;
import com.quaverel.hayaaneducationapp.chatmodel.ChatMessage;
import com.quaverel.hayaaneducationapp.chatmodel.UserType;
import com.quaverel.hayaaneducationapp.widgets.AdaptorCalback;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChatListAdapter extends BaseAdapter {
    /**
     * Messages shown by the adapter, held by reference rather than copied, so changes to the
     * caller's list appear once the adapter is notified that its data changed.
     */
    private ArrayList<ChatMessage> chatMessages;
    private Context context;
    /**
     * Shared formatters for other classes: OUTPUTFORMATE prints 24-hour time such as 14:05, and
     * INPUTFORMATE reads a year-month-day date followed by a 12-hour hh:mm:ss time.
     */
    public static final SimpleDateFormat OUTPUTFORMATE = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat INPUTFORMATE = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Receives the row position when a text row is long-pressed; it stays null with the
     * three-argument constructor, which is why each long-press handler checks it first.
     */
    AdaptorCalback adaptorCalback;
    /**
     * Compared with "STATUSGROUP" for every OTHER row, so it must not be null; only that value
     * adds the tap handler that opens a personal chat.
     */
    private String chatStatus;

    /**
     * Full constructor; the callback matters only for long-press reporting on text rows.
     */
    public ChatListAdapter(ArrayList<ChatMessage> chatMessages, Context context, String chatStatus, AdaptorCalback adaptorCalback) {
        this.chatMessages = chatMessages;
        this.context = context;
        this.adaptorCalback = adaptorCalback;
        this.chatStatus = chatStatus;
    }

    /**
     * Leaves adaptorCalback null, so long presses on text rows do nothing beyond returning false.
     */
    public ChatListAdapter(ArrayList<ChatMessage> chatMessages, Context context, String chatStatus) {
        this.chatMessages = chatMessages;
        this.context = context;
        this.chatStatus = chatStatus;
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ChatMessage itself; a position outside the list makes the list throw.
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when messages are inserted earlier in the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatMessage message = chatMessages.get(position);

        if (message.getUserType() == UserType.OTHER) {
            final ViewHolder1 holder1;
            // A null convertView means no recycled row of this type is available; the holder
            // caches the view lookups so later rebinds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_user1_item, null, false);

                holder1 = new ViewHolder1();
                holder1.messageTextView = convertView.findViewById(R.id.message_text);
                holder1.username = convertView.findViewById(R.id.chat_company_reply_author);
                holder1.layoutpersionalchat = convertView.findViewById(R.id.chat_company_reply_text);
                holder1.timeTextView = convertView.findViewById(R.id.date_time);
                holder1.fileimage = convertView.findViewById(R.id.idimagefile);
                holder1.imgnewfile = convertView.findViewById(R.id.imgnewfile);
                // The holder rides on the view's tag so a recycled row can be rebound without new
                // lookups.
                convertView.setTag(holder1);
            } else {
                // The cast holds because getItemViewType keeps OTHER rows recycling only into
                // OTHER rows.
                holder1 = (ViewHolder1) convertView.getTag();
            }
            // A recycled row may still show an earlier message's document icon and long press;
            // the document branches below make the icon visible again.
            holder1.imgnewfile.setVisibility(View.GONE);
            holder1.layoutpersionalchat.setOnLongClickListener(null);
            // Any exception here, such as a null ext type making equals throw, is printed and the
            // row keeps whatever content its views already had.
            try {

                // Exact, case-sensitive match: only "text" shows the message body; every other
                // value, including "TEXT", goes to the file branch.
                if (message.getExttype().equals("text")) {
                    holder1.messageTextView.setVisibility(View.VISIBLE);
                    holder1.fileimage.setVisibility(View.GONE);
                    holder1.messageTextView.setText(message.getMessageText());
                    holder1.username.setText(message.getUsername());

                    // Long press reports this row's position to the callback; returning false
                    // leaves the event unconsumed.
                    holder1.layoutpersionalchat.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (adaptorCalback != null) {
                                adaptorCalback.OnItemClick(position);
                            }
                            return false;
                        }
                    });
                } else {
                    // Non-text rows start by hiding the body and showing the image view; a
                    // document extension below then swaps the image view for the icon.
                    holder1.messageTextView.setVisibility(View.GONE);
                    holder1.fileimage.setVisibility(View.VISIBLE);

                    // Extension decides the preview: "pdf" gets the PDF icon, the nine types doc,
                    // docx, odt, rtf, tex, txt, wks, wps and wpd get the document icon, and
                    // anything else, for example "png" or "PDF" in capitals, is loaded as an
                    // image.
                    if (message.getExttype().equals("pdf")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_pdf);
                    } else if (message.getExttype().equals("doc")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("docx")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("odt")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("rtf")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("tex")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("txt")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("wks")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("wps")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else if (message.getExttype().equals("wpd")) {
                        holder1.fileimage.setVisibility(View.GONE);
                        holder1.imgnewfile.setVisibility(View.VISIBLE);
                        holder1.imgnewfile.setImageResource(R.drawable.ic_doc);
                    } else {
                        holder1.fileimage.setVisibility(View.VISIBLE);
                        // ic_addperson stands in both while the image loads and when the load
                        // fails.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.ic_addperson);
                        requestOptions.error(R.drawable.ic_addperson);
                        // The message text is taken as a file name: it is appended to the fixed
                        // files base URL and passed through VolleySingleton.serverUrl before Glide
                        // loads it into the image view.
                        Glide.with(holder1.fileimage.getContext())
                                .setDefaultRequestOptions(requestOptions)
                                .load(VolleySingleton.serverUrl("https://files.example/new/" + message.getMessageText()))
                                .into(holder1.fileimage);
                        Log.e(">>>>MESSEFETEXT", ">>" + message.getMessageText());
                    }

                    // Tapping the document icon opens FullScreenActivity with the message text
                    // under the "messege" extra; the listener is also set for image messages,
                    // where the icon stays hidden.
                    holder1.imgnewfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FullScreenActivity.class);
                            Log.e("messege", ">>" + message.getMessageText());
                            intent.putExtra("messege", message.getMessageText());
                            context.startActivity(intent);
                        }
                    });
                    // Only file rows set the sender name and time here; text rows set the name
                    // above and get their time after this try.
                    holder1.username.setText(message.getUsername());
                    holder1.timeTextView.setText(message.getMessageTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("STATUS", ">>>" + chatStatus);
            // This check runs outside the try, so a null chatStatus throws here.
            if (chatStatus.equals("STATUSGROUP")) {
                // In group chats a tap on another member's message opens a one-to-one chat with
                // that sender, passing their user id and name; other chat statuses add no tap
                // handler here.
                holder1.layoutpersionalchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ChatPersonalActivity.class);
                        intent.putExtra("receiverid", message.getUserid());
                        intent.putExtra("username", message.getUsername());
                        context.startActivity(intent);
                    }
                });
            }

            // The only place text rows from others get their time; wrapped so an exception from
            // the getter or view is ignored.
            try {
                holder1.timeTextView.setText(message.getMessageTime());
            } catch (Exception e) {
            }
        } else if (message.getUserType() == UserType.SELF) {

            // Same recycling as for OTHER rows, with the SELF layout and ViewHolder2.
            final ViewHolder2 holderself;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.chat_user2_item, null, false);

                holderself = new ViewHolder2();
                holderself.messageTextView = convertView.findViewById(R.id.message_text);
                holderself.timeTextView = convertView.findViewById(R.id.date_send);
                holderself.msgreply = convertView.findViewById(R.id.tv_msg_reply);
                holderself.msgreplyname = convertView.findViewById(R.id.tv_msg_reply_name);
                holderself.fileimage2 = convertView.findViewById(R.id.idimagefile);
                holderself.imgnewfile = convertView.findViewById(R.id.imgnewfile);
                holderself.linearLayout = convertView.findViewById(R.id.lin_chat);
                convertView.setTag(holderself);
            } else {
                holderself = (ViewHolder2) convertView.getTag();
            }
            // Same reset as above, and of the quoted reply, which only text rows show.
            holderself.imgnewfile.setVisibility(View.GONE);
            holderself.msgreply.setVisibility(View.GONE);
            holderself.linearLayout.setOnLongClickListener(null);
            // As above, an exception such as a null ext type is printed and logged, leaving the
            // row's views as they were.
            try {
                if (message.getExttype().equals("text")) {
                    Log.e("ERRORRRRMESSAGE", ">>> = " + message.getOriginalmessage() + " " + message.getUsername());

                    // A non-null original message marks a reply, so the quoted text is shown above
                    // the body; the name label stays hidden in both cases, though replies fill it.
                    if (message.getOriginalmessage() == null) {
                        holderself.msgreplyname.setVisibility(View.GONE);
                        holderself.msgreply.setVisibility(View.GONE);
                    } else {
                        holderself.msgreplyname.setVisibility(View.GONE);
                        holderself.msgreply.setVisibility(View.VISIBLE);
                        holderself.msgreplyname.setText(message.getUsername());
                        holderself.msgreply.setText(message.getOriginalmessage());
                    }

                    holderself.messageTextView.setVisibility(View.VISIBLE);
                    holderself.fileimage2.setVisibility(View.GONE);
                    holderself.messageTextView.setText(message.getMessageText());
                    // Own text rows set their time here, unlike text rows from others.
                    holderself.timeTextView.setText(message.getMessageTime());

                    // Same long-press reporting as other users' text rows, attached to the whole
                    // bubble layout.
                    holderself.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (adaptorCalback != null) {
                                adaptorCalback.OnItemClick(position);
                            }
                            return false;
                        }
                    });

                } else {

                    Log.e("IMAGELINLKKK", ">>>" + "https://files.example/new/" + message.getMessageText());

                    holderself.messageTextView.setVisibility(View.GONE);
                    holderself.fileimage2.setVisibility(View.VISIBLE);
                    // For own file rows the image view itself is tappable, so an image message
                    // opens in FullScreenActivity directly.
                    holderself.fileimage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, FullScreenActivity.class);
                            Log.e("messege", ">>" + message.getMessageText());
                            intent.putExtra("messege", message.getMessageText());
                            context.startActivity(intent);
                        }
                    });
                    // Document extensions mirror the other-user branch: pdf gets the PDF icon, the
                    // nine other document types the document icon, and each icon gets its own tap
                    // handler opening FullScreenActivity with the message text.
                    if (message.getExttype().equals("pdf")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_pdf);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("doc")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("docx")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });

                    } else if (message.getExttype().equals("odt")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("rtf")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("tex")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("txt")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("wks")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("wps")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.getExttype().equals("wpd")) {
                        holderself.fileimage2.setVisibility(View.GONE);
                        holderself.imgnewfile.setVisibility(View.VISIBLE);
                        holderself.imgnewfile.setImageResource(R.drawable.ic_doc);
                        holderself.imgnewfile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, FullScreenActivity.class);
                                Log.e("messege", ">>" + message.getMessageText());
                                intent.putExtra("messege", message.getMessageText());
                                context.startActivity(intent);
                            }
                        });
                    } else {

                        // Any other extension is loaded as an image from the same base URL, here
                        // with no placeholder or error drawable set.
                        Glide.with(context)
                                .load(VolleySingleton.serverUrl("https://files.example/new/" + message.getMessageText()))
                                .into(holderself.fileimage2);

                    }
                    // The body text is set even though the body view is hidden for file rows.
                    holderself.messageTextView.setText(message.getMessageText());
                    holderself.timeTextView.setText(message.getMessageTime());
                    // Time is set again in its own try, so a failure there is logged without
                    // reaching the outer handler.
                    try {
                        holderself.timeTextView.setText(message.getMessageTime());
                    } catch (Exception e) {
                        Log.e("ERRORRRRR", ">>>" + e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERRORRRRR", ">>>" + e);
            }
        }
        // Returns the recycled or newly inflated row.
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, one per UserType constant; getItemViewType must stay below this count, so a
        // new sender type needs a higher count.
        return 2;
    }

    // View type follows the sender: OTHER and SELF use different layouts
    @Override
    public int getItemViewType(int position) {
        // OTHER maps to 0 and SELF to 1; a message with a null user type throws here.
        return chatMessages.get(position).getUserType().ordinal();
    }

    /**
     * Cached views for an OTHER row from chat_user1_item, with an EmojiconTextView as the message
     * body.
     */
    private class ViewHolder1 {
        public EmojiconTextView messageTextView;
        public TextView username;
        public ImageView fileimage;
        public ImageView imgnewfile;
        public LinearLayout layoutpersionalchat;
        public TextView timeTextView;
    }

    /**
     * Cached views for a SELF row from chat_user2_item, including the quoted-reply text and name.
     */
    private class ViewHolder2 {
        public TextView messageTextView;
        public TextView timeTextView;
        public ImageView fileimage2;
        public TextView msgreply;
        public TextView msgreplyname;
        public ImageView messageStatus;
        public ImageView imgnewfile;
        public LinearLayout linearLayout;
    }
}
