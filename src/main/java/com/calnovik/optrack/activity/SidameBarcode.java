/*
 * Shows a full-screen camera scanner and hands the first decoded barcode text to SidameInput.
 * onResume registers this activity as the result handler before starting the camera, and onPause
 * stops the camera, so scanning runs only while the screen is in front. handleResult starts
 * SidameInput with the text under the "result" extra.
 */
package com.calnovik.optrack.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SidameBarcode extends AppCompatActivity implements
        ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    @Override
    public void handleResult(Result result) {
        Intent mint = new Intent(getApplicationContext(), SidameInput.class);
        mint.putExtra("result", result.getText());
        startActivity(mint);
        // Finishing here means going back from the form does not return to the scanner.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        Intent i_getvalue = getIntent();
        String equip = i_getvalue.getStringExtra("equip");
        String nrp = i_getvalue.getStringExtra("nrp");
    }
    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }
    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
