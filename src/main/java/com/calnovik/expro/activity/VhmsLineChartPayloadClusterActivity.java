/*
 * Runs a monthly payload chart screen. onCreate starts two independent requests, one for the
 * cluster list and one for the period list, and each fills its own spinner. Submit then sends the
 * chosen cluster and period to GetPayloadClusterMonthly, whose result is handled by
 * PayloadClusterChartCallback with this activity. Both list requests drive the same shared views,
 * so each response changes the progress, failed and spinner-area views on its own. The public
 * fields are the state that the chart callback can read and write.
 */
package com.calnovik.expro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.calnovik.expro.api.ServiceExpro;
import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import chart.PayloadMarkerView;
import callback.PayloadClusterChartCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsLineChartPayloadClusterActivity extends AppCompatActivity {
    public LineChart chart;
    public String title;
    public SecurePreferences preferences;
    public List<String> clusterList = new ArrayList<>();
    public List<String> periodeList = new ArrayList<>();
    public List<ClsVhmsDraratixSum> draratixSums = new ArrayList<>();
    public TextView percentageTextView, dateTextView, actualInTextView;
    public Spinner clusterSpinner, periodeSpinner;
    public RelativeLayout bodyLayout, spinnerLayout;
    public ArrayAdapter<String> clusterAdapter, periodeAdapter;
    public Button submitButton, tryAgainButton;
    public LinearLayout noDataLayout, failedConnectLayout, progressLayout;
    /**
     * These start at 0.0, so a read made before any chart result sees zero rather than null.
     */
    public Double total = 0.0;
    public Double average = 0.0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the spinner area and progress, hides the body, and requests the period list with the
     * stored token.
     */
    public void loadPeriods() {

        spinnerLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceExpro.getClientExpro().GetVhmsPeriode(preferences.getString("token")).enqueue(new Callback<ClsVhmsFilter>() {
            @Override
            public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
                if (response.isSuccessful()) {
                    try {
                        ClsVhmsFilter vhmsFilter = response.body();
                        // A null body or null list throws here and lands in the catch, which shows
                        // the failed-connect view. Progress is still hidden afterwards.
                        periodeList = vhmsFilter.getDataPeriode();
                        // There is no empty check. An empty list gives an empty spinner whose
                        // getSelectedItem() is null, so submit does nothing.
                        periodeAdapter = new ArrayAdapter<>(VhmsLineChartPayloadClusterActivity.this, R.layout.item_spinner, periodeList);
                        periodeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        periodeSpinner.setAdapter(periodeAdapter);
                    } catch (Exception e) {
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                // The spinner area is hidden after any HTTP response. On a transport failure only
                // the failed and progress views change.
                spinnerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as loadPeriods, but it fills the cluster spinner from GetVhmsCluster, which
     * takes only the token and no date.
     */
    public void loadClusters() {

        spinnerLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceExpro.getClientExpro().GetVhmsCluster(preferences.getString("token")).enqueue(new Callback<ClsVhmsFilter>() {
            @Override
            public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
                if (response.isSuccessful()) {
                    try {
                        ClsVhmsFilter vhmsFilter = response.body();
                        clusterList = vhmsFilter.getDataCluster();
                        clusterAdapter = new ArrayAdapter<>(VhmsLineChartPayloadClusterActivity.this, R.layout.item_spinner, clusterList);
                        clusterAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        clusterSpinner.setAdapter(clusterAdapter);
                    } catch (Exception e) {
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                spinnerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the chart-specific ids come from the expro R class. The status views and
        // the try-again button use the onepama R class.
        setContentView(com.calnovik.onepama.expro.R.layout.activity_vhms_line_chart_payload_cluster);

        preferences = new SecurePreferences(this);

        title = getIntent().getStringExtra("header");

        DateFormatter.format(new Date(), "yyyyMMdd");

        Calendar calendar = Calendar.getInstance();

        bodyLayout = findViewById(com.calnovik.onepama.expro.R.id.rlt_body);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        clusterSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_cluster);
        periodeSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_periode);

        submitButton = findViewById(com.calnovik.onepama.expro.R.id.btn_submit);

        spinnerLayout = findViewById(com.calnovik.onepama.expro.R.id.rlt_spinner);
        percentageTextView = findViewById(com.calnovik.onepama.expro.R.id.prosentase);
        dateTextView = findViewById(com.calnovik.onepama.expro.R.id.tgl);
        actualInTextView = findViewById(com.calnovik.onepama.expro.R.id.actual_in);

        chart = findViewById(com.calnovik.onepama.expro.R.id.chart);
        // Touch and pinch zoom are enabled so the user can highlight points. The marker is tied to
        // the chart and drawn for the highlighted entry.
        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);

        PayloadMarkerView mv = new PayloadMarkerView(getApplicationContext(), R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        // Both requests start together and finish in either order. Each one updates the shared
        // progress and failed views separately.
        loadClusters();
        loadPeriods();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem() is null while a spinner has no adapter or an empty list, so
                // tapping submit before both lists arrive does nothing.
                Object periodeItem = periodeSpinner.getSelectedItem();
                Object clusterItem = clusterSpinner.getSelectedItem();
                if (periodeItem == null || clusterItem == null) {
                    return;
                }
                String periode = periodeItem.toString();
                String cluster = clusterItem.toString();

                // The body is hidden and progress shown until PayloadClusterChartCallback handles
                // the monthly result.
                spinnerLayout.setVisibility(View.VISIBLE);
                failedConnectLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // The arguments go in the order token, cluster, then period.
                ServiceExpro.getClientExpro().GetPayloadClusterMonthly(
                        preferences.getString("token"),
                        cluster,
                        periode
                ).enqueue(new PayloadClusterChartCallback(VhmsLineChartPayloadClusterActivity.this));
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try-again fetches both lists again. It does not repeat the last chart request.
                loadClusters();
                loadPeriods();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
