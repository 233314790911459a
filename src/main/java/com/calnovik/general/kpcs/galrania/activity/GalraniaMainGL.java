/*
 * Hosts the validation of one unit as a four-page tabbed pager. onCreate copies the unit's ids,
 * numbers, model, mechanic names, hour meter and validation statuses from the launching intent
 * into fields, and closes the screen when no transaction id was passed. PagerAdapter reads those
 * fields whenever it builds a page and packs a subset into that fragment's arguments. Page 0 gets
 * the QA validation fragment, and pages 1 to 3 get the form fragment with id_form 1, 2 and 3. The
 * fields must therefore be set before the adapter is attached, as onCreate does.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import androidx.fragment.app.FragmentPagerAdapter;

import app.galrania.form.GalraniaValFormFragment;
import app.feature.common.galrania.ui.form.GalraniaValQaFragment;

public class GalraniaMainGL extends AppCompatActivity {

    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    /**
     * Unit data taken from the launching intent. Every page's arguments are built from these
     * fields, and any extra missing from the intent stays null.
     */
    public String psId;
    public String psType;
    public String transId;
    public String chassisNumber;
    public String serialNumber;
    public String engineNumber;
    /**
     * Validation statuses per form. The QA status goes only to page 0, and the fa, fb and fc
     * statuses go to pages 1 to 3.
     */
    public String validateQaStatus;
    public String validateFaStatus;
    public String validateFbStatus;
    public String validateFcStatus;
    public String egiId;
    public String engineModel;
    public String unitModel;
    /**
     * Up to three mechanic names, passed unchanged to every page.
     */
    public String mechanicName;
    public String mechanicName2;
    public String mechanicName3;
    public String hourMeter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_main_gl);

        setTitle("Validation Activity");
        Intent prevIntent = getIntent();
        // psId comes from the id extra and is later passed to page 0 as both id and id_ps.
        psId = prevIntent.getStringExtra("id");
        transId = prevIntent.getStringExtra("id_trans");
        prevIntent.getStringExtra("id_ps");
        psType = prevIntent.getStringExtra("ps_type");

        // finish() only marks the activity to close, so the rest of onCreate still runs and the
        // pager is still built with a null transId before the screen goes away.
        if(transId == null) {
            Toast.makeText(getApplicationContext(), "Maaf unit ini belum ada yang mengisi checksheet", Toast.LENGTH_SHORT).show();
            finish();
        }

        egiId = prevIntent.getStringExtra("id_egi");
        validateQaStatus = prevIntent.getStringExtra("validate_qa_status");
        validateFaStatus = prevIntent.getStringExtra("validate_fa_status");
        validateFbStatus = prevIntent.getStringExtra("validate_fb_status");
        validateFcStatus = prevIntent.getStringExtra("validate_fc_status");
        chassisNumber = prevIntent.getStringExtra("cn");
        serialNumber = prevIntent.getStringExtra("sn");
        unitModel = prevIntent.getStringExtra("model");
        engineModel = prevIntent.getStringExtra("eng_model");
        engineNumber = prevIntent.getStringExtra("en");
        mechanicName = prevIntent.getStringExtra("nama_mekanik");
        mechanicName2 = prevIntent.getStringExtra("nama_mekanik_2");
        mechanicName3 = prevIntent.getStringExtra("nama_mekanik_3");
        hourMeter = prevIntent.getStringExtra("hm");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // FragmentPagerAdapter keeps each fragment it has created and calls getItem only for a
        // position that has none yet, so changes to the fields after a page is built do not reach
        // that page.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Swiping the pager moves the tab indicator. No setupWithViewPager call is made here, so
        // both directions of syncing are wired by hand.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab clicks switch the pager page; the listener is registered only once
        TabLayout.ViewPagerOnTabSelectedListener onTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Maps a position to a new fragment with a fresh argument bundle. Positions outside 0 to 3
     * give null, and getCount keeps the pager from asking for them.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The QA page gets only the QA status, not the form statuses, and no id_form.
                    Bundle args = new Bundle();
                    args.putString("id", psId);
                    args.putString("id_ps", psId);
                    args.putString("id_trans", transId);
                    args.putString("cn", chassisNumber);
                    args.putString("sn", serialNumber);
                    args.putString("en", engineNumber);
                    args.putString("id_egi", egiId);
                    args.putString("ps_type", psType);
                    args.putString("validate_qa_status", validateQaStatus);
                    args.putString("eng_model", engineModel);
                    args.putString("model", unitModel);
                    args.putString("nama_mekanik", mechanicName);
                    args.putString("nama_mekanik_2", mechanicName2);
                    args.putString("nama_mekanik_3", mechanicName3);
                    args.putString("hm", hourMeter);

                    Fragment fragmentQa = new GalraniaValQaFragment();
                    fragmentQa.setArguments(args);
                    return fragmentQa;
                // Form page with id_form 1, which stores the engine number under the key en.
                case 1:
                    Bundle args1 = new Bundle();
                    args1.putString("id_ps", psId);
                    args1.putString("id_trans", transId);
                    args1.putString("cn", chassisNumber);
                    args1.putString("sn", serialNumber);
                    args1.putString("en", engineNumber);
                    args1.putString("id_egi", egiId);
                    args1.putString("ps_type", psType);
                    args1.putString("id_form", "1");
                    args1.putString("eng_model", engineModel);
                    args1.putString("model", unitModel);
                    args1.putString("validate_fa_status", validateFaStatus);
                    args1.putString("validate_fb_status", validateFbStatus);
                    args1.putString("validate_fc_status", validateFcStatus);
                    args1.putString("nama_mekanik", mechanicName);
                    args1.putString("nama_mekanik_2", mechanicName2);
                    args1.putString("nama_mekanik_3", mechanicName3);
                    args1.putString("hm", hourMeter);

                    Fragment fragment1 = new GalraniaValFormFragment();
                    fragment1.setArguments(args1);
                    return fragment1;
                // Form page with id_form 2. The engine number is stored under the key e_n here, as
                // on page 3, rather than en as on page 1.
                case 2:
                    Bundle args2 = new Bundle();
                    args2.putString("id_ps", psId);
                    args2.putString("nama_mekanik", mechanicName);
                    args2.putString("nama_mekanik_2", mechanicName2);
                    args2.putString("nama_mekanik_3", mechanicName3);
                    args2.putString("model", unitModel);
                    args2.putString("sn", serialNumber);
                    args2.putString("id_egi", egiId);
                    args2.putString("cn", chassisNumber);
                    args2.putString("ps_type", psType);
                    args2.putString("e_n", engineNumber);
                    args2.putString("id_form","2");
                    args2.putString("validate_fa_status", validateFaStatus);
                    args2.putString("validate_fb_status", validateFbStatus);
                    args2.putString("validate_fc_status", validateFcStatus);
                    args2.putString("eng_model", engineModel);
                    args2.putString("hm", hourMeter);
                    args2.putString("id_trans", transId);

                    Fragment fragmentFa = new GalraniaValFormFragment();
                    fragmentFa.setArguments(args2);
                    return fragmentFa;
                // Form page with id_form 3, built with the same set of keys as page 2.
                case 3:
                    Bundle args3 = new Bundle();
                    args3.putString("id_ps", psId);
                    args3.putString("nama_mekanik", mechanicName);
                    args3.putString("nama_mekanik_2", mechanicName2);
                    args3.putString("nama_mekanik_3", mechanicName3);
                    args3.putString("model", unitModel);
                    args3.putString("sn", serialNumber);
                    args3.putString("cn", chassisNumber);
                    args3.putString("id_egi", egiId);
                    args3.putString("ps_type", psType);
                    args3.putString("validate_fa_status", validateFaStatus);
                    args3.putString("validate_fb_status", validateFbStatus);
                    args3.putString("validate_fc_status", validateFcStatus);
                    args3.putString("e_n", engineNumber);
                    args3.putString("id_form", "3");
                    args3.putString("eng_model", engineModel);
                    args3.putString("hm", hourMeter);
                    args3.putString("id_trans", transId);

                    Fragment fragmentFb = new GalraniaValFormFragment();
                    fragmentFb.setArguments(args3);
                    return fragmentFb;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem. Raising the count without adding a case makes
            // getItem return null for the new page.
            return 4;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_galrania_main_gl, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action, and every other item goes to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
