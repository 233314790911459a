/*
 * Shows, for one district and a date range, how many items are OPEN, PROGRESS or CLOSE, as counts
 * and as a pie chart, and opens PdcaShList filtered to a status when a row or slice is tapped.
 * onCreate finds the views, sets the default range from seven days ago to today, wires the pickers
 * and tap targets, then calls loadDistricts. loadDistricts fills the spinner from the local
 * district table, restores the district saved in SecurePreferences and calls loadSummary.
 * loadSummary sends a Retrofit request built from the token, district and both yyyyMMdd strings,
 * and its callback tallies the rows, calls drawPieChart and switches between the loading, failed
 * and main layouts. The fields district, the two calendars, the two edit texts, loadState and
 * summaryRequest are shared by all these steps.
 */
package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.general.jiep.flds.model.ClsPdcaShSummary;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_district;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.documents.PieValueFormatter;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all screen state in public fields, so the listeners and callbacks below read the current
 * values at the moment they run, not at the moment they were created.
 */
public class PdcaSh extends AppCompatActivity {

    /**
     * loadingLayout, failedLayout and masterLayout are switched so that one of them is visible for
     * each loading outcome.
     */
    public LinearLayout loadingLayout, failedLayout, masterLayout, headerLayout, openLayout, progressLayout, closeLayout;
    public Button tryAgainButton;
    public View headerView;

    /**
     * district is the selected spinner entry, sent as the request parameter and as the "distrik"
     * extra; it stays null when the district table is empty.
     */
    public String headerTitle, district;
    public TextView openText, progressText, closeText, totalText;
    public PieChart pieChart;

    public Spinner districtSpinner;
    public ArrayAdapter<String> districtAdapter;
    public List<String> districtNames = new ArrayList<>();
    public RelativeLayout periodePicker,periodeSampaiPicker;
    /**
     * startCalendar is the start of the range and endCalendar its end; the date pickers change
     * only their year, month and day, keeping the time of day.
     */
    public Calendar startCalendar, endCalendar;
    public EditText periodeEdit,periodeSampaiEdit;

    public SessionChecker helper;

    /**
     * Replaced with the rows of each successful response; only the tallies derived from it are
     * shown.
     */
    public List<ClsPdcaShSummary> summaries = new ArrayList<>();

    public SecurePreferences preferences;

    // 0: districts and summary are reloaded on the next resume
    public int loadState = 0;

    // Counts summary requests so only the newest response updates the screen
    private int summaryRequest = 0;

    /**
     * Reloads only the summary with the current district and dates; the district list is not
     * rebuilt.
     */
    public static void retry(PdcaSh pdcaSh) {
        pdcaSh.loadSummary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_sh);

        //Use secure preferences
        preferences = new SecurePreferences(this);

        // getStringExtra yields null when the caller set no "header" extra, and the action bar
        // title is then set to null.
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout  = findViewById(R.id.lnr_failed_connect);
        masterLayout  = findViewById(R.id.lnr_master);
        headerLayout  = findViewById(R.id.lnr_header);
        openLayout    = findViewById(R.id.lnr_open);
        progressLayout = findViewById(R.id.lnr_progress);
        closeLayout   = findViewById(R.id.lnr_close);
        LinearLayout totalLayout = findViewById(R.id.lnr_total);
        headerView    = findViewById(R.id.v_header);
        districtSpinner = findViewById(R.id.spn_distrik);
        TextView districtText = findViewById(R.id.tv_distrik);
        periodePicker = findViewById(R.id.pick_periode);
        periodeSampaiPicker = findViewById(R.id.pick_periode_sampai);
        startCalendar = Calendar.getInstance();
        // Moves the start back seven days with calendar rollover, so if today is March 3 the start
        // becomes February 24.
        startCalendar.add(Calendar.DATE,-7);
        endCalendar = Calendar.getInstance();
        periodeEdit = findViewById(R.id.edt_periode);
        periodeSampaiEdit = findViewById(R.id.edt_periode_sampai);

        openText      = findViewById(R.id.tv_open);
        progressText   = findViewById(R.id.tv_progress);
        closeText     = findViewById(R.id.tv_close);
        totalText     = findViewById(R.id.tv_total);
        pieChart      = findViewById(R.id.pc_data);

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(PdcaSh.this);
            }
        });

        periodePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the date startCalendar currently holds; choosing a date
                // rewrites the edit text and sends a new summary request at once.
                ViewUtils.setBackgroundAndShow(new DatePickerDialog(PdcaSh.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        startCalendar.set(Calendar.YEAR,year);
                        startCalendar.set(Calendar.MONTH,monthOfYear);
                        startCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        ViewUtils.setDateText(startCalendar, "yyyyMMdd", periodeEdit);
                        loadSummary();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)), android.R.color.transparent);
            }
        });
        // The edit text is filled here, before loadDistricts runs, because loadSummary reads its
        // text as the request's start period.
        ViewUtils.setDateText(startCalendar, "yyyyMMdd", periodeEdit);

        periodeSampaiPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.setBackgroundAndShow(new DatePickerDialog(PdcaSh.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        endCalendar.set(Calendar.YEAR,year);
                        endCalendar.set(Calendar.MONTH,monthOfYear);
                        endCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        ViewUtils.setDateText(endCalendar, "yyyyMMdd", periodeSampaiEdit);
                        loadSummary();
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)), android.R.color.transparent);
            }
        });
        // Fills the end period text from today so the first request already carries both dates.
        ViewUtils.setDateText(endCalendar, "yyyyMMdd", periodeSampaiEdit);

        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing while the total label reads "0"; otherwise the list opens with the
                // district, both period strings and "OPEN" as the status.
                if (!ViewUtils.textEquals(totalText,"0")) {
                    Intent openIntent = new Intent(PdcaSh.this, PdcaShList.class);
                    // The list header becomes the district followed by " - OPEN".
                    ViewUtils.appendToIntent(new StringBuilder(), district, " - OPEN", openIntent, "header");
                    ViewUtils.putEditTextExtra(periodeEdit,openIntent,"periode");
                    ViewUtils.putEditTextExtra(periodeSampaiEdit,openIntent,"periode_sampai");
                    openIntent.putExtra("distrik",district);
                    openIntent.putExtra("status_pica", "OPEN");
                    startActivity(openIntent);
                }
            }
        });

        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the OPEN row but passes "PROGRESS" as the status.
                if (!ViewUtils.textEquals(totalText,"0")) {
                    Intent progressIntent = new Intent(PdcaSh.this, PdcaShList.class);
                    ViewUtils.appendToIntent(new StringBuilder(), district, " - PROGRESS", progressIntent, "header");
                    ViewUtils.putEditTextExtra(periodeEdit,progressIntent,"periode");
                    ViewUtils.putEditTextExtra(periodeSampaiEdit,progressIntent,"periode_sampai");
                    progressIntent.putExtra("distrik",district);
                    progressIntent.putExtra("status_pica", "PROGRESS");
                    startActivity(progressIntent);
                }
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the OPEN row but passes "CLOSE" as the status.
                if (!ViewUtils.textEquals(totalText,"0")) {
                    Intent closeIntent = new Intent(PdcaSh.this, PdcaShList.class);
                    ViewUtils.appendToIntent(new StringBuilder(), district, " - CLOSE", closeIntent, "header");
                    ViewUtils.putEditTextExtra(periodeEdit,closeIntent,"periode");
                    ViewUtils.putEditTextExtra(periodeSampaiEdit,closeIntent,"periode_sampai");
                    closeIntent.putExtra("distrik",district);
                    closeIntent.putExtra("status_pica", "CLOSE");
                    startActivity(closeIntent);
                }
            }
        });

        helper = new SessionChecker(this);
        // The session check runs before the districts and summary are loaded.
        helper.checkSessionExpired();

        // loadState starts at 0, so onResume calls loadDistricts a second time right after this
        // call on the first start.
        loadDistricts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting loadState to 1 blocks further reloads on resume until a successful summary sets
        // it back to 0, for example after returning from PdcaShList.
        if (loadState == 0) {
            loadState = 1;
            loadDistricts();
        }
    }

    public final void loadDistricts() {
        // The list is cleared before refilling, so repeated calls from onResume do not duplicate
        // names. An empty table leaves the list empty and no district selected.
        Iterator iterator = ViewUtils.clearAndListAll(districtNames, tbl_sl_district.class);
        while (iterator.hasNext()) {
            tbl_sl_district mj = (tbl_sl_district) iterator.next();
            districtNames.add(mj.getDistrict());
        }
        // A new adapter is created on each call, so the spinner always shows the freshly rebuilt
        // list.
        districtAdapter = new ArrayAdapter<>(PdcaSh.this,R.layout.temp_item_spinner3,districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                district  = districtNames.get(index);
                // Requests a summary only when nothing is saved or the saved district differs from
                // the one picked. Example: saved "A", user picks "B", the values differ, so the
                // summary reloads and "B" is saved. Picking the saved district again sends nothing
                // here.
                if (TextUtils.isEmpty(preferences.getString("pdca_sh_distrik")) || !preferences.getString("pdca_sh_distrik").equals(district)) {
                    loadSummary();
                }
                // Saved after the comparison, so the comparison above always sees the previous
                // choice.
                preferences.putString2("pdca_sh_distrik", district);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Restore the saved district
        if (!TextUtils.isEmpty(preferences.getString("pdca_sh_distrik"))) {
            // indexOf gives -1 when the saved district is no longer in the table; Math.max turns
            // that into position 0, the first entry.
            districtSpinner.setSelection(Math.max(districtNames.indexOf(preferences.getString("pdca_sh_distrik")), 0));
            // The district is read back from the spinner position, not from preferences, so
            // district holds an entry that exists in the list, or null when the list is empty.
            district = selectedDistrict();
        } else {
            district = selectedDistrict();
        }
        // Always requests a summary after the list is rebuilt, whether or not a district was
        // restored.
        loadSummary();
    }

    private String selectedDistrict() {
        int position = districtSpinner.getSelectedItemPosition();
        // Returns null when the spinner has no valid selection, such as an empty list.
        return position >= 0 && position < districtNames.size() ? districtNames.get(position) : null;
    }

    public final void loadSummary() {
        // Shows only the loading layout until the callback decides between the main and failed
        // layouts.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The token, district and both date strings are read at call time. A response that
        // arrives after a newer request was sent is ignored.
        final int request = ++summaryRequest;
        ApiClient.getService()
                .getPDCA_SH_Summary(preferences.getString("token"), district,
                        periodeEdit.getText().toString(),periodeSampaiEdit.getText().toString())
                .enqueue(new Callback<ClsPdcaShSummary.ClsPdcaShSummaryR>
                        () {
                    @Override
                    public void onResponse(Call<ClsPdcaShSummary.ClsPdcaShSummaryR> call, Response<ClsPdcaShSummary.ClsPdcaShSummaryR> response) {
                        // Example: two quick date changes send requests 1 and 2; if the reply to 1
                        // arrives after 2 was sent, summaryRequest is 2 and that reply is dropped.
                        if (request != summaryRequest) return;
                        if (response.isSuccessful()) {
                            ClsPdcaShSummary.ClsPdcaShSummaryR o = response.body();
                            // A successful HTTP reply with a false status flag shows the server
                            // remarks in a snackbar and the failed layout.
                            if (o.isStatus()) {

                                summaries.clear();
                                summaries.addAll(o.getSummary());
                                int open = 0, progress = 0, close = 0, total;

                                // Statuses are matched ignoring case and any other status is
                                // skipped. Example: rows OPEN 3, open 2, CLOSE 4 and DONE 5 give
                                // open 5, progress 0, close 4, total 9.
                                for (ClsPdcaShSummary sum : summaries) {
                                    if (sum.getStatus_pica().equalsIgnoreCase("OPEN")) {
                                        open += sum.getTotal();
                                    } else if (sum.getStatus_pica().equalsIgnoreCase("PROGRESS")) {
                                        progress += sum.getTotal();
                                    } else if (sum.getStatus_pica().equalsIgnoreCase("CLOSE")) {
                                        close += sum.getTotal();
                                    }
                                }
                                total = open + progress + close;

                                // A zero total passes zeros for every slice and for the divisor.
                                if (total > 0) {
                                    drawPieChart(pieChart, open, progress, close, total);
                                } else {
                                    drawPieChart(pieChart,0,0,0,0);
                                }

                                // The labels are written even when the total is 0, and the tap
                                // handlers check the "0" in totalText.
                                openText.setText(String.valueOf(open));
                                progressText.setText(String.valueOf(progress));
                                closeText.setText(String.valueOf(close));
                                totalText.setText(String.valueOf(total));

                                loadingLayout.setVisibility(View.GONE);
                                masterLayout.setVisibility(View.VISIBLE);
                                headerLayout.setVisibility(View.VISIBLE);
                                headerView.setVisibility(View.VISIBLE);
                                // A successful load lets the next onResume rebuild the districts
                                // and reload the summary.
                                loadState = 0;

                            } else {
                                new SnackbarHelper(PdcaSh.this, o.getRemarks(), "merah");
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-2xx HTTP reply shows the failed layout with its try-again
                            // button.
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsPdcaShSummary.ClsPdcaShSummaryR> call, Throwable t) {
                        if (request != summaryRequest) return;
                        // Network errors and unreadable bodies land here and show the failed
                        // layout.
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Each slice is its count as a percentage of total. Example: open 2, progress 1, close 1,
     * total 4 give 50, 25 and 25. Slices are added in the order OPEN, PROGRESS, CLOSE, and the tap
     * handler depends on that order.
     */
    public final void drawPieChart(PieChart pieChart, float open, float progress, float close, float total) {
        // The colors are listed in the same order as the slices, so index 0 colors OPEN, 1
        // PROGRESS and 2 CLOSE.
        final int[] MATERIAL_COLORS = {
                getResources().getColor(R.color.merah),
                getResources().getColor(R.color.kuning),
                getResources().getColor(R.color.hijau)
        };

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(open / total * 100, 0));
        entries.add(new PieEntry(progress / total * 100, 1));
        PieDataSet dataSet = ViewUtils.addEntryAndCreatePieSet(entries,
                new PieEntry(close / total * 100, 2), entries,"");

        ArrayList<Integer> colors = new ArrayList<>();
        // The loop body is empty; it advances only through the index that addAndSum returns,
        // adding one color per slice.
        for (int i = 0; i < 3; i = ViewUtils.addAndSum(MATERIAL_COLORS[i], colors, i, 1)) {}
        dataSet.setColors(colors);
        com.github.mikephil.charting.data.PieData pieData = ViewUtils.buildPieData(dataSet, PieDataSet.ValuePosition.OUTSIDE_SLICE,
                0.5f, 0.4f, dataSet);

        // PieValueFormatter is given the chart itself when it formats the slice labels.
        pieData.setValueFormatter(new PieValueFormatter(pieChart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(getResources().getColor(R.color.text1));

        pieChart.setData(pieData);
        pieChart.invalidate();
        pieChart.setExtraOffsets(20f, 5f, 20f, 5f);

        ViewUtils.configurePieChart(pieChart, true, false, true, false);
        pieChart.setDrawHoleEnabled(true);

        pieChart.animateXY(1400, 1400);

        // The listener is replaced on every redraw and reads district and the period texts when
        // tapped, not when it was set.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (!ViewUtils.textEquals(totalText,"0")) {
                    // For a pie chart the highlight's x is the slice index, so 0 maps to OPEN, 1
                    // to PROGRESS and any other value to CLOSE.
                    int X = (int) highlight.getX();
                    String status;
                    if (X == 0) {
                        status = "OPEN";
                    } else if (X == 1) {
                        status = "PROGRESS";
                    } else {
                        status = "CLOSE";
                    }

                    Intent listIntent = new Intent(PdcaSh.this, PdcaShList.class);
                    // Builds the same "district - STATUS" header the rows pass, using appendThree
                    // instead of appendToIntent.
                    listIntent.putExtra("header", ViewUtils.appendThree(new StringBuilder(), district, " - ", status));
                    ViewUtils.putEditTextExtra(periodeEdit, listIntent, "periode");
                    ViewUtils.putEditTextExtra(periodeSampaiEdit, listIntent, "periode_sampai");
                    listIntent.putExtra("distrik", district);
                    listIntent.putExtra("status_pica", status);
                    startActivity(listIntent);
                }
            }

            @Override
            public void onNothingSelected() {}
        });
    }
}
