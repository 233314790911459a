/*
 * Shows two repair fragments, Unsubmitted then Submitted, as tabs over a ViewPager. onCreate
 * creates both fragments, registers them with TabPagerAdapter in that order, ties the TabLayout to
 * the pager and styles the tabs. Each page change restyles all tabs through highLightCurrentTab,
 * so only the current tab uses the adapter's highlighted view.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.backlog.list.TabPagerAdapter;
import app.zaldara.repair.RepairSubmittedFragment;
import app.zaldara.repair.RepairUnsubmittedFragment;

public class SinkronisasiRepairActivity extends AppCompatActivity {

    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    public RepairSubmittedFragment submittedFragment;
    public RepairUnsubmittedFragment unsubmittedFragment;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinkronisasi_repair);
        this.setTitle("Sinkronisasi repair");

        pager = findViewById(R.id.vp_zaldara_prev);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SinkronisasiRepairActivity.this);

        // With only two pages, a limit of 2 keeps both fragments alive while the other one is
        // shown.
        pager.setOffscreenPageLimit(2);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);

        submittedFragment = new RepairSubmittedFragment();
        unsubmittedFragment = new RepairUnsubmittedFragment();

        // The order of the add calls fixes the tab order: Unsubmitted is index 0 and opens first.
        pagerAdapter.addFragment(unsubmittedFragment, "Unsubmitted");
        pagerAdapter.addFragment(submittedFragment, "Submitted");

        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // Must come after setupWithViewPager, which creates the tabs from the adapter; before that
        // there are no tabs to style. Index 0 matches the page the pager starts on.
        highLightCurrentTab(0);

        // Only onPageSelected does work: it restyles the tabs each time a page becomes current,
        // whether by a swipe or a tab tap.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Gives every tab its normal view, then the selected tab its highlighted view.
    public final void highLightCurrentTab(int position) {
        // Example with two tabs and position 1: both tabs first get getTabView, then tab 1 is
        // replaced by getSelectedTabView(1). position must be a valid index, because getTabAt
        // returns null otherwise.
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
