package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.PaketSkemaAdapter;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsSkemaPaket;
import com.calnovik.onepama.helper.PdfViewActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exam packages of a scheme ("kode_skema") for an exam method ("metode_ujian": 1 remote, 2 face to face),
 * with the evidence to collect (ServiceLSP's getSkemaPaket): PaketSkemaAdapter's rows, whose PDF icon
 * (SkemaPdfClickListener) previews the package's document and whose tap (PaketItemClickListener) hands the chosen
 * package back as the result (paket_ujian, paket_desc, attacement, bukti_pengumpulan: the fields FR.AK.01 sends).
 */
public class PaketSkemaActivity extends AppCompatActivity implements PaketSkemaAdapter.PaketSkemaCallback {

    public SecurePreferences preferences;
    public String token, kodeSkema, pengumpulan;
    public int metodeUjian;
    public PaketSkemaAdapter adapter;

    public RecyclerView paketRecycler;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView skemaText, pengumpulanText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_skema);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        kodeSkema = getIntent().getStringExtra("kode_skema");
        // The home menu's extras are strings.
        metodeUjian = Integer.parseInt(getIntent().getStringExtra("metode_ujian"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header") != null ? getIntent().getStringExtra("header") : "Paket Ujian");
        }

        paketRecycler = findViewById(R.id.rv_paket_skema);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        skemaText = findViewById(R.id.tv_skema);
        pengumpulanText = findViewById(R.id.tv_bukti_pengumpulan);
        skemaText.setText(kodeSkema + (metodeUjian == 1 ? " | Jarak Jauh" : " | Tatap Muka"));
        paketRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new PaketSkemaAdapter(this);
        adapter.paketList = new ArrayList<>();
        adapter.callback = this;
        paketRecycler.setAdapter(adapter);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPaket();
            }
        });
        loadPaket();
    }

    public void loadPaket() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceLSP.getClientLSP().getSkemaPaket(token, kodeSkema, metodeUjian).enqueue(new Callback<ClsSkemaPaket>() {
            @Override
            public void onResponse(Call<ClsSkemaPaket> call, Response<ClsSkemaPaket> response) {
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null || !response.body().isStatus()) {
                    failedLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(PaketSkemaActivity.this, response.body() != null ? response.body().getRemarks() : "Gagal Get Paket Ujian", "merah");
                    return;
                }
                adapter.paketList = new ArrayList<>();
                pengumpulan = "";
                if (response.body().getData() != null) {
                    for (ClsSkemaPaket.Data data : response.body().getData()) {
                        if (data.getPaket() != null) adapter.paketList.addAll(data.getPaket());
                        if (data.getPengumpulan() != null) pengumpulan = data.getPengumpulan();
                    }
                }
                pengumpulanText.setText(pengumpulan);
                noDataLayout.setVisibility(adapter.paketList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ClsSkemaPaket> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(PaketSkemaActivity.this, "Gagal Get Paket Ujian", "merah");
            }
        });
    }

    /** The chosen package, with the evidence to collect, back to the caller. */
    @Override
    public void onPaketClicked(String code, String description, String attachement) {
        Intent result = new Intent();
        result.putExtra("paket_ujian", code);
        result.putExtra("paket_desc", description);
        result.putExtra("attacement", attachement);
        result.putExtra("bukti_pengumpulan", pengumpulan);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The package's document in the app's PDF viewer. */
    @Override
    public void onItemClick(String title, String urls) {
        Intent intent = new Intent(this, PdfViewActivity.class);
        intent.putExtra("header", title);
        intent.putExtra("urls", urls);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
