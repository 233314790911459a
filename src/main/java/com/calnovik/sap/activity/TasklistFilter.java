/*
 * Lets the user pick three tasklist filters and passes them on to SAPTasklist. onCreate binds two
 * spinners to fixed string arrays. It binds the third spinner to the hazard codes read from the
 * local tbl_sap_kode_bahaya table, with "ALL" put first. Pressing apply reads the current
 * selections and turns the age choice into a day count through umurDays. It then starts
 * SAPTasklist with the selections as intent extras.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;

import java.util.ArrayList;

public class TasklistFilter extends AppCompatActivity {
    public String title;
    public Spinner jenisSpinner, umurSpinner, hazardSpinner;
    public Button applyButton;

    public String[] jenisOptions = {"ALL", "TSMI", "P2H", "SAP"};
    /**
     * Must keep the same length and order as umurDays, because the apply handler indexes umurDays
     * by this spinner's position. For example, "1 Bulan" is position 3, which maps to 30.
     */
    public String[] umurOptions = {"ALL", "7 Hari", "14 Hari", "1 Bulan", "2 Bulan", "3 Bulan"};
    // Age in days for each umurOptions entry; -1 stands for ALL
    public int[] umurDays = {-1, 7, 14, 30, 60, 90};

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes code and resources from installed split modules available to this activity, so the
        // layout lookup in onCreate can resolve.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_tasklist_filter);
        new SecurePreferences(this);
        title = getIntent().getStringExtra("header");

        jenisSpinner = findViewById(R.id.spn_jenis_tiket);
        umurSpinner = findViewById(R.id.spn_umur_ticket);
        hazardSpinner = findViewById(R.id.spn_hazard_code);
        applyButton = findViewById(R.id.btn_apply);

        // The listener reads the spinners only when clicked, which is after the adapters below are
        // set. A spinner the user never touched stays at position 0, which is "ALL" in all three
        // lists.
        applyButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SAPTasklist.class);
            intent.putExtra("header", "Tasklist");
            intent.putExtra("task", "5");
            intent.putExtra("jenis", jenisSpinner.getSelectedItem().toString());
            // Sends an int, not the label. Choosing "2 Bulan" (position 4) puts 60, and ALL puts
            // -1.
            intent.putExtra("umur", umurDays[umurSpinner.getSelectedItemPosition()]);
            intent.putExtra("kode", hazardSpinner.getSelectedItem().toString());
            startActivity(intent);
        });

        ArrayAdapter<String> jenisAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, jenisOptions);
        jenisSpinner.setAdapter(jenisAdapter);

        ArrayAdapter<String> umurAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, umurOptions);
        umurSpinner.setAdapter(umurAdapter);

        // "ALL" goes first so the list has an entry even when the table has no rows. Each row then
        // adds its code in listAll order, and repeated codes are not merged.
        ArrayList<String> kodeHazard = new ArrayList<>();
        kodeHazard.add("ALL");
        for (tbl_sap_kode_bahaya hazard : SugarRecord.listAll(tbl_sap_kode_bahaya.class)) {
            kodeHazard.add(hazard.getKODE_BAHAYA());
        }

        ArrayAdapter<String> hazardAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, kodeHazard);
        hazardSpinner.setAdapter(hazardAdapter);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
