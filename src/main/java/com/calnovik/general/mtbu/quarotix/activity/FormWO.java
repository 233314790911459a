package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.dashboard.adapter.WoHeaderAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The work orders behind a row of the WO dashboard (in no file; written from its callers WoClickListener and
 * PieChartSelectListener, which hand it the row's "district" and "periode", and from the adapter whose row listener is
 * named after it, WoHeaderAdapter's FormWOClickListener): the work order headers of that day
 * (ServiceQuarotix/GetListDataHeaderByDate) of the district, in WoHeaderAdapter's rows with its search; a row opens
 * DetailWO (DetailWOClickListener).
 */
public class FormWO extends AppCompatActivity {

    public SharedPreferences prefs;
    public String district;
    public String periode;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public EditText edtSearch;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public WoHeaderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_approve_wo_mechanic);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        district = getIntent().getStringExtra("district");
        periode = getIntent().getStringExtra("periode");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "WO " + district + " " + periode);
        }
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        edtSearch = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(this::loadData);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());

        edtSearch.addTextChangedListener(new TextWatcher() {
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
        loadData();
    }

    /** Reads the day's work order headers and keeps the district's. */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getQuarotixWoHeadersByDate(prefs.getString("token", ""), periode)
                .enqueue(new Callback<List<ClsQuarotixWOHeader>>() {
            @Override
            public void onResponse(Call<List<ClsQuarotixWOHeader>> call, Response<List<ClsQuarotixWOHeader>> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                List<ClsQuarotixWOHeader> list = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (ClsQuarotixWOHeader header : response.body()) {
                        if (district == null || district.equals(header.getDistrict())) list.add(header);
                    }
                }
                if (list.isEmpty()) {
                    adapter = null;
                    recyclerView.setAdapter(null);
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new WoHeaderAdapter(FormWO.this, list, new WoHeaderAdapter.HeaderActionListener() {
                });
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                if (edtSearch.getText().length() > 0) {
                    adapter.getFilter().filter(edtSearch.getText());
                }
            }

            @Override
            public void onFailure(Call<List<ClsQuarotixWOHeader>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
