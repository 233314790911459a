/*
 * Lets the user pick an SN, a year and then a JCS entry, and request that entry from the server.
 * On creation it asks for all SNs, and the callback is given this activity. The buttons must be
 * used in order: search copies the SN spinner value into selectedSn, pick sends that SN and the
 * chosen year through GetSNJCS, and download sends selectedSn with the chosen JCS through
 * GetJCSById. Each reply is handled by a callback class that receives this activity.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import rim.callbacks.DownloadJcsNoSpinnerCallback;
import rim.callbacks.DownloadJcsOpenWebCallback;
import rim.callbacks.DownloadJcsSnSpinnerCallback;

public class RIMDownloadJCS extends AppCompatActivity {

    public Button downloadButton;
    public SharedPreferences preferences;
    public Button searchButton;
    public Button pickButton;
    public Spinner snSpinner, jcsSpinner, yearSpinner;
    /**
     * Selection state shared by the click handlers; each field holds the value from the last press
     * of its button, not what the spinner shows now.
     */
    public String selectedSn, selectedJcs, selectedYear;
    public ArrayAdapter<String> adapter;
    public String header, url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim_download_jcs);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        downloadButton = findViewById(R.id.btn_download);
        searchButton = findViewById(R.id.btn_cari);
        pickButton = findViewById(R.id.btn_pilih);

        snSpinner = findViewById(R.id.edt_no_sn);
        jcsSpinner = findViewById(R.id.spn_jcs);
        yearSpinner = findViewById(R.id.spn_thn);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search sends nothing to the server; it only copies the current SN choice.
                Object sn = snSpinner.getSelectedItem();
                if (sn == null) {
                    return;
                }
                selectedSn = sn.toString();
            }
        });

        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If search was not pressed first, selectedSn is still null and nothing is sent.
                if (selectedSn == null) {
                    return;
                }
                // Unlike the SN and JCS reads, the year is not null-checked, so the year spinner
                // must hold an item when pick is pressed.
                selectedYear = yearSpinner.getSelectedItem().toString();

                ApiContainer.createAuthService().GetSNJCS(preferences.getString("token", ""), selectedSn, selectedYear)
                        .enqueue(new DownloadJcsNoSpinnerCallback(RIMDownloadJCS.this));
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null while a spinner is empty, so pressing this before
                // the list has loaded sends nothing.
                Object jcs = jcsSpinner.getSelectedItem();
                if (jcs == null) {
                    return;
                }
                selectedJcs = jcs.toString();

                // Uses selectedSn from the last search press, so changing the SN spinner
                // afterwards without pressing search again still requests the earlier SN.
                ApiContainer.createAuthService().GetJCSById(preferences.getString("token", ""), selectedSn, selectedJcs)
                        .enqueue(new DownloadJcsOpenWebCallback(RIMDownloadJCS.this));
            }
        });

        // Enqueued last and answered asynchronously, so the buttons are live before any SN has
        // arrived.
        ApiContainer.createAuthService().getAllSn(preferences.getString("token", ""))
                .enqueue(new DownloadJcsSnSpinnerCallback(RIMDownloadJCS.this));
    }
}
