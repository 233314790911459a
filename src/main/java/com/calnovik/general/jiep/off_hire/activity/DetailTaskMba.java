/*
 * An approval screen for one record. It loads the record's units and log the same way DetailMba
 * does, and sends either per-unit updates or a final approve or reject decision. onCreate reads
 * the intent extras and sets up the lists. It chooses between the normal approve and reject
 * buttons and a single relabelled button for execution mode, then calls GetData. The approve and
 * reject buttons open ApprovalNoteDialog. updateUnit sends one unit and leaves the reply to
 * ApprovalCallback, which writes it back into units and calls updateButtons. submitData posts a
 * decision built from header, approvalStatus, summaryNote and flow.
 */
package com.calnovik.general.jiep.off_hire.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.fentevia.adapter.LogAdapter;
import app.fentevia.adapter.UnitBaAdapter;
import h.x.i.fentevia.dialog.ApprovalNoteDialog;
import app.util.ApiContainer;

import com.calnovik.general.jiep.off_hire.model.ClsDetaiMbaR;
import com.calnovik.general.jiep.off_hire.model.ClsLog;
import com.calnovik.general.jiep.off_hire.model.ClsUnitBa;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"ConstantConditions", "unused"})
public class DetailTaskMba extends AppCompatActivity {

    // A static reference, set in onCreate, so code outside this activity can reach the current
    // screen.
    public static DetailTaskMba instance;
    public SessionChecker helper;

    // notes comes from the intent and is handed unchanged to ApprovalNoteDialog by both buttons.
    public String header, notes;
    // checkboxMode selects the UnitBaAdapter mode and flow is copied into the submit payload.
    // approvalStatus is only read here, by submitData, so it must hold the intended decision
    // before that call; it is 0 by default.
    public int checkboxMode, flow, approvalStatus;
    public boolean ellipseExecution;
    public List<ClsUnitBa> units = new ArrayList<>();
    public ClsUnitBa unit = new ClsUnitBa();
    public List<ClsLog> logs = new ArrayList<>();

    public SharedPreferences preferences;

    public RelativeLayout loadingLayout, errorLayout, contentLayout;
    public LinearLayout noUnitLayout, noLogLayout, buttonBar;

    public RecyclerView unitList, logList;
    public UnitBaAdapter unitAdapter;
    public LogAdapter logAdapter;

    public Button retryButton, approveButton, rejectButton;

    public View buttonView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_task_mba);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = this.getIntent().getStringExtra("header");
        notes = this.getIntent().getStringExtra("notes");
        // read but not used
        this.getIntent().getIntExtra("status_ba", 0);
        // Both extras default to 0 when the caller did not put them on the intent.
        checkboxMode = this.getIntent().getIntExtra("checkbox", 0);
        flow = this.getIntent().getIntExtra("flow", 0);
        // Defaults to false, which gives the normal approve and reject layout.
        ellipseExecution = this.getIntent().getBooleanExtra("ellipse_execution", false);

        ActionBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        instance = DetailTaskMba.this;

        loadingLayout = this.findViewById(R.id.prgs_master);
        errorLayout = this.findViewById(R.id.failled_connect);
        contentLayout = this.findViewById(R.id.rlt_master);

        noUnitLayout = this.findViewById(R.id.no_data_unit);
        noLogLayout = this.findViewById(R.id.no_data_log);

        buttonBar = this.findViewById(R.id.lnr_button);

        retryButton = this.findViewById(R.id.btn_try_again);
        approveButton = this.findViewById(R.id.btn_approve);
        rejectButton = this.findViewById(R.id.btn_reject);
        buttonView = this.findViewById(R.id.v_button);

        unitList = this.findViewById(R.id.rv_list_unit);
        logList = this.findViewById(R.id.rv_list_log);

        unitList.setHasFixedSize(true);
        unitList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager unitLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(unitLayoutManager);
        // Attached with the initial empty list; GetData later swaps in a new adapter with the same
        // checkboxMode.
        unitAdapter = new UnitBaAdapter(this, units, checkboxMode);
        unitList.setAdapter(unitAdapter);

        logList.setHasFixedSize(true);
        logList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager logLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        logList.setLayoutManager(logLayoutManager);
        logAdapter = new LogAdapter(this, logs);
        logList.setAdapter(logAdapter);

        // These are only the starting labels and visibilities. updateButtons later hides or shows
        // the approve button and the divider based on the loaded units, and keeps the divider
        // hidden in execution mode.
        if(ellipseExecution) {
            approveButton.setText("CLOSE IN ELLIPSE");
            rejectButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
        }else{
            approveButton.setText("APPROVE");
            rejectButton.setVisibility(View.VISIBLE);
            buttonView.setVisibility(View.VISIBLE);
        }

        GetData();

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The approve button passes 1 and the reject button below passes 0. Calling
                // setCancelable(false) after show stops the back key from closing the dialog.
                Dialog dialog = new ApprovalNoteDialog(DetailTaskMba.this, 1, notes);
                dialog.show();
                dialog.setCancelable(false);
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new ApprovalNoteDialog(DetailTaskMba.this, 0, notes);
                dialog.show();
                dialog.setCancelable(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Uses the same request and state handling as DetailMba.GetData. The button bar is also hidden
    // while loading and is shown only on success, so no decision can be sent before the units are
    // loaded.
    public void GetData() {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);

        ApiContainer.createFenteviaService().getBaDetail(preferences.getString("token", ""), header)
                .enqueue(new Callback<ClsDetaiMbaR>() {
                    @Override
                    public void onResponse(Call<ClsDetaiMbaR> call, Response<ClsDetaiMbaR> response) {
                        if (response.isSuccessful()) {
                            ClsDetaiMbaR result = response.body();
                            if (result.isStatus()) {
                                units = result.getUnit();
                                unitAdapter = new UnitBaAdapter(DetailTaskMba.this, units, checkboxMode);
                                unitList.setAdapter(unitAdapter);
                                unitAdapter.notifyDataSetChanged();
                                if (units.size() > 0) {
                                    unitList.setVisibility(View.VISIBLE);
                                    noUnitLayout.setVisibility(View.GONE);
                                } else {
                                    unitList.setVisibility(View.GONE);
                                    noUnitLayout.setVisibility(View.VISIBLE);
                                }

                                // Runs after units points at the new list, so the approve button
                                // reflects the loaded units rather than the empty startup list.
                                updateButtons();

                                logs = result.getLog();
                                logAdapter = new LogAdapter(DetailTaskMba.this, logs);
                                logList.setAdapter(logAdapter);
                                logAdapter.notifyDataSetChanged();
                                if (logs.size() > 0) {
                                    logList.setVisibility(View.VISIBLE);
                                    noLogLayout.setVisibility(View.GONE);
                                } else {
                                    logList.setVisibility(View.GONE);
                                    noLogLayout.setVisibility(View.VISIBLE);
                                }
                                contentLayout.setVisibility(View.VISIBLE);
                                buttonBar.setVisibility(View.VISIBLE);
                            }else{
                                errorLayout.setVisibility(View.VISIBLE);
                            }
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsDetaiMbaR> call, Throwable t) {
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    // Shows the titled progress dialog, then sends approveUnit. On success ApprovalCallback stores
    // the unit at position i of units, so i must be that unit's current index.
    public void updateUnit(ClsUnitBa approveUnit, int i) {
        ApiContainer.showTitledMainProgress(DetailTaskMba.this, "Mohon tunggu", "Memproses data...");

        ApiContainer.createFenteviaService().updateBaUnit(preferences.getString("token", ""), approveUnit)
                .enqueue(new ApprovalCallback(DetailTaskMba.this, i, approveUnit));
    }

    // the approve button is shown only when at least one unit is marked for approval
    public void updateButtons() {
        // Example: approval flags [false, true, false] set btnUpdate to 1 at j = 1 and stop the
        // loop. An empty list leaves it at 0, which hides the approve button and the divider.
        int btnUpdate = 0;
        for (int j = 0; j < units.size(); j++) {
            if(units.get(j).isIs_approve()){
                btnUpdate = 1;
                break;
            }
        }
        if(btnUpdate == 1){
            approveButton.setVisibility(View.VISIBLE);
            // In execution mode the divider stays hidden even when the approve button is shown,
            // matching the layout set in onCreate.
            buttonView.setVisibility(ellipseExecution ? View.GONE : View.VISIBLE);
        }else{
            approveButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
        }
    }

    // Sent as the summary note by submitData; if nothing sets it first, an empty string is sent.
    public String summaryNote = "";

    public void submitData(){
        // A fresh ClsUnitBa is built, and only these four setters are called on it: the record id
        // from header plus the decision fields.
        ClsUnitBa submitUnit = new ClsUnitBa();

        submitUnit.setBa_id(header);
        submitUnit.setApproval_sts(approvalStatus);
        submitUnit.setSummary_note(summaryNote);
        submitUnit.setFlow(flow);

        ApiContainer.showTitledMainProgress(DetailTaskMba.this, "Mohon tunggu", "Submit data...");

        ApiContainer.createFenteviaService().submitApprove(preferences.getString("token", ""), submitUnit)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        if (response.isSuccessful()) {
                            ReturnValue result = response.body();
                            if (result.isStatus()) {
                                // On success a green snackbar is shown, and
                                // DelayedActivityFinisher is given this screen and a delay of
                                // 1000.
                                new SnackbarHelper(DetailTaskMba.this, result.getRemarks(), "hijau");
                                new DelayedActivityFinisher(DetailTaskMba.this, 1000);
                            } else {
                                // A refused decision keeps the screen open and shows the server's
                                // remark in red, so the user can try again.
                                new SnackbarHelper(DetailTaskMba.this, result.getRemarks(), "merah");
                            }
                            // Exceptions from dismissing are ignored, as in ApprovalCallback, so a
                            // dialog that is already gone does not break the reply handling.
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {
                            }
                            // The retry calls submitData again, which rebuilds the payload from
                            // the current field values and shows a new progress dialog.
                            ApiContainer.showRetryDialog(DetailTaskMba.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // A network failure offers the same retry as an HTTP error.
                        ApiContainer.showRetryDialog(DetailTaskMba.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitData();
                            }
                        });
                    }
                });
    }
}
