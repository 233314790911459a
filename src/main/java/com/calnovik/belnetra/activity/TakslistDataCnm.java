package com.calnovik.belnetra.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.belnetra.callback.DailyChartSelectListener;
import app.belnetra.callback.MonthlyChartSelectListener;

import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsCncFeedback;
import com.calnovik.belnetra.model.ClsPeriodFCnm;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_daily;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_monthly;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The menu's "Feedback CNM": the periods (getPeriod) in a spinner and, for the chosen one, the
 * daily and the monthly CNM feedback (getFeedbackCnm, kept in the phone's tables that
 * List_Feedback_Cnm reads) as two pie charts, open (status 0) against done (status 1 and 2). A
 * slice opens List_Feedback_Cnm on that status and period (Daily/MonthlyChartSelectListener).
 */
public class TakslistDataCnm extends AppCompatActivity {

    public SecurePreferences preferences;
    public String selectedPeriod;
    public Spinner periodSpinner;
    public PieChart dailyChart, monthlyChart;
    public RelativeLayout progressLayout, failedLayout, masterLayout;
    public List<String> periods = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takslist_data_cnm);
        setTitle(getIntent().getStringExtra("header"));
        preferences = new SecurePreferences(this);
        periodSpinner = findViewById(R.id.spn_periode);
        dailyChart = findViewById(R.id.chart_daily);
        monthlyChart = findViewById(R.id.chart_monthly);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        dailyChart.setOnChartValueSelectedListener(new DailyChartSelectListener(this));
        monthlyChart.setOnChartValueSelectedListener(new MonthlyChartSelectListener(this));
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPeriod = periods.get(position);
                showCharts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        final String token = preferences.getString("token");
        ServiceBelneTra.getRetrofit().getPeriod(token).enqueue(new Callback<List<ClsPeriodFCnm>>() {
            @Override
            public void onResponse(Call<List<ClsPeriodFCnm>> call, Response<List<ClsPeriodFCnm>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    failed();
                    return;
                }
                periods.clear();
                for (ClsPeriodFCnm period : response.body()) {
                    if (!periods.contains(period.getPeriode())) periods.add(period.getPeriode());
                }
                ServiceBelneTra.getRetrofit().getFeedbackCnm(token).enqueue(new Callback<ClsCncFeedback>() {
                    @Override
                    public void onResponse(Call<ClsCncFeedback> call, Response<ClsCncFeedback> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            failed();
                            return;
                        }
                        SugarRecord.deleteAll(tbl_feedback_cnm_daily.class);
                        SugarRecord.deleteAll(tbl_feedback_cnm_monthly.class);
                        if (response.body().getDaily() != null) SugarRecord.saveInTx(response.body().getDaily());
                        if (response.body().getMonthly() != null) SugarRecord.saveInTx(response.body().getMonthly());
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(TakslistDataCnm.this, android.R.layout.simple_spinner_item, periods);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        periodSpinner.setAdapter(adapter);
                        if (!periods.isEmpty()) {
                            selectedPeriod = periods.get(periodSpinner.getSelectedItemPosition());
                            showCharts();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsCncFeedback> call, Throwable t) {
                        failed();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsPeriodFCnm>> call, Throwable t) {
                failed();
            }
        });
    }

    public final void failed() {
        progressLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
    }

    /** The two charts for selectedPeriod: slice 0 the open rows, slice 1 the done ones, one per operator. */
    public final void showCharts() {
        String period = String.valueOf(selectedPeriod);
        fill(dailyChart, "Daily",
                SugarRecord.findWithQuery(tbl_feedback_cnm_daily.class, "select * from TBLFEEDBACKCNMDAILY where status = 0 and periode = ? group by NRPOPERATOR", period).size(),
                SugarRecord.findWithQuery(tbl_feedback_cnm_daily.class, "select * from TBLFEEDBACKCNMDAILY where status in (1, 2) and periode = ? group by NRPOPERATOR", period).size());
        fill(monthlyChart, "Monthly",
                SugarRecord.findWithQuery(tbl_feedback_cnm_monthly.class, "select * from TBLFEEDBACKCNMMONTHLY where status = 0 and periode = ? group by NRPOPERATOR", period).size(),
                SugarRecord.findWithQuery(tbl_feedback_cnm_monthly.class, "select * from TBLFEEDBACKCNMMONTHLY where status in (1, 2) and periode = ? group by NRPOPERATOR", period).size());
    }

    public static void fill(PieChart chart, String label, int open, int done) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(open, "Open " + open));
        entries.add(new PieEntry(done, "Done " + done));
        PieDataSet set = new PieDataSet(entries, label);
        set.setColors(new int[]{Color.parseColor("#E53935"), Color.parseColor("#43A047")});
        chart.setData(new PieData(set));
        chart.invalidate();
    }
}
