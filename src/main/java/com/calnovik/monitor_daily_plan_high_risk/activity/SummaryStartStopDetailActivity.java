package com.calnovik.monitor_daily_plan_high_risk.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.monitor_daily_plan_high_risk.api.ServiceHighRisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsSummaryStartStopDetail;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.highrisk.adapter.SummaryStartStopDetailAdapter;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One plan of the start/stop summary (SummaryClickListener's pid_hr): the plan and its last status on
 * top, and its inspections by PIC (GetSummaryStartStopDetail) in SummaryStartStopDetailAdapter's
 * rows, searched as typed.
 */
public class SummaryStartStopDetailActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public String pidHr;
    public LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout;
    public TextView titleText, subText, statusText, failedCodeText;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public SummaryStartStopDetailAdapter adapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.monitor_daily_plan_high_risk.R.layout.activity_highrisk_monitor_detail);
        prefs = new SecurePreferences(this);
        pidHr = getIntent().getStringExtra("pid_hr");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCodeText = findViewById(R.id.tv_failed_code);
        titleText = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.tv_header_title);
        subText = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.tv_header_sub);
        statusText = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.tv_header_status);
        searchEdit = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.edt_search);
        recyclerView = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.rv_list_data);
        Button retryButton = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SummaryStartStopDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(v -> getData());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getData();
    }

    public void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceHighRisk.getClientHighrisk().GetSummaryStartStopDetail(prefs.getString("token"), pidHr)
                .enqueue(new Callback<ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR>() {
            @Override
            public void onResponse(Call<ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR> call,
                                   Response<ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(SummaryStartStopDetailActivity.this, response.code(), failedCodeText);
                    return;
                }
                ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR answer = response.body();
                if (!answer.isStatus()) {
                    failedLayout.setVisibility(View.VISIBLE);
                    failedCodeText.setText(ApiContainer.nullToBlank(answer.getRemarks()));
                    return;
                }
                ClsSummaryStartStopDetail plan = answer.getHighrisk();
                if (plan != null) {
                    titleText.setText(ApiContainer.nullToBlank(plan.getLokasi_hr()) + " - " + ApiContainer.nullToBlank(plan.getActivity()));
                    subText.setText(ApiContainer.nullToBlank(plan.getDistrik()) + " - " + ApiContainer.nullToBlank(plan.getLokasi_pelaksanaan()));
                    statusText.setText(ApiContainer.nullToBlank(plan.getLast_status_hr()) + " "
                            + DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm", plan.getLast_status_hr_time()));
                }
                adapter = new SummaryStartStopDetailAdapter(SummaryStartStopDetailActivity.this,
                        answer.getData() == null ? new ArrayList<>() : answer.getData());
                recyclerView.setAdapter(adapter);
                adapter.getFilter().filter(searchEdit.getText());
                masterLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(adapter.allItems.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsSummaryStartStopDetail.ClsSummaryStartStopDetailR> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(SummaryStartStopDetailActivity.this, 522, failedCodeText);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
