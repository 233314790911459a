/*
 * Shows the server's pending-job list for the stored login token, with loading, empty and
 * connection-failure panels. loadData hides the list and status panels, shows the progress panel
 * and queues an asynchronous request. Its response handler builds a fresh PendingJobAdapter and
 * then reveals the list, the no-data panel or the failed-connection panel. onCreate connects the
 * retry button, swipe-to-refresh and search box to loadData or to the adapter's filter, and
 * onResume loads again. The adapter field is shared state: each successful load replaces it, and
 * the search box always filters whichever adapter is current.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.ui.list.PendingJobAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsInputJobPending;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FormListPKHGL extends AppCompatActivity {
    public RecyclerView recyclerView;
    public  SessionChecker activityHelper;
    public String header;
    public PendingJobAdapter adapter;
    /**
     * Starts empty and backs only the placeholder adapter made in onCreate; loaded rows go into a
     * new adapter built from the response list, not into this list.
     */
    public List<ClsInputJobPending> jobs = new ArrayList<>();
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout listLayout;
    public EditText searchEditText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SharedPreferences preferences;

    /**
     * Puts the screen into its loading state before the request, so stale rows, an old empty
     * message or an old error stay hidden while waiting; every callback path below hides the
     * progress panel and stops the swipe spinner again.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .getJobPendingByGl(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsInputJobPending>>() {
                    @Override
                    public void onResponse(Call<List<ClsInputJobPending>> call,
                                           Response<List<ClsInputJobPending>> response)
                    {
                        if (response.isSuccessful()) {
                            try {
                                // A successful status with a null body makes size() throw; the
                                // catch below then shows the failed-connection panel rather than
                                // the empty one.
                                List<ClsInputJobPending> requestList = response.body();
                                if (requestList.size() > 0) {
                                    if (requestList.size() > 0) {
                                        // A new adapter is built for each load from the response
                                        // list itself; its selection callback is empty, so any row
                                        // behaviour comes from the adapter.
                                        adapter = new PendingJobAdapter(requestList, new PendingJobAdapter.PendingClickCallback() {
                                            @Override
                                            public void onResponseSelected(ClsInputJobPending sResponse) {
                                            }
                                        });
                                        // Attaching the new adapter replaces whatever list the
                                        // recycler showed before, and because the search listener
                                        // reads the field, later searches filter this adapter.
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        noDataLayout.setVisibility(View.GONE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        listLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Empty result: the recycler is still hidden from the reset at
                                    // the top of loadData, so only the no-data panel shows.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // Any non-2xx status is shown the same way as a connection failure.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsInputJobPending>> call, Throwable t) {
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
        setContentView(R.layout.activity_form_list_pkhgl);

        Intent intent = getIntent();
        // getStringExtra returns null when the launching intent has no "header" extra; the value
        // is only used as the action bar title.
        header = intent.getStringExtra("header");

        // Konfigurasi ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }
        // The "token" entry in this private preferences file is sent with every list request.
        preferences = this.getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);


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
        adapter = new PendingJobAdapter(FormListPKHGL.this,jobs);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        // Searching EditTExt action
        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter does its work off the UI thread and calls the listener back when
                // done, so the empty-state check has to wait for onFilterComplete rather than run
                // right after this call.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's items list once filtering has finished; when it is
                        // empty, the no-data panel is shown over the list.
                        if (adapter.items.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        // Queued before swipeRefreshLayout is looked up below; the response handlers use that
        // field, which works because enqueue returns at once and the callback arrives after
        // onCreate has finished.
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

    }

    /*** SAAT ACTIONBAR DI KLIK ***/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow closes the screen; the event is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /*** AKTIFKAN ADAPTER ***/
    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front. Together with the call in onCreate, a
        // fresh start sends two requests, and whichever answers last decides the adapter shown.
        loadData();
    }

}
