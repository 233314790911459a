/*
 * Shows the subcategories of one meeting agenda category in a list the user can search and
 * refresh. onCreate takes the title, category description and division code from the intent, binds
 * the shared search layout and installs an empty SubKategoriAdapter, then calls GetData. GetData
 * requests the subcategories asynchronously and builds a new adapter from a successful result. The
 * retry button and pull-to-refresh rerun GetData. Each text change filters the current adapter,
 * and the filter callback updates the empty state and the shown/total counter.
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
import app.auth.account.SnackbarHelper;
import app.meeting.adapter.SubKategoriAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.presensi_mobile.model.ClsSubKategori;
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

public class SubKategori extends AppCompatActivity {

    /**
     * Holds the full list from the last successful load. Filtering never changes it, so its size
     * serves as the counter's total.
     */
    public List<ClsSubKategori> items = new ArrayList<>();
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * GetData replaces this after each successful load, and the search listener reads the field
     * when it runs, so it filters the latest adapter.
     */
    public SubKategoriAdapter adapter;
    public RelativeLayout progressLayout,
            failedLayout,noDataLayout;
    public RecyclerView recyclerView;
    public TextView countText;
    /**
     * kategoryDesc and divCode come from the "kategory_desc" and "div_code" extras. Both are
     * passed to every request, and both are null if the intent lacked them.
     */
    public String header,kategoryDesc,divCode;
    public Button retryButton;

    public SecurePreferences prefs;

    public SessionChecker helper;

    public EditText searchEdit;

    /**
     * Resets the screen to loading, then enqueues the subcategory request with the stored "token",
     * the category description and the division code. The result is handled later in the callback
     * on the main thread.
     */
    public void GetData(){
        // The counter keeps "0/0" whenever the load fails or comes back empty.
        countText.setText("0/0");
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        Call<ClsSubKategori.ClsSubKategoriR> sKategoriCall = ApiClient.getService().getSubKategoriAgendaMeeting(
                prefs.getString("token"),kategoryDesc,divCode);
        sKategoriCall.enqueue(new Callback<ClsSubKategori.ClsSubKategoriR>() {
            @Override
            public void onResponse(Call<ClsSubKategori.ClsSubKategoriR> call, Response<ClsSubKategori.ClsSubKategoriR> response) {
                // Progress and the spinner are cleared before any branching, so every response
                // path ends them.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()){
                    ClsSubKategori.ClsSubKategoriR clsSubKategoriR = response.body();
                    // A 2xx reply with status false shows the server's remarks in a snackbar and
                    // the failed layout with retry.
                    if (clsSubKategoriR.isStatus()){
                        items = clsSubKategoriR.getData();
                        if (items.size() > 0){
                            StringBuilder builder = new StringBuilder();
                            ViewUtils.appendListCount(items,builder,"/");
                            // The list size is appended after the text appendListCount writes with
                            // the "/" separator, matching the shown/total form of the filter
                            // callback.
                            countText.setText(builder.append(String.valueOf(items.size())).toString());
                            // A fresh adapter replaces the placeholder or the previous one. Search
                            // text already entered applies to it only on the next text change.
                            adapter = new SubKategoriAdapter(SubKategori.this,items);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            // An empty list hides the list view and shows the no-data layout.
                            noDataLayout.setVisibility(View.VISIBLE);

                        }

                    }else{
                        SnackbarHelper snackbarHelper = new SnackbarHelper(SubKategori.this,
                                clsSubKategoriR.getRemarks(),"merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }


                }else{
                    // A non-2xx reply shows only the failed layout, with no message.
                    failedLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ClsSubKategori.ClsSubKategoriR> call, Throwable t) {
                // Transport or conversion failures show the failed layout without a snackbar.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the other list screens, and every view lookup below needs it
        // set first.
        setContentView(R.layout.activity_search_view);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        kategoryDesc = getIntent().getStringExtra("kategory_desc");
        divCode = getIntent().getStringExtra("div_code");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is whatever the "header" extra held, null included.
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

        // RecyclerView can avoid full relayouts on data changes because its own size does not
        // depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SubKategori.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // An empty placeholder adapter keeps the search listener from meeting a null adapter
        // before the first load completes.
        adapter = new SubKategoriAdapter(SubKategori.this,items);
        recyclerView.setAdapter(adapter);


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

        // The refresh spinner cycles through these four colors.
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
            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Unlike the category screen, filtering here starts in onTextChanged, once for
                // each change to the text.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override public void onFilterComplete(int filteredCount) {
                        // Runs after the asynchronous filter publishes its results. filteredItems
                        // is read as the shown list to choose between the list and the no-data
                        // layout.
                        if (adapter.filteredItems.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // shown count / total count
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(adapter.filteredItems,builder,"/");
                        // The total stays items.size(). For example, 4 matches out of 15
                        // subcategories still ends the text in 15.
                        countText.setText(builder.append(String.valueOf(items.size())).toString());
                    }
                });
            }
            @Override public void afterTextChanged(Editable editable) {
            }
        });

        // Called after all views are bound, because GetData changes their visibility straight
        // away.
        GetData();

        helper = new SessionChecker(this);
        helper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow closes this screen, then the call still goes to super and its result is
            // returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
