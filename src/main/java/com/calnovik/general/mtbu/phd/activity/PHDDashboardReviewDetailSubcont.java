/*
 * Shows a detail list of review records for one date, shift and department taken from the
 * launching intent. The list is fetched from the auth service and then narrowed on the screen by a
 * status spinner and a search box. The dataLoaded flag decides what a spinner selection does:
 * while false, a selection sends the request and hands this activity to
 * DashboardReviewDetailSubcontCallback; while true, it rebuilds the list from allItems. The
 * try-again button and a date pick both clear dataLoaded and rebuild the spinner, so the selection
 * that follows sends a new request.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.phd.callback.DashboardReviewDetailSubcontCallback;
import app.phd.callback.DashboardReviewDetailSubcontListener;
import dashboard.review.adapter.SubcontReviewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PHDDashboardReviewDetailSubcont extends AppCompatActivity {

    /**
     * Backs the placeholder adapter made in onCreate; the status filter builds its own list
     * instead of changing this one.
     */
    public List<ClsDashboardReviewMtbu> items = new ArrayList<>();
    /**
     * Full result set that the status filter reads from, so switching back to ALL can show every
     * row again without a new request.
     */
    public List<ClsDashboardReviewMtbu> allItems = new ArrayList<>();
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public SubcontReviewAdapter adapter;
    public LinearLayout linearLayout, extraLayout;
    public RelativeLayout noDataLayout, progressLayout, errorLayout;
    public RelativeLayout pickDate;
    public Spinner shiftSpinner;
    public EditText searchEdit;
    public SessionChecker sessionChecker;
    public SwipeRefreshLayout swipeRefresh;
    public EditText dateEdit;
    public Calendar calendar;
    public String dateText;
    public String pattern;
    /**
     * Picks between fetching and filtering on a spinner selection; it is cleared in onCreate, by
     * try again and by a date pick.
     */
    public boolean dataLoaded;
    /**
     * Request parameters; tanggal is replaced by the yyyyMMdd form of a picked date, while shift
     * and dept keep their intent values.
     */
    public String tanggal, shift, dept, extraLabel;

    /**
     * Rebuilds the status spinner from scratch, so its selection falls back to ALL, and installs
     * the listener that either fetches or filters depending on dataLoaded.
     */
    public void GetSpinnerPeriode() {

        List<String> shiftList = ViewUtils.listOfThree("ALL", "Sudah PHD", "Belum PHD");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3,
                shiftList);
        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(dataAdapter);
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    if (!dataLoaded) {
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // The request uses the shift and dept passed in the intent and the intent
                        // date until one is picked on this screen; an empty token is sent when none
                        // is stored.
                        ApiContainer.createAuthService().DashboardReviewDailyDetailSubcont(
                                prefs.getString("token", ""),tanggal, shift, dept
                        ).enqueue(new DashboardReviewDetailSubcontCallback(PHDDashboardReviewDetailSubcont.this));
                    }
                    else{
                        // Filter the loaded items by the selected status
                        try {
                            recyclerView.setAdapter(null);
                            List<ClsDashboardReviewMtbu> itemsSubcont = new ArrayList<>();
                            for (int i = 0; i < allItems.size(); i++) {
                                // An item is kept when its status text equals the selected label
                                // exactly, or when ALL is selected; with statuses Sudah PHD, Belum
                                // PHD, Belum PHD and Belum PHD selected, two items are kept.
                                if (shiftSpinner.getSelectedItem().toString().equals(allItems.get(i).getStatus()) || shiftSpinner.getSelectedItem().equals("ALL")) {
                                    itemsSubcont.add(allItems.get(i));
                                }
                            }
                            // When no item matches, the recycler view is hidden, while its adapter
                            // stays null from above.
                            if (itemsSubcont.size() > 0) {
                                if (itemsSubcont.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    // Replacing the adapter field makes the search box filter only
                                    // the rows that passed the status filter; the listener passes
                                    // taps back to this activity.
                                    adapter = new SubcontReviewAdapter(PHDDashboardReviewDetailSubcont.this, itemsSubcont, null, new DashboardReviewDetailSubcontListener(PHDDashboardReviewDetailSubcont.this));
                                    adapter.notifyDataSetChanged();

                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            // These run whether or not any item matched, ending the loading state
                            // and any pull-to-refresh indicator.
                            errorLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                        catch (Exception ex){
                        }
                    }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_dashboard_review_detail_subcont);

        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Starts false so the first selection the spinner fires sends the request rather than
        // filtering an empty allItems.
        dataLoaded = false;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard PHD Daily Detail");
        }

        noDataLayout = findViewById(R.id.no_data);

        Intent intent = getIntent();
        extraLabel = intent.getStringExtra("loader");
        // Filter parameters come from the launching intent (tanggal until a date is picked); any of
        // them may be null if the caller omits the extra.
        tanggal = intent.getStringExtra("tanggal");
        shift = intent.getStringExtra("shift");
        dept = intent.getStringExtra("dept");




        LinearLayout layout = extraLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Clearing the flag and rebuilding the spinner sends the request again with the same
        // tanggal, shift and dept.
        btnTryAgain.setOnClickListener(v -> {
            dataLoaded = false;
            GetSpinnerPeriode();
        });
        // The search watcher filters this adapter until a status selection replaces it with one
        // over the filtered rows.
        adapter = new SubcontReviewAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        shiftSpinner = findViewById(R.id.spn_shift);
        dateText = ViewUtils.formatNowString("dd-MMM-yyyy");

        searchEdit  = findViewById(R.id.edt_search);
        dateEdit=findViewById(R.id.tgl);
        Date today = new Date();
        // This overwrites the earlier dd-MMM-yyyy value; the field first shows the intent's date
        // while picked dates show dd-MMM-yyyy.
        dateText = ViewUtils.formatNowString("yyyy-MM-dd");
        String newDate = DateFormatter.formatDate(today,"yyyyMMdd");
        // Shows the intent's date text as received; the field stays empty if that extra is absent.
        dateEdit.setText(tanggal);

        // Runs after recyclerView and the status layouts are found, since the selection listener
        // uses them.
        GetSpinnerPeriode();

        pickDate   = findViewById(R.id.pickTgl);
        // Starts at the current time rather than the intent date, so the picker first opens on
        // today and afterwards reopens on the last picked date.
        calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,

                                  int dayOfMonth) {

                // DatePicker months are zero-based like Calendar's, so monthOfYear is stored
                // unchanged.
                calendar.set(Calendar.YEAR, year);

                calendar.set(Calendar.MONTH, monthOfYear);

                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();

            }


        };


        pickDate.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                new DatePickerDialog(PHDDashboardReviewDetailSubcont.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }

        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering is asynchronous, so the count read in afterTextChanged may still
                // reflect the previous query; the listener updates it once filtering completes.
                adapter.getFilter().filter(s, n ->
                        noDataLayout.setVisibility(adapter.items.size() > 0 ? View.GONE : View.VISIBLE)
                );

            }

            @Override
            public void afterTextChanged(Editable s) {

                int itemCount = adapter.items.size();
                if(itemCount > 0) {
                    noDataLayout.setVisibility(View.GONE);
                }
                else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        sessionChecker = new SessionChecker(PHDDashboardReviewDetailSubcont.this);
        sessionChecker.checkSessionExpired();

        // Pulling to refresh only stops the indicator; no request is sent.
        swipeRefresh.setOnRefreshListener(() ->
                swipeRefresh.setRefreshing(false)
        );
}

    /**
     * Shows the picked date, for example 2024-03-05 as 05-Mar-2024, then re-runs spinner setup;
     * the yyyyMMdd text is stored as the request date.
     */
    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateEdit.setText(sdf.format(calendar.getTime()));



        String myFormat2 = "yyyyMMdd";

        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        tanggal = sdf2.format(calendar.getTime());
        // Cleared so that the selection fired by the rebuilt spinner fetches for the new date
        // instead of filtering the old results; the status spinner also returns to ALL.
        dataLoaded = false;
        // Resetting the adapter fires a new selection, which reloads with the picked date.
        GetSpinnerPeriode();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen; the event is still passed to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
