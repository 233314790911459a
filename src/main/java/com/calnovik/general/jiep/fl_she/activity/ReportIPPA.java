/*
 * A read-only report screen that fetches one IPPA report for a given year, month, NRP and
 * district, then shows the profile header with the report body rendered as HTML. onCreate reads
 * the query values from the intent and wires the retry button, then calls loadReport. Each load
 * hides all three content views and shows a progress dialog. The outcome then reveals exactly one
 * of them: the page, the no-data view or the connection-failure view.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportIPPA extends AppCompatActivity {
    public Toolbar toolbar;

    public TextView namaView, nrpView, distrikView, jabatanView, periodeView, detailView;

    public Button tryAgainButton;
    /**
     * Exactly one of these three views is visible after a request finishes, and none is visible
     * while a request is running.
     */
    public View noDataView, pageView, failedConnectView;

    public SecurePreferences prefs;

    /**
     * These are the query parameters, taken once from the intent. A retry therefore repeats the
     * identical request.
     */
    public String distrik, nrp, years, months;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_ipp);

        prefs = new SecurePreferences(this);

        years = getIntent().getStringExtra("tahun");
        getIntent().getStringExtra("bulan");
        months = getIntent().getStringExtra("bulanId");
        nrp = getIntent().getStringExtra("nrp");
        distrik = getIntent().getStringExtra("distrik");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Report IPPA");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        namaView = findViewById(R.id.txtNama);
        nrpView = findViewById(R.id.txtNRP);
        distrikView = findViewById(R.id.txtDistrik);
        jabatanView = findViewById(R.id.txtJabatan);
        periodeView = findViewById(R.id.txtPeriode);
        detailView = findViewById(R.id.txtDetail);

        noDataView = findViewById(R.id.no_data);
        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);

        tryAgainButton = findViewById(R.id.btn_try_again);
        // A retry reruns the full load, including hiding the views and showing the progress dialog
        // again.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReport();
            }
        });

        loadReport();
    }

    public final void loadReport() {
        // Hiding everything first keeps stale content from showing during a retry.
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().getReportIPPA(prefs.getString("token"),
                years,
                months,
                nrp,
                distrik).enqueue(new Callback<ResponseData>() {
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Any exception from dismissing the shared progress dialog is ignored, so the view
                // switch below still runs.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {}
                pageView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {}

                // A null body covers HTTP error responses. Those, and a false status, both land on
                // the no-data view rather than the failure view.
                if(response.body() != null && response.body().isStatus()) {
                    pageView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);

                    // The profile fills the header fields, and the report string carries HTML
                    // markup.
                    final ClsFlProfile profile = response.body().getProfile();
                    final String reportText = response.body().getReportIPPA();

                    namaView.setText(profile.getNAME());
                    nrpView.setText(profile.getNRP());
                    distrikView.setText(profile.getDISTRIK());
                    jabatanView.setText(profile.getPOSITION_DESC());
                    periodeView.setText(profile.getPERIODE());
                    // Html.fromHtml converts the markup into styled text instead of showing the
                    // tags literally.
                    detailView.setText(Html.fromHtml(reportText));
                } else {
                    // The failure view is kept only for onFailure, which covers transport errors
                    // where no response arrived.
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
