/*
 * Fetches a list of lux review records from an authenticated service and shows it in a
 * RecyclerView, with a search box, a collapsible filter panel and a start-date picker. onCreate
 * wires the views and listeners, reads the session, sets the date to tomorrow and then calls
 * loadReviews. The retry button and every date pick call loadReviews again. loadReviews switches
 * four panels (progress, list, no-data and failed-connect) so the progress view shows during the
 * request and a result panel replaces it afterwards. The search box filters through whichever
 * adapter the last non-empty response created.
 */
package com.calnovik.general.mtbu.lux.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.lux.adapter.LuxAdapter;
import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.lux.model.ClsLux;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListReviewLuxActivity extends AppCompatActivity {
    /**
     * Null until a successful, non-empty response arrives, and replaced on each one, so text
     * already in the search box is not reapplied to the new adapter.
     */
    public LuxAdapter adapter;
    public SharedPreferences preferences;
    public TextView startDateText;
    public RelativeLayout pickStartDateLayout;
    public RelativeLayout progressView,noDataView, failedConnectView;
    /**
     * Holds the selected start date: the picker opens on it and writes year, month and day back
     * into it, while the time of day stays as set in onCreate.
     */
    public Calendar calendar;
    /**
     * yyyyMMdd form of the picked date; only the date-set listener writes this field.
     */
    public String dateParam;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public View searchView, filterView;
    public ImageView expandImage;
    public LinearLayout filterLayout;
    public SessionChecker activityHelper;
    public final List<String> filterItems = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow closes the screen; the super call still runs for every item.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lux);

        // preferences and intent
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String title = getIntent().getStringExtra("header");

        // action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Review");
        }

        // individual views
        noDataView = findViewById(R.id.no_data);
        startDateText = findViewById(R.id.txttglawal);
        pickStartDateLayout = findViewById(R.id.pickStartDate);
        LinearLayout lnrBantuanKacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectView = findViewById(R.id.failled_connect);
        progressView = findViewById(R.id.prgs_master);
        Button btOk1 = findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which resets every panel before the new request.
        btOk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReviews();
            }
        });

        // views assignment
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        searchEdit = findViewById(R.id.edt_search);
        searchView = findViewById(R.id.v_search);
        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandImage = findViewById(R.id.img_expand);
        Spinner spinner = findViewById(R.id.spn_domisili);

        // session configuration
        activityHelper = new SessionChecker(this);
        // Runs the session check before the first request is sent at the end of onCreate.
        activityHelper.checkSessionExpired();

        // initialize filter items
        filterItems.add("All");

        // action configuration
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any data has loaded skips filtering, because the adapter is still
                // null.
                if (adapter != null) {
                    // Filtering finishes asynchronously, so the empty-state decision waits for the
                    // callback: a query that matches nothing leaves getItemCount at 0 and shows
                    // the no-data view, but the list itself is not hidden.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (adapter != null && adapter.getItemCount() > 0) {
                                noDataView.setVisibility(View.GONE);
                            } else {
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no adapter the empty-state view is shown, so typing before data arrives
                // shows it; otherwise it is set once filtering completes.
                if (adapter == null) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter panel and the search row open and close together, and the arrow icon
                // flips to match.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandImage.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandImage.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // default start date is tomorrow
        calendar = Calendar.getInstance();
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        date = c.getTime();
        calendar.setTime(date);

        // The display text uses dd-MMM-yyyy. The yyyyMMdd string goes into a local variable, so
        // the field dateParam stays null until a date is picked.
        String startDate = DateFormatter.format(date, "dd-MMM-yyyy");
        String dateParam = DateFormatter.format(date, "yyyyMMdd");
        startDateText.setText(startDate);
        dateParam.toString();

        // start date set onclick
        pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar both count months from zero, so the month value
                        // passes through unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String dateFormat = "dd-MMM-yyyy";
                        // Locale.US keeps the month abbreviation in English whatever the device
                        // locale is.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.US);
                        String startDate = dateFormatter.format(calendar.getTime());
                        startDateText.setText(startDate);


                        String apiDateFormat = "yyyyMMdd";
                        SimpleDateFormat apiDateFormatter = new SimpleDateFormat(apiDateFormat, Locale.US);
                        String dateParam = apiDateFormatter.format(calendar.getTime());
                        // The field is stored before the reload so it already holds the new date
                        // when loadReviews runs.
                        ListReviewLuxActivity.this.dateParam = dateParam.toString();
                        loadReviews();
                    }
                };
                // The dialog opens on the calendar's current value, so reopening it shows the last
                // date picked.
                new DatePickerDialog(ListReviewLuxActivity.this, R.style.DatePickerTheme, dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });

        // Initial load, after all listeners and the default date are in place.
        loadReviews();
    }

    /**
     * Resets the panels to a loading state and requests the list; the request is built from the
     * stored token, and the callbacks pick the panel that replaces the progress view.
     */
    public void loadReviews() {

        noDataView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // Falls back to an empty token when none is stored; the request is still sent.
        String token = preferences.getString("token", "");

        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so they can change views directly.
        ApiContainer.createAuthService().getLux(token)
                .enqueue(new Callback<List<ClsLux>>() {
                    @Override
                    public void onFailure(Call<List<ClsLux>> call, Throwable t) {
                        // A network failure shows the retry panel, and the list stays hidden from
                        // the reset.
                        failedConnectView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<List<ClsLux>> call, Response<List<ClsLux>> response) {
                        // isSuccessful covers only 2xx status codes.
                        if (response.isSuccessful()) {
                            List<ClsLux> luxList = response.body();
                            if (luxList.size() > 0) {
                                // A fresh adapter is built for each non-empty result; the click
                                // handler overrides nothing.
                                adapter = new LuxAdapter(ListReviewLuxActivity.this, luxList, new LuxAdapter.LuxClickHandler() {
                                });
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                                progressView.setVisibility(View.GONE);
                            } else {
                                progressView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-2xx response is shown exactly like a network failure.
                            failedConnectView.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
