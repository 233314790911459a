/*
 * Shows the list of participants open for appeal, fetched with the stored token, and lets the user
 * narrow it with a search term. loadData switches between the loading, failed, empty and list
 * views. On a good response it replaces asesiList, questions and bandingData and builds a fresh
 * adapter. The search watcher and filter only swap the adapter's bandingList between asesiList and
 * a filtered copy. Loading runs from onCreate, pull-to-refresh, the retry button and every
 * onResume, and the static instance field exposes the live screen to other classes until it is
 * destroyed.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding_Pertanyaan;
import com.calnovik.ocel_lsp.model.ClsGet_list_banding_list_asesi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import app.lsp.adapter.BandingAsesiAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BandingAsesmen extends AppCompatActivity {

    /**
     * Holds the last created screen so other classes can reach it; it is set in onCreate and
     * cleared in onDestroy.
     */
    public static BandingAsesmen instance;

    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public EditText searchField;
    public SwipeRefreshLayout swipeRefresh;
    public TextView countView;
    public Button retryButton;

    /**
     * Null until the first load that returns at least one participant; the search watcher checks
     * for that before touching it.
     */
    public BandingAsesiAdapter adapter;
    public SecurePreferences preferences;
    /** The loaded list, which the search filters and clearing the search gives back. */
    public List<ClsGet_list_banding_list_asesi> asesiList = new ArrayList<>();
    /**
     * Read once from SecurePreferences in onCreate and sent with every list request.
     */
    public String token;
    public List<ClsGet_list_banding_Pertanyaan> questions = new ArrayList<>();
    /**
     * Whole response of the last load that had at least one participant; the adapter is built from
     * its participant list.
     */
    public ClsGet_list_banding bandingData;
    /**
     * Title passed in the launching intent under "header" and shown in the action bar.
     */
    public String header;

    /**
     * Starts with only the loading view visible. Each onResponse branch then shows exactly one of
     * the failed, empty or list views, and every branch except onFailure also sets the count
     * label.
     */
    public void loadData() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_list_banding(token).enqueue(new Callback<ClsGet_list_banding>() {
            @Override
            public void onResponse(Call<ClsGet_list_banding> call, Response<ClsGet_list_banding> response) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // A good response with zero participants goes to the empty view;
                        // asesiList, questions and the adapter keep their earlier values there and
                        // only the views change.
                        if(response.body().getList_asesi().size()>0) {
                            BandingAsesmen.this.bandingData = response.body();
                            BandingAsesmen.this.asesiList = response.body().getList_asesi();
                            BandingAsesmen.this.questions = response.body().getPertanyaan();
                            // A new adapter is built on each successful load, and the search
                            // text is applied to it again.
                            BandingAsesmen.this.adapter = new BandingAsesiAdapter(BandingAsesmen.this,bandingData.getList_asesi());
                            BandingAsesmen.this.recyclerView.setAdapter(adapter);
                            // Writing the field's own text back fires afterTextChanged, which
                            // reapplies the current term to the new adapter. setSelection then
                            // puts the cursor back at the end, because setText moves it to the
                            // start.
                            BandingAsesmen.this.searchField.setText(searchField.getText());
                            BandingAsesmen.this.searchField.setSelection(searchField.length());
                            BandingAsesmen.this.adapter.notifyDataSetChanged();
                            BandingAsesmen.this.failedLayout.setVisibility(View.GONE);
                            BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                            BandingAsesmen.this.noDataLayout.setVisibility(View.GONE);
                            BandingAsesmen.this.recyclerView.setVisibility(View.VISIBLE);
                            // The count is the full list size; searching changes the rows shown
                            // but never this label.
                            BandingAsesmen.this.countView.setText(String.valueOf(response.body().getList_asesi().size()));
                        }else {
                            BandingAsesmen.this.failedLayout.setVisibility(View.GONE);
                            BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                            BandingAsesmen.this.noDataLayout.setVisibility(View.VISIBLE);
                            BandingAsesmen.this.recyclerView.setVisibility(View.GONE);
                            BandingAsesmen.this.countView.setText(String.valueOf(0));
                        }
                    } else {
                        // status false: the failed view is shown and the server's remarks text
                        // goes to SnackbarHelper.
                        BandingAsesmen.this.failedLayout.setVisibility(View.VISIBLE);
                        BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                        BandingAsesmen.this.noDataLayout.setVisibility(View.GONE);
                        BandingAsesmen.this.recyclerView.setVisibility(View.GONE);
                        BandingAsesmen.this.countView.setText(String.valueOf(0));
                        new SnackbarHelper(BandingAsesmen.this, response.body().getRemarks(), "merah");
                    }
                    } else {
                        // A successful HTTP code with no body is treated as a failure and shows a
                        // fixed message.
                        BandingAsesmen.this.failedLayout.setVisibility(View.VISIBLE);
                        BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                        BandingAsesmen.this.noDataLayout.setVisibility(View.GONE);
                        BandingAsesmen.this.recyclerView.setVisibility(View.GONE);
                        BandingAsesmen.this.countView.setText(String.valueOf(0));
                        new SnackbarHelper(BandingAsesmen.this, "Gagal get data", "merah");
                    }
            }else{
                BandingAsesmen.this.failedLayout.setVisibility(View.VISIBLE);
                BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                BandingAsesmen.this.noDataLayout.setVisibility(View.GONE);
                BandingAsesmen.this.recyclerView.setVisibility(View.GONE);
                BandingAsesmen.this.countView.setText(String.valueOf(0));
                new SnackbarHelper(BandingAsesmen.this, "Gagal get data", "merah");
            }
            // Runs after every onResponse branch so a pull-to-refresh spinner stops; onFailure
            // stops it itself.
            BandingAsesmen.this.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_list_banding> call, Throwable t) {
                // Network errors land here; unlike the onResponse branches, the count label is
                // left as it was.
                t.printStackTrace();
                BandingAsesmen.this.failedLayout.setVisibility(View.VISIBLE);
                BandingAsesmen.this.loadingLayout.setVisibility(View.GONE);
                BandingAsesmen.this.noDataLayout.setVisibility(View.GONE);
                BandingAsesmen.this.recyclerView.setVisibility(View.GONE);
                BandingAsesmen.this.swipeRefresh.setRefreshing(false);
                new SnackbarHelper(BandingAsesmen.this,"Gagal get data", "merah");
            }
        });
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banding_asesmen);
        // Published here; onDestroy clears it only while it still points at this screen.
        instance = this;
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        this.header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        recyclerView         = findViewById(R.id.rv_list_banding);
        loadingLayout  = findViewById(R.id.prgs_master);
        failedLayout   = findViewById(R.id.failled_connect);
        noDataLayout   = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        swipeRefresh        = findViewById(R.id.swipeRefresh);
        countView        = findViewById(R.id.tv_count);
        retryButton        = findViewById(R.id.btn_try_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(BandingAsesmen.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The response is delivered on the main thread after onCreate returns, so the search
        // watcher below is already attached when the callback writes the search field.
        loadData();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // the adapter only exists once a non-empty list has been loaded
                if (asesiList != null && adapter != null){
                    // Any non-empty term filters. Clearing the field gives the adapter the full
                    // loaded list back without a new request.
                    if (text.length() > 0){
                        filter(text);
                    }else {
                        adapter.bandingList = asesiList;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * Keeps items whose nrp, nama or dstrct_code contains the term, ignoring case. For example,
     * "AB" keeps a participant named "Abdul" and one with nrp "12ab3". A new list is built each
     * time, so searching never changes asesiList.
     */
    private void filter(String text){
        ArrayList<ClsGet_list_banding_list_asesi> filterList = new ArrayList<>();
        for (ClsGet_list_banding_list_asesi item : asesiList){
            if (item.getNrp().toLowerCase().contains(text.toLowerCase()) || item.getNama().toLowerCase().contains(text.toLowerCase())
                    || item.getDstrct_code().toLowerCase().contains(text.toLowerCase())){
                filterList.add(item);
            }
        }
        adapter.bandingList = filterList;
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            BandingAsesmen.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list is
        // fetched again whenever the user comes back from another screen.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have replaced the field; clearing only on a match keeps that
        // newer reference intact.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
