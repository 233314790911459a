/*
 * Shows the user's tickets fetched from the HRGA service, switching between a list view and
 * progress, no-data and failed panels. onCreate reads the user id and token into static fields,
 * binds the views and sets up a vertical RecyclerView once. loadTickets runs from onResume, so the
 * list reloads every time the screen comes back to the foreground, and again from the retry
 * button. Each result is copied into one shared tickets list, which each new adapter wraps.
 * Pressing back opens the HRGA menu screen.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.helper.SecurePreferences;

import app.talrevio.adapter.TiketAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTiket extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance of this class and outlives the activity;
     * onCreate overwrites it from preferences each time.
     */
    public static String token;
    public static String pidUser;
    public RecyclerView ticketRecycler;

    public TiketAdapter ticketAdapter;
    /**
     * Static like token; set from the "header" intent extra and used as the action bar title.
     */
    public static String title;
    public static int pageSize;
    public LinearLayout progressLayout,noDataLayout,failedLayout;
    public Button retryButton;
    /**
     * The same list instance for the activity's lifetime: each load clears and refills it, and
     * each new adapter is given this instance.
     */
    public List<ClsTiket> tickets;
    /**
     * Container of the recycler; hidden while loading and for every outcome other than a non-empty
     * list.
     */
    public View listLayout;
    public SecurePreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tiket);
        prefs = new SecurePreferences(this);
        // Read once here; loadTickets reads the token from prefs again instead of using the static
        // field.
        pidUser = prefs.getString("pid_user");
        token = prefs.getString("token");
        title = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);

        }
        listLayout = findViewById(R.id.list_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        retryButton = findViewById(R.id.btn_try_again);
        tickets = new ArrayList<>();
        ticketRecycler = findViewById(R.id.recycleView);
        // The layout manager is set once here, while the adapter is rebuilt on every load;
        // setHasFixedSize lets RecyclerView skip relayout of itself when its content changes.
        ticketRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ticketRecycler.setHasFixedSize(true);
        // No load is started here; onResume, which follows onCreate, sends the first request.
        retryButton.setOnClickListener(v -> loadTickets());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress panel and hides the list, no-data and failed panels before the request is sent.
     */
    public final void loadTickets() {
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<ClsTiket> clsTiketCall = ServiceHrga.getClientHrga().getViewFlightNrp(prefs.getString("token"));
        clsTiketCall.enqueue(new Callback<ClsTiket>() {
            @Override
            public void onFailure(@NonNull Call<ClsTiket> call, @NonNull Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                // The failed panel is shown here and in the null-body branch, and hidden again at
                // the start of the next load.
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(@NonNull Call<ClsTiket> call, @NonNull Response<ClsTiket> response) {
                // An error response has no body or no ticket list; show the failed state instead
                if (response.body() == null || response.body().getTiket() == null) {
                    noDataLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Clearing first keeps a reload from appending to old results: 4 old tickets and 2
                // new ones leave 2, not 6.
                tickets.clear();
                // The ticket list is known to be non-null here.
                tickets.addAll(response.body().getTiket());
                // A present but empty list shows the no-data panel, separate from the failed state
                // used for a missing body.
                if (tickets.size() > 0) {
                    ticketAdapter = new TiketAdapter(ListTiket.this, tickets, "", prefs, false);
                    ticketRecycler.setAdapter(ticketAdapter);
                    noDataLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    // The list is already filled when the adapter is built, so this notify only
                    // refreshes the freshly set adapter.
                    ticketAdapter.notifyDataSetChanged();
                    progressLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        loadTickets();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this screen, the HRGA menu activity is started
        // explicitly, so back always leads to that menu.
        startActivity(new Intent(ListTiket.this, HrgaMenu.class));
        finish();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes code and resources from Play feature modules delivered on demand available to this
        // activity as soon as its base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(ListTiket.this);
    }
}
