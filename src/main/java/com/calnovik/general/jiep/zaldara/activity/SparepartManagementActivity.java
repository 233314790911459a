/*
 * Shows pickup and return validation fragments as two tabs over a ViewPager, under an action bar
 * titled Sparepart Management. onCreate reads the stored token and the "header" and "flag" extras,
 * sets up the action bar, registers both fragments with TabPagerAdapter, ties the TabLayout to the
 * pager and styles the tabs. Each page change restyles them, and the action bar's home item closes
 * the screen.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.backlog.list.TabPagerAdapter;
import app.zaldara.repair.PickupValidationFragment;
import app.zaldara.repair.ReturnValidationFragment;
import app.text.ViewUtils;

public class SparepartManagementActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Created along with the activity object, so each instance gets a new pair, which onCreate
     * hands to the pager adapter.
     */
    public PickupValidationFragment pickupFragment = new PickupValidationFragment();
    public ReturnValidationFragment returnFragment = new ReturnValidationFragment();

    public TabLayout tabLayout;

    /**
     * Replaced by the intent's "flag" extra when one is present; otherwise it stays 0.
     */
    public int launchFlag = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sparepart_management);
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        String header = getIntent().getStringExtra("header");
        launchFlag = getIntent().getIntExtra("flag", launchFlag);

        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then the title
        // setup is skipped.
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Sparepart Management");
        }

        pager = findViewById(R.id.vp_sparepart_management);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SparepartManagementActivity.this);

        pager.setOffscreenPageLimit(2);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);

        // Pickup validation is tab 0 and return validation is tab 1, following the order of the
        // add calls.
        pagerAdapter.addFragment(pickupFragment, "Validasi Pengambilan");
        pagerAdapter.addFragment(returnFragment, "Validasi Pengembalian");

        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // Runs after setupWithViewPager has created the tabs, and styles tab 0 as selected to
        // match the pager's start page.
        highLightCurrentTab(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the action bar's home item. Pressing it finishes the screen, the
        // item is still passed to super, and super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
