/*
 * Sets up the approve-repair list screen: an action bar with up navigation, a title from the
 * "header" extra, a vertical RecyclerView in a SwipeRefreshLayout with four colours, and an
 * up-arrow handler that closes the activity.
 */
package com.calnovik.general.mtbu.rim.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.general.R;

public class RIMListApproveRepair extends AppCompatActivity {
    public RecyclerView recyclerView;
    public String headerTitle;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rim_listapproverepair);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The second action-bar block below sets the title from this extra, replacing the title
        // set above.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar1 = getSupportActionBar();

        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
            actionBar1.setDisplayShowHomeEnabled(true);
            actionBar1.setTitle(headerTitle);
        }

        RelativeLayout nodata = findViewById(R.id.no_data);
        LinearLayout show_help = findViewById(R.id.lnr_bantuan_kacamata_n);
        RelativeLayout failedconnect = findViewById(R.id.failled_connect);
        RelativeLayout prgsmaster = findViewById(R.id.prgs_master);
        Button tryagain = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        // Tells RecyclerView that changes in adapter content do not change its size, so it can
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        // LinearLayout.VERTICAL has the same value as the layout manager's vertical constant, so
        // rows stack top to bottom and are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

        // The list does not pass scroll deltas to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four colours.
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled above. Finishing returns to the previous screen, and
            // super is still called after the switch.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
