/*
 * Shows a list of LRCS agenda review records for one day, and lets the user pick another day or
 * search within the loaded rows. onCreate wires the views, sets dateParam to today in yyyyMMdd
 * form and makes the first load through getDataDocument. Picking a date in the dialog goes through
 * updateLabel, which rewrites dateParam and loads again, and the try-again button repeats the last
 * load. Each successful non-empty load builds a fresh adapter from the server rows, and the search
 * watcher rebuilds its filter when it sees the adapter has changed. The screen shows one of four
 * views at a time, switched by hand: progress, list, no data or failed.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.omas.ui.LrcsAgendaReviewAdapter;
import app.omas.ui.LrcsAgendaReviewAdapter.LrcsFilter;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListLRCSAgendaReview extends AppCompatActivity {

    /**
     * Day sent to the server in yyyyMMdd form; set in onCreate, replaced by updateLabel and read
     * by every call to getDataDocument.
     */
    public String dateParam;
    /**
     * Today as yyyy-MM-dd, used only for the date field's first text; a picked day is shown as
     * dd-MMM-yyyy instead.
     */
    public String displayDate;
    /**
     * Value of the aktivitas intent extra, handed to each adapter built from server rows.
     */
    public String activityName;

    /**
     * Holds the last picked day, starting at the current time, so the date dialog reopens on it;
     * onDateSet writes into it before updateLabel formats it.
     */
    public Calendar calendar;

    /**
     * Empty list behind the placeholder adapter made in onCreate; server results go into new
     * adapters, never into this list.
     */
    public List<ClsLRCS> items = new ArrayList<>();

    public RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each non-empty load; the search watcher compares its filter's
     * adapter against this field to tell when the filter is stale.
     */
    public LrcsAgendaReviewAdapter adapter;

    public EditText searchField;
    public EditText dateField;

    public RelativeLayout pickDateLayout;

    public ArrayAdapter<String> spinnerAdapter;
    public RelativeLayout failedLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    /**
     * Opened from the application context under the name opage; its token entry is read on every
     * load and sent with the request.
     */
    public SharedPreferences prefs;

    /**
     * Resets the screen to show only the progress view, then loads the list for dateParam. Every
     * outcome of the request hides the progress view again.
     */
    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        String token = prefs.getString("token", "");
        // Retrofit runs the request off the main thread and on Android delivers both callbacks on
        // the main thread, which is why they can change views directly.
        ServiceMtbu.getClientMtbu().ReadListDataLRCSReview(token, dateParam).enqueue(new Callback<List<ClsLRCS>>() {
            @Override
            public void onResponse(Call<List<ClsLRCS>> call, Response<List<ClsLRCS>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful response can still carry a null body; calling size on it
                        // then throws, and the catch below shows the failed view instead of
                        // crashing.
                        List<ClsLRCS> result = response.body();
                        if (result.size() > 0) {
                            if (result.size() > 0) {
                                // A new adapter is built around the server list, so the search
                                // watcher's stale check sees a different instance and makes a new
                                // filter on the next keystroke.
                                adapter = new LrcsAgendaReviewAdapter(ListLRCSAgendaReview.this, result, activityName, new LrcsAgendaReviewAdapter.OnItemClickListener() {

                                });
                                adapter.notifyDataSetChanged();
                                // The list was hidden when the load started and is shown again
                                // only here, once the new adapter is attached.
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list leaves recyclerView hidden from the reset at the start
                            // of the load, so only the no-data view appears.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx status ends up in the same failed view as a network error, and try
                    // again repeats the same day.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsLRCS>> call, Throwable t) {
                // Retrofit calls this for transport errors such as no connection or a timeout, and
                // for exceptions raised while building the request or reading the response.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_wearable_omas_review);
        prefs = this.getApplicationContext().getSharedPreferences("opage", this.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        activityName = getIntent().getStringExtra("aktivitas");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("List LRCS Agenda Review");
        }

        calendar = Calendar.getInstance();

        dateField = (EditText) findViewById(R.id.tgl);
        pickDateLayout = (RelativeLayout) findViewById(R.id.pickTgl);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        final TextView txtOpt = (TextView) findViewById(R.id.txt_opt);
        final TextView txtStaff = (TextView) findViewById(R.id.txt_staff);
        final TextView txtTrans = (TextView) findViewById(R.id.txt_trans);
        final TextView txtTotal = (TextView) findViewById(R.id.txt_total);
        failedLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button tryAgain = (Button) findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataDocument();
            }
        });

        // Placeholder adapter over the empty items list, never attached to recyclerView; it gives
        // the search watcher something to filter before the first load finishes.
        adapter = new LrcsAgendaReviewAdapter(this, items);
        recyclerView = (RecyclerView) findViewById(R.id.rv_pkh);
        // Tells RecyclerView that changes to the adapter content don't change its own size, so it
        // can skip relaying itself out.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        final List<String> options = new ArrayList<String>();
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, options);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);


        searchField = (EditText) findViewById(R.id.edt_search);
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //=============================================================================
                // BUTTON PICK DATE ACTIVITY
                //=============================================================================
                DatePickerDialog.OnDateSetListener datePickerDialog = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker's month is zero-based like Calendar.MONTH, so it is stored
                        // unchanged; picking March passes 2, which the yyyyMMdd pattern prints as
                        // 03.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, dayOfMonth);
                        // updateLabel both rewrites the field and reloads, so each confirmed pick
                        // sends exactly one request.
                        updateLabel(dateField, calendar);
                    }
                };

                // The dialog opens on the day held in calendar: today until the first pick, then
                // the last day picked.
                new DatePickerDialog(ListLRCSAgendaReview.this, R.style.DatePickerTheme, datePickerDialog, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            private LrcsFilter filter;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reuses one filter per adapter, which narrows the adapter's
                // filteredItems.
                // The no-data view follows the filtered count once the filter has published it. An
                // empty match shows it even while rows are loaded.
                if (filter == null || filter.adapter != adapter) filter = new LrcsFilter(adapter);
                filter.filter(s, filtered -> {
                    if (adapter.filteredItems.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both values come from the current time: displayDate fills the field and dateParam is
        // what the first load sends, so they must be set before getDataDocument below.
        displayDate = GeneralSetting.formatDate(new Date(), "yyyy-MM-dd");
        dateParam = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        dateField.setText(displayDate);
        getDataDocument();
    }

    // Shows the picked date and reloads the list for that day
    private void updateLabel(EditText field, Calendar calendar) {
        String myFormat = "dd-MMM-yyyy";
        String myFormat2 = "yyyyMMdd";
        // Locale.US fixes the month abbreviation and the digits no matter the device language, so
        // the text sent as dateParam always has ASCII digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(myFormat2, Locale.US);
        field.setText(dateFormat.format(calendar.getTime()));
        // dateParam must be updated before the reload below, since getDataDocument reads it when
        // it builds the request.
        dateParam = dateFormat2.format(calendar.getTime());
        getDataDocument();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen; the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Nothing reloads here, so coming back to this screen keeps the last list; only a date
        // pick or try again fetches new rows.
        super.onResume();

    }
}
