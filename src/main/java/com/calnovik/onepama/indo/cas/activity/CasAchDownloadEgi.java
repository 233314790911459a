/*
 * Lets the user pick an EGI from a list supplied by the server and requests that EGI's download
 * achievement. setData fetches the EGI names with the stored token, fills the spinner and attaches
 * a selection listener. Each selection sends a per-EGI request whose result goes to
 * AchDownloadCallback along with this activity. setupPieChart draws a two-slice done and not-yet
 * chart; it is public and is not called inside this class.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasAchToDay;
import com.calnovik.onepama.indo.cas.model.ClsCasFilterEgi;

import app.cas.callback.AchDownloadCallback;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasAchDownloadEgi extends AppCompatActivity {
    public SecurePreferences securePrefs;
    /**
     * Apart from being bound in onCreate, these text views are never set inside this class.
     */
    public TextView tgl, doneView, notYetView, totalView, actualView, percentView;
    public PieChart pc;
    public ArrayAdapter<String> listAdapter;
    public Spinner spinList;
    public LinearLayout noDataLayout, failedLayout, progressLayout;
    public CustomSwipeToRefresh swipe;
    public Button buttontry;
    /**
     * egiName is replaced with a fresh copy on each successful list response; the selection
     * listener reads the field when an item is picked, so positions index the latest list.
     */
    public List<String> egiName = new ArrayList<>();
    public List<ClsCasAchToDay> egiData = new ArrayList<>();
    public Double total = 0.0;

    /**
     * Turns raw counts into percentages of total before charting: done 30, notYet 10 and total 40
     * give slices of 75 and 25. The values are floats, so a total of 0 gives NaN or Infinity
     * instead of an exception.
     */
    public void setupPieChart(PieChart chart, float done, float notYet, float total) {
        // The first colour goes to the done slice and the second to not-yet, following entry
        // order.
        int[] MY_COLORS = {Color.parseColor("#46C490"), Color.parseColor("#EA5164")};
        List<PieEntry> entries = new ArrayList<>();
        // The int second argument becomes the entry's data object (0 for done, 1 for not-yet), not
        // a label.
        entries.add(new PieEntry((done / total) * 100, 0));

        entries.add(new PieEntry((notYet / total) * 100, 1));
        PieDataSet set = new PieDataSet(entries, "");

        List<Integer> colors = new ArrayList<Integer>();
        for (int c : MY_COLORS) colors.add(c);
        set.setColors(colors);

        // Values are drawn outside the slices, joined to them by leader lines made of the two
        // segment lengths given.
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setValueLinePart1Length(0.5f);
        set.setValueLinePart2Length(0.4f);
        PieData data = new PieData(set);
        // With setUsePercentValues the chart turns slices into shares of their own sum, so the
        // scaled values above stay the same when done plus notYet equals total.
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#333333"));

        chart.setData(data);
        chart.invalidate();
        chart.setExtraOffsets(20f, 5f, 20f, 5f);

        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(true);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);

        chart.animateXY(1400, 1400);
    }

    public String header;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_ach_download_egi);
        securePrefs = new SecurePreferences(this);

        // The title comes from the "header" intent extra.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        spinList = findViewById(R.id.spn_list);
        Drawable mDrawable = spinList.getBackground();
        // Tints the spinner background with the primary colour; the spinner must have a background
        // drawable.
        mDrawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        buttontry = findViewById(R.id.btn_try_again);

        swipe = findViewById(R.id.swipeRefresh);
        pc = findViewById(R.id.pc);
        doneView = findViewById(R.id.tv_done);
        notYetView = findViewById(R.id.tv_not_yet);
        totalView = findViewById(R.id.tv_total);
        tgl = findViewById(R.id.tgl);
        actualView = findViewById(R.id.actual_in);
        percentView = findViewById(R.id.prosentase);

        // First load; retry and swipe both run the whole list fetch again, which replaces the
        // adapter and the listener.
        setData();

        buttontry.setOnClickListener(view -> {
            setData();
        });

        swipe.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipe.setOnRefreshListener(() -> {
            setData();
        });
    }

    public void setData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        DateFormatter.api().getCasEgi(securePrefs.getString("token")).enqueue(new Callback<ClsCasFilterEgi>() {
            @Override
            public void onResponse(Call<ClsCasFilterEgi> call, final Response<ClsCasFilterEgi> response) {
                // Only a successful status reaches this branch; a null body or a null name list
                // throws inside the try and is shown as a failure.
                if (response.isSuccessful()) {
                    try {
                        ClsCasFilterEgi body = response.body();
                        // The copy makes egiName a separate ArrayList that the adapter shows.
                        egiName = new ArrayList<>(body.getdataEgi());
                        listAdapter = new ArrayAdapter<>(CasAchDownloadEgi.this, R.layout.item_spinner, egiName);
                        listAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        spinList.setAdapter(listAdapter);

                        // Setting the adapter makes the spinner report its first item as selected,
                        // so the first EGI loads without a tap; each later change sends another
                        // request.
                        spinList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Each selection shows the progress panel and sends the chosen
                                // name with the token; the response goes to AchDownloadCallback.
                                String selectedItemText = egiName.get(position);
                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.VISIBLE);

                                DateFormatter.api()
                                        .getCasAchDownloadPerEgi(securePrefs.getString("token"), selectedItemText)
                                        .enqueue(new AchDownloadCallback(CasAchDownloadEgi.this));
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    } catch (Exception e) {
                        // A null body or a null list is logged and the failure panel is shown;
                        // the progress panel is still hidden just below.
                        Log.e("Error CAS :", " " + e.getMessage());
                        failedLayout.setVisibility(View.VISIBLE);
                        swipe.setRefreshing(false);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsCasFilterEgi> call, Throwable t) {
                // The swipe refresh indicator is cleared here as in the
                // unsuccessful-response branch.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipe.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
