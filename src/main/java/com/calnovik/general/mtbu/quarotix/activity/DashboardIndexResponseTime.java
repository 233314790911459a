/*
 * Lists ClsDashboardLeadTime rows fetched by getIndexResponseMekanik for the chosen unit and shift
 * values, with search on each keystroke and a button that opens a web report. onCreate binds the
 * views, launches three spinner-fill requests whose callbacks get this activity, and then installs
 * the listeners; spinner changes and retry all go into GetList. GetList cancels the previous list
 * call and records the new one in pendingCall. Both callbacks return early unless they belong to
 * that call, so only the latest request changes the views. loadState keeps retry inert until the
 * first request has ended.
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
import app.quarotix.callback.DashboardDistrictCallback;
import app.quarotix.callback.DashboardPeriodCallback;
import app.quarotix.callback.DashboardSectionCallback;
import app.callbacks.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardIndexResponseTime extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Empty at first; it backs the initial adapter so search and the RecyclerView have one before
     * any response. Each successful response is given a new adapter instead.
     */
    public List<ClsDashboardLeadTime> leadTimes = new ArrayList<>();
    public EditText searchEdit;
    public Button retryButton;
    /**
     * Source of the auth token under "token", with an empty string as the default. It is set in
     * onCreate before any request can start.
     */
    public SharedPreferences prefs;
    // 1 until the first list request has completed, 2 afterwards
    public int loadState = 1;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout progressLayout;
    public LinearLayout filterLayout;
    public Spinner districtSpinner, shiftSpinner, unitSpinner;
    public ImageView expandIcon;
    public View filterToggle, searchPanel;
    public SessionChecker dataHelper;
    public ArrayAdapter<String> stringAdapter;
    public final List<String> filteredItems = new ArrayList<>();
    public final List<String> itemNames = new ArrayList<>();
    public final List<String> itemKeys = new ArrayList<>();
    public DashboardAdapter resultAdapter;
    /**
     * The newest list call. The callbacks compare their own call against it and ignore any
     * response or failure from a call that has since been replaced.
     */
    private Call<List<ClsDashboardLeadTime>> pendingCall;
    public FloatingActionButton filterFab;
    /**
     * Incremented on every onResume, starting with the one after onCreate.
     */
    public int resumeCount;

    /**
     * Shows the progress view, hides the others and sends one list request; only that request's
     * callbacks may change the screen.
     */
    public void GetList( String district, String period){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // Reference equality: the literal "" from the spinner listeners matches, so those calls
        // read unitSpinner for district and shiftSpinner for period. Retry passes its own strings
        // and skips this branch.
        if(district==""&&period=="") {
            district = (String) unitSpinner.getSelectedItem();
            period = (String) shiftSpinner.getSelectedItem();
        }
        // Cancelling a call that is still running makes Retrofit report it to onFailure, and the
        // identity check there drops that report. Cancelling a call that has already finished
        // changes nothing.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        Call<List<ClsDashboardLeadTime>> call = ApiContainer.createAuthService().getIndexResponseMekanik(prefs.getString("token", ""),district,period);
        // The callbacks test against this field, so it must be updated for every new call.
        pendingCall = call;
        call.enqueue(new Callback<List<ClsDashboardLeadTime>>() {
            @Override
            public void onFailure(Call<List<ClsDashboardLeadTime>> call, Throwable t) {
                // Example: a unit change starts call A, then a shift change cancels A and starts
                // B. A's cancellation arrives here while pendingCall is B, so it is ignored and
                // the progress view stays up for B.
                if (call != pendingCall) {
                    return;
                }
                loadState = 2;
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<ClsDashboardLeadTime>> call, Response<List<ClsDashboardLeadTime>> response) {
                if (call != pendingCall) {
                    return;
                }
                // Any completed reply, including an error code, ends the first-load state and so
                // enables retry.
                loadState = 2;
                if (response.isSuccessful()) {
                    // A non-empty result gets a new adapter, which search then filters on later
                    // keystrokes.
                    if (response.body().size() > 0) {
                        resultAdapter = new DashboardAdapter(DashboardIndexResponseTime.this, response.body());
                        recyclerView.setAdapter(resultAdapter);
                        resultAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        // The list stays hidden from the start of GetList, so an empty result
                        // shows only the no-data view.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // A non-success HTTP code shows the same failure view as a network error.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_dashboard_redo);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String status = getIntent().getStringExtra("status");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Dashboard Index Response Time");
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
        // An adapter is present before any response, so the search filter always has one to use.
        resultAdapter = new DashboardAdapter(this, leadTimes);
        recyclerView.setAdapter(resultAdapter);
        filterFab = findViewById(R.id.fab_filter);
        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardIndexResponseTime.this, WebViewActivity.class);
                intent.putExtra("header", "Review Hasil Observasi");
                // Uses the district spinner, unlike the list request. Values are encoded,
                // and an unselected spinner yields an empty value.
                intent.putExtra("urls", ServerConfig.ApiUrls.reportUrl + "DashboardQuarotix/Index?district=" + queryValue(districtSpinner.getSelectedItem()) + "&period=" + queryValue(shiftSpinner.getSelectedItem()) + "");

                startActivity(intent);
            }
        });
        // The three spinner requests run in parallel, finish in no fixed order, and each callback
        // receives this activity.
        ApiContainer.createAuthService().getListFTWDistrict(prefs.getString("token", "")).enqueue(new DashboardDistrictCallback(this));

        ApiContainer.createAuthService().getQuarotixPeriodSpinner(prefs.getString("token", "")).enqueue(new DashboardPeriodCallback(this));

        ApiContainer.createAuthService().getQuarotixSectionSpinner(prefs.getString("token", "")).enqueue(new DashboardSectionCallback(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds a new filter per keystroke over whatever resultAdapter currently is, so
                // after a reload the search covers the new rows.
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
                // Ignores taps until the first request has finished. After that, a tap cancels any
                // running call through GetList.
                if (loadState != 1) {
                    // Passes the unit and shift selections as district and period, the same values
                    // a spinner change would use.
                    GetList(unitSpinner.getSelectedItem().toString(),shiftSpinner.getSelectedItem().toString());
                }
            }
        });
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown also returns false when a parent view is hidden; in that case the tap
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
        // Each selection, on either spinner, reloads with the current unit and shift values
        // through the "" fallback in GetList.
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
                // Closes the screen; the super call still runs and its result is returned.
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
     * Returns "" for a missing selection and otherwise percent-encodes the item's text, for
     * example "A B" becomes "A%20B", so spaces or & cannot split the query string.
     */
    private static String queryValue(Object item) {
        return item == null ? "" : Uri.encode(item.toString());
    }
}
