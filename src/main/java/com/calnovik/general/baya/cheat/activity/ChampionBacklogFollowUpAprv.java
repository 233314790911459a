/*
 * Shows a screen that only inflates its layout resource, with no data loading or event handling of
 * its own.
 */
package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

public class ChampionBacklogFollowUpAprv extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion_backlog_follow_up_aprv);
    }
}
