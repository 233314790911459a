/*
 * Hosts a navigation drawer that swaps fragments into one container. onCreate sets the layout,
 * wires the toolbar to the drawer through a toggle, and registers this activity as the drawer's
 * item listener. On a fresh start it places YesterdayFragment without a back-stack entry. Each
 * drawer selection builds a new fragment and passes it to setFragment, which replaces the
 * container and records a back-stack entry, while logout finishes the activity. onBackPressed
 * closes an open drawer first; otherwise it needs two presses within two seconds to exit, with
 * backPressedOnce and a delayed reset tracking the window.
 */
package com.calnovik.onepama.kide.dashboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.calnovik.onepama.R;

import dalsavio.ui.BreakdownFragment;
import dalsavio.ui.CoalGpsTrackingFragment;
import dalsavio.ui.CoalProductionFragment;
import dalsavio.ui.EstimaFragment;
import dalsavio.ui.EstimaWebFragment;
import dalsavio.ui.HaulerPerformanceFragment;
import dalsavio.ui.ObDelayFragment;
import dalsavio.ui.ObProductionFragment;
import dalsavio.ui.ObSummaryFragment;
import dalsavio.ui.ShovelPerformanceFragment;
import dalsavio.ui.StatusLocationFragment;
import dalsavio.ui.TrackingMapFragment;
import dalsavio.ui.YesterdayFragment;

public class dalsavio_main extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * True only between a first back press and its reset 2000 ms later; a second press while it is
     * true finishes the activity.
     */
    public boolean backPressedOnce = false;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        // A new fragment instance is created on every tap, even for the item already showing, so
        // its state starts fresh and another back-stack entry is added.
        if (id == R.id.nav_ob_prod){
            //----------- Call Fragment Ob Production Nav----------
            setFragment(new ObProductionFragment());
        } else if (id==R.id.nav_yesterday_performance){
            setFragment(new YesterdayFragment());
        } else if (id==R.id.nav_ob_sum){
            setFragment(new ObSummaryFragment());
        } else if (id==R.id.nav_cc_prod){
            setFragment(new CoalProductionFragment());
        } else if (id==R.id.nav_estima){
            setFragment(new EstimaFragment());
        } else if (id==R.id.nav_cc_gps){
            setFragment(new CoalGpsTrackingFragment());
        } else if (id==R.id.nav_ob_shovel_perfom){
            setFragment(new ShovelPerformanceFragment());
        } else if (id==R.id.nav_dailybreakdown){
            setFragment(new BreakdownFragment());
        } else if (id==R.id.nav_ob_delay){
            setFragment(new ObDelayFragment());
        } else if (id==R.id.nav_ob_unit_status){
            setFragment(new StatusLocationFragment());
        } else if (id==R.id.nav_ob_hauler_perfom){
            setFragment(new HaulerPerformanceFragment());
        } else if (id==R.id.nav_estima_web){
            setFragment(new EstimaWebFragment());
        } else if (id==R.id.nav_ob_jigsaw){
            setFragment(new TrackingMapFragment());
        } else if (id==R.id.nav_logout) {
            // finish returns immediately, so the lines below still run and close the drawer before
            // returning.
            finish();
        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer, including ids that
        // matched no branch.
        return true;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        //jika Dari --> back ke --> Menu
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer((GravityCompat.START));
        } else {
            //else : jika tekan back lagi then APU exit from menu
            if (backPressedOnce) {
                finish();
                return;
            }

            this.backPressedOnce = true;
            Toast.makeText(this, "Press Again to Exit DPR", Toast.LENGTH_SHORT).show();
            // Runs the default back handling on the first press only when the back stack has
            // entries, so a fragment from the back stack may be popped here.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            }

            // A Handler built without a looper argument binds to the current thread's looper, here
            // the main thread. Example: presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s do
            // not, because the flag was reset at 2 s, so the second press counts as a new first
            // press. With back-stack entries, the first press also pops one, so a quick second
            // press exits even if entries remain.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalsavio_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState after adding the listener aligns the toolbar icon with the drawer's current
        // open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView =findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.getHeaderView(0);

        // default fragment shown on start
        if (savedInstanceState == null) {
        YesterdayFragment yesterdayFragment = new YesterdayFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs only on a fresh start, so a fragment restored after a rotation is kept.
        fragmentTransaction.replace(R.id.dalsavio_frame_container,yesterdayFragment);
        fragmentTransaction.commit();
        }

    }


    public void setFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTranscation = fragmentManager.beginTransaction();
        fragmentTranscation.replace(R.id.dalsavio_frame_container,fragment);
        // Adding to the back stack lets back return to the previous fragment. Because the start
        // fragment has no entry, the back stack is empty while it shows.
        fragmentTranscation.addToBackStack(null);
        fragmentTranscation.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
