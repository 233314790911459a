/*
 * Lists the current user's tickets from the authenticated API, using only the stored token.
 * onCreate wires the views and the retry button, but sets no adapter and sends no request. The
 * first load happens in onResume, so the list is fetched again every time the screen comes back to
 * the foreground. loadTickets resets the no-data, list and failed views, shows the loading view,
 * and then shows a single outcome when the response or failure arrives.
 */
package com.calnovik.general.mtbu.impage.activity;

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

import app.zenterix.TicketAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.impage.model.ClsTiket;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImpageListticket extends AppCompatActivity {
    public LinearLayout loadingLayout;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;
    public TicketAdapter adapter;
    public RecyclerView header;
    public Button retryButton;
    public View listLayout;
    public SecurePreferences preferences;
    /**
     * Static, so it is shared by every instance; the most recently created screen's intent extra
     * overwrites it.
     */
    public static String headerTitle;
    /**
     * Replaced by the response body on each successful load.
     */
    public List<ClsTiket> tickets;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impage_list_tiket);

        preferences = new SecurePreferences(this);
        preferences.getString("pid_user");
        preferences.getString("token");

        // The caller's "header" extra becomes the action bar title.
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        listLayout = findViewById(R.id.list_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        tickets = new ArrayList<>();

        header = findViewById(R.id.recycleView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        header.setLayoutManager(layoutManager);
        header.setHasFixedSize(true);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry goes through the static helper, which simply calls loadTickets on this
                // instance.
                reload(ImpageListticket.this);
            }
        });

    }

    /**
     * Runs a fresh load on the given screen; the caller must pass a screen whose onCreate has
     * already bound its views.
     */
    public static void reload(ImpageListticket context) {
        context.loadTickets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the list refreshes on first display and on
        // every return from another screen.
        loadTickets();
    }

    /**
     * Any previous result view is hidden before the request, so only the loading view shows while
     * it runs.
     */
    public final void loadTickets() {
        noDataLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The request carries only the stored token.
        Call<List<ClsTiket>> call = ApiContainer.createAuthService().getViewFlightNrp(preferences.getString("token"));
        call.enqueue(new Callback<List<ClsTiket>>() {
            @Override
            public void onResponse(Call<List<ClsTiket>> call, Response<List<ClsTiket>> response) {
                if (response.isSuccessful()) {
                    tickets = response.body();
                    List<ClsTiket> valus = new ArrayList<>();

                    if (tickets.size() > 0) {
                        // Each successful non-empty load attaches a new adapter over the fresh
                        // list instead of updating the old one.
                        adapter = new TicketAdapter(ImpageListticket.this, tickets);
                        header.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        listLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        // With an empty list the list view stays hidden from the reset, and only
                        // the no-data view appears.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // A non-2xx response shows the failed view, from which the retry button can
                    // reload.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsTiket>> call, Throwable t) {
                // Every result view is hidden again so the failed view is the only one visible
                // after a network or conversion error.
                noDataLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                Log.d("failur", t.toString());
            }
        });
    }
}
