/*
 * Runs a group chat screen. It loads the group's message history once, then polls for the newest
 * message every few seconds and appends it. It also lets the user send text and upload a photo or
 * a document. Text goes to AddGroupChat and files go to requestToServer; neither changes the list
 * until the server replies, and then the reply handler builds a ChatMessage and appends it to
 * chatMessages, the list behind ChatListAdapter. The history load, the poll and both send paths
 * all read and write lastinsertedid and LASTINSERTEDTIME, so a message that one path has already
 * shown is skipped when another path returns it. onCreate sets a session flag to true and starts
 * the polling timer; back navigation clears the flag and onDestroy cancels the timer.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.Manifest;
import android.app.Activity;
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
import android.widget.LinearLayout;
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
import com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp.AddGroupChatModel;
import com.quaverel.hayaaneducationapp.pojoclasses.BlockModel.com.quaverel.hayaaneducationapp.BlockModel;
import com.quaverel.hayaaneducationapp.pojoclasses.GetAllGrpChatModel.com.quaverel.hayaaneducationapp.GetAllGrpChatModel;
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

public class CommonChatActivity extends AppCompatActivity {
    private static final String TAG = ChatPersonalActivity.class.getSimpleName();
    private WindowManager.LayoutParams windowLayoutParams;
    private ChatListAdapter listAdapter;
    /**
     * Backing list of ChatListAdapter. Items are only ever appended here, by the response handlers
     * below, and each append is followed by notifyDataSetChanged so the adapter sees the new
     * count.
     */
    private ArrayList<ChatMessage> chatMessages;
    private EmojiconEditText chatEditText1;
    private ImageView enterChatView1;
    LinearLayout bottomlayout;
    File file;
    private ImageView attechFile;
    /**
     * Mode string handed to ChatListAdapter when the adapter is built in onCreate.
     */
    String STATUS="STATUSGROUP";
    SessionManager sessionManager;
    EmojIconActions emojIcon;
    ImageView emojiImageView;
    TextView tvblockuser;
    TextView replymsg,replyname;
    private ListView chatListView;
    private SizeNotifierRelativeLayout sizeNotifierRelativeLayout;
    Toolbar mToolbar;
    AddGroupChatModel addGroupChatModel;
    GetAllGrpChatModel getAllGrpChatModel;
    BlockModel blockModel;
    /**
     * Taken from the launching intent. In the shown code it is used only as the reciever_id
     * parameter of the getLastGroup poll.
     */
    String receiverid;
    String username;
    /**
     * With typereply, this holds the reply context from the intent. When typereply equals COMMAN,
     * this text is shown as a preview in onCreate and sent as original_message by AddGroupChat.
     */
    String msgreply;
    String typereply;
    String instructionname;
    /**
     * Server id of the newest message already appended. It starts at 0 and is set by
     * FetchGroupAll, getLastGroup, AddGroupChat and requestToServer. The poll and the text-send
     * handler skip a message whose id equals it.
     */
    int lastinsertedid;

    Context context;
    RelativeLayout rootview;
    /**
     * Request code for ChooseFileActivity. The camera and gallery use the literal codes 1 and 2,
     * so this value must stay different from both, or onActivityResult would take the wrong
     * branch.
     */
    private static final int FILE_SELECT_CODE = 3;
    private static final int FILE_SELECT_CODES = 4;
    Handler handler;
    /**
     * Created in onCreate and cancelled in onDestroy. Its task is what drives the repeated
     * getLastGroup polls.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * created_on of the newest message known. requestToServer compares against this value rather
     * than against lastinsertedid before it appends an upload.
     */
    String LASTINSERTEDTIME;

    public static final long COORDINATES_LOCAL_SAVING_REFRESH_TIME = 5000L;
    /**
     * All four must be granted before the attachment dialog opens. If even one is denied, the user
     * gets a toast instead of the dialog.
     */
    private static final String[] RequiredPermissions = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA ,Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected PermissionChecker permissionChecker = new PermissionChecker();
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the true write in onCreate, so the flag reads false once the user leaves by
        // the back key.
        SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks. A getLastGroup that the last tick already posted to
        // the main looper can still run up to 3000 ms later.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_chat);
        mToolbar = findViewById(R.id.toolbar);
        rootview = findViewById(R.id.chat_layout);

        chatEditText1 =  findViewById(R.id.chat_edit_text1);
        attechFile = findViewById(R.id.btn_attechfilefromtext);
        emojiImageView = findViewById(R.id.emojiButton);
        replymsg = findViewById(R.id.tv_reply_msg);
        tvblockuser = findViewById(R.id.tv_blockuser);
        bottomlayout = findViewById(R.id.bottomlayout);
        tvblockuser.setVisibility(View.GONE);
        // Read straight from the intent. If the extra is absent the value is null, and
        // getLastGroup later sends it as the text null.
        receiverid = getIntent().getStringExtra("receiverid");

        username = getIntent().getStringExtra("username");

        msgreply = getIntent().getStringExtra("messege");
        typereply = getIntent().getStringExtra("CALLTYPE");
        replyname = findViewById(R.id.tv_reply_username);

        // Binds emoji-keyboard toggling to chatEditText1 inside rootview. The icons for the toggle
        // button are set on the next lines.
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

        sessionManager=new SessionManager(this);

        instructionname = sessionManager.getStoreString("instructortile");

         // Marks the chat screen as open. onBackPressed and the toolbar navigation write false
         // again.
         SessionManager.getInstance(this).writeBooleanPrefs("chatscreenopenstatus",true);

         attechFile.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Only opens the attachment dialog through checkPermissions. If any required
                 // permission is denied, no picker is offered.
                 checkPermissions();
             }
         });

        try {
            msgreply = getIntent().getStringExtra("messege");

            typereply = getIntent().getStringExtra("CALLTYPE");
            // typereply is null when the CALLTYPE extra is missing, so equals throws and the catch
            // hides both preview views. For any non-null value other than COMMAN, the views keep
            // their visibility from the layout.
            if(typereply.equals("COMMAN")) {
                replymsg.setVisibility(View.VISIBLE);
                // The username view stays hidden even though its text is filled in on the next
                // lines. Only the quoted message is visible.
                replyname.setVisibility(View.GONE);
                replymsg.setText(msgreply);
                replyname.setText(username);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            Log.e("EXCEPTIONNNNVALUE"," -- "+ex);
            replymsg.setVisibility(View.GONE);
            replyname.setVisibility(View.GONE);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed normally finishes the activity and clears the flag through the
                // override above. The write and the finish that follow repeat both steps.
                onBackPressed();
                SessionManager.getInstance(CommonChatActivity.this).writeBooleanPrefs("chatscreenopenstatus",false);
                finish();
            }
        });

        context=this;
        // The navigation listener above stays attached to the view found under R.id.toolbar.
        // findViewId then points the mToolbar field at the view with id mToolbar.
        findViewId();




        // Must exist before the adapter is built and before FetchGroupAll starts appending into
        // it.
        chatMessages =new ArrayList<>();
        chatListView = findViewById(R.id.chat_list_view);
        // Same id as the lookup near the start of onCreate, so this returns the view the emoji
        // actions are already bound to.
        chatEditText1 = findViewById(R.id.chat_edit_text1);
        enterChatView1 = findViewById(R.id.enter_chat1);

        chatEditText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping a row opens ReplyForwardActivity and then finishes this screen. The intent
        // carries the tapped message's text, user id and username, plus CALLTYPE COMMAN, under the
        // same extra keys that onCreate reads for the reply preview.
        listAdapter = new ChatListAdapter(chatMessages, this,STATUS,new AdaptorCalback() {
            @Override
            public void OnItemClick(int position) {
                Intent intent=new Intent(context,ReplyForwardActivity.class);
                intent.putExtra

                        ("messege",chatMessages.get(position).getMessageText());
                intent.putExtra("receiverid",chatMessages.get(position).getUserid());
                intent.putExtra("username",chatMessages.get(position).getUsername());
                intent.putExtra("CALLTYPE","COMMAN");
                startActivity(intent);
                finish();

            }
        });
        chatListView.setAdapter(listAdapter);
        // The Enter key and the send button both end in sendMessage. The text watcher only changes
        // the send icon.
        chatEditText1.setOnKeyListener(keyListener);
        enterChatView1.setOnClickListener(clickListener);
        chatEditText1.addTextChangedListener(watcher1);
        RelativeLayout rootLayout = findViewById(R.id.chat_layout);
        // One-time load of the full history. New messages after that arrive only through the poll
        // and the send handlers.
        FetchGroupAll();




        timer = new Timer();

        // The Timer calls run on its own background thread. Each run posts getLastGroup to the
        // main looper, so the fields and views it touches are used on the UI thread.
        timerTask = new TimerTask() {

            public void run() {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        getLastGroup();
                    }
                }, 3000);  //the time is in miliseconds

            }
        };

        // The first tick comes after 1000 ms and later ticks every 3000 ms, and each tick adds its
        // own 3000 ms delay. The first poll therefore runs about 4000 ms after onCreate, then
        // roughly every 3000 ms.
        timer.schedule(timerTask, 1000, 3000);
    }

    private void findViewId() {
        // Rebinds the mToolbar field. No listener is set on the view it finds.
        mToolbar = findViewById(R.id.mToolbar);
    }
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Acting only on ACTION_DOWN sends a message once per key press rather than again on
            // the matching up event.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The listener is registered only on chatEditText1, so this cast holds for
                    // every view it receives.
                    EditText editText = (EditText) v;
                    if (v == chatEditText1) {

                        sendMessage(editText.getText().toString(),UserType.SELF);


                    }
                    // The field is cleared even when sendMessage dropped blank text. Returning
                    // true consumes the key event, so the text view does not handle Enter itself.
                    chatEditText1.setText("");
                    return true;
                }
            }
            return false;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == enterChatView1) {
                // The click listener is set only on enterChatView1, so this branch is the one that
                // runs. The field is cleared right after, whether or not anything was sent.
                sendMessage(chatEditText1.getText().toString(), UserType.SELF);
            }
            chatEditText1.setText("");
        }
    };

    private final TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Switches the send icon to the blue drawable whenever the field is non-empty.
                // Neither this nor afterTextChanged changes the icon back when the field is
                // emptied.
                if(!chatEditText1.getText().toString().equals("")){
                    enterChatView1.setImageResource(R.drawable.send_blue);
                }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if(s.length() != 0){
                enterChatView1.setImageResource(R.drawable.send_blue);
            }
        }
    };
    /**
     * Whitespace-only input, such as three spaces, trims to length 0 and is dropped. Any other
     * text is posted through AddGroupChat. The list does not grow here; the new row is added by
     * AddGroupChat's response handler once the server answers.
     */
    private void sendMessage(String text ,UserType userType) {
        Log.e("TEXTTTTT",">>>"+text);
        if (text.trim().length() == 0)
        {
            return;
        }

        ChatMessage chatMessage = new ChatMessage();
       {
            AddGroupChat(text);

        }

        // Because nothing has been appended yet at this point, this refresh only redraws the
        // current rows.
        if (this.listAdapter != null)
        {
            this.listAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Posting delays setSelection until the ListView has processed the preceding
     * notifyDataSetChanged, so the new last row exists. For example, with 3 items the selection
     * moves to index 2.
     */
    private void scrollMyListViewToBottom()
    {
        chatListView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Select the last row so it will scroll into view...
                chatListView.setSelection(listAdapter.getCount() - 1);
            }
        });
    }

    private Runnable periodicCoordinatesSaving = new Runnable() {
        public void run() {
            try {
                // send broadcast to save coordinates
                context.sendBroadcast(new Intent("SAVE_LOCATION_DETAILS"));
            } finally {
                // reschedule even if the broadcast throws
                handler.postDelayed(periodicCoordinatesSaving, COORDINATES_LOCAL_SAVING_REFRESH_TIME);
            }
        }
    };




    /**
     * Delegates to PermissionChecker with RequiredPermissions. The all-granted callback leads to
     * selectImage, and the result arrives through onRequestPermissionsResult below.
     */
    private void checkPermissions() {
        permissionChecker.verifyPermissions(this, RequiredPermissions, new PermissionChecker.VerifyPermissionsCallback()
        {
            @Override
            public void onPermissionAllGranted()
            {

                selectImage();
            }

            @Override
            public void onPermissionDeny(String[] permissions)
            {
                Toast.makeText(CommonChatActivity.this, "Please grant required permissions.", Toast.LENGTH_LONG).show();
            }
        });
    }





    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so that PermissionChecker can call back into the callbacks
        // registered in checkPermissions.
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches by comparing the tapped label, so each entry in options must match its branch
     * text exactly. Camera uses request code 1, gallery 2 and the document picker
     * FILE_SELECT_CODE; onActivityResult branches on those same numbers.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery","Choose from Doc","Cancel"};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                if (options[item].equals("Take Photo"))
                {
                    // Without an output URI extra, the camera returns only a small bitmap in the
                    // data extra. Branch 1 of onActivityResult reads that bitmap.
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePicture, 1);
                } else if (options[item].equals("Choose from Gallery"))
                {

                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto , 2);

                }else if (options[item].equals("Choose from Doc"))
                {

                    // The chosen file comes back as the path extra, which the FILE_SELECT_CODE
                    // branch reads.
                    Intent intent = new Intent(context, ChooseFileActivity.class );
                    startActivityForResult( intent, FILE_SELECT_CODE );
                }
                else if (options[item].equals("Cancel"))
                {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only requestCode is used to choose a branch. Every branch builds the same user_id, file
        // and extention map and hands it to requestToServer.
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("msg","==========");
        if (requestCode == 1 )
        {
            // no data comes back when the camera is cancelled
            if (data != null)
            {
                // The camera thumbnail has no file of its own. It is first written to the shared
                // image store so that a file path can be looked up for the upload.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri tempUri = getImageUri(getApplicationContext(), photo);
                 file = new File(getRealPathFromURI(tempUri));
                Log.e("MYFILRR","=========="+file);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                params.put("file", file);
                // Camera and gallery uploads always declare .jpeg, whatever format the picked
                // image actually has.
                params.put("extention", ".jpeg");
                Log.e("SENDVALUEFILE","=========="+params);
                requestToServer(params);
            }

        }
         else if (requestCode == 2 )
         {
             if(data != null)
             {
                 Uri contentURI = data.getData();


                 if (contentURI !=null)
                 {
                     try {
                         String[] filePathColumn = { MediaStore.Images.Media.DATA };
                         // Resolves the picked content URI to a file path through the DATA column
                         // of the first row. Any failure in this block is caught, and nothing is
                         // uploaded.
                         Cursor cursor = getContentResolver().query(contentURI,filePathColumn, null, null, null);
                         cursor.moveToFirst();
                         int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                          String picturePath  = cursor.getString(columnIndex);
                         cursor.close();

                         file = new File(picturePath);
                         Log.e("MYFILRR","=========="+file);
                         Map<String, Object> params = new HashMap<String, Object>();
                         params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                         params.put("file", file);
                         params.put("extention", ".jpeg");
                         Log.e("SENDVALUEFILE","=========="+params);
                         requestToServer(params);
                     }catch(Exception ex){
                       ex.printStackTrace();
                     }
                 }
             }

         }

         else if (requestCode == FILE_SELECT_CODE )
         {

             try{
                 String FilePath = data.getStringExtra("path");
                 // lastIndexOf keeps the dot, so /sdcard/notes.docx gives .docx. A path with no
                 // dot gives -1 and substring throws, and a null data ends the same way; both land
                 // in the catch, so nothing is uploaded and no message is shown.
                 String extention = FilePath.substring(FilePath.lastIndexOf("."));
                 file = new File(FilePath);
                 Log.e("MYFILRR","=========="+file);
                 Map<String, Object> params = new HashMap<String, Object>();
                 params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                 params.put("file", file);
                 params.put("extention", extention);
                 Log.e("SENDVALUEFILE","=========="+params);

                 // only document formats are uploaded

                 switch (extention)
                 {
                     case ".pdf":
                         requestToServer(params);
                         break;
                     case ".doc":
                         requestToServer(params);
                         break;
                     case ".docx":
                         requestToServer(params);
                         break;
                     case ".odt":
                         requestToServer(params);
                         break;
                     case ".rtf":
                         requestToServer(params);
                         break;
                     case ".tex":
                         requestToServer(params);
                         break;
                     case ".txt":
                         requestToServer(params);
                         break;
                     case ".wks":
                         requestToServer(params);
                         break;
                     case ".wps":
                         requestToServer(params);
                         break;
                     case ".wpd":
                         requestToServer(params);
                         break;
                     default:
                         Utilitynew.showMessageAlert(context, "This file format " + " " + "is not supported.");



                 }



             }
             catch (Exception ex){
                 ex.printStackTrace();
             }
         }
    }
    /**
     * Inserts the bitmap into the shared image store under a title made from the current thread's
     * CPU time plus Title. It returns the URI string that insertImage gives back, parsed into a
     * Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, SystemClock.currentThreadTimeMillis() + "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the DATA column of the first row for the given URI. When the resolver or the cursor
     * is null it returns an empty string, and the camera branch then builds a File from that empty
     * path.
     */
    public String getRealPathFromURI(Uri uri) {
        if(getContentResolver() !=null){
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String picturePath = cursor.getString(idx);
                cursor.close();
                return picturePath;
            }
        }
        return "";
    }


    /**
     * Uploads a picked file as group chat content. On success, the server's echo of the message is
     * appended to the list once. Response parse errors are ignored and transport errors show a
     * toast.
     */
    void requestToServer( Map<String, Object> params) {
        // The map carries a File object together with the user id and extension strings. The
        // listener below handles the reply for all three upload branches.
        new OkHttpRequest(context).getResponse(params, "https://chat-backend.example/new/api/group_file_transfer", new ServerRespondingListener() {
            @Override
            public void onResponse(String response) {

                Log.e("LASTRESPONSEEE", ">>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);

                    // Only a true success flag leads on. The created_on, msg_type, message and id
                    // fields are then read from the userdata object.
                    if(jObj.getBoolean("success")){
                        JSONObject jsonObject= jObj.getJSONObject("userdata");

                        String CREATEDON= jsonObject.getString("created_on");
                        String EXTTYPE= jsonObject.getString("msg_type");

                        String LASTRESPONSETEXT= jsonObject.getString("message");

                        Log.e("EXTENTION", ">>" + EXTTYPE);

                        ChatMessage chatMessage = new ChatMessage();
                        {

                            chatMessage.setMessageStatus(Status.DELIVERED);
                            chatMessage.setMessageStatus(Status.SENT);
                            // Marked as SELF, with no user id or username set on this item, unlike
                            // the rows built from the history and the poll.
                            chatMessage.setUserType(UserType.SELF);
                            chatMessage.setMessageText(LASTRESPONSETEXT);
                            chatMessage.setMessageTime(CREATEDON);
                            chatMessage.setExttype(EXTTYPE);

                            // Compared by created_on, not by id. If a poll already appended this
                            // upload, it also set LASTINSERTEDTIME to the same created_on, so the
                            // echo is skipped. Otherwise the id is stored, and a later poll that
                            // returns this id at index 0 skips it too.
                            if (!CREATEDON.equals(LASTINSERTEDTIME)) {
                                LASTINSERTEDTIME = CREATEDON;
                                lastinsertedid = Integer.parseInt(jsonObject.getString("id"));

                                chatMessages.add(chatMessage);
                                listAdapter.notifyDataSetChanged();
                                scrollMyListViewToBottom();
                            }
                        }
                    }
                } catch (Exception ex){
                }
            }

            @Override
            public void onError(String error) {
                Log.e("LASTRESPONSEEE", ">>ERRORR " + error);
                Toast.makeText(CommonChatActivity.this, "Message not sent.", Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Posts one text message to the group. The reply preview is cleared at once, but the message
     * row is added only from the success reply.
     */
    void AddGroupChat(final String message){

        Log.e("DARAAAAAA", ">>" + message);
        // The preview is hidden and emptied, but typereply and msgreply keep their values.
        // getParams therefore still attaches the same original_message to later sends from this
        // screen.
        replymsg.setVisibility(View.GONE);
        replyname.setVisibility(View.GONE);
        replymsg.setText("");
        replyname.setText("");
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://chat-backend.example/new/api/addgroupchat",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEGROPPADD", ">>" + response);
                        try {
                            Gson gson=new GsonBuilder().create();
                            // Gson and the JSONObject on the next line parse the same body. A
                            // reply without userdata.id throws, and the catch leaves the list
                            // unchanged even when result is true.
                            addGroupChatModel=gson.fromJson(response, AddGroupChatModel.class);
                            // The model has no message id, so it is read from the reply itself.
                            int sentid = Integer.parseInt(new JSONObject(response).getJSONObject("userdata").getString("id"));

                            // Shown here unless a poll has already shown it
                            if (addGroupChatModel.isResult() && lastinsertedid != sentid) {
                                // Worked example: the history ends at id 41 and the send returns
                                // 42, which differs, so the message is appended and this becomes
                                // 42; the next poll then returns 42 and skips it. If the poll had
                                // seen 42 first, it would already have set 42, and this check
                                // would skip.
                                lastinsertedid = sentid;
                                LASTINSERTEDTIME=addGroupChatModel.getUserdata().getCreatedOn();

                                ChatMessage chatMessage = new ChatMessage();
                                {

                                    chatMessage.setMessageStatus(Status.DELIVERED);
                                    chatMessage.setMessageStatus(Status.SENT);
                                    chatMessage.setUserType(UserType.SELF);
                                    chatMessage.setMessageText(String.valueOf(addGroupChatModel.getUserdata().getMessage()));
                                    chatMessage.setMessageTime(String.valueOf(addGroupChatModel.getUserdata().getCreatedOn()));
                                    chatMessage.setUserid(addGroupChatModel.getUserdata().getUserId());
                                    chatMessage.setExttype(String.valueOf(addGroupChatModel.getUserdata().getMsgtype()));
                                    chatMessage.setOriginalmessage(addGroupChatModel.getUserdata().getOriginal_message());
                                }
                                chatMessages.add(chatMessage);
                                listAdapter.notifyDataSetChanged();
                                scrollMyListViewToBottom();
                            }
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CommonChatActivity.this, "Message not sent.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date date = new Date();
                String time=dateFormat.format(date);

                Map<String, String> params = new HashMap<String, String>();
                // String concatenation turns a missing stored user id into the text null rather
                // than failing.
                params.put("user_id", ""+sessionManager.getStoreString("user_id"));
                params.put("message", ""+message);
                try {
                    // A null typereply throws here, and the catch sends an empty original_message
                    // instead.
                    if (typereply.equals("COMMAN")) {
                        params.put("original_message", msgreply);

                    } else {
                        params.put("original_message", "");

                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    params.put("original_message", "");
                }
                Log.e("SENDVALUEADDGROUPCHAT", ">>" + params);
                return params;
            }
        };
        // Volley builds the body through getParams when it sends the request, so typereply and
        // msgreply are read at that moment.
        VolleySingleton.getInstance(this).addToRequestQueue(postRequest);

    }


    /**
     * Posts with an empty parameter map. Every entry of a successful reply is appended in the
     * order returned, and one refresh and scroll follow the loop.
     */
    void FetchGroupAll() {

        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://chat-backend.example/new/api/fetchgroupmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEEFETCH", ">>" + response);

                        Gson gson=new GsonBuilder().create();
                        try {
                            getAllGrpChatModel = gson.fromJson(response, GetAllGrpChatModel.class);
                            if (getAllGrpChatModel.isResult()) {

                                if (getAllGrpChatModel.getUserdata().size() > 0) {

                                    for (int i = 0; i < getAllGrpChatModel.getUserdata().size(); i++) {


                                        Log.e("USERNAME!", ">>>> FetchGroupAll " + getAllGrpChatModel.getUserdata().get(i).getUser().getUsername());




                                        ChatMessage chatMessage = new ChatMessage();
                                        {

                                            chatMessage.setMessageStatus(Status.DELIVERED);
                                            chatMessage.setMessageStatus(Status.SENT);
                                            // Set to OTHER first and then decided below, by
                                            // comparing the entry's user id with the stored
                                            // user_id.
                                            chatMessage.setUserType(UserType.OTHER);
                                            chatMessage.setMessageText(String.valueOf(getAllGrpChatModel.getUserdata().get(i).getMessage()));
                                            chatMessage.setUsername(String.valueOf(getAllGrpChatModel.getUserdata().get(i).getUser().getUsername()));
                                            chatMessage.setMessageTime(String.valueOf(getAllGrpChatModel.getUserdata().get(i).getCreatedOn()));
                                            chatMessage.setUserid(getAllGrpChatModel.getUserdata().get(i).getUser().getUserId());
                                            chatMessage.setExttype(getAllGrpChatModel.getUserdata().get(i).getMsgtype());
                                            chatMessage.setOriginalmessage(getAllGrpChatModel.getUserdata().get(i).getOriginal_message());

                                            // Overwritten on every pass, so after the loop the
                                            // stored value is the user id of the last entry.
                                            sessionManager.saveString("personalreceiverid",getAllGrpChatModel.getUserdata().get(i).getUserId());
                                            // After the loop this holds the last entry's id. For
                                            // entries 39, 40 and 41 it ends at 41, so a first poll
                                            // that returns 41 is skipped.
                                            lastinsertedid   = Integer.parseInt(getAllGrpChatModel.getUserdata().get(i).getId());

                                            if(getAllGrpChatModel.getUserdata().get(i).getUserId() .equals(sessionManager.getStoreString("user_id"))){
                                                chatMessage.setUserType(UserType.SELF);
                                                chatMessage.setUserid(getAllGrpChatModel.getUserdata().get(i).getUserId());
                                            }
                                            else{
                                                chatMessage.setUserType(UserType.OTHER);
                                                chatMessage.setUserid(getAllGrpChatModel.getUserdata().get(i).getUserId());
                                            }

                                            chatMessages.add(chatMessage);
                                            // Likewise ends as the last entry's created_on, the
                                            // value requestToServer compares an upload reply
                                            // against.
                                            LASTINSERTEDTIME=getAllGrpChatModel.getUserdata().get(i).getCreatedOn();


                                        }

                                    }
                                }
                                Log.e("CHATLISTSIZEE", ">> " + chatMessages.size());
                                // Runs even when the reply has no entries. In that case the scroll
                                // selects index -1 on the empty list.
                                listAdapter.notifyDataSetChanged();
                                scrollMyListViewToBottom();
                            }
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("SENDVALUGROPFETCH", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(postRequest);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * One poll step. It asks for the newest message and appends it unless its id equals
     * lastinsertedid. It sends the stored user id as sender_id and receiverid as reciever_id.
     */
    void getLastGroup() {
        Log.e("senderid2222", ">>datareceiver "+sessionManager.getStoreString("user_id"));
        Log.e("receiverid2222", ">>datareceiver "+receiverid);




        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://chat-backend.example/new/api/getlastgroupmsg",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEPERSONALLAST", ">>" + response);

                        Gson gson=new GsonBuilder().create();
                        try {
                            getAllGrpChatModel = gson.fromJson(response, GetAllGrpChatModel.class);
                            if (getAllGrpChatModel.isResult()) {

                                // Only the first element is read, so each poll appends at most one
                                // message.
                                if (getAllGrpChatModel.getUserdata().size() > 0)
                                {

                                            // Updated before the id check, so LASTINSERTEDTIME
                                            // follows the newest message even when that message is
                                            // skipped as already shown.
                                            LASTINSERTEDTIME=getAllGrpChatModel.getUserdata().get(0).getCreatedOn();


                                                ChatMessage chatMessage = new ChatMessage();
                                                {

                                                    chatMessage.setMessageStatus(Status.DELIVERED);
                                                    chatMessage.setMessageStatus(Status.SENT);
                                                    Log.e("personalChatAllModel",">>"+getAllGrpChatModel.getUserdata().get(0).getMessage());
                                                    chatMessage.setMessageText(String.valueOf(getAllGrpChatModel.getUserdata().get(0).getMessage()));
                                                    chatMessage.setMessageTime(getAllGrpChatModel.getUserdata().get(0).getCreatedOn());
                                                    chatMessage.setExttype(getAllGrpChatModel.getUserdata().get(0).getMsgtype());
                                                    chatMessage.setOriginalmessage(getAllGrpChatModel.getUserdata().get(0).getOriginal_message());

                                                    // SELF or OTHER is decided by comparing the entry's
                                                    // user id with the stored user_id. The user id and
                                                    // username are set the same way in both branches.
                                                    if(getAllGrpChatModel.getUserdata().get(0).getUserId() .equals(sessionManager.getStoreString("user_id"))){
                                                        chatMessage.setUserType(UserType.SELF);
                                                        chatMessage.setUserid(getAllGrpChatModel.getUserdata().get(0).getUserId());
                                                        chatMessage.setUsername(getAllGrpChatModel.getUserdata().get(0).getUser().getUsername());
                                                    }
                                                    else{
                                                        chatMessage.setUserType(UserType.OTHER);
                                                        chatMessage.setUserid(getAllGrpChatModel.getUserdata().get(0).getUserId());
                                                        chatMessage.setUsername(getAllGrpChatModel.getUserdata().get(0).getUser().getUsername());
                                                    }


                                        // Equal ids mean this message is already in the list, from
                                        // the history, an earlier poll or the send handler, so
                                        // nothing is appended.
                                        if (lastinsertedid ==  Integer.parseInt(getAllGrpChatModel.getUserdata().get(0).getId())) {
                                            Log.e("cllllif", "" + lastinsertedid);
                                            Log.e("cllllif", "dfdf" + getAllGrpChatModel.getUserdata().get(0).getId());
                                        }

                                        else {
                                            Log.e("else", "" + lastinsertedid);
                                            chatMessage.setMessageTime(getAllGrpChatModel.getUserdata().get(0).getCreatedOn());

                                      chatMessages.add(chatMessage);
                                            // Recording the id here makes the next poll skip this
                                            // message when it is still the newest. It also makes
                                            // AddGroupChat skip its own echo if the poll showed
                                            // that message first.
                                            lastinsertedid   = Integer.parseInt(getAllGrpChatModel.getUserdata().get(0).getId());
                                            listAdapter.notifyDataSetChanged();
                                            scrollMyListViewToBottom();
                                        }

                                    }

                                }
                            }
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sender_id", ""+sessionManager.getStoreString("user_id"));
                // When the receiverid extra was absent, the concatenation sends the text null.
                params.put("reciever_id", ""+receiverid);
                Log.e("SENDPERSNALLAST", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(postRequest);

    }

    void GetBlockUser() {

        StringRequest postRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://chat-backend.example/new/api/get_block_user",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSEEFETCHBLOK", ">>" + response);

                        Gson gson=new GsonBuilder().create();
                        blockModel = gson.fromJson(response, BlockModel.class);

                        try {
                            if (blockModel.getMessage().equals("success")) {

                                if (blockModel.getUserdata().size() > 0) {

                                    for (int i = 0; i < blockModel.getUserdata().size(); i++) {

                                        if (blockModel.getUserdata().get(i).getBlockedUser().equals(sessionManager.getStoreString("user_id"))) {
                                            Log.e("blockModel!", ">>>> FetchGroupAll " + blockModel.getUserdata().get(i).getBlockedUser()+">>"+sessionManager.getStoreString("user_id"));
                                        }
                                        chatListView.setVisibility(View.GONE);
                                        bottomlayout.setVisibility(View.GONE);
                                        tvblockuser.setVisibility(View.VISIBLE);

                                    }
                                }
                            }
                        }
                        catch (Exception ex){
                            ex.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("SENDVALUGROPFETCH", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(postRequest);

    }

    void DeleteGroupChat(){
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://chat-backend.example/new/api/delete_group_msg",
                new Response.Listener<String>() {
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
                Date date = new Date();
                String time=dateFormat.format(date);

                Map<String, String> params = new HashMap<String, String>();
                Log.e("SENDADDPERSONALDELETE", ">>" + params);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(postRequest);


    }

    private Activity getActivity() {

        return CommonChatActivity.this;
    }
}
