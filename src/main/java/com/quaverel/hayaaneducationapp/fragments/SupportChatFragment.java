/*
 * Runs a support chat screen. It shows broadcast messages fetched from a server and posts the
 * user's own messages to it. onCreateView wires the input listeners, loads the full history once
 * through FetchBroadcastAll, then starts a Timer whose ticks call getLastBroadcast on the main
 * thread to append any newer broadcast. Typed text goes through sendMessage, which adds it to the
 * list at once and queues AddGroupChat. All of these share chatMessages, the list behind
 * ChatListAdapter, plus the lastinsertedid and LASTINSERTEDTIME fields. onDestroyView cancels the
 * Timer so no new poll ticks fire.
 */
package com.quaverel.hayaaneducationapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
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
 * Holds the view references, the shared message list and the polling state. Volley delivers
 * responses on the main thread, so the response listeners and the posted poll Runnable all change
 * chatMessages on the UI thread.
 */
public class SupportChatFragment extends Fragment {
    private ListView chatListView;
    private EditText chatEditText1;
    private ImageView enterChatView1;
    /**
     * The adapter keeps a reference to this same list. Every add or clear must be followed by
     * notifyDataSetChanged for the ListView to redraw.
     */
    private ArrayList<ChatMessage> chatMessages;
    private ChatListAdapter listAdapter;
    Handler handler;
    Context context;
    /**
     * Delay in milliseconds (5000, so five seconds) between runs of periodicCoordinatesSaving.
     */
    public static final long COORDINATES_LOCAL_SAVING_REFRESH_TIME=5000L;
    private WindowManager.LayoutParams windowLayoutParams;
    private SizeNotifierRelativeLayout sizeNotifierRelativeLayout;
    /**
     * createdOn string of the latest item seen. It is overwritten by the AddGroupChat,
     * FetchBroadcastAll and getLastBroadcast responses, whichever finishes last.
     */
    String LASTINSERTEDTIME;
    String receiverid,instructionname;
    /**
     * Passed as the third argument when the ChatListAdapter is built.
     */
    String STATUS="SIGNAL";
    AddGroupChatModel addGroupChatModel;
    /**
     * Broadcast chat id of the newest broadcast already in the list. It is 0 until a history or
     * poll response sets it. If the history comes back empty, the first poll whose newest id is,
     * for example, 17 differs from 0, so it appends that message and sets this to 17.
     */
    int lastinsertedid;
    ChatSignalModel chatSignalModel;
    SessionManager sessionManager;
    private Toolbar mToolbar;
    public SupportChatFragment() {
        // Required empty public constructor
    }
    /**
     * A new Timer is made on each onCreateView and cancelled in onDestroyView.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @return A new instance of fragment SupportChatFragment.
     */
    public static SupportChatFragment newInstance(String param1, String param2) {
        // The Bundle is empty, but setting it means getArguments returns a non-null Bundle.
        SupportChatFragment fragment = new SupportChatFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support_chat, container, false);

        mToolbar = view.findViewById(R.id.mToolbar);
        // This instance handles reads of stored strings such as user_id. The writes below go
        // through SessionManager.getInstance.
        sessionManager=new SessionManager(getActivity());

        // This flag stays true while the chat screen is open. The toolbar's back action, or another
        // item on the main screen, resets it to false.
        SessionManager.getInstance(getActivity()).writeBooleanPrefs("chatscreenopenstatus",true);
        instructionname=sessionManager.getStoreString("instructortile");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      SessionManager.getInstance(getActivity()).writeBooleanPrefs("chatscreenopenstatus",false);

                                                      // Finishing the host activity tears down this
                                                      // fragment too, so onDestroyView runs and cancels
                                                      // the polling Timer.
                                                      getActivity().finish();
                                                  }
                                              }
        );

        context=getActivity();
        // Comes from the host activity's intent extra "userlistid". It is null when the extra is
        // absent.
        receiverid=getActivity().getIntent().getStringExtra("userlistid");

        mToolbar = view.findViewById(R.id.mToolbar);

        chatMessages = new ArrayList<>();

        chatListView = view.findViewById(R.id.chat_list_view);
        chatEditText1 = view.findViewById(R.id.chat_edit_text1);
        enterChatView1 = view.findViewById(R.id.enter_chat1);

        chatEditText1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        // The adapter is bound to the same chatMessages instance that the send, fetch and poll
        // paths mutate.
        listAdapter = new ChatListAdapter(chatMessages,getActivity(),STATUS);
        chatListView.setAdapter(listAdapter);

        // Both the Enter key here and the send icon below lead to sendMessage.
        chatEditText1.setOnKeyListener(keyListener);

        enterChatView1.setOnClickListener(clickListener);

        chatEditText1.addTextChangedListener(watcher1);



        RelativeLayout rootLayout = view.findViewById(R.id.chat_layout);
        // Queued before the Timer starts, so the history request usually goes out before the first
        // poll. If a poll response arrives first, this response clears and rebuilds the list when
        // its data is non-empty.
        FetchBroadcastAll();

        // Poll for the latest broadcast message every 3 seconds
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The tick runs on the Timer's own thread. Posting to the main looper makes
                // getLastBroadcast run, and chatMessages change, on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLastBroadcast();
                    }
                }, 3000);
            }
        };
        // First tick after 1000 ms, then every 3000 ms. Each tick adds another 3000 ms delay, so
        // getLastBroadcast runs about 4 s, 7 s, 10 s and so on after the view is created.
        timer.schedule(timerTask, 1000, 3000);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further Timer ticks. Runnables a tick already posted to the main looper are not
        // removed by this call.
        timer.cancel();
    }


    /**
     * Consumes only the key-down of Enter. Every other key, and the Enter key-up, returns false so
     * the EditText handles it normally.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Perform action on key press

                String text =  ((EditText) v).getText().toString();
                // The text was copied into a String above, so clearing the field on the next line
                // does not change what sendMessage receives.
                if(v==chatEditText1){
                    sendMessage(text, UserType.SELF);
                }

                // Clears the field even when sendMessage ignored the text because it was blank.
                chatEditText1.setText("");
                return true;
            }

            return false;
        }
    };



    /**
     * Sends the current field text when the send icon is tapped, then empties the field.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==enterChatView1){
                sendMessage(chatEditText1.getText().toString(),UserType.SELF);
            }

            chatEditText1.setText("");
        }
    };

    /**
     * Builds a SELF message stamped with the device's local time (HH:mm:ss). Broadcast items use
     * the server's createdOn string instead.
     */
    private void sendMessage(String text,UserType userType) {

        // Whitespace-only input such as "   " trims to length 0, so nothing is added and no
        // request is sent.
        if (text.trim().length() == 0) return;

        ChatMessage chatItem = new ChatMessage();
        chatItem.setMessageStatus(Status.SENT);
        chatItem.setMessageText(text);
        chatItem.setUserType(userType);
        chatItem.setMessageTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));


        // The message is shown locally before the server call. It stays in the list even if the
        // request fails; the error listener then shows a Toast.
        chatMessages.add(chatItem);
        // Only queues the network request and returns at once. The list refresh below does not
        // wait for the server.
        AddGroupChat(text);



        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * POSTs the user_id and message form parameters. On success it parses the reply as
     * AddGroupChatModel to record createdOn. A reply that does not parse, or has no userdata,
     * throws inside the try and is only printed. A network or HTTP error shows a Toast using the
     * context saved in onCreateView.
     */
    void AddGroupChat(final String message){
        Log.e("DARAAAAAA", ">>" + message);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://edu-backend.example/new/api/addgroupchat",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEGROPPADD", ">>" + response);
                        try{
                            Gson gson=new GsonBuilder().create();
                            addGroupChatModel=gson.fromJson(response,AddGroupChatModel.class);

                            // The sent message is no broadcast, so lastinsertedid, the last shown
                            // broadcast chat id that getLastBroadcast compares against, stays as it is.
                            LASTINSERTEDTIME=addGroupChatModel.getUserdata().getCreatedOn();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Message not sent.", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date currentDate = new Date();

                String formatteddate = sdf.format(currentDate);

                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();


                // Java string concatenation turns a null stored user_id into the literal text
                // "null" rather than leaving the value out.
                params.put("user_id", ""+ sessionManager.getStoreString("user_id"));
                params.put("message", ""+message);
                Log.e("SENDVALUEADDGROUPCHAT", ">>" + params);

                return params;
            }
        };
        // Uses the app-wide request queue, so the request outlives this method call.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
    /**
     * This loads the full broadcast history once, when the view is created. Later updates arrive
     * through getLastBroadcast.
     */
    void FetchBroadcastAll(){
        // POSTs user_id to the broadcast endpoint. Only a reply with result true and a non-empty
        // userdata array replaces the list.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://edu-backend.example/new/api/fetchbroadcastmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("FetchGroupAll", ">>" + response);
                        Gson gson=new GsonBuilder().create();
                        // An empty response body makes Gson return null. The isResult call below
                        // then throws NullPointerException, which the catch prints, and the list
                        // is left as it was.
                        chatSignalModel=gson.fromJson(response,ChatSignalModel.class);

                        try{
                            if(chatSignalModel.isResult()==true){
                                if(chatSignalModel.getUserdata().size()>0){
                                    // Clearing first means that running the full load again
                                    // replaces the list instead of duplicating every message.
                                    chatMessages.clear();
                                    for(int i=0;i<chatSignalModel.getUserdata().size();i++){
                                        ChatMessage chatItem = new ChatMessage();
                                        chatItem.setMessageStatus(Status.DELIVERED);
                                        chatItem.setMessageStatus(Status.SENT);
                                        chatItem.setMessageText(String.valueOf(chatSignalModel.getUserdata().get(i).getMessage()));
                                        chatItem.setMessageTime(String.valueOf(chatSignalModel.getUserdata().get(i).getCreatedOn()));
                                        // Every history item is shown under the name "Admin" as a
                                        // plain text entry.
                                        chatItem.setUsername("Admin");
                                        chatItem.setExttype("text");
                                        // After the loop, this holds the id of the last item
                                        // received. That id is the baseline getLastBroadcast compares
                                        // against.
                                        lastinsertedid= Integer.parseInt(chatSignalModel.getUserdata().get(i).getBroadcastChatId());
                                        Log.e("fdfdfdfdfdf", ">>receiverid "+chatSignalModel.getUserdata().get(i).getBroadcastChatId() +" : "+sessionManager.getStoreString("user_id"));
                                        if(chatSignalModel.getUserdata().get(i).getBroadcastChatId().equals(sessionManager.getStoreString("user_id"))){
                                            chatItem.setUserType(UserType.OTHER);
                                        }
                                        else{
                                            chatItem.setUserType(UserType.OTHER);
                                        }

                                        chatMessages.add(chatItem);
                                        // After the loop this holds the createdOn of the last
                                        // array element.
                                        LASTINSERTEDTIME=chatSignalModel.getUserdata().get(i).getCreatedOn();

                                    }



                                }


                                Log.e("CHATLISTSIZEE", ">> " + chatMessages.size());
                                // Runs whenever result is true, including an empty userdata array
                                // that left the list unchanged.
                                listAdapter.notifyDataSetChanged();
                            }


                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                Log.e("SENDVALUGROPFETCH", ">>" + params);

                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }
    /**
     * This polls the same endpoint as FetchBroadcastAll but uses only the newest item of the response.
     */
    void getLastBroadcast(){
        // Sends the same request as FetchBroadcastAll. The whole array is fetched on each poll,
        // but only its last element is looked at.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://edu-backend.example/new/api/fetchbroadcastmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEBRODCAST", ">>" + response);
                        Gson gson=new GsonBuilder().create();
                        chatSignalModel=gson.fromJson(response,ChatSignalModel.class);

                        try{
                            if(chatSignalModel.isResult()==true){
                                if(chatSignalModel.getUserdata().size()>0){
                                    // Treats the last array element as the newest broadcast. Each
                                    // use below repeats the size-1 index.
                                    LASTINSERTEDTIME=chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getCreatedOn();

                                    ChatMessage chatItem = new ChatMessage();
                                    chatItem.setMessageStatus(Status.DELIVERED);
                                    chatItem.setMessageStatus(Status.SENT);
                                    chatItem.setUsername("Admin");
                                    chatItem.setMessageText(String.valueOf(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getMessage()));
                                    chatItem.setMessageTime(String.valueOf(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getCreatedOn()));

                                    chatItem.setExttype("text");
                                    Log.e("fdfdfdfdfdf", ">>receiverid "+chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getBroadcastChatId() +" : "+sessionManager.getStoreString("user_id"));

                                    // Unlike the id comparison below, this check compares the
                                    // broadcast id, not the broadcast chat id, against the stored
                                    // user_id.
                                    if(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getBroadcastId().equals(sessionManager.getStoreString("user_id"))){
                                        chatItem.setUserType(UserType.SELF);
                                    }
                                    else{
                                        chatItem.setUserType(UserType.OTHER);
                                    }


                                    // Only append the latest message if it has not been shown yet
                                    if(lastinsertedid==Integer.parseInt(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getBroadcastChatId())){
                                        Log.e("cllllif", ""+lastinsertedid);
                                        Log.e("cllllif", "dfdf"+chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getBroadcastChatId());
                                    }
                                    else {
                                        Log.e("else", ""+lastinsertedid);
                                        // Overwrites the time set above with the raw createdOn
                                        // value, without the String.valueOf wrapping.
                                        chatItem.setMessageTime(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getCreatedOn());
                                        chatMessages.add(chatItem);
                                        lastinsertedid=Integer.parseInt(chatSignalModel.getUserdata().get(chatSignalModel.getUserdata().size()-1).getBroadcastChatId());
                                    }

                                    // Runs on every successful non-empty poll, whether or not a
                                    // message was appended.
                                    listAdapter.notifyDataSetChanged();
                                }

                            }


                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                Log.e("BROADCASTSEND", ">>" + params);

                return params;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Both text callbacks switch the send icon to the blue drawable once the field holds any text.
     * Neither one sets a different icon when the field is emptied.
     */
    private final TextWatcher watcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!chatEditText1.getText().toString().equals("")){
                enterChatView1.setImageResource(R.drawable.send_blue);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() != 0){
                enterChatView1.setImageResource(R.drawable.send_blue);

            }
        }
    };

    /**
     * Reposts itself through handler every COORDINATES_LOCAL_SAVING_REFRESH_TIME ms (5000),
     * sending the SAVE_LOCATION_DETAILS broadcast action on each run. Once started, it runs until
     * its callbacks are removed from that handler. It needs both handler and context to be set
     * first.
     */
    private Runnable periodicCoordinatesSaving =new Runnable() {
        @Override
        public void run() {
            try {
                // Broadcasts a request to save the location details
                context.sendBroadcast(new Intent("SAVE_LOCATION_DETAILS"));
            } finally {
                // Reschedule even if the broadcast throws
                handler.postDelayed(periodicCoordinatesSaving, COORDINATES_LOCAL_SAVING_REFRESH_TIME);
            }
        }
    };
}
