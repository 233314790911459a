/*
 * Shows a line chart of payload for one cluster over one period, chosen from two spinners filled
 * from the server. onCreate binds the views, sets up the chart and its marker, then starts two
 * independent asynchronous requests that fill the cluster and period spinners. Both loaders and
 * the submit handler share the same overlay layouts, switching progress, failure and spinner
 * overlays on and off. Submit sends the selected cluster and period to a monthly payload request,
 * and its result is handed to ClusterChartCallback. That callback receives the activity itself, so
 * the public view fields are how the response reaches the screen.
 */
package com.calnovik.general.mtbu.galvibex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.util.DateFormatter;
import app.galvibex.callback.ClusterChartCallback;
import app.galvibex.hauler.adapter.ChartMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalvibexChartPayloadCluster extends AppCompatActivity {

    /**
     * Holds the auth token under the key "token"; if it is absent, an empty string is sent with
     * every request.
     */
    public SharedPreferences preferences;

    /**
     * Both lists are replaced as a whole by each successful response, not appended to.
     */
    public List<String> clusterList = new ArrayList<>();
    public List<String> periodeList = new ArrayList<>();

    public LineChart lineChart;

    public Button tryAgainButton, submitButton;

    public TextView textPercentage,textDate,textActualIn;

    public RelativeLayout noDataLayout,failedConnectLayout,progressLayout,bodyLayout,spinnerLayout;

    public Spinner clusterSpinner,periodeSpinner;

    public ArrayAdapter<String> clusterAdapter,periodeAdapter;

    public List<ClsGalvibexDraratixSum> draratixList = new ArrayList<>();

    public Double initialValue = 0.0,initialValueCopy = initialValue;

    public String headerTitle;

    /**
     * Shows the spinner and progress overlays and hides the body and failure views before the
     * call, so stale content is not visible while loading. On success it swaps in a new list and a
     * new adapter; on an HTTP error or a parse exception it shows the failure view.
     */
    public void loadPeriodeFilter() {
        spinnerLayout.setVisibility(RelativeLayout.VISIBLE);
        bodyLayout.setVisibility(RelativeLayout.GONE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);
        ApiContainer.createAuthService().GetVhmsPeriode(
                preferences.getString("token", "")
        ).enqueue(new Callback<ClsGalvibexFilter>() {
            @Override
            public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
                // isSuccessful is true only for 2xx codes; any other status goes to the failure
                // branch without reading the body.
                if(response.isSuccessful()){
                    try {
                        ClsGalvibexFilter list = response.body();
                        // If the body is null, the NullPointerException is caught below, logged,
                        // and the failed view is shown so the user can try again.
                        periodeList = list.getDataPeriode();
                        periodeAdapter = new ArrayAdapter<String>(GalvibexChartPayloadCluster.this, R.layout.temp_item_spinner, periodeList);
                        periodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        periodeSpinner.setAdapter(periodeAdapter);
                    }catch (Exception e){
                        Log.e("Error Draratix :"," " + e.getMessage());
                        failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                    }
                    // Progress is hidden whether or not parsing succeeded, so a caught exception
                    // still ends the loading state.
                    progressLayout.setVisibility(RelativeLayout.GONE);
                }else{
                    failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                    progressLayout.setVisibility(RelativeLayout.GONE);
                }
                // Reached for both success and HTTP error. A network failure goes to onFailure
                // instead, which does not change spinnerLayout.
                spinnerLayout.setVisibility(RelativeLayout.GONE);
            }

            @Override
            public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                progressLayout.setVisibility(RelativeLayout.GONE);
            }
        });
    }

    /**
     * Follows the same overlay and error pattern as loadPeriodeFilter but fills the cluster
     * spinner from getDataCluster.
     */
    public void loadClusterFilter() {
        spinnerLayout.setVisibility(RelativeLayout.VISIBLE);
        bodyLayout.setVisibility(RelativeLayout.GONE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);
        ApiContainer.createAuthService().GetVhmsCluster(
                preferences.getString("token", "")
        ).enqueue(new Callback<ClsGalvibexFilter>() {
            @Override
            public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {
                if(response.isSuccessful()){
                    try {
                        ClsGalvibexFilter list = response.body();
                        // A null body throws here and is handled by the catch below, which shows
                        // the failure view.
                        clusterList = list.getDataCluster();
                        clusterAdapter = new ArrayAdapter<String>(GalvibexChartPayloadCluster.this, R.layout.temp_item_spinner, clusterList);
                        clusterAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        clusterSpinner.setAdapter(clusterAdapter);
                    }catch (Exception e){
                        Log.e("Error Draratix :"," " + e.getMessage());
                        failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                    }
                    progressLayout.setVisibility(RelativeLayout.GONE);
                }else{
                    failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                    progressLayout.setVisibility(RelativeLayout.GONE);
                }
                spinnerLayout.setVisibility(RelativeLayout.GONE);
            }

            @Override
            public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                progressLayout.setVisibility(RelativeLayout.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_line_chart_payload_cluster);

        // Uses the private "opage" preferences file; the other activity reads its token from the
        // same file and key.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // If the "header" extra is missing this is null, and the action bar is given a null title.
        headerTitle = getIntent().getStringExtra("header");

        DateFormatter.format(new Date(), "yyyyMMdd");
        Calendar cal = Calendar.getInstance();

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        bodyLayout = findViewById(R.id.rlt_body);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        clusterSpinner = findViewById(R.id.spn_cluster);
        periodeSpinner = findViewById(R.id.spn_periode);
        submitButton = findViewById(R.id.btn_submit);
        spinnerLayout = findViewById(R.id.rlt_spinner);
        textPercentage = findViewById(R.id.prosentase);
        textDate = findViewById(R.id.tgl);
        textActualIn = findViewById(R.id.actual_in);
        // All views must be bound before the loaders run, because their callbacks write to these
        // fields.
        lineChart = findViewById(R.id.chart);

        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(true);

        // The marker layout comes from the com.calnovik.onepama R class, not the general one
        // imported above.
        MarkerView mv = new ChartMarkerView(getApplicationContext(), com.calnovik.onepama.R.layout.custom_marker_view);

        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        // Configure the ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // The two requests run at the same time and may finish in either order; whichever
        // completes first hides the progress overlay while the other may still be pending.
        loadClusterFilter();
        loadPeriodeFilter();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null while a spinner has no adapter or no items, so
                // submit does nothing until both filter lists have loaded.
                Object periodeItem = periodeSpinner.getSelectedItem();
                Object clusterItem = clusterSpinner.getSelectedItem();
                if (periodeItem == null || clusterItem == null) {
                    return;
                }
                String periodeString = periodeItem.toString();
                String clusterString = clusterItem.toString();

                // Resets every overlay before the chart request so that an earlier failure or
                // no-data view does not stay on screen during the reload.
                spinnerLayout.setVisibility(RelativeLayout.VISIBLE);
                failedConnectLayout.setVisibility(RelativeLayout.GONE);
                bodyLayout.setVisibility(RelativeLayout.GONE);
                progressLayout.setVisibility(RelativeLayout.VISIBLE);
                noDataLayout.setVisibility(RelativeLayout.GONE);
                // The arguments are the token, then the cluster, then the period, taken from the
                // spinners' current selections.
                ApiContainer.createAuthService().GetPayloadClusterMonthly(
                        preferences.getString("token", ""),
                        clusterString,
                        periodeString
                ).enqueue(new ClusterChartCallback(GalvibexChartPayloadCluster.this));
            }
        });

        // Retry runs both loaders again, which replaces both lists and both spinner adapters.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClusterFilter();
                loadPeriodeFilter();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here
        int id = item.getItemId();

        // The Up arrow closes this activity; the superclass result is still returned for every
        // item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
