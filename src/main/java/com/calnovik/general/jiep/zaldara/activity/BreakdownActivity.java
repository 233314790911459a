/*
 * Shows breakdown maintenance work in three swipeable tabs: Breakdown, Outstanding and Closed, one
 * fragment each, held by a TabPagerAdapter and linked to the TabLayout. Every tab gets its normal
 * custom view from the adapter, and the selected tab then gets the adapter's selected view
 * instead. Selecting a page, and resuming the activity, makes the matching fragment reload its
 * list through that fragment class's static instance field. Activity results are passed on to
 * every fragment the fragment manager currently holds.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.general.R;

import app.backlog.list.TabPagerAdapter;
import app.zaldara.repair.BreakdownClosedFragment;
import app.zaldara.repair.BreakdownListFragment;
import app.zaldara.repair.BreakdownOutsFragment;

import app.text.ViewUtils;

import java.util.List;

public class BreakdownActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Index of the selected page: 0 is Breakdown, 1 is Outstanding and 2 is Closed, following the
     * order of the addFragment calls in onCreate.
     */
    public int currentTab = 0;

    /**
     * Created when the activity is constructed, so these exact instances are the ones handed to
     * the pager adapter.
     */
    public BreakdownListFragment breakdownFragment = new BreakdownListFragment();
    public BreakdownOutsFragment outstandingFragment = new BreakdownOutsFragment();
    public BreakdownClosedFragment closedFragment = new BreakdownClosedFragment();

    /**
     * SplitCompat.installActivity makes the code and resources of installed feature splits
     * reachable from this activity, and it has to follow super.attachBaseContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Resets every tab to its normal view, then swaps in the selected view for one tab; for
     * position 2, tabs 0 and 1 end up normal and tab 2 selected. The position must lie between 0
     * and getTabCount() - 1, because getTabAt returns null outside that range.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // clear the custom view before setting the normal one
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_breakdown);

        String title = "Breakdown Maintenance";
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        viewPager = findViewById(R.id.vp_zaldara_prev);
        tabLayout = findViewById(R.id.tabLayout);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // A limit of 3 pages on each side keeps all three fragments created while any of them is
        // shown.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // This order fixes the tab indexes that onPageSelected relies on.
        pagerAdapter.addFragment(breakdownFragment, "Breakdown");
        pagerAdapter.addFragment(outstandingFragment, "Outstanding");
        pagerAdapter.addFragment(closedFragment, "Closed");

        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's pages, so it must follow setAdapter, and
        // highLightCurrentTab must run after it because tabs exist only from this point.
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(currentTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                currentTab = position;
                highLightCurrentTab(position);

                // Only the newly shown tab reloads; for example, swiping to index 1 calls
                // loadRemoteBreakdowns on the Outstanding fragment, and any index other than 0 or
                // 1 falls through to Closed.
                if(currentTab == 0){
                    BreakdownListFragment.instance.loadLocalBreakdowns();
                }else if(currentTab == 1){
                    BreakdownOutsFragment.instance.loadRemoteBreakdowns();
                }else{
                    BreakdownClosedFragment.instance.loadBreakdowns();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload is skipped until all three fragment classes have set their static instance,
        // and after that all three lists are refreshed on every resume.
        if(BreakdownListFragment.instance != null && BreakdownOutsFragment.instance != null && BreakdownClosedFragment.instance != null){
            BreakdownListFragment.instance.loadLocalBreakdowns();
            BreakdownOutsFragment.instance.loadRemoteBreakdowns();
            BreakdownClosedFragment.instance.loadBreakdowns();
        }
    }
}
