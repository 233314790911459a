/*
 * Fetches the list of attendance records that can be revised, using the token stored in the
 * "opage" preferences, and shows it in a list that the search box narrows. loadData hides every
 * state view, shows the progress view and sends the request. Its callback then shows the list, the
 * no-data view or the failed-connection view, and stops the swipe-refresh spinner. loadData runs
 * from onCreate, onResume, spinner selection, the retry button and swipe refresh. Each successful
 * non-empty response replaces the adapter with a new one, and tapping a row opens the revision
 * screen for that record.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.content.Context;
import android.content.Intent;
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

import app.SessionChecker;
import app.util.ApiContainer;
import app.zenterix.RevisiAdapter;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists attendance records that can be revised; tapping one opens PageRevisiJamAbsen with
 * the record's pid and the header "Detail Revisi".
 */
public class PageListRevisiAbsen extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * Backs only the placeholder adapter built in onCreate. Loaded data goes from the response
     * straight into a new adapter, and nothing in this class adds to this list.
     */
    public List<ClsPageATRList> items = new ArrayList<>();
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout emptyContainer;
    public Spinner statusSpinner;

    /**
     * Replaced on every non-empty load. The search watcher filters whichever adapter this field
     * holds when the user types, so typed text always applies to the latest data.
     */
    public RevisiAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEdit;
    public ArrayAdapter<String> spinnerAdapter;
    public SessionChecker sessionChecker;

    /**
     * Resets the screen to the loading state before the request, so stale rows, an old empty
     * notice or a previous error never show next to the progress view. The views it touches must
     * already be bound, so it can only run once onCreate has looked them up.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The request is asynchronous. Its callbacks use swipeRefresh, which onCreate assigns only
        // after its first loadData call, so they rely on the response arriving after onCreate has
        // returned.
        ApiContainer.createAuthService().GetListAbsenNRP(prefs.getString("token", "")).enqueue(new Callback<List<ClsPageATRList>>() {
            @Override
            public void onResponse(Call<List<ClsPageATRList>> call, Response<List<ClsPageATRList>> response) {
                // Only a successful HTTP status reaches the list logic. Any other status falls to
                // the else branch and looks the same to the user as a network failure.
                if (response.isSuccessful()) {

                    try {
                        // A successful response can still carry a null body; result.size() then
                        // throws and is shown as a connection failure.
                        List<ClsPageATRList> result = response.body();
                        List<ClsPageATRList> data = new ArrayList<>();

                        // An empty list leaves recyclerView hidden from the reset above and shows
                        // only the no-data view. The previous adapter stays attached but is not
                        // visible.
                        if (result.size() > 0) {

                            if (result.size() > 0) {

                                // Each fresh adapter wraps the response list directly. Only the
                                // item-select callback acts; the other three callbacks do nothing.
                                adapter = new RevisiAdapter(PageListRevisiAbsen.this, result, new RevisiAdapter.RevisiActionListener() {
                                    @Override
                                    public void onTsSelectClick(RevisiAdapter adapter, ClsPageATRList item) {

                                    }

                                    @Override
                                    public void onTsSelectItem(RevisiAdapter adapter, ClsPageATRList item) {
                                        // handle item click
                                        String pid = item.getPid();

                                        // detail revisi
                                        Intent intent = new Intent(PageListRevisiAbsen.this, PageRevisiJamAbsen.class);
                                        intent.putExtra("header", "Detail Revisi");
                                        intent.putExtra("pid", pid);

                                        startActivity(intent);

                                    }

                                    @Override
                                    public void onTsLongClick(RevisiAdapter adapter, ClsPageATRList item) {

                                    }

                                    @Override
                                    public void onClick(RevisiAdapter adapter, ClsPageATRList item) {

                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Reapplies the current search text to the new data. A refresh
                                // made while a query is typed therefore stays narrowed instead of
                                // showing every row.
                                adapter.getFilter().filter(searchEdit.getText());

                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                emptyContainer.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Reached in both the list case and the empty case. It clears the error
                        // view and stops the progress and pull-to-refresh indicators.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        // Any exception in the block above, such as the null-body case, ends up
                        // with the same display as a failed request.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPageATRList>> call, Throwable t) {
                // Called for network or conversion errors; the user recovers with the retry button
                // or swipe refresh.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_list_tyre);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // action bar
        Intent iin = getIntent();
        String header = iin.getStringExtra("header");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("List Absen Tidak Lengkap");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout _lnrBantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button _btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry just reruns loadData, which resets the views and sends the request again.
        _btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // prepare recyclerview
        adapter = new RevisiAdapter(PageListRevisiAbsen.this, items);

        recyclerView = findViewById(R.id.rv_pkh);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        // set status spinner
        statusSpinner = findViewById(R.id.spn_status);
        List<String> statusList = new ArrayList<>();
        statusList.add("All");
        statusList.add("Master Gauge");
        statusList.add("Torque Wrench");
        statusList.add("Over Inflator");
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, statusList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);

        // Any selection triggers a full reload, including the one the spinner reports when it is
        // first laid out. The selected position is not passed to the request, so every choice
        // fetches the same list.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // handle data to fill recyclerview when in change selected index
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // search edit
        searchEdit = findViewById(R.id.edt_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

                // data is connected to adapter
                adapter.getFilter().filter(cs, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The filter leaves its result count at 0, so the adapter's rows decide.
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

        // First load. Because onResume also calls loadData straight after onCreate, opening the
        // screen sends at least two requests, and whichever callback runs last sets the final view
        // state.
        loadData();

        // swipe refresh
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // session checker
        sessionChecker = new SessionChecker(PageListRevisiAbsen.this);
        sessionChecker.checkSessionExpired();

        // A pull-down reloads through the same path as the retry button. The spinner stops only
        // when loadData's callback clears it.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the screen returns to the foreground, so changes made on the detail
        // screen appear when the user comes back.
        loadData();
    }
}
