package com.calnovik.general.mtbu.lux.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.dashboard.hourly.net.DashboardHourlyCallback;
import app.dashboard.lux.adapter.DashboardHourlyAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;

/**
 * The hourly lux performance of one day and area: the rows of Lux/GetLuxPerformanceHourly for the "tanggal"
 * and "area" extras (HourlyDetailClickListener sends the tapped performa row's date and activity), the
 * overall achievement above them, a search over the position names and pull-to-refresh. DashboardHourlyCallback
 * fills the views.
 */
public class DashboardHourly extends AppCompatActivity {
    public DashboardHourlyAdapter adapter;
    public SharedPreferences preferences;
    public String selectedValue;
    public String dateParam;
    public TextView totalOvgText;
    public LinearLayout totalLayout, allowanceLayout;
    public RelativeLayout progressView, noDataView, failedConnectView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public SessionChecker activityHelper;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_hourly);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        dateParam = getIntent().getStringExtra("tanggal");
        selectedValue = getIntent().getStringExtra("area");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard Hourly Lux");
            actionBar.setSubtitle(selectedValue);
        }

        noDataView = findViewById(R.id.no_data);
        failedConnectView = findViewById(R.id.failled_connect);
        progressView = findViewById(R.id.prgs_master);
        totalLayout = findViewById(R.id.lnr_total);
        totalOvgText = findViewById(R.id.totalovg);
        allowanceLayout = findViewById(R.id.lnr_tunjangan_n);
        refreshLayout = findViewById(R.id.swipeRefresh);
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshLayout.setOnRefreshListener(this::loadHourly);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadHourly());

        loadHourly();
    }

    /** Shows the progress view and asks for the day's hourly rows of the area; the callback shows the outcome. */
    public void loadHourly() {
        noDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService()
                .getDataDashboardHourlyLux(preferences.getString("token", ""), dateParam, selectedValue)
                .enqueue(new DashboardHourlyCallback(this));
    }
}
