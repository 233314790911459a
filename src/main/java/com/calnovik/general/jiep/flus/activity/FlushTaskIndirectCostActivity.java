/*
 * Hosts three FlushIndirectFragment pages in a ViewPager linked to a TabLayout: task list,
 * validation and closed, built with codes 1, 2 and 3. The screen title comes from the "header"
 * intent extra. When a page is selected, onPageSelected maps its index to the code in currentTab
 * and redraws the tabs so only that one carries the selected view. It then calls loadData on the
 * matching fragment. setTabClickable maps the same codes back to tab indexes to turn a tab's taps
 * on or off.
 */
package com.calnovik.general.jiep.flus.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.flus.deviasi.fragment.FlushIndirectFragment;
import app.family.dependent.TabPagerAdapter;

public class FlushTaskIndirectCostActivity extends AppCompatActivity {

    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SecurePreferences securePreferences;
    public String header;
    public int selectedTab = 0;
    // 1 = task list, 2 = validation, 3 = closed
    public int currentTab = 1;

    /**
     * Each fragment is built with its tab code, the same 1, 2 or 3 used by currentTab and
     * setTabClickable.
     */
    public FlushIndirectFragment taskListFragment = new FlushIndirectFragment(1);
    public FlushIndirectFragment validationFragment = new FlushIndirectFragment(2);
    public FlushIndirectFragment closedFragment = new FlushIndirectFragment(3);

    /**
     * A static handle to the latest instance, set in onCreate, so other classes can reach this
     * screen. It is cleared when that instance is destroyed.
     */
    public static FlushTaskIndirectCostActivity instance;

    /**
     * Example: activeTab 2 gives index 1, the "Validasi" tab. Any value other than 1 or 2 falls to
     * index 2, the "Closed" tab. Only the tab's view is made unclickable, so the tab stays in
     * place but stops responding to taps while value is false.
     */
    public void setTabClickable(int activeTab, boolean value){
        int tabToClick = 0;
        if(activeTab == 1){
            tabToClick = 0;
        }else if(activeTab == 2){

            tabToClick = 1;
        }else{
            tabToClick = 2;
        }

        tabLayout.getTabAt(tabToClick).view.setClickable(value);
    }

    /**
     * Gives every tab its normal custom view from the adapter, then swaps the tab at position to
     * the adapter's selected view and selects it, so exactly one tab looks selected. Each tab's
     * old view is cleared before the new one is set.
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
        tab.select();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flush_task_indirect_cost);

        SharedPreferences preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);

        String token = securePreferences.getString("token");
        instance = this;
        viewPager = findViewById(R.id.viewPagerFlus);
        tabLayout = findViewById(R.id.tabFlus);
        RelativeLayout contentLayout = findViewById(R.id.lView);
        RelativeLayout progressLayout = findViewById(R.id.prgs_master);
        RelativeLayout failedLayout = findViewById(R.id.failled_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        RelativeLayout noDataLayout = findViewById(R.id.no_data);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FlushTaskIndirectCostActivity.this);
        // A limit of 3 covers all three pages. The pager therefore keeps each fragment's view
        // alive instead of dropping the page two steps away from the current one.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);

        pagerAdapter.addFragment(taskListFragment, "Task List");
        pagerAdapter.addFragment(validationFragment, "Validasi");
        pagerAdapter.addFragment(closedFragment, "Closed");


        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the three fragments must
        // be added before this call.
        tabLayout.setupWithViewPager(viewPager);

        // Marks tab 0 as selected at start. onPageSelected does the same for later changes.
        highLightCurrentTab(selectedTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {    }

            @Override
            public void onPageScrollStateChanged(int state) {    }

            @Override
            public void onPageSelected(int position) {

                // Indexes 0, 1 and 2 become codes 1, 2 and 3. Any other index also maps to 3.
                selectedTab = position;
                if( position == 0){
                    currentTab = 1;
                }else if(position == 1){
                    currentTab = 2;
                }else{
                    currentTab = 3;
                }

                highLightCurrentTab(selectedTab);

                // Every selection calls loadData on the fragment for the new code, so switching to
                // a tab reloads it.
                if(currentTab == 1){
                    taskListFragment.items.clear();

                    taskListFragment.loadData();
                }else if(currentTab == 2){
                    taskListFragment.items.clear();

                    validationFragment.loadData();
                }else{
                    taskListFragment.items.clear();

                    closedFragment.loadData();
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras. The "header" value becomes the action-bar title.
        header = extras.getString("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points here. If a newer instance has already set
        // it in onCreate, this older instance's destroy must not wipe it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
