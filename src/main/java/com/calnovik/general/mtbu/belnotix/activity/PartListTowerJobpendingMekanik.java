/*
 * Shows the work orders tied to the signed-in user, fetched with the stored token and the stored
 * "username" value. Every trigger calls loadPendingJobs: the first load in onCreate, try again, a
 * spinner selection, swipe refresh and each onResume. loadPendingJobs resets the views to a
 * progress state and swaps in a new PartBelnoTixAdapter when the response holds items. The search
 * box filters whichever adapter is current and updates the no-data view once filtering has
 * finished. The "list" extra does not change the endpoint here.
 */
package com.calnovik.general.mtbu.belnotix.activity;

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

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import belnotix.adapter.PartBelnoTixAdapter;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartListTowerJobpendingMekanik extends AppCompatActivity {

    public SharedPreferences prefs;

    public SwipeRefreshLayout swipeRefresh;

    public EditText searchField;

    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout filterLayout;

    public PartBelnoTixAdapter adapter;
    public RecyclerView recyclerView;
    public List<ClsPartBelnoTix> items = new ArrayList<>();

    public ArrayAdapter<String> statusAdapter;
    public Spinner statusSpinner;

    public SessionChecker pageLoader;

    public String listType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_form_tcal_list_tyre);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "List WO Anda");
        }

        // Only passed to adapters built from a response; no branch in this class reads its value.
        listType = getIntent().getStringExtra("list");

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout listLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPendingJobs();
            }
        });

        // Not attached to the RecyclerView; until a response arrives it is the adapter the search
        // box filters.
        adapter = new PartBelnoTixAdapter(PartListTowerJobpendingMekanik.this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        statusSpinner = findViewById(R.id.spn_status);


        // These four labels only trigger a reload. loadPendingJobs sends no category, so every
        // choice fetches the same list.
        ArrayList<String> listOfStatus = ViewUtils.listOfFour("All", "Master Gauge", "Torque Wrench", "Over Inflator");
        statusAdapter = new ArrayAdapter<>(PartListTowerJobpendingMekanik.this, R.layout.temp_item_spinner3, listOfStatus);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports the initial selection after layout, which adds a load at
                // startup.
                loadPendingJobs();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener runs after the asynchronous filter has finished, so getItemCount()
                // is read once filtering is done: a result of 0 shows the no-data view, anything
                // above 0 hides it.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        int size = adapter.getItemCount();
                        if (size > 0) {
                            noDataLayout.setVisibility(RelativeLayout.GONE);

                        } else {
                            noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // First load. onResume runs right after onCreate and sends the same request again.
        loadPendingJobs();

        // Assigned after the first load is enqueued; the callbacks still find it set because
        // Retrofit delivers them later on the main thread, after onCreate has returned.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        pageLoader = new SessionChecker(this);
        pageLoader.checkSessionExpired();



        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPendingJobs();
            }
        });

    }

    /**
     * Loads the orders for the stored username. The four visibility calls first put the screen
     * into its progress state, whatever the previous result was.
     */
    public void loadPendingJobs() {
        noDataLayout.setVisibility(RelativeLayout.GONE);
        recyclerView.setVisibility(RecyclerView.GONE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);

        ApiContainer.createAuthService()
                    .GetBelnoTixListByNRPMekanik(prefs.getString("token", ""),prefs.getString("username", ""))
                    .enqueue(new Callback<List<ClsPartBelnoTix>>() {
                        @Override
                        public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
                            if (response.isSuccessful()) {
                                try {
                                    // A null body throws on size() below and lands in the catch,
                                    // which shows the failure view.
                                    List<ClsPartBelnoTix> items = response.body();
                                    List<ClsPartBelnoTix> filterList = new ArrayList<>();

                                        if (items.size() > 0) {
                                            if (items.size() > 0) {
                                                // Built for each response with listType and a
                                                // listener that does nothing; storing it in the
                                                // field makes the search filter the new data.
                                                adapter = new PartBelnoTixAdapter(PartListTowerJobpendingMekanik.this, items, listType, new PartBelnoTixAdapter.PartSelectListener() {
                                                    @Override
                                                    public void onPartSelected(ClsPartBelnoTix items) {


                                                    }
                                                });

                                                recyclerView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();

                                                // Example: a body of 2 orders makes the list
                                                // visible, and the progress and failure views are
                                                // cleared after the if-block.
                                                recyclerView.setVisibility(RecyclerView.VISIBLE);
                                            } else {
                                                noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                                                filterLayout.setVisibility(LinearLayout.GONE);

                                                recyclerView.setVisibility(RecyclerView.GONE);
                                            }
                                        } else {
                                            // Empty response: a new two-argument adapter over the
                                            // empty list replaces the old one, so later searches
                                            // run over an empty list, and the RecyclerView is
                                            // hidden.
                                            noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                                            adapter = new PartBelnoTixAdapter(PartListTowerJobpendingMekanik.this, items);
                                            adapter.notifyDataSetChanged();
                                            recyclerView.setAdapter(adapter);

                                            recyclerView.setVisibility(RecyclerView.GONE);
                                        }


                                    // Reached after every successful parse, empty or not, to clear
                                    // the progress and failure views and stop the refresh spinner.
                                    failedConnectLayout.setVisibility(RelativeLayout.GONE);
                                    progressLayout.setVisibility(RelativeLayout.GONE);

                                    swipeRefresh.setRefreshing(false);

                                } catch (Exception e) {
                                    // Any exception while handling the body, including a null
                                    // body, is shown as a failed connection.
                                    failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                                    progressLayout.setVisibility(RelativeLayout.GONE);
                                    swipeRefresh.setRefreshing(false);
                                }
                            } else {
                                // A non-2xx HTTP status is shown the same way as a network
                                // failure.
                                failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                                progressLayout.setVisibility(RelativeLayout.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsPartBelnoTix>> call, Throwable t) {
                            // Called when no usable response was obtained, such as a network or
                            // conversion error; the same failure view is shown.
                            failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                            progressLayout.setVisibility(RelativeLayout.GONE);

                            swipeRefresh.setRefreshing(false);
                        }
                    });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including right after onCreate,
        // where it repeats the first load.
        loadPendingJobs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
