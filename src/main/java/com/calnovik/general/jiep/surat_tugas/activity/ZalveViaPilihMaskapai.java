/*
 * Requires a nonzero isBerangkat int extra, which is handed unchanged to AirlineAdapter; without
 * it the screen closes before any view is set up. At the end of onCreate the screen shows only the
 * progress layout and sends the airline request with the stored token. The retry button sends the
 * same request again. AirlinesCallback is given this activity to handle each response. Home in the
 * action bar closes the screen.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.zalvevia.adapter.AirlineAdapter;
import app.zalvevia.listener.AirlinesCallback;
import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.surat_tugas.model.ClsPilihMaskapai;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Airline picker screen. It loads the airline list on creation and on retry and hands results to
 * AirlinesCallback.
 */
public class ZalveViaPilihMaskapai extends AppCompatActivity {
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeRefresh;
    public SharedPreferences prefs;
    public List<ClsPilihMaskapai> maskapaiItems = new ArrayList<>();
    public AirlineAdapter maskapaiAdapter;
    /**
     * 0, which is also the default when the extra is missing, makes onCreate finish at once; any
     * other value is passed to the adapter unchanged.
     */
    public int departureFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_tugas_pilih_maskapai);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        departureFlag = getIntent().getIntExtra("isBerangkat", 0);
        if(departureFlag == 0){
            // finish() does not return, so return here to skip the rest of onCreate and the
            // request.
            finish();
            return;
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        // Tapping it shows the loading state and sends the airline request again.
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        // The retry hides only the failure layout and shows progress; it leaves the empty layout
        // and the swipe view as they are.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiClient.getApiService().getAirlines(prefs.getString("token", "")).enqueue(new AirlinesCallback(ZalveViaPilihMaskapai.this));
            }
        });
        recyclerView = findViewById(R.id.rv_list_maskapai);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Built over the still-empty maskapaiItems list.
        maskapaiAdapter = new AirlineAdapter(this, maskapaiItems, departureFlag);
        recyclerView.setAdapter(maskapaiAdapter);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(
                    actionBar, true, true, "Pilih Maskapai");
        }
        recyclerView.setVisibility(View.GONE);
        // The swipe view is hidden at the start, and this class sets no refresh listener on it.
        swipeRefresh.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // The request is sent after the views, adapter and action bar are ready, so the callback
        // never finds them unset.
        ApiClient.getApiService().getAirlines(prefs.getString("token", "")).enqueue(new AirlinesCallback(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
