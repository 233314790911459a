/*
 * Shows the presentation-evaluation headers for the current user, loaded with the token and
 * pid_user from the "opage" SharedPreferences and sorted with HeaderNameComparator. loadData runs
 * from onResume, so the list reloads on first start and every time the screen returns to the
 * foreground. Each successful load builds a new UserListAdapter and applies the current search
 * text to it. The search watcher shows the empty view when the filter result is empty. The retry
 * button reloads through the static refresh helper.
 */
package com.calnovik.general.jiep.penilaian_presentasi.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import evaluation.adapters.UserListAdapter;
import evaluation.listeners.HeaderNameComparator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ListPenilaianActivity extends AppCompatActivity {

    public UserListAdapter adapter;
    public RecyclerView recyclerView;
    public View progressView, errorView, emptyView,listView;
    public Button retryButton;
    public String header;
    public EditText searchField;
    public List<ClsPenilaianHeader> penilaianHeaders = new ArrayList<ClsPenilaianHeader>();
    public SharedPreferences preferences;

    /**
     * Static wrapper around loadData, used by the retry button.
     */
    public static void refresh(ListPenilaianActivity policyActivity) {
        policyActivity.loadData();
    }

    /**
     * The progress view is shown and the other three are hidden before the request, so only one
     * state is visible while waiting.
     */
    public final void loadData() {
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // Missing preference keys are sent as empty strings instead of null.
        ApiClient.getService().getUserPresentasi(preferences.getString("token","")
                ,preferences.getString("pid_user","")).enqueue(new Callback<List<ClsPenilaianHeader>>() {
            @Override
            public void onFailure(Call<List<ClsPenilaianHeader>> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<List<ClsPenilaianHeader>> call, Response<List<ClsPenilaianHeader>> response) {
                progressView.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx responses; that case shows the error view
                // and leaves the previous list contents untouched.
                if (response.body() == null) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                penilaianHeaders.clear();
                penilaianHeaders.addAll(response.body());
                // The list is sorted before the adapter is built, so rows appear in comparator
                // order from the first draw.
                Collections.sort(penilaianHeaders,new HeaderNameComparator(ListPenilaianActivity.this));

                // A fresh adapter is created on every load, which replaces whatever filter state
                // the previous adapter held.
                adapter = new UserListAdapter(ListPenilaianActivity.this, penilaianHeaders);
                recyclerView.setAdapter(adapter);
                // The current search text is applied again, so a reload after onResume keeps the
                // user's filter.
                adapter.getFilter().filter(searchField.getText());
                // This check uses the unfiltered size. A non-empty load shows the list view even
                // if the reapplied filter turns out to match nothing.
                if (penilaianHeaders.size() > 0){
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_penilaian);

        // Private app-wide preferences named "opage" supply the token and pid_user for each load.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        preferences.getString("username", "");

        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressView = findViewById(R.id.prgs_master);
        errorView = findViewById(R.id.failled_connect);
        // listView is the container whose visibility loadData switches, while recyclerView inside
        // it is the one the search listener toggles.
        listView = findViewById(R.id.list_data);
        emptyView = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        retryButton = findViewById(R.id.btn_try_again);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListPenilaianActivity.refresh(ListPenilaianActivity.this);
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is only set after the first successful load. Typing before then
                // has nothing to filter.
                if (adapter == null) {
                    return;
                }
                // The listener runs after the filter has published its result, so the visibility
                // is decided on the filtered items and not the full list.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // adapter.items holds the filtered result once it is published, so an
                        // empty match shows the empty view even when data was loaded.
                        if(adapter.items.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // recyclerView is assigned last in onCreate but before onResume, so the first loadData
        // callback can already set an adapter on it.
        recyclerView = findViewById(R.id.recycleView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring its own bounds when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity; every item still goes to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading here means returning from another screen always fetches fresh data and reapplies
     * the search text.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
