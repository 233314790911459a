/*
 * Fetches a list of detail items for one notification category from the core API and shows it in a
 * vertical RecyclerView, switching between loading, no-data, failed and list layouts. The intent
 * extras "notif", "id" and "appId" are read once in onCreate and reused as request parameters by
 * every loadData call, with "notif" also serving as the toolbar title. loadData runs on start,
 * from the try-again button and from pull-to-refresh, and always resets the screen to the loading
 * state before the request goes out.
 */
package com.calnovik.onepama;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.adapter.AdapterPamaFix;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsPamaFix;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PamaFixDetailActivity extends AppCompatActivity {

    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public RecyclerView detailRecycler;
    public CustomSwipeToRefresh swipeRefresh;
    public SecurePreferences preferences;

    public AdapterPamaFix adapter;
    public List<ClsPamaFix> pamaFixList = new ArrayList<>();

    /**
     * Values from the launching intent; any of them is null if the extra was not supplied, and
     * they are passed to the request as they are.
     */
    public String notification, itemId, appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pama_fix_detail);

        preferences = new SecurePreferences(PamaFixDetailActivity.this);

        notification = getIntent().getStringExtra("notif");
        itemId = getIntent().getStringExtra("id");
        appId = getIntent().getStringExtra("appId");
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        detailRecycler = findViewById(R.id.rv_detail);
        swipeRefresh = findViewById(R.id.csr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PamaFixDetailActivity.this,
                LinearLayoutManager.VERTICAL, false);
        detailRecycler.setLayoutManager(linearLayoutManager);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(notification);
        }

        loadData();

        tryAgainButton.setOnClickListener((View view) -> loadData());

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this::loadData);
    }

    /**
     * Once a response arrives exactly one of the four content areas is visible; the others are
     * hidden here so a retry starts from the loading layout alone.
     */
    public final void loadData() {

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        detailRecycler.setVisibility(View.GONE);

        // The stored "token" preference is sent with the request; Retrofit delivers the callbacks
        // on the Android main thread, so they update views directly.
        ApiContainer.createCoreService()
                .getItemDetailByCategory(preferences.getString("token"),
                        notification, itemId, appId)
                .enqueue(new Callback<List<ClsPamaFix>>() {
                    @Override
                    public void onResponse(Call<List<ClsPamaFix>> call, Response<List<ClsPamaFix>> response) {

                        loadingLayout.setVisibility(View.GONE);
                        // Stops the pull-to-refresh spinner whichever way the response turns out;
                        // without it a refresh started by a swipe would keep spinning.
                        swipeRefresh.setRefreshing(false);

                        if (response.isSuccessful()) {

                            // A successful response with no body gives null, which is treated as
                            // an empty list.
                            List<ClsPamaFix> body = response.body();
                            pamaFixList = body != null ? body : new ArrayList<>();
                            if (pamaFixList.size() > 0) {
                                detailRecycler.setVisibility(View.VISIBLE);
                                // A fresh adapter is built over the new list on each successful
                                // load instead of updating the previous one.
                                adapter = new AdapterPamaFix(PamaFixDetailActivity.this, pamaFixList);
                                detailRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-2xx HTTP status shows the same failed layout as a network
                            // error in onFailure.
                            failedLayout.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onFailure(Call<List<ClsPamaFix>> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen; the event is still handed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
