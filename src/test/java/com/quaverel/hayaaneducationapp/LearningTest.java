/*
 * Drives the course page, lesson player, lecture list and quiz screens against the backend
 * replacement, checking both what they show and what they leave in the server's state. Each course
 * page is opened from the intent a home-list card tap would build, using course data fetched
 * synchronously from the same server. Each test then runs the main looper until the server's
 * answers arrive before asserting. Server state is read only through copies taken under its lock,
 * because the server's threads change it while the app runs.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaverel.hayaaneducationapp.Myadapter.subcourseAdapter;
import com.quaverel.hayaaneducationapp.activites.LectureListDialogue;
import com.quaverel.hayaaneducationapp.activites.LessonActivity;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.activites.QuizActivtiy;
import com.quaverel.hayaaneducationapp.activites.URLs;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.Cource;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomeUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomecourseModel;
import com.vdocipher.aegis.player.VdoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * As the assertions show, for user 1 course 11 has every lesson done, 12 has the first of three
 * done, 13 has none, and 21 gets the not-eligible popup.
 */
public class LearningTest extends BackendTest {

    @Test
    public void notEligiblePopupFollowsStatusmsg() {
        LessonDescriptionActivity eligible = open(coursePage("11"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, eligible.findViewById(R.id.lin_main).getVisibility());

        // On course 21 the page's main layout stays hidden until the popup is accepted, and
        // declining finishes the page.
        LessonDescriptionActivity skipped = open(coursePage("21"));
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(skipped.getString(R.string.not_eligible_course), shadowOf(popup).getMessage().toString());
        assertEquals(View.GONE, skipped.findViewById(R.id.lin_main).getVisibility());
        press(popup, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, skipped.findViewById(R.id.lin_main).getVisibility());
        assertFalse(skipped.isFinishing());

        LessonDescriptionActivity left = open(coursePage("21"));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(left.isFinishing());
    }

    @Test
    public void progressAndFinishFollowTheDoneLessons() {
        LessonDescriptionActivity none = open(coursePage("13"));
        assertEquals("0%", text(none, R.id.tv_progress));

        LessonDescriptionActivity some = open(coursePage("12"));
        // 33 is one done lesson of three as a whole percent: 100 / 3 rounded down.
        assertEquals("33%", text(some, R.id.tv_progress));
        assertEquals(33, ((ProgressBar) some.findViewById(R.id.progressBar)).getProgress());
        // Finish stays hidden at 33% and shows at 100%, where retake stays hidden until the quiz
        // has been passed.
        assertEquals(View.GONE, some.findViewById(R.id.btn_finish).getVisibility());
        List<View> rows = rows(some.findViewById(R.id.rv_circulum));
        assertEquals(3, rows.size());
        assertEquals("Lecture 1", text(rows.get(0), R.id.tv_lesson));
        assertEquals("The alphabet", text(rows.get(0), R.id.lecture_name));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.complete_status).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.complete_status).getVisibility());

        LessonDescriptionActivity all = open(coursePage("11"));
        assertEquals("100%", text(all, R.id.tv_progress));
        assertEquals(100, ((ProgressBar) all.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.VISIBLE, all.findViewById(R.id.btn_finish).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.btn_retake).getVisibility());
    }

    @Test
    public void lessonTapRecordsRecentAndOpensPlayerWithItsOtpThenLectureList() {
        session.saveString("videoid", "vdo104"); // left by an earlier tap
        LessonDescriptionActivity page = open(coursePage("12"));
        // Tapping the second row picks lesson 105. The stale videoid saved above checks that the
        // OTP is requested for the tapped lesson's video and not for a stored one.
        rows(page.findViewById(R.id.rv_circulum)).get(1).findViewById(R.id.lesson_list).performClick();
        // The player starts only after a server round trip, so the looper is run until a start is
        // recorded.
        waitFor("the player", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent playerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), playerIntent.getComponent().getClassName());
        opened.pause().stop().destroy(); // the page finishes at once: its dialog goes with it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The recent-lesson record reaches the server on its own request, so it is waited for
        // separately.
        waitFor("the recent lesson", () -> state("recent").size() == 1);
        JsonObject recent = state("recent").get(0).getAsJsonObject();
        assertEquals("1/12/105", recent.get("user_id").getAsString() + "/" + recent.get("course_id").getAsString()
                + "/" + recent.get("lesson_id").getAsString());
        String otp;
        // Exactly one OTP was issued, and it is keyed by the tapped lesson's video id.
        synchronized (server.state) {
            JsonObject otps = server.state.getAsJsonObject("otps");
            assertEquals(1, otps.size());
            otp = otps.get("vdo105").getAsString();
        }
        VdoPlayer.VdoInitParams params = playerIntent.getParcelableExtra("initParams");
        assertEquals(otp, params.getOtp());
        // The playback info is Base64 of a small JSON object that carries the same video id.
        assertEquals("{\"videoId\":\"vdo105\"}", new String(Base64.getDecoder().decode(params.getPlaybackInfo())));

        // The language is set to Somali before the player is built, so its title and the lecture
        // list show Somali text.
        session.saveString("language", "so");
        LessonActivity player = Robolectric.buildActivity(LessonActivity.class, playerIntent).setup().get();
        assertEquals("Salaanta", text(player, R.id.lesson_title));
        // The player view's text includes the OTP, which ties the screen back to the server-issued
        // value.
        assertTrue(text(player, R.id.vdo_player).contains(otp));

        player.findViewById(R.id.btn_lecture_list).performClick();
        Intent listIntent = shadowOf(player).getNextStartedActivity();
        assertEquals(LectureListDialogue.class.getName(), listIntent.getComponent().getClassName());
        LectureListDialogue list = Robolectric.buildActivity(LectureListDialogue.class, listIntent).setup().get();
        List<View> rows = rows(list.findViewById(R.id.rv_circulum_list));
        assertEquals(3, rows.size());
        assertEquals("Lecture 3", text(rows.get(2), R.id.tv_lesson));
        assertEquals("Jumlado gaagaaban", text(rows.get(2), R.id.lecture_name));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.complete_status).getVisibility());
        rows.get(0).findViewById(R.id.lesson_list).performClick(); // no listener here: nothing opens
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void passedQuizFinishesCourseThenRetakeResetsIt() {
        LessonDescriptionActivity page = open(coursePage("11"));
        // Finish asks for confirmation first, and only the positive button starts the quiz.
        page.findViewById(R.id.btn_finish).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent quizIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(QuizActivtiy.class.getName(), quizIntent.getComponent().getClassName());
        QuizActivtiy quiz = Robolectric.buildActivity(QuizActivtiy.class, quizIntent).setup().get();
        List<View> questions = quizRows(quiz);
        assertEquals(3, questions.size());
        questions.get(0).findViewById(R.id.option_first).performClick();
        questions.get(1).findViewById(R.id.option_second).performClick(); // wrong, then changed
        questions.get(1).findViewById(R.id.option_third).performClick();
        // The answers are the first, third and fourth options. The second question's earlier wrong
        // pick is replaced, so the full score shows that only the last choice per question counts.
        questions.get(2).findViewById(R.id.option_fourth).performClick();
        quiz.findViewById(R.id.btn_submit).performClick();
        // On a full score the quiz screen finishes and course 11 is added to user 1's finished
        // list on the server.
        waitFor("the quiz screen to close", quiz::isFinishing);
        assertEquals("You scored 3 of 3", ShadowToast.getTextOfLatestToast());
        assertTrue(state("finished", "1").contains(new JsonPrimitive("11")));

        LessonDescriptionActivity again = open(coursePage("11"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_retake).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_finish).getVisibility());
        again.findViewById(R.id.btn_retake).performClick();
        // Retake finishes the page once the server has reset the course. User 1's finished list
        // empties, and completed keeps only lesson 104.
        waitFor("the retake", again::isFinishing);
        assertEquals(0, state("finished", "1").size());
        assertEquals("[\"104\"]", state("completed", "1").toString());
    }

    @Test
    public void failedQuizLeavesCourseOpen() {
        // Built with no intent, the quiz takes its course only from the session's courseid.
        session.saveString("courseid", "11");
        QuizActivtiy quiz = Robolectric.buildActivity(QuizActivtiy.class).setup().get();
        quizRows(quiz).get(0).findViewById(R.id.option_first).performClick();
        // One correct answer of three is a fail: the toast shows the score, the screen stays open,
        // nothing is added to the finished list and the retake flag stays false.
        quiz.findViewById(R.id.btn_submit).performClick();
        waitFor("the score", () -> "You scored 1 of 3".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(quiz.isFinishing());
        assertEquals(0, state("finished", "1").size());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(quiz).getBoolean("showretacgvutton", false));
    }

    /** The course page's intent, as a tap on the course's card in the home list builds it. */
    private Intent coursePage(String courseId) {
        HomecourseModel home;
        try {
            // The URL the app itself builds is queried directly and synchronously, so the home
            // data is available without running the home screen. setDoOutput makes this a POST
            // carrying the form body.
            HttpURLConnection c = (HttpURLConnection) new URL(VolleySingleton.serverUrl(URLs.BASE_COURSES)).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("user_id=1".getBytes(StandardCharsets.UTF_8));
            home = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), HomecourseModel.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // A bare activity hosts the card so that the intent it starts can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (HomeUserdatum category : home.getUserdata()) {
            List<Cource> courses = category.getCources();
            for (int i = 0; i < courses.size(); i++) {
                if (courses.get(i).getCourceId().equals(courseId)) {
                    // The adapter gets the category's whole course list and the card is bound at
                    // the course's own index, as the home list binds it. The listener does
                    // nothing, so only the card's own intent building runs.
                    subcourseAdapter cards = new subcourseAdapter(host, courses.size(), courses, (position, id) -> { });
                    subcourseAdapter.MyViewHolder card = cards.createViewHolder(new FrameLayout(host), 0);
                    cards.bindViewHolder(card, i);
                    card.itemView.performClick();
                    return shadowOf(host).getNextStartedActivity();
                }
            }
        }
        // An unknown id, like an IO failure above, fails the test as an AssertionError.
        throw new AssertionError("no course " + courseId);
    }

    /**
     * Holds the controller of the page opened last, so a test can drive that page's lifecycle
     * afterwards.
     */
    private ActivityController<LessonDescriptionActivity> opened;

    private LessonDescriptionActivity open(Intent intent) {
        opened = Robolectric.buildActivity(LessonDescriptionActivity.class, intent).setup();
        LessonDescriptionActivity page = opened.get();
        RecyclerView curriculum = page.findViewById(R.id.rv_circulum);
        // The curriculum comes from the server, so the adapter is waited for before any rows are
        // read.
        waitFor("the curriculum", () -> curriculum.getAdapter() != null);
        return page;
    }

    /** A dialog button's listener runs from the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> quizRows(QuizActivtiy quiz) {
        RecyclerView rv = quiz.findViewById(R.id.rv_quiz);
        // Quiz questions also come from the server, so the adapter is waited for before rows are
        // taken.
        waitFor("the quiz", () -> rv.getAdapter() != null);
        return rows(rv);
    }

    /** Lays the list out and returns its rows. */
    private static List<View> rows(RecyclerView rv) {
        // A detached RecyclerView has no children until it is measured and laid out. The fixed
        // 1080 by 4000 pixel size fits every row these tests expect, and rows past that height
        // would not be created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static String text(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A copy of state[key] (or state[key][sub]), read under the server's lock. */
    private JsonArray state(String key, String... sub) {
        synchronized (server.state) {
            JsonObject s = server.state;
            if (sub.length == 0) {
                // deepCopy lets assertions run after the lock is released while the server keeps
                // changing the original.
                return s.getAsJsonArray(key).deepCopy();
            }
            JsonArray a = s.getAsJsonObject(key).getAsJsonArray(sub[0]);
            // A user with no entry yet under the key reads as an empty array, as finished for user
            // 1 does before any pass.
            return a == null ? new JsonArray() : a.deepCopy();
        }
    }
}
