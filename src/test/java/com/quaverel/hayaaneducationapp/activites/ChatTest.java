/*
 * Exercises the group, personal, support and broadcast chat screens, the reply and forward menu,
 * the forward list and the file chooser under Robolectric against the JSON in server.state.
 * Screens opened through open, and fragments added by hand, are recorded in screens; after each
 * test the @After hook reads each one's private timer by reflection and cancels it, so its polling
 * stops with the test. A send is checked three ways: by the row stored on the server, by the row
 * shown in the list, and, after one more poll through nextPoll, by the list not holding it twice.
 * Several tests then stop the server and expect the "Message not sent." toast. Server state is
 * read and changed under its lock, and rows hands out deep copies.
 */
package com.quaverel.hayaaneducationapp.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaverel.hayaaneducationapp.BackendTest;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.chatmodel.ChatMessage;
import com.quaverel.hayaaneducationapp.chatmodel.UserType;
import com.quaverel.hayaaneducationapp.fragments.SupportChatFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class ChatTest extends BackendTest {

    private final List<Object> screens = new ArrayList<>();

    @After
    public void stopPolls() throws Exception {
        for (Object screen : screens) {
            // getDeclaredField looks only at the screen's own class, so each recorded screen must
            // declare timer itself or the hook fails.
            java.lang.reflect.Field timer = screen.getClass().getDeclaredField("timer");
            timer.setAccessible(true);
            ((Timer) timer.get(screen)).cancel();
        }
    }

    @Test
    public void groupHistoryEmojiAndSendShownOnce() {
        CommonChatActivity chat = open(CommonChatActivity.class, new Intent());
        ListView list = chat.findViewById(R.id.chat_list_view);
        // Waits for the two seeded group messages, in that order.
        waitFor("history", () -> texts(list).equals(List.of("Salaan everyone", "Hello Bashir")));
        EditText field = chat.findViewById(R.id.chat_edit_text1);
        // A send of spaces alone comes first; the count of three group_chat rows below shows it
        // stored nothing.
        field.setText("   ");
        chat.findViewById(R.id.enter_chat1).performClick();
        field.setText("Hi ");
        // Cursor after the trailing space, so the emoji is inserted at the end of "Hi ".
        field.setSelection(3);
        chat.findViewById(R.id.emojiButton).performClick();
        ViewGroup root = chat.findViewById(R.id.chat_layout);
        // The emoji panel is taken as the last child of chat_layout; its first child's first child
        // is the first emoji key.
        ViewGroup panel = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("Hi \uD83D\uDE00", field.getText().toString());
        chat.findViewById(R.id.enter_chat1).performClick();

        // Waits until the activity has recorded the server's answer id in lastinsertedid.
        waitFor("send answer", () -> chat.lastinsertedid == 100008);
        JsonObject sent = last("group_chat");
        assertEquals(3, rows("group_chat").size());
        assertEquals("Hi \uD83D\uDE00", sent.get("message").getAsString());
        // A plain send stores original_message as JSON null; the field is present, or get would
        // return null and this line would throw.
        assertTrue(sent.get("original_message").isJsonNull());
        poll("sent text shown", () -> texts(list).contains("Hi \uD83D\uDE00"));
        // One more poll must not add the sent message again: exactly one copy may remain.
        nextPoll(() -> chat.LASTINSERTEDTIME);
        assertEquals(1, Collections.frequency(texts(list), "Hi \uD83D\uDE00"));
        // With the server stopped, the next send is expected to fail and show the toast.
        server.stop();
        field.setText("Lost");
        chat.findViewById(R.id.enter_chat1).performClick();
        waitFor("failure shown", () -> "Message not sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupReplyCarriesOriginalMessage() {
        CommonChatActivity chat = open(CommonChatActivity.class, new Intent());
        ListView list = chat.findViewById(R.id.chat_list_view);
        waitFor("history", () -> texts(list).size() == 2);
        // A long press on a text row starts ReplyForwardActivity, with the sender's id 2 as
        // receiverid.
        row(list, 0).findViewById(R.id.chat_company_reply_text).performLongClick();
        Intent tapped = shadowOf(chat).getNextStartedActivity();
        assertEquals("2", tapped.getStringExtra("receiverid"));
        ReplyForwardActivity menu = open(ReplyForwardActivity.class, tapped);
        assertEquals("Salaan everyone", ((TextView) menu.findViewById(R.id.tv_messege)).getText().toString());
        menu.findViewById(R.id.btn_reply).performClick();

        Intent back = shadowOf(menu).getNextStartedActivity();
        assertEquals(CommonChatActivity.class.getName(), back.getComponent().getClassName());
        // The menu's reply starts the group chat again, with the quoted text shown above the
        // field.
        CommonChatActivity reply = open(CommonChatActivity.class, back);
        TextView quote = reply.findViewById(R.id.tv_reply_msg);
        assertEquals(View.VISIBLE, quote.getVisibility());
        assertEquals("Salaan everyone", quote.getText().toString());
        ((EditText) reply.findViewById(R.id.chat_edit_text1)).setText("Wa alaykum salaan");
        reply.findViewById(R.id.enter_chat1).performClick();
        // The quote is hidden as soon as send is clicked, before any server answer.
        assertEquals(View.GONE, quote.getVisibility());
        waitFor("reply stored", () -> rows("group_chat").size() == 3);
        // The stored reply keeps the quoted text in original_message.
        assertEquals("Salaan everyone", last("group_chat").get("original_message").getAsString());
    }

    @Test
    public void groupDocumentUploadAndRefusedFormat() throws Exception {
        // Both files go under the external storage root; the PNG is the format expected to be
        // refused.
        File pdf = file("docs/report.pdf", "%PDF-1.4 notes");
        File png = file("docs/photo.png", "png");
        CommonChatActivity chat = open(CommonChatActivity.class, new Intent());
        ListView list = chat.findViewById(R.id.chat_list_view);
        waitFor("history", () -> texts(list).size() == 2);

        chat.findViewById(R.id.btn_attechfilefromtext).performClick();
        // The first attach only asks for permissions, CAMERA among them, and shows no dialog yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertTrue(List.of(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled result array grants every permission, since PERMISSION_GRANTED is 0; the
        // attachment dialog then appears for pickDocument.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        pickDocument(chat, pdf);

        waitFor("upload shown", () -> texts(list).size() == 3);
        JsonObject stored = last("group_chat");
        // The stored message is the key under which the server keeps the uploaded bytes in its
        // files object.
        String path = stored.get("message").getAsString();
        assertEquals("pdf", stored.get("msg_type").getAsString());
        // The server keeps the upload Base64-encoded; decoding must give back the file's exact
        // content.
        synchronized (server.state) {
            assertEquals("%PDF-1.4 notes", new String(Base64.getDecoder().decode(
                    server.state.getAsJsonObject("files").get(path).getAsString()), StandardCharsets.UTF_8));
        }
        // The list shows that key as the message text, with a visible file icon; tapping the icon
        // opens FullScreenActivity with the key in messege.
        assertEquals(path, texts(list).get(2));
        View icon = row(list, 2).findViewById(R.id.imgnewfile);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("messege"));
        // After another poll the upload still appears once and is marked SELF, so the poll did not
        // add it again as someone else's.
        nextPoll(() -> chat.LASTINSERTEDTIME);
        assertEquals(3, texts(list).size());
        assertEquals(UserType.SELF, ((ChatMessage) list.getAdapter().getItem(2)).getUserType());

        synchronized (server.state) {
            // Adds a document row from user 2 straight into server state, as if another member had
            // uploaded it.
            server.state.getAsJsonArray("group_chat").add(JsonParser.parseString("{'id':'100100','user_id':'2',"
                    + "'message':'uploads/100100.pdf','msg_type':'pdf','created_on':'2024-05-06 08:00:00'}"));
        }
        poll("member's document", () -> texts(list).size() == 4);
        ChatMessage theirs = (ChatMessage) list.getAdapter().getItem(3);
        // Rows that come in by poll carry the sender's name and id.
        assertEquals("Bashir", theirs.getUsername());
        assertEquals("2", theirs.getUserid());
        // A text row reused for a document keeps no long press; reused again for the text, no icon.
        for (int[] text2doc : new int[][] {{0, 3}, {1, 2}}) {
            View recycled = row(list, text2doc[0]);
            // Passing the text row's view as convertView rebinds that same view to the document,
            // as the ListView does when it recycles rows.
            list.getAdapter().getView(text2doc[1], recycled, list);
            recycled.findViewById(text2doc[0] == 0 ? R.id.chat_company_reply_text : R.id.lin_chat).performLongClick();
            assertFalse("reply menu opened", chat.isFinishing());
            list.getAdapter().getView(text2doc[0], recycled, list);
            assertEquals(View.GONE, recycled.findViewById(R.id.imgnewfile).getVisibility());
        }

        chat.findViewById(R.id.btn_attechfilefromtext).performClick();
        // The PNG is refused with a dialog, and the group_chat count stays at four, so nothing was
        // uploaded.
        pickDocument(chat, png);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This file format  is not supported.", shadowOf(refused).getMessage().toString());
        assertEquals(4, rows("group_chat").size());
    }

    @Test
    public void personalHistorySendAndReply() {
        Intent intent = new Intent().putExtra("receiverid", "2").putExtra("username", "Bashir");
        ChatPersonalActivity chat = open(ChatPersonalActivity.class, intent);
        ListView list = chat.findViewById(R.id.chat_list_view);
        // The seeded conversation with user 2 holds one message; its rows live under the key 1_2
        // in personal_chat.
        waitFor("history", () -> texts(list).equals(List.of("Did you finish the maths lessons?")));
        ((EditText) chat.findViewById(R.id.chat_edit_text1)).setText("Yes, all of them");
        chat.findViewById(R.id.enter_chat1).performClick();
        waitFor("send answer", () -> chat.lastinsertedid == 100008);
        // The send goes to the receiverid from the intent, stored as reciever_id.
        assertEquals("2", last("personal_chat", "1_2").get("reciever_id").getAsString());
        poll("sent text shown", () -> texts(list).size() == 2);
        nextPoll(() -> chat.LASTINSERTEDTIME);
        assertEquals(List.of("Did you finish the maths lessons?", "Yes, all of them"), texts(list));

        // A reply goes back to this conversation, whoever wrote the message.
        row(list, 0).findViewById(R.id.chat_company_reply_text).performLongClick();
        // The menu is built from the intent the long press started, and its reply starts a new
        // personal chat.
        ReplyForwardActivity menu = open(ReplyForwardActivity.class, shadowOf(chat).getNextStartedActivity());
        menu.findViewById(R.id.btn_reply).performClick();
        ChatPersonalActivity reply = open(ChatPersonalActivity.class, shadowOf(menu).getNextStartedActivity());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_reply_msg).getVisibility());
        ((EditText) reply.findViewById(R.id.chat_edit_text1)).setText("I did");
        reply.findViewById(R.id.enter_chat1).performClick();
        waitFor("reply stored", () -> rows("personal_chat", "1_2").size() == 3);
        JsonObject stored = last("personal_chat", "1_2");
        // The reply keeps receiver 2 and stores the quoted text in original_message.
        assertEquals("2", stored.get("reciever_id").getAsString());
        assertEquals("Did you finish the maths lessons?", stored.get("original_message").getAsString());
        server.stop();
        ((EditText) reply.findViewById(R.id.chat_edit_text1)).setText("Lost");
        reply.findViewById(R.id.enter_chat1).performClick();
        waitFor("failure shown", () -> "Message not sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalUploadShownOnceAsOwn() throws Exception {
        File pdf = file("docs/notes.pdf", "%PDF-1.4 notes");
        // With every permission granted beforehand, the attach button goes straight to the dialog
        // that pickDocument answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatPersonalActivity chat = open(ChatPersonalActivity.class, new Intent().putExtra("receiverid", "2"));
        ListView list = chat.findViewById(R.id.chat_list_view);
        waitFor("history", () -> texts(list).size() == 1);
        chat.findViewById(R.id.btn_attechfilefromtext).performClick();
        pickDocument(chat, pdf);
        waitFor("upload shown", () -> texts(list).size() == 2);
        // After another poll the upload still appears once and is marked SELF.
        nextPoll(() -> chat.LASTINSERTEDTIME);
        assertEquals(2, texts(list).size());
        assertEquals(UserType.SELF, ((ChatMessage) list.getAdapter().getItem(1)).getUserType());
    }

    @Test
    public void broadcastListAndPollOnSignalScreenAndTab() {
        ChatSignalActivity signal = open(ChatSignalActivity.class, new Intent());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SupportChatFragment tab = new SupportChatFragment();
        // commitNow creates the fragment's view at once, so its list can be read on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Recorded by hand because open only handles activities; the @After hook cancels its timer
        // too.
        screens.add(tab);
        List<String> seeded = List.of("Welcome to the school app!", "Amina, your maths course is complete.");
        ListView signalList = signal.findViewById(R.id.chat_list_view);
        ListView tabList = tab.getView().findViewById(R.id.chat_list_view);
        // The signal screen and the tab must both show the same two seeded broadcasts.
        waitFor("broadcasts", () -> texts(signalList).equals(seeded) && texts(tabList).equals(seeded));

        JsonObject news = new JsonObject();
        news.addProperty("broadcast_chat_id", "100050");
        news.addProperty("broadcast_id", "900");
        news.addProperty("to", "all");
        news.addProperty("message", "School closes at noon");
        news.addProperty("created_on", "2024-05-06 08:00:00");
        // A new broadcast to all, added on the server, must reach both lists through their polls.
        synchronized (server.state) {
            server.state.getAsJsonArray("broadcasts").add(news);
        }
        poll("new broadcast", () -> texts(signalList).size() == 3 && texts(tabList).size() == 3);
        assertEquals("School closes at noon", texts(signalList).get(2));
        assertEquals("School closes at noon", texts(tabList).get(2));

        // Two broadcasts added together must both arrive, in the order they were added.
        synchronized (server.state) {
            server.state.getAsJsonArray("broadcasts").add(JsonParser.parseString("{'broadcast_chat_id':'100051','broadcast_id':'900',"
                    + "'to':'all','message':'Bring your books','created_on':'2024-05-06 09:00:00'}"));
            server.state.getAsJsonArray("broadcasts").add(JsonParser.parseString("{'broadcast_chat_id':'100052','broadcast_id':'900',"
                    + "'to':'all','message':'Exams on Monday','created_on':'2024-05-06 09:00:01'}"));
        }
        poll("both new broadcasts", () -> texts(signalList).size() == 5);
        assertEquals(List.of("Bring your books", "Exams on Monday"), texts(signalList).subList(3, 5));
    }

    @Test
    public void supportThreadAndSend() {
        SupportChatActivity chat = open(SupportChatActivity.class, new Intent());
        ListView list = chat.findViewById(R.id.chat_list_view);
        waitFor("thread", () -> texts(list).equals(List.of("I cannot open the video.", "Please update the app and try again.")));
        ((EditText) chat.findViewById(R.id.chat_edit_text1)).setText("It works now");
        chat.findViewById(R.id.enter_chat1).performClick();
        waitFor("sent text shown", () -> texts(list).size() == 3);
        // Support rows for user 1 live under the key 1 in support_chat.
        assertEquals("It works now", last("support_chat", "1").get("message").getAsString());
        nextPoll(() -> chat.LASTINSERTEDTIME);
        // After another poll the sent message still appears once.
        assertEquals(1, Collections.frequency(texts(list), "It works now"));
        server.stop();
        ((EditText) chat.findViewById(R.id.chat_edit_text1)).setText("Lost");
        chat.findViewById(R.id.enter_chat1).performClick();
        waitFor("failure shown", () -> "Message not sent.".equals(ShadowToast.getTextOfLatestToast()));
        // Back clears chatscreenopenstatus, the flag that, when true, stops chat pushes from being
        // notified.
        chat.onBackPressed();
        assertFalse(session.readBooleanPrefs("chatscreenopenstatus"));
    }

    @Test
    public void supportReplyShownWithoutHistory() {
        // User 2 has no support thread on the server, so the screen starts empty.
        session.saveString("user_id", "2");
        SupportChatActivity chat = open(SupportChatActivity.class, new Intent());
        ListView list = chat.findViewById(R.id.chat_list_view);
        // supportModel is set once the empty thread has loaded, before the reply is added.
        waitFor("empty thread", () -> chat.supportModel != null);
        synchronized (server.state) {
            server.state.getAsJsonObject("support_chat").add("2", JsonParser.parseString("[{'id':'200','sender_id':'900',"
                    + "'reciever_id':'2','message':'How can we help?','created_at':'2024-05-02 09:00:00'}]"));
        }
        poll("support answer", () -> texts(list).equals(List.of("How can we help?")));
    }

    @Test
    public void broadcastTabSendLeavesPollAlone() {
        // The broadcast tab is hosted in a bare AppCompatActivity, as in the broadcast list test.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SupportChatFragment tab = new SupportChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        screens.add(tab);
        ListView list = tab.getView().findViewById(R.id.chat_list_view);
        waitFor("broadcasts", () -> texts(list).size() == 2);
        ((EditText) tab.getView().findViewById(R.id.chat_edit_text1)).setText("Thanks");
        tab.getView().findViewById(R.id.enter_chat1).performClick();
        // A send from the broadcast tab is stored in group_chat, not in broadcasts.
        waitFor("sent", () -> rows("group_chat").size() == 3);
        String sentAt = last("group_chat").get("created_on").getAsString();
        // LASTINSERTEDTIME is read by reflection; the send's answer is expected to set it to the
        // stored row's created_on.
        waitFor("send answer", () -> sentAt.equals(field(tab, "LASTINSERTEDTIME")));
        nextPoll(() -> (String) field(tab, "LASTINSERTEDTIME"));
        // After the next poll the sent message appears once, after the two broadcasts.
        assertEquals(List.of("Welcome to the school app!", "Amina, your maths course is complete.", "Thanks"), texts(list));
        server.stop();
        ((EditText) tab.getView().findViewById(R.id.chat_edit_text1)).setText("Lost");
        tab.getView().findViewById(R.id.enter_chat1).performClick();
        waitFor("failure shown", () -> "Message not sent.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pollsStopWhenChatScreensClose() {
        // The personal chat needs receiverid in its intent.
        ActivityController<ChatPersonalActivity> personal = Robolectric.buildActivity(ChatPersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatPersonalActivity.class).putExtra("receiverid", "2")).setup();
        ActivityController<SupportChatActivity> support = Robolectric.buildActivity(SupportChatActivity.class).setup();
        ActivityController<CommonChatActivity> group = Robolectric.buildActivity(CommonChatActivity.class).setup();
        ActivityController<ChatSignalActivity> signal = Robolectric.buildActivity(ChatSignalActivity.class).setup();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SupportChatFragment tab = new SupportChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        screens.addAll(List.of(personal.get(), support.get(), group.get(), signal.get(), tab));
        for (ActivityController<?> screen : List.of(personal, support, group, signal)) {
            screen.pause().stop().destroy();
        }
        // Removing the fragment is how the tab is closed.
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        for (Object screen : screens) {
            try {
                ((Timer) field(screen, "timer")).schedule(new TimerTask() { public void run() { } }, 60000);
                fail(screen.getClass().getSimpleName() + " still polls");
            } catch (IllegalStateException cancelled) {
                // a cancelled Timer takes no new task
            }
        }
    }

    @Test
    public void forwardToFriend() {
        // CALLTYPE and the text pass through the menu unchanged to the forward list.
        Intent tapped = new Intent().putExtra("messege", "See you at noon").putExtra("receiverid", "2")
                .putExtra("username", "Bashir").putExtra("CALLTYPE", "PERSIONAL");
        ReplyForwardActivity menu = open(ReplyForwardActivity.class, tapped);
        menu.findViewById(R.id.btn_forward).performClick();
        Intent forward = shadowOf(menu).getNextStartedActivity();
        assertEquals("See you at noon", forward.getStringExtra("messege"));
        assertEquals("PERSIONAL", forward.getStringExtra("CALLTYPE"));
        ForwardlistActivity friends = open(ForwardlistActivity.class, forward);
        RecyclerView rv = friends.findViewById(R.id.recycler_chat);
        waitFor("friends", () -> rv.getAdapter() != null);
        // Measured and laid out by hand at 480 by 1600 px so its children exist to be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_username)).getText().toString());
        }
        // The signal and group entries come before the two friends.
        assertEquals(List.of("School Signal Chat", "School Chat Group", "Bashir", "Hodan"), names);

        // The first entry opens the broadcast screen.
        rv.getChildAt(0).performClick();
        assertEquals(ChatSignalActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
        // Tapping a friend stores the forwarded text in that conversation, 1_3, finishes the list
        // and opens the personal chat with that friend.
        rv.getChildAt(3).performClick();
        waitFor("personal chat opened", friends::isFinishing);
        assertEquals("See you at noon", last("personal_chat", "1_3").get("message").getAsString());
        Intent opened = shadowOf(friends).getNextStartedActivity();
        assertEquals(ChatPersonalActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("receiverid"));
        assertEquals("Hodan", opened.getStringExtra("username"));
    }

    @Test
    public void fileChooserListsFoldersFirstAndReturnsThePath() throws Exception {
        // Puts one plain file at the root, a folder holding the PDF, and an empty folder.
        file("notes.txt", "n");
        File pdf = file("adir/report.pdf", "p");
        new File(Environment.getExternalStorageDirectory(), "zdir").mkdirs();
        ChooseFileActivity chooser = Robolectric.buildActivity(ChooseFileActivity.class).setup().get();
        ListView list = chooser.findViewById(R.id.list_files);
        List<String> names = new ArrayList<>();
        boolean fileSeen = false;
        for (int i = 0; i < list.getCount(); i++) {
            File item = (File) list.getItemAtPosition(i);
            // Once a file has been seen no later folder may appear, so every folder must be listed
            // before any file.
            assertFalse("folder after a file", fileSeen && item.isDirectory());
            fileSeen |= item.isFile();
            names.add(item.getName());
        }
        assertTrue(names.containsAll(List.of("adir", "zdir", "notes.txt")));

        // Opening adir lists only its one file; picking it returns RESULT_OK with the absolute
        // path under path and finishes the chooser.
        list.performItemClick(null, names.indexOf("adir"), 0);
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(pdf.getAbsolutePath(), shadowOf(chooser).getResultIntent().getStringExtra("path"));
        assertTrue(chooser.isFinishing());
    }

    // ---- helpers

    private static Object field(Object screen, String name) {
        // Reads a field declared on the object's own class; any reflection failure becomes an
        // AssertionError that fails the test.
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        if (type != ReplyForwardActivity.class && type != ForwardlistActivity.class) {
            screens.add(screen);
        }
        return screen;
    }

    /** Chooses "Choose from Doc" in the attachment dialog and answers the chooser with the file. */
    private static void pickDocument(Activity chat, File file) {
        // Item 2 of the latest dialog is the document entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The chat starts ChooseFileActivity for a result; the test answers it with RESULT_OK and
        // the path instead of running the chooser.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ChooseFileActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
    }

    /**
     * Creates parent folders as needed and overwrites any existing file with the UTF-8 content.
     */
    private static File file(String name, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Passes no convertView, so the adapter inflates a fresh row and the position need not be on
     * screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the adapter's items, not the visible rows, so messages off screen count too.
     */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((ChatMessage) list.getAdapter().getItem(i)).getMessageText());
        }
        return texts;
    }

    /**
     * With no key, group names a top-level array; with a key, group names an object and key[0]
     * picks the array in it. The deep copy lets callers read it after the lock is released.
     */
    private JsonArray rows(String group, String... key) {
        synchronized (server.state) {
            return (key.length == 0 ? server.state.getAsJsonArray(group)
                    : server.state.getAsJsonObject(group).getAsJsonArray(key[0])).deepCopy();
        }
    }

    /**
     * Fails with an exception on an empty array, since index -1 is read.
     */
    private JsonObject last(String group, String... key) {
        JsonArray rows = rows(group, key);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Lets the screen's Timer poll (each run posted 3 s ahead on the main looper) until the condition holds. */
    private static void poll(String what, BooleanSupplier condition) {
        // Gives up after 20 s of real time; each round moves the main looper on by 3 s, then
        // sleeps 50 ms so background answers can come in.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for one more poll answer: each one stores a newly parsed LASTINSERTEDTIME string. */
    private static void nextPoll(Supplier<String> lastTime) {
        String before = lastTime.get();
        // Compares by reference, so a poll that stores an equal but newly parsed string still
        // counts.
        poll("another poll", () -> lastTime.get() != before);
    }
}
