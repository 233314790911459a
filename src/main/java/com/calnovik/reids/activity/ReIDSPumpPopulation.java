/*
 * Loads the pump population for the district passed in the intent and shows one row per entry
 * together with a grand total. GetData hides every state view except the progress view and
 * enqueues an asynchronous Retrofit call with the stored "token" preference. The callback then
 * shows the rows, the no-data view or the failure view with an error code. onCreate,
 * swipe-to-refresh and the try-again button all go through GetData, and leaving with the up button
 * deletes every tbl_t_smart_answer record.
 */
package com.calnovik.reids.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ApiContainer;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ClsPumpPopulation;
import com.calnovik.reids.model.ResponsePumpPopulation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSPumpPopulation extends AppCompatActivity {
    public String header, district;
    public SecurePreferences securePreferences;
    public Button btn_try_again;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master, lnr_subview;
    public CustomSwipeToRefresh swipeRefresh;
    public TextView tv_failed_code, tvPopulasi;
    /**
     * GetData sets this to 1 at the start of each load, and the try-again handler reads it.
     */
    public int dataState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_pump_population);
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        securePreferences = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }
        lnr_subview = findViewById(R.id.lnr_subview);
        lnr_prgs_master = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        lnr_no_data = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        btn_try_again = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        lnr_master = findViewById(R.id.lnr_master);
        TextView tv_failed_desc = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        tv_failed_code = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        swipeRefresh = findViewById(R.id.srl);
        swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because lnr_prgs_master shows progress while
            // GetData runs.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            GetData();
        });
        tvPopulasi = findViewById(R.id.tvPopulasi);
        btn_try_again.setOnClickListener((view) -> {
            // Both branches reload in the same way, so a tap always calls GetData whatever
            // dataState holds.
            if (dataState == 1) {
                GetData();
            } else {
                GetData();
            }
        });
        // First load, run once the views and listeners are in place.
        GetData();
    }

    /**
     * Each call sends a new request and does not cancel one already in flight, so an older
     * callback can still change the views afterwards.
     */
    public final void GetData() {
        dataState = 1;
        lnr_no_data.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);

        Call<ResponsePumpPopulation> call = ServiceReIds.getClientReIDS()
                .getPumpPopulation(securePreferences.getString("token"), district);
        call.enqueue(new Callback<ResponsePumpPopulation>() {
            @Override
            public void onResponse(Call<ResponsePumpPopulation> call, Response<ResponsePumpPopulation> response) {
                // A non-2xx status or a missing body goes to the outer else, which reports the raw
                // HTTP status.
                if(response.isSuccessful() && response.body() != null)
                {
                    ResponsePumpPopulation result = response.body();
                    // A 2xx reply whose status flag is false is shown as a failure with code 500.
                    if(result.isStatus())
                    {
                        // An empty list shows lnr_no_data, and lnr_master stays hidden as GetData
                        // left it.
                        if(result.getData().size() > 0)
                        {
                            // Rows are built before lnr_master becomes visible, so the list
                            // appears already filled.
                            addLinearPumpPopulation(result.getData());
                            lnr_prgs_master.setVisibility(View.GONE);
                            lnr_master.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            lnr_no_data.setVisibility(View.VISIBLE);
                            lnr_prgs_master.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        lnr_prgs_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSPumpPopulation.this,500,tv_failed_code);
                    }
                }
                else
                {
                    lnr_prgs_master.setVisibility(View.GONE);
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    // response.raw().code() is the HTTP status, for example 404, which
                    // ApiContainer.setErrorCode shows in tv_failed_code.
                    ApiContainer.setErrorCode(ReIDSPumpPopulation.this,response.raw().code(),tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ResponsePumpPopulation> call, Throwable throwable) {
                lnr_prgs_master.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                // Retrofit calls onFailure for network errors and for exceptions while building
                // the request or handling the response, and all of them are shown with the fixed
                // code 522.
                ApiContainer.setErrorCode(ReIDSPumpPopulation.this,522,tv_failed_code);
            }
        });
    }
    /**
     * Appends one row per entry and sums the counts, for example 3 and 5 give a total of 8.
     * Existing rows in lnr_subview are removed first, so each successful reload replaces the rows
     * already shown. The sum is a plain int and is not checked for overflow.
     */
    private void addLinearPumpPopulation(List<ClsPumpPopulation> listData){
        lnr_subview.removeAllViews();
        int totalPopulasi = 0;
        for (ClsPumpPopulation data : listData){
            LinearLayout view = (LinearLayout) View.inflate(ReIDSPumpPopulation.this,
                    R.layout.view_rv_ids_pump_population, null);
            TextView tvEgi = view.findViewById(R.id.tvEgi);
            TextView tvTotal = view.findViewById(R.id.tvTotal);
            RelativeLayout rlt_egi = view.findViewById(R.id.rlt_egi);

            tvEgi.setText(data.getEgi());
            tvTotal.setText(String.valueOf(data.getTotal_pump_egi()));

            lnr_subview.addView(view);

            // The total adds up the same getTotal_pump_egi value that each row displays.
            totalPopulasi += data.getTotal_pump_egi();
        }
        tvPopulasi.setText(String.valueOf(totalPopulasi));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Clears the whole table before finishing, as the outlet monitoring screen also
                // does.
                SugarRecord.deleteAll(tbl_t_smart_answer.class);
                ReIDSPumpPopulation.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
