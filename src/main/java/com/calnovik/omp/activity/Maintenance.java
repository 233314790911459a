/*
 * Shows the signed-in employee's name, NRP, position, district and department in a header, with
 * Yesterday, Today and Tomorrow tabs below it. On create it reads the stored master-sync
 * timestamp. When there is none, it fetches master data from the OMP service, replaces the local
 * Sugar tables, saves the employee and only then builds the tabs; otherwise it builds the tabs
 * from the stored employee at once. A version check is sent on every create. The static instance
 * is what the profile dialog receives, and refresh reloads the day lists after that dialog changes
 * settings.
 */
package com.calnovik.omp.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsMasterMaintenance;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_distrik_active;
import com.calnovik.onepama.table.omp.tbl_r_bays_alloc;
import com.calnovik.onepama.table.omp.tbl_r_mechanic;
import com.calnovik.onepama.table.omp.tbl_r_pos_title_egi;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;

import com.orm.SugarRecord;

import app.maintenance.ui.ProfileDialog;
import app.maintenance.ui.TodayFragment;
import app.maintenance.ui.TomorrowFragment;
import app.maintenance.ui.VersionCheckCallback;
import app.maintenance.ui.YesterdayFragment;
import app.backlog.list.TabPagerAdapter;
import app.auth.account.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Maintenance extends AppCompatActivity {
    /**
     * Created once per activity and reused: setupTabs hands them to the pager and refresh calls
     * loadData on them directly.
     */
    public YesterdayFragment yesterdayFragment = new YesterdayFragment();
    public TodayFragment todayFragment = new TodayFragment();
    public TomorrowFragment tomorrowFragment = new TomorrowFragment();

    /**
     * In-memory copies of the latest master lists; getDataMaster replaces each one on a successful
     * sync after saving it to its local table.
     */
    public List<tbl_r_bays_alloc> bays = new ArrayList<>();
    public List<tbl_r_mechanic> mechanics = new ArrayList<>();
    public List<tbl_r_reason_pending_mobile> reasons = new ArrayList<>();
    public List<tbl_distrik_active> districts = new ArrayList<>();
    public List<tbl_r_pos_title_egi> departments = new ArrayList<>();
    public tbl_data_employee employee = new tbl_data_employee();

    /**
     * An empty lastSync means no master sync has happened yet. It decides both whether onCreate
     * fetches master data and whether getDataMaster replaces the employee row and builds the tabs.
     */
    public String header, district, lastSync;

    public TabLayout tabs;
    public ViewPager viewPager;
    public ImageView settingIcon;
    public TabPagerAdapter pagerAdapter;
    public TextView nameText, infoText, subInfoText;
    public MenuItem profileItem;

    /**
     * Set in onCreate to the newest activity, and passed to ProfileDialog from both the settings
     * icon and the profile menu item.
     */
    public static Maintenance instance;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.install gives this activity access to code and resources of on-demand
        // feature modules; it must run after the base context is attached.
        SplitCompat.install(this);
    }

    /**
     * Needs at least one stored employee row, because get(0) throws on an empty table. That is
     * why, on the first sync, getDataMaster saves the employee before calling this.
     */
    public void setupTabs() {
        tbl_data_employee currentEmployee = SugarRecord.listAll(tbl_data_employee.class).get(0);
        currentEmployee.getPosition();
        nameText.setText(currentEmployee.getName());
        infoText.setText(currentEmployee.getNrp() + " - " + currentEmployee.getPosition());

        // For district "JIEP" a missing department is first stored as "SITE PLANT", so the line
        // always reads "JIEP - <department>". Other districts show the bare district code until a
        // department is stored.
        if (currentEmployee.getDstrct_code().equals("JIEP")){
            if (TextUtils.isEmpty(prefs.getString("user_dept_omp"))){
                prefs.putString2("user_dept_omp", "SITE PLANT");
            }
            subInfoText.setText(currentEmployee.getDstrct_code() + " - " + prefs.getString("user_dept_omp"));
        }else{
            if (TextUtils.isEmpty(prefs.getString("user_dept_omp"))){
                subInfoText.setText(currentEmployee.getDstrct_code());
            }else{
                subInfoText.setText(currentEmployee.getDstrct_code() + " - " + prefs.getString("user_dept_omp"));
            }
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // A limit of 1 keeps each neighbour of the shown page alive, so while Today is shown both
        // other days stay created.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.addFragment(yesterdayFragment, "Yesterday");
        pagerAdapter.addFragment(todayFragment, "Today");
        pagerAdapter.addFragment(tomorrowFragment, "Tomorrow");
        viewPager.setAdapter(pagerAdapter);
        // Opens on index 1, the Today tab, and highlights it by hand, because the page-change
        // listener is added only afterwards and does not see this first selection.
        viewPager.setCurrentItem(1);
        tabs.setupWithViewPager(viewPager);
        highLightCurrentTab(1);

        // Each page change redraws every tab view, so only the newly selected tab carries the
        // selected look.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int i) {
                highLightCurrentTab(i);
            }

            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageScrollStateChanged(int i) {
            }
        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new ProfileDialog(instance).show();
            }
        });
    }

    /**
     * After the profile dialog changes the district or department: the header shows them and the
     * three day lists load again for them.
     */
    public void refresh() {
        // Unlike setupTabs there is no empty-department case here: the text is always district, "
        // - ", then the stored department.
        tbl_data_employee currentEmployee = SugarRecord.listAll(tbl_data_employee.class).get(0);
        subInfoText.setText(currentEmployee.getDstrct_code() + " - " + prefs.getString("user_dept_omp"));
        // A fragment without a view is skipped, since its loadData would work on views that do not
        // exist.
        if (yesterdayFragment.getView() != null) yesterdayFragment.loadData();
        if (todayFragment.getView() != null) todayFragment.loadData();
        if (tomorrowFragment.getView() != null) tomorrowFragment.loadData();
    }

    public void getDataMaster() {
        // The district comes from the first stored employee. Any failure, such as get(0) on an
        // empty table, falls back to the "district" preference.
        try {
            List<tbl_data_employee> employees = SugarRecord.listAll(tbl_data_employee.class);
            district = employees.get(0).getDstrct_code();
        } catch (Throwable e) {
            district = prefs.getString("district");
        }

        // Retrofit runs the request in the background and delivers the callback on the main
        // thread, so the callback can touch views and call setupTabs.
        ServiceOMP.getClientOMP().getMasterMaintenance2(prefs.getString("token"), district).enqueue(new Callback<ClsMasterMaintenance>() {
            public void onResponse(Call<ClsMasterMaintenance> call, Response<ClsMasterMaintenance> response) {
                if (response.isSuccessful()) {
                    ClsMasterMaintenance model = response.body();
                    if (model.isStatus()) {
                        // The five master tables are emptied before the new lists are saved, so
                        // each sync replaces rows instead of adding to them.
                        SugarRecord.deleteAll(tbl_r_bays_alloc.class);
                        SugarRecord.deleteAll(tbl_r_mechanic.class);
                        SugarRecord.deleteAll(tbl_r_reason_pending_mobile.class);
                        SugarRecord.deleteAll(tbl_distrik_active.class);
                        SugarRecord.deleteAll(tbl_r_pos_title_egi.class);

                        // Only on the first sync, when no timestamp is stored, are the employee
                        // row replaced and the tabs built. Later syncs keep the existing employee
                        // and tabs.
                        if (TextUtils.isEmpty(lastSync)) {
                            SugarRecord.deleteAll(tbl_data_employee.class);
                            employee = model.getData_emp();
                            employee.save();
                            setupTabs();
                        }

                        bays = model.getData_bays();
                        SugarRecord.saveInTx(bays);

                        mechanics = model.getData_mechanic();
                        SugarRecord.saveInTx(mechanics);

                        reasons = model.getData_reason();
                        SugarRecord.saveInTx(reasons);

                        districts = model.getData_distrik();
                        SugarRecord.saveInTx(districts);

                        departments = model.getData_departemen();
                        SugarRecord.saveInTx(departments);

                        // The timestamp is day/month/year with 24-hour time. Storing it makes
                        // lastSync non-empty, so the next onCreate builds the tabs without
                        // fetching.
                        SimpleDateFormat formatterLogin = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
                        Date dateLogin = new Date();
                        prefs.putString2("tgl_sync_data_master", formatterLogin.format(dateLogin));
                        lastSync = prefs.getString("tgl_sync_data_master");
                        new SnackbarHelper(Maintenance.this, "Success sync data", "hijau");
                    } else {
                        new SnackbarHelper(Maintenance.this, "Gagal Mengambil Data!", "merah");
                    }
                } else {
                    new SnackbarHelper(Maintenance.this, "Internet Bermasalah", "merah");
                }
            }
            public void onFailure(Call<ClsMasterMaintenance> call, Throwable t) {
                new SnackbarHelper(Maintenance.this, "Internet Bermasalah", "merah");
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        instance = this;
        // prefs and the views below must exist before getDataMaster or setupTabs runs, because
        // both read them.
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        tabs = findViewById(R.id.operator_tabs);
        viewPager = findViewById(R.id.operator_viewPager);
        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);
        subInfoText = findViewById(R.id.tv_sub_info);
        settingIcon = findViewById(R.id.iv_setting);

        lastSync = prefs.getString("tgl_sync_data_master");
        // Without a stored timestamp the tabs are built only once the sync succeeds. Otherwise
        // they are built now from stored data.
        if (TextUtils.isEmpty(lastSync)) {
            getDataMaster();
        } else {
            setupTabs();
        }

        // Sends the installed versionName with the token, and VersionCheckCallback handles the
        // reply. A NameNotFoundException only prints the stack trace and skips the check.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            ServiceOMP.getClientOMP().versionCheckOMP(prefs.getString("token"), versionName).enqueue(new VersionCheckCallback(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more, menu);
        profileItem = menu.findItem(R.id.profile);

        // The check uses the "district" preference, not the employee row: the profile item stays
        // visible only when that preference equals "JIEP".
        if (!prefs.getString("district").equals("JIEP")) {
            profileItem.setVisible(false);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.profile) {
            new ProfileDialog(instance).show();
        }
        // Home closes the activity and profile opens the dialog; both still pass the item on to
        // super.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every tab first gets its normal view, then the tab at position gets the selected view.
     * Setting null first clears the old custom view. Example: position 2 gives normal views on
     * tabs 0 and 1 and the selected view on tab 2.
     */
    public final void highLightCurrentTab(int position) {
        // Reset every tab to its normal view, then mark the selected one
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }

        TabLayout.Tab tab = tabs.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    /**
     * Static entry point that forwards to highLightCurrentTab on the given activity.
     */
    public static void highLightFromPager (Maintenance activity, int position) {
        activity.highLightCurrentTab(position);
    }
}
