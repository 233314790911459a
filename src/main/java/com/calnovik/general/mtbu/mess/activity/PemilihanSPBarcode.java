package com.calnovik.general.mtbu.mess.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.mess.model.ClsVaksin;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.mess.callback.BarcodeNoopClickListener;
import app.mess.callback.VaccineLocationSpinnerCallback;
import app.mess.callback.VaccineSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The SP selection check, VaksinCheckBarcode's twin for VaksinBarcodeV3SP: the user picks a session and a location
 * (filled by VaccineSpinnerCallback and VaccineLocationSpinnerCallback), then scans; the scanner hands the scan
 * back through {@link #instance}, and BarcodeSubmitCallback shows the answer on this screen.
 */
public class PemilihanSPBarcode extends AppCompatActivity {
    public static PemilihanSPBarcode instance;
    public Spinner sessionSpinner, locationSpinner;
    public ArrayAdapter<String> jenisAdapter, lokasiAdapter;
    public TextView submitText;
    public SharedPreferences preferences;
    public ClsVaksin vaksin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaksin_scan_barcode);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Pemilihan SP Barcode");
        }
        instance = this;

        locationSpinner = findViewById(R.id.spn_lokasi);
        sessionSpinner = findViewById(R.id.spn_sesi_makan);
        submitText = findViewById(R.id.tv_submit);
        // As on VaksinCheckBarcode, the layout's history link does nothing (BarcodeNoopClickListener).
        findViewById(R.id.lnr_history).setOnClickListener(new BarcodeNoopClickListener(this));

        ApiContainer.createAuthService().getSpinnervaksinJenis(preferences.getString("token", ""))
                .enqueue(new VaccineSpinnerCallback(this));
        ApiContainer.createAuthService().getSpinnervaksinLokasi(preferences.getString("token", ""))
                .enqueue(new VaccineLocationSpinnerCallback(this));

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.spinnerTextEquals(sessionSpinner, "-PILIH-") || ViewUtils.spinnerTextEquals(locationSpinner, "-PILIH-")) {
                    ApiContainer.showAlert(PemilihanSPBarcode.this, "Info", "Pastikan anda semua kolom dipilih!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    Intent intent = new Intent(PemilihanSPBarcode.this, VaksinBarcodeV3SP.class);
                    ViewUtils.putSpinnerExtra(sessionSpinner, intent, "sesimakan");
                    ViewUtils.putSpinnerExtra(locationSpinner, intent, "lokasi");
                    startActivity(intent);
                }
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
}
