package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.VhmsFaultAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;

import java.util.List;

/**
 * One operator's fault summary of a week, opened from the follow-up list (FollowUpClickListener:
 * header, nrp, nama, dept, jumlah, week, periode). It shows the operator, the total and the
 * operator's VHMS faults of that period and week from the local table, and leads to the follow-up
 * form (InproDoFollowUpActivity, same extras) and to the follow-up history.
 */
public class InproDetailFollowUpActivity extends AppCompatActivity {

    public String header, nrp, nama, dept, jumlah, week, periode;
    public TextView nrpText, namaText, deptText, periodeText, jumlahText;
    public RecyclerView faultList;
    public LinearLayout noDataLayout;
    public Button followUpButton, historyButton;
    public VhmsFaultAdapter faultAdapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_detail_follow_up);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        nrp = intent.getStringExtra("nrp");
        nama = intent.getStringExtra("nama");
        dept = intent.getStringExtra("dept");
        jumlah = intent.getStringExtra("jumlah");
        week = intent.getStringExtra("week");
        periode = intent.getStringExtra("periode");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        nrpText = findViewById(R.id.tv_nrp);
        namaText = findViewById(R.id.tv_nama);
        deptText = findViewById(R.id.tv_dept);
        periodeText = findViewById(R.id.tv_periode);
        jumlahText = findViewById(R.id.tv_jumlah);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        faultList = findViewById(R.id.rv_fault);
        followUpButton = findViewById(R.id.btn_follow_up);
        historyButton = findViewById(R.id.btn_history);

        nrpText.setText(nrp);
        namaText.setText(nama);
        deptText.setText(dept);
        periodeText.setText(periode + " / WEEK " + week);
        jumlahText.setText("Tot Fault : " + jumlah);

        faultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        faultList.setNestedScrollingEnabled(false);
        List<tbl_inpro_vhms_fault> faults = SugarRecord.find(tbl_inpro_vhms_fault.class,
                "NRP = ? AND PERIODE = ? AND WEEK = ?", nrp, periode, week);
        if (ViewUtils.logListSize(faults, "INPRO : ") > 0) {
            faultAdapter = new VhmsFaultAdapter(this, faults);
            faultList.setAdapter(faultAdapter);
            faultList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            faultList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

        followUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent followUp = new Intent(InproDetailFollowUpActivity.this, InproDoFollowUpActivity.class);
                followUp.putExtra("header", "Follow Up " + nrp);
                followUp.putExtra("nrp", nrp);
                followUp.putExtra("nama", nama);
                followUp.putExtra("dept", dept);
                followUp.putExtra("week", week);
                followUp.putExtra("periode", periode);
                startActivity(followUp);
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent history = new Intent(InproDetailFollowUpActivity.this, InproHistoryDoFollowUpActivity.class);
                history.putExtra("header", "Follow Up");
                startActivity(history);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
