/*
 * Shows the fatigue prediction detail list for the logged-in user, using the token and username
 * saved in the opage preferences. loadData puts the screen into its loading state and requests the
 * details with is_all set to 1. It then shows either the list or a failure panel with an error
 * code. Swipe-to-refresh and the try-again button both call it again through reloadData. After
 * each step exactly one of the progress, failure and content layouts is visible.
 */
package com.calnovik.opa.fase2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.opa.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsModelOPAFase2;

import app.util.ApiContainer;
import app.opa.fase2.ui.PredictionAdapter;
import app.text.ViewUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FatiguePredictionDetailFase2 extends AppCompatActivity {

    /**
     * The adapter receives this list at construction, and the list is refilled in place rather
     * than replaced, so if the adapter keeps that reference, notifyDataSetChanged shows the new
     * rows.
     */
    public List<ClsModelOPAFase2.PredictionData> predictions = new ArrayList<>();
    public PredictionAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout contentLayout;
    public LinearLayout progressLayout,failedLayout;
    public Button tryAgainButton;
    public TextView failedCodeText;

    /**
     * SplitCompat.installActivity makes code and resources from installed feature splits available
     * to this activity, which loads its layout from the onepama.opa R class.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_prediction_detail_fase2);

        // The token and username are read from these preferences on every load, so a new login
        // takes effect at the next refresh; missing keys fall back to empty strings.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Fatigue Prediction Detail");

        contentLayout = findViewById(R.id.rv_content);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        recyclerView = findViewById(R.id.recycleView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not resize the RecyclerView
        // itself.
        recyclerView.setHasFixedSize(true);
        adapter = new PredictionAdapter(FatiguePredictionDetailFase2.this, predictions);
        recyclerView.setAdapter(adapter);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        // The pull distance is in pixels, so the physical distance varies with screen density.
        swipeRefresh.setDistanceToTriggerSync(600);
        swipeRefresh.setOnRefreshListener(() -> reloadData(FatiguePredictionDetailFase2.this));

        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        tryAgainButton.setOnClickListener(view -> reloadData(FatiguePredictionDetailFase2.this));

        loadData();
    }

    public final void loadData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The username is sent as the nrp query value.
        ServiceOPA.getClientOPA().GetPrediksiFatigueDetailFase2(prefs.getString("token", ""), prefs.getString("username", ""), 1).enqueue(new Callback<List<ClsModelOPAFase2.PredictionData>>() {
            @Override
            public void onResponse(Call<List<ClsModelOPAFase2.PredictionData>> call, Response<List<ClsModelOPAFase2.PredictionData>> response) {
                // The refresh spinner is stopped on every outcome, including the first load, where
                // it was never started.
                swipeRefresh.setRefreshing(false);
                // Any non-null body counts as success, including an empty list, which shows empty
                // content. Retrofit gives a null body for non-2xx replies, so those take the error
                // branch with the raw HTTP code.
                if (response.body() != null) {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    predictions.clear();
                    predictions.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
                else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(FatiguePredictionDetailFase2.this, response.raw().code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<List<ClsModelOPAFase2.PredictionData>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                // A transport failure has no HTTP code, so the fixed value 522 is passed to
                // setErrorCode.
                ApiContainer.setErrorCode(FatiguePredictionDetailFase2.this, 522, failedCodeText);
            }
        });
    }

    /**
     * Static entry used by both the swipe listener and the try-again button.
     */
    public static void reloadData(FatiguePredictionDetailFase2 handler){
        handler.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
