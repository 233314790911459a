/*
 * Cancels an inspection hour for the record named by the "pid_hr" extra. Intent extras fill the
 * labels, and the radio group records which of three reasons is chosen in cancelType. Save builds
 * a map of pid_hr, pid_hr_followup, jam_inspeksi, cancel_type and note, and sends it through
 * CancelTasklist. CancelHighriskCallback, given this activity, handles the reply.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;

import app.auth.account.MessageDialogHelper;
import app.sap.callback.CancelHighriskCallback;
import app.util.ApiContainer;

import java.util.HashMap;

public class CancelHighriskActivity extends AppCompatActivity {

    public SecurePreferences prefs;

    public String header, lokasiHr, lokasiPelaksanaan, distrik, posisi, pidHr, pidHrFollowup;
    /**
     * cancelType stays 0 until a radio button is checked. jamInspeksi is 0 when the extra is
     * missing, so the heading then reads "Inspeksi Jam 0 ...".
     */
    public int cancelType, jamInspeksi;

    public RadioGroup alasanGroup;
    public RadioButton alasan2Radio, alasan3Radio;
    public EditText alasan2Edit, alasan3Edit;
    public Button simpanButton;

    public TextView distrikText, posisiText, lokasiHrText, lokasiPelaksanaanText, jamInspeksiText;

    public MessageDialogHelper progressDialog;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_highrisk);
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        lokasiHr = getIntent().getStringExtra("lokasi_hr");
        lokasiPelaksanaan = getIntent().getStringExtra("lokasi_pelaksanaan");
        distrik = getIntent().getStringExtra("distrik");
        posisi = getIntent().getStringExtra("posisi");
        pidHr = getIntent().getStringExtra("pid_hr");
        jamInspeksi = getIntent().getIntExtra("jam_inspeksi", 0);
        pidHrFollowup = getIntent().getStringExtra("pid_hr_followup");

        progressDialog = new MessageDialogHelper(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        RelativeLayout rootView = findViewById(R.id.rlt_master);
        LinearLayout progressLayout = findViewById(R.id.prgs_master);
        LinearLayout failedConnectLayout = findViewById(R.id.failled_connect);
        LinearLayout noDataLayout = findViewById(R.id.no_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        jamInspeksiText = findViewById(R.id.tv_jam_inspeksi);
        lokasiPelaksanaanText = findViewById(R.id.tv_lokasi_pelaksanaan);
        lokasiHrText = findViewById(R.id.tv_lokasi_hr);
        distrikText = findViewById(R.id.tv_distrik);
        posisiText = findViewById(R.id.tv_posisi);
        alasanGroup = findViewById(R.id.rg_alasan);
        RadioButton alasan1Radio = findViewById(R.id.rb_alasan1);
        alasan2Radio = findViewById(R.id.rb_alasan2);
        alasan3Radio = findViewById(R.id.rb_alasan3);
        alasan2Edit = findViewById(R.id.edt_alasan2);
        alasan3Edit = findViewById(R.id.edt_alasan3);
        simpanButton = findViewById(R.id.btn_simpan);

        // Each label goes through ApiContainer.nullToBlank, because getStringExtra returns null
        // for an absent extra.
        distrikText.setText(ApiContainer.nullToBlank(distrik));
        lokasiHrText.setText(ApiContainer.nullToBlank(lokasiHr));
        lokasiPelaksanaanText.setText(ApiContainer.nullToBlank(lokasiPelaksanaan));
        posisiText.setText(new StringBuilder("POSISI: ").append(ApiContainer.nullToBlank(posisi)).toString());
        // With jamInspeksi 8 this reads "Inspeksi Jam 8 Tidak dapat dilakukan dengan alasan:".
        jamInspeksiText.setText(new StringBuilder("Inspeksi Jam ").append(jamInspeksi)
                .append(" Tidak dapat dilakukan dengan alasan:").toString());
        simpanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No input is checked before the dialog opens and the request goes out, so a save
                // with no reason selected is sent as well.
                progressDialog.showMessage("Mohon tunggu", "Melakukan pembatalan...");

                // The note comes only from the edit field paired with the checked radio. Reason 1
                // sends "", and reason 2 or 3 sends its own field. For example, checking reason 2
                // while typing only into alasan3Edit sends an empty note.
                String alasan = "";
                if (alasan2Radio.isChecked()) {
                    alasan = alasan2Edit.getText().toString();
                } else if (alasan3Radio.isChecked()) {
                    alasan = alasan3Edit.getText().toString();
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("pid_hr", pidHr);
                map.put("pid_hr_followup", pidHrFollowup);
                map.put("jam_inspeksi", jamInspeksi);
                // This is the value last set by the radio listener below, or 0 if nothing has been
                // checked.
                map.put("cancel_type", cancelType);
                map.put("note", alasan);

                ServiceSAP.getClientSAP().CancelTasklist(prefs.getString("token"),
                        map).enqueue(new CancelHighriskCallback(CancelHighriskActivity.this));
            }
        });

        // Maps the three radio ids to 1, 2 and 3. Any other id leaves cancelType unchanged.
        alasanGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alasan1:
                        cancelType = 1;
                        break;
                    case R.id.rb_alasan2:
                        cancelType = 2;
                        break;
                    case R.id.rb_alasan3:
                        cancelType = 3;
                        break;
                }
            }
        });
    }

    /**
     * The Up arrow finishes the activity, and super still receives the item and supplies the
     * return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
