/*
 * Shows one day's vaccine scan records, loaded from the server by date and filtered on the device
 * by search text. onCreate builds the adapter over vaksinList, fills the type spinner with five
 * fixed options and loads today's data. GetSpinnerPeriode is the one load path: it shows only the
 * progress view and sends readSummaryVaksin with the stored token and compactDate, and the
 * callback gets this activity. Picking a date updates compactDate and loads again. Typing in the
 * search field filters the adapter and shows or hides the no-data view. A pull to refresh only
 * stops the indicator.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import adapters.VaccineListAdapter;
import app.mess.callback.VaksinDashboardListCallback;
import app.mess.callback.VaksinDashboardPeriodeSelectedListener;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VaksinDashboardReview extends AppCompatActivity {

    public RecyclerView recyclerView;

    public VaccineListAdapter adapter;

    public String prosesText, vaccineMode;
    public View contentLayout;
    public EditText searchField, dateField ;
    public Spinner filterSpinner;
    public RelativeLayout noDataLayout,failedConnectLayout,progressLayout;
    public LinearLayout helpLayout;
    /**
     * date is the yyyy-MM-dd text shown at first. compactDate is the yyyyMMdd form sent to the
     * server, and it must be set before the first load.
     */
    public String date,compactDate;

    public SessionChecker dataLoader;
    public SharedPreferences prefs;

    public RelativeLayout pickDateLayout;
    public Calendar calendar;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * This list is created as the field is set up, so it already exists, empty, when the adapter
     * is built in onCreate.
     */
    public List<ClsVaksin> vaksinList = new ArrayList<>();

    /**
     * Runs from onCreate and after each date is picked. It needs the four views and prefs to be
     * assigned first, so in onCreate it must come after the findViewById calls. It hides the list,
     * the empty view and the error view, leaves only progress visible, and lets the callback
     * decide what shows next.
     */
    public void GetSpinnerPeriode(){

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The request always uses the current compactDate, eight digits in the form year, month,
        // day. A missing token is sent as an empty string.
        ApiContainer.createAuthService()
                .readSummaryVaksin(prefs.getString("token",""),compactDate)
                .enqueue(new VaksinDashboardListCallback(this));

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaksin_dashboard_review);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,true,
                    "Dashboard Detail Scan"
            );
        }

        noDataLayout = findViewById(R.id.no_data);
        getIntent().getStringExtra("loader");

        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        /*
      build list Vaksin
     */
        adapter = new VaccineListAdapter(VaksinDashboardReview.this, vaksinList);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(
                recyclerView,
                true,
                LinearLayoutManager.VERTICAL,
                false
        );
        // With nested scrolling off, the list scrolls together with its parent layout instead of
        // on its own.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        filterSpinner = findViewById(R.id.spn_kegiatan);
        searchField = findViewById(R.id.edt_search);
        dateField = findViewById(R.id.tgl);
        // The field first shows the yyyy-MM-dd form, but the date picker writes dd-MM-yyyy, so the
        // format of the text changes after the first pick.
        date = ViewUtils.formatNowString("yyyy-MM-dd");
        compactDate = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(date);

        // The order of these items sets the position of each option that the selection listener
        // receives, with ALL at position 0.
        List<String> Tipe = new ArrayList<String>();
        Tipe.add("ALL");
        Tipe.add("VAKSIN PERTAMA");
        Tipe.add("VAKSIN KEDUA");
        Tipe.add("RAPID ANTIGEN");
        Tipe.add("PCR");

        ArrayAdapter<String> tipeAdapter = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, Tipe);
        tipeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        filterSpinner.setAdapter(tipeAdapter);
        // Android usually reports the first selection (position 0, ALL) once after layout, so this
        // listener can run with no action from the user.
        filterSpinner.setOnItemSelectedListener(new VaksinDashboardPeriodeSelectedListener(this));


        // Loads today: compactDate was set a few lines above, before this call.
        GetSpinnerPeriode();

        pickDateLayout = findViewById(R.id.pickTgl);
        // The picker opens on this calendar, and each pick writes back to it, so the next time the
        // picker opens it starts at the day chosen last.
        calendar = Calendar.getInstance();

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local listener is named date and hides the date field, so picking a day
                // changes dateField and compactDate but leaves the field date at today.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker gives a zero-based month, as Calendar.MONTH expects, so no
                        // change is needed: picking March gives month 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US keeps the digits in Latin form whatever the device locale is,
                        // so the displayed text and compactDate stay plain digits.
                        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        dateField.setText(displayFormat.format(calendar.getTime()));
                        // compactDate must be updated before the reload, or the request would
                        // still fetch the earlier day.
                        compactDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        GetSpinnerPeriode();
                    }
                };

                DatePickerDialog dp = new DatePickerDialog(
                        VaksinDashboardReview.this,
                        R.style.DatePickerTheme,
                        date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter does its work off the main thread and calls onFilterComplete on
                // the main thread, so the visibility change below happens after filtering has
                // finished.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Visibility is based on the adapter's displayed items, not on the count
                        // argument. An empty result shows the no-data view and any match hides it.
                        if (adapter.getDisplayedItems().size() > 0)
                            noDataLayout.setVisibility(View.GONE);
                        else
                            noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // contentLayout and swipeRefresh refer to the same view.
        contentLayout = swipeRefresh;
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        //start initiate data loader
        dataLoader = new SessionChecker(VaksinDashboardReview.this);
        // The session check runs only after every view, listener and the first request have been
        // set up.
        dataLoader.checkSessionExpired();
        // end data loader

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down does not load data again; the indicator is cleared at once. Only
                // picking a date triggers a new load.
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case falls through to the super call after finish(), the same as on the
        // check-barcode screen.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return(super.onOptionsItemSelected(item));
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
