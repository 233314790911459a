/*
 * Loads and lists ClsReportPencapaianDetail rows for one report entry. onCreate reads the request
 * parameters from Intent extras and labels the period and type. It then binds a vertical
 * RecyclerView to reportItems and starts one of two requests, chosen by isBigData: a date-range
 * request answered by ReportDetailCallback, or loadData's month/year request keyed by kode. Both
 * paths first show only the progress view. The retry button makes the same choice again, so
 * isBigData decides every request this screen sends.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.sap.adapter.PencapaianDetailAdapter;
import app.sap.callback.ReportDetailCallback;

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

public class ReportPencapaianDetail extends AppCompatActivity {
    public LinearLayout noDataLayout;
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public RelativeLayout listData;
    public RecyclerView recyclerView;

    public TextView periodeText;
    public TextView jenisText;

    public TextView statusCodeText;
    public Button tryAgainButton;

    public PencapaianDetailAdapter adapter;
    /**
     * Only loadData's callback writes to this list here. The same instance is handed to the
     * adapter in onCreate, so the callback clears and refills it instead of assigning a new list.
     */
    public List<ClsSAPReport.ClsReportPencapaianDetail> reportItems = new ArrayList<>();

    public SecurePreferences preferences;

    /**
     * Copied from Intent extras in onCreate. A missing String extra stays null, and
     * StringBuilder.append then prints it as the text "null" in the labels.
     */
    public String header, month, year, type, district, startDate, endDate, pic;
    /**
     * A missing extra takes its default: mode 1 and isBigData 0, which selects the loadData
     * request.
     */
    public int mode, isBigData;
    public String code;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // library hook run on every new base context
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_pencapaian_detail);
        preferences = new SecurePreferences(this);

        // Intents built by ReportPencapaianEnh carry only header, bulan, tahun, jenis and kode.
        // Screens opened from there therefore have mode 1 and isBigData 0.
        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");
        type = getIntent().getStringExtra("jenis");
        mode = getIntent().getIntExtra("mode", 1);
        isBigData = getIntent().getIntExtra("isBigdata", 0);
        district = getIntent().getStringExtra("distrik");
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        pic = getIntent().getStringExtra("pic");
        code = getIntent().getStringExtra("kode");

        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        listData = findViewById(R.id.list_data);
        recyclerView = findViewById(R.id.rv_1);
        periodeText = findViewById(R.id.tv_periode);
        statusCodeText = findViewById(R.id.tv_status_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        // Mirrors the branch at the end of onCreate. The date-range branch resets the four layouts
        // itself because it does not go through loadData, which otherwise does that reset.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBigData == 1) {
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    listData.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    ServiceSAP.getClientSAP().GetReportPencapaianSubBigdata(preferences.getString("token"),
                            pic, district, startDate, endDate, type, mode)
                            .enqueue(new ReportDetailCallback(ReportPencapaianDetail.this));
                } else {
                    loadData();
                }
            }
        });
        jenisText = findViewById(R.id.tv_jenis);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // The date-range mode shows "Periode <start> s/d <end>" built from the start and end
        // extras; otherwise the label is "Periode <bulan> <tahun>".
        if (isBigData == 1) {
            periodeText.setText(new StringBuilder("Periode ").append(startDate)
                    .append(" s/d ").append(endDate).toString());
        } else {
            periodeText.setText(new StringBuilder("Periode ").append(month)
                    .append(" ").append(year).toString());
        }

        // With mode 1 the jenis text is shown as is. Any other mode prefixes it, so jenis "Semua
        // Tiket" with mode 2 reads "Status Semua Tiket".
        String typeString = mode == 1 ? type : new StringBuilder("Status ").append(type).toString();
        jenisText.setText(typeString);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so a content refresh
        // does not force a new layout of the list view.
        recyclerView.setHasFixedSize(true);
        adapter = new PencapaianDetailAdapter(this, reportItems);
        recyclerView.setAdapter(adapter);

        // The date-range request hands its response to ReportDetailCallback (the code names it
        // BigDataCallback, in no file; ReportDetailCallback fills this screen from the same reply
        // and nothing else uses it). The retry button repeats
        // whichever request matches isBigData.
        if (isBigData == 1) {
            noDataLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            listData.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            ServiceSAP.getClientSAP().GetReportPencapaianSubBigdata(preferences.getString("token"),
                    pic, district, startDate, endDate, type, mode).enqueue(new ReportDetailCallback(this));
        } else {
            loadData();
        }
    }

    /**
     * Resets the screen to show only the progress view. Every callback branch below hides progress
     * again and shows exactly one of the list, the no-data or the failure layout.
     */
    public final void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        listData.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sends the stored token and sap_nrp with year, month and kode. The anonymous callback
        // updates views directly, which relies on Retrofit on Android delivering callbacks on the
        // main thread.
        ServiceSAP.getClientSAP().GetReportPencapaianEnhDetail(preferences.getString("token"),
                year, month, preferences.getString("sap_nrp"), code).enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                // A null body means Retrofit produced no parsed body, as with a non-2xx reply, so
                // the raw HTTP code is shown. A parsed body whose status is false gets the fixed
                // code 500 instead.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                        // Clearing first keeps a retry from appending the new rows after the old
                        // ones.
                        reportItems.clear();
                        reportItems.addAll(response.body().getReportPencapaianEnhDetail());

                        // An empty result is a success case: for 0 rows the list is hidden and the
                        // no-data layout is shown, while the failure layout stays hidden.
                        listData.setVisibility(reportItems.isEmpty() ? View.GONE : View.VISIBLE);
                        noDataLayout.setVisibility(reportItems.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        listData.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ReportPencapaianDetail.this, 500, statusCodeText);
                    }
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    listData.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(ReportPencapaianDetail.this, response.raw().code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                listData.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(ReportPencapaianDetail.this, 522, statusCodeText);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The up button closes this screen, and the item is still passed on to the superclass.
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
