/*
 * Lists the history of one instrument, identified by the "sn" intent extra, in a RecyclerView.
 * loadHistory is the single path that fetches data: it first shows only the progress layout, then
 * enqueues a request whose AlatHistoryCallback receives this activity. That callback reaches the
 * public layouts, recycler and refresh view through this object. onCreate triggers the first load,
 * the retry button and pull-to-refresh call loadHistory again, and a session expiry check follows
 * the first request.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.callback.AlatHistoryCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

public class TcalHistoryAlat extends AppCompatActivity {
    /**
     * Created in onCreate only after the first history request has been enqueued.
     */
    public SessionChecker historyHelper;
    public SharedPreferences preferences;
    /**
     * headerTitle becomes the action bar title. serialNumber is sent with every history request.
     */
    public String headerTitle, serialNumber;
    public TextView dateView, dayView, monthView, countView;
    /**
     * loadHistory hides all of these except progressLayout before each request.
     */
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout, contentLayout;
    public Button retryButton;
    public RecyclerView historyRecycler;
    public View historyView;

    public SwipeRefreshLayout refreshLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcal_history);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        serialNumber = getIntent().getStringExtra("sn");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) { // the action bar is not disabled
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        dateView = findViewById(R.id.tgl);
        dayView = findViewById(R.id.day);
        monthView = findViewById(R.id.mounth);
        countView = findViewById(R.id.count);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.rlt_body);
        retryButton = findViewById(R.id.btn_try_again);
        historyRecycler = findViewById(R.id.rv_history_qi);
        // With nested scrolling turned off, the list does not take scroll gestures for itself
        // inside its parent.
        historyRecycler.setNestedScrollingEnabled(false);
        historyView = findViewById(R.id.v_history_qi);
        refreshLayout = findViewById(R.id.swipeRefresh);

        // setHasFixedSize(true) tells the RecyclerView that its own size does not depend on the
        // adapter's contents.
        historyRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        historyRecycler.setLayoutManager(linearLayoutManager);

        refreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // The retry button and a pull to refresh load the history again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }
        });
        // The history request is enqueued before the session check runs. Both start in onCreate,
        // and neither waits for the other.
        loadHistory();
        historyHelper = new SessionChecker(TcalHistoryAlat.this);
        historyHelper.checkSessionExpired();
    }

    public void loadHistory() {
        // Only the progress layout is visible while the request is running. AlatHistoryCallback
        // decides which of the content, no-data or failed layouts to show afterwards.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        historyView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // The auth token comes from the "opage" preferences, and the serial number comes from the
        // intent. The callback gets this activity so it can switch the layouts.
        ApiContainer.createAuthService()
                .getHistoryBySN(preferences.getString("token", ""), serialNumber)
                .enqueue(new AlatHistoryCallback(TcalHistoryAlat.this));
    }

    /**
     * The up arrow closes the screen. The item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancelable info dialog with the given message. Its only button, "Ok", just
     * closes it.
     */
    public void showInfoDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
