/*
 * Plain empty-state screen with up navigation; its action bar title is built from "Detail " plus
 * meetingTitle taken from the static MeetingOnline.instance, so that instance must be set before
 * this screen opens.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

public class NoData extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_no_data);


        this.getIntent().getStringExtra("header");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The configured bar and the meeting title are handed to ViewUtils.appendToActionBar
            // together with the bar itself.
            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(actionBar, true, true, "Detail "), MeetingOnline.instance.meetingTitle, actionBar);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up closes this screen and returns to the caller.
            NoData.this.finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
