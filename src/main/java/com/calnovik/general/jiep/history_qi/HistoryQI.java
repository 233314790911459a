/*
 * Shows a paged history list for the session token kept in the "opage" preferences, together with
 * two counters and today's date. onCreate finds the views, then loadHistory fetches page 1 and
 * loadCounts fetches the counters. The retry button and swipe-to-refresh run those same two calls
 * again. A successful, non-empty first page builds the adapter and scroll listener through
 * setupRecycler, and that listener advances currentPage and hands later pages to
 * HistoryQICallback. The loadingMore and lastPage flags are shared between the listener and the
 * first-page callback, and they decide whether another page may be requested.
 */
package com.calnovik.general.jiep.history_qi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;

import com.calnovik.general.jiep.history_qi.model.ClsCountHistoryQI;
import com.calnovik.general.jiep.history_qi.model.ClsHistoryQI;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import h.x.i.o6.adapter.HistoryQIAdapter;
import h.x.i.o6.adapter.HistoryQICallback;
import h.x.i.o6.adapter.HistoryQIRetryListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryQI extends AppCompatActivity{

    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout bodyLayout;
    public SwipeRefreshLayout refreshLayout;
    public Button retryButton;
    public TextView dayText,weekdayText,monthText,countText,countYearsText;
    public String headerTitle;
    /**
     * Set when the scroll listener sends a next-page request and cleared when a first page loads;
     * while it is true, scrolling sends nothing more.
     */
    public boolean loadingMore = false;
    /**
     * Copied from the server's last-page flag on each successful first page; while true, the
     * scroll listener requests no further pages.
     */
    public boolean lastPage = false;
    /**
     * One-based page index sent to the API; loadHistory resets it to 1 and the scroll listener
     * increments it before each next-page request.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    public NestedScrollView scrollView;
    public HistoryQIAdapter adapter;
    /**
     * Holds only the most recent first page; it is cleared and refilled, then copied into the
     * adapter's own list.
     */
    public List<ClsHistoryQI.Datum> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public View listContainer;
    public SharedPreferences prefs;
    public SessionChecker helper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_qi);
        // The "token" entry of these preferences is sent with every request; if it is missing, an
        // empty string is sent instead.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        headerTitle = getIntent().getStringExtra("header");
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(headerTitle);
        }

        dayText    = findViewById(R.id.tgl);
        weekdayText= findViewById(R.id.day);
        monthText  = findViewById(R.id.mounth);
        countText  = findViewById(R.id.count);
        countYearsText = findViewById(R.id.count_years);

        noDataLayout= findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);
        retryButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_history_qi);
        // Nested scrolling is turned off so the outer NestedScrollView does all the scrolling,
        // which is what the bottom-reached check in setupRecycler listens to.
        recyclerView.setNestedScrollingEnabled(false);
        listContainer = findViewById(R.id.v_history_qi);

        refreshLayout = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.nestedScrollView);

        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);


        // Retry reloads both the first page and the counters, so a failed screen recovers with one
        // tap.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistory();
                loadCounts();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
                loadCounts();

            }
        });

        // Both requests are only queued here; Retrofit delivers their callbacks later on the main
        // thread, after the session check below has run.
        loadHistory();
        loadCounts();
        helper = new SessionChecker(HistoryQI.this);
        helper.checkSessionExpired();
    }


    /**
     * Runs on every successful, non-empty first page, so each refresh installs a new adapter and
     * replaces the scroll listener.
     */
    public void setupRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryQI.this, LinearLayout.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new HistoryQIAdapter(HistoryQI.this);
        adapter.retryListener = new HistoryQIRetryListener(HistoryQI.this);
        recyclerView.setAdapter(adapter);

        // Request the next page once the bottom of the content is reached while scrolling down
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The last child is the scrolled content; its height minus the viewport height is the
            // largest scrollY the view can reach.
            final View view = v.getChildAt(v.getChildCount() - 1);

            if (!loadingMore && !lastPage && view != null) {
                int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                // Fires only at the bottom and only while moving down; for example, 3000 px of
                // content in a 1200 px viewport gives diff 1800, so a downward scroll reaching
                // scrollY 1800 requests page currentPage+1 with pageSize 20.
                if (scrollY >= diff && scrollY > oldScrollY) {
                    loadingMore = true;
                    currentPage++;
                    final Call<ClsHistoryQI> call = ApiClient.getService().getHistoryQi(prefs.getString("token", ""), currentPage, pageSize);
                    call.enqueue(new HistoryQICallback(HistoryQI.this));
                }
            }
        });
    }

    /**
     * Resets to page 1 and shows only the loading layout; the response then decides which layout
     * becomes visible.
     */
    public void loadHistory(){
        currentPage = 1;
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        final Call<ClsHistoryQI> call = ApiClient.getService().getHistoryQi(prefs.getString("token", ""), currentPage, pageSize);
        call.enqueue(new Callback<ClsHistoryQI>() {
            @Override
            public void onResponse(Call<ClsHistoryQI> call, Response<ClsHistoryQI> response) {
                if (response.isSuccessful()){
                    final ClsHistoryQI body = response.body();
                    if(body != null){
                        if(body.isStatus()){
                            // A successful but empty list shows the no-data layout; the shared
                            // lines after these branches still hide the loader and stop the
                            // refresh spinner.
                            if(body.getData().size() > 0) {
                                // The header shows the device's current date in US English: the
                                // day number, the full weekday name, and the full month name with
                                // the year.
                                SimpleDateFormat _dates = new SimpleDateFormat("d", Locale.US);
                                SimpleDateFormat _day = new SimpleDateFormat("EEEE", Locale.US);

                                SimpleDateFormat _month = new SimpleDateFormat("MMMM yyyy", Locale.US);

                                try {
                                    Date _d = new Date();

                                    dayText.setText(_dates.format(_d));
                                    weekdayText.setText(_day.format(_d));
                                    monthText.setText(_month.format(_d));
                                } catch (ParseException e) {
                                    e.printStackTrace();

                                }
                                // The adapter has to be created before its items list is filled on
                                // the next lines.
                                setupRecycler();
                                lastPage = body.isLastPage();
                                loadingMore = false;
                                items.clear();
                                items.addAll(body.getData());

                                adapter.items.addAll(items);
                                // The adapter is told that more pages exist only when the server
                                // says this page is not the last.
                                if(!lastPage){
                                    adapter.hasMore = true;
                                }
                                adapter.notifyDataSetChanged();
                                listContainer.setVisibility(View.VISIBLE);
                                bodyLayout.setVisibility(View.VISIBLE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                        }else{
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                        }
                    }else{
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                    // Reached for every successful HTTP response, including the failure branches
                    // above, so loading and refreshing always end here.
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }else{
                    // A non-2xx response is treated like a network failure and shows the retry
                    // layout.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsHistoryQI> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the two counter views separately from the list; if the request fails, the views keep
     * whatever text they already had.
     */
    public final void loadCounts(){
        final Call<ClsCountHistoryQI> call = ApiClient.getService().getCounterHistoryQi(prefs.getString("token", ""));
        call.enqueue(new Callback<ClsCountHistoryQI>() {
            @Override
            public void onResponse(Call<ClsCountHistoryQI> call, Response<ClsCountHistoryQI> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        // getSs fills the count view and getQi fills the count_years view, each
                        // passed to valueOrNotAvailable with "0" as the fallback.
                        countText.setText(ApiContainer.valueOrNotAvailable(String.valueOf(response.body().getSs()),"0"));
                        countYearsText.setText(ApiContainer.valueOrNotAvailable(String.valueOf(response.body().getQi()),"0"));

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsCountHistoryQI> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the activity; the event is still passed on to the
        // superclass afterwards.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
