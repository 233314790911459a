/*
 * Shows a two-tab pager of PeriodicPjoFragment pages, filtered by a month spinner, a year spinner
 * and a three-item bottom navigation bar. onCreate wires the pager, tabs, navigation and spinners
 * in turn. Tab swipes and navigation taps update the shared fields currentTab, view_selected and
 * status, then call refreshData. refreshData copies those fields and the spinner positions into
 * the fragment that view_selected points at and asks it to load. Spinner clicks go to separate
 * listener classes that are given this activity.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.CustomSpinner;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.transport.callback.PjoVendorSpinnerListener;
import app.transport.callback.PjoVendorYearClickListener;
import app.transport.model.PeriodicPjoFragment;
import app.family.dependent.TabPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PjoVendorActivity extends AppCompatActivity {
    public TabPagerAdapter mMyViewPageAdapter;
    /**
     * The same two instances are handed to the pager adapter in onCreate and written by
     * refreshData, so these fields refer to the pages the adapter shows.
     */
    public PeriodicPjoFragment mTab1 = new PeriodicPjoFragment();
    public PeriodicPjoFragment mTab2 = new PeriodicPjoFragment();
    /**
     * Set to true only at the end of onCreate, after both spinners have adapters and initial
     * selections.
     */
    public boolean isInitialized = false;
    public BottomNavigationView nav_btm;
    /**
     * Filter from the bottom navigation: 0, 1 or 2 for its three items, starting at 0.
     */
    public int status=0;
    /**
     * 1 while the first tab is current and 2 for the second; the page listener keeps it in step
     * with currentTab, and refreshData uses it to choose between mTab1 and mTab2.
     */
    public int view_selected=1;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int currentTab = 0;
    public CustomSpinner spn_bulan,spn_tahun;

    // Reloads the fragment of the visible tab with the selected year, month and status.
    // The first entry of the year spinner is last year.
    public static void refreshData(PjoVendorActivity mThis) {
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        // Worked example: with current year Y, position 1 (the default set in onCreate) gives Y
        // and position 3 gives Y+2.
        int year = yearNow+mThis.spn_tahun.getSelectedItemPosition()-1;
        if (mThis.view_selected==1){
            mThis.mTab1.year = year;
            // Spinner positions are zero-based but the fragment gets a 1-based month: position 0
            // ("Januari") becomes 1 and position 11 becomes 12.
            mThis.mTab1.month = mThis.spn_bulan.getSelectedItemPosition()+1;
            mThis.mTab1.view_selected = mThis.view_selected;
            mThis.mTab1.status = mThis.status;
            mThis.mTab1.loadData();
        }else {
            mThis.mTab2.year = year;
            mThis.mTab2.month = mThis.spn_bulan.getSelectedItemPosition()+1;
            mThis.mTab2.view_selected = mThis.view_selected;
            mThis.mTab2.status = mThis.status;
            mThis.mTab2.loadData();
        }
    }

    /**
     * Tabs must already exist, so this runs only after setupWithViewPager, and position must be
     * below the tab count, or getTabAt returns null and the next call throws.
     */
    public final void highLightCurrentTab(int position) {
        // Every tab is first reset to its plain view from the adapter, which removes the highlight
        // from the tab that had it before.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(mMyViewPageAdapter.getTabView(i));
        }
        // Only the chosen tab then gets the adapter's selected-style view and is selected.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(mMyViewPageAdapter.getSelectedTabView(position));
        tab.select();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjo_vendor);
        RelativeLayout prgsLayout = findViewById(R.id.prgs_master);
        RelativeLayout failLayout = findViewById(R.id.failled_connect);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        RelativeLayout rltMaster = findViewById(R.id.rlt_master);
        RelativeLayout rlt_no_data = findViewById(R.id.no_data);
        LinearLayout tool_bar = findViewById(R.id.toolbar);
        spn_bulan = findViewById(R.id.spn_bulan);
        spn_tahun = findViewById(R.id.sp_tahun);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true,"Pelaksanaan PM Check");
        }
        viewPager = findViewById(R.id.vp_transport_prev);
        tabLayout = findViewById(R.id.tabLayout);
        mMyViewPageAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);

        // There are only two pages, so a limit of 3 keeps both fragments alive instead of
        // destroying the page that is off screen.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // setting tab data
        mMyViewPageAdapter.addFragment(mTab1, "PM Check");
        mMyViewPageAdapter.addFragment(mTab2, "Periodic Service");
        // add adapter to view pager
        viewPager.setAdapter(mMyViewPageAdapter);
        // adding tab layout with view pager
        tabLayout.setupWithViewPager(viewPager);
        // set default active tab
        highLightCurrentTab(currentTab);
        // attach changes listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 maps to view_selected 2, and with only two pages
                // added, each page gets its own value.
                currentTab = position;
                if (currentTab==0){
                    view_selected = 1;
                }else {
                    view_selected = 2;
                }
                highLightCurrentTab(currentTab);
                refreshData(PjoVendorActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        nav_btm = findViewById(R.id.btm_nav);
        nav_btm.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // An item ID outside these three cases leaves status as it was, but the refresh
                // below still runs.
                switch (item.getItemId()) {
                    case R.id.action_task:
                        status=0;
                        break;
                    case R.id.action_assign:
                        status=1;
                        break;
                    case R.id.action_closed:
                        status=2;
                        break;
                }
                refreshData(PjoVendorActivity.this);
                // Returning true makes the bottom bar show the tapped item as selected.
                return true;
            }
        });
        ArrayList<String> bulanList = new ArrayList<>();
        bulanList.add("Januari");
        bulanList.add("Febuari");
        bulanList.add("Maret");
        ViewUtils.addFourStrings(bulanList, "April", "Mei", "Juni","Juli");
        ViewUtils.addFourStrings(bulanList, "Agustus", "September", "Oktober","November");
        bulanList.add("Desember");
        ArrayAdapter adapterBulan = new ArrayAdapter(this, R.layout.temp_item_spinner3, bulanList);
        adapterBulan.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spn_bulan.setAdapter(adapterBulan);
        Calendar calendar2 = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the list order: in March it is 2, which
        // selects "Maret".
        int now = calendar2.get(Calendar.MONTH);
        spn_bulan.setOnClickListener(new PjoVendorSpinnerListener(this));
        spn_bulan.setSelection(now);

        List<String> tahunList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int yearStart = yearNow-1;
        int yearEnd = yearNow+3;
        // The upper bound is exclusive, so the list holds four years, from last year to two years
        // ahead.
        for (int i=yearStart;i<yearEnd;i++){
            tahunList.add(String.valueOf(i));
        }
        ArrayAdapter adapterTahun = new ArrayAdapter(this, R.layout.temp_item_spinner3, tahunList);
        adapterTahun.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spn_tahun.setAdapter(adapterTahun);
        spn_tahun.setOnClickListener(new PjoVendorYearClickListener(this));
        // Position 1 is the current year, which matches the -1 offset in refreshData.
        spn_tahun.setSelection(1);
        isInitialized = true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and the super call still runs for every item.
        if( item.getItemId() == android.R.id.home ){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
