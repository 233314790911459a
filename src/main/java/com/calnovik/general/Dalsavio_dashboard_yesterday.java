/*
 * Shows yesterday's performance: an operation chart and a CC chart, each with a production bar
 * beside a productivity bar, plus PA and UA percentages and speed, distance and cycle-time bars.
 * fetchPerformance sends the stored token through ServiceDashboardKide. On a response it fills the
 * operation chart, then the CC chart, then the text and progress views. The two chart methods
 * write to the same entry, data-set, label and BarData fields, so after a fetch those fields hold
 * the CC chart's objects. Swipe-to-refresh reruns the fetch, and both an exception and a network
 * failure stop the spinner and open a dialog.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwYesterDay;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import app.DashboardClickListener;
import app.DashboardProgressRunnable;
import app.DashboardProgressRunnableAlt;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dalsavio_dashboard_yesterday extends AppCompatActivity {

    public BarChart operationChart;
    public BarChart ccChart;

    public ProgressBar paBar;
    public ProgressBar uaBar;
    public ProgressBar speedBar;
    public ProgressBar distanceBar;
    public ProgressBar cycleBar;

    /**
     * Shared by populateOperationChart and populateCcChart; each call replaces these, so they
     * point at whichever chart was built last.
     */
    public BarDataSet productionSet;
    public BarDataSet productivitySet;

    public ArrayList<BarEntry> productionEntries;
    public ArrayList<BarEntry> productivityEntries;
    public ArrayList<String> labels;

    public BarData barData;

    /**
     * Whole-number PA and UA values set by showYesterday. They are kept in fields instead of going
     * straight to the bars, and the runnables started there receive this activity.
     */
    public int paProgress, uaProgress;

    public Handler handler = new Handler();
    public int counter = 0;

    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalsavio_dashboard_yesterday);

        // fetchPerformance reads the "token" key from this store and sends an empty string when
        // none has been saved.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        operationChart = findViewById(R.id.prodobyesterday);
        ccChart = findViewById(R.id.prodccyesterday);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Yesterday Perfromance");
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // A pull-down reruns fetchPerformance; both callbacks turn the spinner off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               reload(Dalsavio_dashboard_yesterday.this);
            }
        });

        // Called last in onCreate, after the charts and swipeRefresh are found, because the
        // callback uses all of them.
        fetchPerformance();
    }

    /**
     * Static entry point that only refetches for the given activity; the refresh listener calls
     * it.
     */
    public static void reload(Dalsavio_dashboard_yesterday activity) {
        activity.fetchPerformance();
    }

    public final void fetchPerformance(){
        String token = prefs.getString("token", "");

        ServiceDashboardKide.getRetrofit().GetYesterdayPerformance(token).enqueue(new Callback<ClsDalsavioVwYesterDay>() {
            @Override
            public void onResponse(Call<ClsDalsavioVwYesterDay> call, Response<ClsDalsavioVwYesterDay> response) {
                try {
                    // A null body is passed on unchanged; the first getter call in
                    // populateOperationChart then throws and lands in the catch below.
                    ClsDalsavioVwYesterDay performance = response.body();

                    // The order matters for the shared fields: populateCcChart runs second and
                    // overwrites what this call stored there. Each chart still keeps its own
                    // BarData, because setData received it before the overwrite.
                    populateOperationChart(Dalsavio_dashboard_yesterday.this, performance);
                    populateCcChart(Dalsavio_dashboard_yesterday.this, performance);
                    showYesterday(Dalsavio_dashboard_yesterday.this, performance);

                    swipeRefresh.setRefreshing(false);
                } catch (Exception e) {
                    final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Dalsavio_dashboard_yesterday.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");
                    dialog.setMessage("Something went wrong");
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                    swipeRefresh.setRefreshing(false);
                }
            }

            // Called when the request gets no response. It stops the spinner and offers a retry
            // through DashboardClickListener, built with this activity; Cancel only closes the
            // dialog.
            @Override
            public void onFailure(Call<ClsDalsavioVwYesterDay> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(Dalsavio_dashboard_yesterday.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                dialog.setPositiveButton("Try Again",new DashboardClickListener(Dalsavio_dashboard_yesterday.this));
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
            }
        });
    }

    /**
     * Fills the labels from the display values and the bars from the separate *_int values. The
     * speed, distance and cycle bars are set directly, while PA and UA go through paProgress,
     * uaProgress and the two started runnables. Any null value throws, and the exception is caught
     * by fetchPerformance.
     */
    public static void showYesterday(Dalsavio_dashboard_yesterday activity, final ClsDalsavioVwYesterDay yesterday){
        TextView perc_pa = activity.findViewById(R.id.txt_paloader);
        TextView perc_ua = activity.findViewById(R.id.txt_ualoader);

        TextView speed = activity.findViewById(R.id.txt_speed);
        TextView distance = activity.findViewById(R.id.txt_distance);
        TextView cycletime = activity.findViewById(R.id.txt_cycle);

        activity.speedBar = activity.findViewById(R.id.pg_speed);
        activity.distanceBar = activity.findViewById(R.id.pg_distance);
        activity.cycleBar = activity.findViewById(R.id.pg_cycle);

        // Built with each value's toString, so a PA of 87.5 shows as "87.5 %".
        perc_pa.setText(yesterday.getPa().toString() + " %");
        perc_ua.setText(yesterday.getUa().toString() + " %");

        speed.setText(" SPEED (" + yesterday.getSpeed().toString() + " KM/H)");
        distance.setText(" DISTANCE (" + yesterday.getDistance().toString() + " KM)");
        cycletime.setText(" CYCLE TIME (" + yesterday.getCycletime().toString() + " SECOND)");


        // Math.round followed by an int cast rounds to the nearest whole number: 87.5 gives 88 and
        // 87.4 gives 87.
        activity.paProgress = (int)Math.round(yesterday.getPa_int());

        activity.uaProgress = (int)Math.round(yesterday.getUa_int());

        // These three bars take their values at once, with no thread involved.
        activity.speedBar.setProgress((int)Math.round(yesterday.getSpeed_int()));
        activity.distanceBar.setProgress((int)Math.round(yesterday.getDistance_int()));
        activity.cycleBar.setProgress((int)Math.round(yesterday.getCycletime_int()));

        // PA and UA bars are filled up to their targets on background threads
        activity.paBar = activity.findViewById(R.id.pg_paloader);
        new Thread(new DashboardProgressRunnable(activity)).start();

        activity.uaBar = activity.findViewById(R.id.pg_ualoader);
        new Thread(new DashboardProgressRunnableAlt(activity)).start();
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
     * Builds two one-bar data sets, production at x=1 and productivity at x=2, and puts both in
     * one BarData so they stand side by side. For example, a production of 1200.0 and a
     * productivity of 350.0 give entries (1, 1200) and (2, 350).
     */
    public static void populateOperationChart(Dalsavio_dashboard_yesterday activity, final ClsDalsavioVwYesterDay yesterday) {
        activity.productionEntries = new ArrayList<>();
        activity.productivityEntries = new ArrayList<>();
        activity.labels = new ArrayList<>();

        activity.labels.add("");

        // Each value becomes a float by parsing its string form.
        activity.productionEntries.add(new BarEntry(1f, (Float.valueOf(yesterday.getProduksi_ob().toString()))));
        activity.productivityEntries.add(new BarEntry(2f, (Float.valueOf(yesterday.getProdty_ob().toString()))));

        activity.productionSet = new BarDataSet(activity.productionEntries, "prod");
        activity.productivitySet = new BarDataSet(activity.productivityEntries, "prodty");

        // Bar colors tell production apart from productivity, since the x axis is hidden below.
        activity.productionSet.setColor(Color.rgb(78, 120, 0));
        activity.productivitySet.setColor(Color.rgb(128, 0, 0));

        activity.productionSet.setValueTextSize(14f);
        activity.productivitySet.setValueTextSize(14f);

        activity.productionSet.setValueTextColor(Color.rgb(0, 96, 96));
        activity.productivitySet.setValueTextColor(Color.rgb(0, 96, 96));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(activity.productionSet);
        dataSets.add(activity.productivitySet);

        // The two data sets use different x values, so their bars don't overlap even though no
        // grouping is applied.
        activity.barData = new BarData(dataSets);
        activity.operationChart.getXAxis().setEnabled(false);
        activity.operationChart.setData(activity.barData);
        // The bars grow from the bottom over one second after the data is set.
        activity.operationChart.animateY(1000);
        activity.operationChart.setTouchEnabled(true);
        activity.operationChart.setDoubleTapToZoomEnabled(false);
        // An empty description text keeps the chart from drawing any description label.
        Description description = new Description();
        description.setText("");
        activity.operationChart.setDescription(description);
        activity.operationChart.setDrawGridBackground(false);
    }

    /**
     * Same layout as populateOperationChart but with the CC values and 16-point value text instead
     * of 14. It replaces the shared entry, data-set, label and BarData fields again.
     */
    public static void populateCcChart(Dalsavio_dashboard_yesterday activity, final ClsDalsavioVwYesterDay yesterday) {
        activity.productionEntries = new ArrayList<>();
        activity.productivityEntries = new ArrayList<>();
        activity.labels = new ArrayList<>();

        activity.labels.add("");

        activity.productionEntries.add(new BarEntry(1f, (Float.valueOf(yesterday.getProduksi_cc().toString()))));
        activity.productivityEntries.add(new BarEntry(2f, (Float.valueOf(yesterday.getProdty_cc().toString()))));

        activity.productionSet = new BarDataSet(activity.productionEntries, "prod");
        activity.productivitySet = new BarDataSet(activity.productivityEntries, "prodty");

        activity.productionSet.setColor(Color.rgb(78, 120, 0));
        activity.productivitySet.setColor(Color.rgb(128, 0, 0));

        activity.productionSet.setValueTextSize(16f);
        activity.productivitySet.setValueTextSize(16f);

        activity.productionSet.setValueTextColor(Color.rgb(0, 96, 96));
        activity.productivitySet.setValueTextColor(Color.rgb(0, 96, 96));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(activity.productionSet);
        dataSets.add(activity.productivitySet);

        activity.barData = new BarData(dataSets);
        activity.ccChart.getXAxis().setEnabled(false);
        // ccChart keeps this BarData, so the later reads of the shared fields only see the CC data
        // sets.
        activity.ccChart.setData(activity.barData);
        activity.ccChart.animateY(1000);
        activity.ccChart.setTouchEnabled(true);
        activity.ccChart.setDoubleTapToZoomEnabled(false);
        Description description = new Description();
        description.setText("");
        activity.ccChart.setDescription(description);
        activity.ccChart.setDrawGridBackground(false);

    }

}
