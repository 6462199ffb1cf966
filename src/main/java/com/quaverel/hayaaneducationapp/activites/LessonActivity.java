/*
 * Shows one lesson's text and starts its video. The lesson is chosen by comparing each lesson's id
 * in the "QuestionsExtra" list with the session string "lessonid". The English or Somali fields
 * are used depending on the session language. The list received is passed on unchanged when the
 * lecture list is opened.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.vdocipher.aegis.player.VdoPlayer;

import java.util.ArrayList;

/**
 * Plays the tapped lesson (session "lessonid" among the "QuestionsExtra" lessons) with the
 * "initParams" of its video, and opens the course's lecture list.
 */
public class LessonActivity extends AppCompatActivity {

    TextView lessontitle, lessondescription;
    VdoPlayer player;
    Button btnlecturelist;
    ArrayList<Lesson> lessonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        lessontitle = findViewById(R.id.lesson_title);
        lessondescription = findViewById(R.id.lesson_description);
        player = findViewById(R.id.vdo_player);
        btnlecturelist = findViewById(R.id.btn_lecture_list);

        SessionManager sessionManager = new SessionManager(LessonActivity.this);
        // The starting intent must carry extras holding this list, because getExtras() and the
        // loop below read from it directly.
        lessonList = getIntent().getExtras().getParcelableArrayList("QuestionsExtra");

        // Every lesson is checked with no break, so if ids repeat the last match wins. If nothing
        // matches, the title and description keep their layout text.
        for (int i = 0; i < lessonList.size(); i++) {
            if (lessonList.get(i).getLessonId().equals(sessionManager.getStoreString("lessonid"))) {
                // Only the exact value "en" selects the English title and description.
                if (sessionManager.getLanguage().equals("en")) {
                    lessontitle.setText(lessonList.get(i).getLessonTitle());
                    lessondescription.setText(lessonList.get(i).getLessonDesc());
                } else {
                    lessontitle.setText(lessonList.get(i).getLessonTitleSomali());
                    lessondescription.setText(lessonList.get(i).getLessonDescSomali());
                }
            }
        }

        // The player is set up only from the parameters the caller put under "initParams".
        VdoPlayer.VdoInitParams initParams = getIntent().getParcelableExtra("initParams");
        player.initialize(initParams);

        btnlecturelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LessonActivity.this, LectureListDialogue.class);
                // The full list is passed on under the same key it arrived with.
                intent.putParcelableArrayListExtra("QuestionsExtra", lessonList);
                startActivity(intent);
            }
        });
    }
}
