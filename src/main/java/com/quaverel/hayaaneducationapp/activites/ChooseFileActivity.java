/*
 * Lets the user pick a file from external storage and sends its absolute path back to the calling
 * activity with RESULT_OK. Browsing starts at the external storage root. Each folder tap refills
 * the one shared items list in place and tells the adapter, so the adapter and the click handler
 * always read the same list. Leaving without tapping a file sets no result here.
 */
package com.quaverel.hayaaneducationapp.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quaverel.hayaaneducationapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browses the external storage as Item rows, folders first. A folder opens; a file is returned
 * to the caller as its absolute path in the "path" extra.
 */
public class ChooseFileActivity extends AppCompatActivity {
    ListView listView;
    List<Item> items = new ArrayList<>();
    ArrayAdapter<Item> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_file);
        listView = findViewById(R.id.list_files);
        // The base getView inflates or reuses a TextView. The override replaces its text with the
        // item's name and sets the item's icon at the start of the row.
        adapter = new ArrayAdapter<Item>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getName());
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), null, null, null);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item is passed to showFolder, which takes a File, so each row is a File built
                // from the listed path.
                Item item = items.get(position);
                if (item.isDirectory()) {
                    showFolder(item);
                } else {
                    // The caller reads the chosen file from the "path" extra of the result intent.
                    setResult(RESULT_OK, new Intent().putExtra("path", item.getAbsolutePath()));
                    finish();
                }
            }
        });
        showFolder(Environment.getExternalStorageDirectory());
    }

    private void showFolder(File folder) {
        // Cleared before listing, so a folder that can't be read shows an empty list and not the
        // previous folder's rows.
        items.clear();
        File[] files = folder.listFiles();
        // listFiles returns null when the folder can't be read or is not a directory, and then no
        // rows are added.
        if (files != null) {
            for (File file : files) {
                // The directory check picks the icon: the system "more" icon for folders and
                // ic_doc for everything else.
                items.add(new Item(file.getPath(), ContextCompat.getDrawable(this,
                        file.isDirectory() ? android.R.drawable.ic_menu_more : R.drawable.ic_doc)));
            }
        }
        // Collections.sort is stable: folders come first, each group in listing order.
        Collections.sort(items);
        adapter.notifyDataSetChanged();
    }
}
