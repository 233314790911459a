/*
 * Scans a barcode with the camera, hands its upper-cased text to a screen that is already running,
 * then closes. onCreate reads the operator fields and check flags from the launching Intent into a
 * ClsFTWCheckFatigue record. onResume makes this activity the scan handler and starts the camera,
 * and onPause stops it. If the Intent has a "rating" extra, the text goes to
 * FormBarcodeRatingKebugaran.instance.ambilNrpGl. Otherwise the record and the text go to
 * FTWCheckFatigueByIFC.instance.insertNRP. These are static instance fields, so handleResult
 * relies on the chosen one being set when a result comes in.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FatigueCheckBarcodeV3 extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Created once in onCreate and used as the full content view. The flash toggles, onResume and
     * onPause all work on it.
     */
    public ZXingScannerView mScannerView;

    public String nama_opr, nrp_opr, formRating;
    public String nama_gl, nrp_gl;
    public String siap_bekerja, p2h, waktu_kritis;
    public String strpid, strequip, strnrp;

    public String pid, unit, oprnama, oprnrp;
    public Boolean status, hujan, isfatigue, addstatus, konsentrasi, response, siapbekerja, visualtubuh, napping;


    /**
     * Built from the Intent extras in onCreate and passed unchanged to
     * FTWCheckFatigueByIFC.instance.insertNRP when no rating extra was given.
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
        // Only whether this is null matters: any rating value routes the scan to the rating form
        // path, without the data record.
        formRating = getIntent().getStringExtra("rating");
        unit = getIntent().getStringExtra("unit");
        pid = getIntent().getStringExtra("pid");
        oprnama = getIntent().getStringExtra("oprnama");
        oprnrp = getIntent().getStringExtra("oprnrp");
        updateremark = getIntent().getStringExtra("updateremark");
        // Missing extras leave status true and every other flag false.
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
     * Shaped as a click handler (View argument). It only switches the scanner's torch.
     */
    public void flashON(View v) {
        mScannerView.setFlash(true);
    }

    public void flashOFF(View v) {
        mScannerView.setFlash(false);

    }

    @Override
    public void handleResult(Result result){

        // Upper-casing applies on both paths, so a scan of "ab12" is delivered as "AB12".
        if (formRating != null) {
            FormBarcodeRatingKebugaran.instance.ambilNrpGl(result.getText().toUpperCase());
        } else {
            FTWCheckFatigueByIFC.instance.insertNRP(data, result.getText().toUpperCase());
        }
        // The scanner closes after the first handled result, so the caller gets back control with
        // one value.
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
