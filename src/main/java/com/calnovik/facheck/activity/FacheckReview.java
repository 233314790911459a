/*
 * Read-only detail screen for one locally stored verification record. It takes the "id" extra as
 * pid, binds fifteen EditTexts and queries TBLTFACHECKVERFTWV2 for rows whose PID matches. Each
 * matching row's fields are copied into the boxes, so nothing is sent anywhere and nothing is
 * written back.
 */
package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.Iterator;
import java.util.List;

public class FacheckReview extends AppCompatActivity {
    public Button btnBack;
    public EditText idKimperInput;
    public EditText nrpInput;
    public EditText equipInput;
    public EditText locationInput;
    public EditText sleep24hInput;
    public EditText wakeTimeInput;
    public EditText medicineInput;
    public EditText problemInput;
    public EditText workReadyInput;
    public EditText p2hDoneInput;
    public EditText fatigueAlarmInput;
    public EditText eyesInput;
    public EditText yawnInput;
    public EditText focusInput;
    public EditText inputDateTimeInput;
    public String pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_review);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not supply "id", and that null is then
        // passed into the query below.
        pid = intent.getStringExtra("id");
        btnBack = findViewById(R.id.btn_back);
        idKimperInput = findViewById(R.id.edtrev_idkimper);
        nrpInput = findViewById(R.id.edtrev_nrp);
        equipInput = findViewById(R.id.edtrev_Equip);
        locationInput = findViewById(R.id.edtrev_tempat);
        sleep24hInput = findViewById(R.id.edtrev_tidur24jam);
        wakeTimeInput = findViewById(R.id.edtrev_jambangun);
        medicineInput = findViewById(R.id.edtrev_minumobat);
        problemInput = findViewById(R.id.edtrev_adamasalah);
        workReadyInput = findViewById(R.id.edtrev_siapbekerja);
        p2hDoneInput = findViewById(R.id.edtrev_sudahp2h);
        fatigueAlarmInput = findViewById(R.id.edtrev_kondisifatiguealarm);
        eyesInput = findViewById(R.id.edtrev_mata);
        yawnInput = findViewById(R.id.edtrev_menguap);
        focusInput = findViewById(R.id.edtrev_fokus);
        inputDateTimeInput = findViewById(R.id.edtrev_tglinput);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacheckReview.this.finish();
            }});
        // pid is bound to the "?" placeholder as a query argument rather than concatenated into
        // the SQL string.
        List<tbl_t_facheck_verftw_v2> item = SugarRecord.findWithQuery(tbl_t_facheck_verftw_v2.class,"SELECT * FROM TBLTFACHECKVERFTWV2 WHERE PID = ?", pid);
        // With zero matches the loop is skipped and every field keeps its layout content.
        if (item.size() > 0) {
            Iterator iterator = item.iterator();
            // If several rows share the same PID, each row overwrites the previous one, so the
            // boxes show the last row returned.
            while (iterator.hasNext()) {
                // The Iterator is raw, so each element must be cast back to the table type.
                tbl_t_facheck_verftw_v2 e = (tbl_t_facheck_verftw_v2) iterator.next();
                idKimperInput.setText(e.getId_kimper());
                nrpInput.setText(e.getNrp());
                equipInput.setText(e.getEquip_no());
                locationInput.setText(e.getAlamat());
                sleep24hInput.setText(e.getTidur_24_jam());
                wakeTimeInput.setText(e.getJam_bangun());
                medicineInput.setText(e.getMinum_obat());
                problemInput.setText(e.getAda_masalah());
                workReadyInput.setText(e.getSiap_bekerja());
                p2hDoneInput.setText(e.getSudah_p2h());
                fatigueAlarmInput.setText(e.getKondisi_fatigue_alarm());
                eyesInput.setText(e.getMata_berat());
                yawnInput.setText(e.getMenguap());
                focusInput.setText(e.getHilang_fokus());
                inputDateTimeInput.setText(e.getDatetime_input());
            }
        }
    }
}
