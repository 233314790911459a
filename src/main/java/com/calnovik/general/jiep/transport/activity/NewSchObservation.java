/*
 * Lists the user's outstanding passenger observation schedules and opens FormAddSch to add a new
 * one. loadOutstanding is the single loading path: onCreate, pull-to-refresh and the try-again
 * button all call it. It resets the screen to its loading state, fetches the schedules with the
 * stored token, and then shows the list, the no-data layout or the failed layout. The add button
 * stays visible after a load unless the load fails. A static instance field points to the live
 * activity until onDestroy clears it.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import app.auth.account.SnackbarHelper;
import app.main.ui.modules.transport.adapter.ObservationAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.transport.model.ClsOutStanding;
import com.calnovik.general.jiep.transport.model.ClsReturnTransman;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSchObservation extends AppCompatActivity {

    public static NewSchObservation instance;
    public LinearLayout progressLayout;
    public RelativeLayout failedConnect, noData;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView schList;
    public Button addButton, tryAgainButton;

    public List<ClsOutStanding> outstandingList = new ArrayList<>();
    public ObservationAdapter adapter;

    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sch_observation);
        setTitle("Schedule Passenger Observation");

        // The static instance lets other screens reach this activity, for example to reload after
        // a schedule is added. It is cleared when this activity is destroyed.
        instance = this;
        // Uses the application context, so the preferences helper does not hold a reference to
        // this activity.
        prefs = new SecurePreferences(getApplicationContext());

        failedConnect = findViewById(R.id.failled_connect);
        noData = findViewById(R.id.no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.csr_master);
        schList = findViewById(R.id.rv_list_sch);
        addButton = findViewById(R.id.btn_add_sch);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }

        // The first load starts before the listeners are attached. The request is asynchronous, so
        // the callbacks still arrive after setup has finished.
        loadOutstanding();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOutstanding();
            }
        });

        tryAgainButton.setOnClickListener(v -> {
            loadOutstanding();
        });

        addButton.setOnClickListener(v -> {
            startActivity(new Intent(NewSchObservation.this, FormAddSch.class));
        });
    }

    public void loadOutstanding() {
        // The list is hidden and the add button shown again at the start of every load, so a
        // failure from an earlier load does not carry over.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnect.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        schList.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);

        Call<ClsReturnTransman> request = ApiContainer.createTransmanService().getOutstandingSch(prefs.getString("token"));

        Log.i("TAG", "CHEKK CHKEEKK");

        request.enqueue(new Callback<ClsReturnTransman>() {
            @Override
            public void onResponse(Call<ClsReturnTransman> call, Response<ClsReturnTransman> response) {

                // The refresh indicator is stopped in each outcome. Otherwise the spinner of a
                // pull-to-refresh would keep turning.
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                ClsReturnTransman responseBody = response.body();
                // HTTP errors and a missing body share one branch: the failed layout shows, the
                // add button is hidden, and no message appears.
                if (response.isSuccessful() && responseBody != null) {
                    if (responseBody.isStatus()) {
                        if (responseBody.getOutstanding().size() > 0) {
                            schList.setVisibility(View.VISIBLE);

                            // Each successful load sets a new layout manager and a new adapter
                            // over the returned list, instead of updating the existing adapter.
                            schList.setLayoutManager(new LinearLayoutManager(NewSchObservation.this, RecyclerView.VERTICAL, false));

                            outstandingList = responseBody.getOutstanding();
                            adapter = new ObservationAdapter(NewSchObservation.this, outstandingList);
                            schList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty list shows the no-data layout and leaves the add button
                            // visible, so a first schedule can still be added.
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnect.setVisibility(View.VISIBLE);
                        // Adding is hidden after any failure. The next load makes it visible
                        // again.
                        addButton.setVisibility(View.GONE);
                        // A false status also shows the server's remarks in a snackbar.
                        new SnackbarHelper(NewSchObservation.this, responseBody.getRemarks(), "merah");
                    }
                } else {
                    failedConnect.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnTransman> call, Throwable t) {
                // A transport failure shows the failed layout, where the try-again button runs
                // loadOutstanding again.
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);

                failedConnect.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points to this activity, so destroying an older
        // instance cannot null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemIndex = item.getItemId();
        // The up arrow finishes the activity, and the item still goes to the superclass.
        if (menuItemIndex == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
