/*
 * Scans a barcode with the camera, hands its upper-cased text to a screen that is already running,
 * then closes. onCreate copies the operator fields and check flags from the launching Intent into
 * a ClsFTWCheckFatigue record. onResume registers this activity as the result handler and starts
 * the camera, and onPause stops it. With a "rating" extra present, the text goes to
 * FormBarcodeRatingKebugaran.instance.ambilNrpGl. Without it, the record and the text go to
 * FTWCheckFatigue.instance.insertNRP. Both are static instance fields, so the chosen one has to be
 * set before a scan is delivered.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FatigueCheckBarcodeV2 extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Built in onCreate as the whole content view. The flash methods and the lifecycle methods all
     * use this single instance.
     */
    public ZXingScannerView mScannerView;

    public String nama_opr, nrp_opr, formRating;
    public String nama_gl, nrp_gl;
    public String siap_bekerja, p2h, waktu_kritis;
    public String strpid, strequip, strnrp;

    public String pid, unit, oprnama, oprnrp;
    public Boolean status, hujan, isfatigue, addstatus, konsentrasi, response, siapbekerja, visualtubuh, napping;


    /**
     * Filled from the Intent extras in onCreate and handed unchanged to
     * FTWCheckFatigue.instance.insertNRP on the non-rating path.
     */
    public ClsFTWCheckFatigue data = new ClsFTWCheckFatigue();
    public String equip, fleet_no, shift;
    public String location;
    public String updateremark;

    @Override
    public void onCreate(Bundle state) {

        super.onCreate(state);

        //Initializing current camera view
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
        // A non-null rating extra of any value selects the rating form path, where data is not
        // passed on.
        formRating = getIntent().getStringExtra("rating");
        unit = getIntent().getStringExtra("unit");
        pid = getIntent().getStringExtra("pid");
        oprnama = getIntent().getStringExtra("oprnama");
        oprnrp = getIntent().getStringExtra("oprnrp");
        updateremark = getIntent().getStringExtra("updateremark");
        // status is the only flag that defaults to true when absent; the rest default to false.
        status = getIntent().getBooleanExtra("status", true);
        hujan = getIntent().getBooleanExtra("hujan", false);
        isfatigue = getIntent().getBooleanExtra("isfatigue", false);
        addstatus = getIntent().getBooleanExtra("addstatus", false);
        konsentrasi = getIntent().getBooleanExtra("konsentrasi", false);
        response = getIntent().getBooleanExtra("response", false);
        siapbekerja = getIntent().getBooleanExtra("siapbekerja", false);
        visualtubuh = getIntent().getBooleanExtra("visualtubuh", false);
        napping = getIntent().getBooleanExtra("napping", false);

        data.setPid(pid);
        data.setUnit(unit);
        data.setOprnama(oprnama);
        data.setOprnrp(oprnrp);
        data.setUpdateremark(updateremark);
        data.setStatus(status);
        data.setHujan(hujan);
        data.setIsfatigue(isfatigue);
        data.setAddstatus(addstatus);
        data.setKonsentrasi(konsentrasi);
        data.setResponse(response);
        data.setSiapbekerja(siapbekerja);
        data.setVisualtubuh(visualtubuh);
        data.setNapping(napping);
    }


    /**
     * The View parameter lets this be wired as a click handler. It only turns the scanner's torch
     * on or off.
     */
    public void flashON(View v) {
        mScannerView.setFlash(true);
    }

    public void flashOFF(View v) {
        mScannerView.setFlash(false);

    }

    @Override
    public void handleResult(Result result){

        // The scanned text is upper-cased on both paths, so "ab12" reaches the target as "AB12".
        if (formRating != null) {
            FormBarcodeRatingKebugaran.instance.ambilNrpGl(result.getText().toUpperCase());
        } else {
            FTWCheckFatigue.instance.insertNRP(data, result.getText().toUpperCase());
        }
        // Finishing here closes the scanner after the first result it handles and returns to the
        // caller.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();         // Start camera on resume
        mScannerView.setMinimumHeight(500);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();          // Stop camera on pause
    }
}
