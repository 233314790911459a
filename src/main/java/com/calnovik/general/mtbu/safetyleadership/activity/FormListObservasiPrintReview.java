/*
 * Shows a list of transaction headers fetched from the server with a stored token, and lets the
 * user narrow it with a search field. The list reloads on retry, pull-to-refresh, spinner
 * selection and every resume. onCreate wires the views and listeners, while loadData switches
 * among the loading, empty, error and list views and swaps in a new adapter when a non-empty list
 * arrives. The search watcher filters whichever adapter listAdapter points to at that moment, so
 * it always acts on the latest loaded list.
 */
package com.calnovik.general.mtbu.safetyleadership.activity;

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
import app.util.ApiContainer;
import app.list.adapter2.ObservasiPrintAdapter;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormListObservasiPrintReview extends AppCompatActivity {
    /**
     * Preferences named "opage"; loadData reads its "token" entry on every request.
     */
    public SharedPreferences prefs;
    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout;
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public RelativeLayout loadingLayout;
    public LinearLayout filterLayout;
    public SessionChecker authHelper;
    /**
     * Null when the launching intent has no "header" extra; it is only handed to each adapter that
     * loadData builds.
     */
    public String header;
    /**
     * Backs only the adapter made in onCreate; loadData never fills it and instead builds a new
     * adapter over the response list.
     */
    public List<ClsDocsTransHeader> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout;
    /**
     * Replaced on each non-empty response; the search watcher and onFilterComplete read this field
     * at call time, so they follow the newest instance.
     */
    public ObservasiPrintAdapter listAdapter;
    public LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_list_alat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Hasil Observasi");
        }

        noDataLayout = findViewById(R.id.no_data);
        filterLayout = findViewById(R.id.lnr_filter);
        // The filter row starts hidden, and nothing in this class shows it again.
        filterLayout.setVisibility(View.GONE);
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Built over the still empty items list so the search watcher has an adapter to filter
        // before the first response; it is not attached to the RecyclerView until loadData sets
        // one.
        listAdapter = new ObservasiPrintAdapter(this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
                recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);

        List<String> data = new ArrayList<>();
        data.add("All");
        data.add("Master Gauge");
        data.add("Torque Wrench");
        data.add("Over Inflator");
        data.add("Kalibrator");
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, data);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);

        // Any selection reloads the list, but loadData sends only the token, so the chosen entry
        // does not change the request.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.setHint("Cari..");
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter runs the filtering off the main thread and reports back through
                // this listener on the main thread.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int filteredCount) {
                        // Decides the empty view from the adapter's current items once the
                        // filter step has finished.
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
                // Nothing
            }
        });

        // First request; onResume runs right after onCreate and calls loadData again, so opening
        // the screen sends at least two requests.
        loadData();

        // Assigned after the first loadData call; this works because enqueue returns at once and
        // Retrofit delivers the callback later on the main thread, after onCreate has finished.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        authHelper = new SessionChecker(this);
        authHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the activity; the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again each time the screen returns to the foreground.
        loadData();
    }

    /**
     * Hides every result view and shows the loading view, then sends the request. Each callback
     * path hides the loading view, stops the refresh spinner and shows the list, the empty view or
     * the error view.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // A missing token is sent as an empty string rather than skipping the call.
        ApiContainer.createAuthService().getListTransHeader(prefs.getString("token", "")).enqueue(new Callback<List<ClsDocsTransHeader>>() {
            @Override
            public void onResponse(Call<List<ClsDocsTransHeader>> call, Response<List<ClsDocsTransHeader>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsDocsTransHeader> re = response.body();

                        // The body of a successful response may be null; that throws here and the
                        // catch below shows the error view.
                        if (re.size() > 0) {
                            if (re.size() > 0) {
                                // A fresh adapter with the header and an empty listener replaces
                                // the previous one.
                                listAdapter = new ObservasiPrintAdapter(FormListObservasiPrintReview.this, re, header, new ObservasiPrintAdapter.OnPrintHeaderSelectedListener() {
                                });
                                // Reapplies the current search text so a reload keeps the user's
                                // query; no listener is passed, so the empty view is not rechecked
                                // for this filter run.
                                listAdapter.getFilter().filter(searchField.getText());
                                listAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(listAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list shows the empty view; the RecyclerView stays hidden
                            // from the reset at the top.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // These only run when the try block gets this far; after an exception the
                        // catch below hides the loading indicator and refresh spinner.
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception e) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // Any status outside 200 to 299, such as 401 or 500, is treated like a network
                    // failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDocsTransHeader>> call, Throwable t) {
                // Network and request errors end here; a list from an earlier load stays attached
                // to the RecyclerView but hidden.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
