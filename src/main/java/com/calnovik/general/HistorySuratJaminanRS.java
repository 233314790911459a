package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsHistoryJaminanRS;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hospital guarantee letters the user asked for (SuratJaminanRS's History menu item, which opens it with its
 * "header"): MobileAppsServices/getListJaminanRS for the user (the nrp the form sends its letters under), a row per
 * ClsHistoryJaminanRS with the patient and relation, the hospital and its address, the day asked and the letter's
 * status. A refused or failed call shows the retry panel; an empty list the "no data" panel. Written from its caller,
 * the service call and its model, as no file of the first commit holds it.
 */
public class HistorySuratJaminanRS extends AppCompatActivity {
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public RecyclerView historyRecycler;
    public Button tryAgainButton;
    public SharedPreferences prefs;
    public List<ClsHistoryJaminanRS> letters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_surat_jaminan_rs);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        historyRecycler = findViewById(R.id.rv_history_jaminan_rs);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> loadHistory());
        new SessionChecker(this).checkSessionExpired();
        loadHistory();
    }

    public void loadHistory() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        ApiClient.getService().getListJaminanRS(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new Callback<List<ClsHistoryJaminanRS>>() {
                    @Override
                    public void onResponse(Call<List<ClsHistoryJaminanRS>> call, Response<List<ClsHistoryJaminanRS>> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        letters = response.body();
                        historyRecycler.setAdapter(new HistoryAdapter(letters));
                        if (letters.isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyRecycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsHistoryJaminanRS>> call, Throwable t) {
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

    /** A row per letter: patient (relation), hospital and address, the day asked, the status. */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        public final List<ClsHistoryJaminanRS> items;

        public HistoryAdapter(List<ClsHistoryJaminanRS> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_history_jaminan_rs, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            ClsHistoryJaminanRS letter = items.get(position);
            holder.patientText.setText(letter.nama_keluarga + " (" + letter.hubungan + ")");
            holder.hospitalText.setText(letter.nama_rs + ", " + letter.alamat_rs);
            holder.dateText.setText(letter.created_date);
            holder.statusText.setText(letter.status);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class HistoryViewHolder extends RecyclerView.ViewHolder {
            public final TextView patientText, hospitalText, dateText, statusText;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                patientText = itemView.findViewById(R.id.txt_history_patient);
                hospitalText = itemView.findViewById(R.id.txt_history_hospital);
                dateText = itemView.findViewById(R.id.txt_history_date);
                statusText = itemView.findViewById(R.id.txt_history_status);
            }
        }
    }
}
