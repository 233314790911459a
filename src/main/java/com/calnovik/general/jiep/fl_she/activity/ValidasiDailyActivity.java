/*
 * Lists daily activity entries for validation, fetched for the stored nrp, in a RecyclerView with
 * a search box that filters the adapter as the user types. onCreate hands the list object to
 * DailyValidationAdapter. loadData clears and refills that same object in place, and onResume
 * calls loadData, so the list reloads on every return to the screen. Each load ends in exactly one
 * of three layouts: the page when rows arrived, noDataLayout when the list is empty, or
 * failedLayout on an error.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.list.adapter.DailyValidationAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDailyActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public SecurePreferences prefs;
    public RecyclerView recyclerView;
    public DailyValidationAdapter adapter;
    public String nrp;
    public View failedLayout, pageLayout, noDataLayout;
    /**
     * Passed to the adapter once; loadData refills this same object instead of assigning a new
     * list.
     */
    public List<ClsDailyActivity> dailyActivities = new ArrayList<>();
    public SearchView searchView;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_daily);

        prefs = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        // Goes through the override below, which also sets the title and the back navigation.
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size, so it need
        // not re-measure itself on each change.
        recyclerView.setHasFixedSize(true);
        adapter = new DailyValidationAdapter(this, dailyActivities);
        recyclerView.setAdapter(adapter);

        // Read once at creation and reused by every loadData call.
        nrp = prefs.getString("nrp");
        noDataLayout = findViewById(R.id.no_data);
        pageLayout = findViewById(R.id.page);
        failedLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_search, menu);

        // The search item's action view is cast to the androidx SearchView, so the menu resource
        // must declare that class for it.
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint("Cari");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke, including clearing the box, runs the adapter's filter with the
                // current text.
                adapter.getFilter().filter(s);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Validasi Daily Activity");
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hides all three layouts while the progress dialog is up, then shows exactly one when the
     * request ends.
     */
    public final void loadData() {
        pageLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getApiService().getListValidDaily(prefs.getString("token"), nrp).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {
                }
                // HTTP errors and a missing body show the failure layout and return before the
                // list is touched, so the rows from the previous load stay in it.
                if (!response.isSuccessful() || response.body() == null) {
                    pageLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    return;
                }
                // Clearing before addAll replaces the rows: 5 old rows followed by 3 new ones
                // leave 3, not 8.
                dailyActivities.clear();
                dailyActivities.addAll(response.body().getListDailyAtasan());
                // An empty reply shows noDataLayout instead of an empty page.
                if (dailyActivities.size() > 0) {
                    pageLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    pageLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Swallows any exception from dismissing the dialog, as onResponse does, then
                // shows the failure layout.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ex) {
                }
                pageLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        });
    }
}
