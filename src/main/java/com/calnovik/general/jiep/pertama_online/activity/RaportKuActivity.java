/*
 * Shows the signed-in user's report entries in a list, with today's date in the header and the
 * total of the entries' points. onCreate binds the views, fills the date labels, wires the retry
 * button and pull-to-refresh to reload, starts a session check and makes the first load. Each
 * loadReport call hides the list and status panels, shows progress, and requests the report with
 * the stored token. The Retrofit callback then reveals the list, the empty panel or the failure
 * panel. The items field holds the last fetched data, and a new adapter is given it on each
 * successful load.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.subordinate.list.ReportkuAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.pertama_online.model.ClsReportku;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaportKuActivity extends AppCompatActivity {

    /**
     * progressLayout shows while a request runs. noDataLayout shows when the call succeeds with no
     * entries. failedConnectLayout shows on an error status, an HTTP error or a network failure.
     */
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout refreshLayout;
    public ReportkuAdapter adapter;
    public RecyclerView historyList;
    /**
     * Each successful non-empty response replaces this list, and it is the list the points are
     * summed over and the adapter displays.
     */
    public List<ClsReportku.Datum> items = new ArrayList<>();

    /**
     * dateText, dayText and monthText are filled once in onCreate; countText ends up showing the
     * points total, not the number of entries.
     */
    public TextView dateText, dayText, monthText, countText;
    public SharedPreferences preferences;
    public SessionChecker presenter;


    /**
     * The retry button and the swipe gesture both come through here, so both reset the panels
     * identically before requesting.
     */
    public static void reload(RaportKuActivity activity){
        activity.loadReport();
    }

    public final void loadReport() {

        // All panels are reset first, so a previous result or error is hidden while the progress
        // panel is visible.
        historyList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // Unlike the plan screen, the request carries only the token and no year or other filter.
        ApiClient.getApiService().getRaportTenagaAhli(preferences.getString("token", "")).enqueue(new Callback<ClsReportku>() {
            @Override
            public void onResponse(Call<ClsReportku> call, Response<ClsReportku> response) {
                ClsReportku body;
                body = response.body();

                // A 2xx reply can still report failure through isStatus() being false; that case
                // shows the failure panel and the server's remarks in a dialog.
                if (response.isSuccessful()) {
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    if (body.isStatus()) {
                        {
                            // An empty data list shows only the no-data panel and leaves countText
                            // and the old list state unchanged.
                            if (body.getData().size() > 0) {
                                countText.setText(String.valueOf(body.getData().size()));
                                historyList.setVisibility(View.VISIBLE);
                                refreshLayout.setRefreshing(false);
                                items = body.getData();

                                // Each item's pOINT string is parsed as a float and added,
                                // overwriting the entry count set just above; "2.5" and "4" give
                                // 6.5. A whole total still prints with a decimal, as "7.0". A
                                // non-numeric pOINT makes Float.parseFloat throw
                                // NumberFormatException inside this callback.
                                float sum = 0;
                                for (int i = 0; i < items.size(); i++) {
                                    sum += Float.parseFloat(items.get(i).getpOINT());
                                }
                                countText.setText(String.valueOf(sum));

                                // The recycler is built after the sum, so the list appears with
                                // the total already in place.
                                initializeRecycler();
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorDialog(RaportKuActivity.this, body.getRemarks());
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    // an unsuccessful response carries no parsed body
                    ApiContainer.showErrorDialog(RaportKuActivity.this, body != null ? body.getRemarks() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ClsReportku> call, Throwable t) {
                // Network and conversion failures take the same path as HTTP errors, with the
                // throwable's message in the dialog.
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(RaportKuActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Builds a vertical list with a new layout manager and adapter each time, so a refresh
     * replaces the rows wholesale. The adapter reads items through its public field, and
     * notifyDataSetChanged redraws them.
     */
    private void initializeRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setHasFixedSize(true);
        historyList.setItemAnimator(new DefaultItemAnimator());
        adapter = new ReportkuAdapter(this);
        historyList.setAdapter(adapter);
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_raport_ku);

        // The token for every request is read from these "opage" preferences, so this must run
        // before loadReport at the end of onCreate.
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String strHeader = getIntent().getStringExtra("header");

        ///Toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Raport Expert Ku");
        }


        dateText = findViewById(R.id.tgl);
        dayText = findViewById(R.id.day);
        monthText = findViewById(R.id.mounth);
        countText = findViewById(R.id.count);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        RelativeLayout bodyLayout = findViewById(R.id.rlt_body);
        tryAgainButton = findViewById(R.id.btn_try_again);
        historyList = findViewById(R.id.rv_history_qi);
        // With nested scrolling off, the list moves as part of the enclosing scroll view.
        historyList.setNestedScrollingEnabled(false);
        View historyLayout = findViewById(R.id.v_history_qi);
        refreshLayout = findViewById(R.id.swipeRefresh);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);

        // These patterns give the unpadded day of the month, the full weekday name, and the full
        // month name with a four-digit year.
        String strPattern = "d";
        String strPatternDay = "EEEE";
        String strMonth = "MMMM yyyy";

        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(RaportKuActivity.this);
            }
        });

        // A pull starts the spinner; every response and failure branch calls setRefreshing(false)
        // so it stops.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(RaportKuActivity.this);

            }
        });

        // Locale.US keeps the day and month names in English on any device language.
        SimpleDateFormat localFormat = new SimpleDateFormat(strPattern, Locale.US);
        SimpleDateFormat localFormatDay = new SimpleDateFormat(strPatternDay, Locale.US);
        SimpleDateFormat localMonth = new SimpleDateFormat(strMonth, Locale.US);
        try {

            // One Date feeds all three labels, so they stay consistent even around midnight.
            Date date = new Date();
            String tanggal = localFormat.format(date);
            dateText.setText(tanggal);
            String day = localFormatDay.format(date);
            dayText.setText(day);
            String mounth = localMonth.format(date);
            monthText.setText(mounth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The session check is started before the first report request.
        presenter = new SessionChecker(this);
        presenter.checkSessionExpired();

        loadReport();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, and it finishes the activity; the superclass result is
        // returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
