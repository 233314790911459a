/*
 * Lists the detail rows for one repair number taken from the starting Intent. loadData sends the
 * stored token and that number, and its callback builds a new adapter, re-applies the search text
 * and switches between the progress, empty, error and list views. onCreate, onResume, the retry
 * button and pull-to-refresh all call loadData, so after a request the view state is set only by
 * its callback. The search box filters whichever adapter the field holds when the text changes.
 * The nested LoadCallback only declares a subtype of the adapter's RetListDetailListener.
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

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlatDetail;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.tcal.adapter.RetListDetailAdapter;
import app.tcal.adapter.RetListDetailFilter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetListDataDetail extends AppCompatActivity {
    public SharedPreferences prefs;
    public String category;
    public List<ClsRetListAlatDetail> items = new ArrayList<>();
    /**
     * Replaced by each successful load. The watcher and the post-load filter read this field, so
     * they follow the adapter currently on screen.
     */
    public RetListDetailAdapter adapter;
    public RelativeLayout noDataLayout, connectFailledLayout, progressLayout;
    public EditText searchEt;
    public LinearLayout listLayout;
    public RecyclerView recyclerView;
    /**
     * Read from the "worepair" extra in onCreate and sent with every request. If the extra is
     * absent, getStringExtra yields null and null is passed on to the request.
     */
    public String repairNumber;

    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;

    public SessionChecker activityHelper;

    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ret_list_alat);

        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        // Handed to every adapter that loadData builds.
        category = "Ret";
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "List Data Detail");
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
        // Adapter over the empty items field, present so the search watcher can filter before the
        // first response. It is not attached to the RecyclerView here.
        adapter = new RetListDetailAdapter(RetListDataDetail.this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        statusSpinner = findViewById(R.id.spn_status);
        // Must be set before the loadData call at the end of onCreate, because the request reads
        // this field when it is built.
        repairNumber = getIntent().getStringExtra("worepair");
        // Add the spinner list.
        List<String> items = ViewUtils.listOfFive("All", "Master Gauge", "Torque Wrench", "Over Inflator", "Kalibrator");

        // items here is the local label list, which shadows the field for the rest of onCreate.
        statusAdapter = new ArrayAdapter<>(RetListDataDetail.this, R.layout.temp_item_spinner3, items);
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

                // Made on each keystroke from the current field value, so a search after a reload
                // applies to the freshly loaded rows.
                RetListDetailFilter filter = new RetListDetailFilter(adapter);
                filter.filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads the shown list after the asynchronous filter has published.
                        if (adapter.items.size() > 0) {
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

        // The callback also calls swipeRefresh, which is assigned only below. When reordering
        // these steps, keep that field set before any response can be handled.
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
        // Up button in the action bar: the screen finishes, and the event still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void loadData(){
        // Read per call, so a token saved after this screen opened is used on the next reload.
        final String token = prefs.getString("token","");

        // Back to the loading state, with only the progress view visible, so an old error or empty
        // view does not linger during a retry.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectFailledLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Built anew each time, since a Retrofit Call runs only once. The repair number is
        // whatever onCreate read from the Intent.
        Call<List<ClsRetListAlatDetail>> call = ApiContainer.createAuthService().ReadListDataDetail(token, repairNumber);

        final Callback<List<ClsRetListAlatDetail>> callback = new Callback<List<ClsRetListAlatDetail>>() {
            @Override
            public void onResponse(Call<List<ClsRetListAlatDetail>> call, Response<List<ClsRetListAlatDetail>> response) {

                // Only 2xx codes pass. A 404 or a 500 falls to the else branch and shows the retry
                // view.
                if (response.isSuccessful()) {

                    try {

                        // With a successful status and a null body, the size call throws inside
                        // the try; the error view is then shown in place of the progress view.
                        List<ClsRetListAlatDetail> list = response.body();

                        if (list.size() > 0) {
                            if (list.size() > 0) {
                                // Fresh adapter over the returned rows, tagged with the "Ret"
                                // category and given a listener that overrides nothing.
                                adapter = new RetListDetailAdapter(RetListDataDetail.this, list, category, new RetListDetailAdapter.RetListDetailListener() {
                                });

                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                // Re-runs the current search text on the new adapter. With "x" in
                                // the box, a refresh shows only the rows the filter keeps for "x",
                                // once it publishes.
                                new RetListDetailFilter(adapter).filter(searchEt.getText());
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list makes only the empty view visible, and the list stays
                            // hidden from the reset.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Shared end of the success path: the progress view and the refresh
                        // spinner are ended whatever the list size.
                        connectFailledLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ignored) {
                        // Any exception thrown above lands here, so the screen leaves the loading
                        // state for the retry view instead of staying on the spinner.
                        connectFailledLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                } else {
                    connectFailledLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }

            }

            // Network errors, and failures to build the request or convert the body, arrive here.
            // The list stays hidden and the retry view appears.
            @Override
            public void onFailure(Call<List<ClsRetListAlatDetail>> call, Throwable t) {
                connectFailledLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        };

        // Returns immediately, and every view change after the reset is made in the callback.
        call.enqueue(callback);

    }

    /** The row listener that RetDetailClickListener casts the adapter's listener to. */
    public interface LoadCallback {
        /**
         * Adds no methods of its own, so its contract is exactly that of RetListDetailListener.
         */
        interface ItemListener extends RetListDetailAdapter.RetListDetailListener {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start too, so opening the screen sends two requests, and
        // the response that arrives last decides the rows shown. Coming back from another screen
        // also reloads.
        loadData();
    }



}
