/*
 * Shows a paged, searchable list of history items fetched through ApiCDO with the stored token,
 * the profileCDO id, a keyword and four filter strings. onCreate wires the views, adapter and
 * scroll listener, then calls loadHistory(false). The retry button, Enter in the search box and
 * clearing that box all call loadHistory again, and filterActive picks which of its two
 * near-identical request branches runs. A successful fresh load with no filter options yet starts
 * a chain: loadStatusJuara, then loadDept, loadProgress, loadStatusSel and loadDivisi, each
 * started from the previous call's response. The filter text opens UserFilterDialog only when the
 * dept, divisi, progress and status lists are all non-empty, and updateCount writes the loaded
 * count against totalData on the count button.
 */
package com.calnovik.cdo.views.menu.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.HistoryAdapter;
import ui.sheet.EndlessScrollListener;
import ui.sheet.UserFilterDialog;
import app.core.cdo.callbacks.menu.history.HistoryScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state is public fields, so other classes holding this activity can read and change the
 * filters, paging and lists that loadHistory sends and fills.
 */
public class HistoryListActivity extends AppCompatActivity{

    public RelativeLayout rootLayout;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public LinearLayout listLayout;
    public Button countButton, retryButton;
    public TextView titleText, filterText;
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;
    public EditText searchEdit;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Search text sent with every history request; an empty string is sent when no search is
     * active, because both search listeners reset it to "" before reading the box.
     */
    public String keyword = "";
    public String progressFilter = "";
    public String statusFilter = "";
    public String deptFilter = "";
    public String divisiFilter = "";
    public String temp;
    /**
     * Chooses the branch in loadHistory; this class only reads it, and while it is true a fresh
     * load clears historyList before the request is sent.
     */
    public Boolean filterActive = false;
    /**
     * Selected ids handed to the filter dialog as its current selection; -1 is the starting value
     * when nothing has been picked.
     */
    public int deptId = -1, progressId = -1, divisiId = -1, statusId = -1;

    public UserFilterDialog filterDialog;

    /**
     * Option lists filled by the lookup chain; addAll appends, so entries from every completed
     * lookup accumulate here.
     */
    public List<Filter> statusSelList = new ArrayList<>();
    public List<Filter> defaultFilterList = new ArrayList<>();
    public List<Filter> deptList = new ArrayList<>();
    public List<Filter> divisiList = new ArrayList<>();
    public List<Filter> progressList = new ArrayList<>();


    /**
     * Backing list handed to HistoryAdapter at construction; fresh loads clear and refill it in
     * place rather than replacing the reference.
     */
    public List<PustakaRisalah> historyList = new ArrayList<>();
    public HistoryAdapter adapter;

    /**
     * Scroll listener registered on the RecyclerView, built as a HistoryScrollListener around the
     * same layout manager the list uses.
     */
    public EndlessScrollListener itemDecoration;
    /**
     * Offset sent to getHistoryList; every fresh load resets it to 0, and nothing in this class
     * advances it.
     */
    public int pageOffset = 0;
    /**
     * Total reported by the server; set on fresh loads, reset to 0 on any failure, and used as the
     * right-hand number in updateCount.
     */
    public int totalData = 0; //Total data

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);

        listLayout = findViewById(R.id.lView);
        countButton = findViewById(R.id.btnSel);
        titleText = findViewById(R.id.tvTittle);
        filterText = findViewById(R.id.tvFilter);
        rootLayout = findViewById(R.id.lFirst);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        // The progress layout is shown before any view is wired so the screen starts in a loading
        // state until the first response hides it.
        progressLayout.setVisibility(View.VISIBLE);
        // Plain preferences hold the auth token and the profileCDO id read by every request;
        // SecurePreferences is only used here for the dark_mode flag.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        searchEdit = findViewById(R.id.edtSearch);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvHistory);

        // The adapter receives the token as stored at creation time; a missing token becomes an
        // empty string.
        adapter = new HistoryAdapter(HistoryListActivity.this, historyList, prefs.getString("token",""));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        itemDecoration = new HistoryScrollListener(HistoryListActivity.this, layoutManager);
        recyclerView.addOnScrollListener(itemDecoration);


        // Dark mode paints the root black; otherwise it gets a fixed light blue background.
        if(securePrefs.getBoolean("dark_mode"))
        {
            rootLayout.setBackgroundColor(Color.BLACK);
        }
        else
        {
            rootLayout.setBackgroundColor(Color.parseColor("#DBF3FA"));
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        titleText.setText("History Sel");
        // First fresh load; it runs while filterActive is still false, so it goes through the
        // unfiltered branch that can start the filter lookup chain.
        loadHistory(false);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory(false);
            }
        });

        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("size lis", " "
                        + deptList.size() + " "
                        + divisiList.size() + " "
                        + progressList.size() + " "
                        + statusSelList.size());

                // The dialog needs all four option lists; until the lookup chain has filled every
                // one of them, tapping the filter text only logs their sizes and does nothing
                // else.
                if(deptList.size()>0 && divisiList.size()>0 && progressList.size() > 0 && statusSelList.size() > 0){
                    filterDialog = new UserFilterDialog(HistoryListActivity.this);
                    filterDialog.progressFilters = progressList;
                    filterDialog.deptFilters = deptList;
                    filterDialog.statusFilters = statusSelList;
                    filterDialog.divisionFilters = divisiList;

                    // Passing the current ids lets the dialog reopen with the last selection; -1
                    // is passed when nothing was chosen.
                    filterDialog.deptSelected = deptId;
                    filterDialog.progressSelected = progressId;
                    filterDialog.divisionSelected = divisiId;
                    filterDialog.statusSelected = statusId;
                    filterDialog.keyword = "History";

                    filterDialog.show(getSupportFragmentManager(), "TAG_FRAGMENT");
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence searchText, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the box becomes empty, including when the user deletes the last
                // character, so clearing the search immediately reloads the unsearched list from
                // offset 0.
                if(s.length()==0){
                    historyList.clear();
                    keyword = "";
                    loadHistory(false);
                }
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one Enter press triggers a single search
                // instead of one for the press and one for the release.
                if(event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_ENTER:
                            // The keyword is reset first so an empty box searches with "" instead
                            // of keeping the previous term; for example, typing "abc" then Enter
                            // sends "abc", while Enter on an empty box sends "".
                            keyword = "";
                            historyList.clear();
                            if(searchEdit.getText().length() > 0){
                                keyword = searchEdit.getText().toString();
                            }
                            loadHistory(false);

                            InputMethodManager imm1 = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the soft keyboard using the focused view's window token once
                            // the search has been sent.
                            imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity; true is returned for every item, so no menu
        // item reaches the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * isLoadMore false means a fresh first page (offset 0, full-screen progress, totalData
     * replaced); true means append a page while a footer spinner shows in the list. Both branches
     * send the same request and differ only in how results are merged.
     */
    public void loadHistory(Boolean isLoadMore){
        // Error and empty states are hidden up front so a retry or new search does not leave an
        // old message on screen.
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        Log.d("isi filter", divisiFilter + deptFilter + statusFilter + progressFilter);
        if(filterActive) {
            if (isLoadMore) {
                // For load-more, the footer flag is set and the whole list redrawn so the spinner
                // row appears; the count is refreshed with the items already present.
                adapter.loadingFooter = true;
                ((HistoryListActivity) adapter.context).updateCount(adapter.items.size());
                adapter.notifyDataSetChanged();
            }
            else{
                // A fresh filtered load restarts paging and empties the list before the request,
                // so stale rows vanish behind the progress layout.
                pageOffset = 0;
                progressLayout.setVisibility(View.VISIBLE);
                historyList.clear();
            }

            ApiCDO.ApiService apiCDO = ApiCDO.getClient();
            final Call<PustakaListResponse> call1 = apiCDO.getHistoryList(prefs.getString("token", ""),
                    pageOffset, prefs.getInt("profileCDO", 0), keyword, statusFilter, progressFilter, divisiFilter, deptFilter);
            call1.enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    // A response without a body, such as an HTTP error, is routed into onFailure
                    // with an exception naming the status code, so it gets the same retry UI as a
                    // network error.
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE", new StringBuilder()
                            .append("1. ").append(response.body().getStatus())
                            .append(" 2. ").append(response.body().getError())
                            .append(" 2. ").append(response.body().getRemarks()).toString());
                    // The status flag in the body, not the HTTP code, decides between showing data
                    // and showing the no-data state.
                    if (response.body().getStatus()) {
                        if (isLoadMore) {
                            adapter.removeLoadingFooter();
                            for (PustakaRisalah risalah : response.body().getData()) {
                                adapter.items.add(risalah);
                                // Each appended item is announced by its own insert notification,
                                // and the count is refreshed per item, so after adding 10 rows to
                                // 20 the button ends at "30/" plus totalData.
                                adapter.notifyItemInserted(adapter.items.size());
                                ((HistoryListActivity) adapter.context).updateCount(adapter.items.size());
                            }
                        } else {
                            // Only fresh loads overwrite totalData; load-more pages keep the total
                            // from the first page.
                            totalData = response.body().getTotal_data();
                            historyList.clear();
                            historyList.addAll(response.body().getData());

                            // The footer flag is cleared and the list redrawn before
                            // removeLoadingFooter runs, so no spinner row is left under the new
                            // first page.
                            adapter.loadingFooter = false;
                            adapter.notifyDataSetChanged();
                            adapter.removeLoadingFooter();
                            progressLayout.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // A false status while paging only drops the footer and keeps the rows
                        // already shown; on a fresh load the no-data layout replaces the progress
                        // layout.
                        if (isLoadMore) {
                            adapter.removeLoadingFooter();
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter.removeLoadingFooter();
                            // The filtered branch still records the server's total on a false
                            // status, so the count can show a total even with no rows.
                            totalData = response.body().getTotal_data();
                        }

                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    // Any failure zeroes the total, so the count reads, for example, "20/0 sel"
                    // when 20 rows were already loaded.
                    totalData = 0;
                    updateCount(historyList.size());

                    // The adapter's retry row gets the error text; for a fresh load the
                    // full-screen failed layout also shows, and its button calls
                    // loadHistory(false).
                    adapter.showRetry(true, t.toString());
                    if (!isLoadMore) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                    Log.d("PustakaRisalahList", "Erorr - " + t.toString());
                }
            });
        }
        else {
            // Unfiltered path: unlike the filtered one, a fresh load here does not clear
            // historyList before the request, so the old rows stay until the response replaces
            // them.
            if (isLoadMore) {
                adapter.loadingFooter = true;
                ((HistoryListActivity) adapter.context).updateCount(adapter.items.size());
                adapter.notifyDataSetChanged();
            } else {
                pageOffset = 0;
                progressLayout.setVisibility(View.VISIBLE);
            }

            ApiCDO.ApiService apiCDO = ApiCDO.getClient();
            final Call<PustakaListResponse> call1 = apiCDO.getHistoryList(prefs.getString("token", ""),
                    pageOffset, prefs.getInt("profileCDO", 0), keyword, statusFilter, progressFilter, divisiFilter, deptFilter);
            call1.enqueue(new Callback<PustakaListResponse>() {
                @Override
                public void onResponse(Call<PustakaListResponse> call, Response<PustakaListResponse> response) {
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    Log.d("ISIRESPONSE", new StringBuilder()
                            .append("1. ").append(response.body().getStatus())
                            .append(" 2. ").append(response.body().getError())
                            .append(" 2. ").append(response.body().getRemarks()).toString());
                    if (response.body().getStatus()) {
                        if (isLoadMore) {
                            adapter.removeLoadingFooter();
                            // Unfiltered load-more appends straight to historyList and redraws
                            // everything instead of notifying per item, and it does not call
                            // updateCount.
                            historyList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            totalData = response.body().getTotal_data();
                            historyList.clear();
                            historyList.addAll(response.body().getData());

                            adapter.loadingFooter = false;
                            adapter.notifyDataSetChanged();
                            adapter.removeLoadingFooter();
                            progressLayout.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            // Filter options are fetched once, after the first successful load
                            if(deptList.size()==0 && divisiList.size()==0 && defaultFilterList.size()==0 && progressList.size()==0)
                            {
                                // Starts the option lookup chain; each step starts the next from
                                // its onResponse, so the lists fill in sequence and not in
                                // parallel.
                                loadStatusJuara();
                            }
                        }
                    } else {
                        if (isLoadMore) {
                            adapter.removeLoadingFooter();
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            adapter.removeLoadingFooter();
                        }


                    }
                    // A full redraw after either outcome keeps the list in step with the footer
                    // removal and any appended or replaced rows.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<PustakaListResponse> call, Throwable t) {
                    // Unlike the filtered branch, the count here is updated after the layouts
                    // change, and historyList keeps whatever rows it already had.
                    totalData = 0;

                    adapter.showRetry(true, t.toString());
                    if (!isLoadMore) {

                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                    updateCount(historyList.size());

                    Log.d("PustakaRisalahList", "Erorr - " + t.toString());
                }
            });
        }
    }

    /**
     * Last step of the lookup chain; it starts no further request, so the filter dialog can open
     * once this list and the other three are non-empty.
     */
    public void loadDivisi(){
        ApiCDO.ApiService apiCDO = ApiCDO.getClient();
        final Call<ResponseFilter> call1 = apiCDO.getDivisi(prefs.getString("token",""));
        call1.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {

                // A null body leaves divisiList empty, which keeps the filter text from opening
                // the dialog.
                if (response.body() == null) return;
                divisiList.addAll(response.body().getData());

                Log.d("EROR", "status = " + response.body().getStatus() + " error " +  response.body().getError());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                // A failed call reissues itself at once, with no delay or attempt limit, until a
                // response arrives.
                loadDivisi();
                Log.d("PustakaRisalahList", "Error Status Juara " + t.toString());
            }
        });
    }

    /**
     * Fourth request in the chain; its response always starts loadStatusSel.
     */
    public void loadProgress(){
        ApiCDO.ApiService apiCDO = ApiCDO.getClient();
        final Call<ResponseFilter> call1 = apiCDO.getProgressSel(prefs.getString("token",""));
        call1.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {

                // The next lookup is started before the null check, so a missing body stops only
                // this list from filling, not the rest of the chain.
                loadStatusSel();
                if (response.body() == null) return;
                progressList.addAll(response.body().getData());

                Log.d("response", "remarks"+ response.body().getRemarks() + " status = " +response.body().getStatus());

            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                // On failure the same request is retried immediately and repeatedly; the chain
                // does not move on until a response arrives.
                loadProgress();
                Log.d("PustakaRisalahList", "Error Progress " + t.toString());
            }
        });
    }

    /**
     * First step of the lookup chain; its response is only logged and adds to no list, and it
     * exists to hand off to loadDept.
     */
    public void loadStatusJuara(){
        ApiCDO.ApiService apiCDO = ApiCDO.getClient();
        final Call<ResponseFilter> call1 = apiCDO.getStatusJuara(prefs.getString("token",""));
        call1.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {

                // loadDept is started before the null check, so the chain continues even when this
                // response has no body.
                loadDept();

                if (response.body() == null) return;
                Log.d("EROR", "status = " + response.body().getStatus() + " error " +  response.body().getError());
            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadStatusJuara();
                Log.d("PustakaRisalahList", "Error Status Juara " + t.toString());
            }
        });

    }

    /**
     * Fifth request; it fills statusSelList and always hands off to loadDivisi from its response.
     */
    public void loadStatusSel(){
        ApiCDO.ApiService apiCDO = ApiCDO.getClient();
        final Call<ResponseFilter> call1 = apiCDO.getStatusSel(prefs.getString("token",""));
        call1.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {

                // The hand-off comes first so a null body still lets loadDivisi run.
                loadDivisi();
                if (response.body() == null) return;
                statusSelList.addAll(response.body().getData());

                Log.d("response", "remarks"+ response.body().getRemarks() + " status = " +response.body().getStatus());

            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadStatusSel();
                Log.d("PustakaRisalahList", "Error Progress " + t.toString());
            }
        });
    }

    /**
     * Second step; it fills deptList and hands off to loadProgress.
     */
    public void loadDept(){

        ApiCDO.ApiService apiCDO = ApiCDO.getClient();
        final Call<ResponseFilter> call1 = apiCDO.getDept(prefs.getString("token",""));
        call1.enqueue(new Callback<ResponseFilter>() {
            @Override
            public void onResponse(Call<ResponseFilter> call, Response<ResponseFilter> response) {

                // Called before the body check, so later lookups start even when this one returns
                // no body.
                loadProgress();
                if (response.body() == null) return;
                deptList.addAll(response.body().getData());

                Log.d("EROR", "status = " + response.body().getStatus() + " error " +  response.body().getError());

            }

            @Override
            public void onFailure(Call<ResponseFilter> call, Throwable t) {
                loadDept();
                Log.d("PustakaRisalahList", "Error Status Juara " + t.toString());
            }
        });
    }

    /**
     * Formats the count as loaded over total plus " sel"; for example, crnt 20 and totalData 57
     * give "20/57 sel".
     */
    public void updateCount(int crnt){
        countButton.setText(new StringBuilder().append(crnt).append("/").append(totalData).append(" sel").toString());
    }

}
