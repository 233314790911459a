package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;

import f.b.k.l_2;

import h.k.h.m_2;

import p.a.a.b.a;

/**
 * Camera scan screen that passes the scanned value, along with the equip and nrp extras it
 * received, on to FacheckInput.
 */
public class FaCheckBarcodeV2 extends l_2 implements a.b {
    public a scannerView;
    public String equipment;
    public String employeeNrp;
    @Override
    public void handleResult(m_2 result) {
        Intent intent = new Intent(getApplicationContext(), FacheckInput.class);
        intent.putExtra("result", result.a);
        intent.putExtra("equip", equipment);
        intent.putExtra("nrp", employeeNrp);
        startActivity(intent);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new a(this);
        setContentView(scannerView);
        equipment = getIntent().getStringExtra("equip");
        employeeNrp = getIntent().getStringExtra("nrp");
    }
    /**
     * Stopping the camera on pause releases it for other screens and apps.
     */
    @Override
    public void onPause() {
        super.onPause();
        scannerView.b();
    }
    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.a();
    }
}
