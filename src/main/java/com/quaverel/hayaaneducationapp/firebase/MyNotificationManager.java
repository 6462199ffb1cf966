/*
 * Builds and posts the app's notifications on one shared channel and decides where a tap leads by
 * whether a user id is stored in the session. The two display methods differ only in the screen
 * opened for a stored user: the main navigation screen or the chat screen. Both post under the
 * same notification id, so a new notification replaces whichever one is showing. Instances can be
 * created directly or through getInstance, which hands back the first one made.
 */
package com.quaverel.hayaaneducationapp.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.CommonChatActivity;
import com.quaverel.hayaaneducationapp.activites.NavigationBottom;
import com.quaverel.hayaaneducationapp.activites.SplashActivity;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

public class MyNotificationManager {
    /**
     * Context used for resources, session reads and the system notification service.
     */
    private Context mCtx;
    private static MyNotificationManager mInstance;

    public MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; a context passed after
     * the first call is ignored.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }



    public  void displayNotification(String title, String body) {
        SessionManager  sessionManager = new SessionManager(mCtx);
        // On Android 8 and later the channel id given to the builder must match the channel
        // created below, or the notification is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, "my_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                .setContentTitle(title) // title for notification
                .setColor(ContextCompat.getColor(mCtx, R.color.colorGolden))
                .setChannelId("my_channel_01")
                .setContentText(body);// message for notification

        Intent resultIntent;
        // An empty stored user id means no one is signed in, so a tap opens the splash screen
        // instead.
        if(sessionManager.getStoreString("user_id").equals("")) {
            resultIntent = new Intent(mCtx, SplashActivity.class);
        }else{
            resultIntent = new Intent(mCtx, NavigationBottom.class);
            // The opened screen can read the value 4 under notificationposition.
            resultIntent.putExtra("notificationposition",4);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing pending intent for the same
        // target class is reused with its extras replaced, rather than a second one being made.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx,0, resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);


        NotificationManager mNotificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8; creating one with an existing id keeps the settings
        // the user has changed, so the importance, lights and vibration set here take effect only
        // when the channel is first created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // 100 ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            assert mNotificationManager != null;
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        if (mNotificationManager != null) {
            // The fixed id 1 makes each call replace the previous notification rather than add
            // another.
            mNotificationManager.notify(1, mBuilder.build());
        }
    }


    /**
     * Works like displayNotification, except that a tap by a signed-in user opens the chat screen.
     */
    public void displayChatNotification(String title, String body) {
        SessionManager  sessionManager = new SessionManager(mCtx);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, "my_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher) // notification icon
                .setContentTitle(title) // title for notification
                .setColor(ContextCompat.getColor(mCtx, R.color.colorGolden))
                .setChannelId("my_channel_01")
                .setContentText(body);// message for notification

        Intent resultIntent;
        if(sessionManager.getStoreString("user_id").equals("")) {
            resultIntent = new Intent(mCtx, SplashActivity.class);
        }else{
            // The chat screen receives the same notificationposition extra as the main screen.
            resultIntent = new Intent(mCtx, CommonChatActivity.class);
            resultIntent.putExtra("notificationposition",4);
        }
        // CommonChatActivity differs from NavigationBottom, so despite the shared request code 0
        // this pending intent does not overwrite the one made by displayNotification.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx,0, resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);


        NotificationManager mNotificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            assert mNotificationManager != null;
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        if (mNotificationManager != null) {
            // Shares id 1 with displayNotification, so a chat notification and a general one
            // replace each other.
            mNotificationManager.notify(1, mBuilder.build());
        }
    }


}
