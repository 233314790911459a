package com.calnovik.general.aria.mesio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

/**
 * Only inflates the report layout; nothing here loads data.
 */
public class MesioReportTamuMasukMess extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_tamu_masuk_mess);
    }
}
