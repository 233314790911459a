/*
 * Shows a list of cluster grader review records. onCreate reads the "header" extra as the screen
 * title and binds the layouts. It shows only the progress layout, then sends an authenticated
 * request built from the token and pid_user values stored in the "opage" preferences.
 * ReviewDataCallback receives this activity to handle the reply. The add button switches to
 * ClusterGraderSetting, and a session-expiry check runs once setup is done.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.onepama.general.R;

import app.ReviewDataCallback;
import app.SessionChecker;
import app.util.ApiContainer;

public class ClusterGraderReview extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefresh;
    public String title;
    public FloatingActionButton addButton;
    public SharedPreferences preferences;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public RecyclerView recyclerView;
    public LinearLayout helpLayout;
    public SessionChecker dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_grader_review);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();

        // title is null until this line, so the action bar block just above ran before the header
        // extra was read.
        title = intent.getStringExtra("header");

        // Repeats the action bar setup now that title holds the header extra.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(title);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btTry = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_tunjangan);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so scroll gestures are not passed to the enclosing layouts as
        // nested scrolls.
        recyclerView.setNestedScrollingEnabled(false);

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClusterGraderReview.this, ClusterGraderSetting.class);
                ClusterGraderReview.this.startActivity(intent);
                // Finishing here removes the review screen from the back stack, so backing out of
                // the setting screen does not land on it.
                ClusterGraderReview.this.finish();
            }
        });

        // Starting state: only the progress layout is visible until the response callback changes
        // visibility.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Missing preferences fall back to empty strings, so the request is still sent.
        ApiContainer.createAuthService()
                .getClusterGraderData(preferences.getString("token",""), preferences.getString("pid_user", ""))
                .enqueue(new ReviewDataCallback(this));

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                              public void onRefresh() {
                                                  // Pull-to-refresh only stops the indicator; no
                                                  // request is re-sent, so the list keeps its current
                                                  // data.
                                                  swipeRefresh.setRefreshing(false);
                                              }
                                          }
        );
        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen, and the item is still passed to the superclass.
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
