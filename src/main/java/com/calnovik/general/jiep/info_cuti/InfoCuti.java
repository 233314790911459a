/*
 * Shows three separate lists (annual, big and site leave) for the user id stored in preferences,
 * all fetched together in one request. onCreate binds the views, gives each RecyclerView its own
 * layout manager and starts GetList. It then connects retry and pull-to-refresh to call GetList
 * again and runs the session check. GetList hides every state view, shows the spinner and enqueues
 * the call. The callback fills each non-empty list and shows a per-list empty layout for each
 * empty one, or shows a page-wide no-data layout when all three are empty. Network errors and
 * unsuccessful HTTP statuses both end in the failed-connection layout.
 */
package com.calnovik.general.jiep.info_cuti;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import leave.adapter.CutiAdapter;

import com.calnovik.general.jiep.info_cuti.model.ClsCuti;
import com.calnovik.general.model.ClsInfoCuti;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoCuti extends AppCompatActivity{

    public RecyclerView annualLeaveList, bigLeaveList, siteLeaveList;
    public CutiAdapter annualAdapter, bigLeaveAdapter, siteLeaveAdapter;

    public LinearLayout annualEmptyLayout, bigLeaveEmptyLayout, siteLeaveEmptyLayout;

    public RelativeLayout noDataLayout, failedConnectLayout, contentLayout, progressLayout;

    public SessionChecker tracker;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;

    public String headerTitle;

    /**
     * Hides every state and list view except the spinner, so repeated calls from retry or refresh
     * start from the same loading state whatever the previous outcome was.
     */
    public void GetList(){

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        annualEmptyLayout.setVisibility(View.GONE);
        bigLeaveEmptyLayout.setVisibility(View.GONE);
        siteLeaveEmptyLayout.setVisibility(View.GONE);
        annualLeaveList.setVisibility(View.GONE);
        bigLeaveList.setVisibility(View.GONE);
        siteLeaveList.setVisibility(View.GONE);

        // Uses the same token and pid_user keys as HistoryTraining, with empty-string defaults;
        // the callback arrives on the main thread.
        Call<ClsInfoCuti> call = ApiClient.getService().getSisaCuti(prefs.getString("token",""), prefs.getString("pid_user",""));
        call.enqueue(new Callback<ClsInfoCuti>() {
            @Override
            public void onResponse(Call<ClsInfoCuti> call, Response<ClsInfoCuti> response) {

                if(response.isSuccessful()) {

                    // One response carries all three lists, which are read here through their
                    // getters.
                    ClsInfoCuti data = response.body();
                    List<ClsCuti> annualData = data.getCuti_tahunan();
                    List<ClsCuti> bigLeaveData = data.getCuti_besar();
                    List<ClsCuti> siteLeaveData = data.getCuti_site();

                    // The content is shown if at least one list has items. For example, annual
                    // with 2 items, big leave with 0 and site with 1 shows the annual and site
                    // lists, the big-leave empty layout, and the content layout.
                    if (annualData.size() > 0 || bigLeaveData.size() > 0 || siteLeaveData.size() > 0){

                        // Each list is handled on its own: a non-empty one gets a fresh adapter
                        // and becomes visible, and an empty one shows only its own empty layout,
                        // which GetList hid beforehand.
                        if (annualData.size() > 0){

                            annualAdapter = new CutiAdapter(InfoCuti.this, annualData);
                            annualLeaveList.setAdapter(annualAdapter);
                            annualAdapter.notifyDataSetChanged();

                            annualLeaveList.setVisibility(View.VISIBLE);

                        } else {
                            annualEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        if (bigLeaveData.size() > 0){

                            bigLeaveAdapter = new CutiAdapter(InfoCuti.this, bigLeaveData);
                            bigLeaveList.setAdapter(bigLeaveAdapter);
                            bigLeaveAdapter.notifyDataSetChanged();

                            bigLeaveList.setVisibility(View.VISIBLE);

                        } else {
                            bigLeaveEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        if (siteLeaveData.size() > 0){

                            siteLeaveAdapter = new CutiAdapter(InfoCuti.this, siteLeaveData);
                            siteLeaveList.setAdapter(siteLeaveAdapter);
                            siteLeaveAdapter.notifyDataSetChanged();

                            siteLeaveList.setVisibility(View.VISIBLE);

                        } else {
                            siteLeaveEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        // The content layout is shown once, after all three lists have their final
                        // visibility.
                        contentLayout.setVisibility(View.VISIBLE);

                    } else {
                        // All three lists are empty, so the page-wide no-data layout is shown
                        // instead of the content.
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Runs after both branches above and stops the spinner and the pull-to-refresh
                    // indicator.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-2xx status is shown as a connection failure, the same as onFailure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            // Reached when there is no usable response, for example with no network; the error
            // itself is discarded.
            @Override
            public void onFailure(Call<ClsInfoCuti> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_cuti);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(headerTitle);
        }

        // Every view that GetList touches is looked up before its first call below.
        annualEmptyLayout = findViewById(R.id.lnr_tahunan_n);
        bigLeaveEmptyLayout = findViewById(R.id.lnr_besar_n);
        siteLeaveEmptyLayout = findViewById(R.id.lnr_site_n);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        contentLayout = findViewById(R.id.rlt_master);

        retryButton = findViewById(R.id.btn_try_again);

        annualLeaveList = findViewById(R.id.rv_tahunan);
        bigLeaveList = findViewById(R.id.rv_besar);
        siteLeaveList = findViewById(R.id.rv_site);
        // Nested scrolling is off on all three lists so they do not scroll on their own within the
        // page.
        annualLeaveList.setNestedScrollingEnabled(false);
        bigLeaveList.setNestedScrollingEnabled(false);
        siteLeaveList.setNestedScrollingEnabled(false);

        annualLeaveList.setHasFixedSize(true);
        bigLeaveList.setHasFixedSize(true);
        siteLeaveList.setHasFixedSize(true);

        // Each list needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another list.
        LinearLayoutManager annualLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        annualLeaveList.setLayoutManager(annualLayoutManager);

        LinearLayoutManager bigLeaveLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bigLeaveList.setLayoutManager(bigLeaveLayoutManager);

        LinearLayoutManager siteLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        siteLeaveList.setLayoutManager(siteLayoutManager);

        // Called before the listeners below are set; the response is handled later on the main
        // thread, after onCreate has returned.
        GetList();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetList();
            }
        });

        // Uses the same four-color spinner scheme as HistoryTraining.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                GetList();
            }
        });

        // The session check runs after the first fetch is already enqueued.
        tracker = new SessionChecker(InfoCuti.this);
        tracker.checkSessionExpired();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        // The up arrow closes the screen; super still runs for every item.
        if (i.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(i);
    }
}
