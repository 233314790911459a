package com.calnovik.general.jiep.pdsh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.inspection.adapter.OjcAdapter;
import pdsh.listeners.OjcDistrictListener;
import pdsh.listeners.OjcPeriodListener;
import pdsh.listeners.OjcSyncCallback;
import pdsh.listeners.SlShMasterCallback;

import com.calnovik.general.jiep.pdsh.model.ClsPdshMaster;
import com.calnovik.general.jiep.pdsh.model.ClsPdshOjc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_district;
import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;
import com.calnovik.onepama.table.general.tbl_pdsh_item;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The on-the-job coaching (OJC) of the section heads (PDSH): per district and month the OJC records kept
 * in tbl_pdsh_ojc, in OjcAdapter's rows (a row opens its OjcForm). A new or changed district loads its
 * master (the section heads and the items the form rates, ServicePDSH/GetMasterOjcSh), then syncs the
 * pending records (OjcSyncCallback); the swipe and Coba lagi sync again. Tambah opens a new OjcForm.
 */
public class Ojc extends AppCompatActivity {
    public SecurePreferences prefs;
    public String header, districtCode, periode = "";
    public List<String> districts = new ArrayList<>();
    public List<String> periodes = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    public Spinner districtSpinner, periodeSpinner;
    public int unusedCounter, resumeCount;
    public LinearLayout progressLayout, failedLayout, masterLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView listView;
    public Button addButton, retryButton;
    public OjcAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ojc);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        swipeRefresh = findViewById(R.id.csr_master);
        districtSpinner = findViewById(R.id.spn_distrik);
        periodeSpinner = findViewById(R.id.spn_periode);
        listView = findViewById(R.id.rv_list_data);
        addButton = findViewById(R.id.btn_add);
        retryButton = findViewById(R.id.btn_try_again);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        new SessionChecker(this).checkSessionExpired();

        for (tbl_pdsh_district district : SugarRecord.listAll(tbl_pdsh_district.class)) {
            districts.add(district.getDistrict());
        }
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new OjcDistrictListener(this));
        if (districts.isEmpty()) {
            loadPdshMaster();
        } else if (districts.contains(prefs.getString("ojc_distrik"))) {
            districtSpinner.setSelection(districts.indexOf(prefs.getString("ojc_distrik")));
        }

        // This month and the month before, as SlSh offers them.
        Calendar calendar = Calendar.getInstance();
        periodes.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        periodes.add(DateFormatter.formatDate(calendar.getTime(), "MMM yyyy"));
        periode = periodes.get(0);
        ArrayAdapter<String> periodeAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periodes);
        periodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodeSpinner.setAdapter(periodeAdapter);
        periodeSpinner.setOnItemSelectedListener(new OjcPeriodListener(this));

        swipeRefresh.setOnRefreshListener(this::syncData);
        retryButton.setOnClickListener(v -> {
            if (districts.isEmpty()) loadPdshMaster();
            else loadMaster();
        });
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, OjcForm.class);
            intent.putExtra("header", "Input OJC");
            intent.putExtra("distrik", districtCode);
            intent.putExtra("action", 1);
            startActivity(intent);
        });
    }

    /** The PDSH master (employee row, menu, districts), as SlSh loads it while no district is kept. */
    public void loadPdshMaster() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getMasterPdsh(prefs.getString("token")).enqueue(new Callback<ClsPdshMaster>() {
            @Override
            public void onResponse(@NonNull Call<ClsPdshMaster> call, @NonNull Response<ClsPdshMaster> response) {
                progressLayout.setVisibility(View.GONE);
                if (SlShMasterCallback.keep(Ojc.this, response, failedLayout)) {
                    districts.addAll(response.body().getDistrict());
                    districtAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsPdshMaster> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The district's section heads and OJC items, then the sync. */
    public void loadMaster() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getService().getMasterOjcSh(prefs.getString("token"), districtCode).enqueue(new Callback<ClsPdshOjc.Master>() {
            @Override
            public void onResponse(@NonNull Call<ClsPdshOjc.Master> call, @NonNull Response<ClsPdshOjc.Master> response) {
                ClsPdshOjc.Master master = response.body();
                if (!response.isSuccessful() || master == null) {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (!master.isStatus()) {
                    progressLayout.setVisibility(View.GONE);
                    new SnackbarHelper(Ojc.this, master.getRemarks(), "merah");
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                SugarRecord.deleteAll(tbl_pdsh_gl_opr.class);
                SugarRecord.deleteAll(tbl_pdsh_item.class);
                SugarRecord.saveInTx(master.getGl_opr());
                SugarRecord.saveInTx(master.getItem());
                syncData();
            }

            @Override
            public void onFailure(@NonNull Call<ClsPdshOjc.Master> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Sends the pending (status 2) records of the district; OjcSyncCallback keeps what comes back. */
    public void syncData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ClsPdshOjc.Sync sync = new ClsPdshOjc.Sync();
        sync.setDstrct_code(districtCode);
        sync.setOjc_sh(SugarRecord.find(tbl_pdsh_ojc.class, "status = 2"));
        ApiClient.getService().syncOjcSh(prefs.getString("token"), sync).enqueue(new OjcSyncCallback(this));
    }

    /** The district's records of the chosen month. */
    public void loadByPeriode() {
        masterLayout.setVisibility(View.VISIBLE);
        List<tbl_pdsh_ojc> rows = TextUtils.isEmpty(districtCode) ? new ArrayList<>() : SugarRecord.find(tbl_pdsh_ojc.class,
                "periode = ? and dstrctcode = ?", DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", periode), districtCode);
        adapter = new OjcAdapter(this, rows);
        listView.setAdapter(adapter);
        noDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the form: its draft or submitted record shows.
        if (resumeCount++ > 0) {
            loadByPeriode();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
