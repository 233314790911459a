package com.calnovik.general.adro.pandora.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.pandora.model.ClsPandoraAR;
import com.calnovik.general.adro.pandora.model.ClsPandoraAtrHrga;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller's attendance at HRGA (the Pandora home's "ATR HRGA" button): the period's attendance ratio with
 * its day counts (ServicePandora/GetARHrga) and the days with shift, clock in and out and absence code
 * (GetAtrHrga), with the loading, empty and failed (retry) states.
 */
public class PandoraATRHRGA extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView periodText, ratioText, countsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_atr_hrga);
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        recyclerView = findViewById(R.id.rvItem);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        periodText = findViewById(R.id.txt_periode);
        ratioText = findViewById(R.id.txt_ar);
        countsText = findViewById(R.id.txt_counts);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    public void load() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiClient.createService().getArHrga(prefs.getString("token", "")).enqueue(new Callback<ClsPandoraAR>() {
            @Override
            public void onResponse(Call<ClsPandoraAR> call, Response<ClsPandoraAR> response) {
                ClsPandoraAR ar = response.body();
                if (response.isSuccessful() && ar != null) {
                    periodText.setText(ar.getPERIODE());
                    ratioText.setText(ar.getAR() + "%");
                    countsText.setText("Hari efektif " + ar.getHARI_EFEKTIF() + " | Hadir " + ar.getHADIR() + " | Sakit " + ar.getSAKIT()
                            + " | Ijin " + ar.getIJIN() + " | Cuti " + ar.getCUTI() + " | Mangkir " + ar.getMANGKIR());
                }
            }

            @Override
            public void onFailure(Call<ClsPandoraAR> call, Throwable t) {
            }
        });
        ApiClient.createService().getAtrHrga(prefs.getString("token", "")).enqueue(new Callback<List<ClsPandoraAtrHrga>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraAtrHrga>> call, Response<List<ClsPandoraAtrHrga>> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(PandoraATRHRGA.this));
                    recyclerView.setAdapter(new AttendanceAdapter(response.body()));
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPandoraAtrHrga>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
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

    /** A row per day: day and month, shift, clock in and out, absence code. */
    public static class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.Holder> {
        public final List<ClsPandoraAtrHrga> days;

        public AttendanceAdapter(List<ClsPandoraAtrHrga> days) {
            this.days = days;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pandora_atr_hrga, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ClsPandoraAtrHrga day = days.get(position);
            holder.dayText.setText(day.getHari() + " " + day.getBulan());
            holder.shiftText.setText("Shift " + day.getShift());
            holder.timeText.setText(day.getJam_in() + " - " + day.getJam_out());
            holder.absentText.setText(day.getAbsent());
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public TextView dayText, shiftText, timeText, absentText;

            public Holder(View v) {
                super(v);
                dayText = v.findViewById(R.id.txt_hari);
                shiftText = v.findViewById(R.id.txt_shift);
                timeText = v.findViewById(R.id.txt_jam);
                absentText = v.findViewById(R.id.txt_absent);
            }
        }
    }
}
