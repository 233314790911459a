package com.calnovik.obsato.activity;

import android.os.Bundle;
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

import com.calnovik.obsato.api.ServiceObsaTo;
import com.calnovik.obsato.model.ClsObsaToListHauling;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.obsato.R;

import java.util.List;
import java.util.Locale;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The loads of one loader (extra loader) between two days (awal, akhir: yyyyMMdd) whose payload is
 * of the class chosen in ObsaToInputDate (jenis): one row per load with its time, hauler and
 * payload.
 */
public class ObsaToView extends AppCompatActivity {
    public String loader, awal, akhir, jenis;
    public RelativeLayout masterLayout, progressLayout, failedLayout, noDataLayout;
    public TextView loaderText, jenisText, periodeText, totalText;
    public RecyclerView recyclerView;
    public HaulingAdapter adapter;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obsato_view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "ObsaTo");
        }
        prefs = new SecurePreferences(this);
        loader = getIntent().getStringExtra("loader");
        awal = getIntent().getStringExtra("awal");
        akhir = getIntent().getStringExtra("akhir");
        jenis = getIntent().getStringExtra("jenis");

        masterLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.rlt_no_data);
        loaderText = findViewById(R.id.txt_loader);
        jenisText = findViewById(R.id.txt_jenis);
        periodeText = findViewById(R.id.txt_periode);
        totalText = findViewById(R.id.txt_total);
        recyclerView = findViewById(R.id.rcv_data);
        Button tryAgain = findViewById(R.id.btn_try_again);

        loaderText.setText(loader);
        jenisText.setText(jenis);
        periodeText.setText(DateFormatter.reformat("yyyyMMdd", "dd/MM/yyyy", awal) + " - "
                + DateFormatter.reformat("yyyyMMdd", "dd/MM/yyyy", akhir));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHauling();
            }
        });
        loadHauling();
    }

    public void loadHauling() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        ServiceObsaTo.getClientObsaTo().GetListHauling(prefs.getString("token"), loader, awal, akhir, jenis)
                .enqueue(new Callback<List<ClsObsaToListHauling>>() {
                    @Override
                    public void onResponse(Call<List<ClsObsaToListHauling>> call, Response<List<ClsObsaToListHauling>> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<ClsObsaToListHauling> loads = response.body();
                        masterLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(loads.isEmpty() ? View.VISIBLE : View.GONE);
                        double total = 0;
                        for (ClsObsaToListHauling load : loads) total += load.getPAYLOAD();
                        totalText.setText(String.format(Locale.US, "%d load, %.1f ton", loads.size(), total));
                        adapter = new HaulingAdapter(loads);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<List<ClsObsaToListHauling>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /** One row per load: its time, hauler and payload in ton. */
    public static class HaulingAdapter extends RecyclerView.Adapter<HaulingAdapter.HaulingViewHolder> {
        public final List<ClsObsaToListHauling> loads;

        public HaulingAdapter(List<ClsObsaToListHauling> loads) {
            this.loads = loads;
        }

        @Override
        public int getItemCount() {
            return loads.size();
        }

        @NonNull
        @Override
        public HaulingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HaulingViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_obsato_hauling, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HaulingViewHolder holder, int position) {
            ClsObsaToListHauling load = loads.get(position);
            holder.tanggal.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm", load.getTANGGAL()));
            holder.hauler.setText(load.getHAULER());
            holder.payload.setText(String.format(Locale.US, "%.1f ton", load.getPAYLOAD()));
        }

        public static class HaulingViewHolder extends RecyclerView.ViewHolder {
            public final TextView tanggal, hauler, payload;

            public HaulingViewHolder(View view) {
                super(view);
                tanggal = view.findViewById(R.id.txv_tanggal);
                hauler = view.findViewById(R.id.txv_hauler);
                payload = view.findViewById(R.id.txv_payload);
            }
        }
    }
}
