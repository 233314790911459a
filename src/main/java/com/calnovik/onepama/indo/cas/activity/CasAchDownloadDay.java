/*
 * Shows a grouped bar chart of each EGI's achievement for today and for the last seven days,
 * fetched with the stored token through the Retrofit API. onCreate binds the views and calls
 * getData, and the retry button and swipe gesture run it again through reload. getData switches to
 * the progress panel and sends the request. Its callback clears and rebuilds the shared lists,
 * totals and chart, or it shows the no-data or failed panel instead.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasAchToDay;

import app.auth.account.DateFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasAchDownloadDay extends AppCompatActivity {

    public BarChart barChart;
    /**
     * Rows from the latest non-empty response; it is cleared and refilled on each such response
     * and read by index to build entries and labels.
     */
    public List<ClsCasAchToDay> achList = new ArrayList<>();
    public TextView dateLabel, timeLabel, summaryView, percentView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout, failedLayout, progressLayout;
    public Button retryButton;
    public SecurePreferences securePrefs;
    /**
     * Running sums rebuilt on each non-empty response; averageAch holds the sum of today's
     * achievement until it is divided by the row count after the loop.
     */
    public Double totalDownload = 0.0, averageAch = 0.0;

    /**
     * Parallel lists indexed by row position: entry i of each bar list and label i describe the
     * same row, so IndexAxisValueFormatter can print each EGI under its own pair of bars.
     */
    public List<BarEntry> dailyEntries = new ArrayList<>();
    public List<BarEntry> weeklyEntries = new ArrayList<>();
    public List<String> egiLabels = new ArrayList<>();

    /**
     * Spacing inputs for grouping: with two data sets and barWidth 0.45, getGroupWidth(0.08, 0.02)
     * returns 2 × (0.45 + 0.02) + 0.08 = 1.02 x-units per row.
     */
    public float groupBarSpace = 0.08f;
    public float groupSpace = 0.02f;
    public float barWidth = 0.45f;
    public float xAxisMinimum = 0f;
    /**
     * Row count of the current data, used to size the x-axis.
     */
    public int itemCount = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Static entry point used by the retry and swipe listeners; it only forwards to getData on the
     * given instance.
     */
    public static void reload(CasAchDownloadDay activity) {
      activity.getData();
    }

    /**
     * Must run after onCreate has bound the views, because it changes them at once; it shows only
     * the progress panel, then sends the asynchronous request whose callback picks the chart,
     * no-data or failed panel.
     */
    public final void getData(){
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        barChart.setVisibility(View.GONE);
        DateFormatter.api().getCasAchDownloadDay(securePrefs.getString("token")).enqueue(new Callback<List<ClsCasAchToDay>>() {
            @Override
            public void onResponse(Call<List<ClsCasAchToDay>> call, Response<List<ClsCasAchToDay>> response) {
                List<ClsCasAchToDay> clsCasAchToDay = response.body();
                // A null body and an empty list both lead to the no-data panel; the shared lists
                // are cleared only on this branch, so an empty reply keeps the previous rows in
                // memory while the chart is hidden.
                if (clsCasAchToDay != null && !clsCasAchToDay.isEmpty()) {
                    totalDownload = 0.0;
                    averageAch = 0.0;
                    achList.clear();
                    dailyEntries.clear();
                    weeklyEntries.clear();
                    egiLabels.clear();
                    // Calls response.body() a second time; this is the same list that was checked
                    // above.
                    achList.addAll(response.body());
                    itemCount = achList.size();
                    // The first row's update time fills the header: characters 0–10 become the
                    // date and 12–16 the time, with index 11 skipped; this runs outside the try,
                    // so the text must have at least 17 characters.
                    dateLabel.setText(achList.get(0).getUpdate_date().substring(0, 11));
                    timeLabel.setText(achList.get(0).getUpdate_date().substring(12, 17));

                    // Any exception while building the chart is logged and shows the failed panel
                    // with the swipe indicator stopped.
                    try {
                        for (int i = 0; i < achList.size(); i++) {
                            // Download counts are cut to int before they are added, so fractional
                            // parts are lost; the Double total still prints with a decimal, for
                            // example 125.0.
                            totalDownload = totalDownload + achList.get(i).getDownload_today().intValue();
                            averageAch = averageAch + achList.get(i).getAch_today().floatValue();

                            // X value i is the row index; groupBars later moves these positions
                            // into side-by-side pairs.
                            dailyEntries.add(new BarEntry(i, achList.get(i).getAch_today().floatValue()));
                            weeklyEntries.add(new BarEntry(i, achList.get(i).getAch_in7days().floatValue()));
                            egiLabels.add(achList.get(i).getEgi());
                        }

                        BarDataSet dailySet = new BarDataSet(dailyEntries, "Daily");
                        dailySet.setColor(ColorTemplate.JOYFUL_COLORS[0]);

                        BarDataSet weeklySet = new BarDataSet(weeklyEntries, "Weekly");
                        weeklySet.setColor(ColorTemplate.JOYFUL_COLORS[1]);

                        BarData data = new BarData(dailySet, weeklySet);
                        // Bar value labels are shortened by LargeValueFormatter, so 1500 is drawn
                        // as 1.5k.
                        data.setValueFormatter(new LargeValueFormatter());

                        barChart.getAxisRight().setEnabled(false);
                        barChart.getDescription().setEnabled(false);

                        Legend legend = barChart.getLegend();
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
                        legend.setDrawInside(true);
                        legend.setYOffset(5f);
                        legend.setXOffset(0f);
                        legend.setYEntrySpace(0f);
                        legend.setTextSize(6f);

                        XAxis xAxis = barChart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
                        xAxis = barChart.getXAxis();
                        xAxis.setGranularity(1f);
                        xAxis.setGranularityEnabled(true);
                        xAxis.setCenterAxisLabels(true);
                        xAxis.setDrawGridLines(false);
                        xAxis.setAxisMaximum(itemCount);
                        xAxis.setLabelRotationAngle(90f);

                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // Maps each whole x position to the egiLabels entry at that index; centred
                        // labels put the name under the middle of each pair.
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(egiLabels));
                        barChart.getAxisRight().setEnabled(false);

                        YAxis leftAxis = barChart.getAxisLeft();
                        leftAxis.setValueFormatter(new LargeValueFormatter());
                        leftAxis.setDrawGridLines(true);
                        leftAxis.setSpaceTop(35f);
                        // Starts the scale at zero and leaves 35% headroom above the tallest bar,
                        // where the legend is drawn inside the chart.
                        leftAxis.setAxisMinimum(0f);
                        barChart.setData(data);
                        barChart.animateY(1500);

                        // Group settings for side by side bars
                        barChart.getBarData().setBarWidth(barWidth);
                        barChart.getXAxis().setAxisMinimum(xAxisMinimum);
                        Log.i("VHMS Jumlah : ", String.valueOf(achList.size()));
                        float groupSpaceWidth = groupSpace;
                        float barSpaceWidth = groupBarSpace;
                        // Must be read after setData and setBarWidth, because the result depends
                        // on the number of data sets and the bar width.
                        float groupWidth = barChart.getBarData().getGroupWidth(barSpaceWidth, groupSpaceWidth);

                        // Sets the axis to exactly itemCount groups, starting at xAxisMinimum, and
                        // replaces the itemCount maximum set earlier; with 1.02 per group and 10
                        // rows the maximum is 10.2.
                        xAxis.setAxisMaximum(xAxisMinimum + groupWidth * itemCount);
                        // Must follow setData: it moves entry i of each set into group i, which is
                        // why the entries were created with plain indices.
                        barChart.groupBars(xAxisMinimum, barSpaceWidth, groupSpaceWidth);
                        barChart.setDragEnabled(true);
                        barChart.invalidate();

                        DecimalFormat desimal = new DecimalFormat("0.00");
                        // The list is not empty on this branch, so the divisor is at least 1; for
                        // example, sums of 180 over 2 rows give 90, shown as 90.00.
                        averageAch = averageAch / achList.size();
                        summaryView.setText("Total Download Perangkat CAS Today : " + totalDownload.toString());
                        percentView.setText(desimal.format(averageAch));

                        // Every branch stops the refresh indicator, including no-data and
                        // failure.
                        swipeRefresh.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        barChart.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        Log.e("Error", e.toString());
                        swipeRefresh.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        barChart.setVisibility(View.GONE);
                    }

                } else {
                    swipeRefresh.setRefreshing(false);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    barChart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsCasAchToDay>> call, Throwable t) {
                // A network or conversion failure shows the failed panel, whose retry button calls
                // reload.
                t.printStackTrace();
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_ach_download_day);

        // Must exist before getData runs, because getData reads the token from it.
        securePrefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Ach Download Today");
        }

        barChart = findViewById(R.id.ach_download_day);
        dateLabel = findViewById(R.id.tgl);
        timeLabel = findViewById(R.id.actual_in);
        summaryView = findViewById(R.id.txt_summarycc);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        percentView = findViewById(R.id.prosentase);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // The first load runs only after every view is bound, because getData and its callback use
        // them.
        getData();

        retryButton.setOnClickListener(view -> {
            CasAchDownloadDay.reload(this);
        });

        // The refresh spinner cycles through the four palette colours.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(() -> {
            CasAchDownloadDay.reload(CasAchDownloadDay.this);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen; every item, including this one, is also passed on to the
        // default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
