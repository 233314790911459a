package com.calnovik.general.mtbu.imeet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

import app.meeting.callbacks.RoomListCallback;
import app.util.ApiContainer;

/**
 * The meeting rooms (Serviceimeet/getruangmeeting), filled by RoomListCallback; a room opens its planned
 * meetings (METPlanMeeting) through MeetingRoomClickListener. Written from its callers.
 */
public class METRuangMeeting extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout helpLayout;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metruang_meeting);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.setDisplayHomeAsUpEnabled(true);
            aBar.setTitle(getIntent().getStringExtra("header"));
        }

        helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_meeting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::loadRooms);
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(v -> loadRooms());
        loadRooms();
    }

    public void loadRooms() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getMeetingRooms(prefs.getString("token", "")).enqueue(new RoomListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
