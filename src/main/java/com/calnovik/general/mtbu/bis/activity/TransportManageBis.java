/*
 * Lists transport routes fetched for the stored token and lets the user narrow them by typed text
 * or by an origin picked from a spinner built from those routes. loadRoutes drives the screen: it
 * shows only the progress view and sends an asynchronous Retrofit request. It then switches to the
 * list, the no-data view or the failed-connection view; on a non-empty result it also creates a
 * new RouteAdapter, requests the roster date through getRosterDate and rebuilds the spinner.
 * onCreate binds the views, seeds the origin options with "All" and loads once, and onResume and
 * the retry button load again. Both filters act through the current adapter's Filter, so neither
 * has any effect until a load has produced an adapter.
 */
package com.calnovik.general.mtbu.bis.activity;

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
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.transport.callback2.ManageBisDateCallback;
import app.transport.adapter2.RouteAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportManageBis extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Null until a load returns routes, then replaced by a new instance on each non-empty load;
     * the search watcher checks for null before filtering.
     */
    public RouteAdapter adapter;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout helpLayout, filterLayout;
    public SessionChecker tracker;
    public String filterText;
    public SharedPreferences preferences;

    public View filterView, searchView;
    public EditText searchField;

    public Date lastUpdated;

    public ImageView expandIcon;

    //spinner variable
    public Spinner domisiliSpinner;

    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Origin choices shared across loads: "All" is added once in onCreate, and each load appends
     * origins not yet present without clearing the list. For routes with origins A, B, A the list
     * becomes All, A, B, and reloading the same data adds nothing.
     */
    public final List<String> dariOptions = new ArrayList<>();


    //Loading Data Route
    public void loadRoutes() {
        // Hides every state view except progress so an earlier list or error is not shown while
        // the request is pending.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Read on every call, so a token changed in the preferences is used by the next reload.
        String userToken = preferences.getString("token", "");

        Call<List<ClsTransportRoute>> req = ApiContainer.createAuthService().readTransportRoutes(userToken);
        // Retrofit delivers these callbacks on the main thread, so the view changes inside them
        // need no extra posting.
        req.enqueue(
                new Callback<List<ClsTransportRoute>>() {
                    @Override
                    public void onResponse(Call<List<ClsTransportRoute>> call, Response<List<ClsTransportRoute>> response) {
                        // A non-2xx response is shown as no data rather than as a connection
                        // failure, and the list stays hidden.
                        if (!response.isSuccessful()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            return;
                        }

                        final List<ClsTransportRoute> summaryList = response.body();
                        // A null body and an empty list both end in the no-data view below.
                        if (summaryList != null && summaryList.size() > 0) {

                            if (summaryList.size() > 0) {
                                // The route click listener has an empty body, so tapping a route
                                // does nothing on this screen.
                                adapter = new RouteAdapter("MENU", TransportManageBis.this, summaryList, new RouteAdapter.OnRouteClickListener() {
                                    @Override
                                    public void onRouteClick(ClsTransportRoute clsRoute) {
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);

                                // The roster date request is sent only after a non-empty list is
                                // shown; ManageBisDateCallback receives its reply.
                                getRosterDate();

                                for (ClsTransportRoute route : summaryList){
                                    // Matching uses equals, so origins that differ only in case or
                                    // spacing become separate spinner options.
                                    if (!dariOptions.contains(route.getDari()) || dariOptions == null) {
                                        dariOptions.add(route.getDari()); // add the origin to the list if it isn't there yet
                                    }
                                }
                                    // Set up the Spinner with options and a default item
                                spinnerAdapter = new ArrayAdapter<>(TransportManageBis.this, R.layout.temp_item_spinner3, dariOptions);
                                spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                // A fresh spinner adapter and selection listener are installed on
                                // every successful load.
                                domisiliSpinner.setAdapter(spinnerAdapter);
                                // Set up an OnItemSelectedListener to handle item selection events
                                domisiliSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        try {
                                            // The spinner and the search box feed the same adapter
                                            // Filter, each with its own constraint, so whichever
                                            // ran last decides the list: typing after choosing an
                                            // origin replaces the origin constraint with the typed
                                            // text, and the reverse.
                                            String selectedOption = domisiliSpinner.getSelectedItem().toString();
                                            // "All" is the entry seeded in onCreate and maps to an
                                            // empty constraint instead of being matched as text.
                                            if (selectedOption.equals("All")){
                                                // Show all data
                                                adapter.getFilter().filter("");
                                            }else {
                                                // Show filtered data
                                                adapter.getFilter().filter(domisiliSpinner.getSelectedItem().toString());
                                            }
                                        }catch (Exception e){}
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            } else {
                                helpLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Reached by both the list and the no-data outcomes, so progress is hidden
                        // on every successful HTTP response.
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsTransportRoute>> call, Throwable t) {
                        // Only this path shows the failed-connection view; the retry button calls
                        // loadRoutes again from here.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
        );

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport_list_route_bis);

        // Must be set before loadRoutes, which reads the token from these preferences.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        String header = intent.getStringExtra("header");

        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Manage Bis");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpContainer = findViewById(R.id.lnr_bantuan_kacamata_n);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button refreshButton = findViewById(R.id.btn_try_again);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRoutes();
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchView = findViewById(R.id.v_search);

        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);

        domisiliSpinner = findViewById(R.id.spn_domisili);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Added before the first load so "All" is always the first option; origins from later
        // loads are only appended after it.
        dariOptions.add("All");
        loadRoutes();

        tracker = new SessionChecker(TransportManageBis.this);
        // The session check runs after the first route request has already been sent.
        tracker.checkSessionExpired();


    searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing before any adapter exists is ignored, and loadRoutes does not re-apply
                // the search text when the list arrives.
                if (adapter == null) {
                    return;
                }
                // Filter does its matching off the main thread and calls the listener back on the
                // main thread once results are published.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty check runs once the filter completes, using the adapter's current count.
                        if (adapter.getItemCount() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the panel and all its ancestors are visible; the
                // search view and the arrow icon are switched together with it.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the Up arrow enabled in onCreate by closing this screen.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground; on first start onCreate and
        // onResume both call loadRoutes, so two route requests are sent.
        loadRoutes();
    }

    public void getRosterDate () {
        // Sends token and username from the same preferences and hands this activity to
        // ManageBisDateCallback for the reply.
        ApiContainer.createAuthService().ReadTransportTransBook(preferences.getString("token", ""), preferences.getString("username", ""))
                .enqueue(new ManageBisDateCallback(this));
    }

}
