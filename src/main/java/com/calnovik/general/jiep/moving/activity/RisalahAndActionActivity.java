/*
 * Loads a list of items from the getRisalahPelatihan endpoint, using the token kept in
 * SecurePreferences, and shows it in a vertical RecyclerView with an empty-state layout and
 * pull-to-refresh. onCreate binds the views, sets up the action bar and the layout manager, wires
 * the refresh gesture to getData, and then calls getData once. getData hides both the list and the
 * empty layout, shows a loading message and enqueues the call. The callback dismisses the loading
 * message and stops the spinner before it picks what to show. An unsuccessful response or a failed
 * call opens a dialog whose button runs getData again.
 */
package com.calnovik.general.jiep.moving.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.coaching.adapter.RisalahListAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import com.calnovik.general.jiep.moving.model.ClsRisalahResource;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RisalahAndActionActivity extends AppCompatActivity {

    /**
     * Source of the token that getData reads fresh on every request.
     */
    public SecurePreferences securePrefs;
    /**
     * Replaced by a new instance on each getData call; the callbacks dismiss whichever instance
     * this field holds when they run.
     */
    public MessageDialogHelper loadingDialog;

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RisalahListAdapter adapter;

    /**
     * Replaced, not appended to, by the list from each successful non-empty response, and then
     * handed to the adapter.
     */
    public List<ClsRisalahResource.DataRisalah> risalahList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risalah_and_action);
        securePrefs = new SecurePreferences(this);

        securePrefs.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Risalah And Action");
        }

        recyclerView = findViewById(R.id.rv_risalah);
        noDataLayout = findViewById(R.id.no_data);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        // LinearLayoutManager defaults to a vertical list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Pulling down reruns the whole load, including the loading message; both callbacks stop
        // the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        getData();
    }

    /**
     * Hiding both views first means the outcome alone decides which one shows; for example, a
     * successful response with zero items ends with the list gone and noDataLayout visible.
     */
    public final void getData() {
        loadingDialog = new MessageDialogHelper(this);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingDialog.showMessage("Loading", "Getting Data Reference..");
        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread, so they can touch views directly.
        ApiClient.getService().getRisalahPelatihan(securePrefs.getString("token")).enqueue(new Callback<ClsRisalahResource>() {
            @Override
            public void onResponse(Call<ClsRisalahResource> call, Response<ClsRisalahResource> response) {
                loadingDialog.dismiss();
                swipeRefresh.setRefreshing(false);
                // body() is null for non-2xx responses, so it is read once and checked together
                // with isSuccessful.
                ClsRisalahResource data = response.body();

                if (response.isSuccessful() && data != null) {
                    // The list is made visible before status is checked, so a false status still
                    // shows whatever adapter was set by an earlier load.
                    recyclerView.setVisibility(View.VISIBLE);
                    if (data.isStatus()) {
                        if (data.getData_risalah().size() > 0) {
                            risalahList = data.getData_risalah();

                            // Each load builds a fresh adapter, attaches it, and only then assigns
                            // items and notifies it so the new rows are drawn.
                            adapter = new RisalahListAdapter(RisalahAndActionActivity.this);
                            recyclerView.setAdapter(adapter);
                            adapter.items = risalahList;
                            adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        ApiContainer.showInfoMessage(RisalahAndActionActivity.this, data.getRemarks());
                    }
                } else {
                    // Covers a non-2xx response or an empty body; the retry button repeats the
                    // full load.
                    swipeRefresh.setRefreshing(false);
                    ApiContainer.showLostDialog(RisalahAndActionActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsRisalahResource> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                loadingDialog.dismiss();
                // Reached on a network or conversion failure; the retry dismisses the loading
                // message again before reloading.
                ApiContainer.showLostDialog(RisalahAndActionActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadingDialog.dismiss();
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up button closes the screen; the event is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
