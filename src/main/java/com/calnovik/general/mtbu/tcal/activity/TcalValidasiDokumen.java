package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.onepama.general.R;

import app.tcal.callback.ValidasiDokumenAlatCallback;
import app.tcal.callback.ValidasiDokumenClickListener;
import app.tcal.callback.ValidasiDokumenCloseClickListener;
import app.tcal.callback.ValidasiDokumenHistoryCallback;
import app.tcal.callback.ValidasiDokumenResponseCallback;
import app.util.ApiContainer;

/**
 * A tool's history document awaiting approval (opened from TcalApprovalHistoryAlat's rows with its pid and sn): the tool
 * and the document's title, description and link, validated behind a confirmation (ServiceTcal/ValidasiDokumen).
 */
public class TcalValidasiDokumen extends AppCompatActivity {
    public TextView jenisToolsView, brandView, codeToolsView, snView;
    public EditText judulInput, keteranganInput, linkInput;
    public RelativeLayout failedConnectLayout, progressLayout;
    public Button submitButton, closeButton, tryAgainButton;
    public SharedPreferences prefs;
    public String pid, serialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_validasi_dokumen);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("header"));
        }
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        jenisToolsView = findViewById(R.id.txtjenistools);
        brandView = findViewById(R.id.txtbrand);
        codeToolsView = findViewById(R.id.txtcodetools);
        snView = findViewById(R.id.txtsn);
        judulInput = findViewById(R.id.edtjudul);
        keteranganInput = findViewById(R.id.edtketerangan);
        linkInput = findViewById(R.id.edtlink);
        submitButton = findViewById(R.id.btn_submit);
        closeButton = findViewById(R.id.btn_close);
        tryAgainButton = findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(new ValidasiDokumenClickListener(this));
        closeButton.setOnClickListener(new ValidasiDokumenCloseClickListener(this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalValidasiDokumen.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin memvalidasi dokumen ini?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitValidasi(TcalValidasiDokumen.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
        loadHistory(this);
    }

    /** The tool (by its sn) and the history document (by its pid) into the form. */
    public static void loadHistory(TcalValidasiDokumen activity) {
        activity.failedConnectLayout.setVisibility(View.GONE);
        String token = activity.prefs.getString("token", "");
        ApiContainer.createAuthService().getToolBySerial(token, activity.serialNumber).enqueue(new ValidasiDokumenAlatCallback(activity));
        ApiContainer.createAuthService().getDataTcalHistory(token, activity.pid).enqueue(new ValidasiDokumenHistoryCallback(activity));
    }

    /** Sends the document as shown; ValidasiDokumenResponseCallback closes the progress dialog and tells the answer. */
    public static void submitValidasi(TcalValidasiDokumen activity) {
        ClsTcalHistory history = new ClsTcalHistory();
        history.setPid(activity.pid);
        history.setSn(activity.serialNumber);
        history.setJudul(activity.judulInput.getText().toString());
        history.setKeterangan(activity.keteranganInput.getText().toString());
        history.setLinkdokumen(activity.linkInput.getText().toString());
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.show();
        ApiContainer.createAuthService().validateDocument(activity.prefs.getString("token", ""), history)
                .enqueue(new ValidasiDokumenResponseCallback(activity, pd));
    }

    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
