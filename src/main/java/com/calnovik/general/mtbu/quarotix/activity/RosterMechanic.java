/*
 * Shows a roster menu with two entries. One opens the per-mechanic roster form and the other opens
 * the per-date form.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class RosterMechanic extends AppCompatActivity {

    public View permekanikButton, pertanggalButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is configured before setContentView, with an up button and a fixed title.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Menu Roster Mechanic ");
        }

        setContentView(R.layout.activity_rostermechanic);

        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences
                ("opage", Context.MODE_PRIVATE);

        permekanikButton = findViewById(R.id.rlt_rosterpermekanik);
        pertanggalButton = findViewById(R.id.rlt_rosterpertanggal);

        // Each entry starts its form on top of this menu without passing any extras, so returning
        // comes back here.
        permekanikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RosterMechanic.this, FormRosterPerMekanik.class));
            }
        });

        pertanggalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RosterMechanic.this, FormRosterPerTanggal.class));
            }
        });
    }
}
