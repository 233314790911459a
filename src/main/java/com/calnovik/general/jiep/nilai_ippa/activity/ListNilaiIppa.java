/*
 * Fetches a user's score list from the API and shows it in a vertical RecyclerView. The user id
 * comes from the intent and the token from shared preferences. loadNilaiList is the single loading
 * path, run at creation, by the retry button and by swipe-to-refresh. It switches between four
 * layouts: loading, failed connection, no data and content. The response callbacks decide which
 * one ends up visible.
 */
package com.calnovik.general.jiep.nilai_ippa.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.lantato.adapter.NilaiIppaAdapter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.nilai_ippa.model.ClsNilaiIppa;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListNilaiIppa extends AppCompatActivity {

    /**
     * Opened from the "opage" file. Only the "token" entry is read here.
     */
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public String header, pidUser;
    public Button tryAgainButton;
    public RelativeLayout failedConnectLayout, loadingLayout, noDataLayout, contentLayout;
    public NilaiIppaAdapter adapter;
    public SessionChecker pageHelper;
    public SwipeRefreshLayout swipeRefresh;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_nilai_ippa);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Passed unchanged to the API call and to no other code; null if the extra is missing.
        pidUser = getIntent().getStringExtra("pid_user");
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        contentLayout = findViewById(R.id.rlt_master);
        tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_nilai_ippa);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The first request starts before the retry and refresh listeners are attached. Those
        // listeners simply call this same method again.
        loadNilaiList();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNilaiList();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,  R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNilaiList();
            }
        });

        pageHelper = new SessionChecker(ListNilaiIppa.this);
        pageHelper.checkSessionExpired();
    }

    /**
     * Hides every result layout and shows only the loading one. Exactly one result layout is then
     * made visible by whichever callback runs. Each call enqueues a new request, so a retry or
     * refresh during a load can leave two requests in flight.
     */
    public void loadNilaiList() {
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // The token defaults to an empty string when none is stored.
        Call<List<ClsNilaiIppa>> call = ApiClient.getApiService().getNilaiIppaByUser(preferences.getString("token",""),
                pidUser);
        call.enqueue(new Callback<List<ClsNilaiIppa>>() {
            @Override
            public void onResponse(Call<List<ClsNilaiIppa>> call, Response<List<ClsNilaiIppa>> response) {
                if (response.isSuccessful()) {
                    // Code here relies on a successful response carrying a body; size() is called
                    // on it directly.
                    final List<ClsNilaiIppa> responses = response.body();

                    if (responses.size() > 0) {
                        // A fresh adapter replaces the previous one on every successful load, so
                        // old rows are not kept.
                        adapter = new NilaiIppaAdapter(ListNilaiIppa.this, responses);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Done after either outcome, so the spinner of a pull-to-refresh stops whether
                    // or not data came back.
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An unsuccessful HTTP status shows the same failed-connection layout as a
                    // network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsNilaiIppa>> call, Throwable t) {
                // Network or parsing errors end here and offer the retry button.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Falls through to the superclass handler after finishing.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
