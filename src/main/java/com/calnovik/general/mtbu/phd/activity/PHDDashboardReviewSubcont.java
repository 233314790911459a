/*
 * Shows a daily summary list of review records for one date and one shift, fetched from the auth
 * service with the stored token and handed to SummaryResponseCallback. Every spinner selection
 * sends a request with dateCompact and the chosen shift, so dateCompact must be set before
 * GetSpinnerPeriode first runs. Picking a date rewrites dateCompact and rebuilds the spinner,
 * which falls back to shift 1 and fetches again. The try-again button repeats the request with the
 * current selection, and the search box narrows the adapter's rows without a new request.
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
import app.phd.callback.SummaryResponseCallback;
import dashboard.review.adapter.DashboardReviewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PHDDashboardReviewSubcont extends AppCompatActivity {

    public List<ClsDashboardReviewMtbu> items = new ArrayList<>();
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public DashboardReviewAdapter adapter;
    public LinearLayout linearLayout;
    public RelativeLayout noDataLayout, progressLayout, errorLayout;
    public RelativeLayout pickDate;
    public Spinner shiftSpinner;
    public EditText searchEdit;
    public SessionChecker sessionChecker;
    public SwipeRefreshLayout swipeRefresh;
    public EditText dateEdit;
    public Calendar calendar;
    /**
     * dateText is what the field shows at start, in yyyy-MM-dd form; dateCompact is the yyyyMMdd
     * value sent as the request date, for example 20240305.
     */
    public String dateText, dateCompact;
    public String pattern;
    /**
     * Resets the shift spinner to 1 and 2 and makes every selection, including the one that
     * follows a new adapter, reload the list for dateCompact.
     */
    public void GetSpinnerPeriode() {

        List<String> shiftList = ViewUtils.listOfTwo("1", "2");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3,
                shiftList);
        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(dataAdapter);
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Hides the list and any earlier empty or error state, and shows progress while
                // the request is out.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiContainer.createAuthService()
                        .DashboardReviewDailySubcont(prefs.getString("token", ""),  dateCompact, shiftSpinner.getSelectedItem().toString())
                        .enqueue(new SummaryResponseCallback(PHDDashboardReviewSubcont.this));

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_dashboard_review_subcont);

        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);



        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard PHD Daily Subcont");
        }

        noDataLayout = findViewById(R.id.no_data);

        Intent intent = getIntent();
        String loader = intent.getStringExtra("loader");



        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Repeats the request without rebuilding the spinner, so the chosen shift is kept.
        btnTryAgain.setOnClickListener(v -> {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            ApiContainer.createAuthService()
                    .DashboardReviewDailySubcont(prefs.getString("token", ""), dateCompact, shiftSpinner.getSelectedItem().toString())
                    .enqueue(new SummaryResponseCallback(PHDDashboardReviewSubcont.this));
        });
        // The search watcher filters this adapter, which wraps the items list.
        adapter = new DashboardReviewAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        shiftSpinner = findViewById(R.id.spn_shift);
        dateText = ViewUtils.formatNowString("dd-MMM-yyyy");

        searchEdit  = findViewById(R.id.edt_search);
        dateEdit=findViewById(R.id.tgl);
        dateText = ViewUtils.formatNowString("yyyy-MM-dd");
        // Must be set before the spinner is built, because each selection sends it as the request
        // date.
        dateCompact= ViewUtils.formatNowString("yyyyMMdd");
        dateEdit.setText(dateText);

        GetSpinnerPeriode();

        pickDate   = findViewById(R.id.pickTgl);
        // Starts at today, matching dateCompact, and keeps the last picked date for the next
        // opening of the picker.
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

                new DatePickerDialog(PHDDashboardReviewSubcont.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }

        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering is asynchronous, so the count is read once the results are published.
                adapter.getFilter().filter(s, n ->
                        noDataLayout.setVisibility(adapter.filteredItems.size() > 0 ? View.GONE : View.VISIBLE)
                );

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        sessionChecker = new SessionChecker(PHDDashboardReviewSubcont.this);
        sessionChecker.checkSessionExpired();

        // Pulling to refresh only stops the indicator; no request is sent.
        swipeRefresh.setOnRefreshListener(() ->
                swipeRefresh.setRefreshing(false)
        );
}

    /**
     * Shows the picked date and stores its compact form, then rebuilds the spinner so that the
     * resulting selection reloads the list.
     */
    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // After a pick the field switches to dd-MMM-yyyy, for example 05-Mar-2024, while at start
        // it shows yyyy-MM-dd.
        dateEdit.setText(sdf.format(calendar.getTime()));



        String myFormat2 = "yyyyMMdd";

        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        // Stored before the spinner is rebuilt, so the selection that follows requests the picked
        // date with shift 1.
        dateCompact = sdf2.format(calendar.getTime());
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
