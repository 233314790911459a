/*
 * Lists the user's outstanding breakdown records, fetched with the token stored in the "opage"
 * preferences. GetData drives a four-state screen: it first shows only the progress layout, then
 * the request callback reveals the list, the empty layout or the failed layout. Loading happens in
 * onCreate, on every onResume, on swipe-to-refresh and from the retry button. Each successful load
 * builds a fresh adapter.
 */
package com.calnovik.general;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zaldano.ui.OutstandingBreakdownAdapter;
import app.text.ViewUtils;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingBd;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;

public class ListBreakdown extends AppCompatActivity{
    /**
     * Container that is visible only when the last load returned at least one record.
     */
    public LinearLayout masterLayout;
    /**
     * Each of these state layouts is hidden at the start of GetData before the callback picks what
     * to show.
     */
    public RelativeLayout failedLayout, progressLayout, emptyLayout;
    public Button retryButton;
    public String title;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;

    public CustomSwipeToRefresh swipeRefresh;

    /**
     * Static entry point for the retry button; it just reloads through GetData.
     */
    public static void onRetryClick(ListBreakdown context) {
        context.GetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_breakdown);

        this.title = "List Breakdown";
        this.preferences = this.getApplication().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(this.title);
        }


        // All views must be looked up before GetData runs, because it changes their visibility
        // immediately.
        this.retryButton = this.findViewById(R.id.btn_try_again);
        this.masterLayout = this.findViewById(R.id.lnr_master);
        this.failedLayout = this.findViewById(R.id.failled_connect);
        this.progressLayout = this.findViewById(R.id.prgs_master);
        this.emptyLayout = this.findViewById(R.id.relax);
        this.recyclerView = this.findViewById(R.id.rvItem);
        this.swipeRefresh = this.findViewById(R.id.srl);

        this.GetData();
        this.swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is switched off at once; the progress layout shows loading
                // instead.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryClick(ListBreakdown.this);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void GetData(){
        // Hides every state but progress, so a reload never shows stale list, empty or error
        // views.
        this.emptyLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);
        this.failedLayout.setVisibility(View.GONE);
        this.masterLayout.setVisibility(View.GONE);

        // Uses app.util.ApiClient.createService, not the ApiClient used by the waiting screen.
        app.util.ApiClient.createService()
                .getOutstandingBd(this.preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsOutstandingBd>>() {
                    @Override
                    public void onResponse(Call<List<ClsOutstandingBd>> call, Response<List<ClsOutstandingBd>> response) {
                        if(response.isSuccessful()){
                            // An empty list shows the empty layout instead of an empty
                            // RecyclerView.
                            if(response.body().size() > 0){
                                // The layout manager and adapter are set on every successful load,
                                // so each refresh replaces the previous adapter and its list.
                                LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
                                recyclerView.setLayoutManager(manager);
                                OutstandingBreakdownAdapter adapter = new OutstandingBreakdownAdapter(ListBreakdown.this, response.body());
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progressLayout.setVisibility(View.GONE);
                                masterLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                masterLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                masterLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // An unsuccessful HTTP status ends in the same failed layout as a
                            // network failure, giving the user the retry button.
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<List<ClsOutstandingBd>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch onCreate and then onResume both call GetData, so two requests go out;
        // afterwards each return to the foreground reloads.
        GetData();
    }
}
