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

import app.dashboard.adapter.ApproveWoAdapter;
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
 * The work orders to approve to a mechanic, QuarotixMenu's "Approve WO" tile (QuarotixMenu is out; menu entry QTX15).
 * In no file; written from its caller and the adapter it is for, ApproveWoAdapter: the work order headers
 * (ServiceQuarotix/GetListDataHeader, ApiContainer's getQuarotixWoHeaders), a pending one (no approve remark) red, an
 * approved one green; the search is ApproveWoFilter's; a pending row opens QuarotixFormApproveWoMechanic
 * (ApproveWoClickListener). The list is read again each time the screen comes back, so an approval shows.
 */
public class QuarotixApproveWoMechanic extends AppCompatActivity {

    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public EditText edtSearch;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public ApproveWoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_approve_wo_mechanic);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Approve WO Mechanic");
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
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /** Reads the work order headers; the search typed so far is applied to the new list. */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getQuarotixWoHeaders(prefs.getString("token", "")).enqueue(new Callback<List<ClsQuarotixWOHeader>>() {
            @Override
            public void onResponse(Call<List<ClsQuarotixWOHeader>> call, Response<List<ClsQuarotixWOHeader>> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                List<ClsQuarotixWOHeader> list = response.isSuccessful() ? response.body() : null;
                if (list == null || list.isEmpty()) {
                    adapter = null;
                    recyclerView.setAdapter(null);
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new ApproveWoAdapter(QuarotixApproveWoMechanic.this, new ArrayList<>(list), new ApproveWoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ClsQuarotixWOHeader item) {
                        // a row's own click is ApproveWoClickListener's (rv_master)
                    }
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
