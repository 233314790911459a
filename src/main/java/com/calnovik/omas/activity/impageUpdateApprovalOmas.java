package com.calnovik.omas.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsImPageUpdateApprvOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.omas.ui.ApprovalUpdateCallback;
import app.util.ApiContainer;

/**
 * One IM Page approval (written from its callers: ApprovalItemClickListener's extras, ApprovalUpdateCallback): the
 * application, module, description and period, a remark, Approve or Reject asked first and sent with the remark
 * (insertapprovalbatchtaskAzure); the screen closes on the answer.
 */
public class impageUpdateApprovalOmas extends AppCompatActivity {
    public String pid, nomor, status, modul;
    public EditText remarkInput;
    public SharedPreferences prefs;

    public static void closeActivity(impageUpdateApprovalOmas activity) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_impage_approval);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent from = getIntent();
        pid = from.getStringExtra("pid");
        nomor = from.getStringExtra("nomor");
        status = from.getStringExtra("status_app");
        modul = from.getStringExtra("modul");
        remarkInput = findViewById(R.id.TxtRemark);
        ((TextView) findViewById(R.id.txtAplikasi)).setText(from.getStringExtra("aplikasi"));
        ((TextView) findViewById(R.id.txtModul)).setText(modul);
        ((TextView) findViewById(R.id.txtDeskripsi)).setText(from.getStringExtra("deskripsi"));
        ((EditText) findViewById(R.id.edttglawal)).setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy", from.getStringExtra("awal")));
        ((EditText) findViewById(R.id.edttglakhir)).setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy", from.getStringExtra("akhir")));
        ((Button) findViewById(R.id.btn_approve)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("Teruskan untuk diapprove?", true);
            }
        });
        ((Button) findViewById(R.id.btn_reject)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("Teruskan untuk reject pengajuan?", false);
            }
        });
    }

    private void confirm(String message, final boolean approve) {
        new AlertDialog.Builder(this).setTitle("Konfirm !").setMessage(message).setNegativeButton("Tidak", null)
                .setPositiveButton("Iya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (remarkInput.getText().toString().isEmpty()) {
                            showDialogIfo("Silakan isi Keterangan!");
                        } else {
                            submitApproval(approve);
                        }
                    }
                }).show();
    }

    public void submitApproval(boolean approve) {
        ClsImPageUpdateApprvOmas post = new ClsImPageUpdateApprvOmas();
        post.setNomor(nomor);
        post.setStatus_app(status);
        post.setModul(modul);
        post.setRemark(remarkInput.getText().toString());
        post.setPid(pid);
        post.setDecision(approve);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        ServiceMtbu.getClientMtbu().insertapprovalbatchtaskAzure(prefs.getString("token", ""), post)
                .enqueue(new ApprovalUpdateCallback(this, progressDialog));
    }

    public void showDialogIfo(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }
}
