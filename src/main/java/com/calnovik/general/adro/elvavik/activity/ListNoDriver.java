/*
 * Displays the outstanding no-driver list fetched from the server, with no filter. GetData shows
 * the progress panel, sends the saved token and, on the reply, shows the list, the empty panel or
 * the connection-failed panel. onCreate binds the views and loads once. onResume, pull-to-refresh
 * and the try-again button each call GetData again.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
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

import app.text.ViewUtils;
import app.util.ApiClient;
import app.zaldano.ui.OutstandingNoDriverAdapter;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingNoDriver;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListNoDriver extends AppCompatActivity {

    /**
     * GetData and its callback switch these four panels to show the list, the empty notice, the
     * spinner or the connection-failed notice.
     */
    public LinearLayout masterLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout connectFailedLayout, emptyLayout;

    public String title;
    public SharedPreferences preferences;
    public RecyclerView itemList;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;

    /**
     * Resets the screen to loading and enqueues the request. The reply arrives later and its
     * callback chooses the panel. All bound views are used here, so onCreate must find them before
     * the first call.
     */
    public final void GetData() {
        emptyLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        connectFailedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // This request takes only the token, so every load fetches the whole list.
        Call<List<ClsOutstandingNoDriver>> call = ApiClient.createService().getOutstandingNoDriver(preferences.getString("token",""));
        call.enqueue(new Callback<List<ClsOutstandingNoDriver>>() {
            @Override
            public void onResponse(Call<List<ClsOutstandingNoDriver>> call, Response<List<ClsOutstandingNoDriver>> response) {
                // An unsuccessful status shows the same connection-failed panel as a network
                // error, so the try-again button can reissue the request.
                if (response.isSuccessful()) {
                    List<ClsOutstandingNoDriver> data = response.body();
                    // A non-empty list gets a fresh layout manager and adapter on every load. An
                    // empty list shows the empty panel instead.
                    if(data.size()>0) {
                        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(
                                itemList,
                                true,
                                RecyclerView.VERTICAL,
                                false
                        );
                        itemList.setLayoutManager(layoutManager);
                        OutstandingNoDriverAdapter adapter = new OutstandingNoDriverAdapter(
                                ListNoDriver.this,
                                data
                        );
                        itemList.setAdapter(adapter);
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
                    progressLayout.setVisibility(View.GONE);
                    connectFailedLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsOutstandingNoDriver>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                connectFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_no_driver);
        title = "List No Driver";
        // Loaded before GetData first runs, because GetData reads the "token" entry, with an empty
        // string as the fallback.
        preferences = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        emptyLayout = findViewById(R.id.relax);
        itemList = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);

        // Placed after all views are bound. onResume also calls GetData, so a fresh launch
        // enqueues the request twice.
        GetData();

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and the progress panel in GetData shows
                // the load instead.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the activity returns to the foreground.
     */
    public void onResume() {
        super.onResume();
        GetData();
    }

}
