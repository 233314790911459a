/*
 * Lists Excon unit productivity records from one token-authorised request, with search, retry and
 * pull-to-refresh. loadData puts the screen in its loading state, and its callback either builds a
 * UnitAdapter over the response or shows the no-data or failure view. It runs from onCreate,
 * onResume, the retry button and refresh, so opening the screen sends two requests, first from
 * onCreate and then from onResume. Until a non-empty response arrives, `adapter` is null; search
 * typed then ends in the empty catch and changes nothing.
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
import app.fpt.adapter.UnitAdapter;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormListExconUnitProdty extends AppCompatActivity {

    public RecyclerView recyclerView;
    public EditText searchField;

    public SharedPreferences preferences;


    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout secondaryLayout;

    /**
     * Taken from the "header" extra and passed to each UnitAdapter.
     */
    public String header;

    /**
     * Null until the first non-empty response; each such response replaces it.
     */
    public UnitAdapter adapter;
    public SessionChecker tracker;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_unit_prodty);

        // The token for each request is read from this file under "token", with an empty string if
        // missing.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Excon Unit Prodty");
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
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        // This runs before `swipeRefresh` is looked up; Retrofit delivers the callback later on
        // the main thread, after onCreate has returned, so the field is set by then.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        tracker = new SessionChecker(this);
        tracker.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads. Every callback path clears the indicator: success, error status
                // and failure.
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
                // With `adapter` still null, the call throws and the empty catch drops the search.
                try{
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Reads the adapter's `items` after filtering to choose between the
                            // list and the no-data view.
                            if (adapter.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Hides the no-data, list and failure views and shows progress before the request. The
     * callback then reveals exactly one outcome: the list, the no-data view or the failure view.
     */
    public void loadData(){

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().GetListUnitProdtyExcon(preferences.getString("token", "")).enqueue(new Callback<List<ClsListSelisihProdty>>() {
            @Override
            public void onResponse(Call<List<ClsListSelisihProdty>> call, Response<List<ClsListSelisihProdty>> response) {
                if (response.isSuccessful()) {
                    // This local list shadows nothing in the class; the adapter is built straight
                    // over the response body.
                    List<ClsListSelisihProdty> items = response.body();
                    if (items.size() > 0) {
                        if (items.size() > 0) {
                            // A new adapter per response, with an empty UnitListener and the
                            // `header` extra.
                            adapter = new UnitAdapter(FormListExconUnitProdty.this, items, header, new UnitAdapter.UnitListener() {});
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            secondaryLayout.setVisibility(View.GONE);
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
                    // A non-success HTTP status is shown as no data, not as a connection failure,
                    // so the retry button stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListSelisihProdty>> call, Throwable t) {
                // Network or conversion failure: shows the retry view and stops the spinner and
                // refresh indicator.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including right after onCreate.
        loadData();
    }
}
