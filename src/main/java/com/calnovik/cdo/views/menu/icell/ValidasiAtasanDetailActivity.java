package com.calnovik.cdo.views.menu.icell;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.icell.ActionICell;
import com.calnovik.cdo.model.icell.ResultCell;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ActionAdapter;
import app.adapter2.AnggotaQrAdapter;
import app.adapter2.ResultCellEditAdapter;
import cdo.home.callbacks.icell.AtasanValidationDetailCallback;

/**
 * The superior's view of an ICELL (named by AtasanValidationDetailCallback, which fills it, by ApproveItemClickListener,
 * which opens it with the ICELL's "pid", and by the evidence listeners of its editable action and result rows): the
 * ICELL of ServiceCDO/GetDataICell with its objects, actions, results and the SHE's validation (validasiEdit), read
 * only. Its views are those of the SHE's ICELL detail (activity_validasi_shedetail) without the decision.
 */
public class ValidasiAtasanDetailActivity extends AppCompatActivity {
    public String pidIcell;
    public SharedPreferences prefs;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;
    public TextView nrpText, namaText, kategoriText, tanggalText, nomorText, descText, potensiText, objekText;
    public EditText validasiEdit;
    public List<AnggotaQR> anggotaList = new ArrayList<>();
    public List<ActionICell> actionList = new ArrayList<>();
    public List<ResultCell> resultList = new ArrayList<>();
    public AnggotaQrAdapter anggotaAdapter;
    public ActionAdapter actionAdapter;
    public ResultCellEditAdapter resultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_shedetail);
        pidIcell = getIntent().getExtras().getString("pid");
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        tanggalText = findViewById(R.id.tvTanggal);
        nomorText = findViewById(R.id.tvNomor);
        descText = findViewById(R.id.tvDesc);
        potensiText = findViewById(R.id.tvPotensi);
        kategoriText = findViewById(R.id.tvKategori);
        nrpText = findViewById(R.id.tvNrp);
        namaText = findViewById(R.id.tvNama);
        objekText = findViewById(R.id.tvObjek);
        validasiEdit = findViewById(R.id.edtValidasi);
        validasiEdit.setEnabled(false);
        findViewById(R.id.lValidasi).setVisibility(View.VISIBLE);
        findViewById(R.id.lDecision).setVisibility(View.GONE);

        RecyclerView objekRecycler = findViewById(R.id.rvObjek);
        RecyclerView lakukanRecycler = findViewById(R.id.rvLakukan);
        RecyclerView perilakuRecycler = findViewById(R.id.rvPerilaku);
        anggotaAdapter = new AnggotaQrAdapter(this, anggotaList);
        actionAdapter = new ActionAdapter(this, actionList, true);
        resultAdapter = new ResultCellEditAdapter(this, resultList, true);
        objekRecycler.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        objekRecycler.setAdapter(anggotaAdapter);
        lakukanRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lakukanRecycler.setAdapter(actionAdapter);
        perilakuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        perilakuRecycler.setAdapter(resultAdapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        tittle.setText("Validasi Atasan");
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ApiCDO.getClient().GetDataICell(prefs.getString("token", ""), pidIcell).enqueue(new AtasanValidationDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }
}
