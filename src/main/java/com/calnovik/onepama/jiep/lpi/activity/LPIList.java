package com.calnovik.onepama.jiep.lpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.lpi.model.ClsLPI;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseLPI;

import java.util.ArrayList;
import java.util.List;

import app.lpi.adapters.LpiListAdapter;
import app.util.ApiContainer;
import lpi.api.LpiApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The incident reports (LPI) list, the screen that hosts LpiListAdapter (in no file of the first commit; written
 * from its adapter, its listeners and the service's GetMasterLPI / GetListLPI): the district, year, month and
 * status picked from the master, the reports found listed; a row opens LPIdetail (OpenDetailClickListener), a
 * creator's draft at step 2 opens LPIPage1 for editing (EditClickListener, request 111), after which the list is
 * read again.
 */
public class LPIList extends AppCompatActivity {

    public SecurePreferences preferences;
    public String header;
    public RecyclerView recyclerView;
    public LpiListAdapter adapter;
    public List<ClsLPI.ClsDataLPI> listData = new ArrayList<>();
    public List<ClsLPI.ClsBulan> listBulan = new ArrayList<>();
    public LinearLayout lnr_master, lnr_prgs_master, lnr_failed_connect, lnr_no_data;
    public Spinner spn_distrik, spn_tahun, spn_bulan, spn_status;
    public Button btn_search, btn_try_again;
    public TextView tv_failed_code, tv_profile;
    /** Whether the master (the pickers) is in; until then the retry button reads it again. */
    public boolean masterLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lpi_list);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        lnr_master = findViewById(R.id.lnr_master);
        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        tv_profile = findViewById(R.id.tv_profile);
        spn_distrik = findViewById(R.id.spn_distrik);
        spn_tahun = findViewById(R.id.spn_tahun);
        spn_bulan = findViewById(R.id.spn_bulan);
        spn_status = findViewById(R.id.spn_status);
        btn_search = findViewById(R.id.btn_search);
        btn_try_again = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LpiListAdapter(this, listData);
        recyclerView.setAdapter(adapter);

        btn_search.setOnClickListener(v -> loadList());
        btn_try_again.setOnClickListener(v -> {
            if (masterLoaded) loadList();
            else loadMaster();
        });
        loadMaster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A report opened for editing (EditClickListener) may have changed: the list is read again.
        if (requestCode == 111 && masterLoaded) loadList();
    }

    private void showPanel(View shown) {
        for (View panel : new View[]{lnr_master, lnr_prgs_master, lnr_failed_connect, lnr_no_data}) {
            panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
        }
    }

    private void fill(Spinner spinner, List<String> values) {
        ArrayAdapter<String> items = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, values);
        items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(items);
    }

    /** The pickers: the districts, years, months and statuses the service offers, and the caller's profile. */
    private void loadMaster() {
        showPanel(lnr_prgs_master);
        LpiApiFactory.createLpiApi().getMasterLpi(preferences.getString("token")).enqueue(new Callback<ClsResponseLPI>() {
            @Override
            public void onResponse(Call<ClsResponseLPI> call, Response<ClsResponseLPI> response) {
                if (response.body() == null || !response.body().isStatus()) {
                    showPanel(lnr_failed_connect);
                    ApiContainer.setErrorCode(LPIList.this, response.body() == null ? response.raw().code() : 500, tv_failed_code);
                    return;
                }
                ClsResponseLPI body = response.body();
                if (body.getProfile() != null) {
                    tv_profile.setText(body.getProfile().getNRP() + " - " + body.getProfile().getNAME() + "\n" + body.getProfile().getPOS_TITLE());
                }
                fill(spn_distrik, body.getDistrik());
                fill(spn_tahun, body.getTahun());
                listBulan.clear();
                listBulan.addAll(body.getBulan());
                List<String> months = new ArrayList<>();
                for (ClsLPI.ClsBulan bulan : listBulan) months.add(bulan.getBulan_desc());
                fill(spn_bulan, months);
                fill(spn_status, body.getApprovalStatus());
                masterLoaded = true;
                loadList();
            }

            @Override
            public void onFailure(Call<ClsResponseLPI> call, Throwable t) {
                showPanel(lnr_failed_connect);
                ApiContainer.setErrorCode(LPIList.this, 522, tv_failed_code);
            }
        });
    }

    /** The reports of the picked district, year, month and status. */
    public void loadList() {
        showPanel(lnr_prgs_master);
        String bulan = spn_bulan.getSelectedItemPosition() < 0 ? "" : String.valueOf(listBulan.get(spn_bulan.getSelectedItemPosition()).getBulan_id());
        LpiApiFactory.createLpiApi().getListLpi(preferences.getString("token"), String.valueOf(spn_distrik.getSelectedItem()),
                String.valueOf(spn_tahun.getSelectedItem()), bulan, String.valueOf(spn_status.getSelectedItem())).enqueue(new Callback<ClsResponseLPI>() {
            @Override
            public void onResponse(Call<ClsResponseLPI> call, Response<ClsResponseLPI> response) {
                if (response.body() == null || !response.body().isStatus()) {
                    showPanel(lnr_failed_connect);
                    ApiContainer.setErrorCode(LPIList.this, response.body() == null ? response.raw().code() : 500, tv_failed_code);
                    return;
                }
                listData.clear();
                if (response.body().getListLPI() != null) listData.addAll(response.body().getListLPI());
                adapter.notifyDataSetChanged();
                showPanel(listData.isEmpty() ? lnr_no_data : lnr_master);
            }

            @Override
            public void onFailure(Call<ClsResponseLPI> call, Throwable t) {
                showPanel(lnr_failed_connect);
                ApiContainer.setErrorCode(LPIList.this, 522, tv_failed_code);
            }
        });
    }
}
