/*
 * Lists PKH records with status "Created" for the district saved in preferences, titled with the
 * "header" extra. loadData reads the district and token, shows the loading state and enqueues a
 * ListCallback. On each non-empty response that callback builds a new PkhAdapter whose row
 * listener is its inner PkhClickListener. loadData runs from onCreate, onResume, the retry button
 * and pull-to-refresh, so opening the screen sends two requests. The search watcher skips
 * filtering until an adapter exists.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.text.ViewUtils;
import app.ui.list.PkhAdapter;

import com.calnovik.general.model.ClsListPKH;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormListPKH extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText searchField;

    public SharedPreferences preferences;


    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout listLayout;

    /**
     * `district` is read again from preferences on every load, so a changed stored district takes
     * effect on the next load.
     */
    public String header, district;

    public PkhAdapter adapter;
    public SessionChecker tracker;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_pkh);
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar title is the "header" extra as given.
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        noDataLayout = findViewById(R.id.no_data);

        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryBtn = findViewById(R.id.btn_try_again);
        tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        // Item changes don't resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        // loadData runs before `swipeRefresh` is looked up; the callback comes later on the main
        // thread, after onCreate, so the field is set by then.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        tracker = new SessionChecker(this);
        tracker.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads, and every callback path stops the indicator.
                loadData();
            }
        });

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // `adapter` is null until the first non-empty response, so text typed earlier
                // isn't filtered.
                if (adapter != null) {
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (adapter.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Puts the screen in its loading state, then requests the stored district's PKH list with
     * status "Created". The outcome is shown by ListCallback.
     */
    public void loadData(){

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // A missing "district" key sends an empty string.
        district = preferences.getString("district", "");

        ApiContainer.createAuthService().getPkhByDistrict(preferences.getString("token", ""), district, "Created").enqueue(new ListCallback());
    }

    /**
     * The list's answer; its rows' listener (PkhClickListener) gives CreatePkhClickListener the screen that opens the
     * create form.
     */
    public class ListCallback implements Callback<List<ClsListPKH>> {
        /**
         * The enclosing screen, the same object as FormListPKH.this.
         */
        public final FormListPKH activity = FormListPKH.this;

        /**
         * Row listener handed to each new PkhAdapter. It overrides nothing, so PkhListener can
         * have no abstract methods. It keeps its ListCallback in `listOwner`.
         */
        public class PkhClickListener implements PkhAdapter.PkhListener {
            public final ListCallback listOwner = ListCallback.this;
        }

            @Override
            public void onResponse(Call<List<ClsListPKH>> call, Response<List<ClsListPKH>> response) {
                if (response.isSuccessful()) {
                    List<ClsListPKH> items = response.body();
                    if (items.size() > 0) {
                        if (items.size() > 0) {
                            // The adapter is attached before `notifyDataSetChanged`, then the list
                            // is made visible.
                            adapter = new PkhAdapter(items, new PkhClickListener());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            listLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        // An empty list shows the no-data view; the RecyclerView stays hidden from
                        // the start of loadData.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);

                }else{
                    // A non-success HTTP status is shown as no data with the failure view hidden,
                    // so no retry button appears.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListPKH>> call, Throwable t) {
                // Network or conversion failure: shows the retry view and stops both indicators.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including right after onCreate, so
        // the list follows the current stored district.
        loadData();
    }
}
