/*
 * Shows five line charts of predictive data for one unit, using the same layout as the evaluation
 * dashboard. onCreate binds the unit text field and five LineChart views, and reads the login
 * token from the "opage" preferences, falling back to an empty string. It then enqueues five
 * Retrofit requests for the predictive endpoints, and each request gets a callback that receives
 * this activity. The responses come back asynchronously and in no fixed order.
 */
package com.calnovik.general.mtbu.amd.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.amd.chart.BlowByChartCallback;
import app.amd.chart.PredictiveEoChartCallback;
import app.amd.chart.PredictiveColChartCallback;
import app.amd.chart.PredictiveEgtChartCallback;
import app.amd.chart.PredictiveHydChartCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DashboardPredictive extends AppCompatActivity {
    public LineChart pieChart2, pieChart1, pieChart3, blChart, eoChart;
    public ArrayList<Entry> series1, series2, series3, blEntries, eoEntries;
    public ArrayList<String> labels1, labels2, labels3, blDates, eoDates;
    public SharedPreferences preferences;

    public EditText unitText;
    public String unit;

    /**
     * The entry, date and slot fields are never assigned in this class. They are public, as are
     * the charts, and each callback is handed this activity.
     */
    public Object[] slots1, slots2, slots3, blDateLabels, eoDateLabels;

    public DashboardPredictive() {
        Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amdpredictivedashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true,true, "Dashboard Predictive IM-AMD");
        unitText = findViewById(R.id.tgl);
        pieChart2 = findViewById(R.id.piechart2);
        pieChart1 = findViewById(R.id.piechart1);
        // The third chart uses the id piechart. The blow-by and engine-oil charts, held as blChart
        // and eoChart, use the piechart4 and piechart5 ids.
        pieChart3 = findViewById(R.id.piechart);
        blChart = findViewById(R.id.piechart4);
        eoChart = findViewById(R.id.piechart5);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // "EX2367" survives only if reading the extra throws. A missing "unit" extra makes
        // getStringExtra return null, and that null is displayed and sent with every request.
        unit ="EX2367";
        try {
            unit = getIntent().getStringExtra("unit");

        } catch (Exception e) {

        }

        // All five requests share the same token and unit but are independent. One failing does
        // not stop the others from being drawn.
        unitText.setText(unit);
        // GetEgt
        ApiContainer.createAuthService().getEgtGraph(preferences.getString("token",""),unit).enqueue(new PredictiveEgtChartCallback(this));
        ApiContainer.createAuthService().GetGrafikCol(preferences.getString("token",""),unit).enqueue(new PredictiveColChartCallback(this));
        ApiContainer.createAuthService().getGrafikHyd(preferences.getString("token",""),unit).enqueue(new PredictiveHydChartCallback(this));
        ApiContainer.createAuthService().getGrafikBl(preferences.getString("token",""),unit).enqueue(new BlowByChartCallback(this));
        ApiContainer.createAuthService().getEoGraph(preferences.getString("token",""),unit).enqueue(new PredictiveEoChartCallback(this));
    }




}
