/*
 * Shows the server's unit productivity list with text search and pull-to-refresh. After a
 * non-empty list arrives, it sends a second GetLastUpdate request, which UnitProdtyCallback
 * handles with this activity. loadData hides the panels, requests the list with the stored token
 * and, on success, attaches a new UnitProdtyAdapter. Until that first success the adapter field is
 * null, which the search watcher checks for. onCreate connects retry, refresh and search, and
 * onResume reloads each time the screen returns.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.fpt.adapter.UnitProdtyAdapter;
import app.fleet.UnitProdtyCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class FormListUnitProdty extends AppCompatActivity {
    public RecyclerView recyclerView;
    public  SessionChecker activityHelper;
    public String header;
    /**
     * Null until the first successful non-empty load; every later successful load replaces it.
     */
    public UnitProdtyAdapter adapter;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout listLayout;
    public EditText searchEditText;
    public TextView statisticsText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SharedPreferences preferences;

    /**
     * Puts the screen into its loading state before the request, so old rows, an old empty message
     * or an old error stay hidden while waiting.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .GetListUnitProdty(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsListUnitProdty>>() {
                    @Override
                    public void onResponse(Call<List<ClsListUnitProdty>> call,
                                           Response<List<ClsListUnitProdty>> response)
                    {
                        if (response.isSuccessful()) {
                            List<ClsListUnitProdty> requestList = response.body();

                            if (requestList.size() > 0) {
                                if (requestList.size() > 0) {
                                    // Built fresh for each load from the response list and the
                                    // intent's header, which may be null; the selection callback
                                    // is empty.
                                    adapter = new UnitProdtyAdapter(FormListUnitProdty.this, requestList, header, new UnitProdtyAdapter.ItemClickListener() {
                                        @Override
                                        public void onUnitProdtySelected(ClsListUnitProdty unitProdty) {

                                        }
                                    });
                                    // Called before the adapter is attached, so it has no observer
                                    // yet; setAdapter on the next line is what fills the recycler.
                                    adapter.notifyDataSetChanged();
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Sent only after rows are shown, so an empty or failed list
                                    // never triggers it, and each successful reload sends it
                                    // again.
                                    ApiContainer.createAuthService()
                                        .GetLastUpdate(preferences.getString("token", ""))
                                        .enqueue(new UnitProdtyCallback(FormListUnitProdty.this));
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    listLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            } else {
                                // Empty result: the recycler is still hidden from the reset in
                                // loadData, so only the no-data panel shows.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            progressLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            // Unlike a network failure, a non-2xx status shows the no-data panel
                            // and keeps the failed-connection panel hidden, so the user sees an
                            // empty state rather than a connection error.
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsListUnitProdty>> call, Throwable t) {
                        // Reached on network errors and when the response cannot be converted into
                        // the list type.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /*** KETIKA DIPANGGIL ***/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_unit_prodty);

        preferences = this.getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Konfigurasi ActionBar
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; header is handed to each new
        // adapter, while the title stays fixed.
        header = intent.getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form List Unit Prodty");


        /*** INISIALISASI RESOURCES ***/
        noDataLayout = this.findViewById(R.id.no_data); // masuk jika respon server kosong
        LinearLayout listContainer = this.findViewById(R.id.lnr_bantuan_kacamata_n); // masuk jika list tidak kosong
        failedConnectLayout = this.findViewById(R.id.failled_connect); // masuk jika gagal terhubung dengan server
        progressLayout = this.findViewById(R.id.prgs_master); // bagian progress bar
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });


        /** GLOBAL RESOURCES **/
        recyclerView = findViewById(R.id.rv_pkh);
        statisticsText = findViewById(R.id.txt_statistik);

        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);

        // Queued before swipeRefreshLayout is looked up below; the handlers use that field, which
        // works only because the response arrives after onCreate has finished.
        loadData();

        swipeRefreshLayout = this.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        activityHelper = new SessionChecker(this);activityHelper.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Registered while the adapter is still null, because the first load has only been queued
        // at this point.
        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once the list has been loaded
                if (adapter != null) {
                    // Filtering runs off the UI thread, and the listener is called on it once the
                    // filtered rows are published.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Reads the adapter field again when the filter finishes, then checks
                            // the adapter's visibleList to decide on the no-data panel.
                            if (adapter != null && adapter.visibleList.size() > 0) {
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
                // Before the first load there is nothing to check, so the panel keeps whatever
                // state loadData set.
                if (adapter == null) {
                    return;
                }
                // Runs before the asynchronous filter has published, so it reflects the previous
                // text; onFilterComplete above then corrects the panel.
                if (adapter.visibleList.size()>0){
                    noDataLayout.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }


        });
    }

    /*** SAAT ACTIONBAR DI KLIK ***/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /*** AKTIFKAN ADAPTER ***/
    @Override
    public void onResume() {
        super.onResume();
        // Also runs after onCreate, so a fresh start sends two list requests, and whichever
        // answers last sets the adapter shown.
        loadData();
    }
}
