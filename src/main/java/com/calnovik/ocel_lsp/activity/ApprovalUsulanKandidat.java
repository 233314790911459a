package com.calnovik.ocel_lsp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsApprovalKandidat;
import com.calnovik.ocel_lsp.model.ClsApproveReject;
import com.calnovik.ocel_lsp.model.ClsGetWaitingCandidateReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.ApprovalUsulanCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.ApprovalKandidatAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The candidate proposals waiting for approval, searched on the server; each row has a checkbox
 * (KandidatCheckListener keeps selectedIds and selected), and Proses opens a dialog that approves or
 * rejects the selected proposals at once with a remark (ApprovalUsulanCallback reports the reply,
 * closes the dialog, clears the selection and loads the list again).
 */
public class ApprovalUsulanKandidat extends AppCompatActivity {

    /** The screen that the rows' checkboxes keep their selection in. */
    public static ApprovalUsulanKandidat instance;

    public String token, pageTitle;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public TextView countText;
    public EditText searchEdit;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton, processButton;
    public List<ClsApprovalKandidat> candidateList = new ArrayList<>();
    public ApprovalKandidatAdapter candidateAdapter;

    /** The pid_usulan and the rows of the checked proposals. */
    public final List<String> selectedIds = new ArrayList<>();
    public final List<ClsApprovalKandidat> selected = new ArrayList<>();

    /** The approve/reject dialog of the selection. */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_usulan_kandidat);
        instance = this;
        token = new SecurePreferences(this).getString("token");
        pageTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        recyclerView = findViewById(R.id.rv_list_kandidat);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);
        processButton = findViewById(R.id.btn_proses);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadCandidates(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(() -> loadCandidates(searchEdit.getText().toString()));
        retryButton.setOnClickListener(v -> loadCandidates(searchEdit.getText().toString()));
        processButton.setOnClickListener(v -> {
            if (selectedIds.isEmpty()) {
                ApiContainer.showErrorDialog(ApprovalUsulanKandidat.this, "Pilih usulan kandidat terlebih dahulu");
            } else {
                showDecision();
            }
        });

        loadCandidates("");
    }

    /** The waiting proposals that match the search (all for ""), in a new adapter with checkboxes. */
    public void loadCandidates(String search) {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().Get_WaitingCandidate(token, search).enqueue(new Callback<ClsGetWaitingCandidateReturn>() {
            @Override
            public void onResponse(Call<ClsGetWaitingCandidateReturn> call, Response<ClsGetWaitingCandidateReturn> response) {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    candidateList = response.body().getData();
                    candidateAdapter = new ApprovalKandidatAdapter(ApprovalUsulanKandidat.this, candidateList, true);
                    recyclerView.setAdapter(candidateAdapter);
                    countText.setText(String.valueOf(response.body().getCount()));
                    noDataLayout.setVisibility(candidateList.isEmpty() ? View.VISIBLE : View.GONE);
                    swipeRefresh.setVisibility(candidateList.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(0));
                    new SnackbarHelper(ApprovalUsulanKandidat.this, response.body() != null ? response.body().getRemarks() : "Gagal get data usulan", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGetWaitingCandidateReturn> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(ApprovalUsulanKandidat.this, "Gagal get data usulan", "merah");
            }
        });
    }

    /** The dialog over the selection: its count, a remark, Approve and Reject. */
    public void showDecision() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_lsp_approval_usulan);
        ((TextView) dialog.findViewById(R.id.tv_selected)).setText(ViewUtils.newBuilder(String.valueOf(selectedIds.size())).append(" usulan dipilih").toString());
        EditText remarks = dialog.findViewById(R.id.edt_remarks);
        dialog.findViewById(R.id.btn_approve).setOnClickListener(v -> decide(true, remarks.getText().toString()));
        dialog.findViewById(R.id.btn_reject).setOnClickListener(v -> decide(false, remarks.getText().toString()));
        dialog.show();
    }

    /** Approves (mode 1) or rejects (mode 0) every selected proposal: their pid_usulan joined by commas. */
    public void decide(boolean approve, String remarks) {
        ClsApproveReject body = new ClsApproveReject();
        body.setPid_usulan(TextUtils.join(",", selectedIds));
        body.setRemarks(remarks);
        body.setIs_approve(approve);
        DateFormatter.showProgress(this, "Mohon tunggu", approve ? "Memproses Approve..." : "Memproses Reject...");
        ServiceLSP.getClientLSP().ApproveReject(token, body).enqueue(new ApprovalUsulanCallback(this, approve ? 1 : 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
