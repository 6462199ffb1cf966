/*
 * Handles incoming push messages by reading the data entry "message" as a JSON object and acting
 * on its result code. A code of 1 opens the main screen, 9 shows a chat notification unless the
 * chat screen is marked open, and any other code shows a general notification with the raw body.
 * When parsing fails, a general notification with the raw text is shown instead.
 */
package com.quaverel.hayaaneducationapp.firebase;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quaverel.hayaaneducationapp.activites.NavigationBottom;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaerv.akva";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(TAG, "onMessageReceived: "+remoteMessage );

        // Read before the try so the catch block can still show the raw text when it is not valid
        // JSON.
        String message = remoteMessage.getData().get("message");

        try {
            // Messages without a data payload are ignored.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "onMessageReceived: "+remoteMessage );
                String body = remoteMessage.getData().get("message");
                JSONObject mainObject = new JSONObject(body);
                // optInt yields 0 when result is missing or not numeric, so such payloads fall
                // through to the general notification; for example {"result":9,"message":"Hi"}
                // gives a chat notification reading Hi.
                if (mainObject.optInt("result") == 1) {
                    Intent intent = new Intent(this, NavigationBottom.class);
                    // A service has no task of its own, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (mainObject.optInt("result") == 9) {
                    String content = mainObject.optString("message");
                    Log.e("STATUSSS",">>>"+SessionManager.getInstance(MyFirebaseMessagingService.this).readBooleanPrefs("chatscreenopenstatus"));
                    // only notify while the chat screen is not open
                    if (!SessionManager.getInstance(MyFirebaseMessagingService.this).readBooleanPrefs("chatscreenopenstatus")) {
                        new MyNotificationManager(this).displayChatNotification("Hayaan User", content);
                    }
                } else {
                    new MyNotificationManager(this).displayNotification("Hayaan User", body);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            new MyNotificationManager(this).displayNotification("Hayaan", message);
        }
    }

}
