package com.calnovik.general.mtbu.sprinkler.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import sprinkler.area.callbacks.WosPrevilageCallback;

/**
 * The sprinkler menu (written from its callback WosPrevilageCallback and its twin PeltenexMenu): the tile of the
 * sprinkler areas' sirens (SprinklesAreaListSirine, whose rows switch an area on and off), the only sprinkler screen
 * of the twin's four, and the user's privileges asked for as the twin asks.
 */
public class SprinklerMenu extends AppCompatActivity {

    public View sirenMenuView;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprinkler_menu);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Sprinkler Menu");
        }

        sirenMenuView = findViewById(R.id.rlt_master_sirine);
        sirenMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SprinklerMenu.this, SprinklesAreaListSirine.class));
            }
        });

        ApiContainer.createAuthService().getPrivilege(prefs.getString("token", "")).enqueue(new WosPrevilageCallback(this));
    }
}
