/*
 * Shows the follow-up upload layout; onCreate only sets its content view and attaches no listeners
 * or data.
 */
package com.calnovik.general.baya.phd.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class PHDUploadAssesmentFollowUp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdupload_assesment_follow_up);
    }
}
