package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsVaksin;
import com.google.zxing.Result;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.omas.ui.ScanSubmitCallback;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The scanner of ScanOmas, the OPA watch return: the scanned text is the receiver's barcode (keterangan), sent with the
 * worker's nrp, nama and the tanggal (the extras, dd-MMM-yyyy) as the return (ValidasiVaksinDua with the screen's
 * vaccineData); the answer goes to ScanSubmitCallback on the live screen (ScanOmas.instance). One scan, then the
 * scanner closes.
 */
public class OmasBarcodeV3SP extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public ClsVaksin returnData = new ClsVaksin();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        returnData.setNrp(getIntent().getStringExtra("nrp"));
        returnData.setNama(getIntent().getStringExtra("nama"));
        try {
            returnData.setTanggal_mengembalikan(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(getIntent().getStringExtra("tanggal")));
        } catch (ParseException | NullPointerException e) {
            // no day: the return goes without its date
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setMinimumHeight(500);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        ScanOmas screen = ScanOmas.instance;
        screen.vaccineData = returnData;
        returnData.setKeterangan(result.getText());
        ProgressDialog progress = new ProgressDialog(screen);
        progress.setMessage("Loading...");
        progress.show();
        ServiceMtbu.getClientMtbu().ValidasiVaksinDua(screen.preferences.getString("token", ""), screen.vaccineData)
                .enqueue(new ScanSubmitCallback(screen, progress));
        finish();
    }
}
