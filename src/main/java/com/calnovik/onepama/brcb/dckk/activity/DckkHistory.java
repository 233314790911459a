/*
 * Shows the current user's P2H fill-in history as a vertical list that is loaded once from the
 * server. onCreate reads the stored token, attaches a RecyclerView to an adapter built on
 * historyList, then enqueues getHistoryP2H. The asynchronous callback is the only code that
 * changes historyList or the visibility of the failed, progress, master and no-data layouts. The
 * up arrow in the action bar closes the screen.
 */
package com.calnovik.onepama.brcb.dckk.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.zenvodex.adapter.DckkHistoryAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.api.ServiceBelneTra;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DckkHistory extends AppCompatActivity {

    public String token;
    public LinearLayout failedConnectLayout, progressLayout, noDataLayout;
    public RelativeLayout masterLayout;
    public RecyclerView recyclerView;
    public SecurePreferences preferences;
    public DckkHistoryAdapter historyAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts empty and is the same instance handed to the adapter, so the callback refills it in
     * place instead of assigning a new list.
     */
    public List<GetResponData.History> historyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dckk_history);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final String header = "History Pengisian P2H";
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        preferences = new SecurePreferences(this);
        // Session token saved under the key "token"; it is sent unchanged as the only argument of
        // the history request.
        token = preferences.getString("token");
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        recyclerView = findViewById(R.id.recyclerView);
        noDataLayout = findViewById(R.id.lnr_no_data);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is attached before the request, so the list is already on screen, still
        // empty, while the call is in flight.
        historyAdapter = new DckkHistoryAdapter(this, historyList);
        recyclerView.setAdapter(historyAdapter);

        // Enqueued rather than executed, so onCreate returns at once. Retrofit on Android delivers
        // onResponse and onFailure on the main thread, which is why they can touch views directly.
        Call<GetResponData> callback = ServiceBelneTra.getRetrofit().getHistoryP2H(token);
        callback.enqueue(new Callback<GetResponData>() {
            @Override
            public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
                // body() is null for non-2xx HTTP replies and for empty bodies, and that case gets
                // the same layout as a connection failure.
                if( response.body() != null) {
                    // A parsed reply whose status is false also shows the failure layout, not an
                    // empty list.
                    if (response.body().isStatus()) {

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);

                        // Zero records keeps the master layout but swaps the list for the no-data
                        // message; that branch does not clear the old list contents.
                        if(response.body().getData().size() > 0){
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                            // Clearing first avoids duplicates if this callback runs again.
                            // notifyDataSetChanged then redraws every row, because no per-item
                            // changes are tracked.
                            historyList.clear();
                            historyList.addAll(response.body().getData());

                            historyAdapter.notifyDataSetChanged();
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetResponData> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up button is handled. It finishes the activity, the event is still passed
        // to super, and super's return value is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
