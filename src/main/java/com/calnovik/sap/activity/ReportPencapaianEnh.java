/*
 * Loads one month's set of ticket counters for the user stored under sap_nrp, and lets each
 * counter open ReportPencapaianDetail for its rows. onCreate reads header, bulan and tahun, binds
 * the views and attaches click handlers, then calls loadData. loadData shows only the progress
 * view, requests the summary and fills the seven count fields from the first returned item. Each
 * card sends the same header, month and year plus its own kode and jenis label. A rejected or
 * failed request shows the failure layout, whose retry button calls loadData again.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPencapaianEnh extends AppCompatActivity {
    public LinearLayout noDataLayout;
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public RelativeLayout listData;
    public Button tryAgainButton;

    public TextView periodeText;
    /**
     * Each count TextView is filled from one field of the first ClsReportPencapaianEnh item. The
     * card of the same name below opens the detail list for that figure.
     */
    public TextView ticketCountText;
    public TextView repairedCountText;
    public TextView repairedCompleteText;
    public TextView solvedCountText;
    public TextView solvedCompleteText;
    public TextView totalCountText;
    public TextView totalCompleteText;

    public TextView statusCodeText;

    /**
     * In this order, the cards send kode "1" through "7" to the detail screen.
     */
    public LinearLayout ticketCard;
    public LinearLayout repairedCard;
    public LinearLayout repairedCompleteCard;
    public LinearLayout solvedCard;
    public LinearLayout solvedCompleteCard;
    public LinearLayout totalCard;
    public LinearLayout totalCompleteCard;
    public TextView infoText;

    /**
     * Taken from the launching Intent. They are used unchanged for the period label, the summary
     * request and every detail Intent.
     */
    public String header, month, year;
    /**
     * Log tag for the error messages that loadData's callback writes.
     */
    public String tag = "ReportPencapaianEnh";

    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // library hook run on every new base context
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_pencapaian_enh);
        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");

        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        listData = findViewById(R.id.list_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        periodeText = findViewById(R.id.tv_periode);
        ticketCountText = findViewById(R.id.tv_jlm_tiket);
        repairedCountText = findViewById(R.id.tv_jml_diperbaiki);
        repairedCompleteText = findViewById(R.id.tv_jml_diperbaiki_complete);
        solvedCountText = findViewById(R.id.tv_jlm_tiket_selesai);
        solvedCompleteText = findViewById(R.id.tv_jlm_tiket_selesai_complete);
        totalCountText = findViewById(R.id.tv_jlm_tiket_total);
        totalCompleteText = findViewById(R.id.tv_jlm_tiket_total_complete);
        statusCodeText = findViewById(R.id.tv_status_code);
        ticketCard = findViewById(R.id.jml_tiket);
        repairedCard = findViewById(R.id.jml_diperbaiki);
        repairedCompleteCard = findViewById(R.id.jml_diperbaiki_complete);
        solvedCard = findViewById(R.id.jml_tiket_selesai);
        solvedCompleteCard = findViewById(R.id.jml_tiket_selesai_complete);
        totalCard = findViewById(R.id.jml_tiket_total);
        totalCompleteCard = findViewById(R.id.jml_tiket_total_complete);
        infoText = findViewById(R.id.txtInfo);

        // Each card handler follows this pattern and differs only in kode and jenis. Because mode
        // is never sent, the detail screen shows jenis without the "Status " prefix and requests
        // its rows by month, year and kode.
        ticketCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("jenis", "Tiket yang Dibuat");
                intent.putExtra("kode", "1");
                startActivity(intent);
            }
        });


        // Extras are looked up by key, so putting kode before jenis here changes nothing.
        repairedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "2");
                intent.putExtra("jenis", "Tiket Diperbaiki Sendiri");
                startActivity(intent);
            }
        });

        repairedCompleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "3");
                intent.putExtra("jenis", "Tiket Complete Perbaikan Sendiri");
                startActivity(intent);
            }
        });

        solvedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "4");
                intent.putExtra("jenis", "Tiket yang Diselesaikan");
                startActivity(intent);
            }
        });

        solvedCompleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "5");
                intent.putExtra("jenis", "Tiket Complete yang Diselesaikan");
                startActivity(intent);
            }
        });

        totalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "6");
                intent.putExtra("jenis", "Semua Tiket");
                startActivity(intent);
            }
        });

        totalCompleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportPencapaianEnh.this, ReportPencapaianDetail.class);
                intent.putExtra("header", "Report Pencapaian");
                intent.putExtra("bulan", month);
                intent.putExtra("tahun", year);
                intent.putExtra("kode", "7");
                intent.putExtra("jenis", "Semua Tiket Complete");
                startActivity(intent);
            }
        });

        // The info text opens InfoSAP and passes no extras.
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReportPencapaianEnh.this, InfoSAP.class));
            }
        });

        // Retry simply reruns loadData, which resets visibility before sending the same month/year
        // request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Built from the raw extras. A missing bulan or tahun appears as the text "null".
        periodeText.setText(new StringBuilder("Periode ").append(month).append(" ").append(year).toString());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Called last, after every view field is bound, because the callback writes to those views
        // as soon as the reply arrives.
        loadData();
    }

    /**
     * Hides the no-data, failure and list layouts and shows progress. Each callback branch then
     * hides progress and shows exactly one of those three.
     */
    public final void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        listData.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sends the stored token with year, month and sap_nrp. Unlike the detail request, it sends
        // no kode.
        ServiceSAP.getClientSAP().GetReportPencapaianEnh(preferences.getString("token"),
                year, month, preferences.getString("sap_nrp")).enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                // A null body, as from a non-2xx reply, shows the raw HTTP code. A parsed body
                // whose status is false is logged with its error text and shows the fixed code
                // 500.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                        // The size check keeps get(0) from throwing on an empty list. Only the
                        // first item is read, and any further items are ignored.
                        if (response.body().getReportPencapaianEnh().size() > 0) {
                            listData.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);


                            ClsSAPReport.ClsReportPencapaianEnh item = response.body().getReportPencapaianEnh().get(0);
                            // String.valueOf turns each field into text whatever its type. Passing
                            // an int straight to setText would instead be read as a string
                            // resource id.
                            ticketCountText.setText(String.valueOf(item.DIBUAT_SENDIRI_JMLH));
                            repairedCountText.setText(String.valueOf(item.DIBUAT_DIPERBAIKI_SENDIRI));
                            repairedCompleteText.setText(String.valueOf(item.DIBUAT_DIPERBAIKI_SENDIRI_COMPLETE));
                            solvedCountText.setText(String.valueOf(item.DISELESAIKAN_JMLH));
                            solvedCompleteText.setText(String.valueOf(item.DISELESAIKAN_COMPLETE));
                            totalCountText.setText(String.valueOf(item.TOTAL_JUMLAH_TIKET));
                            totalCompleteText.setText(String.valueOf(item.TOTAL_COMPLETE));
                        } else {
                            // An empty list is still a success, so the no-data layout replaces the
                            // counters rather than the failure layout.
                            listData.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        listData.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                        Log.d(tag, new StringBuilder("onResponse: ").append(response.body().getError()).toString());

                        ApiContainer.setErrorCode(ReportPencapaianEnh.this, 500, statusCodeText);
                    }
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    listData.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);

                    ApiContainer.setErrorCode(ReportPencapaianEnh.this, response.raw().code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                listData.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);

                Log.d(tag, new StringBuilder("onResponse: ").append(t.getMessage()).toString());

                ApiContainer.setErrorCode(ReportPencapaianEnh.this, 522, statusCodeText);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The up button finishes this screen, and the item is still passed on to the superclass.
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
