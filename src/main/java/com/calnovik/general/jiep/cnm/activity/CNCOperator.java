package com.calnovik.general.jiep.cnm.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.orm.SugarRecord;

import java.util.List;

import app.cnm.report.DailyAdapter;
import app.cnm.report.MonthlyAdapter;
import app.cnm.report.OverspeedAdapter;

/**
 * Written from its callers (the CNM charts and the CNM report page): lists the operators behind
 * one slice of a CNM chart, from the local tables the CNM screen synced. The flag picks the table
 * ("cnc" monthly, "cncmtd" daily, "cncoverspeed" overspeed), the status the slice (0 not yet,
 * 1 done: status 1 or 2) and the period the month; a row opens its CNC form.
 */
public class CNCOperator extends AppCompatActivity {

    public String flag, periode;
    public int status;
    public RecyclerView operatorList;
    public LinearLayout noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnc_operator);

        flag = getIntent().getStringExtra("flag");
        // The charts send "periode" and an int status; the report page sends "period" and text.
        periode = getIntent().hasExtra("periode") ? getIntent().getStringExtra("periode") : getIntent().getStringExtra("period");
        Object statusExtra = getIntent().getExtras() != null ? getIntent().getExtras().get("status") : null;
        status = statusExtra == null ? 0 : Integer.parseInt(String.valueOf(statusExtra).trim());
        if (periode == null) {
            periode = "";
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(status == 0 ? R.string.cnc_not_yet : R.string.cnc_done);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        operatorList = findViewById(R.id.rv_list_data);
        noDataLayout = findViewById(R.id.lnr_no_data);
        operatorList.setLayoutManager(new LinearLayoutManager(this));

        String statusFilter = status == 0 ? "status = 0" : "status in (1,2)";
        int count;
        if ("cncmtd".equals(flag)) {
            List<tbl_cnc_daily> items = SugarRecord.findWithQuery(tbl_cnc_daily.class,
                    "select * from TBLCNCDAILY where " + statusFilter + " and recommendationdate like ?", periode + "%");
            operatorList.setAdapter(new DailyAdapter(this, items, status, flag, periode));
            count = items.size();
        } else if ("cncoverspeed".equals(flag)) {
            List<tbl_cnc_overspeed> items = SugarRecord.findWithQuery(tbl_cnc_overspeed.class,
                    "select * from TBLCNCOVERSPEED where " + statusFilter + " and recommendationdate like ?", periode + "%");
            operatorList.setAdapter(new OverspeedAdapter(this, items, status, flag, periode));
            count = items.size();
        } else {
            List<tbl_cnc_monthly> items = SugarRecord.findWithQuery(tbl_cnc_monthly.class,
                    "select * from TBLCNCMONTHLY where " + statusFilter + " and periode like ? group by nrp", periode + "%");
            operatorList.setAdapter(new MonthlyAdapter(this, items, status, flag, periode));
            count = items.size();
        }
        noDataLayout.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        operatorList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
