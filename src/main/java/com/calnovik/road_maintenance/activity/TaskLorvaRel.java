/*
 * Shows the task fragments in four tabs and syncs locally stored road-maintenance tasks with the
 * server. A sync starts when the intent's "sync_task" extra is "1" or when the refresh menu item
 * is chosen. It first reads the tasks with issubmitted = 2: if there are any, doUpload sends their
 * photo files in pages of five and calls syncTask once the photo list is empty; otherwise syncTask
 * runs at once. syncTask posts the pending tasks, replaces three local tables with the server's
 * lists and makes every fragment reload. pendingAction records which stage ran last so the retry
 * button repeats it, while the progress, failed and master layouts show the current stage.
 */
package com.calnovik.road_maintenance.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.orm.SugarRecord;
import com.calnovik.onepama.adapter.AdapterTabIndicator;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsTaskPRM;

import app.util.ApiContainer;
import app.lorvarel.completed.ActiveTaskFragment;
import app.lorvarel.completed.CompletedTaskFragment;
import app.lorvarel.completed.HistoryTaskFragment;
import app.lorvarel.completed.RegradeTaskFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskLorvaRel extends AppCompatActivity {

    public AdapterTabIndicator tabIndicatorAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The fragments live in fields so that syncTask can reload the same instances the tab adapter
     * displays.
     */
    public ActiveTaskFragment activeFragment = new ActiveTaskFragment();
    public RegradeTaskFragment regradeFragment = new RegradeTaskFragment();
    public CompletedTaskFragment finishedFragment = new CompletedTaskFragment();
    public HistoryTaskFragment historyFragment = new HistoryTaskFragment();

    public LinearLayout progress_layout, failed_layout, master_layout;
    public Button btn_retry;

    public String header, sync;

    public SecurePreferences preferences;

    /**
     * list_wo, list_log and list_pending_log are overwritten by each successful sync; list_pending
     * holds the tasks read with issubmitted = 2 and is the body sent by SyncWO.
     */
    public List<tbl_prm_task> list_wo = new ArrayList<>();
    public List<tbl_prm_task> list_pending = new ArrayList<>();
    public List<tbl_prm_log> list_log = new ArrayList<>();
    public List<tbl_prm_log_pending> list_pending_log = new ArrayList<>();

    /**
     * 1 = uploading photos
     * 2 = syncing tasks
     */
    public int pendingAction;

    /**
     * Holds the photo file names gathered from list_pending; upload responses remove names from
     * its front, and syncTask starts when it becomes empty.
     */
    public List<String> gambars = new ArrayList<>();

    /**
     * Static reference to the newest instance, set in onCreate; it is cleared in onDestroy while
     * it still points at that instance.
     */
    public static TaskLorvaRel currentActivity;

    /**
     * Called by the page-change listener so the tab highlight follows the page the user swiped to.
     */
    public static void selectTabFromPage(TaskLorvaRel maintenance, int i) {
        maintenance.highLightCurrentTab(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_road_maintenance);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        // A missing extra becomes an empty string, so the later equals("1") check never sees null.
        sync = getIntent().getStringExtra("sync_task") == null ? "" : getIntent().getStringExtra("sync_task");

        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        currentActivity = this;

        progress_layout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failed_layout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        btn_retry = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        master_layout = findViewById(R.id.lnr_master);

        // Retry repeats the stage that failed last: with 1 the photo names are gathered again from
        // list_pending and the upload restarts; any other value resends syncTask with the same
        // list_pending.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pendingAction == 1) {
                    doUpload();
                }else {
                    syncTask();
                }
            }
        });

        viewPager = findViewById(R.id.vp_task_road_maintenance);
        tabLayout = findViewById(R.id.tabLayout);
        tabIndicatorAdapter = new AdapterTabIndicator(getSupportFragmentManager(), this);

        // Set up the ViewPager with the sections adapter.
        viewPager.setOffscreenPageLimit(4);
        // An offscreen limit of 4 covers all four pages, so the ViewPager keeps every page loaded.
        // The order of the addFragment calls fixes the tab positions 0 to 3.
        tabIndicatorAdapter.addFragment(activeFragment, "Aktif");
        tabIndicatorAdapter.addFragment(regradeFragment, "Regrade");
        tabIndicatorAdapter.addFragment(finishedFragment, "Selesai");
        tabIndicatorAdapter.addFragment(historyFragment, "Riwayat");
        viewPager.setAdapter(tabIndicatorAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 is highlighted by hand because the page listener only fires on later page changes.
        highLightCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                TaskLorvaRel.selectTabFromPage(TaskLorvaRel.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only a launch with sync_task "1" syncs on its own; otherwise the screen shows the stored
        // data until the refresh item is chosen.
        if (sync.equals("1")) {
            list_pending = SugarRecord.findWithQuery(
                tbl_prm_task.class,
                "select * from TBLPRMTASK where issubmitted = 2"
            );

            if (list_pending.size() > 0) {
                doUpload();
            }else {
                syncTask();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance, created before this one is destroyed, from
        // having its reference cleared.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == com.calnovik.onepama.R.id.sync) {
            // Pending tasks are read again on every refresh, so tasks marked issubmitted = 2 after
            // the screen opened are included.
            list_pending = SugarRecord.findWithQuery(
                    tbl_prm_task.class,
                    "select * from TBLPRMTASK where issubmitted = 2"
            );

            if (list_pending.size() > 0) {
                doUpload();
            }else {
                syncTask();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects up to ten photo names from each pending task and uploads them in pages of five. For
     * example, 12 names give 12 / 5 = 2.4, which ceil turns into 3 pages of 5, 5 and 2 files.
     */
    public final void doUpload() {
        pendingAction = 1;
        progress_layout.setVisibility(View.VISIBLE);
        master_layout.setVisibility(View.GONE);
        failed_layout.setVisibility(View.GONE);

        // gambars is cleared first, so a retry does not add the names of an earlier upload again.
        gambars.clear();
        for (int i=0; i<list_pending.size(); i++) {
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl1())) {
                gambars.add(list_pending.get(i).getPhotourl1());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl2())) {
                gambars.add(list_pending.get(i).getPhotourl2());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl3())) {
                gambars.add(list_pending.get(i).getPhotourl3());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl4())) {
                gambars.add(list_pending.get(i).getPhotourl4());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl5())) {
                gambars.add(list_pending.get(i).getPhotourl5());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl6())) {
                gambars.add(list_pending.get(i).getPhotourl6());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl7())) {
                gambars.add(list_pending.get(i).getPhotourl7());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl8())) {
                gambars.add(list_pending.get(i).getPhotourl8());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl9())) {
                gambars.add(list_pending.get(i).getPhotourl9());
            }
            if (!TextUtils.isEmpty(list_pending.get(i).getPhotourl10())) {
                gambars.add(list_pending.get(i).getPhotourl10());
            }
        }

        float ln = (float) gambars.size() / 5;
        int page = (int) Math.ceil(ln);
        // With no photo names there is nothing to upload, so it goes straight to syncTask.
        if (page == 0) {
            syncTask();
            return;
        }
        // Each page is enqueued in this loop without waiting for the responses to earlier pages.
        for (int h=0; h<page; h++) {
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            // each page takes the next five photos
            int offset = h * 5;
            // max is the smaller of five and the number of names left. For example, with 12 names,
            // page h = 2 gives offset 10 and max 2.
            int max = gambars.size() - offset < 5 ? gambars.size() - offset : 5;
            //Kirim multipart satu persatu
            for (int y = 0; y < max; y++) {

                //Jadikan File
                File file = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                                File.separator +
                                "1Pama/PRM/" +
                                gambars.get(offset + y)
                );

                //Jadikan Multipart untuk dikirim
                parts.add(MultipartBody.Part.createFormData(
                        "files",
                        file.getName(),
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file
                        )
                ));
            }

            // The token travels as a plain-text part next to the "files" parts, which carry each
            // file under its own name from the fixed Pictures subfolder.
            RequestBody auth = RequestBody.create(
                    MediaType.parse("text/plain"),
                    preferences.getString("token")
            );

            ApiContainer.createFileService().UploadPRM(
                    auth,
                    parts
            ).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    // Each successful response removes up to five names from the front of gambars,
                    // and syncTask starts when the list is empty. With 12 names the three
                    // successes leave 7, then 2, then 0.
                    if (response.isSuccessful()){
                        if (gambars.size() < 5) {
                            gambars.subList(0, gambars.size()).clear();
                        }else {
                            gambars.subList(0, 5).clear();
                        }

                        if (gambars.size() <= 0) {
                            syncTask();
                        }
                    } else {
                        // A rejected page shows the failed layout and leaves pendingAction at 1,
                        // so retry rebuilds gambars and sends every page again.
                        progress_layout.setVisibility(View.GONE);
                        failed_layout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progress_layout.setVisibility(View.GONE);
                    failed_layout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * highlight selected tab
     */
    public final void highLightCurrentTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(tabIndicatorAdapter.getTabView(i));
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(tabIndicatorAdapter.getSelectedTabView(position));
    }

    /**
     * Switches the screen to progress, then posts list_pending with the token. Tasks that had
     * photos arrive here only after all their photo pages have succeeded.
     */
    public void syncTask() {
        pendingAction = 2;
        progress_layout.setVisibility(View.VISIBLE);
        master_layout.setVisibility(View.GONE);
        failed_layout.setVisibility(View.GONE);

        ServiceRM.getClientRM().SyncWO(
            preferences.getString("token"),
            list_pending
        ).enqueue(new Callback<ClsTaskPRM>() {
            @Override
            public void onResponse(Call<ClsTaskPRM> call, Response<ClsTaskPRM> response) {
                if (response.isSuccessful()) {
                    ClsTaskPRM data = response.body();

                    list_wo = data.getData_wo();
                    // Each table is emptied and then refilled in one transaction, so after a sync
                    // the local tables hold exactly the lists the server returned.
                    SugarRecord.deleteAll(tbl_prm_task.class);
                    SugarRecord.saveInTx(list_wo);

                    list_log = data.getData_log();
                    SugarRecord.deleteAll(tbl_prm_log.class);
                    SugarRecord.saveInTx(list_log);

                    list_pending_log = data.getData_pending_log();
                    SugarRecord.deleteAll(tbl_prm_log_pending.class);
                    SugarRecord.saveInTx(list_pending_log);

                    // Stores the time of the last successful sync as dd/MM/yyyy HH:mm; Locale.US
                    // fixes the digit format whatever the device language.
                    preferences.putString2(
                        "tgl_sync_task_prm",
                        new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date())
                    );

                    // sync is set to "0" first, so the fragments are reloaded after every
                    // successful sync, automatic or manual.
                    sync = "0";
                    if (!sync.equals("1")) {
                        sync = "0";

                        // Each fragment reloads from the tables just written, then refreshes its
                        // empty state; the completed fragment does this through updateEmptyView.
                        activeFragment.loadTasks();
                        finishedFragment.loadTasks();
                        historyFragment.loadTasks();
                        regradeFragment.loadTasks();

                        activeFragment.updateEmptyState();
                        finishedFragment.updateEmptyView();
                        historyFragment.updateEmptyState();
                        regradeFragment.updateEmptyState();
                    }

                    // failed_layout was hidden when the sync started, so after success only the
                    // master layout is visible.
                    progress_layout.setVisibility(View.GONE);
                    master_layout.setVisibility(View.VISIBLE);
                } else {
                    // A rejected sync leaves pendingAction at 2, so retry resends the same
                    // list_pending without uploading again.
                    progress_layout.setVisibility(View.GONE);
                    failed_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsTaskPRM> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                failed_layout.setVisibility(View.VISIBLE);
            }
        });
    }

}
