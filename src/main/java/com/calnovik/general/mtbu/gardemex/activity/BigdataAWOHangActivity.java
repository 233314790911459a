/*
 * Shows a list of work orders fetched from an authenticated endpoint, with separate panels for
 * loading, no data and connection failure, plus pull-to-refresh, a retry button and a live text
 * filter. loadData is the one fetch path: it hides every result view, shows progress and enqueues
 * the call, and the callback then picks the panel to show and stops the refresh spinner. onCreate,
 * onResume, the swipe gesture and the retry button all call loadData, so onCreate and onResume
 * each send a request when the screen opens. Each non-empty response installs a new HangAdapter,
 * and the search field filters through whichever adapter is current.
 */
package com.calnovik.general.mtbu.gardemex.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.gardemex.listadapter.HangAdapter;

import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOHang;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class BigdataAWOHangActivity extends AppCompatActivity {

    public RecyclerView woList;
    public HangAdapter adapter;
    public SharedPreferences prefs;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    // Never assigned; only read in the unreachable empty-list branch
    public LinearLayout contentLayout;
    public SessionChecker loaderHelper;
    public EditText searchInput;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_bigdata_unit);

        // The private "opage" preferences file supplies the "token" that loadData sends with every
        // request.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String sourcePage = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "WO Process"
            );
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout listContainer = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry simply reruns loadData, which resets the panels before fetching again.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        woList = findViewById(R.id.rv_pkh);
        woList.setLayoutManager(ViewUtils.configureLinearLayoutManager(
                woList,
                true,
                LinearLayout.VERTICAL,
                false
        ));
        // Turning off nested scrolling leaves scrolling to the enclosing scroll container rather
        // than the list itself.
        woList.setNestedScrollingEnabled(false);

        // The callback uses swipeRefresh, which is assigned below; Retrofit on Android delivers
        // callbacks through the main looper, so they can only run after onCreate has returned.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The spinner cycles through these four colours while a refresh is running.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        loaderHelper = new SessionChecker(BigdataAWOHangActivity.this);
        loaderHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        searchInput = findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is null until the first successful non-empty response, so typing before
                // that is ignored.
                if (adapter == null) {
                    return;
                }
                // The panel check reads adapter.items rather than resultCount, so it follows
                // whatever list the adapter holds once filtering has published; a query that
                // matches nothing leaves items empty and shows the no-data panel.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);

                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    public void loadData() {
        // Every result panel is hidden first, so a panel from the previous outcome cannot stay on
        // screen next to the progress view.
        noDataLayout.setVisibility(View.GONE);
        woList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // A missing token is sent as an empty string rather than skipping the request.
        Call<List<ClsBigdataWOHang>> call =  ApiContainer.createAuthService().GetBigdataWOHang(prefs.getString("token", ""));

        call.enqueue(new Callback<List<ClsBigdataWOHang>>() {
            @Override
            public void onResponse(Call<List<ClsBigdataWOHang>> call, Response<List<ClsBigdataWOHang>> response) {
                // isSuccessful covers HTTP 2xx only; other statuses take the else branch below,
                // and transport errors go to onFailure.
                if (response.isSuccessful()) {
                    List<ClsBigdataWOHang> data = response.body();
                    if (data.size() > 0) {
                        if (data.size() > 0) {
                            // A fresh adapter replaces the old one on every load, so a filter
                            // applied to the previous adapter does not carry over.
                            adapter = new HangAdapter(data, new HangAdapter.HangListener() {});
                            woList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            woList.setVisibility(View.VISIBLE);
                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            woList.setVisibility(View.GONE);
                        }

                    } else {
                        // An empty list shows the no-data panel, and the list itself stays hidden
                        // from the reset at the start of loadData.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Progress and the swipe spinner are stopped on every 2xx outcome, whether or
                    // not data arrived.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                } else {
                    // A non-2xx status shows the no-data panel, not the connection-failure panel,
                    // so no retry button appears for server errors.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsBigdataWOHang>> call, Throwable t) {
                // Only transport failures reach here; the retry button reloads from this view.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menu){
        // The action-bar up arrow closes this screen.
        if(menu.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns from another
        // screen.
        loadData();
    }
}
