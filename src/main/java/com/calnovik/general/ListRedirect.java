/*
 * Paged, searchable list of redirect targets for the task named in the intent; choosing an entry
 * submits it as a redirect action. loadData resets paging, fetches page 1 with the current search
 * text and installs a new adapter. The scroll listener reads isLoading, isLastPage and totalPages,
 * raises currentPage and calls loadNextPage, which appends later pages behind a loading footer.
 * Search, retry and pull-to-refresh all go through refreshData, which restarts from page 1.
 * submitRedirect builds the approval request from appId, taskId and the chosen entry, and leaves
 * the response to RedirectSubmitCallback.
 */
package com.calnovik.general;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.module.common.RedirectSubmitCallback;
import app.ui.list.RedirectListAdapter;
import app.module.common.listener.PaginationScrollListener;
import app.auth.account.DateFormatter;

import com.calnovik.general.model.ClsDetailTask;
import com.calnovik.general.model.ClsRedirect;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

public class ListRedirect extends AppCompatActivity {
    public SecurePreferences prefs;

    /**
     * appId and taskId come from the intent and are used only by submitRedirect. searchText is set
     * by loadData and reused by loadNextPage.
     */
    public String headerTitle, searchText, appId, taskId;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public TextView countText;
    public CustomSwipeToRefresh swipeRefresh;

    public RedirectListAdapter adapter;
    /**
     * Reported to the scroll listener through isLoading() and isLastPage(). loadMoreItems sets
     * isLoading to true, a successful next page sets it back to false, and loadData resets both
     * flags.
     */
    public boolean isLoading = false, isLastPage = false;
    /**
     * currentPage counts from 1, and pageSize 10 is sent with every request. totalPages is taken
     * from each first-page response.
     */
    public int totalPages = 0, currentPage = 1, pageSize = 10;

    /**
     * Replaced with the server's list on each first-page load. Later pages are appended to the
     * adapter's redirects list instead.
     */
    public List<ClsRedirect> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_redirect);

        // Source of the token sent with every request.
        prefs = new SecurePreferences(ListRedirect.this);

        headerTitle = getIntent().getStringExtra("header");
        appId = getIntent().getStringExtra("appid");
        taskId = getIntent().getStringExtra("");

//        nilai notifKey dibaca tetapi tidak digunakan
        getIntent().getStringExtra("notifKey");

//       atur action bar
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            actionBar.setTitle(headerTitle);
        }

//        init element ui
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_data);
        searchInput = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        swipeRefresh = findViewById(R.id.csr_master);

//      atur recyclerview
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts on the empty items list. loadData installs a new adapter on every successful load
        // that returns rows.
        adapter = new RedirectListAdapter(this, items);
        recyclerView.setAdapter(adapter);
//      atur recyclerview dengan paging
        recyclerView.setOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
//              ubah status interaksi ke true
                isLoading = true;
//              tambah nilai page
                currentPage++;
//              panggil request data berdasarkan halaman
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return totalPages;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

//        set editor action pada kolom search
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action reloads. Any other action returns false, so it
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // panggil request data list
                    refreshData(ListRedirect.this);
//                    sembunyikan soft keyboard
                    searchInput.clearFocus();

                    // Focus is cleared and the keyboard hidden so the reloaded list is visible.
                    final InputMethodManager in =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
//        set button retry
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                jalankan ulang proses loading data
                refreshData(ListRedirect.this);
            }
        });
        // Set up the colors.
        swipeRefresh.setColorSchemeResources(R.color.color_hijau,
                R.color.color_merah,
                R.color.color_kuning,
                R.color.color_biru);

        // Start the refresh action when a drag is complete.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
//                muat ulang data redirect
                refreshData(ListRedirect.this);
            }
        });

        // The first load uses whatever the search box holds when the screen opens.
        loadData();
    }

    /**
     * Static entry point used by the search action, the retry button and swipe refresh. Each of
     * them restarts from page 1 through loadData.
     */
    public static void refreshData(final ListRedirect activity) {
        activity.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pengunduhan data redirect berdasarkan nilai variabel search text
     */
    public final void loadData() {
        /*
        search text merupakan vairabel model yang berisi kata kunci yang ditulis di kotak search.
        model digunakan sebagai nilai parameter dalam request data
         */
        searchText = searchInput.getText().toString().isEmpty() ? "" : searchInput.getText().toString();

//        reset nilai
        isLoading = false;
        isLastPage = false;
        // Resetting to page 1 makes a new search or refresh discard the earlier paging state.
        currentPage = 1;

//        hilangkan semua tampilan
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
//        tampilkan layout progress
        progressLayout.setVisibility(View.VISIBLE);

        ApiClient.getService().getListPosition(prefs.getString("token"), currentPage, pageSize, searchText).enqueue(new Callback<ClsRedirect.ClsRedirectR>() {
            @Override
            public void onResponse(Call<ClsRedirect.ClsRedirectR> call, Response<ClsRedirect.ClsRedirectR> response) {
//                sembuyikan tampilan progressbar
                progressLayout.setVisibility(View.GONE);
                // Both the progress view and the swipe indicator are stopped before the body is
                // checked.
                swipeRefresh.setRefreshing(false);
                if (response.body().isStatus()) {
//                    mendapatkan nilai total halaman
                    totalPages = response.body().getTotalPage();
                    // A fresh adapter replaces the old one, so rows from previous pages are
                    // dropped.
                    items = response.body().getData();

                    if (items.size() > 0) {
                        adapter = new RedirectListAdapter(ListRedirect.this, items);
                        recyclerView.setAdapter(adapter);

                        // Shows loaded rows out of the total, for example 10/37 after the first
                        // page of a 37-row result.
                        countText.setText(String.valueOf(adapter.redirects.size() + "/" + response.body().getTotalSize()));

                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
//                        tampilkan tampilan data kosong
                        noDataLayout.setVisibility(View.VISIBLE);
                        countText.setText("0/0");
                    }

//                    jika halaman sekarang < halaman total, maka tampilkan item progress
                    if (currentPage < totalPages) {
                        adapter.addLoadingFooter();
                    } else {
                        isLastPage = true;
                        adapter.loadingFooterAdded = false;
                    }
                } else {
                    // A false status shows the failure view with its retry button.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsRedirect.ClsRedirectR> call, Throwable t) {
//                sembuyikan tampilan progressbar
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Menjalankan proses pengunduhan data halaman per halaman
     */
    public void loadNextPage() {
        ApiClient.getService().getListPosition(prefs.getString("token"), currentPage, pageSize, searchText).enqueue(new Callback<ClsRedirect.ClsRedirectR>() {
            @Override
            public void onResponse(Call<ClsRedirect.ClsRedirectR> call, Response<ClsRedirect.ClsRedirectR> response) {
                if (response.body().isStatus()) {
//                  hapus item loading di akhir list
                    adapter.loadingFooterAdded = false;
                    int lastPosition = adapter.redirects.size() - 1;
                    if (adapter.redirects.get(lastPosition) != null) {
                        adapter.redirects.remove(lastPosition);
                        adapter.notifyItemRemoved(lastPosition);
                    }
                    // isLoading goes back to false so that the listener can ask for the following
                    // page.
                    isLoading = false;

//                  tambahkan item ke list
                    for (ClsRedirect redirect : response.body().getData()) {
                        adapter.redirects.add(redirect);
                        adapter.notifyItemInserted(adapter.redirects.size());
                    }

                    // When this is not the last page, a new footer is added and the count
                    // subtracts one, so 21 entries show as 20/37.
                    if (currentPage != totalPages) {
                        adapter.addLoadingFooter();

                        countText.setText(String.valueOf(adapter.redirects.size() - 1 + "/" + response.body().getTotalSize()));
                    } else {
                        // On the last page, isLastPage becomes true for the listener and the full
                        // size is shown as the count.
                        isLastPage = true;
                        countText.setText(String.valueOf(adapter.redirects.size() + "/" + response.body().getTotalSize()));
//                      kembalikan nilai loading ke false
                        adapter.loadingFooterAdded = false;
                    }
                } else {
                    // A false status shows a retry row carrying the server's remarks.
                    adapter.showRetry(true, response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ClsRedirect.ClsRedirectR> call, Throwable t) {
                // On a network failure the retry row shows the failed-connection text from
                // resources.
                adapter.showRetry(true, getResources().getString(R.string.failed_connect));
            }
        });
    }

    /**
     * Static. Shows a progress dialog, then sends actionApprove with a ClsDetailTask for this
     * screen's appId and taskId. The task has user_action 4, "Redirect" as both description and
     * notes, and the chosen entry's position code in extra_field1. RedirectSubmitCallback receives
     * both the activity and the entry.
     */
    public static void submitRedirect(final ListRedirect activity, final ClsRedirect redirect) {
        DateFormatter.showProgressDialog(activity, activity.getResources().getString(R.string.please_wait), "Submit data...");

        ClsDetailTask detailTask = new ClsDetailTask();
        detailTask.setApp_id(activity.appId);
        detailTask.setId(activity.taskId);
        detailTask.setUser_action(4);
        detailTask.setUser_action_desc("Redirect");
        detailTask.setUser_by(activity.prefs.getString(""));
        detailTask.setUser_notes("Redirect");
        detailTask.setExtra_field1(redirect.getPosisi_kode());

        ApiClient.getService().actionApprove(activity.prefs.getString("token"), detailTask).enqueue(new RedirectSubmitCallback(activity, redirect));
    }
}
