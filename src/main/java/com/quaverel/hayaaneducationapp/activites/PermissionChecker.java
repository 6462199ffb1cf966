/*
 * Checks each requested permission and asks the system only for the ones not yet granted. The
 * callback is stored only while a request is pending and cleared once its result is handled. A
 * second verifyPermissions call that needs a request replaces any pending callback.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports through a callback: at once when all are already
 * granted, else from the activity's onRequestPermissionsResult, which must be forwarded here.
 */
public class PermissionChecker {

    /**
     * Lets onRequestPermissionsResult ignore results of other requests the activity makes.
     */
    private static final int REQUEST_CODE = 100;
    private VerifyPermissionsCallback callback;

    public interface VerifyPermissionsCallback {
        void onPermissionAllGranted();

        void onPermissionDeny(String[] permissions);
    }

    public void verifyPermissions(Activity activity, String[] permissions, VerifyPermissionsCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Reported synchronously, before verifyPermissions returns, and no callback is stored.
            callback.onPermissionAllGranted();
        } else {
            this.callback = callback;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results that carry another request code or arrive when no request is pending.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result counts as denied. This covers a cancelled
            // dialog, which delivers empty result arrays.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionAllGranted();
        } else {
            callback.onPermissionDeny(denied.toArray(new String[0]));
        }
        // Cleared so that a repeated result delivery doesn't call the callback again.
        callback = null;
    }
}
