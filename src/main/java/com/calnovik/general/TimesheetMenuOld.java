/*
 * Builds a menu screen for timesheet and P2H features, where each entry is a view that starts
 * another activity when tapped, some with an integer "kode" extra. onCreate loads the layout and
 * attaches a listener to every entry, leaving all of them visible. It also sends two authenticated
 * requests, one for today's P2H checklist for the saved user and one for privileges, each answered
 * by a callback constructed with this activity. The options menu closes the screen on Up and runs
 * a master sync on the sync item. The public view fields let any code that receives this activity,
 * such as those callbacks, reach the entries.
 */
package com.calnovik.general;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.TimesheetMenuCallback;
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

public class TimesheetMenuOld extends AppCompatActivity {

    /**
     * No visibility is set in this class, so each entry appears as the layout declares it unless
     * code holding the activity changes it.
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
     * Formatted once at construction, so the checklist request uses the day the activity object
     * was created, even if the screen stays open into the next day.
     */
    public String currentDate;
    /**
     * Not assigned in this class, so only code holding the activity can set or read it.
     */
    public ClsTimesP2H timesP2H;

    public TimesheetMenuOld() {
        new ArrayList<>();
        new ArrayList<>();

        currentDate = DateFormatter.format(new Date(), "yyyyMMMdd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet_menu);

        prefs = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar policyActionBar = this.getSupportActionBar();
        if (policyActionBar != null) {
            // Up navigation and the title are applied only when the theme supplies an action bar.
            ViewUtils.configureActionBarWithTitle(policyActionBar, true, true, "IM Times Menu");
        }

        myTimesheetLayout = this.findViewById(R.id.rlt_my_timesheet);
        myTimesheetNewLayout = this.findViewById(R.id.rlt_my_timesheet_new);
        reviewTimesheetLayout = this.findViewById(R.id.rlt_review_timesheet);
        approvalTimesheetLayout = this.findViewById(R.id.rlt_approval_timesheet);
        p2hLayout = this.findViewById(R.id.rlt_p2h);
        listP2hLayout = this.findViewById(R.id.rlt_list_p2h);
        listP2hApprovalLayout = this.findViewById(R.id.rlt_list_p2h_approval);
        monthlySummaryLayout = this.findViewById(R.id.rlt_timesheet_summary_monthly);
        dailySummaryLayout = this.findViewById(R.id.rlt_timesheet_summary_daily);
        deviasiLayout = this.findViewById(R.id.rlt_timesheet_deviasihmolvsmanual);
        monitoringBitLayout = this.findViewById(R.id.rlt_timesheet_monitoring_bit);

        // Asks for today's checklist with the saved token and username, currentDate, and two empty
        // trailing arguments. The callback built with this activity runs on a later main-thread
        // turn, after onCreate returns.
        ApiContainer.createAuthService()
                .GetTimesP2HCheckListTodayByNRPAsRemarksAzure(prefs.getString("token", ""), prefs.getString("username", ""), currentDate, "", "")
                .enqueue(new TimesheetMenuCallback(this))
        ;

        myTimesheetNewLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesListMyTimesheetNew.class);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );
        // Opens the same list screen as the new-timesheet entry above, so both entries lead to one
        // destination.
        myTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesListMyTimesheetNew.class);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        // Review and approval start the same screen and differ only by "kode": 0 for review and 1
        // for approval.
        reviewTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesApprovalMyTimesheet.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        approvalTimesheetLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesApprovalMyTimesheet.class);
                        intent.putExtra("kode", 1);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        // Starts the P2H form with "kode" 1.
        p2hLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesP2H.class);
                        intent.putExtra("kode", 1);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        // Both P2H list entries start their screens without extras.
        listP2hLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesListP2H.class);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        listP2hApprovalLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesListP2HApproval.class);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        // The monthly, daily, deviation and bit-monitoring screens each get "kode" 0.
        monthlySummaryLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesDashboardReviewHMBulanan.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        dailySummaryLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesDashboardReviewDaily.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        deviasiLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesDeviasiHMOLvsManual.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        monitoringBitLayout.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TimesheetMenuOld.this, TimesMonitoringBit.class);
                        intent.putExtra("kode", 0);
                        TimesheetMenuOld.this.startActivity(intent);
                    }
                }
        );

        // Sent once every listener is in place. Its callback also receives this activity and runs
        // after onCreate has returned.
        ApiContainer.createAuthService()
                .getPrivilege(prefs.getString("token", ""))
                .enqueue(new WosPrivilegeCallback(this))
        ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        // Returning true makes the inflated menu, with its sync item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The event is never marked handled here. Both cases break and the method returns whatever
        // the superclass returns.
        switch (id) {
            case android.R.id.home:
                // Up closes this menu and returns to the previous screen.
                finish();
                break;
            case R.id.sync :
                // A new helper bound to this activity is created on each tap, then syncMaster is
                // called on it.
                TimesSyncHelper syncHelper = new TimesSyncHelper(this);
                syncHelper.syncMaster();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
