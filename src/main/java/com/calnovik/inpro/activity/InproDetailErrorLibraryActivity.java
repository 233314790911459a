package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.inpro.R;
import com.google.android.play.core.splitcompat.SplitCompat;

/**
 * Detail of one error library entry. ErrorLibraryClickListener passes the row's texts as extras:
 * code, desc, pengertian (meaning), penyebab (cause), perbaikan (repair), dampak (impact) and the
 * title in header.
 */
public class InproDetailErrorLibraryActivity extends AppCompatActivity {

    public TextView codeText, descText, pengertianText, penyebabText, perbaikanText, dampakText;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_detail_error_library);

        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(intent.getStringExtra("header"));
        }

        codeText = findViewById(R.id.tv_code);
        descText = findViewById(R.id.tv_desc);
        pengertianText = findViewById(R.id.tv_pengertian);
        penyebabText = findViewById(R.id.tv_penyebab);
        perbaikanText = findViewById(R.id.tv_perbaikan);
        dampakText = findViewById(R.id.tv_dampak);

        codeText.setText(intent.getStringExtra("code"));
        descText.setText(intent.getStringExtra("desc"));
        pengertianText.setText(intent.getStringExtra("pengertian"));
        penyebabText.setText(intent.getStringExtra("penyebab"));
        perbaikanText.setText(intent.getStringExtra("perbaikan"));
        dampakText.setText(intent.getStringExtra("dampak"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
