/*
 * Reads one timesheet's context from the launching intent, builds a four-page ViewPager of
 * summary, delay, production and breakdown fragments, and links a TabLayout to it. Every fragment
 * gets a Bundle of shared keys, but the production page gets a larger bundle with the copy fields
 * only when the "sintent" extra equals "autofalse". Tab highlighting is redone on creation and on
 * each page selection: every tab's custom view is rebuilt from the adapter, then the selected
 * tab's view is swapped for the adapter's selected-tab view. The options menu closes the screen on
 * Home and runs a local sync from the sync item.
 */
package com.calnovik.general.mtbu.times.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.excavator_control.model.ClsZentaNor;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.times.listener.BreakdownFragment;
import app.times.listener.DelayListFragment;
import app.times.listener.TimesFragment;
import app.times.listener.TimesSummaryFragment;
import app.times.listener.TimesSyncHelper;
import app.family.dependent.TabPagerAdapter;

public class TimesTabDrilling extends AppCompatActivity {
    /**
     * The four page fragments are built with the activity, so onCreate can give each its arguments
     * before the adapter is attached to the pager.
     */
    public TimesSummaryFragment summaryFragment = new TimesSummaryFragment();
    public DelayListFragment delayFragment = new DelayListFragment();
    public TimesFragment productionFragment = new TimesFragment();
    public BreakdownFragment breakdownFragment = new BreakdownFragment();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    ClsZentaNor defaultObj = new ClsZentaNor();
    /**
     * Only autoMode starts as an empty string and the rest start null, but onCreate overwrites all
     * of them with intent extras, and an absent extra yields null, so autoMode can end up null
     * too.
     */
    public  String tanggal,shift,unit,hmAwal,produksiKode,egi,eqClass,hmtAwal,hmdAwal,autoMode="";

    //untuk copy
    public String sumber,material,front,disposal,wh,proses,aktivitas,lokasi,start,stop;

    /**
     * Static entry used by the page-change listener in onCreate; it only forwards to
     * highLightCurrentTab on the given activity.
     */
    public static void highlightTabFromPage(TimesTabDrilling activity, int pos) {
        activity.highLightCurrentTab(pos);
    }

    /**
     * Needs tabLayout and pagerAdapter set and the tabs already created, so it may run only after
     * setupWithViewPager. The position must be a tab index from 0 to getTabCount() - 1, because
     * the tab it gets is used without a null check. Example with four tabs and position 2: the
     * loop gives tabs 0 to 3 their normal views, then only tab 2 is given the selected view.
     */
    public final void highLightCurrentTab(int position) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // The custom view is cleared before the new view is set, so the tab is redrawn from
            // the new view alone.
            tab.setCustomView(null);

            tab.setCustomView(pagerAdapter.getTabView(i));

        }

        // All tabs were reset by the loop above, so the previously selected tab loses its
        // highlight and only this one gets it.
        TabLayout.Tab tab = tabLayout.getTabAt(position);

        tab.setCustomView(null);

        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_tab);
        String header =  getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        unit = getIntent().getStringExtra("unit");
        hmAwal = getIntent().getStringExtra("hmawal");
        try {
            hmtAwal = getIntent().getStringExtra("hmtawal");
            hmdAwal = getIntent().getStringExtra("hmdawal");
        }catch (Exception e){}
        produksiKode= getIntent().getStringExtra("produksikode");
        egi= getIntent().getStringExtra("egi");
        eqClass = getIntent().getStringExtra("eqclass");
        defaultObj  = (ClsZentaNor) getIntent().getSerializableExtra("data");
        try {
            autoMode = getIntent().getStringExtra("sintent");
        }catch (Exception e){}

        try{
            sumber   = getIntent().getStringExtra("sumber");
            material = getIntent().getStringExtra("material");
            front    = getIntent().getStringExtra("front");
            disposal = getIntent().getStringExtra("disposal");
            wh       = getIntent().getStringExtra("wh");
            proses   = getIntent().getStringExtra("proses");
            aktivitas= getIntent().getStringExtra("aktivitas");
            lokasi   = getIntent().getStringExtra("lokasi");
            start    = getIntent().getStringExtra("start");
            stop     = getIntent().getStringExtra("stop");
        }catch (Exception e){}

        // The action bar can be null, depending on the activity's theme, so the title is set only
        // when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"My Timesheet");

        TextView produksi = findViewById(R.id.produksi);
        TextView whText = findViewById(R.id.wh);
        TextView productivity = findViewById(R.id.prouctivity);
        TextView delay = findViewById(R.id.delay);
        TextView location = findViewById(R.id.location);
        TextView materialText = findViewById(R.id.material);
        viewPager = findViewById(R.id.vp_detail_excon);
        tabLayout  = findViewById(R.id.tabLayout);
        // The order of addFragment calls sets the page and tab indexes: 0 Summary, 1 Delay, 2
        // Produksi, 3 Breakdown.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), TimesTabDrilling.this);
        // With four pages, a limit of 4 keeps every page other than the visible one loaded, so
        // swiping never destroys a fragment and its state.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter.addFragment(summaryFragment, "Summary");
        pagerAdapter.addFragment(delayFragment, "Delay");
        pagerAdapter.addFragment(productionFragment, "Produksi");
        pagerAdapter.addFragment(breakdownFragment, "Breakdown");

        // This single Bundle instance is passed to three of the fragments, or to all four when the
        // production page does not take bundleProduksi.
        Bundle bundle = new Bundle();
        bundle.putString("tanggal", tanggal); bundle.putString("shift", shift); bundle.putString("unit", unit);
        bundle.putString("hmawal", hmAwal);
        bundle.putString("hmtawal", hmtAwal);
        bundle.putString("hmdawal", hmdAwal);
        bundle.putString("produksikode", produksiKode);bundle.putString("egi", egi);bundle.putString("eqclass", eqClass);

        // Adds sintent and the ten copy fields to the shared keys, but leaves out hmtawal and
        // hmdawal.
        Bundle bundleProduksi;
        bundleProduksi = new Bundle();
        bundleProduksi.putString("sintent", autoMode); bundleProduksi.putString("tanggal", tanggal);
        bundleProduksi.putString("shift", shift); bundleProduksi.putString("unit", unit); bundleProduksi.putString("hmawal", hmAwal);
        bundleProduksi.putString("produksikode", produksiKode);bundleProduksi.putString("egi", egi);bundleProduksi.putString("eqclass", eqClass);
        bundleProduksi.putString("sumber",sumber); bundleProduksi.putString("material",material); bundleProduksi.putString("front",front); bundleProduksi.putString("disposal",disposal); bundleProduksi.putString("wh",wh);
        bundleProduksi.putString("proses",proses); bundleProduksi.putString("aktivitas",aktivitas); bundleProduksi.putString("lokasi",lokasi); bundleProduksi.putString("start",start); bundleProduksi.putString("stop",stop);



        summaryFragment.setArguments(bundle);
        delayFragment.setArguments(bundle);
        breakdownFragment.setArguments(bundle);
        // The null check comes first because autoMode is null when the intent has no "sintent"
        // extra. A null value, or any value other than "autofalse", sends the shared bundle to the
        // production page.
        if (autoMode != null) {
            if (autoMode.equals("autofalse")) {
                productionFragment.setArguments(bundleProduksi);
            }else {
                productionFragment.setArguments(bundle);
            }

        }else {
            productionFragment.setArguments(bundle);
        }

        // The adapter must be set before setupWithViewPager so that the tabs are built from the
        // adapter's titles, and highLightCurrentTab needs those tabs.
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        // The first page shown does not fire onPageSelected, so tab 0 is highlighted here
        // explicitly.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightTabFromPage(TimesTabDrilling.this,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
        // Home closes the activity and the sync item starts a local sync. Every branch, handled or
        // not, still returns the superclass result.
        if(i == android.R.id.home) {
            finish();
        } else if (i == R.id.sync){
            TimesSyncHelper sync = new TimesSyncHelper(TimesTabDrilling.this);
            sync.syncLocal();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
