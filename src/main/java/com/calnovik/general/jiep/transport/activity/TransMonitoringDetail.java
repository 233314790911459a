/*
 * Lists the passengers of one trip, named by the "pid_detail" intent extra, and shows the
 * estimated time passed in the "estimasi" extra. onCreate binds the views, writes the estimate
 * line once, sets up a vertical list and a retry button, then calls loadData. loadData shows only
 * the progress panel, requests passenger data with the stored token and the trip id, and its
 * callback picks the content, no-data or failed-connect panel. A non-empty result replaces the
 * employee list and builds a fresh adapter. The up arrow closes the screen.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.general.jiep.transport.model.ClsTransKaryawan;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.adapter.EmployeeAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransMonitoringDetail extends AppCompatActivity {

    public SecurePreferences preferences;

    public RelativeLayout contentLayout;
    public LinearLayout progressLayout, noDataLayout;
    public LinearLayout failedConnectLayout;
    public Button retryButton;
    public RecyclerView recyclerView;

    public TextView estimasiText;

    /**
     * Starts as an empty list and is replaced by the server's data on each successful, non-empty
     * response.
     */
    public List<ClsTransKaryawan.ClsListKaryawan> employees = new ArrayList<>();

    /**
     * The trip id is sent as the second argument of requestPassengerData on every load, including
     * retries. It is null if the extra was not supplied.
     */
    public String pid;
    public String estimasi;

    public EmployeeAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_trans_monitoring_detail);
        setTitle("On going "+ DateFormatter.getCurrentDate());

        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enabling the up arrow makes android.R.id.home reach onOptionsItemSelected, which
            // finishes the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        pid = getIntent().getStringExtra("pid_detail");
        estimasi = getIntent().getStringExtra("estimasi");

        contentLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_content);
        recyclerView = findViewById(com.calnovik.onepama.general.R.id.rcv_karyawan);
        noDataLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);

        estimasiText = findViewById(com.calnovik.onepama.general.R.id.txv_estimasi);
        // The estimate is written once from the launch extra; loadData never updates it, so it
        // does not change on a retry.
        estimasiText.setText(ViewUtils.newBuilder("Estimasi waktu : ").append(estimasi).toString());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);

        // Retry reruns the full load, which resets the panels before the request.
        retryButton.setOnClickListener(v ->
            loadData()
        );

        loadData();

    }

    public final void loadData() {
        // All panels except progress are hidden first, so leftovers from an earlier empty or
        // failed load do not stay on screen.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The token comes from secure preferences; the callback runs on the main thread, so it can
        // update the views directly.
        Call<ClsTransKaryawan> listCalls = ApiContainer.createTransmanService().requestPassengerData(preferences.getString("token"), pid);

        listCalls.enqueue(new Callback<ClsTransKaryawan>() {
            @Override
            public void onResponse(Call<ClsTransKaryawan> call, Response<ClsTransKaryawan> response) {
                // The progress panel is hidden first in every response branch.
                progressLayout.setVisibility(View.GONE);
                // This path checks the HTTP status before reading the body.
                if (response.isSuccessful()) {
                    ClsTransKaryawan clsKaryawanNew = response.body();
                    // The status flag in the body separates a server-reported failure from real
                    // data.
                    if (clsKaryawanNew.isStatus()) {

                        // The content panel shows whether or not the list is empty; an empty list
                        // also shows the no-data panel.
                        contentLayout.setVisibility(View.VISIBLE);
                        if (clsKaryawanNew.getData().size() > 0) {

                            employees = clsKaryawanNew.getData();
                            adapter = new EmployeeAdapter(TransMonitoringDetail.this, employees);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server's remarks text is shown in an alert, and the retry panel is
                        // shown with it.
                        ApiContainer.showAlertOrThrow(TransMonitoringDetail.this, "Info", response.body().getRemarks(), R.drawable.ic_info);
                        failedConnectLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    // A non-2xx status shows only the retry panel, with no alert.
                    failedConnectLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ClsTransKaryawan> call, Throwable t) {
                // A network or conversion failure shows the retry panel and hides progress, with
                // no alert.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
