/*
 * Hosts three fragments behind a bottom navigation bar. onCreate creates a BacklogHomeFragment, a
 * FormAssignAdapter and a ReportFragment once. The item listener then swaps the matching fragment
 * into nav_host_fragment. The home item is selected after the listener is attached, and that
 * selection runs the listener, which shows the home fragment first.
 */
package com.calnovik.general.baya.bmob.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.backlog.ui.FormAssignAdapter;
import app.backlog.ui.BacklogHomeFragment;
import app.backlog.ui.ReportFragment;

public class BacklogHome extends AppCompatActivity {

    public BottomNavigationView navView;


    public BacklogHomeFragment homeFragment;
    public ReportFragment reportFragment;
    public FormAssignAdapter taskFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmob_home);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        SecurePreferences securePrefs = new SecurePreferences(this);
        LinearLayout lnr_progress = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout lnr_failed = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        // The same three instances are reused on every tab switch, so switching back to a tab
        // reattaches the existing object rather than creating a fresh one.
        homeFragment = new BacklogHomeFragment();
        taskFragment = new FormAssignAdapter();
        reportFragment = new ReportFragment();

        navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bmob_mn_home:
                    // replace removes whatever fragment is in the container, and nothing is added
                    // to the back stack, so Back leaves the activity instead of returning to the
                    // previous tab.
                    getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, homeFragment).commit();
                    return true;
                case R.id.bmob_mn_task:
                    getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, taskFragment).commit();
                    return true;
                case R.id.bmob_mn_report:
                    getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, reportFragment).commit();
                    return true;
            }
            // Any other item id returns false, which tells the bar not to mark that item as
            // selected.
            return false;
        });
        // Must stay after setOnNavigationItemSelectedListener; otherwise the listener wouldn't run
        // for the initial selection and the container would start empty.
        navView.setSelectedItemId(R.id.bmob_mn_home);
    }


}
