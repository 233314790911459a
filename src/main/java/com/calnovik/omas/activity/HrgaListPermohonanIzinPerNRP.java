/*
 * Looks up leave-permission requests through the HRGA service's NRP search call and lists the
 * results. onResume, the search button and the retry button all call getDataDocument. It sends the
 * stored token with the search field text, then on success replaces the RecyclerView's adapter
 * with one built over the returned records. An empty result shows the no-data view, and an HTTP
 * error, a network failure or an exception while handling the body shows the failed-connect view.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.onepama.omas.R;

import app.omas.ui.LeaveListAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaListPermohonanIzinPerNRP extends AppCompatActivity {

    public LeaveListAdapter adapter;
    public List<ClsHrgaMobileOmas> items = new ArrayList<ClsHrgaMobileOmas>();

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout,noDataLayout,failedConnectLayout;
    public EditText searchEdit;
    public ArrayAdapter<String> spinnerAdapter;
    public Button searchButton;
    public FloatingActionButton filterFab;

    /**
     * Opened from the "opage" file in onCreate and read for the "token" value on every request.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_permohonan_izin_pernrp);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String mainHeader = getIntent().getStringExtra("header");

        // Show Back Button in Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Permohonan Izin");
        }

        noDataLayout = findViewById(R.id.no_data);

        filterFab = findViewById(R.id.fab_filter);
        filterFab.setVisibility(View.GONE);
        searchButton = findViewById(R.id.btn_search);
        // Searches run only when the button is pressed. Typing alone does not query, so the list
        // keeps showing the previous result until the next press.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataDocument();
            }
        });

        failedConnectLayout = findViewById(R.id.failled_connect);

        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry repeats the request with the search text currently in the field.
        btnTryAgain.setOnClickListener(v -> getDataDocument());

        // Adapter and Layout Data Management
        adapter = new LeaveListAdapter(HrgaListPermohonanIzinPerNRP.this, items);
        recyclerView = findViewById(R.id.rv_pkh);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Turns off nested scrolling for the list, so it does not scroll separately from its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        List<String> departments = new ArrayList<String>();

        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, departments);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchEdit = findViewById(R.id.edt_search);

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activity = new Intent(HrgaListPermohonanIzinPerNRP.this, HrgaPermohonanIzinMTBU.class);
                activity.putExtra("header", "Pengajuan Permohonan Izin");
                startActivity(activity);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the loading state first: list, no-data and error views are hidden and the progress view
     * is shown. Each outcome below hides progress and reveals exactly one of them.
     */
    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sends the stored token and the raw search field text, with no trimming or empty check.
        // The query is whatever the field holds, including on the automatic call from onResume.
        Call<List<ClsHrgaMobileOmas>> call = ServiceMtbu.getClientHrga().GetListPermohonanIzinByNRPSearch(preferences.getString("token", ""),  searchEdit.getText().toString());
        call.enqueue(new Callback<List<ClsHrgaMobileOmas>>() {
            @Override
            public void onResponse(Call<List<ClsHrgaMobileOmas>> call, Response<List<ClsHrgaMobileOmas>> response) {
                if (response.isSuccessful()) {
                    try {
                        // Retrofit can return a null body on a successful response. The size check
                        // would then throw, and the catch below shows the failed-connect view.
                        List<ClsHrgaMobileOmas> fetchedItems = response.body();

                        if (fetchedItems.size() > 0) {
                            if (fetchedItems.size() > 0) {
                                // Each response gets a new adapter over the returned list,
                                // replacing the previous one. Its click listener does nothing.
                                adapter = new LeaveListAdapter(HrgaListPermohonanIzinPerNRP.this, fetchedItems, "statuta", new LeaveListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsHrgaMobileOmas item) {
                                    }
                                });

                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // The server answered with an empty list, so the no-data view replaces
                            // the hidden list.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception error) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx HTTP status is shown the same way as a network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsHrgaMobileOmas>> call, Throwable t) {
                // Network or conversion failure: only the error view with its retry button stays
                // visible.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the search on every return to the foreground, including the first start and each
        // return from HrgaPermohonanIzinMTBU.
        getDataDocument();
    }
}
