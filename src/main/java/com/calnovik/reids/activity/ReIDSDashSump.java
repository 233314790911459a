/*
 * Shows the sump readings for one district as a list, switching between a loading panel, the list,
 * an empty notice and an error panel. onCreate reads the "header" and "district" intent extras,
 * sets up the action bar, wires the retry button and pull-to-refresh to GetData, then calls
 * GetData once. GetData hides every panel except the loading one. It then sends the saved token
 * and the district through ServiceReIds in an asynchronous Retrofit call, and that call's callback
 * decides which panel to reveal.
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
import app.monitor.adapter.SumpAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.reids.R;
import com.calnovik.onepama.table.general.tbl_t_smart_answer;
import com.calnovik.reids.api.ServiceReIds;
import com.calnovik.reids.model.ResponseSumpDashReal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReIDSDashSump extends AppCompatActivity {
    public RecyclerView recyclerView;

    /**
     * district is sent with every request and header becomes the action bar title; both come from
     * intent extras and are null if the caller did not supply them.
     */
    public String district,header;
    public SecurePreferences securePreferences;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * GetData hides these panels before each request, and the callback reveals only the one
     * matching the outcome.
     */
    public LinearLayout loadingLayout,failedLayout,noDataLayout,masterLayout;

    public Button retryButton;

    // state 1 -> normal
    public int loadState;

    /**
     * Receives the code that ApiContainer.setErrorCode writes on each failure path of the request
     * callback.
     */
    public TextView failedCodeText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reids_dashboard_sump);

        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");
        // The token for each request is read from this store inside GetData, so it must exist
        // before the first GetData call below.
        securePreferences = new SecurePreferences(this);

        // getSupportActionBar returns null when the theme has no action bar, so the Up arrow and
        // title are set only when one exists.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        recyclerView    = findViewById(R.id.rvIDS);
        swipeRefresh    = findViewById(R.id.srl);
        // These ids come from the shared onepama R class, so the layout must contain those shared
        // panels or the later setVisibility calls would fail on null views.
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

        // setRefreshing(false) runs as soon as the request is enqueued, not when it completes, so
        // the loading panel is what signals progress.
        swipeRefresh.setOnRefreshListener(()->{
            GetData();
            swipeRefresh.setRefreshing(false);
        });

        GetData();
    }

    /**
     * Every reload goes through here; two quick calls enqueue two requests, and whichever callback
     * runs last decides what stays visible.
     */
    public final void GetData(){
        loadState = 1;
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
        // onFailure back on the Android main thread, so the callbacks can touch views directly.
        ServiceReIds.getClientReIDS()
                .getSumpDashRealtime(securePreferences.getString("token"),district)
                .enqueue(new Callback<ResponseSumpDashReal>() {
                    @Override
                    public void onResponse(Call<ResponseSumpDashReal> call, Response<ResponseSumpDashReal> response) {
                        // HTTP success with a body is checked first, then the body's own status
                        // flag, so a 200 reply can still end on the error panel.
                        if(response.isSuccessful() && response.body() != null){
                            ResponseSumpDashReal data = response.body();
                            if(data.isStatus()){
                                if(data.getData().size() > 0){
                                    // A new layout manager and SumpAdapter are built on every
                                    // successful load, replacing the previous adapter, so the list
                                    // holds only the latest response.
                                    recyclerView.setHasFixedSize(true);
                                    LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                                    recyclerView.setLayoutManager(manager);
                                    SumpAdapter adapter = new SumpAdapter(ReIDSDashSump.this, data.getData());
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    loadingLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    loadingLayout.setVisibility(View.GONE);
                                    // masterLayout becomes visible only in this branch; the empty
                                    // and failure branches leave it hidden.
                                    masterLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else{
                                    // An empty list is not an error: the no-data panel appears and
                                    // failedLayout stays hidden.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }else{
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);
                                // The server answered but its status flag was false, so a fixed
                                // code 500 is shown instead of the HTTP status.
                                ApiContainer.setErrorCode(ReIDSDashSump.this,500,failedCodeText);
                            }
                        }else{
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                            // response.raw().code() is the real HTTP status, so for example a 403
                            // reply is shown as 403.
                            ApiContainer.setErrorCode(ReIDSDashSump.this,response.raw().code(),failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSumpDashReal> call, Throwable t) {
                        // Reached when no usable response arrives, such as a network error; the
                        // fixed code 522 is shown.
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ReIDSDashSump.this,522,failedCodeText);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home){
            // Sugar ORM's deleteAll removes every stored tbl_t_smart_answer row before the screen
            // closes; other menu items only reach the superclass.
            SugarRecord.deleteAll(tbl_t_smart_answer.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
