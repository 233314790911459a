package com.calnovik.monitor_daily_plan_high_risk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.highrisk.adapter.PlanningPagerAdapter;
import app.highrisk.ui.HighriskPlanningFragment;
import app.highrisk.ui.SummaryStartStopFragment;

/**
 * The daily monitor of the high-risk plans: its two lists, the plans' activity
 * (HighriskPlanningFragment) and the start/stop summaries (SummaryStartStopFragment), as the tabs
 * of a PlanningPagerAdapter, each tab named by the adapter's titles.
 */
public class MonitorDailyPlanHighRiskActivity extends AppCompatActivity {
    public PlanningPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.monitor_daily_plan_high_risk.R.layout.activity_monitor_daily_plan_high_risk);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        viewPager = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.view_pager);
        tabLayout = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.tab_layout);

        pagerAdapter = new PlanningPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.fragments.add(new HighriskPlanningFragment());
        pagerAdapter.titles.add("Planning Activity");
        pagerAdapter.fragments.add(new SummaryStartStopFragment());
        pagerAdapter.titles.add("Summary Start Stop");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < pagerAdapter.titles.size(); i++) tabLayout.getTabAt(i).setText(pagerAdapter.titles.get(i));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
