/*
 * Lists approval report rows for the month and year passed in the intent. onCreate shows the
 * period, then binds ReportApprovalAdapter to the reportApprovals list that this class owns.
 * loadData requests the report with the stored token and NRP. The callback refills that same list
 * in place and shows one of four panels: progress, list, no data or failure. The retry button
 * calls loadData again through retryLoad.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import app.main.sap.adapter.ReportApprovalAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportApproval extends AppCompatActivity {
    public TextView tvPeriode, tvStatusCode;
    public Button btnTryAgain;
    public LinearLayout noData, prgsMaster, failledConnect;
    public RecyclerView rvApproval;
    public RelativeLayout listData;
    public ReportApprovalAdapter adapter;
    /**
     * The adapter holds this exact list instance. Reassigning the field instead of clearing and
     * refilling it would leave the adapter showing stale rows.
     */
    public List<ClsSAPReport.ClsReportApproval> reportApprovals = new ArrayList<>();
    public String header, month, year;
    public SecurePreferences securePreferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(ReportApproval.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_approval);

        securePreferences = new SecurePreferences(ReportApproval.this);
        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");

        noData = findViewById(R.id.no_data);
        prgsMaster = findViewById(R.id.prgs_master);
        failledConnect = findViewById(R.id.failled_connect);
        listData = findViewById(R.id.list_data);
        rvApproval = findViewById(R.id.rv_approval);
        tvPeriode = findViewById(R.id.tv_periode);
        tvStatusCode = findViewById(R.id.tv_status_code);

        btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(view -> retryLoad(ReportApproval.this));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        // The label is the two extras joined by a space. If an extra is missing, Java string
        // concatenation prints "null" in its place.
        tvPeriode.setText(month + " " + year);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                ReportApproval.this,
                RecyclerView.VERTICAL,
                false
        );
        rvApproval.setLayoutManager(layoutManager);
        // setHasFixedSize(true) tells the RecyclerView that content changes do not alter its own
        // size, so data updates need no relayout of the view itself.
        rvApproval.setHasFixedSize(true);
        adapter = new ReportApprovalAdapter(ReportApproval.this, reportApprovals);
        rvApproval.setAdapter(adapter);

        loadData();
    }

    /**
     * Every load starts from the same state: only the progress panel visible. This applies both to
     * the first load and to each retry after a failure.
     */
    public final void loadData() {
        noData.setVisibility(View.GONE);
        failledConnect.setVisibility(View.GONE);
        listData.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        // The request carries the token and the "sap_nrp" value from SecurePreferences. Year is
        // passed before month, matching the order of the service method's parameters.
        ServiceSAP.getClientSAP().GetReportApproval(
                        securePreferences.getString("token"),
                        securePreferences.getString("sap_nrp"),
                        year,
                        month)
                .enqueue(new Callback<ResponseSAPReport>() {
                    @Override
                    public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                        noData.setVisibility(View.GONE);
                        failledConnect.setVisibility(View.VISIBLE);
                        listData.setVisibility(View.GONE);
                        prgsMaster.setVisibility(View.GONE);
                        // With no HTTP reply there is no real status, so 522 is shown as the error
                        // code.
                        ApiContainer.setErrorCode(ReportApproval.this, 522, tvStatusCode);
                    }

                    @Override
                    public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                failledConnect.setVisibility(View.GONE);
                                prgsMaster.setVisibility(View.GONE);

                                // The list is cleared and refilled in place, so the adapter sees
                                // the new rows without a new adapter.
                                reportApprovals.clear();
                                reportApprovals.addAll(response.body().getReportApproval());

                                // The adapter is notified only when rows exist. With zero rows the
                                // list panel is hidden and the no-data panel is shown instead.
                                if (reportApprovals.size() > 0) {
                                    listData.setVisibility(View.VISIBLE);
                                    noData.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    listData.setVisibility(View.GONE);
                                    noData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A body with status false counts as a server failure. It is shown
                                // with the fixed code 500 rather than the HTTP status.
                                noData.setVisibility(View.GONE);
                                failledConnect.setVisibility(View.VISIBLE);
                                listData.setVisibility(View.GONE);
                                prgsMaster.setVisibility(View.GONE);
                                ApiContainer.setErrorCode(ReportApproval.this, 500, tvStatusCode);
                            }
                        } else {
                            noData.setVisibility(View.GONE);
                            failledConnect.setVisibility(View.VISIBLE);
                            listData.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.GONE);

                            // A null body means a non-success HTTP reply. Its real status code,
                            // such as 401 or 500, is what the label shows.
                            ApiContainer.setErrorCode(ReportApproval.this, response.raw().code(), tvStatusCode);
                        }
                    }
                });
    }

    /**
     * Retry only reruns loadData. The period and the credentials stay as they were read in
     * onCreate and from SecurePreferences.
     */
    public static void retryLoad(ReportApproval reportApproval) {
        reportApproval.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
