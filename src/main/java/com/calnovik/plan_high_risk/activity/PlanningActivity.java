package com.calnovik.plan_high_risk.activity;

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

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsHighrisk;
import com.calnovik.plan_high_risk.model.ClsPlanHR;
import com.calnovik.plan_high_risk.model.PlanningFilterState;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.dialog.list.HighRiskAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The high-risk plans (GetPlanHR with the values of PlanningFilterState) in HighRiskAdapter's rows,
 * searched as typed; a row's delete (DeleteClickListener) deletes its plan with the reason given, its
 * reassign opens ReassignActivity.
 */
public class PlanningActivity extends AppCompatActivity {
    /** The screen on show, which DeleteClickListener reaches. */
    public static PlanningActivity instance;
    public SecurePreferences prefs;
    public LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout;
    public TextView failedCodeText;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public HighRiskAdapter adapter;
    public List<ClsHighrisk> plans = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.plan_high_risk.R.layout.activity_planning);
        instance = this;
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(com.calnovik.onepama.plan_high_risk.R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCodeText = findViewById(R.id.tv_failed_code);
        Button retryButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(com.calnovik.onepama.plan_high_risk.R.id.rv_list_data);
        searchEdit = findViewById(com.calnovik.onepama.plan_high_risk.R.id.edt_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HighRiskAdapter(this, plans);
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(v -> getData());
        searchEdit.setText(PlanningFilterState.get_keyword);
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
                PlanningFilterState.get_keyword = s.toString();
            }
        });
        getData();
    }

    /** The plans of the filter state (site, status, sort, keyword); the dates only once a filter is set (isFilter). */
    public void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        int status = PlanningFilterState.get_status.equalsIgnoreCase("ALL") ? 0 : Integer.parseInt(PlanningFilterState.get_status);
        ServiceHighRisk.getClientHighRisk().GetPlanHR(prefs.getString("token"), PlanningFilterState.get_site,
                PlanningFilterState.isFilter ? PlanningFilterState.get_tanggal_dari : "",
                PlanningFilterState.isFilter ? PlanningFilterState.get_tanggal_sampai : "",
                status, PlanningFilterState.get_sort_by, PlanningFilterState.get_keyword, PlanningFilterState.get_sort_direction, 1).enqueue(new Callback<ClsPlanHR>() {
            @Override
            public void onResponse(Call<ClsPlanHR> call, Response<ClsPlanHR> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(PlanningActivity.this, response.code(), failedCodeText);
                    return;
                }
                ClsPlanHR answer = response.body();
                if (!answer.isStatus()) {
                    new SnackbarHelper(PlanningActivity.this, answer.getRemarks(), "merah");
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(PlanningActivity.this, 500, failedCodeText);
                    return;
                }
                plans = answer.getData() == null ? new ArrayList<>() : answer.getData();
                adapter = new HighRiskAdapter(PlanningActivity.this, plans);
                recyclerView.setAdapter(adapter);
                masterLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsPlanHR> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(PlanningActivity.this, 522, failedCodeText);
            }
        });
    }

    /** Deletes the plan with the reason typed (DeleteClickListener), then reads the list again. */
    public void deleteHighRisk(ClsHighrisk plan, String reason) {
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Delete data...");
        ServiceHighRisk.getClientHighRisk().DeletePlanHR(prefs.getString("token"), plan.getPid(), reason).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        ApiContainer.showSuccessWithCallback(PlanningActivity.this, response.body().getRemarks(), dialog -> {
                            dialog.dismissWithAnimation();
                            getData();
                        });
                    } else {
                        new SnackbarHelper(PlanningActivity.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showLostDialog(PlanningActivity.this, dialog -> {
                        dialog.dismissWithAnimation();
                        deleteHighRisk(plan, reason);
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dismissProgress();
                ApiContainer.showLostDialog(PlanningActivity.this, dialog -> {
                    dialog.dismissWithAnimation();
                    deleteHighRisk(plan, reason);
                });
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
