/*
 * Hosts three follow-up deviation pages in a ViewPager linked to a TabLayout: task list,
 * observation and closed. The screen title comes from the "header" intent extra. Tab selection
 * events go to a FollowDeviasiTabListener that is given this activity. highLightCurrentTab gives
 * each tab its normal custom view and the chosen tab the selected one. The static activity field
 * exposes the live screen to other classes, and only the instance that set it clears it.
 */
package com.calnovik.general.jiep.flus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.flus.deviasi.fragment.ClosedFollowFragment;
import app.flus.deviasi.fragment.ObservasiFollowFragment;
import app.flus.deviasi.fragment.TasklistFollowFragment;
import app.flus.callback.FollowDeviasiTabListener;
import app.family.dependent.TabPagerAdapter;

public class FollowFlusDeviasiActivity extends AppCompatActivity {

    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String header = "";
    public int selectedTab = 0;

    /**
     * The three fragments are created with the activity and added to the pager in this order, so
     * index 0 is "Task List", 1 is "Observasi" and 2 is "Closed".
     */
    public TasklistFollowFragment taskListFragment = new TasklistFollowFragment();
    public ObservasiFollowFragment observasiFragment = new ObservasiFollowFragment();
    public ClosedFollowFragment closedFragment = new ClosedFollowFragment();
    /**
     * A static handle to the latest instance, set in onCreate, for code outside this class. It
     * is cleared when that instance is destroyed.
     */
    public static Activity activity;

    /**
     * Resets every tab to the adapter's normal view, then gives position the selected view and
     * selects it. position must be a valid tab index, because getTabAt returns null otherwise.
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
        setContentView(R.layout.activity_follow_flus_deviasi);
        activity = this;


        viewPager = findViewById(R.id.viewPagerFlus);
        tabLayout = findViewById(R.id.tabFlus);
        RelativeLayout contentLayout = findViewById(R.id.lView);
        LinearLayout progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FollowFlusDeviasiActivity.this);

        pagerAdapter.addFragment(taskListFragment, "Task List");
        pagerAdapter.addFragment(observasiFragment, "Observasi");
        pagerAdapter.addFragment(closedFragment, "Closed");


        // setupWithViewPager builds the tabs from the pages already added, so the addFragment
        // calls must come first.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is given this activity, so it can reach the public pager, tab layout and
        // fragment fields.
        FollowDeviasiTabListener tabListener = new FollowDeviasiTabListener(this);
        // addOnTabSelectedListener only adds a listener that is not registered yet.
        tabLayout.addOnTabSelectedListener(tabListener);

        // Starts with tab 0 shown as selected.
        highLightCurrentTab(selectedTab);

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

        // The action-bar up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points here, so destroying an older instance does
        // not wipe a newer one's handle.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
