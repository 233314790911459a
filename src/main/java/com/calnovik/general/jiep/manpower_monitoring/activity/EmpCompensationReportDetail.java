/*
 * Lists PICA reports handed over in the "data" extra and can reload them from the server. The
 * first onResume takes status, site and period from the first report as a filter. Each later
 * resume, or a call from the PICA update screen, runs loadReport, which fetches reports for that
 * site and period and keeps only those with the same status. The list given to the adapter is
 * cleared and refilled in place, so notifyDataSetChanged shows the new rows.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport.ClsReport;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.hc.dashboard.adapter.EmpRptDetailAdapter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmpCompensationReportDetail extends AppCompatActivity {

    /**
     * Static reference to this screen, which the update screen uses to trigger a reload; onDestroy
     * clears it.
     */
    public static EmpCompensationReportDetail instance;

    public RecyclerView reportList;
    public RelativeLayout contentLayout;
    public EmpRptDetailAdapter reportAdapter;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public List<ClsReport> reports = new ArrayList<>();
    public SessionChecker loadingDialog;
    public SharedPreferences sharedPrefs;
    public String statusDesc, site, periode;
    /**
     * Stays false until a non-empty list has supplied the filter; while false, onResume does not
     * reload.
     */
    public boolean initialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_compensation_report_detail);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List PICA");

        sharedPrefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        loadingDialog = new SessionChecker(this);
        loadingDialog.checkSessionExpired();

        instance = this;

        contentLayout = findViewById(R.id.rlt_content);
        reportList = findViewById(R.id.rcv_report_detail);
        noDataLayout = findViewById(R.id.lnr_no_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);

        Intent getData = getIntent();
        // Unchecked cast of the extra; a missing extra leaves reports null and the size check
        // below throws.
        reports = (List<ClsReport>) getData.getSerializableExtra("data");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        reportList.setLayoutManager(layoutManager);
        reportList.setHasFixedSize(true);

        if (reports.size() > 0) {
            contentLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

            // The adapter holds this same list object, which loadReport later refills.
            reportAdapter = new EmpRptDetailAdapter(this, reports);
            reportList.setAdapter(reportAdapter);
            reportAdapter.notifyDataSetChanged();
        } else {
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume follows onCreate, so it only records the filter; each later resume,
        // such as returning from the update screen, reloads.
        if (initialized) {
            loadReport();
        } else {
            // remember the filter of the first resume so later resumes can reload it
            if (reports.size() > 0) {
                // When the list starts empty the filter is never set and the flag stays false, so
                // resumes never reload.
                statusDesc = reports.get(0).getStatus_desc();
                site = reports.get(0).getSite();
                periode = reports.get(0).getPeriode();
                initialized = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so a newer screen's reference is kept.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Hides content and the error view behind the progress view, then requests reports for the
     * stored site and period.
     */
    public void loadReport() {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        ApiClient.getApi().getEmpCompensationReport(sharedPrefs.getString("token", ""), site, periode).enqueue(new Callback<ClsGetReport>() {
            @Override
            public void onResponse(Call<ClsGetReport> call, Response<ClsGetReport> response) {
                progressLayout.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    ClsGetReport data = response.body();
                    if (data.isStatus()) {
                        contentLayout.setVisibility(View.VISIBLE);
                        List<ClsReport> result = data.getReport();

                        reports.clear();

                        for (ClsReport report : result) {
                            // equals is called on each returned report's status, so each one needs
                            // a non-null status description; with filter X, returned statuses X,
                            // Y, X leave two rows.
                            if (report.status_desc.equals(statusDesc)) reports.add(report);
                        }

                        reportAdapter.notifyDataSetChanged();

                        if (reports.size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);

                        } else {
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String remarks = data.getRemarks();
                        new SnackbarHelper(EmpCompensationReportDetail.this, remarks, "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetReport> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
