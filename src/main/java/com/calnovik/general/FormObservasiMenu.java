/*
 * Shows the observation menu with an up-enabled action bar and three buttons. The buttons start
 * the safety leadership form, the observation review list and the print review list, each without
 * extras.
 */
package com.calnovik.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.safetyleadership.activity.FormListObservasiPrintReview;
import com.calnovik.general.mtbu.safetyleadership.activity.FormListObservasiReview;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;
import com.calnovik.onepama.general.R;

public class FormObservasiMenu extends AppCompatActivity {

    public View surveyButton, reviewButton, printReviewButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_observasi_menu);

        getIntent().getStringExtra("header");
        getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // The action bar may be absent when the theme has none, so the title and up settings are
        // applied only when it exists.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Alter Menu");
        }

        // All three ids are expected in activity_form_observasi_menu; a missing one leaves its
        // field null and the matching setOnClickListener call throws.
        surveyButton = findViewById(R.id.rlt_survey);
        reviewButton = findViewById(R.id.rlt_review);
        printReviewButton = findViewById(R.id.rlt_print_review);

        // The handlers are independent, and none of them passes data to the screen it starts.
        surveyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormObservasiMenu.this, FormSafetyLeadershipGL.class));
            }
        });

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormObservasiMenu.this, FormListObservasiReview.class));
            }
        });

        printReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FormObservasiMenu.this, FormListObservasiPrintReview.class));
            }
        });

    }
}
