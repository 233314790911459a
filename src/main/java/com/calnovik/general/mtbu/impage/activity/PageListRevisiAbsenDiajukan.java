/*
 * Fetches the attendance revisions that have already been submitted, using the token from the
 * "opage" preferences, and lists them with a search box that narrows the rows. loadData switches
 * the screen to its loading state and sends the request. Its callback either swaps in a new
 * adapter over the response or shows the no-data or failed-connection view, and it stops the
 * swipe-refresh spinner. onCreate, onResume, the spinner, the retry button and swipe refresh all
 * call loadData. Tapping a row opens the submitted-revision detail with that record's pid and
 * revision note.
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
import app.zenterix.PageListRevisiAdapter;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists revisions already submitted. Tapping one opens PageRevisiJamAbsenDiajukan with the pid, the
 * revision note as "sn", and the header "Detail Diajukan".
 */
public class PageListRevisiAbsenDiajukan extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * Only the placeholder adapter from onCreate uses this list, and nothing in this class fills
     * it. Loaded rows live in the adapter built from each response.
     */
    public List<ClsPageATRList> items = new ArrayList<>();
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout emptyContainer;
    public Spinner statusSpinner;

    /**
     * Swapped for a new instance on each non-empty load. The search watcher reads this field when
     * text changes, so it always filters the newest adapter.
     */
    public PageListRevisiAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public EditText searchEdit;
    public ArrayAdapter<String> spinnerAdapter;
    public SessionChecker sessionChecker;

    /**
     * Hides the list, the no-data view and the error view and shows progress before the request.
     * This stops the previous outcome from staying on screen while the new one loads. All four
     * views must be bound first.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The request runs asynchronously. swipeRefresh is assigned in onCreate after the first
        // call here, so the callbacks depend on the response arriving once onCreate has finished.
        ApiContainer.createAuthService().GetListAbsenNRPDiajukan(prefs.getString("token", "")).enqueue(new Callback<List<ClsPageATRList>>() {
            @Override
            public void onResponse(Call<List<ClsPageATRList>> call, Response<List<ClsPageATRList>> response) {
                // A non-success HTTP status skips the list logic and shows the failed-connection
                // view, the same as a network error.
                if (response.isSuccessful()) {

                    try {
                        // A null body throws at size() and is shown as a connection failure.
                        List<ClsPageATRList> result = response.body();
                        List<ClsPageATRList> data = new ArrayList<>();

                        // With zero rows the list stays hidden from the reset and only the no-data
                        // view appears. The old adapter remains attached.
                        if (result.size() > 0) {

                            if (result.size() > 0) {

                                // The new adapter uses the response list itself. Only
                                // onPrChooseItem does anything; the choose-click callback is
                                // empty.
                                adapter = new PageListRevisiAdapter(PageListRevisiAbsenDiajukan.this, result, new PageListRevisiAdapter.OnPageClickListener() {

                                    @Override
                                    public void onPrChooseClick(PageListRevisiAdapter adapter, ClsPageATRList item) {

                                    }

                                    @Override
                                    public void onPrChooseItem(PageListRevisiAdapter adapter, ClsPageATRList item) {
                                        // handle item click
                                        String pid = item.getPid();
                                        // The revision note goes to the detail screen as the "sn"
                                        // extra, alongside the pid.
                                        String sn = item.getKeterangan_revisi();

                                        // detail revisi
                                        Intent intent = new Intent(PageListRevisiAbsenDiajukan.this, PageRevisiJamAbsenDiajukan.class);
                                        intent.putExtra("header", "Detail Diajukan");
                                        intent.putExtra("pid", pid);
                                        intent.putExtra("sn", sn);

                                        startActivity(intent);
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Applies whatever is already in the search box to the freshly
                                // loaded rows, so a reload does not drop an active search.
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

                        // Shared ending for both the list case and the empty case: the error view
                        // is hidden and both progress indicators stop.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        // A runtime failure while handling the body, for example a null body, gets
                        // the same display as a failed request.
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
                // Recovery is through the retry button or swipe refresh.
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
            ab.setTitle("Revisi Diajukan");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout _lnrBantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button _btnTryAgain = findViewById(R.id.btn_try_again);
        // The retry button goes through loadData, so it gets the same view reset and request as
        // the first load.
        _btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // prepare recyclerview
        adapter = new PageListRevisiAdapter(PageListRevisiAbsenDiajukan.this, items);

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

        // Every selection reloads, including the one reported when the spinner is first laid out.
        // The chosen position is ignored, so each option fetches the same submitted list.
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

        // Together with onResume, which runs right after onCreate, this sends two or more requests
        // on opening. The callback that runs last decides what the screen shows.
        loadData();

        // swipe refresh
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // session checker
        sessionChecker = new SessionChecker(PageListRevisiAbsenDiajukan.this);
        sessionChecker.checkSessionExpired();

        // Pull-to-refresh reloads through loadData. The spinner keeps turning until one of its
        // callbacks stops it.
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

        // Refreshes the list each time the screen returns to the foreground, for example after
        // closing the detail screen.
        loadData();
    }
}
