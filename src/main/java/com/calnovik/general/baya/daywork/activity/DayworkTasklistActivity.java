/*
 * Shows the daywork task list as four tabs in a ViewPager and refreshes them from the server when
 * the user asks. The sync menu item calls syncTablist1, which opens a progress dialog. Each
 * successful step saves its tab's rows and then calls the next step, in the order 1, 2, 3, 4, and
 * syncTablist4 closes the dialog and shows a success banner. A bad HTTP status or a network
 * failure closes the dialog and shows a retry dialog that reruns only the failed step, so a retry
 * picks the chain up from that point. Swiping or tapping a tab triggers the page-change listener,
 * which re-highlights the current tab.
 */
package com.calnovik.general.baya.daywork.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.baya.daywork.model.ClsListTasklistR;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import app.auth.account.SnackbarHelper;
import app.daywork.tasklist.PendingTaskListFragment;
import app.daywork.tasklist.TaskListTab2Fragment;
import app.daywork.tasklist.TaskListTab3Fragment;
import app.daywork.tasklist.TaskListTab4Fragment;
import app.data.remote.api.ApiClient;
import app.backlog.list.TabPagerAdapter;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The fragments, preferences and pager are kept in fields because the asynchronous sync callbacks
 * and the page-change listener reach them after onCreate has returned.
 */
public class DayworkTasklistActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used to read the "token" sent with every sync request, so none of
     * the sync methods may run before onCreate.
     */
    public SecurePreferences securePrefs;
    public String header;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    /**
     * Each tab fragment is created once and the same instance is given to the pager adapter in
     * onCreate, so the sync callbacks reload the fragments that are actually on screen.
     */
    public PendingTaskListFragment newTab = new PendingTaskListFragment();
    public TaskListTab2Fragment activeTab = new TaskListTab2Fragment();
    public TaskListTab3Fragment finishedTab = new TaskListTab3Fragment();
    public TaskListTab4Fragment historyTab = new TaskListTab4Fragment();


    /**
     * The page-change listener calls this static helper, which only forwards to
     * highLightCurrentTab on the given activity.
     */
    public static void selectTab(DayworkTasklistActivity dayworkTaskListActivity, int position) {
        dayworkTaskListActivity.highLightCurrentTab(position);
    }

    // Each sync step stores its tab's rows locally, refreshes that tab and then starts the next step.
    public void syncTablist2() {
        // enqueue runs the request in the background, and on Android Retrofit delivers both
        // callbacks on the main thread, so the callbacks can refresh fragment views directly.
        ApiClient.getPhdService().getActiveTimesheets(securePrefs.getString("token"))
                .enqueue(new Callback<ClsListTasklistR>() {
                    @Override
                    public void onResponse(Call<ClsListTasklistR> call, Response<ClsListTasklistR> response) {
                        if (response.isSuccessful()) {
                            ClsListTasklistR r = response.body();
                            if (r.isStatus()){
                                List<tbl_dw_list_tasklist> list_timesheet = r.getList_timesheet();
                                // Deleting every TABLIST = 2 row before saving replaces this tab's
                                // local copy with the server list instead of appending to it. An
                                // empty server list leaves the tab empty.
                                SugarRecord.deleteAll(tbl_dw_list_tasklist.class, "TABLIST = 2");
                                for (tbl_dw_list_tasklist tb : list_timesheet) {
                                    // The tablist value marks which tab a stored row belongs to,
                                    // and is_sync records that the row came from the server.
                                    tb.setTablist(2);
                                    tb.setIs_sync(true);
                                    SugarRecord.save(tb);
                                }
                                activeTab.loadTasks();
                                activeTab.updateEmptyState();
                                // The next step starts only after this tab's rows are saved and
                                // reloaded, so the four requests run one after another rather than
                                // in parallel.
                                syncTablist3();
                            }else {
                                // When the server reports status false, its error text is shown in
                                // a snackbar and the chain stops here, so the later tabs are not
                                // synced.
                                SnackbarHelper snackbarHelper = new SnackbarHelper(DayworkTasklistActivity.this, r.getError(),"merah");
                            }
                        } else {
                            try {
                                // The shared loading dialog may not exist or may already be
                                // closed. Any exception is swallowed so that the retry dialog is
                                // still shown.
                                ApiContainer.loadingDialog.dismiss();
                            }catch (Exception e){}
                            // Retry reruns only this step. If it succeeds it goes on to steps 3
                            // and 4, so tab 1 is not fetched again.
                            ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    syncTablist2();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListTasklistR> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception e){

                        }
                        // onFailure covers requests that got no usable response, such as network
                        // errors, and offers the same retry as a bad HTTP status.
                        ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                syncTablist2();
                            }
                        });

                    }
                });
    }

    /**
     * Second-to-last step: it fetches the completed timesheets for the finishedTab page and then
     * hands over to syncTablist4.
     */
    public void syncTablist3() {
        ApiClient.getPhdService().getCompletedTimesheets(securePrefs.getString("token"))
                .enqueue(new Callback<ClsListTasklistR>() {
                    @Override
                    public void onResponse(Call<ClsListTasklistR> call, Response<ClsListTasklistR> response) {
                        if (response.isSuccessful()) {
                            ClsListTasklistR r = response.body();
                            if (r.isStatus()){
                                List<tbl_dw_list_tasklist> list_timesheet = r.getList_timesheet();
                                // Uses the same delete-then-insert replacement as the other steps,
                                // limited to rows tagged 3.
                                SugarRecord.deleteAll(tbl_dw_list_tasklist.class, "TABLIST = 3");
                                for (tbl_dw_list_tasklist tb : list_timesheet) {
                                    tb.setTablist(3);
                                    tb.setIs_sync(true);
                                    SugarRecord.save(tb);
                                }
                                finishedTab.loadTasks();
                                finishedTab.updateEmptyState();
                                syncTablist4();
                            }else {
                                SnackbarHelper snackbarHelper = new SnackbarHelper(DayworkTasklistActivity.this, r.getError(),"merah");
                            }
                        } else {

                            try {
                                ApiContainer.loadingDialog.dismiss();
                            }catch (Exception e){}
                            ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    syncTablist3();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListTasklistR> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception e){}

                        ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                syncTablist3();
                            }
                        });

                    }
                });
    }


    /**
     * Entry point of the chain, called from the sync menu item. The progress dialog it opens stays
     * up through steps 2 and 3 and is closed by step 4's success or by an HTTP or network failure
     * in any step.
     */
    public void syncTablist1() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait),"Loading...");

        ApiClient.getPhdService().getMyTimesheets(securePrefs.getString("token"))
                .enqueue(new Callback<ClsListTasklistR>() {
                    @Override
                    public void onResponse(Call<ClsListTasklistR> call, Response<ClsListTasklistR> response) {
                        if (response.isSuccessful()) {
                            ClsListTasklistR r = response.body();
                            if (r.isStatus()){
                                List<tbl_dw_list_tasklist> list_timesheet = r.getList_timesheet();
                                // Only tab 1's rows are removed here. The other tabs keep their
                                // stored rows until their own steps succeed.
                                SugarRecord.deleteAll(tbl_dw_list_tasklist.class, "TABLIST = 1");
                                for (tbl_dw_list_tasklist tb : list_timesheet) {
                                    tb.setTablist(1);
                                    tb.setIs_sync(true);
                                    SugarRecord.save(tb);
                                }

                                newTab.loadTasks();
                                newTab.updateEmptyState();

                                // Tab 2 syncs only after tab 1 succeeded, so a failure here leaves
                                // tabs 2 to 4 showing their earlier data.
                                syncTablist2();
                            }else {
                                SnackbarHelper snackbarHelper = new SnackbarHelper(DayworkTasklistActivity.this, r.getError(),"merah");
                            }
                        } else {
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            }catch (Exception e){

                            }
                            ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    syncTablist1();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListTasklistR> call, Throwable t) {

                        try {
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception e){

                        }
                        ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                syncTablist1();
                            }
                        });

                    }
                });
    }

    /**
     * Final step: it fetches the timesheet history for historyTab and ends the chain.
     */
    public void syncTablist4() {
        ApiClient.getPhdService().getTimesheetHistory(securePrefs.getString("token"))
                .enqueue(new Callback<ClsListTasklistR>() {
                    @Override
                    public void onResponse(Call<ClsListTasklistR> call, Response<ClsListTasklistR> response) {
                        if (response.isSuccessful()) {
                            ClsListTasklistR r = response.body();
                            if (r.isStatus()){
                                List<tbl_dw_list_tasklist> list_timesheet = r.getList_timesheet();
                                SugarRecord.deleteAll(tbl_dw_list_tasklist.class, "TABLIST = 4");
                                for (tbl_dw_list_tasklist tb : list_timesheet) {
                                    tb.setTablist(3);
                                    tb.setIs_sync(true);
                                    SugarRecord.save(tb);
                                }

                                historyTab.loadTasks();
                                historyTab.updateEmptyState();

                                // Only the success path of this last step closes the progress
                                // dialog and shows the success banner, so the banner appears only
                                // after all four lists were fetched and stored in order.
                                try {
                                    ApiContainer.loadingDialog.dismiss();
                                }catch (Exception e){}
                                ApiContainer.showInfoBanner(DayworkTasklistActivity.this, "Success", "Berhasil Disinkronisasi");
                            }else {
                                SnackbarHelper snackbarHelper = new SnackbarHelper(DayworkTasklistActivity.this, r.getError(),"merah");
                            }
                        } else {
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            }catch (Exception e) {

                            }
                            ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    syncTablist4();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListTasklistR> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        }catch (Exception e){
                        }

                        ApiContainer.showRetryDialog(DayworkTasklistActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                syncTablist4();
                            }
                        });
                    }
                });
    }

    // Puts the normal view on every tab, then the highlighted view on the selected one.
    public final void highLightCurrentTab(int position) {
        // Resetting every tab first removes the highlight from the tab that was selected before.
        // Clearing the custom view before setting a new one makes sure the old view is removed.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
        // position must be between 0 and tabCount minus 1, because getTabAt returns null outside
        // that range. Example: with 4 tabs and position 2, tabs 0, 1 and 3 get the normal view and
        // tab 2 gets the selected view.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(pagerAdapter.getSelectedTabView(position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_tasklist);
        securePrefs = new SecurePreferences(this);

        // The action bar title is whatever string the caller passed as the "header" extra.
        header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }
        LinearLayout lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        LinearLayout lnr_failed = findViewById(R.id.lnr_failed_connect);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        LinearLayout lnr_master = findViewById(R.id.lnr_master);

        viewPager = findViewById(R.id.vp_task_daywork);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // A limit of 4 on a four-page pager keeps every page alive, so sync callbacks can reload
        // tabs that are not currently visible.
        viewPager.setOffscreenPageLimit(4);
        // The order of addFragment calls sets the page indexes: 0 new, 1 active, 2 finished, 3
        // history. highLightCurrentTab and the sync steps depend on this order. The first tab is
        // given an empty title.
        pagerAdapter.addFragment(newTab, "");
        pagerAdapter.addFragment(activeTab, "Aktif");
        pagerAdapter.addFragment(finishedTab, "Selesai");
        pagerAdapter.addFragment(historyTab, "Riwayat");
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager rebuilds the tabs from the adapter, which would discard custom views
        // set earlier. For that reason the initial highlight of tab 0 is applied after it.
        tabLayout.setupWithViewPager(viewPager);
        highLightCurrentTab(0);

        // onPageSelected runs for both swipes and tab taps, because the TabLayout moves the pager
        // when a tab is tapped. This keeps the highlight in step with the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                DayworkTasklistActivity.selectTab(DayworkTasklistActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu provides the sync item that starts the four-step refresh.
        menuInflater.inflate(R.menu.temp_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case android.R.id.home:
                this.finish();
                break;
            case R.id.sync:
                // A manual sync always restarts the chain at tab 1. The menu event then falls
                // through to the superclass handler.
                syncTablist1();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
