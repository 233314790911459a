/*
 * Shows a searchable list of daily activity entries from the review endpoint, called with a fixed
 * constant. onCreate sets up the toolbar, the three state views and an adapter on the items list,
 * then calls fetchDailyActivities directly. There is no onResume reload, so data refreshes only on
 * a new onCreate or when retry is pressed. The fetch callback refills items in place, shows the
 * list, empty or failed view, and reapplies any search text typed into the menu's SearchView.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.list.adapter.DailyActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListDailyActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView toolbarText;
    public SecurePreferences preferences;

    public RecyclerView recyclerView;
    public DailyActivityListAdapter adapter;
    /**
     * This instance is handed to the adapter in onCreate and only ever cleared and refilled, so
     * the adapter keeps seeing the current rows.
     */
    public List<ClsDailyActivity> items = new ArrayList<>();

    /**
     * These are the list, empty and failed containers. The fetch hides all three, then its
     * callback shows at most one.
     */
    public View noDataView, listDataView, failedView;

    public Button retryButton;

    /**
     * Null until onCreateOptionsMenu runs; the fetch callback tests it before reading the query.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_daily);

        preferences = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText("List Daily Activity");
        // A TextView scrolls a marquee only while selected, so this lets a long title move if the
        // layout enables it.
        toolbarText.setSelected(true);

        retryButton = findViewById(R.id.btn_try_again);
        // Retry simply repeats the single fetch, which is also the only way to reload without
        // recreating the activity.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchDailyActivities();
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedView = findViewById(R.id.failled_connect);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        adapter = new DailyActivityListAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The fetch starts only after the views and adapter are assigned, because its callback
        // uses them. The options menu may not exist yet, hence the null test on searchView in the
        // callback.
        fetchDailyActivities();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.temp_search, menu);

        MenuItem search = menu.findItem(R.id.search);
        searchView = (SearchView) search.getActionView();
        searchView.setQueryHint("Cari");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String paramString) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String paramString) {
                // Filters on every keystroke, including the empty string left when the text is
                // cleared.
                adapter.getFilter().filter(paramString);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Calls the review endpoint with the token, the "nrp" preference and the constant 3. No intent
     * extras are read.
     */
    public final void fetchDailyActivities(){
        // Hiding all state views first keeps old content off screen while the progress dialog
        // shows.
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);

        ApiContainer.showProgress(ListDailyActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService()
                .getReview(
                        preferences.getString("token"),
                        preferences.getString("nrp"),
                        3)
                .enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            // Any exception from dismissing is ignored, so a missing or
                            // already-closed dialog cannot stop the state update.
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // A missing body shows the failed view. A missing list throws before
                        // any state view is shown.
                        if (response.body() == null) {
                            // Retrofit leaves body null for non-2xx responses, so server errors
                            // also take this branch; items keeps its previous rows.
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        // Rows come from getListPengisianDaily on the shared response type.
                        items.addAll(response.body().getListPengisianDaily());
                        if (items.size() > 0){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // keep the active search query applied to the reloaded list
                            if (searchView != null){
                                // Reading the live query reapplies a search typed before or during
                                // the reload. An empty query skips filtering.
                                String paramString = searchView.getQuery().toString();
                                if (!TextUtils.isEmpty(paramString)){
                                    adapter.getFilter().filter(paramString);
                                }
                            }
                        }else {
                            noDataView.setVisibility(View.VISIBLE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        try {
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        noDataView.setVisibility(View.GONE);
                        listDataView.setVisibility(View.GONE);
                        failedView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Overridden so the toolbar has no built-in title, leaving toolbarText to carry it, and so the
     * back arrow finishes the activity.
     */
    @Override
    public void setSupportActionBar(Toolbar paramToolbar) {
        super.setSupportActionBar(paramToolbar);
        androidx.appcompat.app.ActionBar localActionBar = getSupportActionBar();
        if (localActionBar != null) {
            localActionBar.setTitle("");
        }
        paramToolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        paramToolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        paramToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                finish();
            }
        });
    }
}
