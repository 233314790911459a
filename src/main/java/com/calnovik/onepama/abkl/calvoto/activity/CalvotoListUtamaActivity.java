/*
 * Hosts a tab strip over a ViewPager whose pages come from AssetPagerAdapter. It is built on the
 * activity's fragment manager, and the tabs are bound to the pager once the adapter is set.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.asset.list.AssetPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;

public class CalvotoListUtamaActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AssetPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_list_asset_fragment);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);

        pagerAdapter = new AssetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Binding after setAdapter lets TabLayout create one tab per adapter page and keep tab and
        // page selection in step.
        tabLayout.setupWithViewPager(viewPager);

    }
}
