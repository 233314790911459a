/*
 * Lists CNM feedback rows stored in the local Sugar ORM database for one period, showing one row
 * per operator. onCreate reads the "flag", "periode" and "status" extras and sets up the
 * RecyclerView. onResume runs the query each time the screen comes to the front, so coming back
 * from another screen reloads the list. The flag picks the monthly or the daily table together
 * with its adapter. An empty result shows the no-data layout instead of the body.
 */
package com.calnovik.belnetra.activity;

import app.text.ViewUtils;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.adapter.DailyFeedbackAdapter;
import app.belnetra.adapter.MonthlyFeedbackAdapter;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_daily;
import com.calnovik.onepama.table.tangrat.tbl_feedback_cnm_monthly;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class List_Feedback_Cnm extends AppCompatActivity {
    public SecurePreferences securePreferences;
    /**
     * flag must be "Monthly" or "Daily" to select a table, and period is matched against the
     * periode column.
     */
    public String flag, period;
    /**
     * status is 0 when the extra is absent, and it picks which status values the query accepts.
     */
    public int status;
    public RecyclerView operatorList;
    public RelativeLayout noDataLayout, bodyLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_feedback_cnm);
        securePreferences = new SecurePreferences(this);
        securePreferences.getString("token");

        operatorList = findViewById(R.id.rv_operator);
        RelativeLayout loading = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout errorLayout = findViewById(R.id.failled_connect);
        bodyLayout = findViewById(R.id.rlt_body);
        Button btnRefresh = findViewById(R.id.btn_try_again);

        // Nested scrolling is turned off so the list scrolls with its parent. setHasFixedSize
        // tells RecyclerView that adapter changes do not resize the view.
        operatorList.setNestedScrollingEnabled(false);
        operatorList.setHasFixedSize(true);
        operatorList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        getIntent().getIntExtra("position", 0);
        period = getIntent().getStringExtra("periode");
        flag = getIntent().getStringExtra("flag");
        status = getIntent().getIntExtra("status",0);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        // The title takes the form "List Feedback (Monthly )", with the trailing space coming from
        // the literal.
        if (ab != null) {ViewUtils.configureActionBarWithTitle(ab, true, true, "List Feedback (" + flag + " )"); }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow closes the screen, and the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // flag is dereferenced here, so the caller must pass it. A value other than Monthly or
        // Daily leaves the list and layouts as they were.
        if (flag.equals("Monthly")){
            List<tbl_feedback_cnm_monthly> data = new ArrayList<>();
            // Status 1 also takes rows with status 2. "order by status desc" puts status 2 groups
            // first, so with status=1 the query matches rows in (1, 2).
            if(status == 1){
                data = SugarRecord.findWithQuery(tbl_feedback_cnm_monthly.class, "select * from TBLFEEDBACKCNMMONTHLY where status in("+status+", 2) and periode = ? group by NRPOPERATOR order by status desc", String.valueOf(period));
            }else {
                // Any other status is matched exactly. status is an int joined into the SQL text,
                // while period is bound as a parameter.
                data = SugarRecord.findWithQuery(tbl_feedback_cnm_monthly.class, "select * from TBLFEEDBACKCNMMONTHLY where status ="+status+" and periode = ? group by NRPOPERATOR", String.valueOf(period));
            }
            // With no matching rows, only the no-data layout is visible.
            if(data.size()>0){
                // The adapter also gets status, flag and period, so it can tell which view of the
                // data it is showing.
                MonthlyFeedbackAdapter monthlyFeedbackAdapter = new MonthlyFeedbackAdapter(this, data, status, flag, period);
                operatorList.setAdapter(monthlyFeedbackAdapter);
                monthlyFeedbackAdapter.notifyDataSetChanged();
                noDataLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                bodyLayout.setVisibility(View.GONE);
            }
        }else if (flag.equals("Daily")){
            List<tbl_feedback_cnm_daily> data = new ArrayList<>();
            if(status == 1){
                // This mirrors the monthly branch against the daily table: status 1 includes
                // status 2, and other values are matched exactly.
                data = SugarRecord.findWithQuery(tbl_feedback_cnm_daily.class, "select * from TBLFEEDBACKCNMDAILY where status in("+status+", 2) and periode = ? group by NRPOPERATOR order by status desc", String.valueOf(period));
            }else {
                data = SugarRecord.findWithQuery(tbl_feedback_cnm_daily.class, "select * from TBLFEEDBACKCNMDAILY where status ="+status+" and periode = ? group by NRPOPERATOR", String.valueOf(period));
            }
            // The visibility toggling is the same as in the monthly case.
            if(data.size()>0){
                DailyFeedbackAdapter dailyFeedbackAdapter = new DailyFeedbackAdapter(this, data, status, flag, period);
                operatorList.setAdapter(dailyFeedbackAdapter);
                dailyFeedbackAdapter.notifyDataSetChanged();
                noDataLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                bodyLayout.setVisibility(View.GONE);
            }
        }
    }
}
