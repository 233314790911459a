package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.google.zxing.Result;

import app.omas.ui.OpaProblemCallback;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The worker's card scanner of the OPA problem form (OPAProblemOmas, "pickUser"): the scanned text is
 * the worker's NRP; the worker's wearable record (ReadDataWearableByNRP) fills the form's NRP, name
 * and remark through OpaProblemCallback, on the live form (OPAProblemOmas.instance). One scan, then
 * the scanner closes.
 */
public class OmasBarcodeTukerStrap extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        OPAProblemOmas form = OPAProblemOmas.instance;
        String nrp = result.getText().toUpperCase();
        ProgressDialog dialog = new ProgressDialog(form);
        dialog.setMessage("Loading...");
        dialog.show();
        ServiceMtbu.getClientMtbu().readDataWearableByNRP(form.preferences.getString("token", ""), nrp)
                .enqueue(new OpaProblemCallback(form, dialog, nrp));
        finish();
    }
}
