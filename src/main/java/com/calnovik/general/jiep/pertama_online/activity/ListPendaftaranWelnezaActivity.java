/*
 * Shows the list of Welneza registrations that the server returns for the token kept in
 * SecurePreferences. fetchPendaftaran switches the screen to its progress view, sends an
 * asynchronous Retrofit request, and in the callback makes exactly one of the list, no-data or
 * failed views visible, or only shows a message. The fetch runs from onCreate, again from
 * onResume, from the try-again button and from a swipe refresh (the last two through the static
 * reload helper). Every view field and preferences must be bound in onCreate before the first
 * fetch, because fetchPendaftaran uses them straight away.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.subordinate.list.PendaftaranAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.pertama_online.model.ClsListPendaftaran;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPendaftaranWelnezaActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout progressLayout,failedLayout,noDataLayout;
    public Button tryAgainButton;
    public PendaftaranAdapter adapter;
    public RecyclerView recyclerView;
    public CustomSwipeToRefresh swipeRefresh;

    /**
     * Static entry point that the button and swipe listeners use to start a fresh fetchPendaftaran
     * on the given instance.
     */
    public static void reload(ListPendaftaranWelnezaActivity activity) {
        activity.fetchPendaftaran();
    }
    /**
     * Each call hides the list, the no-data view and the failed view and shows progress; the
     * callback decides which one becomes visible again.
     */
    public final void fetchPendaftaran() {
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        // The token is read from preferences on every call, so a token stored after the screen
        // opened is used by the next fetch.
        ApiClient.getService().getPrasetiaHeaderReadPIC(preferences.getString("token"))
                .enqueue(new Callback<ClsListPendaftaran>() {
                    @Override
                    public void onResponse(Call<ClsListPendaftaran> call, Response<ClsListPendaftaran> response) {

                        progressLayout.setVisibility(View.GONE);
                        // The swipe indicator is stopped on every server response, whatever its
                        // outcome, so a pull-to-refresh never stays spinning.
                        swipeRefresh.setRefreshing(false);
                        ClsListPendaftaran clsListPendaftaran = response.body();

                        if(response.isSuccessful()) {
                            // When status is false, progress has already been hidden and no other
                            // view is made visible here, so only the server's remarks appear, as a
                            // message.
                            if (clsListPendaftaran.isStatus()) {
                                if(clsListPendaftaran.getData().size() != 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new adapter built from this response replaces any earlier
                                    // one, so the list always shows just the latest data and not
                                    // an accumulation.
                                    adapter = new PendaftaranAdapter(ListPendaftaranWelnezaActivity.this,clsListPendaftaran.getData());
                                    // The layout manager is set again on every fetch, together
                                    // with the new adapter.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recyclerView.setAdapter(adapter);

                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ApiContainer.showMessage(ListPendaftaranWelnezaActivity.this, clsListPendaftaran.getRemarks());
                            }
                        } else {
                            // The failed view is made visible here; the next fetch hides it
                            // again.
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsListPendaftaran> call, Throwable throwable) {
                        // A network or conversion failure ends the same way as an HTTP error:
                        // progress and the swipe indicator stop and the failed view with its
                        // try-again button appears.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pendaftaran_welneza);
        // preferences must exist before fetchPendaftaran runs at the end of onCreate, because the
        // request reads the token from it.
        preferences = new SecurePreferences(this);
        swipeRefresh = findViewById(R.id.csr_master);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle("Pendaftaran Welneza");
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_pendaftaran);
        noDataLayout = findViewById(R.id.no_data_delay);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(ListPendaftaranWelnezaActivity.this);
            }
        });
        // The shared swipe setup is applied first, and then the listener that triggers a reload.
        ApiContainer.setupSwipeRefresh(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(ListPendaftaranWelnezaActivity.this);
            }
        });
        // onResume always follows onCreate, so opening the screen starts this fetch and then the
        // one in onResume.
        fetchPendaftaran();

    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fresh again after returning from another
        // screen.
        fetchPendaftaran();
    }
}
