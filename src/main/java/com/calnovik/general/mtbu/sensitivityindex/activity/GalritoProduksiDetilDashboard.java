/*
 * Lists production detail summary rows fetched with the stored token and two fixed "ALL"
 * arguments. onCreate looks up the status views, creates an adapter over an empty list and starts
 * loadData. The callback binds a new adapter to the response rows, reapplies the current search
 * text, and reveals the list, no-data or failed-connection view. Pull-to-refresh repeats loadData.
 * The search watcher filters the current adapter and updates the no-data view from its
 * filteredItems when filtering completes.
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
import app.galrito.dashboard.DetilDashboardAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalritoProduksiDetilDashboard extends AppCompatActivity {

    /**
     * Backs only the initial adapter; the response handler's local list with the same name shadows
     * this field, so it remains empty.
     */
    public List<ClsGalritoProduksiDetilDashboard> items = new ArrayList<>();
    /**
     * Reassigned on each non-empty response and read afresh by the search watcher and by its
     * afterTextChanged, so both act on the latest adapter.
     */
    public DetilDashboardAdapter adapter;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public LinearLayout helpLayout;
    public RelativeLayout failedConnectLayout;
    public SharedPreferences preferences;
    public SessionChecker permissionHelper;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrito_produksi_detil_dashboard);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Summary Data Produksi Detil");
        }
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String district = getIntent().getStringExtra("district");
        String periode = getIntent().getStringExtra("periode");
        String dept_code = getIntent().getStringExtra("dept_code");
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        // Until the first non-empty response arrives, this adapter, which is never attached to the
        // list, is the one the search box filters.
        adapter = new DetilDashboardAdapter(this,items);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // loadData touches the no-data, list, failed-connect and progress views straight away, so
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
        // Each pull reloads from the server; every completion path in loadData's callback stops
        // the pull spinner.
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
                // The filter runs on whichever adapter is current; a reload reapplies the typed
                // query.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Calling the watcher's own afterTextChanged reuses its no-data toggle
                        // instead of repeating that logic here.
                        afterTextChanged(searchEdit.getText());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is asynchronous, so this runs again once the filter completes and
                // filteredItems reflects the text just typed.
                if (adapter.filteredItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * Resets the screen to its loading state, then enqueues one request whose callback decides the
     * final view. Example: 5 rows arrive while "abc" is in the search box; a new adapter gets all
     * 5 rows, is attached, and is filtered by "abc". An error status or a thrown exception shows
     * the failed-connection view instead.
     */
    public void loadData() {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress view exists only once show() has created the dialog's content, so this
        // lookup must come after show().
        ProgressBar spinnerBar = progressDialog.findViewById(android.R.id.progress);
        spinnerBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Clearing every status view first means each branch below only has to reveal the one view
        // it needs.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Both trailing arguments are fixed to "ALL"; the token is read from preferences at the
        // moment of the call.
        ApiContainer.createAuthService().getProductionDetailSummary(preferences.getString("token",""),"ALL","ALL").enqueue(new Callback<List<ClsGalritoProduksiDetilDashboard>>() {
            @Override
            public void onResponse(Call<List<ClsGalritoProduksiDetilDashboard>> call, Response<List<ClsGalritoProduksiDetilDashboard>> response) {
                if (response.isSuccessful()){
                    try {
                        List<ClsGalritoProduksiDetilDashboard> items = response.body();
                        if (items.size() > 0){
                            if (items.size() > 0){
                                // A fresh adapter is built over the response list rather than
                                // updating the old one, so rows from earlier loads are discarded.
                                adapter = new DetilDashboardAdapter(GalritoProduksiDetilDashboard.this,items);
                                recyclerView.setAdapter(adapter);
                                adapter.getFilter().filter(searchEdit.getText());
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list keeps the list hidden and leaves the previous adapter
                            // attached.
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
                // land here and look the same as an error status.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            }
        });
    }
}
