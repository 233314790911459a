/*
 * Shows the activity_mesio_aktifitas_keluar_mess layout and nothing else; it binds no views and
 * loads no data.
 */
package com.calnovik.general.aria.mesio.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class MesioAktifitasKeluarMess extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesio_aktifitas_keluar_mess);
    }
}
