/*
 * Lists ClsDashboardLeadTime rows fetched by getLeadTimeMekanikIndex for the current unit and
 * shift spinner values, with search filtering and a button that opens a web report. onCreate binds
 * the views, starts three spinner-fill requests whose callbacks receive this activity, and then
 * wires the listeners. Spinner changes and retry all go through GetList, which switches between
 * the progress, failure, no-data and list views. When list requests overlap, listRequestSeq lets
 * only the newest response change the screen. loadState keeps retry inert until the first request
 * has ended, and the search box filters whichever adapter GetList installed last.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardLeadTime;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.core.common.qtima.dashboard.adapter.DashboardAdapter;
import app.quarotix.callback.LeadTimeDistrictCallback;
import app.quarotix.callback.PeriodCallback;
import app.quarotix.callback.SectionCallback;
import app.callbacks.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardIndexLeadTime extends AppCompatActivity {
    public LinearLayout filterLayout;
    public RelativeLayout noDataLayout,failedLayout,progressLayout;
    public RecyclerView recyclerView;
    public DashboardAdapter resultAdapter;
    /**
     * Starts empty and backs the first adapter, so the RecyclerView has an adapter before any
     * response arrives; each successful response in GetList gets its own new adapter instead.
     */
    public List<ClsDashboardLeadTime> leadTimes = new ArrayList<>();
    public EditText searchEdit;
    public Button retryButton;
    /**
     * Holds the auth token under "token". It is opened in onCreate, so GetList must not run before
     * that.
     */
    public SharedPreferences prefs;
    // 1 until the first list request has finished, 2 afterwards
    public int loadState = 1;
    // Incremented for each list request; only the latest one is applied
    private int listRequestSeq;
    public Spinner districtSpinner,shiftSpinner,unitSpinner;
    public ImageView expandIcon;
    public View filterToggle,searchPanel;
    public SessionChecker dataHelper;
    public ArrayAdapter<String> stringAdapter;
    public final List<String> filteredItems = new ArrayList<>();
    public final List<String> itemNames = new ArrayList<>();
    public final List<String> itemKeys = new ArrayList<>();
    public FloatingActionButton filterFab;
    /**
     * Counts onResume calls, including the one that follows onCreate.
     */
    public int resumeCount;

    /**
     * Puts the screen into the progress state, sends one authenticated list request and lets only
     * the newest request update the views. district and period go to the service as given, except
     * that when both are the literal "" the spinner selections are used instead.
     */
    public void GetList( String district, String period){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // == compares references, and the spinner listeners pass the literal "", which matches, so
        // their requests always take the spinner values. The district argument is filled from
        // unitSpinner, not districtSpinner.
        if(district==""&&period=="") {
            // getSelectedItem returns null when nothing is selected, and that null is then passed
            // into the request.
            district = (String) unitSpinner.getSelectedItem();
            period = (String) shiftSpinner.getSelectedItem();
        }
        // Example: a unit change gives seq 1 and a shift change gives seq 2. If response 1 arrives
        // last, it sees listRequestSeq 2 and returns without touching the views. The older request
        // is not cancelled and still runs to completion.
        final int seq = ++listRequestSeq;
        // The token defaults to an empty string when none is saved.
        Call<List<ClsDashboardLeadTime>> call = ApiContainer.createAuthService().getLeadTimeMekanikIndex(prefs.getString("token", ""),district,period);
        call.enqueue(new Callback<List<ClsDashboardLeadTime>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardLeadTime>> call, Response<List<ClsDashboardLeadTime>> response) {
                if (seq != listRequestSeq) {
                    return;
                }
                // Set on any response, including error codes, so retry is enabled from then on. A
                // network failure sets it as well.
                loadState = 2;
                    if (response.isSuccessful()) {
                        // Each non-empty result replaces the adapter, so later searches filter
                        // this new data.
                        if (response.body().size() > 0) {
                            resultAdapter = new DashboardAdapter(DashboardIndexLeadTime.this, response.body());
                            recyclerView.setAdapter(resultAdapter);
                            resultAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            // The list was hidden at the start of GetList and stays hidden, so an
                            // empty result shows only the no-data view.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        // A reply with a non-success HTTP code gets the same failure view as a
                        // network error.
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }

            @Override
            public void onFailure(Call<List<ClsDashboardLeadTime>> call, Throwable t) {
                if (seq != listRequestSeq) {
                    return;
                }
                loadState = 2;
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_dashboard_redo);
        // prefs is set before anything else, because GetList reads the token and can run as soon
        // as the spinner listeners fire.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String status = getIntent().getStringExtra("status");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Dashboard Index Lead Time");
        }
        RelativeLayout rltMaster = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchPanel = findViewById(R.id.v_search);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner= findViewById(R.id.spn_shift);
        unitSpinner = findViewById(R.id.spn_kode_unit);


        recyclerView = findViewById(R.id.rv_unit);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Installing an adapter up front gives the search filter something to work on before the
        // first response.
        resultAdapter = new DashboardAdapter(this, leadTimes);
        recyclerView.setAdapter(resultAdapter);

        filterFab = findViewById(R.id.fab_filter);
        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardIndexLeadTime.this, WebViewActivity.class);
                intent.putExtra("header", "Review Hasil Observasi");
                // The report URL uses the district and shift spinner values, encoded. A spinner
                // with no selection gives an empty value.
                intent.putExtra("urls", ServerConfig.ApiUrls.reportUrl + "DashboardQuarotix/Index?district=" + queryValue(districtSpinner.getSelectedItem()) + "&period=" + queryValue(shiftSpinner.getSelectedItem()) + "");

                startActivity(intent);
            }
        });
        // The three spinner requests run in parallel with no fixed order of completion, and each
        // callback is given this activity.
        ApiContainer.createAuthService().getListFTWDistrict(prefs.getString("token", "")).enqueue(new LeadTimeDistrictCallback(this));
        ApiContainer.createAuthService().getQuarotixPeriodSpinner(prefs.getString("token", "")).enqueue(new PeriodCallback(this));

        ApiContainer.createAuthService().getQuarotixSectionSpinner(prefs.getString("token", "")).enqueue(new SectionCallback(this));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each keystroke. Once the filter has finished, the filtered count
                // toggles the no-data view.
                new DashboardAdapter.SearchFilter(resultAdapter).filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if(count>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks retry while the first request is still pending. Later taps may overlap a
                // running request, and listRequestSeq decides which one is shown.
                if (loadState != 1) {
                    // Passes the unit and shift selections directly, which gives the same request
                    // a spinner change would make.
                    GetList(unitSpinner.getSelectedItem().toString(),shiftSpinner.getSelectedItem().toString());
                }
            }
        });
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is also false when an ancestor view is hidden, and in that case a tap
                // opens the panel.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchPanel.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });
        dataHelper = new SessionChecker(this);
        dataHelper.checkSessionExpired();
        // Both spinner listeners call GetList("",""), so the request reads the current unit and
        // shift selections whichever spinner changed.
        shiftSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetList("","");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        unitSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetList("","");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // finish() closes the screen; the super call still runs afterwards and its result
                // is returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
    }

    /**
     * Example: a selected item "A B" becomes "A%20B". A null selection becomes an empty string, so
     * the parameter is left blank rather than reading null.
     */
    private static String queryValue(Object item) {
        return item == null ? "" : Uri.encode(item.toString());
    }
}
