/*
 * Lists history records from the ServiceCmol GetDokumenNoi call, narrowed first by the type chosen
 * in a spinner and then by the search text through the adapter's filter. loadHistory is the single
 * fetch path: onCreate, spinner selections, a swipe refresh and onResume all call it. It toggles
 * the progress, no-data and failed-connection panels around the request. Each successful load
 * replaces historyAdapter with a new one, and the search listener filters whichever adapter that
 * field holds at the moment.
 */
package com.calnovik.onepama.brcb.gardanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.api.ServiceCmol;
import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.declaration.list.HistoryAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryDeklrasi extends AppCompatActivity
{
    public RecyclerView historyList;
    public List<ClsListHistory> historyItems = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public LinearLayout noDataLayout, progressLayout, failedConnectLayout, noMatchLayout;
    public EditText searchField;

    public SecurePreferences preferences;
    public Spinner typeSpinner;
    public ArrayAdapter<String> spinnerAdapter;

    public CustomSwipeToRefresh refreshLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Play Core SplitCompat makes the code and resources of dynamically installed feature
        // modules reachable from this activity; it runs in attachBaseContext so it is in place
        // before onCreate inflates layouts.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_deklrasi);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Review Deklarasi");
        }

        // loadHistory reads the "token" entry from these preferences for every request.
        preferences = new SecurePreferences(this);

        String header = getIntent().getStringExtra("header");
        String egi = getIntent().getStringExtra("egi");

        noDataLayout = findViewById(R.id.lnr_no_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);


        // An adapter exists before the first response, so text typed into the search box while
        // loading has something to filter.
        historyAdapter = new HistoryAdapter(this, historyItems);

        historyList = findViewById(R.id.rv_deklarasi);
        LinearLayoutManager manager =  ViewUtils.configureLinearLayoutManager(historyList,
                true, RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(manager);
        historyList.setNestedScrollingEnabled(false);

        typeSpinner = findViewById(R.id.spn_type);
        List<String> typeList = ViewUtils.listOfFive("All",
                "UPD", "OBAT", "KOMSEL", "BKM");
        // KFF and KCB have no branch in loadHistory, so picking either falls into its empty else,
        // and a successful response then shows the no-data panel.
        typeList.add("KFF"); typeList.add("KCB");
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner3, typeList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerAdapter);
        // Each selection triggers a fresh request; the type filter is applied to the new response
        // rather than to the rows already on screen.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadHistory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the current historyAdapter, which loadHistory may have swapped since
                // this listener was added; the field is read again on each keystroke.
                historyAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Filtering may run asynchronously, so the count is read once it completes.
                        if (historyAdapter.filteredItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE); }
                        else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // onResume, which follows onCreate, calls loadHistory again, so the first display sends at
        // least two requests, and whichever response arrives last sets the adapter.
        this.loadHistory();

        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator stays visible until loadHistory's callback calls
                // setRefreshing(false), which it does on every outcome: success, thrown exception,
                // HTTP error or failure.
                loadHistory();
            }
        });


    }

    /**
     * Starts one asynchronous request and returns at once; all result handling happens in the
     * callback. Earlier calls are not cancelled here, so overlapping requests each rebuild the
     * adapter when they finish.
     */
    public void loadHistory()
    {
        // Hides every result panel and shows only the progress panel while the request is in
        // flight.
        this.noDataLayout.setVisibility(View.GONE);
        this.historyList.setVisibility(View.GONE);
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsListHistory>> callApi = ServiceCmol.getRetrofit().GetDokumenNoi(preferences.getString("token"));

        callApi.enqueue(new Callback<List<ClsListHistory>>() {

            @Override
            public void onResponse(Call<List<ClsListHistory>> call, Response<List<ClsListHistory>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A successful response with an empty body yields null here;
                        // listdata.size() then throws, and the catch below shows the
                        // failed-connection panel.
                        List<ClsListHistory> listdata = response.body();
                        List<ClsListHistory> filterList = new ArrayList<>();
                        // Maps each spinner label to a server type code: OBAT keeps "BN", UPD
                        // keeps "ST", KOMSEL keeps "KOM" and BKM keeps "BKM", while "All" skips
                        // narrowing. For example, with UPD selected and records typed ST, BN, ST,
                        // two records survive.
                        if(!typeSpinner.getSelectedItem().toString().equals("All")){
                            if(typeSpinner.getSelectedItem().toString().equals("OBAT")){
                                for(int indx = 0; indx < listdata.size(); indx++){
                                    if(listdata.get(indx).getTipe().equals("BN")){
                                        Log.i("BN : ", "masuk");
                                        filterList.add(listdata.get(indx));
                                    }
                                }
                            }else if(typeSpinner.getSelectedItem().toString().equals("UPD")){
                                for(int indx = 0; indx < listdata.size(); indx++){
                                    if(listdata.get(indx).getTipe().equals("ST")){
                                        filterList.add(listdata.get(indx));
                                    }
                                }
                            }else if(typeSpinner.getSelectedItem().toString().equals("KOMSEL")){
                                for(int indx = 0; indx < listdata.size(); indx++){
                                    if(listdata.get(indx).getTipe().equals("KOM")){
                                        filterList.add(listdata.get(indx));
                                    }
                                }
                            }else if(typeSpinner.getSelectedItem().toString().equals("BKM")){
                                for(int indx = 0; indx < listdata.size(); indx++){
                                    if(listdata.get(indx).getTipe().equals("BKM")){
                                        filterList.add(listdata.get(indx));
                                    }
                                }
                            }else{
                                // any other type leaves the filtered list empty
                            }
                            listdata = filterList;
                        }
                        if (listdata.size() > 0) {
                            if (listdata.size() > 0) {
                                // Builds a new adapter over the response list and attaches it,
                                // replacing the adapter the search listener filters.
                                historyAdapter = new HistoryAdapter(HistoryDeklrasi.this, listdata);
                                historyList.setAdapter(historyAdapter);
                                // Reapplies the text already in the search box so a refresh keeps
                                // the user's query; notifyDataSetChanged then redraws the rows.
                                historyAdapter.getFilter().filter(searchField.getText());
                                historyAdapter.notifyDataSetChanged();
                                historyList.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                noMatchLayout.setVisibility(View.GONE);
                                historyList.setVisibility(View.GONE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    // Non-2xx responses land here and show the same panel as a network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListHistory>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Only the toolbar's home arrow is handled: it closes the screen, and the call still falls
        // through to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so records added elsewhere appear without a
        // manual refresh.
        this.loadHistory();
    }
}
