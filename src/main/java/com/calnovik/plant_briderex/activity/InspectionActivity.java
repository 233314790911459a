/*
 * Shows a two-tab pager, Last and Today, each tab holding its own inspection fragment, under a
 * header filled from SecurePreferences values stored under name, district and nrp. The pager,
 * TabPagerAdapter and TabLayout are linked in onCreate, after which every page change restyles the
 * tab headers through styleTabs so only the current tab uses the selected view. The floating
 * button opens InspectionFormActivity.
 */
package com.calnovik.plant_briderex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.plant_briderex.R;

import app.ui.adapter.TabPagerAdapter;

import briderex.inspection.TodayInspectionFragment;
import briderex.inspection.YesterdayInspectionFragment;

public class InspectionActivity extends AppCompatActivity {

    public TextView nameTextView;
    public TextView nrpTextView;
    public TextView siteTextView;

    public FloatingActionButton addButton;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    public YesterdayInspectionFragment lastFragment = new YesterdayInspectionFragment();
    public TodayInspectionFragment todayFragment = new TodayInspectionFragment();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_inspection_briderex);
        nameTextView = findViewById(R.id.txv_nama);
        nrpTextView = findViewById(R.id.txv_nrp_postitle);
        siteTextView = findViewById(R.id.txv_site_workshop);
        addButton = findViewById(R.id.fab_add);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        // Tab indices follow the order of the addFragment calls, so Last is index 0 and Today is
        // index 1; styleTabs and the page listener rely on that numbering.
        pagerAdapter.addFragment(lastFragment, "Last");
        pagerAdapter.addFragment(todayFragment, "Today");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so styling has to come after it;
        // index 0 matches the page the pager shows first.
        styleTabs(0);
        addButton.setOnClickListener(v -> startActivity(new Intent(this, InspectionFormActivity.class)));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(InspectionActivity.this, i);
            }
        });
        SecurePreferences preferences = new SecurePreferences(this);
        nameTextView.setText(preferences.getString("name"));
        siteTextView.setText(preferences.getString("district"));
        nrpTextView.setText(preferences.getString("nrp"));
    }

    /**
     * Gives every tab the normal custom view, then swaps the one at selected for the selected
     * view; each view is cleared with null before being set. For selected 1, tabs 0 and 1 get
     * normal views and tab 1 is then replaced. selected must be a valid tab index, since getTabAt
     * returns null otherwise and the call on tab throws.
     */
    public final void styleTabs(int selected) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.createCustomTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(selected);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.createSelelectedCustomTabView(selected));
    }

    public static void selectTab(InspectionActivity inspectionActivity, int position) {
        inspectionActivity.styleTabs(position);
    }
}
