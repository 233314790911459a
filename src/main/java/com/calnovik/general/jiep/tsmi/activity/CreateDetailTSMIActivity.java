package com.calnovik.general.jiep.tsmi.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnovik.general.jiep.tsmi.CustomViewPager;
import com.calnovik.onepama.general.R;
import com.google.android.material.tabs.TabLayout;

import app.util.ApiContainer;
import inspection.tsmi.fragment.BehaviourFragment;
import inspection.tsmi.fragment.PhysicalConditionFragment;
import inspection.tsmi.fragment.TrafficControlFragment;

/**
 * The checklist of a TSMI inspection whose header is saved: three tabs (Behaviour, Physical
 * Condition, Traffic Control), each filled from the inspection master of the area. The header is
 * handed over in ApiContainer: authToken holds the local inspection id, cachedUrl the server id
 * and cachedText the area; the last tab submits the inspection.
 */
public class CreateDetailTSMIActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public final Fragment[] pages = {new BehaviourFragment(), new PhysicalConditionFragment(), new TrafficControlFragment()};
    public final int[] pageTitles = {R.string.tsmi_behaviour, R.string.tsmi_physical_condition, R.string.tsmi_traffic_control};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_detail_tsmi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ApiContainer.cachedText);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        // All three lists stay alive so answers on one tab survive switching to another.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(pageTitles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
