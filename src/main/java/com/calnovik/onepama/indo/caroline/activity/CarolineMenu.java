/*
 * Shows the Caroline menu screen and opens its sub-screens. onCreate hides the content, shows
 * progress and queues GetEmployee with the stored token, handing the response to MenuLoadCallback.
 * The buttons are wired right after that call, without waiting for the response. The three kantin
 * buttons open CarolineListkantinActivity for BREAKFAST, LUNCH or DINNER; the makan button opens
 * CarolineMakanActivity with the employee fields; and the pengantaran button opens
 * CarolinePengantaranActivity with the job title.
 */
package com.calnovik.onepama.indo.caroline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import app.caroline.callback.MenuLoadCallback;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.caroline.api.ServiceCaroline;

public class CarolineMenu extends AppCompatActivity {
    public View kantinButton;
    public View kantin2Button;
    public View kantin3Button;
    public View makanButton;
    public View pengantaranButton;
    /**
     * Nothing in this class assigns these fields. They are read only inside the click listeners,
     * so each tap sends whatever values they hold at that moment, and null if they are still
     * unset.
     */
    public String employeeNrp;
    public String employeeName;
    public String jobTitle;
    public String kodeKey;
    public LinearLayout failedConnectLayout;
    public LinearLayout progressLayout;
    public ScrollView scrollView;

    public SecurePreferences preferences;
    @Override
    public void attachBaseContext(Context base) {
        // SplitCompat.installActivity must come after super.attachBaseContext; it lets this
        // activity reach code and resources from feature modules installed on demand.
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caroline_menu);
        preferences = new SecurePreferences(this);
        scrollView = findViewById(R.id.scrollView);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        // This class never makes scrollView visible again, so the content stays hidden while
        // progress shows.
        scrollView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceCaroline.getClientCaroline().GetEmployee(preferences.getString("token"))
                .enqueue(new MenuLoadCallback(CarolineMenu.this));
        kantinButton = findViewById(R.id.rlt_kantin);
        kantinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarolineMenu.this, CarolineListkantinActivity.class);
                intent.putExtra("header", "List Kantin");
                // The three kantin buttons differ only in this "sesi" extra.
                intent.putExtra("sesi", "BREAKFAST");
                startActivity(intent);
            }
        });
        kantin2Button = findViewById(R.id.rlt_kantin2);
        kantin2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarolineMenu.this, CarolineListkantinActivity.class);
                intent.putExtra("header", "List Kantin");
                intent.putExtra("sesi", "LUNCH");
                startActivity(intent);
            }
        });
        kantin3Button = findViewById(R.id.rlt_kantin3);
        kantin3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarolineMenu.this, CarolineListkantinActivity.class);
                intent.putExtra("header", "List Kantin");
                intent.putExtra("sesi", "DINNER");
                startActivity(intent);
            }
        });
        makanButton= findViewById(R.id.rlt_makan);
        makanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarolineMenu.this, CarolineMakanActivity.class);
                intent.putExtra("header", "Makan");
                intent.putExtra("nrp", employeeNrp);
                intent.putExtra("nama", employeeName);
                // CarolineMakanActivity compares scanned codes against this value.
                intent.putExtra("kode_key", kodeKey);
                Log.d("Caroline key inten", kodeKey);
                startActivity(intent);
            }
        });
        pengantaranButton = findViewById(R.id.rlt_Pengantaran);
        pengantaranButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarolineMenu.this, CarolinePengantaranActivity.class);
                // Only the job title is passed; the pengantaran screen gets no employee number or
                // name from here.
                intent.putExtra("jabatan", jobTitle);
                startActivity(intent);
            }
        });
    }
}
