package com.calnovik.general.mtbu.mess.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calnovik.onepama.general.R;

import app.mess.callback.ReviewPackCallback;
import app.util.ApiContainer;

/**
 * The caller's pack review: the bus card's employee data (ReadDataSyvoRoKaryawan, the same card as ReviewBusActivity)
 * with a Konfirmasi button that sends the caller's confirmation (ServiceImPocket/InsertPocketSyvoRoKonfirmasi, no body:
 * the token names the caller). ReviewPackCallback answers it: whatever the status, the employee data is read again
 * (refreshKaryawan); a failed call shows the system error dialog.
 */
public class ReviewSyvoRoActivity extends ReviewBusActivity {
    public Button konfirmasiButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        konfirmasiButton = findViewById(R.id.btn_konfirmasi_pack);
        konfirmasiButton.setVisibility(View.VISIBLE);
        konfirmasiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfirmasi();
            }
        });
    }

    /** Sends the caller's confirmation behind a progress dialog; ReviewPackCallback dismisses it and reads the card again. */
    public void konfirmasi() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();
        ApiContainer.createAuthService().confirmPocketPack(prefs.getString("token", ""))
                .enqueue(new ReviewPackCallback(this, dialog));
    }

    /** Reads the employee data again (ReviewPackCallback's answer to a confirmation). */
    public static void refreshKaryawan(ReviewSyvoRoActivity activity) {
        activity.loadKaryawan();
    }
}
