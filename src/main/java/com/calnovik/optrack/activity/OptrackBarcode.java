/*
 * Shows a full-screen ZXing camera scanner and, on a decoded result, opens OptrackInputAbs with
 * the text as the "result" extra and closes itself. The camera runs only between onResume and
 * onPause, and the view is its own result handler target.
 */
package com.calnovik.optrack.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class OptrackBarcode extends AppCompatActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    public me.dm7.barcodescanner.zxing.ZXingScannerView barcodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);

        setContentView(barcodeView);

        Intent inputNrp = getIntent();
        String equip = inputNrp.getStringExtra("equip");
        String nrp = inputNrp.getStringExtra("nrp");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the screen is hidden; onResume starts it again.
        barcodeView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler must be set before startCamera() is called, or results could arrive with nowhere to
        // go.
        barcodeView.setResultHandler(this);
        barcodeView.startCamera();
    }

    @Override
    public void handleResult(Result scanResult) {
        Intent intent = new Intent(getApplicationContext(), OptrackInputAbs.class);
        intent.putExtra("result", scanResult.getText());
        startActivity(intent);
        // Finishing means Back from the input screen does not return to the scanner, and the input
        // screen is a fresh instance that reads the extra in onCreate.
        finish();
    }
}
