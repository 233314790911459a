package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.elvavik.callback.RosterDriverCallback;
import app.util.ApiClient;

/**
 * The drivers' rosters (off, permit, leave) of the district, written from RosterDriverCallback, which shows
 * them (RosterDriverAdapter: a row's revision opens RosterDriver with the roster). Add opens RosterDriver for
 * new entries; the list is read again on return, on a swipe and on Try Again.
 */
public class ListRosterDriver extends AppCompatActivity {

    public RelativeLayout progressLayout, errorLayout, emptyLayout;
    public LinearLayout contentLayout;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_roster_driver);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Roster Driver");
        }

        progressLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.relax);
        contentLayout = findViewById(R.id.lnr_master);
        recyclerView = findViewById(R.id.rvItem);

        final CustomSwipeToRefresh swipeRefresh = findViewById(R.id.srl);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            getData();
        });
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(v -> getData());
        ((FloatingActionButton) findViewById(R.id.fab_add)).setOnClickListener(v -> {
            Intent intent = new Intent(this, RosterDriver.class);
            intent.putExtra("header", "Roster Driver");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /** All the district's rosters (no driver named). */
    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiClient.createService().getRosterDriver(preferences.getString("token", ""), "")
                .enqueue(new RosterDriverCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
