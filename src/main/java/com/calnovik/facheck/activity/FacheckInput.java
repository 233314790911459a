package com.calnovik.facheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_verftw_v2;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The fatigue check of one operator before work (verifikasi FTW): the operator's kimper (scanned
 * by FaCheckBarcodeV2, the "result" extra), nrp and unit ("nrp", "equip" extras, the unit also
 * picked from FacheckListEqInput), home, sleep and wake-up time, and the yes/no questions that
 * FacheckReview shows. Saved as a local record that is not synced yet; FacheckHistory sends it.
 */
public class FacheckInput extends AppCompatActivity {
    /** The screen showing now, for the unit picker's tap (EquipClickListener) to fill its unit. */
    public static FacheckInput instance;

    public EditText idKimperInput, nrpInput, equipNoInput, addressInput, sleepInput, wakeUpInput;
    public Spinner medicineSpinner, problemSpinner, readySpinner, p2hSpinner, fatigueAlarmSpinner,
            heavyEyesSpinner, yawnSpinner, focusLostSpinner;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_input);
        instance = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("header") == null ? "Input Check Fatigue" : getIntent().getStringExtra("header"));
        }
        idKimperInput = findViewById(R.id.edt_idkimper);
        nrpInput = findViewById(R.id.edt_nrp);
        equipNoInput = findViewById(R.id.edt_equip);
        addressInput = findViewById(R.id.edt_tempat);
        sleepInput = findViewById(R.id.edt_tidur24jam);
        wakeUpInput = findViewById(R.id.edt_jambangun);
        medicineSpinner = answers(R.id.sp_minumobat);
        problemSpinner = answers(R.id.sp_adamasalah);
        readySpinner = answers(R.id.sp_siapbekerja);
        p2hSpinner = answers(R.id.sp_sudahp2h);
        fatigueAlarmSpinner = answers(R.id.sp_kondisifatiguealarm);
        heavyEyesSpinner = answers(R.id.sp_mata);
        yawnSpinner = answers(R.id.sp_menguap);
        focusLostSpinner = answers(R.id.sp_fokus);
        saveButton = findViewById(R.id.btn_save);

        Intent intent = getIntent();
        idKimperInput.setText(intent.getStringExtra("result"));
        nrpInput.setText(intent.getStringExtra("nrp"));
        equipNoInput.setText(intent.getStringExtra("equip"));

        // the unit comes from the picker of the synced units
        equipNoInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent picker = new Intent(FacheckInput.this, FacheckListEqInput.class);
                picker.putExtra("header", "Pilih Unit");
                startActivity(picker);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private Spinner answers(int id) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.facheck_answers, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }

    /** The chosen answer, null while the spinner still shows its "Pilih" prompt. */
    private static String answer(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : null;
    }

    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    /** Every field is required; the record is stored with sync_status 0 and the screen closes. */
    public void save() {
        Spinner[] questions = {medicineSpinner, problemSpinner, readySpinner, p2hSpinner, fatigueAlarmSpinner, heavyEyesSpinner, yawnSpinner, focusLostSpinner};
        boolean complete = true;
        for (EditText edit : new EditText[]{idKimperInput, nrpInput, equipNoInput, addressInput, sleepInput, wakeUpInput}) {
            complete &= !TextUtils.isEmpty(text(edit));
        }
        for (Spinner spinner : questions) {
            complete &= answer(spinner) != null;
        }
        if (!complete) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.facheck_ic_sentiment_dissatisfied);
            dialog.setTitle("Info");
            dialog.setMessage("Mohon lengkapi semua data !");
            dialog.setPositiveButton("Ok", null);
            dialog.show();
            return;
        }
        tbl_t_facheck_verftw_v2 record = new tbl_t_facheck_verftw_v2();
        record.setPid(UUID.randomUUID().toString());
        record.setId_kimper(text(idKimperInput));
        record.setNrp(text(nrpInput));
        record.setEquip_no(text(equipNoInput));
        record.setAlamat(text(addressInput));
        record.setTidur_24_jam(text(sleepInput));
        record.setJam_bangun(text(wakeUpInput));
        record.setMinum_obat(answer(medicineSpinner));
        record.setAda_masalah(answer(problemSpinner));
        record.setSiap_bekerja(answer(readySpinner));
        record.setSudah_p2h(answer(p2hSpinner));
        record.setKondisi_fatigue_alarm(answer(fatigueAlarmSpinner));
        record.setMata_berat(answer(heavyEyesSpinner));
        record.setMenguap(answer(yawnSpinner));
        record.setHilang_fokus(answer(focusLostSpinner));
        record.setDatetime_input(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.setSync_status(0);
        record.save();
        Toast.makeText(getApplicationContext(), "Data tersimpan", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
