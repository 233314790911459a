/*
 * Fetches the signed-in user's task items from the HRGA service and shows them in a vertical
 * RecyclerView. One of three panels (progress, failed, no data) stands in for the list when there
 * is nothing to show. onCreate wires the views and listeners and calls loadTugas once; the retry
 * button and swipe-to-refresh call it again. loadTugas reads the stored token on each call and
 * queues the request, and its Retrofit callbacks on the main thread decide which panel or the list
 * is visible.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaTugas;
import com.calnovik.onepama.helper.SecurePreferences;

import app.talrevio.adapter.TugasProgressAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaTugas extends AppCompatActivity {
    /**
     * Preference store read for the "token" value on every call to loadTugas.
     */
    public SecurePreferences sp;

    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout linearProgress,linearFail,linearNoData;
    public Button btnRetry;
    /**
     * Taken from the launching intent's "header" extra and used only as the action bar title.
     */
    public String judul;
    public RecyclerView rv;
    /**
     * Replaced by a new instance on every successful non-empty load, so no adapter state carries
     * over between loads.
     */
    public TugasProgressAdapter tugasProgressAdapter;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_tugas);
        sp = new SecurePreferences(this);
        judul = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(judul);

        }
        linearProgress = findViewById(R.id.lnr_prgs_master);
        linearFail = findViewById(R.id.lnr_failed_connect);
        linearNoData = findViewById(R.id.lnr_no_data);
        btnRetry = findViewById(R.id.btn_try_again);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        rv = findViewById(R.id.rv_hrga_tugas);

        btnRetry.setOnClickListener(v -> loadTugas());
        // setRefreshing(false) runs right after the request is queued, not when it finishes, so
        // the swipe spinner vanishes at once and the progress panel shows the pending load
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadTugas();
            swipeRefreshLayout.setRefreshing(false);
        });
        // First load; later loads come only from the retry button and swipe-to-refresh, not from
        // onResume.
        loadTugas();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void loadTugas() {
        // Resets to the loading state, with progress shown and the failed and no-data panels
        // hidden; the RecyclerView keeps whatever visibility the last load gave it.
        linearProgress.setVisibility(View.VISIBLE);
        linearFail.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        Call<ClsHrgaTugas> tugasCall = ServiceHrga.getClientHrga().GetZalveVia(sp.getString("token"));
        tugasCall.enqueue(new Callback<ClsHrgaTugas>() {
            @Override
            public void onResponse(@NonNull Call<ClsHrgaTugas> call,@NonNull Response<ClsHrgaTugas> response) {
                if (response.isSuccessful()) {
                    try {
                        linearProgress.setVisibility(View.GONE);
                        linearFail.setVisibility(View.GONE);
                        linearNoData.setVisibility(View.GONE);
                        // A null body or null data list throws here and falls into the catch
                        // below, so it is shown as a failure rather than as no data.
                        if (response.body().getData().size() > 0){
                            // The adapter wraps the response's list directly; 3 items give 3 rows,
                            // while 0 items take the else branch and show the no-data panel.
                            tugasProgressAdapter = new TugasProgressAdapter(HrgaTugas.this, response.body().getData());
                            tugasProgressAdapter.notifyDataSetChanged();
                            rv.setAdapter(tugasProgressAdapter);
                            rv.setVisibility(View.VISIBLE);
                            // A fresh LinearLayoutManager is attached on every successful load,
                            // after the adapter is set.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(HrgaTugas.this);
                            rv.setLayoutManager(layoutManager);
                        } else {
                            rv.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        // Any exception while binding the result falls back to the failed panel
                        // and its retry button.
                        linearProgress.setVisibility(View.GONE);
                        linearFail.setVisibility(View.VISIBLE);
                        linearNoData.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx HTTP status gets the same failed panel as a network error.
                    linearProgress.setVisibility(View.GONE);
                    linearFail.setVisibility(View.VISIBLE);
                    linearNoData.setVisibility(View.GONE);

                }
            }
            @Override
            public void onFailure(@NonNull Call<ClsHrgaTugas> call, @NonNull Throwable t) {
                // Network or conversion failure; the retry button under this panel calls loadTugas
                // again.
                linearProgress.setVisibility(View.GONE);
                linearFail.setVisibility(View.VISIBLE);
                linearNoData.setVisibility(View.GONE);
            }
        });
    }
}
