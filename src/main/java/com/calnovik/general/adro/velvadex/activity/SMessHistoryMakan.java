package com.calnovik.general.adro.velvadex.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiClient;
import app.velvadex.adapter.HistoryMakanAdapter;

import com.calnovik.general.adro.velvadex.model.ClsSMessHistoryKantin;
import com.calnovik.general.adro.velvadex.model.ClsSmessCheckInKantin;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller's canteen check-ins with their rating (SMessCathering's history card), newest first, a page of
 * PAGE_SIZE at a time: scrolling to the end adds the adapter's load-more row and asks for the next page.
 */
public class SMessHistoryMakan extends AppCompatActivity {
    public static final int PAGE_SIZE = 10;
    public RecyclerView historyList;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public Button retryButton;
    public HistoryMakanAdapter adapter;
    public List<ClsSmessCheckInKantin> items = new ArrayList<>();
    public SecurePreferences prefs;
    public int total;
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smess_history_makan);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("History Makan");
        }
        prefs = new SecurePreferences(this);
        historyList = findViewById(R.id.rv_history_makan);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);

        adapter = new HistoryMakanAdapter(this, items);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!loading && items.size() < total && manager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loadPage();
                }
            }
        });
        retryButton.setOnClickListener(v -> loadPage());
        loadPage();
    }

    /**
     * Asks for the rows after those shown; the first page shows the progress view, a later one the load-more row.
     */
    public void loadPage() {
        loading = true;
        final int start = items.size();
        failedLayout.setVisibility(View.GONE);
        if (start == 0) {
            progressLayout.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            items.add(new ClsSmessCheckInKantin());
            adapter.showLoadMore = true;
            adapter.notifyItemInserted(items.size() - 1);
        }
        ApiClient.createService().getHistoryMakan(prefs.getString("token"), start, PAGE_SIZE).enqueue(new Callback<ClsSMessHistoryKantin>() {
            @Override
            public void onResponse(Call<ClsSMessHistoryKantin> call, Response<ClsSMessHistoryKantin> response) {
                dropLoadMore(start);
                if (!response.isSuccessful() || response.body() == null) {
                    showFailed(start);
                    return;
                }
                total = response.body().total;
                if (response.body().data != null) {
                    items.addAll(response.body().data);
                }
                adapter.notifyDataSetChanged();
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                loading = false;
            }

            @Override
            public void onFailure(Call<ClsSMessHistoryKantin> call, Throwable t) {
                dropLoadMore(start);
                showFailed(start);
            }
        });
    }

    public void dropLoadMore(int start) {
        if (adapter.showLoadMore) {
            adapter.showLoadMore = false;
            items.remove(start);
            adapter.notifyItemRemoved(start);
        }
    }

    public void showFailed(int start) {
        loading = false;
        progressLayout.setVisibility(View.GONE);
        if (start == 0) {
            failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
