/*
 * Lists leave requests filtered by the status passed in the "statuta" extra, using the token from
 * the "opage" preferences. Each onResume, including the first one after onCreate and any return
 * from the request form, shows the progress layout and reloads through GetListPermohonanIzinByNRP
 * with HrgaIzinCallback. The retry button repeats the same load. The search box filters
 * LeaveListAdapter and shows the no-data layout when nothing matches. The floating button, shown
 * only for the "review" status, opens HrgaPermohonanIzinMTBU.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.HrgaIzinCallback;
import app.omas.ui.LeaveListAdapter;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HrgaListPermohonanIzin extends AppCompatActivity {

    /**
     * Sent as the status parameter on every load and decides whether the floating button shows.
     */
    public String statusFilter;
    public FloatingActionButton filterButton;


    public RecyclerView recyclerView;

    public LeaveListAdapter adapter;

    public ArrayAdapter<String> dataAdapter;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public SharedPreferences sp;
    public EditText searchEdit;

    /**
     * Backing list handed to LeaveListAdapter; the callback reaches it through this public field.
     */
    public List<ClsHrgaMobileOmas> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_opa_anomali);

        sp = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Permohonan Izin");
        }
        // The extra must be present: equals is called on this value just below, and null would
        // throw there.
        statusFilter=getIntent().getStringExtra("statuta");

        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        filterButton = (FloatingActionButton) findViewById(R.id.fab_filter);

        if(statusFilter.equals("review")){
            filterButton.setVisibility(View.VISIBLE);
        }else{
            filterButton.setVisibility(View.GONE);
        }

        failedConnectLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button retry = (Button) findViewById(R.id.btn_try_again);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same loading sequence as onResume, so the callback always starts from
                // the progress state.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ServiceMtbu.getClientHrga().GetListPermohonanIzinByNRP(
                        sp.getString("token", ""),statusFilter).enqueue(new HrgaIzinCallback(HrgaListPermohonanIzin.this));
            }
        });




        adapter = new LeaveListAdapter(this, items);
        recyclerView = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);



        List<String> listOpa= new ArrayList<>();

        dataAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, listOpa);
        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The no-data view follows the adapter's item count after filtering, not the
                // filteredCount argument.
                adapter.getFilter().filter(charSequence, filteredCount -> {
                    if (adapter.items.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });



        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the form closes, onResume reloads the list, so a new request appears
                // without manual refresh.
                Intent loader = new Intent(HrgaListPermohonanIzin.this, HrgaPermohonanIzinMTBU.class);

                loader.putExtra("header", "Pengajuan Permohonan Izin");

                startActivity(loader);

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onCreate has already initialised every view used here, so this runs safely on the first
     * resume too.
     */
    @Override
    public void onResume() {
        super.onResume();

        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);


        // Sends the status from the intent on every reload; HrgaIzinCallback gets the activity and
        // updates its layouts.
        ServiceMtbu.getClientHrga().GetListPermohonanIzinByNRP(
                sp.getString("token", ""),statusFilter).enqueue(new HrgaIzinCallback(this));
    }
}
