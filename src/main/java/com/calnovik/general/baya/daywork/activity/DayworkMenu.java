/*
 * Only inflates the activity_collecting_data layout; it sets no action bar, listeners or data.
 */
package com.calnovik.general.baya.daywork.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class DayworkMenu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
    }
}
