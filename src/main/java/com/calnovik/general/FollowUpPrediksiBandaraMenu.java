/*
 * Shows the follow-up airport menu with an up-enabled action bar and buttons that start either the
 * follow-up list form or the date picker for the airport review.
 */
package com.calnovik.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.ftw.activity.FTWFollowUpBandaraPilihTanggal;
import com.calnovik.general.mtbu.ftw.activity.FormListFollowUpPrediksiBandara;
import com.calnovik.onepama.general.R;

public class FollowUpPrediksiBandaraMenu extends AppCompatActivity {

    public View listButton, reviewButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prediksi_bandara_menu);

        getIntent().getStringExtra("header");
        getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // The action bar may be absent when the theme has none, so the title and up settings are
        // applied only when it exists.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Follow Up Bandara");
        }

        // These ids must exist in activity_prediksi_bandara_menu; a missing one leaves the field
        // null and the setOnClickListener call below throws.
        listButton = findViewById(R.id.rlt_list);
        reviewButton = findViewById(R.id.rlt_review);
        findViewById(R.id.rlt_dashboard);

        // Each handler starts its screen with no extras.
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FollowUpPrediksiBandaraMenu.this, FormListFollowUpPrediksiBandara.class));
            }
        });

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FollowUpPrediksiBandaraMenu.this, FTWFollowUpBandaraPilihTanggal.class));
            }
        });


    }
}
