/*
 * Shows a searchable list of assets fetched from a single endpoint that is sent the stored token,
 * with the filter row hidden. loadAssets resets the views and sends the request, and on success
 * builds a new EllipseAdapter carrying the Header extra, then reapplies the search box text.
 * onCreate looks up the views, sets up the search watcher, starts the first load, and points the
 * retry button and swipe gesture at the same loader. Resuming the screen does not reload.
 */
package com.calnovik.general.mtbu.tcal.activity;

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
import app.tcal.adapter.EllipseAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the same layout as TcalListAlat, changing only the search hint and hiding the filter row,
 * so the view ids are shared with that screen.
 */
public class TcalListAlatEllipse extends AppCompatActivity {

    /**
     * Looked up only so it can be hidden in onCreate.
     */
    public LinearLayout filterLayout;
    public EllipseAdapter adapter;
    /**
     * Backs only the placeholder adapter created in onCreate; responses never write to it.
     */
    public List<ClsTcalEllipse> clsTcalEllipses = new ArrayList<>();

    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public LinearLayout helpLayout;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    /**
     * Does not pick an endpoint here. It is only passed to each adapter built from a response, and
     * passes through as null if the extra is missing.
     */
    public String Header;
    public SwipeRefreshLayout swipemReport;
    public EditText edtSearch;
    public SessionChecker SCHECK;

    public TcalListAlatEllipse() {
    }

    /**
     * Fetches all assets. Each call replaces the adapter and reapplies the current search text
     * to the shown list.
     */
    public void loadAssets() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Token from the "opage" preferences. When none is stored, an empty string is sent.
        ApiContainer.createAuthService().getToolsFromEllipse(prefs.getString("token", "")).enqueue(new Callback<List<ClsTcalEllipse>>() {
            @Override
            public void onResponse(Call<List<ClsTcalEllipse>> call, Response<List<ClsTcalEllipse>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body throws on size() below, and the catch shows the retry view.
                        List<ClsTcalEllipse> itemsFromServer = response.body();

                        // An empty list shows noDataLayout and leaves the previous adapter
                        // attached but hidden.
                        if (itemsFromServer.size() > 0) {
                            if (itemsFromServer.size() > 0) {
                                // Each response gets a new adapter. The empty anonymous listener
                                // compiles only if EllipseClickListener has no abstract method.
                                adapter = new EllipseAdapter(TcalListAlatEllipse.this, itemsFromServer, Header, new EllipseAdapter.EllipseClickListener() {
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // Keeps the user's current query across refreshes. The filter
                                // publishes asynchronously, after the list is made visible.
                                adapter.getFilter().filter(edtSearch.getText());

                                recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else
                            noDataLayout.setVisibility(View.VISIBLE);

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);

                    } catch (Exception e) {
                        e.toString();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipemReport.setRefreshing(false);
                    }
                } else {
                    // On an HTTP error the swipe indicator is stopped and the retry view shown.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipemReport.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTcalEllipse>> call, Throwable t) {
                // Transport or conversion failure. The retry button and swipe gesture both call
                // loadAssets again.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipemReport.setRefreshing(false);
                t.toString();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_form_tcal_list_alat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Header = getIntent().getStringExtra("header");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ViewUtils.configureActionBarWithTitle(bar, true, true, "List Asset");
        }

        noDataLayout = findViewById(R.id.no_data);
        filterLayout = findViewById(R.id.lnr_filter);
        filterLayout.setVisibility(View.GONE);
        LinearLayout lnrHelp = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAssets();
            }
        });

        // Unattached placeholder, so the search watcher can filter before the first response
        // replaces adapter.
        adapter = new EllipseAdapter(this, clsTcalEllipses);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        edtSearch = findViewById(R.id.edt_search);
        edtSearch.setHint("Cari Nomor Asset / Nama Asset");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads visibleItems after the adapter's asynchronous filter has published.
                        if (adapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Retrofit callbacks arrive on the main thread after onCreate returns, so swipemReport,
        // assigned below, is set before any callback uses it.
        loadAssets();


        swipemReport = findViewById(R.id.swipeRefresh);
        swipemReport.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        SCHECK = new SessionChecker(this);
        SCHECK.checkSessionExpired();

        swipemReport.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAssets();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * No reload here, so the list refreshes only by swipe, retry or a new instance of the
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
