/*
 * Loads and lists actual blasting summary rows for one district and period from the Blastmob
 * service. onCreate reads the intent extras, wires the views and starts the first load; the retry
 * button and swipe-to-refresh run the same GetData. GetData shows only the progress view, picks an
 * endpoint by type, and when the reply arrives shows one of the list, the no-data view or the
 * failed view. The type value picks both the endpoint and which list of the reply is read, so the
 * two branches must stay in step.
 */
package com.calnovik.blastmob.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsBlastingSummary;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;
import app.blasting.ui.BlastingSummaryAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingSummaryDetail extends AppCompatActivity {

    /**
     * header becomes the action bar title; district and periode are passed to the request; type
     * must be "eng" or "opr" to pick an endpoint.
     */
    public String header,district,periode,type;
    public LinearLayout progressLayout,failedLayout,noDataLayout;
    public Button retryButton;
    public CustomSwipeToRefresh refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Starts empty and is replaced by the reply's list on each successful load.
     */
    public List<ClsBlastingSummary.ListData> items = new ArrayList<>();
    public BlastingSummaryAdapter adapter;
    public SecurePreferences prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blasting_summary_detail);

        // prefs supplies the token sent with every request.
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district_s");
        periode = getIntent().getStringExtra("periode_s");
        type = getIntent().getStringExtra("type_actual");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        //View init
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        refreshLayout = findViewById(R.id.csr_master);

        recyclerView = findViewById(R.id.rv_list_data);
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false));

        // Retry and pull-to-refresh reload from scratch; GetData resets every state view first, so
        // repeated taps leave no stale layout showing.
        retryButton.setOnClickListener(v -> GetData());
        ApiContainer.setRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(() -> GetData());

        GetData();
    }

    /**
     * Hides the failed, list and no-data views and shows progress, then enqueues the type-specific
     * call; the callback clears both the progress view and the refresh spinner before deciding
     * what to show.
     */
    public final void GetData(){
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        Call<ClsBlastingSummary.GetListData> call = null;
        // "eng" and "opr" map to separate endpoints with the same token, district and period
        // arguments.
        if (type.equals("eng")){
            call = ServiceBlastmob.getClientBlastmob().GetBlastingActualEng(prefs.getString("token"),district,periode);
        } else if (type.equals("opr")){
            call = ServiceBlastmob.getClientBlastmob().GetBlastingActualOpr(prefs.getString("token"),district,periode);
        }
        call.enqueue(new Callback<ClsBlastingSummary.GetListData>() {
            @Override
            public void onResponse(Call<ClsBlastingSummary.GetListData> call, Response<ClsBlastingSummary.GetListData> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                ClsBlastingSummary.GetListData data = response.body();
                // A non-2xx code or an empty body both end in the failed view without a message.
                if (response.isSuccessful() && data != null){
                    if (data.isStatus()){
                        // The reply carries separate lists per type; only the one matching the
                        // request is used.
                        if (type.equals("eng")){
                            items = data.getEng();
                        } else if (type.equals("opr")){
                            items = data.getOpr();
                        }

                        // An empty list shows the no-data view and leaves the list hidden.
                        if (items.size()>0){
                            // A fresh adapter is built on each load rather than updating the old
                            // one.
                            adapter = new BlastingSummaryAdapter(BlastingSummaryDetail.this,items);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A false status shows the server's remarks in a snackbar and also shows
                        // the failed view, so the user can retry.
                        new SnackbarHelper(BlastingSummaryDetail.this, data.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsBlastingSummary.GetListData> call, Throwable t) {
                // Network or parse failure: show retry view and stop both spinners.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
