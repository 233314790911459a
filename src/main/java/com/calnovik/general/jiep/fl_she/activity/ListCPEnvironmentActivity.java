/*
 * Shows a searchable list of environment CP records from the remote API. It loads either a
 * tasklist for the year and month passed in the intent, or a review list when the "mode" extra is
 * "review". onCreate reads the extras and sets up the toolbar title, the three state views and an
 * adapter bound to the items list. onResume and the retry button then pick fetchReview or
 * fetchTasklist by the same mode test. Each fetch hides the state views, shows a progress dialog
 * and, in its Retrofit callback, refills items in place before showing the list, empty or failed
 * view; any search text is then applied again.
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

import com.calnovik.general.model.ClsCPEnvironment;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.list.adapter.CpEnvironmentAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListCPEnvironmentActivity extends AppCompatActivity {

    public Button retryButton;

    public Toolbar toolbar;
    public TextView toolbarText;
    public SecurePreferences preferences;
    /**
     * These hold the raw intent extras. year and monthId are sent only by fetchTasklist, and year
     * and month appear only in the title when the "gp" preference is "1". mode is never null after
     * onCreate, so the equals tests further down cannot throw on it.
     */
    public String year, month, monthId,mode;

    /**
     * Loading, empty and failed states are shown by toggling these three containers. Each fetch
     * starts with all three gone, and its callback turns on at most one of them.
     */
    public View noDataView, listDataView, failedView;
    public RecyclerView recyclerView;

    public CpEnvironmentAdapter adapter;
    /**
     * This same list instance is handed to the adapter in onCreate. The fetches clear and refill
     * it rather than assigning a new list, so reassigning the field would leave the adapter
     * holding the old instance.
     */
    public List<ClsCPEnvironment> items = new ArrayList<>();

    /**
     * Null until onCreateOptionsMenu runs; the fetch callbacks test for null before reading its
     * query.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cpenvironment);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        // A missing "mode" extra becomes an empty string, so any value other than "review",
        // including none, selects the tasklist. For example, with no extra mode is "" and onResume
        // calls fetchTasklist.
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");

        preferences = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = findViewById(R.id.toolbar_text);
        // The "gp" test comes first, so it wins over mode. With gp "1" and mode "review", the
        // title still carries the month and year extras rather than the review wording.
        if (preferences.getString("gp").equals("1")){
            toolbarText.setText("List CP Lingkungan Bulan " + month + " Tahun " + year);
        } else if (mode.equals("review")){
            toolbarText.setText("List CP Lingkungan");
        } else{
            toolbarText.setText("Tasklist CP Lingkungan");
        }
        // A TextView runs a marquee only while selected, so this lets a long title scroll when the
        // layout asks for marquee ellipsizing.
        toolbarText.setSelected(true);

        retryButton = findViewById(R.id.btn_try_again);
        // Retry repeats the same mode choice as onResume, so it reloads whichever list was shown.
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
        // Fixed size tells RecyclerView that changes to its content do not change its own
        // dimensions, so updates need no full relayout of the parent.
        recyclerView.setHasFixedSize(true);

        adapter = new CpEnvironmentAdapter(this, items, mode);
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
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String paramString) {
                // This runs on every keystroke, including when the text is cleared to an empty
                // string. Android's Filter does the filtering off the main thread and publishes
                // the result later.
                adapter.getFilter().filter(paramString);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // The list reloads every time the activity comes back to the foreground, not only on first
        // start. onCreate starts no fetch of its own, because onResume always follows it.
        super.onResume();
        if (mode.equals("review")){
            fetchReview();
        }else {
            fetchTasklist();
        }
    }

    /**
     * Requests the tasklist with the stored token, "distrik", "nrp" and "gp" preferences plus the
     * year and monthId extras.
     */
    public final void fetchTasklist(){
        // Hiding every state view first keeps stale rows or an old error from showing while the
        // progress dialog is up.
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);

        ApiContainer.showProgress(ListCPEnvironmentActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService()
                .getListCPEnv(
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
                            // The dismiss sits in a try that ignores any exception, so a dialog
                            // that is already gone or was never created cannot stop the view
                            // update below.
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // On a non-2xx status or an empty body, only the failed view is shown.
                        // items is not cleared here, so the previous rows stay in the adapter
                        // behind the hidden list view.
                        if (!response.isSuccessful() || response.body() == null) {
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        // The list is added without a check. A body with no list throws here, and
                        // the failure view does not appear.
                        items.addAll(response.body().getListEnvironment());
                        if (items.size() > 0){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // keep the active search query applied to the reloaded list
                            if (searchView != null){
                                // Reading the query back from the SearchView means text typed
                                // before or during the reload still narrows the new rows. An empty
                                // query skips the filter call and shows everything.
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

                    // Retrofit calls this when the request could not complete or its response
                    // could not be processed. It ends in the same failed view as an unsuccessful
                    // response.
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
     * Same flow as fetchTasklist, but it calls the review endpoint with only the token, the "nrp"
     * preference and the constant 6. The year and month extras play no part in review mode.
     */
    public final void fetchReview(){
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);

        ApiContainer.showProgress(ListCPEnvironmentActivity.this, "Mohon tunggu", "Mengambil data...");

        ApiClient.getService()
                .getReview(
                        preferences.getString("token"),
                        preferences.getString("nrp"),
                        6)
                .enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        try {
                            ApiContainer.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        if (!response.isSuccessful() || response.body() == null) {
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.GONE);
                            failedView.setVisibility(View.VISIBLE);
                            return;
                        }
                        items.clear();
                        items.addAll(response.body().getListEnvironment());
                        if (items.size() > 0){
                            noDataView.setVisibility(View.GONE);
                            listDataView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // keep the active search query applied to the reloaded list
                            if (searchView != null){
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
     * Overridden so the call in onCreate also blanks the built-in title, leaving toolbarText as
     * the only title. It also makes the white back arrow finish this activity.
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
