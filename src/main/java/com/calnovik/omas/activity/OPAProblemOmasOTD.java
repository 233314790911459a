package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListDashboardOPA;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.omas.ui.OtdProblemClickListener;
import app.omas.ui.OtdSubmitCallback;

/**
 * The OTD follow-up of one worker's fatigue check, opened from a row of the OTD fatigue dashboard
 * (OtdClickListener with the row's nrp, nama, jam_hari_ini, jam_kemarin, minum_obat, punya_masalah and the note as
 * "cnc"): shows the check, takes the follow-up's result and, once confirmed (OtdProblemClickListener), sends it
 * (SubmitFollowupOTD, OtdSubmitCallback).
 */
public class OPAProblemOmasOTD extends AppCompatActivity {
    public SharedPreferences preferences;
    public String nrp, nama;
    public TextView workerText, sleepText, answersText, noteText;
    public EditText followupEditText;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_problem_omas_otd);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Followup OTD");
        }
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        workerText = findViewById(R.id.txt_worker_otd);
        sleepText = findViewById(R.id.txt_sleep_otd);
        answersText = findViewById(R.id.txt_answers_otd);
        noteText = findViewById(R.id.txt_note_otd);
        followupEditText = findViewById(R.id.edt_followup_otd);
        submitButton = findViewById(R.id.btn_submit);

        workerText.setText(nrp + " - " + nama);
        sleepText.setText("Jam Tidur : " + getIntent().getStringExtra("jam_hari_ini")
                + " | Kemarin : " + getIntent().getStringExtra("jam_kemarin"));
        answersText.setText("Minum Obat : " + getIntent().getStringExtra("minum_obat")
                + " | Punya Masalah : " + getIntent().getStringExtra("punya_masalah"));
        noteText.setText(getIntent().getStringExtra("cnc"));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followupEditText.getText().toString().trim().isEmpty()) {
                    GeneralFunctionOmas.showDialog(OPAProblemOmasOTD.this, "Info", "Pastikan hasil followup diisi!", com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }
                LovelyStandardDialog dialog = new LovelyStandardDialog(OPAProblemOmasOTD.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                dialog.setPositiveButton("Yes", new OtdProblemClickListener(OPAProblemOmasOTD.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
    }

    /** Sends the worker's follow-up result; OtdSubmitCallback closes the progress dialog and shows the outcome. */
    public static void submitFollowupOtd(OPAProblemOmasOTD p) {
        ClsListDashboardOPA followup = new ClsListDashboardOPA();
        followup.setNrp(p.nrp);
        followup.setNama(p.nama);
        followup.setFollowup_otd(p.followupEditText.getText().toString().trim());
        ProgressDialog dialog = new ProgressDialog(p);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ServiceMtbu.getClientMtbu().SubmitFollowupOTD(p.preferences.getString("token", ""), followup)
                .enqueue(new OtdSubmitCallback(p, dialog));
    }

    public void showDialogIfo(String msg) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
