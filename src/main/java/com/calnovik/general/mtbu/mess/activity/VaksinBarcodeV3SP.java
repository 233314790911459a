/*
 * Same scan-and-submit flow as VaksinBarcodeV3, but bound to PemilihanSPBarcode.instance. The
 * request goes through doValidasiVaksinDua and is handled by BarcodeSubmitCallback. The extras
 * "sesimakan" and "lokasi" fill the ClsVaksin. The upper-cased scan text becomes its nrp, and the
 * district and token come from the other activity's preferences. PemilihanSPBarcode.instance must
 * be set when a code is scanned.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;

import app.mess.callback.BarcodeSubmitCallback;
import app.util.ApiContainer;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class VaksinBarcodeV3SP extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public ClsVaksin vaksin = new ClsVaksin();
    public String sesiMakan, lokasi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        sesiMakan = getIntent().getStringExtra("sesimakan");
        lokasi = getIntent().getStringExtra("lokasi");

        vaksin.setVaksindesc(sesiMakan);
        vaksin.setLokasi(lokasi);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; onResume reopens it.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setMinimumHeight(500);
    }

    @Override
    public void handleResult(Result result) {

        PemilihanSPBarcode instanceUtama = PemilihanSPBarcode.instance ;

        // The launching activity's vaksin is replaced so its callback sees this scan's data.
        instanceUtama.vaksin = vaksin;
        vaksin.setNrp(result.getText().toUpperCase());
        instanceUtama.vaksin.setDistrik(instanceUtama.preferences.getString("district", ""));

        // The progress dialog lives on PemilihanSPBarcode, so it survives this activity finishing
        // and the callback can dismiss it.
        ProgressDialog progress = new ProgressDialog(instanceUtama);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().doValidasiVaksinDua(instanceUtama.preferences.getString("token", ""), instanceUtama.vaksin)
                .enqueue(new BarcodeSubmitCallback(instanceUtama, progress));
        // Finishes without waiting; the submit result reaches the user only through
        // BarcodeSubmitCallback.
        finish();
    }


    /**
     * Torch on and off; the View parameter matches the click-handler signature.
     */
    public void flashON(View v) {
        scannerView.setFlash(true);
    }


    public void flashOFF(View v) {
        scannerView.setFlash(false);
    }
}
