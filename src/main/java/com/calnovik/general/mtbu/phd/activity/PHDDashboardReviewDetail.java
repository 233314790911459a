/*
 * Shows a list of review records for one date, shift and department, all read from the launching
 * intent, and lets the user narrow that list. Picking a date or pressing retry rebuilds the status
 * spinner through GetSpinnerPeriode. The spinner's resulting selection then either enqueues a
 * server request, whose callback is handed this activity, or filters allReviews in memory,
 * depending on localFilter. The intent's company value picks both the title and which of two
 * endpoints is called. A text box filters whichever listAdapter is current, and the no-data view
 * follows how many items that filter leaves.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import dashboard.review.adapter.PhdReviewListAdapter;
import app.phd.callback.DashboardReviewDetailCallback;
import app.phd.callback.DashboardReviewDetailListener;
import app.phd.callback.DashboardReviewDetailReloadCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PHDDashboardReviewDetail extends AppCompatActivity  {

    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;
    /**
     * Reassigned by the in-memory status filter, so the search box always works on whichever
     * adapter is current at the moment of typing.
     */
    public PhdReviewListAdapter listAdapter;
    /**
     * Backs the adapter created in onCreate, which the search box filters until a local status
     * filter swaps the adapter.
     */
    public List<ClsDashboardReviewMtbu> reviews = new ArrayList();
    /**
     * Source list for the in-memory status filter; this class only reads it and never adds to it.
     */
    public List<ClsDashboardReviewMtbu> allReviews = new ArrayList<>();
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout, progressLayout;
    public Spinner shiftSpinner;
    public EditText searchInput;
    public EditText dateInput ;
    /**
     * date, shift and department are sent with every fetch. A date picked in the dialog
     * replaces date; dateInput never writes back to them.
     */
    public String date, shift, department,company;
    public String dates,extraLabel;
    public RelativeLayout tgl;
    public Calendar myCalendar;
    /**
     * When false, each spinner selection triggers a server fetch. When true, the spinner filters
     * allReviews in memory. This class never sets it true; a date pick or a retry sets it false.
     */
    public boolean localFilter;
    public LinearLayout extraLayout;
    public SessionChecker pageHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phd_dashboard_review_detail);
        // Holds the login token, read under key token before each request; a missing key sends an
        // empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        localFilter = false;

        noDataLayout = findViewById(R.id.no_data);

        extraLabel = getIntent().getStringExtra("loader");
        date  = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        department  = getIntent().getStringExtra("dept");
        company = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Exact, case-sensitive match: only a company equal to subcont, read from the header
            // extra, gives this title, and the same test later picks the subcont endpoint.
            if(company.equals("subcont")){
                actionBar.setTitle("Dashboard PHD Daily Detail Subcont");
            }else{
                actionBar.setTitle("Dashboard PHD Daily Detail");
            }
        }

        extraLayout = findViewById(R.id.lnr_bantuan_kacamata_n);


        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Returns to server mode before rebuilding the spinner, so the selection the rebuild fires
        // performs a fresh request instead of a local filter.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localFilter = false;
                GetSpinnerPeriode();
            }
        });

        // Wraps reviews and is not attached to recyclerView in this class; it is what the search
        // box filters until the local branch of GetSpinnerPeriode replaces it.
        listAdapter = new PhdReviewListAdapter(this, reviews);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        shiftSpinner = findViewById(R.id.spn_shift);
        dates = ViewUtils.formatNowString("dd-MMM-yyyy");
        searchInput = findViewById(R.id.edt_search);
        dateInput = findViewById(R.id.tgl);

        // This overwrites the dd-MMM-yyyy value assigned above with yyyy-MM-dd, for example
        // 2024-03-05. The field itself starts with the intent's date.
        dates = ViewUtils.formatNowString("yyyy-MM-dd");

        DateFormatter.formatDate(new Date(),"yyyyMMdd");
        // Shows the intent's date exactly as received, whereas a date picked later is shown as
        // dd-MMM-yyyy.
        dateInput.setText(date);



        // With localFilter false, the first selection the spinner reports after its adapter is set
        // starts the initial server request.
        GetSpinnerPeriode() ;

        tgl = findViewById(R.id.pickTgl);
        // Starts at the current day; because onDateSet writes into it, reopening the picker starts
        // on the last picked day.
        myCalendar = Calendar.getInstance();

        tgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(PHDDashboardReviewDetail.this,  R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {

                                // The picker's month is zero-based: i1 is 2 for March, so the
                                // picked day is shown as dd-Mar-yyyy and stored in date as
                                // yyyy03dd.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, i1);
                                myCalendar.set(Calendar.DAY_OF_MONTH, i2);
                                String dateFormat = "dd-MMM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                                dateInput.setText(sdf.format(myCalendar .getTime()));
                                SimpleDateFormat sdfsubmit = new SimpleDateFormat("yyyyMMdd", Locale.US);

                                date = sdfsubmit.format(myCalendar .getTime());

                                // Rebuilding the spinner re-fires onItemSelected and so
                                // re-fetches with the picked date.
                                localFilter = false;
                                GetSpinnerPeriode();

                            }
                        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        // Implementasi fungsi pencarian
        // dengan filter yang disiapkan pada adapter recyclerview
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so the count check has to wait for this listener
                // rather than follow the filter call directly.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads items once the filter has published its results.
                        if (listAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        pageHelper = new SessionChecker(this);
        // Runs once, after all views are bound.
        pageHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only clears the spinner indicator; it does not issue a request.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the three status options and installs a fresh adapter and selection listener on
     * shiftSpinner, replacing any from an earlier call. Setting the adapter moves the selection
     * back to the first entry, ALL, so each call leads to one onItemSelected and thus either a
     * request or a local filter.
     */
    public void GetSpinnerPeriode() {
        List arrSPpeyiapan = ViewUtils.listOfThree("ALL", "Sudah PHD", "Belum PHD");

        ArrayAdapter shiftAdapter = new ArrayAdapter<String>(PHDDashboardReviewDetail.this, R.layout.temp_item_spinner3, arrSPpeyiapan);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Server mode: hide list, no-data and failure views, show progress, then enqueue.
                // The request carries date, shift and department only, not the spinner's item, so
                // any selection here repeats the same query.
                if (!localFilter) {

                    if(company.equals("subcont")){
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // Subcont endpoint, answered by DashboardReviewDetailCallback.
                        ApiContainer.createAuthService().DashboardReviewDailyDetailSubcont(
                                preferences.getString("token", ""), date, shift, department
                        ).enqueue(new DashboardReviewDetailCallback(PHDDashboardReviewDetail.this));
                    }else{
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // Every other company value uses this endpoint, answered by
                        // DashboardReviewDetailReloadCallback.
                        ApiContainer.createAuthService().ReadDashboardReviewDailyDetail(
                                preferences.getString("token", ""), date, shift, department
                        ).enqueue(new DashboardReviewDetailReloadCallback(PHDDashboardReviewDetail.this));
                    }

                } else {
                    try {
                        // Local mode: detach the old adapter, then keep each review whose status
                        // equals the selected text, or every review when ALL is selected.
                        recyclerView.setAdapter(null);
                        ArrayList<ClsDashboardReviewMtbu> temp = new ArrayList<>();
                        for (ClsDashboardReviewMtbu review : allReviews) {
                            // Example: with statuses Sudah PHD, Belum PHD, Sudah PHD, choosing
                            // Sudah PHD keeps two items and ALL keeps three; an empty allReviews
                            // keeps none and shows the no-data view.
                            if (shiftSpinner.getSelectedItem().toString().equals(review.getStatus()) || shiftSpinner.getSelectedItem().equals("ALL")) {
                                temp.add(review);
                            }
                        }
                        if (temp.size() > 0) {
                            if (temp.size() > 0) {
                                // The new adapter gets the filtered copy plus a listener bound to
                                // this activity; later typing in the search box filters only this
                                // subset.
                                listAdapter = new PhdReviewListAdapter(PHDDashboardReviewDetail.this, temp, null, new DashboardReviewDetailListener(PHDDashboardReviewDetail.this));
                                listAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(listAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Both outcomes end with failure and progress views hidden and any refresh
                        // indicator stopped; an exception thrown above skips these steps.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception ignored) {

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Closes the screen on the up arrow; the item is still passed to the superclass
            // afterwards.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
