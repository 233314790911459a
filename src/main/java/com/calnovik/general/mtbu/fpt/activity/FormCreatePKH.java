package com.calnovik.general.mtbu.fpt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsListPKH;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.fleet.PkhCreateCallback;
import app.fleet.PkhCreateClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

/**
 * The PKH (daily work order) of a unit's WO, opened from a row of FormListPKH (CreatePkhClickListener hands on the
 * PKH's pid, unit, WO, location, date, district, status and document): the GL and instruction of each of the three
 * shifts and the hazard code and its control are given and sent with FPT/updatepkh (PkhCreateCallback).
 */
public class FormCreatePKH extends AppCompatActivity {

    public TextView fleetText, woText, lokasiText, tanggalText;
    public EditText s1GlEdit, s1InstruksiEdit, s2GlEdit, s2InstruksiEdit, s3GlEdit, s3InstruksiEdit, kodeBahayaEdit, kontrolBahayaEdit;
    public Button saveButton;
    public String pid, lokasi, district, status, equipNo, tanggal, woNumber, link;
    public SharedPreferences prefs;
    public SessionChecker menuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_create_pkh);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, intent.getStringExtra("header"));
        }
        pid = intent.getStringExtra("pid");
        lokasi = intent.getStringExtra("lokasi");
        district = intent.getStringExtra("district");
        status = intent.getStringExtra("status");
        equipNo = intent.getStringExtra("equip_no");
        tanggal = intent.getStringExtra("tanggal");
        woNumber = intent.getStringExtra("no_wo");
        link = intent.getStringExtra("link");

        fleetText = findViewById(R.id.txt_fleet);
        woText = findViewById(R.id.txt_wo);
        lokasiText = findViewById(R.id.txt_lokasi);
        tanggalText = findViewById(R.id.txt_tanggal);
        s1GlEdit = findViewById(R.id.edt_s1_gl);
        s1InstruksiEdit = findViewById(R.id.edt_s1_instruksi);
        s2GlEdit = findViewById(R.id.edt_s2_gl);
        s2InstruksiEdit = findViewById(R.id.edt_s2_instruksi);
        s3GlEdit = findViewById(R.id.edt_s3_gl);
        s3InstruksiEdit = findViewById(R.id.edt_s3_instruksi);
        kodeBahayaEdit = findViewById(R.id.edt_kode_bahaya);
        kontrolBahayaEdit = findViewById(R.id.edt_kontrol_bahaya);
        saveButton = findViewById(R.id.btn_simpan);

        fleetText.setText(equipNo);
        woText.setText("WO : " + woNumber);
        lokasiText.setText(lokasi);
        tanggalText.setText(DateFormatter.format("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy", tanggal));
        saveButton.setOnClickListener(new PkhCreateClickListener(this));

        menuHelper = new SessionChecker(this);
        menuHelper.checkSessionExpired();
    }

    public void showDialogIfo(String info) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(info);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    /** Sends the PKH (PkhCreateClickListener, the save button); the first shift's GL and instruction are required. */
    public static void submitPkh(FormCreatePKH act) {
        if (text(act.s1GlEdit).isEmpty()) {
            act.showDialogIfo("Please enter GL Shift 1 !");
            return;
        }
        if (text(act.s1InstruksiEdit).isEmpty()) {
            act.showDialogIfo("Please enter Instruksi Shift 1 !");
            return;
        }
        ClsListPKH pkh = new ClsListPKH();
        pkh.setPid(act.pid);
        pkh.setTanggal(act.tanggal);
        pkh.setDistrict(act.district);
        pkh.setLokasi(act.lokasi);
        pkh.setEquip_no(act.equipNo);
        pkh.setWo_number(act.woNumber);
        pkh.setStatus(act.status);
        pkh.setLink(act.link);
        pkh.setS1_gl(text(act.s1GlEdit));
        pkh.setS1_instruksi(text(act.s1InstruksiEdit));
        pkh.setS2_gl(text(act.s2GlEdit));
        pkh.setS2_instruksi(text(act.s2InstruksiEdit));
        pkh.setS3_gl(text(act.s3GlEdit));
        pkh.setS3_instruksi(text(act.s3InstruksiEdit));
        pkh.setKode_bahaya(text(act.kodeBahayaEdit));
        pkh.setKontrol_bahaya(text(act.kontrolBahayaEdit));

        ProgressDialog progressDialog = new ProgressDialog(act);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ApiContainer.createAuthService().updatePKH(act.prefs.getString("token", ""), pkh)
                .enqueue(new PkhCreateCallback(act, progressDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
