/*
 * Hosts two tabs, Rank and Dashboard, in a ViewPager joined to a TabLayout, titled from the
 * "header" extra and holding the "district" list extra. highLightCurrentTab marks the selected tab
 * once for the first page and again on each page change.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.manpower.dashboard.HcMetricsDashboardFragment;
import app.manpower.dashboard.HcMetricsRankFragment;
import app.manpower.dashboard.PlaceholderFragment;
import app.family.dependent.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HcMetrics extends AppCompatActivity {

    public String headerTitle;
    /**
     * onCreate replaces this with the "district" extra, which is null if that extra is missing.
     */
    public List<String> districts = new ArrayList<>();
    public HcMetricsDashboardFragment dashboardFragment = new HcMetricsDashboardFragment();
    public HcMetricsRankFragment rankFragment = new HcMetricsRankFragment();
    public PlaceholderFragment placeholderFragment = new PlaceholderFragment();
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hc_metrics_main);

        headerTitle = getIntent().getStringExtra("header");
        districts = getIntent().getStringArrayListExtra("district");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // With two pages, a limit of 2 keeps both fragments alive while the other one is shown.
        viewPager.setOffscreenPageLimit(2);

        // The order of adding fixes tab positions: Rank is 0 and Dashboard is 1.
        pagerAdapter.addFragment(rankFragment, "Rank");
        pagerAdapter.addFragment(dashboardFragment, "Dashboard");

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the highlight call has to come
        // after it.
        tabLayout.setupWithViewPager(viewPager);

        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // gives every tab its normal custom view, then the selected one its highlighted view
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabView = tabLayout.getTabAt(i);
            tabView.setCustomView(null);

            tabView.setCustomView(pagerAdapter.getTabView(i));
        }

        // position must be a valid tab index; otherwise getTabAt returns null and the next line
        // throws.
        TabLayout.Tab tabSelected = tabLayout.getTabAt(position);
        tabSelected.setCustomView(null);

        tabSelected.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen, and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
