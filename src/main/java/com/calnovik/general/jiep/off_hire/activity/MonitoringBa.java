/*
 * Hosts three fragments (task, progress and history) in a ViewPager linked to a TabLayout, under a
 * title taken from the launching intent. TabPagerAdapter supplies the fragments and each tab's
 * custom view. highLightCurrentTab first gives every tab its normal view, then swaps the chosen
 * tab's view for the selected variant. It runs once for tab 0 after setupWithViewPager has created
 * the tabs, and again through highlightTabOf each time the pager lands on a new page.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.task.ui.HistoryFragment;
import app.task.ui.ProgressFragment;
import app.task.ui.TaskFragment;
import app.family.dependent.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

public class MonitoringBa extends AppCompatActivity{

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public TaskFragment taskFragment = new TaskFragment();
    public ProgressFragment progressFragment = new ProgressFragment();
    public HistoryFragment historyFragment = new HistoryFragment();
    public String headerTitle;

    /**
     * A static forwarder to the instance method, called from the page-change listener with the
     * activity passed in explicitly.
     */
    public static void highlightTabOf(MonitoringBa activity, int index){
        activity.highLightCurrentTab(index);
    }

    /**
     * index must be between 0 and getTabCount()-1. Outside that range getTabAt returns null, and
     * the setCustomView calls on it would throw.
     */
    public final void highLightCurrentTab(int index) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) { //looping sebanyak tab

            TabLayout.Tab tab = tabLayout.getTabAt(i); //mengambil data tab berdasarkan index i
            tab.setCustomView(null); //memberikan nilai nully/kosong/reset ke tab, agar tab TDK txt nama
            tab.setCustomView(pagerAdapter.getTabView(i)); //sebuah method untuk menambahkan teks dari TabPagerAdapter ke tab
        }
        // After the loop every tab shows its normal view, so exactly one tab ends up styled as
        // selected. For example, moving from page 0 to page 2 resets tabs 0, 1 and 2, then gives
        // tab 2 the selected view.
        TabLayout.Tab tab = tabLayout.getTabAt(index); //mengambil data tab berdasarkan index yg aktif
        tab.setCustomView(null); //memberikan nilai nully/kosong/reset ke tab agar tab tdk memiliki txt
        tab.setCustomView(pagerAdapter.getSelectedTabView(index)); //sebuah method untuk menambahkan teks dari TabPagerAdapter ke tab

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_ba);

        headerTitle = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),MonitoringBa.this);
        // With only three pages, a limit of 3 keeps every fragment alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);

        // The order of these calls fixes the tab positions: Task is 0, Progress is 1 and History
        // is 2.
        pagerAdapter.addFragment(taskFragment,"Task");
        pagerAdapter.addFragment(progressFragment,"Progress");
        pagerAdapter.addFragment(historyFragment,"History");
        viewPager.setAdapter(pagerAdapter);
        // This call creates the tabs from the adapter, which is why the first highlight has to
        // come after it.
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection restyles the tabs; the scroll callbacks do nothing.
                highlightTabOf(MonitoringBa.this,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and the event is still passed on to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
