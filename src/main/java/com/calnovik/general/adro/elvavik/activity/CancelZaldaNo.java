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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiClient;
import app.zaldano.ui.ZaldaNoAdapter;

import com.calnovik.general.adro.elvavik.model.ClsOpenFuelReq;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The open fuel requests (ServiceKlik/getOpenReq) in ZaldaNoAdapter's rows, each with its cancel button
 * (ServiceKlik/delFuel); written from ZaldaNoAdapter and RetryListener, which reload it through GetData after a
 * delete. Opened from the home menu with its title in the "header" extra, as ZaldaNo is.
 */
public class CancelZaldaNo extends AppCompatActivity {

    public LinearLayout masterLayout;
    public RelativeLayout progressLayout, connectFailedLayout, emptyLayout;
    public SharedPreferences preferences;
    public RecyclerView itemList;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public ZaldaNoAdapter adapter;

    /** Shows the progress alone, then the requests, the empty view or the failed view. */
    public void GetData() {
        emptyLayout.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.createService().getOpenReq(preferences.getString("token", "")).enqueue(new Callback<List<ClsOpenFuelReq>>() {
            @Override
            public void onResponse(Call<List<ClsOpenFuelReq>> call, Response<List<ClsOpenFuelReq>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsOpenFuelReq> data = response.body();
                if (!response.isSuccessful()) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                } else if (data == null || data.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter = new ZaldaNoAdapter(CancelZaldaNo.this, data, CancelZaldaNo.this);
                    itemList.setAdapter(adapter);
                    masterLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsOpenFuelReq>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_no_driver);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        emptyLayout = findViewById(R.id.relax);
        itemList = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        itemList.setLayoutManager(new LinearLayoutManager(this));

        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            GetData();
        });
        tryAgainButton.setOnClickListener(v -> GetData());
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
