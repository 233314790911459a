package com.calnovik.plan_high_risk.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsHighrisk;
import com.calnovik.plan_high_risk.model.ClsHrApproval;
import com.calnovik.plan_high_risk.model.ClsHrDocument;

import app.auth.account.DateFormatter;
import app.dialog.list.HrDocumentAdapter;
import app.renronia.callbacks.ApprovePlanResponseCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval of a high-risk plan as ApprovalFinalActivity's Approve opens it (written from its
 * callers): the task's plan (GetDataPlan on the task's notif_key) with its documents, which the
 * approver may delete unless the task is opened read-only, and Approve, which sends the approval
 * (ApprovalPlanHR, user_action 1) and returns "success" to ApprovalFinalActivity.
 */
public class ApprovePlanActivity extends AppCompatActivity {

    public SecurePreferences session;
    public ClsTasklistDetail.Data taskData;
    public boolean readOnly;
    public ClsHighrisk plan;
    public List<ClsHrDocument> documentList = new ArrayList<>();
    public HrDocumentAdapter documentAdapter;
    /** Set once a document was deleted; sent as doc_has_changes. */
    public boolean dataChanged = false;
    public TextView planText;
    public Button approveButton;

    public static void onDocumentDeleted(ApprovePlanActivity activity, ClsHrDocument document) {
        activity.documentList.remove(document);
        activity.documentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_plan);
        session = new SecurePreferences(this);
        taskData = (ClsTasklistDetail.Data) getIntent().getSerializableExtra("data_object");
        readOnly = getIntent().getBooleanExtra("readonly", false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        planText = findViewById(R.id.tv_plan);
        approveButton = findViewById(R.id.btn_approve);
        RecyclerView docList = findViewById(R.id.rv_daftar_file);
        docList.setLayoutManager(new LinearLayoutManager(this));
        documentAdapter = new HrDocumentAdapter(this, documentList, !readOnly, 2);
        docList.setAdapter(documentAdapter);

        approveButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        approveButton.setOnClickListener(v -> ApiContainer.showYesNoDialog(this,
                getResources().getString(com.calnovik.onepama.R.string.confirmation),
                "Ingin Menyetujui Plan High Risk ini", dialog -> sendApproval(this)));
        loadPlan();
    }

    public void loadPlan() {
        ServiceHighRisk.getClientHighRisk().GetDataPlan(session.getString("token"), taskData.getNotif_key()).enqueue(new Callback<ClsHighrisk.ClsHighriskR>() {
            @Override
            public void onResponse(Call<ClsHighrisk.ClsHighriskR> call, Response<ClsHighrisk.ClsHighriskR> response) {
                ClsHighrisk.ClsHighriskR r = response.body();
                if (r == null || !r.isStatus()) {
                    ApiContainer.showErrorDialog(ApprovePlanActivity.this, r == null ? "Error Code: " + response.code() : r.getRemarks());
                    return;
                }
                plan = r.getData();
                planText.setText(ApiContainer.nullToBlank(plan.getId_dokumen()) + "\n"
                        + ApiContainer.nullToBlank(plan.getDistrik()) + " - " + ApiContainer.nullToBlank(plan.getLokasi_hr()) + "\n"
                        + ApiContainer.nullToBlank(plan.getLokasi_pelaksanaan()) + "\n"
                        + ApiContainer.nullToBlank(plan.getActivity()) + "\n"
                        + ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", plan.getStart_date()) + " s/d "
                        + ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", plan.getStop_date()));
                if (r.getHrDoc() != null) {
                    documentList.clear();
                    documentList.addAll(r.getHrDoc());
                    documentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ClsHighrisk.ClsHighriskR> call, Throwable t) {
                ApiContainer.showRetryDialog(ApprovePlanActivity.this, "Error", t.getMessage(), dialog -> loadPlan());
            }
        });
    }

    /** Approves the task's plan with the documents as they stand now. */
    public static void sendApproval(ApprovePlanActivity activity) {
        ClsHrApproval approval = new ClsHrApproval();
        approval.setPid(activity.taskData.getNotif_key());
        approval.setPid_task(activity.taskData.getId());
        approval.setStatus_doc(activity.taskData.getStatus_doc());
        approval.setPid_approval(activity.taskData.getExtra_field3());
        approval.setUser_action(1);
        approval.setUser_notes("-");
        approval.setHrDocuments(new ArrayList<>(activity.documentList));
        approval.setDoc_has_changes(activity.dataChanged);
        DateFormatter.showProgress(activity, activity.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        ServiceHighRisk.getClientHighRisk().ApprovalPlanHR(activity.session.getString("token"), approval)
                .enqueue(new ApprovePlanResponseCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
