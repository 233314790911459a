/*
 * Shows the details of a ticket request. The first entry of tiketList fills the summary text
 * views, the whole list goes to a RecyclerView through TiketDetailAdapter, and the print button
 * opens the e-ticket report in WebviewMaster. The report link combines the static token and user
 * kept in ListTiket with the ST number and name of the entry at the index held in
 * ListTiket.pageSize. The summary views are static fields, released in onDestroy.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig;
import app.talrevio.adapter.TiketDetailAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.WebviewMaster;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;

import java.util.List;

public class PengajuanTiketDetail extends AppCompatActivity {
    
    public String headerTitle;
    public List<ClsTiket> tiketList;
    public RecyclerView recTiket;
    public Button btnCetak, btnCancel;

    /**
     * These views are static, so they outlive any single instance. onDestroy releases them so they
     * do not keep the destroyed activity's views reachable.
     */
    public static TextView textMaskapai, textClass, textKotaAwal, textTanggalBerangkat,
            textJamBerangkat, textSampai, textStatus;
    public TiketDetailAdapter tiketAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengajuan_tiket_detail);

        headerTitle = getIntent().getStringExtra("header");

        textMaskapai = findViewById(R.id.txt_maskapai);
        textClass = findViewById(R.id.txt_class);
        textKotaAwal = findViewById(R.id.txt_kota_awal);
        textTanggalBerangkat = findViewById(R.id.txt_tanggal_brangkat);
        textJamBerangkat = findViewById(R.id.txt_jam_brangkat);
        textSampai = findViewById(R.id.txt_sampai);
        textStatus = findViewById(R.id.txt_status);
        recTiket = findViewById(R.id.rec_tiket);
        btnCetak = findViewById(R.id.btn_cetak);
        btnCancel = findViewById(R.id.btn_cancel);

        tiketList = null;

        textKotaAwal.setText(tiketList.get(0).getDari());
        textSampai.setText(tiketList.get(0).getTujuan());
        // Keeps the first ten characters of the date, which is exactly the length of a yyyy-MM-dd
        // value. The string needs at least ten characters, or substring throws.
        textTanggalBerangkat.setText(tiketList.get(0).getTanggal().substring(0, 10));
        textClass.setText(tiketList.get(0).getClass_pesawat());
        textJamBerangkat.setText(tiketList.get(0).getBerangkat());
        textStatus.setText(tiketList.get(0).getStatus());
        textMaskapai.setText(tiketList.get(0).getMaskapai());

        // A vertical, non-reversed list holds all tickets, including the first one already shown
        // in the summary views.
        recTiket.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recTiket.setHasFixedSize(true);

        tiketAdapter = new TiketDetailAdapter(this, tiketList);
        recTiket.setAdapter(tiketAdapter);

        // The token and user are appended as they are, while the ST number and name go through
        // Uri.encode. That way spaces or ampersands in those two values cannot break the query
        // string.
        btnCetak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String user = ListTiket.pidUser;
                String urlTiket = ListTiket.token;
                String url = new StringBuilder()
                        .append(ServerConfig.reportUrl)
                        .append("DashboardHRGATiket/exportFlight?token=")
                        .append(urlTiket)
                        .append("&user=")
                        .append(user)
                        .append("&nomor_st=")
                        .append(Uri.encode(tiketList.get(ListTiket.pageSize).getNomor_st()))
                        .append("&nama=")
                        .append(Uri.encode(tiketList.get(ListTiket.pageSize).getNama()))
                        .toString();

                // WebviewMaster receives the link under "urls" and the title under "header".
                Intent i = new Intent(PengajuanTiketDetail.this, WebviewMaster.class);
                i.putExtra("urls", url);
                i.putExtra("header", "E-Ticket");
                startActivity(i);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }
    }

    /**
     * Clears the static views only if they still belong to this instance. If a newer detail screen
     * has already assigned its own views, the context check leaves those in place.
     */
    @Override
    protected void onDestroy() {
        if (textMaskapai != null && textMaskapai.getContext() == this) {
            textMaskapai = null;
            textClass = null;
            textKotaAwal = null;
            textTanggalBerangkat = null;
            textJamBerangkat = null;
            textSampai = null;
            textStatus = null;
        }
        super.onDestroy();
    }
}
