/*
 * Lists meeting categories in a list the user can search and refresh. onCreate reads the title and
 * a type value from the intent, binds the shared search layout and installs an empty
 * CategoryAdapter, then calls GetData. GetData fetches the categories asynchronously and replaces
 * the adapter with one built over the result. The type value goes to each adapter the screen
 * builds. Retry and pull-to-refresh rerun GetData, and each finished edit of the search box
 * filters the current adapter and refreshes the empty state and the shown/total counter.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.meeting.adapter.CategoryAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchView extends AppCompatActivity {

    /**
     * Holds the last loaded category list. Its size stays the counter's total, while filtering
     * narrows only the adapter's list.
     */
    public List<ClsListData> items = new ArrayList<>();
    public CustomSwipeToRefresh swipeRefresh;
    public CategoryAdapter adapter;
    public RelativeLayout progressLayout,
            failedLayout,noDataLayout;
    public RecyclerView recyclerView;
    public TextView countText;
    /**
     * typeActivity comes from the "type_activity" extra and is passed unchanged to both
     * CategoryAdapter constructions.
     */
    public String header,typeActivity;
    public Button retryButton;

    public SecurePreferences prefs;

    public SessionChecker helper;

    public EditText searchEdit;

    /**
     * Puts the screen into its loading state and enqueues the category request with the stored
     * "token". The callback applies the result later on the main thread, so nothing here waits for
     * it.
     */
    public void GetData(){
        countText.setText("0/0");
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        Call<List<ClsListData>> listDataCall = ApiClient.getService().getKategoryMeeting(prefs.getString("token"));
        listDataCall.enqueue(new Callback<List<ClsListData>>() {
            @Override
            public void onResponse(Call<List<ClsListData>> call, Response<List<ClsListData>> response) {
                if (response.isSuccessful()){
                    // The body is the list itself, with no status wrapper, so any 2xx reply is
                    // treated as data.
                    items = response.body();
                    if (items.size() > 0){
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(items,builder,"/");
                        countText.setText(builder.append(String.valueOf(items.size())).toString());
                        // A new adapter replaces the placeholder or the previous one. Search text
                        // already typed is applied to it only on the next edit.
                        adapter = new CategoryAdapter(SearchView.this,items,typeActivity);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        // An empty list leaves the counter at "0/0" and shows the no-data layout.
                        noDataLayout.setVisibility(View.VISIBLE);

                    }
                    // Here progress and the spinner are cleared inside each branch rather than
                    // before it, so any new branch must clear them too.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);


                }else{
                    // A non-2xx reply shows the failed layout with its retry button and reads
                    // nothing from the body.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListData>> call, Throwable t) {
                // Transport or conversion failures leave the counter at "0/0" and offer retry
                // through the failed layout.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the other list screens; the view lookups below depend on it.
        setContentView(R.layout.activity_search_view);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        // getStringExtra gives null when "type_activity" is absent, and that null is passed to the
        // adapter as it stands.
        typeActivity = getIntent().getStringExtra("type_activity");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);

        swipeRefresh = findViewById(R.id.csr_master);
        recyclerView = findViewById(R.id.rv_list_data);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        ImageView imageClear = findViewById(R.id.img_cancel);
        retryButton = findViewById(R.id.btn_try_again);

        // RecyclerView may skip full relayouts on data changes because its own size does not
        // follow the adapter's contents.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchView.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // A placeholder adapter over the still-empty list, so the search listener never finds the
        // field null.
        adapter = new CategoryAdapter(SearchView.this,items,typeActivity);
        recyclerView.setAdapter(adapter);


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            // Filtering happens in afterTextChanged instead, once per edit after the text has
            // changed.
            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                // The adapter field is read at each edit, so filtering targets the adapter from
                // the latest successful load.
                adapter.getFilter().filter(editable, new Filter.FilterListener() {
                    @Override public void onFilterComplete(int filteredCount) {
                        // Runs after the asynchronous filter has published its results. dataList
                        // is read as the shown list to choose between the list and the no-data
                        // layout.
                        if (adapter.dataList.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        // shown count / total count
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(adapter.dataList,builder,"/");
                        // The total is items.size(), the unfiltered count. For example, 2 matches
                        // out of 9 categories still ends the text in 9.
                        countText.setText(builder.append(String.valueOf(items.size())).toString());
                    }
                });
            }
        });

        // Runs only after all views are bound, because GetData changes their visibility
        // immediately.
        GetData();

        helper = new SessionChecker(this);
        helper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow finishes the activity. The call still falls through to super, whose
            // result is returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
