/*
 * Shows the report screen: it installs split-module support for itself and sets the
 * activity_zaldara_report layout, with no data loading or listeners.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class ReportActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_report);
    }
}
