/*
 * Shows the current year's ATMP ADMP plan entries in a list, with today's date in the header and a
 * count of entries. onCreate binds the views, fills the date labels, wires the retry button and
 * pull-to-refresh to reload, starts a session check and makes the first load. Each loadPlan call
 * hides the list and status panels, shows the progress panel, and requests the plan for the
 * current calendar year with the stored token. The Retrofit callback then reveals the list, the
 * empty panel or the failure panel. The items field holds the last fetched data, and each
 * successful load hands it to a newly built adapter.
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
import app.subordinate.list.TrainingHistoryAdapter;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.pertama_online.model.ClsListADMP;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanIDPActivity extends AppCompatActivity {

    /**
     * These are the three status panels: progress while a request runs, noData when the call
     * succeeds with an empty list, and failedConnect on an error status, an HTTP error or a
     * network failure.
     */
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout refreshLayout;
    public TrainingHistoryAdapter adapter;
    public RecyclerView historyList;
    /**
     * Starts empty, and each successful non-empty response replaces it rather than appending to
     * it; initializeRecycler gives the adapter this same reference.
     */
    public List<ClsListADMP.Datum> items = new ArrayList<>();

    public TextView dateText, dayText, monthText, countText;
    /**
     * These are the "opage" preferences, read for the "token" string sent with each request; a
     * missing token is sent as an empty string.
     */
    public SharedPreferences preferences;

    public SessionChecker presenter;


    /**
     * The retry button and the swipe gesture both come through here, so both reset the panels the
     * same way before requesting.
     */
    public static void reload(PlanIDPActivity activity) {
        activity.loadPlan();
    }

    public final void loadPlan() {

        // Every panel is reset before the request, so an earlier result or error stays hidden
        // while the progress panel shows.
        historyList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // Only the year is sent, taken from the device clock in its default time zone and turned
        // into a string with String.valueOf.
        int intCurrentYear = calendar.get(Calendar.YEAR);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // both callbacks change views directly.
        ApiClient.getApiService().GetPlanAtmpAdmp(preferences.getString("token", ""), String.valueOf(intCurrentYear)).enqueue(new Callback<ClsListADMP>() {
            @Override
            public void onResponse(Call<ClsListADMP> call, Response<ClsListADMP> response) {
                ClsListADMP body;
                body = response.body();

                // isSuccessful covers HTTP 2xx codes; a server-side failure inside a 2xx reply is
                // signalled by isStatus() being false and sent to the failure panel with the
                // remarks.
                if (response.isSuccessful()) {
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    if (body.isStatus()) {
                        {
                            // A non-empty list puts its size in the count label (three entries
                            // show "3") and rebuilds the list; an empty list shows only the
                            // no-data panel and leaves countText as it was.
                            if (body.getData().size() > 0) {
                                countText.setText(String.valueOf(body.getData().size()));
                                historyList.setVisibility(View.VISIBLE);
                                refreshLayout.setRefreshing(false);
                                items = body.getData();
                                // A new layout manager and adapter are built on every successful
                                // load, so repeated refreshes replace the list contents wholesale.
                                initializeRecycler();
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorDialog(PlanIDPActivity.this, body.getRemarks());
                    }
                } else {
                    // Clears the pull-to-refresh spinner on HTTP errors. On a successful call it
                    // is cleared before the body is examined.
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    // an unsuccessful response carries no parsed body
                    ApiContainer.showErrorDialog(PlanIDPActivity.this, body != null ? body.getRemarks() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ClsListADMP> call, Throwable t) {
                // Network and conversion failures end the same way as HTTP errors, except that the
                // dialog shows the throwable's message.
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(PlanIDPActivity.this, t.getMessage());
            }
        });
    }

    /**
     * Sets up a vertical, non-reversed list; setHasFixedSize tells the RecyclerView that adapter
     * changes won't change its own size. The adapter then gets items through its public field, and
     * notifyDataSetChanged redraws every row.
     */
    private void initializeRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setHasFixedSize(true);
        historyList.setItemAnimator(new DefaultItemAnimator());
        adapter = new TrainingHistoryAdapter(this);
        historyList.setAdapter(adapter);
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan_idpactivity);

        // This must be assigned before loadPlan runs at the end of onCreate, because the request
        // reads the token from it.
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String strHeader = getIntent().getStringExtra("header");

        ///Toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Plan ATMP ADMP");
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
        // Nested scrolling is turned off so the list moves with the surrounding scroll view
        // instead of scrolling by itself.
        historyList.setNestedScrollingEnabled(false);
        View historyLayout = findViewById(R.id.v_history_qi);
        refreshLayout = findViewById(R.id.swipeRefresh);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);

        // "d" gives the unpadded day of the month (5, not 05), "EEEE" gives the full weekday name,
        // and "MMMM yyyy" gives the full month name and year.
        String strPattern = "d";
        String strPatternDay = "EEEE";
        String strMonth = "MMMM yyyy";

        // The swipe spinner cycles through these four colors while a refresh runs.
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(PlanIDPActivity.this);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(PlanIDPActivity.this);

            }
        });

        // Locale.US keeps the weekday and month names in English whatever the device language is.
        SimpleDateFormat localFormat = new SimpleDateFormat(strPattern, Locale.US);
        SimpleDateFormat localFormatDay = new SimpleDateFormat(strPatternDay, Locale.US);
        SimpleDateFormat localMonth = new SimpleDateFormat(strMonth, Locale.US);
        try {

            // All three labels format the same Date, so they can't disagree if midnight passes
            // between the calls.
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

        // The session check is started before the first load is requested.
        presenter = new SessionChecker(this);
        presenter.checkSessionExpired();

        loadPlan();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled, and it closes the screen; every item still
        // falls through to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
