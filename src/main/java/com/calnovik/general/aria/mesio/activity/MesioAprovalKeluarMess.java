/*
 * Calls only the superclass onCreate and sets no content view, so it opens as an empty screen.
 */
package com.calnovik.general.aria.mesio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MesioAprovalKeluarMess extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
