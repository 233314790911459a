/*
 * Shows the anomaly observation details for one person and date. The "nrp" and "tanggal" intent
 * extras are sent with the stored token to getPocketOPAAnomaliDetail. It reuses the anomaly list
 * layout but hides the search box and the floating button, which keep their listeners. onResume
 * and the retry button share the same reset-then-request sequence, and an AnomaliDetailCallback
 * receives this activity to handle the reply.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.omas.ui.AnomaliAdapter;
import app.omas.ui.AnomaliDetailCallback;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ListOmasObservasiAnomaliDetail extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public List<ClsOPAAnomali> items = new ArrayList<>();
    public AnomaliAdapter adapter;
    public EditText searchField;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences preferences;
    public FloatingActionButton filterButton;
    /**
     * Read once in onCreate and reused by every request; getStringExtra returns null when an extra
     * is absent, and that null is passed on as it is.
     */
    public String nrp, tanggal;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Same layout as the anomaly list, so the search field and floating button exist here and
        // are hidden below.
        setContentView(R.layout.activity_list_opa_anomali);


        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        tanggal = getIntent().getStringExtra("tanggal");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // getSupportActionBar is null when the theme has no action bar, so the title and up
            // arrow are set only when one exists.
            actionBar.setTitle("List Observasi Anomali Detail");
        }

        noDataLayout = findViewById(R.id.no_data);
        filterButton = findViewById(R.id.fab_filter);


        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as in onResume: the empty, list and failure views are hidden and
                // progress is shown before the request is sent.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Uses the same nrp and tanggal as onResume, so a retry repeats the last request.
                Call<List<ClsOPAAnomali>> retryCall = ServiceMtbu.getClientMtbu().getPocketOPAAnomaliDetail(preferences.getString("token", ""), nrp, tanggal);
                retryCall.enqueue(new AnomaliDetailCallback(ListOmasObservasiAnomaliDetail.this));
            }
        });
        //Recycler view
        adapter = new AnomaliAdapter(ListOmasObservasiAnomaliDetail.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<String> spinnerValues = new ArrayList<>(); // For the spinner data
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, spinnerValues);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        searchField = findViewById(R.id.edt_search);
        // Hidden on this screen, so the user cannot type into it; the watcher below fires only if
        // the text is changed from code.
        searchField.setVisibility(View.GONE);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // filter() returns at once and publishes its results later.
                adapter.getFilter().filter(charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs right after the filter is queued, so it reads adapter.items as they stand
                // before the filter's results arrive.
                if (adapter.items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);

                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Hidden on this screen; the click listener stays attached but cannot be tapped while the
        // button is gone.
        filterButton.setVisibility(View.GONE);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent editIntent = new Intent(ListOmasObservasiAnomaliDetail.this, OPAObservasiInput.class);
                editIntent.putExtra("mode", "create");
                startActivity(editIntent);

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the details are requested
        // again each time with the same extras.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsOPAAnomali>> changeCall = ServiceMtbu.getClientMtbu().getPocketOPAAnomaliDetail(preferences.getString("token", ""), nrp, tanggal);
        // AnomaliDetailCallback gets this activity so it can set the list and view states after the
        // response.
        changeCall.enqueue(new AnomaliDetailCallback(ListOmasObservasiAnomaliDetail.this));

    }
}
