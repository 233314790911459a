/*
 * Shows the profile of the operator stored in the local employee table, and three tabbed fragments
 * keyed by that operator's NRP. GetData uses only the first tbl_inpro_employee row, fills the
 * header TextViews, passes the NRP to each fragment as the "s_nrp" argument and builds the
 * ViewPager with its tabs. If the table is empty, the failed view is shown and the retry button
 * runs GetData again. highLightCurrentTab swaps tab custom views so only the current page's tab
 * uses the selected style. It runs once after setup and again on every page change.
 */
package com.calnovik.inpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.family.dependent.TabPagerAdapter;
import app.inpro.summary.FaultListFragment;
import app.inpro.summary.InproSummaryFragment;
import app.inpro.summary.NilaiMorFragment;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_employee;

import java.util.List;

public class InproProfileOperator extends AppCompatActivity {

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout loadingLayout, failedLayout;
    public String header;
    public Button retryButton;
    public TextView nrpText, namaText, jabatanText, deptText;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The three fragments are created once with the activity, so each GetData call reuses the same
     * instances and sets their arguments again.
     */
    public InproSummaryFragment summaryFragment = new InproSummaryFragment();
    public FaultListFragment detailFragment = new FaultListFragment();
    public NilaiMorFragment ioFragment = new NilaiMorFragment();

    public String nrp, employeeName, position, dept;

    /**
     * Hides the content and shows loading while it reads the table synchronously. It ends with
     * either the coordinator content visible or the failed view visible.
     */
    public void GetData() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);

        final List<tbl_inpro_employee> nrpList = tbl_inpro_employee.listAll(tbl_inpro_employee.class);
        Log.d("INPRO : ", String.valueOf(nrpList.size()));

        if (nrpList.size() > 0) {
            // Only the first row is used. Any further employee rows are ignored.
            nrp = nrpList.get(0).getNrp();
            employeeName = nrpList.get(0).getNama();
            position = nrpList.get(0).getJabatan();
            dept = nrpList.get(0).getDept();

            nrpText.setText(nrp);
            namaText.setText(employeeName);
            jabatanText.setText(position);
            deptText.setText(dept);

            Log.e("NRP INPRO ", nrp);

            // Each fragment gets its own Bundle holding the same NRP under "s_nrp", because a
            // Bundle set as arguments belongs to that fragment.
            Bundle dataNrp = new Bundle();
            dataNrp.putString("s_nrp", nrp);
            detailFragment.setArguments(dataNrp);

            Bundle dataSummary = new Bundle();
            dataSummary.putString("s_nrp", nrp);
            summaryFragment.setArguments(dataSummary);

            Bundle dataResident = new Bundle();
            dataResident.putString("s_nrp", nrp);
            ioFragment.setArguments(dataResident);

            // Buat Tab
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
            // A limit of 2 with three pages keeps every tab's fragment alive while the user swipes
            // between them.
            viewPager.setOffscreenPageLimit(2);

            // Insertion order fixes the tab indexes: 0 is Summary, 1 is Detail and 2 is IO / MOR.
            // highLightCurrentTab(0) therefore highlights Summary.
            pagerAdapter.addFragment(summaryFragment, "Summary");
            pagerAdapter.addFragment(detailFragment, "Detail");
            pagerAdapter.addFragment(ioFragment, "IO / MOR");
            viewPager.setAdapter(pagerAdapter);

            // Creates the tabs from the adapter's titles. This must come before
            // highLightCurrentTab, which iterates over the tabs it makes.
            tabLayout.setupWithViewPager(viewPager);

            // Needed here because the page-change listener is only added after GetData, and it
            // does not fire for the initial page.
            highLightCurrentTab(0);

            loadingLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            failedLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

        loadingLayout.setVisibility(View.GONE);
    }

    //menandai tab yang dibuka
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
    public void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_profile_operator);

        SecurePreferences pref = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        //Set up action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        getIntent().getStringExtra("pid_user");

        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        coordinatorLayout = findViewById(R.id.cdl_master);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        nrpText = findViewById(R.id.tv_nrp);
        namaText = findViewById(R.id.tv_nama);
        jabatanText = findViewById(R.id.tv_jabatan);
        deptText = findViewById(R.id.tv_dept);

        // Runs after every view is looked up, since GetData writes to all of them.
        GetData();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step with swipes as well as tab taps, because both
                // change the ViewPager page.
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button sits in the failed view, which GetData shows only when the
                // employee table is empty.
                GetData();
            }
        });
    }
}
