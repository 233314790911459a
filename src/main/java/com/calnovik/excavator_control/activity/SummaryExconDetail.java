/*
 * Shows, in a pull-to-refresh list, the summary detail rows fetched for one date, district and
 * nrp_gl value. onCreate copies the header, tgl, district and nrp_gl intent extras into fields,
 * finds the views, attaches an adapter over the empty details list and calls GetData. The
 * try-again button and a pull gesture call GetData again. GetData shows only the progress view and
 * sends getSummaryZentaNorDetail through ServiceExCon. Its callback then either installs a new
 * ExconDetailAdapter or shows the no-data or failed-connection view.
 */
package com.calnovik.excavator_control.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.excavator_control.api.ServiceExCon;
import com.calnovik.excavator_control.model.ClsSummaryExconListDetail;
import com.calnovik.onepama.excavator_control.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.core.excon.adapter.ExconDetailAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SummaryExconDetail extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout noDataLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public SecurePreferences preferences;
    /**
     * Filled from the intent extras in onCreate; any missing extra stays null, and Retrofit leaves
     * a null query value out of the request.
     */
    public String date, header,
            district, nrpGl;
    /**
     * Starts non-null and empty so the first adapter has a list to show; a successful response
     * replaces it with the response body.
     */
    public List<ClsSummaryExconListDetail> details = new ArrayList<>();
    public ExconDetailAdapter adapter;

    /**
     * Hides every result view before sending, so after the callback only the view it turns on is
     * visible. Each call builds a new Call, because a Retrofit Call can be enqueued only once.
     */
    public void GetData() {
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // The token read from SecurePreferences goes into the Authorization header, and date
        // passes through DateFormatter.convert with the patterns yyyy-MM-dd and yyyyMMdd before
        // being sent as tgl.
        ServiceExCon.getClientExCon()
                .getSummaryZentaNorDetail(
                        preferences.getString("token"),
                        DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", date),
                        district,
                        nrpGl
                ).enqueue(new Callback<List<ClsSummaryExconListDetail>>() {
            @Override
            public void onResponse(Call<List<ClsSummaryExconListDetail>> call, Response<List<ClsSummaryExconListDetail>> response) {
                // Only 2xx replies reach the list; any other status shows the same view as a
                // network error.
                if (response.isSuccessful()) {
                    details = response.body();
                    if (details.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        // A new adapter is built for each non-empty result instead of updating the
                        // one attached in onCreate.
                        adapter = new ExconDetailAdapter(
                                SummaryExconDetail.this,
                                details
                        );
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Both data branches end here, so the spinner and any pull indicator clear
                    // whether rows came back or not.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // The list and no-data views are still hidden from the reset in GetData, so
                    // only the failed-connection view with its retry button shows.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSummaryExconListDetail>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_excon_detail);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        date = getIntent().getStringExtra("tgl");
        district = getIntent().getStringExtra("district");
        nrpGl = getIntent().getStringExtra("nrp_gl");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        // The state layouts and the retry button use the shared com.calnovik.onepama.R ids, while
        // the list and refresh view use this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.rv_list);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        adapter = new ExconDetailAdapter(this, details);
        recyclerView.setAdapter(adapter);
        // Runs only after every view field is set, since GetData and its callback use them.
        GetData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.operation,
                com.calnovik.onepama.R.color.financial,
                com.calnovik.onepama.R.color.human_resource,
                com.calnovik.onepama.R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow closes the screen; the super call still runs for every item and its
            // result is returned.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
