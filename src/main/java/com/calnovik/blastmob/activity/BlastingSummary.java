/*
 * Shows, for one district and month, the done and not-yet counts of eng and opr blasting as two
 * pie charts, each with its numbers beside it. GetData fetches the summary from the blastmob
 * service and draws both charts through setupPieChart. It runs when a district is selected, a
 * month is picked, the list is pulled to refresh, retry is pressed, or the screen resumes with a
 * district already set. The month picker keeps calendar, the label and period in step. The two
 * not-yet panels open BlastingSummaryDetail with the current district, period and month label.
 */
package com.calnovik.blastmob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.orm.SugarRecord;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsBlastingSummary;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;

import app.text.ViewUtils;
import app.auth.account.AlertHelper;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.auth.account.DateFormatter;
import app.blasting.BlastingSummaryChartListener;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingSummary extends AppCompatActivity {

    /**
     * period is the picked month formatted yyyyMM, for example year Y and June give Y followed by
     * 06, and it is sent with district on every request.
     */
    public String header, district, period;
    public List<String> districts = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public Calendar calendar;
    public LinearLayout progressLayout, noDataLayout, failedLayout, contentLayout, dateLayout, notYetEngLayout, notYetOprLayout;
    public TextView dateText, doneEngText, notYetEngText, totalEngText, doneOprText, notYetOprText, totalOprText;
    public Spinner districtSpinner;
    public PieChart engChart, oprChart;
    public Button tryAgainButton;
    public SecurePreferences prefs;
    public CustomSwipeToRefresh refreshLayout;

    /**
     * Loads the summary for district and period. The callback clears the progress panel and the
     * refresh spinner in every outcome and shows exactly one of the content, no-data or failure
     * panels.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().GetBlastingSummary(prefs.getString("token"), district, period).enqueue(new Callback<ClsBlastingSummary.GetData>() {
            @Override
            public void onResponse(Call<ClsBlastingSummary.GetData> call, Response<ClsBlastingSummary.GetData> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                final ClsBlastingSummary.GetData resource = response.body();
                if (response.isSuccessful() && resource != null) {
                    if (resource.isStatus()) {
                        // A successful reply without a summary object counts as no data, not as a
                        // failure.
                        if (resource.getSummary() != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                            // Each chart's total is done plus not yet. With done 3 and not yet 1,
                            // the total is 4 and the slices are 75% and 25%. A total of 0 draws
                            // the placeholder 1, 0, 1 instead, which avoids dividing by zero and
                            // shows a full done slice.
                            int totalEng0 = resource.getSummary().getActual_eng_notyet() + resource.getSummary().getActual_eng_done();
                            if (totalEng0 > 0)
                                setupPieChart(BlastingSummary.this, engChart, resource.getSummary().getActual_eng_done(),
                                        resource.getSummary().getActual_eng_notyet(), totalEng0);
                            else setupPieChart(BlastingSummary.this, engChart, 1, 0, 1);
                            // The text fields always show the real counts, so a zero total reads 0
                            // here even though the chart shows the placeholder.
                            doneEngText.setText(String.valueOf(resource.getSummary().getActual_eng_done()));
                            notYetEngText.setText(String.valueOf(resource.getSummary().getActual_eng_notyet()));
                            totalEngText.setText(String.valueOf(totalEng0));
                            // The opr chart repeats the eng logic with its own counts and the same
                            // zero-total placeholder.
                            int totalOpr0 = resource.getSummary().getActual_opr_notyet() + resource.getSummary().getActual_opr_done();
                            if (totalOpr0 > 0)
                                setupPieChart(BlastingSummary.this, oprChart, resource.getSummary().getActual_opr_done(),
                                        resource.getSummary().getActual_opr_notyet(), totalOpr0);
                            else setupPieChart(BlastingSummary.this, oprChart, 1, 0, 1);
                            doneOprText.setText(String.valueOf(resource.getSummary().getActual_opr_done()));
                            notYetOprText.setText(String.valueOf(resource.getSummary().getActual_opr_notyet()));
                            totalOprText.setText(String.valueOf(totalOpr0));
                        } else noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A reply whose status is false shows its remarks in an alert and then the
                        // failure panel.
                        new AlertHelper(BlastingSummary.this, resource.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsBlastingSummary.GetData> call, Throwable t) {
                // Network or parsing errors leave the content hidden and show only the failure
                // panel.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The single reload entry point shared by retry and pull-to-refresh.
     */
    public static void refreshData(BlastingSummary activity) {
        activity.GetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blasting_summary);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        contentLayout = findViewById(R.id.lnr_master);
        dateLayout = findViewById(R.id.lnr_tgl);
        // The done and total layouts are looked up only as locals. Only the two not-yet layouts
        // are kept as fields, and only they get click handlers.
        LinearLayout doneEngLayout = findViewById(R.id.lnr_done_eng);
        notYetEngLayout = findViewById(R.id.lnr_not_yet_eng);
        LinearLayout totalEngLayout = findViewById(R.id.lnr_total_eng);
        LinearLayout doneOprLayout = findViewById(R.id.lnr_done_opr);
        notYetOprLayout = findViewById(R.id.lnr_not_yet_opr);
        LinearLayout totalOprLayout = findViewById(R.id.lnr_total_opr);
        districtSpinner = findViewById(R.id.spn_distrik);
        dateText = findViewById(R.id.tv_tgl);
        doneEngText = findViewById(R.id.tv_done_eng);
        notYetEngText = findViewById(R.id.tv_not_yet_eng);
        totalEngText = findViewById(R.id.tv_total_eng);
        doneOprText = findViewById(R.id.tv_done_opr);
        notYetOprText = findViewById(R.id.tv_not_yet_opr);
        totalOprText = findViewById(R.id.tv_total_opr);
        engChart = findViewById(R.id.pc_eng);
        oprChart = findViewById(R.id.pc_opr);
        refreshLayout = findViewById(R.id.csr_master);

        tryAgainButton.setOnClickListener(view -> refreshData(BlastingSummary.this));

        ApiContainer.setRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(() -> refreshData(BlastingSummary.this));

        // calendar starts at the current month. The label uses MMM yyyy and period uses yyyyMM,
        // taken from the same calendar so they stay in step.
        calendar = Calendar.getInstance();
        dateText.setText(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        period = DateFormatter.formatDate(calendar.getTime(), "yyyyMM");

        dateLayout.setOnClickListener(view -> {

            // The callback writes year and month into calendar, leaving day-of-month as it was,
            // then rebuilds the label and period and reloads the summary.
            com.whiteelephant.monthpicker.MonthPickerDialog.Builder monthPicker = new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(BlastingSummary.this, (month, year) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                dateText.setText(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
                period = DateFormatter.formatDate(calendar.getTime(), "yyyyMM");
                GetData();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
            // The picker allows years up to ten years after the current one.
            monthPicker.setMaxYear(Calendar.getInstance().get(Calendar.YEAR) + 10);
            monthPicker.build().show();
        });

        // Districts come from the local table in listAll order, so spinner positions index
        // directly into districts.
        for (tbl_blasting_distrik mDistrict : SugarRecord.listAll(tbl_blasting_distrik.class))
            districts.add(mDistrict.getDistrict());
        districtAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android fires this once when the adapter is first attached, which sets district
                // and gives the screen its first load.
                district = districts.get(position);
                GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The detail screen's title joins the district with the month label currently shown.
        // district_s and periode_s carry the values the summary was loaded with.
        notYetEngLayout.setOnClickListener(view -> {
            Intent i = new Intent(BlastingSummary.this, BlastingSummaryDetail.class);
            i.putExtra("header", district + " - " + dateText.getText().toString());
            i.putExtra("district_s", district);
            i.putExtra("periode_s", period);
            i.putExtra("type_actual", "");
            startActivity(i);
        });

        // Passes the same four extras as the eng not-yet panel.
        notYetOprLayout.setOnClickListener(view -> {
            Intent i = new Intent(BlastingSummary.this, BlastingSummaryDetail.class);
            i.putExtra("header", district + " - " + dateText.getText().toString());
            i.putExtra("district_s", district);
            i.putExtra("periode_s", period);
            i.putExtra("type_actual", "");
            startActivity(i);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // district stays empty until the spinner's first selection, so the resume right after
        // onCreate skips loading. Later resumes, for example returning from the detail screen,
        // reload the summary.
        if (!TextUtils.isEmpty(district)) GetData();
    }

    /**
     * Draws a two-slice pie from data0 and data1 as percentages of dataTotal, with x values 0 and
     * 1. dataTotal must be non-zero, which GetData ensures with its 1, 0, 1 placeholder.
     */
    public static void setupPieChart(BlastingSummary activity, PieChart chart, float data0, float data1, float dataTotal) {
        int[] currentColor = {};
        ArrayList<PieEntry> xVals = new ArrayList<>();
        // For example, data0 3 over a total of 4 gives an entry of 75, and data1 1 gives 25, so
        // the slices already sum to 100.
        xVals.add(new PieEntry((data0 / dataTotal) * 100, 0));
        xVals.add(new PieEntry((data1 / dataTotal) * 100, 1));
        //Add two entries to PieEntry, One for complete percentage
        //and one for incomplete percentage
        PieDataSet dataSet = new PieDataSet(xVals, "");
        //Setting the color of the pizza chart
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            colors.add(currentColor[i]);
        }
        dataSet.setColors(colors);
        // A ViewUtils helper builds the PieData with value labels placed outside the slices.
        PieData data = ViewUtils.buildPieData(dataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, .4f, dataSet);
        // Values are formatted with MPAndroidChart's PercentFormatter bound to this chart, with
        // 11-unit text in the app's text1 color.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11.0f);
        data.setValueTextColor(activity.getResources().getColor(com.calnovik.onepama.R.color.text1));
        chart.setData(data);
        chart.invalidate();
        chart.setExtraOffsets(20.0f, 5.0f, 20.0f, 5.0f);
        ViewUtils.configurePieChart(chart, true, false, true, false);
        chart.setDrawHoleEnabled(true);
        // Both axes animate over 1400 ms each time the chart is filled.
        chart.animateXY(1400, 1400);

        // Each fill registers a new slice-selection listener that gets the activity and the chart.
        chart.setOnChartValueSelectedListener(new BlastingSummaryChartListener(activity, chart));
    }
}
