/*
 * Collects a number of extra hours for the record named by the "pid_hr" extra and sends it to the
 * SAP service. The intent supplies the title, pid_hr and the last hour, which is written into its
 * own field. On save the typed extra hours are parsed first, then a progress dialog opens and
 * AddedTime is enqueued with the stored token. AddedTimeCallback, which is given this activity,
 * handles the reply.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;

import app.auth.account.MessageDialogHelper;
import app.sap.callback.AddedTimeCallback;
import app.util.ApiContainer;

public class AddedTimeActivity extends AppCompatActivity {

    public SecurePreferences prefs;

    public String header, pidHr;
    public Integer jamAkhir;

    public EditText jamAkhirEdit, jamTambahEdit;
    public Button simpanButton;

    public MessageDialogHelper progressDialog;

    /**
     * SplitCompat.installActivity has to run after super.attachBaseContext so that this activity
     * can load code and resources from feature modules installed on demand.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_time);
        prefs = new SecurePreferences(this);
        progressDialog = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        pidHr = getIntent().getStringExtra("pid_hr");
        getIntent().getIntExtra("jam_inspeksi", 0);
        // getIntExtra returns a primitive, so the boxed jamAkhir is never null. With no
        // "jam_akhir" extra it holds 0, and the field then shows "0".
        jamAkhir = getIntent().getIntExtra("jam_akhir", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        RelativeLayout rootView = findViewById(R.id.rlt_master);
        jamAkhirEdit = findViewById(R.id.edt_jam_akhir);
        jamTambahEdit = findViewById(R.id.edt_jam_tambah);
        simpanButton = findViewById(R.id.btn_simpan);

        jamAkhirEdit.setText(ApiContainer.nullToBlank(String.valueOf(jamAkhir)));
        simpanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so the
                // input is parsed before the progress dialog is shown.
                int jamTambah;
                try {
                    jamTambah = Integer.parseInt(jamTambahEdit.getText().toString());
                } catch (NumberFormatException e) {
                    jamTambahEdit.setError("Jam tambah tidak valid");
                    return;
                }

                progressDialog.showMessage("Mohon tunggu", "Menambah Jam...");

                // The server gets the jamAkhir from the intent and the freshly parsed jamTambah.
                // For example, typing "3" sends jamTambah 3 together with the original jamAkhir,
                // even if the jamAkhir field was edited.
                ServiceSAP.getClientSAP().AddedTime(prefs.getString("token"),
                        pidHr, jamAkhir, jamTambah).enqueue(new AddedTimeCallback(AddedTimeActivity.this));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes the screen, but the item is still passed to super, and super's
        // result is what gets returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
