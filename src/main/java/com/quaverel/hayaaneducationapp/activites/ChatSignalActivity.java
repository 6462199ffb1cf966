/*
 * Shows the stored user's broadcast messages in a list and keeps that list current by polling.
 * onCreate builds the views and starts one full load with FetchBroadcastAll. It then starts a
 * Timer whose task hands getLastBroadcast to the main thread. Both requests post user_id to the
 * same endpoint, and their responses rebuild or extend chatMessages, the list given to
 * ChatListAdapter, before notifying it. lastinsertedid holds the id of the last entry shown, and
 * each poll compares the server's newest id against it. Text typed into the box only goes into the
 * local list, and a shared-prefs flag records whether the screen is open.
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
import com.quaverel.hayaaneducationapp.chatutils.ChatListAdapter;
import com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp.AddGroupChatModel;
import com.quaverel.hayaaneducationapp.pojoclasses.ChatSignalModel.com.quaverel.hayaaneducationapp.ChatSignalModel;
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

/**
 * Screen listing broadcast messages for the stored user. The full list is loaded once on create,
 * then a timer polls the same endpoint and appends the newest entry when its id changes, or loads
 * the full list again when more than one entry is new.
 */
public class ChatSignalActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private ListView chatListView;
    private ArrayList<ChatMessage> chatMessages;
    private EditText chatEditText1;
    /**
     * Broadcast chat id of the last entry shown. It stays 0 until the first response arrives, and
     * every poll in getLastBroadcast is judged against it.
     */
    int lastinsertedid;
    private ImageView enterChatView1;
    private ChatListAdapter listAdapter;
    SessionManager sessionManager;
    Handler handler;
    Timer timer;
    Context context;
    /**
     * Passed to the ChatListAdapter constructor.
     */
    String STATUS = "SIGNAL";
    private WindowManager.LayoutParams windowLayoutParams;
    private SizeNotifierRelativeLayout sizeNotifierRelativeLayout;
    /**
     * Delay in milliseconds before periodicCoordinatesSaving posts its next run.
     */
    public final static long COORDINATES_LOCAL_SAVING_REFRESH_TIME = 5000;
    ChatSignalModel chatSignalModel;
    AddGroupChatModel addGroupChatModel;
    String receiverid, instructionname;
    TimerTask timerTask;
    /**
     * Created-on text of the most recent entry read by each response.
     */
    String LASTINSERTEDTIME;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops any further tasks from being scheduled. Runnables that were
        // already posted to the main looper are not removed by this call.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_signal);
        mToolbar = findViewById(R.id.mToolbar);
        sessionManager = new SessionManager(this);
        // Marks the chat screen as open in shared prefs. The toolbar navigation click and the back
        // button write it back to false.
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", true);
        // Read from the prefs key "instructortile".
        instructionname = sessionManager.getStoreString("instructortile");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManager.getInstance(ChatSignalActivity.this).writeBooleanPrefs("chatscreenopenstatus", false);
                finish();
            }
        });
        context = this;
        // Null when the launching intent has no "userlistid" extra.
        receiverid = getIntent().getStringExtra("userlistid");

        findViewId();
        chatMessages = new ArrayList<>();
        chatListView = findViewById(R.id.chat_list_view);
        chatEditText1 = findViewById(R.id.chat_edit_text1);
        enterChatView1 = findViewById(R.id.enter_chat1);
        chatEditText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The responses below add to or clear chatMessages and then call notifyDataSetChanged on
        // this adapter.
        listAdapter = new ChatListAdapter(chatMessages, this, STATUS);
        chatListView.setAdapter(listAdapter);
        chatEditText1.setOnKeyListener(keyListener);
        enterChatView1.setOnClickListener(clickListener);
        chatEditText1.addTextChangedListener(watcher1);
        RelativeLayout rootLayout = findViewById(R.id.chat_layout);
        // Both the full load and the polls are asynchronous, so a poll's response may arrive
        // before this one does.
        FetchBroadcastAll();
        // Poll for the newest broadcast message every three seconds
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLastBroadcast();
                    }
                }, 3000);
            }
        };
        // The first task runs after 1000 ms and posts getLastBroadcast with a further 3000 ms
        // delay. The first poll therefore starts about 4 s after create, then about every 3 s
        // after that. The Timer thread only posts, so the request and all list changes happen on
        // the main thread.
        timer.schedule(timerTask, 1000, 3000);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the activity attaches
        // it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter acts. Returning true consumes it so the EditText
            // does not insert a newline, while key-up and all other keys return false and are
            // handled normally.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                EditText editText = (EditText) v;
                if (v == chatEditText1) {
                    sendMessage(editText.getText().toString(), UserType.SELF);
                }
                // The box is cleared even when sendMessage skipped blank text.
                chatEditText1.setText("");
                return true;
            }
            return false;
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == enterChatView1) {
                sendMessage(chatEditText1.getText().toString(), UserType.SELF);
            }

            // The box is cleared on every click that reaches this listener.
            chatEditText1.setText("");
        }
    };

    private final TextWatcher watcher1 = new TextWatcher() {
        public void afterTextChanged(android.text.Editable s) {
            // Switches the send icon to send_blue once the text is non-empty. These listeners
            // never set any other image.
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

    /**
     * Each run broadcasts SAVE_LOCATION_DETAILS, then reposts itself from finally. A throwing
     * sendBroadcast therefore does not stop the cycle.
     */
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

    private void findViewId() {
        mToolbar = findViewById(R.id.mToolbar);
    }

    /**
     * Adds the text to the local list only; nothing is sent to the server here. Whitespace-only
     * input such as "   " trims to length 0 and returns early. The time stamp uses the HH:mm:ss
     * pattern in the default locale.
     */
    private void sendMessage(String message, UserType userType) {
        if (message.trim().length() == 0) {
            return;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMessageStatus(Status.SENT);
        chatMessage.setMessageText(message);
        chatMessage.setUserType(userType);
        chatMessage.setMessageTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new
                Date()));
        chatMessages.add(chatMessage);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    private Activity getActivity() {
        return ChatSignalActivity.this;
    }

    /**
     * Posts user_id and the message to addgroupchat. The response is parsed as AddGroupChatModel,
     * and lastinsertedid, LASTINSERTEDTIME and a ChatMessage are filled from its userdata.
     */
    void AddGroupChat(final String message) {
        Log.e("DARAAAAAA", ">>" + message);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/new/api/addgroupchat",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEGROPPADD", ">>" + response);
                        Gson gson = new GsonBuilder().create();
                        addGroupChatModel = gson.fromJson(response, AddGroupChatModel.class);
                        // Integer.parseInt throws on a null or non-numeric user id, and nothing in
                        // this listener catches it.
                        lastinsertedid = Integer.parseInt(addGroupChatModel.getUserdata().getUserId());

                        LASTINSERTEDTIME = addGroupChatModel.getUserdata().getCreatedOn();
                        ChatMessage message = new ChatMessage();
                        message.setMessageStatus(Status.DELIVERED);
                        message.setMessageStatus(Status.SENT);
                        message.setUserType(UserType.OTHER);
                        message.setMessageText(String.valueOf(addGroupChatModel.getUserdata().getMessage()));
                        message.setMessageTime(String.valueOf(addGroupChatModel.getUserdata().getCreatedOn()));
                        message.setUserid(addGroupChatModel.getUserdata().getUserId());
                        message.setExttype(String.valueOf(addGroupChatModel.getUserdata().getMsgtype()));
                        message.setOriginalmessage(String.valueOf(addGroupChatModel.getUserdata().getOriginal_message()));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String currentDateandTime = sdf.format(new Date());

                Map<String, String> params = new HashMap<>();
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                params.put("message", "" + message);
                Log.e("SENDVALUEADDGROUPCHAT", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(ChatSignalActivity.this).addToRequestQueue(stringRequest);
    }

    /**
     * Replaces the whole list with every broadcast from the server. Here and in getLastBroadcast, the
     * last element of userdata is taken as the newest.
     */
    void FetchBroadcastAll() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/new/api/fetchbroadcastmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("FetchGroupAll", ">>" + response);
                        Gson gson = new GsonBuilder().create();
                        try {
                            chatSignalModel = gson.fromJson(response, ChatSignalModel.class);
                            // Only a true result replaces the list, and only when userdata has at
                            // least one entry. An empty userdata keeps the old entries but still
                            // notifies the adapter.
                            if (chatSignalModel.isResult()) {
                                if (chatSignalModel.getUserdata().size() > 0) {
                                    // The list is cleared before the loop. If parseInt throws
                                    // partway through, the catch below leaves only the entries
                                    // added before the failing one, and notifyDataSetChanged is
                                    // skipped.
                                    chatMessages.clear();
                                    for (int i = 0; i < chatSignalModel.getUserdata().size(); i++) {
                                        ChatMessage message = new ChatMessage();
                                        message.setMessageStatus(Status.DELIVERED);
                                        message.setMessageStatus(Status.SENT);
                                        message.setMessageText(String.valueOf(chatSignalModel.getUserdata().get(i).getMessage()));
                                        message.setMessageTime(String.valueOf(chatSignalModel.getUserdata().get(i).getCreatedOn()));
                                        message.setUsername("Admin");
                                        message.setExttype("text");
                                        // Overwritten on each pass, so after the loop it holds the
                                        // last element's id. For example, ids 4, 7 and 9 leave 9
                                        // as the baseline for the next poll.
                                        lastinsertedid = Integer.parseInt(chatSignalModel.getUserdata().get(i).getBroadcastChatId());
                                        Log.e("fdfdfdfdfdf", ">>receiverid " + chatSignalModel.getUserdata().get(i).getBroadcastChatId() + " : " + sessionManager.getStoreString("user_id"));

                                        // Both branches choose OTHER, so every entry loaded here
                                        // is shown as coming from the other side.
                                        if (chatSignalModel.getUserdata().get(i).getBroadcastChatId().equals(sessionManager.getStoreString("user_id"))) {
                                            message.setUserType(UserType.OTHER);
                                        } else {
                                            message.setUserType(UserType.OTHER);
                                        }
                                        chatMessages.add(message);
                                        LASTINSERTEDTIME = chatSignalModel.getUserdata().get(i).getCreatedOn();
                                    }
                                }
                                Log.e("CHATLISTSIZEE", ">> " + chatMessages.size());

                                listAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                Log.e("SENDVALUGROPFETCH", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(ChatSignalActivity.this).addToRequestQueue(stringRequest);
    }

    /**
     * Requests the full broadcast list and appends its last element, or loads the list again when
     * more than one element is new.
     */
    void getLastBroadcast() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/new/api/fetchbroadcastmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("RESPONSEBRODCAST", ">>" + response);
                        Gson gson = new GsonBuilder().create();
                        try {
                            chatSignalModel = gson.fromJson(response, ChatSignalModel.class);
                            if (chatSignalModel.isResult()) {

                                if (chatSignalModel.getUserdata().size() > 0) {

                                    // Every index below is size() - 1, the element treated as
                                    // newest.
                                    LASTINSERTEDTIME = chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getCreatedOn();

                                    ChatMessage message = new ChatMessage();
                                    message.setMessageStatus(Status.DELIVERED);
                                    message.setMessageStatus(Status.SENT);
                                    message.setUsername("Admin");
                                    message.setMessageText(String.valueOf(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getMessage()));
                                    message.setMessageTime(String.valueOf(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getCreatedOn()));
                                    message.setExttype("text");

                                    Log.e("fdfdfdfdfdf", ">>receiverid " + chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getBroadcastChatId() + " : " + sessionManager.getStoreString("user_id"));

                                    // SELF or OTHER is decided by comparing getBroadcastId, not
                                    // the chat id, with the stored user_id.
                                    if (chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getBroadcastId().equals(sessionManager.getStoreString("user_id"))) {
                                        message.setUserType(UserType.SELF);
                                    } else {
                                        message.setUserType(UserType.OTHER);
                                    }
                                    // Only append the newest message when its id differs from the last one shown
                                    if (lastinsertedid == Integer.parseInt(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getBroadcastChatId())) {
                                        Log.e("cllllif", "" + lastinsertedid);
                                        Log.e("cllllif", "dfdf" + chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getBroadcastChatId());
                                    } else if (chatSignalModel.getUserdata().size() > 1 && Integer.parseInt(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 2).getBroadcastChatId()) > lastinsertedid) {
                                        // Several broadcasts arrived within one interval, so the
                                        // whole list is loaded again rather than only the newest.
                                        FetchBroadcastAll();
                                    } else {
                                        // Also reached when userdata holds a single entry whose id
                                        // differs from lastinsertedid.
                                        Log.e("else", "" + lastinsertedid);
                                        message.setMessageTime(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getCreatedOn());
                                        chatMessages.add(message);
                                        lastinsertedid = Integer.parseInt(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size() - 1).getBroadcastChatId());
                                    }

                                    // Called in all three branches, including the one that changed
                                    // nothing.
                                    listAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            // A JSON or number-format error drops this poll. The next timer tick
                            // asks again.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                Log.e("BROADCASTSEND", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(ChatSignalActivity.this).addToRequestQueue(stringRequest);
    }
}
