package com.calnovik.plan_high_risk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.calnovik.plan_high_risk.model.ClsAssign;
import com.calnovik.plan_high_risk.model.ClsHighrisk;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.dialog.list.AssignAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PICs assigned to the plan of the pid_hr extra (GetAssign) in AssignAdapter's rows; a row's
 * delete (AssignReassignListener) removes its PIC, the add button opens AddReassignActivity for the
 * same plan, and the list is read again on return.
 */
public class ReassignActivity extends AppCompatActivity {
    public SecurePreferences prefs;
    public String header;
    public String pidHr;
    public LinearLayout loadingLayout, masterLayout, failedLayout, noDataLayout;
    public TextView failedCodeText, documentText, planText, activityText;
    public RecyclerView recyclerView;
    public Button addButton;
    public AssignAdapter adapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.plan_high_risk.R.layout.activity_reassign);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        pidHr = getIntent().getStringExtra("pid_hr");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(com.calnovik.onepama.plan_high_risk.R.id.lnr_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCodeText = findViewById(R.id.tv_failed_code);
        documentText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_id_dokumen);
        planText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_planning_high_risk);
        activityText = findViewById(com.calnovik.onepama.plan_high_risk.R.id.tv_detail_aktivitas);
        recyclerView = findViewById(com.calnovik.onepama.plan_high_risk.R.id.rv_list_data);
        addButton = findViewById(com.calnovik.onepama.plan_high_risk.R.id.btn_add);
        Button retryButton = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssignAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(v -> getData());
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddReassignActivity.class);
            intent.putExtra("header", header);
            intent.putExtra("pid_hr", pidHr);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceHighRisk.getClientHighRisk().GetAssign(prefs.getString("token"), pidHr).enqueue(new Callback<ClsAssign.ClsAssignR>() {
            @Override
            public void onResponse(Call<ClsAssign.ClsAssignR> call, Response<ClsAssign.ClsAssignR> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ReassignActivity.this, response.code(), failedCodeText);
                    return;
                }
                ClsAssign.ClsAssignR answer = response.body();
                if (!answer.isStatus()) {
                    new SnackbarHelper(ReassignActivity.this, answer.getRemarks(), "merah");
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(ReassignActivity.this, 500, failedCodeText);
                    return;
                }
                ClsHighrisk plan = answer.getPlan_highrisk();
                if (plan != null) {
                    documentText.setText(ApiContainer.nullToBlank(plan.getId_dokumen()));
                    planText.setText(ApiContainer.nullToBlank(plan.getDistrik()) + " - " + ApiContainer.nullToBlank(plan.getLokasi_pelaksanaan()));
                    activityText.setText(ApiContainer.nullToBlank(plan.getActivity()));
                }
                adapter = new AssignAdapter(ReassignActivity.this, answer.getAssign() == null ? new ArrayList<>() : answer.getAssign());
                recyclerView.setAdapter(adapter);
                masterLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(adapter.assigns.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsAssign.ClsAssignR> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(ReassignActivity.this, 522, failedCodeText);
            }
        });
    }

    /** Removes the PIC of that NRP from the plan once confirmed (AssignReassignListener), then reads the list again. */
    public void deleteAssign(String nrpPic) {
        ApiContainer.showYesNoDialog(this, "Apakah kamu yakin?", "ingin menghapus PIC " + nrpPic, dialog -> {
            dialog.dismissWithAnimation();
            DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Delete data...");
            ServiceHighRisk.getClientHighRisk().DeleteAssign(prefs.getString("token"), pidHr, nrpPic).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        new SnackbarHelper(ReassignActivity.this, response.body().getRemarks(), response.body().isStatus() ? "hijau" : "merah");
                        if (response.body().isStatus()) getData();
                    } else {
                        ApiContainer.setErrorCode(ReassignActivity.this, response.code(), failedCodeText);
                        new SnackbarHelper(ReassignActivity.this, failedCodeText.getText().toString(), "merah");
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    dismissProgress();
                    ApiContainer.showLostDialog(ReassignActivity.this, d -> {
                        d.dismissWithAnimation();
                        deleteAssign(nrpPic);
                    });
                }
            });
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
}
