/*
 * Lets the user pick a district and a status, then fetches today's mechanics for that district.
 * The district spinner is filled through FormDistrictCallback after the district request enqueued
 * in onCreate. The status spinner holds four fixed options, and each status selection enqueues a
 * mechanic request handled by FormMechanicCallback. The two callbacks receive this activity, and
 * the public view fields are what they can reach on it. The selection handler depends on the
 * district spinner already having a selected item, which gives an ordering between the district
 * response and the status choice.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.MechanicListAdapter;
import app.quarotix.callback.FormDistrictCallback;
import app.quarotix.callback.FormMechanicCallback;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FormJobOfMechanicToday extends AppCompatActivity {

    public MechanicListAdapter jobLoader;

    public SharedPreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout,progressLayout,failedConnectLayout;
    public RecyclerView recyclerView;
    public Spinner districtSpinner,statusSpinner;
    public ArrayAdapter<String> districtAdapter,statusAdapter;
    public SessionChecker helper;
    public String header;
    public final List<String> districtList = new ArrayList<>();
    public LinearLayout helpLayout;

    public FormJobOfMechanicToday() {
        ViewUtils.emptyList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // view connection
        setContentView(R.layout.activity_formjobofmechanictoday);

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // Kept in a public field; it is not read elsewhere in this class.
        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("list");

        // set toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Form Job Of Mechanic Today");
        }

        noDataLayout         = findViewById(R.id.no_data);
        LinearLayout helpView  = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout  = findViewById(R.id.failled_connect);
        progressLayout       = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        // init recyclerview

        recyclerView         = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // init masterdata jda
        districtSpinner                       = (Spinner) findViewById(R.id.spn_district);
        statusSpinner                        = (Spinner) findViewById(R.id.spn_status);
        // init list status

        ArrayList<String> filterOptions = ViewUtils.listOfFour("All","Free", "On the job", "Offsite");

        // init status spinner
        statusAdapter = new ArrayAdapter<>(FormJobOfMechanicToday.this, R.layout.temp_item_spinner3, filterOptions);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // The spinner gets its adapter before the listener is set below, so the first selection
        // event reaches that listener.
        statusSpinner.setAdapter(statusAdapter);

        // The district request is enqueued once in onCreate, and its result goes to
        // FormDistrictCallback.
        ApiContainer.createAuthService().getListFTWDistrict(
                preferences.getString("token","")).enqueue(new FormDistrictCallback(FormJobOfMechanicToday.this));

        // A Spinner fires onItemSelected once at layout with the first item, so this runs on open;
        // if districts have not loaded yet no district is selected and nothing is requested.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With no district selected, for example before the districts arrive or with an
                // empty district list, nothing is requested and the views are left as they are.
                if (districtSpinner.getSelectedItem() == null) {
                    return;
                }
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // The district spinner's items must be Strings, or this cast throws.
                String districtSlctd = (String) districtSpinner.getSelectedItem();
                // Only the token and the district text are sent, so each status option sends the
                // same request for a given district.
                ApiContainer.createAuthService().getListMekanikToday(
                        preferences.getString("token",""),
                        districtSlctd
                ).enqueue(new FormMechanicCallback(FormJobOfMechanicToday.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // setup refresh action

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        helper = new SessionChecker(FormJobOfMechanicToday.this);
        helper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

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


    /**
     * Nothing is reloaded on resume, so the last list stays until the user selects a status again.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
