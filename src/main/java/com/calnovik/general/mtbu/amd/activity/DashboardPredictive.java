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
import app.amd.chart.EoChartCallback2;
import app.amd.chart.PredictiveColChartCallback;
import app.amd.chart.PredictiveEgtChartCallback;
import app.amd.chart.PredictiveHydChartCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen that shows the predictive charts for one unit. It uses the same layout and field set as
 * the evaluation dashboard, but the endpoints and chart callbacks differ.
 */
public class DashboardPredictive extends AppCompatActivity {
    public LineChart lineChart2, lineChart1, lineChart, lineChart4, lineChart5;
    public ArrayList<Entry> entries1, entries2, entries3, entries4, entries5;
    public ArrayList<String> labels1, labels2, labels3, labels4, labels5;
    public SharedPreferences preferences;

    public EditText unitText;
    public String unit;

    public Object[] xAxisValues1, xAxisValues2, xAxisValues3, xAxisValues4, xAxisValues5;

    public DashboardPredictive() {
        Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amdpredictivedashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.setupActionBar(actionBar, true,true, "Dashboard Predictive IM-AMD");
        unitText = findViewById(R.id.tgl);
        lineChart2 = findViewById(R.id.piechart2);
        lineChart1 = findViewById(R.id.piechart1);
        lineChart = findViewById(R.id.piechart);
        lineChart4 = findViewById(R.id.piechart4);
        lineChart5 = findViewById(R.id.piechart5);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        unit ="EX2367";
        try {
            // A missing "unit" extra gives null here and replaces the default set just before. The
            // catch only keeps the default when reading the intent throws.
            unit = getIntent().getStringExtra("unit");

        } catch (Exception e) {

        }

        // This displays the unit that the requests below actually use, so the text and the data
        // always refer to the same value.
        unitText.setText(unit);
        // GetEgt
        ApiContainer.createAuthService().getPredictiveEgt(preferences.getString("token",""),unit).enqueue(new PredictiveEgtChartCallback(this));
        ApiContainer.createAuthService().getPredictiveCol(preferences.getString("token",""),unit).enqueue(new PredictiveColChartCallback(this));
        ApiContainer.createAuthService().getPredictiveHyd(preferences.getString("token",""),unit).enqueue(new PredictiveHydChartCallback(this));
        ApiContainer.createAuthService().getPredictiveBlowBy(preferences.getString("token",""),unit).enqueue(new BlowByChartCallback(this));
        ApiContainer.createAuthService().getPredictiveEo(preferences.getString("token",""),unit).enqueue(new EoChartCallback2(this));
    }




}
