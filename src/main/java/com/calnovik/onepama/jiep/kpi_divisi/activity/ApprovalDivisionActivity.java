package com.calnovik.onepama.jiep.kpi_divisi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_divisi.api.ServiceKPIDivisi;

import app.kpi.callbacks.DivisionApprovalCallback;
import app.kpi.callbacks.DivisionApprovalWithProgressCallback;
import app.kpi.callbacks.DivisionSummaryCallback;
import app.util.ApiContainer;

/**
 * Approval of one division policy (extra "no_dokumen"): its summary from GetDetailApprovalDivisinPolicy
 * (DivisionSummaryCallback), the policy itself in DetailDivisionPolicyActivity, and the approver's
 * decision sent to UpdateApprovalDivisionPolicy (type "approve", or "reject" with its note).
 */
public class ApprovalDivisionActivity extends AppCompatActivity {
    public String noDokumen;
    public SecurePreferences prefs;
    public LinearLayout masterLayout, layoutSpare;
    public TextView divCodeText, dstrctCodeText, cityText, noDokumenText, createdDateText;
    public EditText rejectNoteEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_division_policy);
        prefs = new SecurePreferences(this);
        noDokumen = getIntent().getStringExtra("no_dokumen");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("header"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> finish());

        masterLayout = findViewById(R.id.lnr_master);
        layoutSpare = findViewById(R.id.lnr_failed_connect);
        divCodeText = findViewById(R.id.tv_div_code);
        dstrctCodeText = findViewById(R.id.tv_dstrct_code);
        cityText = findViewById(R.id.tv_city);
        noDokumenText = findViewById(R.id.tv_no_dokumen);
        createdDateText = findViewById(R.id.tv_created_date);
        rejectNoteEdit = findViewById(R.id.edt_reject_note);
        Button detailButton = findViewById(R.id.btn_detail);
        Button approveButton = findViewById(R.id.btn_approve);
        Button rejectButton = findViewById(R.id.btn_reject);

        detailButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, DetailDivisionPolicyActivity.class);
            intent.putExtra("no_dokumen", noDokumen);
            startActivity(intent);
        });
        approveButton.setOnClickListener(view -> ApiContainer.showConfirmDialog(this, "Konfirmasi", "Approve Division Policy ini ?", "Ya", "Batal",
                dialog -> ServiceKPIDivisi.getClientKPIDivisi().UpdateApprovalDivisionPolicy(prefs.getString("token"), noDokumen, "approve", "")
                        .enqueue(new DivisionApprovalWithProgressCallback(this))));
        rejectButton.setOnClickListener(view -> {
            String note = rejectNoteEdit.getText().toString().trim();
            if (TextUtils.isEmpty(note)) {
                ApiContainer.showTitledDialog(this, "Info", "Mohon isi alasan reject");
                return;
            }
            ApiContainer.showConfirmDialog(this, "Konfirmasi", "Reject Division Policy ini ?", "Ya", "Batal",
                    dialog -> ServiceKPIDivisi.getClientKPIDivisi().UpdateApprovalDivisionPolicy(prefs.getString("token"), noDokumen, "reject", note)
                            .enqueue(new DivisionApprovalCallback(this)));
        });

        masterLayout.setVisibility(View.GONE);
        layoutSpare.setVisibility(View.GONE);
        ServiceKPIDivisi.getClientKPIDivisi().GetDetailApprovalDivisinPolicy(prefs.getString("token"), noDokumen).enqueue(new DivisionSummaryCallback(this));
    }
}
