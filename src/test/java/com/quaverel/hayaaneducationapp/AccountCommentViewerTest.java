/*
 * Robolectric tests that build each screen, type into its fields or pass intent extras, press its
 * button, then check toasts, field errors and the JSON state the test backend recorded. Outcomes
 * that need a backend reply are awaited with waitFor. The refusal cases check at once that no
 * dialog appeared and that the stored data kept its starting value, a password of "amina123" on
 * the first user.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quaverel.hayaaneducationapp.activites.AccountChangePassword;
import com.quaverel.hayaaneducationapp.activites.AnalysisDescriptionActivity;
import com.quaverel.hayaaneducationapp.activites.CommentActivity;
import com.quaverel.hayaaneducationapp.activites.FullScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change password, news comment, analysis item and document viewer. */
public class AccountCommentViewerTest extends BackendTest {

    /**
     * Builds a fresh, fully started AccountChangePassword, fills its three fields and submits.
     * Callers then inspect the returned activity.
     */
    private AccountChangePassword changePassword(String old, String nw, String confirm) {
        AccountChangePassword a = Robolectric.buildActivity(AccountChangePassword.class).setup().get();
        ((EditText) a.findViewById(R.id.old_password)).setText(old);
        ((EditText) a.findViewById(R.id.newpass)).setText(nw);
        ((EditText) a.findViewById(R.id.confirmpass)).setText(confirm);
        a.findViewById(R.id.btn_updatepass).performClick();
        return a;
    }

    /**
     * Password of the first entry in the backend's users array, used to tell whether a change was
     * applied.
     */
    private String storedPassword() {
        // Locked on server.state, as every read of the backend state in this class is.
        synchronized (server.state) {
            return server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString();
        }
    }

    /**
     * Resolves a string resource, so assertions follow the app's own texts rather than copies of
     * them.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void changePasswordPostsAndShowsServerMessage() {
        // The old password has spaces around it. The test expects the change to succeed anyway
        // against "amina123".
        changePassword(" amina123 ", "fresh456", "fresh456");
        // Success shows only as the server's toast text, so the test waits for it before reading
        // the stored password.
        waitFor("the server's message", () -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("fresh456", storedPassword());
    }

    @Test
    public void emptyFieldsAreMarkedInTurnAndMismatchIsOnlyToasted() {
        int[] fields = {R.id.old_password, R.id.newpass, R.id.confirmpass};
        // Row i leaves field i empty. The second row uses a lone space, so blank counts as empty.
        // Only that field should get the error and the focus.
        String[][] inputs = {{"", "a", "a"}, {"x", " ", "a"}, {"x", "a", ""}};
        for (int i = 0; i < 3; i++) {
            AccountChangePassword a = changePassword(inputs[i][0], inputs[i][1], inputs[i][2]);
            EditText marked = a.findViewById(fields[i]);
            // getError returns a CharSequence. String.valueOf turns it into text, or into "null"
            // when no error is set.
            assertEquals(string(R.string.enter_password), String.valueOf(marked.getError()));
            assertTrue(marked.isFocused());
        }
        // All fields are filled but the two new passwords differ, so the expected result is a
        // toast only, with no field error.
        AccountChangePassword a = changePassword("amina123", "new1", "new2");
        // The mismatch toast uses the resource named email_not_match.
        assertEquals(string(R.string.email_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(((EditText) a.findViewById(R.id.newpass)).getError());
        assertNull(((EditText) a.findViewById(R.id.confirmpass)).getError());
        // No dialog at all is taken as a sign that no request was sent, and the unchanged password
        // below confirms it.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        assertEquals("amina123", storedPassword());
    }

    @Test
    public void wrongOldPasswordLeavesStoredPassword() {
        changePassword("wrong", "fresh456", "fresh456");
        // The backend refuses the old password. The test waits for that message, then checks that
        // nothing was stored.
        waitFor("the refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amina123", storedPassword());
    }

    @Test
    public void commentIsPostedOnStoredNewsAndScreenCloses() {
        // CommentActivity takes the target news id from the session, so it is saved before the
        // screen is built.
        session.saveString("newsid", "72");
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_mssage)).setText(" Well done ");
        a.findViewById(R.id.btn_post_comment).performClick();
        // The screen closing marks a finished post. The toast and the stored comment are checked
        // only after that.
        waitFor("the screen to close", a::isFinishing);
        assertEquals("Post Comment Success", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            // Comments are stored per news id, "72" here. The first entry must carry user "1" and
            // the trimmed text "Well done".
            JsonElement c = server.state.getAsJsonObject("news_comments").getAsJsonArray("72").get(0);
            assertEquals("1", c.getAsJsonObject().get("userid").getAsString());
            assertEquals("Well done", c.getAsJsonObject().get("comment").getAsString());
        }
    }

    @Test
    public void emptyOrBlankCommentIsMarkedAndNotSent() {
        session.saveString("newsid", "72");
        // Empty and spaces-only input must both be refused in the same way.
        for (String text : new String[]{"", "   "}) {
            CommentActivity a = Robolectric.buildActivity(CommentActivity.class).setup().get();
            EditText field = a.findViewById(R.id.et_mssage);
            field.setText(text);
            a.findViewById(R.id.btn_post_comment).performClick();
            assertEquals(string(R.string.enter_comment_please), String.valueOf(field.getError()));
            // The screen stays open when the comment is refused.
            assertFalse(a.isFinishing());
        }
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        synchronized (server.state) {
            // No list was ever created under "72", so no comment reached the backend.
            assertFalse(server.state.getAsJsonObject("news_comments").has("72"));
        }
    }

    @Test
    public void analysisItemShowsTextsByLanguageWithoutHtml() {
        // The extras carry both language versions, and the descriptions contain HTML tags and an
        // entity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisDescriptionActivity.class)
                .putExtra("image", "images/news.png").putExtra("date", "2024-05-02")
                .putExtra("title", "Exam results").putExtra("titlesomali", "Natiijada imtixaanka")
                .putExtra("description", "Most <b>passed</b> &amp; some did not")
                .putExtra("descriptionsomali", "<i>Badankood</i> way gudbeen");
        // For "en", "Most <b>passed</b> &amp; some did not" must show as "Most passed & some did
        // not", with the tags dropped and &amp; decoded. The Somali row is checked the same way.
        String[][] expected = {{"en", "Exam results", "Most passed & some did not"},
                {"so", "Natiijada imtixaanka", "Badankood way gudbeen"}};
        for (String[] e : expected) {
            // The language is saved before each build, so each pass starts an activity that reads
            // it fresh.
            session.saveString("language", e[0]);
            AnalysisDescriptionActivity a = Robolectric.buildActivity(AnalysisDescriptionActivity.class, intent).setup().get();
            assertEquals(e[1], ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertEquals(e[2], ((TextView) a.findViewById(R.id.description)).getText().toString());
            // The date extra appears unchanged in both languages.
            assertEquals("2024-05-02", ((TextView) a.findViewById(R.id.tv2)).getText().toString());
        }
    }

    @Test
    public void viewerLoadsTheTappedFile() {
        // The extra key is spelled "messege", and its value is a path relative to the site.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra("messege", "uploads/notes.pdf");
        FullScreenActivity a = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        assertEquals("https://docs.google.com/viewer?url=https://school.example/new/uploads/notes.pdf",
                shadowOf((WebView) a.findViewById(R.id.webview_full)).getLastLoadedUrl());
    }
}
