/*
 * Runs a full-screen barcode scanner that starts the camera on resume and stops it on pause. The
 * first decoded result sends an insertRetData request built from the four intent extras and the
 * token held by RetDetailLangkahJob.instance, then closes this screen. The progress dialog and the
 * response callback belong to that other activity, so they outlive this one.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.calnovik.general.model.ClsFTWCheckFatigue;

import app.util.ApiContainer;
import app.tcal.callback.RetDetailJobInputCallback;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class RetBarcode extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scanner;
    /**
     * Copied from the intent extras in onCreate; each is null if its extra is absent.
     */
    public String noInspeksi, woRepair, noUrut, langkah;

    public RetBarcode() {
        new ClsFTWCheckFatigue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The scanner view is the activity's entire content, so no layout resource is inflated.
        scanner = new ZXingScannerView(this);
        setContentView(scanner);

        noInspeksi = getIntent().getStringExtra("noinspeksi");
        woRepair = getIntent().getStringExtra("worepair");
        noUrut = getIntent().getStringExtra("nourut");
        langkah = getIntent().getStringExtra("langkah");
    }

    @Override
    public void handleResult(Result scanResult) {
        // The progress dialog is built on RetDetailLangkahJob.instance rather than on this
        // activity, because this activity finishes straight away. That instance must be a live
        // activity when a scan arrives.
        RetDetailLangkahJob job = RetDetailLangkahJob.instance;
        ProgressDialog progressDialog = new ProgressDialog(job);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiContainer.createAuthService()
                .insertRetData(job.prefs.getString("token", ""), noInspeksi, woRepair, noUrut, langkah)
                .enqueue(new RetDetailJobInputCallback(job, progressDialog));

        // Finishing right after enqueuing is safe because the response goes to
        // RetDetailJobInputCallback, which holds the other activity and the dialog.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera on pause releases it while the screen is in the background.
        scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts and again on every resume, so results
        // keep reaching this activity after it returns to the foreground.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }
}
