/*
 * Checks the stored session, reads the header and user extras from the launching intent, and uses
 * the level extra to decide which of the four list buttons are visible before wiring their clicks.
 * Visibility is set once in onCreate. The click handlers read the name, nrp, dept and level fields
 * when they fire, so they forward exactly what onCreate stored.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;

/**
 * Menu screen for backlog lists. Each button opens Galrania2BcklogList with the same user extras and
 * a different "akses" value and header.
 */
public class Galrania2BcklogMain extends AppCompatActivity {

    public SessionChecker session;
    /**
     * Copied from the launching intent in onCreate and forwarded unchanged by every button.
     */
    public String header, name, nrp, dept, level;
    public Button todayButton;
    public Button historyBacklogButton;
    public Button approveButton;
    public Button historyApproveButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_bcklog_main);
        // create session pref
        getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);
        session = new SessionChecker(this);
        // The session check runs before any views are bound or extras are read.
        session.checkSessionExpired();


        todayButton = findViewById(R.id.btn_today);
        historyBacklogButton = findViewById(R.id.btn_his);
        approveButton = findViewById(R.id.btn_appro);
        historyApproveButton = findViewById(R.id.btn_his_appro);

        // The caller's header becomes the action-bar title; getSupportActionBar can return null,
        // for example under a theme without an action bar, hence the check.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        name = getIntent().getStringExtra("nama");
        nrp = getIntent().getStringExtra("nrp");
        dept = getIntent().getStringExtra("dept");
        level = getIntent().getStringExtra("level");
        // These are substring tests taken in order, so the first digit found wins: level "20"
        // contains 0 and shows all four buttons, while "12" matches 1 before 2 and keeps only
        // Backlog Today.
        if (level.contains("0")){
            approveButton.setVisibility(View.VISIBLE);
            todayButton.setVisibility(View.VISIBLE);
            historyBacklogButton.setVisibility(View.VISIBLE);
            historyApproveButton.setVisibility(View.VISIBLE);
        }else if (level.contains("1")){
            approveButton.setVisibility(View.GONE);
            todayButton.setVisibility(View.VISIBLE);
            historyBacklogButton.setVisibility(View.GONE);
            historyApproveButton.setVisibility(View.GONE);
        }else if (level.contains("2")){
            approveButton.setVisibility(View.VISIBLE);
            todayButton.setVisibility(View.VISIBLE);
            historyBacklogButton.setVisibility(View.GONE);
            historyApproveButton.setVisibility(View.VISIBLE);
        }else{
            approveButton.setVisibility(View.GONE);
            todayButton.setVisibility(View.VISIBLE);
            historyBacklogButton.setVisibility(View.VISIBLE);
            historyApproveButton.setVisibility(View.GONE);
        }

        // Each handler builds a fresh intent from the current fields, so the list screen receives
        // the same user identity whichever button is pressed.
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Galrania2BcklogMain.this, Galrania2BcklogList.class);
                intent.putExtra("nama",name);
                intent.putExtra("dept",dept);
                intent.putExtra("nrp",nrp);
                intent.putExtra("level",level);
                intent.putExtra("akses","my_appro");
                intent.putExtra("header","Need Your Approve!");
                startActivity(intent);
            }
        });

        historyApproveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Galrania2BcklogMain.this, Galrania2BcklogList.class);
                intent.putExtra("nama",name);
                intent.putExtra("dept",dept);
                intent.putExtra("nrp",nrp);
                intent.putExtra("level",level);
                intent.putExtra("akses","my_appro_his");
                intent.putExtra("header","History Approval");
                startActivity(intent);
            }
        });

        historyBacklogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Galrania2BcklogMain.this, Galrania2BcklogList.class);
                intent.putExtra("nama",name);
                intent.putExtra("dept",dept);
                intent.putExtra("nrp",nrp);
                intent.putExtra("level",level);
                intent.putExtra("akses","my_his");
                intent.putExtra("header","History Backlog");
                startActivity(intent);
            }
        });

        // Backlog Today is made visible in every level branch, so this path is open to all users.
        todayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Galrania2BcklogMain.this, Galrania2BcklogList.class);
                intent.putExtra("nama",name);
                intent.putExtra("dept",dept);
                intent.putExtra("nrp",nrp);
                intent.putExtra("level",level);
                intent.putExtra("akses","today");
                intent.putExtra("header","Backlog Today");
                startActivity(intent);
            }
        });
    }

}
