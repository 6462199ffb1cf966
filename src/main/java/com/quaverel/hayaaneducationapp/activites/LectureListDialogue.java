/*
 * Shows the lesson list handed over in the launching Intent in a RecyclerView through
 * CiriculumAdapter. It also offers a helper that reads a list of strings stored as JSON in the
 * default shared preferences.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaverel.hayaaneducationapp.Myadapter.CiriculumAdapter;
import com.quaverel.hayaaneducationapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LectureListDialogue extends AppCompatActivity {
    RecyclerView rvcirculum;
    CiriculumAdapter ciriculumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_list);
        rvcirculum = findViewById(R.id.rv_circulum_list);
        // Requires the launching Intent to carry extras. The untyped list is passed to the adapter
        // unchanged.
        ArrayList lessons = getIntent().getExtras().getParcelableArrayList("QuestionsExtra");
        rvcirculum.setVisibility(View.VISIBLE);
        rvcirculum.setLayoutManager(new LinearLayoutManager(this));
        ciriculumAdapter = new CiriculumAdapter(getBaseContext(), lessons);
        rvcirculum.setAdapter(ciriculumAdapter);
    }

    /**
     * Returns the list saved under key. If nothing is stored, the JSON string is null and Gson
     * returns null instead of an empty list.
     */
    public ArrayList<String> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // The anonymous TypeToken subclass keeps the element type String, which erasure would
        // otherwise drop, so Gson builds ArrayList<String>.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
