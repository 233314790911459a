/*
 * Menu screen with two tappable areas: one opens AlterSummary and the other opens
 * PageListRevisiAbsen, each started as a new activity on top of this one. onCreate only inflates
 * the layout, sets the action bar title and wires those two click listeners.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.calnovik.general.mtbu.alter.activity.AlterSummary;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

public class RevisiAbsenMenu extends AppCompatActivity {

    /**
     * Tapping it starts AlterSummary with an Intent that carries no extras.
     */
    public View summaryLayout;
    /**
     * Tapping it starts PageListRevisiAbsen, also with no extras, so that screen gets no record id
     * from here.
     */
    public View revisionListLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_absen_menu);

        String headerId = getIntent().getStringExtra("header");
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(
                "opage",
                Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar is configured only when the theme provides one.
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "FTW Fatigue Check");
        }

        revisionListLayout = findViewById(R.id.rlt_revisi_list);
        summaryLayout = findViewById(R.id.rlt_revisi_summary);

        summaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RevisiAbsenMenu.this, AlterSummary.class));
            }
        });

        revisionListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RevisiAbsenMenu.this, PageListRevisiAbsen.class));
            }
        });

    }
}
