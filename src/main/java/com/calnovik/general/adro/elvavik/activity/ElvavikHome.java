package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvavik.callback.ElvavikHomeFeedbackCallback;
import app.elvavik.callback.ElvavikHomeGlTransCallback;
import app.util.ApiClient;
import app.zaldano.ui.OutstandingTakeupAdapter;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingTakeup;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The transport (Elvavik) home, written from its callbacks: whether the caller is a transport GL (kept in the
 * "GLTrans" preference that the take-up reports read), a trip of the caller's still waiting for its feedback
 * (which opens FeedbackRequest in its place), and the district's sarana requests waiting to be taken up, a row
 * opening TakeUpRequest.
 */
public class ElvavikHome extends AppCompatActivity {
    public RelativeLayout loadingLayout, errorLayout;
    public LinearLayout contentLayout, emptyLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView requestList;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elvavik_home);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.lnr_master);
        emptyLayout = findViewById(R.id.lnr_no_data);
        requestList = findViewById(R.id.rvItem);
        retryButton = findViewById(R.id.btn_try_again);
        requestList.setLayoutManager(new LinearLayoutManager(this));
        retryButton.setOnClickListener(v -> loadHome());
        loadHome();
    }

    /** The GL check and the pending feedback; each answer hides the progress and shows the content (or the error). */
    public void loadHome() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        String token = prefs.getString("token", "");
        ApiClient.createService().getGlTransport(token).enqueue(new ElvavikHomeGlTransCallback(this));
        ApiClient.createService().getOutstandingFeedback(token).enqueue(new ElvavikHomeFeedbackCallback(this));
    }

    /** The requests waiting to be taken up, again on each return (a take-up removes its row). */
    @Override
    public void onResume() {
        super.onResume();
        ApiClient.createService().getOutstandingTakeup(prefs.getString("token", "")).enqueue(new Callback<List<ClsOutstandingTakeup>>() {
            @Override
            public void onResponse(Call<List<ClsOutstandingTakeup>> call, Response<List<ClsOutstandingTakeup>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    requestList.setAdapter(new OutstandingTakeupAdapter(ElvavikHome.this, response.body()));
                    emptyLayout.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsOutstandingTakeup>> call, Throwable t) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
