/*
 * Loads the quiz as soon as the screen opens and shows its questions. Each choice a row reports is
 * kept in answerList, keyed by quiz id. Submit serialises answerList into the "answers" field of a
 * second POST, and both requests go through the same post helper with the session user and course
 * ids. The submit reply's "message" is shown, and a true "passed" calls
 * LessonDescriptionActivity.FinshCourseApi. Submit works before the quiz has loaded, and then
 * sends an empty list.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaverel.hayaaneducationapp.Myadapter.QuizAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.pojoclasses.QuizModel.com.quaverel.alsaadhomeapp.QuizModel;
import com.quaverel.hayaaneducationapp.storage.QuizAnswerModel;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.quaverel.hayaaneducationapp.widgets.AdaptorCalBacknew;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The quiz of the course in session "courseid". One answer is kept per question (a new choice
 * replaces it); submitting shows the server's score, and a passed quiz finishes the course.
 */
public class QuizActivtiy extends AppCompatActivity {

    RecyclerView rvquiz;
    Button btnsubmit;
    SessionManager sessionManager;
    QuizAdapter quizAdapter;
    QuizModel quizModel;
    /**
     * The only record of the user's choices. It starts empty and lasts as long as the activity.
     */
    List<QuizAnswerModel> answerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        sessionManager = new SessionManager(QuizActivtiy.this);
        rvquiz = findViewById(R.id.rv_quiz);
        btnsubmit = findViewById(R.id.btn_submit);
        rvquiz.setLayoutManager(new LinearLayoutManager(QuizActivtiy.this));

        QuizApi();

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitQuizApi();
            }
        });
    }

    private void QuizApi() {

        // Passing null answers leaves the "answers" field out of this request.
        post("https://academy.example/new/api/quiz", null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("RESPONSEQUIZ", ">>" + response);

                Gson gson = new GsonBuilder().create();
                // Kept in a field so the choice callback can turn a row position into its quiz id.
                quizModel = gson.fromJson(response, QuizModel.class);

                quizAdapter = new QuizAdapter(QuizActivtiy.this, quizModel.getUserdata(), new AdaptorCalBacknew() {
                    @Override
                    public void OnItemClick(int position, String option) {

                        // The position indexes getUserdata(), the same list handed to the adapter.
                        String quizid = quizModel.getUserdata().get(position).getQuizId();
                        // Any earlier answer with this quiz id is removed before the new one is
                        // added. For example, choosing B and then C for one question leaves a
                        // single entry with C.
                        for (int i = 0; i < answerList.size(); i++) {
                            if (answerList.get(i).getQuizid().equals(quizid)) {
                                answerList.remove(i);
                            }
                        }
                        answerList.add(new QuizAnswerModel(quizid, option, 1));
                    }
                });
                rvquiz.setAdapter(quizAdapter);
            }
        });
    }

    private void SubmitQuizApi() {

        // Gson turns the list into a JSON array, which is "[]" when nothing has been chosen.
        post("https://academy.example/new/api/submit_quiz", new Gson().toJson(answerList), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("RESPONSESUBMITQUIZ", ">>" + response);

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // If "message" is missing, getString throws, so no toast is shown and "passed"
                    // is never checked.
                    Toast.makeText(QuizActivtiy.this, jsonObj.getString("message"), Toast.LENGTH_LONG).show();

                    // A missing or non-boolean "passed" also throws, and the course is then not
                    // finished.
                    if (jsonObj.getBoolean("passed")) {
                        LessonDescriptionActivity.FinshCourseApi(QuizActivtiy.this);
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, and the screen stays as it is.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the user and course ids to url, with the answers when they are given.
     */
    private void post(String url, final String answers, Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(QuizActivtiy.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body, so the session ids are read at
                // send time, not when post is called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sessionManager.getStoreString("user_id"));
                params.put("course_id", sessionManager.getStoreString("courseid"));
                // Only the submit request carries answers. The quiz load passes null.
                if (answers != null) {
                    params.put("answers", answers);
                }

                Log.e("SENDQUIZ", ">>" + params);
                return params;
            }
        };
        // Queued on the app-wide singleton queue, so the reply arrives on the main thread.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
