/*
 * Shows a daily timesheet review for one company and one date. onCreate wires the views, sets
 * periodeCode to today in yyyyMMdd form and calls GetSpinnerPeriode. GetSpinnerPeriode fetches the
 * company list and fills the company spinner. Selecting a company sends the daily-review request
 * with the current periodeCode and hands the response to DashboardReviewCallback. Picking a date
 * updates periodeCode and runs GetSpinnerPeriode again, which rebuilds the spinner and reloads the
 * review for the new date. The search box filters the adapter built over headers and shows or
 * hides the no-data panel from the filtered result.
 */
package com.calnovik.general.mtbu.times.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.NrpHeaderAdapter;
import app.times.listener.DashboardReviewCallback;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesDashboardReviewDaily extends AppCompatActivity {

    /**
     * The request callbacks switch these panels: progress while loading, failedConnect on a
     * network failure. The search filter sets noData.
     */
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout,pickDateLayout;
    public LinearLayout helpLayout;

    /**
     * headers is handed to NrpHeaderAdapter in onCreate, so the adapter works over this same list
     * instance.
     */
    public List<ClsTimesVwProduksiHeader> headers=new ArrayList<>();
    public NrpHeaderAdapter adapter;
    public RecyclerView recyclerView;

    public SessionChecker refreshHelper;
    public String searchText;
    public SharedPreferences preferences;
    public EditText searchInput,dateInput;
    /**
     * periodeCode is the yyyyMMdd date sent to getDailyReview. It is read when a company is
     * selected, not when the company list is requested.
     */
    public String dateDisplayFormat,periodeCode;

    public Spinner spinnerCompany;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * calendar is created once and updated by each date pick, so the picker reopens on the last
     * chosen date rather than on today.
     */
    public Calendar calendar;

    /**
     * Requests the company headers with the stored token. On a successful non-empty body, each
     * header's company becomes a spinner entry, in response order. This request carries no date;
     * the date only matters once a company is selected.
     */
    public void GetSpinnerPeriode() {
        Call<List<ClsTimesVwProduksiHeader>> call = ApiContainer.createAuthService().getCompanyHeaders(preferences.getString("token", ""));

        call.enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
            @Override
            public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {

                if (response.isSuccessful()) {
                    try {
                        List<ClsTimesVwProduksiHeader> result = response.body();
                        // An empty list leaves the existing spinner adapter and listener in place,
                        // and no new review request is made.
                        if (result.size() > 0) {
                            List<String> fcategory = new ArrayList<>();

                            for (ClsTimesVwProduksiHeader cl : result) {
                                fcategory.add(cl.getCompany());
                            }

                            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(TimesDashboardReviewDaily.this, R.layout.temp_item_spinner3, fcategory);
                            adapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // Replacing the adapter resets the selection to the first company.
                            // Android then reports that position to the listener set below, which
                            // is how a fresh company list or a new date triggers a review load
                            // without a tap.
                            spinnerCompany.setAdapter(adapter2);

                            // Selecting a company loads the daily review for the chosen date
                            spinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    // All result panels are hidden and the progress panel shown
                                    // before the request, so stale rows or an old error are not
                                    // visible while loading.
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    failedConnectLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);

                                    // The selected company name and the current periodeCode are
                                    // both read at the moment of selection.
                                    ApiContainer.createAuthService().getDailyReview(preferences.getString("token", ""), periodeCode, spinnerCompany.getSelectedItem().toString())
                                            .enqueue(new DashboardReviewCallback(TimesDashboardReviewDaily.this));
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }

                    } catch (Exception error) {

                    }
                } else {
                    // A non-successful HTTP status only stops the pull-to-refresh indicator; the
                    // spinner and the panels keep their previous state.
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                // On a network failure the progress, no-data and list views are hidden and only
                // the retry panel is shown. Its button calls GetSpinnerPeriode again.
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_review_daily);
        preferences = TimesDashboardReviewDaily.this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Review Timesheet Daily");
        }

        noDataLayout = findViewById(R.id.no_data);
        String loader = getIntent().getStringExtra("loader");
        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry shows progress and repeats the company fetch. That fetch then reselects the first
        // company and reloads the review.
        btnTryAgain.setOnClickListener(view -> {
            failedConnectLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            GetSpinnerPeriode();
        });

        adapter = new NrpHeaderAdapter(this,headers);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        spinnerCompany=findViewById(R.id.spn_company);

        dateDisplayFormat = ViewUtils.formatNowString("dd-MMM-yyyy");
        searchInput = findViewById(R.id.edt_search);

        dateInput=findViewById(R.id.tgl);
        // This second assignment replaces the first. dateInput therefore starts with today in
        // yyyy-MM-dd form, while periodeCode holds the same day as yyyyMMdd, the form onDateSet
        // also produces for it.
        dateDisplayFormat = ViewUtils.formatNowString("yyyy-MM-dd");
        periodeCode= ViewUtils.formatNowString("yyyyMMdd");
        dateInput.setText(dateDisplayFormat);

        // The fetch starts before swipeRefresh is looked up further down. This works because
        // Retrofit delivers enqueued callbacks later on the main thread, after onCreate has
        // assigned the field.
        GetSpinnerPeriode();

        pickDateLayout=findViewById(R.id.pickTgl);
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(view -> new DatePickerDialog(TimesDashboardReviewDaily.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                // The picker's month is zero-based, the same convention Calendar.MONTH uses, so it
                // is stored unchanged. For example, picker month 0 becomes Jan in the display text
                // and 01 in periodeCode.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps month abbreviations in English and digits in ASCII whatever the
                // device locale, so the yyyyMMdd code stays plain digits.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateInput.setText(simpleDateFormat.format(calendar.getTime()));

                SimpleDateFormat periodeFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                periodeCode=periodeFormat.format(calendar.getTime());

                // Running the company fetch again rebuilds the spinner, which resets it to the
                // first company and reloads the review with the new periodeCode.
                GetSpinnerPeriode();

            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // The no-data panel is updated once the filter has published its result, so
                    // displayedItems reflects the current search text.
                    adapter.getFilter().filter(charSequence, count -> {
                        if (adapter.displayedItems.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }catch (Exception exception){

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The no-data panel is set by the filter listener in onTextChanged.
            }
        });

         swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        refreshHelper = new SessionChecker(this);
        refreshHelper.checkSessionExpired();

        // Pull-to-refresh only dismisses the indicator; it does not reload any data.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up button closes this screen; the item is still passed on to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
