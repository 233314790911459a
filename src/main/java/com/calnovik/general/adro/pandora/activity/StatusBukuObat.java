package com.calnovik.general.adro.pandora.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.adro.pandora.model.ClsStatusBukuObat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import java.util.List;

import app.pandora.adapter.StatusBukuObatAdapter;
import app.pandora.medicine.SaldoResponseCallback;
import app.util.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The status of the caller's sent drug book declarations (BukuObat's Status card): the medicine money left
 * ("Sisa Uang Obat" of GetPersonaliaAzure, SaldoResponseCallback; its reload image asks again) and the
 * declarations with their status (GetStatusBukuObatAzure, StatusBukuObatAdapter), with the loading, empty
 * and failed (retry) states; a swipe reloads both.
 */
public class StatusBukuObat extends AppCompatActivity {
    public SharedPreferences prefs;
    public String saldoStatus;
    public ProgressBar saldoProgress;
    public ImageView imgLoadSaldo;
    public LinearLayout saldoLayout, masterLayout;
    public TextView saldoText;
    public RecyclerView itemList;
    public RelativeLayout progressLayout, failedConnectLayout, relaxLayout;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_buku_obat);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        saldoProgress = findViewById(R.id.prgs_saldo);
        imgLoadSaldo = findViewById(R.id.img_load_saldo);
        saldoLayout = findViewById(R.id.lnr_saldo);
        saldoText = findViewById(R.id.txt_saldo);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        swipeRefresh = findViewById(R.id.srl);
        itemList = findViewById(R.id.rvItem);

        imgLoadSaldo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSaldo();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStatus();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                loadSaldo();
                loadStatus();
            }
        });
        loadSaldo();
        loadStatus();
    }

    public void loadSaldo() {
        saldoProgress.setVisibility(View.VISIBLE);
        imgLoadSaldo.setVisibility(View.GONE);
        saldoLayout.setVisibility(View.GONE);
        ApiClient.createService().getPersonaliaAzure(prefs.getString("token", "")).enqueue(new SaldoResponseCallback(this));
    }

    public void loadStatus() {
        itemList.setVisibility(View.VISIBLE);
        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.createService().getStatusBukuObatAzure(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new Callback<List<ClsStatusBukuObat>>() {
                    @Override
                    public void onResponse(Call<List<ClsStatusBukuObat>> call, Response<List<ClsStatusBukuObat>> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            itemList.setVisibility(View.GONE);
                            return;
                        }
                        List<ClsStatusBukuObat> statuses = response.body();
                        if (statuses.isEmpty()) {
                            relaxLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        itemList.setLayoutManager(new LinearLayoutManager(StatusBukuObat.this));
                        itemList.setAdapter(new StatusBukuObatAdapter(StatusBukuObat.this, statuses));
                        masterLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsStatusBukuObat>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        itemList.setVisibility(View.GONE);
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
