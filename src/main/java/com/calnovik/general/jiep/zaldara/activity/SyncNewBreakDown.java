/*
 * Shows breakdown sync fragments as two tabs, Pending then Uploaded, over a ViewPager. onCreate
 * creates both fragments, registers them with TabPagerAdapter, attaches the adapter, ties the
 * TabLayout to the pager and styles the tabs. Each page change restyles every tab through
 * highLightCurrentTab, so only the current one uses the highlighted view.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.backlog.list.TabPagerAdapter;
import app.zaldara.repair.PendingBreakdownFragment;
import app.zaldara.repair.UploadBreakdownFragment;

public class SyncNewBreakDown extends AppCompatActivity {

    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public UploadBreakdownFragment uploadedFragment;
    public PendingBreakdownFragment pendingFragment;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_new_break_down);
        this.setTitle("Sinkronisasi New Breakdown");

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SyncNewBreakDown.this);

        uploadedFragment = new UploadBreakdownFragment();
        pendingFragment = new PendingBreakdownFragment();

        // The order of the add calls fixes the tab order: Pending is index 0 and shows first, and
        // Uploaded is index 1.
        pagerAdapter.addFragment(pendingFragment, "Pending");
        pagerAdapter.addFragment(uploadedFragment, "Uploaded");

        // With two pages, a limit of 2 keeps both fragments alive while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);
        // Builds the tabs from the adapter's titles, so the adapter must be set on the pager
        // first.
        tabLayout.setupWithViewPager(viewPager);

        // Must follow setupWithViewPager, since the tabs do not exist before it. Index 0 matches
        // the pager's start page.
        highLightCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) { highLightCurrentTab(position); }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Gives every tab its normal view, then the selected tab its highlighted view.
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }
}
