/*
 * Lists the open Evvivia records fetched from the auxiliary API's open endpoint, with
 * pull-to-refresh, a retry button and a menu entry that opens the EvviviaClose history screen.
 * getData hides everything but the progress view, enqueues the request with the stored token and,
 * on success, refills the items list the adapter was created with and shows either the list or the
 * no-data view. Error statuses, transport failures and a successful response with no body all show
 * the failed view instead. Data is fetched in onCreate and again on every resume and refresh.
 */
package com.calnovik.onepama.asmi.evvivia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.evvivia.list.EvviviaOpenAdapter;
import app.evvivia.model.Evvivia;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvviviaOpen extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public String token;

    public CustomSwipeToRefresh swipeRefresh;

    public SharedPreferences prefs;

    public RecyclerView recyclerView;

    /**
     * The adapter is built on this instance; getData clears and refills it rather than replacing
     * it.
     */
    public ArrayList<Evvivia> items = new ArrayList<>();
    public EvviviaOpenAdapter adapter = new EvviviaOpenAdapter(items);

    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evvivia_open);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token",  "");
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.evvivia);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);

        swipeRefresh = findViewById(R.id.csr_master);


        recyclerView = findViewById(R.id.rv_evvivia_open);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        getData();

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);

        retryButton.setOnClickListener(retryClickListener);

    }

    /**
     * Any path that does not reach the non-null body branch leaves both the list and the no-data
     * view hidden behind the failed view.
     */
    public final void getData(){
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiContainer.createAuxService().getEvviviaOpen(token).enqueue(new Callback<Evvivia.EvviviaResponse>() {
            @Override
            public void onResponse(Call<Evvivia.EvviviaResponse> call, Response<Evvivia.EvviviaResponse> response) {
                if(response.isSuccessful()){
                    Evvivia.EvviviaResponse evviviaResponse = response.body();
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    if(evviviaResponse != null){
                        items.clear();
                        items.addAll(evviviaResponse.getData());
                        adapter.notifyDataSetChanged();
                        // An empty list shows the no-data view instead.
                        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                        noDataLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }else{
                        // A successful status with no body counts as a failed load; progress and
                        // spinner were already stopped above.
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<Evvivia.EvviviaResponse> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated history menu appear in the action bar.
        getMenuInflater().inflate(R.menu.history, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home ){
            finish();
        }else if(item.getItemId() == R.id.history){
            // Opens the closed-records list on top of this screen; this activity stays in the back
            // stack and reloads when the user returns.
            startActivity(new Intent(this,EvviviaClose.class));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs right after onCreate on first display and again each time the user comes back, for
        // example from the history list.
        getData();
    }

    public final View.OnClickListener retryClickListener = v -> {
        // Reloads only when the click comes from the retry button.
        if(retryButton.equals(v)){
            getData();
        }
    };
}
