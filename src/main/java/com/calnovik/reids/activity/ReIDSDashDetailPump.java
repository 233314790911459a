/*
 * Shows the pumps of one sump in one district as a list, together with a count of active lines.
 * onCreate takes the title, district and sump from the launching intent and calls GetData, which
 * swipe-to-refresh and the try-again button also run. Each GetData call hides everything behind
 * the loading layout, queries the server, and then shows the list, the no-data layout or the
 * failure layout with an error code. Leaving through the home button first deletes all stored
 * tbl_t_smart_answer rows.
 */
package com.calnovik.reids.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import app.monitor.adapter.PumpAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ResponseDashDetailPump;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSDashDetailPump extends AppCompatActivity {

    /**
     * district and sump come from the intent and are sent unchanged with every request;
     * getStringExtra leaves them null if the caller omits them.
     */
    public String header, district, sump;

    /**
     * Set to 1 by every GetData call; both retry branches do the same thing whatever its value.
     */
    public int pageState;

    public RecyclerView pumpList;
    public SecurePreferences preferences;
    public CustomSwipeToRefresh refreshLayout;
    public TextView lineActiveText, failedCodeText;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, masterLayout;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_dashboard_detail_pump);

        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        sump = getIntent().getStringExtra("sump");

        // The token is read from these preferences on each request rather than kept in a field.
        preferences = new SecurePreferences(this);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        pumpList = findViewById(R.id.rvIDS);
        refreshLayout = findViewById(R.id.srl);
        lineActiveText = findViewById(R.id.tvLineAktif);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        TextView failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        tryAgainButton.setOnClickListener(v -> {
            if (pageState == 1) {
                GetData();
            } else {
                GetData();
            }
        });

        // The swipe indicator is stopped right after the request starts; the loading layout shows
        // progress instead.
        refreshLayout.setOnRefreshListener(() -> {
            GetData();
            refreshLayout.setRefreshing(false);
        });

        GetData();


    }

    /**
     * Resets the screen to the loading state and requests the pump details. A network failure
     * shows code 522, a reply whose status flag is false shows code 500, and an unsuccessful HTTP
     * reply shows its own HTTP code, each through ApiContainer.setErrorCode.
     */
    public final void GetData() {

        pageState = 1;
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        pumpList.setVisibility(View.GONE);
        ServiceReIds.getClientReIDS()
                .getDashDetailPump(preferences.getString("token"), district, sump)
                .enqueue(new Callback<ResponseDashDetailPump>() {
                    @Override
                    public void onFailure(Call<ResponseDashDetailPump> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSDashDetailPump.this, 522, failedCodeText);
                    }

                    @Override
                    public void onResponse(Call<ResponseDashDetailPump> call, Response<ResponseDashDetailPump> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            ResponseDashDetailPump model = response.body();
                            if (model.isStatus()) {
                                // The active and total line counts come from the first item only;
                                // for example, active 3 and total 5 give "Jumlah Line On: 3/5".
                                if (model.getData().size() > 0) {
                                    lineActiveText.setText(String.format("Jumlah Line On: %s/%s", model.getData().get(0).getActive_line(), model.getData().get(0).getTotal_line()));
                                    PumpAdapter adapter;
                                    adapter = new PumpAdapter(ReIDSDashDetailPump.this, model.getData());
                                    // A new layout manager and a new adapter are set on every
                                    // load, so a refresh replaces the whole list.
                                    pumpList.setLayoutManager(ViewUtils.configureLinearLayoutManager(pumpList, true, LinearLayoutManager.VERTICAL, false));
                                    pumpList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    loadingLayout.setVisibility(View.GONE);
                                    pumpList.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    // masterLayout is made visible only here, so after a no-data
                                    // or failed reply it stays hidden from the reset at the start
                                    // of GetData.
                                    masterLayout.setVisibility(View.VISIBLE);
                                    pumpList.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty list shows the no-data layout while the failure
                                    // layout stays hidden.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    pumpList.setVisibility(View.GONE);
                                }

                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                                ApiContainer.setErrorCode(ReIDSDashDetailPump.this, 500, failedCodeText);
                            }

                        } else {
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(ReIDSDashDetailPump.this, response.raw().code(), failedCodeText);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Stored tbl_t_smart_answer rows are removed before finishing, but only when leaving
            // through this home button.
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
