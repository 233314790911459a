/*
 * An activity that shows two tabbed pages, pump performance and water balance, in a ViewPager
 * built from an AdapterTabIndicator. It swaps each tab's custom view so the selected tab looks
 * different. The user role comes from the "pos_title" extra when one is given, and that value is
 * saved to secure preferences; when it is absent, the saved role is read back. The static fields
 * posTitle, district and currentPage are shared by every instance. Activity results go to every
 * attached fragment, and the menu opens CloseLoopLog in one of two modes.
 */
package com.calnovik.ids.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;

import app.closeloop.pump.CloseLoopPumpFragment;
import app.closeloop.pump.PumpPerformanceFragment;
import app.text.ViewUtils;

import java.util.Date;

public class CloseLoop extends AppCompatActivity {

    /**
     * Static, so every instance shares them and each onCreate overwrites them; currentPage is
     * written only by the page listener.
     */
    public static String posTitle, district;
    public SecurePreferences preferences;
    public ViewPager viewPager;
    public AdapterTabIndicator tabAdapter;
    public TabLayout tabLayout;
    public static int currentPage = 0;

    /**
     * The order in which these are passed to addFragment fixes the tab index: 0 is pump, 1 is
     * water balance.
     */
    public PumpPerformanceFragment pumpFragment = new PumpPerformanceFragment();
    public CloseLoopPumpFragment waterBalanceFragment = new CloseLoopPumpFragment();

    /**
     * The pattern gives a two-digit day, abbreviated month name and four-digit year, separated by
     * spaces.
     */
    public static String formatDate(java.util.Date date) {
        String format = "dd MMM yyyy";
        return ViewUtils.formatDate(format, date);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installed after super so that code and resources from split modules delivered by Play
        // Core are reachable from this activity.
        SplitCompat.install(this);
    }

    /**
     * Every tab is first reset to its plain view, then the tab at position gets the selected view,
     * so exactly one tab looks selected; position must be a valid tab index, because getTabAt
     * returns null otherwise.
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            tab.setCustomView(null);
            tab.setCustomView(tabAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(tabAdapter.getSelectedTabView(position));

    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, whatever its requestCode, so each
        // fragment must check requestCode itself and ignore results it did not request.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_loop);

        preferences = new SecurePreferences(this);

        preferences.getString("token");

        getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        SecurePreferences preferences = new SecurePreferences(this);

        posTitle = getIntent().getStringExtra("pos_title");

        // The extra takes precedence and is stored. A later launch without "pos_title" then falls
        // back to the stored userRole, which stays null if nothing was ever saved.
        if (posTitle == null) {
            posTitle = this.preferences.getString("userRole");

        } else {
            this.preferences.putString2("userRole", posTitle);
        }

        preferences.getString("nrp");

        // Log.d rejects a null message, so the role is passed through String.valueOf in case
        // neither the extra nor the stored userRole was set.
        Log.d("userRole", String.valueOf(posTitle));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Closed Loop");
        }

        viewPager = findViewById(R.id.vp_closeloop);
        tabLayout = findViewById(R.id.tabLayout);
        tabAdapter = new AdapterTabIndicator(getSupportFragmentManager(), this);

        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setTextAlignment(TabLayout.TEXT_ALIGNMENT_CENTER);
        tabAdapter.addFragment(pumpFragment, "PUMP");
        tabAdapter.addFragment(waterBalanceFragment, "Water Balance");
        viewPager.setAdapter(tabAdapter);

        // Tabs are created from the adapter's titles, so this must follow setAdapter and come
        // before highLightCurrentTab, which reads those tabs.
        tabLayout.setupWithViewPager(viewPager);

        // The first page is highlighted on every creation; currentPage is not read here.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection records the page and re-runs the highlight pass over all tabs.
                currentPage = position;
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close_loop_log, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen. The pump item opens the log with MODE_CLOSED_LOOP 0 and the
        // water balance item with 1; every item still passes through to super, whose result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.pump) {
            Intent closeLoopLog = new Intent(this, CloseLoopLog.class);
            closeLoopLog.putExtra("MODE_CLOSED_LOOP", 0);
            startActivity(closeLoopLog);
        } else if (id == R.id.water_balance) {
            Intent intent = new Intent(this, CloseLoopLog.class);
            intent.putExtra("MODE_CLOSED_LOOP", 1);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
