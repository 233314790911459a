/*
 * Shows a paged progress list with two counters and today's date, loading page 1 on launch, on
 * retry and on swipe-to-refresh. setupRecycler runs once in onCreate and again after every
 * non-empty first page. Each run binds a ProgressAdapter to items and sets a scroll listener that
 * advances currentPage and calls loadNextPage. loadNextPage appends each new page in place of the
 * adapter's trailing loading footer, and loadFirstPage cancels any next-page call held in
 * nextPageCall. The loadingMore and lastPage flags, shared by the listener and the callbacks,
 * decide whether another page may be requested, and retry rows call back through retryLoadMore.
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

import com.calnovik.general.jiep.history_qi.model.ClsCountProgressQI;
import com.calnovik.general.jiep.history_qi.model.ClsProgressQI;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

import app.data.remote.api.ApiClient;
import h.x.i.o6.adapter.ProgressAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressQIActivity extends AppCompatActivity {
    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout bodyLayout;
    public SwipeRefreshLayout refreshLayout;
    public Button retryButton;
    public TextView dayText,weekdayText,monthText,countText,countYearsText;
    public String headerTitle;
    /**
     * True from the moment a scroll triggers a request until a next page is appended or page 1
     * reloads; a failed next page leaves it true.
     */
    public boolean loadingMore = false;
    /**
     * Set from the server's flag, or forced to true in loadNextPage when a page comes back short.
     */
    public boolean lastPage = false;
    /**
     * One-based page index; loadFirstPage resets it to 1 and only the scroll listener increments
     * it, so a retry asks for the same page again.
     */
    public int currentPage = 1;
    public int pageSize = 20;
    public NestedScrollView scrollView;
    public ProgressAdapter adapter;
    /**
     * List handed to each new adapter; loadFirstPage refills it before setupRecycler builds the
     * adapter again.
     */
    public List<ClsProgressQI.Datum> items = new ArrayList<>();
    /**
     * The most recent next-page request, kept so that loadFirstPage can cancel it; the failure
     * callback of a canceled call returns without showing a retry row.
     */
    private Call<ClsProgressQI> nextPageCall;
    public RecyclerView recyclerView;
    public View listContainer;
    public SharedPreferences prefs;
    public SessionChecker helper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_qiactivity);
        // The "token" entry of these preferences goes with every request; if it is missing, an
        // empty string is sent.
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
        // These ids differ from the history screen; loadCounts fills them from getSs and getQcc.
        countText  = findViewById(R.id.count_ss);
        countYearsText = findViewById(R.id.count_qc);


        noDataLayout= findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);
        retryButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_history_qi);
        recyclerView.setNestedScrollingEnabled(false);
        listContainer = findViewById(R.id.v_history_qi);

        refreshLayout = findViewById(R.id.swipeRefresh);
        scrollView = findViewById(R.id.nestedScrollView);

        // Built before any request is queued, so the adapter exists for the scroll listener and
        // the next-page callbacks.
        setupRecycler();

        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
                loadCounts();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
                loadCounts();

            }
        });

        loadFirstPage();
        loadCounts();
        helper = new SessionChecker(ProgressQIActivity.this);
        helper.checkSessionExpired();
    }


    /**
     * Creates a new adapter over items and replaces the scroll listener each time it runs; the
     * retry row in the list calls back into retryLoadMore.
     */
    public final void setupRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(ProgressQIActivity.this, LinearLayout.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ProgressAdapter(ProgressQIActivity.this, items);
        adapter.retryListener = new AdapterRetryListener() {
            @Override
            public void onRetry() {
                retryLoadMore();
            }
        };
        recyclerView.setAdapter(adapter);

        // Request the next page once the bottom of the content is reached while scrolling down
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The last child is the scrolled content; its height minus the viewport height is the
            // largest scrollY the view can reach.
            final View view = v.getChildAt(v.getChildCount() - 1);

            if (!loadingMore && !lastPage && view != null) {
                int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                // Fires only at the bottom and only while moving down; for example, 2400 px of
                // content in a 1000 px viewport gives diff 1400, so scrolling down to 1400 asks
                // for page currentPage+1.
                if (scrollY >= diff && scrollY > oldScrollY) {
                    loadingMore = true;
                    currentPage++;
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Resets to page 1 and cancels any outstanding next-page call so that a late result cannot
     * append to the reloaded list.
     */
    public void loadFirstPage(){
        currentPage = 1;
        if (nextPageCall != null) {
            nextPageCall.cancel();
        }
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        final Call<ClsProgressQI> call = ApiClient.getService().getProgressQi(prefs.getString("token", ""), currentPage, pageSize);
        call.enqueue(new Callback<ClsProgressQI>() {
            @Override
            public void onFailure(Call<ClsProgressQI> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<ClsProgressQI> call, Response<ClsProgressQI> response) {
                if (response.isSuccessful()){
                    final ClsProgressQI body = response.body();
                    if(body != null){
                        if(body.isStatus()){
                            // A successful but empty list shows the no-data layout; the shared
                            // lines after these branches still hide the loader and stop the
                            // spinner.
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
                                lastPage = body.isLastPage();
                                loadingMore = false;
                                items.clear();
                                items.addAll(body.getData());

                                // hasFooter is cleared and the recycler is rebuilt so that the new
                                // adapter starts with page 1 alone; a loading footer is added back
                                // only when more pages remain.
                                adapter.hasFooter = false;
                                setupRecycler();
                                if(!lastPage){
                                    adapter.addLoadingFooter();
                                }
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
                    // A non-2xx response shows the full-screen retry layout, just as a network
                    // failure does.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Fetches the page currentPage points at and appends it. On failure a retry row is shown and
     * loadingMore stays true, which blocks scroll-triggered loads until a retry or a first-page
     * load succeeds.
     */
    public final void loadNextPage() {
        // Sends whatever page currentPage holds, so the caller must already have advanced it; the
        // call is stored so that a first-page reload can cancel it.
        final Call<ClsProgressQI> call = ApiClient.getService().getProgressQi(prefs.getString("token", ""), currentPage, pageSize);
        nextPageCall = call;
        call.enqueue(new Callback<ClsProgressQI>() {
            @Override
            public void onFailure(Call<ClsProgressQI> call, Throwable t) {
                // A call canceled by loadFirstPage also arrives here; returning early keeps a
                // retry row out of the freshly loaded list.
                if (call.isCanceled()) {
                    return;
                }
                adapter.showRetry(true, getResources().getString(com.calnovik.onepama.R.string.failed_desc));
            }

            @Override
            public void onResponse(Call<ClsProgressQI> call, Response<ClsProgressQI> response) {
                // The HTTP status is not checked here; Retrofit returns a null body for error
                // responses, which leads to the bad-gateway retry text below.
                final ClsProgressQI body = response.body();

                if (body != null) {
                    if(body.isStatus()){
                        // A page with fewer than 10 rows ends paging whatever the server flag
                        // says; for example, 7 rows sets lastPage to true, so no footer is added
                        // and the scroll listener stops.
                        if(response.body().getData().size() < 10){
                            lastPage = true;
                        }else{
                            lastPage = response.body().isLastPage();
                        }

                        // Drop the loading footer item before appending the new page
                        adapter.hasFooter = false;
                        // The last adapter row is taken to be the loading footer, and it is
                        // removed only when it is non-null.
                        final int position = adapter.items.size() - 1;
                        final ClsProgressQI.Datum result = adapter.items.get(position);

                        if (result != null) {
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                        // Clearing loadingMore before appending lets the next bottom-reached
                        // scroll request the page after this one.
                        loadingMore = false;
                        adapter.addAll(body.getData());
                        // The footer is added back only while more pages remain, so the next
                        // response can remove it again at the end of the list.
                        if(!lastPage){
                            adapter.addLoadingFooter();
                        }
                    }else{
                        // When the status flag is false, the generic failure text is shown as the
                        // retry message.
                        adapter.showRetry(true, getResources().getString(com.calnovik.onepama.R.string.failed_desc));
                    }
                }else {
                    adapter.showRetry(true, getResources().getString(com.calnovik.onepama.R.string.bad_gateway));
                }
            }
        });
    }

    /**
     * Sends currentPage again without changing it; the page number was already advanced when the
     * failed request was made.
     */
    public void retryLoadMore(){
        loadNextPage();
    }
    /**
     * Fills the two counter views separately from the list; if the request fails, the views keep
     * whatever text they already had.
     */
    public final void loadCounts(){
        final Call<ClsCountProgressQI> call = ApiClient.getService().getCounterProgressQi(prefs.getString("token", ""));
        call.enqueue(new Callback<ClsCountProgressQI>() {
            @Override
            public void onResponse(Call<ClsCountProgressQI> call, Response<ClsCountProgressQI> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        countText.setText(ApiContainer.valueOrNotAvailable(String.valueOf(response.body().getSs()),"0"));
                        countYearsText.setText(ApiContainer.valueOrNotAvailable(String.valueOf(response.body().getQcc()),"0"));

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsCountProgressQI> call, Throwable t) {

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
