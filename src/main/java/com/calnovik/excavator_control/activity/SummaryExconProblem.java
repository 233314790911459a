/*
 * Lists the problem summary for one district and date, fetched from getSummaryZentaNorProblemNew
 * and shown through a ProblemSummaryAdapter. onCreate takes the tgl and district extras, builds
 * the toolbar title, wires the views and calls GetData. The try-again button calls GetData again,
 * and there is no pull-to-refresh. GetData shows only the progress view, and each callback branch
 * sets all four views explicitly, so exactly one of list, no-data or failed-connection ends up
 * visible.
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

import com.calnovik.excavator_control.api.ServiceExCon;
import com.calnovik.excavator_control.model.ClsSummaryExconListProblem;
import com.calnovik.onepama.excavator_control.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.zentanor.ProblemSummaryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class SummaryExconProblem extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton;

    public String title, date, district;
    /**
     * Null until the first non-empty response; the adapter built in onCreate receives this null
     * reference.
     */
    public List<ClsSummaryExconListProblem> details;
    public ProblemSummaryAdapter adapter;
    public SecurePreferences preferences;

    /**
     * Each call enqueues a new Call; unlike the detail screen, the request carries only the token,
     * the converted date and district.
     */
    public void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ServiceExCon.getClientExCon().getSummaryZentaNorProblemNew(
                preferences.getString("token"),
                DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", date),
                district
        ).enqueue(new Callback<List<ClsSummaryExconListProblem>>() {
            @Override
            public void onResponse(Call<List<ClsSummaryExconListProblem>> call, Response<List<ClsSummaryExconListProblem>> response) {
                if (response.isSuccessful()) {
                    // A null body and an empty list both lead to the no-data view.
                    if (response.body() != null && response.body().size() > 0) {
                        details = response.body();
                        // The adapter is rebuilt for each non-empty result rather than updated in
                        // place.
                        adapter = new ProblemSummaryAdapter(SummaryExconProblem.this, details);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Any non-2xx status shows the failed-connection view, the same as a network
                    // error.
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsSummaryExconListProblem>> call, Throwable t) {
                // Only the stack trace is logged; the user sees the failed-connection view with
                // its retry button.
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_excon_problem);
        preferences = new SecurePreferences(this);
        date = getIntent().getStringExtra("tgl");
        district = getIntent().getStringExtra("district");
        // Built from the raw extras, so tgl appears unconverted, and a missing extra shows as the
        // text null through string concatenation.
        title = district + " - " + date;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        recyclerView = findViewById(R.id.rv_summary_excon_problem);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // details is still null here; the list only gets data when the GetData callback assigns a
        // new adapter.
        adapter = new ProblemSummaryAdapter(SummaryExconProblem.this, details);
        recyclerView.setAdapter(adapter);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow closes the screen; super is still called for every item.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
