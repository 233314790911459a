/*
 * Shows a searchable list of hourly Geff records for one unit, date, shift and location, all
 * passed in the Intent. onCreate reads those four extras, shows them in a summary line, switches
 * to the loading state and sends the request. The response goes to GeffHourlyCallback with this
 * activity, whose view and adapter fields are public. The retry button repeats the same request
 * with the same values, and search filters whichever HourlyListAdapter the `adapter` field holds.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.fpt.adapter.HourlyListAdapter;
import app.fleet.GeffHourlyCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class FormGeffListHourly extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText searchField;
    public TextView infoText;

    public List<ClsListGeff> items = new ArrayList<>();

    public SharedPreferences preferences;

    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout secondaryLayout;

    /**
     * Set once from the extras "unit", "tanggal", "shift" and "lokasi", and reused unchanged by
     * the retry button.
     */
    public String header, unit, date, shift, location;

    public HourlyListAdapter adapter;
    public SessionChecker tracker;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_geff_hourly);
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Geff Hourly");
        }

        noDataLayout = findViewById(R.id.no_data);
        getIntent().getStringExtra("loader");

        unit = getIntent().getStringExtra("unit");
        date = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        location = getIntent().getStringExtra("lokasi");

        infoText = findViewById(R.id.txt_informasi);
        // The summary reads "Last Location : " followed by the four values joined by " | ".
        infoText.setText(ViewUtils.newBuilder("Last Location : ")
                .append(unit).append(" | ")
                .append(date).append(" | ")
                .append(shift).append(" | ")
                .append(location).toString());

        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryBtn = findViewById(R.id.btn_try_again);
        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets to the loading state (failure view hidden, progress shown) before
                // sending the request again.
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiContainer.createAuthService().readGeffDetailList(preferences.getString("token", ""), unit, date, shift, location).enqueue(new GeffHourlyCallback(FormGeffListHourly.this));
            }
        });


        // Built over the empty `items` so search has an adapter before any response arrives; it is
        // not attached to the RecyclerView here.
        adapter = new HourlyListAdapter(this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        // Loading state before the first request: only the progress view is visible.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sends the same four values and token as the retry button; GeffHourlyCallback receives
        // this activity.
        ApiContainer.createAuthService().readGeffDetailList(preferences.getString("token", ""), unit, date, shift, location).enqueue(new GeffHourlyCallback(this));

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering finishes in the background; the listener then picks between the list
                // and the no-data view from the adapter's `items`.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        tracker = new SessionChecker(this);
        // Session expiry is checked after the views are bound.
        tracker.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the indicator and sends no request.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen; the item is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
