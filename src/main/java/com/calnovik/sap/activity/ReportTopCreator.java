/*
 * Fetches a top-creator report for one month and year from an SAP service and shows it as a
 * vertical list, with progress, no-data and failed-connection panels in the same layout. onCreate
 * reads the title, month and year from the launching intent, binds the views, attaches the adapter
 * to the shared topCreators list and then calls loadData. loadData shows only the progress panel
 * and sends an asynchronous request with the stored token. Its callback then reveals the list, the
 * no-data panel or the failure panel with a status code, and the retry button runs loadData again.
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

import com.app.adapter.report.WaybillActivity;
import app.util.ApiContainer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTopCreator extends AppCompatActivity {
    public String header, month, year;
    /**
     * Handed to the adapter in onCreate and refilled in place by loadData, which then calls
     * notifyDataSetChanged.
     */
    public List<ClsSAPReport.ClsReportTopCreator> topCreators = new ArrayList<>();
    public LinearLayout progressLayout, noDataLayout, failedConnectLayout;
    public RelativeLayout listLayout;
    public TextView periodText, statusCodeText;
    public SecurePreferences preferences;
    public Button retryButton;
    public WaybillActivity adapter;
    public RecyclerView recyclerView;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity use code and resources from dynamically delivered feature modules; it
        // runs right after the base context is attached.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_creator);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        // Month and year arrive as strings under the keys "bulan" and "tahun"; they are shown in
        // the period label and passed unchanged to the request.
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");

        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        listLayout = findViewById(R.id.list_data);

        recyclerView = findViewById(R.id.recyclerView);
        periodText = findViewById(R.id.tv_periode);
        statusCodeText = findViewById(R.id.tv_status_code);
        retryButton = findViewById(R.id.btn_try_again);

        // Retry repeats the whole load, including resetting the panels.
        retryButton.setOnClickListener(v -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        periodText.setText("Periode " + month + " " + year);

        recyclerView.setLayoutManager(new LinearLayoutManager(ReportTopCreator.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        adapter = new WaybillActivity(ReportTopCreator.this, topCreators);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    public final void loadData() {
        // Hides every result panel first, so a retry from the failed state starts from a plain
        // progress view.
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Year is passed before month. On Android, Retrofit delivers enqueue callbacks on the main
        // thread, so the callback can update views directly.
        ServiceSAP.getClientSAP().GetReportTopCreator(preferences.getString("token"), year, month)
                .enqueue(new Callback<ResponseSAPReport>() {
                    @Override
                    public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                        if(response.body() != null) {
                            // A parsed body whose status flag is false counts as a failure, and
                            // the failure panel shows a fixed code of 500.
                            if(response.body().isStatus()) {
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);

                                topCreators.clear();
                                topCreators.addAll(response.body().getReportTopCreator());

                                // A successful but empty report shows the no-data panel instead of
                                // an empty list.
                                if(topCreators.size() > 0) {
                                    listLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                }
                                else {
                                    listLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                                // Returning here keeps the success path from falling into the
                                // failure handling below.
                                return;
                            }

                            noDataLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            listLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);

                            ApiContainer.setErrorCode(ReportTopCreator.this, 500, statusCodeText);
                        }
                        else {
                            // Retrofit gives a null body for non-2xx responses, so the real HTTP
                            // code is shown. Only two panels change here because loadData already
                            // hid the others.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(ReportTopCreator.this, response.code(), statusCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        listLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                        // Network errors and other exceptions during the call show a fixed code of
                        // 522.
                        ApiContainer.setErrorCode(ReportTopCreator.this, 522, statusCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The Up button closes this screen; the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
