/*
 * Shows a searchable, pull-to-refresh list of WO reject records from the authenticated API, using
 * the same screen layout as the process list. onCreate looks up the views, starts the first load,
 * and routes the retry button, swipe refresh and onResume into loadData. loadData shows a progress
 * panel, enqueues the GetReject call, and the callback settles on the list, the no-data panel or
 * the connection-failure panel. The search box filters the current adapter, which each non-empty
 * load replaces.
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
import app.gardemex.listadapter.RejectAdapter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOReject;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BigdataAWORejectActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout listLayout;
    public SwipeRefreshLayout swipeRefresh;

    public SharedPreferences preferences;
    public SessionChecker helper;

    public EditText searchField;

    /**
     * Null until a load returns at least one record. Search is only meaningful once this is set.
     */
    public RejectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_bigdata_unit);

        // Supplies the token that loadData attaches to each request.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "WO Reject");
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

        // The callback runs on the main thread after onCreate finishes, so the later assignments
        // of swipeRefresh and searchField are in place when it fires.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // These are the colors the refresh spinner cycles through while a pull-down load is
        // running.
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

                // Skips filtering when nothing has loaded; afterTextChanged handles that case.
                if (adapter != null) {
                    // Matching runs in the background and the listener fires on the UI thread.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // This reads the adapter field at completion time, so if a reload
                            // swapped adapters mid-filter, the check reflects the newer one. A
                            // null field, or an empty filtered items list, shows the no-data
                            // panel.
                            if (adapter != null && adapter.items.size() > 0) {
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

                // With no data loaded, any change to the search text keeps the no-data panel
                // showing.
                if (adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity; the call then continues to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched again whenever the activity resumes.
        loadData();
    }

    public void loadData() {
        // Hides every end-state panel and shows progress, so repeated loads never stack two end
        // states.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsBigdataWOReject>> call;
        // Falls back to an empty token string when none is stored.
        call = ApiContainer.createAuthService().GetReject(preferences.getString("token", ""));

        call.enqueue(new Callback<List<ClsBigdataWOReject>>() {
            @Override
            public void onResponse(Call<List<ClsBigdataWOReject>> call, Response<List<ClsBigdataWOReject>> response) {

                if (response.isSuccessful()) {
                    List<ClsBigdataWOReject> rejectListItems = response.body();

                    // A 2xx body with records gets a new adapter attached and the list shown. An
                    // empty body shows the no-data panel.
                    if (rejectListItems.size() > 0) {

                        if (rejectListItems.size() > 0) {

                            // The fresh adapter fully replaces the previous one, so later searches
                            // filter this result.
                            adapter = new RejectAdapter(rejectListItems, new RejectAdapter.RejectListener() {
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

                    // Both loading indicators are turned off regardless of how many records
                    // arrived.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An HTTP error status is presented as no data, and the connection-failure
                    // panel with its retry button stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<List<ClsBigdataWOReject>> call, Throwable t) {
                // Reached on transport or conversion failure. Only this path shows the retry
                // panel; the list remains hidden from the loadData reset.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
