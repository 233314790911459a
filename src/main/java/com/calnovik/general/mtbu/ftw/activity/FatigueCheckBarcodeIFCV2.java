/*
 * Scans a barcode with the camera and opens the IFC fatigue-check screen for the scanned code. The
 * scanner view is the whole layout. It is registered as the result handler and started in
 * onResume, and stopped in onPause. handleResult passes the upper-cased code and today's date,
 * then closes the scanner.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import app.util.DateFormatter;

import java.util.Calendar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FatigueCheckBarcodeIFCV2 extends AppCompatActivity implements ZXingScannerView.ResultHandler{

    public ZXingScannerView mScannerView;

    public SharedPreferences pref;

    public String nrp_opr, nama_opr, nrp_gl, nama_gl;

    public String pid, equip, unit, shift, p2h, siap_bekerja, waktu_kritis, formRating, location, fleet_no,
            updateremark, oprnrp, oprnama, strpid, strequip, strnrp;

    public Boolean status, addstatus, response, siapbekerja, visualtubuh, napping, konsentrasi, hujan, isfatigue;

    /**
     * The constructor creates a ClsFTWCheckFatigue object here.
     */
    public ClsFTWCheckFatigue data;

    public FatigueCheckBarcodeIFCV2(){
        data = new ClsFTWCheckFatigue();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent(this, FTWFatigueCheckIFC.class);
        // The code is upper-cased so lowercase and uppercase scans are passed on as the same
        // value.
        intent.putExtra("nrp", result.getText().toUpperCase());

        Calendar c = Calendar.getInstance();
        // Adding zero days leaves the calendar on the current day, so the date sent is today as
        // yyyyMMdd.
        c.add(Calendar.DAY_OF_MONTH, 0);
        intent.putExtra("tanggal",DateFormatter.format(c.getTime(),"yyyyMMdd"));

        startActivity(intent);
        // finish() removes the scanner, so pressing back from the check screen skips it.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(); // Start camera on resume
        mScannerView.setMinimumHeight(500);
    }

    /**
     * The flash methods take a View so they match the android:onClick handler signature.
     */
    public void flashON(View view) {
        mScannerView.setFlash(true);
    }

    public void flashOFF(View view) {
        mScannerView.setFlash(false);
    }
}
