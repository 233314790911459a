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
import app.text.ViewUtils;
import app.ui.list.DeviceResetAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The workers who must do their PHD before FTW (FPT/GetKaryawanWajibPHD), narrowed by the NRP typed in the search;
 * a row's dialog (DeleteKewajibanClickListener) removes the worker's obligation and the list is read again
 * (DeleteKewajibanCallback). Written from those callers and DeviceResetAdapter, on ResetDeviceId's layout.
 */
public class HapusKewajibanPHD extends AppCompatActivity {
    // Last created instance of this screen while it is alive, which the rows' dialog is attached to
    public static HapusKewajibanPHD instance;
    public RecyclerView recyclerView;
    public DeviceResetAdapter deviceAdapter;
    public EditText searchEdit;
    public Button searchButton;
    public RelativeLayout progressLayout, noDataLayout, connectionFailedLayout;
    public SharedPreferences prefs;

    /** The workers whose NRP holds the given text (all for an empty one). */
    public void loadDevices(String nrp) {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getKaryawanWajibPHD(prefs.getString("token", ""), nrp)
                .enqueue(new Callback<List<ClsDeviceIDRegistered>>() {
            @Override
            public void onResponse(Call<List<ClsDeviceIDRegistered>> call, Response<List<ClsDeviceIDRegistered>> response) {
                progressLayout.setVisibility(View.GONE);
                List<ClsDeviceIDRegistered> workers = response.body();
                if (response.isSuccessful() && workers != null && workers.size() > 0) {
                    deviceAdapter = new DeviceResetAdapter(workers, new DeviceResetAdapter.DeviceAdapterCallback() {});
                    recyclerView.setAdapter(deviceAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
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
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "Hapus Kewajiban PHD");
        }
        noDataLayout = findViewById(R.id.no_data);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        new SessionChecker(this).checkSessionExpired();

        searchEdit = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_add);
        searchButton.setOnClickListener(v -> loadDevices(searchEdit.getText().toString()));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadDevices(searchEdit.getText().toString()));
        loadDevices("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
