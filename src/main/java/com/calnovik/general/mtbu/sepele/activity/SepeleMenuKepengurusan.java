package com.calnovik.general.mtbu.sepele.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

/**
 * The union's board menu (Kepengurusan), opened from SepeleMenuUtama: the daily board (Badan
 * Pengurus Harian).
 */
public class SepeleMenuKepengurusan extends AppCompatActivity {

    public View lnr_pengurus_harian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele_menu_kepengurusan);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Kepengurusan SP");
        }
        lnr_pengurus_harian = findViewById(R.id.lnr_pengurus_harian);
        lnr_pengurus_harian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SepeleMenuKepengurusan.this, SepeleBadanPengurusHarianSP.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
