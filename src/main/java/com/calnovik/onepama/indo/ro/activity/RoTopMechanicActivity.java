/*
 * Shows the list returned by the repair-order service's GetPicPerbaikan endpoint, with a button
 * that retries the load. onCreate reads the action-bar title from the header intent extra, wires
 * the views and calls loadPicPerbaikan once. loadPicPerbaikan resets the screen to its progress
 * state and requests the list with the stored token. On the main thread it then shows a new
 * PicListAdapter, the empty view or the failure view.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repairorder.adapter.PicListAdapter;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.ro.api.ServiceRo;
import com.calnovik.onepama.indo.ro.model.ClsListPicPerbaikan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoTopMechanicActivity extends AppCompatActivity {

    //Initiate List Variables
    public List<ClsListPicPerbaikan> pics = new ArrayList<>();
    /**
     * Replaced by the response body on each successful load; the adapter built at that point wraps
     * this list.
     */
    public List<ClsListPicPerbaikan> picList = new ArrayList<>();

    //Initiate Object Variables
    public SecurePreferences preferences;
    /**
     * Hidden at the start of every load and made visible only when a load returns at least one
     * item.
     */
    public RecyclerView draratixList;
    public PicListAdapter adapter;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton;

    /**
     * Action-bar title taken from the header intent extra; getStringExtra gives null when the
     * extra is absent.
     */
    public String header;

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    /**
     * Hides the list, empty and failure views and shows progress first, so each retry starts from
     * the same screen state as the first load.
     */
    public void loadPicPerbaikan(){
        draratixList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        ServiceRo.InterfaceRo roInterface = ServiceRo.getClientRo();
        Call<List<ClsListPicPerbaikan>> RoCall = roInterface.GetPicPerbaikan(preferences.getString("token"));
        RoCall.enqueue(new Callback<List<ClsListPicPerbaikan>>() {
            @Override
            public void onResponse(Call<List<ClsListPicPerbaikan>> call, Response<List<ClsListPicPerbaikan>> response) {
                // Checks both status and body before use: a non-2xx status or a null body shows
                // the failure view and returns, so the code below can rely on a non-null list.
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                // Writes the body's toString to the debug log on every successful load.
                Log.d("INPRO", response.body().toString());
                picList = response.body();
                // With one or more items a new adapter over the response list is attached; with
                // zero only the empty view shows, and the list stays hidden from the reset.
                if(picList.size() > 0){
                    adapter = new PicListAdapter(RoTopMechanicActivity.this, picList);
                    draratixList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    draratixList.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }


                // The failure view was already hidden by the reset, so only progress needs hiding
                // on this path.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsListPicPerbaikan>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_top_mechanic);

        preferences = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        final Calendar c = Calendar.getInstance();
        noDataLayout = findViewById(R.id.lnr_no_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        // This adapter over the empty pics list is never attached; the list receives an adapter
        // only after a non-empty response.
        adapter = new PicListAdapter(this, pics);
        draratixList = findViewById(R.id.rv_draratix);
        draratixList.setHasFixedSize(true);
        draratixList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        draratixList.setNestedScrollingEnabled(false);

        // Each click restarts the whole load, so repeated clicks can leave several requests in
        // flight, and the reply that arrives last decides the views.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicPerbaikan();
            }
        });

        // Starting the load before the action bar is set up is harmless, because the reply is
        // delivered later on the main thread.
        loadPicPerbaikan();

        //Custom actionbar starting point
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up button from the action bar: it finishes this activity and still passes the event on
        // to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
