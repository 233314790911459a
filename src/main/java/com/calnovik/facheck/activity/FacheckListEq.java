/*
 * Shows one loader's summary, taken from the launching Intent's extras, above a list of the
 * equipment rows stored locally for that loader. onCreate does all the work once. It reads the
 * extras and fills the header TextViews, then binds an empty adapter. Next it queries the
 * tbl_t_facheck_eq table through Sugar ORM and copies each matching row into a ClsFacheckEq.
 * Finally it swaps in a new FacheckEqAdapter over that copied list. Nothing reloads when the
 * screen is resumed.
 */
package com.calnovik.facheck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.facheck.adapter.FacheckEqAdapter;

import com.orm.SugarRecord;
import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.onepama.facheck.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

import java.util.ArrayList;
import java.util.List;

public class FacheckListEq extends AppCompatActivity {

    /**
     * Backing list for the first adapter only; when rows exist, the adapter is replaced by one
     * over eqList, so this list stays empty.
     */
    public List<ClsFacheckEq> items = new ArrayList<>();
    public RecyclerView equipList ;
    public FacheckEqAdapter adapter;
    public TextView txtLoader, txtLokasi, txtPlan, txtPercen, txtAktual;
    /**
     * Raw Intent extras; an extra that was not sent comes back as null.
     */
    public String loaderName, location, planning,aktual, percentage;

    @Override
    public  void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facheck_list_eq);
        loaderName =  getIntent().getStringExtra("loader");
        location =  getIntent().getStringExtra("lokasi");
        planning =  getIntent().getStringExtra("planning");
        aktual =  getIntent().getStringExtra("aktual");
        percentage =  getIntent().getStringExtra("percentage");
        String header;
        SecurePreferences session = new SecurePreferences(this);
        header =  getIntent().getStringExtra("header");

        getSupportActionBar().setTitle("Detail Settingan Loader " + loaderName);

        txtLoader = findViewById(R.id.txt_loader);
        txtLokasi = findViewById(R.id.txt_lokasi);
        txtPlan = findViewById(R.id.tv_plan);
        txtPercen = findViewById(R.id.tv_percen);
        txtAktual = findViewById(R.id.tv_aktual);

        txtLoader.setText(loaderName);
        txtLokasi.setText(location);
        txtPlan.setText(planning);
        txtAktual.setText(aktual);
        // The percent sign is appended by string concatenation, so a missing "percentage" extra
        // displays as "null%".
        txtPercen.setText(percentage + "%");

        equipList = findViewById(R.id.rv_equip);
        equipList.setHasFixedSize(true);
        equipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binding an adapter before the query gives the RecyclerView something to lay out even if
        // the query returns nothing.
        adapter = new FacheckEqAdapter(FacheckListEq.this, items);
        equipList.setAdapter(adapter);

        // The loader name from the Intent is the FLEETNO filter, bound as the ? parameter, so only
        // that loader's rows load; JAMFATIGUE ordering fixes the display order.
        List<tbl_t_facheck_eq> poe = SugarRecord.findWithQuery(tbl_t_facheck_eq.class, "SELECT * FROM TBLTFACHECKEQ WHERE FLEETNO = ? ORDER BY JAMFATIGUE", loaderName);
        // An empty result reaches the else branch, which keeps the empty adapter, so opening this
        // screen for a loader with no stored rows shows an empty list.
        if (poe.size() > 0)
        {

            List<ClsFacheckEq> eqList = new ArrayList<>();
            // Each table row is copied field by field into the model class the adapter takes; a
            // field not copied here will not reach the list.
            for (tbl_t_facheck_eq row : poe) {
                ClsFacheckEq eq = new ClsFacheckEq();
                eq.setDISTRICT(row.getDISTRICT());
                eq.setEQUIP_NO(row.getEQUIP_NO());
                eq.setLOCATION_DESC(row.getLOCATION_DESC());
                eq.setSHIFT(row.getSHIFT());
                eq.setTANGGAL(row.getTANGGAL());
                eq.setNRP(row.getNRP());
                eq.setFLEET_NO(row.getFLEET_NO());
                eq.setNAMA(row.getNAMA());
                eq.setJAM_FATIGUE(row.getJAM_FATIGUE());
                eq.setNRP_PELAKU(row.getNRP_PELAKU());
                eq.setNAMA_PEMBUAT(row.getNAMA_PEMBUAT());
                eq.setDATETIME_INPUT(row.getDATETIME_INPUT());
                eq.setKRITERIA_FATIGUE_DESC(row.getKRITERIA_FATIGUE_DESC());
                eqList.add(eq);
            }

            // A fresh adapter over eqList replaces the empty one rather than filling items.
            adapter = new FacheckEqAdapter(FacheckListEq.this, eqList);
            equipList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            equipList.setVisibility(View.VISIBLE);

        }
        else
        {
            equipList.setVisibility(View.VISIBLE);
        }
    }
}
