/*
 * Shows the cluster grader settings for one date, fetched from the backend through Retrofit.
 * onCreate wires the views, puts today's formatted date in the date field and calls
 * loadClusterGraderData. Picking a date in the dialog reloads the list, and onResume reloads it
 * whenever the screen returns to the foreground, including after the add form closes. Each load
 * resets the panels to a progress state and sends the token, pid_user and date text. Its callback
 * then shows the list, the empty-state panels or the connection-failure panel. The shared Calendar
 * keeps the last picked date, so the dialog reopens on it.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.ClusterAdapter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterGraderReviewOmas extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * failedConnectLayout appears on a non-successful response or a failed call, progressLayout
     * while a request is pending, and noDataLayout when the returned list is empty.
     */
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    /**
     * emptyDataLayout is shown together with noDataLayout for an empty result; dataLayout is made
     * visible at the start of every load.
     */
    public LinearLayout emptyDataLayout, dataLayout;
    public FloatingActionButton addButton;
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout datePickLayout;
    /**
     * Holds the last date picked in the dialog; it starts at the current time, so the first dialog
     * opens on today.
     */
    public Calendar calendar;
    /**
     * Its text is sent unchanged as the date argument of every load, whether it came from today's
     * date or from the picker.
     */
    public EditText dateInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_grader_review_omas);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Setting Cluster Grader");
        // The token and pid_user values are read from these preferences on each load, not cached,
        // so a changed login is picked up on the next request.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Setting Cluster Grader");

        /* mendapatkan resource */
        noDataLayout = findViewById(R.id.no_data);
        calendar = Calendar.getInstance();
        dateInput = findViewById(R.id.tgl);
        datePickLayout = findViewById(R.id.pickTgl);
        emptyDataLayout = findViewById(R.id.lnr_tunjangan_n);
        dataLayout = findViewById(R.id.lnr_tunjangan);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which first hides the failure panel again.
        tryAgain.setOnClickListener(v -> loadClusterGraderData());
        recyclerView = findViewById(R.id.rv_tunjangan);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        addButton = findViewById(R.id.btnAdd);

        /* handle event click add button */
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the setting form; when it closes, onResume reloads this list.
                startActivity(new Intent(ClusterGraderReviewOmas.this, ClusterGraderSettingOmas.class));
            }
        });

        /* handle event date input on click */
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker gives a zero-based month, which matches Calendar.MONTH, so it
                        // is stored without adjustment: picking March gives monthOfYear 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.US);
                        dateInput.setText(sdf.format(calendar.getTime()));
                        // The list is reloaded right after the field changes, so the request uses
                        // the newly picked date.
                        loadClusterGraderData();
                    }
                };
                // The dialog opens on the calendar's current fields, that is, today at first and
                // the last picked date afterwards.
                new DatePickerDialog(ClusterGraderReviewOmas.this, R.style.DatePickerTheme, date1, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        /* handle event swipe to refresh */
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
        });
        // Today's date seeds the field before the first load so that request has a date to send.
        String now = GeneralSetting.formatDate(new Date(),"");
        dateInput.setText(now);
        loadClusterGraderData();
    }

    /* load cluster grader data from API */
    public void loadClusterGraderData() {

        // Every panel is reset before the request, so a list or error left from an earlier load is
        // not shown while this one is pending.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyDataLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Missing preferences fall back to empty strings, and the call still goes out with them.
        ServiceMtbu.getClientMtbu().getClusterGraderDatanew(
                preferences.getString("token", ""),
                preferences.getString("pid_user",""),
                dateInput.getText().toString()
        ).enqueue(new Callback<List<ClsClusterGraderOmas>>() {
                    @Override
                    public void onResponse(Call<List<ClsClusterGraderOmas>> call, Response<List<ClsClusterGraderOmas>> response) {
                        if (response.isSuccessful()) {
                            List<ClsClusterGraderOmas> tunjanganEntityList = response.body();
                            // A non-empty list gets a fresh adapter each time, replacing whatever
                            // the previous load showed.
                            if (tunjanganEntityList.size() > 0) {

                                // The anonymous listener overrides nothing.
                                ClusterAdapter adapter = new ClusterAdapter(ClusterGraderReviewOmas.this, tunjanganEntityList, new ClusterAdapter.ClusterClickListener() {
                                });

                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                emptyDataLayout.setVisibility(View.GONE);
                            } else {
                                // For an empty list, both no-data panels are shown and the list
                                // stays hidden.
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                emptyDataLayout.setVisibility(View.VISIBLE);
                            }
                            // The progress panel and the swipe indicator are cleared on both
                            // success paths.
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            // A non-successful HTTP status is treated like a connection failure:
                            // the retry panel is shown and the list stays hidden from the reset.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ClsClusterGraderOmas>> call, Throwable t) {
                        // Runs when the request could not complete or its body could not be
                        // converted, and shows the same retry panel.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadClusterGraderData();
    }
}
