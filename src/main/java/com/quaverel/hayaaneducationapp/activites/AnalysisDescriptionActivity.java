/*
 * Shows the detail of one analysis item whose title, date, descriptions and image path come in as
 * intent extras. Title and description use the English or Somali extra according to the session
 * language, and the description is passed through URLs.stripHtml. The image is loaded with Glide
 * behind a placeholder.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

public class AnalysisDescriptionActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TextView title,date,description;
    String TitleSomali,Description,DescriptionSomali;
    String Title;
    String Image;
    String Date;
    String detail;
    ImageView img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_description);
        mToolbar=findViewById(R.id.mToolbar);
        title=findViewById(R.id.title);
        date=findViewById(R.id.tv2);
        description=findViewById(R.id.description);
        img=findViewById(R.id.image);
        // Every value comes from the starting intent; a missing extra reads as null.
        Image = getIntent().getStringExtra("image");
        Date = getIntent().getStringExtra("date");
        Title = getIntent().getStringExtra("title");
        TitleSomali = getIntent().getStringExtra("titlesomali");
        Description= getIntent().getStringExtra("description");
        DescriptionSomali= getIntent().getStringExtra("descriptionsomali");


        date.setText(Date);
        // Only "en" picks the English extras; any other language uses the Somali ones.
        if(new SessionManager(this).getLanguage().equals("en")){
            title.setText(Title);
        }else {
            title.setText(TitleSomali);
        }

        if(new SessionManager(this).getLanguage().equals("en")){
            // The description extras are passed through URLs.stripHtml before they are shown as
            // plain text.
            description.setText(URLs.stripHtml(Description));
        }else {
            description.setText(URLs.stripHtml(DescriptionSomali));
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.news_img);
        // The image extra is joined to a fixed base address and passed through
        // VolleySingleton.serverUrl; news_img is shown while it loads.
        Glide.with(img).setDefaultRequestOptions(requestOptions).load(VolleySingleton.serverUrl("https://academy.example/new/"+Image)).into(img);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() follows onBackPressed, so the activity is closed even if the back
                // handling does not finish it.
                onBackPressed();
                finish();
            }
        });
    }
}
