/*
 * Fills a shift spinner from a list of change-shift options and, whenever an option is selected,
 * shows the progress view and requests the fleet list for changing shift, leaving the reply to
 * ChangeShiftRouteCallback, which receives this activity. onCreate sends the option request once
 * and installs the selection listener afterwards. This works because Retrofit delivers the reply
 * on the main thread only after onCreate has returned, so the listener is already in place. A
 * search box filters the list adapter while one is present, and a header toggles the filter panel.
 * onResume reloads nothing.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.ApiContainer;
import app.transport.callback2.ChangeShiftRouteCallback;
import app.transport.adapter2.ChangeShiftAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportManageBisChangeShift extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ChangeShiftAdapter adapter;
    public List<ClsTransportRouteChangeShift> changeShiftList = new ArrayList<>();
    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout filterLayout;
    public SessionChecker tracker;
    public SharedPreferences preferences;

    public View filterView, searchView;
    public EditText searchField;

    public ImageView expandIcon;

    //spinner variable
    public Spinner shiftSpinner;

    public ArrayAdapter<String> shiftAdapter;
    /**
     * Holds only shift names from the response, deduplicated with equals; unlike the route screen,
     * no "All" entry is added.
     */
    public final List<String> shiftOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport_list_route_bis_change_shift);

        // Must be set before the option request below, which reads the token from these
        // preferences.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        String header = intent.getStringExtra("header");

        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Manage Bis Change Shift");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button refreshButton = findViewById(R.id.btn_try_again);

        searchField = findViewById(R.id.edt_search);
        searchView = findViewById(R.id.v_search);

        filterView = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);

        shiftSpinner = findViewById(R.id.spn_change_shift);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        String userToken = preferences.getString("token", "");
        // Sent only from onCreate, so the shift options are not refreshed when the screen resumes.
        ApiContainer.createAuthService().spinChangeShift(userToken).enqueue(new Callback<List<ClsTransportGantiShift>>() {
            @Override
            public void onResponse(Call<List<ClsTransportGantiShift>> call, Response<List<ClsTransportGantiShift>> response) {
                // A non-2xx response changes no view and leaves the spinner without items.
                if (response.isSuccessful()) {
                    List<ClsTransportGantiShift> changeShiftList = response.body();
                    if (changeShiftList.size() > 0) {
                        for (ClsTransportGantiShift route : changeShiftList){
                            // A response with shift names X, Y, X yields spinner options X, Y in
                            // first-seen order.
                            if (!shiftOptions.contains(route.getChangeshift()) || shiftOptions == null) {
                                shiftOptions.add(route.getChangeshift()); // add the shift to the list if it isn't there yet
                            }
                        }
                        // Set up the Spinner with options and a default item
                        shiftAdapter = new ArrayAdapter<>(TransportManageBisChangeShift.this, R.layout.temp_item_spinner3, shiftOptions);
                        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        // Giving the spinner items makes Android report the first one as selected,
                        // which runs the listener below and starts the first fleet request without
                        // a user tap.
                        shiftSpinner.setAdapter(shiftAdapter);

                    }
                }
            }

            // On failure the spinner stays empty and the failed-connection view is shown.
            @Override
            public void onFailure(Call<List<ClsTransportGantiShift>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });

        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All state views except progress are hidden so an earlier result is not shown
                // while the new request is pending.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                // The request carries only the token, not the selected shift, so each selection
                // sends the same request again.
                ApiContainer.createAuthService().ListShiftFleetTransportChangeShift(preferences.getString("token", "")).enqueue(new ChangeShiftRouteCallback(TransportManageBisChangeShift.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tracker = new SessionChecker(TransportManageBisChangeShift.this);
        // The session check runs after the option request has already been sent.
        tracker.checkSessionExpired();

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While adapter is null, typed text is ignored.
                if (adapter != null) {
                    // Once filtering completes, the no-data view follows the adapter's visible
                    // item count: hidden for three matches, shown for zero.
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (adapter.getItemCount() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is true only when the panel and all its ancestors are visible; the
                // search view and the arrow icon are switched together with it.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);

                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the Up arrow enabled in onCreate by closing this screen.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Only the superclass call, so returning to this screen keeps the current options and
        // fleet list.
        super.onResume();
    }
}
