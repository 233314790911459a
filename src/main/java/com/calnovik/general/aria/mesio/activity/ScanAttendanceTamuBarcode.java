/*
 * Full-screen barcode scanner. The whole screen is a ZXingScannerView, and the camera runs only
 * between onResume and onPause. On the first decoded result, the text goes into the static
 * MesioInputTamu.scannedData and the activity closes, so the screen that launched it reads that
 * field once it is back in front.
 */
package com.calnovik.general.aria.mesio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanAttendanceTamuBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera(); // Stop camera on pause

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so results keep
        // arriving after the activity returns from the background.
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera();          // Start camera on resume
    }


    @Override
    public void handleResult(Result rawResult) {
        // Handing the text over through a static field means a later scan replaces the earlier
        // value.
        MesioInputTamu.scannedData = rawResult.getText();
        scannerView.stopCamera();
        onBackPressed();
        this.finish();
    }
}
