/*
 * Shows a searchable list of units fetched from the cheat service. onCreate wires the
 * RecyclerView, swipe refresh and search field, then calls GetData, which switches the panels to
 * the loading state, requests the unit list with the stored token and, on success, replaces both
 * units and the adapter. Typing in the search box runs the current adapter's filter, and
 * showFilteredCount then updates the "shown/total" text and the list visibility. Because GetData
 * swaps the adapter field, the text watcher always filters through whichever adapter was set last.
 */
package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsUnit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.AlertHelper;
import app.cheat.adapter.UnitAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheatLCnUnit extends AppCompatActivity {

    //Preferences
    public SecurePreferences securePrefs;

    //RecyclerView
    public RecyclerView listView;

    //EditText
    public EditText searchField;

    /**
     * Starts empty so the first adapter has nothing to show before the reply; GetData replaces
     * this reference rather than filling the list.
     */
    public List<ClsUnit> units = new ArrayList<>();

    //Layout
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;

    //SwipeLayout
    public CustomSwipeToRefresh refreshLayout;

    //Adapter
    public UnitAdapter adapter;

    //local
    public String header;

    //TextView
    public TextView countText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_lcn_unit);

        // Used only as the action bar title; it is null when the launching intent has no "header"
        // extra.
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        securePrefs = new SecurePreferences(this);

        searchField = findViewById(R.id.edt_search);
        refreshLayout = findViewById(R.id.csr_master);
        listView = findViewById(R.id.rv_list_data);
        countText = findViewById(R.id.tv_count);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);

        //method to configure the recyclerview
        listView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        listView.setLayoutManager(linearLayoutManager);

        //initialize adapter for the first time
        adapter = new UnitAdapter(CheatLCnUnit.this, units);
        // An adapter is attached on the still-empty list so the RecyclerView has one before the
        // network reply; GetData later replaces it with one built on the fetched data.
        listView.setAdapter(adapter);

        // Pulling down re-runs the same load that onCreate starts.
        refreshLayout.setOnRefreshListener(() -> GetData());

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs asynchronously, and the listener fires once results are
                // published, so the count reads the adapter's filtered items only after they are
                // updated.
                adapter.getFilter().filter(charSequence, count -> showFilteredCount());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Called last because GetData touches countText, the layouts and the adapter, which must
        // already be bound.
        GetData();
    }

    //region METHODS
    public final void GetData() {
        // Resets the count and hides every panel except the progress one while the request is in
        // flight.
        countText.setText("0/0");
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The call is asynchronous, and the token is read from secure preferences on each load, so
        // a refresh picks up a changed token.
        ApiContainer.createCheatService().getUnitList(securePrefs.getString("token")).enqueue(new Callback<ClsResponseApi<ClsUnit>>() {
            @Override
            public void onResponse(Call<ClsResponseApi<ClsUnit>> call, Response<ClsResponseApi<ClsUnit>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The refresh spinner is stopped here, when the response is unsuccessful,
                        // and in onFailure.
                        refreshLayout.setRefreshing(false);
                        // units and adapter are replaced together so that showFilteredCount's
                        // total matches the list the adapter filters.
                        units = response.body().getData().getListUnit();
                        adapter = new UnitAdapter(CheatLCnUnit.this, units);
                        listView.setAdapter(adapter);
                        // With an empty list, the list view stays hidden and the count stays "0/0"
                        // from the reset above.
                        if(units.size() > 0) {
                            String countTextMsg = "";

                            // Before any filtering, shown and total are equal; for example, 12
                            // units give "12/12".
                            countTextMsg += units.size() + "/";
                            countTextMsg += String.valueOf(units.size());

                            countText.setText(countTextMsg);

                            listView.setVisibility(View.VISIBLE);
                        }
                        // Search text typed before or during the reload is applied again to the
                        // new adapter, so the list matches the field.
                        if (searchField.length() > 0) {
                            adapter.getFilter().filter(searchField.getText(), count -> showFilteredCount());
                        }
                    } else {
                        // A reply that arrives but carries a false status shows the no-data panel
                        // and the server's message in an alert.
                        noDataLayout.setVisibility(View.VISIBLE);
                        new AlertHelper(CheatLCnUnit.this, response.body().getMessage(), "merah");
                    }
                } else {
                    // A non-2xx HTTP reply shows the connection-failed panel.
                    refreshLayout.setRefreshing(false);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseApi<ClsUnit>> call, Throwable t) {
                // Network or parsing failure: the progress panel is swapped for the failed panel.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The list is hidden when nothing matches the search text. Shown count comes from the filtered
     * list, total from units. For example, 3 of 12 gives "3/12".
     */
    private void showFilteredCount() {
        listView.setVisibility(adapter.items.size() > 0 ? View.VISIBLE : View.GONE);
        countText.setText(adapter.items.size() + "/" + units.size());
    }
    //endregion

    //region ACTIVITY
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The action bar Up button closes this screen.
        if(id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion
}
