package com.calnovik.general.mtbu.appin.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.appin.adapter.AdapterListWearable;
import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The registered OPA wearables that OPAWearableAction's "show" button opens: the counts per remark
 * group and the wearers, searched by NRP or name.
 */
public class ListOPAWearable extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public List<ClsListOPA> items = new ArrayList<>();
    public AdapterListWearable adapter;
    public EditText searchField;
    public TextView optionText, staffText, transText, totalText;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_wearable);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("List OPA Wearable");
        }
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        optionText = findViewById(R.id.txt_opt);
        staffText = findViewById(R.id.txt_staff);
        transText = findViewById(R.id.txt_trans);
        totalText = findViewById(R.id.txt_total);

        adapter = new AdapterListWearable(this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWearables();
            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        noDataLayout.setVisibility(adapter.items.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWearables();
    }

    public void loadWearables() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsListOPA>> call = ApiContainer.createAuthService().readDataWearable(preferences.getString("token", ""));
        call.enqueue(new Callback<List<ClsListOPA>>() {
            @Override
            public void onResponse(Call<List<ClsListOPA>> call, Response<List<ClsListOPA>> response) {
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                List<ClsListOPA> data = response.body();
                int opt = 0, staff = 0, trans = 0;
                for (ClsListOPA opa : data) {
                    String remark = opa.getRemark() == null ? "" : opa.getRemark().toLowerCase();
                    if (remark.contains("operator")) opt++;
                    if (remark.contains("mgmt")) staff++;
                    if (remark.contains("trans")) trans++;
                }
                optionText.setText("OPT : " + opt);
                staffText.setText("STAFF : " + staff);
                transText.setText("TRANS : " + trans);
                totalText.setText("TOTAL : " + data.size());
                items = data;
                adapter = new AdapterListWearable(ListOPAWearable.this, items, new AdapterListWearable.OnItemClickListener() {
                    @Override
                    public void onItemClick(ClsListOPA item) {
                    }
                });
                recyclerView.setAdapter(adapter);
                if (data.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListOPA>> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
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
}
