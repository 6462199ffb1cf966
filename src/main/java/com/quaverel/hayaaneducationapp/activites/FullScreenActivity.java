/*
 * Shows a document from the school server full screen by loading it through an online document
 * viewer inside a WebView with JavaScript turned on. The file path comes from the "messege" extra
 * and is appended to the server's /new/ folder, and the toolbar back arrow closes the screen.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quaverel.hayaaneducationapp.R;

public class FullScreenActivity extends AppCompatActivity {
    WebView webView;
    String messege;
    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        mToolbar = findViewById(R.id.mToolbar);
        webView = findViewById(R.id.webview_full);
        messege = getIntent().getStringExtra("messege");
        webView.getSettings().setJavaScriptEnabled(true);
        String url = "https://docs.google.com/viewer?url=";
        // If the extra is missing, the path ends in the literal text null.
        String doc="https://school.example/new/" + messege;
        // The tapped file ("messege", a path under /new/) is handed to the viewer as its "url"
        // parameter, the same address the log line shows.
        webView.loadUrl(url+doc);
        Log.e("messege", ">>https://school.example/new/" + messege);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }
}
