package com.calnovik.onepama.jiep.pama_media.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.R;
import com.google.android.material.tabs.TabLayout;

import app.media.view.BuletinFragment;
import app.media.view.ViewPointFragment;

/**
 * PAMA media: the bulletins (BuletinFragment) and the view points (ViewPointFragment) on two tabs;
 * each tab loads its list from ServicePamaMedia when its view is made.
 */
public class PamaMedia extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public BuletinFragment buletinFragment = new BuletinFragment();
    public ViewPointFragment viewPointFragment = new ViewPointFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pama_media);

        String title = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.pama_media) : title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? buletinFragment : viewPointFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.pama_media_buletin : R.string.pama_media_viewpoint);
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
