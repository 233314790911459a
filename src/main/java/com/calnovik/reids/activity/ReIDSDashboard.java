/*
 * Lists the sump status of each district, showing a loading panel, the list, an empty notice or an
 * error panel. onCreate takes the action bar title from the "header" extra, hooks the retry button
 * and pull-to-refresh to GetData, and starts the first load. GetData resets the panels to loading,
 * then sends only the saved token through ServiceReIds in an asynchronous Retrofit call. Its
 * callback fills a DistrictStatusAdapter or reveals the matching empty or error panel.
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

import app.util.ApiContainer;
import app.monitor.adapter.DistrictStatusAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ResponseSumpDistrict;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSDashboard extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * Title text from the "header" extra; it is null when the caller leaves it out.
     */
    public String header;
    public SecurePreferences securePreferences;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Panels that GetData hides before each request; the callback then shows exactly one outcome.
     */
    public LinearLayout loadingLayout,failedLayout,noDataLayout,masterLayout;

    public Button retryButton;

    // state 1 -> normal
    public int loadState;

    /**
     * Filled by ApiContainer.setErrorCode whenever a load ends on the error panel.
     */
    public TextView failedCodeText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_dashboard);

        header = getIntent().getStringExtra("header");
        // GetData reads the "token" entry from this store on every call, so it is created before
        // the first load.
        securePreferences = new SecurePreferences(this);

        // The Up arrow and title are applied only when the theme provides an action bar; otherwise
        // getSupportActionBar returns null.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        recyclerView    = findViewById(R.id.rvIDS);
        swipeRefresh    = findViewById(R.id.srl);
        // Ids from the shared onepama R class must exist in this layout, since GetData calls
        // setVisibility on these views without null checks.
        loadingLayout   = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout    = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout    = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        retryButton     = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        masterLayout    = findViewById(R.id.lnr_master);

        TextView failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText          = findViewById(com.calnovik.onepama.R.id.tv_failed_code);

        retryButton.setOnClickListener(v->{
            if(loadState == 1){
                GetData();
            }else{
                GetData();
            }
        });

        // The spinner is cleared right after enqueueing; the loading panel shown by GetData covers
        // the wait.
        swipeRefresh.setOnRefreshListener(()->{
            GetData();
            swipeRefresh.setRefreshing(false);
        });

        GetData();
    }

    /**
     * Unlike the per-district screen, this request carries no district, only the token;
     * overlapping calls each enqueue a request and the last callback to run wins.
     */
    public final void GetData(){
        loadState = 1;
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Retrofit's enqueue is asynchronous, and on Android its callbacks run on the main thread,
        // which is why views are updated inside them.
        ServiceReIds.getClientReIDS()
                .getSumpDistrict(securePreferences.getString("token"))
                .enqueue(new Callback<ResponseSumpDistrict>() {
                    @Override
                    public void onResponse(Call<ResponseSumpDistrict> call, Response<ResponseSumpDistrict> response) {
                        // Two checks decide success: the HTTP reply must succeed with a body, and
                        // the body's status flag must be true.
                        if(response.isSuccessful() && response.body() != null){
                            ResponseSumpDistrict data = response.body();
                            if(data.isStatus()){
                                if(data.getData().size() > 0){
                                    // A fresh DistrictStatusAdapter replaces any earlier one on
                                    // each successful load, so stale rows from a previous response
                                    // are dropped.
                                    recyclerView.setHasFixedSize(true);
                                    LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                                    recyclerView.setLayoutManager(manager);
                                    DistrictStatusAdapter adapter = new DistrictStatusAdapter(ReIDSDashboard.this, data.getData());
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    loadingLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    loadingLayout.setVisibility(View.GONE);
                                    // Only a non-empty result makes masterLayout visible.
                                    masterLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else{
                                    // A status-true reply with zero items shows the no-data panel,
                                    // not the error panel.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }else{
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                                // Status false despite HTTP success is reported with the fixed
                                // code 500.
                                ApiContainer.setErrorCode(ReIDSDashboard.this,500,failedCodeText);
                            }
                        }else{
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            // The HTTP status from the raw response is passed through, for example
                            // 404 stays 404.
                            ApiContainer.setErrorCode(ReIDSDashboard.this,response.raw().code(),failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSumpDistrict> call, Throwable t) {
                        // No response was obtained, for instance a network error; the fixed code
                        // 522 is displayed.
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSDashboard.this,522,failedCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home){
            // Pressing Up wipes all tbl_t_smart_answer rows through Sugar ORM, then closes this
            // screen.
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
