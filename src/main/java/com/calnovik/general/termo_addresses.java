/*
 * Shows a searchable list of addresses fetched for the id passed in the intent, with
 * pull-to-refresh. onCreate wires a RecyclerView to TermoAddressAdapter over the addresses list,
 * then calls loadData. The same method runs on swipe refresh and through the failure dialog's
 * retry listener. Three views take turns on screen: the loading panel, the swipe-refresh container
 * holding the list, and the no-data panel. Typing in the search box runs the adapter's filter and
 * switches between the list and the no-data panel.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.TermoAddressesClickListener;
import app.api.ApiClient;
import app.ui.list.TermoAddressAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.model.ClsTermoAddresses;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class termo_addresses extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView addressList;

    /**
     * Id from the "id" extra, sent to the server as s_id.
     */
    public String sId;

    public RelativeLayout loadingLayout, noDataLayout;
    public SharedPreferences preferences;

    public TermoAddressAdapter addressAdapter;
    public EditText searchEdit;

    public List<ClsTermoAddresses> addresses = new ArrayList<>();

    public String header = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termo_addresses);

        loadingLayout = findViewById(R.id.prgs_master);
        addressList = findViewById(R.id.listview);

        sId = getIntent().getStringExtra("id");

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // The adapter gets the same list object that loadData later clears and refills in place.
        addressAdapter = new TermoAddressAdapter(addresses, this);

        header = getIntent().getStringExtra("header");

        setupActionBar();

        noDataLayout = findViewById(R.id.no_data);

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(termo_addresses.this, RecyclerView.VERTICAL, false);
        addressList.setLayoutManager(mLayoutManager);
        addressList.setHasFixedSize(true);
        addressList.setAdapter(addressAdapter);

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(termo_addresses.this);
            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The list is hidden while the filter runs; afterTextChanged decides whether it is
                // shown again.
                swipeRefresh.setVisibility(View.GONE);
                addressAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The choice rests on the size of the adapter's original_item list. With any
                // entries the list comes back; otherwise the no-data panel is shown.
                if(addressAdapter.original_item.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                } else if(addressAdapter.original_item.size() < 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }
        });

        loadData();
    }

    /**
     * Reads the header field, so it must run after the "header" extra has been stored in onCreate.
     */
    void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Static hook that lets code holding the activity, such as the refresh and retry listeners,
     * start a fresh load.
     */
    public static void reload(final termo_addresses context){
        context.loadData();
    }

    /**
     * Resets the screen to the loading state, with no list and no empty panel. It then fetches
     * addresses for sId with the stored token.
     */
    public final void loadData(){
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();

        params.put("s_id", sId);

        Call<List<ClsTermoAddresses>> dataApi = ApiClient.getService().getAddresses(preferences.getString("token", ""), params);

        dataApi.enqueue(new Callback<List<ClsTermoAddresses>>() {
            @Override
            public void onResponse(Call<List<ClsTermoAddresses>> call, Response<List<ClsTermoAddresses>> response) {
                // Cleared on every reply, so a reload replaces the rows instead of adding to them.
                addresses.clear();

                // response.body() is null on a non-2xx reply, which is treated as an empty result.
                List<ClsTermoAddresses> body = response.body();
                // The toast shows the row count: a reply with 12 rows shows "12 data", and a null
                // body shows "0 data".
                Toast.makeText(getApplicationContext(), String.valueOf(body == null ? 0 : body.size()) + " data", Toast.LENGTH_SHORT).show();

                if (body != null && body.size() > 0) {
                    // Stops the swipe spinner when the load came from a pull; the call has no
                    // visible effect otherwise.
                    swipeRefresh.setRefreshing(false);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    addresses.addAll(body);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    swipeRefresh.setRefreshing(false);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsTermoAddresses>> call, Throwable t) {
                // After a failure the list and the no-data panel both stay hidden. The dialog's
                // retry button is then the only way to load again without leaving the screen.
                swipeRefresh.setRefreshing(false);
                loadingLayout.setVisibility(View.GONE);

                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(termo_addresses.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                dialog.setPositiveButton("Try Again", new TermoAddressesClickListener(termo_addresses.this));
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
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

}
