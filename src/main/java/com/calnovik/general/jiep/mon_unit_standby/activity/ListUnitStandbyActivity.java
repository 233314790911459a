package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetMasterUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.data.remote.api.ApiClient;
import app.gartavex.adapter.UnitStandbyAdapter;
import h.x.i.o6.scroll.PaginationScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The standby units' master list (written from its callers: UnitStandbyAdapter, UnitOptionDialog,
 * ListUnitStandbyCallback): units ten a page, filtered by site, search text and EGI. A unit's row
 * opens its documentation upload (CreateGartaVexActivity); its "more" sheet edits the unit
 * (CreateMasterUnit) or deletes it, after which the list is loaded again.
 */
public class ListUnitStandbyActivity extends AppCompatActivity {
    public static ListUnitStandbyActivity instance;

    public SharedPreferences preferences;
    public RecyclerView rvItem;
    public Spinner siteSpinner;
    public RelativeLayout failedConnect, prgsMaster, noData;
    public SwipeRefreshLayout swipeRefresh;
    public EditText edtSearch, edtEgi;
    public UnitStandbyAdapter adapter;
    public List<ClsListUnitStandby> items = new ArrayList<>();
    public List<String> siteNames = new ArrayList<>();
    public boolean loading = false, lastPage = false;
    public int page = 1;
    public String search = "", egi = "", selectedSite = "";

    /** Loads the list again from its first page (after a unit is deleted). */
    public static void refresh(ListUnitStandbyActivity activity) {
        activity.getData();
    }

    public void loadSites() {
        ApiClient.getService().getMasterUnitStandby(preferences.getString("token", ""), "").enqueue(new Callback<ClsGetMasterUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetMasterUnitStandby> call, Response<ClsGetMasterUnitStandby> response) {
                if (response.body() != null && response.body().getStatus()) {
                    siteNames = new ArrayList<>();
                    siteNames.add("ALL SITE");
                    siteNames.addAll(response.body().getFilter_site());
                    siteSpinner.setAdapter(new ArrayAdapter<>(ListUnitStandbyActivity.this, android.R.layout.simple_spinner_dropdown_item, siteNames));
                }
            }

            @Override
            public void onFailure(Call<ClsGetMasterUnitStandby> call, Throwable t) {
            }
        });
    }

    public void loadNextPage() {
        ApiClient.getService().getListUnitStandby(preferences.getString("token", ""), page, 10, search, "", selectedSite, egi).enqueue(new Callback<ClsGetListUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetListUnitStandby> call, Response<ClsGetListUnitStandby> response) {
                if (response.body() != null && response.body().getStatus()) {
                    if (adapter.loadingAdded) {
                        adapter.loadingAdded = false;
                        items.remove(items.size() - 1);
                    }
                    loading = false;
                    items.addAll(response.body().getData());
                    lastPage = response.body().getCurrentPage() >= response.body().getTotalPage();
                    if (!lastPage) adapter.addLoadingFooter();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.showRetry(true, response.body() == null ? null : response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsGetListUnitStandby> call, Throwable t) {
                adapter.showRetry(true, "Failed connecting to server");
            }
        });
    }

    public void getData() {
        page = 1;
        loading = false;
        items.clear();
        adapter = new UnitStandbyAdapter(this, items);
        rvItem.setAdapter(adapter);
        prgsMaster.setVisibility(View.VISIBLE);
        failedConnect.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        ApiClient.getService().getListUnitStandby(preferences.getString("token", ""), 1, 10, search, "", selectedSite, egi).enqueue(new Callback<ClsGetListUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetListUnitStandby> call, Response<ClsGetListUnitStandby> response) {
                prgsMaster.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.body() == null || !response.body().getStatus()) {
                    failedConnect.setVisibility(View.VISIBLE);
                    return;
                }
                items.addAll(response.body().getData());
                lastPage = response.body().getCurrentPage() >= response.body().getTotalPage();
                if (!lastPage) adapter.addLoadingFooter();
                adapter.notifyDataSetChanged();
                swipeRefresh.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGetListUnitStandby> call, Throwable t) {
                prgsMaster.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_unit_standby_maintenance);
        instance = this;
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        rvItem = findViewById(R.id.rv_item);
        siteSpinner = findViewById(R.id.spn_site);
        edtSearch = findViewById(R.id.edt_search);
        edtEgi = findViewById(R.id.edt_egi);
        prgsMaster = findViewById(R.id.prgs_master);
        failedConnect = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        findViewById(R.id.rl_load_more).setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvItem.setLayoutManager(layoutManager);
        rvItem.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void loadMoreItems() {
                loading = true;
                page += 1;
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSite = position == 0 ? "" : siteNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((Button) findViewById(R.id.btn_search)).setOnClickListener(v -> {
            search = edtSearch.getText().toString();
            egi = edtEgi.getText().toString();
            getData();
        });
        swipeRefresh.setOnRefreshListener(this::getData);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> getData());
        loadSites();
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
