/*
 * Shows a list of users fetched from an authenticated API call and lets the user narrow it with a
 * role spinner and a search box. Each load in loadData hides the list, empty and failure views and
 * shows progress, then runs the request in the background. The response callback applies the
 * spinner's role filter, builds a new TeknisiAdapter over the result and applies the current
 * search text. The search watcher always works on whichever adapter the field currently holds, so
 * it reads state shared with loadData. Loads are started from onCreate, onResume, spinner
 * selection, swipe-to-refresh and the retry button.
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
import app.tcal.adapter.TeknisiAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalListTambahDokumen extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public LinearLayout helpLayout;

    public SessionChecker activityHelper;

    /**
     * Starts empty and is only used by the placeholder adapter built in onCreate. Loaded data goes
     * into new adapters instead and never into this list.
     */
    public List<ClsTcallUser> items = new ArrayList<>();

    public EditText searchEditText;

    public SharedPreferences preferences;

    /**
     * Taken from the launching intent and handed to every adapter built after a load. It is null
     * when the extra is absent.
     */
    public String header;

    /**
     * Replaced on every successful load. Until then it holds the placeholder over the empty items
     * list, which is never attached to the RecyclerView.
     */
    public TeknisiAdapter adapter;

    public Spinner spinnerStatus;
    public ArrayAdapter<String> spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcal_list_daftar_teknisi);

        // The "token" entry in these preferences is sent with every list request.
        preferences = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Pilih Alat");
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

        // This placeholder lets the search watcher call getFilter before the first load returns.
        adapter = new TeknisiAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        spinnerStatus = findViewById(R.id.spn_status);
        // These labels must match the string comparisons in loadData exactly. Any change here
        // needs the same change there, or the role filter stops matching.
        ArrayList<String> listFilterStatus = new ArrayList<>();
        listFilterStatus.add("All");
        listFilterStatus.add("TEKNISI KALIBRASI");
        listFilterStatus.add("PELAKSANA KALIBRASI");
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, listFilterStatus);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerAdapter);

        // Changing the role reloads from the server rather than re-filtering the last result, so
        // every spinner change costs a network call.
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
                // Filtering runs asynchronously, so the empty view can only be toggled in the
                // completion callback and not right after this call.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads filteredList once the Filter has published its results.
                        if (adapter.filteredList.size() > 0){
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

        // Runs before swipeRefreshLayout is assigned below. This works because Retrofit delivers
        // the callback on the main thread only after onCreate has returned, so the field is set by
        // the time the callback uses it.
        loadData();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial, R.color.human_resource, R.color.safety);

        // The session check runs after the first request has already been queued.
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
     * Can be called again while an earlier request is still pending, for example from onCreate and
     * then onResume. Each callback rewrites the views and the adapter, so the last response to
     * arrive decides what is shown.
     */
    public void loadData(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // When no token is stored, an empty string is sent.
        ApiContainer.createAuthService().getListDaftarTeknisi(preferences.getString("token", "")).enqueue(new Callback<List<ClsTcallUser>>() {
            @Override
            public void onResponse(Call<List<ClsTcallUser>> call, Response<List<ClsTcallUser>> response) {
                if(response.isSuccessful()) {
                    try {
                        List<ClsTcallUser> all = response.body();
                        List<ClsTcallUser> filtered = new ArrayList<>();

                        // "All" keeps the whole response. Any other label keeps only users whose
                        // getWELNEZA() text contains that label, compared case-sensitively. For
                        // example, a value of "PELAKSANA KALIBRASI SENIOR" passes the PELAKSANA
                        // filter. A successful response with a null body also throws inside this
                        // try, which ends in the failure view.
                        if (!spinnerStatus.getSelectedItem().toString().equals("All")){
                            if (spinnerStatus.getSelectedItem().toString().equals("TEKNISI KALIBRASI")){
                                for (ClsTcallUser user : all) {
                                     // getWELNEZA() returning null throws here. The catch
                                     // below then shows the failed-connection view.
                                     if (user.getWELNEZA().toString().contains("TEKNISI KALIBRASI")){
                                        filtered.add(user);
                                    }
                                }
                                all = filtered;
                            } else if (spinnerStatus.getSelectedItem().toString().equals("PELAKSANA KALIBRASI")){
                                for (ClsTcallUser user : all) {
                                    if (user.getWELNEZA().toString().contains("PELAKSANA KALIBRASI")){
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
                                // Each successful load replaces the adapter that the search
                                // watcher filters. The current search term is applied to the new
                                // list right away.
                                adapter = new TeknisiAdapter(TcalListTambahDokumen.this, all, header, new TeknisiAdapter.OnUserClickListener() {
                                    @Override
                                    public void onUserSelected(ClsTcallUser user) {

                                    }
                                }, "tambahdokumen");
                                // The search text is reapplied so that a reload does not drop the
                                // user's current query.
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
                            // An empty result after filtering shows the empty view, not the
                            // failure view.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // These reset steps run only when no exception occurs earlier in the try.
                        // After an exception the catch below resets the views instead.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception ex) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else{
                    // Like onFailure, this path clears the swipe refresh indicator.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcallUser>> call, Throwable t) {
                // Network or conversion errors show the same failure view. Its retry button calls
                // loadData again.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen. The event is still passed on to super.
        if(id == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a fresh start queues more than one request.
        // Every return from another screen reloads the list.
        loadData();
    }
}
