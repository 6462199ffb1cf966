/*
 * Runs a support chat screen for the signed-in user. It fetches the full history once, polls for
 * the newest message every few seconds, and posts typed text. All three requests are Volley POSTs
 * that send only the stored user_id, plus the message text when sending. Each response listener
 * appends ChatMessage rows to the shared chatMessages list behind SupportChatAdapter and then
 * scrolls to the end. LASTINSERTEDTIME ties them together: history loading and sending set it to
 * the created_at of the latest row they handled, and the poll appends a row only when its
 * created_at differs from that value.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.chatmodel.ChatMessage;
import com.quaverel.hayaaneducationapp.chatmodel.Status;
import com.quaverel.hayaaneducationapp.chatmodel.UserType;
import com.quaverel.hayaaneducationapp.chatutils.SupportChatAdapter;
import com.quaverel.hayaaneducationapp.pojoclasses.Addsupportmodel.com.quaverel.hayaaneducationapp.Addsupportmodel;
import com.quaverel.hayaaneducationapp.pojoclasses.GetSupportmodel.com.quaverel.hayaaneducationapp.GetSupportmodel;
import com.quaverel.hayaaneducationapp.pojoclasses.GetSupportmodel.com.quaverel.hayaaneducationapp.Userdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.quaverel.hayaaneducationapp.widgets.SizeNotifierRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SupportChatActivity extends AppCompatActivity {
    private ListView chatListView;
    SessionManager sessionManager;
    private Toolbar mToolbar;
    /**
     * Read from the userlistid intent extra; the requests below identify the user only by the
     * stored user_id, not by this value.
     */
    String receiverid;
    private android.widget.EditText chatEditText1;
    private ImageView enterChatView1;
    private SupportChatAdapter listAdapter;
    private ArrayList<ChatMessage> chatMessages;
    GetSupportmodel supportModel;
    Addsupportmodel addSupportModel;
    Context context;
    String instructionname;
    /**
     * Holds a numeric id parsed from the latest row handled; within this class it is only written
     * and logged.
     */
    int lastinsertedid;
    /**
     * Compared with equals, so only an exact string match of created_at counts as already shown;
     * it stays null until a history row or a send response sets it.
     */
    String LASTINSERTEDTIME;
    String STATUS="SIGNAL";
    /**
     * Milliseconds between rebroadcasts in periodicCoordinatesSaving; the chat poll uses its own
     * 3000 ms period.
     */
    public static final long COORDINATES_LOCAL_SAVING_REFRESH_TIME=5000;
    Handler handler;
    private SizeNotifierRelativeLayout sizeNotifierRelativeLayout;
    Timer timer;
    private WindowManager.LayoutParams windowLayoutParams;
    TimerTask timerTask;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from scheduling further ticks, so no new polls are queued
        // after the screen is destroyed.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_chat);
        mToolbar=findViewById(R.id.mToolbar);
        sessionManager=new SessionManager(SupportChatActivity.this);
        // This flag stays true while the screen is open. The toolbar navigation click and the
        // system back button clear it.
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", true);

        instructionname=sessionManager.getStoreString("instructortile");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionManager.getInstance(SupportChatActivity.this).writeBooleanPrefs("chatscreenopenstatus", false);
                SupportChatActivity.this.finish();
            }
        });

        context = this;
        receiverid=getIntent().getStringExtra("userlistid");
        findViewId();

        // begin list view
        chatMessages=new ArrayList<ChatMessage>();
        chatListView = findViewById(R.id.chat_list_view);
        chatEditText1 = findViewById(R.id.chat_edit_text1);
        enterChatView1 = findViewById(R.id.enter_chat1);
        chatEditText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        listAdapter = new SupportChatAdapter(chatMessages,SupportChatActivity.this);
        chatListView.setAdapter(listAdapter);
        // The Enter key and the send icon both reach sendMessage, while the watcher only changes
        // the icon.
        chatEditText1.setOnKeyListener(keyListener);
        enterChatView1.setOnClickListener(clickListener);
        chatEditText1.addTextChangedListener(watcher1);
        RelativeLayout rootLayout=findViewById(R.id.chat_layout);
        // The history load runs before the poll is scheduled. It sets LASTINSERTEDTIME, which
        // getLastSupport compares against.
        FetchSupportAll();

        // poll the server for the latest message
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so each tick hands the request to the main
        // looper, where the adapter and chatMessages are touched.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick waits a further 3000 ms on the main thread, so the first poll starts
                // about 4000 ms after onCreate.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLastSupport();

                    }
                }, 3000);
            }
        };
        // The first tick comes after 1000 ms, and each later one about 3000 ms after the previous
        // tick.
        timer.schedule(timerTask,1000,3000);
    }

    private void findViewId(){
        mToolbar=findViewById(R.id.mToolbar);
    }
    /**
     * Gives the Volley singleton this activity as its context.
     */
    private Activity getActivity() {
        return this;
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter sends; returning true consumes it so no newline goes into
            // the field, while the key-up and other keys return false and pass through.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                EditText txtBox = (EditText) v;
                if (v == chatEditText1) {
                    sendMessage(txtBox.getText().toString(), UserType.SELF);
                }
                chatEditText1.setText("");
                return true;
            }
            return false;
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The text is read before the field is cleared; the field is cleared at once, before
            // the server answers.
            if (v == enterChatView1) {
                sendMessage(chatEditText1.getText().toString(), UserType.SELF);
            }
            chatEditText1.setText("");
        }
    };

    private final TextWatcher watcher1 = new TextWatcher() {
        // Both callbacks only switch the icon to send_blue; neither changes it back when the field
        // becomes empty.
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                enterChatView1.setImageResource(R.drawable.send_blue);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!chatEditText1.getText().toString().equals("")) {
                enterChatView1.setImageResource(R.drawable.send_blue);

            }
        }
    };

    // asks the location saving receiver to store coordinates, then reschedules itself
    private Runnable periodicCoordinatesSaving = new Runnable() {
        @Override
        public void run() {
            try {
                context.sendBroadcast(new Intent("SAVE_LOCATION_DETAILS"));
            } finally {
                handler.postDelayed(periodicCoordinatesSaving, COORDINATES_LOCAL_SAVING_REFRESH_TIME);
            }
        }
    };

    /**
     * Blank or whitespace-only text is dropped. A sent message is not added locally here; its row
     * appears only when AddSupportChat's response arrives, so the notify below runs on the
     * unchanged list.
     */
    private void sendMessage(String chatString, UserType userType) {
        if (chatString.trim().length() == 0) {
            return;
        }
        AddSupportChat(chatString);
           if (listAdapter != null) {
               listAdapter.notifyDataSetChanged();
           }
    }

    void AddSupportChat(final String chatString){
        Log.e("DARAAAAAA", ">>" +chatString);
        // Posts user_id and message to api/adduserchat, then shows the server's echo of the saved
        // row as a SELF message, using the server's message text and created_at rather than the
        // local text.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,  URLs.BASE_ADDRESS+"api/adduserchat", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                 Log.e("PPADDSUPPORT", ">>" +response);
                try{
                    Gson gson=new GsonBuilder().create();
                    addSupportModel=gson.fromJson(response,Addsupportmodel.class);
                    // parseInt throws on a non-numeric sender id; the catch below then swallows
                    // it, and the message is not shown even though the server accepted it.
                    lastinsertedid= Integer.parseInt( addSupportModel.getUserdata().getSenderId());
                    // Setting the time to the server's created_at keeps the next poll from adding this
                    // same message again, since getLastSupport skips a row whose time equals
                    // LASTINSERTEDTIME.
                    LASTINSERTEDTIME= addSupportModel.getUserdata().getCreatedAt();

                    ChatMessage message = new ChatMessage();
                    message.setMessageStatus(Status.DELIVERED);
                    message.setMessageStatus(Status.SENT);
                    message.setUserType(UserType.SELF);
                    message.setMessageText(String.valueOf(addSupportModel. getUserdata().getMessage()));
                    message.setMessageTime(String.valueOf(addSupportModel.getUserdata().getCreatedAt()));
                    // The list is appended and notified on the main thread, because Volley
                    // delivers responses there.
                    chatMessages.add(message);
                    listAdapter.notifyDataSetChanged();

                    scrollMyListViewToBottom();
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The typed text has already been cleared from the field, so a failed send only
                // shows this toast.
                Toast.makeText(SupportChatActivity.this, "Message not sent.", Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //returning parameters
                String dateString = new SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(new Date());
                Map<String,String> params=new HashMap<>();
                // String concatenation turns a null stored id into the text "null" instead of
                // throwing.
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                params.put("message", ""+chatString);
                Log.e("SENDBSUPPORT", ">>" +params);
                return params;
            }
        } ;

        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    void FetchSupportAll(){
        // Loads every message for the stored user_id from api/fetchusermsg, in the order the
        // server returns them, and appends each one to chatMessages.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URLs.BASE_ADDRESS+"api/fetchusermsg", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("FetchGroupAll", ">>" +response);
                Gson gson=new GsonBuilder().create();
                supportModel=gson.fromJson(response,GetSupportmodel.class);
                try{
                    // A false result adds nothing and skips the notify and scroll.
                    if(  supportModel.isResult()){
                        if(  supportModel.getUserdata().size()>0){
                            for (int i=0;i<supportModel.getUserdata().size();i++){
                                ChatMessage message=new ChatMessage();
                                message.setMessageStatus(Status.DELIVERED);
                                message.setMessageStatus(Status.SENT);
                                Log.e("personalChatAllModel", ">>" +supportModel.getUserdata().get(i).getMessage());
                                Log.e("personal", ">>" +supportModel.getUserdata().get(i).getMessage());
                                Log.e("getMessage", ">>" +  supportModel.getUserdata().get(i).getMessage());
                                message.setMessageText(supportModel.getUserdata().get(i).getMessage());
                                message.setMessageTime(supportModel.getUserdata().get(i).getCreatedAt());


                                lastinsertedid=Integer.parseInt(supportModel.getUserdata().get(i).getRecieverId());
                                Log.e("getId", ">>getId " +  supportModel.getUserdata().get(i).getRecieverId());
                                Log.e("fdfdfdfdfdf", ">>receiverid " + supportModel.getUserdata().get(i).getSenderId()+" : "+sessionManager.getStoreString("user_id"));

                                // A row whose sender id equals the stored user_id is drawn as SELF
                                // with the stored username; any other row is OTHER and carries the
                                // receiver id as its user id.
                                if(supportModel.getUserdata().get(i).getSenderId().equals(sessionManager.getStoreString("user_id"))){
                                    message.setUserType(UserType.SELF);

                                    message.setUserid(supportModel.getUserdata().get(i).getSenderId());
                                    message.setUsername(SessionManager.getInstance(context).getStoreString("username"));
                                }else {
                                    message.setUserType(UserType.OTHER);
                                    message.setUserid(supportModel.getUserdata().get(i).getRecieverId());
                                }
                                chatMessages.add(message);
                                // Overwritten on each pass, so after the loop it holds the
                                // created_at of the final row in the response.
                                LASTINSERTEDTIME=supportModel.getUserdata().get(i).getCreatedAt();
                            }
                        }
                        Log.e("CHATLISTSIZEE", ">> " + chatMessages.size());
                        listAdapter.notifyDataSetChanged();
                        scrollMyListViewToBottom();
                    }
                }catch (Exception exception){
                    // Any exception, for example a non-numeric receiver id at parseInt, ends the
                    // loop; rows added before it stay in chatMessages, but the notify and scroll
                    // are skipped.
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, and the list stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //returning parameters
                Map<String,String> params=new HashMap<>();
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                Log.e("SENDVALUGROPFETCH", ">>" +params);
                return params;
            }
        };
        VolleySingleton.getInstance(SupportChatActivity.this).addToRequestQueue(stringRequest);

    }


    void getLastSupport(){
        // Asks api/getlastusermsg for the newest message and appends it unless it was already
        // shown. Only row 0 of the response is used.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URLs.BASE_ADDRESS+"api/getlastusermsg", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSEBRODCAST", ">>" +response);
                Gson gson=new GsonBuilder().create();
                supportModel=gson.fromJson(response,GetSupportmodel.class);
                try{
                    if(  supportModel.isResult()){
                        // An empty userdata list leaves LASTINSERTEDTIME unchanged.
                        if(  supportModel.getUserdata().size()>0){
                            ChatMessage message=new ChatMessage();
                            message.setMessageStatus(Status.DELIVERED);
                            message.setMessageStatus(Status.SENT);
                            Log.e("personalChatAllModel", ">>" +supportModel.getUserdata().get(0).getMessage());
                            Log.e("getMessage", ">>" +  supportModel.getUserdata().get(0).getMessage());
                            message.setMessageText(supportModel.getUserdata().get(0).getMessage());
                            message.setMessageTime(supportModel.getUserdata().get(0).getCreatedAt());

                            // The same sender test as the history load decides between SELF and
                            // OTHER.
                            if(supportModel.getUserdata().get(0).getSenderId().equals(sessionManager.getStoreString("user_id"))){
                                message.setUserType(UserType.SELF);

                                message.setUserid(supportModel.getUserdata().get(0).getSenderId());
                            }else {
                                message.setUserType(UserType.OTHER);
                                message.setUserid(supportModel.getUserdata().get(0).getRecieverId());
                                message.setUsername(SessionManager.getInstance(context).getStoreString("username"));
                            }

                            // only add the message when it is newer than the last one shown
                            if(supportModel.getUserdata().get(0).getCreatedAt().equals(LASTINSERTEDTIME)){
                                Log.e("cllllif",""+lastinsertedid);
                                Log.e("cllllif","dfdf"+supportModel.getUserdata().get(0).getRecieverId());
                            } else {
                                Log.e("else",""+lastinsertedid);

                                message.setMessageTime(supportModel.getUserdata().get(0).getCreatedAt());
                                chatMessages.add(message);
                                lastinsertedid=Integer.parseInt(supportModel.getUserdata().get(0).getRecieverId());
                                listAdapter.notifyDataSetChanged();
                                scrollMyListViewToBottom();

                            }
                            // Updated on both branches, so the same row returned by later polls
                            // keeps matching and is skipped. Example: with LASTINSERTEDTIME
                            // "10:00:05", a poll returning a row created at "10:00:09" appends it
                            // and stores "10:00:09"; the next poll returning that row matches and
                            // adds nothing.
                            LASTINSERTEDTIME=supportModel.getUserdata().get(0).getCreatedAt();
                        }
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //returning parameters
                Map<String,String> params=new HashMap<>();
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                Log.e("BROADCASTSEND", ">>" +params);
                return params;
            }
        };
        VolleySingleton.getInstance(SupportChatActivity.this).addToRequestQueue(stringRequest);

    }

    private void scrollMyListViewToBottom() {
        // Posting defers the selection until after the pending layout, so the row count reflects
        // what was just appended.
        chatListView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                chatListView.setSelection(listAdapter.getCount() - 1);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // All resources of this screen resolve through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
