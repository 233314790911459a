package com.calnovik.excavator_control.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.google.android.material.tabs.TabLayout;

import app.excavator.detail.ExconSummaryFragment;
import app.excavator.detail.ProductionSummaryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The excavator control summary of a day: the control achievement tab (ExconSummaryFragment) and the
 * production tab (ProductionSummaryFragment). Both pick their district from {@link #districts}, the
 * districts the screen was opened for (the extra "district").
 */
public class Summary extends AppCompatActivity {

    public List<String> districts = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdapterTabIndicator tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.excavator_control.R.layout.activity_summary_zentanor);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Summary Excavator Control");
        }

        String district = getIntent().getStringExtra("district");
        if (district != null) {
            for (String name : district.split(",")) {
                if (!name.trim().isEmpty()) districts.add(name.trim());
            }
        }

        tabLayout = findViewById(com.calnovik.onepama.R.id.tabl_master);
        viewPager = findViewById(com.calnovik.onepama.R.id.vp_master);
        tabAdapter = new AdapterTabIndicator(getSupportFragmentManager(), this);
        tabAdapter.addFragment(new ExconSummaryFragment(), "Excavator Control");
        tabAdapter.addFragment(new ProductionSummaryFragment(), "Production");
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
