package com.calnovik.onepama.brcb.gardanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.api.ServiceCmol;
import com.calnovik.onepama.brcb.gardanor.model.ClsHistoryStatus;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.List;

import app.declaration.list.HistoryStatusAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One declaration of the review list (written from HistoryItemClickListener's extras and
 * HistoryStatusAdapter): its form number, date, description, receipt count and cost, and the
 * status steps GetStatusNoi gives for the form number. The list row puts the form number under
 * its hidden (empty) key, so the "noform" read here stays null, no number is shown and the
 * backend's refusal of the steps of no form leaves the failed-connect view.
 */
public class HistoryDetail extends AppCompatActivity {

    public String noForm;
    public TextView noFormText, tanggalText, keteranganText, kwitansiText, biayaText;
    public RecyclerView statusList;
    public LinearLayout progressLayout, failedConnectLayout;
    public HistoryStatusAdapter statusAdapter;
    public SecurePreferences prefs;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        prefs = new SecurePreferences(this);
        noForm = getIntent().getStringExtra("noform");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Deklarasi");
        }

        noFormText = findViewById(R.id.tv_noform);
        tanggalText = findViewById(R.id.tv_tgl);
        keteranganText = findViewById(R.id.tv_ket);
        kwitansiText = findViewById(R.id.tv_kwitansi);
        biayaText = findViewById(R.id.tv_nominal);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        statusList = findViewById(R.id.rv_status);
        statusList.setLayoutManager(new LinearLayoutManager(this));
        statusList.setNestedScrollingEnabled(false);

        noFormText.setText(noForm);
        tanggalText.setText(getIntent().getStringExtra("tanggal"));
        keteranganText.setText(getIntent().getStringExtra("keterangan"));
        kwitansiText.setText(getIntent().getStringExtra("kwitansi"));
        biayaText.setText(getIntent().getStringExtra("biaya"));

        loadStatus();
    }

    /** The form's status steps, shown through HistoryStatusAdapter. */
    public void loadStatus() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        statusList.setVisibility(View.GONE);
        ServiceCmol.getRetrofit().GetStatusNoi(prefs.getString("token"), noForm).enqueue(new Callback<List<ClsHistoryStatus>>() {
            @Override
            public void onResponse(Call<List<ClsHistoryStatus>> call, Response<List<ClsHistoryStatus>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    statusAdapter = new HistoryStatusAdapter(HistoryDetail.this, response.body());
                    statusList.setAdapter(statusAdapter);
                    statusList.setVisibility(View.VISIBLE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsHistoryStatus>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
