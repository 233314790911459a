/*
 * Shows the QUAROTIX SIM submenu: four tiles from activity_quarotix_sim_menu each start one
 * activity on click, with no extras and no shared state. Both list tiles open QuarotixFormListLKM;
 * the other two open LKM input and LKM approval.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;
import app.text.ViewUtils;

/**
 * SIM submenu of QUAROTIX, reached from QuarotixMenu's SIM tile.
 */
public class QuarotixSimMenu extends AppCompatActivity {

    /**
     * Bound in onCreate after setContentView; each must exist in the layout for its listener call
     * to succeed.
     */
    public View listLkmView, inputLkmView, approvalView, listLkmForGlView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
            ViewUtils.configureActionBarWithTitle(ab, true, true, "QUAROTIX SIM MENU");
        setContentView(R.layout.activity_quarotix_sim_menu);
        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        listLkmView = findViewById(R.id.rlt_list_lkm);
        listLkmForGlView = findViewById(R.id.rlt_list_lkm_for_gl);
        inputLkmView = findViewById(R.id.rlt_input_lkm);
        approvalView = findViewById(R.id.rlt_approval);

        listLkmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixSimMenu.this, QuarotixFormListLKM.class));
            }
        });
        // Sends the same intent as the list tile above, so the opened screen cannot tell which of
        // the two tiles started it.
        listLkmForGlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixSimMenu.this, QuarotixFormListLKM.class));
            }
        });
        inputLkmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixSimMenu.this, QuarotixInputLKM.class));
            }
        });
        // Opens the approval list with no period or user passed in the intent.
        approvalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QuarotixSimMenu.this, QuarotixFormListApprovalLKM.class));
            }
        });
    }
}
