package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cheat.adapter.CrackInspectAdapter;
import app.cheat.callback.InspectionDetailCallback;
import app.util.ApiContainer;

/**
 * One inspection of the review list (its "transaction_id"): the unit, district, date and the cracks found on each
 * spot and side (ServiceCheat/GetInspectionDetail, shown by InspectionDetailCallback).
 */
public class CheatInspectionDetail extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String transactionId;
    public LinearLayout progressLayout, failedLayout;
    public ConstraintLayout masterLayout;
    public TextView equipNoText, egiText, districtText, inspectDateText, crackCountText;
    public RecyclerView sideRecycler;
    public CrackInspectAdapter sideAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_inspection_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Inspection Detail");
        }
        securePrefs = new SecurePreferences(this);
        transactionId = getIntent().getStringExtra("transaction_id");

        masterLayout = findViewById(R.id.cl_master);
        equipNoText = findViewById(R.id.tv_cht_unit);
        egiText = findViewById(R.id.tv_cht_egi);
        districtText = findViewById(R.id.tv_cht_site);
        inspectDateText = findViewById(R.id.tv_cht_tgl);
        crackCountText = findViewById(R.id.tv_cht_crack_count);
        sideRecycler = findViewById(R.id.rv_cht_side);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        sideRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        ApiContainer.createCheatService().getInspectionDetail(securePrefs.getString("token"), transactionId)
                .enqueue(new InspectionDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
