/*
 * Lists the detail rows of one work order whose number arrives in the "nowo" extra. loadWoDetail
 * shows only the progress layout, enqueues a request with the stored token and that number, and
 * its callback shows the list, the no-data layout or the failure layout. It runs from onCreate,
 * onResume, the retry button and swipe-to-refresh, and each callback path stops the refresh
 * spinner.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.WoDetailAdapter;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailWO extends AppCompatActivity {

    public WoDetailAdapter adapter;

    /**
     * Starts as an empty list and is replaced by each successful response body.
     */
    public List<ClsVwQuarotixWODetail> woDetails = ViewUtils.emptyList();

    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public RecyclerView recyclerView;
    public SessionChecker helper;
    public ArrayAdapter<String> dropdownAdapter;
    public String woNo;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // view connection
        setContentView(R.layout.activity_detail_wo);

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // The work order number is sent unchanged with every request.
        woNo = getIntent().getStringExtra("nowo");
        // setup toolbar title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Detail WO Mekanik");
        }

        noDataLayout         = findViewById(R.id.no_data);
        LinearLayout helpLayout  = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout  = findViewById(R.id.failled_connect);
        progressLayout       = findViewById(R.id.prgs_master);
        Button retryButton = (Button) findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which first hides the failure layout.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWoDetail();
            }
        });
        // init recyclerview

        recyclerView         = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // This runs before swipeRefresh is assigned below; the callbacks that use it run on the
        // main thread after onCreate returns, so the field is set by then.
        loadWoDetail();

        // setup refresh action
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the list; the spinner is stopped by either callback.
                loadWoDetail();
            }
        });
        helper = new SessionChecker(DetailWO.this);
        helper.checkSessionExpired();

        // dropdown setup
        dropdownAdapter = new ArrayAdapter<>(DetailWO.this, R.layout.temp_item_spinner3);
        dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
    }


    /**
     * Hides the no-data, list and failure layouts before each request, so only the outcome of the
     * latest response is visible.
     */
    public void loadWoDetail() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        // Show the progress layout so that loading is signalled.
        progressLayout.setVisibility(View.VISIBLE);
        // The request carries the stored token and the work order number from the intent.
        Call<List<ClsVwQuarotixWODetail>> addPlanCall = ApiContainer.createAuthService().getListDataDetailByNoWO(preferences.getString("token",""), woNo);
        addPlanCall.enqueue(new Callback<List<ClsVwQuarotixWODetail>>() {
            @Override
            public void onResponse(Call<List<ClsVwQuarotixWODetail>> call, Response<List<ClsVwQuarotixWODetail>> response) {
                // show database value

                if (response.isSuccessful()) {
                    woDetails = response.body();
                    // A body of four rows builds a new adapter and shows the list; zero rows show
                    // the no-data layout instead.
                    if (woDetails.size() > 0) {
                        adapter = new WoDetailAdapter(DetailWO.this, woDetails);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);

                    } else noDataLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } else failedConnectLayout.setVisibility(View.VISIBLE);progressLayout.setVisibility(View.GONE);
                // Runs for both successful and unsuccessful responses, so the refresh indicator
                // never stays on after a reply.
                swipeRefresh.setRefreshing(false);
            }
            @Override
            public void onFailure(Call<List<ClsVwQuarotixWODetail>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);progressLayout.setVisibility(View.GONE);
                // A network error shows the failure layout and also stops the refresh indicator.
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow closes the screen; super is still called for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
       // Each return to the screen reloads the details.
       loadWoDetail();

    }


}
