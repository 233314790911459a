/*
 * Shows a list of training records for the user id stored in preferences, with a record count and
 * the current date above it. onCreate binds the views, connects retry and pull-to-refresh to
 * loadHistory, starts the first load and then runs the session check. loadHistory puts the screen
 * into a loading state and fetches the list asynchronously with the stored token and user id. Its
 * callbacks then show the list, an empty-state layout or a connection-failed layout, and in every
 * case hide the spinner. The view fields are shared state, so onCreate must assign them before
 * loadHistory runs.
 */
package com.calnovik.general.jiep.history_training;

import android.annotation.SuppressLint;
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

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import h.x.i.o6.training.TrainingHistoryAdapter;

import com.calnovik.general.jiep.history_training.model.ClsHistoryTraining;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryTraining extends AppCompatActivity {

    public SessionChecker tracker;

    public RelativeLayout bodyLayout, noDataLayout, failedConnectLayout, progressLayout;
    public Button retryButton;
    public View historyView;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView historyList;
    public TextView dateText, dayText, monthText, countText;

    public String headerTitle;

    public SharedPreferences prefs;
    public TrainingHistoryAdapter adapter;

    /**
     * Resets every state layout before the request, so a retry or refresh that starts from the
     * failed, empty or filled state does not leave the old layout showing next to the spinner.
     */
    public void loadHistory() {

        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        historyView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // Both keys fall back to an empty string when absent, so the request is still sent without
        // a stored token or user id. enqueue runs it off the main thread, and Retrofit on Android
        // delivers the callback on the main thread, where views may be touched.
        Call<List<ClsHistoryTraining>> call = ApiClient.getService().getHistoryTraining(prefs.getString("token", ""), prefs.getString("pid_user", ""));
        call.enqueue(new Callback<List<ClsHistoryTraining>>() {
            // A non-2xx HTTP response also arrives here and goes to the else branch below; only
            // errors with no usable response go to onFailure.
            @Override
            public void onResponse(Call<List<ClsHistoryTraining>> call, Response<List<ClsHistoryTraining>> response) {
                if (response.isSuccessful()) {
                    List<ClsHistoryTraining> data = response.body();

                    // A successful response with no body makes body() return null, which is
                    // treated the same as an empty list.
                    if (data != null && data.size() > 0) {
                        // The count is the number of records received; for example, a body of
                        // three items shows 3.
                        countText.setText(String.valueOf(data.size()));

                        // The three header labels show today's date from the device clock, not a
                        // date from the records. Pattern d gives the day of month without padding,
                        // EEEE the full weekday name, and MMMM yyyy the full month name with a
                        // four-digit year, all in English because of Locale.US.
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.US);
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);

                        try {
                            Date dt = new Date();

                            dateText.setText(dateFormat.format(dt));

                            dayText.setText(dayFormat.format(dt));

                            monthText.setText(monthFormat.format(dt));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // A new adapter is built on each successful load and replaces the previous
                        // one rather than updating it.
                        adapter = new TrainingHistoryAdapter(HistoryTraining.this, data);
                        historyList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        historyView.setVisibility(View.VISIBLE);
                        bodyLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Reached in both the filled and the empty case, so the spinner and the
                    // pull-to-refresh indicator stop whatever data came back.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // An unsuccessful HTTP status is shown the same way as a network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            // Covers errors where no HTTP response was received or converted, such as lost
            // connectivity; the Throwable is neither logged nor shown.
            @Override
            public void onFailure(Call<List<ClsHistoryTraining>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_training);

        // InfoCuti reads the same preferences file and keys, so both screens send the same stored
        // token and user id.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Null if the caller did not pass a header extra.
        headerTitle = getIntent().getStringExtra("header");

        // A theme without an action bar makes this null, hence the check.
        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(headerTitle);
        }

        dateText = findViewById(R.id.tgl);
        dayText = findViewById(R.id.day);
        monthText = findViewById(R.id.mounth);
        countText = findViewById(R.id.count);

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        bodyLayout = findViewById(R.id.rlt_body);

        retryButton = findViewById(R.id.btn_try_again);
        historyList = findViewById(R.id.rv_history_training);
        // Nested scrolling is off so the list does not scroll separately inside its parent.
        historyList.setNestedScrollingEnabled(false);

        historyView = findViewById(R.id.v_history_training);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip a full relayout.
        historyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        historyList.setLayoutManager(layoutManager);

        // The refresh spinner cycles through these four colors.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // Retry and pull-to-refresh both rerun the full load, including the reset to the loading
        // state.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                loadHistory();
            }

        });

        // The first load must come after the view lookups above, because loadHistory changes their
        // visibility immediately.
        loadHistory();

        // Runs after the request is enqueued, so the history fetch has already started whatever
        // the session check does.
        tracker = new SessionChecker(HistoryTraining.this);
        tracker.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        // The up arrow closes this screen; super still runs for every item.
        if (i.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(i);
    }
}
