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

import com.calnovik.general.mtbu.tcal.model.ClsTcalListTyre;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.tcal.callback.GantiWaktuKalibrasiCallback;
import app.tcal.callback.TyreCalibrationLoadCallback;
import app.tcal.callback.TyreClickListener;
import app.util.ApiContainer;

/**
 * Changes the calibration date of one tyre calibration tool (the "pid" and "sn" extras of
 * TyreCalibrationClickListener, a row of TcalListTyreWaktuManual): the tool is looked up by its sn
 * (TyreCalibrationLoadCallback fills it with its last calibration), the new date is sent behind a confirmation
 * (InsertDateCalTyre, GantiWaktuKalibrasiCallback, whose success dialog's Ok closes the screen). Its layout is
 * the tools' calibration-time form, without the tools' external calibration.
 */
public class TcalGantiWaktuKalibrasiTyre extends AppCompatActivity {

    public TextView toolTypeText, brandText, toolCodeText, snText, previousDateText;
    public EditText newDateEdit;
    public RelativeLayout failedConnectLayout, progressLayout;
    public SharedPreferences prefs;
    public String pid, serialNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_ganti_waktu_kalibrasi);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Ganti Waktu Kalibrasi Tyre");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        toolTypeText = findViewById(R.id.txtjenistools);
        brandText = findViewById(R.id.txtbrand);
        toolCodeText = findViewById(R.id.txtcodetools);
        snText = findViewById(R.id.txtsn);
        previousDateText = findViewById(R.id.txtkalibrasisebelumnya);
        newDateEdit = findViewById(R.id.edtkalibrasiterbaru);
        findViewById(R.id.btn_submit_luar).setVisibility(View.GONE);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadTyre());
        Button submit = findViewById(R.id.btn_submit);

        new SessionChecker(this).checkSessionExpired();
        submit.setOnClickListener(v -> {
            LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirmation");
            dialog.setMessage("Apakah anda yakin ingin merubah tanggal kalibrasi alat ini?");
            dialog.setPositiveButton("Yes", new TyreClickListener(this));
            dialog.setNegativeButton("No", null);
            dialog.show();
        });
        loadTyre();
    }

    public void loadTyre() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getTyreBySn(prefs.getString("token", ""), serialNumber)
                .enqueue(new TyreCalibrationLoadCallback(this));
    }

    public static void submitTyreCalibrationDate(TcalGantiWaktuKalibrasiTyre tyre) {
        ClsTcalListTyre source = new ClsTcalListTyre();
        source.setPid(tyre.pid);
        source.setSn(tyre.snText.getText().toString());
        source.setLastcalibration(tyre.newDateEdit.getText().toString());
        ProgressDialog pd = new ProgressDialog(tyre);
        pd.setMessage("Loading...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        ApiContainer.createAuthService().onSumbitDatecalTyre(tyre.prefs.getString("token", ""), source)
                .enqueue(new GantiWaktuKalibrasiCallback(tyre, pd));
    }

    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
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
