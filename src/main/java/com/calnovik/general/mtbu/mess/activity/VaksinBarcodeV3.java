/*
 * Full-screen ZXing scanner that submits one scanned code for validation. The "sesimakan" and
 * "lokasi" extras are copied into a ClsVaksin at creation. The first scan result is upper-cased as
 * the nrp, the district and token come from VaksinCheckBarcode.instance's preferences, and a
 * progress dialog is shown on that activity. ValidasiVaksin is then enqueued with
 * VaksinCheckBarcodeSaveCallback, and this scanner finishes. VaksinCheckBarcode.instance must be
 * set, so this screen depends on that activity still being alive.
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

import app.mess.callback.VaksinCheckBarcodeSaveCallback;
import app.util.ApiContainer;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class VaksinBarcodeV3 extends AppCompatActivity implements ZXingScannerView.ResultHandler {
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
        // The camera runs only between onResume and onPause. The handler is set again on each
        // resume because the scanner drops it after a result.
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
        VaksinCheckBarcode instanceUtama = VaksinCheckBarcode.instance ;

        // The launching activity's vaksin is replaced by this one, so the callback sees the
        // location, session and scanned code.
        instanceUtama.vaksin = vaksin;
        vaksin.setNrp(result.getText().toUpperCase());
        instanceUtama.vaksin.setDistrik(instanceUtama.preferences.getString("district", ""));

        // The dialog is built on the launching activity, not this one, so it stays up after
        // finish() below until the callback closes it.
        ProgressDialog progress = new ProgressDialog(instanceUtama);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        // Tints the indeterminate spinner blue; it runs after show(), when the progress view
        // exists.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().ValidasiVaksin(instanceUtama.preferences.getString("token", ""), instanceUtama.vaksin)
                .enqueue(new VaksinCheckBarcodeSaveCallback(instanceUtama, progress));
        // The scanner closes right away; the validation result is handled only by the callback on
        // the other activity.
        finish();
    }


    /**
     * flashON and flashOFF switch the torch; the View parameter gives them a click-handler
     * signature.
     */
    public void flashON(View v) {
        scannerView.setFlash(true);
    }


    public void flashOFF(View v) {
        scannerView.setFlash(false);
    }
}
