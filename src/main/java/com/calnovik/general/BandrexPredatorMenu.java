/*
 * A menu screen whose two tappable views each open a separate activity, one for fleet settings and
 * one for a fleet list.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;
import com.calnovik.general.mtbu.fpt.activity.PredatorSettingFleetSubstandard;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

public class BandrexPredatorMenu extends AppCompatActivity{

    View btnSettingFleet, btnListFleet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_bandrex_predator);
        final String headerTitle = getIntent().getStringExtra("header");
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Bandrex Predator Menu");
        }

        // Plain View references, so any layout element with these ids can act as a button.
        btnSettingFleet = findViewById(R.id.rlt_setting_fleet);
        btnListFleet = findViewById(R.id.rlt_list_fleet_substandard);

        btnSettingFleet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new activity instance; this menu stays on the back stack
                // beneath it.
                startActivity(new Intent(BandrexPredatorMenu.this, PredatorSettingFleetSubstandard.class));
            }
        });

        btnListFleet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BandrexPredatorMenu.this, FormListSelisihSubstandard.class));
            }
        });
    }
}
