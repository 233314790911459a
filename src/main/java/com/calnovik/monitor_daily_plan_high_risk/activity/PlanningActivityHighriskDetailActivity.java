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
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighrisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsPlanningActivityHighriskDetail;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.highrisk.adapter.HighriskDetailAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One plan of the activity list (PlanningClickListener's pid_plan and pid_mytask): the plan on top
 * and its follow-ups by PIC (GetPlanningActivityDetail) in HighriskDetailAdapter's rows, searched as
 * typed.
 */
public class PlanningActivityHighriskDetailActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public String pidPlan, pidMytask;
    public LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout;
    public TextView titleText, subText, statusText, failedCodeText;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public HighriskDetailAdapter adapter;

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
        pidPlan = getIntent().getStringExtra("pid_plan");
        pidMytask = getIntent().getStringExtra("pid_mytask");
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
        adapter = new HighriskDetailAdapter(this, new ArrayList<>());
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
        ServiceHighRisk.getClientHighrisk().GetPlanningActivityDetail(prefs.getString("token"), pidPlan, pidMytask)
                .enqueue(new Callback<ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR>() {
            @Override
            public void onResponse(Call<ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR> call,
                                   Response<ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(PlanningActivityHighriskDetailActivity.this, response.code(), failedCodeText);
                    return;
                }
                ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR answer = response.body();
                if (!answer.isStatus()) {
                    failedLayout.setVisibility(View.VISIBLE);
                    failedCodeText.setText(ApiContainer.nullToBlank(answer.getRemarks()));
                    return;
                }
                ClsPlanningActivityHighrisk plan = answer.getHighrisk();
                if (plan != null) {
                    titleText.setText(ApiContainer.nullToBlank(plan.getLokasi_hr()) + " - " + ApiContainer.nullToBlank(plan.getActivity()));
                    subText.setText(ApiContainer.nullToBlank(plan.getDistrik()) + " - " + ApiContainer.nullToBlank(plan.getLokasi_pelaksanaan()));
                    statusText.setText(ApiContainer.nullToBlank(plan.getStatus()));
                }
                adapter = new HighriskDetailAdapter(PlanningActivityHighriskDetailActivity.this,
                        answer.getData() == null ? new ArrayList<>() : answer.getData());
                recyclerView.setAdapter(adapter);
                adapter.getFilter().filter(searchEdit.getText());
                masterLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(adapter.allDetails.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsPlanningActivityHighriskDetail.ClsPlanningActivityHighriskDetailR> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(PlanningActivityHighriskDetailActivity.this, 522, failedCodeText);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
