/*
 * Checks each list adapter on its own, without the server. Rows are parsed from inline JSON
 * fixtures into the app's model classes, bound in a laid-out RecyclerView on a bare activity, and
 * read back by position. Tests switch the session language to Somali and rebind to check the
 * Somali fields. They record the positions passed to the shared click listener to see which views
 * report taps. Two tests bind one view holder to different positions to check that a reused row
 * drops the previous item's state.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaverel.hayaaneducationapp.Myadapter.CourseAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.IdeaAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.LessonCategoryTabAdaptor;
import com.quaverel.hayaaneducationapp.Myadapter.LessonsAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.NewsAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.QuizAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.RececntAdapter;
import com.quaverel.hayaaneducationapp.Myadapter.ReplyAdapter;
import com.quaverel.hayaaneducationapp.activites.LessonDescriptionActivity;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.Categorypojo.CategoryUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp.Reply;
import com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo.CoursessUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomeUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.IdeaModel.com.quaverel.hayaaneducationapp.IdeaUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.LatestNews.com.quaverel.hayaaneducationapp.LatestNewsUserdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.QuizModel.com.quaverel.alsaadhomeapp.Userdatum;
import com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp.RecentUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and tap list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> taps = new ArrayList<>();
    /**
     * Records only the position each tap reports, in tap order.
     */
    private final RecycleItemClickListener listener = (position, id) -> taps.add(position);

    /**
     * Gson's default reading accepts the unquoted names and single-quoted strings used in these
     * fixtures. The parameterized TypeToken keeps the element type, so each entry becomes a model
     * object.
     */
    private static <T> List<T> rows(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Without an item animator, a rebind shows its new content at the next layout with no
        // animation pending.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return relayout(list);
    }

    private RecyclerView relayout(RecyclerView list) {
        // Every row must be laid out for findViewHolderForAdapterPosition to find it, and 1080 by
        // 4000 pixels holds all fixture rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private RecyclerView language(String language, RecyclerView list) {
        // The adapters read the language from the session when they bind, so the change shows only
        // after the rebind and layout below.
        new SessionManager(activity).saveString("language", language);
        list.getAdapter().notifyDataSetChanged();
        return relayout(list);
    }

    private static View row(RecyclerView list, int position) {
        // The row must already be laid out at that position; otherwise the holder lookup gives
        // null and this call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void ideasShowALargeFirstRowAndCompactOthers() {
        // The first idea uses the large card layout and the others use the compact second layout,
        // each with its own text views.
        RecyclerView list = host(new IdeaAdapter(activity, rows("[{id:'1',title:'Plan',titlesomali:'Qorshe',"
                + "description:'<b>Read</b> daily',descriptionsomali:'<b>Akhri</b> maalin',image:'a.jpg',created_on:'2024-03-05'},"
                + "{id:'2',title:'Notes',titlesomali:'Qoraal',description:'Write',descriptionsomali:'Qor',image:'b.jpg',created_on:'2024-03-04'}]",
                IdeaUserdatum.class), listener, activity));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cardview).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lin_second).getVisibility());
        assertEquals("Plan", text(list, 0, R.id.tv1));
        assertEquals("2024-03-05", text(list, 0, R.id.tv2));
        // The description is HTML and is shown as plain text, so '<b>Read</b> daily' becomes 'Read
        // daily'.
        assertEquals("Read daily", text(list, 0, R.id.description));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.cardview).getVisibility());
        assertEquals("Notes", text(list, 1, R.id.tv_title_second));
        // A tap on the compact row's layout and a tap on the large row's card both report their
        // position, here 1 then 0.
        row(list, 1).findViewById(R.id.lin_second).performClick();
        row(list, 0).findViewById(R.id.cardview).performClick();
        assertEquals(List.of(1, 0), taps);

        language("so", list);
        assertEquals("Qorshe", text(list, 0, R.id.tv1));
        assertEquals("Akhri maalin", text(list, 0, R.id.description));
        assertEquals("Qoraal", text(list, 1, R.id.tv_title_second));
        assertEquals("Qor", text(list, 1, R.id.tv_description_second));
    }

    @Test
    public void recentLecturesAreNumberedAndMarkedWhenComplete() {
        RecyclerView list = host(new RececntAdapter(activity, rows("[{id:'1',course_id:'12',lesson_id:'104',"
                + "lessondata:{lesson_id:'104',lesson_title:'Letters',status:'1'}},"
                + "{id:'2',course_id:'12',lesson_id:'105',lessondata:{lesson_id:'105',lesson_title:'Words',status:'0'}}]",
                RecentUserdatum.class), listener, activity));
        // Lectures are numbered by position plus one, not by lesson id.
        assertEquals("Lecture 1", text(list, 0, R.id.tv_lesson));
        assertEquals("Lecture 2", text(list, 1, R.id.tv_lesson));
        assertEquals("Words", text(list, 1, R.id.lecture_name));
        // The complete mark follows lessondata status: '1' shows it and '0' hides it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.complete_status).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.complete_status).getVisibility());
        row(list, 1).findViewById(R.id.lesson_list).performClick();
        assertEquals(List.of(1), taps);
    }

    @Test
    public void tappedCourseOpensWithItsIdStored() {
        String instructor = "instructor:{instructor_id:'5',title:'Ali',title_somali:'Cali',description:'d',description_somali:'ds'}";
        RecyclerView list = host(new LessonsAdapter(activity, rows("[{cource_id:'11',cource_name:'Reading',"
                + "cource_name_somali:'Akhris',cource_description:'Basics',cource_description_somali:'Aasaas',"
                + "cource_image:'r.jpg',progress_status:'40',statusmsg:'0',lessons:[{lesson_id:'101',status:'1'}]," + instructor + "},"
                + "{cource_id:'12',cource_name:'Writing',cource_name_somali:'Qoris',cource_description:'Pen',"
                + "cource_description_somali:'Qalin',cource_image:'w.jpg',progress_status:'0',statusmsg:'0',lessons:[]," + instructor + "}]",
                CoursessUserdatum.class), listener, activity));
        assertEquals("Writing", text(list, 1, R.id.coursename));
        assertEquals("Basics", text(list, 0, R.id.coursedata));
        // The progress bar takes progress_status, here 40.
        assertEquals(40, ((ProgressBar) row(list, 0).findViewById(R.id.progressBar)).getProgress());
        language("so", list);
        assertEquals("Akhris", text(list, 0, R.id.coursename));
        assertEquals("Qalin", text(list, 1, R.id.coursedata));

        // A card tap both reports its position and starts the course page itself. The intent
        // carries the name and the lessons as QuestionsExtra, and the course and instructor ids
        // are saved in the session.
        row(list, 0).findViewById(R.id.cardview).performClick();
        assertEquals(List.of(0), taps);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonDescriptionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Reading", opened.getStringExtra("lessonname"));
        assertEquals(1, opened.getParcelableArrayListExtra("QuestionsExtra").size());
        assertEquals("11", new SessionManager(activity).getStoreString("courseid"));
        assertEquals("5", new SessionManager(activity).getStoreString("instructorid"));
    }

    @Test
    public void aCategoryCardWithoutLessonsOrCoursesOpensSafelyAndARecycledRowDropsOldCards() {
        // Category 0 holds one course with an empty lesson list, and category 1 holds no courses
        // at all.
        CourseAdapter adapter = new CourseAdapter(activity, rows("[{title:'Basic',cources:[{cource_id:'11',cource_name:'Reading',"
                + "lessons:[],instructor:{instructor_id:'5',title:'Ali'}}]},{title:'Empty',cources:[]}]", HomeUserdatum.class), listener, activity);
        CourseAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        // Binding the holder directly, without a RecyclerView, lets the same holder be rebound to
        // another category as a recycled row would be.
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.cardview).performClick();
        assertEquals("Reading", shadowOf(activity).getNextStartedActivity().getStringExtra("lessonname"));

        adapter.bindViewHolder(holder, 1);
        // Rebinding to the empty category clears the inner card list's adapter, so the old cards
        // are gone, and a tap then starts nothing.
        assertNull(((RecyclerView) holder.itemView.findViewById(R.id.horizontal_course)).getAdapter());
        holder.itemView.findViewById(R.id.cardview).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRecycledQuizRowShowsOnlyItsOwnQuestionsChoice() {
        QuizAdapter adapter = new QuizAdapter(activity, rows("[{quiz_id:'1',quiztype:'twooption',question:'Q1'},"
                + "{quiz_id:'2',quiztype:'twooption',question:'Q2'}]", Userdatum.class), (position, option) -> { });
        QuizAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        RadioGroup options = holder.itemView.findViewById(R.id.rdgrp);
        adapter.bindViewHolder(holder, 0);
        // Pick the second option for question 1, then rebind the same holder to question 2, whose
        // radio group must come up cleared. Rebinding to question 1 restores the pick, so choices
        // are kept per question rather than per view.
        holder.itemView.findViewById(R.id.option_second).performClick();
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.NO_ID, options.getCheckedRadioButtonId());
        adapter.bindViewHolder(holder, 0);
        assertEquals(R.id.option_second, options.getCheckedRadioButtonId());
    }

    @Test
    public void newsWithoutASentenceShowsNoDescription() {
        // Descriptions of '' and '..' both show as empty text, in the first-row and second-row
        // views respectively.
        RecyclerView list = host(new NewsAdapter(activity, rows("[{id:'1',title:'A',description:'',image:'a.png'},"
                + "{id:'2',title:'B',description:'..',image:'b.png'}]", LatestNewsUserdatum.class), listener, activity));
        assertEquals("", text(list, 0, R.id.tv_description));
        assertEquals("", text(list, 1, R.id.tv_description_second));
    }

    @Test
    public void selectedCategoryTabIsGolden() {
        RecyclerView list = host(new LessonCategoryTabAdaptor(activity, rows("[{categorytype_id:'1',title:'Basic Studies',"
                + "title_somali:'Casharada Aasaasiga'},{categorytype_id:'2',title:'Advanced Studies',title_somali:'Casharada Sare'}]",
                CategoryUserdatum.class), listener));
        // Both expected colours are resource colour ints, compared with the card's default
        // background colour.
        int golden = activity.getResources().getColor(R.color.colorGolden);
        int blue = activity.getResources().getColor(R.color.colorBlueDark);
        assertEquals(golden, tabColour(list, 0));
        assertEquals(blue, tabColour(list, 1));
        assertEquals("Advanced Studies", text(list, 1, R.id.idroomname));

        // Tapping a tab selects it, and relayout rebinds the rows so the two colours swap to the
        // new selection.
        row(list, 1).performClick();
        relayout(list);
        assertEquals(List.of(1), taps);
        assertEquals(blue, tabColour(list, 0));
        assertEquals(golden, tabColour(list, 1));
        assertEquals("Casharada Sare", text(language("so", list), 1, R.id.idroomname));
    }

    private static int tabColour(RecyclerView list, int position) {
        // getCardBackgroundColor returns a ColorStateList, and its default colour is the one shown
        // when no state applies.
        return ((CardView) row(list, position).findViewById(R.id.cardview)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void replyDatesAreReformattedAndAnUnreadableOneLeftBlank() {
        RecyclerView list = host(new ReplyAdapter(activity, rows("[{name:'Bashir',comment:'Thanks',comment_date:'2024-03-05 14:30:00'},"
                + "{name:'Hodan',comment:'Yes',comment_date:'yesterday'}]", Reply.class)));
        assertEquals("Bashir", text(list, 0, R.id.name_reply));
        assertEquals("Thanks", text(list, 0, R.id.comment_reply));
        // A comment_date of year-month-day hour:minute:second is shown as abbreviated month,
        // two-digit day, a comma and the year.
        assertEquals("Mar 05,2024", text(list, 0, R.id.date_reply));
        // A date that cannot be parsed shows as empty text rather than as the raw value.
        assertEquals("", text(list, 1, R.id.date_reply));
    }
}
