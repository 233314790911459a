/*
 * Scans a barcode with the camera, hands its upper-cased text to a screen that is already running,
 * then closes. onCreate reads the operator fields and check flags from the launching Intent into a
 * ClsFTWCheckFatigue record. onResume registers this activity as the scan handler and starts the
 * camera, and onPause stops it. When the Intent has a "rating" extra, the text goes to
 * FormBarcodeRatingKebugaran.instance.ambilNrpGl. Otherwise the record and the text go to
 * FTWCheckFatigueSubcontBarcode.instance.insertNRP. Both targets are reached through static
 * instance fields, so handleResult depends on the chosen field being set when a scan arrives.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FatigueCheckBarcodeSubcontV2 extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Created in onCreate and used as the whole content view. flashON, flashOFF and the lifecycle
     * methods all act on this one instance.
     */
    public ZXingScannerView mScannerView;

    public String nama_opr, nrp_opr, formRating;
    public String nama_gl, nrp_gl;
    public String siap_bekerja, p2h, waktu_kritis;
    public String strpid, strequip, strnrp;

    public String pid, unit, oprnama, oprnrp;
    public Boolean status, hujan, isfatigue, addstatus, konsentrasi, response, siapbekerja, visualtubuh, napping;


    /**
     * Filled in onCreate from the Intent extras and passed unchanged to insertNRP when a scan is
     * not for the rating form.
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
        // Any non-null rating extra, whatever its value, sends the scan to the rating form path,
        // and data is not passed on that path.
        formRating = getIntent().getStringExtra("rating");
        unit = getIntent().getStringExtra("unit");
        pid = getIntent().getStringExtra("pid");
        oprnama = getIntent().getStringExtra("oprnama");
        oprnrp = getIntent().getStringExtra("oprnrp");
        updateremark = getIntent().getStringExtra("updateremark");
        // status falls back to true when the extra is missing, while every other flag below falls
        // back to false.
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
     * Takes a View so it can be bound as a click handler. It only switches the scanner view's
     * torch.
     */
    public void flashON(View v) {
        mScannerView.setFlash(true);
    }

    public void flashOFF(View v) {
        mScannerView.setFlash(false);

    }

    @Override
    public void handleResult(Result result){

        // Both branches upper-case the scanned text, so a code read as "ab12" is passed on as
        // "AB12".
        if (formRating != null) {
            FormBarcodeRatingKebugaran.instance.ambilNrpGl(result.getText().toUpperCase());
        } else {
            FTWCheckFatigueSubcontBarcode.instance.insertNRP(data, result.getText().toUpperCase());
        }
        // The screen closes right after the first result it handles, and control returns to the
        // screen that launched it.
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
