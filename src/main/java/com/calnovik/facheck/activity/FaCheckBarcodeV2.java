/*
 * Shows a full-screen ZXing camera scanner and passes the first decoded barcode on to
 * FacheckInput. onCreate saves the equip and nrp extras. onResume registers this activity as the
 * result handler and starts the camera, and onPause stops it. handleResult then sends the scan
 * text together with those saved extras and closes this screen.
 */
package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FaCheckBarcodeV2 extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public String equipment;
    public String employeeNrp;
    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent(getApplicationContext(), FacheckInput.class);
        intent.putExtra("result", result.getText());
        intent.putExtra("equip", equipment);
        intent.putExtra("nrp", employeeNrp);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        // getStringExtra returns null when the extra is absent, and handleResult forwards it as it
        // is.
        equipment = getIntent().getStringExtra("equip");
        employeeNrp = getIntent().getStringExtra("nrp");
    }
    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so scanning resumes
        // after the screen returns.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
