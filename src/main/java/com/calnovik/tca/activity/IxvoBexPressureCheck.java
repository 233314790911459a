/*
 * Shows the pressure-check units for the district stored in SecurePreferences. onCreate reads the
 * token and district, fills the tyre-size spinner from locally stored tyre info and the status
 * spinner with three fixed labels, and then calls fetchCheckPressure. A successful non-empty fetch
 * replaces the whole local tbl_vw_check_pressure_all table and reads it back, one row per unit
 * number, into allUnits; when a tyre size is selected it hands off to loadUnits instead. loadUnits
 * narrows the local table by the current tyreSize and hideStatus values into filteredUnits. The
 * search box then narrows either allUnits or filteredUnits by unit number, depending on whether
 * both spinners are at position 0.
 */
package com.calnovik.tca.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tca.adapter.PressureListAdapter;
import app.ixvobex.listener.StatusSelectedListener;
import app.ixvobex.listener.TyreSizeSelectedListener;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_vw_check_pressure_all;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnCheckPressure;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxvoBexPressureCheck extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout failedConnectLayout, loadingLayout, noDataLayout;
    public LinearLayout contentLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public SearchView searchView;
    public TextView unitCountText;
    public Spinner tyreSizeSpinner, statusSpinner;

    /**
     * allUnits is the grouped result of the last non-empty fetch and filteredUnits is its
     * spinner-narrowed subset; the adapter and the search listener read whichever of the two
     * matches the spinner state.
     */
    public List<tbl_vw_check_pressure_all> allUnits = new ArrayList<>(), filteredUnits = new ArrayList<>();
    public List<tbl_t_tyre_info> tyreInfos = new ArrayList<>();
    public List<String> tyreSizeItems = new ArrayList<>(), statusItems = new ArrayList<>();

    public SecurePreferences securePrefs;
    /**
     * tyreSize is sent to the service as a query value, and both tyreSize and hideStatus feed
     * loadUnits, where a null value drops that condition from the SQL.
     */
    public String token, district, tyreSize, hideStatus;

    public PressureListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_pressure_check);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Check Pressure");
        }

        securePrefs = new SecurePreferences(this);

        district = securePrefs.getString("district_tca");

        token = securePrefs.getString("token");

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pressure_check);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        tryAgainButton = findViewById(R.id.btn_try_again);
        contentLayout = findViewById(R.id.lnr_content);
        searchView = findViewById(R.id.searchView);
        unitCountText = findViewById(R.id.tv_unit);
        tyreSizeSpinner = findViewById(R.id.spn_tyre_size_id);
        statusSpinner = findViewById(R.id.spn_active_status);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // GROUP BY tyresizeid gives one row per size for the district, and the contains check
        // below also skips repeated ids. String.valueOf turns a null district into the literal
        // text "null".
        tyreInfos = SugarRecord.findWithQuery(tbl_t_tyre_info.class, "SELECT * FROM tblttyreinfo WHERE dstrctcode = ? " +
                "GROUP BY tyresizeid ORDER BY tyresizeid", String.valueOf(district));
        // The no-filter label must stay at position 0, because the code tests
        // getSelectedItemPosition() == 0 to mean that no tyre-size filter is set.
        tyreSizeItems.add(" - No Filter Tyre Size - ");

        for (int i = 0; i < tyreInfos.size(); i++) {
            if (!tyreSizeItems.contains(tyreInfos.get(i).getTyre_size_id())) {
                tyreSizeItems.add(tyreInfos.get(i).getTyre_size_id());
            }
        }

        ArrayAdapter<String> tyreSizeAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, tyreSizeItems);
        tyreSizeAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.support_simple_spinner_dropdown_item);

        tyreSizeSpinner.setAdapter(tyreSizeAdapter);

        tyreSizeSpinner.setOnItemSelectedListener(new TyreSizeSelectedListener(this));

        // The order is relied on: position 0 ("ALL") counts as no status filter in the search
        // listener, and fetchCheckPressure selects position 1 after each non-empty load.
        statusItems.add( "ALL");
        statusItems.add("Active");
        statusItems.add("Standby");

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, statusItems);
        statusAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.support_simple_spinner_dropdown_item);

        statusSpinner.setAdapter(statusAdapter);

        statusSpinner.setOnItemSelectedListener(new StatusSelectedListener(this));

        // The first load uses tyreSize exactly as it is when the activity starts.
        fetchCheckPressure();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                fetchCheckPressure();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCheckPressure();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                if (adapter == null) return false;
                // When both spinners are at position 0, nothing is narrowed and the search runs
                // over allUnits; any other combination searches filteredUnits.
                if (tyreSizeSpinner.getSelectedItemPosition() == 0 && statusSpinner.getSelectedItemPosition() == 0) { // No filter or "ALL" selected
                    if (allUnits != null) {
                        if (searchQuery.length() > 0) {
                            ArrayList<tbl_vw_check_pressure_all> filteredList = new ArrayList<>();
                            for (tbl_vw_check_pressure_all unit : allUnits) {
                                // The match is a case-insensitive substring test, so the query
                                // "a1" matches the unit "DA120". Matches go into a new list, so
                                // allUnits itself is never trimmed.
                                if (unit.getUnit_number().toLowerCase().contains(searchQuery.toLowerCase())) {
                                    filteredList.add(unit);
                                }
                            }
                            // adapter is only assigned once a successful response with data
                            // arrives; typing before that returns above.
                            adapter.pressures = filteredList;
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.pressures = allUnits;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else { // Unit kondisi tertentu
                    if (filteredUnits != null) {
                        if (searchQuery.length() > 0) {
                            filterUnitsByNumber(searchQuery);
                        } else {
                            adapter.pressures = filteredUnits;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                // The count is read from the adapter's current list, so it follows the search
                // result and not the unfiltered size.
                unitCountText.setText(adapter.getItemCount() + " Unit");

                return false;
            }
        });
    }

    /**
     * Shows only the loading layout and then requests data for the token, district and tyreSize.
     * The asynchronous callback decides which single layout is left visible, and it stops the
     * swipe-refresh indicator on every path.
     */
    public void fetchCheckPressure() {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        Call<ClsReturnCheckPressure> call = ServiceTCA.getClientTCA().getCheckPressure(token, district, tyreSize);

        call.enqueue(new Callback<ClsReturnCheckPressure>() {
            @Override
            public void onResponse(Call<ClsReturnCheckPressure> call, Response<ClsReturnCheckPressure> response) {
                if (response.isSuccessful()) {
                    ClsReturnCheckPressure results = response.body();

                    if (results != null) {
                        if (results.isStatus()) {
                            if (response.body().getData().size() > 0) {
                                // The local table is cleared and refilled only when the response
                                // has at least one row. An empty or failed reply leaves the
                                // previous rows in the database.
                                SugarRecord.deleteAll(tbl_vw_check_pressure_all.class);
                                SugarRecord.saveInTx(response.body().getData());

                                if (tyreSizeSpinner.getSelectedItemPosition() == 0) { // No filter tyre size
                                    // Grouping by unitnumber keeps one row per unit, so a unit
                                    // that comes back in several rows is listed once.
                                    allUnits = SugarRecord.findWithQuery(tbl_vw_check_pressure_all.class, "SELECT * FROM tblvwcheckpressureall " +
                                            "GROUP BY unitnumber");
                                    adapter = new PressureListAdapter(IxvoBexPressureCheck.this, allUnits);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // This shows the count reported by the server, which can
                                    // differ from allUnits.size() after the grouping.
                                    unitCountText.setText(response.body().getCount() + " Unit");
                                    if (statusSpinner.getSelectedItemPosition() == 1) {
                                        // Already on "Active", so setSelection(1) below fires no listener.
                                        loadUnits(tyreSize, hideStatus);
                                    }
                                } else {
                                    loadUnits(tyreSize, hideStatus);
                                }

                                // Every non-empty load moves the status spinner to "Active",
                                // whatever the user had picked before.
                                statusSpinner.setSelection(1);

                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.VISIBLE);
                            } else {
                                // For an empty result, the server's count is shown and only the
                                // no-data layout is visible. The adapter and both lists keep their
                                // earlier contents.
                                unitCountText.setText(response.body().getCount() + " Unit");

                                failedConnectLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A false status flag, a null body and a non-2xx response all end on
                            // the failed-connection layout, where the try-again button calls
                            // fetchCheckPressure again.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }

                // Runs after every branch, so a pull-to-refresh spinner never stays on after a
                // response.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsReturnCheckPressure> call, Throwable t) {
                // This covers network errors and response-parsing exceptions from Retrofit, and it
                // shows the same layout as a rejected response.
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Searches filteredUnits rather than allUnits and hands the adapter a fresh list.
     * filteredUnits stays intact, so clearing the query can restore it.
     */
    public void filterUnitsByNumber(String query) {
        ArrayList<tbl_vw_check_pressure_all> filteredList = new ArrayList<>();
        for (tbl_vw_check_pressure_all unit : filteredUnits) {
            if (unit.getUnit_number().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(unit);
            }
        }
        adapter.pressures = filteredList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses one of four queries depending on which arguments are non-null. Both set gives a
     * combined tyresizeid and hide condition, one set filters on that column alone, and neither
     * set reuses allUnits unchanged. For example, a size id with a null hideStatus runs only the
     * tyresizeid query.
     */
    public void loadUnits(String tyreSizeId, String hideStatus) {
        if (tyreSizeId == null || hideStatus == null) {
            if (tyreSizeId != null) {
                filteredUnits = SugarRecord.findWithQuery(tbl_vw_check_pressure_all.class,
                        "SELECT * FROM tblvwcheckpressureall " +
                                "WHERE tyresizeid = ? " +
                                "GROUP BY unitnumber ORDER BY unitnumber ", tyreSizeId);
            } else if (hideStatus != null) {
                filteredUnits = SugarRecord.findWithQuery(tbl_vw_check_pressure_all.class,
                        "SELECT * FROM tblvwcheckpressureall " +
                                "WHERE hide = ? " +
                                "GROUP BY unitnumber ORDER BY unitnumber ", hideStatus);
            } else {
                filteredUnits = allUnits;
            }
        } else {
            filteredUnits = SugarRecord.findWithQuery(tbl_vw_check_pressure_all.class,
                    "SELECT * FROM tblvwcheckpressureall " +
                            "WHERE tyresizeid = ? " +
                            "and hide = ? " +
                            "GROUP BY unitnumber ORDER BY unitnumber ", tyreSizeId, hideStatus);
        }

        // A new adapter is built on every call, which discards any list that an earlier search had
        // put into the old adapter.
        adapter = new PressureListAdapter(IxvoBexPressureCheck.this, filteredUnits);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // If the search box still holds text, the query is re-applied to the new list so that the
        // spinner filter and the search combine. The count then follows the searched list rather
        // than filteredUnits.
        if (searchView.getQuery().toString() != null && searchView.getQuery().toString().length() > 0) {
            String searchQuery = searchView.getQuery().toString();
            if (searchQuery.length() > 0) {
                filterUnitsByNumber(searchQuery);

                unitCountText.setText(adapter.getItemCount() + " Unit");
            } else {
                adapter.pressures = filteredUnits;
                adapter.notifyDataSetChanged();
            }
        } else {
            unitCountText.setText(filteredUnits.size() + " Unit");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // The action-bar up arrow closes this screen and returns to the previous one.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
