/*
 * Shows a list of tool history records fetched from the authenticated API, along with the record
 * count and today's date, and reloads it on swipe, on a retry tap and whenever the screen returns
 * to the foreground. onCreate binds the views, wires the swipe and retry listeners to loadHistory
 * and calls it once. loadHistory hides every result panel and shows the loading panel, then queues
 * one request. Its callback shows one of the body, no-data or failed-connect panels and stops both
 * the loading panel and the swipe spinner. The session check runs once per creation, after the
 * first load has been queued.
 */
package com.calnovik.general.mtbu.tcal.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.tcal.adapter.HistoryAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalApprovalHistoryAlat extends AppCompatActivity {
    public RecyclerView historyRecycler;
    /**
     * The panels loadHistory switches between. After a response arrives, only one of
     * failedConnectLayout, bodyLayout and noDataLayout is left visible.
     */
    public RelativeLayout failedConnectLayout, bodyLayout, loadingLayout;
    public RelativeLayout noDataLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    public SessionChecker sessionHelper;
    /**
     * Thin divider under the list. It is hidden while loading and shown only together with a
     * non-empty list.
     */
    public View historyDivider;

    public TextView countText, dayOfMonthText;
    public TextView monthYearText, dayNameText;

    /**
     * Resets the screen to its loading state before each request, so a retry or swipe never leaves
     * an earlier result panel showing under the spinner.
     */
    public void loadHistory(){
                    failedConnectLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    bodyLayout.setVisibility(View.GONE);
                    historyDivider.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);

                    // The stored auth string is read on every call, with an empty string when none
                    // is saved. Retrofit runs the request off the main thread and delivers the
                    // callbacks on it, which is what lets them update views directly.
                    Call<List<ClsTcalHistory>> requestHistory = ApiContainer.createAuthService().getListTCALHistoryAll(prefs.getString("token", ""));
                    requestHistory.enqueue(new Callback<List<ClsTcalHistory>>() {
                        @Override
                        public void onResponse(Call<List<ClsTcalHistory>> call, Response<List<ClsTcalHistory>> response) {
                            // Only a 2xx status reaches the list handling. Any other status is
                            // treated like a network failure and shows the retry panel.
                            if (response.isSuccessful()){
                                List<ClsTcalHistory> historyList = response.body();
                                // An empty list shows the no-data view. The body may be null on a
                                // successful response, and that case also shows the no-data view.
                                if (historyList != null && historyList.size() > 0){
                                    int historyCount = historyList.size();
                                    if (historyCount > 0){
                                        countText.setText(String.valueOf(historyList.size()));

                                        // The header shows the device's current date, not a date
                                        // taken from the records. With Locale.US, "d" gives the
                                        // unpadded day number, "EEEE" the full English weekday and
                                        // "MMMM yyyy" the full English month with a four-digit
                                        // year.
                                        SimpleDateFormat dateDayOfMonth = new SimpleDateFormat("d", Locale.US);
                                        SimpleDateFormat dateDayName = new SimpleDateFormat("EEEE", Locale.US);
                                        SimpleDateFormat dateMonthYear = new SimpleDateFormat("MMMM yyyy", Locale.US);

                                        try {
                                            Date currentDate = new Date();
                                            dayOfMonthText.setText(dateDayOfMonth.format(currentDate));

                                            dayNameText.setText(dateDayName.format(currentDate));

                                            monthYearText.setText(dateMonthYear.format(currentDate));

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        historyRecycler.setVisibility(View.VISIBLE);
                                        // A new adapter is attached on every successful load, so
                                        // refreshed data replaces the old rows instead of being
                                        // added to them.
                                        historyRecycler.setAdapter(new HistoryAdapter(TcalApprovalHistoryAlat.this, historyList, new HistoryAdapter.HistoryClickListener() {
                                        }));
                                        historyDivider.setVisibility(View.VISIBLE);
                                        bodyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                                // Runs for both the list and the no-data branches, so the loading
                                // panel and swipe spinner stop either way.
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            } else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsTcalHistory>> call, Throwable t) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcal_history);
        // Opens the app's private preferences file, from which loadHistory reads the auth string.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String headerTitle = getIntent().getStringExtra("header");
        String tcalStatus = getIntent().getStringExtra("sn");

        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ViewUtils.configureActionBarWithTitle(ab, true, true , "Dokumen Butuh Approval");

        dayOfMonthText = findViewById(R.id.tgl);
        dayNameText = findViewById(R.id.day);
        monthYearText = findViewById(R.id.mounth);

        countText = findViewById(R.id.count);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);
        tryAgainButton = findViewById(R.id.btn_try_again);

        historyRecycler = findViewById(R.id.rv_history_qi);
        // Scrolling is left to the enclosing layout rather than the list itself.
        historyRecycler.setNestedScrollingEnabled(false);
        historyDivider = findViewById(R.id.v_history_qi);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // updating the list does not re-measure it.
        historyRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        historyRecycler.setLayoutManager(layoutManager);

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });

        // The first load is queued before the session check, so the request is already in flight
        // when that check runs.
        loadHistory();
        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Treats the action bar's up arrow as closing this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so changes made elsewhere
        // appear on return.
        loadHistory();
    }
}
