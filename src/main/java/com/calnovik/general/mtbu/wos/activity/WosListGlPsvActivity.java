/*
 * Sets up a screen with a vertical cluster list inside a swipe-to-refresh layout, titled with the
 * "header" extra, then runs a session-expiry check through SessionChecker. The empty, error,
 * progress, retry and filter views are looked up only as locals, and no data request, adapter or
 * refresh listener is set up here.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class WosListGlPsvActivity extends AppCompatActivity {
    public RecyclerView clusterList;
    public SwipeRefreshLayout refreshLayout;
    public String header;
    public SessionChecker dataLoader;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cluster);
        getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        LinearLayout filterKacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        RelativeLayout connectFailed = findViewById(R.id.failled_connect);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        clusterList = findViewById(R.id.rv_cluster);
        // Lets RecyclerView skip measuring itself again when its items change, since the list's
        // own size doesn't depend on its content.
        clusterList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        clusterList.setLayoutManager(layoutManager);
        // With nested scrolling off, the list doesn't pass scroll deltas to a parent that scrolls.
        clusterList.setNestedScrollingEnabled(false);
        refreshLayout = findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four colors in the given order.
        refreshLayout.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        /** check whether the session has expired */
        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();
    }
}
