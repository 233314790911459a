/*
 * Shows one record passed in as JSON through the "detailData" intent extra, then fetches that
 * record's track list from the remote API by its pid and lists it in a RecyclerView. onCreate
 * parses the extras, binds the views, fills the header text once and starts the first load.
 * loadData runs again from onResume, so at launch the request is sent twice, and returning from
 * InputCoachingSafetyActivity reloads the list. Each load first shows only the progress layout,
 * then shows either the list or the failure layout.
 */
package com.calnovik.general.jiep.flus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.model.ClsGetListSL;
import com.calnovik.general.jiep.flus.model.ClsTrackSafety;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.flus.adapter.TrackSafetyAdapter;
import app.flus.callback.TrackSafetyListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TrackSafetyActivity extends AppCompatActivity {

    /**
     * Header views, filled once in onCreate from detail and not touched by later reloads.
     */
    public TextView tanggalView, namaView, distrikView, periodeView, targetView, totalView;
    public SecurePreferences securePreferences;
    /**
     * Data is created through an outer ClsGetListSL instance, as an inner class requires; onCreate
     * replaces this placeholder with the parsed extra.
     */
    public ClsGetListSL.Data detail = new ClsGetListSL().new Data();
    /**
     * detailData is the raw JSON extra; category comes from the "kategori" extra, sets the submit
     * button's visibility and is passed on to the input screen.
     */
    public String detailData, category;

    /**
     * Replaced by the list reference from each successful response, not appended to.
     */
    public List<ClsTrackSafety.Datum> dataList = new ArrayList<>();

    public RecyclerView recyclerView;
    public TrackSafetyAdapter adapter;

    /**
     * Copied from detail in onCreate; every loadData request sends it, so it must be set before
     * the first load.
     */
    public String pid;

    /**
     * Plain preferences file "opage", read for the API token; the nrp comes from
     * securePreferences.
     */
    public SharedPreferences preferences;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout masterLayout;
    public Button submitButton;

    /**
     * On first start this follows onCreate, which has already called loadData, so two requests go
     * out; on return from another screen it refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_safety);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(TrackSafetyActivity.this);

        // Both extras are required: detail.getPid() below and category.equals further down
        // dereference the results directly.
        detailData = getIntent().getStringExtra("detailData");
        category = getIntent().getStringExtra("kategori");
        detail = new Gson().fromJson(detailData, ClsGetListSL.Data.class);
        pid = detail.getPid();

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();

        // Action bar with home button, title and subtitle
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Track Coaching Counseling");
            ab.setSubtitle("Safety Leadership");
        }

        noDataLayout = findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        recyclerView = findViewById(R.id.recyclerView);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);

        tanggalView = findViewById(R.id.tv_one);
        namaView = findViewById(R.id.tv_two);
        distrikView = findViewById(R.id.tv_three);
        periodeView = findViewById(R.id.tv_four);
        targetView = findViewById(R.id.tv_five);
        totalView = findViewById(R.id.tv_six);

        // Exact, case-sensitive match; any other category value, e.g. "Open" or "closed", leaves
        // the button visible.
        if (category.equals("Closed")) {
            submitButton.setVisibility(View.GONE);
        }
        else {
            submitButton.setVisibility(View.VISIBLE);
        }

        tanggalView.setText(detail.getTanggal());

        namaView.setText("Nama GL : " + detail.getName());
        distrikView.setText("Distrik : " + detail.getDstrct_code());

        periodeView.setText("Periode : " + detail.getPeriode());
        targetView.setText("Target : " + detail.getTarget());
        totalView.setText("Total Progressive Activity : " + detail.getTotal_progressive_activity());

        // Views are bound above, so loadData can change their visibility from here on.
        loadData();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrackSafetyActivity.this, InputCoachingSafetyActivity.class);
                intent.putExtra("name", detail.getName());
                intent.putExtra("pid", detail.getPid());
                // nrp is read from secure storage rather than from detail, whose name and pid go
                // in the extras above.
                intent.putExtra("nrp", securePreferences.getString("nrp"));
                intent.putExtra("kategori", category);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets all five layouts so only the progress layout shows, then sends the request
     * asynchronously; on Android, Retrofit runs these callbacks on the main thread, so they change
     * views directly.
     */
    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Read with an empty default, so a missing token does not throw here and the request is
        // still sent.
        String token = preferences.getString("token", "");
        Call<ClsTrackSafety> cls = ApiClient.getFlusApi().getTrackSl(token, pid);
        cls.enqueue(new Callback<ClsTrackSafety>() {

            @Override
            public void onResponse(Call<ClsTrackSafety> call, Response<ClsTrackSafety> response) {
                // The list is shown only if the HTTP call succeeded, the body parsed and its
                // status flag is true; each other case shows the failure layout.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            dataList = response.body().getData();

                            // Layout manager, animator and adapter are built anew on each
                            // successful load rather than reused.
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setHasFixedSize(true);

                            recyclerView.setItemAnimator(new DefaultItemAnimator());

                            adapter = new TrackSafetyAdapter(TrackSafetyActivity.this);
                            recyclerView.setAdapter(adapter);
                            // The list is handed over after setAdapter, so notifyDataSetChanged is
                            // what makes the new rows draw.
                            adapter.tasks = dataList;
                            adapter.notifyDataSetChanged();
                            // The adapter's callback is a listener built around this activity and
                            // is set after the data.
                            adapter.callback = new TrackSafetyListener(TrackSafetyActivity.this);

                            // An empty list also takes this branch, so noDataLayout stays hidden
                            // and the RecyclerView simply shows no rows.
                            recyclerView.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                    // Hides progress on the success path too, where the inner branches leave it
                    // visible.
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsTrackSafety> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up button closes this screen; the event still goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
