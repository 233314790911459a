/*
 * Lists every cached video row from tbl_video and filters them by title as the user types. The
 * full list is loaded once into videoList. Each text change builds a new list of matches from it
 * and hands that list to the adapter, so deleting characters widens the results again.
 */
package com.calnovik.onepama;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.adapter.AdapterVideoAll;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_video;

import java.util.ArrayList;
import java.util.List;

public class AllVideo extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageView backButton;
    public String header;
    public AdapterVideoAll adapter;
    public EditText searchEdit;
    public List<tbl_video> videoList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_video);
        // set white color status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From API 23 this call replaces the flags set above with the light-status-bar flag,
        // giving dark icons on the white bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // end white color status bar
        SecurePreferences preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        backButton = findViewById(R.id.img_back_video);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_list_data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Read only once here, so rows saved later do not show until the activity is created
        // again.
        videoList = SugarRecord.listAll(tbl_video.class);
        adapter = new AdapterVideoAll(videoList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        TextView headerText = findViewById(R.id.tv_title);
        searchEdit = findViewById(R.id.edt_search);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters after each edit, so every keystroke rescans the whole list.
                filterVideos(AllVideo.this, editable.toString());
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow closes the screen.
            case android.R.id.home :
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Takes the activity as a parameter and reads its videoList and adapter.
     */
    public static void filterVideos(AllVideo video, String textToSearch){
        ArrayList<tbl_video> filteredlist = new ArrayList<>();
        for (tbl_video item : video.videoList) {
            // Both sides are lowercased, so matching ignores case: "Safety" matches the title
            // "Weekly safety brief". An empty search text is contained in every title and so
            // returns the whole list.
            if (item.getTitle().toLowerCase().contains(textToSearch.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        // The adapter receives a new list each time; filtering never changes videoList itself.
        video.adapter.filterdlist(filteredlist);
    }
}
