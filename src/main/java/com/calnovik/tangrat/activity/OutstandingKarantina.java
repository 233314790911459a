/*
 * Sets up a screen with its own layout and an action-bar title for positive employees who do not
 * yet have a room.
 */
package com.calnovik.tangrat.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

import com.calnovik.onepama.tangrat.R;

public class OutstandingKarantina extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_karantina);

        final ActionBar abars = getSupportActionBar();
        // The title is set only when the theme provides an action bar; otherwise
        // getSupportActionBar returns null.
        if (abars != null) {
            ViewUtils.configureActionBarWithTitle(abars, true, true, "Karyawan Positif Belum Dapat Kamar");
        }
    }
}
