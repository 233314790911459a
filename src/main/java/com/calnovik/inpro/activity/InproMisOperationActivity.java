/*
 * Shows a fault list filtered by department and operator, picked from two cascading spinners
 * filled from local tables. loadDepartments fills the department spinner from every tbl_inpro_dept
 * row. Selecting a department queries tbl_inpro_operator_fault for that department and fills the
 * NRP spinner. Selecting an NRP is handed to MisOperationSelectListener, which gets this activity
 * and can reach its public views and adapters. The search box filters faultAdapter, and retry and
 * swipe-to-refresh both rerun loadDepartments on the main thread.
 */
package com.calnovik.inpro.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inpro.adapter.VhmsFaultAdapter;
import app.inpro.adapter.VhmsFaultFilter;
import app.inpro.summary.MisOperationSelectListener;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.inpro.tbl_inpro_dept;
import com.calnovik.onepama.table.inpro.tbl_inpro_operator_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.ArrayList;
import java.util.List;

public class InproMisOperationActivity extends AppCompatActivity {

    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public Button retryButton;
    public Spinner deptSpinner, nrpSpinner;
    /**
     * Backs deptAdapter and is cleared and refilled by each loadDepartments call, so spinner
     * position i maps to deptNames.get(i).
     */
    public List<String> deptNames = new ArrayList<>();
    /**
     * Backs nrpAdapter and is cleared and refilled on every department selection.
     */
    public List<String> nrpNames = new ArrayList<>();
    public RecyclerView faultList;
    public VhmsFaultAdapter faultAdapter;
    public List<tbl_inpro_vhms_fault> faults = new ArrayList<>();
    public EditText searchEdit;
    public ArrayAdapter<String> deptAdapter, nrpAdapter;
    public String header;
    public VhmsFaultAdapter reportAdapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(newBase);
        // Installs the dynamic-feature split into this activity's context so the module's own
        // layouts and ids under com.calnovik.onepama.inpro.R can be resolved.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.inpro.R.layout.activity_inpro_mis_operation);

        new SecurePreferences(this);

        Intent intent = getIntent();
        // The title comes from the launching intent, and is null if the caller set no "header"
        // extra.
        header = intent.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();

        //Set up action bar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        swipeRefresh = findViewById(com.calnovik.onepama.inpro.R.id.swipeRefresh);
        deptSpinner = findViewById(com.calnovik.onepama.inpro.R.id.spn_dept);
        // Tints the spinner's background drawable, including its arrow, with the primary colour.
        // SRC_ATOP keeps the drawable's shape.
        deptSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        nrpSpinner = findViewById(com.calnovik.onepama.inpro.R.id.spn_nrp);
        nrpSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        faultAdapter = new VhmsFaultAdapter(this, faults);
        noDataLayout = findViewById(R.id.lnr_no_data);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        RelativeLayout masterLayout = findViewById(com.calnovik.onepama.inpro.R.id.rlt_master);
        faultList = findViewById(com.calnovik.onepama.inpro.R.id.rv_fault);
        // The list does not scroll on its own and lets its parent handle scrolling.
        faultList.setNestedScrollingEnabled(false);
        faultList.setHasFixedSize(true);
        RecyclerView.LayoutManager gridLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        faultList.setLayoutManager(gridLayout);

        // Runs before the search watcher is attached, so the spinners are filled before the user
        // can type.
        loadDepartments();

        searchEdit = findViewById(com.calnovik.onepama.inpro.R.id.edt_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A new filter is built on each keystroke around the adapter held in faultAdapter,
                // so it always filters the current adapter.
                VhmsFaultFilter filter = new VhmsFaultFilter(faultAdapter);
                filter.filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Toggles the empty view from the adapter's filteredItems after each edit. For
                // example, a query with no matches leaves size 0 and shows noDataLayout.
                if (faultAdapter.filteredItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDepartments();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // Dapetin record baru ketika swipe di tarik
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDepartments();
                // The refresh spinner can be stopped at once because loadDepartments reads the
                // local tables synchronously and has finished by this line.
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Reads every department row, rebuilds the department spinner with a new adapter and
     * re-registers the selection listener. The loading view is shown first and hidden in every
     * branch. An empty table shows the no-data view and leaves the spinner with its previous
     * adapter.
     */
    public void loadDepartments() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        final List<tbl_inpro_dept> deptList = tbl_inpro_dept.listAll(tbl_inpro_dept.class);

        // Clearing first keeps repeated calls (retry, refresh) from adding duplicate names.
        deptNames.clear();

        if (deptList.size() > 0) {
            for (tbl_inpro_dept dept : deptList) {
                deptNames.add(dept.getDept());
            }
            deptAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, deptNames);
            deptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            deptSpinner.setAdapter(deptAdapter);

            // Android calls onItemSelected for the initial selection once the adapter is laid out,
            // so the first department's NRPs load without a tap.
            deptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected department's display string is used directly as the DEPT column
                    // value in the query below.
                    String deptId = deptNames.get(position);
                    failedLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);

                    // The parameterised "DEPT = ?" binds deptId as an argument rather than
                    // splicing it into the SQL.
                    final List<tbl_inpro_operator_fault> nrpList = tbl_inpro_operator_fault.find(tbl_inpro_operator_fault.class, "DEPT = ?", deptId);
                    Log.d("INPRO : ", String.valueOf(nrpList.size()));

                    nrpNames.clear();

                    if (nrpList.size() > 0) {
                        for (tbl_inpro_operator_fault nrp : nrpList) {
                            nrpNames.add(nrp.getNrp());
                        }
                        nrpAdapter = new ArrayAdapter<String>(InproMisOperationActivity.this, R.layout.item_spinner, nrpNames);
                        nrpAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        nrpSpinner.setAdapter(nrpAdapter);

                        // Set after the adapter, so the NRP spinner's automatic first selection
                        // also reaches the listener.
                        nrpSpinner.setOnItemSelectedListener(new MisOperationSelectListener(InproMisOperationActivity.this));

                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs in both branches, so the loading view is always hidden once the
                    // department's NRPs have been handled.
                    loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            // No departments stored locally, so there is nothing to select.
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
