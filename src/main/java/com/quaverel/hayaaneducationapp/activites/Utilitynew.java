package com.quaverel.hayaaneducationapp.activites;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Small UI helpers shared by the chat screens.
 */
public class Utilitynew {

    /**
     * Shows the message in a plain dialog with an OK button.
     */
    public static void showMessageAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
