package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.aria.mesio.activity.ScanAttendanceBarcode;
import com.calnovik.general.aria.mesio.model.ClsMesioAreaFrom;
import com.calnovik.general.model.ClsMesioUser;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.data.remote.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mess security's QR attendance (opened from the mess menu for kode_akses 1): the guard scans an
 * employee's QR code (ScanAttendanceBarcode writes its text, nrp_distrik_nama_mac as QrCodeAttendance
 * makes it, to scannedData), sees whether the employee is inside or out of the mess (GetMesioByNrp)
 * and records the exit, with the area left from and the destination, or the return (InsertMesio).
 */
public class QrScanAttendance extends AppCompatActivity {
    /** Written by the scan screen and read once in onResume. */
    public static String scannedData = "";

    public SharedPreferences prefs;
    public TextView nrpView, nameView, districtView, statusView;
    public Spinner fromSpinner;
    public EditText destinationInput;
    public Button scanButton, submitButton;
    public String nrp = "", macAddress = "";
    /** 1: the employee leaves the mess, 0: the employee comes back. */
    public int inOut = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan_attendance);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        nrpView = findViewById(R.id.txt_scan_nrp);
        nameView = findViewById(R.id.txt_scan_nama);
        districtView = findViewById(R.id.txt_scan_distrik);
        statusView = findViewById(R.id.txt_scan_status);
        fromSpinner = findViewById(R.id.spn_scan_dari);
        destinationInput = findViewById(R.id.edt_scan_tujuan);
        scanButton = findViewById(R.id.btn_scan_qr);
        submitButton = findViewById(R.id.btn_scan_submit);
        submitButton.setVisibility(View.GONE);

        ApiClient.getMesioApi().getMesioAreaFromDetail(prefs.getString("token", ""), prefs.getString("pid_user", "")).enqueue(new Callback<ClsMesioAreaFrom>() {
            @Override
            public void onResponse(Call<ClsMesioAreaFrom> call, Response<ClsMesioAreaFrom> response) {
                if (response.isSuccessful() && response.body().getMesio_area_from() != null) {
                    List<String> areas = new ArrayList<>();
                    for (ClsMesioAreaFrom area : response.body().getMesio_area_from()) areas.add(area.area);
                    fromSpinner.setAdapter(new ArrayAdapter<>(QrScanAttendance.this, R.layout.temp_item_spinner, areas));
                }
            }

            @Override
            public void onFailure(Call<ClsMesioAreaFrom> call, Throwable t) {
                showInfo("Terjadi masalah pada server !");
            }
        });
        scanButton.setOnClickListener(v -> {
            Intent scan = new Intent(getApplicationContext(), ScanAttendanceBarcode.class);
            scan.putExtra("header", "Scan");
            startActivity(scan);
        });
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!scannedData.equals("")) {
            String[] parts = scannedData.split("_", -1);
            scannedData = "";
            if (parts.length < 3) {
                showInfo("QR code tidak dikenali !");
                return;
            }
            submitButton.setVisibility(View.GONE);
            nrp = parts[0];
            nrpView.setText(parts[0]);
            districtView.setText(parts[1]);
            nameView.setText(parts[2]);
            macAddress = parts.length > 3 ? parts[3] : "";
            loadStatus();
        }
    }

    /** Where the scanned employee stands: out of the mess (an exit without return) or inside. */
    public void loadStatus() {
        ApiClient.getMesioApi().getMesioByNrp(prefs.getString("token", ""), nrp).enqueue(new Callback<ClsMesioUser>() {
            @Override
            public void onResponse(Call<ClsMesioUser> call, Response<ClsMesioUser> response) {
                if (!response.isSuccessful()) {
                    showInfo("Terjadi masalah menuju menu ini !");
                    return;
                }
                ClsMesioUser.ClsMesioUserByNrp mesio = response.body().getMesio();
                boolean out = mesio != null && mesio.getWaktu_out() != null && !mesio.getWaktu_out().isEmpty()
                        && (mesio.getWaktu_in() == null || mesio.getWaktu_in().isEmpty());
                inOut = out ? 0 : 1;
                statusView.setText(out ? "OUT sejak " + mesio.getWaktu_out() + " (" + mesio.getDari() + " - " + mesio.getTujuan() + ")" : "IN MESS");
                destinationInput.setVisibility(out ? View.GONE : View.VISIBLE);
                fromSpinner.setVisibility(out ? View.GONE : View.VISIBLE);
                submitButton.setText(out ? "MASUK MESS" : "KELUAR MESS");
                submitButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsMesioUser> call, Throwable t) {
                showInfo("Terjadi masalah pada server !");
            }
        });
    }

    public void submit() {
        String from = fromSpinner.getSelectedItem() == null ? "" : fromSpinner.getSelectedItem().toString();
        String destination = destinationInput.getText().toString();
        if (nrp.isEmpty()) {
            showInfo("Silahkan scan QR code karyawan !");
            return;
        }
        if (inOut == 1 && destination.trim().isEmpty()) {
            showInfo("Tujuan harus diisi !");
            return;
        }
        submitButton.setEnabled(false);
        ApiClient.getMesioApi().insertMesio(prefs.getString("token", ""), prefs.getString("pid_user", ""), nrp, from, destination, inOut, macAddress, null).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                submitButton.setEnabled(true);
                if (!response.isSuccessful()) {
                    showInfo("Cek Kembali Status internet anda !!");
                    return;
                }
                showInfo(response.body().getRemarks());
                if (response.body().isStatus()) {
                    destinationInput.setText("");
                    loadStatus();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                submitButton.setEnabled(true);
                showInfo("Terjadi masalah pada server !");
            }
        });
    }

    public void showInfo(String text) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(text);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
