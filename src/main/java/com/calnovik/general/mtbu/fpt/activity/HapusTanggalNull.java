package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.SessionChecker;
import app.fpt.adapter.ResetDeviceAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operators whose FTW input has no date (FPT/GetOperatorTanggalIsNull) in ResetDeviceAdapter's rows, searched by
 * NRP or name (ResetDeviceFilter); a row's dialog (HapusTanggalClickListener) deletes the operator's dateless input
 * (AlertHelper) and the list is read again. Written from those callers, on ResetDeviceId's layout.
 */
public class HapusTanggalNull extends AppCompatActivity {
    // Last created instance of this screen, which the rows' dialog is attached to
    public static HapusTanggalNull instance;
    public RecyclerView recyclerView;
    public ResetDeviceAdapter adapter;
    public EditText searchField;
    public Button searchButton;
    public RelativeLayout progressLayout, noDataLayout, connectionFailedLayout;
    public SharedPreferences prefs;

    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetOperatorTanggalIsNull(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsDeviceIDRegistered>>() {
            @Override
            public void onResponse(Call<List<ClsDeviceIDRegistered>> call, Response<List<ClsDeviceIDRegistered>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsDeviceIDRegistered> operators = response.body();
                if (response.isSuccessful() && operators != null && operators.size() > 0) {
                    adapter = new ResetDeviceAdapter(operators, new ResetDeviceAdapter.ResetDeviceListener() {});
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    String search = searchField.getText().toString();
                    if (!search.isEmpty()) {
                        adapter.getFilter().filter(search);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeviceIDRegistered>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectionFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        instance = this;
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Hapus Tanggal Null FTW");
        }
        noDataLayout = findViewById(R.id.no_data);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        new SessionChecker(this).checkSessionExpired();

        searchField = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_add);
        searchButton.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.getFilter().filter(searchField.getText().toString());
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
