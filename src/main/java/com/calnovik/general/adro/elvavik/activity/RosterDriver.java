/*
 * Shows roster tabs in a ViewPager with depth animation. If a ClsTrnsRosterDriver "roster" extra
 * is passed, it builds a single revision tab chosen by the roster code ("I", "C" or anything else
 * for off) and passes the matching mode letter to RosterPagerAdapter. Without that extra, it
 * builds three tabs (Off, Izin, Cuti) with mode "A". The pager and the tabs update each other
 * through two listeners, so swiping and tapping stay in step.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.pager.DepthPageTransformer;
import app.zaldano.ui.RosterPagerAdapter;

public class RosterDriver extends AppCompatActivity {
    public String header;
    public TabLayout tabs;
    public ViewPager pager;
    public ClsTrnsRosterDriver roster;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roster_driver);
        header = getIntent().getStringExtra("header");
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        roster = getIntent().getParcelableExtra("roster");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if(null != ab){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        tabs = findViewById(R.id.tabLayout);
        pager = findViewById(R.id.viewPager);

        // The tab count is 1 when editing a roster and 3 otherwise; the adapter is built after the
        // tabs so that getTabCount reflects this count.
        if (roster != null){
            // Any code other than "I" or "C" falls into the off case.
            if (roster.getRoster_code().equals("I")) {
                tabs.addTab(tabs.newTab().setText("Revisi Izin"));
            } else if (roster.getRoster_code().equals("C")) {
                tabs.addTab(tabs.newTab().setText("Revisi Cuti"));
            } else {
                tabs.addTab(tabs.newTab().setText("Revisi Off"));
            }
        } else {
            tabs.addTab(tabs.newTab().setText("Off"));
            tabs.addTab(tabs.newTab().setText("Izin"));
            tabs.addTab(tabs.newTab().setText("Cuti"));
        }

        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        final RosterPagerAdapter adapter;

        // The mode letter follows the same branches as the tab titles above: "I", "C", "O" for a
        // roster, and "A" without one.
        if (roster!=null){
            if (roster.getRoster_code().equals("I")) {
                adapter = new RosterPagerAdapter(RosterDriver.this, getSupportFragmentManager(), tabs.getTabCount(), "I");
            } else if (roster.getRoster_code().equals("C")) {
                adapter = new RosterPagerAdapter(RosterDriver.this, getSupportFragmentManager(), tabs.getTabCount(), "C");
            } else {
                adapter = new RosterPagerAdapter(RosterDriver.this, getSupportFragmentManager(), tabs.getTabCount(), "O");
            }
        } else {
            adapter = new RosterPagerAdapter(RosterDriver.this, getSupportFragmentManager(), tabs.getTabCount(), "A");

        }

        pager.setAdapter(adapter);
        // This listener moves the tab indicator when the pager is swiped; the tab listener below
        // does the reverse.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Passing true draws pages in reverse order, which the depth effect relies on so that the
        // incoming page appears over the outgoing one.
        pager.setPageTransformer(true, new DepthPageTransformer());

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// This method is to handle the back button (返回“按钮”的处理事件)
        switch (item.getItemId()) {
            // The up arrow closes the screen; every item still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
