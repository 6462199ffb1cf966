/*
 * Launcher step that opens NavigationBottom at once and shows nothing of its own.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the main screen and closes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, NavigationBottom.class));
        // finish() removes this screen, so Back from NavigationBottom does not come back here.
        finish();
    }
}
