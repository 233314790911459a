package com.calnovik.hcnoi.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deklarasi.DeklarasiStatusAdapter;

import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.hcnoi.model.ClsStatusDeklarasi;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One declaration (written from DeklarasiClickListener's extras and DeklarasiStatusAdapter): its form
 * number, date, description, receipt count and cost, and the steps of its approval from the server.
 */
public class HcnoiDetailDeklarasiActivity extends AppCompatActivity {

    public String noForm;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcnoi_detail_deklarasi);
        prefs = new SecurePreferences(this);
        noForm = getIntent().getStringExtra("noform");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(noForm);
        }
        ((TextView) findViewById(R.id.tv_noform)).setText(noForm);
        ((TextView) findViewById(R.id.tv_tgl)).setText(getIntent().getStringExtra("tanggal"));
        ((TextView) findViewById(R.id.tv_ket)).setText(getIntent().getStringExtra("keterangan"));
        ((TextView) findViewById(R.id.tv_kwitansi)).setText(getIntent().getStringExtra("kwitansi"));
        ((TextView) findViewById(R.id.tv_nominal)).setText(getIntent().getStringExtra("biaya"));
        recyclerView = findViewById(R.id.rv_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceHcnoi.getClientHcnoi().GetStatusDeklarasi(prefs.getString("token"), noForm).enqueue(new Callback<List<ClsStatusDeklarasi>>() {
            @Override
            public void onResponse(Call<List<ClsStatusDeklarasi>> call, Response<List<ClsStatusDeklarasi>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    recyclerView.setAdapter(new DeklarasiStatusAdapter(HcnoiDetailDeklarasiActivity.this, response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<ClsStatusDeklarasi>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
