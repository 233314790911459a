/*
 * Shows one category of SAP tasks, chosen by the "task" extra with values "1" to "6". onCreate
 * reads the extras, binds six RecyclerViews with their own backing lists and adapters, and shows
 * only the panel for the chosen type. onStart calls loadData, and so do swipe-to-refresh and the
 * try-again button through reload. loadData shows the loading view and sends one service request
 * for that type, passing this activity to a type-specific callback class. The lists, adapters and
 * panels are public fields, so those callbacks can reach them through the activity they receive.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_hr;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPTasklist;

import app.core.sap.adapter.TicketAdapter;
import app.sap.adapter.FollowUpAdapter;
import app.sap.callback.TasklistApprovalCallback;
import app.sap.callback.TasklistAssignmentCallback;
import app.sap.callback.TasklistSystemAssignmentCallback;
import app.sap.callback.TasklistHighRiskCallback;
import app.sap.callback.TasklistPerbaikanCallback;
import app.sap.callback.SubordinateTasklistCallback;

import java.util.ArrayList;
import java.util.List;

public class SAPTasklist extends AppCompatActivity {

    /**
     * One list per task type. Only the list inside the panel chosen in onCreate is ever visible.
     */
    public RecyclerView assignmentList,repairList,approvalList,subordinateList,highRiskList,
            assignmentSystemList;
    /**
     * Each list has its own no-data layout, while loadingLayout and failedLayout are shared by
     * every type.
     */
    public LinearLayout noDataAssignmentLayout, noDataRepairLayout, noDataApprovalLayout,
            noDataSubordinateLayout,noDataHighRiskLayout,noDataAssignmentSystemLayout,loadingLayout,failedLayout;
    public Button btnTryAgain;
    public TextView  statusText;
    /**
     * Panel for each task value: "1" panelHighRisk, "2" assignmentPanel, "3" repairPanel, "4"
     * approvalPanel, "5" panelNeedAssignment, "6" panelAssignmentSystem.
     */
    public View dataPanel,assignmentPanel,repairPanel,approvalPanel,panelNeedAssignment,panelHighRisk,panelAssignmentSystem;
    public SecurePreferences securePreferences;
    public SwipeRefreshLayout swipeRefresh;

    public String header;
    /**
     * Read from the "umur" extra, and -1 when that extra is absent. Only the type "5" request
     * sends it.
     */
    public int age;
    /**
     * These empty defaults are overwritten in onCreate by getStringExtra, which gives null when
     * the extra is missing. Only the type "5" request uses category and kodeFilter.
     */
    public String category="";
    public String kodeFilter="";
    /**
     * Compared as a string, never parsed as a number. The "0" default is replaced in onCreate by
     * the "task" extra.
     */
    public String taskType="0";
    /**
     * Backing lists for the TicketAdapters. The adapters receive these exact instances, so
     * anything refilling them must change them in place.
     */
    public List<ClsSAPTasklist> assignmentItems = new ArrayList<>();
    public List<ClsSAPTasklist> repairItems = new ArrayList<>();
    public List<ClsSAPTasklist> approvalItems = new ArrayList<>();
    public List<ClsSAPTasklist> subordinateItems = new ArrayList<>();
    /**
     * The high-risk section holds tbl_sap_hr rows and uses FollowUpAdapter, while every other
     * section uses ClsSAPTasklist with TicketAdapter.
     */
    public List<tbl_sap_hr> highRiskItems = new ArrayList<>();
    public List<ClsSAPTasklist> assignmentSystemItems = new ArrayList<>();
    public TicketAdapter assignmentAdapter,repairAdapter,approvalAdapter;
    public TicketAdapter subordinateAdapter;
    public FollowUpAdapter highRiskAdapter;
    public TicketAdapter assignmentSystemAdapter;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Load the on-demand module into this activity's context
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_tasklist);

        securePreferences = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        taskType = intent.getStringExtra("task");
        category = intent.getStringExtra("jenis");
        // The -1 default is what the type "5" request sends when no age was supplied.
        age = intent.getIntExtra("umur",  -1);
        kodeFilter = intent.getStringExtra("kode");

        TextView idTicketText = findViewById(R.id.tv_id_ticket_assignment);
        TextView timeTicketText = findViewById(R.id.tv_waktu_ticket_assignment);
        TextView riskCodeText = findViewById(R.id.tv_risk_code_assignment);
        statusText = findViewById(R.id.tv_status_code);
        assignmentList = findViewById(R.id.rvTaskListUserAssignment);
        repairList = findViewById(R.id.rvTaskListUserPerbaikan);
        approvalList = findViewById(R.id.rvTaskListUserPersetujuan);
        subordinateList = findViewById(R.id.rvTaskListBawahan);
        highRiskList = findViewById(R.id.rvTaskListHisghrisk);
        assignmentSystemList = findViewById(R.id.rvTaskListUserAssignmentSystem);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        dataPanel = findViewById(R.id.list_data);
        noDataAssignmentLayout = findViewById(R.id.lnr_no_data_Assignment);
        noDataRepairLayout = findViewById(R.id.lnr_no_data_Perbaikan);
        noDataApprovalLayout = findViewById(R.id.lnr_no_data_Persetujuan);
        noDataSubordinateLayout = findViewById(R.id.lnr_no_data_Bawahan);
        noDataHighRiskLayout = findViewById(R.id.lnr_no_data_highrisk);
        noDataAssignmentSystemLayout = findViewById(R.id.lnr_no_data_AssignmentSystem);
        assignmentPanel = findViewById(R.id.lnr_Assignment);
        repairPanel = findViewById(R.id.lnr_Perbaikan);
        approvalPanel = findViewById(R.id.lnr_Persetujuan);
        panelNeedAssignment = findViewById(R.id.lnr_butuh_assignment);
        panelHighRisk = findViewById(R.id.lnr_highrisk);
        panelAssignmentSystem = findViewById(R.id.lnr_AssignmentSystem);
        btnTryAgain = findViewById(R.id.btn_try_again);

        ActionBar actionbar = getSupportActionBar();
        if(actionbar != null) {
            // Enabling the up button makes taps arrive as android.R.id.home, which
            // onOptionsItemSelected handles by finishing.
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
            actionbar.setTitle(header);
        }

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(SAPTasklist.this);
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four colours, taken from the base module's
        // resources.
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconYellow, com.calnovik.onepama.R.color.colorIconGreen, com.calnovik.onepama.R.color.colorIconBlue);
        // The swipe distance in pixels needed to trigger onRefresh.
        swipeRefresh.setDistanceToTriggerSync(400);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the same task type through loadData.
                reload(SAPTasklist.this);
            }
        });

        // Every list gets a vertical LinearLayoutManager and an adapter bound to its own backing
        // list, so each section can be filled on its own.
        assignmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assignmentList.setHasFixedSize(true);
        assignmentAdapter = new TicketAdapter(this, assignmentItems);
        assignmentList.setAdapter(assignmentAdapter);

        repairList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        repairList.setHasFixedSize(true);
        repairAdapter = new TicketAdapter(this, repairItems);
        repairList.setAdapter(repairAdapter);

        approvalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        approvalList.setHasFixedSize(true);
        approvalAdapter = new TicketAdapter(this, approvalItems);
        approvalList.setAdapter(approvalAdapter);

        subordinateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subordinateList.setHasFixedSize(true);
        subordinateAdapter = new TicketAdapter(this, subordinateItems);
        subordinateList.setAdapter(subordinateAdapter);

        highRiskList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        highRiskList.setHasFixedSize(true);
        highRiskAdapter = new FollowUpAdapter(this, highRiskItems);
        highRiskList.setAdapter(highRiskAdapter);


        assignmentSystemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assignmentSystemList.setHasFixedSize(true);
        assignmentSystemAdapter = new TicketAdapter(this, assignmentSystemItems);
        assignmentSystemList.setAdapter(assignmentSystemAdapter);


        // Exactly one panel is shown and the other five are hidden. For example, "3" shows
        // repairPanel only. Any value outside "1" to "6" leaves every panel at its layout default.
        if(taskType.equals("1")){
            panelHighRisk.setVisibility(View.VISIBLE);
            assignmentPanel.setVisibility(View.GONE);
            repairPanel.setVisibility(View.GONE);
            approvalPanel.setVisibility(View.GONE);
            panelNeedAssignment.setVisibility(View.GONE);
            panelAssignmentSystem.setVisibility(View.GONE);
        }else if(taskType.equals("2")){
            panelHighRisk.setVisibility(View.GONE);
            assignmentPanel.setVisibility(View.VISIBLE);
            repairPanel.setVisibility(View.GONE);
            approvalPanel.setVisibility(View.GONE);
            panelNeedAssignment.setVisibility(View.GONE);
            panelAssignmentSystem.setVisibility(View.GONE);
        }else if(taskType.equals("3")){
            panelHighRisk.setVisibility(View.GONE);
            assignmentPanel.setVisibility(View.GONE);
            repairPanel.setVisibility(View.VISIBLE);
            approvalPanel.setVisibility(View.GONE);
            panelNeedAssignment.setVisibility(View.GONE);
            panelAssignmentSystem.setVisibility(View.GONE);
        }else if(taskType.equals("4")){
            panelHighRisk.setVisibility(View.GONE);
            assignmentPanel.setVisibility(View.GONE);
            repairPanel.setVisibility(View.GONE);
            approvalPanel.setVisibility(View.VISIBLE);
            panelNeedAssignment.setVisibility(View.GONE);
            panelAssignmentSystem.setVisibility(View.GONE);
        }else if(taskType.equals("5")){
            panelHighRisk.setVisibility(View.GONE);
            assignmentPanel.setVisibility(View.GONE);
            repairPanel.setVisibility(View.GONE);
            approvalPanel.setVisibility(View.GONE);
            panelNeedAssignment.setVisibility(View.VISIBLE);
            panelAssignmentSystem.setVisibility(View.GONE);
        }else if(taskType.equals("6")){
            panelHighRisk.setVisibility(View.GONE);
            assignmentPanel.setVisibility(View.GONE);
            repairPanel.setVisibility(View.GONE);
            approvalPanel.setVisibility(View.GONE);
            panelNeedAssignment.setVisibility(View.GONE);
            panelAssignmentSystem.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A static entry point used by the refresh and retry listeners. It only delegates to loadData.
     */
    public static void reload(SAPTasklist sapTasklist) {
        sapTasklist.loadData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The action bar up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading here instead of in onCreate means the list is fetched again each time the activity
     * becomes visible, including on return from another screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    /**
     * Each branch shows the loading view, hides the failed view and the data panel, then sends one
     * asynchronous request. A task value outside "1" to "6" sends nothing and leaves the views
     * unchanged.
     */
    public final void loadData() {
        if (taskType.equals("1")) {
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            // Types "1" to "4" and "6" send the stored token together with the user's "sap_nrp"
            // preference.
            ServiceSAP.getClientSAP().GetTasListkHighRisk(securePreferences.getString("token"), securePreferences.getString("sap_nrp")).enqueue(new TasklistHighRiskCallback(this));
        }else if(taskType.equals("2")){
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            ServiceSAP.getClientSAP().GetTaskAssignmen(securePreferences.getString("token"), securePreferences.getString("sap_nrp")).enqueue(new TasklistAssignmentCallback(this));

        }else if(taskType.equals("3")){
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            ServiceSAP.getClientSAP().GetTaskPerbaikan(securePreferences.getString("token"), securePreferences.getString("sap_nrp")).enqueue(new TasklistPerbaikanCallback(this));

        }else if(taskType.equals("4")){
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            ServiceSAP.getClientSAP().GetTaskApproval(securePreferences.getString("token"), securePreferences.getString("sap_nrp")).enqueue(new TasklistApprovalCallback(this));
        }else if(taskType.equals("5")){
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            // Type "5" is the only request not keyed by "sap_nrp". It sends the "sap_gp",
            // "sap_district" and "sap_dept_code" preferences, plus category, age and kodeFilter
            // from the intent.
            ServiceSAP.getClientSAP().GetTaskBawahanNew(securePreferences.getString("token"), securePreferences.getString("sap_gp"),
                    securePreferences.getString("sap_district"),securePreferences.getString("sap_dept_code"),category, age,kodeFilter).enqueue(new SubordinateTasklistCallback(this));
        }else if(taskType.equals("6")){
            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            // Type "6" uses its own callback class, separate from the type "2" assignment
            // callback.
            ServiceSAP.getClientSAP().GetTaskAssignmenSystem(securePreferences.getString("token"), securePreferences.getString("sap_nrp")).enqueue(new TasklistSystemAssignmentCallback(this));

        }

    }
}
