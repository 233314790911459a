package com.calnovik.general.mtbu.times.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import app.family.dependent.TabPagerAdapter;
import app.text.ViewUtils;
import app.times.listener.BreakdownFragment;
import app.times.listener.DelayListFragment;
import app.times.listener.TimesFragment;
import app.times.listener.TimesSummaryFragment;
import app.times.listener.TimesSyncHelper;

/**
 * A stored timesheet (written from its callers, the My Timesheet rows' TimesTabClickListener and
 * OpenTimesTabListener, and its drilling twin TimesTabDrilling): the header's four tabs Summary,
 * Delay, Produksi and Breakdown, each handed the header's extras as its arguments.
 */
public class TimesTab extends AppCompatActivity {
    public TimesSummaryFragment summaryFragment = new TimesSummaryFragment();
    public DelayListFragment delayFragment = new DelayListFragment();
    public TimesFragment productionFragment = new TimesFragment();
    public BreakdownFragment breakdownFragment = new BreakdownFragment();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public String tanggal, shift, unit, hmAwal, produksiKode, egi, eqClass;

    public static void highlightTabFromPage(TimesTab activity, int pos) {
        activity.highLightCurrentTab(pos);
    }

    /**
     * Every tab gets its normal view, then the selected one its highlighted view.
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
        setContentView(R.layout.activity_times_tab);
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        unit = getIntent().getStringExtra("unit");
        // the rows hand the HM awal as their model holds it (a Float in ClsTimesVwProduksiHeader)
        Object hm = getIntent().getExtras() != null ? getIntent().getExtras().get("hmawal") : null;
        hmAwal = hm != null ? hm.toString() : null;
        produksiKode = getIntent().getStringExtra("produksikode");
        egi = getIntent().getStringExtra("egi");
        eqClass = getIntent().getStringExtra("eqclass");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "My Timesheet");

        viewPager = findViewById(R.id.vp_detail_excon);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), TimesTab.this);
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.addFragment(summaryFragment, "Summary");
        pagerAdapter.addFragment(delayFragment, "Delay");
        pagerAdapter.addFragment(productionFragment, "Produksi");
        pagerAdapter.addFragment(breakdownFragment, "Breakdown");

        Bundle bundle = new Bundle();
        bundle.putString("tanggal", tanggal);
        bundle.putString("shift", shift);
        bundle.putString("unit", unit);
        bundle.putString("hmawal", hmAwal);
        bundle.putString("produksikode", produksiKode);
        bundle.putString("egi", egi);
        bundle.putString("eqclass", eqClass);
        summaryFragment.setArguments(bundle);
        delayFragment.setArguments(bundle);
        productionFragment.setArguments(bundle);
        breakdownFragment.setArguments(bundle);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlightTabFromPage(TimesTab.this, position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            finish();
        } else if (i == R.id.sync) {
            new TimesSyncHelper(TimesTab.this).syncLocal();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
