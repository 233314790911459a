/*
 * Shows a list of observation result headers fetched from the authenticated service and lets the
 * user search it. onCreate wires the views and listeners. The try-again button, any spinner
 * selection, the swipe gesture, the call in onCreate and each onResume all go through loadData.
 * loadData hides the list and error views, shows the progress view, and enqueues one request; its
 * callback builds a fresh ObservasiAdapter from the response and attaches it to the RecyclerView.
 * The search box filters whichever adapter the adapter field holds at that moment.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.list.adapter2.ObservasiAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardSensivityIndexRadio extends AppCompatActivity {

    /**
     * Starts empty and is only handed to the placeholder adapter built in onCreate; loaded rows go
     * into a new adapter instead of this list.
     */
    public List<ClsDocsTransHeader> items = new ArrayList<>();

    public EditText edt_search;
    public LinearLayout lnr_bantuan_kacamata_n, lnr_filter;
    public RelativeLayout no_data, failled_connect, prgs_master;

    public ObservasiAdapter adapter;
    public RecyclerView rv_pkh;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Header text from the launching intent, passed unchanged to each adapter that loadData
     * builds.
     */
    public String header;

    public SharedPreferences prefs;

    public Spinner spn_status;
    public ArrayAdapter<String> statusAdapter;

    public SessionChecker loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_sensitif_radio_index);

        // The auth token for every request is read from this "opage" preferences file.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Hasil Observasi");
        }

        no_data = findViewById(R.id.no_data);
        // filter
        lnr_filter = findViewById(R.id.lnr_filter);
        // The filter container starts hidden, and nothing in this class shows it again.
        lnr_filter.setVisibility(View.GONE);
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);

        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Placeholder adapter over the empty items list; it is never attached to rv_pkh, but it
        // lets the search listener call getFilter before the first response arrives.
        adapter = new ObservasiAdapter(this, items);

        rv_pkh = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(rv_pkh, true, RecyclerView.VERTICAL, false);
        rv_pkh.setLayoutManager(manager);
        rv_pkh.setNestedScrollingEnabled(false);

        // filter
        spn_status = findViewById(R.id.spn_status);
        // The chosen entry is not read anywhere in this class; selecting any of the four entries
        // only reruns loadData, which requests the same list.
        ArrayList<String> strings4 = ViewUtils.listOfFour("All", "Master Gauge", "Torque Wrench", "Over Inflator");
        statusAdapter = new ArrayAdapter<>(DashboardSensivityIndexRadio.this, R.layout.temp_item_spinner3, strings4);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(statusAdapter);
        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // search
        edt_search = findViewById(R.id.edt_search);
        edt_search.setHint("Cari..");
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering finishes asynchronously; once it does, the listener shows the empty
                // view only when the adapter's items list has no entries.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.items.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs before swipeRefresh is looked up below; the callback that touches swipeRefresh is
        // delivered later on the main thread, after onCreate has returned, so the field is set by
        // then.
        loadData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Resets the views to a loading state, with only the progress view visible until the callback
     * picks the list, the empty view or the failure view. Each call enqueues a new request without
     * cancelling earlier ones, so two quick refreshes each end in their own callback.
     */
    public void loadData() {

        no_data.setVisibility(View.GONE);
        rv_pkh.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getListTransHeader(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsDocsTransHeader>>() {
                    @Override
                    public void onFailure(Call<List<ClsDocsTransHeader>> call, Throwable t) {
                        // Network or conversion failure: show the retry view, whose button calls
                        // loadData again, and stop the swipe spinner.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<List<ClsDocsTransHeader>> call, Response<List<ClsDocsTransHeader>> response) {

                        if (response.isSuccessful()) {
                            try {
                                List<ClsDocsTransHeader> data = response.body();
                                // A null body and an empty list are handled alike: only the empty
                                // view is shown and rv_pkh stays hidden.
                                if (data != null && data.size() > 0) {
                                    if (data.size() > 0) {

                                        // Each successful load replaces the adapter field, so
                                        // later searches filter the loaded rows; the selection
                                        // callback passed here does nothing.
                                        adapter = new ObservasiAdapter(DashboardSensivityIndexRadio.this, data, header, new ObservasiAdapter.OnHeaderSelectedListener() {
                                            @Override
                                            public void onItemSelected(ClsDocsTransHeader item) {

                                            }
                                        });

                                        adapter.notifyDataSetChanged();
                                        rv_pkh.setAdapter(adapter);
                                        rv_pkh.setVisibility(View.VISIBLE);
                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        lnr_bantuan_kacamata_n.setVisibility(View.GONE);
                                        rv_pkh.setVisibility(View.GONE);
                                    }
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                }

                                // These resets run after the branch above in both the list case
                                // and the empty case.
                                failled_connect.setVisibility(View.GONE);
                                prgs_master.setVisibility(View.GONE);
                                swipeRefresh.setRefreshing(false);

                            } catch (Exception ignore) {

                            }
                        } else {
                            // A non-2xx status is shown the same way as a network failure.
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }

                    }
                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes this screen; the event still goes to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so opening the screen calls loadData from both
        // methods, and each return to it reloads the list.
        super.onResume();
        loadData();
    }

}
