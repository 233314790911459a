package com.calnovik.general;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calnovik.general.model.ClsTermoMonitoring;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.HashMap;

import app.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Ki Termo dashboard of one data centre, opened from MainActivityKiTermo's server card with the picked
 * "servercode": its last server room reading (Servicekitermo/GetdataServer), temperature, humidity, the time read and
 * its status, green when Normal and red otherwise. A refused or failed call says so in an info dialog.
 */
public class DashboardServer extends AppCompatActivity {

    public SharedPreferences prefs;
    public RelativeLayout progressLayout;
    public LinearLayout dataLayout;
    public TextView serverText, suhuText, kelembabanText, waktuText, statusText;
    public String serverCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_server);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        serverCode = getIntent().getStringExtra("servercode");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.prgs_master);
        dataLayout = findViewById(R.id.lnr_server_data);
        serverText = findViewById(R.id.txt_server_name);
        suhuText = findViewById(R.id.txt_server_suhu);
        kelembabanText = findViewById(R.id.txt_server_kelembaban);
        waktuText = findViewById(R.id.txt_server_waktu);
        statusText = findViewById(R.id.txt_server_status);
        loadData();
    }

    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("servercode", serverCode);
        ApiClient.getService().getServerData(prefs.getString("token", ""), params).enqueue(new Callback<ClsTermoMonitoring>() {
            @Override
            public void onResponse(Call<ClsTermoMonitoring> call, Response<ClsTermoMonitoring> response) {
                progressLayout.setVisibility(View.GONE);
                ClsTermoMonitoring reading = response.body();
                if (!response.isSuccessful() || reading == null) {
                    showInfo("Belum ada data untuk datacentre ini");
                    return;
                }
                serverText.setText(reading.getServer_name());
                suhuText.setText(reading.getSuhu() + " \u00B0C");
                kelembabanText.setText(reading.getKelembaban() + " %");
                waktuText.setText(reading.getWaktu());
                statusText.setText(reading.getStatus());
                statusText.setTextColor(ContextCompat.getColor(DashboardServer.this,
                        "Normal".equalsIgnoreCase(reading.getStatus()) ? R.color.approved : R.color.rejected));
                dataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsTermoMonitoring> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                showInfo("Failled to get data from API");
            }
        });
    }

    public void showInfo(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
