/*
 * Lists either chassis backlogs or spot inspections for one district, chosen by the "activity"
 * intent extra: "backlog" in any letter case selects backlog mode, and any other value selects
 * inspection mode. onCreate sets the title and site text, configures the RecyclerView, the search
 * watcher and pull-to-refresh, then calls the loader for the mode. loadBacklog and loadInspections
 * each show the loading state, fetch with the stored token, sort the rows newest first by
 * inspect_date and attach a fresh adapter of their own type. The search watcher filters through
 * the adapter of the current mode and hides the list when nothing matches.
 */
package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.baya.cheat.model.ClsChassisBacklog;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.AlertHelper;
import app.cheat.adapter.ChassisBacklogAdapter;
import app.cheat.adapter.InspectionAdapter;
import app.util.ApiContainer;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheatReviewInspection extends AppCompatActivity {

    //Preferences
    public SecurePreferences securePrefs;

    //String intent
    public String activity;
    /**
     * Passed to both loaders as the request filter and shown in siteText.
     */
    public String district;

    //Layout
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;

    //ConstraintLayout
    public ConstraintLayout masterLayout;

    public EditText searchField;

    //SwipeLayout
    public CustomSwipeToRefresh refreshLayout;

    //RecyclerView
    public RecyclerView listView;

    //TextView
    public TextView siteText;

    //Data
    public List<ClsSpotInspected> inspections;

    //Custom Adapter
    public InspectionAdapter inspectionAdapter;
    /**
     * Only the adapter that matches the mode is ever assigned; the other stays null.
     */
    public ChassisBacklogAdapter backlogAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_review_inspection);

        activity = getIntent().getStringExtra("activity");
        district = getIntent().getStringExtra("district");

        // The action bar title is the mode string itself, such as "Backlog" or "Review
        // Inspection".
        String title = activity;

        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        securePrefs = new SecurePreferences(this);

        searchField = findViewById(R.id.edt_search_rev);

        listView = findViewById(R.id.rv_cht_history);

        siteText = findViewById(R.id.tv_site_cht);

        masterLayout = findViewById(R.id.cl_master);

        refreshLayout = findViewById(R.id.csr_master);

        // Shows the district received from the menu screen.
        siteText.setText(district);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        // A vertical, non-reversed list; setHasFixedSize tells the RecyclerView that adapter
        // changes do not alter its own size.
        listView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        listView.setLayoutManager(linearLayoutManager);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the adapter for the current mode is ever created, so filtering goes to that
                // one.
                // The list hides when the filter leaves nothing and shows again when matches
                // return.
                Filter.FilterListener listener = count -> {
                    // The size comes from the filtered list of whichever adapter the mode uses:
                    // filteredBacklogs for backlogs, items for inspections.
                    int size = activity.equalsIgnoreCase("backlog") ? backlogAdapter.filteredBacklogs.size() : inspectionAdapter.items.size();
                    if (size > 0){
                        listView.setVisibility(View.VISIBLE);
                    }
                    else {
                        listView.setVisibility(View.GONE);
                    }
                };
                if (activity.equalsIgnoreCase("backlog")){
                    backlogAdapter.getFilter().filter(charSequence, listener);
                }
                else {
                    inspectionAdapter.getFilter().filter(charSequence, listener);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // A refresh reloads the current mode with the same district.
        refreshLayout.setOnRefreshListener(() -> {
            if (activity.equalsIgnoreCase("backlog")) {
                loadBacklog(district);
            }
            else
                loadInspections(district);
            // The spinner is stopped right after the request is started, not when its reply
            // arrives; the loader's own progress panel covers the wait.
            refreshLayout.setRefreshing(false);
        });

        // The first load is chosen by the same case-insensitive mode check used by refresh and
        // search.
        if (activity.equalsIgnoreCase("backlog"))
            loadBacklog(district);
        else
            loadInspections(district);
    }

    //region ACTIVITY
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion

    public final void loadBacklog(String district) {
        // Every load starts from the same loading state, with only the progress panel visible.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        //API
        try {
            // The request is asynchronous, so the views change only in the callbacks below.
            ApiContainer.createCheatService().getBacklogList(securePrefs.getString("token"), district).enqueue(new Callback<ClsResponseApi<ClsChassisBacklog>>() {
                @Override
                public void onResponse(Call<ClsResponseApi<ClsChassisBacklog>> call, Response<ClsResponseApi<ClsChassisBacklog>> response) {
                    progressLayout.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // The sorted backlog list stays local to this callback and reaches the
                            // screen only through the adapter.
                            List<ClsChassisBacklog> list_backlog = response.body().getData().getList_backlog();
                            // When the status is true but the list is empty, the content stays
                            // hidden and the no-data panel is not shown; that panel appears only
                            // when the status is false.
                            if (list_backlog.size() > 0) {
                                masterLayout.setVisibility(View.VISIBLE);

                                //Sorting
                                Collections.sort(list_backlog, (ClsChassisBacklog backlog1, ClsChassisBacklog backlog2) -> {
                                    // Dates are compared as strings with the result reversed, so
                                    // the order is newest first only when the date text sorts by
                                    // time; for example, "2023-03-01" before "2023-02-28" gives
                                    // the March row first.
                                    String date1 = backlog1.getInspect_date();
                                    String date2 = backlog2.getInspect_date();

                                    // descending order, newest first
                                    return date1.compareTo(date2) > 0 ? -1 : date1.compareTo(date2) < 0 ? 1 : 0;
                                });

                                // A new adapter is created on each load, so a refresh replaces the
                                // previous one and its filter state.
                                backlogAdapter = new ChassisBacklogAdapter(CheatReviewInspection.this, list_backlog);
                                listView.setAdapter(backlogAdapter);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // A non-2xx HTTP reply shows the HTTP reason phrase from
                        // response.message() in an alert.
                        new AlertHelper(CheatReviewInspection.this, response.message(), "merah");
                    }
                }

                @Override
                public void onFailure(Call<ClsResponseApi<ClsChassisBacklog>> call, Throwable t) {
                    // Network or parsing failure: the progress panel is swapped for the failed
                    // panel.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }

            });
        } catch (
                Exception ex) {
            // If the call cannot be built or enqueued, the visibility is set to the same loading
            // state as at the start of this method.
            failedLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors loadBacklog for spot inspections, but keeps the fetched list in the inspections
     * field.
     */
    public final void loadInspections(String district) {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        //API
        try {
            // Same token and district arguments as the backlog request, against the inspection
            // list endpoint.
            ApiContainer.createCheatService().getInspectionList(securePrefs.getString("token"), district).enqueue(new Callback<ClsResponseApi<ClsSpotInspected>>() {
                @Override
                public void onResponse(Call<ClsResponseApi<ClsSpotInspected>> call, Response<ClsResponseApi<ClsSpotInspected>> response) {
                    progressLayout.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // Stored in the field rather than in a local variable, so the sorted
                            // list stays reachable after the callback.
                            inspections = response.body().getData().getListInspection();
                            if (inspections.size() > 0) {
                                masterLayout.setVisibility(View.VISIBLE);

                                //Sorting
                                Collections.sort(inspections, (ClsSpotInspected spot1, ClsSpotInspected spot2) -> {
                                    // Same reversed string comparison as the backlog sort: newest
                                    // first only if inspect_date text sorts by time.
                                    String date1 = spot1.getInspect_date();
                                    String date2 = spot2.getInspect_date();

                                    // descending order, newest first
                                    return date1.compareTo(date2) > 0 ? -1 : date1.compareTo(date2) < 0 ? 1 : 0;
                                });

                                // The adapter is built on the sorted field list, so its rows keep
                                // the newest-first order.
                                inspectionAdapter = new InspectionAdapter(CheatReviewInspection.this, inspections);
                                listView.setAdapter(inspectionAdapter);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // A non-2xx HTTP reply shows the reason phrase in an alert, as in
                        // loadBacklog.
                        new AlertHelper(CheatReviewInspection.this, response.message(), "merah");
                    }
                }

                @Override
                public void onFailure(Call<ClsResponseApi<ClsSpotInspected>> call, Throwable t) {
                    // Network or parsing failure shows the failed panel instead of the progress
                    // panel.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (
                Exception ex) {
            // As in loadBacklog, a call that cannot be started leaves the screen in the loading
            // state.
            failedLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.GONE);
        }
    }
}
