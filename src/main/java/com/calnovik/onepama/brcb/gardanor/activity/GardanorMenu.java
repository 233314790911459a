/*
 * Shows a two-entry menu: one view opens InputPengajuanDeklarasi and the other opens
 * HistoryDeklrasi. Each is started with a "header" string extra that names the screen. Nothing
 * comes back from either screen, so this activity only routes.
 */
package com.calnovik.onepama.brcb.gardanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;

import app.text.ViewUtils;

public class GardanorMenu extends AppCompatActivity {
    /**
     * Both views are looked up in onCreate after setContentView; calling findViewById earlier
     * would return null and the listener setup would throw.
     */
    public View inputButton, reviewButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gardanor_menu);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Menu CMOL");
        }

        inputButton = findViewById(R.id.rlt_InputDeklarasi);
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inputIntent = new Intent(GardanorMenu.this, InputPengajuanDeklarasi.class);
                inputIntent.putExtra("header", "Form Pengajuan Deklarasi");
                startActivity(inputIntent);
            }
        });

        reviewButton = findViewById(R.id.rlt_ReviewDeklarasi);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inputIntent = new Intent(GardanorMenu.this, HistoryDeklrasi.class);
                // HistoryDeklrasi reads this extra with getStringExtra("header") in its onCreate.
                inputIntent.putExtra("header", "Review Pengajuan Deklarasi");
                startActivity(inputIntent);
            }
        });
    }
}
