/*
 * Shows the sparepart lists passed in from the monitoring screen in two tabs, "Dibawa" for taken
 * parts and "Digunakan" for used parts. onCreate reads both lists from intent extras, puts each
 * into its own fragment's argument bundle, registers both fragments with a TabPagerAdapter and
 * links the TabLayout to the ViewPager. A page-change listener calls highLightCurrentTab so the
 * selected tab always shows the adapter's highlighted tab view.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart;
import com.calnovik.onepama.general.R;

import app.zaldara.repair.TakenSparepartFragment;
import app.zaldara.repair.UsedSparepartFragment;
import app.text.ViewUtils;
import app.backlog.list.TabPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceMonitoringSparepartActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SharedPreferences prefs;
    public TabPagerAdapter pagerAdapter;
    public TakenSparepartFragment takenFragment = new TakenSparepartFragment();
    public UsedSparepartFragment usedFragment = new UsedSparepartFragment();
    public List<ClsZaldaraGetTakenSparepart> takenSparepartList = new ArrayList<>();
    public List<ClsZaldaraGetTakenSparepart> usedSparepartList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_monitoring_sparepart);
        ActionBar ab = getSupportActionBar();
        if (ab != null) ViewUtils.configureActionBarWithTitle(ab, true, true, "Monitoring Sparepart");

        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        prefs.getString("token", "");
        if (getIntent().getSerializableExtra("taken_sparepart_list") == null) {
            finish();
        }
        // The unchecked casts assume the sender put List instances of ClsZaldaraGetTakenSparepart
        // under these keys, as the monitoring screen does with its ArrayLists.
        takenSparepartList = (List<ClsZaldaraGetTakenSparepart>) getIntent().getSerializableExtra("taken_sparepart_list");
        usedSparepartList = (List<ClsZaldaraGetTakenSparepart>) getIntent().getSerializableExtra("used_sparepart_list");

        viewPager = findViewById(R.id.vp_sparepart);
        tabLayout = findViewById(R.id.tabLayout);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs
        // instead of recreating them.
        viewPager.setOffscreenPageLimit(2);

        Bundle takenBundle = new Bundle();
        Bundle usedBundle = new Bundle();
        // Arguments are attached before the fragments are added to the adapter, so each fragment
        // can read its list from getArguments when it is created.
        takenBundle.putSerializable("taken_sparepart_list", (Serializable) takenSparepartList);
        takenFragment.setArguments(takenBundle);
        usedBundle.putSerializable("used_sparepart_list", (Serializable) usedSparepartList);
        usedFragment.setArguments(usedBundle);

        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        pagerAdapter.addFragment(takenFragment, "Dibawa");
        pagerAdapter.addFragment(usedFragment, "Digunakan");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is highlighted here because onPageSelected only fires on later page
        // changes, not for the initial page.
        highLightCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                highLightCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    // Resets every tab to its normal view, then gives the selected tab its highlighted view
    public final void highLightCurrentTab(int position) {

        // Clearing each custom view with null before setting a new one ensures a tab never keeps a
        // previously highlighted view once another tab is selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

        // position comes from onPageSelected or the initial 0, so it is always a valid index into
        // the tabs just reset.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home/up arrow closes the screen, and the item is still passed to the superclass for
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
