/*
 * Fetches per-location OB production figures from the dashboard service and draws them as a bar
 * chart, with their sum shown as a total underneath. onCreate binds the views, loads the "opage"
 * preferences, hooks swipe-to-refresh to refreshData, and then calls getData once. Each getData
 * enqueues an asynchronous request authenticated with the stored token. Its callback rebuilds the
 * entries, labels and total from scratch and stops the refresh spinner whether the call succeeds,
 * throws or fails. Because the callback touches opage, barChart, swipeRefresh and txt_summaryob,
 * those must be set before getData runs, and onCreate keeps that order.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObProduction;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import app.ui.support.RetryListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dalsavio_ob_prod_by_lokasi extends AppCompatActivity {

    public BarChart barChart;
    public BarDataSet barDataSet;
    public BarData barData;
    public ArrayList<BarEntry> barEntries;
    public ArrayList<String> regionLabels;
    public TextView txt_summaryob;
    /**
     * Running sum of total_prod over the latest response; it is reset to zero at the start of each
     * response so repeated refreshes do not add up across loads.
     */
    public Double tot = 0.0;
    public SharedPreferences opage;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds only the rows of the latest response; it is cleared and refilled in place rather than
     * replaced.
     */
    public List<ClsDalsavioVwObProduction> dashboardVwObProduksiByLocationDao = new ArrayList<>();

    /**
     * Entry point for the swipe listener; it only delegates to getData, so a pull repeats the same
     * request and redraw as the first load.
     */
    public static void refreshData(Dalsavio_ob_prod_by_lokasi activity) {
        activity.getData();
    }


    public final void getData() {
        barEntries = new ArrayList<>();
        regionLabels = new ArrayList<>();

        // The token defaults to an empty string when none is stored; the response arrives later
        // through the callback below, not as the result of this call.
        ServiceDashboardKide.getRetrofit().GetObProduksiByLokasi(opage.getString("token", ""))
                .enqueue(new Callback<List<ClsDalsavioVwObProduction>>() {
                    @Override
                    public void onResponse(Call<List<ClsDalsavioVwObProduction>> call, Response<List<ClsDalsavioVwObProduction>> response) {
                        // Any exception in this block lands in the generic dialog below. For
                        // example, a null body makes addAll throw, and a null total makes toString
                        // throw.
                        try {
                            dashboardVwObProduksiByLocationDao.clear();
                            dashboardVwObProduksiByLocationDao.addAll(response.body());
                            tot = 0.0;
                            barEntries = new ArrayList<>();
                            regionLabels = new ArrayList<>();
                            // Index i is both the bar's x position and the label's position, so
                            // IndexAxisValueFormatter maps x=i back to regionLabels[i]. For rows
                            // (A, 10.5) and (B, 4), this draws bars at x=0 and x=1 labelled A and
                            // B, and the summary reads " Total : 14.5".
                            for (int i = 0; i < dashboardVwObProduksiByLocationDao.size(); i++) {
                                regionLabels.add(dashboardVwObProduksiByLocationDao.get(i).getRegion());
                                // The chart value passes through its string form into a float,
                                // while tot adds the original value, so the displayed total keeps
                                // the unconverted sum.
                                barEntries.add(new BarEntry(i, Float.valueOf(dashboardVwObProduksiByLocationDao.get(i).getTotal_prod().toString())));
                                tot = tot + dashboardVwObProduksiByLocationDao.get(i).getTotal_prod();
                            }

                            barDataSet = new BarDataSet(barEntries, "Produksi By Lokasi");
                            barData = new BarData(barDataSet);
                            barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                            barDataSet.setValueTextSize(11f);
                            barDataSet.setValueTextColor(ContextCompat.getColor(Dalsavio_ob_prod_by_lokasi.this, R.color.colorBackground1));

                            XAxis xAxis = barChart.getXAxis();
                            xAxis.setValueFormatter(new IndexAxisValueFormatter(regionLabels));
                            // A granularity of 1 keeps axis labels on whole-number positions, so
                            // each label sits under exactly one bar instead of repeating at
                            // fractional steps.
                            xAxis.setGranularity(1f);
                            xAxis.setTextColor(ContextCompat.getColor(Dalsavio_ob_prod_by_lokasi.this, R.color.colorAccentFL));

                            barChart.setData(barData);
                            barChart.animateY(1500);
                            barChart.setTouchEnabled(true);
                            barChart.setDoubleTapToZoomEnabled(false);
                            barChart.getLegend().setEnabled(false);
                            barChart.getDescription().setEnabled(false);
                            barChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");
                            barChart.setDrawGridBackground(false);

                            // The spinner is stopped here and in both error paths, so a
                            // pull-to-refresh never stays spinning.
                            swipeRefresh.setRefreshing(false);
                            txt_summaryob.setText(" Total : " + tot.toString());

                        } catch (Exception ee) {
                            swipeRefresh.setRefreshing(false);
                            LovelyStandardDialog messageDialog = new LovelyStandardDialog(Dalsavio_ob_prod_by_lokasi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog
                                    .setTopColorRes(R.color.rejected)
                                    .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                                    .setTitle("Info")
                                    .setMessage("Something went wrong")
                                    .setPositiveButton("Ok", null)
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsDalsavioVwObProduction>> call, Throwable t) {
                        // A network-level failure offers Try Again, which hands this activity to
                        // RetryListener; Cancel only dismisses the dialog.
                        swipeRefresh.setRefreshing(false);
                        LovelyStandardDialog messageDialog = new LovelyStandardDialog(Dalsavio_ob_prod_by_lokasi.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog
                                .setTopColorRes(R.color.rejected)
                                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                                .setTitle("Failled connecting server")
                                .setMessage("Please check your internet connection!")
                                .setPositiveButton("Try Again", new RetryListener(Dalsavio_ob_prod_by_lokasi.this))
                                .setNegativeButton("Cancel", null)
                                .show();
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalsavio_ob_prod_by_lokasi);

        // The preferences must be loaded before getData, because the request reads the token from
        // them.
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        barChart = findViewById(R.id.prodbylokasi);
        txt_summaryob = findViewById(R.id.txt_summaryob);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("OB Production by location");
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(Dalsavio_ob_prod_by_lokasi.this);
            }
        });
        // The first load runs last so that every view the callback uses is already bound.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
