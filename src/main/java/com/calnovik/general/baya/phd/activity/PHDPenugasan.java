/*
 * Android screen that summarises the current user's tasks. onCreate binds the views, writes
 * today's date, shows or hides the approval panel from the first stored privilege row, and wires
 * the tap, retry and pull-to-refresh handlers. loadTasks sends the stored token to the task
 * service, replaces the local Sugar ORM task table with the returned list, and then counts rows in
 * that local table rather than in the response. onResume calls loadTasks, so every return to the
 * screen fetches again. The follow-up tap reads the same local table to pick a task to open.
 */
package com.calnovik.general.baya.phd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;

import com.orm.SugarRecord;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdTugas;
import com.calnovik.onepama.table.phd.phdUserPrevillage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDPenugasan extends AppCompatActivity {

    public String headerTitle;
    public SharedPreferences preferences;
    public Button tryAgainButton;
    /**
     * loadTasks switches these so that one state is visible at a time: progress while a request
     * runs, then content or failure; relaxLayout is only ever hidden here.
     */
    public RelativeLayout contentLayout, progressLayout, failedLayout, relaxLayout;
    public LinearLayout scoreLayout, noTaskLayout, followUpLayout, approvalFollowUpLayout;
    public TextView scoreText, dateText, dayText, monthText, s1CountText, approvalCountText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionChecker syncHelper;

    public phdUserPrevillage userPrivilege;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_penugasan);
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        // The "username" and "token" values in these preferences drive every local query and the
        // API call, and each falls back to an empty string when missing.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        contentLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        scoreLayout = findViewById(R.id.lnr_score);
        noTaskLayout = findViewById(R.id.no_task);
        scoreText = findViewById(R.id.score);
        dateText = findViewById(R.id.tgl);
        dayText = findViewById(R.id.day);
        monthText = findViewById(R.id.mounth);
        s1CountText = findViewById(R.id.count_s1);
        approvalCountText = findViewById(R.id.count_approval);
        followUpLayout = findViewById(R.id.lnr_follow_up);
        approvalFollowUpLayout = findViewById(R.id.lnr_approval_followup);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // Needs at least one stored privilege row, because get(0) throws on an empty list; only
        // the first row is used, whatever else is stored.
        List<phdUserPrevillage> checkPrivilage = SugarRecord.listAll(phdUserPrevillage.class);
        userPrivilege = checkPrivilage.get(0);

        if (userPrivilege.isApproval_follow_up()) {
            approvalFollowUpLayout.setVisibility(View.VISIBLE);
        } else {
            approvalFollowUpLayout.setVisibility(View.GONE);
        }

        // Locale.US keeps day and month names in English on any device; "d" has no leading zero,
        // so the 5th shows as "5", and "MMMM yyyy" gives the month name followed by the year.
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat simpleDateFormatDayName = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat simpleDateFormatMounth = new SimpleDateFormat("MMMM yyyy", Locale.US);
        SimpleDateFormat simpleDateFormatTimeNow = new SimpleDateFormat("hh:mm aaa", Locale.US);
        try {
            Date now = new Date();

            String getDate = simpleDateFormatDay.format(now);
            dateText.setText(getDate);

            String getDayName = simpleDateFormatDayName.format(now);
            dayText.setText(getDayName);

            String getMounth = simpleDateFormatMounth.format(now);
            monthText.setText(getMounth);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        followUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same filter as s1Count in loadTasks, tasks where the user is both PIC
                // and owner. Only the first match's pid is passed on, and a tap with no match does
                // nothing.
                List<phdTugas> tugas = SugarRecord.find(phdTugas.class, "nrppic=? and nrp=?",
                        preferences.getString("username", ""), preferences.getString("username", ""));
                    if (tugas.size() > 0) {
                        Intent intent = new Intent(PHDPenugasan.this, PHDActionTugas.class);
                        intent.putExtra("header", "Proses Tugas");
                        intent.putExtra("pid", tugas.get(0).getPid());
                        startActivity(intent);
                    }
            }
        });

        approvalFollowUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Retry and pull-to-refresh both rerun the whole load; each callback in loadTasks stops
        // the refresh spinner.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTasks();
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks();
            }
        });

        syncHelper = new SessionChecker(PHDPenugasan.this);
        syncHelper.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen instead of navigating to a parent, and every item, home included,
        // is still passed to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides content and failure and shows only the progress view before the request. Retrofit
     * delivers these callbacks on the main thread, so they can touch the views directly.
     */
    public void loadTasks() {
        failedLayout.setVisibility(View.GONE);
        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ApiClient.getPhdService().getPhdTasks(preferences.getString("token", "")).enqueue(new Callback<phdReturnValue>() {
            @Override
            public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
                progressLayout.setVisibility(View.GONE);
                // A missing body or a false status leaves the content hidden and shows the failure
                // view with its retry button.
                if (response.body() != null && response.body().isStatus()) {
                    List<phdTugas> tugas = response.body().getTugas();
                    // Replace the local task cache with the server's list
                    if (tugas != null) {
                        // Delete then save, so the table matches the server list exactly. A null
                        // list leaves the old cache in place, and the counts below then describe
                        // that older data.
                        SugarRecord.deleteAll(phdTugas.class);
                        SugarRecord.saveInTx(tugas);
                    }
                    // Worked case: if the server returns 3 tasks, 2 with nrppic and nrp equal to
                    // the username and 1 owned by someone else, taskCount is 3, s1Count is 2 and
                    // appCount is 1.
                    int taskCount = (int) SugarRecord.count(phdTugas.class);
                    // Tasks where the current user is both PIC and owner
                    int s1Count = (int) SugarRecord.count(phdTugas.class, "nrppic=? and nrp=?",
                            new String[]{preferences.getString("username", ""), preferences.getString("username", "")});
                    // Tasks owned by other users
                    int appCount = (int) SugarRecord.count(phdTugas.class, "nrp<>?",
                            new String[]{preferences.getString("username", "")});

                    // With an empty table all three counts are 0, so scoreText is left unchanged
                    // but is hidden behind the no-task view.
                    if(taskCount > 0) {
                        scoreLayout.setVisibility(View.VISIBLE);
                        noTaskLayout.setVisibility(View.GONE);
                        scoreText.setText(String.valueOf(taskCount));
                        s1CountText.setText(String.valueOf(s1Count));
                        approvalCountText.setText(String.valueOf(appCount));
                    }
                    else {
                        scoreLayout.setVisibility(View.GONE);
                        noTaskLayout.setVisibility(View.VISIBLE);
                        s1CountText.setText(String.valueOf(s1Count));
                        approvalCountText.setText(String.valueOf(appCount));
                    }
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);

                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
                // Reached in both branches, so the spinner stops whether or not the body was
                // usable.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<phdReturnValue> call, Throwable t) {
                // Network errors and exceptions while handling the call end here; content is still
                // hidden from the start of loadTasks, so only the failure view and its retry
                // button show.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load of the screen comes from
        // here, and coming back from PHDActionTugas refreshes the counts.
        loadTasks();
    }
}
