package com.calnovik.general.adro.elvavik.activity;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import app.elvavik.callback.ReportMaintenanceListCallback;
import app.util.ApiClient;
import app.zaldano.ui.MaintenanceAdapter;

/**
 * The sarana maintenance report: the maintenance plans of the caller's district (ServiceElvavik/GetMaintenance, the
 * call ReportMaintenanceListCallback answers; no department and no period, so all of them, newest first), each row
 * (MaintenanceAdapter) opening its detail dialog. The list callback shows the rows, the empty or the failed view, and
 * puts on the list its scroll listener (CreateQrCellAdapter), which marks the next page as loading when the last row
 * shows; the service gives the whole report in one answer, so no further page is asked for. A swipe or the retry
 * button loads the report again from its first page.
 */
public class ReportMaintenanceSarana extends AppCompatActivity {

    public LinearLayout contentLayout;
    public RelativeLayout loadingLayout, errorLayout, emptyLayout;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retryButton;
    public MaintenanceAdapter adapter;
    public SharedPreferences prefs;

    /** Paging state that the list callback and the scroll listener move on. */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int currentPage = 1;
    public int pageStart = 0;
    public int pageEnd = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_maintenance_sarana);
        prefs = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Report Maintenance Sarana");
        }

        contentLayout = findViewById(R.id.lnr_master);
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.relax);
        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        retryButton = findViewById(R.id.btn_try_again);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                loadData();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        loadData();
    }

    /** Asks for the report from its first page, showing only the loading view meanwhile. */
    public void loadData() {
        isLoading = false;
        isLastPage = false;
        currentPage = 1;
        pageStart = 0;
        pageEnd = 5;
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ApiClient.createService()
                .getMaintenance(prefs.getString("token", ""), "", "", "")
                .enqueue(new ReportMaintenanceListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
