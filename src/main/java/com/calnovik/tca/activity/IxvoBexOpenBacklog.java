package com.calnovik.tca.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.calnovik.tca.model.ClsOpenBacklog;
import com.calnovik.tca.model.ClsReturnOpenBacklog;

import java.util.List;

import app.ixvobex.listener.BacklogRefreshClickListener;
import app.ixvobex.listener.BacklogRefreshListener;
import app.ixvobex.listener.BacklogSearchListener;
import app.ixvobex.listener.ToggleFilterClickListener;
import app.tca.SortState;
import app.tca.adapter.OpenBacklogAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The district's open tyre backlogs (ServiceTCA/getOpenBacklog), searchable by tyre id or unit; a row opens
 * the backlog's items (IxvoBexOpenBacklogTyreID).
 */
public class IxvoBexOpenBacklog extends AppCompatActivity {

    public SecurePreferences preferences;
    public String token;
    public List<ClsOpenBacklog> backlogItems;
    public OpenBacklogAdapter backlogAdapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedConnectLayout, noDataLayout, loadingLayout;
    public LinearLayout accountInfoLayout;
    public ImageView maximizeButton;
    public TextView backlogCountText, districtText;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tca_open_backlog);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Open Backlog");
        }
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_open_backlog);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        accountInfoLayout = findViewById(R.id.lnr_account_info);
        maximizeButton = findViewById(R.id.img_maximize);
        backlogCountText = findViewById(R.id.tv_unit);
        districtText = findViewById(R.id.tv_district);
        searchView = findViewById(R.id.searchView);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        districtText.setText(preferences.getString("district_tca"));
        maximizeButton.setOnClickListener(new ToggleFilterClickListener(this));
        tryAgainButton.setOnClickListener(new BacklogRefreshClickListener(this));
        swipeRefresh.setOnRefreshListener(new BacklogRefreshListener(this));
        searchView.setOnQueryTextListener(new BacklogSearchListener(this));
        loadBacklog(preferences.getString("district_tca"));
    }

    /** Turns the panel's arrow half a turn, so it points the other way after each toggle. */
    public void rotateArrow(View arrow) {
        arrow.setRotation(arrow.getRotation() == 0f ? 180f : 0f);
    }

    public void loadBacklog(String district) {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
        ServiceTCA.getClientTCA().getOpenBacklog(token, district).enqueue(new Callback<ClsReturnOpenBacklog>() {
            @Override
            public void onResponse(Call<ClsReturnOpenBacklog> call, Response<ClsReturnOpenBacklog> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        backlogItems = response.body().getData();
                        backlogAdapter = new OpenBacklogAdapter(backlogItems);
                        recyclerView.setAdapter(backlogAdapter);
                        backlogCountText.setText(response.body().getCount() + " Backlog");
                        swipeRefresh.setVisibility(View.VISIBLE);
                        if (!android.text.TextUtils.isEmpty(SortState.sortBy)) {
                            backlogAdapter.applySort();
                        }
                        if (ViewUtils.searchQueryLength(searchView) > 0) {
                            String query = searchView.getQuery().toString();
                            searchView.setQuery("", false);
                            searchView.setQuery(query, false);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnOpenBacklog> call, Throwable t) {
                t.printStackTrace();
                loadingLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
