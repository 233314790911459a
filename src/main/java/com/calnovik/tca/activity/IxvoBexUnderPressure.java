/*
 * Shows the under-pressure unit headers for the stored district, fetched from the TCA service with
 * the stored token, and filters them by unit number as the user types. loadHeaders switches the
 * screen among four states (loading, list, no data and failed) and runs from onCreate, onResume,
 * the retry button and pull-to-refresh. headers keeps the full server result while adapter.headers
 * holds what is displayed, so a search never drops rows from memory. Because onCreate and onResume
 * both call loadHeaders, opening the screen starts two requests.
 */
package com.calnovik.tca.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnUnderPressureHeader;
import com.calnovik.tca.model.ClsUnderPressureHeader;

import app.tca.adapter.UnderPressureAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxvoBexUnderPressure extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Full result of the last non-empty load. Filtering reads from this list and never changes it.
     */
    public List<ClsUnderPressureHeader> headers = new ArrayList<>();
    /**
     * Created anew on each non-empty load and null until the first one, which the search listener
     * checks for.
     */
    public UnderPressureAdapter adapter;
    public String token;
    public SecurePreferences preferences;
    public String district;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedConnectLayout,noDataLayout,loadingLayout;
    public Button tryAgainButton;
    public TextView unitCountText;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_under_pressure);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true,true,"Under Pressure");
        }
        preferences = new SecurePreferences(this);

        district = preferences.getString("district_tca");
        token = preferences.getString("token");

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_under_pressure);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tryAgainButton = findViewById(R.id.btn_try_again);
        unitCountText = findViewById(R.id.tv_unit);
        searchView = findViewById(R.id.searchView);
        LinearLayout lnr = findViewById(R.id.lnr_content);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        ViewUtils.applyItemAnimator(recyclerView);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHeaders();
            }
        });
        // Retry and pull-to-refresh run the same load, and the refresh spinner is stopped on every
        // response and failure path.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHeaders();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // headers starts as an empty list and is only replaced by a non-empty server
                // result; adapter stays null until the first non-empty load.
                if(headers!=null && adapter!=null){
                    if(s.length()>0){
                        filterHeaders(s);
                    }else {
                        // An empty query restores the full list.
                        adapter.headers = headers;
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });
        loadHeaders();



    }

    /**
     * Hides every result view and shows the loading layout, then fetches the headers
     * asynchronously. A success with at least one header builds a new adapter, shows the count and
     * the list, and reapplies any active search. A successful empty result shows the no-data
     * layout. A non-2xx code, a null body, a false status or a network failure shows the failed
     * layout.
     */
    public void loadHeaders(){
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
        ServiceTCA.getClientTCA().getUnderPressureHeader(token,district)
                .enqueue(new Callback<ClsReturnUnderPressureHeader>() {
                    @Override
                    public void onResponse(Call<ClsReturnUnderPressureHeader> call, Response<ClsReturnUnderPressureHeader> response) {
                        if (response.isSuccessful()){
                            if (response.body()!=null){
                                if(response.body().isStatus()){
                                    if (response.body().getData().size()>0){
                                        // Replaced only when the server returns rows, so an empty
                                        // result keeps the previous headers in memory while the
                                        // no-data layout is shown.
                                        headers = response.body().getData();
                                        adapter = new UnderPressureAdapter(IxvoBexUnderPressure.this,headers);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                        // The displayed count comes from the server's count field,
                                        // not from the list size.
                                        unitCountText.setText(response.body().getCount()+" Unit");
                                        failedConnectLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.GONE);
                                        loadingLayout.setVisibility(View.GONE);
                                        swipeRefresh.setVisibility(View.VISIBLE);
                                        // Reapplies the current query to the fresh data so the
                                        // filter survives a reload.
                                        if(ViewUtils.searchQueryLength(searchView)>0){
                                            filterHeaders(searchView.getQuery().toString());
                                        }
                                    }else {
                                        failedConnectLayout.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        loadingLayout.setVisibility(View.GONE);
                                        swipeRefresh.setVisibility(View.GONE);
                                    }
                                }else {
                                    failedConnectLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            }else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.GONE);
                            }

                        }else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                        // Ends the pull-to-refresh animation whatever the outcome.
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ClsReturnUnderPressureHeader> call, Throwable t) {
                        // A network or parsing failure prints its stack trace, and the failed
                        // layout lets the user retry.
                        t.printStackTrace();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the screen returns to the foreground, including the first time, right
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHeaders();
    }

    /**
     * Matches unit numbers over the full list as a case-insensitive substring; for example, the
     * query "ab" matches "XAB12" and "ab3". The matches go only to the adapter, and headers itself
     * is left untouched.
     */
    public void filterHeaders(String text){
        ArrayList<ClsUnderPressureHeader> filteredHeaders = new ArrayList<>();
        for (ClsUnderPressureHeader header : headers){
            if (header.getUnit_number().toLowerCase().contains(text.toLowerCase())){
                filteredHeaders.add(header);
            }
        }
        adapter.headers = filteredHeaders;
        adapter.notifyDataSetChanged();
    }

}
