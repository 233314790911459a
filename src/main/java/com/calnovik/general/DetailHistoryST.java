/*
 * Sets up the history detail screen: it loads the layout, turns on the up button, and closes the
 * activity when that button is pressed. The text, image, list and state views are looked up only
 * in onCreate, and the class loads no data.
 */
package com.calnovik.general;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

public class DetailHistoryST extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_history_st);
        // The action bar may be absent under some themes, so the up button is set only when one
        // exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

        }
        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // These views are held in local variables, so they can be reached only inside onCreate.
        TextView tv_no_hp = findViewById(R.id.tv_no_hp);
        TextView tv_email = findViewById(R.id.tv_email);
        TextView tv_kota_awal = findViewById(R.id.tv_kota_awal);
        TextView tv_kota_tujuan = findViewById(R.id.tv_kota_tujuan);
        TextView tv_file_st = findViewById(R.id.tv_file_st);
        TextView tv_stat_file_st = findViewById(R.id.tv_stat_file_st);
        ImageView img_arrow_right = findViewById(R.id.img_arrow_right);
        RecyclerView rv_detail_ticket_st = findViewById(R.id.rv_detail_ticket_st);
        RelativeLayout prgs_master =findViewById(R.id.prgs_master);
        RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        Button btn_try_again =findViewById(R.id.btn_try_again);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this activity and returns to the previous screen, instead of
        // navigating to a declared parent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
