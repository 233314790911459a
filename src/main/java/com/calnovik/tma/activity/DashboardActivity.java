package com.calnovik.tma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tma.tbl_r_part_causing_failure;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.api.ServiceTMA;
import com.calnovik.tma.model.ClsRefWoEllipse;
import com.calnovik.tma.model.ResponseTMA;
import com.orm.SugarRecord;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.MessageDialogHelper;
import app.callback.TaskSyncCallback;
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
 * tasks (TaskActivity).
 */
public class DashboardActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public MessageDialogHelper messageDialog;
    public TextView tvProfile;
    public Button btnPerformance, btnTask;
    public ListView listWo;
    public List<vw_task_wo_ellipse> workOrders = new ArrayList<>();
    public ArrayAdapter<String> woAdapter;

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
        syncTasks();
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
        activity.messageDialog.dismiss();
        activity.showWorkOrders();
    }

    public static void showErrorMessage(DashboardActivity activity, String message) {
        activity.messageDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", message);
    }
}
