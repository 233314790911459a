package com.calnovik.sap.activity.ins_obs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsInspeksi;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.inspection.parameter.InspeksiListAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inspections or observations done on one plan (the dashboard's row: extras header, pid, kategori):
 * a row opens its execution form (InspeksiListClickListener); the add button opens the team members of a
 * new one (ListMember), whose submit opens the form.
 */
public class ListInspeksi extends AppCompatActivity {

    public SecurePreferences prefs;
    public String header, pid, category;
    public View progressView, listDataView, failedConnectView, noDataView;
    public TextView statusCodeText;
    public Button tryAgainButton;
    public FloatingActionButton fabAdd;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public final List<ClsInspeksi.ClsInspeksiList> items = new ArrayList<>();
    public InspeksiListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspeksi_list);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        category = getIntent().getStringExtra("kategori");

        progressView = findViewById(R.id.prgs_master);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        noDataView = findViewById(R.id.no_data);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        fabAdd = findViewById(R.id.fabAdd);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new InspeksiListAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::loadData);
        tryAgainButton.setOnClickListener(view -> loadData());
        fabAdd.setOnClickListener(view -> {
            Intent intent = new Intent(this, ListMember.class);
            intent.putExtra("header", "Team Member");
            intent.putExtra("pid", pid);
            intent.putExtra("kategori", category);
            startActivity(intent);
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public void loadData() {
        progressView.setVisibility(View.VISIBLE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ServiceSAP.getClientSAP().GetListInspeksi(prefs.getString("token"), pid, category).enqueue(new Callback<ClsInspeksi.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
                swipeRefresh.setRefreshing(false);
                ClsInspeksi.ClsResponse body = response.body();
                if (body == null || !body.isStatus()) {
                    showFailure(body == null ? response.code() : 500);
                    return;
                }
                items.clear();
                if (body.getListInsObs() != null) items.addAll(body.getListInsObs());
                adapter.notifyDataSetChanged();
                noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                progressView.setVisibility(View.GONE);
                listDataView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                showFailure(522);
            }
        });
    }

    public void showFailure(int code) {
        progressView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.VISIBLE);
        ApiContainer.setErrorCode(this, code, statusCodeText);
    }
}
