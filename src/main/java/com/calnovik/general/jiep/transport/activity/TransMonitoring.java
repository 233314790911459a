/*
 * Shows the transport units that are running now, fetched from a remote service for the token kept
 * in secure preferences. The screen has four panels: progress, content, no-data and
 * failed-connect. onCreate binds the views, sets up a vertical list and a retry button, then calls
 * loadData once. The retry button calls loadData again. loadData first resets the panels to
 * progress only, then sends an asynchronous request whose callback chooses the panels to show and,
 * when units arrive, builds a new adapter for the list. The action bar's home button closes the
 * screen.
 */
package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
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

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.general.jiep.transport.model.ClsTransMonitoring;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.adapter.TransMonitoringUnitAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransMonitoring extends AppCompatActivity {

    public SecurePreferences preferences;

    public RelativeLayout contentLayout;
    public LinearLayout progressLayout, noDataLayout;
    public LinearLayout failedConnectLayout;
    public Button retryButton;
    public RecyclerView recyclerView;

    /**
     * Starts as an empty list and is replaced by the server's list on each successful, non-empty
     * response.
     */
    public List<ClsTransMonitoring.ClsUnit> units = new ArrayList<>();
    public String header;

    /**
     * A new adapter is made on every non-empty response rather than refilling the old one.
     */
    public TransMonitoringUnitAdapter adapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.install makes code and resources from split modules available to this
        // activity. It needs the base context, so it runs after super.attachBaseContext.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids come from the general module's R, while the alert icons below
        // come from the app's R.
        setContentView(com.calnovik.onepama.general.R.layout.activity_monitoring);
        setTitle("On going "+ DateFormatter.getCurrentDate());

        preferences = new SecurePreferences(this);

        // Holds null if the launching intent has no "header" extra; the value is used only as the
        // action bar title.
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar,true, true, header);

        contentLayout = findViewById(com.calnovik.onepama.general.R.id.rlt_content);
        recyclerView = findViewById(com.calnovik.onepama.general.R.id.rcv_pengantaran);
        noDataLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.general.R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);

        // Retry reruns the whole load, which resets every panel before the request goes out.
        retryButton.setOnClickListener(v -> loadData());

        loadData();

    }

    public final void loadData() {
        // Resetting all panels here means a retry after an error or an empty result starts with
        // only the progress panel showing.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The stored token is the only argument. enqueue runs the call in the background, and
        // Retrofit on Android delivers the callback on the main thread, so the callbacks can
        // change views directly.
        Call<ClsTransMonitoring> listCalls = ApiContainer.createTransmanService().getBusRun(preferences.getString("token"));

        listCalls.enqueue(new Callback<ClsTransMonitoring>() {
            @Override
            public void onResponse(Call<ClsTransMonitoring> call, Response<ClsTransMonitoring> response) {
                // The progress panel is hidden before any branch runs, so the loading indicator
                // goes away whatever the outcome.
                progressLayout.setVisibility(View.GONE);
                // The body is checked before the status code. A null body shows the alert and the
                // failed-connect panel, so the user can retry.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        ClsTransMonitoring clsTransMonitoring = response.body();
                        if (clsTransMonitoring.isStatus()) {

                            // The content panel is shown for both empty and non-empty results; the
                            // empty case also shows the no-data panel.
                            contentLayout.setVisibility(View.VISIBLE);
                            if (clsTransMonitoring.getUnit().size() > 0) {

                                units = clsTransMonitoring.getUnit();
                                adapter = new TransMonitoringUnitAdapter(TransMonitoring.this, units);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // When the server reports a false status, its remarks text is shown in
                            // an alert, and the retry panel is shown as well.
                            ApiContainer.showAlertOrThrow(TransMonitoring.this, "Info", response.body().getRemarks(), R.drawable.ic_info);
                            failedConnectLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);

                    }

                } else {
                    ApiContainer.showErrorAlert(TransMonitoring.this, "Info", "Terjadi kesalahan! Coba lagi nanti.", R.drawable.ic_info);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsTransMonitoring> call, Throwable t) {
                // A network or conversion failure shows only the retry panel, with no alert.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes this activity instead of navigating to a declared parent; the
        // event still passes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
