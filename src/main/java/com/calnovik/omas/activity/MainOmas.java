package com.calnovik.omas.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.onepama.omas.R;

import app.omas.ui.EvviviaCovidCallback;

/**
 * Written only as far as its caller (EvviviaCovidCallback) implies: the OMAS start asks the server for the agreement
 * text of its type (extra "type"; getRDescKesepakatanMTBU) and hands its title and paragraph to FormKesepakatanMtbu;
 * the button asks again.
 */
public class MainOmas extends AppCompatActivity {
    public SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_omas);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        findViewById(R.id.btn_kesepakatan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkKesepakatan();
            }
        });
        checkKesepakatan();
    }

    public void checkKesepakatan() {
        ServiceMtbu.getClientMtbu().getRDescKesepakatanMTBU(sp.getString("token", ""), getIntent().getStringExtra("type"))
                .enqueue(new EvviviaCovidCallback(this));
    }
}
