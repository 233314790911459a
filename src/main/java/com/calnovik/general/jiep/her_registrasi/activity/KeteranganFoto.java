package com.calnovik.general.jiep.her_registrasi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

/**
 * Written from its caller (the HER registration form): shows the server's note on which photos to
 * attach, passed as the "keterangan" extra.
 */
public class KeteranganFoto extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keterangan_foto);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.keterangan_foto);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        String keterangan = getIntent().getStringExtra("keterangan");
        ((TextView) findViewById(R.id.tv_keterangan)).setText(TextUtils.isEmpty(keterangan) ? "-" : keterangan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
