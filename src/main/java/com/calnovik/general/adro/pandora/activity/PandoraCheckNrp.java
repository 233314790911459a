/*
 * Looks up an entered number against three separate backend checks and shows the results in a set
 * of labelled text views. onCreate binds the input, fourteen result labels and the check button. A
 * click with non-empty input resets every label to "-" and then fires checkNrp, checkSubcont and
 * checkEmpLocal in that order. Each of these opens its own spinner dialog and enqueues an
 * asynchronous request whose callback object receives this activity and that dialog. The three
 * requests run concurrently, so up to three dialogs can be on screen at once and the responses may
 * arrive in any order.
 */
package com.calnovik.general.adro.pandora.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.main.core.feature.pandora.medicine.CheckEmpLocalCallback;
import app.main.core.feature.pandora.medicine.CheckNrpCallback;
import app.main.core.feature.pandora.medicine.CheckSubcontCallback;
import app.util.ApiClient;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class PandoraCheckNrp extends AppCompatActivity {

    public String headerTitle;
    /**
     * Private "opage" preferences; the token is read with an empty-string default, so a missing
     * token is sent as "" rather than null.
     */
    public SharedPreferences preferences;
    public ImageButton checkButton;
    /**
     * Result labels for the three checks; all of them are reset before each lookup so values from
     * a previous number are not left next to new ones.
     */
    public TextView pidText, usernameText, distrikText, passwordText, lockedText, lastTryText, pidSubcontText, nrpText, namaText, nrpLocalText, namaLocalText, distrikLocalText, activeText, ttlLocalText;
    public EditText nrpInput;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pandora_checknrp);
        headerTitle = getIntent().getStringExtra("header");
        preferences = this.getSharedPreferences("opage", Context.MODE_PRIVATE);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        nrpInput = findViewById(R.id.edt_nrp);
        pidText= findViewById(R.id.pid);
        usernameText= findViewById(R.id.username);
        distrikText= findViewById(R.id.distrik);
        passwordText= findViewById(R.id.password);
        lockedText= findViewById(R.id.locked);
        lastTryText= findViewById(R.id.last_try);
        pidSubcontText= findViewById(R.id.pid_subcont);
        nrpText= findViewById(R.id.nrp);
        namaText= findViewById(R.id.nama);
        nrpLocalText= findViewById(R.id.nrp_local);
        namaLocalText= findViewById(R.id.nama_local);
        distrikLocalText= findViewById(R.id.distrik_lokal);
        activeText= findViewById(R.id.active);
        ttlLocalText= findViewById(R.id.ttl_lokal);
        checkButton = findViewById(R.id.btn_check);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only rejects zero-length text, so input of spaces alone still
                // triggers the lookups; empty input does nothing and shows no message.
                if(!TextUtils.isEmpty(nrpInput.getText())){
                    pidText.setText("-");
                    usernameText.setText("-");
                    distrikText.setText("-");
                    passwordText.setText("-");
                    lockedText.setText("-");
                    lastTryText.setText("-");
                    pidSubcontText.setText("-");
                    nrpText.setText("-");
                    namaText.setText("-");

                    nrpLocalText.setText("-");
                    namaLocalText.setText("-");
                    distrikLocalText.setText("-");
                    activeText.setText("-");
                    ttlLocalText.setText("-");
                    // The same input text goes to all three checks; no call waits for another.
                    checkNrp(nrpInput.getText().toString());
                    checkSubcont(nrpInput.getText().toString());
                    checkEmpLocal(nrpInput.getText().toString());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is not dismissed in this method; it is handed to CheckNrpCallback together with
     * the activity.
     */
    private void checkNrp(String nrp) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Checking Nrp....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up only after show(), since the dialog's content view is not
        // built before it is shown.
        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner to the app's blue instead of the theme default.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createService().checkNrp(preferences.getString("token",""), nrp)
                .enqueue(new CheckNrpCallback(this,progressDialog));
    }

    /**
     * Same pattern as checkNrp, including the same dialog message, but calls the subcontractor
     * check and its callback.
     */
    private void checkSubcont(String nrp) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Checking Nrp....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createService().checkSubcont(preferences.getString("token",""), nrp)
                .enqueue(new CheckSubcontCallback(this,progressDialog));
    }

    /**
     * Same pattern again for the local-employee check, with its own message and callback.
     */
    private void checkEmpLocal(String nrp) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Checking Employee Local....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progress = progressDialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createService().checkEmpLocal(preferences.getString("token",""), nrp)
                .enqueue(new CheckEmpLocalCallback(this,progressDialog));
    }
}
