/*
 * Collects a plan payload value for one record whose unit, jam, tanggal and pid come in as extras
 * of the launching Intent. onCreate binds the views, fills three of them from those extras, wires
 * the submit button and queues a getPayloadrPICA request whose reply goes to PayloadCallback.
 * Submitting needs two steps: a non-empty payload field, then Yes in a confirmation dialog whose
 * listener is a PayloadInputPlanClickListener built with this activity. The static submitPlan
 * reads the pid extra, payloadEdit and sharedPrefs, so it only works after onCreate has run, and
 * PayloadPicaCallback gets the result together with the progress dialog.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.omas.ui.PayloadCallback;
import app.omas.ui.PayloadInputPlanClickListener;
import app.omas.ui.PayloadPicaCallback;
import app.text.ViewUtils;

import java.util.Calendar;

public class PayloadInputPlanPica extends AppCompatActivity {
    /**
     * Set in onCreate from the app-private "opage" preferences; submitPlan and the startup request
     * read the "token" entry from it, with an empty string when none is stored.
     */
    public SharedPreferences sharedPrefs;
    /**
     * Bound in onCreate; payloadEdit is read by the click check and by submitPlan, while the other
     * three only display Intent extras.
     */
    public EditText dateEdit, unitEdit, hourEdit, payloadEdit;
    public Button submitButton;

    /**
     * Runs before onCreate, so no view, Intent extra or preference is available at this point.
     */
    public PayloadInputPlanPica() {
        ViewUtils.emptyList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payload_input_plan_pica);
        sharedPrefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Input Plan Payload");
        }
        String token = sharedPrefs.getString("token", "");
        submitButton = findViewById(R.id.btn_submit);
        dateEdit = findViewById(R.id.edt_tanggal);
        unitEdit = findViewById(R.id.edt_unit);
        hourEdit = findViewById(R.id.edt_jam);
        payloadEdit = findViewById(R.id.edt_plan_payload);
        // Any extra missing from the Intent comes back as null.
        String unit = getIntent().getStringExtra("unit");
        String jam = getIntent().getStringExtra("jam");
        String tanggal = getIntent().getStringExtra("tanggal");
        dateEdit.setText(tanggal);
        unitEdit.setText(unit);
        hourEdit.setText(jam);
        Calendar.getInstance();
        Calendar.getInstance();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the payload field matches the empty string, an info dialog asks for it and
                // no request is made; otherwise the user must still confirm.
                if (ViewUtils.textEquals(payloadEdit, "")) {
                    GeneralFunctionOmas.showDialog(PayloadInputPlanPica.this, "Info",
                            "Pastikan plan payload diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    showDialogConfirmasi("Apakah anda yakin ingin menginput data ini?");
                }
            }
        });

        // An exception thrown while creating or queuing the call is caught here; the reply of the
        // queued call is delivered to PayloadCallback instead.
        try {
            ServiceMtbu.getClientMtbu()
                    .getPayloadrPICA(sharedPrefs.getString("token", ""))
                    .enqueue(new PayloadCallback(this));
        } catch (Exception e) {
            e.toString();
        }
    }



    // Sends the entered plan payload for the current pid while a progress dialog is shown
    public static void submitPlan(PayloadInputPlanPica act) {
        // The body carries only the "pid" extra and the current field text; a missing pid is sent
        // as null.
        ClsPayload payload = new ClsPayload();
        payload.setPid_trans(act.getIntent().getStringExtra("pid"));
        payload.setPlan_payload(act.payloadEdit.getText().toString());

        // Handed to PayloadPicaCallback with the request so the response handler can close it;
        // nothing in this method dismisses it.
        ProgressDialog mProgressDialog = new ProgressDialog(act);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        // The dialog's content view exists only after show(), so this lookup must stay after the
        // show call.
        ProgressBar progressBar = mProgressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The token is read again at send time rather than reusing the value from onCreate.
        ServiceMtbu.getClientMtbu()
                .InsertPayloadPlan(act.sharedPrefs.getString("token", ""), payload)
                .enqueue(new PayloadPicaCallback(act, mProgressDialog));
    }

    // Tombol back di ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's Up button; after finish() the call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) { // Back Button
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // Tombol backspace/back yang ada di HP
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, and the Ok
     * listener adds no action of its own.
     */
    public void showDialogIfo(String response) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(response);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    private void showDialogConfirmasi(String title) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(title);
        dialog.setPositiveButton("Yes", new PayloadInputPlanClickListener(this));
        // A null listener gives No no action of its own, so nothing is sent.
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
