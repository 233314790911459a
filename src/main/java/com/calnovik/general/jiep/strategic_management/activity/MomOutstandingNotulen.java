/*
 * Lists outstanding MOM notulen entries for the logged-in token, shown with MbaListAdapter and the
 * same layout as MomOutstanding. GetData sends one request and picks the loading, failed, empty or
 * list panel from the result. onResume, the retry button and swipe refresh each call it, so the
 * list is fetched when the screen first appears and again on every return.
 */
package com.calnovik.general.jiep.strategic_management.activity;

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

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailNotulen;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.SessionChecker;
import app.main.ui.feature.strategic.adapter.MbaListAdapter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomOutstandingNotulen extends AppCompatActivity {

    public SecurePreferences prefs;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;

    public String header;

    /**
     * Holds the last successfully loaded list; each good response swaps in a new list instance.
     */
    public List<ClsMomDetailNotulen> outstanding = new ArrayList<>();
    public MbaListAdapter adapter;

    /**
     * Static entry point the retry and refresh listeners use to reach GetData on this activity.
     */
    public static void reloadData(MomOutstandingNotulen activity) {
        activity.GetData();
    }

    /**
     * Starts by hiding every result panel and showing loading, so rows from an earlier load are
     * not visible while the request runs.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ApiClient.getService().GetMOMOutstandingNotulen(prefs.getString("token")).enqueue(new Callback<ClsMomDetailNotulen.ClsDataMomOutstandingNotulen>() {
            @Override
            public void onFailure(Call<ClsMomDetailNotulen.ClsDataMomOutstandingNotulen> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsMomDetailNotulen.ClsDataMomOutstandingNotulen> call, Response<ClsMomDetailNotulen.ClsDataMomOutstandingNotulen> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                // A reply outside the 2xx range goes straight to the failed panel; only a
                // successful reply is read for its status flag.
                if (response.isSuccessful()) {
                    ClsMomDetailNotulen.ClsDataMomOutstandingNotulen data = response.body();
                    if (data.isStatus()) {
                        outstanding = data.getOutstanding();
                        if (outstanding.size() > 0) {
                            // The adapter is recreated with the new list each time rather than
                            // updated in place.
                            adapter = new MbaListAdapter(MomOutstandingNotulen.this, outstanding);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // Reached when status is true but the list is empty.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Status false: a SnackbarHelper is built with the server's remarks and
                        // the failed panel is shown so the user can retry.
                        SnackbarHelper snackbarHelper = new SnackbarHelper(MomOutstandingNotulen.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the MomOutstanding layout, so the view ids below come from that layout.
        setContentView(R.layout.activity_mom_outstanding);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, header);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        LinearLayout periodLayout = findViewById(R.id.lnr_periode);
        retryButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);

        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(lm);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(MomOutstandingNotulen.this);
            }
        });
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(MomOutstandingNotulen.this);
            }
        });

        // The session check runs after the listeners are attached and before onResume makes the
        // first request.
        SessionChecker sc = new SessionChecker(this);
        sc.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, first show included, since the request needs only the token.
        GetData();
    }
}
