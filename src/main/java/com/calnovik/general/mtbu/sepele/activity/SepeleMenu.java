package com.calnovik.general.mtbu.sepele.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

/**
 * The union's service menu (Pelayanan), opened from SepeleMenuUtama: a proposal (usulan) sent on the
 * report form, the members' roster of a day and the members' scores of a day.
 */
public class SepeleMenu extends AppCompatActivity {

    public View lnr_usulan, lnr_roster, lnr_nilai;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele_menu);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Pelayanan SP");
        }
        lnr_usulan = findViewById(R.id.lnr_usulan);
        lnr_roster = findViewById(R.id.lnr_roster);
        lnr_nilai = findViewById(R.id.lnr_nilai);
        lnr_usulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SepeleMenu.this, Sepele.class));
            }
        });
        lnr_roster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SepeleMenu.this, SepeleRosterPerTanggal.class));
            }
        });
        lnr_nilai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SepeleMenu.this, SepeleNilaiPerTanggal.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
