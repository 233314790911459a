package com.calnovik.general.jiep.kpi_online.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.kpi_online.model.ClsMidYear;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.tbl_perf_indicator;
import com.orm.SugarRecord;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

import app.adapter3.KeyPerformanceAdapter;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mid-year key performance indicators of a PM or OM, written from its callers (MidYearProfileCallback,
 * SiteSelectListener), its adapter KeyPerformanceAdapter, the table tbl_perf_indicator and ApiService's
 * GetKeyPerformanceIndicator and SubmitPerformanceIndicator: the indicators of the profile and district kept as
 * mid_year_profile / mid_year_distrik, kept on the phone (the adapter's check marks update them there), the baseline
 * and spare columns shown as the server's labels say; while the server leaves the form open (status_value 1) the
 * PM checks the indicators and Submit sends them.
 */
public class KeyPerformanceActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public String profile, district;
    public TextView titleText, emptyText, headerBaseline, headerSpare, headerApprove;
    public RecyclerView indicatorList;
    public Button submitButton;
    public List<tbl_perf_indicator> rows = new ArrayList<>();
    public KeyPerformanceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_performance);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        profile = preferences.getString("mid_year_profile", "");
        district = preferences.getString("mid_year_distrik", "");
        titleText = findViewById(R.id.tv_kpi_title);
        emptyText = findViewById(R.id.tv_kpi_empty);
        headerBaseline = findViewById(R.id.tv_header_baseline);
        headerSpare = findViewById(R.id.tv_header_spare);
        headerApprove = findViewById(R.id.tv_header_approve);
        indicatorList = findViewById(R.id.rv_key_performance);
        submitButton = findViewById(R.id.btn_submit_kpi);

        indicatorList.setLayoutManager(new LinearLayoutManager(this));
        headerApprove.setVisibility(profile.equals("PM") ? View.VISIBLE : View.GONE);
        titleText.setText("KPI Mid Year " + district + " (" + profile + ")");
        submitButton.setOnClickListener(v -> submit());
        loadIndicators();
    }

    /** The indicators of the profile and district (GetKeyPerformanceIndicator), kept on the phone in their order. */
    public void loadIndicators() {
        ApiContainer.showSecondaryProgress(this, "Loading...");
        ApiClient.getService().GetKeyPerformanceIndicator(preferences.getString("token", ""), district, profile)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        dismissProgress();
                        ReturnValue rv = response.body();
                        if (rv == null) {
                            ApiContainer.showOkAlert(KeyPerformanceActivity.this, "Info", "Error Code: " + response.code(), R.drawable.ic_info);
                        } else if (!rv.isStatus()) {
                            ApiContainer.showOkAlert(KeyPerformanceActivity.this, "Info", rv.getRemarks(), R.drawable.ic_info);
                        } else {
                            showIndicators(rv);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        dismissProgress();
                        ApiContainer.showTitledDialog(KeyPerformanceActivity.this, "Info", "Connection Failed!");
                    }
                });
    }

    public void showIndicators(ReturnValue rv) {
        SugarRecord.deleteAll(tbl_perf_indicator.class);
        if (rv.getListPerfIndicator() != null) {
            for (tbl_perf_indicator row : rv.getListPerfIndicator()) row.save();
        }
        rows = Select.from(tbl_perf_indicator.class).orderBy("orders").list();
        boolean showBaseline = shown(rv.getBaseline(), headerBaseline);
        boolean showSpare = shown(rv.getSpare(), headerSpare);
        boolean enableCheck = rv.getStatus_value() == 1;
        if (!rows.isEmpty()) titleText.setText(rows.get(0).getTempl_name() + " " + district + " (" + profile + ")");
        adapter = new KeyPerformanceAdapter(this, rows, profile, showBaseline, showSpare, enableCheck);
        indicatorList.setAdapter(adapter);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(enableCheck && !rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A column the server labels with is_show 1 is shown under its label. */
    private static boolean shown(ClsMidYear.ClsLabel label, TextView header) {
        boolean show = label != null && label.getIs_show() == 1;
        header.setText(label == null ? "" : label.getLabel());
        header.setVisibility(show ? View.VISIBLE : View.GONE);
        return show;
    }

    /** Sends the indicators as checked on the phone (SubmitPerformanceIndicator), then reads them again. */
    public void submit() {
        ApiContainer.showSecondaryProgress(this, "Loading...");
        ApiClient.getService().submitPerformanceIndicator(preferences.getString("token", ""),
                Select.from(tbl_perf_indicator.class).orderBy("orders").list(), district, profile)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        dismissProgress();
                        ReturnValue rv = response.body();
                        String remarks = rv == null ? "Error Code: " + response.code() : rv.getRemarks();
                        if (rv != null && rv.isStatus()) loadIndicators();
                        ApiContainer.showAlertPlain(KeyPerformanceActivity.this, "Info", remarks, R.drawable.ic_info);
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        dismissProgress();
                        ApiContainer.showTitledDialog(KeyPerformanceActivity.this, "Info", "Connection Failed!");
                    }
                });
    }

    private static void dismissProgress() {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) { }
    }
}
