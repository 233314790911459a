/*
 * Turns the whole screen into a camera QR scanner and forwards the first decoded text to
 * TangratRapid. The camera runs only between onResume and onPause, and the scan result arrives
 * through handleResult because the activity registers itself as the scanner's result handler.
 */
package com.calnovik.tangrat.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class TangratQrCode extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scanner;

    @Override
    public void handleResult(Result rawResult) {
        Intent intent = new Intent(getApplicationContext(), TangratRapid.class);

        intent.putExtra("result", rawResult.getText());
        startActivity(intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scanner = new ZXingScannerView(this);

        setContentView(scanner);

        Intent intent = getIntent();
        String equip = intent.getStringExtra("equip");
        String meter = intent.getStringExtra("");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Scan QR Code");
        }

        // On API 32 and lower, storage write permission is requested along with the camera; on
        // newer versions only the camera is requested.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
            new PermissionRequester(this, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk memindai QR Code", false)
                    .requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk memindai QR Code", false).requestPermissions(new String []{Manifest.permission.CAMERA});
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground.
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so that decoded results reach handleResult.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }
}
