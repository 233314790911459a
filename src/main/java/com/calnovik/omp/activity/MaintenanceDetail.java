/*
 * Shows one maintenance record in three tabs, Backlog, FUI and Additional Act, with the record's
 * fields copied from the launching intent into public fields. A countdown starts when the record
 * is in progress with time left. Each onResume, and the sync menu item, run loadData. It fetches
 * backlog, FUI and additional activity from the OMP service, replaces the matching local rows,
 * records the JSA status and sets the adapter again so the pages rebuild on the same tab. Going
 * back reloads the Today list before the activity closes.
 */
package com.calnovik.omp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsBacklogFUI;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;
import com.calnovik.onepama.table.omp.tbl_t_plant_fui_dta;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import com.orm.SugarRecord;

import app.maintenance.ui.ActivityListFragment;
import app.maintenance.ui.BacklogFragment;
import app.maintenance.ui.FuiFragment;
import app.maintenance.ui.MaintenanceCountdownTimer;
import app.maintenance.ui.TodayFragment;
import app.backlog.list.TabPagerAdapter;
import app.auth.account.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceDetail extends AppCompatActivity {
    public BacklogFragment backlogFragment = new BacklogFragment();
    public FuiFragment fuiFragment = new FuiFragment();
    public ActivityListFragment additionalFragment = new ActivityListFragment();

    /**
     * Latest lists from loadData; each is replaced on a successful response after being saved
     * locally.
     */
    public List<tbl_t_plant_predictive_maintenance_backlog> backlogs = new ArrayList<>();
    public List<tbl_t_plant_fui_dta> fuiList = new ArrayList<>();
    public List<tbl_t_plant_additional_activity> activities = new ArrayList<>();

    public String maintenanceId, unitId, department, mechanic;
    public String actualStartTime, actualEndTime, modifiedBy, fuiNumber, egi, rfu1, reason1, rfu2, reason2, rfu3, reason3;
    /**
     * currentPage follows the selected tab so loadData can return to it after resetting the
     * adapter.
     */
    public int bays, hourmeter, issubmit, docStatus, statusReasonStartTime, akses, currentPage = 0;
    /**
     * Read from the intent and multiplied by 1000 in onCreate before it becomes the timer length;
     * for example 120 becomes 120000.
     */
    public long timeLimit;

    public TabLayout tabs;
    public ViewPager viewPager;
    public RelativeLayout prgsMaster, failledConnect;
    public TextView tvTimeLimit, tvJsaInfo, tvStatusReasonStartTime, tvNama;
    public Button btnSetting;

    public SecurePreferences prefs;
    public TabPagerAdapter pagerAdapter;
    public static MaintenanceDetail instance;
    /**
     * Updated from the JSA status of each successful loadData response.
     */
    public boolean jsaSubmitted;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private MaintenanceCountdownTimer countdownTimer;

    /**
     * Gives every tab its normal view, then gives the tab at position the selected view. Clearing
     * each view with null before replacing it drops the old custom view.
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

    public static void highLightFromPager (MaintenanceDetail activity, int position) {
        activity.highLightCurrentTab(position);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
        instance = this;
        prefs = new SecurePreferences(this);

        tabs = findViewById(R.id.operator_tabs);
        viewPager = findViewById(R.id.operator_viewPager);
        prgsMaster = findViewById(R.id.prgs_master);
        failledConnect = findViewById(R.id.failled_connect);
        tvJsaInfo = findViewById(R.id.tv_jsa_info);
        tvStatusReasonStartTime = findViewById(R.id.tv_status_reason_start_time);

        // loadData sends this department only when it is non-null; otherwise it uses the request
        // without a department.
        department = prefs.getString("user_dept_omp");
        issubmit = getIntent().getIntExtra("issubmit", 0);
        akses = getIntent().getIntExtra("akses", 0);
        // The "header" extra carries the maintenance id, the key for loadData's request and for
        // its delete queries.
        maintenanceId = getIntent().getStringExtra("header");
        hourmeter = getIntent().getIntExtra("hourmeter", 0);
        mechanic = getIntent().getStringExtra("mechanic");
        actualStartTime = getIntent().getStringExtra("actualstarttime");
        actualEndTime = getIntent().getStringExtra("actualendtime");
        modifiedBy = getIntent().getStringExtra("modifiedby");
        docStatus = getIntent().getIntExtra("docstatus", 0);
        timeLimit = getIntent().getLongExtra("timelimit", 0);
        unitId = getIntent().getStringExtra("unitid");
        fuiNumber = getIntent().getStringExtra("fui_number");
        // Defaults to 9999 when the extra is missing, so the status label appears only when the
        // extra is exactly 0.
        statusReasonStartTime = getIntent().getIntExtra("status_reason_start_time", 9999);

        egi = getIntent().getStringExtra("egi");
        rfu1 = getIntent().getStringExtra("rfu1");
        reason1 = getIntent().getStringExtra("reason1");
        rfu2 = getIntent().getStringExtra("rfu2");
        reason2 = getIntent().getStringExtra("reason2");
        rfu3 = getIntent().getStringExtra("rfu3");
        reason3 = getIntent().getStringExtra("reason3");
        bays = getIntent().getIntExtra("bays", 0);

        btnSetting = findViewById(R.id.btn_setting);
        tvNama = findViewById(R.id.tv_nama);
        tvNama.setText(unitId);
        tvTimeLimit = findViewById(R.id.tv_timelimit);

        if (statusReasonStartTime == 0){
            tvStatusReasonStartTime.setVisibility(View.VISIBLE);
        }else {
            tvStatusReasonStartTime.setVisibility(View.GONE);
        }

        // The countdown runs only when issubmit is 3 and time is left, for example 120 giving two
        // minutes that tick every second. Otherwise issubmit 2 shows "Not Started Yet"; any other
        // value, or 3 with no time left, shows "TimeOut".
        if (timeLimit > 0 && issubmit == 3) {
            timeLimit *= 1000;
            countdownTimer = new MaintenanceCountdownTimer(this, timeLimit, 1000);
            countdownTimer.start();
        } else {
            if (issubmit == 2) {
                tvTimeLimit.setText("Not Started Yet");
            } else {
                tvTimeLimit.setText("TimeOut");
            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.detail_mainenance);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.addFragment(backlogFragment, "Backlog");
        pagerAdapter.addFragment(fuiFragment, "FUI");
        pagerAdapter.addFragment(additionalFragment, "Additional Act");
        viewPager.setAdapter(pagerAdapter);

        tabs.setupWithViewPager(viewPager);
        // Besides redrawing the highlight, this stores the page so a reload in loadData can return
        // to it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int i) {
                highLightFromPager(MaintenanceDetail.this, i);
                currentPage = i;
            }

            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageScrollStateChanged(int i) {
            }
        });

        // Opens ReadyRFU. Returning from it triggers onResume, which reloads the lists.
        btnSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MaintenanceDetail.this, ReadyRFU.class));
            }
        });

        // Highlights the first tab by hand, since the listener does not fire for the starting
        // page.
        highLightCurrentTab(0);

        // Up to Android 12L both camera and external-storage write are requested. From Android 13
        // on only the camera is requested, because write-storage no longer grants media access.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester requester = new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
            requester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }else {
            PermissionRequester requester = new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
            requester.request(new String[]{Manifest.permission.CAMERA});
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_omp, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sync) {
            loadData();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadData() {
        // While the request runs, only the progress panel is visible; the pager, JSA note and
        // error panel are hidden.
        tvJsaInfo.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        failledConnect.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        Call<ClsBacklogFUI> data = department != null ? ServiceOMP.getClientOMP().getBacklogFUI2(prefs.getString("token"), maintenanceId, department) :
                ServiceOMP.getClientOMP().getBacklogFUI2(prefs.getString("token"), maintenanceId);

        data.enqueue(new Callback<ClsBacklogFUI>() {
            public void onResponse(Call<ClsBacklogFUI> call, Response<ClsBacklogFUI> response) {
                if (response.isSuccessful()) {
                    ClsBacklogFUI model = response.body();
                    if (model != null) {
                        if (model.isStatus()) {
                            // Old rows for this maintenance id, and for this FUI number in the FUI
                            // table, are deleted before the new lists are saved, so reloads
                            // replace rows instead of adding to them.
                            SugarRecord.executeQuery("delete from tbltplantpredictivemaintenancebacklog where maintenanceid = ?", maintenanceId);
                            backlogs = model.getBacklog();
                            SugarRecord.saveInTx(backlogs);

                            SugarRecord.executeQuery("delete from tbltplantfuidta where fuinumber = ?", fuiNumber);
                            fuiList = model.getFUI();
                            SugarRecord.saveInTx(fuiList);

                            SugarRecord.executeQuery("delete from tbltplantadditionalactivity where maintenanceid = ?", maintenanceId);
                            activities.clear();
                            activities = model.getActivity();
                            SugarRecord.saveInTx(activities);

                            tvJsaInfo.setVisibility(View.VISIBLE);
                            tvJsaInfo.setText(model.isStatus_jsa() ? "JSA sudah di submit" : "JSA belum di submit");
                            jsaSubmitted = model.isStatus_jsa();
                            viewPager.setVisibility(View.VISIBLE);

                            // Setting the adapter again makes its pages rebuild from the new data;
                            // then the stored page and its highlight are restored.
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setCurrentItem(currentPage);
                            highLightCurrentTab(currentPage);
                        } else {
                            // A false status from the server shows the same error panel as a
                            // failed request.
                            prgsMaster.setVisibility(View.GONE);
                            failledConnect.setVisibility(View.VISIBLE);
                        }
                    }
                    // Progress is hidden after any successful HTTP response. With a null body,
                    // neither the pager nor the error panel is shown.
                    prgsMaster.setVisibility(View.GONE);
                } else {
                    prgsMaster.setVisibility(View.GONE);
                    failledConnect.setVisibility(View.VISIBLE);
                }
            }
            public void onFailure(Call<ClsBacklogFUI> call, Throwable t) {
                prgsMaster.setVisibility(View.GONE);
                failledConnect.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Runs on first show and on every return to this activity, so the lists are fetched again
        // each time.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from ticking after this activity is gone; nulling it prevents
        // a second cancel.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        // Reloads the Today list through its static instance before the activity closes, so the
        // list shows changes made here.
        TodayFragment.instance.loadData();
        super.onBackPressed();
    }
}
