/*
 * Hosts a state progress bar labelled from stateDescriptions and lets two buttons move it between
 * step one and step two; no code here ever selects the third labelled step.
 */
package com.calnovik.general.baya.siteinstruction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class SILoader extends AppCompatActivity {

    public StateProgressBar progressBar;
    /**
     * Labels handed to the progress bar in onCreate, in step order; changing their order changes
     * which label sits under each step.
     */
    public String[] stateDescriptions = {"Lokasi","Instruksi","Finish"};
    public Button nextButton, previewButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_loader);

        progressBar = findViewById(R.id.progress);
        progressBar.setStateDescriptionData(stateDescriptions);
        nextButton = findViewById(R.id.btn_next);
        previewButton = findViewById(R.id.btn_preview);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.clearAnimation();
                // Sets step two outright rather than advancing by one, so repeated taps leave the
                // bar on step two.
                progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                progressBar.animate();

                progressBar.getCurrentStateNumber();
            }
        });
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.clearAnimation();
                // Sets step one outright, so it returns to the first step from either step.
                progressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                progressBar.animate();
            }
        });
    }
}
