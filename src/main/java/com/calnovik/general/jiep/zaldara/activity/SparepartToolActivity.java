/*
 * Shows a Sparepart tab and a Tools tab over a ViewPager, under an action bar titled "Sparepart &
 * Tools". onCreate reads the stored token and the "header" and "flag" extras, sets up the action
 * bar, registers both fragments with TabPagerAdapter, ties the TabLayout to the pager and styles
 * the tabs, which are restyled on each page change. The home item closes the screen, and activity
 * results are passed on to the fragments.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.backlog.list.TabPagerAdapter;
import com.app.core.modules.bemms.repair.SparepartFragment;
import app.zaldara.repair.ToolsFragment;
import app.text.ViewUtils;

public class SparepartToolActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Created along with the activity object, so each instance gets its own pair, which onCreate
     * registers as tab 0 and tab 1.
     */
    public SparepartFragment sparepartFragment = new SparepartFragment();
    public ToolsFragment toolsFragment = new ToolsFragment();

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
        setContentView(R.layout.activity_zaldara_sparepart_tool);
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        String header = getIntent().getStringExtra("header");
        launchFlag = getIntent().getIntExtra("flag", launchFlag);

        ActionBar actionbar = getSupportActionBar();
        // Skipped when the theme provides no action bar, because getSupportActionBar then returns
        // null.
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle( actionbar,true, true, "Sparepart & Tools");
        }

        pager = findViewById(R.id.vp_zaldara_prev);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), SparepartToolActivity.this);

        // With two pages, a limit of 2 keeps both fragments alive while the other one is shown.
        pager.setOffscreenPageLimit(2);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);

        pagerAdapter.addFragment(sparepartFragment, "Sparepart");
        pagerAdapter.addFragment(toolsFragment, "Tools");

        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // Runs only after setupWithViewPager has built the tabs, and styles tab 0 as selected to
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

        // The home item finishes the screen and is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result to each fragment now in the support FragmentManager, so every
        // fragment sees every result and has to pick out its own by requestCode. Example: a result
        // with requestCode 5 reaches both SparepartFragment and ToolsFragment.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
