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

import com.calnovik.general.adro.pandora.model.ClsPandoraJkn;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The e-ID BPJS cards of the caller and the family (the Pandora home's "e-ID BPJS" button): each member's
 * name, relation, JKN number and health facility (ServicePandora/GetIDBpjs), with the loading, empty and
 * failed (retry) states.
 */
public class PandoraJkn extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_jkn);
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
        ApiClient.createService().getIdBpjs(prefs.getString("token", "")).enqueue(new Callback<List<ClsPandoraJkn>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraJkn>> call, Response<List<ClsPandoraJkn>> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(PandoraJkn.this));
                    recyclerView.setAdapter(new JknAdapter(response.body()));
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPandoraJkn>> call, Throwable t) {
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

    /** A card per member: name, relation, JKN number, health facility. */
    public static class JknAdapter extends RecyclerView.Adapter<JknAdapter.Holder> {
        public final List<ClsPandoraJkn> cards;

        public JknAdapter(List<ClsPandoraJkn> cards) {
            this.cards = cards;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pandora_jkn, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ClsPandoraJkn card = cards.get(position);
            holder.nameText.setText(card.getNama_peserta());
            holder.relationText.setText(card.getHubungan());
            holder.numberText.setText(card.getNo_jkn_peserta());
            holder.facilityText.setText(card.getFaskes());
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public TextView nameText, relationText, numberText, facilityText;

            public Holder(View v) {
                super(v);
                nameText = v.findViewById(R.id.txt_nama);
                relationText = v.findViewById(R.id.txt_hubungan);
                numberText = v.findViewById(R.id.txt_no_jkn);
                facilityText = v.findViewById(R.id.txt_faskes);
            }
        }
    }
}
