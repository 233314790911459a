package com.calnovik.onepama.indo.cas.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.cas.adapter.CasMaintenanceAdapter;
import app.cas.callback.MaintenanceListCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The CAS maintenance records of a day (CasMenu's "List Maintenance" and "Follow Up Pelanggaran", told apart by the
 * "header" extra, its title): the day (today first) picked or typed as yyyy-MM-dd, its records listed on Search by
 * MaintenanceListCallback;
 * a row opens the record in CasMaintenance to revise it.
 */
public class CasListMaintenance extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout noDataLayout, failedConnectLayout, progressLayout;
    public EditText searchEdit;
    public Button searchButton;
    public RecyclerView unitRecyclerView;
    public CasMaintenanceAdapter adapter;
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_list_maintenance);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        searchEdit = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_search);
        unitRecyclerView = findViewById(R.id.rv_unit);
        unitRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));

        findViewById(R.id.rlt_tgl).setOnClickListener(view -> new DatePickerDialog(this, R.style.DatePickerTheme, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            searchEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        searchButton.setOnClickListener(view -> search());
    }

    public void search() {
        unitRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        DateFormatter.api().getCasMaintenance(preferences.getString("token"), searchEdit.getText().toString())
                .enqueue(new MaintenanceListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
