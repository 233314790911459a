/*
 * Menu screen with three tappable views, each of which starts one repair-order screen: the
 * achievement chart, the repair-order list and the top PIC list. Each launch passes a "header"
 * extra with a title text.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;

public class RoMenu extends AppCompatActivity {

    public View fabServices, fabSparepart, fabTop;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // As in the other screens, SplitCompat makes split-installed code and resources reachable
        // from this activity once the base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_menu);

        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        fabServices = findViewById(R.id.rlt_ach_ro);
        fabServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RoMenu.this, RoAchivementActivity.class);
                // RoAchivementActivity sets its own fixed title and does not read this extra.
                intent.putExtra("header", "Ach Repair Order");
                startActivity(intent);
            }
        });

        fabSparepart = findViewById(R.id.rlt_repair_order);
        fabSparepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RoMenu.this, RoRepairOrderActivity.class);
                intent.putExtra("header", "List Repair Order");
                startActivity(intent);
            }
        });

        fabTop = findViewById(R.id.rlt_top_pic);
        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RoMenu.this, RoTopMechanicActivity.class);
                intent.putExtra("header", "Top 10 Pic Perbaikan");
                startActivity(intent);
            }
        });
    }
}
