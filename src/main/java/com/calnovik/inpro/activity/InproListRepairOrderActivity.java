/*
 * Shows the repair orders for one unit, fetched from the Inpro service by whatever is in the unit
 * field, and opens an insert form for that unit. onCreate reads the intent extras, prefills the
 * unit and egi fields, sets up the list and the swipe gesture, then calls GetList. onRestart calls
 * GetList again, so coming back from the form reloads the list. Each GetList callback toggles the
 * shared progress, failure and list layouts and ends the swipe indicator.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inpro.adapter.RepairOrderAdapter;

import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsRepairOrder;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InproListRepairOrderActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout progressLayout;
    public RepairOrderAdapter adapter;
    public LinearLayout failedConnectLayout;
    public LinearLayout repairOrderLayout;
    public RelativeLayout pickDetailLayout;
    public EditText unitInput;
    public EditText egiInput;
    public String equipNo;
    public String egi;
    public String header;
    public RecyclerView repairOrderList;
    /**
     * Only the adapter created in onCreate uses this list; GetList shows each response through a
     * new adapter instead of filling it.
     */
    public List<ClsRepairOrder> repairOrders = new ArrayList<>();
    public CustomSwipeToRefresh swipeRefresh;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs the dynamic feature splits into this activity after the base context is
        // attached, so classes and resources from those splits can be loaded here.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_list_repair_order);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        equipNo = getIntent().getStringExtra("equip_no");
        egi = getIntent().getStringExtra("egi");

        androidx.appcompat.app.ActionBar toolbar = getSupportActionBar();
        if(toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle(header);
        }

        unitInput = findViewById(R.id.edt_unit);
        egiInput = findViewById(R.id.edt_egi);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        repairOrderLayout = findViewById(R.id.lnr_repairorder);
        pickDetailLayout = findViewById(R.id.pick_detail);
        repairOrderList = findViewById(R.id.rv_repairorder);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        adapter = new RepairOrderAdapter(this, repairOrders);

        // The unit field is also the query key in GetList, so the first load shows this unit's
        // orders, and a later edit changes what a refresh or restart asks for.
        unitInput.setText(equipNo);
        egiInput.setText(egi);

        repairOrderList.setHasFixedSize(true);
        repairOrderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        repairOrderList.setNestedScrollingEnabled(false);

        pickDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InproListRepairOrderActivity.this, InproInputRepairOrderActivity.class);
                intent.putExtra("proses", "insert");
                intent.putExtra("header", "Input Repair Order");
                // Sends the current text of the unit field, not the original extra, so an edited
                // unit reaches the form.
                intent.putExtra("equip_no", unitInput.getText().toString());
                startActivity(intent);
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.operation, com.calnovik.onepama.R.color.financial, com.calnovik.onepama.R.color.human_resource, com.calnovik.onepama.R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetList();
            }
        });

        GetList();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("INPRO ", "onRestart");
        // Runs when the activity returns after being stopped, for example when the input form
        // closes, so a newly inserted order shows up without a manual swipe.
        GetList();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("INPRO ", "onStop");
    }

    /**
     * Sends the stored token and the unit text and returns at once; the result arrives in one of
     * the two callbacks below, and both clear the swipe indicator so a pull-to-refresh never stays
     * spinning.
     */
    public final void GetList(){
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsRepairOrder>> di = ServiceInpro.getClientInpro().GetRepairOrder(preferences.getString("token"), unitInput.getText().toString());
        di.enqueue(new Callback<List<ClsRepairOrder>>() {
            @Override
            public void onResponse(Call<List<ClsRepairOrder>> call, Response<List<ClsRepairOrder>> response) {
                if(response.isSuccessful()){
                    try {
                        List<ClsRepairOrder> repairOrder = response.body();
                        // Swaps in a new adapter over the response body instead of updating the
                        // old one, so the adapter field always matches the rows on screen.
                        adapter = new RepairOrderAdapter(InproListRepairOrderActivity.this, repairOrder);
                        repairOrderList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        repairOrderLayout.setVisibility(View.VISIBLE);
                        failedConnectLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // An exception here is only logged; the lines after the if still hide the
                        // progress layout and stop the refresh.
                        Log.d("INPRO : ", e.toString());
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
                // Runs after both branches, so the success path also hides the progress layout.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsRepairOrder>> call, Throwable t) {
                // Reached when no HTTP response arrives or the body cannot be converted; the list
                // layout keeps whatever it last showed.
                Log.e("INPRO Eror : ", t.toString());
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
