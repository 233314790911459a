package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.data.remote.api.ApiClient;
import app.gartavex.adapter.GartaVexMaintenanceAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The maintenance history of the standby units (written from its callers: CheckListGartaVexMaintenanceActivity
 * opens it after a submit, MaintenanceCallback and MaintenanceDeleteListener use GetData, instance and
 * sessionManager): the maintenance headers the user recorded, listed by GartaVexMaintenanceAdapter (open the check
 * list, delete) with a search over unit, site and EGI.
 */
public class GartaVexMaintenanceActivity extends AppCompatActivity {
    public static GartaVexMaintenanceActivity instance;

    public SecurePreferences sessionManager;
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchInput;
    public List<ClsListGartaVexMaintenance> units = new ArrayList<>();
    public GartaVexMaintenanceAdapter adapter;

    public void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        ApiClient.getService().getHistoryUnitStandbyMaintenanceHeader(sessionManager.getString("token"),
                sessionManager.getString("pid_user")).enqueue(new Callback<ClsGetGartaVexMaintenance>() {
            @Override
            public void onResponse(Call<ClsGetGartaVexMaintenance> call, Response<ClsGetGartaVexMaintenance> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.body() == null || !response.body().isStatus()) {
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                units = response.body().getData();
                adapter = new GartaVexMaintenanceAdapter(GartaVexMaintenanceActivity.this, units);
                recyclerView.setAdapter(adapter);
                if (searchInput.length() > 0) adapter.getFilter().filter(searchInput.getText());
                swipeRefresh.setVisibility(units.isEmpty() ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGetGartaVexMaintenance> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mon_unit_standby_history);
        instance = this;
        sessionManager = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        recyclerView = findViewById(R.id.rv_item);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        searchInput = findViewById(R.id.edt_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        swipeRefresh.setOnRefreshListener(this::GetData);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> GetData());
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
