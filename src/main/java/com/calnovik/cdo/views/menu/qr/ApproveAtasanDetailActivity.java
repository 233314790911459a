package com.calnovik.cdo.views.menu.qr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.cdo.model.qr.Intervensi;
import com.calnovik.onepama.cdo.R;

import app.adapter2.AnggotaQrAdapter;
import app.adapter2.EvaluasiAfterAdapter;
import app.adapter2.IntervensiAdapter;
import app.adapter2.IntervensiDetailAdapter;
import ui.qr.callbacks.ApproveAtasanDetailCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The superior's view of a quick response (named by ApproveAtasanDetailCallback, which fills it, and by
 * ApproveItemClickListener, which opens it with the QR's "pid"): the QR of ServiceCDO/GetDataQR with its behaviours
 * causing the incident, change objects, causes and evaluations, the SHE's validation (validasiEdit) and the approval note
 * (atasanNoteEdit), read only. Its views are those of the SHE's QR validation (activity_validasi_she_qr) without the
 * decision buttons.
 */
public class ApproveAtasanDetailActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public String pidQr;
    public LinearLayout loadingLayout, errorLayout, emptyLayout, contentLayout;
    public TextView nomorText, descText, kategoriText, awalText, objectText;
    public EditText validasiEdit, atasanNoteEdit;
    public List<Intervensi> insidenList = new ArrayList<>();
    public List<Intervensi> intervensiList = new ArrayList<>();
    public List<AnggotaQR> prioritasList = new ArrayList<>();
    public List<Evaluasi> evaluasiList = new ArrayList<>();
    public IntervensiAdapter insidenAdapter;
    public IntervensiDetailAdapter intervensiAdapter;
    public AnggotaQrAdapter prioritasAdapter;
    public EvaluasiAfterAdapter evaluasiAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_she_qr);
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        pidQr = getIntent().getExtras().getString("pid");
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        errorLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        emptyLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        nomorText = findViewById(R.id.tvNomor);
        descText = findViewById(R.id.tvDesc);
        kategoriText = findViewById(R.id.tvKategori);
        awalText = findViewById(R.id.tvAwal);
        objectText = findViewById(R.id.tvObjectPerubahan);
        validasiEdit = findViewById(R.id.edtValidasi);
        atasanNoteEdit = findViewById(R.id.edtNote);
        validasiEdit.setEnabled(false);
        atasanNoteEdit.setEnabled(false);
        findViewById(R.id.lValidasi).setVisibility(View.VISIBLE);
        findViewById(R.id.btnApprove).setVisibility(View.GONE);
        findViewById(R.id.btnReject).setVisibility(View.GONE);

        insidenAdapter = new IntervensiAdapter(this, insidenList);
        intervensiAdapter = new IntervensiDetailAdapter(this, intervensiList);
        prioritasAdapter = new AnggotaQrAdapter(this, prioritasList);
        evaluasiAdapter = new EvaluasiAfterAdapter(this, evaluasiList);
        RecyclerView insidenRecycler = findViewById(R.id.rvInsiden);
        RecyclerView intervensiRecycler = findViewById(R.id.rvIntervensi);
        RecyclerView prioritasRecycler = findViewById(R.id.rvPrioritas);
        RecyclerView evaluasiRecycler = findViewById(R.id.rvEvaluasi);
        insidenRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        intervensiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        prioritasRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evaluasiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        insidenRecycler.setAdapter(insidenAdapter);
        intervensiRecycler.setAdapter(intervensiAdapter);
        prioritasRecycler.setAdapter(prioritasAdapter);
        evaluasiRecycler.setAdapter(evaluasiAdapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        tittle.setText("Approval Atasan");
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiCDO.getClient().GetDataQR(preferences.getString("token", ""), pidQr).enqueue(new ApproveAtasanDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
