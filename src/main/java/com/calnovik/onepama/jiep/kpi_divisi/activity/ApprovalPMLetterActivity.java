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

import app.kpi.callbacks.PMLetterApprovalCallback;
import app.kpi.callbacks.PMLetterApprovalWithProgressCallback;
import app.kpi.callbacks.PMLetterSummaryCallback;
import app.util.ApiContainer;

/**
 * Approval of one PM letter (extra "no_dokumen"): its summary from GetDetailApprovalPMLetter
 * (PMLetterSummaryCallback), the letter itself in DetailPMLetterActivity, and the approver's
 * decision sent to UpdateApprovalPMLetter (type "approve", or "reject" with its note).
 */
public class ApprovalPMLetterActivity extends AppCompatActivity {
    public String noDokumen;
    public SecurePreferences prefs;
    public LinearLayout masterLayout, layoutSpare;
    public TextView divCodeText, dstrctCodeText, cityText, noDokumenText;
    public EditText rejectNoteEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_pm_letter);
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
        rejectNoteEdit = findViewById(R.id.edt_reject_note);
        Button detailButton = findViewById(R.id.btn_detail);
        Button approveButton = findViewById(R.id.btn_approve);
        Button rejectButton = findViewById(R.id.btn_reject);

        detailButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, DetailPMLetterActivity.class);
            intent.putExtra("no_dokumen", noDokumen);
            startActivity(intent);
        });
        approveButton.setOnClickListener(view -> ApiContainer.showConfirmDialog(this, "Konfirmasi", "Approve PM Letter ini ?", "Ya", "Batal",
                dialog -> ServiceKPIDivisi.getClientKPIDivisi().UpdateApprovalPMLetter(prefs.getString("token"), noDokumen, "approve", "")
                        .enqueue(new PMLetterApprovalWithProgressCallback(this))));
        rejectButton.setOnClickListener(view -> {
            String note = rejectNoteEdit.getText().toString().trim();
            if (TextUtils.isEmpty(note)) {
                ApiContainer.showTitledDialog(this, "Info", "Mohon isi alasan reject");
                return;
            }
            ApiContainer.showConfirmDialog(this, "Konfirmasi", "Reject PM Letter ini ?", "Ya", "Batal",
                    dialog -> ServiceKPIDivisi.getClientKPIDivisi().UpdateApprovalPMLetter(prefs.getString("token"), noDokumen, "reject", note)
                            .enqueue(new PMLetterApprovalCallback(this)));
        });

        masterLayout.setVisibility(View.GONE);
        layoutSpare.setVisibility(View.GONE);
        ServiceKPIDivisi.getClientKPIDivisi().GetDetailApprovalPMLetter(prefs.getString("token"), noDokumen).enqueue(new PMLetterSummaryCallback(this));
    }
}
