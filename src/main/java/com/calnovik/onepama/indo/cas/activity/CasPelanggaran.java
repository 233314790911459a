/*
 * Shows ClsCasPelanggaran records fetched over Retrofit, filtered by date, type and EGI. onCreate
 * wires the views, fills the fixed type spinner, shows today's date and calls setData, which loads
 * the EGI choices into the second spinner. Nothing is listed until the submit button or a swipe
 * calls fetchPelanggaran, which reads the date text and both spinners and sends them with the
 * stored token. Each non-empty result gets a new PelanggaranAdapter, and the search field filters
 * whichever adapter the field holds at that moment. The progress, failed, no-data and list views
 * are toggled so every request path ends with the progress view hidden.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.ui.cas.adapter.PelanggaranAdapter;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasFilterEgi;
import com.calnovik.onepama.indo.cas.model.ClsCasPelanggaran;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasPelanggaran extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Spinner typeSpinner, egiSpinner;
    public LinearLayout noDataLayout, failedLayout, progressLayout, contentLayout, dateLayout;
    public Button tryAgainButton, submitButton;
    public ArrayAdapter<String> typeAdapter, egiAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public PelanggaranAdapter adapter;
    /**
     * Backs only the first adapter built in onCreate; fetch results go into new adapters, so this
     * list stays empty.
     */
    public List<ClsCasPelanggaran> pelanggaranList = new ArrayList<>();
    public List<String> egiList = new ArrayList<>();
    public EditText searchField;
    public SecurePreferences prefs;
    /**
     * selectedDate, selectedType and selectedEgi hold the values last sent by fetchPelanggaran;
     * formattedDate holds the chosen day as yyyyMMdd, while dateText shows it as yyyy-MM-dd.
     */
    public String selectedDate,selectedType,selectedEgi,formattedDate;
    public TextView dateText;
    /**
     * Starts at the current time and then keeps the last picked day, so the date dialog reopens on
     * it.
     */
    public Calendar calendar;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity use code and resources from installed split modules; it runs after
        // super.attachBaseContext so the base context is already set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_pelanggaran);
        // Both requests read the "token" entry from these preferences.
        this.prefs = new SecurePreferences(this);

        // set ActionBar
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle("Review pelanggaran");
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("header");

        Date today = new Date();
        //For formatting
        formattedDate = DateFormatter.formatDate(today, "yyyyMMdd");
        calendar = Calendar.getInstance();

        // initialize layout
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        /** initialize recycler view */
        recyclerView = findViewById(R.id.rv_pelanggaran);
        // Built over the empty list and never set on the recycler; it serves the search filter
        // until the first fetch with rows replaces it.
        adapter = new PelanggaranAdapter(this,pelanggaranList);

        /** initialize egi spinner */
        egiSpinner = findViewById(R.id.spn_egi);

        /** vertical list inside a scrolling parent */
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        /** initialize date layout*/
        typeSpinner = findViewById(R.id.spn_type);
        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePickLayout = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);

        /** initialize filter button */
        submitButton = findViewById(R.id.btn_submit);

        /** set type spinner */
        List<String> typeList = new ArrayList<>();
        // "-" is added first, so the spinner starts on it, and fetchPelanggaran sends the selected
        // text unchanged, so "-" goes to the server when no type is picked.
        typeList.add("-");
        typeList.add("OVERSPEED");
        typeList.add("TAILGATING");
        typeList.add("STOPSIGN");
        typeAdapter = new ArrayAdapter<>(this, R.layout.item_spinner3, typeList);
        /** Specify the layout to use when the list of choices appears */
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        /** Apply the adapter to the spinner */
        typeSpinner.setAdapter(typeAdapter);

        // dateText holds the yyyy-MM-dd form, and that text, not formattedDate, is what
        // fetchPelanggaran sends.
        String minus = DateFormatter.convertFormat("yyyyMMdd", "yyyy-MM-dd",formattedDate);
        dateText.setText(minus);

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter field is read on every keystroke, so after a fetch the filter
                // applies to the latest rows; the no-data view is toggled only in the completion
                // callback, once the filtered list is published.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads filteredList once the adapter has published the filter result.
                        if(adapter.filteredList.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchPelanggaran();
            }
        });

        // monthOfYear is zero-based like Calendar.MONTH, so it is stored directly; Locale.US keeps
        // the digits in ASCII, and formattedDate is then derived from the displayed text so both
        // stay in step.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateText.setText(sdf.format(calendar.getTime()));
                formattedDate = DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd",dateText.getText().toString());
            }
        };

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the calendar's current day, which is the last pick or today.
                new DatePickerDialog(CasPelanggaran.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Loads the EGI choices once at start; the refresh listener set below reloads only the
        // list, not these choices.
        setData();

        /** setting what will be done when swipe refresh */
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPelanggaran();
            }
        });

        // Try again if failed
        tryAgainButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Reloads only the EGI choices; the list still needs a submit or a swipe
                // afterwards.
                setData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the failed view and shows progress before the request; the callbacks run on the main
     * thread and touch the views directly. Only the non-success branch also stops the swipe
     * spinner.
     */
    public void setData() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        String token = prefs.getString("token");
        Call<ClsCasFilterEgi> call = DateFormatter.api().getCasEgi(token);
        call.enqueue(new Callback<ClsCasFilterEgi>() {
            @Override
            public void onResponse(Call<ClsCasFilterEgi> call, Response<ClsCasFilterEgi> response) {
                if (response.isSuccessful()) {
                    try {
                        // body() can be null or have no dataEgi; the catch logs it and shows the
                        // failed view, and the progress view is still hidden below.
                        ClsCasFilterEgi filter = response.body();
                        if (filter == null || filter.getdataEgi() == null) {
                            throw new IllegalStateException("Empty EGI data");
                        }
                        /** Egi spinner */
                        egiList = filter.getdataEgi();
                        egiAdapter = new ArrayAdapter<>(CasPelanggaran.this, R.layout.item_spinner, egiList);
                        egiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        egiSpinner.setAdapter(egiAdapter);
                    }
                    catch (Exception e) {
                        Log.e("Error CAS :", " " + e.getMessage());
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsCasFilterEgi> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Starts from a blank state, with only progress showing, so each outcome below has to show its
     * own view.
     */
    public void fetchPelanggaran(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sent in the displayed yyyy-MM-dd form.
        selectedDate = dateText.getText().toString();
        selectedType = typeSpinner.getSelectedItem().toString();
        // The EGI spinner has no items yet when a submit comes before setData succeeds; the
        // failed view is shown so the filters can be loaded again.
        Object egiItem = egiSpinner.getSelectedItem();
        if (egiItem == null) {
            failedLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            return;
        }
        selectedEgi = egiItem.toString();

        String token = prefs.getString("token");
        // Arguments go in the order token, date, type, EGI.
        Call<List<ClsCasPelanggaran>> call = DateFormatter.api().getCasPelanggaran(token,selectedDate,selectedType,selectedEgi);
        call.enqueue(new Callback<List<ClsCasPelanggaran>>() {
            @Override
            public void onResponse(Call<List<ClsCasPelanggaran>> call, Response<List<ClsCasPelanggaran>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsCasPelanggaran> pelanggaranResponse = response.body();
                        List<ClsCasPelanggaran> resultList = new ArrayList<>();
                        // A null body is treated like an empty result.
                        if(pelanggaranResponse != null && pelanggaranResponse.size() > 0){
                            resultList = pelanggaranResponse;
                            if(resultList.size() > 0) {
                                // A new adapter per result replaces the field, so the search
                                // watcher filters these rows and the previous adapter is dropped.
                                adapter = new PelanggaranAdapter(CasPelanggaran.this,resultList);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs after either branch, so a successful response always hides the
                        // failed and progress views and stops the swipe spinner.
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ignored) { }
                } else {
                    // A non-2xx reply shows the failed view, while the no-data view and the
                    // recycler stay hidden.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<List<ClsCasPelanggaran>> call, Throwable t) {
                // Network or conversion errors end the same way as a non-2xx reply.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
