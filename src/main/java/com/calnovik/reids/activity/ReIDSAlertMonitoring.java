package com.calnovik.reids.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ClsBreakdown;
import com.calnovik.reids.model.ClsDataAWS;
import com.calnovik.reids.model.ClsFlowUnder;
import com.calnovik.reids.model.ResponseDataAlert;

import java.util.List;
import java.util.Locale;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Written from its caller (ReIDSDistrictPage's alert action, extras "header" and "district") and
 * the service it names (getDataMonitorAlert): the district's alerts, rain, pump breakdowns and
 * flows under plan, one row each, loaded as the other IDS screens load theirs.
 */
public class ReIDSAlertMonitoring extends AppCompatActivity {
    public String district;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, alertList;
    public View masterLayout;
    public TextView failedCodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_alert_monitoring);
        district = getIntent().getStringExtra("district");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        loadingLayout  = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout   = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout   = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        masterLayout   = findViewById(R.id.lnr_master);
        alertList      = findViewById(R.id.lnr_alerts);
        findViewById(com.calnovik.onepama.R.id.btn_try_again).setOnClickListener(v -> getData());
        getData();
    }

    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ServiceReIds.getClientReIDS()
                .getDataMonitorAlert(new SecurePreferences(this).getString("token"), district)
                .enqueue(new Callback<ResponseDataAlert>() {
                    @Override
                    public void onResponse(Call<ResponseDataAlert> call, Response<ResponseDataAlert> response) {
                        loadingLayout.setVisibility(View.GONE);
                        ResponseDataAlert data = response.body();
                        if (!response.isSuccessful() || data == null || !data.isStatus()) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(ReIDSAlertMonitoring.this,
                                    response.isSuccessful() ? 500 : response.code(), failedCodeText);
                            return;
                        }
                        alertList.removeAllViews();
                        if (data.getData_hujan() != null) for (ClsDataAWS rain : data.getData_hujan()) {
                            addRow(getString(R.string.reids_alert_rain), String.format(Locale.US, "%s: %.1f mm/h", rain.getLoc(), rain.getRain_hour_mm()));
                        }
                        if (data.getData_breakdown() != null) for (ClsBreakdown breakdown : data.getData_breakdown()) {
                            addRow(getString(R.string.reids_alert_breakdown), breakdown.getCodenumber() + " (" + breakdown.getSump_name() + "): " + breakdown.getRemarks());
                        }
                        if (data.getData_under() != null) for (ClsFlowUnder under : data.getData_under()) {
                            addRow(getString(R.string.reids_alert_flow_under), String.format(Locale.US, "%s (%s): %.1f", under.getPump_name(), under.getLine_sump_name(), under.getActual_debit()));
                        }
                        (alertList.getChildCount() > 0 ? masterLayout : noDataLayout).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<ResponseDataAlert> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSAlertMonitoring.this, 522, failedCodeText);
                    }
                });
    }

    private void addRow(String kind, String text) {
        TextView row = new TextView(this);
        row.setPadding(16, 12, 16, 12);
        row.setText(kind + " - " + text);
        alertList.addView(row);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
