/*
 * Lists the submitted self-assessment records for the stored profile and filters them locally as
 * the user types. loadHistory fetches the records with the session token, replaces historyItems
 * and the adapter, and shows one of the progress, list, no-data or failed layouts, with the server
 * count in countText. The TextWatcher on searchEdit swaps the adapter's items between the full
 * list and a filtered copy, and each reload reapplies the current search text through that
 * watcher. Loads start from onCreate, swipe-to-refresh, the try-again button and every onResume.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.HistoryAssesmentAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_historyReturn;
import com.calnovik.ocel_lsp.model.ClsHistoryAssesment;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AssesmentMandiriList extends AppCompatActivity {

    public RecyclerView historyRecyclerView;
    /**
     * Holds the full, unfiltered result of the last successful load. Filtering builds separate
     * lists and never modifies this one.
     */
    public List<ClsHistoryAssesment> historyItems = new ArrayList<>();

    public HistoryAssesmentAdapter historyAdapter;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public Button btn_try_again;

    /**
     * Intent extra used only as the action bar title.
     */
    public String header;

    public SwipeRefreshLayout refreshLayout;
    public TextView countText;

    public SecurePreferences prefs;
    public String token;

    public EditText searchEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assestment_mandiri_list);

        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        header = getIntent().getStringExtra("header");

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        this.historyRecyclerView = findViewById(R.id.rv_list_history);
        this.progressLayout = this.findViewById(R.id.prgs_master);
        this.failedConnectLayout  = this.findViewById(R.id.failled_connect);
        this.noDataLayout  = this.findViewById(R.id.no_data);
        this.searchEdit = this.findViewById(R.id.edt_search);
        this.refreshLayout = this.findViewById(R.id.swipeRefresh);
        this.countText = this.findViewById(R.id.tv_count);
        this.btn_try_again = this.findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.historyRecyclerView.setLayoutManager(layoutManager);
        this.historyRecyclerView.setHasFixedSize(true);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Filtering works on historyItems already in memory and sends no request. Before
                // the first successful load historyAdapter is null, so typing has no visible
                // effect.
                final String inputText = s.toString();

                if (historyItems!=null) {
                    if (inputText.length() > 0) {

                        // match on nrp, nama, district code or skema title
                        List<ClsHistoryAssesment> tempItem = new ArrayList<>();
                        // Matching is a case-insensitive substring test, so typing "ab" keeps an
                        // item whose nama is "Abdul". All four fields are tested on every item,
                        // and the result keeps the order of historyItems.
                        for (ClsHistoryAssesment item : historyItems) {
                            if (item.getNrp().toLowerCase().contains(inputText.toLowerCase())
                                    || item.getNama().toLowerCase().contains(inputText.toLowerCase())
                                    || item.getDstrct_code().toLowerCase().contains(inputText.toLowerCase())
                                    || item.getJudul_skema().toLowerCase().contains(inputText.toLowerCase())) {
                                tempItem.add(item);
                            }
                        }

                        if (historyAdapter !=null){
                            // The adapter's items field is reassigned in place instead of building
                            // a new adapter, and notifyDataSetChanged redraws the list with it.
                            historyAdapter.items = tempItem;
                            historyAdapter.notifyDataSetChanged();
                        }
                    }else {
                        if (historyAdapter !=null){
                            // Clearing the text hands the full list itself back to the adapter,
                            // not a copy.
                            historyAdapter.items = historyItems;
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // lsp_profile is parsed again on each trigger, so a changed stored value is picked
                // up by the next load.
                loadHistory(Integer.valueOf(prefs.getString("lsp_profile")));
            }
        });

        this.btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory(Integer.valueOf(prefs.getString("lsp_profile")));
            }
        });

        loadHistory(Integer.valueOf(prefs.getString("lsp_profile")));
    }

    /**
     * Hides the list, including the swipe container, while the request runs. setRefreshing(false)
     * is called on every response and failure path, so the refresh spinner always stops.
     */
    public void loadHistory(int lsp_profile){
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.GONE);

        Call<ClsGet_list_historyReturn> crGet_submit_asesmandiri = ServiceLSP.getClientLSP().get_submit_asesmandiri(token, lsp_profile);
        crGet_submit_asesmandiri.enqueue(new Callback<ClsGet_list_historyReturn>() {
            @Override
            public void onResponse(Call<ClsGet_list_historyReturn> call, Response<ClsGet_list_historyReturn> response) {
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        ClsGet_list_historyReturn historyReturn = response.body();
                        if (historyReturn.isStatus()) {
                            // The decision uses the server's count, not the size of the returned
                            // list.
                            if (historyReturn.getCount() > 0) {

                                // A new load replaces historyItems and the adapter, and the search
                                // text is applied again.
                                historyItems = historyReturn.getData();
                                historyAdapter = new HistoryAssesmentAdapter(AssesmentMandiriList.this, historyItems,1);
                                historyRecyclerView.setAdapter(historyAdapter);
                                // Setting the text to itself fires afterTextChanged, which filters
                                // the new historyItems with the current search. setText moves the
                                // cursor to the start, so setSelection puts it back at the end.
                                searchEdit.setText(searchEdit.getText());
                                searchEdit.setSelection(searchEdit.length());
                                historyAdapter.notifyDataSetChanged();

                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }else {
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }

                            // countText shows the server total, including 0 when the no-data
                            // layout appears. Local filtering does not change it.
                            countText.setText(String.valueOf(historyReturn.getCount()));

                        }else {

                            // A false status, a null body, an HTTP error and a failed call all end
                            // in the failed layout with a count of 0. Only this branch shows the
                            // server remarks.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);

                            countText.setText("0");

                            new SnackbarHelper(AssesmentMandiriList.this, response.body().getRemarks(), "merah");
                        }
                    }else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);

                        countText.setText("0");

                        new SnackbarHelper(AssesmentMandiriList.this, "Gagal Get Data List Riwayat Assesment", "merah");
                    }
                }else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);

                    countText.setText("0");

                    new SnackbarHelper(AssesmentMandiriList.this, "Gagal Get Data List Riwayat Assesment", "merah");
                }

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_list_historyReturn> call, Throwable t) {
                t.printStackTrace();

                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);

                refreshLayout.setRefreshing(false);

                countText.setText("0");

                new SnackbarHelper(AssesmentMandiriList.this, "Gagal Get Data List Riwayat Assesment", "merah");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity. Other items go to the default handling.
        int id = item.getItemId();
        switch(id){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, including right after onCreate on
        // first start, so the list is fetched again each time it becomes visible.
        loadHistory(Integer.valueOf(prefs.getString("lsp_profile")));
    }
}
