/*
 * Shows a list of ClsPelaporan records fetched asynchronously with Retrofit, switching between a
 * progress view, the list, a no-data view and a failed-connect view depending on how the request
 * ends. GetData runs from onResume, so it runs on first display and on every return to the screen;
 * the retry button and the swipe gesture also call it through reloadData. onCreate must run before
 * any fetch because it binds the views and creates securePreferences, both of which GetData uses.
 * The add menu item opens PelaporanCreate, and the onResume fetch reloads the list after coming
 * back from it.
 */
package com.calnovik.onepama.jiep.simple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.simple.model.ClsPelaporan;
import com.calnovik.onepama.jiep.simple.model.ClsPelaporan.GetPelaporan;

import app.text.ViewUtils;
import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.reporting.adapter.PelaporanAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PelaporanList extends AppCompatActivity {

    /**
     * Shared entry point for the retry button and the swipe gesture, so both take the same path
     * into GetData on the given instance.
     */
    public static void reloadData(PelaporanList pelaporanList) {
        pelaporanList.GetData();
    }
    /**
     * Created in onCreate and read on each fetch for the "token" string sent with the request.
     */
    public SecurePreferences securePreferences;
    /**
     * Title from the caller's "header" extra; getStringExtra returns null when the extra was not
     * put.
     */
    public String headerTitle;

    //  layout
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    /**
     * Wired in onCreate to start a new fetch.
     */
    public Button tryAgainButton;
    /**
     * Both callbacks in GetData clear its spinner, whichever path started the fetch.
     */
    public CustomSwipeToRefresh swipeRefresh;

    //  rv
    public RecyclerView recyclerView;

    //  rv component
    public PelaporanAdapter adapter;

    //  list
    public List<ClsPelaporan> pelaporanList = new ArrayList<>();

    /**
     * SplitCompat.installActivity lets this activity reach code and resources from installed split
     * modules; it runs after super so the base context is already attached.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Only binds views and listeners; the first fetch comes from onResume, which always follows
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelaporan_list);

        securePreferences = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, headerTitle);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);

        //  content
        recyclerView = findViewById(R.id.rv_list_data);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(PelaporanList.this);
            }
        });

        ApiContainer.setupSwipeRefresh(swipeRefresh);
        // Pull-to-refresh goes through the same reloadData path as the retry button, so both reset
        // the views in the same way.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(PelaporanList.this);
            }
        });
    }

    /**
     * Resets the screen to progress only, then enqueues the request; each callback outcome makes
     * exactly one of the list, noDataLayout or failedConnectLayout visible again.
     */
    public final void  GetData(){

        //  show progress, hide failed connect layout, no data layout and recyclerview
        progressLayout.setVisibility(View.VISIBLE);
        // A result view left over from an earlier fetch is hidden here so it never shows alongside
        // the spinner.
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they touch views directly.
        Call<GetPelaporan> call = DateFormatter.getInstance().getPelaporan(securePreferences.getString("token"));
        call.enqueue(new Callback<GetPelaporan>() {
            @Override
            public void onResponse(Call<GetPelaporan> call, Response<GetPelaporan> response) {

                //  hide progress and swipe refresh
                progressLayout.setVisibility(View.GONE);
                // Stopping the refresh indicator is harmless when the fetch came from onResume or
                // the retry button and no swipe is in progress.
                swipeRefresh.setRefreshing(false);

                // isSuccessful is true only for HTTP 2xx codes; any other code goes to the
                // failed-connect view without reading the body.
                if (response.isSuccessful()) {

                    GetPelaporan getPelaporan = response.body();

                    // status is the server's own flag inside the body; a 2xx reply can still carry
                    // false, which shows remarks and the failed view.
                    if (getPelaporan.isStatus()) {

                        // The field is replaced by the server's list, and the adapter below holds
                        // that same reference.
                        pelaporanList = getPelaporan.getData_pelaporan();
                        if (pelaporanList.size() > 0) {
                            // A new adapter is built on every successful fetch with rows,
                            // replacing any previous one.
                            adapter = new PelaporanAdapter(PelaporanList.this, pelaporanList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // The recycler stays hidden from the reset at the start of GetData, so
                            // only the no-data view shows.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server's remarks text is shown through AlertHelper with the style
                        // string passed as it stands.
                        new AlertHelper(PelaporanList.this, getPelaporan.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            // Called when no HTTP response arrives at all, for example a network error; the
            // outcome is the same failed view as a non-2xx code.
            @Override
            public void onFailure(Call<GetPelaporan> call, Throwable t) {

                //  hide progress and swipe refresh and show failed connect layout
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returning true makes the inflated add menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }

    /**
     * Home closes this screen and add opens PelaporanCreate; every item still goes on to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.add) {
            Intent intent = new Intent(this, PelaporanCreate.class);
            // These are the extras the create screen receives, with the "action" value passed as
            // it stands.
            intent.putExtra("header" , "Create Pelaporan");
            intent.putExtra("action" , 1);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Because this runs on every resume, the list is requested again after returning from
     * PelaporanCreate or any other screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        GetData();
    }
}
