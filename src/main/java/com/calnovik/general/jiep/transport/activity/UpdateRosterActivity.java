/*
 * Hosts three roster tabs in a ViewPager linked to a TabLayout. The New Update, Validasi and
 * Update tabs are each a FullMonitoringFragment built with type 1, 2 or 3. When a page is
 * selected, its position becomes tabType, the tab views are redrawn, the name filter's visibility
 * is updated, and that page's fragment loads its roster. The load uses a role taken from whether
 * the stored transport profile contains "Driver". Text typed into the name field goes to the New
 * Update fragment's search. The filter row shows only for non-driver profiles on tab type 1.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.family.dependent.TabPagerAdapter;
import app.transport.model.FullMonitoringFragment;
import app.text.ViewUtils;

public class UpdateRosterActivity extends AppCompatActivity {

    /**
     * The three fragments are made when the field is initialised, so the pager and the listeners
     * below always refer to the same instances.
     */
    public FullMonitoringFragment newUpdateFragment = new FullMonitoringFragment(1);
    public FullMonitoringFragment validasiFragment = new FullMonitoringFragment(2);
    public FullMonitoringFragment updateFragment = new FullMonitoringFragment(3);
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * currentPage 0 and tabType 1 match the first tab. role stays 0 until a page is selected.
     */
    public int currentPage = 0, tabType = 1, role; //tabType: 1 new, 2 validasi, 3 update; role: 1 driver, 2 other
    public EditText nameInput;
    public SecurePreferences preferences;
    /**
     * setFilter and onPageSelected both call contains on this value, so they expect the stored
     * profile string to be non-null.
     */
    public String profile;
    public LinearLayout filterLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_roaster);
        getSharedPreferences("opage", MODE_PRIVATE);
        preferences = new SecurePreferences(this);

        profile = preferences.getString("profilTransport");

        preferences.getString("token");

        String header = getIntent().getStringExtra("header");
        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        RelativeLayout failedConnect = findViewById(R.id.failled_connect);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        RelativeLayout noData = findViewById(R.id.no_data);
        LinearLayout toolbar = findViewById(R.id.toolbar);
        filterLayout = findViewById(R.id.rlt_filter);
        nameInput = findViewById(R.id.edt_nama);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Update Roster");
        }
        viewPager = findViewById(R.id.vp_roster);
        tabLayout = findViewById(R.id.tabLayout);


        // With three pages, a limit of 3 keeps every page alive, so a fragment keeps its loaded
        // list while another tab is in view.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        // The order in which fragments are added sets the page positions 0, 1 and 2 that
        // onPageSelected maps to tabType.
        pagerAdapter.addFragment(newUpdateFragment,"New Update");
        pagerAdapter.addFragment(validasiFragment,"Validasi");
        pagerAdapter.addFragment(updateFragment,"Update");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles; highLightCurrentTab needs
        // those tabs to exist.
        tabLayout.setupWithViewPager(viewPager);
        // The first page is highlighted before the page listener is attached, so this step does
        // not call loadRosterList.
        highLightCurrentTab(currentPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Position maps to tabType as position plus one. For example, position 2 gives
                // tabType 3, and any position above 1 also gives 3.
                if (position ==0)
                    tabType = 1;
                else if (position == 1)
                    tabType = 2;
                else
                    tabType = 3;
                // setFilter is called after tabType is updated because it reads tabType.
                highLightCurrentTab(currentPage);
                setFilter();

                // role is recomputed on every selection. A profile containing "Driver" anywhere in
                // it gives role 1; any other profile gives role 2.
                if (profile.contains("Driver"))
                    role = 1;
                else
                    role=2;

                // Only the fragment of the selected page reloads; the other pages keep the list
                // they loaded last.
                if (currentPage == 0) {
                    newUpdateFragment.loadRosterList(role, tabType);
                } else if (currentPage == 1) {
                    validasiFragment.loadRosterList(role, tabType);
                } else {
                    updateFragment.loadRosterList(role, tabType);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the name filter is only shown on the "New Update" tab
                newUpdateFragment.searchRoster(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The first call uses tabType 1, so the filter shows at start unless the profile contains
        // "Driver".
        setFilter();

    }

    /**
     * The filter row is visible only when the profile does not contain "Driver" and tabType is 1.
     * For example, a driver on the New Update tab does not see it.
     */
    public final void setFilter() {

        if ( !profile.contains("Driver") && tabType == 1)
            filterLayout.setVisibility(View.VISIBLE);
        else
            filterLayout.setVisibility(View.GONE);
    }

    /**
     * Every tab first gets its plain view from the pager adapter, then the tab at position gets
     * the selected view and is selected. Exactly one tab ends up highlighted.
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
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
