/*
 * Shows the PM check records from the server in a searchable list and opens the input screen.
 * loadData fetches the records with the stored token behind a blocking dialog and copies each into
 * a new model in the items list. It then swaps in a fresh adapter and reapplies any search text.
 * It runs on create, on pull-to-refresh, on the retry button and on every resume after the first.
 * Typing in the search field filters the adapter and shows or hides the no-data view from the
 * adapter's item count.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMCheck;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.galrania.list.PmCheckAdapter;
import app.SessionChecker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Galrania2PmList extends AppCompatActivity {

    /**
     * Replaced on each successful load; the listeners read this field, so they always act on the
     * current adapter.
     */
    public PmCheckAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The same list instance is given to every adapter; it is cleared and refilled only when a
     * response has at least one record.
     */
    public List<ClsGalraniaPMCheck> items = new ArrayList<>();
    public SharedPreferences prefs;

    public RelativeLayout noDataLayout;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;
    public SessionChecker dataLoader;

    public String header;
    /**
     * Counts onResume calls since creation, used to skip the reload on the first one.
     */
    public int resumeCount;
    public EditText searchField;
    public Button inputButton;

    public Galrania2PmList() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_pm_list);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        String userName = getIntent().getStringExtra("nama");
        String userNrp = getIntent().getStringExtra("nrp");


        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        RelativeLayout failConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout masterProgressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        refreshLayout = findViewById(R.id.refresh);
        searchField = findViewById(R.id.edt_search);
        View filterView = findViewById(R.id.v_filter);
        ImageView buttonExpand = findViewById(R.id.img_expand);
        inputButton = findViewById(R.id.btn_input);
        View searchView = findViewById(R.id.v_search);


        recyclerView = findViewById(R.id.rv_mapping_sect);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        // An adapter over the still-empty list is set first, so the RecyclerView has one before
        // the first response arrives.
        adapter = new PmCheckAdapter(this, items);
        recyclerView.setAdapter(adapter);

        loadData();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override

            public void onRefresh() {
                loadData();
            }
        });

        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the GalraniaPMInput activity; coming back triggers onResume, which reloads
                // the list.
                Intent I = new Intent(Galrania2PmList.this, GalraniaPMInput.class);
                I.putExtra("header", "Input PM Check");
                startActivity(I);
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's Filter; its results may arrive after
                // afterTextChanged has run, so the no-data view is updated again once they apply.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        afterTextChanged(searchField.getText());
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any filtered item hides the no-data view; zero items shows it.
                if (adapter.items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        dataLoader = new SessionChecker(this);
        // The session is checked after the first load has already been requested.
        dataLoader.checkSessionExpired();
    }

    /**
     * Each call shows its own dialog and sends a new request; the dialog is dismissed in both the
     * response and the failure path.
     */
    public void loadData(){

        final ProgressDialog pd = new ProgressDialog(Galrania2PmList.this);
        pd.setMessage("Mohon tunggu sebentar...");
        // Not cancelable, so the user cannot dismiss it while the request is pending.
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();

        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiClient.getGalraniaService()
                .getPmCheckList(prefs.getString("token",""))
                .enqueue(new Callback<List<ClsGalraniaPMCheck>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaPMCheck>> call, Response<List<ClsGalraniaPMCheck>> response) {
                // A null or empty body only shows a toast; the previous items and adapter stay on
                // screen.
                if(response.body() != null && response.body().size() > 0){
                    List<ClsGalraniaPMCheck> itemList =  response.body();

                    items.clear();
                    for (ClsGalraniaPMCheck itemCn: itemList) {
                        // Each record is copied field by field into a new object before it is
                        // added to the shared list.
                        ClsGalraniaPMCheck model = new ClsGalraniaPMCheck();
                        model.setCn(itemCn.getCn());
                        model.setPid(itemCn.getPid());
                        model.setOk(itemCn.getOk());
                        model.setNotok(itemCn.getNotok());
                        model.setPitstop(itemCn.getPitstop());
                        model.setInsert_date(itemCn.getInsert_date());
                        model.setKeterangan(itemCn.getKeterangan());
                        model.setJam_keluar(itemCn.getJam_keluar());
                        model.setJam_masuk(itemCn.getJam_masuk());
                        model.setAction(itemCn.getAction());
                        model.setAction_etail(itemCn.getAction_detail());
                        model.setName(itemCn.getName());
                        model.setNrp(itemCn.getNrp());
                        model.setHm(itemCn.getHm());
                        items.add(model);
                    }

                    // A new adapter is set after each load; the current search text is applied
                    // to it again.
                    adapter = new PmCheckAdapter(Galrania2PmList.this,items );
                    recyclerView.setAdapter(adapter);
                    // Without this, a reload would show the full list even though the search field
                    // still holds text.
                    if (searchField.length() > 0) {
                        adapter.getFilter().filter(searchField.getText());
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);

                }else{
                    Toast.makeText(getApplicationContext(),"NO DATA",Toast.LENGTH_SHORT).show();
                }
                // Dismissing here covers both branches, and the pull-to-refresh spinner is stopped
                // as well.
                pd.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaPMCheck>> call, Throwable t) {
                // On failure the list keeps whatever the last successful load put in it.
                refreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(),"Mohon Periksa Koneksi Anda!",Toast.LENGTH_SHORT).show();
                pd.dismiss();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up/home closes this screen; the superclass still gets the event afterwards.
        if (id == android.R.id.home) {
           finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already loads the list
        resumeCount++;
        // Example: onCreate loads and the first resume sets the count to 1, so no reload;
        // returning from the input screen sets it to 2, so the list reloads.
        if (resumeCount > 1) {
           loadData();
        }
    }
}
