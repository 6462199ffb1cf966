/*
 * Lets the user pick where to forward a chat message: it loads the user's friend list from the
 * server, shows it below two fixed shortcut rows, and posts the message to the row the user taps.
 * onCreate reads the message, name and call type from the Intent, then FreindListApi queues a POST
 * keyed by the stored user_id, and its response fills friendList and builds the ChatAdapter. The
 * adapter's click callback sends row 0 to ChatSignalActivity and every other row to
 * AddPersonlChat, using the personal or group endpoint chosen by call type. friendList is shared
 * by the adapter, the click handler and the post parameters, so a position means the same row in
 * all three.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quaverel.hayaaneducationapp.Myadapter.ChatAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.AddChatModel.com.quaverel.hayaaneducationapp.AddChatModel;
import com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp.FreindlistModel;
import com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp.FriendList;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardlistActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ChatAdapter chatAdapter ;
    /**
     * Backing list for the adapter, where indices 0 and 1 are the shortcut rows and server friends
     * start at index 2, so position 3 is the second friend the server returned.
     */
    List<FriendList> friendList;
    AddChatModel addChatModel;
    SessionManager sessionManager;
    FreindlistModel freindlistModel;
    Toolbar mToolbar;
    int lastinsertedid;
    /**
     * Set to the tapped row's user id on each click, while the id that is posted is read from
     * friendList again in getParams.
     */
    String receiverid;
    /**
     * Text from the "messege" extra; if the extra is missing it is null and is posted as the text
     * null.
     */
    String messege;
    String username,strcalltype,LASTINSERTEDTIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forwardlist);
        recyclerView = findViewById(R.id.recycler_chat);
        mToolbar = findViewById(R.id.mToolbar);
        messege = getIntent().getStringExtra("messege");
        username = getIntent().getStringExtra("username");
        strcalltype = getIntent().getStringExtra("CALLTYPE");
        Log.e("Messege", ">>>" + messege);
        // The back arrow goes through onBackPressed, so the chatscreenopenstatus flag is cleared
        // here too, and then the activity is finished.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Both the list and the session must exist before FreindListApi runs, because the response
        // appends to friendList and getParams reads the session.
        friendList = new ArrayList<>();
        sessionManager = new SessionManager(this);
        FreindListApi();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after the default back handling, so leaving this screen by back always marks the
        // chat screen as not open.
        SessionManager.getInstance(ForwardlistActivity.this).writeBooleanPrefs("chatscreenopenstatus", false);
    }
    private void FreindListApi() {
        // The user cannot cancel the dialog, and only the success or error listener dismisses it,
        // so the screen stays blocked until Volley calls one of them.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading ...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school.example/new/api/friendlist",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.dismiss();
                        Log.e("response", ">> Friendslist " + response);
                        try {
                            Gson gson = new GsonBuilder().create();
                            // If parsing throws, the catch below runs before any row is added and
                            // no adapter is set, so the list stays blank with no message.
                            freindlistModel = gson.fromJson(response, FreindlistModel.class);
                            // The first two entries are fixed shortcuts shown above the friends
                            FriendList signalChatRow = new FriendList();
                            signalChatRow.setUsername("School Signal Chat");
                            friendList.add(signalChatRow);
                            FriendList groupChatRow = new FriendList();
                            groupChatRow.setUsername("School Chat Group");
                            friendList.add(groupChatRow);
                            if (friendList.size()>0){
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ForwardlistActivity.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                // A null model or a null friend list leaves only the two shortcut
                                // rows, and the adapter is still set with them.
                                if (freindlistModel != null && freindlistModel.getFriendList() != null) {
                                    friendList.addAll(freindlistModel.getFriendList());
                                }
                                chatAdapter = new ChatAdapter(ForwardlistActivity.this, friendList, new RecycleItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos, int Status) {
                                        // Reads from the same friendList the adapter displays, so
                                        // pos matches the visible position.
                                        receiverid = friendList.get(pos).getUserId();
                                        // Position 0 is the signal chat shortcut. It only opens
                                        // ChatSignalActivity and posts nothing.
                                        if (pos==0){
                                            startActivity(new Intent(ForwardlistActivity.this,ChatSignalActivity.class));
                                        }else if(pos==1){
                                            // Only the exact value PERSIONAL selects the personal
                                            // endpoint; any other value, including a different
                                            // case, selects the group endpoint.
                                            if(strcalltype.equals("PERSIONAL")){
                                                AddPersonlChat(messege,pos,"https://school.example/new/api/addpersonalchat");
                                            }else {
                                                AddPersonlChat(messege,pos,"https://school.example/new/api/addgroupchat");
                                            }
                                        }else {
                                            if(strcalltype.equals("PERSIONAL")){
                                                AddPersonlChat(messege,pos,"https://school.example/new/api/addpersonalchat");
                                            }else {
                                                AddPersonlChat(messege,pos,"https://school.example/new/api/addgroupchat");
                                            }
                                        }
                                    }
                                });
                                recyclerView.setAdapter(chatAdapter);
                            }else {
                                Toast.makeText(ForwardlistActivity.this, "No data Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(ForwardlistActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // If no user_id is stored, the string concatenation sends the text null.
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                Log.e("params", ">>user " + params);
                return params;
            }
        };
        // Added to the shared VolleySingleton queue. Volley delivers both listeners on the main
        // thread, which is why they can touch views and show Toasts directly.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Posts the message to url. Only a response whose "result" is true opens ChatPersonalActivity
     * for the row at pos and closes this screen. A false result or a missing "result" key leaves
     * the user here with no message; a network error shows a Toast.
     */
    void AddPersonlChat(String messege, int pos, String url) {
        Log.e("DARAAAAAA", ">>" + messege);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSEGROPPADDforworf", ">>" + response);
                try {
                    // A body that is not a JSON object throws JSONException here, which is only
                    // printed, so the user stays on this screen.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result==true){
                        // The extras and the posted reciever_id both come from the row at pos.
                        startActivity(new Intent(ForwardlistActivity.this,ChatPersonalActivity.class)
                                .putExtra("receiverid",friendList.get(pos).getUserId())
                                .putExtra("username",friendList.get(pos).getUsername()));
                        // Finishing after the chat opens removes this picker from the back stack,
                        // so pressing back from the chat does not return here.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No progress dialog is shown for this request, so this Toast is the only sign of
                // a failure.
                Toast.makeText(ForwardlistActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String currenttime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                Map<String, String> params = new HashMap<>();
                params.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                // Sends the id of the row at pos. A null id goes out as "null".
                params.put("reciever_id", "" + friendList.get(pos).getUserId());
                // The forwarded text goes in message, while original_message is always sent as an
                // empty string.
                params.put("message", "" + messege);
                params.put("original_message", "");
                Log.e("SENDADDPERSONAL", ">>" + params);
                return params;
            }
        };
        //Adding request to the queue
        VolleySingleton.getInstance(this).addToRequestQueue(strReq);
    }
}
