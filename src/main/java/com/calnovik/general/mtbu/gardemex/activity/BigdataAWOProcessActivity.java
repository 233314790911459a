/*
 * Shows a searchable, pull-to-refresh list of WO process records fetched from the authenticated
 * API. onCreate wires the views and sends the retry button, the swipe gesture and onResume back
 * into loadData. loadData switches the screen to its loading state, and the asynchronous Retrofit
 * callback then picks one end state: the list, the no-data panel, or the failed-connection panel.
 * The adapter field is shared. The load callback replaces it on each non-empty result, and the
 * search watcher filters whichever adapter is current.
 */
package com.calnovik.general.mtbu.gardemex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.gardemex.listadapter.ProcessAdapter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOProcess;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BigdataAWOProcessActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout listLayout;
    public SwipeRefreshLayout swipeRefresh;

    public SharedPreferences preferences;
    public SessionChecker helper;

    public EditText searchField;

    /**
     * Stays null until the first successful, non-empty response. Both text-watcher methods test
     * for null before using it.
     */
    public ProcessAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_bigdata_unit);

        // This private preferences file is where loadData reads the auth token on every call.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "WO Process");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,
                true,
                RecyclerView.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // This only enqueues the request. Retrofit delivers the callback later on the main thread,
        // after onCreate returns, so swipeRefresh below is assigned before the callback touches
        // it.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing before any data has loaded skips filtering; afterTextChanged shows the
                // no-data panel instead.
                if (adapter != null) {
                    // Holding the adapter in a local makes the completion check read the adapter
                    // that ran the filter, even if a reload has since replaced the field.
                    final ProcessAdapter filtered = adapter;
                    // Filter matches off the UI thread and calls the listener back on the UI
                    // thread, so changing view visibility there is allowed. For example, a query
                    // that matches none of 5 records leaves items empty and shows the no-data
                    // panel.
                    filtered.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (filtered.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Without an adapter there is nothing to search, so any edit leaves the no-data
                // panel visible.
                if (adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow closes the screen. Every item, including this one, still reaches
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the activity resumes, such as when returning from another screen.
        loadData();
    }

    public void loadData() {
        // Resetting to the loading state first clears whichever end state the previous load left,
        // so a retry or refresh starts from the progress panel.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsBigdataWOProcess>> call;
        // A missing token is sent as an empty string; the request is still made.
        call = ApiContainer.createAuthService().getWoProcess(preferences.getString("token", ""));

        call.enqueue(new Callback<List<ClsBigdataWOProcess>>() {
            @Override
            public void onResponse(Call<List<ClsBigdataWOProcess>> call, Response<List<ClsBigdataWOProcess>> response) {

                // Any 2xx status lands here. One or more records build a fresh adapter, and zero
                // records show the no-data panel.
                if (response.isSuccessful()) {
                    List<ClsBigdataWOProcess> processListItems = response.body();

                    if (processListItems.size() > 0) {

                        if (processListItems.size() > 0) {

                            adapter = new ProcessAdapter(processListItems, new ProcessAdapter.ProcessListener() {
                            });

                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            listLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // The progress panel and the swipe spinner are cleared on every completion
                    // path.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-2xx status shows the no-data panel rather than the failed-connection
                    // panel, so the retry button stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<List<ClsBigdataWOProcess>> call, Throwable t) {
                // Network errors and body-conversion errors end here. The list stays hidden from
                // the reset in loadData, and the panel shown holds the retry button wired in
                // onCreate.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
