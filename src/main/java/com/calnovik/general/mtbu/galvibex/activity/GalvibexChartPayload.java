/*
 * Drives a line chart screen where the user picks a cluster, then a loader, then a periode from
 * three spinners and submits. onCreate binds the views, sets up chart zoom and a tap marker, and
 * starts two independent authenticated requests that fill the cluster and periode spinners.
 * Picking a cluster sends a GetVhmsLoader request whose response goes to FilterCallback. Submit
 * sends the chosen loader and periode to GetPayloadLoaderMonthly, handled by
 * DraratixChartCallback. Both callbacks receive this activity, and every request reads the same
 * stored token and toggles the same shared progress, body, no-data and retry layouts.
 */
package com.calnovik.general.mtbu.galvibex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexFilter;
import com.calnovik.general.mtbu.galvibex.model.ClsGalvibexDraratixSum;
import com.calnovik.onepama.general.R;

import app.galvibex.callback.FilterCallback;
import app.galvibex.callback.DraratixChartCallback;
import app.galvibex.hauler.adapter.ChartMarkerView;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalvibexChartPayload extends AppCompatActivity {

    /**
     * Private "opage" store; every request reads its "token" entry and sends an empty string when
     * none is saved.
     */
    public SharedPreferences preferences;
    /**
     * Shared state views: each request shows spinnerLayout and progressLayout at start, and the
     * response handlers decide which of body, no-data or retry ends up visible.
     */
    public RelativeLayout spinnerLayout,progressLayout,bodyLayout, noDataLayout , failedConnectLayout;
    public Spinner clusterSpinner,loaderSpinner,periodeSpinner;
    public LineChart chart;
    public TextView percentageView,dateView,actualInView;
    public Button submitButton,retryButton;
    public String header;

    /**
     * Replaced wholesale by each successful cluster response; the selection listener indexes it by
     * spinner position, so it must be the same list the cluster adapter was built from.
     */
    public List<String> clusters = new ArrayList<>();
    public List<String> loaderList = new ArrayList<>();
    public List<String> periodes = new ArrayList<>();
    public ArrayAdapter<String> clusterAdapter,loaderAdapter,periodeAdapter;
    public List<ClsGalvibexDraratixSum> draratixList = new ArrayList<>();

    public  Double totalPayload = 0.0;
    public  Double averagePayload = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvibex_line_chart_payload);
        // Application context is used so the preferences handle does not hold on to this activity.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // May be null when the launching intent omits "header"; it is only used as the action bar
        // title.
        header = getIntent().getStringExtra("header");

        DateFormatter.format(new Date(), "yyyyMMdd");
        final Calendar now = Calendar.getInstance();

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        bodyLayout = findViewById(R.id.rlt_body);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        loaderSpinner = findViewById(R.id.spn_loader);
        clusterSpinner = findViewById(R.id.spn_cluster);
        periodeSpinner = findViewById(R.id.spn_periode);
        submitButton = findViewById(R.id.btn_submit);
        spinnerLayout = findViewById(R.id.rlt_spinner);
        percentageView = findViewById(R.id.prosentase);
        dateView = findViewById(R.id.tgl);
        actualInView = findViewById(R.id.actual_in);
        chart = findViewById(R.id.chart);
        // Touch must stay enabled for the marker to appear, because MPAndroidChart draws markers
        // only for values highlighted by a tap.
        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);

        //Chart View
        MarkerView mv = new ChartMarkerView(getApplicationContext(), com.calnovik.onepama.R.layout.custom_marker_view);
        // Gives the marker its chart so it can place itself relative to the chart's bounds.
        mv.setChartView(chart);
        chart.setMarker(mv);

        // Null when the activity theme has no action bar, so title and up button are set only when
        // one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        // Both filter requests run in parallel. Each one hides the shared progress and spinner
        // layouts when it completes, so these views show the state of whichever response arrived
        // last.
        loadClusters();

        loadPeriodes();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does nothing until both the periode and loader spinners have a selection,
                // i.e. until both lists have loaded.
                if (periodeSpinner.getSelectedItem() == null || loaderSpinner.getSelectedItem() == null) {
                    return;
                }
                // The selected items are the strings the adapters display, sent unchanged as
                // request parameters.
                String mSelectedPeriode = periodeSpinner.getSelectedItem().toString();
                String mSelectedLoader = loaderSpinner.getSelectedItem().toString();

                // Clears any earlier chart, no-data or error view, so only the progress indicator
                // shows while the chart request is in flight.
                spinnerLayout.setVisibility(View.VISIBLE);
                failedConnectLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // Only the loading state is set here. Hiding progress and showing the chart, the
                // no-data view or the error view is left to DraratixChartCallback.
                ApiContainer.createAuthService().GetPayloadLoaderMonthly(preferences.getString("token", ""), mSelectedLoader, mSelectedPeriode)
                        .enqueue(new DraratixChartCallback(GalvibexChartPayload.this) );
            }
        });

        // Retry reloads only the two filter lists. The loader list and chart are refetched later,
        // through a new cluster selection and another submit.
        retryButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClusters();
                loadPeriodes();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen. The item is still passed to super, and its return value
        // is what the method reports.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Fetches the cluster list and installs it in clusterSpinner along with a listener that
     * fetches loaders for each selected cluster.
     */
    public void loadClusters(){
        bodyLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<ClsGalvibexFilter> calls = ApiContainer.createAuthService().GetVhmsCluster(preferences.getString("token", ""));

        calls.enqueue(new Callback<ClsGalvibexFilter>() {
            @Override
            public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {

                // A non-2xx response skips parsing and goes straight to the retry view.
                if(response.isSuccessful()) {
                    ClsGalvibexFilter mData;
                    try {
                        mData = response.body();
                        // If the body is null, this line throws and the catch logs it and shows
                        // the retry view. The cluster spinner keeps its previous adapter.
                        clusters = mData.getDataCluster();
                        clusterAdapter = new ArrayAdapter<String>(
                                GalvibexChartPayload.this, R.layout.temp_item_spinner, clusters);

                        // Dropdown rows use a separate layout from the collapsed spinner row.
                        clusterAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        clusterSpinner.setAdapter(clusterAdapter);
                        // The listener is replaced on every successful load. Android normally
                        // reports an initial selection once a non-empty adapter is set, which
                        // sends the first loader request without any user action.
                        clusterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                                // For example, with clusters [A, B] and the second row chosen, pos
                                // is 1 and B is sent as the cluster parameter.
                                String mSelectedCluster = clusters.get(pos);

                                bodyLayout.setVisibility(View.GONE);
                                spinnerLayout.setVisibility(View.VISIBLE);
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.VISIBLE);

                                Call<ClsGalvibexFilter> calls = ApiContainer.createAuthService().GetVhmsLoader(preferences.getString("token", ""), mSelectedCluster);

                                // The loader response goes to FilterCallback, which receives this
                                // activity and so can reach its public fields.
                                calls.enqueue(new FilterCallback(GalvibexChartPayload.this) );

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // No request is made here, so loaderSpinner keeps whatever list it
                                // last had.
                                return;
                            }
                        });

                    } catch (Exception e) {
                        // Any exception while parsing or binding shows the retry view. The
                        // progress indicator is still hidden just after the catch.
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                // Only onResponse hides spinnerLayout; onFailure leaves it as set when the request
                // started, with the retry view shown.
                spinnerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
                // Retrofit calls this on network errors or when the response cannot be converted,
                // not on HTTP error codes.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as loadClusters, but without a selection listener: the chosen periode is only read
     * when submit is pressed.
     */
    public void loadPeriodes(){
        bodyLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<ClsGalvibexFilter> calls = ApiContainer.createAuthService().GetVhmsPeriode(preferences.getString("token", ""));

        calls.enqueue(new Callback<ClsGalvibexFilter>() {
            @Override
            public void onResponse(Call<ClsGalvibexFilter> call, Response<ClsGalvibexFilter> response) {

                if(response.isSuccessful()) {
                    ClsGalvibexFilter mData;
                    try {
                        mData = response.body();
                        // A null body throws here and is caught below, which leaves any earlier
                        // periode adapter in place.
                        periodes = mData.getDataPeriode();
                        periodeAdapter = new ArrayAdapter<String>(
                                GalvibexChartPayload.this, R.layout.temp_item_spinner, periodes);

                        periodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        periodeSpinner.setAdapter(periodeAdapter);

                    } catch (Exception e) {
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                spinnerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGalvibexFilter> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
