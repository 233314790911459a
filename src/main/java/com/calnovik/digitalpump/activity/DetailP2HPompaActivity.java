package com.calnovik.digitalpump.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.digitalpump.R;

/**
 * Written from its callers (the P2H achievement and status lists): shows the P2H record of one
 * pump as the list passed it, with the deviations noted before and after the pump start.
 */
public class DetailP2HPompaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_p2h_pompa);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra("strCnUnit"));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        show(R.id.tv_cn_unit, "strCnUnit");
        show(R.id.tv_p2h_ach, "strP2hAch");
        show(R.id.tv_lokasi, "strLokasi");
        show(R.id.tv_tanggal, "strTanggal");
        show(R.id.tv_shift, "strShift");
        show(R.id.tv_district, "strDistrict");
        show(R.id.tv_sistem_pompa, "strSistemPompa");
        show(R.id.tv_plan_debit, "strPlanDebit");
        show(R.id.tv_plan_ua, "strPlanUa");
        show(R.id.tv_plan_pa, "strPlanPa");
        show(R.id.tv_created_at, "strCreatedAt");
        show(R.id.tv_created_by, "strCreatedBy");
        showRemarks(R.id.tv_remarks_bfr, "strRemarksBfr");
        showRemarks(R.id.tv_remarks_aft, "strRemarksAft");
    }

    public void show(int viewId, String key) {
        String value = getIntent().getStringExtra(key);
        ((TextView) findViewById(viewId)).setText(TextUtils.isEmpty(value) ? "-" : value);
    }

    /**
     * Remarks arrive as "item = note#item = note#" (the text "null" when there are none); each
     * note goes on its own line.
     */
    public void showRemarks(int viewId, String key) {
        String value = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(value) || value.equals("null")) {
            value = "-";
        } else {
            value = value.replace("#", "\n").trim();
        }
        ((TextView) findViewById(viewId)).setText(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
