/*
 * Lists the approval entries for one claim code, fetching them from the server with the stored
 * token every time the screen resumes. The title and claim code come from the launching intent,
 * and onCreate must run first because it wires the views and the adapter that the fetch routine
 * uses. GetData shows the loading layout, then reveals exactly one of the failed, no-data or list
 * views depending on the reply. The retry button and pull-to-refresh both reach GetData through
 * the static reloadData helper.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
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

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.SessionChecker;
import app.garsato.adapter.ApprovalAdapter;

import com.google.android.play.core.splitcompat.SplitCompat;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoApproval;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarsatoApproval extends AppCompatActivity {

    public SessionChecker loadingDialog;
    // Secure shared preferences
    public SecurePreferences securePrefs;

    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public CustomSwipeToRefresh refreshLayout;
    public TextView periodeText;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public ApprovalAdapter adapter;
    /**
     * Starts empty so the adapter bound in onCreate shows nothing until the first reply; a
     * successful fetch replaces this reference with the server's list rather than filling it in
     * place.
     */
    public List<ClsGarsatoApproval> approvals = new ArrayList<>();

    /**
     * Read from the "header" and "kode_klaim" intent extras; both are null if the launcher omitted
     * them, and claimCode is sent with every fetch.
     */
    public String headerTitle, claimCode;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources of installed split modules reachable from this activity; it has
        // to follow super.attachBaseContext so the base context already exists.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_approval);

        securePrefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        claimCode = getIntent().getStringExtra("kode_klaim");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        LinearLayout masterLayout = findViewById(R.id.lnr_master);
        refreshLayout = findViewById(R.id.csr_master);
        periodeText = findViewById(R.id.tv_periode);
        recyclerView = findViewById(R.id.rv_list_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // An empty adapter is bound up front so the list has an adapter before the first reply
        // arrives.
        adapter = new ApprovalAdapter(GarsatoApproval.this, approvals);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadingDialog = new SessionChecker(GarsatoApproval.this);
        loadingDialog.checkSessionExpired();

        // Retry and pull-to-refresh share one path, so both reset the views to the loading state
        // before requesting again.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData(GarsatoApproval.this);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(GarsatoApproval.this);
            }
        });
    }

    /**
     * Static wrapper that only calls GetData on the given instance; the anonymous listeners use it
     * to trigger a fetch.
     */
    public static void reloadData(GarsatoApproval approval) {
        approval.GetData();
    }

    /**
     * Every other view is hidden before the request so an earlier outcome, such as the no-data
     * layout, does not stay visible alongside the new result.
     */
    public final void GetData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiClient.getService().getApprovalGs(securePrefs.getString("token"), claimCode).enqueue(new Callback<ClsGarsatoApproval.ClsGarsatoApprovalR>() {
            @Override
            public void onResponse(Call<ClsGarsatoApproval.ClsGarsatoApprovalR> call, Response<ClsGarsatoApproval.ClsGarsatoApprovalR> response) {
                ClsGarsatoApproval.ClsGarsatoApprovalR master = response.body();
                // A 2xx reply with an empty body is treated like an HTTP error and shows the
                // failed layout.
                if (response.isSuccessful() && master != null) {
                    if (master.isStatus()) {
                        // The server period is reformatted from the yyyyMM pattern to MMMM yyyy
                        // before being prefixed with the label.
                        periodeText.setText(new StringBuilder("Periode Klaim: ").append(DateFormatter.convert("yyyyMM", "MMMM yyyy", master.getPeriode())).toString());
                        approvals = master.getData();
                        if (approvals.size() > 0) {
                            // A new adapter is built because approvals now points to a different
                            // list than the one the old adapter holds, so notifying the old
                            // adapter would not show the new rows.
                            adapter = new ApprovalAdapter(GarsatoApproval.this, approvals);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // The server rejected the request: its remarks are shown with the "merah"
                        // style key, the same key the form screen uses for failures.
                        new AlertHelper(GarsatoApproval.this, master.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
                // Runs for every onResponse outcome, so the spinner and the pull-to-refresh
                // indicator always stop once a reply arrives.
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGarsatoApproval.ClsGarsatoApprovalR> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first fetch as well; it re-runs whenever
        // the user comes back from another screen.
        GetData();
    }
}
