package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsWorkshopINOUTOmas;
import com.google.zxing.Result;

import app.omas.ui.WorkshopActionCallback;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The gate scanner of ScanOmasWorkshop: the scanned text is the workshop or office gate's barcode, sent with the
 * worker's nrp, nama and tanggal (the extras) as a workshop IN/OUT (SubmitWorkshopInOUT); the answer goes to
 * WorkshopActionCallback on the live screen (ScanOmasWorkshop.instance). One scan, then the scanner closes.
 */
public class OmasBarcodeV3Workshop extends AppCompatActivity implements ZXingScannerView.ResultHandler {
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
        ScanOmasWorkshop screen = ScanOmasWorkshop.instance;
        ClsWorkshopINOUTOmas scan = new ClsWorkshopINOUTOmas();
        scan.setNrp(getIntent().getStringExtra("nrp"));
        scan.setNama(getIntent().getStringExtra("nama"));
        scan.setTanggal(getIntent().getStringExtra("tanggal"));
        ProgressDialog dialog = new ProgressDialog(screen);
        dialog.setMessage("Loading...");
        dialog.show();
        ServiceMtbu.getClientMtbu().SubmitWorkshopInOUT(screen.sharedPrefs.getString("token", ""), scan, result.getText())
                .enqueue(new WorkshopActionCallback(screen, dialog));
        finish();
    }
}
