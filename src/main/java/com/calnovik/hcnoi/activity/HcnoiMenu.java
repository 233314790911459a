/*
 * Shows the assistance menu: one entry opens HcnoiInputBantuanActivity and the other opens
 * HcnoiReviewDeklarasiActivity, each with a "header" extra naming the screen. On create it shows
 * the progress layout and requests the menu with the stored "token". MenuVisibilityCallback
 * receives this activity to handle the response.
 */
package com.calnovik.hcnoi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.bantuan.MenuVisibilityCallback;

import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

public class HcnoiMenu extends AppCompatActivity {

    public View inputDeklarasiView,reviewDeklarasiView;
    public LinearLayout failedConnectLayout,progressLayout;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity makes the feature module's code and resources available to
        // this activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcnoi_menu);

        prefs = new SecurePreferences(this);

        // These two layouts and the retry button come from the base module's resources, not from
        // this module's R.
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        Button btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        inputDeklarasiView = findViewById(R.id.rlt_InputDeklarasi);
        inputDeklarasiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HcnoiMenu.this, HcnoiInputBantuanActivity.class);
                intent.putExtra("header","Input Deklarasi");
                HcnoiMenu.this.startActivity(intent);
            }
        });

        reviewDeklarasiView = findViewById(R.id.rlt_ReviewDeklarasi);
        reviewDeklarasiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HcnoiMenu.this, HcnoiReviewDeklarasiActivity.class);
                intent.putExtra("header","Review Deklarasi");
                HcnoiMenu.this.startActivity(intent);
            }
        });

        // Progress stays visible until the menu callback handles the response.
        progressLayout.setVisibility(View.VISIBLE);
        ServiceHcnoi.getClientHcnoi().GetMenu(prefs.getString("token")).enqueue(new MenuVisibilityCallback(this));

    }
}
