/*
 * Runs a one-to-one chat screen between the stored user and the receiver named in the launch
 * intent, backed by one ArrayList that feeds the ChatListAdapter. onCreate loads the whole history
 * once through FetchPersonalAll, then a Timer asks getLastPersonal for the newest message every
 * three seconds. Typed text goes out through AddPersonlChat, and photos or documents picked via
 * selectImage and onActivityResult go through requestToServer. Every response path appends to the
 * same list and updates lastinsertedid and LASTINSERTEDTIME, which the other paths compare against
 * so a message already shown is not added twice. A "chatscreenopenstatus" preference is set true
 * on create and false when leaving through back or the toolbar.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import android.widget.TextView;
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
import com.quaverel.hayaaneducationapp.chatutils.ChatListAdapter;
import com.quaverel.hayaaneducationapp.pojoclasses.AddChatModel.com.quaverel.hayaaneducationapp.AddChatModel;
import com.quaverel.hayaaneducationapp.pojoclasses.PersonalChatAllModel.com.quaverel.hayaaneducationapp.PersonalChatAllModel;
import com.quaverel.hayaaneducationapp.pojoclasses.PersonalChatAllModel.com.quaverel.hayaaneducationapp.PersonalUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.quaverel.hayaaneducationapp.widgets.AdaptorCalback;
import com.quaverel.hayaaneducationapp.widgets.SizeNotifierRelativeLayout;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ChatPersonalActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    private ListView chatListView;
    private ImageView enterChatView1;
    private EmojiconEditText chatEditText1;
    /**
     * Backing list for listAdapter; every network callback in this class appends to it and none
     * removes items, so the adapter must be notified after each add.
     */
    private ArrayList<ChatMessage> chatMessages;
    private ChatListAdapter listAdapter;
    Context context;
    EmojIconActions emojIcon;
    ImageView emojiImageView;
    /**
     * Server id of the newest message known on this screen, 0 until the first fetch, send or
     * upload sets it; getLastPersonal and AddPersonlChat compare incoming ids to it to skip
     * duplicates.
     */
    int lastinsertedid;
    PersonalChatAllModel personalChatAllModel;
    AddChatModel addChatModel;
    /**
     * msgreply and typereply come from the launch intent; when typereply is "PERSIONAL", msgreply
     * is shown as a reply preview and sent as original_message with each text message.
     */
    String msgreply, typereply, receiverid, username, id, instructionname;
    Handler handler;
    TextView replymsg, replyname;
    SessionManager sessionManager;
    /**
     * 5 * 1000 = 5000 ms, the delay before periodicCoordinatesSaving posts itself again.
     */
    public static final long COORDINATES_LOCAL_SAVING_REFRESH_TIME = 5 * 1000;

    /**
     * Receives the permission results forwarded by onRequestPermissionsResult, which is what lets
     * the callbacks passed in checkPermissions fire.
     */
    protected PermissionChecker permissionChecker = new PermissionChecker();
    private static final String TAG = ChatPersonalActivity.class.getSimpleName();

    // Permissions required for attaching photos and files.
    private static final String[] RequiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ImageView attechFile;

    Timer timer;
    TimerTask timerTask;
    /**
     * created_on string of the newest message; requestToServer appends an uploaded file only when
     * its created_on differs from this value.
     */
    String LASTINSERTEDTIME;
    private WindowManager.LayoutParams windowLayoutParams;
    private SizeNotifierRelativeLayout sizeNotifierRelativeLayout;
    private int REQUEST_CAMERA = 0;
    protected static String selectedImagePath;
    RelativeLayout rootview;
    /**
     * Last file picked for upload; each onActivityResult branch overwrites it before building the
     * request map.
     */
    File file;

    String STATUS = "STATUSPERSONAL";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_personal);
        mToolbar = findViewById(R.id.mToolbar);
        rootview = findViewById(R.id.chat_layout);
        chatEditText1 = findViewById(R.id.chat_edit_text1);
        attechFile = findViewById(R.id.btn_attechfilefromtext);
        emojiImageView = findViewById(R.id.emojiButton);
        replymsg = findViewById(R.id.tv_reply_msg);
        replyname = findViewById(R.id.tv_reply_username);
        sessionManager = new SessionManager(ChatPersonalActivity.this);

        // Binds the emoji popup to the root layout, the message field and the toggle button;
        // setIconsIds gives the keyboard and smiley drawables the button switches between.
        emojIcon = new EmojIconActions(this, rootview, chatEditText1, emojiImageView);
        emojIcon.ShowEmojIcon();
        emojIcon.setIconsIds(R.drawable.ic_action_keyboard, R.drawable.smiley);
        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                Log.e(TAG, "Keyboard opened!");
            }

            @Override
            public void onKeyboardClose() {
                Log.e(TAG, "Keyboard closed");
            }
        });


        sessionManager = new SessionManager(this);
        // Marks the chat screen as open in shared preferences; onBackPressed and the toolbar
        // navigation set it back to false.
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus", true);

        attechFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attaching goes through the permission check first; selectImage runs only after
                // all four permissions in RequiredPermissions are granted.
                checkPermissions();
            }
        });

        instructionname = sessionManager.getStoreString("instructortile");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the flag, then onBackPressed writes it again and finishes; the extra
                // finish call follows.
                SessionManager.getInstance(ChatPersonalActivity.this).writeBooleanPrefs("chatscreenopenstatus", false);
                onBackPressed();
                finish();

            }
        });
        context = this;

        // receiverid is sent as reciever_id in every request this screen makes, so a missing extra
        // makes all of them carry the text "null".
        receiverid = getIntent().getStringExtra("receiverid");
        username = getIntent().getStringExtra("username");

        Log.e("USERNAMEWITH ", " == " + receiverid + " == " + username);
        // When no CALLTYPE extra is present, getStringExtra returns null and the equals call
        // throws, so the catch hides both reply views instead.
        try {
            msgreply = getIntent().getStringExtra("messege");
            typereply = getIntent().getStringExtra("CALLTYPE");
            // Only the quoted message becomes visible; the name view stays hidden even though its
            // text is set.
            if (typereply.equals("PERSIONAL")) {
                replymsg.setVisibility(View.VISIBLE);
                replyname.setVisibility(View.GONE);
                replymsg.setText(msgreply);
                replyname.setText(username);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EXCEPTIONNNNVALUE", " -- " + e);
            replymsg.setVisibility(View.GONE);
            replyname.setVisibility(View.GONE);
        }
        // The empty-string concatenation makes a missing username show as the title "null" rather
        // than throwing.
        mToolbar.setTitle("" + username);


        findViewId();


        chatMessages = new ArrayList<>();
        chatListView = findViewById(R.id.chat_list_view);
        enterChatView1 = findViewById(R.id.enter_chat1);
        chatEditText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Tapping a message opens ReplyForwardActivity with the same extras this activity reads in
        // onCreate, including CALLTYPE "PERSIONAL", so the reply screen can come back here with a
        // quoted message.
        listAdapter = new ChatListAdapter(chatMessages, this, STATUS, new AdaptorCalback() {
            @Override
            public void OnItemClick(int position) {
                Intent myintent = new Intent(context, ReplyForwardActivity.class);
                myintent.putExtra("messege", chatMessages.get(position).getMessageText());
                myintent.putExtra("receiverid", receiverid);
                myintent.putExtra("username", username);
                myintent.putExtra("CALLTYPE", "PERSIONAL");
                context.startActivity(myintent);
            }
        });

        chatListView.setAdapter(listAdapter);
        chatEditText1.setOnKeyListener(keyListener);
        enterChatView1.setOnClickListener(clickListener);
        chatEditText1.addTextChangedListener(watcher1);

        RelativeLayout activityRootView = findViewById(R.id.chat_layout);

        // Queues the one-time full history load; its response fills chatMessages and sets
        // lastinsertedid to the newest history id, so the polls skip that message.
        FetchPersonalAll();

        // Poll the server for the latest message
        timer = new Timer();
        // TimerTask.run executes on the Timer's own background thread, so the poll is posted to
        // the main looper, where the Volley request is built and queued.
        timerTask = new TimerTask() {
            @Override
            public void run() {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLastPersonal();
                    }
                }, 3000);
            }
        };
        // First tick after 1000 ms, then every 3000 ms; with the extra 3000 ms post delay the
        // polls run at about 4 s, 7 s, 10 s and so on after creation.
        timer.schedule(timerTask, 1000, 3000);
    }

    /**
     * Looks up the toolbar again by the same id onCreate already used, so mToolbar keeps the same
     * view.
     */
    private void findViewId() {

        mToolbar = findViewById(R.id.mToolbar);


    }

    /**
     * Whitespace-only input such as "   " trims to length 0 and sends nothing; otherwise the
     * message is not added locally here but only when AddPersonlChat's response arrives.
     */
    private void sendMessage(String textInput, UserType userType) {
        if (textInput.trim().length() == 0) {
            return;
        }

        AddPersonlChat(textInput);
        // Hides and empties the reply preview once a message has been handed to the request.
        replymsg.setVisibility(View.GONE);
        replyname.setVisibility(View.GONE);

        replymsg.setText("");
        replyname.setText("");

        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();


    }


    private void scrollMyListViewToBottom() {
        // Posting to the list view delays the selection until after the pending adapter change is
        // laid out, so the last row exists when it is selected.
        chatListView.post(new Runnable() {
            @Override
            public void run() {
                chatListView.setSelection(listAdapter.getCount() - 1);

            }
        });
    }

    /**
     * Method to check for required permissions.
     */
    private void checkPermissions() {

        // Checks all four permissions together; any denial shows a toast and nothing is picked.
        permissionChecker.verifyPermissions(this, RequiredPermissions,
                new PermissionChecker.VerifyPermissionsCallback() {
                    @Override
                    public void onPermissionAllGranted() {
                        selectImage();
                    }

                    @Override
                    public void onPermissionDeny(String[] permissions) {
                        Toast.makeText(ChatPersonalActivity.this, "Please grant required permissions.", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required; without it the PermissionChecker never learns the user's answer
        // and neither callback runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void selectImage() {
        // Choices are matched by their label text, so changing a label means changing both this
        // array and the comparisons below; the request codes 1, 2 and FILE_SELECT_CODE select the
        // branch in onActivityResult.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Choose from Doc", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, 1);

                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                } else if (options[item].equals("Choose from Doc")) {

                    Intent intent = new Intent(context, ChooseFileActivity.class);
                    startActivityForResult(intent, FILE_SELECT_CODE);;

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Value 3 is the request code for the document picker and the branch that checks file
     * extensions.
     */
    private static final int FILE_SELECT_CODE = 3;
    private static final int FILE_SELECT_CODES = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("msg", "==========");

        // Camera branch: the bitmap from the "data" extra is saved to MediaStore to get a content
        // Uri, that Uri is resolved to a file path, and the file is uploaded labeled ".jpeg".
        if (requestCode == 1) {
            // Nothing comes back when the camera is cancelled
            if (data == null || data.getExtras() == null) {
                return;
            }
            // Without an output Uri in the capture intent, ACTION_IMAGE_CAPTURE returns only a
            // small thumbnail bitmap in this extra.
            Bitmap photo = (Bitmap) data.getExtras().get("data");


            Uri uri = getImageUri(getApplicationContext(), photo);

            file = new File(getRealPathFromURI(uri));

            Log.e("MYFILRR", "==========" + file);

            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("sender_id", "" + sessionManager.getStoreString("user_id"));
            sendMap.put("reciever_id", "" + receiverid);
            sendMap.put("file", file);
            sendMap.put("extention", ".jpeg");

            Log.e("SENDVALUEFILE", "==========" + sendMap);

            requestToServer(sendMap);


        } else if (requestCode == 2) {

            // Gallery branch: resolves the picked content Uri to a file path through the
            // MediaStore DATA column and uploads it labeled ".jpeg", whatever the picture's real
            // format.
            if (data != null) {
                Uri contentURI = data.getData();
                if (contentURI != null) {
                    try {

                        String[] proj = {MediaStore.Images.Media.DATA};

                        // A null cursor or a missing column throws inside the try and is only
                        // printed, so nothing is uploaded in that case.
                        Cursor cursor = getContentResolver().query(contentURI, proj, null, null, null);

                        cursor.moveToFirst();

                        int column_index = cursor.getColumnIndex(proj[0]);

                        String picturePath = cursor.getString(column_index);

                        cursor.close();

                        file = new File(picturePath);

                        Log.e("MYFILRR", "==========" + file);

                        Map<String, Object> sendMap = new HashMap<>();
                        sendMap.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                        sendMap.put("reciever_id", "" + receiverid);
                        sendMap.put("file", file);
                        sendMap.put("extention", ".jpeg");

                        Log.e("SENDVALUEFILE", "==========" + sendMap);

                        requestToServer(sendMap);

                    } catch (Exception e) {
                        e.printStackTrace();


                    }


                }
            }




        } else if (requestCode == FILE_SELECT_CODE) {
            // Document branch: ChooseFileActivity returns the chosen path in the "path" extra; a
            // missing data intent or path throws here and is caught, uploading nothing.
            try {
                String path = data.getStringExtra("path");

                // Takes everything from the last dot, so "/docs/report.final.pdf" gives ".pdf"; a
                // path with no dot makes lastIndexOf return -1, substring(-1) throws, and the
                // catch skips the upload.
                String extenttion = path.substring(path.lastIndexOf("."));

                file = new File(path);
                Log.e("MYFILRR", "==========" + file);

                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                sendMap.put("reciever_id", "" + receiverid);
                sendMap.put("file", file);
                sendMap.put("extention", extenttion);
                Log.e("SENDVALUEFILE", "==========" + sendMap);

                // Only these ten lowercase extensions are uploaded; the comparison is
                // case-sensitive, so ".PDF" gets the unsupported-format alert.
                if (extenttion.equals(".pdf") || extenttion.equals(".doc") || extenttion.equals(".docx")
                        || extenttion.equals(".odt") || extenttion.equals(".rtf") || extenttion.equals(".tex")
                        || extenttion.equals(".txt") || extenttion.equals(".wks") || extenttion.equals(".wps")
                        || extenttion.equals(".wpd")) {


                    requestToServer(sendMap);

                } else {
                    Utilitynew.showMessageAlert(context, "This file format  is not supported.");
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Saves the bitmap into the MediaStore image collection under a title built from the thread's
     * CPU time plus "Title" and parses the returned content Uri string.
     */
    public Uri getImageUri(Context inContext, Bitmap photo) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), photo, SystemClock.currentThreadTimeMillis() + "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column from the first row for the given Uri; returns "" when there is no
     * content resolver or the query yields no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String realPath = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                realPath = cursor.getString(idx);
                cursor.close();
            }
        }
        return realPath;
    }

    // Uploads the selected file with OkHttp
    void requestToServer(final Map<String, Object> params) {
        // The params map carries the File object itself under "file"; the response and error
        // callbacks then either append the sent file or show a toast.
        new OkHttpRequest(context).getResponse(params, "https://school.example/new/api/personal_file_transfer", new ServerRespondingListener() {
            @Override
            public void onResponse(String response) {
                Log.e("LASTRESPONSEEE", ">>" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the server echoes the stored row under "userdata"; its
                    // created_on, msg_type, message and id build the local message.
                    if (jsonObject.getBoolean("success")) {

                        JSONObject jsonObjectUserData = jsonObject.getJSONObject("userdata");

                        String createdon = jsonObjectUserData.getString("created_on");
                        String msgtype = jsonObjectUserData.getString("msg_type");
                        String messageText = jsonObjectUserData.getString("message");

                        Log.e("EXTENTION", ">>" + msgtype);


                        ChatMessage message = new ChatMessage();
                        // The second call wins, so the message ends up with SENT status.
                        message.setMessageStatus(Status.DELIVERED);
                        message.setMessageStatus(Status.SENT);
                        message.setUserType(UserType.SELF);
                        message.setMessageText(messageText);
                        message.setMessageTime(createdon);
                        message.setExttype(msgtype);
                        // Skips the append when a poll already stored this created_on, e.g.
                        // LASTINSERTEDTIME "X" and created_on "X"; otherwise it records the new
                        // time and id so the next poll returning this row is not added again.
                        if (!createdon.equals(LASTINSERTEDTIME)) {
                            LASTINSERTEDTIME = createdon;
                            lastinsertedid = Integer.parseInt(jsonObjectUserData.getString("id"));
                            chatMessages.add(message);
                            listAdapter.notifyDataSetChanged();
                            scrollMyListViewToBottom();
                        }
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onError(String errorString) {
                Log.e("LASTRESPONSEEE", ">>ERRORR " + errorString);
                Toast.makeText(ChatPersonalActivity.this, "Message not sent.", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Posts one text message; the local list changes only from the response, after the server has
     * assigned the message an id.
     */
    void AddPersonlChat(final String message) {
        Log.e("DARAAAAAA", ">>" + message);
        StringRequest sr = new StringRequest(Request.Method.POST, "https://school.example/new/api/addpersonalchat", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSEGROPPADD", ">>" + response);
                try {
                    Gson gson = new GsonBuilder().create();
                    addChatModel = gson.fromJson(response, AddChatModel.class);
                    // Shown here unless a poll has already shown it
                    if (addChatModel.isResult() && lastinsertedid != Integer.parseInt(addChatModel.getUserdata().getChatId())) {
                        lastinsertedid = Integer.parseInt(addChatModel.getUserdata().getChatId());
                        LASTINSERTEDTIME = addChatModel.getUserdata().getCreatedOn();

                        ChatMessage message = new ChatMessage();
                        message.setMessageStatus(Status.DELIVERED);
                        message.setMessageStatus(Status.SENT);
                        message.setUserType(UserType.SELF);
                        message.setMessageText(String.valueOf(addChatModel.getUserdata().getMessage()));
                        message.setMessageTime(String.valueOf(addChatModel.getUserdata().getCreatedOn()));
                        message.setExttype(String.valueOf(addChatModel.getUserdata().getMsgtype()));
                        message.setOriginalmessage(addChatModel.getUserdata().getOriginalmessage());
                        chatMessages.add(message);
                        listAdapter.notifyDataSetChanged();
                        scrollMyListViewToBottom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ChatPersonalActivity.this, "Message not sent.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String time = dateFormat.format(new Date());
                Map<String, String> params = new HashMap<>();
                params.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                params.put("reciever_id", "" + receiverid);
                params.put("message", "" + message);
                try {
                    if (typereply.equals("PERSIONAL")) {
                        params.put("original_message", msgreply);

                    } else {
                        params.put("original_message", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    params.put("original_message", "");
                }
                Log.e("SENDADDPERSONAL", ">>" + params);
                return params;
            }
        };


        // Uses the shared Volley queue; responses and errors are delivered on the main thread,
        // where the adapter can be changed.
        VolleySingleton.getInstance(this).addToRequestQueue(sr);
    }


    /**
     * Loads the whole conversation between the stored user and receiverid and appends each row in
     * server order; a failed request leaves the list empty while the polls keep running.
     */
    void FetchPersonalAll() {
        Log.e("senderid2222", ">>datareceiver " + sessionManager.getStoreString("user_id"));
        Log.e("receiverid2222", ">>datareceiver " + receiverid);
        StringRequest sr = new StringRequest(Request.Method.POST, "https://school.example/new/api/fetchpersonalmsg", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("FETCHPERSONALALL", ">>" + response);
                Gson gson = new GsonBuilder().create();
                personalChatAllModel = gson.fromJson(response, PersonalChatAllModel.class);
                try {
                    if (personalChatAllModel.isResult()) {


                        // Each iteration overwrites lastinsertedid, id and LASTINSERTEDTIME, so
                        // after the loop they hold the last row's values, the baseline the polls
                        // compare against.
                        if (personalChatAllModel.getUserdata().size() > 0) {
                            for (int i = 0; i < personalChatAllModel.getUserdata().size(); i++) {
                                ChatMessage message = new ChatMessage();
                                message.setMessageStatus(Status.DELIVERED);
                                message.setMessageStatus(Status.SENT);
                                Log.e("personalChatAllModel", ">>" + personalChatAllModel.getUserdata().get(i).getMessage());
                                Log.e("personal", ">>" + personalChatAllModel.getUserdata().get(i).getMessage());
                                Log.e("getMessage", ">>" + personalChatAllModel.getUserdata().get(i).getMessage());
                                message.setMessageText(personalChatAllModel.getUserdata().get(i).getMessage());
                                message.setMessageTime(personalChatAllModel.getUserdata().get(i).getCreatedOn());
                                message.setExttype(personalChatAllModel.getUserdata().get(i).getMsgtype());
                                message.setOriginalmessage(personalChatAllModel.getUserdata().get(i).getOriginalmessage());

                                lastinsertedid = Integer.parseInt(personalChatAllModel.getUserdata().get(i).getId());

                                Log.e("getId", ">>getId " + personalChatAllModel.getUserdata().get(i).getId());
                                id = personalChatAllModel.getUserdata().get(i).getId();

                                Log.e("fdfdfdfdfdf", ">>receiverid " + personalChatAllModel.getUserdata().get(i).getSenderId() + " : " + sessionManager.getStoreString("user_id"));
                                // Rows whose sender_id equals the stored user_id are shown as the
                                // user's own with the stored username; all other rows are shown as
                                // the other side with the intent's username and the row's receiver
                                // field as userid.
                                if (personalChatAllModel.getUserdata().get(i).getSenderId().equals(sessionManager.getStoreString("user_id"))) {
                                    message.setUserType(UserType.SELF);
                                    message.setUserid(personalChatAllModel.getUserdata().get(i).getSenderId());
                                    message.setUsername(SessionManager.getInstance(context).getStoreString("username"));
                                } else {
                                    message.setUserType(UserType.OTHER);
                                    message.setUserid(personalChatAllModel.getUserdata().get(i).getRecieverId());
                                    message.setUsername(username);
                                }
                                chatMessages.add(message);
                                LASTINSERTEDTIME = personalChatAllModel.getUserdata().get(i).getCreatedOn();

                            }
                        }
                        Log.e("CHATLISTSIZEE", ">> " + chatMessages.size());

                        // Runs even for an empty result, so the list is refreshed once the history
                        // request has been answered.
                        listAdapter.notifyDataSetChanged();
                        scrollMyListViewToBottom();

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
                params.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                params.put("reciever_id", "" + receiverid);
                Log.e("SENDPERSONALALL", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(sr);
    }

    /**
     * Handles Enter only on ACTION_DOWN and consumes that event; the matching key-up returns false
     * and goes to default handling.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() { //Enter key pressed
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {


            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {

                EditText editText = (EditText) v;
                if (v == chatEditText1) {
                    sendMessage(editText.getText().toString(), UserType.SELF);
                }
                // The field is cleared even when sendMessage returned early for blank input.
                chatEditText1.setText("");

                return true;
            }
            return false;
        }
    };

    /**
     * Clicking the send icon sends the current text and then clears the field, the same as
     * pressing Enter.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == enterChatView1) {
                sendMessage(chatEditText1.getText().toString(), UserType.SELF);
            }
            chatEditText1.setText("");
        }
    };
    /**
     * Keeps the send icon in step with the field: an empty field shows the plain send drawable and
     * any text shows the blue one.
     */
    private final TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (!chatEditText1.getText().toString().equals("")) {
                enterChatView1.setImageResource(R.drawable.send_blue);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged covers both directions, so deleting the last character switches the
            // icon back.
            if (s.length() == 0) {
                enterChatView1.setImageResource(R.drawable.send);
            } else {
                enterChatView1.setImageResource(R.drawable.send_blue);
            }

        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * One poll: asks the server for the newest message of this conversation and appends it only
     * when its id differs from lastinsertedid.
     */
    void getLastPersonal() {
        Log.e("senderid2222", ">>datareceiver " + sessionManager.getStoreString("user_id"));
        Log.e("receiverid2222", ">>datareceiver " + receiverid);
        StringRequest sr = new StringRequest(Request.Method.POST, "https://school.example/new/api/getlastpersonalmsg", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSEPERSONALLAST", ">>" + response);
                Gson gson = new GsonBuilder().create();
                personalChatAllModel = gson.fromJson(response, PersonalChatAllModel.class);
                try {
                    if (personalChatAllModel.isResult()) {


                        if (personalChatAllModel.getUserdata().size() > 0) {


                            // Updated before the duplicate check, so it follows the server's
                            // newest message even when nothing is appended.
                            LASTINSERTEDTIME = personalChatAllModel.getUserdata().get(0).getCreatedOn();

                            ChatMessage message = new ChatMessage();
                            message.setMessageStatus(Status.DELIVERED);
                            message.setMessageStatus(Status.SENT);
                            Log.e("personalChatAllModel", ">>" + personalChatAllModel.getUserdata().get(0).getMessage());
                            Log.e("getMessage", ">>" + personalChatAllModel.getUserdata().get(0).getMessage());
                            message.setMessageText(personalChatAllModel.getUserdata().get(0).getMessage());
                            message.setMessageTime(personalChatAllModel.getUserdata().get(0).getCreatedOn());
                            message.setExttype(personalChatAllModel.getUserdata().get(0).getMsgtype());
                            message.setOriginalmessage(personalChatAllModel.getUserdata().get(0).getOriginalmessage());

                            // Same sender test as FetchPersonalAll: a match with the stored
                            // user_id makes the message the user's own.
                            if (personalChatAllModel.getUserdata().get(0).getSenderId().equals(sessionManager.getStoreString("user_id"))) {
                                message.setUserType(UserType.SELF);
                                message.setUserid(personalChatAllModel.getUserdata().get(0).getSenderId());

                                message.setUsername(SessionManager.getInstance(context).getStoreString("username"));
                            } else {
                                message.setUserType(UserType.OTHER);
                                message.setUserid(personalChatAllModel.getUserdata().get(0).getRecieverId());
                                message.setUsername(username);
                            }



                            // With lastinsertedid 57 and a returned id 57 nothing changes; a
                            // returned id 58 is appended and becomes the new lastinsertedid, and
                            // the next poll returning 58 is skipped.
                            if (lastinsertedid == Integer.parseInt(personalChatAllModel.getUserdata().get(0).getId())) {
                                Log.e("cllllif", "" + lastinsertedid);

                                Log.e("cllllif", "dfdf" + personalChatAllModel.getUserdata().get(0).getId());
                            }else{
                                Log.e("else", "" + lastinsertedid);
                                message.setMessageTime(personalChatAllModel.getUserdata().get(0).getCreatedOn());
                                chatMessages.add(message);
                                lastinsertedid = Integer.parseInt(personalChatAllModel.getUserdata().get(0).getId());
                                listAdapter.notifyDataSetChanged();
                                scrollMyListViewToBottom();

                            }




                        }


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
                params.put("sender_id", "" + sessionManager.getStoreString("user_id"));
                params.put("reciever_id", "" + receiverid);
                Log.e("SENDPERSNALLAST", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(sr);
    }

    /**
     * Sends the "SAVE_LOCATION_DETAILS" broadcast and posts itself on handler again after
     * COORDINATES_LOCAL_SAVING_REFRESH_TIME, 5000 ms.
     */
    private Runnable periodicCoordinatesSaving = new Runnable() {
        @Override
        public void run() {

            try {
                getActivity().sendBroadcast(new Intent("SAVE_LOCATION_DETAILS"));
            } finally {
                // Rescheduling sits in finally, so the next run is posted even when the broadcast
                // throws.
                handler.postDelayed(periodicCoordinatesSaving, COORDINATES_LOCAL_SAVING_REFRESH_TIME);
            }
        }
    };


    /**
     * Requests deletion of the message whose id is in the id field, which FetchPersonalAll leaves
     * at the last history row's id; the response is only logged and the local list is unchanged.
     */
    void DeletePersonlChat() {


        StringRequest sr = new StringRequest(Request.Method.POST, "https://school.example/new/api/delete_personal_msg", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSEGROPPADDDELETE", ">>" + response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String time = dateFormat.format(new Date());
                Map<String, String> params = new HashMap<>();
                params.put("message_id", "" + id);

                Log.e("SENDADDPERSONALDELETE", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(sr);
    }

    /**
     * Gives the anonymous Runnable field a way to reach this activity as the broadcast sender.
     */
    private Activity getActivity() {
        return this;


    }
}
