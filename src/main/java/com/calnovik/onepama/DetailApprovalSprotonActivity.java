/*
 * Shows the detail rows of one approval document. The document number comes from the "nomerGr"
 * extra and is also used as the title. loadData switches to a loading state, fetches the rows with
 * getApprovalDetail using the stored token, and then makes visible either the failed panel, the
 * no-data panel or the list. The retry button and swipe-to-refresh both reload through
 * refreshData. submitApproval is a static entry point that posts a status and remark for a
 * document and leaves the result to ApprovalResultCallback.
 */
package com.calnovik.onepama;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.adapter.AdapterDetailSproton;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsDetailSproton;

import app.util.ApiContainer;
import app.callbacks.ApprovalResultCallback;
import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailApprovalSprotonActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public RecyclerView detailList;
    public AdapterDetailSproton detailAdapter;
    public CustomSwipeToRefresh refreshLayout;
    public MessageDialogHelper progressDialog;
    /**
     * Holds the rows of the latest load. It is cleared at the start of each load and then replaced
     * by the response's list rather than added to.
     */
    public List<ClsDetailSproton.Datum> dataItems = new ArrayList<>();
    public Button retryButton;
    /**
     * Document number from the "nomerGr" extra; used as the title and as the request key.
     */
    public String approvalNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_approval_sproton);
        preferences = new SecurePreferences(DetailApprovalSprotonActivity.this);
        Intent intent = getIntent();
        approvalNumber = intent.getStringExtra("nomerGr");

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        detailList = findViewById(R.id.rv_detail);
        refreshLayout = findViewById(R.id.csr_master);
        retryButton = findViewById(R.id.btn_try_again);

        // Vertical list, not reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                DetailApprovalSprotonActivity.this, LinearLayout.VERTICAL, false);
        detailList.setLayoutManager(layoutManager);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(approvalNumber);
        }
        // The first load starts right away; the retry and refresh listeners below only trigger
        // later reloads.
        loadData();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(DetailApprovalSprotonActivity.this);
            }
        });

        // Sets the spinner colours of the pull-to-refresh view before its listener is attached.
        ApiContainer.setRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(DetailApprovalSprotonActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static wrapper that lets code holding only the activity instance trigger a reload.
     */
    public static void refreshData(DetailApprovalSprotonActivity activity) {
        activity.loadData();
    }

    public final void loadData () {
        // Old rows are dropped and every result panel is hidden, so only the loading panel shows
        // until the reply arrives.
        dataItems.clear();

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        detailList.setVisibility(View.GONE);

        ApiContainer.createAppService().getApprovalDetail(preferences.getString("token"), approvalNumber)
                .enqueue(new Callback<ClsDetailSproton>() {
                    @Override
                    public void onFailure(Call<ClsDetailSproton> call, Throwable t) {
                        // On a network failure, both loading indicators stop and the failed panel
                        // appears; the list stays hidden from the reset above.
                        loadingLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsDetailSproton> call,
                                           Response<ClsDetailSproton> response) {
                        loadingLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        // A non-2xx reply shows the failed panel, the same as a network failure.
                        if (response.isSuccessful()) {
                            ClsDetailSproton body = response.body();
                            // A missing body or missing data list is treated as an empty list. For
                            // example, a body whose data is null shows the no-data panel instead
                            // of crashing on size().
                            dataItems = body != null && body.getData() != null
                                    ? body.getData() : new ArrayList<ClsDetailSproton.Datum>();

                            if (dataItems.size() > 0) {
                                detailList.setVisibility(View.VISIBLE);
                                // A new adapter is built for each successful load and wraps the
                                // fresh list.
                                detailAdapter = new AdapterDetailSproton(
                                        DetailApprovalSprotonActivity.this, dataItems);
                                detailList.setAdapter(detailAdapter);
                                detailAdapter.notifyDataSetChanged();
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Posts an approval decision for one document with the fields NOMOR (document number), REMARK
     * (reason) and STATUS_APPROVE. The progress dialog is kept on the activity's progressDialog
     * field rather than in a local variable.
     */
    public static void submitApproval(DetailApprovalSprotonActivity activity, String approvalNumber,
                                       int approvalStatus, String reason) {

        HashMap<String, Object> submitParameter = ViewUtils.mapOfTwoPairs("NOMOR", approvalNumber,
                "REMARK", reason);
        // The status is added separately as an integer value; the two-pair helper only sets the
        // two string entries.
        submitParameter.put("STATUS_APPROVE", approvalStatus);

        activity.progressDialog = new MessageDialogHelper(activity);
        activity.progressDialog.showMessage("Loading", "Submit Data");

        ApiContainer.createAppService()
                .submitApproval(activity.preferences.getString("token"), submitParameter)
                .enqueue(new ApprovalResultCallback(activity,
                        approvalNumber, approvalStatus, reason));
    }
}
