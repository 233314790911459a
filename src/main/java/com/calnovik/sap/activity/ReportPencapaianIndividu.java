/*
 * Shows one person's achievement report for a chosen period. onCreate reads the header, month
 * label, month id and year from the launching intent, binds the summary views, then starts
 * loadData; the try-again button also calls loadData. loadData shows only the progress layout and
 * sends an asynchronous request built from the stored token, the stored sap_nrp value and the
 * period. The callback then fills the count texts and achievement bars and leaves exactly one of
 * the list, no-data or failed-connection layouts visible. Every view field must be bound before
 * loadData runs, because the callback writes to them.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPencapaianIndividu extends AppCompatActivity {

    /**
     * Intent extras read once in onCreate; month and year label the period text, while year and
     * monthId form the request period.
     */
    public String header, month, monthId, year;
    /**
     * State layouts; the start of loadData and each callback path leave exactly one of progress,
     * no-data, failed-connection or list visible.
     */
    public LinearLayout noDataLayout, progressLayout, failedConnectLayout;
    public RelativeLayout listDataLayout;
    public TextView periodText;
    public Button tryAgainButton;
    /**
     * Per-status counts for KTA and TTA, shown as plain numbers from the report item.
     */
    public TextView ktaOpen, ttaOpen, ktaOnProgress, ttaOnProgress, ktaClose, ttaClose;
    public TextView ktaComplete, ttaComplete, ktaTotal, ttaTotal;
    /**
     * Achievement values are shown twice, as text with a trailing " %" and as the progress of the
     * matching bar.
     */
    public TextView achKtaText, achTtaText, totalAchText;
    public ProgressBar achKtaBar, achTtaBar, totalAchBar;

    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_pencapaian_individu);

        // Must be created before loadData, which reads the token and sap_nrp values from it.
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        year = getIntent().getStringExtra("tahun");

        // The title comes from the header extra; the null check covers a theme that provides no
        // action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        listDataLayout = findViewById(R.id.list_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        periodText = findViewById(R.id.tv_periode);
        ktaOpen = findViewById(R.id.tv_kta_open);
        ttaOpen= findViewById(R.id.tv_tta_open);
        ktaOnProgress = findViewById(R.id.tv_kta_on_progress);
        ttaOnProgress = findViewById(R.id.tv_tta_on_progress);
        ktaClose = findViewById(R.id.tv_kta_close);
        ttaClose = findViewById(R.id.tv_tta_close);
        ktaComplete = findViewById(R.id.tv_kta_complete);
        ttaComplete = findViewById(R.id.tv_tta_complete);
        ktaTotal = findViewById(R.id.tv_kta_total);
        ttaTotal = findViewById(R.id.tv_tta_total);
        achKtaText = findViewById(R.id.tv_ach_kta);
        achTtaText = findViewById(R.id.tv_ach_tta);
        totalAchText = findViewById(R.id.tv_ach_total);
        achKtaBar = findViewById(R.id.pg_ach_kta);
        achTtaBar = findViewById(R.id.pg_ach_tta);
        totalAchBar = findViewById(R.id.pg_ach_total);

        // Builds "Periode <month> <year>" from the extras; StringBuilder appends a missing extra
        // as the text null.
        periodText.setText(new StringBuilder("Periode ").append(month).append(" ").append(year).toString());

        // Retry reruns loadData, which first resets the layouts to the progress state and then
        // sends a fresh request.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call enqueues a new request and nothing here cancels an earlier one, so the last
     * callback to arrive decides what is shown.
     */
    public final void loadData(){
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        listDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // the period is sent as the year followed by the month id
        Call<ResponseSAPReport> call = ServiceSAP.getClientSAP().GetReportPencapaianIndividu(preferences.getString("token"), preferences.getString("sap_nrp"),
                year + monthId);
        // enqueue returns at once; the screen stays in the progress state until one of the two
        // callbacks runs.
        call.enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                // Retrofit gives a null body for a non-2xx reply, which leads to the
                // failed-connection layout rather than the no-data one.
                if (response.body() != null){
                    // A false status shows the no-data layout below instead of the list layout.
                    if (response.body().isStatus()) {
                        ClsSAPReport.ClsReportPencvapaianIndividu item = response.body().getPencapaianIndividu();
                        ktaOpen.setText(String.valueOf(item.getKTA_OPEN()));
                        ttaOpen.setText(String.valueOf(item.getTTA_OPEN()));
                        ktaOnProgress.setText(String.valueOf(item.getKTA_ONPROGRESS()));
                        ttaOnProgress.setText(String.valueOf(item.getTTA_ONPROGRESS()));
                        ktaClose.setText(String.valueOf(item.getKTA_CLOSE()));
                        ttaClose.setText(String.valueOf(item.getTTA_CLOSE()));
                        ktaComplete.setText(String.valueOf(item.getKTA_COMPLETE()));
                        ttaComplete.setText(String.valueOf(item.getTTA_COMPLETE()));
                        ktaTotal.setText(String.valueOf(item.getKTA_TOTAL()));
                        ttaTotal.setText(String.valueOf(item.getTTA_TOTAL()));
                        // The ACH values also go to setProgress, so they are integers; for
                        // example, 75 shows as "75 %" and sets the bar's progress to 75.
                        achKtaText.setText(String.valueOf(item.getACH_KTA()) + " %");
                        achTtaText.setText(String.valueOf(item.getACH_TTA()) + " %");
                        totalAchText.setText(String.valueOf(item.getTOTAL_ACH()) + " %");
                        achKtaBar.setProgress(item.getACH_KTA());
                        achTtaBar.setProgress(item.getACH_TTA());
                        totalAchBar.setProgress(item.getTOTAL_ACH());
                    }else {
                        // The server's remarks appear in an Info dialog; the count views keep
                        // whatever an earlier successful load put in them.
                        ApiContainer.showMessageDialog(ReportPencapaianIndividu.this, "Info", response.body().getRemarks());
                    }
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    // isStatus is read again so both branches share one layout switch: true shows
                    // the list, false shows no-data, never both.
                    listDataLayout.setVisibility(response.body().isStatus() ? View.VISIBLE : View.GONE);
                    noDataLayout.setVisibility(response.body().isStatus() ? View.GONE : View.VISIBLE);
                }else{
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    listDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                // Reached when the request could not complete or its response could not be
                // processed; the message is only logged, and the user sees the failed-connection
                // layout.
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                listDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                Log.d("TAG", new StringBuilder("onResponse: ")
                        .append(t.getMessage()).toString());
            }
        });
    }
}
