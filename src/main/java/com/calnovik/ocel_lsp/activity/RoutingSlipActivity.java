/*
 * Loads a list of routing slips from the LSP service with the stored token and shows it in a
 * vertical list, switching between four views: progress, list, empty and failed-connection.
 * getData drives every state. It first shows only the progress view, then the asynchronous
 * Retrofit callback hides progress and shows one outcome view. The token is read once in onCreate,
 * so each reload reuses it. getData runs on create, on every resume and from the try-again button,
 * which goes through the static reloadData.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsRoutingSlip;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.RoutingSlipAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoutingSlipActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public Button tryAgainButton;
    /**
     * Holds the data of the last successful response. On each load it is replaced by the response
     * list rather than filled in place.
     */
    public List<ClsRoutingSlip.Datum> routingSlips = new ArrayList<>();
    public RoutingSlipAdapter adapter;
    /**
     * Session token read from SecurePreferences under the key "token" and sent with every list
     * request.
     */
    public String token;
    public SecurePreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_slip);
        preferences = new SecurePreferences(this);
        this.token = preferences.getString("token");
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        recyclerView = findViewById(R.id.rv_list);
        tryAgainButton = findViewById(R.id.btn_try_again);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Routing Slip");
        }
        // Retrying runs the same load as onCreate, so the views are first reset to the progress
        // state.
        tryAgainButton.setOnClickListener(view -> reloadData(RoutingSlipActivity.this));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full layout pass on updates.
        recyclerView.setHasFixedSize(true);

        getData();
    }

    /**
     * Static entry point used by the try-again listener. It only forwards to getData on the given
     * activity.
     */
    public static void reloadData(RoutingSlipActivity routingSlipActivity) {
        routingSlipActivity.getData();
    }

    /**
     * Resets the screen to the loading state before the request, so stale list, empty or error
     * views are not seen while waiting. Retrofit delivers enqueue callbacks on Android's main
     * thread, so the views can be changed directly inside them.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        ServiceLSP.getClientLSP()
                .getListRouting(token)
                .enqueue(new Callback<ClsRoutingSlip>() {
                    @Override
                    public void onFailure(Call<ClsRoutingSlip> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsRoutingSlip> call, Response<ClsRoutingSlip> response) {
                        progressLayout.setVisibility(View.GONE);
                        // isSuccessful means an HTTP 2xx code. Any other code, for example 500, is
                        // shown the same way as a network failure.
                        if (response.isSuccessful()) {
                            ClsRoutingSlip clsRoutingSlip = response.body();


                            // A false status in the body is shown as a failed connection, not as
                            // an empty list.
                            if (clsRoutingSlip.isStatus()) {
                                // A null or empty data field shows the empty layout.
                                if (clsRoutingSlip.getData() == null || clsRoutingSlip.getData().isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    failedConnectLayout.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    routingSlips.clear();
                                    routingSlips = clsRoutingSlip.getData();

                                    // A new adapter is built on each successful load. It gets the
                                    // list by direct field assignment, and notifyDataSetChanged is
                                    // what makes it draw the rows.
                                    RoutingSlipActivity.this.adapter = new RoutingSlipAdapter(RoutingSlipActivity.this);
                                    recyclerView.setAdapter(RoutingSlipActivity.this.adapter);
                                    RoutingSlipActivity.this.adapter.routingSlips = RoutingSlipActivity.this.routingSlips;
                                    RoutingSlipActivity.this.adapter.notifyDataSetChanged();
                                    RoutingSlipActivity.this.adapter.notifyDataSetChanged();
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * The action bar home (up) button closes the screen. Every other item falls through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the screen comes to the foreground, including right after onCreate on
     * first launch, so the list is fetched again after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
