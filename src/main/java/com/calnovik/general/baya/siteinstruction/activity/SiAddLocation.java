/*
 * Inflates activity_si_add_location as this screen's content and adds no listeners, data loading
 * or other behaviour of its own.
 */
package com.calnovik.general.baya.siteinstruction.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class SiAddLocation extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_add_location);
    }
}
