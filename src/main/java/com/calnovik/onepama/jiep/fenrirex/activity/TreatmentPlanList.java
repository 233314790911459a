/*
 * Shows a refreshable list of treatment-plan tasks fetched from the API using the stored token.
 * onCreate binds the views and routes both the retry button and the swipe gesture through reload
 * to GetData, while onResume also calls GetData, so the list loads on first display and again each
 * time the screen comes back. GetData switches the screen to its loading state, sends the request
 * asynchronously, and the callback then reveals one result view: the list, the no-data layout or
 * the failure layout. The tasks list and its adapter are replaced as a whole on each successful
 * load.
 */
package com.calnovik.onepama.jiep.fenrirex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.fenrirex.model.ClsResponseFenriRex;
import com.calnovik.onepama.jiep.fenrirex.model.ClsFenriRex;

import fenrirex.treatmentplan.ui.TreatmentPlanAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TreatmentPlanList extends AppCompatActivity {

    /**
     * These three layouts, together with recyclerView, are the screen's mutually exclusive states;
     * GetData hides all but the progress layout before each request.
     */
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public SecurePreferences preferences;
    public String headerTitle;

    public TreatmentPlanAdapter adapter;
    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    public List<ClsFenriRex.ClsTasklist> tasks = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext so the activity can reach code and resources from
        // installed Play feature modules.
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_plan_list);

        preferences = new SecurePreferences(this);
        // The same extra is kept in headerTitle and used as the action bar title; it is null if
        // the caller did not supply it.
        String header = headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        progressLayout = (LinearLayout) findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = (LinearLayout) findViewById(R.id.lnr_failed_connect);
        noDataLayout = (LinearLayout) findViewById(R.id.lnr_no_data);
        tryAgainButton = (Button) findViewById(R.id.btn_try_again);
        swipeRefresh = (CustomSwipeToRefresh) findViewById(R.id.csr_master);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list_data);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(TreatmentPlanList.this);
            }
        });

        ApiContainer.setupSwipeRefresh(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(TreatmentPlanList.this);
            }
        });
    }

    // Reloads the task list of the given activity
    public static void reload(TreatmentPlanList list) {
        list.GetData();
    }

    public final void GetData() {
        // Reset to the loading state first so a result view from a previous load does not stay
        // visible while this request is in flight.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        String token = preferences.getString("token");
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // which is why the callback can change views directly.
        DateFormatter.getApiService().getTreatmentPlanList(token).enqueue(new Callback<ClsResponseFenriRex>() {
            @Override
            public void onResponse(Call<ClsResponseFenriRex> call, Response<ClsResponseFenriRex> response) {
                progressLayout.setVisibility(View.GONE);
                // Stopped in every response branch and in onFailure, otherwise the pull-to-refresh
                // indicator would keep spinning.
                swipeRefresh.setRefreshing(false);

                // isSuccessful is true only for HTTP 2xx; any other code skips the body and shows
                // the failure layout.
                if (response.isSuccessful()) {
                    ClsResponseFenriRex responseData = response.body();
                    // A 2xx reply can still carry status false, in which case the server's remarks
                    // are shown in a snackbar along with the failure layout.
                    if (responseData.isStatus()) {
                        tasks = responseData.getData();
                        // For example, 3 tasks build a new adapter and show the list, while 0
                        // tasks show only the no-data layout.
                        if (tasks.size() > 0) {
                            // A new adapter is created for each load instead of updating the old
                            // one, so the list always mirrors the latest response.
                            adapter = new TreatmentPlanAdapter(TreatmentPlanList.this, tasks);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new SnackbarHelper(TreatmentPlanList.this, responseData.getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseFenriRex> call, Throwable t) {
                // Network or parsing errors end in the same failure layout as a non-2xx reply, but
                // without a message.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call doubles as the initial load as
        // well as a refresh whenever the user returns to this screen.
        GetData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
