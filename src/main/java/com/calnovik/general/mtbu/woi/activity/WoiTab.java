package com.calnovik.general.mtbu.woi.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.general.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The MISH approval of WOI: the work orders that came with an upload (mass approval) and those
 * without, each in its own tab. The menu's site goes to both lists.
 */
public class WoiTab extends AppCompatActivity {
    public String header, menu, site;
    public TabLayout tabs;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woi_tab);
        header = getIntent().getStringExtra("header");
        menu = getIntent().getStringExtra("menu");
        site = getIntent().getStringExtra("site");

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(header);
        }

        tabs = findViewById(R.id.tabs);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == 0 ? new WoiFragmentListWoUpload() : new WoiFragmentListWoNonUpload();
                Bundle args = new Bundle();
                args.putString("site", site);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Upload" : "Non Upload";
            }
        });
        tabs.setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
