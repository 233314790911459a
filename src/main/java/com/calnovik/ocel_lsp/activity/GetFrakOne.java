/*
 * Lists requests fetched with the stored token and offers a live text filter, pull-to-refresh and
 * a retry button. loadRequests runs in onCreate and again in every onResume, so opening the screen
 * sends two requests. The rows shown come from adapter.items, which the search watcher switches
 * between the full requests list and a filtered copy. Each successful load builds a new adapter
 * and re-sets the search text, so the current filter is applied again. Four views (progress,
 * failed, no data, list) are toggled so that only one is visible.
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

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak01;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak01Return;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.FrakOneRequestAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFrakOne extends AppCompatActivity {


    // Initialize
    public RecyclerView requestList;

    /**
     * Null until the first load finishes; the search watcher checks for this before using it.
     */
    public FrakOneRequestAdapter adapter;
    /**
     * The full, unfiltered list. It is replaced by the response data when the count is positive
     * and cleared when the count is zero. Filtering never changes it.
     */
    public List<ClsGet_request_frak01> requests = new ArrayList<>();

    // Variable string
    public String header, token;

    // Widget
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    /**
     * Its spinner is stopped at the end of every callback path.
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * Shows the server-reported count, or 0 when there are no items.
     */
    public TextView countText;
    public EditText searchField;
    public Button retryButton;

    // Pref
    public SecurePreferences mPrefs;

    /**
     * Shows progress, then fetches asynchronously. The callback picks the list, no-data or failed
     * state, and refresh, retry and onResume all call it.
     */
    public void loadRequests() {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        requestList.setVisibility(View.GONE);

        // Only the token is sent; nothing filters the request.
        Call<ClsGet_request_frak01Return> call = ServiceLSP.getClientLSP().get_request_frak01(token);
        call.enqueue(new Callback<ClsGet_request_frak01Return>() {
            @Override
            public void onResponse(Call<ClsGet_request_frak01Return> call, Response<ClsGet_request_frak01Return> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        if(response.body().isStatus()){
                            // The decision rests on the server's count field, not on the size of
                            // the returned list.
                            if(response.body().getCount() > 0) {

                                // The field now points at the response's own list, which the
                                // filter uses as its source.
                                requests = response.body().getData();
                                adapter = new FrakOneRequestAdapter(GetFrakOne.this, requests);

                                // Set Adapter
                                requestList.setAdapter(adapter);
                                // Re-applies the current search text to the new adapter.
                                searchField.setText(searchField.getText());
                                // Setting the text again triggers the watcher, which filters the
                                // new adapter's items; this line then moves the cursor back to the
                                // end of the text.
                                searchField.setSelection(searchField.length());
                                adapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                requestList.setVisibility(View.VISIBLE);
                                // The displayed count is the server's unfiltered total; for
                                // example, a count of 3 shows "3" even while a search shows fewer
                                // rows.
                                countText.setText(String.valueOf(response.body().getCount()));

                            } else {
                                // A zero count empties the list and installs an empty adapter, so
                                // a later search finds nothing, and the no-data view is shown.
                                requests.clear();
                                adapter = new FrakOneRequestAdapter(GetFrakOne.this, requests);

                                // Set Adapter
                                requestList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                requestList.setVisibility(View.GONE);
                                countText.setText(String.valueOf(0));
                            }

                        }else{
                            // Failure reported through the status flag; the server's remarks
                            // become the snackbar text.
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            // On failure only the failed layout is shown, not the no-data
                            // layout.
                            noDataLayout.setVisibility(View.GONE);
                            requestList.setVisibility(View.GONE);

                            new SnackbarHelper(GetFrakOne.this, response.body().getRemarks(), "merah");
                        }

                    } else {
                        // A successful HTTP status with no body counts as a failure.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        requestList.setVisibility(View.GONE);

                        new SnackbarHelper(GetFrakOne.this, "Get Validasi Permohonan Gagal", "merah");
                    }

                } else {
                    // A non-2xx HTTP status.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    requestList.setVisibility(View.GONE);

                    new SnackbarHelper(GetFrakOne.this, "Get Validasi Permohonan Gagal", "merah");
                }

                // Stops the pull-to-refresh spinner after all response outcomes, including
                // failures.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_request_frak01Return> call, Throwable t) {
                // No response at all; the spinner is stopped here because the line after
                // onResponse's branches is not reached on this path.
                t.printStackTrace();

                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                requestList.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                new SnackbarHelper(GetFrakOne.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout.
        setContentView(R.layout.activity_get_frak_one);

        // Preferences
        mPrefs = new SecurePreferences(this);
        // Session token sent with each list request.
        token = mPrefs.getString("token");

        // Intent
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title comes from the header extra; without that extra, it is null.
            actionBar.setTitle(header);
        }

        // Recycler view
        requestList = findViewById(R.id.rv_list_spt);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        refreshLayout = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);

        // Set Layout Manager
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        requestList.setLayoutManager(layoutManager);
        // Declares that the list's own size does not depend on adapter changes.
        requestList.setHasFixedSize(true);

        // The first fetch; onResume fires another right after creation.
        loadRequests();


        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit, including the programmatic setText in loadRequests.
                String sSearch = editable.toString();

                // When the requests list exists, an empty search restores the full list and any
                // other text builds a filtered copy.
                if(requests != null) {
                    if (sSearch.length() > 0) {
                        // Match NRP, name or district code, ignoring case
                        ArrayList<ClsGet_request_frak01> filtered = new ArrayList<>();
                        for (ClsGet_request_frak01 request : requests) {
                            // A case-insensitive substring match on three fields; for example,
                            // typing "ab" matches a name "ZABA".
                            if (request.getNrp().toLowerCase().contains(sSearch.toLowerCase())
                                    || request.getNama().toLowerCase().contains(sSearch.toLowerCase())
                                    || request.getDstrct_code().toLowerCase().contains(sSearch.toLowerCase())) {
                                filtered.add(request);
                            }
                        }
                        if (adapter != null) {
                            // Only the adapter's items are swapped, so requests stays the full
                            // list. A reload reapplies the current search text.
                            adapter.items = filtered;
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Clearing the search shows the full list again.
                        if(adapter != null) {
                            adapter.items = requests;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // A pull-down gesture reloads the list and keeps the spinner until the callback stops it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRequests();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the full load from the progress state.
                loadRequests();
            }
        });

    }

    // Onclick action App Bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow closes the activity; the parent handler is still called afterwards.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reloading here means that returning from another screen refreshes the list and count.
        super.onResume();
        loadRequests();
    }
}
