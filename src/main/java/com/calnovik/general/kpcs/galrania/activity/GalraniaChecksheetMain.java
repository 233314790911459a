/*
 * Hosts a five-page tabbed checksheet for one unit. onCreate copies thirteen string extras from
 * the launching Intent into public fields, then attaches ChecksheetPagerAdapter to the ViewPager
 * and links the pager and the TabLayout in both directions. The adapter is an inner class, and it
 * reads those fields whenever it builds a page. It passes them to the page fragment as a Bundle
 * under the same keys they arrived with. Pages 0 and 4 are QA fragments, and pages 1 to 3 are
 * GalraniaFormFragment instances that differ only by an extra "id_form" value.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import app.galrania.form.GalraniaFormFragment;
import app.galrania.form.QaFragmentQa1;
import app.galrania.form.QaFragmentQa7;

public class GalraniaChecksheetMain extends AppCompatActivity {
    /**
     * Filled once in onCreate from the Intent extras. getStringExtra yields null for any extra the
     * caller left out, and that null is passed on as it is into every page Bundle.
     */
    public String psId, transId, mechanicName, mechanicName2, mechanicName3, serialNumber, cnCode, eNumber, egiId, model, engineModel, hourMeter,psType;
    /**
     * The one source of pages and page titles for the pager; the pager gets it in onCreate.
     */
    public ChecksheetPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_main);

        // Extras are read here, before setAdapter below, because the adapter builds pages from
        // these fields and pages can be created as soon as the adapter is attached.
        Intent i = getIntent();
        psId            = i.getStringExtra("id_ps");
        transId         = i.getStringExtra("id_trans");
        mechanicName    = i.getStringExtra("nama_mekanik");
        mechanicName2   = i.getStringExtra("nama_mekanik_2");
        mechanicName3   = i.getStringExtra("nama_mekanik_3");
        serialNumber    = i.getStringExtra("sn");
        cnCode          = i.getStringExtra("cn");
        eNumber         = i.getStringExtra("e_n");
        egiId           = i.getStringExtra("id_egi");
        model           = i.getStringExtra("model");
        engineModel     = i.getStringExtra("eng_model");
        hourMeter       = i.getStringExtra("hm");
        psType          = i.getStringExtra("ps_type");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Pages attach to this activity's own fragment manager. FragmentPagerAdapter calls getItem
        // only when a position has no fragment in that manager yet, so a page keeps the arguments
        // it got when it was first created.
        pagerAdapter = new ChecksheetPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Swiping the pager moves the selected tab, and the listener below makes a tab tap change
        // the pager page, which keeps tab and page in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener TabListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        // Register the tab listener only once
        tabLayout.addOnTabSelectedListener(TabListener);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_galrania_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_settings item is consumed by returning true with no further action; every
        // other item falls through to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * As a non-static inner class it reads the activity's fields directly. getCount, getItem and
     * getPageTitle share the positions 0 to 4, so a page change has to be made in all three.
     */
    public class ChecksheetPagerAdapter extends FragmentPagerAdapter {
        public ChecksheetPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each case builds a fresh Bundle with the same thirteen keys the activity received;
            // for example "sn" carries serialNumber. Positions 1 to 3 also add "id_form", which
            // makes fourteen keys.
            switch (position) {
                case 0:
                    Bundle data1 = new Bundle();
                    data1.putString("id_ps", psId);
                    data1.putString("nama_mekanik", mechanicName);
                    data1.putString("nama_mekanik_2", mechanicName2);
                    data1.putString("nama_mekanik_3", mechanicName3);

                    data1.putString("model", model);
                    data1.putString("sn", serialNumber);
                    data1.putString("cn", cnCode);
                    data1.putString("e_n", eNumber);
                    data1.putString("eng_model", engineModel);
                    data1.putString("hm", hourMeter);
                    data1.putString("id_egi", egiId);
                    data1.putString("ps_type", psType);
                    data1.putString("id_trans", transId);


                    // Position 0, titled "QA1", gets the QaFragmentQa1 page, and its Bundle has no
                    // "id_form" key.
                    Fragment qaFragment = new QaFragmentQa1();
                    qaFragment.setArguments(data1);
                    return qaFragment;
                case 1:
                    Bundle data2 = new Bundle();
                    data2.putString("id_ps", psId);
                    data2.putString("nama_mekanik", mechanicName);
                    data2.putString("nama_mekanik_2", mechanicName2);
                    data2.putString("nama_mekanik_3", mechanicName3);

                    data2.putString("model", model);
                    data2.putString("sn", serialNumber);
                    data2.putString("cn", cnCode);
                    data2.putString("e_n", eNumber);
                    data2.putString("id_egi", egiId);
                    data2.putString("ps_type", psType);
                    // "id_form" picks which form GalraniaFormFragment shows: "1" here, "2" and "3" on
                    // the next two pages, matching the FORM A, B and C titles.
                    data2.putString("id_form", "1");
                    data2.putString("eng_model", engineModel);
                    data2.putString("hm", hourMeter);

                    data2.putString("id_trans", transId);

                    // A new GalraniaFormFragment is created for each position, so the three form
                    // pages are separate instances with separate argument Bundles.
                    Fragment formFragment = new GalraniaFormFragment();
                    formFragment.setArguments(data2);
                    return formFragment;
                case 2:
                    Bundle data3 = new Bundle();
                    data3.putString("id_ps", psId);
                    data3.putString("nama_mekanik", mechanicName);
                    data3.putString("nama_mekanik_2", mechanicName2);
                    data3.putString("nama_mekanik_3", mechanicName3);

                    data3.putString("model", model);
                    data3.putString("sn", serialNumber);
                    data3.putString("cn", cnCode);
                    data3.putString("id_egi", egiId);
                    data3.putString("e_n", eNumber);
                    data3.putString("ps_type", psType);
                    data3.putString("id_form", "2");
                    data3.putString("eng_model", engineModel);
                    data3.putString("hm", hourMeter);
                    data3.putString("id_trans", transId);
                    Fragment formFragment2 = new GalraniaFormFragment();
                    formFragment2.setArguments(data3);
                    return formFragment2;
                case 3:
                    Bundle data4 = new Bundle();
                    data4.putString("id_ps", psId);
                    data4.putString("nama_mekanik", mechanicName);
                    data4.putString("nama_mekanik_2", mechanicName2);
                    data4.putString("nama_mekanik_3", mechanicName3);

                    data4.putString("model", model);
                    data4.putString("sn", serialNumber);
                    data4.putString("cn", cnCode);
                    data4.putString("id_egi", egiId);
                    data4.putString("e_n", eNumber);
                    data4.putString("ps_type", psType);
                    data4.putString("id_form", "3");
                    data4.putString("eng_model", engineModel);
                    data4.putString("hm", hourMeter);
                    data4.putString("id_trans", transId);
                    Fragment formFragment3 = new GalraniaFormFragment();
                    formFragment3.setArguments(data4);
                    return formFragment3;
                case 4:
                    Bundle data5 = new Bundle();
                    data5.putString("id_ps", psId);
                    data5.putString("nama_mekanik", mechanicName);
                    data5.putString("nama_mekanik_2", mechanicName2);
                    data5.putString("nama_mekanik_3", mechanicName3);

                    data5.putString("model", model);
                    data5.putString("sn", serialNumber);
                    data5.putString("cn", cnCode);
                    data5.putString("e_n", eNumber);
                    data5.putString("eng_model", engineModel);
                    data5.putString("hm", hourMeter);
                    data5.putString("id_egi", egiId);
                    data5.putString("ps_type", psType);
                    data5.putString("id_trans", transId);
                    // Position 4, titled "QA7", mirrors position 0 with QaFragmentQa7 and likewise
                    // carries no "id_form".
                    Fragment qaFragment7 = new QaFragmentQa7();
                    qaFragment7.setArguments(data5);
                    return qaFragment7;

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Five pages, matching cases 0 to 4 in getItem and getPageTitle; any change here needs
            // a matching case in both methods.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are matched to getItem by position only, so reordering pages means reordering
            // both switches together.
            switch (position) {
                case 0:
                    return "QA1";
                case 1:
                    return "FORM A";
                case 2:
                    return "FORM B";
                case 3:
                    return "FORM C";
                case 4:
                    return "QA7";
                default:
                    return null;
            }
        }
    }
}
