/*
 * Hosts two IdpEditFragment pages, titled ATMP and ADMP, in a ViewPager tied to a TabLayout, plus
 * a button that opens InsertIdpTeknikalActivity. The "teknikal" extra becomes the action bar title
 * and is copied into the ADMP fragment's teknikal field. Selecting a page stores its index,
 * redraws the tabs through highLightCurrentTab and calls fetchList on that page's fragment. The
 * stored index is later sent as the "flag" extra when adding an entry.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.family.dependent.TabPagerAdapter;
import app.subordinate.detail.IdpEditFragment;

public class FormIDPActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public String pid, pidDetail, technicalKey;
    public FloatingActionButton addButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    /**
     * Both fragments are created once with constructor arguments 0 and 1, and are reused for the
     * whole life of the activity.
     */
    public IdpEditFragment atmpFragment = new IdpEditFragment(0);
    public IdpEditFragment admpFragment = new IdpEditFragment(1);

    /**
     * Both start at 0 to match the first page, which is shown before any page change.
     */
    public int selectedTab = 0;
    public int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_idpactivity);

        getSharedPreferences("opage", MODE_PRIVATE);
        preferences = new SecurePreferences(this);
        preferences.getString("token");

        pid = getIntent().getStringExtra("pid");
        pidDetail = getIntent().getStringExtra("pidDetail");
        technicalKey = getIntent().getStringExtra("teknikal");
        preferences.putString2("",pidDetail);

        LinearLayout lnrMaster = findViewById(R.id.lnr_master);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!=null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(technicalKey);
        }

        viewPager = findViewById(R.id.vp_breakdown);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),this);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        // The order of these calls fixes the page indices, ATMP at 0 and ADMP at 1. onPageSelected
        // and the "flag" extra both rely on these indices.
        pagerAdapter.addFragment(atmpFragment, "ATMP");
        pagerAdapter.addFragment(admpFragment, "ADMP");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager because the tabs exist only once the pager is linked.
        highLightCurrentTab(currentPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // selectedTab follows the page index only for pages 0 and 1; any other index
                // leaves its previous value.
                if(currentPage==0){
                    selectedTab = 0;
                }else if(currentPage==1){
                    selectedTab = 1;
                }
                highLightCurrentTab(currentPage);
                // Assigned again before fetchList, so the ADMP fragment holds the key whenever its
                // list is fetched.
                admpFragment.teknikal = technicalKey;
                if(currentPage==0){
                    atmpFragment.fetchList();
                }else if(currentPage==1){
                    admpFragment.fetchList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addButton = findViewById(R.id.fab_add_new);
        // The new-entry screen gets the ids, an insert flag, the current tab as "flag" (0 for
        // ATMP, 1 for ADMP) and the technical key.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FormIDPActivity.this, InsertIdpTeknikalActivity.class);
                intent.putExtra("",pid);
                intent.putExtra("pidAhliDetai",pidDetail);
                intent.putExtra("insert",true);
                intent.putExtra("flag",selectedTab);
                intent.putExtra("teknikal",technicalKey);
                startActivity(intent);
            }
        });

        // Also set at creation so the ADMP fragment has the key before any page change happens.
        admpFragment.teknikal = technicalKey;

    }

    /**
     * Each tab first gets the normal view from getTabView. Then the tab at position gets the
     * selected view and is selected. Clearing a tab's custom view to null before setting it
     * removes the old view. position must be a valid tab index, or getTabAt returns null.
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
