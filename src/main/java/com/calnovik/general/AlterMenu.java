/*
 * Shows a small menu screen with two entries: one opens AlterSummary and the other opens
 * AlterListLokasi, each through an explicit intent that leaves this screen on the back stack.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.alter.activity.AlterListLokasi;
import com.calnovik.general.mtbu.alter.activity.AlterSummary;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

public class AlterMenu extends AppCompatActivity {
    public View listButton;
    public View summaryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_menu);
        getIntent().getStringExtra("header");
        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // No toolbar is installed here, so the action bar comes from the theme; if the theme
        // provides none, the titling is skipped.
        ActionBar bar = getSupportActionBar();
        if(null != bar){
            ViewUtils.configureActionBarWithTitle(bar, true, true, "Alter Menu");
        }
        this.listButton = findViewById(R.id.rlt_alter_list);
        this.summaryButton = findViewById(R.id.rlt_alter_summary);

        this.summaryButton.setOnClickListener(view -> {
            startActivity(new Intent(this, AlterSummary.class));
        });
        this.listButton.setOnClickListener(view -> {
            startActivity(new Intent(this, AlterListLokasi.class));
        });
    }
}
