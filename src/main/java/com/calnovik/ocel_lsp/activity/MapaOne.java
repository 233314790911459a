/*
 * Shows a server-fetched list of ClsGet_request_mapa01 records with a live text filter and a total
 * count. loadMapaData requests the list with the stored token and switches between four layouts:
 * progress, list, no-data and failed connection. It runs on create, on every resume, on
 * swipe-to-refresh and from the retry button. A successful non-empty load replaces mapaList,
 * builds a fresh MapaAdapter over it and re-applies whatever is in the search box. The TextWatcher
 * and the loader thus share mapaList and adapter.list as the state behind the rows shown.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_request_mapa01;
import com.calnovik.ocel_lsp.model.ClsGet_request_mapa01Return;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.MapaAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapaOne extends AppCompatActivity {

    public RecyclerView listRecycler;
    /**
     * Built anew on every non-empty load and stays null until the first one, which is why the
     * search listener checks it before use.
     */
    public MapaAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout;
    public SecurePreferences prefs;
    public String token;
    public String headerTitle;
    public EditText searchField;
    public TextView countText;
    public Button retryButton;
    /**
     * Full unfiltered result of the last non-empty load. filter only reads from it, and an empty
     * search points adapter.list back at this same list object.
     */
    public List<ClsGet_request_mapa01> mapaList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_one);

        prefs = new SecurePreferences(this);
        // Read once here, so every later loadMapaData call, including refresh and retry, sends
        // this same value.
        token = prefs.getString("token");
        headerTitle = getIntent().getStringExtra("header");

        ActionBar mActionBar  = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
            mActionBar.setTitle(headerTitle);
        }

        listRecycler = findViewById(R.id.rv_list_mapa);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchField = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MapaOne.this, LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setHasFixedSize(true);

        loadMapaData();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String search = editable.toString();
                // The adapter only exists after the first non-empty successful load. Typing before
                // that changes nothing until the data arrives, which applies the typed text again.
                if (mapaList != null && adapter != null) {
                    // Non-empty text swaps in a newly built filtered list while mapaList itself is
                    // never modified, so clearing the box brings every row back.
                    if (search.length() > 0) {
                        adapter.list = MapaOne.this.filter(mapaList, search);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.list = mapaList;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMapaData();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMapaData();
            }
        });

    }

    /**
     * Case-insensitive substring match over three fields checked in turn: NRP, name, then district
     * code. The continue after each hit keeps an item from being added twice when several fields
     * match. For example, typing "AB" becomes "ab", so an item named "Abdi" is kept even if its
     * NRP and district code don't contain it. Items keep their order from dataList.
     */
    private List<ClsGet_request_mapa01> filter(List<ClsGet_request_mapa01> dataList, String newText) {
        newText = newText.toLowerCase();
        String text;
        List<ClsGet_request_mapa01> filteredList = new ArrayList<>();
        for (ClsGet_request_mapa01 data : dataList) {
            text = data.getNrp();
            if (text.toLowerCase().contains(newText)) {
                filteredList.add(data);
                continue;
            }
            text = data.getNama();
            if (text.toLowerCase().contains(newText)) {
                filteredList.add(data);
                continue;
            }
            text = data.getDstrct_code();
            if (text.toLowerCase().contains(newText)) {
                filteredList.add(data);
                continue;
            }
        }
        return filteredList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after coming back
        // from another activity.
        loadMapaData();
    }

    public void loadMapaData() {
        // Each load starts in the progress state with the other three layouts hidden. Every
        // callback path below then hides progress and shows one outcome.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().get_request_mapa01(token).enqueue(new Callback<ClsGet_request_mapa01Return>() {
            @Override
            public void onResponse(Call<ClsGet_request_mapa01Return> call, Response<ClsGet_request_mapa01Return> response) {
                // Three outcomes: a body with status true, status false from the server (its
                // remarks are shown), or an HTTP error or empty body (fixed message). Network
                // exceptions go to onFailure instead.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        // An empty data list is not treated as an error. It shows the no-data
                        // layout with a count of 0, and the previous mapaList and adapter stay in
                        // place, though hidden.
                        if (response.body().getData().size() > 0) {
                            mapaList = response.body().getData();
                            adapter = new MapaAdapter(MapaOne.this, mapaList);
                            listRecycler.setAdapter(adapter);
                            // Setting the search text to itself fires afterTextChanged, which
                            // filters the new list by the current query. setText moves the cursor
                            // to the start, so the next line puts it back at the end.
                            searchField.setText(searchField.getText());
                            searchField.setSelection(searchField.length());
                            adapter.notifyDataSetChanged();
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            listRecycler.setVisibility(View.VISIBLE);
                            // The count comes from the response's count field, not from the size
                            // of the data list, and filtering never changes it.
                            countText.setText(String.valueOf(response.body().getCount()));
                        } else {
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            listRecycler.setVisibility(View.GONE);
                            countText.setText(String.valueOf(0));
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        listRecycler.setVisibility(View.GONE);
                        countText.setText(String.valueOf(0));
                        new SnackbarHelper(MapaOne.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    listRecycler.setVisibility(View.GONE);
                    countText.setText(String.valueOf(0));
                    new SnackbarHelper(MapaOne.this, "Gagal get Data Mapa01", "merah");
                }
                // Stops the pull-to-refresh indicator on every response path. onFailure does the
                // same for exceptions.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_request_mapa01Return> call, Throwable t) {
                // Network and conversion exceptions land here. The count text is left as it was,
                // and the no-data layout stays hidden because this load hid it at the start.
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                listRecycler.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                new SnackbarHelper(MapaOne.this, "Gagal get Data Mapa01", "merah");
            }
        });
    }
}
