package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.CloseLoopCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The WOs' close loop of a day and shift (written from its callback CloseLoopCallback and its sister
 * MaintexDashboardDokumen, which shares its layout): the day's shifts (ReadDataShiftWos), then a shift's WOs counted by
 * state (ReadCloseLoopWo) in the texts, the states' pie and the bar of all WOs, rejected and complete.
 */
public class DashboardCloseLoop extends AppCompatActivity {

    public SharedPreferences pref;
    public TextView closedText, completeText, inProgressText, pendingText, rejectText, waitingApprovalText,
            waitingAssignText, waitingStartText, expiredText;
    public float firstBarValue, secondBarValue, thirdBarValue;
    public PieChart woChart;
    public BarChart barChart;
    public RelativeLayout noDataLayout;
    public LinearLayout woChartLayout;
    public EditText dateField;
    public Spinner shiftSpinner;
    public CustomSwipeToRefresh swipeRefresh;
    public Calendar calendar = Calendar.getInstance();
    public String tanggal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_wos_closeloop);
        if (getSupportActionBar() != null) {
            ViewUtils.configureActionBarWithTitle(getSupportActionBar(), true, true, getIntent().getStringExtra("header"));
        }
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        barChart = findViewById(R.id.ach_download_day);
        woChart = findViewById(R.id.wo_chart);
        noDataLayout = findViewById(R.id.rlt_no_data);
        woChartLayout = findViewById(R.id.lnr_wo_chart);
        closedText = findViewById(R.id.tv_closed);
        completeText = findViewById(R.id.tv_complete);
        inProgressText = findViewById(R.id.tv_in_progress);
        pendingText = findViewById(R.id.tv_pending);
        rejectText = findViewById(R.id.tv_reject);
        waitingApprovalText = findViewById(R.id.tv_waiting_approval);
        waitingAssignText = findViewById(R.id.tv_waiting_assign);
        waitingStartText = findViewById(R.id.tv_waiting_start);
        expiredText = findViewById(R.id.tv_expired);
        shiftSpinner = findViewById(R.id.spn_shift);
        dateField = findViewById(R.id.tgl);
        dateField.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            updateDate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            loadShifts();
        });
        updateDate();
    }

    /** The picked day shown and its shifts read. */
    public void updateDate() {
        dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
        tanggal = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
        loadShifts();
    }

    /** The day's shifts into the spinner, whose pick reads that shift's close loop; a day without WOs shows no data. */
    public void loadShifts() {
        ApiContainer.createAuthService().readDataShiftWos(pref.getString("token", ""), tanggal).enqueue(new Callback<List<ClsCloseLoopWo>>() {
            @Override
            public void onResponse(Call<List<ClsCloseLoopWo>> call, Response<List<ClsCloseLoopWo>> response) {
                List<String> shifts = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (ClsCloseLoopWo row : response.body()) {
                        if (!shifts.contains(row.getShift())) shifts.add(row.getShift());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(DashboardCloseLoop.this, R.layout.temp_item_spinner3, shifts);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                shiftSpinner.setAdapter(adapter);
                if (shifts.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    woChartLayout.setVisibility(View.GONE);
                    barChart.setVisibility(View.GONE);
                    return;
                }
                shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ApiContainer.createAuthService().readCloseLoopWo(pref.getString("token", ""), tanggal,
                                shiftSpinner.getSelectedItem().toString()).enqueue(new CloseLoopCallback(DashboardCloseLoop.this));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsCloseLoopWo>> call, Throwable t) {
                ViewUtils.logThrowable(t, "ERROR");
                shiftSpinner.setAdapter(new ArrayAdapter<>(DashboardCloseLoop.this, R.layout.temp_item_spinner3, new ArrayList<String>()));
                noDataLayout.setVisibility(View.VISIBLE);
                woChartLayout.setVisibility(View.GONE);
                barChart.setVisibility(View.GONE);
            }
        });
    }

    /** The states' shares in the pie, in the callback's order. */
    public void setChart(PieChart chart, float closed, float complete, float inProgress, float pending, float reject,
                         float waitingApproval, float waitingAssign, float waitingStart, float expired) {
        float[] values = {closed, complete, inProgress, pending, reject, waitingApproval, waitingAssign, waitingStart, expired};
        String[] labels = {"Closed", "Complete", "In Progress", "Pending", "Reject", "Waiting Approval", "Waiting Assign",
                "Waiting Start", "Expired"};
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) entries.add(new PieEntry(values[i], labels[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.MATERIAL_COLORS) colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.DKGRAY);
        chart.setUsePercentValues(true);
        chart.setData(data);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.invalidate();
    }

    /** All WOs, the rejected and the complete ones as the three bars. */
    public static void updateBarChart(DashboardCloseLoop dashboard) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, dashboard.firstBarValue));
        entries.add(new BarEntry(1, dashboard.secondBarValue));
        entries.add(new BarEntry(2, dashboard.thirdBarValue));
        BarDataSet dataSet = new BarDataSet(entries, "WO");
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        BarData data = new BarData(dataSet);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);
        dashboard.barChart.setData(data);
        dashboard.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(Arrays.asList("WO", "Reject", "Complete")));
        dashboard.barChart.getXAxis().setLabelCount(3);
        dashboard.barChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        dashboard.barChart.setDescription(description);
        dashboard.barChart.setVisibility(View.VISIBLE);
        dashboard.barChart.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
