/*
 * Displays the details of one record, identified by the "id_st" extra, with the "header" extra as
 * the title. onCreate finds the text views and three vertical lists (destinations, tickets,
 * history), shows the loading layout and hides the content. It then enqueues getDetailZalveVia
 * with a DetailZalveViaCallback that receives this activity. The list and adapter fields are not
 * filled in this class.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalvevia.adapter.DetailZalveViaHistoryAdapter;
import app.zalvevia.adapter.DetailZalveViaTiketAdapter;
import app.zalvevia.adapter.DetailZalveViaTujuanAdapter;
import app.zalvevia.listener.DetailZalveViaCallback;

import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaHistory;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaTiket;
import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaTujuan;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import java.util.List;

public class DetailZalveVia extends AppCompatActivity {
    public String idSt, header;
    public TextView stNumber, nrp, nama, dept, posisi, estimasiUlap, estimasiUpd;
    public RelativeLayout loadingLayout, failedLayout;
    public NestedScrollView scrollView;
    public RecyclerView tujuanList2, tiketList2, historyList2;
    public LinearLayout noDataTujuan, noDataTiket, noDataHistory;
    public List<ClsDetailZalveViaTujuan> tujuanList;
    public List<ClsDetailZalveViaTiket> tiketList;
    public List<ClsDetailZalveViaHistory> historyList;
    public DetailZalveViaTujuanAdapter tujuanAdapter;
    public DetailZalveViaTiketAdapter tiketAdapter;
    public DetailZalveViaHistoryAdapter historyAdapter;

    //globals
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_surat_tugas);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        idSt = getIntent().getStringExtra("id_st");
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        stNumber = findViewById(R.id.tv_st);
        nrp = findViewById(R.id.tv_nrp_pelaksana);
        nama = findViewById(R.id.tv_nama_pelaksana);
        dept = findViewById(R.id.tv_dept_pelaksana);
        posisi = findViewById(R.id.tv_posisi_pelaksana);
        TextView area = findViewById(R.id.tv_tujuan_area);
        TextView jenisSt = findViewById(R.id.tv_tujuan_jenis_st);
        TextView totalIstirahat = findViewById(R.id.tv_total_istirahat);
        TextView jmlHariSt = findViewById(R.id.tv_jml_hari_st);
        estimasiUlap = findViewById(R.id.tv_estimasi_ulap);
        estimasiUpd = findViewById(R.id.tv_estimasi_upd);
        TextView pengambilan = findViewById(R.id.tv_pengambilan);

        tujuanList2 = findViewById(R.id.rv_tujuan);
        tiketList2 = findViewById(R.id.rv_tiket);
        historyList2 = findViewById(R.id.rv_history);

        noDataTujuan = findViewById(R.id.no_data_tujuan);
        noDataTiket = findViewById(R.id.no_data_tiket);
        noDataHistory = findViewById(R.id.no_data_history);

        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);

        scrollView = findViewById(R.id.scroll_view);

        //set listing tujuan
        tujuanList2.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager tujuanManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        tujuanList2.setLayoutManager(tujuanManager);
        // Tells RecyclerView that adapter content changes do not alter the list's own size, which
        // avoids a relayout of the view on each update.
        tujuanList2.setHasFixedSize(true);

        //set listing tiket
        tiketList2.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager tiketManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        tiketList2.setLayoutManager(tiketManager);
        tiketList2.setHasFixedSize(true);

        //set listing history
        historyList2.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager historyManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyList2.setLayoutManager(historyManager);
        historyList2.setHasFixedSize(true);

        //set tv st number
        stNumber.setText(idSt);

        //loading on layout condition
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // The auth token comes from the "opage" preferences, with an empty string if it is
        // missing.
        ApiClient.getInstance().getDetailZalveVia(preferences.getString("token", ""), idSt).enqueue(new DetailZalveViaCallback(DetailZalveVia.this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate simply finishes this activity instead of opening a
            // parent screen.
            case android.R.id.home:
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
