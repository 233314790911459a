/*
 * Shows two lists of breakdown jobs handed over in the launching intent: pending jobs as
 * on-progress and done jobs as closed. Each list swaps to its own no-data layout when it is empty.
 * Nothing is fetched here; both lists come from the done_job_list and pending_job_list extras,
 * read once in onCreate, and each list gets its own BreakdownJobAdapter.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.module.general.bemms.adapter.BreakdownJobAdapter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceMonitoringJOActivity extends AppCompatActivity {

    public RecyclerView onProgressList, closedList;
    public RelativeLayout noDataOnProgressLayout, noDataClosedLayout;
    public SharedPreferences preferences;
    public BreakdownJobAdapter onProgressAdapter, closedAdapter;

    public List<ClsZALDARABreakdownList> doneJobs = new ArrayList<>();
    public List<ClsZALDARABreakdownList> pendingJobs = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_monitoring_jo);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Job Order Assignment");
        }

        // Only the done-job extra is checked, and the activity is finished when it is absent.
        if (getIntent().getSerializableExtra("done_job_list") == null){
            finish();
        }

        preferences = getSharedPreferences("opage", MODE_PRIVATE);
        preferences.getString("token", "");

        // The extras must be Serializable List instances of ClsZALDARABreakdownList; the cast is
        // unchecked, so wrong element types fail only when read.
        doneJobs = (List<ClsZALDARABreakdownList>) getIntent().getSerializableExtra("done_job_list");
        pendingJobs = (List<ClsZALDARABreakdownList>) getIntent().getSerializableExtra("pending_job_list");

        onProgressList = findViewById(R.id.rv_on_progress);
        closedList = findViewById(R.id.rv_closed);

        noDataOnProgressLayout = findViewById(R.id.no_data_job_on_progress);
        noDataClosedLayout = findViewById(R.id.no_data_closed);

        // Each list needs its own layout manager, because one RecyclerView cannot share a layout
        // manager with another. The default orientation is vertical.
        RecyclerView.LayoutManager layoutManagerOnProgress = new LinearLayoutManager(getApplicationContext());
        onProgressList.setLayoutManager(layoutManagerOnProgress);

        RecyclerView.LayoutManager layoutManagerClosed = new LinearLayoutManager(getApplicationContext());
        closedList.setLayoutManager(layoutManagerClosed);


        // Pending jobs go to the on-progress list with flag 0, and done jobs further below go to
        // the closed list with flag 1. An empty list shows its no-data layout instead.
        if (pendingJobs.size() > 0){
            onProgressAdapter = new BreakdownJobAdapter(MaintenanceMonitoringJOActivity.this, pendingJobs, 0);
            onProgressList.setAdapter(onProgressAdapter);
            onProgressAdapter.notifyDataSetChanged();

            noDataOnProgressLayout.setVisibility(View.GONE);
            onProgressList.setVisibility(View.VISIBLE);
        }
        else{
            noDataOnProgressLayout.setVisibility(View.VISIBLE);
            onProgressList.setVisibility(View.GONE);
        }

        // The closed list follows the same rule as the on-progress list: a non-empty list is shown
        // and an empty one gives way to its own no-data layout.
        if (doneJobs.size() > 0){


            closedAdapter = new BreakdownJobAdapter(MaintenanceMonitoringJOActivity.this, doneJobs, 1);
            closedList.setAdapter(closedAdapter);
            closedAdapter.notifyDataSetChanged();

            noDataClosedLayout.setVisibility(View.GONE);
            closedList.setVisibility(View.VISIBLE);
        }
        else{
            noDataClosedLayout.setVisibility(View.VISIBLE);
            closedList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
