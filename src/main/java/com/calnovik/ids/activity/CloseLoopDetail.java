/*
 * A detail screen for one work order. It shows the work order number, pump name and sump name
 * taken from intent extras, plus a vertical RecyclerView of pump-performance rows drawn by
 * CloseLoopDetailAdapter. The rows are two tbl_vw_t_dewatering_log_pump_performance_mtbu records
 * that onCreate builds in place. The up arrow in the action bar closes the activity.
 */
package com.calnovik.ids.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_vw_t_dewatering_log_pump_performance_mtbu;

import app.closeloop.adapter.CloseLoopDetailAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CloseLoopDetail extends AppCompatActivity {

    /**
     * Header views that onCreate fills from the extras.
     */
    public TextView woNumberView, pumpNameView, sumpNameView;
    public String woNumber, pumpName, sumpName;
    public RecyclerView detailList;
    public CloseLoopDetailAdapter detailAdapter;

    public CloseLoopDetail() {
        ViewUtils.emptyList();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Same split install as the tab screen, so split-module code and resources are reachable
        // here too.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_loop_detail);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Detail Close Loop");
        }

        new SecurePreferences(this);

        // The keys are "woNumber", "namaPump" and "namaSump"; each is null when the caller did not
        // set it.
        woNumber = getIntent().getStringExtra("woNumber");
        pumpName = getIntent().getStringExtra("namaPump");
        sumpName = getIntent().getStringExtra("namaSump");
        getIntent().getStringExtra("dateStart");

        woNumberView = findViewById(R.id.tv_wo);
        pumpNameView = findViewById(R.id.tv_nama_pump);
        sumpNameView = findViewById(R.id.tv_nama_sump);
        detailList = findViewById(R.id.rv_detail);

        RelativeLayout progresLayout = findViewById(R.id.prgs_master);
        RelativeLayout failledConnect = findViewById(R.id.failled_connect);
        RelativeLayout noData = findViewById(R.id.no_data);

        // TextUtils.isEmpty is true for both null and "", so a missing work order shows "-". Pump
        // and sump names are only set when present; otherwise their views keep the text from the
        // layout.
        if (!TextUtils.isEmpty(woNumber)) {
            this.woNumberView.setText(woNumber);
        } else {
            this.woNumberView.setText("-");
        }
        if (!TextUtils.isEmpty(pumpName)) {
            this.pumpNameView.setText(pumpName);
        }
        if (!TextUtils.isEmpty(sumpName)) {
            this.sumpNameView.setText(sumpName);
        }

        // The list handed to the adapter is built here; its order, first record then second, is
        // the order the rows appear in.
        List<tbl_vw_t_dewatering_log_pump_performance_mtbu> detailCloseLoop = new ArrayList<>();
        tbl_vw_t_dewatering_log_pump_performance_mtbu detailCloseLoop0 = new tbl_vw_t_dewatering_log_pump_performance_mtbu();
        detailCloseLoop0.setPID_LOG_PUMP_PERFORMANCE("performance");
        // One boxed value, 4.2, feeds both FLOW_AVG and PLANT_DEBIT on both records.
        Double flowAVG = 4.2;
        detailCloseLoop0.setFLOW_AVG(flowAVG);
        detailCloseLoop0.setJOB_PLANT("job");
        detailCloseLoop0.setJOB_PSV("job psv");
        detailCloseLoop0.setNAMA_POMPA("pompa 0");
        detailCloseLoop0.setNAMA_SUMP("sump 0");
        detailCloseLoop0.setPLANT_DEBIT(flowAVG);
        detailCloseLoop0.setACTION("action");
        detailCloseLoop0.setRESULT("result");
        detailCloseLoop0.setSTATUS("status");
        detailCloseLoop0.setTANGGAL("test2");
        detailCloseLoop0.setWO_NUMBER("02982888");
        detailCloseLoop0.setUPDATED_BY("updateby");
        detailCloseLoop0.setUPDATED_DATE("2021-19-08 18:21:009");
        detailCloseLoop0.setCREATED_DATE("2021-19-08T18:21:12.208");
        detailCloseLoop0.setNAME("Name");
        detailCloseLoop.add(detailCloseLoop0);
        // A new instance goes into the same variable, so the first record, already added, stays
        // unchanged in the list; reusing the old instance would make both entries the same object.
        detailCloseLoop0 = new tbl_vw_t_dewatering_log_pump_performance_mtbu();
        detailCloseLoop0.setPID_LOG_PUMP_PERFORMANCE("performance2");
        detailCloseLoop0.setFLOW_AVG(flowAVG);
        detailCloseLoop0.setJOB_PLANT("job2");
        detailCloseLoop0.setJOB_PSV("job psv2");
        detailCloseLoop0.setNAMA_POMPA("pompa 1");
        detailCloseLoop0.setNAMA_SUMP("sump 1");
        detailCloseLoop0.setPLANT_DEBIT(flowAVG);
        detailCloseLoop0.setACTION("action");
        detailCloseLoop0.setRESULT("result");
        detailCloseLoop0.setSTATUS("status");
        detailCloseLoop0.setTANGGAL("test2");
        detailCloseLoop0.setWO_NUMBER("02982888");
        detailCloseLoop0.setUPDATED_BY("updateby");
        detailCloseLoop0.setUPDATED_DATE("2021-19-08 21:34:008");
        detailCloseLoop0.setCREATED_DATE("2021-19-08T21:34:12.208");
        detailCloseLoop0.setNAME("Name");
        detailCloseLoop.add(detailCloseLoop0);

        // Vertical orientation with reverseLayout false, so rows run top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailList.setLayoutManager(linearLayoutManager);

        // The adapter receives this activity as its context, along with the list built above.
        detailAdapter = new CloseLoopDetailAdapter(this, detailCloseLoop);
        detailList.setAdapter(detailAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home arrow is handled, by finishing; other items are left to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
