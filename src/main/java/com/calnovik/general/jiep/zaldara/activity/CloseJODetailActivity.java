package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnCloseJODetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The detail of a closed job order, opened from a row of the Closed tab (BreakdownListAdapter's list type 3,
 * BreakdownItemClickListener) with its "pid_job_task": the server's job detail (get_job_detail) shows the unit, asset,
 * location, complaint, reporter, executor, plan and act dates, the repair's start and finish and the spareparts
 * replaced. A refused call shows the server's remarks (code 500), a failed one code 522; "Coba Lagi" asks again.
 */
public class CloseJODetailActivity extends AppCompatActivity {

    public String pidJobTask;
    public SecurePreferences prefs;
    public LinearLayout progressLayout, failedLayout, partsLayout;
    public ScrollView detailLayout;
    public TextView failedCodeText, failedDescText, unitText, assetText, locationText, complaintText, reporterText,
            executorText, datesText, repairTimeText, noPartsText;
    public Button tryAgainButton;
    public ClsZaldaraReturnCloseJODetail.Data detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_close_jo_detail);
        prefs = new SecurePreferences(this);
        pidJobTask = getIntent().getStringExtra("pid_job_task");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, getString(R.string.zaldara_jo_title));
        }

        progressLayout = findViewById(R.id.lnr_jo_progress);
        failedLayout = findViewById(R.id.lnr_jo_failed);
        detailLayout = findViewById(R.id.sv_jo_detail);
        failedCodeText = findViewById(R.id.tv_jo_failed_code);
        failedDescText = findViewById(R.id.tv_jo_failed_desc);
        tryAgainButton = findViewById(R.id.btn_jo_try_again);
        unitText = findViewById(R.id.tv_jo_unit);
        assetText = findViewById(R.id.tv_jo_asset);
        locationText = findViewById(R.id.tv_jo_location);
        complaintText = findViewById(R.id.tv_jo_complaint);
        reporterText = findViewById(R.id.tv_jo_reporter);
        executorText = findViewById(R.id.tv_jo_executor);
        datesText = findViewById(R.id.tv_jo_dates);
        repairTimeText = findViewById(R.id.tv_jo_repair_time);
        partsLayout = findViewById(R.id.lnr_jo_parts);
        noPartsText = findViewById(R.id.tv_jo_no_parts);

        tryAgainButton.setOnClickListener(v -> loadDetail());
        loadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks the server for the job's detail and shows it, or the failed layout. */
    public void loadDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        ApiContainer.getZaldaraApi().getJobDetail(prefs.getString("token"), pidJobTask).enqueue(new Callback<ClsZaldaraReturnCloseJODetail>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnCloseJODetail> call, Response<ClsZaldaraReturnCloseJODetail> response) {
                progressLayout.setVisibility(View.GONE);
                ClsZaldaraReturnCloseJODetail body = response.body();
                if (!response.isSuccessful() || body == null) {
                    showFailed(response.code(), getString(com.calnovik.onepama.R.string.failed_desc));
                } else if (!body.isStatus() || body.getData() == null) {
                    showFailed(500, ApiContainer.formatRemarks(body.getRemarks()));
                } else {
                    showDetail(body.getData());
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnCloseJODetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                showFailed(522, getString(com.calnovik.onepama.R.string.failed_desc));
            }
        });
    }

    public void showFailed(int code, String text) {
        failedLayout.setVisibility(View.VISIBLE);
        failedDescText.setText(text);
        ApiContainer.showErrorCode(this, code, failedCodeText);
    }

    /** Fills the detail; the replaced parts one line each ("name x qty (damage)"), or "none". */
    public void showDetail(ClsZaldaraReturnCloseJODetail.Data data) {
        detail = data;
        detailLayout.setVisibility(View.VISIBLE);
        unitText.setText(ApiContainer.nullToBlank(data.getBreakdown_unit()));
        assetText.setText("No Asset : " + ApiContainer.valueOrNa(data.getAssets_number()));
        locationText.setText("Location : " + ApiContainer.valueOrNa(data.getBreakdown_locations()));
        complaintText.setText("Keluhan : " + ApiContainer.valueOrNa(data.getKeluhan()));
        reporterText.setText("Pelapor : " + ApiContainer.valueOrNa(data.getNama_pelapor()));
        executorText.setText("Pelaksana : " + ApiContainer.valueOrNa(data.getPelaksana()));
        datesText.setText("Plan : " + ApiContainer.valueOrNa(data.getBreakdown_date_convert())
                + "  Act : " + ApiContainer.valueOrNa(data.getBreakdown_act_convert()));
        repairTimeText.setText("Repair : " + ApiContainer.valueOrNa(data.getStart_maintenace())
                + " - " + ApiContainer.valueOrNa(data.getFinish_maintenace()));
        partsLayout.removeAllViews();
        if (data.getSparepart() != null) {
            for (ClsZaldaraRepairDetail part : data.getSparepart()) {
                TextView line = new TextView(this);
                String damage = part.damage_desc == null || part.damage_desc.isEmpty() ? "" : " (" + part.damage_desc + ")";
                line.setText(ApiContainer.nullToBlank(part.sparepart_name) + " x " + part.getQty() + damage);
                partsLayout.addView(line);
            }
        }
        noPartsText.setVisibility(partsLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
