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
import app.cas.adapter.CasFollowUpAdapter;
import app.cas.callback.FollowUpCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The follow-ups of the CAS violations of a production day (home menu entry CAS03): the day (today first) picked or
 * typed as yyyy-MM-dd, its follow-ups (ServiceCAS/GetFollowUp) listed on Search by FollowUpCallback in
 * CasFollowUpAdapter; laid out as CasListMaintenance, whose layout it shares.
 */
public class CasFollowpUpActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout noDataLayout, failedConnectLayout, progressLayout;
    public EditText searchEdit;
    public Button searchButton;
    public RecyclerView unitRecyclerView;
    public CasFollowUpAdapter adapter;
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
            actionBar.setTitle("Follow Up CAS");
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
        DateFormatter.api().getFollowUp(preferences.getString("token"), searchEdit.getText().toString())
                .enqueue(new FollowUpCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
