/*
 * Result screen that fetches the user's results with the stored token and shows them in a vertical
 * RecyclerView. onCreate wires the toolbar, the swipe-to-refresh gesture and the try-again button,
 * the last two of which call loadData, and then calls loadData once. loadData shows the progress
 * panel and enqueues the request. In the callback it stops the refresh spinner and makes exactly
 * one of three panels visible: the list, the no-data panel, or the failure panel with an error
 * code.
 */
package com.calnovik.mirivo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;
import app.mirivo.result.ResultAdapter;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.mirivo.api.ServiceMirivo;
import com.calnovik.mirivo.model.ClsMirivo;
import com.calnovik.mirivo.model.ClsMirivoResponse;
import com.calnovik.onepama.mirivo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MirivoResult extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout,masterLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;
    public TextView failedCodeText;
    public SwipeRefreshLayout swipeRefresh;
    public Toolbar toolbar;



    /**
     * Backing rows for the list. loadData clears and refills this same instance and then notifies
     * the adapter, rather than assigning a new list.
     */
    public List<ClsMirivo.ClsMirivoResult> results = new ArrayList<>();
    public ResultAdapter adapter;


    /**
     * As on the other screens of this module, installs the split so its layout and resources can
     * be used in onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirivo_result);

        securePrefs = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Antigen Result");
        toolbar.setTitleTextColor(getResources().getColor(com.calnovik.onepama.R.color.white));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });

        recyclerView            = findViewById(R.id.recyclerView);
        failedCodeText          = findViewById(R.id.tv_failed_code);
        progressLayout          = findViewById(R.id.lnr_prgs_master);
        failedLayout            = findViewById(R.id.lnr_failed_connect);
        tryAgainButton          = findViewById(R.id.btn_try_again);
        noDataLayout            = findViewById(R.id.lnr_no_data);
        masterLayout            = findViewById(R.id.lnr_master);
        swipeRefresh            = findViewById(R.id.swipeRefresh);

        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen,
                com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        // The distance is in pixels, so the user must pull down 500 px before a refresh starts.
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(() -> {
            loadData();
        });

        // Try again reuses loadData, so it also resets the panels first.
        tryAgainButton.setOnClickListener(v -> {
            loadData();
        });

        // Vertical and not reversed, so the first result is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false));

        adapter = new ResultAdapter(this, results);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    /**
     * Resets to the progress panel and hides the other three, so each call starts from one known
     * state; a spinner started by a swipe stays on until a callback turns it off.
     */
    public final void loadData(){
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);


        ServiceMirivo.getClientMirivo().GetMirivoResult(securePrefs.getString("token"))
                .enqueue(new Callback<ClsMirivoResponse>() {
                    @Override
                    public void onResponse(Call<ClsMirivoResponse> call, Response<ClsMirivoResponse> response) {
                        // The spinner is stopped first on every response path, and again in
                        // onFailure, so it does not stay on after a reply.
                        swipeRefresh.setRefreshing(false);
                        if (response.body() != null){
                            if (response.body().isStatus()){
                                // getMirivoResult is used without a null check, so a true status
                                // with a missing list would throw. An empty list shows the no-data
                                // panel and leaves the old results in the adapter.
                                if (response.body().getMirivoResult().size() > 0){

                                    failedLayout.setVisibility(View.GONE);
                                    masterLayout.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    // Clearing before addAll replaces the rows rather than
                                    // appending them, so repeated refreshes show each row once.
                                    results.clear();
                                    results.addAll(response.body().getMirivoResult());
                                    adapter.notifyDataSetChanged();
                                } else {

                                    failedLayout.setVisibility(View.GONE);
                                    masterLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);

                                }
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                                masterLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                // A body whose status is false shows the fixed code 500, while a
                                // missing body below shows the raw HTTP code instead.
                                ApiContainer.setErrorCode(MirivoResult.this, 500, failedCodeText);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            ApiContainer.setErrorCode(MirivoResult.this, response.raw().code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsMirivoResponse> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        failedLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        // No response arrived, so the fixed code 522 is shown in place of an HTTP
                        // code.
                        ApiContainer.setErrorCode(MirivoResult.this, 522, failedCodeText);
                    }
                });
    }



}
