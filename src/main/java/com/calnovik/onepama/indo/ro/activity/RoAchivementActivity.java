/*
 * Shows repair-order achievement as a grouped bar chart of open and closed counts per period. It
 * also shows the closed total and the closed share as a percentage. onCreate binds the views and
 * calls getData once, and the retry button and the swipe gesture both call getData again. getData
 * shows only the loading panel, fetches the list with the stored token, and rebuilds the chart
 * entries and labels from the response. It then shows the chart, the no-data panel or the
 * connection-failure panel. The totals, entry lists and labels are fields that are reset on each
 * non-null response, so repeated loads do not add up.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.content.Context;
import android.graphics.Color;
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
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.ro.api.ServiceRo;
import com.calnovik.onepama.indo.ro.model.ClsListAchRo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoAchivementActivity extends AppCompatActivity {

    public CustomSwipeToRefresh swiperefresh;
    public LinearLayout nodata, failedconn;
    public LinearLayout loading_master;
    public SecurePreferences preferences;
    public TextView txt_summarycc, persentase;
    public Button btntry;
    public BarChart bchart;

    /**
     * Holds the last response body and is cleared before each refill, so the chart reflects only
     * one load.
     */
    public List<ClsListAchRo> listAchRos = new ArrayList<>();
    /**
     * Running sums of the open and closed counts over all periods, reset to zero at the start of
     * every response that has a body.
     */
    public Double open = 0.0;
    public Double closed = 0.0;
    /**
     * Closed share of all repair orders, in percent; it is 0 when both sums are 0.
     */
    public Double percentage = 0.0;
    /**
     * Each period gets one entry at x equal to its index in the response, and the Open and Closed
     * sets use the same x values so groupBars can pair them.
     */
    public List<BarEntry> datasOpen = new ArrayList<>();
    public List<BarEntry> datasClosed = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    /**
     * With two data sets one group is groupSpace + 2 × (barSpace + barWidth) = 0.08 + 2 × 0.47 =
     * 1.00 wide, so each period takes exactly one x unit.
     */
    public float groupSpace = 0.08f;
    public float barSpace = 0.02f;
    public float barWidth = 0.45f;
    /**
     * Left edge of the first group on the x axis; groupBars lays groups out from here.
     */
    public float startYear = 0;
    /**
     * Number of periods in the last response, used to size the x axis.
     */
    public int totalX = 0;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat from Play Core makes code and resources from split installs reachable by
        // this activity, and it needs the base context attached first, so it runs after
        // super.attachBaseContext.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_achivement);
        preferences = new SecurePreferences(RoAchivementActivity.this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Ach Repair Order");
        }

        // This is the grouped bar chart that getData fills.
        bchart = findViewById(R.id.ach_download_day);
        TextView tgl = findViewById(R.id.tgl);
        TextView ach_daily = findViewById(R.id.actual_in);
        txt_summarycc = findViewById(R.id.txt_summarycc);
        nodata = findViewById(R.id.lnr_no_data);
        failedconn = findViewById(R.id.lnr_failed_connect);
        loading_master = findViewById(R.id.lnr_prgs_master);
        btntry = findViewById(R.id.btn_try_again);
        persentase = findViewById(R.id.prosentase);
        swiperefresh = findViewById(R.id.swipeRefresh);
        swiperefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // Initial load; the retry button and the pull-to-refresh gesture below trigger the same
        // call.
        getData();

        btntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    /**
     * Puts the screen into its loading state before the request, so a retry or refresh hides any
     * earlier chart, no-data or failure panel until the answer arrives.
     */
    public final void getData() {
        loading_master.setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
        failedconn.setVisibility(View.GONE);
        bchart.setVisibility(View.GONE);

        // The token saved under "token" is passed to GetAchRO, and the call is queued, so getData
        // returns at once and the callbacks do the rest.
        ServiceRo.getClientRo().GetAchRO(preferences.getString("token")).enqueue(new Callback<List<ClsListAchRo>>() {
            @Override
            public void onResponse(Call<List<ClsListAchRo>> call, Response<List<ClsListAchRo>> response) {
                try {
                    // A response without a body, such as one with an unsuccessful HTTP status
                    // under Retrofit, is shown as no data rather than as a connection failure.
                    if (response.body() == null) {
                        // Stops the refresh spinner that the swipe gesture starts.
                        swiperefresh.setRefreshing(false);
                        loading_master.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                        failedconn.setVisibility(View.GONE);
                        bchart.setVisibility(View.GONE);
                    } else {

                        // Sums and lists are reset here so a second load replaces the first
                        // instead of adding to it.
                        open = 0.0;
                        closed = 0.0;

                        listAchRos.clear();
                        datasOpen.clear();
                        datasClosed.clear();
                        labels.clear();
                        listAchRos.addAll(response.body());

                        totalX = listAchRos.size();


                        // For example, period A with 3 open and 5 closed and period B with 1 open
                        // and 7 closed give open entries (0,3),(1,1), closed entries (0,5),(1,7),
                        // labels [A,B], open = 4 and closed = 12.
                        for (int i = 0; i < listAchRos.size(); i++) {
                            open += listAchRos.get(i).getOpen();
                            closed += listAchRos.get(i).getClosed();

                            datasOpen.add(new BarEntry(i, listAchRos.get(i).getOpen()));
                            datasClosed.add(new BarEntry(i, listAchRos.get(i).getClosed()));

                            labels.add(listAchRos.get(i).getPeriode());
                        }

                        // "Open" and "Closed" are the legend texts, and Open is the first bar in
                        // each group.
                        BarDataSet barDataSetOpen = new BarDataSet(datasOpen, "Open");
                        barDataSetOpen.setColor(Color.parseColor("#EA5164"));

                        BarDataSet barDataSetClosed = new BarDataSet(datasClosed, "Closed");
                        barDataSetClosed.setColor(Color.parseColor("#46C490"));


                        BarData data = new BarData(barDataSetOpen, barDataSetClosed);

                        // LargeValueFormatter abbreviates bar values, for example 1500 as 1.5k.
                        data.setValueFormatter(new LargeValueFormatter());

                        bchart.getAxisRight().setEnabled(false);
                        bchart.getDescription().setEnabled(false);

                        Legend legend = bchart.getLegend();
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        // The legend is drawn inside the chart area at the top right, offset 20
                        // from the top edge.
                        legend.setDrawInside(true);
                        legend.setYOffset(20f);
                        legend.setXOffset(0f);
                        legend.setYEntrySpace(0f);
                        legend.setTextSize(8f);
                        bchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);


                        // X Axis
                        XAxis xAxis = bchart.getXAxis();
                        xAxis.setGranularity(1f);
                        xAxis.setGranularityEnabled(true);
                        // Centered labels put each period name under its pair of bars instead of
                        // on the group boundaries.
                        xAxis.setCenterAxisLabels(true);
                        xAxis.setDrawGridLines(false);
                        // This maximum is provisional, and it is replaced below once the group
                        // width is known.
                        xAxis.setAxisMaximum(totalX);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

                        // Y Axis
                        bchart.getAxisRight().setEnabled(false);

                        YAxis yAxis = bchart.getAxisLeft();
                        yAxis.setValueFormatter(new LargeValueFormatter());
                        yAxis.setDrawGridLines(true);
                        // Leaves 35% of the axis range free above the tallest bar.
                        yAxis.setSpaceTop(35f);
                        // Bars always start from zero instead of from an automatically chosen
                        // minimum.
                        yAxis.setAxisMinimum(0f);


                        // Set Data
                        bchart.setData(data);
                        bchart.animateY(1500);
                        // The bar width must be set before getGroupWidth and groupBars, because
                        // both depend on it.
                        bchart.getBarData().setBarWidth(barWidth);

                        bchart.getXAxis().setAxisMinimum(startYear);
                        // With the 1.00 group width, two periods give an x axis from 0 to 2.
                        bchart.getXAxis().setAxisMaximum(startYear + bchart.getBarData().getGroupWidth(groupSpace, barSpace) * totalX);
                        // Moves each Open/Closed pair side by side within its one-unit slot,
                        // starting at startYear.
                        bchart.groupBars(startYear, groupSpace, barSpace);
                        bchart.setDragEnabled(true);
                        bchart.invalidate();


                        // Two fixed decimals: 12 closed out of 16 in total gives 75.00.
                        DecimalFormat df = new DecimalFormat("0.00");
                        // If both totals are 0, the share is shown as 0 rather than dividing 0/0,
                        // which would give NaN.
                        percentage = (closed + open) == 0 ? 0.0 : closed/(closed + open) * 100;

                        // Double.toString keeps a decimal part, so 12 closed is shown as 12.0.
                        txt_summarycc.setText("Total Repair Order Closed : " + closed.toString());
                        persentase.setText(df.format(percentage));

                        swiperefresh.setRefreshing(false);
                        loading_master.setVisibility(View.GONE);
                        nodata.setVisibility(View.GONE);
                        failedconn.setVisibility(View.GONE);
                        bchart.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while building the chart is only logged, and the panels keep
                    // the visibility they had when it was thrown.
                    Log.e("Error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ClsListAchRo>> call, Throwable t) {
                // A request that got no usable response shows the failure panel, whose retry
                // button calls getData again.
                t.printStackTrace();
                swiperefresh.setRefreshing(false);
                loading_master.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                failedconn.setVisibility(View.VISIBLE);
                bchart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
