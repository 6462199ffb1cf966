package com.quaverel.hayaaneducationapp.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.quaverel.hayaaneducationapp.Myadapter.CourseAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.NewsAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.fragments.SupportChatFragment;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomecourseModel;
import com.quaverel.hayaaneducationapp.pojoclasses.LatestNews.com.quaverel.hayaaneducationapp.LatestNew;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen: a bottom bar of five items over a content area. Home and News show their lists
 * here, Chat and Account open their screens, Notifications shows the broadcast fragment. The item
 * selected at start comes from the int extra "notificationposition" (0 when absent).
 */
public class NavigationBottom extends AppCompatActivity {
    RecyclerView recyclerView;
    FrameLayout frameContainer;
    TextView[] items;
    SessionManager sessionManager;
    HomecourseModel homecourseModel;
    LatestNew latestNew;
    CourseAdapter courseAdapter;
    NewsAdapter newsAdapter;
    int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_bottom);
        sessionManager = new SessionManager(this);
        recyclerView = findViewById(R.id.recycler_view);
        frameContainer = findViewById(R.id.frame_container);
        items = new TextView[]{findViewById(R.id.nav_home), findViewById(R.id.nav_news), findViewById(R.id.nav_chat),
                findViewById(R.id.nav_account), findViewById(R.id.nav_notifications)};
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);
                }
            });
        }
        selectItem(getIntent().getIntExtra("notificationposition", 0));
    }

    /**
     * Back at the front with Home selected, the home list is loaded again: a retake on another
     * screen changes its lesson statuses.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (selected == 0) {
            CoursesApi();
        }
    }

    /**
     * Chat and Account open their own screens and leave the content area and the selection as they
     * were. The other items are marked selected and fill the content area.
     */
    void selectItem(int position) {
        if (position == 2) {
            startActivity(new Intent(NavigationBottom.this, CommonChatActivity.class));
            return;
        }
        if (position == 3) {
            startActivity(new Intent(NavigationBottom.this, AccountChangePassword.class));
            return;
        }
        selected = position;
        // Another item only hides the Notifications fragment, so the flag that mutes chat pushes
        // follows the selection.
        sessionManager.writeBooleanPrefs("chatscreenopenstatus", position == 4);
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorBlueDark : android.R.color.darker_gray));
            items[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        recyclerView.setVisibility(position == 4 ? View.GONE : View.VISIBLE);
        frameContainer.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            CoursesApi();
        } else if (position == 1) {
            LatestNewsApi();
        } else if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            // Added once and then only hidden with its container: the fragment's poll keeps
            // running for as long as the activity lives.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, new SupportChatFragment()).commit();
        }
    }

    void CoursesApi() {
        postUserId(URLs.BASE_COURSES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSECOURSES", ">>" + response);
                Gson gson = new GsonBuilder().create();
                homecourseModel = gson.fromJson(response, HomecourseModel.class);
                // An answer that comes after another item was selected is not shown.
                if (homecourseModel.isResult() && selected == 0) {
                    courseAdapter = new CourseAdapter(NavigationBottom.this, homecourseModel.getUserdata(), new RecycleItemClickListener() {
                        @Override
                        public void onItemClick(int position, int rowPosition) {
                        }
                    }, NavigationBottom.this);
                    recyclerView.setAdapter(courseAdapter);
                }
            }
        });
    }

    void LatestNewsApi() {
        postUserId(URLs.BASE_LATEST_NEWS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("RESPONSENEWS", ">>" + response);
                Gson gson = new GsonBuilder().create();
                latestNew = gson.fromJson(response, LatestNew.class);
                if (latestNew.isResult() && selected == 1) {
                    newsAdapter = new NewsAdapter(NavigationBottom.this, latestNew.getUserdata(), new RecycleItemClickListener() {
                        @Override
                        public void onItemClick(int position, int rowPosition) {
                            // CommentActivity posts its comment on the news id stored here.
                            sessionManager.saveString("newsid", latestNew.getUserdata().get(position).getId());
                            startActivity(new Intent(NavigationBottom.this, CommentActivity.class));
                        }
                    }, NavigationBottom.this);
                    recyclerView.setAdapter(newsAdapter);
                }
            }
        });
    }

    /**
     * Posts the signed-in user's id to url; errors leave the list as it is.
     */
    void postUserId(String url, Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", "" + sessionManager.getStoreString("user_id"));
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
