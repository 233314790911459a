/*
 * Shows a scrolling list of PustakaRisalah records, fetched page by page from ApiCDO with the
 * token stored in the "opage" preferences. loadData picks one of two endpoints: the filter
 * endpoint when filterActive is set, otherwise the list endpoint with the current search text. A
 * first-page load (more = false) replaces the list and switches the progress, failed and no-data
 * layouts, while a load-more call appends to the adapter behind a loading footer. Search box
 * events and the retry button re-enter loadData after resetting the shared page, searchQuery and
 * filter fields. Separately, onCreate starts a chain of requests that fills the filter option
 * lists one after another.
 */
package com.calnovik.cdo.views.menu.pustakaRisalah;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.model.filter.ResponseFilter;
import com.calnovik.cdo.model.pustakaRisalah.PustakaListResponse;
import com.calnovik.cdo.model.pustakaRisalah.PustakaRisalah;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cdo.ui.adapter.PustakaRisalahAdapter;
import ui.pustakarisalah.callbacks.PustakaRisalahItemClickListener;
import ui.pustakarisalah.callbacks.PustakaRisalahLoadMoreListener;
import ui.pustakarisalah.callbacks.PustakaRisalahRetryListener;
import ui.pustakarisalah.callbacks.PustakaRisalahSubmitListener;
import ui.sheet.EndlessScrollListener;
import ui.sheet.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PustakaRisalahList extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in onCreate; a first-page load clears and refills it,
     * while load-more items go through adapter.addAll instead.
     */
    public List<PustakaRisalah> pustakaList = new ArrayList<>();
    public PustakaRisalahAdapter adapter;
    public EndlessScrollListener scrollListener;
    public LinearLayout contentLayout;
    public Toolbar toolbar;
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;
    public LinearLayout firstLayout;
    public TextView titleView,filterView;
    public EditText searchEdit;
    public String searchQuery;
    /**
     * Offset sent to the server, not a page number: it starts at 0 and grows by 10 after each
     * successfully loaded block.
     */
    public int page = 0;
    public Button retryButton;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    /**
     * Key and value passed to the filter endpoint while filterActive is true; pressing Enter in
     * the search box empties both.
     */
    public String filterKeyword = "", filterValue = "";
    /**
     * Chooses the endpoint in loadData: true uses the filter request, false the search request. It
     * starts false, and the Enter handler sets it back to false.
     */
    public Boolean filterActive = false;
    public int districtId = -1 , categoryId = -1, deptId = -1, divisionId = -1, yearId = -1, approvalId = -1;

    /**
     * Option lists filled by the request chain started with loadStatus; each one only grows
     * through addAll.
     */
    public List<Filter> statusList = new ArrayList<>(), deptList = new ArrayList<>(), divisionList = new ArrayList<>(),
            categoryList = new ArrayList<>(), yearList = new ArrayList<>(), districtList = new ArrayList<>();
    /**
     * Total count reported by the last list response, reset to 0 when a list request fails;
     * setCountText shows it after the slash.
     */
    public int totalData = 0;
    public Button selectButton;
    /**
     * Set to true when a first-page load fails; it is null until then because the Boolean has no
     * initial value.
     */
    public Boolean connectFailed;
    public FilterDialog filterDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pustaka_risalah_list);
        // Requires the starting intent to carry extras; with none, getExtras returns null and the
        // next line throws.
        Bundle bu = getIntent().getExtras();
        String menu = bu.getString("menu");

        recyclerView = findViewById(R.id.rvPustaka);
        contentLayout = findViewById(R.id.lView);
        selectButton = findViewById(R.id.btnSel);
        titleView = findViewById(R.id.tvTittle);
        filterView = findViewById(R.id.tvFilter);
        firstLayout = findViewById(R.id.lFirst);

        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        // The progress layout is shown before any request, so the screen has a loading state until
        // a loadData callback hides it.
        progressLayout.setVisibility(View.VISIBLE);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        searchEdit = findViewById(R.id.edtSearch);
        searchQuery = "";
        toolbar = findViewById(R.id.toolbar);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the same token that loadData sends with each request, read from the
        // "opage" preferences, with an empty string when absent.
        adapter = new PustakaRisalahAdapter(this, pustakaList, prefs.getString("token",""));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);

        scrollListener = new PustakaRisalahLoadMoreListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        filterView.setOnClickListener(new PustakaRisalahSubmitListener(this));


        // A true dark_mode flag in the secure preferences gives the top layout a black background;
        // otherwise the fixed hex color is used.
        Boolean themeState = securePrefs.getBoolean("dark_mode");
        if(themeState){
            firstLayout.setBackgroundColor(Color.BLACK);
        }
        else
            firstLayout.setBackgroundColor(Color.parseColor("#DBF3FA"));

        // Requests the first page before the toolbar is set up; the result arrives later through
        // the Retrofit callback on the main thread, so the rest of onCreate runs first.
        loadData(false);

        // The toolbar becomes the action bar with an up arrow and no built-in title; the title is
        // written into titleView instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        Window window = PustakaRisalahList.this.getWindow();
        window.setStatusBarColor(Color.parseColor("#4472c4"));
        titleView.setText("Pustaka Risalah");
        adapter.setOnRetryListener(new PustakaRisalahRetryListener(this));
        adapter.setOnItemClickListener(new PustakaRisalahItemClickListener(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box resets the offset and query and reloads the first page.
                // The filter fields are left unchanged, so with filterActive still true the reload
                // goes through the filter endpoint.
                if(s.length()==0){
                    pustakaList.clear();
                    adapter.clear();
                    page = 0;
                    searchQuery = "";
                    loadData(false);
                }
            }

        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a text search: the filter fields and filterActive are cleared, so
                // loadData takes the search branch with the typed text from offset 0. Of the id
                // fields, only categoryId is reset here.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    filterKeyword = "";
                    filterValue  = "";
                    categoryId = -1;
                    filterActive = false;
                    pustakaList.clear();
                    adapter.clear();
                    page = 0;
                    searchQuery = searchEdit.getText().toString();
                    loadData(false);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }

        });
        retryButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Retry reloads the first page in whatever mode filterActive currently selects.
                loadData(false);
            }
        });

        // Starts the filter-option chain, which runs alongside the first list request started
        // earlier.
        loadStatus();
    }



    /**
     * With more = false, the list reloads from offset 0 and the full-screen progress shows; with
     * more = true, the current offset is kept and the adapter's loading footer shows. Example: the
     * first load sends 0 and, on success, leaves page at 10; the next load-more sends 10 and
     * leaves 20. A failed load-more leaves page unchanged, so a retry asks for the same block
     * again.
     */
    public void loadData(Boolean more){
        // Both message layouts are hidden at the start of every load, so an earlier failure or
        // empty result does not stay on screen.
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        if(filterActive){
            if(more){
                adapter.setFooterView();
            } else {
                page = 0;
                progressLayout.setVisibility(View.VISIBLE);
            }

            // Filter request arguments: token, offset, filterKeyword and filterValue.
            ApiCDO.getClient().getFilter(prefs.getString("token",""),page,filterKeyword,filterValue).enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    // body() is null on a non-2xx response, which is handled like a failed
                    // request.
                    if(response.body() == null){
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE","1. " + response.body().getStatus() + " 2. " + response.body().getError() + " 2. " + response.body().getRemarks());
                    // totalData is taken from the body before the status check, so a false status
                    // updates it as well. If total_data is 0, the setCountText(0) call below makes
                    // the button read "0/0 sel".
                    totalData = response.body().getTotal_data();
                    if(response.body().getStatus()){
                        if(more){
                            adapter.removeLoadingFooter();
                            adapter.addAll(response.body().getData());
                            // The offset moves forward only after a successfully loaded block,
                            // so the next "load more" asks for the following block.
                            page+=10;
                        }
                        else{
                            pustakaList.clear();
                            pustakaList.addAll(response.body().getData());
                            page+=10;
                            // The footer flag is cleared before the refresh. On this path
                            // setFooterView was never called, since only load-more adds a loading
                            // footer.
                            adapter.footerVisible = false;
                            adapter.notifyDataSetChanged();
                            adapter.removeLoadingFooter();
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if(more){
                            adapter.removeLoadingFooter();
                        } else {
                            // A false status on a first page counts as no data: the count button
                            // shows 0 selected, and the no-data layout replaces the progress.
                            setCountText(0);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter.removeLoadingFooter();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    // The count is zeroed on failure. A load-more failure shows the retry row
                    // inside the list with the throwable's text, while a first-page failure swaps
                    // the progress for the failed layout and its retry button.
                    totalData = 0;
                    Log.d("PustakaRisalahList", "Erorr - " + t);
                    if(more){
                       adapter.showRetry(true,t.toString());
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        connectFailed = true;
                    }
                }
            });
        }else{
            if(more){
                adapter.setFooterView();
            } else {
                page = 0;
                progressLayout.setVisibility(View.VISIBLE);
            }

            // Search request arguments: token, offset and searchQuery. An empty query is sent on
            // the first load and after the search box is cleared.
            ApiCDO.getClient().getPustakaRisalahList(prefs.getString("token",""),page, searchQuery).enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    if(response.body() == null){
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE","1. " + response.body().getStatus() + " 2. " + response.body().getError() + " 2. " + response.body().getRemarks());
                    // As in the filter branch, totalData follows the latest body whatever its
                    // status.
                    totalData = response.body().getTotal_data();
                    if(response.body().getStatus()){
                        if(more){
                            adapter.removeLoadingFooter();
                            adapter.addAll(response.body().getData());
                            // Same offset rule as the filter branch: +10 per loaded block.
                            page+=10;
                        }
                        else{
                            pustakaList.clear();
                            pustakaList.addAll(response.body().getData());
                            page+=10;
                            adapter.footerVisible = false;
                            adapter.notifyDataSetChanged();
                            adapter.removeLoadingFooter();
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if(more){
                            adapter.removeLoadingFooter();
                        } else {
                            setCountText(0);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter.removeLoadingFooter();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    Log.d("PustakaRisalahList", "Erorr - " + t);
                    totalData = 0;
                    if(more){
                        adapter.showRetry(true,t.toString());
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        connectFailed = true;
                    }
                }
            });
        }

    }

    /**
     * Third link, started by getDept: fills districtList, then starts getDivisi. A null body ends
     * the chain here, so the division, year and category lists stay empty.
     */
    public void loadDistrict(){
        ApiCDO.getClient().getDistrik(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    districtList.addAll(response.body().getData());
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                    getDivisi();
                } else
                    loadDistrict();
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                loadDistrict();
            }
        });
    }

    // Filter options load one after another (status, dept, district, division, year, category);
    // each request is repeated until it succeeds or answers with an HTTP error status.
    public void loadStatus(){
        ApiCDO.getClient().getStatusJuara(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                // A null body returns without retrying and without calling getDept, so every later
                // list in the chain stays empty.
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    statusList.addAll(response.body().getData());
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                    // Only a true status moves on to the next request, which keeps the chain
                    // strictly one request at a time.
                    getDept();
                } else
                    loadStatus();
            }
            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                // A network failure re-sends the same request straight away, with no delay between
                // attempts.
                loadStatus();
            }
        });
    }

    /**
     * Last link, started by loadYear: fills categoryList and starts nothing further.
     */
    public void loadCategory(){
        ApiCDO.getClient().getKategori(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    categoryList.addAll(response.body().getData());
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                } else
                    loadCategory();
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                loadCategory();
            }
        });
    }

    /**
     * Fifth link, started by getDivisi: fills yearList, then starts loadCategory before logging.
     */
    public void loadYear(){
        ApiCDO.getClient().getTahun(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    yearList.addAll(response.body().getData());
                    loadCategory();
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                } else
                    loadYear();
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                loadYear();
            }
        });
    }

    /**
     * Second link, started by loadStatus: fills deptList, then starts loadDistrict.
     */
    public void getDept(){
        ApiCDO.getClient().getDept(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    deptList.addAll(response.body().getData());
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                    loadDistrict();
                } else
                    getDept();
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                getDept();
            }
        });
    }

    /**
     * Fourth link, started by loadDistrict: fills divisionList, then starts loadYear.
     */
    public void getDivisi(){
        ApiCDO.getClient().getDivisi(prefs.getString("token", "")).enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {
                if(response.body() == null) return;
                if(response.body().getStatus()){
                    divisionList.addAll(response.body().getData());
                    Log.d("EROR", "status = " + response.body().getStatus() + " error " + response.body().getError());
                    loadYear();
                }else
                    getDivisi();
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                Log.d("PustakaRisalahList", "Error Status Juara " + t);
                getDivisi();
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the home (up) arrow has an action, which finishes the activity.
        if (itemId == android.R.id.home) {
            finish();
        }

        // true is returned for every item, so all menu selections are reported as handled here.
        return true;
    }

    public void setCountText(int selected) {
        // Builds "selected/total sel" from the argument and totalData; for example,
        // setCountText(3) with totalData 25 shows "3/25 sel".
        selectButton.setText(selected + "/"+totalData +" sel");
    }
}
