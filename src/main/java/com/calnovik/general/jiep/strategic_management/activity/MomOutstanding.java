/*
 * Lists outstanding MOM items for the logged-in token, with no district or period filter. GetData
 * runs the single request and switches between the loading, failed, empty and list panels. It is
 * started from onResume, the retry button and swipe refresh, so the list loads on first show and
 * again every time the screen returns to the foreground.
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
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.SessionChecker;
import app.main.ui.feature.strategic.adapter.MomOutstandingAdapter;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomOutstanding extends AppCompatActivity {

    public SecurePreferences prefs;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;

    public String header;

    /**
     * Replaced by the response list on each successful load; the empty initial list is never bound
     * to an adapter.
     */
    public List<ClsMomDetail> outstanding = new ArrayList<>();
    public MomOutstandingAdapter adapter;

    /**
     * Lets the listeners built in onCreate trigger a reload through the activity instance.
     */
    public static void reloadData(MomOutstanding activity) {
        activity.GetData();
    }

    /**
     * Visibility is reset before the request so a retry or refresh starts from the loading state;
     * each callback hides loading and stops the refresh indicator before choosing one panel to
     * show.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // Only the token is sent, so the returned list has no local filter applied.
        ApiClient.getService().GetMOMOutstanding(prefs.getString("token")).enqueue(new Callback<ClsMomDetail.GetDataMomOutstanding>() {
            @Override
            public void onFailure(Call<ClsMomDetail.GetDataMomOutstanding> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsMomDetail.GetDataMomOutstanding> call, Response<ClsMomDetail.GetDataMomOutstanding> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    ClsMomDetail.GetDataMomOutstanding data = response.body();
                    // A successful reply with an empty body goes to the failed panel below.
                    if (data.isStatus()) {
                        outstanding = data.getOutstanding();
                        // An empty list with a true status shows the no-data panel instead of an
                        // empty recycler.
                        if (outstanding.size() > 0) {
                            // A fresh adapter is bound on each load, replacing any previous one.
                            adapter = new MomOutstandingAdapter(MomOutstanding.this, outstanding);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false status builds a SnackbarHelper with the server's remarks and
                        // shows the failed panel, where retry can run GetData again.
                        SnackbarHelper snackbarHelper = new SnackbarHelper(MomOutstanding.this, data.getRemarks(), "merah");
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
        setContentView(R.layout.activity_mom_outstanding);

        // Created before onResume, which makes the first request and reads the token from it.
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
                reloadData(MomOutstanding.this);
            }
        });
        // Pull to refresh runs the same GetData path as the retry button.
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(MomOutstanding.this);
            }
        });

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
        // No guard is needed here because the request takes no selection, so it runs on every
        // resume including the first.
        GetData();
    }
}
