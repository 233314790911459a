/*
 * Shows a list of care-history entries fetched from a remote service, with a placeholder shimmer
 * view while a request is in flight. onCreate reads the header title, sets up the action bar,
 * binds the views, wires swipe-to-refresh to GetData and then calls GetData once. GetData hides
 * the list, shows the shimmer and enqueues an asynchronous request authorised by the token from
 * SecurePreferences. The callback restores the list's visibility and installs a fresh
 * CareHistoryAdapter when the result has rows. The view fields are shared between onCreate and the
 * callbacks, so GetData can only run after onCreate has bound them.
 */
package com.calnovik.general.adro.pandora.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.main.core.feature.pandora.adapter.CareHistoryAdapter;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.model.ClsPandoraTanya;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PandoraCareHistoryTanya extends AppCompatActivity {

    /**
     * Taken from the "header" intent extra and used as the action bar title.
     */
    public String headerTitle;
    public LinearLayout shimmerLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Supplies the "token" for every request; it is created in onCreate before the first GetData
     * call.
     */
    public SecurePreferences preferences;

    /**
     * Each call enqueues a new request; Retrofit delivers the callbacks on the Android main
     * thread, so they touch the views directly.
     */
    public final void GetData() {
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        ApiClient.createService()
                .getListTanya(preferences.getString("token"))
                .enqueue(new Callback<List<ClsPandoraTanya>>() {

                    @Override
                    public void onFailure(Call<List<ClsPandoraTanya>> call, Throwable t) {
                        // On a network failure the adapter is left untouched, so rows from an
                        // earlier load stay visible.
                        shimmerLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<List<ClsPandoraTanya>> call, Response<List<ClsPandoraTanya>> response) {
                        // On a non-success response the shimmer is hidden and the list is
                        // shown again.
                        shimmerLayout.setVisibility(View.GONE);
                        if(response.isSuccessful()){
                            List<ClsPandoraTanya> careList = response.body();
                            // An empty result clears the previous adapter, so a refresh
                            // that returns nothing leaves no old rows on screen.
                            if(careList.size() == 0){
                                recyclerView.setAdapter(null);
                            }
                            if(careList.size() > 0){
                                // Every non-empty result gets a new layout manager and a new
                                // adapter, replacing the whole list rather than updating it.
                                LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);

                                CareHistoryAdapter adapter = new CareHistoryAdapter(PandoraCareHistoryTanya.this, careList);
                                recyclerView.setAdapter(adapter);

                                adapter.notifyDataSetChanged();

                            }
                        }
                        // Reached for both successful and unsuccessful responses, so the list is
                        // always visible again once a response arrives.
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_care_history);

        headerTitle = getIntent().getStringExtra("header");
        preferences = new SecurePreferences(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        shimmerLayout =  findViewById(R.id.shimmer);
        recyclerView = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the shimmer shown by GetData serves as the
                // loading indicator instead.
                swipeRefresh.setRefreshing(false);

                GetData();
            }
        });
        // Initial load, made after all views and the preferences are ready.
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item is still passed on to the superclass.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
