/*
 * Shows five line charts of evaluation data for one unit. onCreate binds the unit text field and
 * five LineChart views, and reads the login token from the "opage" preferences; the token is an
 * empty string when none is stored. It then enqueues five Retrofit requests, one per chart, and
 * each request gets a callback built around this activity. The results arrive asynchronously and
 * in no fixed order, and nothing here waits for them.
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
import app.amd.chart.BlChartCallback;
import app.amd.chart.ColChartCallback;
import app.amd.chart.EgtChartCallback;
import app.amd.chart.EoChartCallback;
import app.amd.chart.HydChartCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DashboardEvaluasi extends AppCompatActivity {
    public LineChart pieChart2, pieChart1, pieChart3, pieChart4, pieChart5;
    public ArrayList<Entry> series1, series2, series3, series4, series5;
    public ArrayList<String> labels1, labels2, labels3, labels4, labels5;
    public SharedPreferences preferences;

    public EditText unitText;
    public String unit;

    /**
     * The series, labels and slots fields are never assigned in this class. Like the chart views,
     * they are public, and each chart callback is given this activity.
     */
    public Object[] slots1, slots2, slots3, slots4, slots5;

    public DashboardEvaluasi() {
        Calendar.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amdpredictivedashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true,true, "Dashboard Evaluasi IM-AMD");
        unitText = findViewById(R.id.tgl);
        pieChart2 = findViewById(R.id.piechart2);
        pieChart1 = findViewById(R.id.piechart1);
        pieChart3 = findViewById(R.id.piechart);
        // The third chart is bound to the id piechart, not piechart3.
        pieChart4 = findViewById(R.id.piechart4);
        pieChart5 = findViewById(R.id.piechart5);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // "EX2367" remains only if reading the extra throws. When the intent has no "unit" extra,
        // getStringExtra returns null, and that null is shown and sent with all five requests.
        unit ="EX2367";
        try {
            unit = getIntent().getStringExtra("unit");

        } catch (Exception e) {

        }

        // Each request builds a new auth service and passes the same token and unit. Since every
        // call is enqueued on its own, a slow or failed chart request does not hold up the others.
        unitText.setText(unit);
        // GetEgt
        ApiContainer.createAuthService().getEgtEvaluasi(preferences.getString("token",""),unit).enqueue(new EgtChartCallback(this));
        ApiContainer.createAuthService().GetGrafikColEvaluasi(preferences.getString("token",""),unit).enqueue(new ColChartCallback(this));
        ApiContainer.createAuthService().getGrafikHydEvaluasi(preferences.getString("token",""),unit).enqueue(new HydChartCallback(this));
        ApiContainer.createAuthService().getBlEvaluationGraph(preferences.getString("token",""),unit).enqueue(new BlChartCallback(this));
        ApiContainer.createAuthService().getEoEvaluationGraph(preferences.getString("token",""),unit).enqueue(new EoChartCallback(this));
    }




}
