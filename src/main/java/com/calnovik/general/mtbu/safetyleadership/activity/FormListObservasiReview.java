package com.calnovik.general.mtbu.safetyleadership.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.list.adapter2.ObservasiAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The observation review list of FormObservasiMenu: the observation headers, searched by observer
 * or observed; a row opens its review (FormSafetyLeadershipGLReview).
 */
public class FormListObservasiReview extends AppCompatActivity implements ObservasiAdapter.OnHeaderSelectedListener {
    public SharedPreferences prefs;
    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout, loadingLayout, failedConnectLayout;
    public RecyclerView recyclerView;
    public ObservasiAdapter listAdapter;
    public List<ClsDocsTransHeader> items = new ArrayList<>();
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_list_alat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        findViewById(R.id.lnr_filter).setVisibility(View.GONE);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(v -> loadData());

        listAdapter = new ObservasiAdapter(this, items, header, this);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(listAdapter);

        searchField = findViewById(R.id.edt_search);
        searchField.setHint("Cari..");
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::loadData);

        new SessionChecker(this).checkSessionExpired();
        loadData();
    }

    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getListTransHeader(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsDocsTransHeader>>() {
            @Override
            public void onResponse(Call<List<ClsDocsTransHeader>> call, Response<List<ClsDocsTransHeader>> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                items = response.body();
                listAdapter = new ObservasiAdapter(FormListObservasiReview.this, items, header, FormListObservasiReview.this);
                recyclerView.setAdapter(listAdapter);
                listAdapter.getFilter().filter(searchField.getText());
                if (items.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDocsTransHeader>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A header picked from the list opens its review, as a row's tap does. */
    @Override
    public void onItemSelected(ClsDocsTransHeader sbo) {
        Intent intent = new Intent(this, FormSafetyLeadershipGLReview.class);
        intent.putExtra("pid", sbo.getPid());
        intent.putExtra("targetnrp", sbo.getTarget_nrp());
        intent.putExtra("tanggal", sbo.getTanggal());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
