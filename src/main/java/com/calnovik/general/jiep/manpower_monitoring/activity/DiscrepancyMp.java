/*
 * Activity that shows two fragments, Dashboard and Detail Data, as tabs over a ViewPager, titled
 * with the header extra from the intent. Each time a page is selected the tab strip is redrawn, so
 * every tab gets the adapter's normal tab view and the selected one gets its selected view. The
 * home button finishes the activity.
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
import app.manpower.dashboard.ManpowerDashboardFragment;
import app.manpower.dashboard.DetailDataFragment;

import java.util.ArrayList;

public class DiscrepancyMp extends AppCompatActivity {

    private ArrayList<?> mImageIds = new ArrayList<Object>();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    public String header;

    public ManpowerDashboardFragment dashboardFragment = new ManpowerDashboardFragment();
    public DetailDataFragment detailFragment = new DetailDataFragment();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discrepancy_mp);
        header = getIntent().getStringExtra("header");
        ArrayList<String> district = getIntent().getStringArrayListExtra("district");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // A limit of 2 is more than the second page needs, so both fragments stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter.addFragment(dashboardFragment, "Dashboard");
        pagerAdapter.addFragment(detailFragment, "Detail Data");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must come after setupWithViewPager, which creates the tabs this method walks; the first
        // page is highlighted here because no page-selected callback fires for it.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {            }

            @Override
            public void onPageSelected(int position) {
                highLightTabAt(DiscrepancyMp.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {            }
        });
    }

    /**
     * Static entry used by the page listener; it only forwards to highLightCurrentTab on the given
     * activity.
     */
    public static void highLightTabAt(DiscrepancyMp view, int position) {
        view.highLightCurrentTab(position);
    }
    /**
     * Resets every tab to its normal view, then swaps the tab at position for its selected view;
     * position must be a valid tab index, because getTabAt returns null otherwise.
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
