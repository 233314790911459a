/*
 * A full-screen barcode scanner that checks a scanned code against the NRP entered in the active
 * ActivityInputFollowupNonOpa. The camera runs only between onResume and onPause. A match reveals
 * the follow-up form and requests its spinner options; a mismatch hides the form and shows the
 * scanned and expected values. Either way the scanner closes after the first result.
 */
package com.calnovik.omas.activity;

import android.os.Bundle;
import android.view.View;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsVaksin;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import app.omas.ui.SpinnerCallback;

import app.text.ViewUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FtwNonOpaBarcodeFollowup extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView barcodeView;

    public ClsVaksin model = new ClsVaksin();

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The scanner view is the whole content and is kept in barcodeView for the lifecycle and
        // flash methods.
        setContentView(barcodeView = new ZXingScannerView(this));

    }

    public void flashOFF(View v){


        barcodeView.setFlash(false);


    }

    public void flashON(View v) {


        barcodeView.setFlash(true);



    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before startCamera, so each new camera session
        // delivers results here.
        barcodeView.setResultHandler(this);
        barcodeView.startCamera();
        barcodeView.setMinimumHeight(500);

    }


    @Override
    public void handleResult(Result result) {
        // Relies on the input activity having set its static activeInstance before this scanner
        // opened; a null instance would throw on the next lines.
        ActivityInputFollowupNonOpa activity = ActivityInputFollowupNonOpa.activeInstance;
        // Only the scanned text is upper-cased and equals is case-sensitive, so scanned "ab12"
        // becomes "AB12" and matches only if the field holds "AB12".
        String scanned = result.getText().toUpperCase();
        // the scanned code must match the expected one before the follow-up form is shown
        if (activity.nrpEdit.getText().toString().equals(scanned)) {
            activity.formLayout.setVisibility(View.VISIBLE);
            activity.mismatchIcon.setVisibility(View.GONE);
            activity.mismatchText.setVisibility(View.GONE);
            activity.inputLayout.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            // The spinner options are fetched only after a match, and SpinnerCallback fills them
            // into the input activity.
            ServiceMtbu.getClientMtbu().GetSpinnerForFUNo(activity.sharedPrefs.getString("token", "")).enqueue(new SpinnerCallback(activity));
        } else {
            activity.formLayout.setVisibility(View.GONE);
            // The message starts with the scanned value and then appends the expected NRP from the
            // field.
            activity.mismatchText.setText(ViewUtils.buildTwo(scanned, "").append(activity.nrpEdit.getText().toString()).toString());
            activity.mismatchIcon.setVisibility(View.VISIBLE);
            activity.mismatchText.setVisibility(View.VISIBLE);
            activity.inputLayout.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        }


        // Closes after one scan in both cases, returning to the input activity with its views
        // already updated.
        finish();
    }
}
