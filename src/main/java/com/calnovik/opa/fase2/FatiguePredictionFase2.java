/*
 * Shows a user's fatigue prediction: it fetches the saved sleep and wake times plus a list of
 * predicted points, fills the two time fields and draws the points as a line chart. onCreate wires
 * the views and calls loadData once, and the retry button repeats loadData. loadData switches
 * between the progress, failure and master layouts to match the request outcome. setGraph rebuilds
 * the chart on each successful reply, reusing the timeLabels and entries fields as working
 * buffers.
 */
package com.calnovik.opa.fase2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.opa.fase2.ui.FatiguePredictionFormatter;
import app.text.ViewUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.onepama.opa.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsModelOPAFase2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FatiguePredictionFase2 extends AppCompatActivity {

    public EditText wakeTimeInput, sleepTimeInput;
    public RelativeLayout noDataLayout;
    public LineChart chart;
    public LinearLayout chartLayout;
    public TextView showAll;

    /**
     * Parallel buffers: timeLabels[i] is the x-axis label for entries[i], whose x value is i.
     */
    public ArrayList<String> timeLabels = new ArrayList<>();
    public ArrayList<Entry> entries = new ArrayList<>();

    /**
     * Private store named "opage"; loadData reads the token and username from it.
     */
    public SharedPreferences prefs;

    public RelativeLayout masterLayout;
    public LinearLayout progressLayout, failedLayout;
    public Button btnTryAgain;
    public TextView tvFailedCode;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split code for this activity so classes and resources from an on-demand module
        // can be reached; it runs after super.attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_fatigue_prediction_fase2);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Fatigue Prediction");
        }

        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        wakeTimeInput = findViewById(R.id.edt_jam_bangun);
        sleepTimeInput = findViewById(R.id.edt_jam_tidur);
        noDataLayout = findViewById(R.id.no_data);

        chart = findViewById(R.id.grafik);
        chartLayout = findViewById(R.id.lnr_chart);
        showAll = findViewById(R.id.show_all);

        // The progress, failure, retry and failure-code views come from the com.calnovik.onepama
        // resource class, not this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.rtl_master);
        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FatiguePredictionFase2.this, FatiguePredictionDetailFase2.class));
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        // Initial load; the retry button repeats the same call.
        loadData();

    }

    /**
     * Puts the screen into its loading state before the asynchronous call; Retrofit later delivers
     * onResponse or onFailure on the main thread, and each path leaves exactly one of the three
     * layouts visible.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ServiceOPA.getClientOPA().GetPrediksiFatigueNewFase2(prefs.getString("token", ""), prefs.getString("username", "")).enqueue(new Callback<ClsModelOPAFase2.ResponsePrediksi>() {
            @Override
            public void onResponse(Call<ClsModelOPAFase2.ResponsePrediksi> call, Response<ClsModelOPAFase2.ResponsePrediksi> response) {
                // A null body (as Retrofit gives for a non-2xx reply) passes the raw HTTP code; a
                // body with status false passes 500; a transport error in onFailure passes 522.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);

                        sleepTimeInput.setText(response.body().getJamTidur());
                        wakeTimeInput.setText(response.body().getJamBangun());

                        setGraph(response.body().getListPrediksi());
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(FatiguePredictionFase2.this, 500, tvFailedCode);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(FatiguePredictionFase2.this, response.raw().code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsModelOPAFase2.ResponsePrediksi> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                masterLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(FatiguePredictionFase2.this, 522, tvFailedCode);
            }
        });
    }

    /**
     * Builds a line chart with one point per prediction: x is the list index and y is getE_t().
     * With three items labelled "08:00", "09:00" and "10:00", entries become (0,e0), (1,e1),
     * (2,e2) and the axis formatter prints "09:00" at x=1. An empty list hides the chart layout
     * and shows the no-data layout instead.
     */
    private void setGraph(List<ClsModelOPAFase2.PredictionData> listChart) {
        if (listChart.size() > 0) {
            chartLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Both buffers are cleared so a retry does not append a second copy of the points.
            timeLabels.clear();
            entries.clear();

            for (int i = 0; i < listChart.size(); i++) {
                timeLabels.add(listChart.get(i).getTime());
                entries.add(new Entry(i, listChart.get(i).getE_t()));
            }

            // Drops any earlier data set before the new one is attached.
            if (!chart.isEmpty()) {
                chart.clear();
            }

            // "#.#" keeps at most one decimal, so 3.14 gives "3.1" and 3.0 gives "3"; the value
            // formatter receives it.
            DecimalFormat df = new DecimalFormat("#.#");
            LineDataSet dataSetGrafik = new LineDataSet(entries, "");
            dataSetGrafik.setValueFormatter(new FatiguePredictionFormatter(this, df));
            LineData data = new LineData(dataSetGrafik);
            dataSetGrafik.setColors(ColorTemplate.VORDIPLOM_COLORS);
            data.setValueTextSize(11f);
            dataSetGrafik.setDrawFilled(true);
            data.setValueTextColor(Color.DKGRAY);

            chart.setData(data);

            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisRight().setDrawLabels(false);
            chart.getLegend().setEnabled(false);
            chart.setPinchZoom(false);
            chart.setScaleEnabled(false);
            chart.getDescription().setEnabled(false);
            // Called after setData, because the visible range applies to loaded data; the view
            // shows between 1 and 8 x units at once.
            chart.setVisibleXRange(1, 8);
            chart.animateY(1500);
            chart.setDrawGridBackground(false);

            XAxis x = chart.getXAxis();
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setValueFormatter(new IndexAxisValueFormatter(timeLabels));
            // Granularity 1 keeps the axis on whole indices, so labels are not repeated at
            // fractional positions between points.
            x.setGranularity(1f);
            x.setLabelCount(listChart.size());
            // Scrolls to the last index so the newest points are in view when there are more than
            // 8.
            chart.moveViewToX(listChart.size());
        } else {
            chartLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
