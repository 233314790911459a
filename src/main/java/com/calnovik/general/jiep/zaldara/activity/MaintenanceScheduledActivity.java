/*
 * Installs split-compat support so this activity can load code and resources from dynamically
 * delivered modules, then shows the scheduled-maintenance layout with no further logic.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class MaintenanceScheduledActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_maintenance_scheduled);
    }
}
