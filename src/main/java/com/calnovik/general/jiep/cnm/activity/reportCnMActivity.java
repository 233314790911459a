package com.calnovik.general.jiep.cnm.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.orm.SugarRecord;

import java.util.List;

import app.cnm.report.CnmReportAdapter;

/**
 * Written from its callers (the CNM screen's report button, CnmReportAdapter and
 * CnmItemClickListener): the CnM blank sheets kept on the device (synced from the server or saved
 * here), newest action date first, each with its upload state; a tap opens the sheet in its form.
 */
public class reportCnMActivity extends AppCompatActivity {

    public RecyclerView reportList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnc_operator);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Report CnM");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        reportList = findViewById(R.id.rv_list_data);
        reportList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so a sheet saved or uploaded in the form shows its new state.
        List<tbl_cnm_blank> sheets = SugarRecord.findWithQuery(tbl_cnm_blank.class,
                "select * from TBLCNMBLANK order by tanggal desc");
        reportList.setAdapter(new CnmReportAdapter(this, sheets));
        findViewById(R.id.lnr_no_data).setVisibility(sheets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
