/*
 * Shows the upload rows that getUploadList returns for the egi passed in the intent, narrowed
 * first by the status spinner and then by the text in the search box. loadData drives each fetch:
 * it switches the screen to the loading layout and sends the request with the stored token. On
 * reply it builds a fresh UnitListAdapter over the kept rows and reapplies the current search
 * text. A fetch starts from onCreate, from onResume, whenever the spinner reports a selection, and
 * on swipe refresh, so a first launch can issue several overlapping requests, and the last reply
 * to arrive sets the final state.
 */
package com.calnovik.onepama.indo.vhms.activity;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload;

import app.auth.account.DateFormatter;
import app.torvalix.recycler.UnitListAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class VhmsAchDetailDaily extends AppCompatActivity {

    public SecurePreferences prefs;
    public LinearLayout layoutNoData, layoutFailedConnect, layoutLoading,layoutExtra;
    public EditText searchEdit;
    public UnitListAdapter adapter;
    /**
     * Empty list that backs only the first adapter; replies never fill it, and each reply builds
     * its own adapter over the reply's list.
     */
    public List<ClsVhmsListUpload> data = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Taken from the egi intent extra in onCreate and sent unchanged with every request; a missing
     * extra leaves it null.
     */
    public String egi;
    public CustomSwipeToRefresh swipeRefresh;
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;

    /**
     * The install is given this activity, not newBase, and its result is discarded.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }


    /**
     * Hides the list and both message layouts before the request so that only the loading layout
     * shows; each reply branch below then hides the loading layout again.
     */
    public void loadData() {
        layoutNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layoutFailedConnect.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);

        // Retrofit delivers these callbacks on the main thread after onCreate has returned, which
        // is why swipeRefresh, assigned after the first loadData call in onCreate, is already set
        // when they use it.
        DateFormatter.getRgdApi().getUploadList(prefs.getString("token"),egi).enqueue(new Callback<List<ClsVhmsListUpload>>() {
            @Override
            public void onResponse(Call<List<ClsVhmsListUpload>> call, Response<List<ClsVhmsListUpload>> response) {
                if(response.isSuccessful()) {

                    // Any exception in here, including a null body, shows the failed connect
                    // view and stops the refresh spinner.
                    try{
                        List<ClsVhmsListUpload> tempData = response.body();
                        List<ClsVhmsListUpload> filteredData = new ArrayList<>();

                        // The selection is read when the reply arrives, not when the request was
                        // sent, and is matched against the exact labels built in onCreate. If a
                        // label were renamed there but not here, the code would fall through with
                        // filteredData left empty and show the no-data layout.
                        if(!statusSpinner.getSelectedItem().toString().equals("All")) {
                            if (statusSpinner.getSelectedItem().toString().equals("Download")) {
                                filteredData = new ArrayList<>();
                                for (ClsVhmsListUpload filter : tempData) {
                                    // Status 1 counts as Download and status 0 as Not Download;
                                    // rows with any other value appear only under All.
                                    if(filter.getStatus() == 1) {
                                        filteredData.add(filter);
                                    }
                                }
                            } else if (statusSpinner.getSelectedItem().toString().equals("Not Download")) {
                                filteredData = new ArrayList<>();
                                for (ClsVhmsListUpload filter : tempData) {
                                    if (filter.getStatus() == 0) {
                                        filteredData.add(filter);
                                    }
                                }
                            }
                            tempData = filteredData;
                        }

                        // For example, five rows with two at status 1 and Download selected leave
                        // two rows. Zero rows leave the list hidden, since loadData already set it
                        // GONE, and show the no-data layout.
                        if(tempData.size() > 0) {

                            if(tempData.size() > 0) {

                                // Each reply gets a new adapter, and this replaces the one the
                                // search watcher uses, because the watcher reads the adapter field
                                // each time. Filtering it with the current search text keeps an
                                // existing query applied after a refresh.
                                adapter = new UnitListAdapter(VhmsAchDetailDaily.this, tempData);
                                recyclerView.setAdapter(adapter);
                                adapter.getFilter().filter(searchEdit.getText());
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                layoutNoData.setVisibility(View.VISIBLE);
                                layoutExtra.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                        layoutFailedConnect.setVisibility(View.GONE);
                        layoutLoading.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception e){
                        layoutFailedConnect.setVisibility(View.VISIBLE);
                        layoutLoading.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                } else {
                    // An unsuccessful HTTP response stops the swipe refresh spinner, like
                    // onFailure.
                    layoutFailedConnect.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVhmsListUpload>> call, Throwable t) {
                layoutFailedConnect.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_ach_detail_daily);

        prefs = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle("VHMS Detail Daily");
        }
        getIntent().getStringExtra("header");
        egi = getIntent().getStringExtra("egi");

        layoutNoData = findViewById(R.id.lnr_no_data);
        layoutFailedConnect = findViewById(R.id.lnr_failed_connect);
        layoutLoading = findViewById(R.id.lnr_prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);

        // This initial adapter over the empty data list gives the search watcher something to
        // filter before the first reply; it is not attached to the RecyclerView here.
        adapter = new UnitListAdapter(this, data);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);
        List<String> statusList = new ArrayList<>();
        statusList.add("All");
        statusList.add("Download");
        statusList.add("Not Download");
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner3, statusList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Android reports the initial selection once the spinner is laid out, so this also
                // fires on start, on top of the loads from onCreate and onResume.
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so filteredUnits is checked once it completes.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Only the no-data layout is toggled here; the RecyclerView's visibility
                        // is left as loadData set it.
                        if(adapter.filteredUnits.size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through four colors. Each pull calls loadData, whose reply
        // callbacks stop the spinner.
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial, R.color.human_resource,R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the event is still passed to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, including right after
        // onCreate, so a first launch loads at least twice.
        loadData();
    }
}
