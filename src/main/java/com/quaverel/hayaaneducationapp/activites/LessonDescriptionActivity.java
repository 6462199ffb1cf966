/*
 * Shows one course's description screen, filled from Intent extras: the lesson and instructor
 * texts in English or Somali, a cover image, a curriculum list and a completion bar. onCreate
 * reads the extras, counts the lessons whose status is "1" to set the percentage, and picks
 * between the finish and retake buttons using the static flags and the "showretacgvutton"
 * preference. Tapping a lesson stores its ids in SessionManager, fetches a video OTP, posts a
 * recent-lesson record and opens LessonActivity. The finish path goes through a confirm dialog to
 * the quiz, and the retake and finish-course posts flip the shared preference that decides which
 * button appears next time.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quaverel.hayaaneducationapp.Myadapter.CiriculumAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.CourseDescripitionClass;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.CoursessUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.pojoclasses.GetFinishModel.com.quaverel.hayaaneducationapp.GetFinishModel;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.vdocipher.aegis.player.VdoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDescriptionActivity extends AppCompatActivity {


    /**
     * Log tag used by showCurriculum and videodata.
     */
    private static final String TAG = "MainActivity";
    TextView lessondetail, lessonname, name, sms;
    ImageView lessonimg;
    /**
     * Each text comes in an English and a Somali copy, both read from the launching Intent, and
     * onCreate shows one of each pair based on the saved language.
     */
    String LessonDetail, LessonDetailSomali, Imagee, LessonName, LessonNameSomali, InstructorName, InstructorNameSomali, Instructordescripition, InstructordescripitionSomali;
    List<Lesson> lessonList;
    /**
     * Player setup built in videodata from the OTP response and handed to LessonActivity by
     * loadPlayerActivity; it stays null until a lesson has been tapped and its OTP request
     * succeeded.
     */
    private VdoPlayer.VdoInitParams initParams;
    TextView tvlesson;
    /**
     * Static, so the values outlive this instance and can be read without a reference to it.
     * FLAGEVALE is true when every lesson is complete; FLAGEVALEFINISH is true only when, in
     * addition, the course was already marked finished.
     */
    public static boolean FLAGEVALE, FLAGEVALEFINISH;

    Toolbar toolbar;
    RecyclerView rvcirculum;
    LinearLayout llinstructor, lin_main;
    CardView circulum;
    TextView instructor;
    SessionManager sessionManager;
    CiriculumAdapter ciriculumAdapter;
    CoursessUserdatum courselistUser;
    List<CoursessUserdatum> courselistUserdata;
    CourseDescripitionClass courselist;

    /**
     * Statusmsg decides eligibility: "0" shows the content at once, and any other value hides it
     * behind showPopupcourse.
     */
    String Statusmsg, Progress;

    ProgressBar progressBar;
    /**
     * Whole-number percentage of completed lessons, 0 to 100, shown on the bar and as text.
     */
    int progressvalue;
    /**
     * Count of lessons whose status is exactly "1", filled by the loop in onCreate.
     */
    int completedLessons = 0;
    TextView tv_progress;
    int finalprogress;

    Button btnfinish, btnretake;

    /**
     * Parsed get_finished response; only its user data status is used.
     */
    GetFinishModel getFinishModel;

    /**
     * Status of the most recently tapped lesson, also saved in SessionManager under
     * "statuscomplete".
     */
    String completestatus;

    // The recent-lesson dialog; the screen finishes while it is up, so onDestroy dismisses it.
    ProgressDialog recentDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_description);
        sessionManager = new SessionManager(LessonDescriptionActivity.this);
        toolbar = findViewById(R.id.mToolbar);
        instructor = findViewById(R.id.instructor);
        rvcirculum = findViewById(R.id.rv_circulum);
        llinstructor = findViewById(R.id.llinstructor);
        lin_main = findViewById(R.id.lin_main);
        circulum = findViewById(R.id.circulum);
        name = findViewById(R.id.name);
        sms = findViewById(R.id.sms);
        lessondetail = findViewById(R.id.lessondetail);
        lessonname = findViewById(R.id.lessonname);
        lessonimg = findViewById(R.id.lessonimage);
        progressBar = findViewById(R.id.progressBar);
        tv_progress = findViewById(R.id.tv_progress);
        btnfinish = findViewById(R.id.btn_finish);
        btnretake = findViewById(R.id.btn_retake);


        // The curriculum tab is the one shown at start; the instructor panel stays hidden until
        // the instructor label is tapped.
        llinstructor.setVisibility(View.GONE);


        LessonDetail = getIntent().getStringExtra("lessondescripition");
        LessonDetailSomali = getIntent().getStringExtra("lessondescripitionsomali");
        Imagee = getIntent().getStringExtra("image");

        LessonName = getIntent().getStringExtra("lessonname");
        LessonNameSomali = getIntent().getStringExtra("lessonnamesomali");

        InstructorName = getIntent().getStringExtra("name");
        InstructorNameSomali = getIntent().getStringExtra("namesomali");


        Instructordescripition = getIntent().getStringExtra("descriptioninstruction");
        InstructordescripitionSomali = getIntent().getStringExtra("descriptioninstructionsomali");

        Progress = getIntent().getStringExtra("progress");
        Statusmsg = getIntent().getStringExtra("statusmsg");

        Log.e("statusmsg", "statusmsg >>" + Statusmsg);
        Log.e("InstructorName", "statusmsg >>" + InstructorName);

        try {

            // A missing "statusmsg" extra makes equals throw; the catch then leaves lin_main with
            // whatever visibility the layout gives it.
            if (Statusmsg.equals("0")) {
                lin_main.setVisibility(View.VISIBLE);
            } else {
                lin_main.setVisibility(View.GONE);
                // Content stays hidden until the dialog's skip button makes lin_main visible
                // again.
                showPopupcourse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact value "en" picks the English copy; any other saved language picks the
        // Somali one. The same check is repeated for each of the four text views.
        if (new SessionManager(LessonDescriptionActivity.this).getLanguage().equals("en")) {
            lessondetail.setText(LessonDetail);
        } else {
            lessondetail.setText(LessonDetailSomali);
        }


        if (new SessionManager(LessonDescriptionActivity.this).getLanguage().equals("en")) {
            lessonname.setText(LessonName);
        } else {
            lessonname.setText(LessonNameSomali);
        }

        if (new SessionManager(LessonDescriptionActivity.this).getLanguage().equals("en")) {
            name.setText(InstructorName);
        } else {
            name.setText(InstructorNameSomali);
        }

        if (new SessionManager(LessonDescriptionActivity.this).getLanguage().equals("en")) {
            sms.setText(Instructordescripition);
        } else {
            sms.setText(InstructordescripitionSomali);
        }

        // The "QuestionsExtra" list must be present, since its size is read on the next lines
        // outside any try block.
        lessonList = getIntent().getExtras().getParcelableArrayList("QuestionsExtra");

        progressBar.setMax(100);
        Log.e("LISTSIZE", ">>" + lessonList.size());

        //for in progressbar value

        try {
            for (int i = 0; i < lessonList.size(); i++) {

                String status = lessonList.get(i).getStatus();
                Log.e("finalprogress", ">>" + status);
                // Only the exact string "1" counts as complete. A null status throws, and the
                // catch below then hides both buttons.
                if (status.equals("1")) {
                    completedLessons++;

                } else {
                    // Any incomplete lesson clears the finished-course preference, so after new
                    // lessons appear the retake button cannot show until finish_course succeeds
                    // again. commit writes synchronously, once for each incomplete lesson.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putBoolean("showretacgvutton", false);
                    editor.commit();
                }
            }

            // An empty list also passes, since the loop never runs and both counts are zero.
            if (completedLessons == lessonList.size()) {

                FLAGEVALE = true;
                FLAGEVALEFINISH = true;

                // The preference is set true only by a successful FinshCourseApi call. For
                // example, with 5 of 5 complete and the preference true, retake shows and both
                // flags stay true; with it false, finish shows and FLAGEVALEFINISH drops back to
                // false.
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("showretacgvutton", false)) {
                    btnfinish.setVisibility(View.GONE);
                    btnretake.setVisibility(View.VISIBLE);
                } else {

                    FLAGEVALEFINISH = false;
                    btnfinish.setVisibility(View.VISIBLE);
                    btnretake.setVisibility(View.GONE);
                }

            } else {
                FLAGEVALE = false;
                FLAGEVALEFINISH = false;
                btnfinish.setVisibility(View.GONE);
                btnretake.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            btnfinish.setVisibility(View.GONE);
            btnretake.setVisibility(View.GONE);
        }


        try {
            // Integer math, multiplying before dividing so small ratios are not lost: 3 of 7 gives
            // 300 / 7 = 42. For an empty list the division by zero throws, and progressvalue keeps
            // its default of 0.
            progressvalue = 100 * completedLessons / lessonList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBar.setProgress(progressvalue);
        tv_progress.setText(progressvalue + "%");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This tints only the bar's indeterminate drawable; the determinate progress set above
            // is drawn with the progress drawable.
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreen), PorterDuff.Mode.SRC_IN);
        }


        // The placeholder image shows while the cover loads and whenever the load does not produce
        // an image.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.img_two);

        Log.v("TESTER", "image >>" + Imagee);

        // The image path from the "image" extra is appended to the site prefix before being passed
        // to VolleySingleton.serverUrl.
        Glide.with(lessonimg.getContext()).setDefaultRequestOptions(requestOptions)
                .load(VolleySingleton.serverUrl("https://academy.example/new/" + Imagee))
                .into(lessonimg);


        rvcirculum.setVisibility(View.VISIBLE);

        showCurriculum();


        // Toolbar back arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });

        // The instructor and curriculum labels act as two tabs, each showing its own panel and
        // hiding the other.
        instructor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llinstructor.setVisibility(View.VISIBLE);
                rvcirculum.setVisibility(View.GONE);
            }
        });

        circulum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvcirculum.setVisibility(View.VISIBLE);
                llinstructor.setVisibility(View.GONE);
            }
        });


        //for quiz

        btnfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation before leaving for the quiz; the button is visible only
                // when all lessons are complete and the course is not yet marked finished.
                showPopup();

            }
        });

        btnretake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is visible only when the course is complete and marked finished; a
                // successful call resets that mark and closes the screen.
                RetakeCourseApi();


            }
        });

    }

    @Override
    protected void onDestroy() {
        // The recent-lesson dialog can still be showing here because loadPlayerActivity finishes
        // the screen right after starting that request.
        if (recentDialog != null) {
            recentDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * The worker thread only posts a task back to the main thread, so all adapter and RecyclerView
     * work runs on the UI thread. Nothing is set on the list when lessonList is empty.
     */
    private void showCurriculum() {
        Log.i(TAG, "fetching params...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // runnable to be run on the UI (main) thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            if (lessonList.size() > 0) {
                                rvcirculum.setLayoutManager(new LinearLayoutManager(LessonDescriptionActivity.this));
                                ciriculumAdapter = new CiriculumAdapter(LessonDescriptionActivity.this, lessonList);

                                // This adapter, built with the click listener, is the one attached
                                // to the list and replaces the one made on the line above.
                                ciriculumAdapter = new CiriculumAdapter(getBaseContext(), lessonList, new RecycleItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, int rowPosition) {


                                        // The lesson's id, video id and status go into
                                        // SessionManager rather than being passed along, because
                                        // videodata and recentLessonApi read them back from there.
                                        String lessonId = lessonList.get(position).getLessonId();
                                        String videoId = lessonList.get(position).getVideoFile();

                                        completestatus = lessonList.get(position).getStatus();

                                        sessionManager.saveString("lessonid", lessonId);
                                        sessionManager.saveString("videoid", videoId);
                                        sessionManager.saveString("statuscomplete", completestatus);
                                        Log.e("Lattioniddd", ">>" + lessonId);
                                        Log.e("videoid", ">>" + videoId);
                                        videodata();


                                    }
                                }, getBaseContext());

                                rvcirculum.setAdapter(ciriculumAdapter);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }).start();
    }


    private void loadPlayerActivity() {

        // Clears any saved thread id so the lesson screen starts without one.
        new SessionManager(LessonDescriptionActivity.this).saveString("threadid", "");

        Intent intent = new Intent(LessonDescriptionActivity.this, LessonActivity.class);

        //call recentApi
        recentLessonApi();
        // lessonList came from getParcelableArrayList, so it is an ArrayList and the cast holds.
        intent.putParcelableArrayListExtra("QuestionsExtra", (ArrayList<? extends Parcelable>) lessonList);
        intent.putExtra("initParams", initParams);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches an OTP and playback info for the video id saved by the item click, then builds
     * initParams and opens the lesson screen. A body without the "otp" or "playbackInfo" key makes
     * getString throw, and the catch leaves the user on this screen with no message.
     */
    void videodata() {


        Log.e("DARAAAAAA", ">>" + sessionManager.getStoreString("videoid"));
        // The video id is read from SessionManager, so the id saved just before by the click
        // handler is the one requested.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://dev.vdocipher.com/api/videos/" + sessionManager.getStoreString("videoid") + "/otp", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("RESPONSEEEEGALVIDEO", ">>" + response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    Log.e("RESPONSEEEEGALVIDEOGGFF", ">>" + jsonObj.getString("playbackInfo"));

                    // Both values are stored in SessionManager and read back for the builder, so
                    // they stay available after this screen finishes.
                    sessionManager.saveString("otp", jsonObj.getString("otp"));
                    sessionManager.saveString("playbackinfo", jsonObj.getString("playbackInfo"));

                    // initialise builder with the otp and playbackInfo just obtained for the tapped lesson's video
                    initParams = new VdoPlayer.VdoInitParams.Builder()
                            .setOtp(sessionManager.getStoreString("otp"))
                            .setPlaybackInfo(sessionManager.getStoreString("playbackinfo"))
                            // optional parameters
                            .setPreferredCaptionsLanguage("en")
                            .build();

                    Log.i(TAG, "obtained new otp and playbackInfo");
                    loadPlayerActivity();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or HTTP errors only show a toast; the screen stays put and the lesson
                // can be tapped again.
                Toast.makeText(LessonDescriptionActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The header value is whatever is saved under "getfinish", the key that
                // GetFinsihApi writes from its response status.
                headers.put("Authorization", "Apisecret " + sessionManager.getStoreString("getfinish"));

                return headers;
            }
        };

        VolleySingleton.getInstance(this).

                addToRequestQueue(stringRequest);
    }

    /**
     * Posts the current user, course and lesson to the recent-lessons endpoint with a
     * non-cancelable dialog kept in recentDialog. Both callbacks dismiss it, and onDestroy
     * dismisses it too when this screen finishes first.
     */
    void recentLessonApi() {

        final ProgressDialog dialog = new ProgressDialog(this);
        recentDialog = dialog;
        dialog.setCancelable(false);
        dialog.setMessage("Loading ...");
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://academy.example/new/api/recent_lessons", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();

                Log.e("RESPONSERECENT", ">>" + response);

                // Any successful response shows the success toast; the body is only logged.
                Toast.makeText(LessonDescriptionActivity.this, getString(R.string.success), Toast.LENGTH_SHORT).show();


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The "" + prefix makes a missing stored value go out as the text "null" instead
                // of a null map value.
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                params.put("course_id", "" + sessionManager.getStoreString("courseid"));
                params.put("lesson_id", "" + sessionManager.getStoreString("lessonid"));

                Log.e("SENDVALUERECENT", ">>" + params);
                return params;
            }


        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Asks the server to reset the course for retaking. On success the finished-course preference
     * is cleared and the screen closes, so the finish button shows the next time all lessons are
     * complete.
     */
    private void RetakeCourseApi() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading ...");
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://academy.example/new/api/retake_cource", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e("responseratiRETAKE", ">>" + response);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LessonDescriptionActivity.this).edit();
                editor.putBoolean("showretacgvutton", false);
                editor.commit();

                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                Toast.makeText(LessonDescriptionActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Unlike recentLessonApi, these values are put in without the "" + prefix, so a
                // missing stored value goes in as null.
                params.put("user_id", sessionManager.getStoreString("user_id"));
                params.put("course_id", sessionManager.getStoreString("courseid"));


                Log.e("SENDRATTINGRETAKE", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Posts user and course ids to get_finished and stores the returned user status under
     * "getfinish", the key whose value videodata sends as its Authorization header.
     */
    private void GetFinsihApi() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading ...");
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://academy.example/new/api/get_finished", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e("RESPONSECOMPLETE", ">>" + response);

                try {

                    Gson gson = new GsonBuilder().create();
                    getFinishModel = gson.fromJson(response, GetFinishModel.class);
                    // A response without user data makes the chained getters throw; the inner
                    // catch keeps the earlier "getfinish" value in that case.
                    try {
                        sessionManager.saveString("getfinish", getFinishModel.getUserdata().getStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }

            }

        }

                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                Toast.makeText(LessonDescriptionActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sessionManager.getStoreString("user_id"));
                params.put("course_id", sessionManager.getStoreString("courseid"));


                Log.e("SENDCOMPLETE", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Static and takes the activity as a parameter, so it needs no instance of this class and uses
     * the given activity for the dialog, preferences, toast and request queue. On success it sets
     * the finished-course preference to true and finishes that activity; on error it only shows a
     * toast.
     */
    static void FinshCourseApi(final AppCompatActivity activity) {

        final SessionManager sessionManager = new SessionManager(activity);
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage("Loading ...");
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://academy.example/new/api/finish_course", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                dialog.dismiss();
                Log.e("responseratinFINSH", ">>" + response);


                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // Setting this to true is what makes onCreate show the retake button instead of
                // finish once all lessons are complete.
                editor.putBoolean("showretacgvutton", true);
                editor.commit();
                activity.finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dialog.dismiss();
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sessionManager.getStoreString("user_id"));
                params.put("course_id", sessionManager.getStoreString("courseid"));


                Log.e("SENDRATTINGFINSH", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(activity).addToRequestQueue(stringRequest);
    }

    /**
     * Shows a single confirm button that opens the quiz screen and closes this one; there is no
     * negative button, so leaving the dialog keeps the user here.
     */
    private void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.quizstartmsg)

                .setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(LessonDescriptionActivity.this, QuizActivtiy.class));
                        finish();
                    }
                });
        builder.create().show();
    }


    /**
     * Shown when the status message is not "0". Skip reveals the hidden content, and go back
     * closes the screen.
     */
    private void showPopupcourse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.not_eligible_course)


                .setPositiveButton(R.string.skip, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        lin_main.setVisibility(View.VISIBLE);

                    }


                }).setNegativeButton(R.string.goback, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();


            }
        });
        builder.create().show();
    }


}
