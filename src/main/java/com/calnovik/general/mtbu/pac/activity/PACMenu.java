/*
 * Entry menu for PAC with two tappable rows: one opens PACDashboard and the other opens PACListWo,
 * and each passes the title that screen shows through the "header" extra.
 */
package com.calnovik.general.mtbu.pac.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class PACMenu extends AppCompatActivity {

    public View dashboardMenu;
    public View woDailyMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pacmenu);
        Context mContext = getApplicationContext();
        mContext.getSharedPreferences("opage", Context.MODE_PRIVATE);

        dashboardMenu = findViewById(R.id.rlt_pac_dashboard);
        woDailyMenu = findViewById(R.id.rlt_wo_daily);

        dashboardMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PACMenu.this, PACDashboard.class);
                // The receiving screen uses this string as its action bar title.
                intent.putExtra("header", "PAC Dashboard");
                startActivity(intent);
            }
        });

        woDailyMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PACMenu.this, PACListWo.class);
                // PACWoPerbaikanHardware reopens this list with the title "PAC List WO" instead,
                // so the title depends on how the list was reached.
                intent.putExtra("header", "List WO");
                startActivity(intent);
            }
        });
    }
}
