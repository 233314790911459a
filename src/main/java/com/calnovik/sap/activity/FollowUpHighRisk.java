package com.calnovik.sap.activity;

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

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ResponseSAPTasklist;

import app.auth.account.SnackbarHelper;
import app.omas.ui.FollowupAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inspection of one high-risk follow-up hour ("Melakukan inspeksi" on a TasklistHighRisk row):
 * lists the check items of the follow-up (GetItemFollowup by pid_header) in FollowupAdapter, the inspector
 * marks each one safe or not safe (its STATUS 1 or 0; not safe on an item whose isStop is 1 stops the
 * operation), and the items are sent together (SubmitFollowUp); the task list shows the hour's result when
 * it is back in front.
 */
public class FollowUpHighRisk extends AppCompatActivity {
    public LinearLayout loadingLayout, failedLayout, masterLayout;
    public RecyclerView itemsRecycler;
    public FollowupAdapter adapter;
    public TextView lokasiHrText, lokasiPelaksanaanText, picDeptText, statusCodeText;
    public Button tryAgainButton, submitButton;
    public String pidHeader, pidHr, lokasiHr, lokasiPelaksanaan, picDeptDesc;
    public SecurePreferences prefs;
    public List<tbl_sap_hr_followup> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_followup_highrisk);
        prefs = new SecurePreferences(this);
        pidHeader = getIntent().getStringExtra("pid_header");
        pidHr = getIntent().getStringExtra("pid_hr");
        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasi_pelaksanaan");
        picDeptDesc = getIntent().getStringExtra("pic_dept_desc");

        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.lnr_master);
        itemsRecycler = findViewById(R.id.rv_items);
        lokasiHrText = findViewById(R.id.tv_lokasi_hr);
        lokasiPelaksanaanText = findViewById(R.id.tv_lokasi_pelaksanaan);
        picDeptText = findViewById(R.id.tv_pic_dept);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);

        adapter = new FollowupAdapter(this, items);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemsRecycler.setAdapter(adapter);
        lokasiHrText.setText(lokasiHr);
        lokasiPelaksanaanText.setText(lokasiPelaksanaan);
        picDeptText.setText(picDeptDesc);
        tryAgainButton.setOnClickListener(v -> loadItems());
        submitButton.setOnClickListener(v -> submit());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Inspeksi High Risk");
        }
        loadItems();
    }

    public final void loadItems() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ServiceSAP.getClientSAP().GetItemFollowup(prefs.getString("token"), pidHeader).enqueue(new Callback<ResponseSAPTasklist>() {
            @Override
            public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.body() != null && response.body().isStatus()) {
                    items.clear();
                    items.addAll(response.body().getFollowup());
                    adapter.notifyDataSetChanged();
                    masterLayout.setVisibility(View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(FollowUpHighRisk.this, response.body() != null ? 500 : response.code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(FollowUpHighRisk.this, 522, statusCodeText);
            }
        });
    }

    /** Every item needs a choice; the items go in one request, each with its choice and its stop flag. */
    public final void submit() {
        List<HashMap<String, Object>> body = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tbl_sap_hr_followup item = items.get(i);
            if (item.getSTATUS() != 0 && item.getSTATUS() != 1) {
                new SnackbarHelper(this, "Pilih kondisi semua item!", "merah");
                return;
            }
            HashMap<String, Object> row = new HashMap<>();
            row.put("PID", item.getPID());
            row.put("PID_HR", pidHr);
            row.put("PID_HEADER", pidHeader);
            row.put("STATUS", item.getSTATUS());
            row.put("IS_STOP", item.getIsStop());
            body.add(row);
        }
        submitButton.setEnabled(false);
        ServiceSAP.getClientSAP().SubmitFollowUp(prefs.getString("token"), body).enqueue(new Callback<ResponseSAPTasklist>() {
            @Override
            public void onResponse(Call<ResponseSAPTasklist> call, Response<ResponseSAPTasklist> response) {
                submitButton.setEnabled(true);
                if (response.body() != null && response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(FollowUpHighRisk.this, "Info", response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    finish();
                                }
                            });
                } else if (response.body() != null) {
                    ApiContainer.showTitledDialog(FollowUpHighRisk.this, "Info", response.body().getRemarks() + "\nError Code : 500");
                } else {
                    ApiContainer.showTitledDialog(FollowUpHighRisk.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPTasklist> call, Throwable t) {
                submitButton.setEnabled(true);
                ApiContainer.showTitledDialog(FollowUpHighRisk.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : 522");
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
