/*
 * Shows local maintenance device records for one device type. setData fills the spinner with the
 * type names stored in the type table. The submit button queries devices whose JENISMT equals the
 * selected name and shows copies of them in a new McmtDeviceAdapter. The search box filters
 * whichever adapter is current, and the filter result toggles the empty-state view. Each submit
 * replaces adapter, so the filter callback checks that its adapter is still the current one.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;

import mcmt.adapter.McmtDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class McmtListMTActivity extends AppCompatActivity {
    public List<String> typeNames;
    public Spinner typeSpinner;
    public Button submitButton;
    public EditText searchInput;
    public RelativeLayout progressLayout;
    public RelativeLayout noDataLayout;

    public RelativeLayout failedConnectLayout;
    public Button retryButton;
    public RecyclerView list;

    public McmtDeviceAdapter adapter;

    public String headerTitle;

    public ArrayAdapter<String> spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_list_mt);

        // headerTitle is assigned only further down, so this block sets a null title; the block
        // after the intent is read sets the real one.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences securePrefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        getIntent().getIntExtra("mode", 0);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(headerTitle);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        list = findViewById(R.id.rv_mt);
        // setData runs before the listeners are attached, so the spinner is filled before the
        // first submit.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeSpinner = findViewById(R.id.spn_type);

        submitButton = findViewById(R.id.btn_submit);

        setData();

        searchInput = findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence bahasan, int mulai, int sebelum, int jumlah) {
                // Before the first submit there is no adapter, so typing changes nothing.
                if (adapter == null) return;
                final McmtDeviceAdapter current = adapter;
                current.getFilter().filter(bahasan, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs after filtering has finished and updated filtered.
                        if (current != adapter) return;
                        // A result from an adapter that a later submit has replaced is ignored. An
                        // empty filtered result shows the no-data view, but the list itself stays
                        // visible behind it.
                        if (current.filtered.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The empty-state view is updated when filtering completes, in onTextChanged.
            }
        });

        // Retry only reloads the type names into the spinner; it does not rerun the device query.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedItem() returns null when the type table is empty. Nothing is queried then.
                Object selected = typeSpinner.getSelectedItem();
                if (selected == null) return;
                String jenis = selected.toString();

                // Hides every view and shows progress before the query, so only the branch taken
                // below makes a view visible again.
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);

                // Matches the stored type column exactly against the spinner text, so a name that
                // differs in case or spacing returns no rows.
                List<tbl_mtcheck_device> tbl_mtcheck_devices = SugarRecord.find(tbl_mtcheck_device.class, "JENISMT = ?", jenis);
                Log.d("Mcmt Data : ", jenis);
                Log.d("Mcmt Data : ", String.valueOf(tbl_mtcheck_devices.size()));

                if (tbl_mtcheck_devices.size() > 0) {
                    ArrayList<tbl_mtcheck_device> data = new ArrayList<>();

                    // The copies carry only the fields set below.
                    for(tbl_mtcheck_device d : tbl_mtcheck_devices){
                        tbl_mtcheck_device iter = new tbl_mtcheck_device();
                        iter.setPID(d.getPID());
                        iter.setID_MTCH(d.getID_MTCH());
                        iter.setLOKASI(d.getLOKASI());
                        iter.setJENIS_MT(d.getJENIS_MT());
                        iter.setTANGGAL(d.getTANGGAL());
                        iter.setLONGITUDE(d.getLONGITUDE());
                        iter.setLATITUDE(d.getLATITUDE());
                        iter.setREMARKS(d.getREMARKS());
                        iter.setDISTRICT(d.getDISTRICT());
                        iter.setCREATED_BY(d.getCREATED_BY());
                        iter.setCREATED_DATE(d.getCREATED_DATE());
                        iter.setMODIFIED_BY(d.getMODIFIED_BY());
                        iter.setMODIFIED_DATE(d.getMODIFIED_DATE());
                        iter.setSUBMIT(d.getSUBMIT());
                        data.add(iter);
                    }

                    // The new adapter replaces the old one. Text already in the search box is not
                    // applied to it until the text changes again.
                    adapter = new McmtDeviceAdapter(McmtListMTActivity.this, data);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    list.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads every type row in database order and binds its TYPE_MT to the spinner. An empty table
     * gives an empty spinner, which the submit handler checks for.
     */
    public void setData() {
        List<tbl_mtcheck_type> tbl_mtcheck_types = SugarRecord.listAll(tbl_mtcheck_type.class);
        // A new list on each call keeps a retry from adding the names twice.
        typeNames = new ArrayList<>();
        for (tbl_mtcheck_type type : tbl_mtcheck_types) {
            typeNames.add(type.getTYPE_MT());
        }
        spinnerAdapter = new ArrayAdapter<>(McmtListMTActivity.this, R.layout.item_spinner3, typeNames);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(spinnerAdapter);
    }
}
