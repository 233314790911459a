/*
 * Shows a paginated list of standby units fetched through ApiClient, filtered by a free-text
 * search, an egi field and a site chosen from a spinner. loadSites fills the spinner from the
 * master endpoint, while getData requests page 1, resets the paging state and binds a fresh
 * adapter. The scroll listener and the load-more button then call loadNextPage, which appends
 * later pages to the adapter bound at that moment. The page, loading and lastPage fields are
 * shared by all three paths, and dataGeneration lets a new getData make still-pending page
 * requests drop their responses.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

import app.gartavex.adapter.UnitStandbyMaintenanceAdapter;
import app.data.remote.api.ApiClient;
import h.x.i.o6.scroll.PaginationScrollListener;
import app.text.ViewUtils;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsGetMasterUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListUnitStandbyMaintenanceActivity extends AppCompatActivity {

    //view
    public RecyclerView rvItem;
    /**
     * Each spinner selection writes selectedSite, which both getData and loadNextPage send as the
     * site filter.
     */
    public Spinner siteSpinner;
    /**
     * getData toggles these panels: prgsMaster while a request runs, failedConnect on any failure,
     * noData when page 1 is empty, and rltMaster only when rows are present; onCreate hides
     * rlLoadMore.
     */
    public RelativeLayout rltMaster, failedConnect, prgsMaster, noData, rlLoadMore;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public Button btnTryAgain, btnSearch, btnLoadMore;
    public EditText edtSearch, edtEgi;

    //session
    public SecurePreferences securePreferences;

    //list
    public List<String> siteList = new ArrayList<>();
    /**
     * Backs the spinner, so an index here matches a spinner position: it holds "Loading" during
     * the fetch, then "ALL SITE" followed by each site in siteList.
     */
    public List<String> siteNames = new ArrayList<>();

    //collection
    public List<ClsListUnitStandby> items = new ArrayList<>();
    /**
     * Holds the body of the last page-1 response; responses from loadNextPage never replace it.
     */
    public ClsGetListUnitStandby listResponse = new ClsGetListUnitStandby();

    //utils
    public boolean loading = false;
    /**
     * Set when a response's current page equals its total page; the scroll listener reads it to
     * stop asking for more.
     */
    public boolean lastPage = false;
    /**
     * One-based index of the last requested page: getData resets it to 1, and each scroll or
     * load-more step increments it before calling loadNextPage.
     */
    public int page = 1;
    /**
     * getData replaces this whenever page 1 has rows, so loadNextPage appends to whichever adapter
     * is bound when its response arrives.
     */
    public UnitStandbyMaintenanceAdapter adapter;
    public Animation fadeAnimation;

    //variable
    public String search = "", equipClass = "",egi = "", selectedSite = "", header;

    //fungsi get data site
    public final void loadSites() {
        // A single "Loading" entry is shown at once so the spinner has an item while the request
        // runs; onFailure does nothing, so on failure the placeholder stays.
        siteNames.clear();
        siteNames.add("Loading");
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, siteNames);
        siteSpinner.setAdapter(adapter1);

        // The empty second argument is passed as is; the token read from SecurePreferences
        // authorises the call.
        ApiClient.getInstance().getMasterUnitStandby(securePreferences.getString("token"),"").enqueue(new Callback<ClsGetMasterUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetMasterUnitStandby> call, Response<ClsGetMasterUnitStandby> response) {
                // The spinner is rebuilt only for a non-null body with a true status; any other
                // response leaves the placeholder in place.
                if (response.body() != null) {
                    if (response.body().getStatus()){
                        siteNames.clear();  // Clear previous data
                        siteList.clear();

                        // After the old list is cleared, siteList is replaced by the list from the
                        // response rather than filled.
                        siteList = response.body().getFilter_site();

                        // Add site names to the list, starting with the "ALL SITE" option
                        siteNames = new ArrayList<>();
                        // The listener reads the siteNames field when a selection happens, so it
                        // sees this new list and not the one bound to the placeholder adapter.
                        siteNames.add("ALL SITE");
                        for (int i = 0; i < siteList.size(); i++) {
                            siteNames.add(siteList.get(i));
                        }

                        // Example: sites A and B give the entries ALL SITE, A, B; choosing
                        // position 2 sets selectedSite to "B".
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ListUnitStandbyMaintenanceActivity.this, android.R.layout.simple_spinner_dropdown_item, siteNames);
                        siteSpinner.setAdapter(adapter);

                        // The listener is attached only after a successful load and only updates
                        // selectedSite; the list is not reloaded until search, refresh or
                        // try-again runs getData.
                        siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selectedSite = siteNames.get(position);
                                // Both "ALL SITE" and "Loading" become the empty string, which the
                                // list requests send as no site filter.
                                if (selectedSite.equals("ALL SITE") || selectedSite.equals("Loading")) {
                                    selectedSite = "";
                                }else {
                                    selectedSite = siteNames.get(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsGetMasterUnitStandby> call, Throwable t) {

            }
        });
    }

    /**
     * Counts loadNextPage calls for the log line only.
     */
    public int loadNextCount = 0;
    /**
     * Incremented by every getData; each page request compares its captured value against it.
     */
    private int dataGeneration = 0;

    //fungsi untuk adapternya saja
    public void loadNextPage() {
        Log.e("LOADNEXT", String.valueOf(++loadNextCount));
        // The generation is captured when the request is sent. If getData runs before the response
        // returns, the values differ and both callbacks return early, so rows from an earlier
        // query are not appended to the new list.
        final int generation = dataGeneration;
        // Requests the current page with a page size of 10, using the filters as they are at call
        // time.
        ApiClient.getInstance().getListUnitStandby(securePreferences.getString("token"),
                page, 10, search, equipClass, selectedSite, egi).enqueue(new Callback<ClsGetListUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetListUnitStandby> call, Response<ClsGetListUnitStandby> response) {
                if (generation != dataGeneration) return;
                if (response.body() != null && response.body().getStatus()){
                    // The footer is removed before appending and put back at 151 only when more
                    // pages remain, so the footer ends up after the new rows.
                    adapter.removeLoadingFooter();
                    // loading is cleared only by a successful page; after a failure it stays true.
                    loading = false;
                    //looping
                    adapter.addAll(response.body().getData());

                    adapter.notifyDataSetChanged();

                    // Example with totalPage 3: the page-2 response leaves lastPage false and adds
                    // a footer, while the page-3 response sets lastPage and adds none.
                    if (response.body().getCurrentPage() == response.body().getTotalPage()){
                        lastPage = true;
                    }else {
                        lastPage = false;
                        adapter.addLoadingFooter();
                    }

                }else {
                    // A false status shows the server's remarks in the adapter's retry view; a
                    // null body shows the fixed connection message.
                    adapter.showRetry(true, response.body() != null ? response.body().getRemarks() : "Failed connecting to server");
                }

            }

            @Override
            public void onFailure(Call<ClsGetListUnitStandby> call, Throwable t) {
                if (generation != dataGeneration) return;
                adapter.showRetry(true, "Failed connecting to server");
            }
        });
    }

    //fungsi Get Data
    public final void getData() {
        // Paging is reset so that scrolling resumes from page 2 after this page-1 load, and the
        // generation bump invalidates pending loadNextPage callbacks.
        loading = false;
        lastPage = false;
        page = 1;
        dataGeneration++;
        // Only the progress panel is visible while the request runs.
        swipeRefresh.setVisibility(View.GONE);
        failedConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);

        // This request always asks for page 1, whatever the page field holds.
        ApiClient.getInstance().getListUnitStandby(securePreferences.getString("token"),
                1, 10, search, equipClass, selectedSite, egi).enqueue(new Callback<ClsGetListUnitStandby>() {
            @Override
            public void onResponse(Call<ClsGetListUnitStandby> call, Response<ClsGetListUnitStandby> response) {
                if (response.isSuccessful()){
                    listResponse = response.body();

                    if (listResponse.getStatus()){
                        // items is cleared and the old adapter notified before refilling, so it
                        // holds no positions for removed rows; clearing the recycled view pool
                        // drops views bound to earlier data.
                        items.clear();
                        rvItem.getRecycledViewPool().clear();

                        //refresh
                        adapter.notifyDataSetChanged();

                        //add new
                        items.addAll(listResponse.getData());
                        if (items.size()>0){
                            // A new adapter over the same items list is bound each time page 1 has
                            // rows, and loadNextPage then appends to it.
                            adapter = new UnitStandbyMaintenanceAdapter(ListUnitStandbyMaintenanceActivity.this, items);
                            rvItem.setAdapter(adapter);

                            adapter.notifyDataSetChanged();

                            swipeRefresh.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            rvItem.setVisibility(View.VISIBLE);
                            rltMaster.setVisibility(View.VISIBLE);

                            failedConnect.setVisibility(View.GONE);
                            prgsMaster.setVisibility(View.GONE);

                            Log.e("LENGTH", String.valueOf(items.size()));
                        }else {
                            swipeRefresh.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            if (items.size() <= 0) {
                                swipeRefresh.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                swipeRefresh.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            }
                            rltMaster.setVisibility(View.GONE);
                        }

                        // Same last-page test as loadNextPage; when more pages remain, the footer
                        // goes on the current adapter, which is still the earlier one if page 1
                        // was empty.
                        if (response.body().getCurrentPage() == response.body().getTotalPage()){
                            lastPage = true;
                        }else {
                            lastPage = false;
                            adapter.addLoadingFooter();
                        }

                        prgsMaster.setVisibility(View.GONE);
                        // Each completed path in both callbacks stops the swipe indicator, because
                        // this method also serves pull-to-refresh.
                        swipeRefresh.setRefreshing(false);
                    }else {
                        failedConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                }else {
                    failedConnect.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsGetListUnitStandby> call, Throwable t) {
                failedConnect.setVisibility(View.VISIBLE);
                prgsMaster.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_unit_standby_maintenance);
        // Must be created before loadSites and getData, which read the token from it.
        securePreferences = new SecurePreferences(this);
        // The action bar title comes from the "header" intent extra.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        //button
        btnSearch = findViewById(R.id.btn_search);

        //edittext
        edtSearch = findViewById(R.id.edt_search);

        //spinner
        siteSpinner = findViewById(R.id.spn_site);

        //EditText
        EditText edtEquipClass = findViewById(R.id.edt_equip_class);
        edtEgi = findViewById(R.id.edt_egi);

        //Relative Layout
        prgsMaster = findViewById(R.id.prgs_master);
        btnTryAgain = findViewById(R.id.btn_try_again);
        failedConnect = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noData = findViewById(R.id.no_data);
        rltMaster = findViewById(R.id.rlt_master);

        //Recycler view
        rvItem = findViewById(R.id.rv_item);

        //Relative Layout
        rlLoadMore = findViewById(R.id.rl_load_more);

        //Button Load More
        btnLoadMore = findViewById(R.id.btn_load_more);

        //Alpha Animation
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Fades from invisible to opaque over 1000 ms after a 20 ms offset, reversing and
        // repeating without end to form a continuous pulse.
        fadeAnimation.setDuration(1000);
        fadeAnimation.setStartOffset(20);
        fadeAnimation.setRepeatMode(Animation.REVERSE);
        fadeAnimation.setRepeatCount(Animation.INFINITE);

        //linear layout
        layoutManager = new LinearLayoutManager(getApplicationContext());

        //adapter
        adapter = new UnitStandbyMaintenanceAdapter(this, items);
        // The adapter is created over the still-empty items list, so the RecyclerView has an
        // adapter before the first data arrives.
        adapter.notifyDataSetChanged();
        rvItem.setAdapter(adapter);

        //set
        rvItem.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size.
        rvItem.setHasFixedSize(true);
        ViewUtils.applyItemAnimator(rvItem);
        rvItem.setNestedScrollingEnabled(false);

        // The load-more panel starts hidden.
        rlLoadMore.setVisibility(View.GONE);

        //Pagination
        rvItem.setOnScrollListener(new PaginationScrollListener(layoutManager) {

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void loadMoreItems() {
                // loading is set and page is advanced before the request, so isLoading reports
                // true and the listener does not fire again for the same page.
                if(!lastPage){
                    loading = true;
                    page += 1;

                    loadNextPage();
                }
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

        // Unlike the scroll path, this button advances the page without consulting lastPage.
        btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading = true;
                page += 1;
                loadNextPage();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are reset here, and getData resets them again along with page.
                loading = false;
                lastPage = false;

                if (!edtSearch.getText().equals("") || !edtSearch.getText().equals(null)) {
                    // The search box text becomes the search filter for getData and for later
                    // loadNextPage calls.
                    search = edtSearch.getText().toString();
                } else {
                    search = "";
                }

                // This handler always sets equipClass to empty, so no equipment-class filter is
                // sent.
                equipClass = "";

                if (!edtEgi.getText().equals("") || !edtEgi.getText().equals(null)) {
                    egi = edtEgi.getText().toString();
                } else {
                    egi = "";
                }
                // getData also sends the current spinner choice through selectedSite.
                getData();
            }
        });

        //fungsi swipe refresh
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests run at once; getData uses whatever selectedSite holds at that
                // moment, and the spinner is rebuilt when the site response arrives.
                loadSites();
                getData();
            }
        });

        //fungsi reload data
        loadSites();
        // The first load runs in the same order: sites, then page 1 of the list.
        getData();

        //btn try again
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSites();
                getData();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity, and the superclass handler still runs for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
