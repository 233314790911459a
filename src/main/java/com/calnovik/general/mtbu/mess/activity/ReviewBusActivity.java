package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.mess.callback.ReviewBusCallback;
import app.util.ApiContainer;

/**
 * The caller's bus card: the employee data (ReadDataSyvoRoKaryawan) filled in by ReviewBusCallback, which
 * colours the card and its position band and then shows the card.
 */
public class ReviewBusActivity extends AppCompatActivity {
    public String nrp;
    public String nama;
    public String posisi;
    public String sesi;

    public SecurePreferences securePreferences;
    public SharedPreferences prefs;

    public LinearLayout masterLayout;
    public LinearLayout warnaLayout;
    public LinearLayout kartuLayout;

    public EditText nrpEdit;
    public EditText namaEdit;
    public EditText enerpeEdit;
    public EditText namaEwaEdit;
    public EditText deptEdit;
    public EditText companyEdit;
    public EditText shiftEdit;
    public TextView nonomText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_review_bus);

        securePreferences = new SecurePreferences(this);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        masterLayout = findViewById(R.id.lnr_master);
        warnaLayout = findViewById(R.id.lnr_warna);
        kartuLayout = findViewById(R.id.lnr_kartu);
        nrpEdit = findViewById(R.id.edt_nrp);
        namaEdit = findViewById(R.id.edt_nama);
        enerpeEdit = findViewById(R.id.edt_nrp_ewa);
        namaEwaEdit = findViewById(R.id.edt_nama_ewa);
        deptEdit = findViewById(R.id.edt_dept);
        companyEdit = findViewById(R.id.edt_company);
        shiftEdit = findViewById(R.id.edt_shift);
        nonomText = findViewById(R.id.txt_jabatan);

        // The card stays hidden until the callback has the employee data (or gave up).
        masterLayout.setVisibility(View.GONE);

        loadKaryawan();
    }

    /** Reads the caller's employee data (ReadDataSyvoRoKaryawan) behind a progress dialog; ReviewBusCallback fills the card. */
    public void loadKaryawan() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().getDataKaryawan(prefs.getString("token", "")).enqueue(new ReviewBusCallback(this, dialog));
    }
}
