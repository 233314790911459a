/*
 * Shows a task's timeline in one of two variants chosen by the "menu" extra. A value of 2 loads
 * indirect-cost detail through IndirectTimelineCallback; any other value loads the plain detail
 * through TimelineCallback. Both start with only the progress view visible. The callbacks receive
 * the activity and work through its public lists, adapters and layouts. The detail button opens
 * DetailFlusUserActivity for a result when menu is 1, and the indirect detail screen otherwise. A
 * RESULT_OK reply replaces any open FollowFlusDeviasiActivity with a fresh one.
 */
package com.calnovik.general.jiep.flus.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;
import com.calnovik.general.jiep.flus.model.Timeline;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.flus.adapter.DetailTimelineAdapter;
import app.flus.adapter.TimelineAdapter;
import app.flus.callback.IndirectTimelineCallback;
import app.flus.callback.TimelineCallback;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class TimelineFlusActivity extends AppCompatActivity {
    public TimelineAdapter timelineAdapter;
    public DetailTimelineAdapter indirectTimelineAdapter;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public RelativeLayout contentLayout;
    public RecyclerView timelineList;
    public List<Timeline> timelines = new ArrayList<>();
    public List<DetailTaskListIndirect.Datum> indirectData = new ArrayList<>();
    public List<DetailTaskListIndirect.TimeLine> detailTimeLines = new ArrayList<>();
    public SecurePreferences preferences;

    public String taskId, title, subtitle;
    public Button detailButton;
    /**
     * Points at the live instance from onCreate until that instance is destroyed.
     */
    public static Activity currentActivity;
    /**
     * requestCode 1 ties the startActivityForResult call in the button handler to the check in
     * onActivityResult. A status of 1 changes the button label.
     */
    public int menuType, status, requestCode = 1;

    @Override
    public void onActivityResult(int request, int resultCode, Intent intent) {
        super.onActivityResult(request, resultCode, intent);
        // Only the result of DetailFlusUserActivity is handled. On RESULT_OK, this screen starts a
        // new follow-up list and finishes itself.
        if (request == requestCode) {
            if (resultCode == RESULT_OK) {
                // FollowFlusDeviasiActivity.activity is set only while that screen is alive.
                if (FollowFlusDeviasiActivity.activity != null) {
                    FollowFlusDeviasiActivity.activity.finish();
                }
                startActivity(new Intent(TimelineFlusActivity.this, FollowFlusDeviasiActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_timeline_flus);

        preferences = new SecurePreferences(TimelineFlusActivity.this);
        currentActivity = TimelineFlusActivity.this;
        status = getIntent().getIntExtra("status", 0);
        menuType = getIntent().getIntExtra("menu", 0);
        // getExtras() must be non-null, so launchers always have to pass extras, including
        // "task_id".
        taskId = getIntent().getExtras().getString("task_id");

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        detailButton = findViewById(R.id.btnLihat);
        timelineList = findViewById(R.id.rvTimeline);

        // Menu 2 picks the indirect loader, while the button handler below checks for menu 1. The
        // default 0 therefore loads the plain timeline but opens the indirect detail screen on
        // tap.
        if (menuType == 2) {
            title = "Track Follow Up Deviasi";
            subtitle = "Indirect Cost";
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            timelineList.setLayoutManager(layoutManager);
            // Status 1 labels the button for starting PICA input; any other status labels it for
            // viewing the follow-up.
            if(status == 1) detailButton.setText("Start Input PICA");
            else detailButton.setText("Lihat Detail Follow Up");
            // Only the progress view is shown; the other three layouts stay hidden until the
            // callback changes them.
            progressLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            ApiClient.getFlusApi().getTasklistDetailCost(preferences.getString("token"), taskId, status).enqueue(new IndirectTimelineCallback(this));
        } else {
            title = "Follow Up Deviasi";
            subtitle = "Pengantaran";
            timelineList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            progressLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            ApiClient.getFlusApi().getTasklistDetail(preferences.getString("token"), taskId).enqueue(new TimelineCallback(this));
            // In this branch the label changes only for status 1; otherwise the layout's own text
            // stays.
            if(status == 1) detailButton.setText("Start Coaching and Counseling");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }

        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuType == 1) {
                    Intent intent = new Intent(TimelineFlusActivity.this, DetailFlusUserActivity.class);
                    intent.putExtra("task_id", taskId);
                    intent.putExtra("status", status);
                    startActivityForResult(intent, requestCode);
                } else {
                    Intent intent = new Intent(TimelineFlusActivity.this, DetailFlushTaskIndirectActivity.class);
                    intent.putExtra("task_id", taskId);
                    intent.putExtra("status", status);
                    // indirectData is serialized as it stands at press time, giving an empty JSON
                    // array if nothing has been stored in it yet.
                    intent.putExtra("data", new Gson().toJson(indirectData));
                    startActivity(intent);
                    // This screen closes after launching the indirect detail, unlike the menu 1
                    // path, which waits for a result.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so the superclass handler is never consulted.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps an older instance's destroy from
        // wiping a newer instance's reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
