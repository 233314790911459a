/*
 * Screen that only shows the activity_galrania_get_scanning layout; nothing runs beyond
 * setContentView.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class GalraniaGetScanning extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_get_scanning);
    }
}
