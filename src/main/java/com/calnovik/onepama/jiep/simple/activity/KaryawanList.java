/*
 * Shows a paged, searchable list of employee records fetched over the network with a token from
 * secure preferences. onCreate binds the views and the adapter, wires the retry, swipe-refresh and
 * search actions, then calls loadData. loadData always restarts from page one and replaces the
 * whole list. Later pages go through the static fetchList, whose replies are handled by
 * KaryawanLoadCallback. The public fields are the state shared with the adapter and the listener
 * classes, which all receive this activity.
 */
package com.calnovik.onepama.jiep.simple.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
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

import app.util.ApiContainer;
import app.reporting.adapter.KaryawanListAdapter;
import app.karyawan.callback.KaryawanItemClickListener;
import app.karyawan.callback.KaryawanLoadCallback;
import app.karyawan.callback.KaryawanPaginationListener;
import app.karyawan.callback.KaryawanRetryListener;
import app.auth.account.DateFormatter;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KaryawanList extends AppCompatActivity {
    public SecurePreferences preferences;
    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public Button retryButton;
    public RecyclerView recyclerView;
    public TextView failedDescText;
    public TextView failedCodeText;
    public String searchQuery;
    public EditText searchEdit;
    public String headerTitle;
    public KaryawanListAdapter adapter;
    public boolean loadingFooterShown = false;
    /**
     * Copied from each first-page response; while it is false, a loading footer is appended after
     * the items.
     */
    public boolean lastPage = false;
    /**
     * loadData resets pageNumber to 1, and every request asks for pageSize (10) rows.
     */
    public int pageNumber = 1, pageSize = 10;
    /**
     * The adapter is built over this list, and loadData clears and refills this same instance
     * rather than assigning a new list.
     */
    public List<ClsKaryawan.Data> items = new ArrayList<>();

    // Requests the page at the current page number with the current search query
    public static void fetchList(KaryawanList list) {
        // Unlike loadData, this changes no view visibility and does not reset the page, so it
        // requests whatever pageNumber and searchQuery are currently stored on the activity.
        DateFormatter.getInstance().getKaryawanList(list.preferences.getString("token"), list.pageNumber, list.pageSize, list.searchQuery).enqueue(new KaryawanLoadCallback(list));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installed after the base context is attached, so this activity can use code and
        // resources from on-demand split modules.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karyawan_list);
        preferences = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        getIntent().getStringExtra("type");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        searchEdit = findViewById(R.id.edt_search);

        // Kept in a local so the same manager can go both to the RecyclerView and to the
        // pagination listener.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new KaryawanListAdapter(this, items);
        adapter.itemClickListener = new KaryawanItemClickListener(this);
        adapter.retryListener = new KaryawanRetryListener(this);

        recyclerView.setAdapter(adapter);
        // The pagination listener gets the activity and this same layout manager.
        recyclerView.setOnScrollListener(new KaryawanPaginationListener(this, linearLayoutManager));

        // The first load starts before the retry, refresh and search listeners are registered
        // below.
        loadData();

        //CustomSwipeToRefresh
        ApiContainer.setRefreshColors(swipeRefresh);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action reloads; any other action returns false, so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    searchEdit.clearFocus();
                    InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden after the reload has started and the field has lost
                    // focus.
                    in.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void loadData(){

        String token = preferences.getString("token");
        // The typed text is upper-cased before it is sent, so "budi" is sent as "BUDI"; it is also
        // kept in searchQuery, so later pages use the same filter.
        searchQuery = ApiContainer.nullToBlank(searchEdit.getText().toString().toUpperCase());
        pageNumber = 1;

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Restores the default failure text, since a server-side failure below overwrites it with
        // the response remarks.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        DateFormatter.getInstance().getKaryawanList(token, pageNumber, pageSize, searchQuery).enqueue(new Callback<ClsKaryawan>() {
            @Override
            public void onFailure(Call<ClsKaryawan> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                // Every transport failure, whatever its cause, is reported with the fixed code
                // 522.
                ApiContainer.setErrorCode(KaryawanList.this, 522, failedCodeText);
            }

            @Override
            public void onResponse(Call<ClsKaryawan> call, Response<ClsKaryawan> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                ClsKaryawan body = response.body();
                if (body != null) {
                    if (body.isStatus()) {
                        // An empty result shows the no-data layout and leaves the list hidden.
                        if (body.getListData().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            lastPage = body.isLastPage();
                            items.clear();
                            items.addAll(body.getListData());
                            // The adapter's footer flag is cleared before the refresh, and a new
                            // footer is added only when the server reports more pages.
                            adapter.loadingFooter = false;
                            adapter.notifyDataSetChanged();
                            if (!lastPage) {
                                adapter.addLoadingFooter();
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Status false with a body means the server refused the request: its
                        // remarks are shown with code 500.
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(body.getRemarks()));
                        ApiContainer.setErrorCode(KaryawanList.this, 500, failedCodeText);
                    }
                } else {
                    // Retrofit gives no body for a non-2xx reply, so the real HTTP status is shown
                    // instead, for example 401.
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(KaryawanList.this, response.code(), failedCodeText);
                }
            }
        });
    }
}
