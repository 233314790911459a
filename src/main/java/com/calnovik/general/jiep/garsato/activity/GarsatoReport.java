package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.garsato.adapter.ReportAdapter;
import garsato.callback.ReportCallback;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoReport;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoYear;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The claimant's claim report, written from its callers (ReportCallback, ReportAdapter,
 * ReportItemClickListener): the years of GetYearPeriod in a picker, whose answer also gives the
 * claimant's profile (str, 1up, 4up, fl) that decides which reclaim form a row's Edit opens; the
 * chosen year's claims (GetReportKlaim) listed by ReportCallback. A row opens its steps
 * (GarsatoReportDetail); a rejected claim's Edit opens its reclaim form. The list is loaded again on
 * coming back, so a claim sent again shows its new status.
 */
public class GarsatoReport extends AppCompatActivity {

    /** The open report; the adapter's rows read its header. */
    public static GarsatoReport instance;

    public String header, profile = "";
    public List<ClsGarsatoReport> reports = new ArrayList<>();
    public ReportAdapter reportAdapter;
    public RecyclerView reportList;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Spinner yearSpinner;
    public Button tryAgainButton;
    public List<String> years = new ArrayList<>();
    /** The year whose claims were asked for last; picking it again asks nothing. */
    public String shownYear;
    public SecurePreferences securePrefs;
    public SessionChecker sessionChecker;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_report);
        instance = this;
        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        swipeRefresh = findViewById(R.id.csr_master);
        yearSpinner = findViewById(R.id.sp_tahun);
        tryAgainButton = findViewById(R.id.btn_try_again);
        reportList = findViewById(R.id.rv_list_data);
        reportList.setHasFixedSize(true);
        reportList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reportAdapter = new ReportAdapter(this, reports, profile);
        reportList.setAdapter(reportAdapter);

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && !years.get(position).equals(shownYear)) GetData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tryAgainButton.setOnClickListener(v -> {
            if (years.isEmpty()) GetYears();
            else GetData();
        });
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(this::GetData);

        GetYears();
    }

    /** The claim years and the claimant's profile; the newest year's claims are loaded next. */
    public void GetYears() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        reportList.setVisibility(View.GONE);
        ApiClient.getService().getYearPeriod(securePrefs.getString("token")).enqueue(new Callback<ClsGarsatoYear.ClsGarsatoYearR>() {
            @Override
            public void onResponse(Call<ClsGarsatoYear.ClsGarsatoYearR> call, Response<ClsGarsatoYear.ClsGarsatoYearR> response) {
                ClsGarsatoYear.ClsGarsatoYearR answer = response.body();
                if (response.isSuccessful() && answer != null && answer.isStatus()) {
                    profile = answer.getProfile() == null ? "" : answer.getProfile();
                    years.clear();
                    for (ClsGarsatoYear year : answer.getData()) years.add(String.valueOf(year.getPeriode()));
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(GarsatoReport.this, android.R.layout.simple_spinner_item, years);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    yearSpinner.setAdapter(adapter);
                    GetData();
                } else {
                    if (answer != null) new SnackbarHelper(GarsatoReport.this, answer.getRemarks(), "merah");
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGarsatoYear.ClsGarsatoYearR> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /** The chosen year's claims, answered into ReportCallback. */
    public void GetData() {
        if (years.isEmpty()) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        reportList.setVisibility(View.GONE);
        Object year = yearSpinner.getSelectedItem();
        shownYear = year == null ? years.get(0) : year.toString();
        ApiClient.getService().getReportKlaim(securePrefs.getString("token"), shownYear).enqueue(new ReportCallback(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        GetData();
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
