/*
 * Lists attendance records for the employee number passed in the intent. onCreate reads the token
 * store and extras, sets the title to the header or "Attendance", sets up a vertical RecyclerView
 * whose adapter holds an empty list, then calls GetData. GetData moves from the loading panel to
 * one of three results: the filled list, the no-data panel, or the failed panel with its try-again
 * button.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.auth.account.SnackbarHelper;
import app.garsato.adapter.AttendanceAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarsatoAttendance extends AppCompatActivity {

    public LinearLayout loadingLayout, failedLayout, masterLayout, noDataLayout;
    public SecurePreferences securePrefs;
    public String nrp, header;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    /**
     * Empty at first so the adapter created in onCreate has a list to bind before the request
     * returns; GetData replaces it with the server's list.
     */
    public List<ClsGarsatoAttendance> attendanceList = new ArrayList<>();
    public AttendanceAdapter adapter;
    /**
     * Holds the last parsed response body.
     */
    public ClsGarsatoAttendance.ClsGarsatoAttendanceR response;

    /**
     * Hides the failed and master panels and shows the loading panel before the request is sent.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        noDataLayout = findViewById(R.id.lnr_no_data);

        ApiClient.getApiService().getAttendance(securePrefs.getString("token"), nrp).enqueue(new Callback<ClsGarsatoAttendance.ClsGarsatoAttendanceR>() {
            @Override
            public void onResponse(Call<ClsGarsatoAttendance.ClsGarsatoAttendanceR> call,
                                   Response<ClsGarsatoAttendance.ClsGarsatoAttendanceR> reply) {
                if (!reply.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else {
                    response = reply.body();

                    if (response.isStatus()) {
                        // A true status with an empty list shows the no-data panel and leaves the
                        // master panel hidden.
                        if (response.getData().size() > 0) {
                            attendanceList = response.getData();
                            // A new adapter over the new list is attached instead of refilling the
                            // one created in onCreate.
                            adapter = new AttendanceAdapter(GarsatoAttendance.this, attendanceList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            masterLayout.setVisibility(View.VISIBLE);
                        }else noDataLayout.setVisibility(View.VISIBLE);
                    }else {
                        new SnackbarHelper(GarsatoAttendance.this, response.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every response branch, so the loading panel is hidden once the server
                // has answered.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoAttendance.ClsGarsatoAttendanceR> call, Throwable t) {
                // Network errors and body conversion failures show the failed panel.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_attendance);

        securePrefs = new SecurePreferences(this);
        nrp = getIntent().getStringExtra("nrp");
        header = getIntent().getStringExtra("header");
        String title = ApiContainer.firstNonEmpty(header, "Attendance");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_list_data);
        // Item changes will not resize the RecyclerView, and nested scrolling is turned off for
        // this list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new AttendanceAdapter(this, attendanceList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        GetData();
        // GetData resets the panels itself, so the retry only needs to call it again.
        tryAgainButton.setOnClickListener(v -> GarsatoAttendance.reloadData(GarsatoAttendance.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Static forwarder that lets the try-again button rerun GetData.
     */
    public static void reloadData(GarsatoAttendance x) {
        x.GetData();
    }
}
