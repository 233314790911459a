/*
 * Shows a two-tab pager: an achievement page and a final-score page. The chosen tab is drawn
 * differently from the others by swapping each tab's custom view. Every page change runs through
 * selectTab into highLightCurrentTab. The menu may offer a list action that opens ListNilaiIppa
 * and passes on the same header and pid_user extras.
 */
package com.calnovik.general.jiep.nilai_ippa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.family.dependent.TabPagerAdapter;
import app.achievement.ui.AchievementFragment;
import app.achievement.ui.NilaiAkhirFragment;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

public class DetailIppa extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public String header, pidUser;
    /**
     * Read from the "detail" extra and 0 when absent. 0 shows the list menu item and any other
     * value hides it.
     */
    public int detail = 0;
    /**
     * Static entry used by the page-change listener. It only forwards to highLightCurrentTab on
     * the given activity.
     */
    public static void selectTab(DetailIppa mainActivity, int position) {
        mainActivity.highLightCurrentTab(position);

    }
    /**
     * First gives every tab its normal view from getTabView, then replaces the view at position
     * with getSelectedTabView, so exactly one tab looks selected. Position must lie in
     * 0..tabCount-1, since getTabAt returns null outside that range.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ippa);

        header = getIntent().getStringExtra("header");
        pidUser = getIntent().getStringExtra("pid_user");
        detail = getIntent().getIntExtra("detail", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Fragments and titles are appended in pairs, so index 0 is Achievement and index 1 is
        // Nilai Akhir in both lists.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), DetailIppa.this);
        pagerAdapter.fragments.add(new AchievementFragment());
        pagerAdapter.titles.add("Achievement");
        pagerAdapter.fragments.add(new NilaiAkhirFragment());
        pagerAdapter.titles.add("Nilai Akhir");
        viewPager.setAdapter(pagerAdapter);

        // Must follow setAdapter, because the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        // The listener below only reports later page changes, so the starting tab is highlighted
        // here by hand. This needs the tabs that setupWithViewPager just created.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DetailIppa.selectTab(DetailIppa.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_ippa, menu);
        // With detail 0 (the default), the list item is visible. For example, detail 1 hides it.
        if (detail == 0) {
            menu.findItem(R.id.list).setVisible(true);
        } else {
            menu.findItem(R.id.list).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both branches still fall through to the superclass handler and return its result.
        if (id == android.R.id.home){
            finish();
        } else if (id == R.id.list) {
            // Only header and pidUser are passed on. ListNilaiIppa reads these two extras.
            Intent listIppa = new Intent(DetailIppa.this, ListNilaiIppa.class);
            listIppa.putExtra("header", header);
            listIppa.putExtra("pid_user", pidUser);
            startActivity(listIppa);
        }
        return super.onOptionsItemSelected(item);
    }
}
