/*
 * Shows Mellatra summary rows fetched with the stored session token. onCreate looks up the status
 * views, builds an adapter over an empty list and calls loadData. loadData hides every status
 * view, shows a loading dialog and enqueues the request. Its callback swaps in a new adapter
 * holding the response rows, or reveals the no-data or failed-connection view. Pull-to-refresh
 * calls loadData again, and each keystroke in the search box filters the current adapter and
 * toggles the no-data view from its filtered rows.
 */
package com.calnovik.general.mtbu.mellatra.activity;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.mellatra.summary.MellatraSummaryAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.mellatra.model.ClsMellatraSummary;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that lists Mellatra summary rows from one authenticated request, with pull-to-refresh and
 * a text filter over the loaded rows.
 */
public class MellatraSummaryDashboard extends AppCompatActivity{

    /**
     * Only the first adapter ever sees this list; the response handler declares a local list with
     * the same name, which shadows this field, so it stays empty.
     */
    public List<ClsMellatraSummary> items = new ArrayList<>();
    /**
     * Reassigned on every non-empty response; the search watcher reads this field on each
     * keystroke, so it filters whichever adapter was assigned last.
     */
    public MellatraSummaryAdapter adapter;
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
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Mellatra Summary");
        }
        // Holds the session token; loadData reads it on every call, so each refresh sends whatever
        // token is stored at that moment.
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
        // This adapter is never attached to the RecyclerView; it only backs the search box until a
        // non-empty response replaces it.
        adapter = new MellatraSummaryAdapter(this,items);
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
        // A pull reloads from the server; the callback stops the pull spinner when the request
        // fails, returns an error status, or binds its rows without an exception.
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
                // Filtering runs on the adapter current at keystroke time, so text typed before a
                // reload is not reapplied to the new adapter's rows.
                // The no-data view follows filteredSummaries once the filter has published it.
                adapter.getFilter().filter(s, filteredCount -> {
                    if (adapter.filteredSummaries.size() > 0) {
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

    }
    /**
     * Each call creates its own dialog, which the callback captures, so overlapping loads each
     * dismiss their own dialog. Example: a successful response with 3 rows yields a fresh adapter
     * over those 3 rows and a visible list; a response with 0 rows leaves the list hidden and
     * shows the no-data view.
     */
    public void loadData() {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The dialog's spinner view can be looked up only after show() has built the dialog's
        // content; it is then tinted with a fixed color.
        ProgressBar spinnerBar = progressDialog.findViewById(android.R.id.progress);
        spinnerBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Every status view is cleared and only the progress layout is shown, so each outcome
        // below has to reveal just the view it needs.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getMellatraSummary(preferences.getString("token","")).enqueue(new Callback<List<ClsMellatraSummary>>() {
            @Override
            public void onResponse(Call<List<ClsMellatraSummary>> call, Response<List<ClsMellatraSummary>> response) {
                // Only a 2xx status reaches the row handling; any other status shows the
                // failed-connection view.
                if (response.isSuccessful()){
                    try {
                        List<ClsMellatraSummary> items = response.body();
                        if (items.size() > 0){
                            if (items.size() > 0){
                                // A new adapter over the response list replaces the old one
                                // instead of updating it, so rows from earlier loads are dropped.
                                adapter = new MellatraSummaryAdapter(MellatraSummaryDashboard.this,items);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list keeps the list hidden from the reset at the start of
                            // loadData and leaves the previous adapter in place.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        progressDialog.dismiss();
                    } catch (Exception e){
                        progressDialog.dismiss();
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    progressDialog.dismiss();
                }
            }

            // Network errors and failures while building the request or reading the response land
            // here and are shown the same way as an error status.
            @Override
            public void onFailure(Call<List<ClsMellatraSummary>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
            }
        });
    }
}
