/*
 * Shows two tabs, "Task List" and "Close", each backed by its own SafetyTasklistFragment in a
 * TabPagerAdapter bound to a ViewPager and TabLayout. On each page change, the activity records
 * the index, redraws the tab views, sets the matching fragment's taskType and calls its
 * loadTasklist. highLightCurrentTab needs both tabLayout and pagerAdapter set up first.
 */
package com.calnovik.general.jiep.flus.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.flus.deviasi.fragment.SafetyTasklistFragment;
import app.family.dependent.TabPagerAdapter;

public class SafetyLeadershipActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    public SafetyTasklistFragment taskListFragment = new SafetyTasklistFragment();
    public SafetyTasklistFragment closedFragment = new SafetyTasklistFragment();
    /**
     * selectedTabIndex starts at tab 0; currentTabKey stays null until the first page change.
     */
    public int selectedTabIndex = 0;
    public String currentTabKey;

    /**
     * Resets every tab to its normal view, then gives the chosen tab the selected view and selects
     * it. Each custom view is cleared before the new one is set. position must be a valid tab
     * index.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
        tab.select();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_leadership2);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Coaching Counseling Safety");
            actionBar.setSubtitle("Leadership");
        }

        viewPager = findViewById(R.id.vp_transport_prev);
        tabLayout = findViewById(R.id.tabLayout);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SafetyLeadershipActivity.this);
        // A limit of 3 exceeds the two pages, so both fragments stay in memory while switching.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);
        pagerAdapter.addFragment(taskListFragment, "Task List");
        pagerAdapter.addFragment(closedFragment, "Close");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is highlighted here, but neither fragment is given a taskType or asked to
        // load until a page change occurs.
        highLightCurrentTab(selectedTabIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
                // Position 0 maps to "tasklist" and any other position to "Closed"; these exact
                // strings are handed to the fragments.
                if (position == 0) {
                    currentTabKey = "tasklist";
                } else {
                    currentTabKey = "Closed";
                }
                highLightCurrentTab(selectedTabIndex);
                if (currentTabKey.equals("tasklist")) {
                    taskListFragment.taskType = currentTabKey;
                    taskListFragment.loadTasklist();
                } else {
                    closedFragment.taskType = currentTabKey;
                    closedFragment.loadTasklist();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        if(menuItem.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
