package com.calnovik.general.jiep.kpi_online.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.kpi_online.model.ClsItemApproval;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter3.ApprovalItemAdapter;
import app.approval.ApprovalResponseCallback;
import app.approval.ApproveClickListener;
import app.approval.RejectClickListener;
import app.approval.YearTitleCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The BOD's mid-year approval, written from its callers (MidYearProfileCallback, SiteSelectListener,
 * YearTitleCallback, ApproveClickListener, RejectClickListener, ApprovalResponseCallback), its adapter
 * ApprovalItemAdapter and ApiService's GetKategoriTahunNow, GetItemApproval and SubmitApprovalBOD: the year's
 * meeting titles, the items to approve (item, value, units), then Approve (1) or Reject (0) sent for the user.
 */
public class ApprovalBOD extends AppCompatActivity {

    public TextView titleText1, titleText2, emptyText;
    public RecyclerView itemList;
    public Button approveButton, rejectButton;
    public SharedPreferences preferences;
    public List<ClsItemApproval> items = new ArrayList<>();
    public ApprovalItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_bod);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        titleText1 = findViewById(R.id.tv_judul_1);
        titleText2 = findViewById(R.id.tv_judul_2);
        emptyText = findViewById(R.id.tv_bod_empty);
        itemList = findViewById(R.id.rv_item_approval);
        approveButton = findViewById(R.id.btn_approve_bod);
        rejectButton = findViewById(R.id.btn_reject_bod);

        adapter = new ApprovalItemAdapter(this, items);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        itemList.setAdapter(adapter);
        approveButton.setOnClickListener(new ApproveClickListener(this));
        rejectButton.setOnClickListener(new RejectClickListener(this));

        String token = preferences.getString("token", "");
        ApiClient.getService().getKategoriTahunNow(token).enqueue(new YearTitleCallback(this));
        loadItems();
    }

    /** The items the BOD approves (GetItemApproval); a refusal shows its remarks. */
    public void loadItems() {
        ApiClient.getService().getItemApproval(preferences.getString("token", ""), preferences.getString("username", ""))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        items.clear();
                        ReturnValue rv = response.body();
                        if (rv != null && rv.isStatus() && rv.getListItemApproval() != null) {
                            items.addAll(rv.getListItemApproval());
                        } else if (rv != null) {
                            ApiContainer.showAlertPlain(ApprovalBOD.this, "Info", rv.getRemarks(), R.drawable.ic_info);
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        emptyText.setVisibility(View.VISIBLE);
                        ApiContainer.showTitledDialog(ApprovalBOD.this, "Info", "Connection Failed!");
                    }
                });
    }

    /** Sends the user's decision: 1 approve, 0 reject (SubmitApprovalBOD). */
    public static void submitApproval(ApprovalBOD activity, int approval) {
        ApiContainer.showSecondaryProgress(activity, "Loading...");
        ApiClient.getService().submitApprovalBOD(activity.preferences.getString("token", ""),
                activity.preferences.getString("username", ""), approval).enqueue(new ApprovalResponseCallback(activity));
    }
}
