/*
 * Shows one unit's under-pressure detail records in a list, fetched from the remote TCA service.
 * onCreate takes the unit number from the launching intent and the district and token from
 * SecurePreferences, wires the views, then calls loadPressureDetails. onResume, swipe-to-refresh
 * and the retry button each call it again. Each call shows only the progress layout while the
 * request runs. The callback then leaves exactly one of the list, the no-data layout or the
 * failure layout visible, and stops the refresh spinner.
 */
package com.calnovik.tca.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tca.adapter.UnderPressureDetailAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnUnderPressureDetail;
import com.calnovik.tca.model.ClsUnderPressureDetail;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxvoBexUnderPressureDetail extends AppCompatActivity {

    public RecyclerView recyclerView;
    public UnderPressureDetailAdapter adapter;
    public SecurePreferences preferences;
    /**
     * Replaced wholesale by the response list on each non-empty result, so the initial empty list
     * is never displayed.
     */
    public List<ClsUnderPressureDetail> pressureDetails = new ArrayList<>();
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * All three are sent as request parameters; unitNumber also becomes the action bar title.
     */
    public String district, unitNumber, token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_under_pressure_detail);
         // getStringExtra returns null when the launching intent lacks this extra, and that null
         // would then be sent in the request.
         unitNumber = getIntent().getStringExtra("unit_number");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar,true,true,unitNumber);
        }
        getIntent().getStringExtra("pid_unit");
        preferences = new SecurePreferences(this);
        district = preferences.getString("district_tca");
        token = preferences.getString("token");

        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_under_pressure_detail);
        swipeRefresh = findViewById(R.id.swipeRefresh);


        // Inisialisasi RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ViewUtils.applyItemAnimator(recyclerView);

        // The spinner started by this gesture is cleared only in the callbacks, by
        // setRefreshing(false).
        swipeRefresh.setOnRefreshListener(this::loadPressureDetails);

        tryAgainButton.setOnClickListener(v ->
                loadPressureDetails());
        loadPressureDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still goes to super afterwards.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPressureDetails();
    }

    public void loadPressureDetails(){
        // Resetting every state layout first keeps a previous empty or failure view from staying
        // on screen beside the progress view.
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The list container is hidden during loading, so old rows disappear until the new
        // response arrives.
        swipeRefresh.setVisibility(View.GONE);


        // enqueue is asynchronous; Retrofit on Android runs these callbacks on the main thread,
        // which is why they may change views directly.
        ServiceTCA.getClientTCA().getUnderPressureDetail2(token, district, unitNumber).enqueue(new Callback<ClsReturnUnderPressureDetail>() {
            @Override
            public void onFailure(Call<ClsReturnUnderPressureDetail> call, Throwable t) {
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);

                // Stops the spinner on failure too, or a pull-to-refresh would keep spinning.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<ClsReturnUnderPressureDetail> call, Response<ClsReturnUnderPressureDetail> response) {
                if (response.isSuccessful() && response.body() != null){
                    if (response.body().isStatus()){
                        // The item count picks the view: for example, three entries show the list
                        // and zero entries show the no-data layout.
                        if (response.body().getData().size() > 0) {
                            pressureDetails = response.body().getData();
                            // A new adapter is built over the fresh list on each load rather than
                            // the old one being updated.
                            adapter = new UnderPressureDetailAdapter(IxvoBexUnderPressureDetail.this, pressureDetails);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.VISIBLE);
                        } else{
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    } else{
                        // A body whose status flag is false is shown the same way as a connection
                        // failure.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                    }
                } else{
                    // An HTTP error code or a missing body also leads to the failure layout, where
                    // the retry button calls loadPressureDetails again.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);
                }
                // Runs after every branch above, so each completed response ends the refresh
                // spinner.
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
