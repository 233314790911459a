/*
 * Shows a list of summary records fetched from a remote service for the signed-in user, with a
 * site dropdown and two text inputs that narrow what the list shows. onCreate binds the views and
 * installs an adapter over the shared units list while it is still empty. It wires
 * swipe-to-refresh to GetData and the search button to applyFilter, then calls GetData once.
 * GetData swaps in the fetched list, rebuilds the site choices from it and calls applyFilter,
 * which points the adapter's items at either the whole list or a filtered copy. After each request
 * finishes, exactly one of the progress, failed, no-data and list views is left visible.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gartavex.adapter.SummaryAdapter;
import app.text.ViewUtils;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSummaryGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsSummaryGartaVex;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SummaryGartaVex extends AppCompatActivity {
    /**
     * Supplies the token and user id sent with every fetch; it is created in onCreate before the
     * first GetData call, so GetData must not run earlier.
     */
    public SecurePreferences preferences;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public Spinner siteSpinner;
    public EditText searchInput, egiInput;
    public Button searchButton;
    /**
     * Full list from the last successful fetch, read by applyFilter and replaced by GetData; it
     * starts empty so the adapter can be built before any data arrives.
     */
    public List<ClsSummaryGartaVex> units = new ArrayList<>();
    /**
     * selectedSite, searchText and egiText hold the current filter values, with null meaning that
     * filter is not in use.
     */
    public String title, selectedSite = null, searchText, egiText;
    public SummaryAdapter adapter;
    /**
     * Spinner choices: "ALL SITE" at index 0, followed by each distinct district code in the order
     * it first appears in units.
     */
    public List<String> siteList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;

    /**
     * Starts an asynchronous fetch; the progress view is shown and the others hidden until the
     * callback settles on a final state.
     */
    public void GetData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // change views directly.
        ApiClient.getService().getSummaryUnitStandbyMaintenance(preferences.getString("token"), preferences.getString("pid_user")).enqueue(new Callback<ClsResSummaryGartaVex>() {
            // Only a response with an HTTP success code, a body and a true status in that body
            // reaches the list; every other outcome shows the failed view.
            @Override
            public void onResponse(Call<ClsResSummaryGartaVex> call, Response<ClsResSummaryGartaVex> response) {
                if (response.isSuccessful()){
                    Log.d("GET MON UNIT","SUKSES");
                    if (response.body() != null){
                        if (response.body().isStatus()){
                            // Replaces the shared list reference rather than copying into it, so
                            // applyFilter now filters the new data.
                            units = response.body().getData();
                            if (units.size()>0){
                                Log.d("GET MON UNIT","SUKSES ADA DATA");
                                // A new adapter is built over the new list instead of reusing the
                                // one from onCreate, so applyFilter afterwards updates this new
                                // adapter.
                                adapter = new SummaryAdapter(SummaryGartaVex.this, units);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Cleared first so repeated refreshes don't pile up old entries;
                                // for example, units with codes A, B, A give the choices ALL SITE,
                                // A, B.
                                siteList.clear();
                                siteList.add("ALL SITE");
                                for (int i=0;i<units.size();i++){
                                    if (!siteList.contains(units.get(i).getDstrct_code())){
                                        siteList.add(units.get(i).getDstrct_code());
                                    }
                                }
                                ArrayAdapter<String> siteAdapter = new ArrayAdapter<String>(SummaryGartaVex.this, android.R.layout.simple_spinner_dropdown_item, siteList);
                                siteSpinner.setAdapter(siteAdapter);

                                // Re-applies whatever is typed in the inputs and selected on the
                                // spinner to the freshly loaded data.
                                applyFilter();

                                progressLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                Log.d("GET MON UNIT","SUKSES TIDAK ADA DATA");
                                progressLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Stops the swipe indicator here and in every branch below, so a
                            // pull-to-refresh never stays spinning whatever the outcome.
                            refreshLayout.setRefreshing(false);
                        } else {
                            Log.d("GET MON UNIT","RESPONSE FALSE");
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        }
                    } else {
                        // A successful HTTP response with no body is shown the same way as a
                        // failed request.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    Log.d("GET MON UNIT","RESPONSE FALSE");
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            // Network or conversion errors end up here; String.valueOf turns a null message into
            // text so the log call still gets a string.
            @Override
            public void onFailure(Call<ClsResSummaryGartaVex> call, Throwable t) {
                Log.d("GET MON UNIT",String.valueOf(t.getMessage()));
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A unit is kept if any active filter matches it, each match being a case-insensitive
     * substring test: search text in getCn_unit, site in getDstrct_code, or EGI text in getEgi.
     * For example, search "12" with site B keeps a unit "DT12" at site A and also every unit at
     * site B.
     */
    public void applyFilter(){
        // Position 0 is "ALL SITE"; no selection means no site filter
        if (siteSpinner.getSelectedItemPosition()>0){
            selectedSite = siteSpinner.getSelectedItem().toString();
        } else {
            selectedSite = null;
        }

        // Empty inputs become null so they take no part in matching.
        if (ViewUtils.textLength(searchInput)>0){
            searchText = searchInput.getText().toString();
        } else {
            searchText = null;
        }

        if (ViewUtils.textLength(egiInput)>0){
            egiText = egiInput.getText().toString();
        } else {
            egiText = null;
        }

        ArrayList<ClsSummaryGartaVex> filtered = new ArrayList<>();

        for (ClsSummaryGartaVex unit : units) {
            if (
                    (searchText != null && unit.getCn_unit().toLowerCase().contains(searchText.toLowerCase()))
                            || (selectedSite != null && unit.getDstrct_code().toLowerCase().contains(selectedSite.toLowerCase()))
                            || (egiText != null && unit.getEgi().toLowerCase().contains(egiText.toLowerCase()))
            ){
                filtered.add(unit);
            }
        }

        // With no active filter, the adapter shows the full list itself rather than the filtered
        // copy, which is empty in that case.
        if (searchText==null && selectedSite==null && egiText==null){
            // items is assigned directly on the adapter, so notifyDataSetChanged is needed for the
            // list to redraw.
            adapter.items = units;
            adapter.notifyDataSetChanged();
        } else {
            adapter.items = filtered;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up views, the action bar, preferences and listeners, then loads data; preferences must
     * exist before GetData runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_mon_unit_standby);

        // These three state views use ids from com.calnovik.onepama.R rather than the screen's own
        // R class.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        egiInput = findViewById(R.id.edt_egi);
        searchInput = findViewById(R.id.edt_search);
        searchButton = findViewById(R.id.btn_search);
        siteSpinner = findViewById(R.id.spn_site);
        recyclerView = findViewById(R.id.rv_data);
        refreshLayout = findViewById(R.id.swipeRefresh);

        title = "Resume Maintenance Unit";
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
        preferences = new SecurePreferences(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter exists before any data arrives, so pressing search before a fetch completes
        // still has an adapter to update.
        adapter = new SummaryAdapter(this, units);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });

        // First load; later loads come only from swipe-to-refresh.
        GetData();
    }

    /**
     * The up arrow closes the screen, but the call still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
