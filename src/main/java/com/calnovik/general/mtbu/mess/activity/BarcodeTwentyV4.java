/*
 * Full-screen barcode scanner. onCreate builds a ClsVaksin from the "sesimakan" and "lokasi"
 * extras. onResume starts the camera with this activity as result handler, and onPause stops it.
 * On a scan, handleResult adds the uppercased text and the stored district and sends the record
 * with the stored token, then closes. The progress dialog and callback use the TwentyBarcode
 * activity held in TwentyBarcode.instance, which must already exist so the response is handled
 * there after this screen has finished.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.mess.callback.BarcodeApprovalCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.google.zxing.Result;
import com.calnovik.general.mtbu.mess.model.ClsVaksin;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeTwentyV4 extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ClsVaksin vaksin = new ClsVaksin();
    public String vaksinDesc, location;
    public ZXingScannerView scanner;

    public void flashOFF(View view) {
        scanner.setFlash(false);
    }

    public void flashON(View view) {
        scanner.setFlash(true);
    }

    @Override
    public void handleResult(Result result) {
        TwentyBarcode twentyBarcode = TwentyBarcode.instance;
        String nrp = result.getText().toUpperCase();
        // The same ClsVaksin object is handed over, so the fields set next are visible through
        // both references.
        twentyBarcode.vaksin = vaksin;
        vaksin.setNrp(nrp);
        twentyBarcode.vaksin.setDistrik(twentyBarcode.opagePrefs.getString("district", ""));
        // The dialog is built on TwentyBarcode's context because finish() below closes this
        // activity before the request returns.
        ProgressDialog dialog = new ProgressDialog(twentyBarcode);
        ((ProgressBar) ViewUtils.showProgressDialogWithMessage(dialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress))
                .getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService().scanTwenty(twentyBarcode.opagePrefs.getString("token", ""), twentyBarcode.vaksin)
                .enqueue(new BarcodeApprovalCallback(twentyBarcode, dialog));
        // enqueue is asynchronous, so the screen closes at once while the request is still
        // running.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scanner = new ZXingScannerView(this);

        setContentView(scanner);
        vaksinDesc = getIntent().getStringExtra("sesimakan");
        location = getIntent().getStringExtra("lokasi");
        vaksin.setVaksindesc(vaksinDesc);
        vaksin.setLokasi(location);
    }

    @Override
    public void onPause() {
        super.onPause();

        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.setResultHandler(this);
        scanner.startCamera();
        scanner.setMinimumHeight(500);
    }
}
