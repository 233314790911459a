package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasFilterEgi;
import com.calnovik.onepama.indo.cas.model.ClsCasListUpload;

import app.auth.account.DateFormatter;
import app.cas.adapter.CasLastUploadAdapter;
import app.cas.callback.LastUploadCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CasMenu's "CAS Last Upload": the equipment groups of the district in a spinner; the picked group's units with
 * their last upload (LastUploadCallback: the list, the time of the data and the share of units without a gap).
 */
public class CasLastUpload extends AppCompatActivity {

    public SecurePreferences preferences;
    public Spinner egiSpinner;
    public LinearLayout spinnerLayout;
    public RecyclerView listRecyclerView;
    public TextView dateText, actualInText, percentageText;
    public List<ClsCasListUpload> uploads;
    public CasLastUploadAdapter adapter;
    public double sumValue, avgValue;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_last_upload);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        egiSpinner = findViewById(R.id.spn_egi);
        spinnerLayout = findViewById(R.id.lnr_prgs_master);
        listRecyclerView = findViewById(R.id.rv_last_upload);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dateText = findViewById(R.id.tgl);
        actualInText = findViewById(R.id.actual_in);
        percentageText = findViewById(R.id.prosentase);

        DateFormatter.api().getCasEgi(preferences.getString("token")).enqueue(new Callback<ClsCasFilterEgi>() {
            @Override
            public void onResponse(Call<ClsCasFilterEgi> call, Response<ClsCasFilterEgi> response) {
                spinnerLayout.setVisibility(View.GONE);
                if (response.body() == null) return;
                ArrayAdapter<String> egiAdapter = new ArrayAdapter<>(CasLastUpload.this, R.layout.item_spinner, response.body().getdataEgi());
                egiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                egiSpinner.setAdapter(egiAdapter);
            }

            @Override
            public void onFailure(Call<ClsCasFilterEgi> call, Throwable t) {
                spinnerLayout.setVisibility(View.GONE);
            }
        });
        egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerLayout.setVisibility(View.VISIBLE);
                DateFormatter.api().getCasLastUpload(preferences.getString("token"), parent.getItemAtPosition(position).toString())
                        .enqueue(new LastUploadCallback(CasLastUpload.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
