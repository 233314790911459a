/*
 * Shows a list of tools fetched from an authenticated API call, narrowed by a tool-type spinner
 * and a search box. loadData hides the list, empty and failure views and shows progress, then runs
 * the request in the background. The response callback keeps the tools whose name contains the
 * keyword for the chosen type, wraps the result in a new AlatHistoryAdapter and reapplies the
 * current search text. The search watcher filters whichever adapter the field holds at that
 * moment, so it depends on loadData having replaced it. Loads are started from onCreate, onResume,
 * spinner selection, swipe-to-refresh and the retry button.
 */
package com.calnovik.general.mtbu.tcal.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.AlatHistoryAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalListTambahDokumenHistoryAlat extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public LinearLayout helpLayout;

    public SessionChecker activityHelper;

    /**
     * Only used by the placeholder adapter from onCreate. Loaded tools are held by the adapters
     * built in loadData.
     */
    public List<ClsTcalListAlat> items = new ArrayList<>();

    public EditText searchEditText;

    public SharedPreferences preferences;

    /**
     * Used as the action bar title. It is null if the launching intent carries no "header" extra.
     */
    public String header;

    /**
     * Reassigned after each successful load. Before that it is a placeholder over the empty items
     * list that is never attached to the RecyclerView.
     */
    public AlatHistoryAdapter adapter;

    public Spinner spinnerStatus;
    public ArrayAdapter<String> spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_list_alat);

        // The stored "token" from these preferences authenticates the tool list request.
        preferences = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Exists so the search watcher has a filter to call before any data has arrived.
        adapter = new AlatHistoryAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        spinnerStatus = findViewById(R.id.spn_status);
        // The labels here are compared verbatim in loadData. Renaming one without updating that
        // comparison makes the selection fall through to the empty result.
        ArrayList<String> listFilterStatus = new ArrayList<>();
        listFilterStatus.add("All");
        listFilterStatus.add("Master Gauge");
        listFilterStatus.add("Torque Wrench");
        listFilterStatus.add("Over Inflator");
        listFilterStatus.add("Kalibrator");
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, listFilterStatus);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerAdapter);

        // Every selection triggers a full reload from the server. The type filter is applied to
        // the fresh response, not to the list already shown.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        searchEditText = findViewById(R.id.edt_search);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filter results are published asynchronously, so the empty view is updated in the
                // completion callback once the adapter's list reflects the query.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads alatList once the Filter has published its results.
                        if (adapter.alatList.size() > 0){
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

        // swipeRefreshLayout is still unassigned at this point. The callback only runs on the main
        // thread after onCreate finishes, by which time the assignment below has happened.
        loadData();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial, R.color.human_resource, R.color.safety);

        // The session check happens after the first request has been queued.
        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Several calls can overlap, for example from onCreate followed by onResume. Each response
     * rebuilds the adapter and resets the views, so the response that arrives last wins.
     */
    public void loadData(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // An empty string is sent as the token if none is saved.
        ApiContainer.createAuthService().getAlat(preferences.getString("token", "")).enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                if(response.isSuccessful()) {
                    try {
                        List<ClsTcalListAlat> all = response.body();
                        List<ClsTcalListAlat> filtered = new ArrayList<>();

                        // Each spinner label maps to an uppercase keyword: "Master Gauge" to
                        // MASTER, "Torque Wrench" to WRENCH, "Over Inflator" to INFLATOR and
                        // "Kalibrator" to KALIBRATOR. The
                        // match is a case-sensitive substring test on getNama_alat(). For example,
                        // "TORQUE WRENCH 1/2" matches Torque Wrench, but "torque wrench" does not.
                        if (!spinnerStatus.getSelectedItem().toString().equals("All")){
                            if (spinnerStatus.getSelectedItem().toString().equals("Master Gauge")){
                                // A fresh list is created in each branch, so no matches from a
                                // previous branch can leak into this one.
                                filtered = new ArrayList<>();
                                for (ClsTcalListAlat user : all) {
                                    // If the tool name is null this throws. The catch below then
                                    // shows the failure view.
                                    if (user.getNama_alat().toString().contains("MASTER")){
                                        filtered.add(user);
                                    }
                                }
                                all = filtered;
                            } else if (spinnerStatus.getSelectedItem().toString().equals("Torque Wrench")){
                                filtered = new ArrayList<>();
                                for (ClsTcalListAlat user : all) {
                                    if (user.getNama_alat().toString().contains("WRENCH")){
                                        filtered.add(user);
                                    }
                                }
                                all = filtered;
                            } else if (spinnerStatus.getSelectedItem().toString().equals("Over Inflator")){
                                filtered = new ArrayList<>();
                                for (ClsTcalListAlat user : all) {
                                    if (user.getNama_alat().toString().contains("INFLATOR")){
                                        filtered.add(user);
                                    }
                                }
                                all = filtered;
                            } else if (spinnerStatus.getSelectedItem().toString().equals("Kalibrator")){
                                filtered = new ArrayList<>();
                                for (ClsTcalListAlat user : all) {
                                    if (user.getNama_alat().toString().contains("KALIBRATOR")){
                                        filtered.add(user);
                                    }
                                }
                                all = filtered;
                            } else {
                                all = filtered;
                            }
                        }

                        if (all.size() > 0) {
                            if(all.size() > 0){
                                // A new adapter replaces the one the search watcher uses; the
                                // current search term is applied to it right away.
                                adapter = new AlatHistoryAdapter(TcalListTambahDokumenHistoryAlat.this, all, new AlatHistoryAdapter.AlatItemListener() {
                                });
                                // The query typed before the reload is applied again. For example,
                                // with "WRENCH" in the box, only names containing it stay visible
                                // after a refresh.
                                adapter.getFilter().filter(searchEditText.getText());
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else{
                            // An empty result, whether from the server or from the type filter,
                            // shows the empty view while the failure view stays hidden.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // These steps are skipped when the try throws; the catch then shows the
                        // failure view and stops the progress view and the swipe indicator.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception ex) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else{
                    // The swipe indicator is cleared here as well as in onFailure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                // Transport errors end the same way as non-2xx responses: the failure view with
                // its retry button.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home/up button finishes this screen. The event is still forwarded to super.
        if(id == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, a new screen queues more than one load. Coming
        // back from another screen refreshes the tool list as well.
        loadData();
    }
}
