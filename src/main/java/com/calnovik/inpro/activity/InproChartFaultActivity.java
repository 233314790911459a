package com.calnovik.inpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.TotalFaultAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_totalfault;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Total mis operation per error code (the menu's "Chart Total Mis Operation", title in the
 * "header" extra): the rows of the local total fault table that the menu's reference sync
 * stores, listed with their codes and messages.
 */
public class InproChartFaultActivity extends AppCompatActivity {

    public RecyclerView faultList;
    public LinearLayout noDataLayout;
    public TotalFaultAdapter faultAdapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_chart_fault);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        faultList = findViewById(R.id.rv_fault);
        faultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        List<tbl_inpro_totalfault> faults = SugarRecord.listAll(tbl_inpro_totalfault.class);
        if (ViewUtils.logListSize(faults, "INPRO : ") > 0) {
            faultAdapter = new TotalFaultAdapter(this, new ArrayList<>(faults));
            faultList.setAdapter(faultAdapter);
            faultList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            faultList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
