package com.calnovik.monitor_daily_plan_high_risk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.monitor_daily_plan_high_risk.api.ServiceHighRisk;
import com.calnovik.monitor_daily_plan_high_risk.model.ClsDistrictList;
import com.calnovik.monitor_daily_plan_high_risk.model.PlanningActivityHighriskFilterState;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The filter of the plans' activity list (HighriskPlanningFragment): the site (ALL or one of GetDistrict's), the field to sort
 * on and the direction, kept in PlanningActivityHighriskFilterState; Terapkan keeps them and Reset puts the
 * defaults back, and either returns to the list, which reads itself again.
 */
public class PlanningActivityHighriskFilterActivity extends AppCompatActivity {
    public static final String[] SORT_FIELDS = {"", "distrik", "lokasi_hr", "start_plan", "status"};
    public static final String[] SORT_LABELS = {"Default", "Site", "Planning High Risk", "Start Plan", "Status"};
    public static final String[] DIRECTIONS = {"ASC", "DESC"};
    public SecurePreferences prefs;
    public Spinner siteSpinner, sortSpinner, directionSpinner;
    public Button applyButton, resetButton;
    public List<String> sites = new ArrayList<>(Arrays.asList("ALL"));

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.monitor_daily_plan_high_risk.R.layout.activity_highrisk_monitor_filter);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Filter");
        }
        siteSpinner = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.spn_site);
        sortSpinner = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.spn_sort_by);
        directionSpinner = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.spn_sort_direction);
        applyButton = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.btn_apply);
        resetButton = findViewById(com.calnovik.onepama.monitor_daily_plan_high_risk.R.id.btn_reset);

        sortSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, SORT_LABELS));
        sortSpinner.setSelection(Math.max(0, Arrays.asList(SORT_FIELDS).indexOf(PlanningActivityHighriskFilterState.get_sort_by)));
        directionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, DIRECTIONS));
        directionSpinner.setSelection(Math.max(0, Arrays.asList(DIRECTIONS).indexOf(PlanningActivityHighriskFilterState.get_sort_direction)));
        showSites();
        loadSites();

        applyButton.setOnClickListener(v -> {
            PlanningActivityHighriskFilterState.get_site = sites.get(siteSpinner.getSelectedItemPosition());
            PlanningActivityHighriskFilterState.get_sort_by = SORT_FIELDS[sortSpinner.getSelectedItemPosition()];
            PlanningActivityHighriskFilterState.get_sort_direction = DIRECTIONS[directionSpinner.getSelectedItemPosition()];
            finish();
        });
        resetButton.setOnClickListener(v -> {
            PlanningActivityHighriskFilterState.get_site = "ALL";
            PlanningActivityHighriskFilterState.get_sort_by = "";
            PlanningActivityHighriskFilterState.get_sort_direction = "ASC";
            finish();
        });
    }

    /** The sites the user may pick, ALL first; on a failed call only ALL and the site set before. */
    public void loadSites() {
        ServiceHighRisk.getClientHighrisk().GetDistrict(prefs.getString("token")).enqueue(new Callback<ClsDistrictList>() {
            @Override
            public void onResponse(Call<ClsDistrictList> call, Response<ClsDistrictList> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    sites = new ArrayList<>(Arrays.asList("ALL"));
                    sites.addAll(response.body().getDistrict_code());
                    showSites();
                } else {
                    new SnackbarHelper(PlanningActivityHighriskFilterActivity.this, response.body() == null ? "Gagal memuat site" : response.body().getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsDistrictList> call, Throwable t) {
                new SnackbarHelper(PlanningActivityHighriskFilterActivity.this, "Gagal memuat site", "merah");
            }
        });
    }

    private void showSites() {
        if (!sites.contains(PlanningActivityHighriskFilterState.get_site)) sites.add(PlanningActivityHighriskFilterState.get_site);
        siteSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sites));
        siteSpinner.setSelection(sites.indexOf(PlanningActivityHighriskFilterState.get_site));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
