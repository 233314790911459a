/*
 * Loads operator detail rows for the period, district, department and GL passed in the intent. The
 * key extra chooses between a monthly request and a daily request, and both send "All" as the last
 * argument. Whichever callback handles the response is given this activity. Until then only the
 * progress panel is visible.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.mapping.adapter.DailyDetailAdapter;
import app.mapping.adapter.MonthlyDetailAdapter;
import app.mapping.listener.DetailDailyCallback;
import app.mapping.listener.DetailMonthlyCallback;

public class SummaryExconDetailMonthly extends AppCompatActivity {

    public RecyclerView recyclerDetail;
    public LinearLayout layoutProgress,layoutFailed,layoutNoData;
    /**
     * Two adapter fields exist because the screen can show either monthly rows or daily rows.
     */
    public MonthlyDetailAdapter adapter;
    public DailyDetailAdapter summaryAdapter;
    /**
     * Supplies the token for whichever detail request is sent.
     */
    public SecurePreferences preferences;
    public String header, nrpGl,key,period, dept,district;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_excon_detail_monthly);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        nrpGl = getIntent().getStringExtra("nrp_gl");
        district = getIntent().getStringExtra("district");
        period = getIntent().getStringExtra("period");
        dept = getIntent().getStringExtra("dept");
        key = getIntent().getStringExtra("key");

        recyclerDetail = findViewById(R.id.rv_detail);
        layoutProgress = findViewById(R.id.lnr_prgs_master);
        layoutFailed = findViewById(R.id.lnr_failed_connect);
        layoutNoData = findViewById(R.id.lnr_no_data);
        Button btnTryAgain = findViewById(R.id.btn_try_again);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        recyclerDetail.setHasFixedSize(true);
        recyclerDetail.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // Hides the list, failure and no-data panels so only progress shows until the callback
        // reacts.
        String fKey = key;
        layoutProgress.setVisibility(View.VISIBLE);
        layoutFailed.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        recyclerDetail.setVisibility(View.GONE);

        // Only a key equal to "monthly", compared case-sensitively, sends the monthly request. Any
        // other value, such as "daily", sends the daily one.
        if(fKey.equals("monthly")) ApiClient.getService().getSummaryCncMonthlyDetailOpr(preferences.getString("token"),period,district,dept,nrpGl,"All").enqueue(new DetailMonthlyCallback(SummaryExconDetailMonthly.this));
        else ApiClient.getService().getSummaryCncDailyDetailOpr(preferences.getString("token"),period,district,dept,nrpGl,"All").enqueue(new DetailDailyCallback(SummaryExconDetailMonthly.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes this screen.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
