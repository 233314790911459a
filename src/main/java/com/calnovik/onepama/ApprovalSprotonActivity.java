/*
 * Shows the approval list under the title "Approval GR", fetched from the app service with the
 * stored token and shown through AdapterApprovalSproton. loadData drives the screen: progress
 * while the request runs, then exactly one of the list, the no-data layout or the failure layout.
 * It runs on create, on every resume, from the retry button and from pull-to-refresh. Each
 * successful load builds a fresh adapter on the returned list.
 */
package com.calnovik.onepama;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.adapter.AdapterApprovalSproton;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsApprovalSproton;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalSprotonActivity extends AppCompatActivity {

    public SecurePreferences preferences;

    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout, noDataLayout;
    public RecyclerView recyclerView;
    /**
     * Replaced by the response's list on each successful load; the adapter is built on whatever
     * list this field holds at that point.
     */
    public List<ClsApprovalSproton.Datum> dataList = new ArrayList<>();
    public AdapterApprovalSproton adapter;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_sproton);

        preferences = new SecurePreferences(this);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_detail);
        swipeRefresh = findViewById(R.id.csr_master);
        retryButton = findViewById(R.id.btn_try_again);

        // The layout manager is set once here; later loads only swap the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Approval GR");
        }

        loadData();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ApprovalSprotonActivity.this);
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(ApprovalSprotonActivity.this);
            }
        });
    }

    /**
     * Static helper used by the retry and refresh listeners; it just calls loadData on the given
     * activity.
     */
    public static void reload(ApprovalSprotonActivity activity){
        activity.loadData();
    }

    public final void loadData(){
        // The list is emptied before the request, and every layout except progress is hidden, so
        // old results and error screens disappear until the answer arrives.
        dataList.clear();
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiContainer.createAppService().getApprovalByNrp(preferences.getString("token")).enqueue(new Callback<ClsApprovalSproton>() {
            @Override
            public void onResponse(Call<ClsApprovalSproton> call, Response<ClsApprovalSproton> response) {
                progressLayout.setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner on every outcome; otherwise it would keep
                // spinning after a swipe.
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()){
                    // A successful response with no body, or with null data, is shown as no data.
                    ClsApprovalSproton body = response.body();
                    dataList = body != null && body.getData() != null ? body.getData() : new ArrayList<ClsApprovalSproton.Datum>();
                    if (dataList.size() > 0){
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is created for each load and set on the recycler,
                        // replacing the previous one.
                        adapter = new AdapterApprovalSproton(ApprovalSprotonActivity.this, dataList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A non-2xx HTTP code shows the failure layout, the same as a network error
                    // below.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsApprovalSproton> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; super still runs afterwards.
        switch (item.getItemId()){
            case android.R.id.home :
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
