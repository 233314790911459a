/*
 * Lists production detail rows for the loader and shift passed in by the launching intent, fetched
 * with the stored session token. onCreate stores those two extras, looks up the status views,
 * creates an adapter over an empty list and starts loadData. The callback binds a new adapter to
 * the response rows, reapplies the search text, and reveals the list, no-data or failed-connection
 * view. Pull-to-refresh repeats loadData. Each keystroke filters the current adapter, and once
 * filtering completes the no-data view appears only when filteredItems is empty.
 */
package com.calnovik.general.mtbu.sensitivityindex.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.galrito.dashboard.DetilDashboardSimpleAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalritoProduksiDetilHourly extends AppCompatActivity {

    /**
     * Backs only the initial adapter; the response handler's local list with the same name shadows
     * this field, so it stays empty.
     */
    public List<ClsGalritoProduksiDetilDashboard> items = new ArrayList<>();
    /**
     * Reassigned on each non-empty response; the search watcher reads this field on every
     * keystroke, so it filters the adapter assigned last.
     */
    public DetilDashboardSimpleAdapter adapter;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public LinearLayout helpLayout;
    public RelativeLayout failedConnectLayout;
    public SharedPreferences preferences;
    public SessionChecker permissionHelper;
    /**
     * Set once from the intent extras in onCreate and sent unchanged with every load, refreshes
     * included; a missing extra stays null and is passed as null.
     */
    public String loader,shift;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrito_produksi_detil_dashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Summary Data Produksi Detil");
        }
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        loader = getIntent().getStringExtra("loader");
        shift = getIntent().getStringExtra("shift");
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        // Never attached to the RecyclerView; it only backs the search box until a non-empty
        // response replaces it.
        adapter = new DetilDashboardSimpleAdapter(this,items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // loadData touches the no-data, list, failed-connect and progress views immediately, so
        // all four are looked up above this call.
        loadData();
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        permissionHelper = new SessionChecker(this);
        permissionHelper.checkSessionExpired();
        // Each pull reloads from the server with the same loader and shift; every completion path
        // in the callback stops the pull spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // filteredItems is read here rather than right after filter() because only
                        // now does it hold this keystroke's result; if no row matches the text, it
                        // is empty and the no-data view appears.
                        if (adapter.filteredItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No-data visibility is updated once the asynchronous filter completes.
            }
        });

    }
    /**
     * Resets the screen to its loading state and enqueues one request whose callback picks the
     * final view. Example: 4 rows arrive while the search box is empty; a new adapter gets the 4
     * rows, is attached, and the list becomes visible. An error status or a thrown exception shows
     * the failed-connection view instead.
     */
    public void loadData() {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The dialog's spinner view exists only after show() has built the dialog's content, so
        // this lookup has to follow show().
        ProgressBar spinnerBar = progressDialog.findViewById(android.R.id.progress);
        spinnerBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Hiding every status view first means each branch below only reveals the single view it
        // needs.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // loader and shift come from the fields set in onCreate; the token is read from
        // preferences fresh on each call.
        ApiContainer.createAuthService().getlistDataGalritoReportProduction(preferences.getString("token",""),loader,shift).enqueue(new Callback<List<ClsGalritoProduksiDetilDashboard>>() {
            @Override
            public void onResponse(Call<List<ClsGalritoProduksiDetilDashboard>> call, Response<List<ClsGalritoProduksiDetilDashboard>> response) {
                if (response.isSuccessful()){
                    try {
                        List<ClsGalritoProduksiDetilDashboard> items = response.body();
                        if (items.size() > 0){
                            if (items.size() > 0){
                                // A new adapter over the response list replaces the old one, so
                                // rows from earlier loads are dropped.
                                adapter = new DetilDashboardSimpleAdapter(GalritoProduksiDetilHourly.this,items);
                                recyclerView.setAdapter(adapter);
                                // Applying the current search text to the new rows keeps the
                                // user's query in force after a refresh.
                                adapter.getFilter().filter(searchEdit.getText());
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list leaves the list hidden and the previous adapter in
                            // place.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        progressDialog.dismiss();
                    } catch (Exception e){
                        // Any exception while binding, such as items.size() throwing on a null
                        // body, is shown as a connection failure.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        progressDialog.dismiss();
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ClsGalritoProduksiDetilDashboard>> call, Throwable t) {
                // Network errors and failures while building the request or reading the response
                // arrive here and are shown like an error status.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            }
        });
    }
}
