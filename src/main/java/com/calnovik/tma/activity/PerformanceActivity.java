/*
 * Shows work-order performance totals for the district stored in the "tma" preferences as a pie
 * chart, filtered by a start and end date chosen in date dialogs. onCreate wires the views and
 * listeners and then calls loadPerformance once; the filter and try-again buttons call it again
 * later. loadPerformance sends the token, district and both date strings through Retrofit. Its
 * callback leaves exactly one of four panels visible: progress, list, no data or failed connect.
 * When the response holds entries, it passes them to setPieChart, which turns each entry into a
 * slice and attaches a selection listener built from the same list.
 */
package com.calnovik.tma.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsWoPerformance;
import com.calnovik.tma.model.ClsWoPerformanceDetail;
import com.calnovik.tma.model.ResponseTMA;

import app.text.ViewUtils;
import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.adapter4.WoPerformanceAdapter;
import app.callback.DecimalValueFormatter;
import app.callback.PerformanceChartListener;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PerformanceActivity extends AppCompatActivity {

    public TextView tvDistrict;
    /**
     * Status panels switched by loadPerformance and its callback; none of them is touched anywhere
     * else in this class.
     */
    public LinearLayout lnrNoData, lnrProgress, lnrFailedConnect, listData;
    public RecyclerView recyclerView;
    public Button btnTryAgain, btnFilter;
    public TextView tvFailedCode, tvStatusWo;
    public EditText edtStartDate, edtEndDate;
    /**
     * Store opened under the "tma" name, the one ProfilesActivity fills with the chosen profile
     * and token; it supplies the header district and the request credentials.
     */
    public SecurePreferences preferences;

    /**
     * One color per pie slice, taken by index; setPieChart reads colors[a % colors.length] for each
     * entry, so colors repeat when a response has more than six statuses.
     */
    public final int[] colors = {
            Color.parseColor("#EF5350"), Color.parseColor("#42A5F5"), Color.parseColor("#F9A825"), Color.parseColor("#16a085"), Color.parseColor("#64dd17"), Color.parseColor("#6200ea")
    };

    public PieChart pieChart;
    /**
     * The adapter is created with this exact list instance, so any change to it shows after the
     * adapter is notified.
     */
    public List<ClsWoPerformanceDetail> details = new ArrayList<>();
    /**
     * One calendar is shared by both date pickers: each dialog opens on the date it holds and
     * writes the chosen date back, so after a start date is picked the end picker opens on that
     * same day.
     */
    public Calendar calendar;
    public RelativeLayout pickStartDate, pickEndDate;
    /**
     * Hidden on every press of the filter button, whether or not the dates pass the check.
     */
    public LinearLayout lnrDetailWo;
    public MessageDialogHelper messageDialog;
    public WoPerformanceAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.installActivity makes code and resources from installed dynamic feature
        // modules reachable from this activity; it needs the base context that
        // super.attachBaseContext has just set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_performance);
        preferences = new SecurePreferences(this, "tma");
        messageDialog = new MessageDialogHelper(this);
        pieChart = findViewById(R.id.piechart);
        tvDistrict = findViewById(R.id.tv_district);
        lnrNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        lnrProgress = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        listData = findViewById(R.id.list_data);
        lnrDetailWo = findViewById(R.id.lnr_detail_wo);
        recyclerView = findViewById(R.id.recyclerView);
        tvStatusWo = findViewById(R.id.tv_status_wo);
        calendar = Calendar.getInstance();
        btnFilter = findViewById(R.id.btn_filter);
        pickStartDate = findViewById(R.id.pickStartDate);
        pickEndDate = findViewById(R.id.pickEndDate);
        edtStartDate = findViewById(R.id.edt_perform_start_date);
        edtEndDate = findViewById(R.id.edt_perform_end_date);
        // Header is "DISTRICT " followed by the stored distrik value, so a stored "D01" shows as
        // "DISTRICT D01".
        tvDistrict.setText(ViewUtils.newBuilder("DISTRICT ").append(preferences.getString("distrik")).toString());
        pickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the shared calendar's day, not on the text already in the
                // field.
                new DatePickerDialog(PerformanceActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The dialog's month is zero-based like Calendar.MONTH, so it is set
                        // unchanged; yyyy-MM-dd then pads month and day to two digits, so month 0,
                        // day 5 is written as -01-05.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateSelect = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
                        edtStartDate.setText(dateSelect);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        pickEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PerformanceActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateSelect = ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd");
                        edtEndDate.setText(dateSelect);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dStart = ViewUtils.trimText(edtStartDate);
                String dEnd = ViewUtils.trimText(edtEndDate);
                // Both fields are trimmed first, so a field holding only spaces counts as empty
                // and stops the request with a toast.
                if(dStart.equals("") || dEnd.equals("")){
                    Toast.makeText(PerformanceActivity.this, "Please fill start date & end date", Toast.LENGTH_SHORT).show();
                }else{
                    loadPerformance();
                }
                // Runs on both branches, so a rejected filter still closes the detail panel.
                lnrDetailWo.setVisibility(View.GONE);
            }
        });
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(PerformanceActivity.this);
            }
        });
        // Vertical, non-reversed list; the adapter gets the details list itself rather than a copy
        // made here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new WoPerformanceAdapter(this, details);
        recyclerView.setAdapter(adapter);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "WO Performance");
        }
        // The first load runs with whatever the date fields hold when the layout is inflated,
        // before the user has picked any date.
        loadPerformance();
    }

    /**
     * Static entry that only forwards to loadPerformance on the given activity; the try-again
     * button passes this activity.
     */
    public static void reload(PerformanceActivity activity){
        activity.loadPerformance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) arrow is handled, by closing the activity; the event still goes to
        // super, and super's result is returned.
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadPerformance(){
        // Resets to the loading state first, so an old list, empty message or error panel does not
        // stay visible while the request runs.
        lnrNoData.setVisibility(View.GONE);
        lnrFailedConnect.setVisibility(View.GONE);
        listData.setVisibility(View.GONE);
        lnrProgress.setVisibility(View.VISIBLE);
        // Sends token and distrik from the "tma" store with the two date strings. enqueue runs the
        // call asynchronously, and on Android Retrofit delivers the callback on the main thread,
        // which is why the views are changed directly.
        Call<ResponseTMA> call = ServiceTMA.getClientTMA().GetWOPerformance(preferences.getString("token"), preferences.getString("distrik"), ViewUtils.trimText(edtStartDate), edtEndDate.getText().toString().trim());
        call.enqueue(new Callback<ResponseTMA>() {
            @Override
            public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
                // A null body means the HTTP response was not successful, so the failure panel
                // shows the raw response code read from response.code().
                if(response.body() != null){
                    // A body whose status is false means the server answered but reported failure;
                    // that path shows the failure panel with a fixed code of 500 instead of the
                    // HTTP code.
                    if(response.body().isStatus()){
                        lnrFailedConnect.setVisibility(View.GONE);
                        lnrProgress.setVisibility(View.GONE);
                        // An empty list shows the no-data panel and skips setPieChart, so the
                        // chart keeps whatever data it had before.
                        if(response.body().getWoPerformance().size() > 0){
                            listData.setVisibility(View.VISIBLE);
                            lnrNoData.setVisibility(View.GONE);
                            setPieChart(response.body().getWoPerformance());
                        }else{
                            listData.setVisibility(View.GONE);
                            lnrNoData.setVisibility(View.VISIBLE);
                        }
                    }else{
                        lnrNoData.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        listData.setVisibility(View.GONE);
                        lnrProgress.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(PerformanceActivity.this, 500, tvFailedCode);
                    }
                }else{
                    lnrNoData.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    listData.setVisibility(View.GONE);
                    lnrProgress.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(PerformanceActivity.this, response.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ResponseTMA> call, Throwable t) {
                lnrNoData.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                listData.setVisibility(View.GONE);
                lnrProgress.setVisibility(View.GONE);
                ApiContainer.setErrorCode(PerformanceActivity.this, 522, tvFailedCode);
            }
        });
    }

    /**
     * Each entry becomes a slice valued by its total and labelled by its status; the color list is
     * built in the same order, so index 7 takes colors[1].
     */
    private void setPieChart(List<ClsWoPerformance> wo){
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<String> string = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        for(int a = 0; a < wo.size(); a++){
            ClsWoPerformance p = wo.get(a);
            entries.add(new PieEntry(p.getTotal(), p.getStatus()));
            string.add(String.valueOf(p.getTotal()));
            integers.add(colors[a % colors.length]);
        }
        // The pattern #.## shows at most two decimals and drops trailing zeros, e.g. 3.456 as 3.46
        // and 12.0 as 12; it is passed to DecimalValueFormatter together with this activity.
        DecimalFormat format = new DecimalFormat("#.##");
        PieDataSet combinedChartDataSet = ViewUtils.createPieDataSet(entries, "", integers);
        combinedChartDataSet.setValueFormatter(new DecimalValueFormatter(PerformanceActivity.this, format));

        PieData data = new PieData(combinedChartDataSet);
        combinedChartDataSet.setDrawValues(true);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#FFFFFF"));

        // Raw totals are drawn instead of percentages, and slice labels and the centre hole are
        // turned off, so slices carry only the white value text set above.
        pieChart.setUsePercentValues(false);
        pieChart.setDescription(null);
        pieChart.animateXY(1000, 1000);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawSliceText(false);

        pieChart.setData(data);
        // A new listener is built with this load's list on each call, replacing the one from any
        // earlier load.
        pieChart.setOnChartValueSelectedListener(new PerformanceChartListener(PerformanceActivity.this, wo));

        // invalidate forces a redraw with the new data; animateXY above animates both axes over
        // 1000 ms.
        pieChart.invalidate();
    }
}
