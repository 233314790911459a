/*
 * Builds a menu screen for timesheet and P2H features, where each entry is a view that starts
 * another activity when tapped, some with an integer "kode" extra. onCreate loads the layout and
 * hides six of the entries. It then sends two authenticated requests, one for today's P2H
 * checklist for the saved user and one for privileges, and each response callback is constructed
 * with this activity. The options menu closes the screen on Up and runs a master sync on the sync
 * item. The view fields are public, so any code given this activity, such as those callbacks, can
 * reach them.
 */
package com.calnovik.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.TimesheetBackupCallback;
import app.WosPrivilegeCallback;
import app.text.ViewUtils;
import app.times.listener.TimesSyncHelper;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.times.activity.TimesApprovalMyTimesheet;
import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewDaily;
import com.calnovik.general.mtbu.times.activity.TimesDashboardReviewHMBulanan;
import com.calnovik.general.mtbu.times.activity.TimesDeviasiHMOLvsManual;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.activity.TimesListP2HApproval;
import com.calnovik.general.mtbu.times.activity.TimesMonitoringBit;
import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Date;

public class TimesheetMenuBackup extends AppCompatActivity {

    /**
     * Six of these views are set GONE right after lookup: my timesheet, review, approval, P2H
     * approval list, deviation and bit monitoring. No code in this class makes them visible again.
     */
    public View myTimesheetLayout;
    public View myTimesheetNewLayout;
    public View reviewTimesheetLayout;
    public View approvalTimesheetLayout;
    public View p2hLayout;
    public View listP2hLayout;
    public View listP2hApprovalLayout;
    public View monthlySummaryLayout;
    public View dailySummaryLayout;
    public View deviasiLayout;
    public View monitoringBitLayout;

    /**
     * Opened from the "opage" file. "token" authenticates both requests and "username" selects
     * whose P2H checklist is fetched.
     */
    public SharedPreferences prefs;
    /**
     * Computed once when the object is built, so a screen left open past midnight still requests
     * the day on which it was created.
     */
    public String currentDate;
    /**
     * Never assigned in this class, so only code holding the activity can set or read it.
     */
    public ClsTimesP2H timesP2H;

    public TimesheetMenuBackup() {
        new ArrayList<>();
        new ArrayList<>();

        currentDate = DateFormatter.format(new Date(), "yyyyMMMdd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet_menu_new);

        prefs = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar policyActionBar = this.getSupportActionBar();
        if (policyActionBar != null) {
            // Up navigation and the title are configured only when the theme provides an action
            // bar.
            ViewUtils.configureActionBarWithTitle(policyActionBar, true, true, "IM Times Menu");
        }

        myTimesheetLayout = this.findViewById(R.id.rlt_my_timesheet);
        // Hidden immediately after lookup. Its click listener below is still attached, but a GONE
        // view receives no taps.
        myTimesheetLayout.setVisibility(View.GONE);
        myTimesheetNewLayout = this.findViewById(R.id.rlt_my_timesheet_new);
        reviewTimesheetLayout = this.findViewById(R.id.rlt_review_timesheet);
        reviewTimesheetLayout.setVisibility(View.GONE);
        approvalTimesheetLayout = this.findViewById(R.id.rlt_approval_timesheet);
        approvalTimesheetLayout.setVisibility(View.GONE);
        p2hLayout = this.findViewById(R.id.rlt_p2h);
        listP2hLayout = this.findViewById(R.id.rlt_list_p2h);
        listP2hApprovalLayout = this.findViewById(R.id.rlt_list_p2h_approval);
        listP2hApprovalLayout.setVisibility(View.GONE);
        monthlySummaryLayout = this.findViewById(R.id.rlt_timesheet_summary_monthly);
        dailySummaryLayout = this.findViewById(R.id.rlt_timesheet_summary_daily);
        deviasiLayout = this.findViewById(R.id.rlt_timesheet_deviasihmolvsmanual);
        deviasiLayout.setVisibility(View.GONE);
        monitoringBitLayout = this.findViewById(R.id.rlt_timesheet_monitoring_bit);
        monitoringBitLayout.setVisibility(View.GONE);

        // Requests today's checklist using the saved token and username, currentDate, and two
        // empty trailing arguments. The callback built with this activity runs on a later
        // main-thread turn, after onCreate has returned.
        ApiContainer.createAuthService()
                .GetTimesP2HCheckListTodayByNRPAsRemarksAzure(prefs.getString("token", ""), prefs.getString("username", ""), currentDate, "", "")
                .enqueue(new TimesheetBackupCallback(this))
        ;

        myTimesheetNewLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesListMyTimesheetNew.class);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );
        // Hidden entry that opens the same list screen as the visible new-timesheet entry above.
        myTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesListMyTimesheetNew.class);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        // Review and approval open the same screen and differ only by "kode": 0 here and 1 in the
        // next listener.
        reviewTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesApprovalMyTimesheet.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        approvalTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesApprovalMyTimesheet.class);
                        intent.putExtra("kode", 1);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        // Starts the P2H form with "kode" 1.
        p2hLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesP2H.class);
                        intent.putExtra("kode", 1);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        // Both P2H list entries start their screens with no extras.
        listP2hLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesListP2H.class);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        listP2hApprovalLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesListP2HApproval.class);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        // The monthly, daily, deviation and bit-monitoring screens each receive "kode" 0.
        monthlySummaryLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesDashboardReviewHMBulanan.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        dailySummaryLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesDashboardReviewDaily.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        deviasiLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesDeviasiHMOLvsManual.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        monitoringBitLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuBackup.this, TimesMonitoringBit.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuBackup.this.startActivity(intent);
                    }
                }
        );

        // Sent after every listener is attached. Like the checklist request, its callback gets
        // this activity and runs after onCreate returns.
        ApiContainer.createAuthService()
                .getPrivilege(prefs.getString("token", ""))
                .enqueue(new WosPrivilegeCallback(this))
        ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        // Returning true lets the inflated menu, including the sync item, be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Neither case consumes the event. Both break, and the superclass result is still
        // returned.
        switch (id) {
            case android.R.id.home:
                // Up closes this menu and returns to the previous screen.
                finish();
                break;
            case R.id.sync :
                // A fresh helper bound to this activity is created on every tap before syncMaster
                // is called.
                TimesSyncHelper syncHelper = new TimesSyncHelper(this);
                syncHelper.syncMaster();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
