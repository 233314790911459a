/*
 * Activity that shows three fragments, Dashboard, Detail Data and Report, as tabs over a
 * ViewPager, titled with the header extra. It opens on the tab index given in the current_tab
 * extra, keeps the tab highlight in step with the selected page through a page listener, and
 * finishes on the home button. It also writes to the shared state of ManpowerMonitoring.instance.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.family.dependent.TabPagerAdapter;
import app.manpower.monitor.CompensationDashboardFragment;
import app.manpower.monitor.CompensationDetailFragment;
import app.manpower.monitor.ManpowerReportFragment;

import java.util.ArrayList;

public class EmpCompensation extends AppCompatActivity {

    private ArrayList<?> mImageIds = new ArrayList<Object>();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    public String header;
    /**
     * Tab to open on, read from the intent with 0 as the default; it must be between 0 and 2.
     */
    public int currentTab;

    public CompensationDashboardFragment dashboardFragment = new CompensationDashboardFragment();
    public CompensationDetailFragment detailFragment = new CompensationDetailFragment();
    public ManpowerReportFragment reportFragment = new ManpowerReportFragment();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hc_metrics);
        header = getIntent().getStringExtra("header");
        ArrayList<String> district = getIntent().getStringArrayListExtra("district");
        currentTab = getIntent().getIntExtra("current_tab", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // With three pages a limit of 3 covers all of them, so no fragment is destroyed when
        // moving between tabs.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.addFragment(dashboardFragment, "Dashboard");
        pagerAdapter.addFragment(detailFragment, "Detail Data");
        pagerAdapter.addFragment(reportFragment, "Report");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {            }

            @Override
            public void onPageSelected(int position) {
                highLightTabAt(EmpCompensation.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {            }
        });

        // This call matters when currentTab is 0: the pager already shows that page, so
        // setCurrentItem fires no page-selected callback. For other indexes the listener attached
        // above highlights the page again.
        highLightCurrentTab(currentTab);
        viewPager.setCurrentItem(currentTab);

        // Resets currentTab on the ManpowerMonitoring activity to 0 once this screen opens;
        // ManpowerMonitoring.instance must be non-null here.
        ManpowerMonitoring.instance.currentTab = 0;
    }

    public static void highLightTabAt(EmpCompensation view, int position) {
        view.highLightCurrentTab(position);
    }
    /**
     * Gives every tab the adapter's normal view, then gives the tab at position its selected view;
     * each custom view is cleared before the new one is set.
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
