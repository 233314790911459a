/*
 * Lets the user pick an EGI from a spinner filled by a server request, then requests that EGI's
 * download achievement, and provides a helper that draws a done versus not-yet pie chart. onCreate
 * binds the views and runs setData, which the try-again button and pull-to-refresh also call.
 * setData fetches the EGI list with the stored token, installs it as the spinner adapter and
 * registers a selection listener. Each selection sends a second request, whose response is handled
 * by an AchDownloadCallback built with this activity.
 */
package com.calnovik.onepama.indo.vhms.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsAchToDay;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsFilterEgi;

import app.auth.account.DateFormatter;
import app.torvalix.callback.AchDownloadCallback;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class VhmsAchDownloadEgi extends AppCompatActivity {

    public TextView doneText, notYetText, totalText, percentText, dateText, actualInText;
    public PieChart pieChart;
    public String headerTitle;
    public Spinner egiSpinner;
    /**
     * Replaced by the list from each successful filter response. The selection listener reads this
     * field when an item is selected, so positions match the adapter built from the same list.
     */
    public List<String> egiNames = new ArrayList<>();
    public SecurePreferences securePreferences;
    public LinearLayout failedLayout;
    public LinearLayout loadingLayout;
    public LinearLayout contentLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public Double totalAch = 0.0;
    public List<ClsVhmsAchToDay> achList = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_ach_download_egi);
        securePreferences = new SecurePreferences(this);
        // The title comes from the launching intent's "header" extra, and is null if that extra is
        // absent.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        egiSpinner = findViewById(R.id.spn_list);
        Drawable drawable = egiSpinner.getBackground();
        // SRC_ATOP tints the spinner's background with colorPrimary while keeping the drawable's
        // shape.
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        contentLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tryAgainButton = findViewById(R.id.btn_try_again);

        pieChart = findViewById(R.id.pc);
        doneText = findViewById(R.id.tv_done);
        notYetText = findViewById(R.id.tv_not_yet);
        totalText = findViewById(R.id.tv_total);
        dateText = findViewById(R.id.tgl);
        actualInText = findViewById(R.id.actual_in);
        percentText = findViewById(R.id.prosentase);

        // First load; the try-again button and pull-to-refresh repeat it.
        setData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the failed view and shows the loading view before the asynchronous filter request.
     */
    public void setData() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        DateFormatter.getRgdApi().getEgiFilter(securePreferences.getString("token")).enqueue(new Callback<ClsVhmsFilterEgi>() {
            @Override
            public void onResponse(Call<ClsVhmsFilterEgi> call, Response<ClsVhmsFilterEgi> response) {
                // Only a 2xx status enters this branch. A null body makes the getdataEgi call
                // throw, which is caught and logged, and the spinner then keeps its previous
                // adapter.
                if (response.isSuccessful()) {
                    try {
                        ClsVhmsFilterEgi clsVhmsFilterEgi = response.body();
                        egiNames = clsVhmsFilterEgi.getdataEgi();
                        // item_spinner lays out the closed spinner, and spinner_dropdown_item lays
                        // out each row of the open list.
                        adapter = new ArrayAdapter<>(VhmsAchDownloadEgi.this, R.layout.item_spinner, egiNames);
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        egiSpinner.setAdapter(adapter);

                        // A new listener replaces the previous one on each successful load, so one
                        // selection sends one request.
                        egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Load the achievement of the selected EGI
                                String selectedUnitNo = egiNames.get(position);

                                // Shows the loading view while the request for the selected EGI is
                                // running.
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.VISIBLE);
                                // The selected EGI name is sent as the unit-number argument
                                // together with the token.
                                DateFormatter.getRgdApi().getAchDownloadByEgi(securePreferences.getString("token"), selectedUnitNo).enqueue(new AchDownloadCallback(VhmsAchDownloadEgi.this));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    } catch (Exception e) {
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error CAS :");
                    }
                    // Runs after the try block whether or not it threw, so the loading view is
                    // hidden on every 2xx response.
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // A non-2xx status shows the failed view and stops the refresh indicator.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsVhmsFilterEgi> call, Throwable t) {
                // A network or conversion error gets the same view state as a non-2xx status.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }



    /**
     * Turns the counts into percentages of total; for example, done 30, notYet 10 and total 40
     * give slices of 75 and 25. This is float division, so a zero total gives NaN or infinity
     * instead of throwing. The 0 and 1 are stored as the entries' data.
     */
    public void drawPieChart(PieChart chart, float done, float notYet, float total){
        int setColors[] = new int[]{
                Color.parseColor("#46C490"),
                Color.parseColor("#EA5164")
        };

        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(done / total * 100, 0));

        // adds the second entry and builds the data set
        PieDataSet pieDataSet = ViewUtils.addEntryAndCreatePieSet(pieEntries, new PieEntry(notYet / total * 100, 1), pieEntries, "");

        List<Integer> color = new ArrayList<>();

        // The colours are applied in entry order, the first to the done slice and the second to
        // the not-yet slice.
        for(int c : setColors){
            color.add(c);
        }
        pieDataSet.setColors(color);
        PieData data = ViewUtils.buildPieData(pieDataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE, 0.5f, 0.4f, pieDataSet);
        // PercentFormatter is given the chart, and the values are already percentages of total.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11);
        data.setValueTextColor(Color.parseColor("#333333"));
        chart.setData(data);
        chart.invalidate();
        // The 20-unit side offsets leave room for the values drawn outside the slices.
        chart.setExtraOffsets(20, 5, 20, 5);

        ViewUtils.configurePieChart(chart, true, false, true, false);

        chart.setDrawHoleEnabled(true);
        // Animates both axes over 1400 ms after the data and styling are set.
        chart.animateXY(1400,1400);
    }
}
