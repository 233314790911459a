/*
 * Shows a list of approval history records fetched from the HRGA service, with a status spinner
 * and a month picker that narrow the list on the device. onCreate binds the views, sets up the
 * action bar, then calls loadHistory, which resets both filter controls from the stored
 * "dateStart" preference and enqueues a request handled by an ApprovalHistoryCallback that
 * receives this activity. The public fields are the state shared with that callback and the
 * listeners. The filter button does nothing while history is null, and each filter run shows
 * either the list or the no-data panel.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.talrevio.callback.ApprovalHistoryCallback;
import app.talrevio.adapter.SklNotApproveAdapter;
import app.talrevio.adapter.SklFilter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HrgaApproveHistoryActivity extends AppCompatActivity {

    public String title;
    public LinearLayout progressLayout, failedLayout, noDataLayout, filterLayout;
    public Button tryAgainButton, filterButton;
    public NestedScrollView scrollView;
    public RecyclerView historyList;
    public Spinner statusSpinner;
    public TextView currentDateText;
    public RelativeLayout datePicker;
    public SklNotApproveAdapter history;
    public Calendar calendar;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split-install code and resources into this activity; it has to run in
        // attachBaseContext, before the layout is inflated in onCreate.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_approve_history);

        // May be null when the extra is absent, which leaves the action bar title empty.
        title = getIntent().getStringExtra("header");
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        filterLayout = findViewById(R.id.lnr_filter);
        scrollView = findViewById(R.id.nsvMaster);
        historyList = findViewById(R.id.rvHistory);
        statusSpinner = findViewById(R.id.spnStatus);
        currentDateText = findViewById(R.id.txtCurrentDate);
        datePicker = findViewById(R.id.dpTanggal);
        calendar = Calendar.getInstance();
        filterButton = findViewById(R.id.btnFilter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);

        prefs = new SecurePreferences(this);


        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        // Must come after prefs is created, because loadHistory reads "dateStart" and "token" from
        // it.
        loadHistory();

        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.whiteelephant.monthpicker.MonthPickerDialog.Builder mDatePickerDialogFragment;
                mDatePickerDialogFragment = new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(
                        HrgaApproveHistoryActivity.this, new com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int numberMonth, int year) {
                        // The day is forced to 1 before the year and month change so a lenient
                        // Calendar cannot roll over: from January 31, picking February would
                        // otherwise give March 3.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, numberMonth);
                        setDateFormat();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
                mDatePickerDialogFragment.build().show();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // history is null until it is assigned elsewhere, so presses before then are
                // ignored.
                if (history != null) {
                    // The filter key is "<status>#<yyyy-MM>", for example "3 - Approved#2023-04".
                    // filteredList holds the result only once the filter has published it, so the
                    // list is swapped in the listener.
                    new SklFilter(history).filter(statusSpinner.getSelectedItem() + "#" +
                            currentDateText.getText().toString(), new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // A fresh adapter wraps the filtered items, so the original history
                            // adapter keeps its own list.
                            SklNotApproveAdapter sklAdapter = new SklNotApproveAdapter(
                                    HrgaApproveHistoryActivity.this, history.filteredList);
                            sklAdapter.notifyDataSetChanged();
                            historyList.setAdapter(sklAdapter);
                            // Exactly one of the list or the no-data panel becomes visible, and
                            // the progress and failure panels are hidden in both cases.
                            if (history.filteredList.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);
                                failedLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                scrollView.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });

        // Retrying also resets the spinner and the month text to their defaults, dropping any
        // filter choice the user made.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigation closes the screen, and the event is still passed on to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Method to load history list data from server
     */
    public void loadHistory() {
        // Each entry's full text becomes the status part of the filter key, so these labels must
        // match what the filter expects. A sixth entry is appended after the five-item list is
        // built.
        ArrayList<String> backup = ViewUtils.listOfFive("ALL", "0 - Menunggu Approve Dept. Head",
                "1 - Menunggu Approve PM", "2 - Menunggu Approve HC",
                "3 - Approved");
        backup.add("9 - Reject");
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, backup);
        spnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(spnAdapter);
        // "dateStart" must have at least 10 characters in yyyy-MM-dd form. For example,
        // "2023-04-15" shows "2023-04" and sets the calendar to year 2023, month index 3, day 15.
        // A shorter value makes substring throw StringIndexOutOfBoundsException.
        currentDateText.setText(prefs.getString("dateStart").substring(0, 7));
        calendar.set(Integer.parseInt(prefs.getString("dateStart").substring(0, 4)),
                Integer.parseInt(prefs.getString("dateStart").substring(5, 7)) - 1,
                Integer.parseInt(prefs.getString("dateStart").substring(8, 10)));
        // The stored token is the request's only argument, and the callback receives this activity
        // so it can fill the list and toggle the panels.
        ServiceHrga
                .getClientHrga()
                .GetHistorySkl(prefs.getString("token"))
                .enqueue(new ApprovalHistoryCallback(this));
    }

    private void setDateFormat() {
        String myFormat = "yyyy-MM";
        // Locale.US keeps the digits ASCII, so the text matches the "yyyy-MM" value written by
        // loadHistory and used in the filter key.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        currentDateText.setText(sdf.format(calendar.getTime()));
    }
}
