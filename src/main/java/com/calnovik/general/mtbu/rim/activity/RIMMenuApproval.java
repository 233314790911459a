/*
 * Menu screen with two tappable areas. Tapping the damage-core area opens RIMListDamagecore, and
 * tapping the repair area opens RIMListApproveRepair. Both intents carry the fixed text "IM-RIM"
 * under the "header" extra, and this screen expects no result back.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class RIMMenuApproval extends AppCompatActivity {

    public View damageCoreLayout;
    public View repairLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_menuapprove);

        getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        damageCoreLayout = findViewById(R.id.rlt_approve_damagecore);
        repairLayout = findViewById(R.id.rlt_approve_repair);

        damageCoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both areas send the same "header" value. The order and pending-job screens in
                // this package read that extra as their action-bar title.
                Intent menu = new Intent(RIMMenuApproval.this, RIMListDamagecore.class);

                String head = "IM-RIM";
                menu.putExtra("header",head);
                startActivity(menu);

            }
        });

        repairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent menu = new Intent(RIMMenuApproval.this, RIMListApproveRepair.class);

                String head = "IM-RIM";
                menu.putExtra("header",head);
                startActivity(menu);

            }
        });

    }
}
