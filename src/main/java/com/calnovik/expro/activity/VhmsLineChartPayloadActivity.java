/*
 * Lets a user pick a cluster, a loader and a period, then requests a monthly payload series for
 * the chosen loader and period and leaves its display to PayloadChartCallback. onCreate starts the
 * cluster and period requests together. Choosing a cluster requests that cluster's loaders through
 * PayloadFilterCallback, and the submit button calls loadChart. Every request sends the "token"
 * string stored in SecurePreferences. Before each request the body is hidden and the spinner and
 * progress layouts are shown, and the Retrofit callbacks switch to the failure layout on errors.
 */
package com.calnovik.expro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import callback.PayloadChartCallback;
import callback.PayloadFilterCallback;

import chart.PayloadMarkerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.expro.api.ServiceExpro;
import com.calnovik.expro.model.ClsVhmsFilter;
import com.calnovik.expro.model.ClsVhmsDraratixSum;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsLineChartPayloadActivity extends AppCompatActivity {

    /**
     * clusters and periodes are reassigned to the lists in the response rather than appended to,
     * and each new adapter is built over the new list.
     */
    public List<String> clusters = new ArrayList<String>();
    public List<String> loaders = new ArrayList<String>();
    public List<String> periodes = new ArrayList<String>();
    public List<ClsVhmsDraratixSum> draratixSums = new ArrayList<ClsVhmsDraratixSum>();

    /**
     * clusterAdapter and periodeAdapter are recreated on every successful response and set on
     * their spinner, replacing the previous adapter.
     */
    public ArrayAdapter<String> clusterAdapter;
    public ArrayAdapter<String> loaderAdapter;
    public ArrayAdapter<String> periodeAdapter;

    /**
     * Created in onCreate before any request, since every load method reads the "token" string
     * from it.
     */
    public SecurePreferences securePreferences;
    public Spinner clusterSpinner;
    public Spinner loaderSpinner;
    public Spinner periodeSpinner;
    public Button submitButton;
    public RelativeLayout bodyLayout;
    public RelativeLayout spinnerLayout;
    public LinearLayout noDataLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout progressLayout;
    public Button tryAgainButton;

    public TextView prosentaseText;
    public TextView dateText;
    public TextView actualInText;

    /**
     * Taken from the launching intent's "header" extra and used as the action bar title; it is
     * null if the extra was not passed.
     */
    public String header;
    public LineChart lineChart;
    public Double currentValue = 0.0;
    public Double initialValue = 0.0;


    @Override
    public void attachBaseContext(Context base) {
        // Must run before SplitCompat.installActivity so this activity can use code and resources
        // from split modules installed on demand.
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the filter view ids come from com.calnovik.onepama.expro.R, while the
        // status layouts, try-again button, marker layout and spinner item layouts use the
        // imported com.calnovik.onepama.R.
        setContentView(com.calnovik.onepama.expro.R.layout.activity_vhms_line_chart_payload);
        securePreferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        DateFormatter.formatDate(new Date(), "yyyyMMdd");
        Calendar.getInstance();

        // Every id looked up here must exist in the inflated layout; a missing one returns null,
        // and the first setVisibility call on it throws.
        bodyLayout = findViewById(com.calnovik.onepama.expro.R.id.rlt_body);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        loaderSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_loader);
        clusterSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_cluster);
        periodeSpinner = findViewById(com.calnovik.onepama.expro.R.id.spn_periode);
        submitButton = findViewById(com.calnovik.onepama.expro.R.id.btn_submit);
        spinnerLayout = findViewById(com.calnovik.onepama.expro.R.id.rlt_spinner);

        prosentaseText = findViewById(com.calnovik.onepama.expro.R.id.prosentase);
        dateText = findViewById(com.calnovik.onepama.expro.R.id.tgl);
        actualInText = findViewById(com.calnovik.onepama.expro.R.id.actual_in);


        lineChart = findViewById(com.calnovik.onepama.expro.R.id.chart);
        // Touch must be enabled for the marker below to appear on a tapped entry, and pinch zoom
        // scales both axes together.
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(true);

        // The marker view is given the chart so it can position itself against it, then registered
        // as the chart's marker for highlighted entries.
        MarkerView mv = new PayloadMarkerView(getApplicationContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up button and
        // the title are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // Both requests start at once and can finish in any order; each callback hides the
        // progress and spinner layouts on its own, without waiting for the other.
        loadClusters();
        loadPeriodes();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are in the order periode, loader. A spinner with no items returns
                // null from getSelectedItem, and then no chart is requested.
                if (periodeSpinner.getSelectedItem() == null || loaderSpinner.getSelectedItem() == null) {
                    return;
                }
                loadChart(periodeSpinner.getSelectedItem().toString(),loaderSpinner.getSelectedItem().toString());
            }
        });

        // Retries both filter lists; the loaders follow only when the cluster spinner reports a
        // selection again.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClusters();
                loadPeriodes();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the chart body, shows the spinner and progress layouts and clears the failure layout,
     * then enqueues the cluster request; Retrofit delivers the callback on the main thread, so it
     * can touch the views directly.
     */
    public void loadClusters(){
        bodyLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<ClsVhmsFilter> call = ServiceExpro.getClientExpro().GetVhmsCluster(securePreferences.getString("token"));
        call.enqueue(new Callback<ClsVhmsFilter>() {
            @Override
            public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
                // A network or conversion failure lands here and shows the failure layout;
                // spinnerLayout is left visible, unlike on the onResponse path.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
                // Only a 2xx status counts as success; any other code shows the failure layout
                // without touching the spinner's adapter.
                if (response.isSuccessful()) {
                    try {
                        // A null body makes getDataCluster throw. The exception is caught and
                        // logged and the failure layout shown; the spinner keeps its previous adapter.
                        ClsVhmsFilter data = response.body();
                        clusters = data.getDataCluster();
                        // The adapter is built over the same clusters list that onItemSelected
                        // indexes, so position i maps to the cluster shown.
                        clusterAdapter = new ArrayAdapter<String>(VhmsLineChartPayloadActivity.this, R.layout.item_spinner, clusters);
                        clusterAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        clusterSpinner.setAdapter(clusterAdapter);
                        // Android reports the first item once the adapter is set, so the loaders
                        // of the first cluster are normally requested without a tap.
                        clusterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Reload the loader list for the selected cluster
                                String clusterSelect = clusters.get(i);
                                bodyLayout.setVisibility(View.GONE);
                                spinnerLayout.setVisibility(View.VISIBLE);
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.VISIBLE);
                                // Each selection starts a new loader request; its result is
                                // handled in PayloadFilterCallback, which receives this activity
                                // to update.
                                ServiceExpro.getClientExpro().GetVhmsLoader(securePreferences.getString("token"), clusterSelect)
                                        .enqueue(new PayloadFilterCallback(VhmsLineChartPayloadActivity.this));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } catch (Exception e) {
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs after both the normal path and the caught exception, so the progress
                    // layout is hidden either way.
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                // Any HTTP response, successful or not, hides the spinner layout here, while
                // onFailure leaves it showing.
                spinnerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the layouts the same way as loadClusters, but for the period list; it sets no
     * selection listener because the period is read only on submit.
     */
    public void loadPeriodes(){
        bodyLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<ClsVhmsFilter> callPeriode = ServiceExpro.getClientExpro().GetVhmsPeriode(securePreferences.getString("token"));
        callPeriode.enqueue(new Callback<ClsVhmsFilter>() {
            @Override
            public void onFailure(Call<ClsVhmsFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Call<ClsVhmsFilter> call, Response<ClsVhmsFilter> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body throws here. The exception is caught and logged, the failure
                        // layout shows, and the old period list stays bound.
                        ClsVhmsFilter data = response.body();
                        periodes = data.getDataPeriode();
                        // A new adapter replaces the old one, so the period submitted later comes
                        // from this latest list.
                        periodeAdapter = new ArrayAdapter<String>(VhmsLineChartPayloadActivity.this, R.layout.item_spinner, periodes);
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
                spinnerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Takes periode first and loader second, but passes them to GetPayloadLoaderMonthly in the
     * order token, loader, periode.
     */
    private void loadChart(String periode,String loader){
        spinnerLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Hides any earlier no-data message before the new request; the chart result and the
        // layout changes after it are handled by PayloadChartCallback.
        noDataLayout.setVisibility(View.GONE);
        ServiceExpro.getClientExpro().GetPayloadLoaderMonthly(securePreferences.getString("token"), loader, periode)
                .enqueue(new PayloadChartCallback(VhmsLineChartPayloadActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
