package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.quarotix.callback.QualityDistrictCallback;
import app.quarotix.callback.QualityTimeCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * QuarotixMenu's "Dashboard Quality Time" tile (in no file; written from its callbacks QualityDistrictCallback and
 * QualityTimeCallback): the district spinner (QualityDistrictCallback fills {@link #monthLabelList}, despite its name
 * the districts: every district for the "JIEP" value of the preference "district", else only the user's own), the
 * first and last period (yyyyMM, the last twelve months), and the monthly lead time and response time averages in
 * hours (ApiService's GetDashboardQualityTimeByPeriode, serviceqtima) drawn by {@link LoadChartTask} as two lines over
 * the months; QualityTimeCallback fills the values, the month labels, and starts the task.
 */
public class DashboardQualityTime2 extends AppCompatActivity {

    public SharedPreferences prefs;
    public Spinner districtSpinner, startPeriodSpinner, endPeriodSpinner;
    public ArrayAdapter<String> districtAdapter;
    /** The district spinner's items (the name is the code's). */
    public List<String> monthLabelList = new ArrayList<>();
    public List<Float> leadTimeValues = new ArrayList<>();
    public List<Float> respondTimeValues = new ArrayList<>();
    /** The months of the chart's x axis, in the answer's order. */
    public List<String> monthLabels = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public LineChart chart;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_quality_time2);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Quality Time");
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        districtSpinner = findViewById(R.id.spn_district);
        startPeriodSpinner = findViewById(R.id.spn_awal_periode);
        endPeriodSpinner = findViewById(R.id.spn_akhir_periode);
        chart = findViewById(R.id.chart_quality_time);
        emptyText = findViewById(R.id.txt_quality_time_empty);

        // The last twelve months, newest first; the first period starts five months back, the last at this month.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyyMM", Locale.US);
        for (int i = 0; i < 12; i++) {
            periods.add(month.format(c.getTime()));
            c.add(Calendar.MONTH, -1);
        }
        for (Spinner spinner : new Spinner[]{startPeriodSpinner, endPeriodSpinner}) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periods);
            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        startPeriodSpinner.setSelection(5);
        endPeriodSpinner.setSelection(0);

        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (districtSpinner.getSelectedItem() != null) kirimSpinnerDistrict();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        districtSpinner.setOnItemSelectedListener(reload);
        startPeriodSpinner.setOnItemSelectedListener(reload);
        endPeriodSpinner.setOnItemSelectedListener(reload);

        ApiContainer.createAuthService().getListFTWDistrict(prefs.getString("token", ""))
                .enqueue(new QualityDistrictCallback(this));
    }

    /** Asks the quality time of the picked district between the picked periods; the chart is drawn again from the answer. */
    public void kirimSpinnerDistrict() {
        monthLabels.clear();
        leadTimeValues = new ArrayList<>();
        respondTimeValues = new ArrayList<>();
        chart.clear();
        emptyText.setVisibility(View.VISIBLE);
        String district = String.valueOf(districtSpinner.getSelectedItem());
        int start = Integer.parseInt(String.valueOf(startPeriodSpinner.getSelectedItem()));
        int end = Integer.parseInt(String.valueOf(endPeriodSpinner.getSelectedItem()));
        ApiContainer.createAuthService().GetDashboardQualityTimeByPeriode(prefs.getString("token", ""), district, start, end)
                .enqueue(new QualityTimeCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Draws the lead time and response time lines over {@link #monthLabels}. */
    public class LoadChartTask extends AsyncTask<Map<String, String>, Void, LineData> {

        @Override
        public LineData doInBackground(Map<String, String>... params) {
            List<Entry> lead = new ArrayList<>();
            for (int i = 0; i < leadTimeValues.size(); i++) lead.add(new Entry(i, leadTimeValues.get(i)));
            List<Entry> response = new ArrayList<>();
            for (int i = 0; i < respondTimeValues.size(); i++) response.add(new Entry(i, respondTimeValues.get(i)));
            LineDataSet leadSet = new LineDataSet(lead, "Lead Time (jam)");
            leadSet.setColor(Color.rgb(21, 101, 192));
            leadSet.setCircleColor(Color.rgb(21, 101, 192));
            LineDataSet responseSet = new LineDataSet(response, "Response Time (jam)");
            responseSet.setColor(Color.rgb(239, 108, 0));
            responseSet.setCircleColor(Color.rgb(239, 108, 0));
            return new LineData(leadSet, responseSet);
        }

        @Override
        public void onPostExecute(LineData data) {
            Description description = new Description();
            description.setText("Quality Time");
            chart.setDescription(description);
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(monthLabels));
            chart.setData(data);
            chart.invalidate();
            emptyText.setVisibility(View.GONE);
        }
    }
}
