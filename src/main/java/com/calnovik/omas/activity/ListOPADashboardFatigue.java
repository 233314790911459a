/*
 * Shows the OPA fatigue dashboard for the shift chosen in a spinner, with a search box over the
 * loaded rows. The spinner holds two shift labels, and the selected label's text is sent as the
 * request parameter. getDataDocument is called from onResume, from each spinner selection and from
 * the try-again button. Because these calls can overlap, currentCall records the newest request,
 * and both callbacks return early for any other call, so only the latest response changes the
 * views. Each successful non-empty response builds a new adapter, which the search watcher detects
 * and wraps in a new filter.
 */
package com.calnovik.omas.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.omas.ui.DashboardFilter;
import app.omas.ui.DashboardListAdapter;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListDashboardOPA;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListOPADashboardFatigue extends AppCompatActivity {

    public List<ClsListDashboardOPA> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public DashboardListAdapter adapter;
    public EditText searchField;
    /**
     * Labels shown in the spinner; the selected label is sent to the server unchanged, so editing
     * this text changes what is requested.
     */
    public final List<String> shiftOptions = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner periodSpinner;
    /**
     * Newest request sent; both callbacks compare against it by identity, so a slow reply for
     * Shift 1 that arrives after Shift 2 was picked is dropped.
     */
    private Call<List<ClsListDashboardOPA>> currentCall;

    public RelativeLayout failedLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public SharedPreferences prefs;

    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        String token = prefs.getString("token", "");
        // getSelectedItem is non-null here only because onCreate fills the spinner before onResume
        // or any selection calls this method; the spinner starts on position 0, so the first
        // request sends Shift 1.
        Call<List<ClsListDashboardOPA>> request = ServiceMtbu.getClientMtbu().ReadDashboardFatigue(token, periodSpinner.getSelectedItem().toString());
        // Recorded before enqueue, so a callback never compares against an older request.
        currentCall = request;
        request.enqueue(new Callback<List<ClsListDashboardOPA>>() {
            @Override
            public void onResponse(Call<List<ClsListDashboardOPA>> call, Response<List<ClsListDashboardOPA>> response) {
                // A superseded response is dropped without touching any view, leaving the progress
                // view to the newer request.
                if (call != currentCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // A null body throws on size and the catch below treats it as a failure.
                        List<ClsListDashboardOPA> result = response.body();
                        if (result.size() > 0) {
                            if (result.size() > 0) {
                                // A new adapter over the server rows; the search watcher sees the
                                // different instance and builds a new filter on the next
                                // keystroke.
                                adapter = new DashboardListAdapter(ListOPADashboardFatigue.this, result, new DashboardListAdapter.OnItemClickListener() {
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list keeps recyclerView hidden from the reset at the start
                            // of the load and shows the no-data view.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListDashboardOPA>> call, Throwable t) {
                // The same guard stops an older request's failure from showing the failed view
                // over a newer load that is still running.
                if (call != currentCall) {
                    return;
                }
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_dashboard_fatigue);
        prefs = this.getApplicationContext().getSharedPreferences("opage", this.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Dashboard Fatigue OPA");
        }

        noDataLayout = findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataDocument();
            }
        });

        // Placeholder adapter over the empty items list, never attached to recyclerView; it gives
        // the search watcher an adapter before the first response.
        adapter = new DashboardListAdapter(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayout lnrpickMonth = findViewById(R.id.lnr_periode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        final List<String> options = new ArrayList<String>();
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, options);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchField = findViewById(R.id.edt_search);
        // Must be found before the spinner is set up below and before onResume, since
        // getDataDocument reads its selection.
        periodSpinner = findViewById(R.id.spn_periode);

        searchField.addTextChangedListener(new TextWatcher() {
            private DashboardFilter filter;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the current adapter's rows into filteredItems.
                // The no-data view follows the filtered count once the filter has published it,
                // so a search with no match shows it even while rows are loaded.
                if (filter == null || filter.adapter != adapter) filter = new DashboardFilter(adapter);
                filter.filter(s, filtered -> {
                    if (adapter.items.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Fixed shift labels, each sent as-is by getDataDocument.
        shiftOptions.add("Shift 1");
        shiftOptions.add("Shift 2");

        ArrayAdapter<String> shiftAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, shiftOptions);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        // Giving the spinner a non-empty adapter makes the first label the selection that
        // getDataDocument reads.
        periodSpinner.setAdapter(shiftAdapter);
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection reloads; when a selection and onResume both start loads,
                // currentCall keeps only the later one's result.
                getDataDocument();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen; the item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, including just after onCreate, so the
        // list follows whatever shift is selected at that moment.
        getDataDocument();
    }
}
