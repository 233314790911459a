package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.ui.list.EventAdapter;

import com.calnovik.general.model.ClsDataEvent;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Event Online: the events of the signed-in user (ServicePica/GetListEvent with his pid_user), those he created and
 * those he is a member of (EventAdapter's rows; a row opens the event's schedule DetailEventOnline, its Creator badge
 * the event's options OptionalCrudDialog). Its Add New opens CreateEvent; an event deleted from the options sheet is
 * sent here (submitEvent, ServicePica/SubmitEventOnline) and its row removed. AddMember comes back here once the
 * members are kept. Written from its callers and its twin DetailEventOnline.
 */
public class EventOnline extends AppCompatActivity {

    public static EventOnline instance;

    public SharedPreferences sharedPreferences;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public EventAdapter adapter;
    public SessionChecker sessionHelper;
    public List<ClsDataEvent> events = new ArrayList<>();
    public String header;

    public int selectedPosition;
    public ClsDataEvent selectedEvent = new ClsDataEvent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_online);
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header == null ? "Event Online" : header);
        }

        instance = this;
        failedConnectLayout = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_event_online);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new EventAdapter(this, events);
        recyclerView.setAdapter(adapter);

        tryAgainButton.setOnClickListener(v -> GetData());
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(this::GetData);
        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cnc, menu);
        menu.findItem(R.id.addNew).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.addNew) {
            Intent intent = new Intent(this, CreateEvent.class);
            intent.putExtra("header", "Event Online");
            intent.putExtra("action", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        GetData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void GetData() {
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        String token = sharedPreferences.getString("token", "");
        String profileID = sharedPreferences.getString("pid_user", "");
        ApiClient.getApiService().getListEvent(token, profileID).enqueue(new Callback<List<ClsDataEvent>>() {
            @Override
            public void onResponse(Call<List<ClsDataEvent>> call, Response<List<ClsDataEvent>> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    events = response.body();
                    adapter = new EventAdapter(EventOnline.this, events);
                    recyclerView.setAdapter(adapter);
                    if (events.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDataEvent>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", view -> submitEvent());
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /** Sends selectedEvent (set by the options sheet) and, once accepted, removes its row at selectedPosition. */
    public void submitEvent() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.getApiService().SubmitEventOnline(sharedPreferences.getString("token", ""), selectedEvent).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    ErrorDialog();
                    return;
                }
                ReturnValue value = response.body();
                com.yarolegovich.lovelydialog.LovelyStandardDialog info = new com.yarolegovich.lovelydialog.LovelyStandardDialog(EventOnline.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                info.setTopColorRes(value.isStatus() ? R.color.approved : R.color.rejected);
                info.setIcon(value.isStatus() ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied);
                info.setTitle("Info");
                info.setMessage(value.getRemarks());
                info.setPositiveButton("Ok", null);
                info.show();
                if (value.isStatus()) {
                    events.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(events.size() > 0 ? View.VISIBLE : View.GONE);
                    noDataLayout.setVisibility(events.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                ErrorDialog();
            }
        });
    }
}
