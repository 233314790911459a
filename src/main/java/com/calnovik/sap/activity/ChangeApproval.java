package com.calnovik.sap.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ResponseSAP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth.account.ListDialog;
import app.auth.account.MessageDialogHelper;
import app.sap.callback.ApprovalItemSelectListener;
import app.sap.callback.ChangeApprovalCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Ganti Approval Atasan": hands a ticket's approval to another superior. The ticket detail and the repair screens
 * open it (ApprovalDetailCallback, PerbaikanSubmitCallback) with the extras "header", "id_ticket" and the current
 * approver "nrp_default", "nama_default", "posisi_default". The superiors the approval may go to are those the server
 * offers for the current approver (SAP/GetInfoAlihkanApproval); the one picked (ApprovalItemSelectListener) is sent
 * with the ticket (SAP/SaveChangeApproval, ChangeApprovalCallback).
 */
public class ChangeApproval extends AppCompatActivity {

    public TextView tvTicketId, tvApprovalDefault, tvPositionDefault, txtNrp, tvPosition;
    public Button btnSubmit;
    public SecurePreferences securePreferences;
    public MessageDialogHelper loadingDialog;
    public String ticketId, nrpDefault, namaDefault, posisiDefault;
    /** The superior picked: NRP, name, position id and title, department code and name, district. */
    public String approvalNrp = "", approvalName = "", approvalPosId = "", approvalPosDesc = "",
            approvalDeptCode = "", approvalDeptDesc = "", approvalDstrctCode = "";
    /** The superiors offered, as the picker lists them ("NRP - NAME"; the value the seven fields joined by ';'). */
    public final List<ClsItemGeneral> approvalItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_change_approval);

        securePreferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        tvTicketId = findViewById(R.id.tv_change_approval_ticket);
        tvApprovalDefault = findViewById(R.id.tv_change_approval_default);
        tvPositionDefault = findViewById(R.id.tv_change_approval_default_position);
        txtNrp = findViewById(R.id.txt_change_approval_nrp);
        tvPosition = findViewById(R.id.tv_change_approval_position);
        btnSubmit = findViewById(R.id.btn_change_approval_submit);

        ticketId = getIntent().getStringExtra("id_ticket");
        nrpDefault = getIntent().getStringExtra("nrp_default");
        namaDefault = getIntent().getStringExtra("nama_default");
        posisiDefault = getIntent().getStringExtra("posisi_default");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        tvTicketId.setText(ticketId);
        tvApprovalDefault.setText(nrpDefault + " - " + namaDefault);
        tvPositionDefault.setText(posisiDefault);

        txtNrp.setOnClickListener(v -> loadApprovals());
        btnSubmit.setOnClickListener(v -> {
            if (approvalNrp.isEmpty()) {
                ApiContainer.showTitledDialog(this, "Info", "Silahkan pilih approval atasan yang baru !");
            } else if (approvalNrp.equals(nrpDefault)) {
                ApiContainer.showTitledDialog(this, "Info", "Approval atasan yang dipilih sama dengan approval semula !");
            } else {
                ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                submit();
                            }
                        });
            }
        });
    }

    /** The superiors the current approver's approval may go to, then the picker. */
    public void loadApprovals() {
        loadingDialog.show("Mohon tunggu", "Mengambil data atasan...");
        ServiceSAP.getClientSAP().GetInfoAlihkanApproval(securePreferences.getString("token"), nrpDefault)
                .enqueue(new Callback<ResponseSAP>() {
                    @Override
                    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
                        loadingDialog.close();
                        if (response.body() == null) {
                            ApiContainer.showTitledDialog(ChangeApproval.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : " + response.code());
                        } else if (!response.body().isStatus()) {
                            ApiContainer.showTitledDialog(ChangeApproval.this, "Info", response.body().getRemarks());
                        } else if (response.body().getInfoAlihkan() == null || response.body().getInfoAlihkan().isEmpty()) {
                            ApiContainer.showTitledDialog(ChangeApproval.this, "Info", "Data atasan tidak ditemukan !");
                        } else {
                            approvalItems.clear();
                            for (ClsGeneralSAP.ClsAtasan atasan : response.body().getInfoAlihkan()) {
                                ClsItemGeneral item = new ClsItemGeneral();
                                item.setText(atasan.getNRP() + " - " + atasan.getNAME());
                                item.setValue(atasan.getNRP() + ";" + atasan.getNAME() + ";" + atasan.getPOSITION_ID() + ";"
                                        + atasan.getPOS_TITLE() + ";" + atasan.getDEPT_CODE() + ";" + atasan.getDEPT_DESC() + ";"
                                        + atasan.getDSTRCT_CODE());
                                approvalItems.add(item);
                            }
                            ListDialog dialog = new ListDialog(ChangeApproval.this, approvalItems);
                            dialog.selectListener = new ApprovalItemSelectListener(ChangeApproval.this);
                            dialog.show("Pilih Atasan", R.drawable.ic_person_outline);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAP> call, Throwable t) {
                        loadingDialog.close();
                        ApiContainer.showTitledDialog(ChangeApproval.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : 522");
                    }
                });
    }

    /** The ticket with the superior picked; ChangeApprovalCallback answers. */
    public void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ID_TICKET", ticketId);
        params.put("APPROVAL_NRP", approvalNrp);
        params.put("APPROVAL_NAME", approvalName);
        params.put("APPROVAL_POS_ID", approvalPosId);
        params.put("APPROVAL_POS_TITLE", approvalPosDesc);
        params.put("APPROVAL_DEPT_CODE", approvalDeptCode);
        params.put("APPROVAL_DEPT_DESC", approvalDeptDesc);
        params.put("APPROVAL_DSTRCT_CODE", approvalDstrctCode);
        params.put("MODIFIED_BY", securePreferences.getString("nrp"));
        loadingDialog.show("Mohon tunggu", "Menyimpan approval...");
        ServiceSAP.getClientSAP().SaveChangeApproval(securePreferences.getString("token"), params)
                .enqueue(new ChangeApprovalCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
