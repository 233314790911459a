package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.adapter.DetailAdapter;
import app.quarotix.callback.RedoDistrictCallback;
import app.quarotix.callback.RedoPeriodCallback;
import app.quarotix.callback.RedoSectionCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mechanics' redo index (IM-QUAROTIX; in no file, written from its callers RedoDistrictCallback, RedoPeriodCallback,
 * RedoSectionCallback and its row adapter DetailAdapter): the district spinner (the user's district, all of them for
 * JIEP), the period and the section spinners; each section or period picked reads the section's mechanics of the
 * period (ServiceQuarotix/GetIndexRedoMekanik) into DetailAdapter's rows, a row opening DetailDashboardRedo.
 */
public class DashboardRedo extends AppCompatActivity {

    public SharedPreferences prefs;
    public Spinner districtSpinner, shiftSpinner, unitCodeSpinner;
    public ArrayAdapter<String> unitArrayAdapter;
    /** The districts, the periods and the sections the spinners offer. */
    public final List<String> allItems = new ArrayList<>();
    public final List<String> unitNames = new ArrayList<>();
    public final List<String> filteredItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public DetailAdapter adapter;
    public RelativeLayout noDataLayout, failedLayout, progressLayout;
    private Call<List<ClsDashboardRedo>> listCall;

    /** The section's mechanics of the period; two empty strings read both from the spinners. */
    public void GetList(String section, String period) {
        if (section.isEmpty() && period.isEmpty()) {
            section = (String) unitCodeSpinner.getSelectedItem();
            period = (String) shiftSpinner.getSelectedItem();
        }
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ApiContainer.createAuthService().getIndexRedoMekanik(prefs.getString("token", ""), section, period);
        listCall
                .enqueue(new Callback<List<ClsDashboardRedo>>() {
                    @Override
                    public void onResponse(Call<List<ClsDashboardRedo>> call, Response<List<ClsDashboardRedo>> response) {
                        if (call.isCanceled()) {
                            return;
                        }
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new DetailAdapter(DashboardRedo.this, response.body());
                        recyclerView.setAdapter(adapter);
                        if (response.body().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsDashboardRedo>> call, Throwable t) {
                        if (call.isCanceled()) {
                            return;
                        }
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_redo);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Dashboard Redo");
        }
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        progressLayout.setVisibility(View.GONE);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        unitCodeSpinner = findViewById(R.id.spn_kode_unit);
        recyclerView = findViewById(R.id.rv_unit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.v_search).setVisibility(View.GONE);   // the rows have no search
        findViewById(R.id.fab_filter).setVisibility(View.GONE);
        Button retry = findViewById(R.id.btn_try_again);
        retry.setOnClickListener(v -> GetList("", ""));

        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetList("", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        shiftSpinner.setOnItemSelectedListener(reload);
        unitCodeSpinner.setOnItemSelectedListener(reload);

        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getListFTWDistrict(token).enqueue(new RedoDistrictCallback(this));
        ApiContainer.createAuthService().getQuarotixPeriodSpinner(token).enqueue(new RedoPeriodCallback(this));
        ApiContainer.createAuthService().getQuarotixSectionSpinner(token).enqueue(new RedoSectionCallback(this));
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
