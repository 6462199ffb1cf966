/*
 * Drives the main bottom-navigation screen under Robolectric and checks the home list, the
 * view-more list, the course page, the news tab and the broadcasts tab against the JSON held in
 * server.state. Most tests first call openHome, which builds a fresh main screen, keeps its
 * controller and instance in the fields and waits for the first course strip. Later clicks are
 * checked through the next intent the main screen started. Each such intent is sent through a
 * Parcel before another screen is built from it, so extras are read back as a receiving screen
 * would get them. Expected values are read from server.state while holding its lock.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaverel.hayaaneducationapp.Myadapter.NewsAdapter;
import com.quaverel.hayaaneducationapp.activites.CommentActivity;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.activites.NavigationBottom;
import com.quaverel.hayaaneducationapp.activites.ViewMoreActivity;
import com.quaverel.hayaaneducationapp.chatmodel.ChatMessage;
import com.quaverel.hayaaneducationapp.fragments.SupportChatFragment;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.Lesson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives every test a 720 by 1280 dp screen; the row lookups by position read whatever rows that
 * screen lays out.
 */
@Config(qualifiers = "w720dp-h1280dp")
public class MainScreenTest extends BackendTest {

    /**
     * Set by openHome. openFirstCourse and the retake test drive the main screen's lifecycle
     * through it, so they must run after openHome.
     */
    private ActivityController<NavigationBottom> controller;
    /**
     * The main screen whose started intents the tests read; set by openHome, or directly by
     * positionFourShowsTheBroadcasts.
     */
    private NavigationBottom main;

    @Test
    public void homeListsTheServersCategoriesWithAtMostThreeCards() {
        RecyclerView home = openHome();
        List<List<String>> categories = serverCategories();
        // One home row per server category, in the server's order.
        assertEquals(categories.size(), home.getAdapter().getItemCount());
        for (int i = 0; i < categories.size(); i++) {
            View row = home.getLayoutManager().findViewByPosition(i);
            // Drops the title at index 0 so only course names remain: a row [title, A, B, C, D]
            // gives [A, B, C, D].
            List<String> courses = categories.get(i).subList(1, categories.get(i).size());
            assertEquals(categories.get(i).get(0), text(row, R.id.course_name));
            // The strip shows the first min(3, n) courses: with four courses it must show A, B, C;
            // with two, both.
            assertEquals(courses.subList(0, Math.min(3, courses.size())), cardNames(row.findViewById(R.id.horizontal_course)));
        }
    }

    @Test
    public void viewMoreListsTheWholeCategory() {
        View row = openHome().getLayoutManager().findViewByPosition(0);
        // Robolectric only records the start, so the test builds ViewMoreActivity itself from the
        // parcelled intent.
        row.findViewById(R.id.view_more).performClick();
        ViewMoreActivity more = Robolectric.buildActivity(ViewMoreActivity.class, parcelled(shadowOf(main).getNextStartedActivity())).setup().get();
        List<String> category = serverCategories().get(0);
        assertEquals(category.get(0), ((TextView) more.findViewById(R.id.course_name)).getText().toString());
        // Unlike the home strip, the view-more list must hold every course of the category, not
        // just three.
        assertEquals(category.subList(1, category.size()), cardNames(more.findViewById(R.id.recycler_view)));
    }

    @Test
    public void aCourseTheUserMayNotTakeKeepsItsMarkThroughTheParcel() {
        // Row 1 is the second category; its first course is the one expected to carry the mark.
        View row = openHome().getLayoutManager().findViewByPosition(1);
        row.findViewById(R.id.view_more).performClick();
        ViewMoreActivity more = Robolectric.buildActivity(ViewMoreActivity.class, parcelled(shadowOf(main).getNextStartedActivity())).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        // The mark travels as the string "1" in the statusmsg extra of the intent that the course
        // tap starts.
        assertEquals("1", shadowOf(more).getNextStartedActivity().getStringExtra("statusmsg"));
    }

    @Test
    public void aCategoryCardOpensTheCoursePageWithItsLessons() {
        View row = openHome().getLayoutManager().findViewByPosition(0);
        // The card itself, unlike view more, goes straight to the course page.
        row.findViewById(R.id.cardview).performClick();
        Intent intent = parcelled(shadowOf(main).getNextStartedActivity());
        assertEquals(LessonDescriptionActivity.class.getName(), intent.getComponent().getClassName());
        // The tap stores the course id in the session, and the intent carries the course's lessons
        // as Lesson parcelables under QuestionsExtra.
        assertEquals("11", session.getStoreString("courseid"));
        List<String> lessonIds = new ArrayList<>();
        for (Object lesson : intent.getParcelableArrayListExtra("QuestionsExtra")) {
            lessonIds.add(((Lesson) lesson).getLessonId());
        }
        // Lesson ids must come back in the server's order after the trip through the Parcel.
        assertEquals(List.of("101", "102", "103"), lessonIds);

        // User 1 has done every lesson of course 11: the page shows progress and Finish.
        LessonDescriptionActivity page = Robolectric.buildActivity(LessonDescriptionActivity.class, intent).setup().get();
        // Any progress above zero passes; the exact amount is not checked.
        assertTrue(((ProgressBar) page.findViewById(R.id.progressBar)).getProgress() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_finish).getVisibility());
    }

    @Test
    public void aHomeCardsPictureComesFromTheServer() {
        RecyclerView cards = openHome().getLayoutManager().findViewByPosition(0).findViewById(R.id.horizontal_course);
        // The view starts on the placeholder resource, which is itself a bitmap, so the wait also
        // compares the resource the drawable came from.
        ImageView image = cards.getChildAt(0).findViewById(R.id.image);
        // Glide's placeholder until the server's picture replaces it.
        waitFor("the picture", () -> image.getDrawable() instanceof BitmapDrawable
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.img_two);
    }

    @Test
    public void backFromARetakeTheCoursePageShowsItReset() {
        // A passed quiz leaves the course page offering Retake.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showretacgvutton", true).commit();
        // The preference set above must be in place before the main screen and course page are
        // built.
        RecyclerView home = openHome();
        // openFirstCourse also pauses and stops the main screen, so the restart below follows a
        // stop as it does on a device.
        LessonDescriptionActivity page = openFirstCourse(home);
        page.findViewById(R.id.btn_retake).performClick();
        // The retake button is expected to finish the course page.
        waitFor("the retake", page::isFinishing);
        // Kept so the wait below can tell when the home list has been given a new adapter.
        RecyclerView.Adapter<?> before = home.getAdapter();
        // Restart, start and resume mirror coming back to the main screen from the course page,
        // and the home list is expected to load again.
        controller.restart().start().resume();
        waitFor("the home list again", () -> home.getAdapter() != before && home.findViewById(R.id.horizontal_course) != null);
        // Opening the same course again must show zero progress.
        assertEquals(0, ((ProgressBar) openFirstCourse(home).findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void aNewsTapOpensTheCommentScreenWithThatItemsId() {
        RecyclerView news = openHome();
        // The news tab reuses the same RecyclerView, now with a NewsAdapter.
        main.findViewById(R.id.nav_news).performClick();
        // Two children are expected, one per news item on the server.
        waitFor("the news list", () -> news.getAdapter() instanceof NewsAdapter && news.getChildCount() == 2);
        View row = news.getLayoutManager().findViewByPosition(1);
        row.findViewById(R.id.lin_news).performClick();

        assertEquals(CommentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap stores the item's id under newsid; the loop finds that id among the server's
        // news and checks that the tapped row showed that item's title.
        String id = session.getStoreString("newsid");
        synchronized (server.state) {
            for (JsonElement item : server.state.getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    assertEquals(item.getAsJsonObject().get("title").getAsString(), text(row, R.id.tv_title_second));
                    return;
                }
            }
        }
        // Reached only when no server news item has the stored id.
        throw new AssertionError("stored newsid " + id + " is no news item");
    }

    @Test
    public void positionFourShowsTheBroadcasts() {
        // A notificationposition extra of 4 makes the main screen open on the broadcasts fragment
        // instead of home.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("notificationposition", 4);
        main = Robolectric.buildActivity(NavigationBottom.class, intent).setup().get();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(fragment instanceof SupportChatFragment);
        ListView chat = fragment.getView().findViewById(R.id.chat_list_view);
        // The adapter count reaches 2 once the broadcasts have loaded.
        waitFor("the broadcasts", () -> chat.getAdapter().getCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            shown.add(((ChatMessage) chat.getAdapter().getItem(i)).getMessageText());
        }
        assertEquals(List.of("Welcome to the school app!", "Amina, your maths course is complete."), shown);
        // The home list is hidden while this tab shows.
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view).getVisibility());
    }

    /**
     * Builds a fresh main screen through create, start and resume, then waits until its list has
     * children and a course strip is inflated.
     */
    private RecyclerView openHome() {
        controller = Robolectric.buildActivity(NavigationBottom.class).setup();
        main = controller.get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        waitFor("the home list", () -> home.getChildCount() > 0 && home.findViewById(R.id.horizontal_course) != null);
        return home;
    }

    /** Taps the first home card, leaving the main screen for the course page as Android does. */
    private LessonDescriptionActivity openFirstCourse(RecyclerView home) {
        home.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardview).performClick();
        // Leaves the main screen stopped, so the controller's later restart is a legal lifecycle
        // step.
        controller.pause().stop();
        return Robolectric.buildActivity(LessonDescriptionActivity.class, parcelled(shadowOf(main).getNextStartedActivity())).setup().get();
    }

    /** The started intent as Android delivers it: through a Parcel. */
    private static Intent parcelled(Intent started) {
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound for createFromParcel to read
        // from the start.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool once the copy has been read out.
        parcel.recycle();
        // Custom Parcelable extras such as Lesson need a class loader that knows their classes
        // when they are read back from the copy.
        copy.setExtrasClassLoader(MainScreenTest.class.getClassLoader());
        return copy;
    }

    /** Each category of the server: its title, then its course names. */
    private List<List<String>> serverCategories() {
        List<List<String>> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonElement category : server.state.getAsJsonArray("categories")) {
                List<String> row = new ArrayList<>(List.of(category.getAsJsonObject().get("title").getAsString()));
                for (JsonElement course : server.state.getAsJsonArray("courses")) {
                    // Compares category_id JSON elements, so a number and a string with the same
                    // digits do not match.
                    if (course.getAsJsonObject().get("category_id").equals(category.getAsJsonObject().get("category_id"))) {
                        row.add(course.getAsJsonObject().get("cource_name").getAsString());
                    }
                }
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Reads the tv1 text of each attached child, so it sees only laid-out cards, not every adapter
     * item.
     */
    private static List<String> cardNames(RecyclerView cards) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(text(cards.getChildAt(i), R.id.tv1));
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
