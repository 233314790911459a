/*
 * Shows two trendline charts, Manpower and EMCO, as swipeable pages in a ViewPager linked to a
 * TabLayout. Each tab uses a custom view from the pager adapter. Whenever the page changes, every
 * tab is reset to its normal view and the selected tab gets a highlighted one. The toolbar title
 * comes from the header extra, and the home button closes the screen.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.manpower.dashboard.TrendlinePamaEmcoFragment;
import app.manpower.dashboard.TrendlinePamaManpowerFragment;
import app.family.dependent.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

public class TrendlinePamaPerformanceActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public String header;

    /**
     * Both fragments are created with the activity and registered once in the pager adapter, in
     * the order that sets their tab positions: 0 for Manpower, 1 for EMCO.
     */
    public TrendlinePamaManpowerFragment manpowerFragment = new TrendlinePamaManpowerFragment();
    public TrendlinePamaEmcoFragment emcoFragment = new TrendlinePamaEmcoFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trendline_pama_performance);

        header = getIntent().getStringExtra("header");
        getIntent().getStringArrayListExtra("district");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // A limit of 2 covers both pages, so neither fragment's view is destroyed when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter.addFragment(manpowerFragment, "Manpower");
        pagerAdapter.addFragment(emcoFragment, "EMCO");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        /*Setup Tab Highlight of Current Tab*/
        highLightCurrentTab(0);
        // The listener fires only when the page changes, so the initial page 0 is highlighted by
        // the explicit call just before it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabHighlight(position);
            }

            @Override
            public void onPageScrolled(int position, float position2, int position3) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called on every page selection with the new index.
     */
    private void refreshTabHighlight(int newPosistion) {
        highLightCurrentTab(newPosistion);
    }

    /**
     * Each pass rebuilds every tab's view. For example, selecting page 1 gives tab 0 the normal
     * view and tab 1 the normal view, then replaces tab 1's view with the selected one.
     */
    private void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Clear the old custom view before setting the new one
            tab.setCustomView(null);

            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        // The position must be a valid tab index, because the result of getTabAt is used without a
        // null check.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);

        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }
}
