package com.calnovik.tma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_r_part_causing_failure;
import com.calnovik.onepama.table.tma.tbl_tma_assignment;
import com.calnovik.onepama.table.tma.tbl_tma_delay;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsRefWoEllipse;
import com.calnovik.tma.model.ClsTyrePairing;
import com.calnovik.tma.model.ResponseTMA;
import com.orm.SugarRecord;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

import app.adapter4.TyreDashboardHost;
import app.auth.account.MessageDialogHelper;
import app.callback.TaskLogSyncCallback;
import app.callback.TaskSyncCallback;
import app.callback.TyrePairingCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The TMA home that a chosen profile opens (ProfilesActivity and ProfileClickListener start it once
 * the profile's nrp, name, position and district stand in the "tma" preferences). Written from its
 * callers: it syncs the profile's tasks, which TaskSyncCallback stores before calling onTaskSynced
 * (showErrorMessage on a refusal or failure), after the WO Ellipse job-code lists and parts that the
 * work-order screen reads from the local tables; it lists the WO Ellipse work orders, each opening
 * TaskDetailWoEllipseActivity with the extras that screen reads, and opens the WO Performance screen and the synced
 * tasks (TaskActivity). After the tasks it syncs their log (TaskLogSyncCallback, then onTaskLogSynced), and with the
 * job-code lists it keeps the district's crew and the delay codes that the assignee and delay pickers list. Its tyre
 * search suggests the district's tyre serials while one types (TyrePairingCallback fills tyreSerials into
 * tyreSerialAdapter) and openTyre lists the tyre pairings of a serial or a unit (TyreDashboardHost rows, whose serial
 * and location open them in turn and whose Create WO opens a new task for the tyre).
 */
public class DashboardActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public MessageDialogHelper messageDialog;
    public TextView tvProfile;
    public Button btnPerformance, btnTask;
    public ListView listWo;
    public List<vw_task_wo_ellipse> workOrders = new ArrayList<>();
    public ArrayAdapter<String> woAdapter;
    public AutoCompleteTextView tyreSerialInput;
    public List<String> tyreSerials = new ArrayList<>();
    public ArrayAdapter<String> tyreSerialAdapter;
    private boolean settingTyreKey;
    public Button btnTyreSearch;
    public TextView tvTyreInfo;
    public RecyclerView rvTyrePairing;
    public List<ClsTyrePairing> tyrePairings = new ArrayList<>();
    public TyreDashboardHost tyrePairingAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tma_dashboard);
        setTitle("TMA");
        preferences = new SecurePreferences(this, "tma");
        messageDialog = new MessageDialogHelper(this);
        tvProfile = findViewById(R.id.tv_profile);
        btnPerformance = findViewById(R.id.btn_performance);
        listWo = findViewById(R.id.list_wo);
        btnTask = findViewById(R.id.btn_task);
        btnTask.setOnClickListener(v -> startActivity(new Intent(this, TaskActivity.class)));

        tvProfile.setText(ViewUtils.newBuilder(preferences.getString("name")).append("\n")
                .append(preferences.getString("pos_name")).append(" - ").append(preferences.getString("distrik")).toString());
        btnPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DashboardActivity.this, PerformanceActivity.class));
            }
        });
        woAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listWo.setAdapter(woAdapter);
        listWo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vw_task_wo_ellipse wo = workOrders.get(position);
                Intent intent = new Intent(DashboardActivity.this, TaskDetailWoEllipseActivity.class);
                intent.putExtra("wo_desc", wo.getWo_desc());
                intent.putExtra("wo_ellipse", wo.getWo_ellipse());
                intent.putExtra("dstrct_code", wo.getDstrct_code());
                intent.putExtra("equip_no", wo.getEquip_no());
                startActivity(intent);
            }
        });
        tyreSerialInput = findViewById(R.id.actv_tyre_serial);
        btnTyreSearch = findViewById(R.id.btn_tyre_search);
        tvTyreInfo = findViewById(R.id.tv_tyre_info);
        rvTyrePairing = findViewById(R.id.rv_tyre_pairing);
        tyreSerialAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, tyreSerials);
        tyreSerialInput.setAdapter(tyreSerialAdapter);
        tyreSerialInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Suggestions from the third typed character on; a picked suggestion asks nothing more.
                if (s.length() >= 3 && tyreSerialInput.hasFocus() && !tyreSerialInput.isPerformingCompletion() && !settingTyreKey) {
                    ServiceTMA.getClientTMA().GetTyrePairing(preferences.getString("token"), preferences.getString("distrik"), s.toString())
                            .enqueue(new TyrePairingCallback(DashboardActivity.this));
                }
            }
        });
        tyreSerialInput.setOnItemClickListener((parent, view, position, id) -> openTyre((String) parent.getItemAtPosition(position)));
        btnTyreSearch.setOnClickListener(v -> openTyre(tyreSerialInput.getText().toString().trim()));
        tyrePairingAdapter = new TyreDashboardHost(this, tyrePairings);
        rvTyrePairing.setLayoutManager(new LinearLayoutManager(this));
        rvTyrePairing.setAdapter(tyrePairingAdapter);
        syncTasks();
    }

    /** The tyre pairings of a serial or a unit (location): the tyre's row, or every tyre on the unit. */
    public void openTyre(String key) {
        if (key.isEmpty()) {
            tvTyreInfo.setText("Type a tyre serial number or a unit");
            return;
        }
        settingTyreKey = true;
        tyreSerialInput.setText(key);
        settingTyreKey = false;
        tyreSerialInput.dismissDropDown();
        tvTyreInfo.setText("Searching " + key + " ...");
        ServiceTMA.getClientTMA().GetTyrePairing(preferences.getString("token"), preferences.getString("distrik"), key).enqueue(new Callback<ResponseTMA>() {
            @Override
            public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
                tyrePairings.clear();
                if (response.body() == null) {
                    tvTyreInfo.setText(ViewUtils.newBuilder("Failed connectiong to server. Error code: ").append(response.code()).toString());
                } else if (!response.body().isStatus() || response.body().getTyrePairing() == null) {
                    tvTyreInfo.setText(response.body().getRemarks());
                } else {
                    tyrePairings.addAll(response.body().getTyrePairing());
                    tvTyreInfo.setText(tyrePairings.isEmpty() ? "No tyre found for " + key : tyrePairings.size() + " tyre(s) for " + key);
                }
                tyrePairingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseTMA> call, Throwable t) {
                tvTyreInfo.setText(t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A submitted work order comes back closed in the local table (WoEllipseSubmitCallback).
        showWorkOrders();
    }

    public void syncTasks() {
        messageDialog.showMessage("Please Wait", "Sync tasks...");
        final String token = preferences.getString("token");
        final String distrik = preferences.getString("distrik");
        ServiceTMA.getClientTMA().GetRefWoEllipse(token, distrik).enqueue(new Callback<ResponseTMA>() {
            @Override
            public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
                if (response.body() == null) {
                    showErrorMessage(DashboardActivity.this, ViewUtils.newBuilder("Failed connectiong to server. Error code: ").append(response.code()).toString());
                } else if (!response.body().isStatus()) {
                    showErrorMessage(DashboardActivity.this, response.body().getRemarks());
                } else {
                    ClsRefWoEllipse.setRefToTable(response.body().getRefWoEllipse());
                    SugarRecord.deleteAll(tbl_r_part_causing_failure.class);
                    SugarRecord.saveInTx(response.body().getPartCausingFailure());
                    // The crew and the delay codes that the assignee and delay pickers list.
                    if (response.body().getAssignment() != null) {
                        SugarRecord.deleteAll(tbl_tma_assignment.class);
                        SugarRecord.saveInTx(response.body().getAssignment());
                    }
                    if (response.body().getDelay() != null) {
                        SugarRecord.deleteAll(tbl_tma_delay.class);
                        SugarRecord.saveInTx(response.body().getDelay());
                    }
                    ServiceTMA.getClientTMA().GetTaskTMA(token, preferences.getString("nrp"), distrik).enqueue(new TaskSyncCallback(DashboardActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ResponseTMA> call, Throwable t) {
                showErrorMessage(DashboardActivity.this, t.getMessage());
            }
        });
    }

    public void showWorkOrders() {
        workOrders.clear();
        workOrders.addAll(Select.from(vw_task_wo_ellipse.class).orderBy("woellipse asc").list());
        List<String> rows = new ArrayList<>();
        for (vw_task_wo_ellipse wo : workOrders) {
            rows.add(wo.getWo_ellipse() + " - " + wo.getEquip_no() + "\n" + wo.getWo_desc() + " (" + wo.getStatus_wo() + ")");
        }
        woAdapter.clear();
        woAdapter.addAll(rows);
    }

    public static void onTaskSynced(DashboardActivity activity) {
        activity.showWorkOrders();
        ServiceTMA.getClientTMA().GetTaskLogTMA(activity.preferences.getString("token"), activity.preferences.getString("nrp"),
                activity.preferences.getString("distrik")).enqueue(new TaskLogSyncCallback(activity));
    }

    /** The tasks' log is kept (TaskLogSyncCallback): the sync is done. */
    public static void onTaskLogSynced(DashboardActivity activity) {
        activity.messageDialog.dismiss();
        activity.showWorkOrders();
    }

    public static void showErrorMessage(DashboardActivity activity, String message) {
        activity.messageDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", message);
    }
}
