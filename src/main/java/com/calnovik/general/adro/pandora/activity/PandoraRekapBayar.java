/*
 * Shows the user's payment recap list next to their username and district, both read from the
 * "opage" SharedPreferences file. GetData resets the screen to loading and then enqueues a
 * Retrofit call with the stored token. Its callback shows the content layout for a non-empty list,
 * relaxLayout for an empty one, or the failed layout on error. Swipe-to-refresh and the try-again
 * button each reload the data and rebind the user info. The try-again path goes through the static
 * refreshData.
 */
package com.calnovik.general.adro.pandora.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pandora.adapter.RekapBayarAdapter;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.model.ClsRekapBayar;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PandoraRekapBayar extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, failedLayout, relaxLayout;
    public LinearLayout contentLayout;
    public String headerTitle;
    public CustomSwipeToRefresh refreshLayout;
    public Button tryAgainButton;
    public SharedPreferences prefs;
    public TextView nrpText,districtText;

    /**
     * Missing preference keys show as empty text, because both reads default to "".
     */
    public final void bindUserInfo(){
        nrpText.setText(prefs.getString("username",""));
        districtText.setText(prefs.getString("district",""));
    }

    /**
     * recyclerView is made visible here and hidden only on the two error paths. The success and
     * empty cases toggle contentLayout instead.
     */
    public final void GetData() {
        recyclerView.setVisibility(View.VISIBLE);
        relaxLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // The token defaults to "" when it is absent, so the request is still sent without one.
        ApiClient.createService().getRekapBayar(prefs.getString("token","")).enqueue(new Callback<List<ClsRekapBayar>>() {
            @Override
            public void onResponse(Call<List<ClsRekapBayar>> call, Response<List<ClsRekapBayar>> response) {
                if (response.isSuccessful()) {
                    List<ClsRekapBayar> clsRekapBayars = response.body();
                    // A non-empty list gets a new layout manager and adapter on every load; an
                    // empty list shows relaxLayout.
                    if (clsRekapBayars.size() > 0) {
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),RecyclerView.VERTICAL,false));
                        RekapBayarAdapter rekapBayarAdapter = new RekapBayarAdapter(PandoraRekapBayar.this, clsRekapBayars);
                        recyclerView.setAdapter(rekapBayarAdapter);
                        rekapBayarAdapter.notifyDataSetChanged();
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        relaxLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    // On an unsuccessful response, contentLayout stays hidden from the reset, and
                    // the list is hidden as well.
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsRekapBayar>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_rekap_bayar);

        // The same private "opage" file is read by PandoraSSReward and PandoraTanyaCare for their
        // token.
        prefs = this.getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actbar = getSupportActionBar();
        if(actbar != null){
            actbar.setDisplayHomeAsUpEnabled(true);
            actbar.setHomeButtonEnabled(true);
            actbar.setTitle(headerTitle);
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        contentLayout = findViewById(R.id.lnr_master);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);
        recyclerView = findViewById(R.id.rvItem);
        refreshLayout = findViewById(R.id.swipeRefresh);
        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.district);

        // User info is bound and the first load is started before the listeners are set. GetData
        // returns right away, so the order only affects which runs first.
        bindUserInfo();
        GetData();

        // The refresh spinner cycles through these four color resources.
        refreshLayout.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once; loadingLayout shows progress while GetData
                // runs.
                refreshLayout.setRefreshing(false);
                GetData();
                bindUserInfo();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same effect as calling GetData directly, through the static helper.
                refreshData(PandoraRekapBayar.this);
                bindUserInfo();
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

    /**
     * Reloads the given instance by calling its GetData; it holds no state of its own.
     */
    public static void refreshData(PandoraRekapBayar rekapBayar) {
        rekapBayar.GetData();
    }
}
