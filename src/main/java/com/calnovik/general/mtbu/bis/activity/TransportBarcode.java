/*
 * Full-screen camera scanner that turns one scanned code into a seat confirmation. onCreate builds
 * the scanner view and reads pid, extraKeyless and seat from the launching intent. onResume
 * registers this activity as the result handler and starts the camera with the flash on, and
 * onPause stops the camera. The first decoded result is passed, with those three values, to
 * TransportDetailBooking.instance, and then the screen closes.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@SuppressWarnings("ALL")
public class TransportBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;
    public String pid, extraKeyless, seat;

    public TransportBarcode() {
        new ClsFTWCheckFatigue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("");
        extraKeyless = getIntent().getStringExtra("");
        seat = getIntent().getStringExtra("seat");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so every decoded frame is delivered to
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setFlash(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is in the background; onResume starts it again.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Requires TransportDetailBooking.instance to be set. The scanned text is passed as the
        // last argument, and finish then closes the scanner right after the first result is handed
        // over.
        TransportDetailBooking.instance.showConfirmationWithDates("Apakah anda sudah menempati di kursi ini?", pid, extraKeyless, seat, result.getText());
        finish();
    }
}
