/*
 * Shows the user's inspection history as a vertical list loaded from the remote service. onCreate
 * wires a RecyclerView to a HistoryAdapter over the histories list and shows only the progress
 * layout. It then enqueues the history request with the token and username read from shared
 * preferences. The request's P2HHistoryCallback is given this activity, whose layouts, list and
 * adapter are all public fields.
 */
package com.calnovik.general.jiep.p2h.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import csr.p2h.adapter.HistoryAdapter;
import app.p2h.inspection.listener.P2HHistoryCallback;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class P2HHistory extends AppCompatActivity{
    public RelativeLayout failedConnectLayout, progressLayout, masterLayout;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public HistoryAdapter adapter;
    /**
     * Backs the adapter and starts empty, so the list shows nothing until entries are added to
     * this same list object.
     */
    public List<ResponseP2H.HistoryP2H> histories=new ArrayList<>();
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_history);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar=getSupportActionBar();
        if (actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "My History");
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        final Button btnTryAgain=findViewById(R.id.btn_try_again);
        recyclerView=findViewById(R.id.recyclerView);
        noDataLayout=findViewById(R.id.lnr_no_data);

        layoutManager = new LinearLayoutManager(P2HHistory.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new HistoryAdapter(P2HHistory.this, histories);
        recyclerView.setAdapter(adapter);

        // While the request is in flight only the progress layout is visible; the
        // connection-failure and content layouts are hidden, and noDataLayout is not touched here.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        // A missing token or username is sent as an empty string; the call is still made.
        ApiClient.getService().getP2HHistory(prefs.getString("token",""), prefs.getString("username",""))
                .enqueue(new P2HHistoryCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled through configureActionBarWithTitle closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
