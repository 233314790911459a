package com.calnovik.general.baya.daywork.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import f.b.k.l_2;

/**
 * Reuses the collecting-data layout and adds no behaviour of its own.
 */
public class DayworkMenu extends l_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecting_data);
    }
}
