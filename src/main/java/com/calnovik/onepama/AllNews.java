/*
 * Shows a paged list of news, cached in the tbl_news table and fetched from the core service with
 * a token from SecurePreferences. On start it restores the saved page number and last-page flag,
 * then shows cached rows if a sync time is stored and otherwise loads page 1 from the server.
 * loadNews replaces both the list and the cache with page 1, while fetchNews requests the page in
 * currentPage and hands the response to NewsListCallback. The scroll listener, the retry action
 * and the search action go through fetchNews and share the loading, lastPage and currentPage
 * fields; pull-to-refresh and the try-again button go through loadNews.
 */
package com.calnovik.onepama;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import com.calnovik.onepama.adapter.AdapterNews;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsNews;
import com.calnovik.onepama.table.app.tbl_news;

import app.util.ApiContainer;
import app.callbacks.NewsListCallback;
import app.auth.account.PagingScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNews extends AppCompatActivity {
    public Button tryAgainButton;
    public ImageView backButton;
    public EditText searchEdit;
    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public RelativeLayout newsLayout;
    public String header, searchQuery;
    public RecyclerView recyclerView;
    public SecurePreferences preferences;
    public AdapterNews adapter;
    /**
     * Set while a next-page request is in flight; the scroll listener reads it so that it does not
     * start another.
     */
    public boolean loading = false;
    /**
     * Restored from "is_last_page" and updated by each first-page response; when true, no loading
     * footer is added and the scroll listener stops asking for more.
     */
    public boolean lastPage = false;
    /**
     * Page number sent with the next request; loadNews resets it to 1 and the paging paths advance
     * it by one.
     */
    public int currentPage = 1;
    public int pageSize = 10;
    public List<tbl_news> newsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_news);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= 23)getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // header is read from the intent here so that the title shows it.
            header = getIntent().getStringExtra("header");
            actionBar.setTitle(header);
        }
        backButton = findViewById(R.id.img_back_news);

        header = getIntent().getStringExtra("header");
        progressLayout = findViewById(R.id.lnr_prgs_master);
        newsLayout = findViewById(R.id.lnr_news_all);
        swipeRefresh = findViewById(R.id.csr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        searchEdit = findViewById(R.id.edt_search);
        backButton = findViewById(R.id.img_back_news);
        noDataLayout = findViewById(R.id.lnr_no_data);
        recyclerView = findViewById(R.id.rv_list_datanews);

        // The saved page string is parsed with "1" passed as the fallback; a stored value that is
        // not a number makes parseInt throw NumberFormatException.
        currentPage = Integer.parseInt(ApiContainer.valueOrNotAvailable(preferences.getString("current_page_news"), "1"));
        lastPage = preferences.getBoolean("is_last_page");
        // Builds the adapter on the current empty list, so the recycler and its listeners exist
        // before either branch below runs.
        setupAdapter();
        if (!TextUtils.isEmpty(preferences.getString("sync_news"))){
            newsList = new ArrayList<>();
            // listAll returns a new list object while the adapter built above still holds the old
            // one, so setupAdapter is called again below to bind the new list.
            newsList = SugarRecord.listAll(tbl_news.class);
            if (newsList.size() > 0){
                newsLayout.setVisibility(View.VISIBLE);
                setupAdapter();
            }else {
                newsLayout.setVisibility(View.GONE);
                // An empty cache is treated as having no further pages, so no loading footer is
                // added.
                lastPage = true;
            }
            if (!lastPage) adapter.addLoadingFooter();
        } else {
            // No stored sync time means nothing was cached yet, so the first page comes from the
            // server.
            loadNews();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(AllNews.this);
            }
        });
        // Searches the cached news first and falls back to the server when nothing matches
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    searchQuery = ApiContainer.nullToBlank(searchEdit.getText().toString());
                    // The title column is matched with LIKE and a bound parameter. An empty query
                    // becomes "%%", which matches every row whose title is not null.
                    List<tbl_news> listPencarian = SugarRecord.findWithQuery(tbl_news.class, "Select * from tblnews where judul like ?", "%" + searchQuery + "%");
                    if (listPencarian.size() > 0){
                        newsList.clear();
                        newsList.addAll(listPencarian);
                        adapter.listData.clear();
                        adapter.addAll(listPencarian);
                        adapter.notifyDataSetChanged();
                        adapter.addLoadingFooter();
                        // This is the count of full pages: 10 or 23 matches give at least 1 and
                        // start a server fetch for the next page, while fewer than 10 give 0 and
                        // start none.
                        int totalPage = listPencarian.size() / pageSize;
                        if (totalPage > 0 ){
                            loading = true;
                            // Advances from whatever page was current, so a search made after
                            // scrolling to page 3 asks for page 4, not page 2.
                            currentPage += 1;
                            fetchNews(AllNews.this);
                        }
                    } else {
                        // With no cached match, loadNews sends the same query to the server
                        // starting from page 1.
                        loadNews();
                    }
                    searchEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    // Returning true consumes the search action; any other editor action falls
                    // through to the default handling.
                    return true;
                }
                return false;
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(AllNews.this);
            }
        });
    }
    /**
     * Static entry point for the refresh paths; it only reloads from page 1.
     */
    public static void refresh(AllNews news){
        news.loadNews();
    }
    public final void loadNews(){
        // The search text goes with every reload, so a refresh keeps the current filter.
        searchQuery = ApiContainer.nullToBlank(searchEdit.getText().toString());
        // Every reload starts at page 1 with only the progress layout showing. When the call ends,
        // one of the list, no-data or failure layouts is shown again.
        currentPage = 1;
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        ApiContainer.createCoreService().getDataNewsAnnouncements(
                preferences.getString("token"),
                currentPage,
                pageSize,
                searchQuery)
                .enqueue(new Callback<ClsNews>() {
                    @Override
                    public void onResponse(Call<ClsNews> call, Response<ClsNews> response) {
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        ClsNews listData = response.body();
                        if (response.isSuccessful() && listData != null){
                            if (listData.isStatus()){
                                if (listData.getListData().size() > 0){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    lastPage = listData.isLastPage();
                                    loading = false;
                                    // Page number, last-page flag and sync time are saved so that
                                    // the next onCreate can restore paging and take the cached
                                    // branch.
                                    preferences.putString2("current_page_news", String.valueOf(listData.getCurrentPage()));
                                    preferences.putBoolean2("is_last_page", listData.isLastPage());
                                    preferences.putString2("sync_news", ApiContainer.currentDateTime());
                                    newsList.clear();
                                    newsList.addAll(listData.getListData());
                                    adapter.notifyDataSetChanged();
                                    adapter.isLoadingAdded = false;
                                    // The table is emptied before saving, so the cache holds only
                                    // this first page; saveInTx writes all of its rows in one
                                    // transaction.
                                    SugarRecord.deleteAll(tbl_news.class);
                                    SugarRecord.saveInTx(listData.getListData());
                                    // The footer is added only when the server reports more pages.
                                    if (!lastPage) adapter.addLoadingFooter();
                                }else {
                                    // A true status with an empty list shows the no-data layout,
                                    // and the recycler stays hidden from the start of the reload.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // A false status, an unsuccessful HTTP code or a missing body all
                                // lead to the same failure layout.
                                failedConnectLayout.setVisibility(View.VISIBLE);
                            }
                        }else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsNews> call, Throwable t) {
                        // Network errors and unreadable responses end here; the spinner is stopped
                        // so that pull-to-refresh can be used again.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }
    public final void setupAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterNews(this, newsList);
        adapter.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                tbl_news news = (tbl_news) data;
                Intent intent = new Intent(AllNews.this, News.class);
                // The tapped row is passed whole as the "data_object" extra for the News screen.
                intent.putExtra("data_object", news);
                startActivity(intent);
            }
        });
        adapter.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                // Retries the page in currentPage without advancing it, because each paging path
                // has already advanced it before the first attempt.
                fetchNews(AllNews.this);
            }
        });
        recyclerView.setAdapter(adapter);
        // The listener reads lastPage and loading from this activity each time it checks, so those
        // fields decide whether scrolling fetches more.
        recyclerView.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMoreItems() {
                loading = true;
                // The page number is advanced before the request, so fetchNews asks for the next
                // page.
                currentPage += 1;
                fetchNews(AllNews.this);
            }
        });
    }
    public static void fetchNews(AllNews news){
        news.loading = true;
        // Same service call as loadNews, but with the current page and with searchQuery as it
        // stands. On the cached start path searchQuery is still null until a search or a reload
        // sets it.
        ApiContainer.createCoreService().getDataNewsAnnouncements(news.preferences.getString("token"), news.currentPage, news.pageSize, news.searchQuery).enqueue(new NewsListCallback(news));
    }
}
