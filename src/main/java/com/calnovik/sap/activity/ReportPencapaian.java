/*
 * Shows the Pencapaian report as two lists, one filled from getReportPencapaianJenis and one from
 * getReportPencapaianStatus. The integer extra "mode" picks which request fills them. With mode 1,
 * onCreate sends GetReportPencapaianBigdata for the start-to-end range and passes a
 * ReportPencapaianCallback that is given this activity. Any other mode calls loadData, which
 * requests the monthly report for the "sap_nrp" preference and handles the response itself. Both
 * adapters and all views must exist before either request starts. The retry button repeats
 * whichever request the mode picked.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sap.adapter.PencapaianAdapter;
import app.sap.callback.ReportPencapaianCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPencapaian extends AppCompatActivity {

    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public RelativeLayout dataLayout;
    public RecyclerView pencapaianList, statusRecycler;
    public TextView periodeText, statusCodeText;
    public Button retryButton;
    public SecurePreferences prefs;
    /**
     * logTag tags the Log.d calls in loadData's callback. month and year feed the monthly request.
     * startDate, endDate, pic and district feed only the mode 1 request.
     */
    public String header, month, year, startDate, endDate, pic, district, logTag = "ReportPencapaian";
    /**
     * This is read with getIntExtra with a default of 0, so a missing extra selects the monthly
     * path. Only the value 1 selects the range path.
     */
    public int mode;
    public PencapaianAdapter jenisAdapter, statusAdapter;
    /**
     * Both lists are handed to their adapters in onCreate and refilled in place on each monthly
     * load.
     */
    public List<ClsSAPReport.ClsReportPencapaian> jenisItems = new ArrayList<>(), statusItems = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    public final void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The monthly request identifies the user by the stored "sap_nrp" value, not by the pic
        // extra, and sends year and month as they came in the intent.
        Call<ResponseSAPReport> call = ServiceSAP.getClientSAP().GetReportPencapaian(prefs.getString("token"), prefs.getString("sap_nrp"), year, month);
        call.enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // A successful response always shows dataLayout here, even if both lists
                        // come back empty.
                        jenisItems.clear();
                        jenisItems.addAll(response.body().getReportPencapaianJenis());

                        statusItems.clear();
                        statusItems.addAll(response.body().getReportPencapaianStatus());

                        dataLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        jenisAdapter.notifyDataSetChanged();
                        statusAdapter.notifyDataSetChanged();

                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // response.body() is known to be non-null here, so its error text can be logged
                        // before the fixed code 500 is set.
                        Log.d(logTag, new StringBuilder("onResponse: ").append(response.body().getError()).toString());
                        ApiContainer.setErrorCode(ReportPencapaian.this, 500, statusCodeText);
                    }
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    // When response.body() is null, the code comes from response.raw().code() instead.
                    ApiContainer.setErrorCode(ReportPencapaian.this, response.raw().code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                // The Throwable's message is logged under logTag before the fixed code 522 is set.
                Log.d(logTag, new StringBuilder("onResponse: ").append(t.getMessage()).toString());
                ApiContainer.setErrorCode(ReportPencapaian.this, 522, statusCodeText);
            }
        });
    }

    /**
     * This is the retry entry point for the monthly path and only runs loadData on the given
     * instance.
     */
    public static void reload(ReportPencapaian context) {
        context.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_pencapaian);
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");
        // The mode must be read before the retry listener fires or the labels are set, since all
        // three branch on it.
        mode = getIntent().getIntExtra("mode", 0);
        district = getIntent().getStringExtra("distrik");
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        pic = getIntent().getStringExtra("pic");

        statusCodeText = findViewById(R.id.tv_status_code);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        dataLayout = findViewById(R.id.list_data);
        pencapaianList = findViewById(R.id.rv_pencapaian);
        periodeText = findViewById(R.id.tv_periode);
        statusRecycler = findViewById(R.id.rv_pencapaian_status);
        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry sends the same request as the first load: date range for mode 1, monthly
                // otherwise.
                if (mode == 1) {
                    // These four calls set the same loading state that loadData sets, because the
                    // range request does not go through loadData.
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    // Each retry creates a new ReportPencapaianCallback that is given this
                    // activity, as the first mode 1 request does.
                    ServiceSAP.getClientSAP().GetReportPencapaianBigdata(
                            prefs.getString("token"),
                            pic,
                            district,
                            startDate,
                            endDate
                    ).enqueue(new ReportPencapaianCallback(ReportPencapaian.this));
                } else {
                    reload(ReportPencapaian.this);
                }
            }
        });
        final LinearLayout lnrJenis = findViewById(R.id.layoutJenis);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        // For example, mode 1 with start "A" and end "B" gives "Periode A s/d B". Otherwise month
        // "05" and year "Y" give "Periode 05 Y". A missing extra appears as "null".
        if (mode == 1) {
            periodeText.setText(
                    new StringBuilder("Periode ").append(startDate).append(" s/d ")
                    .append(endDate).toString());
        } else {
            periodeText.setText(
                    new StringBuilder("Periode ").append(month).append(" ")
                    .append(year).toString());
        }

        LinearLayoutManager lla = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        pencapaianList.setLayoutManager(lla);
        pencapaianList.setHasFixedSize(true);

        jenisAdapter = new PencapaianAdapter(this, jenisItems);
        pencapaianList.setAdapter(jenisAdapter);

        // A new manager is created because a LinearLayoutManager can be attached to only one
        // RecyclerView.
        lla = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        statusRecycler.setLayoutManager(lla);
        statusRecycler.setHasFixedSize(true);

        statusAdapter = new PencapaianAdapter(this, statusItems);
        statusRecycler.setAdapter(statusAdapter);

        // Mode 1 loads the report for a date range from the big data source
        if (mode == 1) {
            // The loading state is set here by hand. The views are then updated by the
            // ReportPencapaianCallback, which gets this activity and its public fields.
            noDataLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            ServiceSAP.getClientSAP().GetReportPencapaianBigdata(
                    prefs.getString("token"),
                    pic,
                    district,
                    startDate,
                    endDate
            ).enqueue(new ReportPencapaianCallback(this));
        } else {
            // On the monthly path, loadData sets the loading state and handles the response in its
            // own anonymous callback.
            loadData();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The home button closes the screen. The item still goes to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
