package com.calnovik.hcnoi.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deklarasi.DeklarasiAdapter;

import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.hcnoi.model.ClsListDeklarasi;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Review of the user's declarations (written from HcnoiMenu's intent and DeklarasiAdapter): the list
 * from the server, filtered by form number or description as the user types; a row opens its details.
 */
public class HcnoiReviewDeklarasiActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText searchEditText;
    public LinearLayout progressLayout, failedConnectLayout, emptyLayout;
    public DeklarasiAdapter adapter;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcnoi_review_deklarasi);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        recyclerView = findViewById(R.id.rv_deklarasi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEditText = findViewById(R.id.edt_search);
        emptyLayout = findViewById(R.id.lnr_empty);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        findViewById(com.calnovik.onepama.R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDeklarasi();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadDeklarasi();
    }

    public void loadDeklarasi() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        ServiceHcnoi.getClientHcnoi().GetDeklarasi(prefs.getString("token")).enqueue(new Callback<List<ClsListDeklarasi>>() {
            @Override
            public void onResponse(Call<List<ClsListDeklarasi>> call, Response<List<ClsListDeklarasi>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    adapter = new DeklarasiAdapter(HcnoiReviewDeklarasiActivity.this, response.body());
                    recyclerView.setAdapter(adapter);
                    emptyLayout.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListDeklarasi>> call, Throwable t) {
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
