/*
 * Lists the courses of one category handed over by the launching screen. The intent carries the
 * category title in two languages and a parcelable list of Cource items under listcourse. The list
 * feeds subcourseAdapter in a vertical RecyclerView, and the title shown depends on the stored
 * language code.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.Myadapter.subcourseAdapter;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.Cource;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;

public class ViewMoreActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    subcourseAdapter subcourseadapter;
    TextView coursename;
    Toolbar toolbar;
    String category,categorysomali,statusmsg;
    int listsize;
    List<Cource> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more);
        recyclerView=findViewById(R.id.recycler_view);
        toolbar=findViewById(R.id.mToolbar);
        coursename=findViewById(R.id.course_name);
        category=getIntent().getStringExtra("category");
        categorysomali=getIntent().getStringExtra("categorysomali");
        statusmsg=getIntent().getStringExtra("statusmsg");
        SessionManager sessionManager = new SessionManager(ViewMoreActivity.this);
        // Only the exact code "en" shows the category extra; any other stored code shows
        // categorysomali.
        if (sessionManager.getLanguage().equals("en")){
            coursename.setText(category);
        }else {
            coursename.setText(categorysomali);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default back handling runs first, then finish is called.
                onBackPressed();
                finish();
            }
        });

        // The starting intent must carry extras with a listcourse list; otherwise getExtras or
        // list.size at the adapter throws.
        list = getIntent().getExtras().getParcelableArrayList("listcourse");
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewMoreActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list size is passed as the item count, and row clicks are ignored because the
        // listener body is empty.
        subcourseadapter=new subcourseAdapter(ViewMoreActivity.this,list.size(),list, new RecycleItemClickListener() {
            @Override
            public void onItemClick(int position, int rowPosition) {

            }
        });
        recyclerView.setAdapter(subcourseadapter);
    }
}
