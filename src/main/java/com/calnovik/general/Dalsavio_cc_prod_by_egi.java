/*
 * Shows coal production per EGI as a bar chart with a running total underneath. onCreate sets up
 * the action bar and the swipe-to-refresh gesture, and both the first load and each pull-down go
 * through getData. getData sends the stored token through ServiceDashboardKide and, on a non-empty
 * response, rebuilds the productions, egiNames, barEntries and total fields. It then fills the
 * chart, saves a copy of it to the gallery, writes the total and stops the refresh spinner. An
 * empty body or a thrown exception opens an info dialog, and a network failure opens a dialog
 * whose retry button uses ProdClickListener.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProduction;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import app.ProdClickListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dalsavio_cc_prod_by_egi extends AppCompatActivity {

    public BarChart productionChart;

    public BarDataSet dataSet;

    public ArrayList<String> egiNames;
    public ArrayList<BarEntry> barEntries;

    public BarData barData;

    /**
     * Rows of the last non-empty response; it is cleared and refilled rather than replaced, so the
     * list object stays the same across refreshes.
     */
    public List<ClsDalsavioVwCCProduction> productions = new ArrayList<>();
    /**
     * Sum of every row's production for the current response; getData resets it to zero before
     * each rebuild so refreshes don't add onto the old total.
     */
    public Double total = 0.00;


    public SwipeRefreshLayout swipeRefresh;

    public TextView summaryText;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalsavio_cc_prod_by_egi);

        // getData reads the "token" key from this store on every fetch and sends an empty string
        // when no token has been saved.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Coal production by EGI");
        }

        productionChart = findViewById(R.id.ccprodbyegi);

        // enqueue returns at once and Retrofit delivers the callback later on the main thread, so
        // summaryText and swipeRefresh, found below, are set before the callback uses them.
        getData();

        summaryText = findViewById(R.id.txt_summarycc);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // A pull-down reruns the same fetch; every branch of the callback turns the spinner off
        // again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(Dalsavio_cc_prod_by_egi.this);

            }
        });
    }


    /**
     * Static entry point that only refetches for the given activity; the refresh listener above
     * calls it.
     */
    public static void reloadData(Dalsavio_cc_prod_by_egi activity) {
        activity.getData();
    }

    public final void getData() {
       String token = prefs.getString("token", "");

        ServiceDashboardKide.getRetrofit().getCoalProductionByEGI(token).enqueue(new Callback<List<ClsDalsavioVwCCProduction>>() {
            @Override
            public void onResponse(Call<List<ClsDalsavioVwCCProduction>> call, Response<List<ClsDalsavioVwCCProduction>> response) {
                // Only a non-null, non-empty list rebuilds the chart; otherwise the previous chart
                // and total stay on screen and an info dialog reports empty data.
                if(response.body() != null && response.body().size() > 0) {
                    // New lists for each response, so labels and bars from an earlier response are
                    // not carried over.
                    egiNames = new ArrayList<>();
                    barEntries = new ArrayList<>();
                    total = 0.00;
                    productions.clear();
                    productions.addAll(response.body());

                    try {
                        // Example: rows ("A", 10.5) and ("B", 4.5) give bars at x=0 and x=1 with
                        // heights 10.5 and 4.5, labels [A, B] and a total of 15.0. Each bar's x is
                        // its list index, which is what lets IndexAxisValueFormatter map it back
                        // to its EGI name.
                        for (int i = 0; i < productions.size(); i++) {
                            egiNames.add(productions.get(i).getEgi());
                            // The value becomes a float by parsing its string form; a null value
                            // throws here, and the catch shows the exception text.
                            barEntries.add(new BarEntry(i, Float.valueOf(productions.get(i).getProduksi().toString())));
                            total = total + productions.get(i).getProduksi();
                        }

                        dataSet = new BarDataSet(barEntries, "Produksi By EGI");
                        barData = new BarData(dataSet);

                        dataSet.setValueTextSize(14f);
                        dataSet.setValueTextColor(Color.rgb(254, 252, 253));
                        dataSet.setDrawValues(true);
                        productionChart.getDescription().setEnabled(false);
                        productionChart.setTouchEnabled(true);
                        productionChart.setDoubleTapToZoomEnabled(false);
                        productionChart.getLegend().setEnabled(false);
                        productionChart.getAxisLeft().setEnabled(false);
                        productionChart.getAxisRight().setEnabled(false);
                        // Text the chart library draws in place of the chart while it holds no
                        // data.
                        productionChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");

                        if (barEntries.isEmpty())
                            productionChart.clear();
                        else {
                            productionChart.setDrawGridBackground(false);
                            productionChart.setDrawValueAboveBar(false);
                            // Granularity 1 limits the axis to whole-number steps, so each label
                            // sits under one bar instead of repeating between bars.
                            productionChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(egiNames));
                            productionChart.getXAxis().setGranularity(1F);
                            productionChart.setData(barData);
                            // Saved before the animation starts, so the picture shows the
                            // new bars at full height.
                            productionChart.saveToGallery("my_prodc.jpg", 85);
                            productionChart.animateY(1500);
                        }

                        // Printed with Double.toString, so a total of 15 shows as "15.0".
                        summaryText.setText("Total Produksi : " + total.toString());

                        swipeRefresh.setRefreshing(false);
                    }

                    catch (Exception e){
                        showDialogIfo(e.toString());
                        swipeRefresh.setRefreshing(false);
                    }

                }
                else
                {
                    showDialogIfo("Data Kosong");
                    swipeRefresh.setRefreshing(false);

                }
            }


            // Called when the request gets no response. It stops the spinner and offers a retry
            // through ProdClickListener, built with this activity; Cancel only closes the dialog.
            @Override
            public void onFailure(Call<List<ClsDalsavioVwCCProduction>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Dalsavio_cc_prod_by_egi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                dialog.setPositiveButton("Try Again",new ProdClickListener(Dalsavio_cc_prod_by_egi.this));
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
            }
        });
    }


    /**
     * The action bar's up button closes this screen; every item, including that one, is also
     * passed to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One-button info dialog used for both the empty-response case and the exception case; OK has
     * no listener, so it only closes the dialog.
     */
    public void showDialogIfo(String message) {
        final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
