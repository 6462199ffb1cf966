/*
 * Feeds data messages to the Firebase messaging service under Robolectric and checks what each one
 * does. A message either starts a screen directly or posts a notification, and the tests check
 * which screen a tap on that notification would open. receive builds a fresh service for every
 * message and passes a RemoteMessage whose only data key is message. posted asserts a single
 * notification with the expected title, text and channel and returns the intent saved in its
 * content PendingIntent. Session values set through session, chatscreenopenstatus and user_id,
 * decide whether chat pushes are shown and where taps lead.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.quaverel.hayaaneducationapp.activites.ChatSignalActivity;
import com.quaverel.hayaaneducationapp.activites.CommonChatActivity;
import com.quaverel.hayaaneducationapp.activites.NavigationBottom;
import com.quaverel.hayaaneducationapp.activites.SplashActivity;
import com.quaverel.hayaaneducationapp.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages and the notifications they post. */
public class PushMessageTest extends BackendTest {

    /**
     * Notifications are read through Robolectric's shadow of the system NotificationManager, which
     * keeps what the service posts during the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /**
     * Each call builds a new service instance; x is only the RemoteMessage target.
     */
    private void receive(String message) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("x").addData("message", message).build());
    }

    /** Checks the single posted notification and returns the intent its tap opens. */
    private Intent posted(String title, String text) {
        assertEquals(1, notifications.size());
        // Id 1 is the id the post is expected under; any other id leaves this null and fails on
        // the next line.
        Notification n = notifications.getNotification(1);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("my_channel_01", n.getChannelId());
        // Also checks that the channel exists on the manager, not only that the notification names
        // it.
        assertEquals("my_channel_01", manager.getNotificationChannel("my_channel_01").getId());
        // The intent is the one wrapped in the PendingIntent, so no activity is actually started
        // by the test.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void resultOneOpensTheMainScreen() {
        // Result 1 posts nothing and starts the main screen directly; a start from a service
        // context needs FLAG_ACTIVITY_NEW_TASK.
        receive("{\"result\":1}");
        assertEquals("no fallback notification", 0, notifications.size());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationBottom.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void chatMessageNotifiesUnlessAChatScreenIsOpen() {
        // While the chat-screen flag is true the chat push is dropped; once it is false, the same
        // push posts a notification that opens the group chat.
        session.writeBooleanPrefs("chatscreenopenstatus", true);
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        assertEquals(0, notifications.size());

        session.writeBooleanPrefs("chatscreenopenstatus", false);
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        Intent tap = posted("Hayaan User", "Hello class");
        assertEquals(CommonChatActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void chatPushesAreNotifiedAgainOnceNotificationsIsLeft() {
        NavigationBottom main = Robolectric.buildActivity(NavigationBottom.class).setup().get();
        main.findViewById(R.id.nav_notifications).performClick();
        // Runs the main looper until idle so the tab switch has taken effect before the push
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        assertEquals(0, notifications.size());

        main.findViewById(R.id.nav_home).performClick();
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        posted("Hayaan User", "Hello class");
    }

    @Test
    public void chatPushesAreNotifiedAgainOnceTheBroadcastScreenIsLeftByBack() {
        ActivityController<ChatSignalActivity> signal = Robolectric.buildActivity(ChatSignalActivity.class).setup();
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        assertEquals(0, notifications.size());

        // Leaves the broadcast screen as a user would: back, then the rest of the lifecycle down
        // to destroy.
        signal.get().onBackPressed();
        signal.pause().stop().destroy();
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        posted("Hayaan User", "Hello class");
    }

    @Test
    public void otherJsonPostsTheGeneralNotificationOpeningNotificationsTab() {
        String payload = "{\"result\":3,\"message\":\"New course\"}";
        receive(payload);
        // Any other JSON result posts the whole payload string as the text, and its tap opens the
        // main screen at position 4.
        Intent tap = posted("Hayaan User", payload);
        assertEquals(NavigationBottom.class.getName(), tap.getComponent().getClassName());
        assertEquals(4, tap.getIntExtra("notificationposition", 0));
    }

    @Test
    public void signedOutTapsOpenSplashAndPlainTextPostsItself() {
        // With user_id saved blank, every tap leads to the splash screen, and a message that is
        // not JSON is posted as its own text under the Hayaan title.
        session.saveString("user_id", "");
        receive("Exams start Monday");
        assertEquals(SplashActivity.class.getName(), posted("Hayaan", "Exams start Monday").getComponent().getClassName());

        // posted asserts exactly one notification, so this second push must replace the first
        // rather than add another.
        receive("{\"result\":9,\"message\":\"Hello class\"}");
        assertEquals(SplashActivity.class.getName(), posted("Hayaan User", "Hello class").getComponent().getClassName());
    }
}
