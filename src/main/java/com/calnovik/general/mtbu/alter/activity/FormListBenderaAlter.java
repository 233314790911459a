/*
 * Lists the flag entries for the location passed in the "lokasi" extra, with swipe-to-refresh and
 * a retry button. loadData runs from onCreate, from every onResume, on each swipe and on retry.
 * The first showing therefore sends two requests: one from onCreate and one from the onResume that
 * follows it. Each run shows only the loading view; the callback then shows the list, the empty
 * view or the retry view, and stops the swipe indicator on every path.
 */
package com.calnovik.general.mtbu.alter.activity;

import android.content.Intent;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.ui.list.BenderaAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsListBenderaAlter;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FormListBenderaAlter extends AppCompatActivity {

    /**
     * Backing list for the adapter built in onCreate, which is not attached to flagList; only
     * adapters built from responses are.
     */
    public List<ClsListBenderaAlter> flags = new ArrayList<>();
    public BenderaAdapter flagAdapter;
    public RelativeLayout emptyView, loadingView, connectFailedView; // Di Activity
    public RecyclerView flagList;
    public SwipeRefreshLayout refreshLayout;
    public SharedPreferences prefs;
    /**
     * Read once from the "lokasi" extra and sent with each request; an absent extra gives null.
     */
    public String locationFilter;
    public SessionChecker pageTracker;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_form_alter_bendera);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        Intent intent = getIntent();

        String shift = intent.getStringExtra("header");
        locationFilter = intent.getStringExtra("lokasi");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Bendera");
        }

        emptyView = findViewById(R.id.no_data);
        LinearLayout noMatchView = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectFailedView = findViewById(R.id.failled_connect);
        loadingView = findViewById(R.id.prgs_master);
        Button tryButton = findViewById(R.id.btn_try_again);
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns loadData with the same location.
                loadData();
            }
        });

        flagAdapter = new BenderaAdapter(this, flags);
        flagList = findViewById(R.id.rv_pkh);

        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(flagList, true, RecyclerView.VERTICAL, false);
        flagList.setLayoutManager(linearLayoutManager);
        flagList.setNestedScrollingEnabled(false);

        // Called before refreshLayout is assigned on the next line. The callbacks use
        // refreshLayout, but they run on the main thread only after onCreate returns, so it is set
        // by then.
        loadData();
        refreshLayout = findViewById(R.id.swipeRefresh);
        // The colors cycled by the swipe progress indicator.
        refreshLayout.setColorSchemeResources(
                R.color.operation, R.color.financial, R.color.human_resource,
                R.color.safety
        );

        pageTracker = new SessionChecker(this);
        pageTracker.checkSessionExpired();

        // A pull-down reloads; each callback branch calls setRefreshing(false) to stop the
        // indicator.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so the list reflects the
        // latest server reply.
        loadData();
    }

    public void loadData(){
        emptyView.setVisibility(View.GONE);
        flagList.setVisibility(View.GONE);
        connectFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // Sends the stored token, or an empty string if none is stored, with the location filter.
        Call<List<ClsListBenderaAlter>> listAppPkh = ApiContainer.createAuthService().getBenderaAlterList(prefs.getString("token", ""), locationFilter);

        listAppPkh.enqueue(new Callback<List<ClsListBenderaAlter>>() {
            @Override
            public void onResponse(Call<List<ClsListBenderaAlter>> call, Response<List<ClsListBenderaAlter>> response) {
                if (response.isSuccessful()) {
                    // Any exception while handling the body shows the same view as a network
                    // failure.
                    try {
                        // If body() is null, the size() call below throws and the catch shows the
                        // retry view.
                        List<ClsListBenderaAlter> mainlist = response.body();
                        List<ClsListBenderaAlter> groupedlist = new ArrayList<>();

                        // Four entries, for example, attach a new adapter and show the list; no
                        // entries show only emptyView.
                        if(mainlist.size() > 0){
                            flagAdapter = new BenderaAdapter(FormListBenderaAlter.this, mainlist,
                                    new BenderaAdapter.BenderaListener() {
                                        @Override
                                        public void onClick() {
                                        }
                                    });

                            flagList.setAdapter(flagAdapter);
                            flagAdapter.notifyDataSetChanged();
                            flagList.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        // Runs for both the list case and the empty case, so the loading and swipe
                        // indicators stop either way.
                        connectFailedView.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    } catch (Exception ignored){
                        // Hides the list and empty views so that only the retry view shows,
                        // wherever the exception came from.
                        flagList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.GONE);
                        connectFailedView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                } else {
                    // A non-2xx status is shown like a network failure.
                    connectFailedView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListBenderaAlter>> call, Throwable t) {
                // Network or conversion failure; this path also stops the swipe indicator.
                connectFailedView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this screen.
        if(id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
