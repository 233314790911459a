package com.calnovik.general.jiep.revisi_absen.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import com.calnovik.general.jiep.revisi_absen.model.ClsAttendanceAB;
import com.calnovik.general.jiep.revisi_absen.model.ClsHistoryRevisi;
import com.calnovik.general.jiep.revisi_absen.model.ClsRevisiAbPermission;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import revisi.absen.decoration.AttendanceDecoration;
import revisi.absen.decoration.AttendanceListCallback;
import revisi.absen.form.HistoryAdapter;
import revisi.absen.form.RevisiAdapter;

/**
 * The attendance revision: one form row per attendance record still open for revision (RevisiAdapter, filled by
 * AttendanceListCallback from MobileAppsServices/getListAttendanceAB), its type spinner holding the revision types the
 * server allows (getRevisiPermission); below them, the revisions already sent with their status (getRevisiTAHistory,
 * HistoryAdapter). A row's Create sends its revision on its own (CreateAtrRevisi).
 */
public class RevisiAbsen extends AppCompatActivity {
    public SharedPreferences prefs;
    public LinearLayout loadingView, emptyView, errorView;
    public RecyclerView recyclerView, historyView;
    public RevisiAdapter adapter;
    public HistoryAdapter historyAdapter;
    public final List<ClsAttendanceAB> attendanceList = new ArrayList<>();
    public final List<String> permissionTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisi_absen_hrga);
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String header = getIntent().getStringExtra("header");
            actionBar.setTitle(header != null ? header : "Revisi Absen");
        }
        loadingView = findViewById(R.id.lnr_prgs_master);
        emptyView = findViewById(R.id.lnr_no_data);
        errorView = findViewById(R.id.lnr_failed_connect);
        recyclerView = findViewById(R.id.rv_revisi);
        historyView = findViewById(R.id.rv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AttendanceDecoration(this));
        historyView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevisiAdapter(this, attendanceList, permissionTypes, prefs.getString("username", ""));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());
        loadData();
    }

    /** The revision types first (each row's spinner shows them), then the attendance records; the history beside. */
    public void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        String token = prefs.getString("token", "");
        loadHistory();
        ApiClient.getService().getRevisiPermission(token).enqueue(new Callback<List<ClsRevisiAbPermission>>() {
            @Override
            public void onResponse(Call<List<ClsRevisiAbPermission>> call, Response<List<ClsRevisiAbPermission>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                permissionTypes.clear();
                for (ClsRevisiAbPermission permission : response.body()) {
                    permissionTypes.add(permission.getPermision_desc());
                }
                ApiClient.getService().getListAttendanceAB(token, prefs.getString("username", ""))
                        .enqueue(new AttendanceListCallback(RevisiAbsen.this));
            }

            @Override
            public void onFailure(Call<List<ClsRevisiAbPermission>> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The revisions sent so far, as the server lists them. */
    public void loadHistory() {
        ApiClient.getService().getRevisiTAHistory(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new Callback<ClsHistoryRevisi>() {
                    @Override
                    public void onResponse(Call<ClsHistoryRevisi> call, Response<ClsHistoryRevisi> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getList_history_revisi_ta() != null) {
                            historyAdapter = new HistoryAdapter(RevisiAbsen.this, new ArrayList<>(response.body().getList_history_revisi_ta()));
                            historyView.setAdapter(historyAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsHistoryRevisi> call, Throwable t) {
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
