/*
 * Lists buses for changing a bus. A shift spinner narrows the list and a search box filters it
 * further. onCreate wires the views, calls loadBuses once and separately requests the shift names.
 * When the names arrive they fill the spinner, and each spinner selection reruns loadBuses.
 * loadBuses refetches the whole fleet and, for the two shift names it checks, keeps only the rows
 * matching the selection. Each successful load replaces the buses field and the adapter, so search
 * always runs against the adapter from the latest non-empty load.
 */
package com.calnovik.general.mtbu.bis.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.text.ViewUtils;
import app.transport.adapter2.ChangeBisAdapter;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportGantiShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportGantiBis extends AppCompatActivity {

    /**
     * Once a loadBuses request ends, exactly one of the list, empty or failure views is visible,
     * and the progress panel is hidden.
     */
    public RelativeLayout no_data, failled_connect, prgs_master;

    public RecyclerView rv_pkh;
    LinearLayoutManager horizontalLayoutManager;

    public SharedPreferences opage;
    Button btn_try_again;
    /**
     * Null until the first successful non-empty load; the search listeners check for that.
     */
    public ChangeBisAdapter adapter;
    public ArrayAdapter<String> shiftAdapter;

    public EditText edt_search;
    public Spinner spn_shift;
    public View v_search,v_filter;
    public LinearLayout lnr_filter;
    public ImageView img_expand;

    public SessionChecker session;
    /**
     * Final and accumulated: each shift response adds only names not yet present, so the spinner
     * never shows a name twice.
     */
    public final List<String> shiftNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_ganti_bis);
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Ganti Bis");
        }

        no_data = findViewById(R.id.no_data);
        LinearLayout lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // The retry button reruns the full load, including the shift filter.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBuses();
            }
        });
        edt_search = findViewById(R.id.edt_search);
        v_search = findViewById(R.id.v_search);
        v_filter = findViewById(R.id.v_filter);
        lnr_filter = findViewById(R.id.lnr_filter);
        img_expand = findViewById(R.id.img_expand);
        spn_shift = findViewById(R.id.spn_change_shift);


        rv_pkh = findViewById(R.id.rv_pkh);
        horizontalLayoutManager = ViewUtils.configureLinearLayoutManager(rv_pkh, true, LinearLayoutManager.VERTICAL, false);
        rv_pkh.setLayoutManager(horizontalLayoutManager);
        rv_pkh.setNestedScrollingEnabled(false);
        // This first load runs before the spinner has items, so no shift is selected and the full
        // list is kept.
        loadBuses();

        // A Spinner holds one selection listener at a time, so the listener registered further
        // down replaces this one.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                loadBuses();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        session = new SessionChecker(this);
        session.checkSessionExpired();

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter only exists once buses have been loaded
                if (adapter != null) {
                    // Filtering is asynchronous. The listener runs once the filtered results are
                    // published, which is why the item count is read there and not right after
                    // this call.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // The empty-state view follows the adapter's item count once the
                            // filter has published its results.
                            if (adapter != null && adapter.getItemCount() > 0) {
                                no_data.setVisibility(View.GONE);
                            } else no_data.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no adapter yet, the empty-state view is shown.
                if (adapter == null) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
        // Toggles the filter panel and the search row together and swaps the arrow icon. isShown
        // is false when the panel or any ancestor is hidden, and in that case both views are
        // revealed.
        v_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lnr_filter.isShown()) {
                    lnr_filter.setVisibility(View.GONE);
                    v_search.setVisibility(View.GONE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);

                } else {
                    lnr_filter.setVisibility(View.VISIBLE);
                    v_search.setVisibility(View.VISIBLE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });



            // On failure nothing changes, so the spinner stays empty and every load keeps the full
            // list.
            Call<List<ClsTransportGantiShift>> call = ApiContainer.createAuthService()
                    .spinChangeShift(opage.getString("token", ""));
            call.enqueue(new Callback<List<ClsTransportGantiShift>>() {
                @Override
                public void onResponse(Call<List<ClsTransportGantiShift>> call, Response<List<ClsTransportGantiShift>> response) {

                    if (response.isSuccessful()) {
                        final List<ClsTransportGantiShift> data = response.body();
                        if (data.size() > 0) {
                            if (data.size() > 0) {
                                for (ClsTransportGantiShift name : data) {
                                    // Skips names already collected, so a response with shifts A,
                                    // B, A leaves A and B.
                                    if (!shiftNames.contains(name.getChangeshift()) || shiftNames == null){
                                        shiftNames.add(name.getChangeshift());
                                    }
                                }
                                // Setting the adapter gives the spinner its first selection, which
                                // normally reaches the item listener and reloads the buses with
                                // that shift applied.
                                shiftAdapter = new ArrayAdapter<>(TransportGantiBis.this, R.layout.temp_item_spinner3, shiftNames);
                                shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                spn_shift.setAdapter(shiftAdapter);
                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<List<ClsTransportGantiShift>> call, Throwable t) {
                }
            });


        // This is the selection listener in effect. Every selection, including the first one after
        // the adapter is set, refetches the fleet.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                loadBuses();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Holds the rows from the latest successful load, after any shift filter.
     */
    public List<ClsTransportGantiBis> buses = new ArrayList<>();

    /**
     * Puts the panels in the loading state, then fetches the full fleet; the shift filter is
     * applied on the device afterwards.
     */
    public void loadBuses() {
        no_data.setVisibility(View.GONE);
        rv_pkh.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        Call<List<ClsTransportGantiBis>> call = ApiContainer.createAuthService()
                .listTransportGantiBisFleet(opage.getString("token", ""));
        call.enqueue(new Callback<List<ClsTransportGantiBis>>() {
            @Override
            public void onResponse(Call<List<ClsTransportGantiBis>> call, Response<List<ClsTransportGantiBis>> response) {
                if (response.isSuccessful()) {
                    buses = response.body();
                    try {
                        // Only the two shift names below narrow the list; any other selection
                        // keeps every row. Example: with "CS CARDIF" selected and rows whose
                        // shifts are CS SPREADER, CS CARDIF and CS CARDIF, two rows remain.
                        if(spn_shift.getSelectedItem().toString().equals("CS SPREADER")){
                            final List<ClsTransportGantiBis> filterNikel = new ArrayList<>();
                            for(ClsTransportGantiBis item : response.body()){
                                if(item.getChangeshift().equals("CS SPREADER"))filterNikel.add(item);
                            }
                            buses = filterNikel;
                        }
                        else if(spn_shift.getSelectedItem().toString().equals("CS CARDIF")){
                            final List<ClsTransportGantiBis> filterNikel = new ArrayList<>();
                            for(ClsTransportGantiBis item : response.body()){
                                if(item.getChangeshift().equals("CS CARDIF"))filterNikel.add(item);
                            }
                            buses = filterNikel;
                        }
                    }catch (Exception e){

                    }


                    if (buses.size() > 0) {
                        // A new adapter is built on every non-empty load, with "MENU" as its first
                        // argument; the callback overrides nothing.
                        adapter = new ChangeBisAdapter("MENU", TransportGantiBis.this, buses, new ChangeBisAdapter.ChangeBisCallback() {
                        });
                        prgs_master.setVisibility(View.GONE);
                        rv_pkh.setAdapter(adapter);
                        rv_pkh.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful HTTP status is shown the same way as a network failure.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFailure(Call<List<ClsTransportGantiBis>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow closes the screen; the event still reaches the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
