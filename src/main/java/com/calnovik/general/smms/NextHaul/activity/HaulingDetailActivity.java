/*
 * Shows the hauling detail for one truck, date and shift passed in by the starting Intent.
 * onCreate sets up the action bar, reads the "opage" preferences, binds the header text views and
 * the list, and then requires all three extras before anything loads. loadHaulingDetail switches
 * the screen to its progress state and enqueues an authorised getDetail request. The reply goes to
 * a DetailFetchCallback built around this activity, whose public view fields are reachable from
 * outside the class.
 */
package com.calnovik.general.smms.NextHaul.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import hauling.listeners.DetailFetchCallback;

public class HaulingDetailActivity extends AppCompatActivity {

    public TextView tvTruckName, tvDate, tvShift;
    public String truckName, date, shift;

    public SharedPreferences prefs;

    public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public HaulingDetailActivity() {
        Color.parseColor("#EA5164");
        Color.parseColor("#46C490");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hauling_detail);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("NextHaul");
        }

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        tvTruckName = findViewById(R.id.tTruckName);
        tvDate = findViewById(R.id.tTanggal);
        tvShift = findViewById(R.id.tShift);

        // Set the SwipeRefreshLayout
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is switched off, so the only request is the one started from onCreate.
        swipeRefresh.setEnabled(false);

        // RelativeLayout untuk keterangan progress, gagal, dan no data
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);

        recyclerView = findViewById(R.id.recyclerHaulingDetail);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // If any of the three extras is missing, the activity shows a toast and closes, so
        // loadHaulingDetail never runs without a truck, date and shift.
        if (getIntent().hasExtra("TruckName") && getIntent().hasExtra("Tanggal") && getIntent().hasExtra("Shift")) {
            truckName = getIntent().getStringExtra("TruckName");
            date = getIntent().getStringExtra("Tanggal");
            shift = getIntent().getStringExtra("Shift");

            tvTruckName.setText(truckName);
            tvDate.setText(date);
            tvShift.setText("Shift : " + shift);

            loadHaulingDetail(truckName, date, shift);
        } else {
            Toast.makeText(getApplicationContext(), "No Data Binding", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow just finishes this activity, returning to whatever is below it
        // on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadHaulingDetail(String truck, String date, String shift) {
        // Progress is shown and the other three views hidden before the request, so an earlier
        // no-data or failure state does not stay on screen while waiting.
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // The token is read from preferences on each call; the request runs asynchronously, and
        // this method returns before any reply.
        ApiContainer.createAuthorizedService()
                .getDetail(prefs.getString("token", ""), truck, date, shift)
                .enqueue(new DetailFetchCallback(this));
    }
}
