package com.calnovik.general.mtbu.imeet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

import app.meeting.callbacks.AttendanceListCallback;
import app.meeting.callbacks.ListMeetingRoomCallback;
import app.ui.list.MeetingAttendanceAdapter;
import app.util.ApiContainer;

/**
 * A meeting's attendance list, opened after its code is sent (KodeMeetingOpenListClick: extras header, kode,
 * pid): the meeting's room, time and title (Serviceimeet/getplanruangbykode, ListMeetingRoomCallback) over
 * the attendees with their arrival time (Serviceimeet/GetAttdcMeeting, AttendanceListCallback), searched by
 * NRP through the adapter's filter. Written from its callers.
 */
public class METListMeeting extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MeetingAttendanceAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout helpLayout;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public TextView roomText, timeText, meetingText;
    public EditText searchEdit;
    public String kode, pid;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metlist_meeting);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        kode = getIntent().getStringExtra("kode");
        pid = getIntent().getStringExtra("pid");

        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.setDisplayHomeAsUpEnabled(true);
            aBar.setTitle(getIntent().getStringExtra("header"));
        }

        roomText = findViewById(R.id.txt_room);
        timeText = findViewById(R.id.txt_time);
        meetingText = findViewById(R.id.txt_meeting);
        helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_meeting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::loadAttendance);
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(v -> loadAttendance());
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ApiContainer.createAuthService().getplanruangbykode(prefs.getString("token", ""), kode).enqueue(new ListMeetingRoomCallback(this));
        loadAttendance();
    }

    public void loadAttendance() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getAttdcMeeting(prefs.getString("token", ""), kode).enqueue(new AttendanceListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
