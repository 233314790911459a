/*
 * Lists every banner stored in the local Sugar ORM table tbl_banner in a vertical RecyclerView, or
 * a no-data panel when the table is empty. All the work happens once in onCreate: status bar
 * styling, an action bar titled from the "header" extra, and layout manager setup. It ends with a
 * synchronous listAll read on the main thread, which decides which view is visible. No network
 * request is made, so the screen shows whatever rows the table holds when it opens, and it does
 * not change until the activity is recreated.
 */
package com.calnovik.onepama;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.adapter.AdapterSeeAllBanner;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.app.tbl_banner;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SeeAllBanner extends AppCompatActivity {

    //VIEW
    public RecyclerView recyclerView;
    /**
     * Shown instead of the list when the table has no rows.
     */
    public LinearLayout noDataLayout;

    //ADAPTER
    public AdapterSeeAllBanner adapter;

    //OBJECT HOLDER
    public List<tbl_banner> banners = new ArrayList<>();

    /**
     * Read from the "header" intent extra, which is null when the caller leaves it out; it is used
     * only as the action bar title.
     */
    public String headerTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_banner);

        //---------STATUS BAR STYLE---------//
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        //---------END OF STATUS BAR STYLE---------//

        SecurePreferences securePreferences = new SecurePreferences(this);

        //DATA INTENT
        headerTitle = getIntent().getStringExtra("header");

        //--------SETUP ACTION BAR--------//
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar in the theme, the title is simply not set.
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }
        //--------END OF SETUP ACTION BAR--------//

        //INIT
        noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_list_data);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //LOAD TO RV
        banners = SugarRecord.listAll(tbl_banner.class);

        // Each branch sets the visibility of both views explicitly, so the result does not depend
        // on the defaults in the layout file.
        if(banners.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            // The adapter is created only when at least one row exists, and it receives the same
            // list that was queried.
            adapter = new AdapterSeeAllBanner(this, banners);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up button closes the screen; every item still reaches the super call.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
