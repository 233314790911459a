/*
 * Shows today's VHMS download achievement for each EGI as a grouped bar chart, with a daily bar
 * and a seven-day bar per EGI, plus the total download count and the average daily achievement.
 * onCreate binds the views and calls getData, and the try-again button and pull-to-refresh call it
 * again later. getData fetches the list asynchronously with the stored token, rebuilds the shared
 * entry, label and total fields from scratch, and then configures the chart. On every outcome
 * exactly one of the loading, no-data, failed and chart views is left visible, and the refresh
 * indicator is cleared.
 */
package com.calnovik.onepama.indo.vhms.activity;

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
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay;

import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VhmsAchDownloadDay extends AppCompatActivity {

    /**
     * Holds the "token" sent with each request, so it must be created in onCreate before the first
     * getData call.
     */
    public SecurePreferences securePreferences;
    public TextView dateText;
    public TextView actualInText;
    public TextView summaryText;
    public TextView percentText;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;
    public LinearLayout loadingLayout;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;

    /**
     * These lists are reused across refreshes and are cleared in onResponse before they are
     * refilled, so repeated pulls do not pile up entries.
     */
    public List<ClsVhmsAchToDay> achList = new ArrayList<>();
    public BarChart achChart;
    public Double totalAch = 0.0, totalDownload = 0.0;

    public List<BarEntry> dailyEntries = new ArrayList<>();
    public List<BarEntry> weeklyEntries = new ArrayList<>();
    public List<String> egiLabels = new ArrayList<>();
    /**
     * With two data sets the group width is 2 × (barWidth + barSpace) + groupSpace = 2 × (0.45 +
     * 0.02) + 0.08 = 1.0. Each EGI group therefore takes exactly one x unit, and changing any of
     * these three values changes that width.
     */
    public float groupSpace = 0.08f;
    public float barSpace = 0.02f;
    public float barWidth = 0.45f;
    /**
     * Left edge of the x axis, and the position where groupBars places the first group.
     */
    public float xAxisStart = 0f;
    public int itemCount = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat makes code and resources from dynamically installed feature modules
        // available to this activity, and it needs the base context that super.attachBaseContext
        // has just set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Retrofit on Android runs these callbacks on the main thread, which is why they can update
     * views directly.
     */
    public final void getData() {
        // Every result view is hidden and the loading view is shown before the request, so a stale
        // chart or error is not visible while the request is in flight.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        achChart.setVisibility(View.GONE);
        DateFormatter.getRgdApi().getAchDownloadToday(securePreferences.getString("token")).enqueue(new Callback<List<ClsVhmsAchToDay>>() {
            @Override
            public void onResponse(Call<List<ClsVhmsAchToDay>> call, Response<List<ClsVhmsAchToDay>> response) {
                // A null body (for example on a non-2xx status) and an empty list both lead to the
                // no-data view rather than the failed view.
                if (response.body() != null && !response.body().isEmpty()) {
                    // The totals and lists are reset only on a non-empty response, so a refresh
                    // that fails keeps the previous data in these fields.
                    totalDownload = 0.0;
                    totalAch = 0.0;
                    achList.clear();
                    dailyEntries.clear();
                    weeklyEntries.clear();
                    egiLabels.clear();
                    achList.addAll(response.body());
                    itemCount = achList.size();
                    // Only the first item's update_date is shown. Characters 0–10 go to the date
                    // and 12–16 go to the actual-in time, so the string must be at least 17
                    // characters long.
                    dateText.setText(achList.get(0).getUpdate_date().substring(0,11));
                    actualInText.setText(achList.get(0).getUpdate_date().substring(12,17));
                    try {
                        for (int i = 0; i < achList.size(); i++){
                            // Each download count is truncated to an int before it is added, so
                            // 3.7 adds 3. The achievement value is added as a float.
                            totalDownload += achList.get(i).getDownload_today().intValue();
                            totalAch += achList.get(i).getAch_today().floatValue();
                            // Both bars of an EGI share x index i until groupBars moves them side
                            // by side. Index i in egiLabels must match these entries for
                            // IndexAxisValueFormatter to label them correctly.
                            dailyEntries.add(new BarEntry(i, achList.get(i).getAch_today().floatValue()));
                            weeklyEntries.add(new BarEntry(i, achList.get(i).getAch_in7days().floatValue()));
                            egiLabels.add(achList.get(i).getEgi());
                        }
                        BarDataSet barDataSet1 = new BarDataSet(dailyEntries, "Daily");
                        barDataSet1.setColor(ColorTemplate.JOYFUL_COLORS[0]);
                        BarDataSet barDataSet2 = new BarDataSet(weeklyEntries, "Weekly");
                        barDataSet2.setColor(ColorTemplate.JOYFUL_COLORS[1]);

                        BarData data = new BarData(barDataSet1, barDataSet2);
                        data.setValueFormatter(new LargeValueFormatter());

                        achChart.getAxisRight().setEnabled(false);
                        achChart.getDescription().setEnabled(false);

                        Legend legend = achChart.getLegend();
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        // Draws the legend inside the chart area at the top right, moved 20 units
                        // down from the top.
                        legend.setDrawInside(true);
                        legend.setYOffset(20f);
                        legend.setXOffset(0f);
                        legend.setYEntrySpace(0f);
                        legend.setTextSize(8f);


                        achChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
                        XAxis xAxis = achChart.getXAxis();
                        xAxis.setGranularity(1f); // one label per EGI
                        xAxis.setGranularityEnabled(true);
                        // Centred labels sit under the middle of each group instead of at its left
                        // edge.
                        xAxis.setCenterAxisLabels(true);
                        xAxis.setDrawGridLines(false); // Hide X-axis grid lines
                        // This maximum is replaced below once the group width is known.
                        xAxis.setAxisMaximum(itemCount);

                        // This BOTTOM position is the one that takes effect, because it is set
                        // after BOTTOM_INSIDE.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(egiLabels));
                        achChart.getAxisRight().setEnabled(false);
                        YAxis leftAxis = achChart.getAxisLeft();
                        leftAxis.setValueFormatter(new LargeValueFormatter());
                        leftAxis.setDrawGridLines(true);
                        // The 35% headroom above the tallest bar leaves room for the legend drawn
                        // inside the top of the chart.
                        leftAxis.setSpaceTop(35f);
                        leftAxis.setAxisMinimum(0f);
                        // The data must be set before the getBarData calls below, because those
                        // calls read it from the chart.
                        achChart.setData(data);
                        achChart.animateY(1500);

                        // The bar width has to be set before getGroupWidth, because it is part of
                        // that width. For example, 5 EGIs give an axis maximum of 0 + 1.0 × 5 = 5.
                        achChart.getBarData().setBarWidth(barWidth);
                        achChart.getXAxis().setAxisMinimum(xAxisStart);
                        achChart.getXAxis().setAxisMaximum(xAxisStart + achChart.getBarData().getGroupWidth(groupSpace, barSpace) * itemCount);
                        // Moves group i to start at xAxisStart + i × 1.0, with the daily and
                        // weekly bars inside it separated by barSpace and followed by groupSpace.
                        achChart.groupBars(xAxisStart, groupSpace, barSpace);
                        achChart.setDragEnabled(true);
                        achChart.invalidate();


                        DecimalFormat df = new DecimalFormat("0.00");
                        // Mean of ach_today across EGIs; for example, 80 and 91 give 85.5, which
                        // is shown as "85.50". The branch guarantees that the list size is not
                        // zero here.
                        totalAch = totalAch / achList.size();

                        // totalDownload is a Double, so the text shows a decimal form such as
                        // "120.0".
                        summaryText.setText("Total Download Perangkat VHMS Today : "+totalDownload.toString());
                        percentText.setText(df.format(totalAch));
                        // The refresh spinner is stopped here as well as on the no-data, failure
                        // and exception paths.
                        swipeRefresh.setRefreshing(false);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        achChart.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // Any exception while building the chart switches to the failed view. The
                        // date and time texts set earlier keep their new values.
                        Log.e("Error", e.toString());
                        swipeRefresh.setRefreshing(false);
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        achChart.setVisibility(View.GONE);
                    }

                } else {
                    swipeRefresh.setRefreshing(false);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    achChart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVhmsAchToDay>> call, Throwable t) {
                // Reached on a network or conversion error, with no response body.
                t.printStackTrace();
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                achChart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound before getData runs, because getData and its callbacks use them.
        setContentView(R.layout.activity_vhms_ach_download_day);
        securePreferences = new SecurePreferences(VhmsAchDownloadDay.this);


        final ActionBar actionBar = getSupportActionBar();
        if(actionBar !=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Ach Download Today");
        }

        achChart = findViewById(R.id.ach_download_day);
        dateText = findViewById(R.id.tgl);
        actualInText = findViewById(R.id.actual_in);
        summaryText = findViewById(R.id.txt_summarycc);

        noDataLayout =  findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        percentText = findViewById(R.id.prosentase);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // The first load starts before the listeners are attached, and both listeners simply
        // repeat it.
        getData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The up arrow closes the activity, and the item is still passed to super, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
