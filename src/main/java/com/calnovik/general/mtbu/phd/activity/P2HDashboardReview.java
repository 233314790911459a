/*
 * Shows the daily P2H dashboard for a chosen date and shift. The period date starts as today as a
 * yyyyMMdd key, and the spinner offers shifts "1" and "2". Each spinner selection, including the
 * one made automatically after an adapter is set, shows the loading view and requests the daily
 * review with the token, period date and shift. The response goes to a P2HReviewCallback that
 * receives this activity. Picking a date updates the key and rebuilds the spinner, which
 * refetches, and typing in the search field filters the adapter and toggles the no-data view.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.app.DatePickerDialog;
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

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import dashboard.review.adapter.P2HReviewAdapter;
import app.shared.core.module.p2h.callback.P2HReviewCallback;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class P2HDashboardReview extends AppCompatActivity {
    /**
     * The list the review adapter is constructed with in onCreate.
     */
    public List<ClsP2HDashboardReviewMtbu> items = new ArrayList<>();
    public Calendar calendar;
    public RelativeLayout pickDateLayout;
    public EditText dateField, searchField;
    public Spinner periodeSpinner;
    /**
     * The yyyyMMdd key sent to the server; it is kept apart from the text shown in dateField.
     */
    public String periodeDate;
    /**
     * Setting a new adapter moves the spinner back to its first entry and fires onItemSelected, so
     * each call starts a request. A refetch after a date pick therefore uses shift "1" even if "2"
     * was selected before.
     */
    public void GetSpinnerPeriode(){
        ArrayList<String> array = new ArrayList<>();
        array.add("1");
        array.add("2");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, array);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        periodeSpinner.setAdapter(adapter);
        periodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every other state view is hidden, so only the loading view shows while the
                // request is pending.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                ApiContainer.createAuthService()
                        .getP2HDashboardReviewDaily(preferences.getString("token",""),periodeDate,periodeSpinner.getSelectedItem().toString())
                        .enqueue(new P2HReviewCallback(P2HDashboardReview.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    public SharedPreferences preferences;

    public RelativeLayout loadingLayout,noDataLayout,failedLayout;
    public RecyclerView recyclerView;
    public LinearLayout bantuanLayout;
    public P2HReviewAdapter reviewAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker loadingHelper;
    /**
     * date holds today as yyyy-MM-dd for the initial display; label holds the "loader" intent
     * extra.
     */
    public String date,label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_dashboard_review);

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Dashboard P2H Daily");
        }

        noDataLayout = findViewById(R.id.no_data);

        label = getIntent().getStringExtra("loader");

        bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        reviewAdapter = new P2HReviewAdapter(this,items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        periodeSpinner = findViewById(R.id.spn_shift);
        searchField = findViewById(R.id.edt_search);

        dateField = findViewById(R.id.tgl);
        // Both values come from the same moment, but only periodeDate is sent. The field shows
        // yyyy-MM-dd at first and dd-MM-yyyy after a date is picked.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        periodeDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        dateField.setText(date);
        // Called after periodeDate is set, because the first automatic selection sends that key.
        GetSpinnerPeriode();

        pickDateLayout = findViewById(R.id.pickTgl);
        // The calendar starts at now and keeps each picked day, so the dialog opens on today at
        // first and on the last pick afterwards.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(P2HDashboardReview.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR,year);
                        // DatePicker reports a zero-based month, matching Calendar.MONTH, so it is
                        // stored unchanged; for example, March arrives as 2.
                        calendar.set(Calendar.MONTH,month);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        dateField.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
                        periodeDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        // Rebuilding the spinner is what sends the request for the new date, using
                        // shift "1".
                        GetSpinnerPeriode();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is asynchronous. The size check runs once the filter has finished.
                reviewAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty state follows the size of the adapter's own items list after
                        // filtering, not the count argument.
                        int ix = reviewAdapter.items.size();
                        if (ix > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // A pull to refresh only clears the indicator; it does not start a request.
               swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; other items fall through to the default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
