/*
 * Lets the user post a comment on a news item. onCreate binds the comment box and the button, and
 * the button runs validate. validate marks empty text with an error, or otherwise calls
 * addcommentApi. addcommentApi shows a dialog that cannot be cancelled, posts the user id, the
 * comment and the news id, and closes the screen once any response arrives.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quaverel.hayaaneducationapp.Myadapter.CommentAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp.CommentUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp.CommentnewModel;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends AppCompatActivity {
    Toolbar toolbar;
    String Name,Email,Comment;
  EditText etname,etemail,etmessege;
    ImageView viewcomment;
    List<CommentUserdatum> commentUserdatumList;
    CommentAdapter commentAdapter;
    CommentnewModel commentModel;
    SessionManager sessionManager;
    Button btncomment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        toolbar = findViewById(R.id.mToolbar);
        sessionManager = new SessionManager(this);
        commentUserdatumList=new ArrayList<>();
        etname=findViewById(R.id.et_name);
        etemail=findViewById(R.id.et_email);
        etmessege=findViewById(R.id.et_mssage);
        btncomment=findViewById(R.id.btn_post_comment);

        btncomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the activity's back handling, then calls finish.
                CommentActivity.this.onBackPressed();
                finish();
            }
        });

    }
    //********************Validate comment text ********************//
    private Boolean validate()
    {
        // The trimmed text is stored in the Comment field, which getParams reads when the request
        // is built.
        Comment=etmessege.getText().toString().trim();

        // Whitespace-only input trims to empty, so it is rejected like an empty box.
        if ( Comment.isEmpty()) {
            etmessege.setError(getString(R.string.enter_comment_please));
            etmessege.requestFocus();
        }
        else {
            addcommentApi();
        }

        // Returns true in both branches, and the click listener ignores the value.
        return true;
    }
    void  addcommentApi(){
        // Because the dialog cannot be cancelled, the user cannot tap post again while waiting.
        // Both the success and error listeners dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://edu-portal.example/new/api/addnews_comment", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.e("RESPONSEECOMMENT", ">>" + response);
                // Any successful response counts as posted. The body is only logged and not
                // parsed, so a result flag inside it is not checked.
                Toast.makeText(CommentActivity.this,"Post Comment Success",Toast.LENGTH_SHORT).show();
                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes and the user is told. The screen stays open with
                // the text, so the user can tap again.
                progressDialog.dismiss();
                Toast.makeText(CommentActivity.this,"Post Comment Failed",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Concatenating with "" turns a null pref into the text "null".
                params.put("userid", "" + sessionManager.getStoreString("user_id"));
                params.put("comment", "" + Comment);
                // The news id comes from the prefs key "newsid", not from the launching intent.
                params.put("newsid", "" + sessionManager.getStoreString("newsid"));

                Log.e("SENDVALUEACOMMENT", ">>" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

}
