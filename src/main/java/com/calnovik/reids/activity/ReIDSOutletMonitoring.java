/*
 * Shows the outlet monitoring screen, titled from the intent's "header" extra and backed by a
 * swipe-to-refresh whose listener only clears its own spinner. Pressing the action bar's up button
 * deletes every stored tbl_t_smart_answer record and then closes the screen.
 */
package com.calnovik.reids.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

public class ReIDSOutletMonitoring extends AppCompatActivity {
    public String header;
    public CustomSwipeToRefresh swipeRefresh;
    public Button btn_try_again;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_outlet_monitoring);
        SecurePreferences sp = new SecurePreferences(ReIDSOutletMonitoring.this);
        // getStringExtra returns null when the extra is absent, and that null is then used as the
        // action bar title.
        header = getIntent().getStringExtra("header");
        String district = getIntent().getStringExtra("district");

        // getSupportActionBar returns null when the theme supplies no action bar, so the up arrow
        // and title setup are skipped in that case.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }
        swipeRefresh = findViewById(R.id.srl);
        LinearLayout lnr_prgs_master = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        LinearLayout lnr_failed_connect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        LinearLayout lnr_no_data = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        btn_try_again = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        RecyclerView rvIDS = findViewById(R.id.rvIDS);
        TextView tv_failed_desc = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        TextView tv_failed_code = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        btn_try_again.setOnClickListener((view) -> {
        });
        swipeRefresh.setOnRefreshListener(() -> {
            // Turns the refresh indicator off as soon as the gesture fires so that it does not
            // keep spinning.
            swipeRefresh.setRefreshing(false);
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // This id belongs to the up arrow enabled in onCreate.
            case android.R.id.home:
                // Removes every row of the table, not only rows tied to this screen's district,
                // before the activity finishes.
                SugarRecord.deleteAll(tbl_t_smart_answer.class);
                ReIDSOutletMonitoring.this.finish();
                break;
        }
        // Super is still called after finish, so the base class also sees the item.
        return super.onOptionsItemSelected(item);
    }
}
