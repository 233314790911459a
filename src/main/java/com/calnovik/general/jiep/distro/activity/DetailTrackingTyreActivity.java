/*
 * Shows the receive-status history of one tyre, identified by the serial number passed in the
 * intent. onCreate wires the views, binds trackAdapter to the trackItems list and calls
 * getTrackTyre. getTrackTyre requests the statuses with the stored token and refills that list in
 * place. A true status shows the content panel, plus the no-data panel when no rows came back. A
 * failed call, an HTTP error or a false status shows the failed panel, and its retry button runs
 * the request again.
 */
package com.calnovik.general.jiep.distro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.distro.adapter.TyreTrackAdapter;
import app.auth.account.SnackbarHelper;

import com.calnovik.general.jiep.distro.model.ClsStatusReceiveTyre;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTrackingTyreActivity extends AppCompatActivity {
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout contentLayout;
    public Button retryButton;
    public RecyclerView trackList;
    public TyreTrackAdapter trackAdapter;
    public SecurePreferences preferences;
    /**
     * Handed to trackAdapter in onCreate, so it is cleared and refilled rather than replaced.
     */
    public List<ClsStatusReceiveTyre> trackItems = new ArrayList<>();
    public String serialNumber;
    public String header;

    public void getTrackTyre() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Sends the stored token and the serial number taken from the intent extra
        // "serial_number".
        ApiClient.getService().getTyreStatusReceive(preferences.getString("token"), serialNumber)
                .enqueue(new Callback<ClsStatusReceiveTyre.ClsStatusReceiveTyreR>() {

                    @Override
                    public void onFailure(Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> call, Response<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> response) {
                        if (response.isSuccessful()) {
                            ClsStatusReceiveTyre.ClsStatusReceiveTyreR result = response.body();
                            if (result.isStatus()) {

                                // This local list hides the RecyclerView field of the same name;
                                // within this block trackList means the returned rows.
                                List<ClsStatusReceiveTyre> trackList = result.getData();

                                // The list is always cleared and the adapter is always notified,
                                // so an empty result does not leave stale rows on screen.
                                trackItems.clear();
                                if (trackList.size() > 0) {
                                    trackItems.addAll(trackList);
                                }
                                trackAdapter.notifyDataSetChanged();

                                // The noDataLayout panel is shown when there are no rows.
                                findViewById(R.id.lnr_no_data).setVisibility(trackItems.isEmpty() ? View.VISIBLE : View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                new SnackbarHelper(DetailTrackingTyreActivity.this, result.getRemarks(), "merah");
                                failedLayout.setVisibility(View.VISIBLE);
                                // The progress panel is also hidden after the if/else, so every
                                // outcome ends with it gone.
                                progressLayout.setVisibility(View.GONE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tracking_tyre_temp);

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        serialNumber = getIntent().getStringExtra("serial_number");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTrackTyre();
            }
        });
        trackList = findViewById(R.id.rv_track);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(linearLayoutManager);
        trackList.setHasFixedSize(true);
        // The adapter reads trackItems by reference, which is why getTrackTyre only calls
        // notifyDataSetChanged after refilling it.
        trackAdapter = new TyreTrackAdapter(DetailTrackingTyreActivity.this, trackItems);
        trackList.setAdapter(trackAdapter);


        // First load, after the adapter is attached, so the first result has somewhere to render.
        getTrackTyre();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
