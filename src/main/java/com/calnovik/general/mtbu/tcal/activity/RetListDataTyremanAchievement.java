/*
 * Shows the list returned by readListDataPerformanceMekanik for the stored token. loadData resets
 * the views to loading and enqueues the request. Its callback builds a PerformanceMekanikAdapter
 * over the reply, re-runs the adapter's inner filter with the search text, and picks the progress,
 * empty, error or list view. onCreate, onResume, the retry button and pull-to-refresh all go
 * through loadData. Each search keystroke creates a filter bound to the adapter currently in the
 * field, and shows the empty view when that adapter's filtered list is empty.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.tcal.model.ClsRetListPerformanceMekanik;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.tcal.adapter.PerformanceMekanikAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetListDataTyremanAchievement extends AppCompatActivity {
    public SharedPreferences prefs;
    public String category;
    public List<ClsRetListPerformanceMekanik> items = new ArrayList<>();
    /**
     * Swapped for a new instance on each successful load. PerformanceMekanikFilter is an inner
     * class, so each filter is tied to the adapter it was created from, and the watcher creates
     * one from this field at each keystroke.
     */
    public PerformanceMekanikAdapter adapter;
    public RelativeLayout noDataLayout, connectFailledLayout, progressLayout;
    public EditText searchEt;
    public LinearLayout listLayout;
    public RecyclerView recyclerView;

    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;

    public SessionChecker activityHelper;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ret_list_alat);

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        // Passed to each adapter that loadData creates.
        category = "Ret";

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "List Tyreman Achievement");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout contentLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectFailledLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Built over the empty items field so the watcher can create a filter before the first
        // reply. The RecyclerView does not receive this adapter here.
        adapter = new PerformanceMekanikAdapter(RetListDataTyremanAchievement.this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        statusSpinner = findViewById(R.id.spn_status);
        // Add the spinner list.
        List<String> items = ViewUtils.listOfFive("All", "Master Gauge", "Torque Wrench", "Over Inflator", "Kalibrator");

        // The local list of five labels shadows the items field here. The spinner first shows
        // position 0, "All".
        statusAdapter = new ArrayAdapter<>(RetListDataTyremanAchievement.this, R.layout.temp_item_spinner3, items);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        searchEt = findViewById(R.id.edt_search);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // adapter.new binds the filter to the adapter held at this keystroke. A filter
                // made before a reload keeps working on the adapter it was made from.
                PerformanceMekanikAdapter.PerformanceMekanikFilter filter = adapter.new PerformanceMekanikFilter();
                filter.filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads the shown list after the asynchronous filter has published.
                        if (adapter.filteredList.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The callback also uses swipeRefresh, which is assigned only below this call. If these
        // steps move, keep it assigned before any response can be handled.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);


        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen, and super still receives the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void loadData(){
        // Fetched on each call, so a token stored after the screen opened is used on the next
        // reload.
        final String token = prefs.getString("token","");

        // Resets to loading: progress visible and the other views hidden, so a previous error or
        // empty state does not show during a retry.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectFailledLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // A new Call each time, as a Retrofit Call may be executed only once.
        Call<List<ClsRetListPerformanceMekanik>> call = ApiContainer.createAuthService().readListDataPerformanceMekanik(token);

        final Callback<List<ClsRetListPerformanceMekanik>> callback = new Callback<List<ClsRetListPerformanceMekanik>>() {
            @Override
            public void onResponse(Call<List<ClsRetListPerformanceMekanik>> call, Response<List<ClsRetListPerformanceMekanik>> response) {

                // Only HTTP 2xx counts as success. A 401 or a 503 goes to the else branch and
                // shows the retry view.
                if (response.isSuccessful()) {

                    try {

                        // A successful reply with a null body is treated as an empty list.
                        List<ClsRetListPerformanceMekanik> list = response.body();
                        if (list != null && list.size() > 0) {
                            if (list.size() > 0) {
                                // New adapter over the server's list, with category "Ret" and a
                                // listener that overrides nothing.
                                adapter = new PerformanceMekanikAdapter(RetListDataTyremanAchievement.this, list, category, new PerformanceMekanikAdapter.OnMekanikClickListener() {
                                });

                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // Filters the new list with the text already in the box, so a
                                // refresh keeps the user's search. The result appears when the
                                // asynchronous filter publishes.
                                adapter.new PerformanceMekanikFilter().filter(searchEt.getText());
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A null or empty reply makes only the empty view visible.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Common end of the success branch: the progress view and refresh spinner
                        // end whether or not rows came back.
                        connectFailledLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ignored) {
                    }

                } else {
                    connectFailledLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }

            }

            // A network failure, or a failure to build the request or process the response, shows
            // the retry view in place of the progress view, and the list stays hidden.
            @Override
            public void onFailure(Call<List<ClsRetListPerformanceMekanik>> call, Throwable t) {
                connectFailledLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        };

        // Returns at once, and all later view changes are made in the callback.
        call.enqueue(callback);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Follows onCreate on first start, so two requests go out, and whichever successful reply
        // arrives last sets the adapter. Coming back to the screen reloads too.
        loadData();
    }




}
