/*
 * Shows a searchable list of safety CP records from the remote API. It loads either a tasklist for
 * the intent's year and month, or a review list when the "mode" extra is "review". onCreate reads
 * the extras and builds the title, the state views and a SafetyAdapter over the items list.
 * onResume and the retry button both choose fetchReview or fetchTasklist by the same test. Each
 * fetch hides the state views, shows a progress dialog and, in its callback, refills items in
 * place before showing the list, empty or failed view. Searching goes through a new SafetyFilter
 * built on the adapter, both while typing and after each reload.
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

import com.calnovik.general.model.ClsCPSafety;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.list.adapter.SafetyAdapter;
import app.list.adapter.SafetyFilter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListCPSafetyActivity extends AppCompatActivity {

    public Button retryButton;

    public Toolbar toolbar;
    public TextView toolbarText;
    public SecurePreferences preferences;
    /**
     * These hold the raw intent extras. year and monthId are sent only by the tasklist request,
     * and year and month appear only in the title when "gp" is "1". mode is made non-null below,
     * so its equals tests cannot throw.
     */
    public String year, month, monthId,mode;

    /**
     * These three containers show the list, empty and failed states. Each fetch hides all three
     * first, and its callback makes at most one visible.
     */
    public View noDataView, listDataView, failedView;
    public RecyclerView recyclerView;

    public SafetyAdapter adapter;
    /**
     * The adapter is built over this exact instance, and the fetches clear and refill it in place.
     * Assigning a new list here would leave the adapter holding the old one.
     */
    public List<ClsCPSafety> items = new ArrayList<>();

    /**
     * Null until onCreateOptionsMenu runs, which is why the callbacks test it before reading the
     * query.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cpsafety);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        // An absent "mode" extra becomes "", so every value except "review" leads to
        // fetchTasklist.
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");
        preferences = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = findViewById(R.id.toolbar_text);
        // The "gp" check runs before the mode check, so with gp "1" even review mode gets the
        // month-and-year title.
        if (preferences.getString("gp").equals("1")){
            toolbarText.setText("List CP Safety Bulan " + month + " Tahun " + year);
        } else if (mode.equals("review")){
            toolbarText.setText("List CP Safety");
        } else{
            toolbarText.setText("Tasklist CP Safety");
        }
        // Selecting the TextView lets a marquee-ellipsized title scroll; a TextView scrolls its
        // marquee only while selected.
        toolbarText.setSelected(true);

        retryButton = findViewById(R.id.btn_try_again);
        // Retry uses the same mode branch as onResume, so it repeats the request that was last
        // made.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode.equals("review")){
                    fetchReview();
                }else {
                    fetchTasklist();
                }
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedView = findViewById(R.id.failled_connect);

        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Fixed size tells RecyclerView that content changes do not change its own dimensions.
        recyclerView.setHasFixedSize(true);

        adapter = new SafetyAdapter(this, items, mode);
        recyclerView.setAdapter(adapter);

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
                // Returning false leaves submit to SearchView's default handling; the list is
                // already filtered as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String paramString) {
                // A fresh SafetyFilter wraps the adapter on every keystroke, so no filter object
                // is kept between queries. An empty string is passed through as well.
                new SafetyFilter(adapter).filter(paramString);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // Both lists reload whenever the activity returns to the foreground. onCreate does not
        // fetch, because onResume always follows it.
        super.onResume();
        if (mode.equals("review")){
            fetchReview();
        }else {
            fetchTasklist();
        }
    }

    /**
     * Requests the safety tasklist with the stored token, "distrik", "nrp" and "gp" preferences
     * plus the year and monthId extras.
     */
    public final void fetchTasklist(){
        // Hiding all state views first keeps old rows or an old error off screen while loading.
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);

        ApiContainer.showProgress(ListCPSafetyActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService()
                .getListCPSafety(
                preferences.getString("token"),
                year,
                monthId,
                preferences.getString("distrik"),
                preferences.getString("nrp"),
                preferences.getString("gp"))
                .enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            // The dismiss is wrapped in a try that swallows any exception, so a
                            // dialog that is already gone or absent cannot stop the state update.
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // Only a null body is tested here. Retrofit leaves body null for non-2xx
                        // responses, so server errors also land in this branch, with items keeping
                        // its previous rows.
                        if (response.body() == null){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        // A null body shows the failure view. A null list throws inside
                        // the callback, and no state view is made visible.
                        items.addAll(response.body().getListCPSafety());
                        if (items.size() > 0){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // keep the active search query applied to the reloaded list
                            if (searchView != null){
                                // Reapplying the current query after notifyDataSetChanged keeps
                                // the new rows narrowed to the search text. An empty query shows
                                // all rows.
                                String paramString = searchView.getQuery().toString();
                                if (!TextUtils.isEmpty(paramString)){
                                    // Same one-shot SafetyFilter as in the text listener.
                                    new SafetyFilter(adapter).filter(paramString);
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
     * Same flow as fetchTasklist, but against the review endpoint with only the token, the "nrp"
     * preference and the constant 5. The year and month extras are not sent.
     */
    public final void fetchReview(){
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);

        ApiContainer.showProgress(ListCPSafetyActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService()
                .getReview(
                        preferences.getString("token"),
                        preferences.getString("nrp"),
                        5)
                .enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        if (response.body() == null){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        // In review mode the rows come from the same getListCPSafety field as the
                        // tasklist, so both modes share the adapter and filter.
                        items.addAll(response.body().getListCPSafety());
                        if (items.size() > 0){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // keep the active search query applied to the reloaded list
                            if (searchView != null){
                                String paramString = searchView.getQuery().toString();
                                if (!TextUtils.isEmpty(paramString)){
                                    new SafetyFilter(adapter).filter(paramString);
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
     * Overridden so the toolbar set up in onCreate has no built-in title, leaving toolbarText to
     * carry it. The white back arrow finishes the activity.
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
