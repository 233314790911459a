/*
 * Shows the server's cluster list for the logged-in user. onCreate reads the stored token and user
 * id from the "opage" preferences, shows only the progress layout and enqueues an asynchronous
 * request. The request's ClusterListCallback is given this activity, and the layouts, list and
 * refresh view are public fields. A try-again button sends the same request again after a failed
 * connection.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.fleet.ClusterListCallback;

public class ListCluster extends AppCompatActivity {
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout helpLayout;
    public String header;
    public SessionChecker menuHelper;
    public RecyclerView clusterList;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs ;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_cluster);
        // Both the first request and the retry read the token and pid_user from here. A missing
        // key gives an empty string, and that empty string is still sent.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // set header Name and toolbar instantiations
        header = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title comes from the "header" extra. When the activity is started without that
            // extra, the title is null.
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        // set all layouts
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before re-sending, the failure layout is swapped for the progress layout to
                // restore the start-up state. A new ClusterListCallback handles the fresh
                // response.
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiContainer.createAuthService().getdata(prefs.getString("token", ""), prefs.getString("pid_user", "")).enqueue(new ClusterListCallback(ListCluster.this));
            }
        });

        clusterList = findViewById(R.id.rv_cluster);

        clusterList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        clusterList.setLayoutManager(layoutManager);
        clusterList.setNestedScrollingEnabled(false);

        // Only the progress layout is visible while the request is in flight. Nothing later in
        // this method shows the list or the no-data layout.
        noDataLayout.setVisibility(View.GONE);
        clusterList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // enqueue returns at once, and the response arrives later on the callback. The callback
        // runs only after the rest of onCreate has finished, including the refresh colours and the
        // session check.
        ApiContainer.createAuthService().getdata(
                prefs.getString("token", ""),
                prefs.getString("pid_user", "")
        ).enqueue(new ClusterListCallback(this));

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);


        menuHelper = new SessionChecker(this);
        // The session check runs after the request has been queued, so the request goes out
        // whatever the check decides.
        menuHelper.checkSessionExpired();
    }
}
