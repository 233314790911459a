package com.calnovik.onepama.jiep.otms_evaluation.activity;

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

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.model.BaseReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsOtmsApprovalReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelOtmsItem;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import otms.evaluation.adapter.ApprovalAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The training reports (LAP) waiting for the user's approval, opened from the evaluation menu:
 * the rows of getListApproval with a check box each; Approve sends the report numbers of the
 * checked rows to approveOtms and reloads the list.
 */
public class ApprovalLAPActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data;
    public RelativeLayout list_data;
    public Button btn_try_again, btn_approve;
    public RecyclerView recyclerView;
    public List<modelOtmsItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_lap);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Approval LAP");
        }
        preferences = new SecurePreferences(this);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        list_data = findViewById(R.id.list_data);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_approve = findViewById(R.id.btn_approve);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btn_try_again.setOnClickListener(v -> getData());
        btn_approve.setOnClickListener(v -> approve());
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        list_data.setVisibility(View.GONE);
        DateFormatter.getOtmsApi().getListApproval(preferences.getString("token"))
                .enqueue(new Callback<ClsOtmsApprovalReturn>() {
                    @Override
                    public void onResponse(Call<ClsOtmsApprovalReturn> call, Response<ClsOtmsApprovalReturn> response) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body().isStatus()) {
                            items = response.body().getData();
                            if (items.size() > 0) {
                                list_data.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(new ApprovalAdapter(ApprovalLAPActivity.this, items,
                                        (position, checked) -> items.get(position).setIs_selected(checked)));
                            } else {
                                lnr_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsOtmsApprovalReturn> call, Throwable t) {
                        lnr_prgs_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void approve() {
        List<String> selected = new ArrayList<>();
        for (modelOtmsItem item : items) {
            if (item.is_selected) {
                selected.add(item.getNo_laporan_header());
            }
        }
        if (selected.isEmpty()) {
            ApiContainer.showTitledDialog(this, "Info", "Pilih laporan terlebih dahulu!");
            return;
        }
        DateFormatter.showProgressDialog(this, getString(R.string.please_wait), getString(R.string.submit_data));
        DateFormatter.getOtmsApi().approveOtms(preferences.getString("token"), selected)
                .enqueue(new Callback<BaseReturn>() {
                    @Override
                    public void onResponse(Call<BaseReturn> call, Response<BaseReturn> response) {
                        if (DateFormatter.progressDialog != null) DateFormatter.progressDialog.dismiss();
                        if (response.isSuccessful() && response.body().isStatus()) {
                            ApiContainer.showMessageWithCallback(ApprovalLAPActivity.this, "Info",
                                    response.body().remarks, dialog -> {
                                        dialog.dismissWithAnimation();
                                        getData();
                                    });
                        } else {
                            ApiContainer.showTitledDialog(ApprovalLAPActivity.this, "Info",
                                    response.body() != null ? response.body().remarks : "Approve gagal");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseReturn> call, Throwable t) {
                        if (DateFormatter.progressDialog != null) DateFormatter.progressDialog.dismiss();
                        ApiContainer.showRetryCallback(ApprovalLAPActivity.this, dialog -> {
                            dialog.dismissWithAnimation();
                            approve();
                        });
                    }
                });
    }
}
