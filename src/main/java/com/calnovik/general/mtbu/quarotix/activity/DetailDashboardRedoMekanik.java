/*
 * Shows one work order's redo details and a searchable list of records fetched from the
 * authenticated service. Unit, date, number, description and redo values come from intent extras
 * and are copied into edit fields once, in onCreate. loadMechanicData shows only the progress
 * layout, then enqueues a request with the token stored in the "opage" preferences; its callback
 * either builds a new adapter or drops the old one. The search field filters whatever adapter is
 * current and toggles the no-data layout from the filtered count. Opening the screen runs
 * loadMechanicData from both onCreate and onResume, and the retry button runs it again.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.RedoMekanikAdapter;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DetailDashboardRedoMekanik extends AppCompatActivity {

    /**
     * Null until a response with at least one record arrives, and set back to null when a later
     * response is empty; the search watcher and filter listener check it before use.
     */
    public RedoMekanikAdapter adapter;

    /**
     * Read from intent extras in onCreate and only used to fill the matching edit fields.
     */
    public String woDate,woDesc,unit,redoWo,woNo;
    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout,progressLayout,failedConnectLayout;
    public RecyclerView recyclerView;
    public SessionChecker helper;
    public EditText searchEdit,unitEdit,woDateEdit,woNoEdit,woDescEdit,redoWoEdit;

    public DetailDashboardRedoMekanik() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // view connection
        setContentView(R.layout.activity_detail_dashboard_redo_mekanik);

        // The "token" entry of these preferences, defaulting to an empty string, is read fresh on
        // every request.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        getIntent().getStringExtra("header");
        getIntent().getStringExtra("list");
        unit = getIntent().getStringExtra("unit");
        woDate = getIntent().getStringExtra("wotanggal");
        woDesc = getIntent().getStringExtra("wodesc");
        redoWo = getIntent().getStringExtra("redowo");
        woNo = getIntent().getStringExtra("wono");

        unitEdit       = (EditText) findViewById(R.id.edt_unit_detail_dashboard_redo);
        woDateEdit     = (EditText) findViewById(R.id.edt_wo_date_detail_dashboard_redo);
        woNoEdit       = (EditText) findViewById(R.id.edt_wo_ps_detail_dashboard_redo);
        woDescEdit     = (EditText) findViewById(R.id.edt_wo_desc_detail_dashboard_redo);
        redoWoEdit     = (EditText) findViewById(R.id.edt_wo_redo_detail_dashboard_redo);
        // A missing extra gives null, which TextView displays as empty text.
        unitEdit.setText(unit);
        woDateEdit.setText(woDate);
        woNoEdit.setText(woNo);
        woDescEdit.setText(woDesc);
        redoWoEdit.setText(redoWo);

        // set toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The home button enabled here is handled in onOptionsItemSelected.
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Detail Dashboard Redo Mekanik");
        }

        noDataLayout         = findViewById(R.id.no_data);
        LinearLayout helpLayout  = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout  = findViewById(R.id.failled_connect);
        progressLayout       = (RelativeLayout) findViewById(R.id.prgs_master);
        Button retryButton = (Button) findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which first hides the failure layout again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMechanicData();
            }
        });
        // init recyclerview
        recyclerView         = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        searchEdit = findViewById(R.id.edt_carimekanik);
        //set calendar
        Calendar calendar = Calendar.getInstance();
        // on action search listener
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first successful load skips filtering; afterTextChanged then
                // shows the no-data layout instead.
                if (adapter != null) {
                    // The filter runs off the main thread and onFilterComplete is called back on
                    // it, so visibility is only decided once the filtered list is ready.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // The adapter's displayedItems size is tested rather than the count
                            // argument; for example 0 matching rows show the no-data layout, 2
                            // rows hide it.
                            if (adapter != null && adapter.displayedItems.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter listener updates the no-data layout once filtering has finished.
                if (adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });



        // setup refresh action
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        helper = new SessionChecker(DetailDashboardRedoMekanik.this);
        // The session check runs before the first load is enqueued.
        helper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        // Initial load; onResume, which follows onCreate, enqueues another.
        loadMechanicData();

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Resets the four state views so that only the progress layout is visible, then enqueues the
     * request. The success branch shows either the list or the no-data layout, and a failed
     * response or network error shows the failure layout; every path hides progress.
     */
    public void loadMechanicData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The request carries only the stored token as its argument.
        Call<List<ClsDetailDashboardRedoMekanik>> call = ApiContainer.createAuthService().GetListDetailDashboardRedoMekanik(
                preferences.getString("token",""));
        // Retrofit on Android delivers these callbacks on the main thread, so views can be changed
        // directly.
        call.enqueue(new Callback<List<ClsDetailDashboardRedoMekanik>>() {
            @Override
            public void onResponse(Call<List<ClsDetailDashboardRedoMekanik>> call, Response<List<ClsDetailDashboardRedoMekanik>> response) {
                // show database value
                try {
                    if (response.isSuccessful()) {
                        // A successful response with no body gives null here; it is shown as no data.
                        List<ClsDetailDashboardRedoMekanik> detailJobLoader = response.body();
                        // A body of three records builds a new adapter and shows the list; a null
                        // body or an empty list takes the else branch and shows no data.
                        if (detailJobLoader != null && detailJobLoader.size() > 0) {
                            adapter = new RedoMekanikAdapter(DetailDashboardRedoMekanik.this, detailJobLoader);
                            recyclerView.setAdapter(adapter);
                            // The adapter is new, so this just makes sure the freshly attached
                            // list is drawn.
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // With an empty list the old adapter, if any, is dropped, so a
                            // search cannot filter rows from the previous load.
                            adapter = null;
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Progress is hidden only after the list or the no-data layout has been
                        // chosen.
                        progressLayout.setVisibility(View.GONE);
                    } else failedConnectLayout.setVisibility(View.VISIBLE);progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<List<ClsDetailDashboardRedoMekanik>> call, Throwable t) {
                // A network error shows the failure layout, whose retry button calls
                // loadMechanicData again.
                failedConnectLayout.setVisibility(View.VISIBLE);progressLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen fetches the list again and replaces the adapter with an
        // unfiltered one.
        loadMechanicData();

    }




}
