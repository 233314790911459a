/*
 * Shows the detail items of one online event as a vertical list that is loaded from the API each
 * time the screen resumes. GetData fetches the list for pidEvent using the token and user id from
 * shared preferences, and switches between the progress, failure, empty and list layouts. Users
 * with isCreator equal to 1 get an add action that opens CreateDetailEventHeader with the same
 * intent extras. submitEvent sends the event field to the server, and on success removes the row
 * at selectedPosition from events. The static instance gives other code a handle on the live
 * activity.
 */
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.ui.list.EventListAdapter;

import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

public class DetailEventOnline extends AppCompatActivity {

    public SharedPreferences sharedPreferences;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public EventListAdapter adapter;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so a
     * second copy being destroyed cannot null out the newer one.
     */
    public static DetailEventOnline instance;

    public SessionChecker sessionHelper;
    /**
     * GetData replaces this reference with each successful response, so the adapter has to be
     * rebuilt to see the new list.
     */
    public List<ClsDetailEvent> events = new ArrayList<>();

    public String header, pidEvent, photoProfile, name, passedExtra, pos_title, otherPassedExtra, div_code, eventTitle,
            eventDesc, eventLocation, eventPosition, startDate, endDate, timezone;
    /**
     * Read with a default of 0, so a missing extra hides the add action; it is also passed to the
     * adapter.
     */
    public int isCreator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_event_online);
        // The token and pid_user stored here are read on every fetch and submit rather than
        // cached, so a refreshed login is picked up on the next call.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        pidEvent = getIntent().getStringExtra("pid_event");
        photoProfile = getIntent().getStringExtra("photo_profile");
        name = getIntent().getStringExtra("name");
        passedExtra = getIntent().getStringExtra("");
        pos_title = getIntent().getStringExtra("pos_title");
        otherPassedExtra = getIntent().getStringExtra("");
        div_code = getIntent().getStringExtra("div_code");
        eventTitle = getIntent().getStringExtra("event_title");
        eventDesc = getIntent().getStringExtra("event_desc");
        eventLocation = getIntent().getStringExtra("event_location");
        eventPosition = getIntent().getStringExtra("event_position");
        startDate = getIntent().getStringExtra("start_date");
        endDate = getIntent().getStringExtra("end_date");
        timezone = getIntent().getStringExtra("timezone");
        isCreator = getIntent().getIntExtra("is_creator", 0);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


        instance = this;
        failedConnectLayout = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_detail_event_online);
        // The adapter first gets the empty events list; rows only appear once onResume has run
        // GetData.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DetailEventOnline.this, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EventListAdapter(DetailEventOnline.this, events, photoProfile, startDate, endDate, isCreator);
        recyclerView.setAdapter(adapter);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a failed load goes through GetData, which first resets every
                // state layout.
                GetData();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same GetData path; each callback branch clears the
                // spinner.
                GetData();
            }
        });
        sessionHelper = new SessionChecker(DetailEventOnline.this);
        // The session check runs only once, at creation, and not on every resume.
        sessionHelper.checkSessionExpired();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cnc, menu);
        // The menu is built after onCreate has read isCreator, so the flag is already set here.
        if (isCreator == 1) {
            menu.findItem(R.id.addNew).setVisible(true);
        } else {
            menu.findItem(R.id.addNew).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.addNew) {
            // Forwards this screen's intent extras unchanged, plus a fixed header and action 1.
            Intent intent = new Intent(DetailEventOnline.this, CreateDetailEventHeader.class);
            intent.putExtra("header", "Event Online");                  //title event origin
            intent.putExtra("pid_event", pidEvent);
            intent.putExtra("photo_profile", photoProfile);
            intent.putExtra("name", name);
            intent.putExtra("", passedExtra);
            intent.putExtra("pos_title", pos_title);
            intent.putExtra("", otherPassedExtra);
            intent.putExtra("div_code", div_code);
            intent.putExtra("event_title", eventTitle);
            intent.putExtra("event_desc", eventDesc);
            intent.putExtra("event_location", eventLocation);
            intent.putExtra("event_position", eventPosition);
            intent.putExtra("start_date", startDate);
            intent.putExtra("end_date", endDate);
            intent.putExtra("timezone", timezone);
            intent.putExtra("action", 1);
            startActivity(intent);
            // Must come right after startActivity so the slide-up animation applies to this
            // transition.
            overridePendingTransition(com.calnovik.onepama.general.R.anim.temp_slide_up_animation, com.calnovik.onepama.general.R.anim.temp_no_change);
        }

        // Calls super even for items handled above and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also runs when the user comes back from CreateDetailEventHeader, so a
        // newly added item shows up without a manual refresh.
        GetData();
    }

    @Override
    protected void onDestroy() {
        // Another DetailEventOnline may have taken instance since this one was created; only clear
        // it if it is still ours.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog failledConnectDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(com.calnovik.general.DetailEventOnline.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        failledConnectDialog.setTopColorRes(R.color.rejected);
        failledConnectDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        failledConnectDialog.setTitle("Failled connecting server");
        failledConnectDialog.setMessage("Please check your internet connection!");
        failledConnectDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button resubmits the event, not the list fetch, because this dialog is
                // shown only when submitEvent fails.
                submitEventFor(DetailEventOnline.this);
            }
        });
        failledConnectDialog.setNegativeButton("Cancel", null);
        failledConnectDialog.show();
    }

    public void GetData (){
        // Only the progress layout stays visible until a callback decides which of the other three
        // to show.
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        // An empty string is sent when no token is stored; the server's reply then decides between
        // the failure and list states.
        String header = sharedPreferences.getString("token", "");
        String profileID = sharedPreferences.getString("pid_user", "");

        // The request is scoped to this event by pidEvent taken from the launching intent.
        Call<List<ClsDetailEvent>> call = ApiClient.getApiService().getListEventDetail(header, profileID, pidEvent);
        call.enqueue(new Callback<List<ClsDetailEvent>>() {
            @Override
            public void onFailure(Call<List<ClsDetailEvent>> call, Throwable t) {
                // The list stays hidden, so the failure layout with its try-again button is the
                // only content shown.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsDetailEvent>> call, Response<List<ClsDetailEvent>> response) {
                if (response.isSuccessful()) {
                    // The events field now refers to the server's list, so later removals in
                    // submitEvent act on this list.
                    events = response.body();

                    if (events.size() > 0) {
                        // A new adapter is needed because the old one still holds the previous
                        // list object.
                        adapter = new EventListAdapter(DetailEventOnline.this, events, photoProfile, startDate, endDate, isCreator);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result leaves the list GONE and shows only the no-data layout.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-2xx status is shown the same way as a network error.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Index into events of the row to drop after a successful submit; it must be valid for the
     * current list.
     */
    public int selectedPosition;
    /**
     * The request body for submitEvent; it is sent as-is, and nothing in this class fills it.
     */
    public ClsDetailEvent event = new ClsDetailEvent();

    /**
     * Static entry point that runs submitEvent on the given activity, such as the one held in
     * instance.
     */
    public static void submitEventFor(DetailEventOnline method) {
        method.submitEvent();
    }

    public final void submitEvent() {
        // The blocking spinner stays up until one of the callback branches below dismisses it.
        final ProgressDialog dialog = new ProgressDialog(DetailEventOnline.this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // Unlike GetData, only the token is sent; the pid_user preference is not passed.
        Call<ReturnValue> call = ApiClient.getApiService().submitEventDetail(sharedPreferences.getString("token", ""), event);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Network failure shows the dialog whose Try Again button calls submitEvent again.
                ErrorDialog();
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue value = response.body();
                    // Only a true status removes the row; a false status just shows the server's
                    // remarks.
                    if (value.isStatus()) {
                        String remarks = value.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(DetailEventOnline.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        infoDialog.setTopColorRes(R.color.approved);
                        infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        infoDialog.setTitle("Info");
                        infoDialog.setMessage(remarks);
                        infoDialog.setPositiveButton("", null);
                        infoDialog.show();
                        // With three rows and selectedPosition 1, two remain and the list stays
                        // visible; with one row, none remain and the no-data layout replaces the
                        // list.
                        events.remove(selectedPosition);
                        adapter.notifyDataSetChanged();
                        if (events.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On a false status the list is left unchanged and only the remarks are
                        // shown.
                        String remarks = value.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog warningDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(DetailEventOnline.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        warningDialog.setTopColorRes(R.color.rejected);
                        warningDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        warningDialog.setTitle("Info");
                        warningDialog.setMessage(remarks);
                        warningDialog.setPositiveButton("", null);
                        warningDialog.show();
                    }
                    // The spinner is dismissed on every response path, whatever the status.
                    dialog.dismiss();
                } else {
                    ErrorDialog();
                    dialog.dismiss();
                }
            }
        });
    }
}
