/*
 * Shows a searchable list of tools fetched from the server, narrowed by a category spinner and a
 * free-text search box. All reloads go through loadData, which the retry button, the spinner,
 * swipe-to-refresh, onCreate and onResume call; it reads the stored token, switches the screen to
 * its loading state and enqueues the request. The response callback keeps only tools whose name
 * contains the chosen category keyword, builds a new ToolHistoryAdapter over them, reapplies the
 * current search text and attaches that adapter. The search watcher filters whatever adapter the
 * field holds at that moment, so it follows each reload.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.tcal.adapter.ToolHistoryAdapter;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalListTambahHistoryAlat extends AppCompatActivity {
    /**
     * Backs the adapter built in onCreate and is never filled by this class; each load hands its
     * own list to a new adapter instead.
     */
    public List<ClsTcalListAlat> alatList = new ArrayList<>();
    /**
     * Replaced on every successful load; the search watcher reads this field on each keystroke, so
     * it always filters the most recent adapter.
     */
    public ToolHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout  progressLayout, failedConnectLayout, noDataLayout;
    public LinearLayout listLayout;
    public SessionChecker helper;
    public SharedPreferences prefs;
    public String headerTitle;
    public EditText searchEdit;
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view first
        setContentView(R.layout.activity_form_tcal_list_alat);
        // loadData reads the auth token from these preferences on every call, so a token stored
        // after onCreate is still used.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // getStringExtra gives null when the caller passed no "header" extra.
        headerTitle = getIntent().getStringExtra("header");
        // Initialize action bar
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The up arrow's tap arrives as android.R.id.home in onOptionsItemSelected, which
            // finishes the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Initialize views
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainBtn = findViewById(R.id.btn_try_again);
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the full load again, which first hides the failed-connection view.
                loadData();
            }
        });

        // The search box filters this adapter over the still-empty alatList until the first
        // successful load replaces it.
        adapter = new ToolHistoryAdapter(this,alatList);
        recyclerView = findViewById(R.id.rv_pkh);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout when items change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        statusSpinner = findViewById(R.id.spn_status);
        // First, create the ArrayList and add items
        ArrayList<String> list = new ArrayList<>();
        // These labels are matched verbatim by equals() in the load callback, so renaming one here
        // means changing its check there; "All" skips category filtering entirely.
        list.add("All");
        list.add("Master Gauge");
        list.add("Torque Wrench");
        list.add("Over Inflator");
        list.add("Kalibrator");

// Now create the adapter using the populated ArrayList
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

// Set the adapter to the spinner
        statusSpinner.setAdapter(spinnerAdapter);

// Set the item selection listener
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A category change refetches from the server, because category filtering happens
                // only in the response callback. Android also reports the initial selection once
                // the spinner is laid out, so this runs at startup too.
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Not used
            }
        });
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search narrows the adapter's rows without a new request from this class; which
                // tools the adapter holds is still decided by the category filter in loadData.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Read once the filter has published its results.
                        if(adapter.filteredItems.size() >0){
                            // Only the search result drives the no-data view here; the
                            // RecyclerView's own visibility is left as the last load set it.
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The load is enqueued before swipeRefresh is assigned below. Retrofit delivers callbacks
        // on the main thread after onCreate returns, so swipeRefresh is set by the time they use
        // it.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Colours the pull-to-refresh indicator cycles through.
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        // Session check
        helper = new SessionChecker(this);
        // The first load is already enqueued when this check runs.
        helper.checkSessionExpired();

        // Setup swipe refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same full load; every callback path stops the indicator
                // with setRefreshing(false).
                loadData();
            }
        });
    }



    /**
     * Fetches the whole tool list and rebuilds the adapter. Each call starts its own request, and
     * at startup several can overlap (onCreate, onResume, the spinner's first selection); each
     * response installs its own adapter, so the one that arrives last is shown.
     */
    public void loadData(){
        String token = prefs.getString("token", "");
        // Resets to the loading state: no-data, list and error views hidden, progress shown; each
        // callback path hides progress again.
        noDataLayout.setVisibility(View.GONE);

        recyclerView.setVisibility(View.GONE);

        failedConnectLayout.setVisibility(View.GONE);

        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsTcalListAlat>> call = ApiContainer.createAuthService().getAlat(token);

        call.enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                try{
                    // A non-2xx status goes to the failed-connection branch. A 2xx with a null
                    // body makes the loop or data.size() throw, and the catch shows the same view.
                    if(response.isSuccessful()){
                        List<ClsTcalListAlat> data = response.body();
                        List<ClsTcalListAlat> filteredList = new ArrayList<>();

                        // Filter berdasarkan nama_alat
                        if (!statusSpinner.getSelectedItem().toString().equals("All")){
                            if (statusSpinner.getSelectedItem().toString().equals("Master Gauge")) {
                                filteredList = new ArrayList<>();
                                for (ClsTcalListAlat item : data) {
                                    // A tool with a null name makes toString() throw, which the
                                    // catch turns into the failed-connection view.
                                    if (item.getNama_alat().toString().contains("MASTER")) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                            else if (statusSpinner.getSelectedItem().toString().equals("Torque Wrench")) {
                                filteredList = new ArrayList<>();
                                for (ClsTcalListAlat item : data) {
                                    if (item.getNama_alat().toString().contains("WRENCH")) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                            else if (statusSpinner.getSelectedItem().toString().equals("Over Inflator")) {
                                filteredList = new ArrayList<>();
                                for (ClsTcalListAlat item : data) {
                                    if (item.getNama_alat().toString().contains("INFLATOR")) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                            else if (statusSpinner.getSelectedItem().toString().equals("Kalibrator")) {
                                filteredList = new ArrayList<>();
                                for (ClsTcalListAlat item : data) {
                                    if (item.getNama_alat().toString().contains("KALIBRATOR")) {
                                        filteredList.add(item);
                                    }
                                }
                            }
                            // A label with no branch above leaves filteredList as the empty list
                            // made earlier, so data becomes empty and the no-data view appears.
                            data = filteredList; // Ganti data dengan hasil filter

                        }

                        // Non-empty results get a new adapter and a visible list. Empty results
                        // only reveal the no-data view, and the list stays hidden from the reset
                        // at the top of loadData.
                        if(data.size() > 0) {
                            if (data.size()  > 0) {
                                // Buat adapter baru langsung dengan list yang sudah difilter
                                adapter = new ToolHistoryAdapter(TcalListTambahHistoryAlat.this, data, new LoadCallback.ItemListener() {

                                });

                                adapter.notifyDataSetChanged();
                                // Reapplies the text already typed so a reload keeps the user's
                                // search. No completion listener is passed, so this filtering does
                                // not update the no-data view.
                                adapter.getFilter().filter(searchEdit.getText());

                                // Set ulang adapter ke RecyclerView
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Sembunyikan elemen lainnya
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        // Every outcome path hides progress and stops the swipe indicator;
                        // otherwise a refresh started by a swipe would keep spinning.
                        swipeRefresh.setRefreshing(false);

                    }else{
                        // The server answered with a non-success status.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }catch (Exception e){
                    // Catches anything thrown while reading or filtering the body, such as a null
                    // body or a null tool name.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }
            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                // Retrofit calls this when no usable response arrived, such as a network error or
                // a body that could not be converted.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /** Names the rows' listener (TcalTambahItemClickListener checks it is set; a row's own tap opens the form). */
    public interface LoadCallback {
        /**
         * Declares nothing of its own, so it only gives OnItemClickListener a local name; loadData
         * relies on it having no abstract methods.
         */
        interface ItemListener extends ToolHistoryAdapter.OnItemClickListener {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; every item, home included, is still passed to super
        // afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the activity returns to the foreground, including right after
        // onCreate, so returning from another screen shows current data.
        loadData();
    }
}
