/*
 * Displays the activity_preview_flor layout and adds no behavior of its own.
 */
package com.calnovik.general;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class PreviewFlor extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_flor);
    }
}
