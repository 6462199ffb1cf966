/*
 * Starts the app as a launcher would and prints its main screen, against the backend replacement
 * and signed-in session that BackendTest sets up. The manifest's launcher activity is run, and the
 * activity it starts is built from that same intent. Once the home list has a child for every
 * item, the bottom bar and each category row with its visible cards are written to standard
 * output. Nothing is asserted; the printout is the result.
 */
package com.quaverel.hayaaneducationapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command, `mvn -q -B test -Dtest=AppStart` (the normal test run leaves it
 * out): the backend replacement on a free port with user 1 signed in (BackendTest), the manifest's
 * launcher activity under Robolectric, followed to the main screen, whose bar and home list are
 * printed. The screen is wide enough for a category's three preview cards.
 */
@Config(qualifiers = "w720dp-h1280dp")
public class AppStart extends BackendTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // Resolving the MAIN/LAUNCHER intent runs whichever activity the manifest marks, and
        // setClassName hands it the intent a launcher would send.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class),
                launch.setClassName(app, launcher.name)).setup().get();
        // Robolectric only records started activities, so the splash's first start is read back
        // and built by hand with its own intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                next).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // Rows fill from server answers on the main looper. Waiting until the child count equals
        // the item count means every category row is laid out, which the tall screen qualifier
        // allows.
        waitFor("the home list", () -> home.getAdapter() != null && home.getChildCount() == home.getAdapter().getItemCount());

        StringBuilder out = new StringBuilder();
        out.append("Backend replacement at ").append(server.url()).append(", signed in as user ")
                .append(session.getStoreString("user_id")).append(" (").append(session.getStoreString("username")).append(")\n");
        out.append("Launcher ").append(launcher.name).append(" opened ").append(main.getClass().getName()).append("\n");
        out.append("Bar:");
        for (int id : new int[]{R.id.nav_home, R.id.nav_news, R.id.nav_chat, R.id.nav_account, R.id.nav_notifications}) {
            TextView item = main.findViewById(id);
            // The tab tinted colorBlueDark is the current one and is printed inside brackets.
            out.append(item.getCurrentTextColor() == ContextCompat.getColor(main, R.color.colorBlueDark) ? "  [" + item.getText() + "]" : "  " + item.getText());
        }
        out.append("\nHome:\n");
        for (int i = 0; i < home.getChildCount(); i++) {
            View row = home.getChildAt(i);
            out.append("  ").append(text(row, R.id.course_name)).append("  (").append(text(row, R.id.view_more)).append(")\n");
            RecyclerView cards = row.findViewById(R.id.horizontal_course);
            for (int j = 0; j < cards.getChildCount(); j++) {
                out.append("    - ").append(text(cards.getChildAt(j), R.id.tv1)).append(": ")
                        .append(text(cards.getChildAt(j), R.id.course_data)).append("\n");
            }
        }
        System.out.print(out);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
