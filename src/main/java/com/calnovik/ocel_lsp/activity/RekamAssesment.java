/*
 * Screen that lists assessment-recording candidates fetched from the server and filters them
 * locally by a search box. loadRecords requests the list with the saved token, keeps the full
 * result in records and hands it to a RekamAssesmenAdapter, re-applying any search text already
 * typed. The text watcher swaps adapter.items between the full list and a filtered copy built by
 * filterRecords, so records always holds the unfiltered server data. Loads start from onCreate,
 * onResume, pull-to-refresh and the retry button, and every outcome ends by stopping the refresh
 * spinner.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_rekaman_asesmen;
import com.calnovik.ocel_lsp.model.ClsGet_kandidat_rekaman_asesmenReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.lsp.adapter.RekamAssesmenAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RekamAssesment extends AppCompatActivity{

    public String token;

    public String headerTitle;

    public RecyclerView recordList;

    public RelativeLayout progressLayout, failedLayout, noDataLayout;

    /**
     * Unfiltered server list. It is replaced only when a load returns status true with at least
     * one item, so an empty or failed load leaves the previous list here.
     */
    public List<ClsGet_kandidat_rekaman_asesmen> records = new ArrayList<>();

    /**
     * Null until the first non-empty load; the search watcher checks for this before filtering.
     */
    public RekamAssesmenAdapter adapter;

    public EditText searchInput;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Shows the server's count field after a load, or 0 after an empty or failed load. Typing in
     * the search box does not change it.
     */
    public TextView countText;

    public Button tryAgainButton;

    public SecurePreferences preferences;

    // Constants for resource lookups
    private static final class R_ids {
        static final int RecordList = R.id.rv_list_ujian_rekam;
        static final int ProgressLayout = R.id.prgs_master;
        static final int FailedLayout = R.id.failled_connect;
        static final int NoDataLayout = R.id.no_data;
        static final int SearchInput = R.id.edt_search;
        static final int SwipeRefresh = R.id.swipeRefresh;
        static final int CountText = R.id.tv_count;
        static final int TryAgainButton = R.id.btn_try_again;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_rekam_asesmen);

        // Initialize variables
        preferences = new SecurePreferences(this);
        // The token must be read before loadRecords below, because that call sends it with the
        // request.
        token = preferences.getString("token");

        Intent intent = getIntent();
        headerTitle = intent.getStringExtra("header");

        // Setup action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Initialize views
        recordList = findViewById(R_ids.RecordList);
        progressLayout = findViewById(R_ids.ProgressLayout);
        failedLayout = findViewById(R_ids.FailedLayout);
        noDataLayout = findViewById(R_ids.NoDataLayout);
        searchInput = findViewById(R_ids.SearchInput);
        swipeRefresh = findViewById(R_ids.SwipeRefresh);
        countText = findViewById(R_ids.CountText);
        tryAgainButton = findViewById(R_ids.TryAgainButton);

        // Configure RecyclerView
        recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordList.setHasFixedSize(true);

        // Load data
        loadRecords();

        // Setup event handlers
        setupEventHandlers();
    }

    /**
     * Runs after the first loadRecords call in onCreate. That request's callbacks arrive later on
     * the main thread, so these listeners are already set by then.
     */
    private void setupEventHandlers() {
        // Search text change handler
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action needed on text changed
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // The adapter only exists once records have been loaded
                if (records != null && adapter != null) {
                    // An empty query restores the full list. Any other text replaces the adapter's
                    // items with a new filtered list and leaves records untouched. Example: typing
                    // "ab" keeps a record whose nama is "Xab", because both sides are lowercased
                    // before the contains check.
                    if (text.length() > 0) {
                        List<ClsGet_kandidat_rekaman_asesmen> filteredRecords = filterRecords(records, text);

                        adapter.items = filteredRecords;
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.items = records;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Swipe refresh handler
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });

        // Try again button handler
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecords();
            }
        });
    }

    /**
     * Builds a new list, in the original order, of each record whose nrp, nama or dstrct_code
     * contains the query regardless of case. A record is added at most once even when several
     * fields match, because the three checks are joined with ||.
     */
    private List<ClsGet_kandidat_rekaman_asesmen> filterRecords(List<ClsGet_kandidat_rekaman_asesmen> allRecords, String query) {
        // Create a new filtered list
        List<ClsGet_kandidat_rekaman_asesmen> filteredRecords = new ArrayList<>();

        for (ClsGet_kandidat_rekaman_asesmen record : allRecords) {
            if (containsIgnoreCase(record.getNrp(), query) ||
                    containsIgnoreCase(record.getNama(), query) ||
                    containsIgnoreCase(record.getDstrct_code(), query)) {
                filteredRecords.add(record);
            }
        }

        return filteredRecords;
    }

    /**
     * Lowercases both strings with the default locale and checks for a substring. An empty query
     * matches every source.
     */
    private boolean containsIgnoreCase(String source, String query) {
        return source.toLowerCase().contains(query.toLowerCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen; super is still called for every item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the screen to the progress state before queuing the request, leaving countText and
     * the search text as they are.
     */
    public void loadRecords() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recordList.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().get_kandidat_rekaman_asesmen(token).enqueue(new Callback<ClsGet_kandidat_rekaman_asesmenReturn>() {
            @Override
            public void onResponse(Call<ClsGet_kandidat_rekaman_asesmenReturn> call, Response<ClsGet_kandidat_rekaman_asesmenReturn> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ClsGet_kandidat_rekaman_asesmenReturn returndata = response.body();

                        if (returndata.isStatus()) {
                            // Emptiness is judged by the size of the returned list, while the
                            // label shows the separate count field.
                            if (response.body().getData().size() > 0) {
                                records = response.body().getData();

                                // A new adapter is built on every non-empty load and then narrowed
                                // by the current search text. This keeps a reloaded list in line
                                // with what the search box already holds.
                                adapter = new RekamAssesmenAdapter(RekamAssesment.this, records);
                                String query = searchInput.getText().toString();
                                if (query.length() > 0) {
                                    adapter.items = filterRecords(records, query);
                                }
                                recordList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                recordList.setVisibility(View.VISIBLE);
                                countText.setText(String.valueOf(response.body().getCount()));
                            } else {
                                // records and adapter keep their earlier values here; the list is
                                // only hidden.
                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                recordList.setVisibility(View.GONE);
                                countText.setText(String.valueOf(0));
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            recordList.setVisibility(View.GONE);
                            countText.setText(String.valueOf(0));
                            // Status false shows the server's remarks, while the other failure
                            // paths show a fixed message.
                            new SnackbarHelper(RekamAssesment.this,response.body().getRemarks(),"merah");
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        recordList.setVisibility(View.GONE);
                        countText.setText(String.valueOf(0));
                        new SnackbarHelper(RekamAssesment.this,"Gagal get Data Mapa01","merah");
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    recordList.setVisibility(View.GONE);
                    countText.setText(String.valueOf(0));
                    new SnackbarHelper(RekamAssesment.this,"Gagal get Data Mapa01","merah");
                }
                // Runs after every branch above, so the pull-to-refresh spinner stops whatever the
                // outcome; onFailure does the same.
                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<ClsGet_kandidat_rekaman_asesmenReturn> call, Throwable t) {
                t.printStackTrace();
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                recordList.setVisibility(View.GONE);
                countText.setText(String.valueOf(0));
                swipeRefresh.setRefreshing(false);
                new SnackbarHelper(RekamAssesment.this,"Gagal get Data Mapa01","merah");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        loadRecords();
    }

}
