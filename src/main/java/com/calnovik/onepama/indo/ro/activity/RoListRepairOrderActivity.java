/*
 * Lists the repair orders for one equipment unit and opens the input screen for a new order.
 * onCreate fills the title and the two text fields from the header, equip_no and egi extras. It
 * also starts an employee request whose result is handled by EmployeeListCallback. GetList queries
 * repair orders by the current text of the unit field and installs a new adapter built from the
 * response. GetList runs on pull-to-refresh and each time the activity restarts after being
 * stopped.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.ro.api.ServiceRo;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;

import app.repairorder.adapter.RepairOrderAdapter;
import app.repairorder.callback.EmployeeListCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoListRepairOrderActivity extends AppCompatActivity {
    public CustomSwipeToRefresh swiperefresh;
    public EditText edt_unit, edt_egi;
    /**
     * title, equip_no and egi come from the launching intent; position and department are passed
     * to the adapter and to the input screen.
     */
    public String title, equip_no, egi, position, department;
    public SecurePreferences preferences;
    public LinearLayout linearList, liniertProgress, lnrFailed;
    public RecyclerView list;
    public List<ClsDataRepairOrder> clsDataRepairOrders = new ArrayList<>();
    public RepairOrderAdapter adapter;
    public RelativeLayout rlListTerms;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_list_repair_order);

        preferences = new SecurePreferences(RoListRepairOrderActivity.this);
        // Extras are read only once; a missing extra gives null, which then goes into the title or
        // a text field.
        title = getIntent().getStringExtra("header");
        equip_no = getIntent().getStringExtra("equip_no");
        egi = getIntent().getStringExtra("egi");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(title);
        }

        edt_unit = findViewById(R.id.edt_unit);
        edt_egi = findViewById(R.id.edt_egi);
        liniertProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailed = findViewById(R.id.lnr_failed_connect);
        RelativeLayout rlHideView = findViewById(R.id.rlt_master);

        linearList = findViewById(R.id.lnr_repairorder);
        rlListTerms = findViewById(R.id.pick_detail);
        list = findViewById(R.id.rv_repairorder);

        swiperefresh = findViewById(R.id.swipeRefresh);
        adapter = new RepairOrderAdapter(this, clsDataRepairOrders, position, department, egi);

        edt_unit.setText(equip_no);
        edt_egi.setText(egi);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter content
        // changes.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setNestedScrollingEnabled(false);

        liniertProgress.setVisibility(View.VISIBLE);
        // Employee data is requested with the token saved under "token", and this activity is
        // handed to EmployeeListCallback.
        ServiceRo.getClientRo().GetDataEmployee(preferences.getString("token")).enqueue(new EmployeeListCallback(this));

        rlListTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input screen gets proses = insert together with the unit and EGI texts as
                // they are at tap time, so edits to those fields carry over.
                Intent intent = new Intent(RoListRepairOrderActivity.this, RoInputRepairOrderActivity.class);
                intent.putExtra("proses", "insert");
                intent.putExtra("header", "Input Repair Order");
                intent.putExtra("jabatan", position);
                intent.putExtra("dept", department);
                intent.putExtra("equip_no", edt_unit.getText().toString());
                intent.putExtra("egi", edt_egi.getText().toString());
                startActivity(intent);
            }
        });

        swiperefresh = findViewById(R.id.swipeRefresh);
        swiperefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh uses position and department as they stand when the user swipes.
                GetList(position, department);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("RO ", "onRestart");
        // Reloads the list whenever the activity comes back from the stopped state, so the list
        // reflects the server after a return to this screen.
        GetList(position, department);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RO ", "onStop");
    }

    /**
     * Queries by the text in edt_unit rather than by the equip_no extra, so an edited unit field
     * changes what is fetched.
     */
    public final void GetList(String posisi, String Dept) {
        liniertProgress.setVisibility(View.VISIBLE);
        ServiceRo.getClientRo().GetRepairOrder(preferences.getString("token"), edt_unit.getText().toString()).enqueue(new Callback<List<ClsDataRepairOrder>>() {
            @Override
            public void onResponse(Call<List<ClsDataRepairOrder>> call, Response<List<ClsDataRepairOrder>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsDataRepairOrder> articlesResponse = response.body();
                        // Each response gets a new adapter over its own list, which replaces the
                        // previous adapter on the RecyclerView; posisi and Dept are passed through
                        // unchanged.
                        adapter = new RepairOrderAdapter(RoListRepairOrderActivity.this, articlesResponse, posisi, Dept, egi);
                        list.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        linearList.setVisibility(View.VISIBLE);
                        lnrFailed.setVisibility(View.GONE);

                    } catch (Exception ec) {
                        // An exception here is only logged, and the list and failure panels keep
                        // their earlier state.
                        Log.d("RO : ", ec.toString());
                    }
                } else {
                    // The failure view is shown until a later successful load hides it.
                    liniertProgress.setVisibility(View.GONE);
                    lnrFailed.setVisibility(View.VISIBLE);
                }
                // This is reached after both branches, so the progress panel and the refresh
                // spinner stop whether or not the load worked.
                liniertProgress.setVisibility(View.GONE);
                swiperefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsDataRepairOrder>> call, Throwable t) {
                // The request got no usable response, so the failure panel is shown, the loading
                // indicators stop, and the list panel stays as it was.
                Log.e("RO Eror : ", t.toString());
                liniertProgress.setVisibility(View.GONE);
                lnrFailed.setVisibility(View.VISIBLE);
                swiperefresh.setRefreshing(false);
            }
        });
    }
}
