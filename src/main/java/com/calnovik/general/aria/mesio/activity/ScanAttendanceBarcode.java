package com.calnovik.general.aria.mesio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.QrScanAttendance;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Full-screen camera scanner. It writes its result to QrScanAttendance.scannedData, not to
 * MesioInputTamu.scannedData.
 */
public  class ScanAttendanceBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on each resume, because the scanner delivers only one
        // result per registration.
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera();         // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();           // Stop camera on pause
    }


    @Override
    public void handleResult(Result rawResult) {

        // The result is passed through a static field read by the receiving screen, so no result
        // intent is used.
        QrScanAttendance.scannedData = rawResult.getText();
        scannerView.stopCamera();
        // onBackPressed already finishes the activity; finish() then has no further effect.
        onBackPressed();
        finish();
    }

}
