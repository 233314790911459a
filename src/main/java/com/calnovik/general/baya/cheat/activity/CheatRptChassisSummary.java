package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsChassisSummary;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

import app.auth.account.AlertHelper;
import app.cheat.adapter.ChassisSummaryAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chassis condition of each unit of a district (ServiceCheat/GetReportChassisSummary), searchable by unit; a row
 * opens the unit's CheatReportChassisCondition.
 */
public class CheatRptChassisSummary extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String district;
    public EditText searchField;
    public TextView siteText, countText;
    public RecyclerView listView;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public List<ClsChassisSummary> summaries;
    public ChassisSummaryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_rpt_chassis_summary);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Chassis Performance");
        }
        securePrefs = new SecurePreferences(this);
        district = String.valueOf(getIntent().getCharSequenceExtra("district"));

        searchField = findViewById(R.id.edt_search);
        siteText = findViewById(R.id.tv_site_cht);
        countText = findViewById(R.id.tv_count);
        listView = findViewById(R.id.rv_list_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        siteText.setText(district);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s, filtered -> {
                        listView.setVisibility(adapter.filteredSummaries.size() > 0 ? View.VISIBLE : View.GONE);
                        countText.setText(adapter.filteredSummaries.size() + "/" + summaries.size());
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadSummary();
    }

    public final void loadSummary() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        countText.setText("0/0");
        ApiContainer.createCheatService().getChassisSummary(securePrefs.getString("token"), district)
                .enqueue(new Callback<ClsResponseApi<ClsChassisSummary>>() {
                    @Override
                    public void onResponse(Call<ClsResponseApi<ClsChassisSummary>> call, Response<ClsResponseApi<ClsChassisSummary>> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            new AlertHelper(CheatRptChassisSummary.this, response.message(), "merah");
                        } else if (response.body().isStatus() && response.body().getData().getChassis_summary().size() > 0) {
                            summaries = response.body().getData().getChassis_summary();
                            countText.setText(summaries.size() + "/" + summaries.size());
                            adapter = new ChassisSummaryAdapter(CheatRptChassisSummary.this, summaries);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsResponseApi<ClsChassisSummary>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
