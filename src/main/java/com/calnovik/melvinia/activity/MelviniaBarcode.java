/*
 * Shows a full-screen camera scanner and, on the first decoded barcode, opens a new
 * MelviniaCommList with the barcode text as "result" and the "approval" value it was launched
 * with, then closes itself. The camera runs only between onResume and onPause, so it is held only
 * while the screen is in front.
 */
package com.calnovik.melvinia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scanner screen: reads one barcode, then hands its text and the carried "approval" value back to
 * MelviniaCommList and closes itself.
 */
public class MelviniaBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {
  public ZXingScannerView scannerView;
  public String approval;

  @Override
  public void handleResult(Result result) {
    Intent i = new Intent(getApplicationContext(), MelviniaCommList.class);
    i.putExtra("result", result.getText());
    i.putExtra("approval", approval);
    startActivity(i);
    // Finishing keeps the scanner off the back stack, so pressing Back on the new list screen does
    // not reopen the camera.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scannerView = new ZXingScannerView(this);
    approval = getIntent().getStringExtra("approval");
    setContentView(scannerView);
  }

  @Override
  public void onPause() {
    super.onPause();
    //在暂停的时候释放摄像头
    scannerView.stopCamera();
  }

  @Override
  public void onResume() {
    super.onResume();
    scannerView.setResultHandler(this);
    scannerView.startCamera();
  }
}
