/*
 * Lists anomaly observations fetched with getPocketOPAAnomali using the stored token, and offers a
 * floating button that opens OPAObservasiInput in create mode. Loading happens in onResume and on
 * retry. Both first switch the screen to its loading state and then hand the reply to an
 * AnomaliCallback that receives this activity. Because onResume reloads, coming back from the
 * input screen requests the list again. Typing in the search box filters the adapter and shows the
 * empty view when its filtered list is empty.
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
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.omas.ui.AnomaliCallback;
import app.omas.ui.AnomaliListAdapter;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAAnomali;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ListOmasObservasiAnomali extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    /**
     * Empty starting list handed to the adapter built in onCreate.
     */
    public List<ClsOPAAnomali> items = new ArrayList<>();
    public AnomaliListAdapter adapter;
    public EditText searchField;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences preferences;
    /**
     * Opens the create form; it does not filter the list.
     */
    public FloatingActionButton filterButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_opa_anomali);


        // The "token" entry in this private "opage" preferences file is what each request sends.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, so the title and up arrow
        // are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("List Observasi Anomali");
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
                Call<List<ClsOPAAnomali>> retryCall = ServiceMtbu.getClientMtbu().getPocketOPAAnomali(preferences.getString("token", ""));
                // AnomaliCallback gets this activity, so its response handling can reach the
                // public views and adapter.
                retryCall.enqueue(new AnomaliCallback(ListOmasObservasiAnomali.this));
            }
        });
        //Recycler view
        adapter = new AnomaliListAdapter(ListOmasObservasiAnomali.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<String> spinnerValues = new ArrayList<>(); // For the spinner data
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, spinnerValues);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter field is read each time the text changes, so the filter runs on
                // whichever adapter the field holds at that moment.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Empty-state check reads filteredList once the filter has published
                        // its results.
                        if (adapter.filteredList.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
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
                // Passes "mode" = "create" as an extra to OPAObservasiInput; this list is
                // requested again by onResume when that screen closes.
                Intent editIntent = new Intent(ListOmasObservasiAnomali.this, OPAObservasiInput.class);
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
        // Runs after onCreate and on every return to the screen, including the return from the
        // input form, so the list is reloaded each time.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // A missing stored token is sent as an empty string.
        Call<List<ClsOPAAnomali>> changeCall = ServiceMtbu.getClientMtbu().getPocketOPAAnomali(preferences.getString("token", ""));
        changeCall.enqueue(new AnomaliCallback(ListOmasObservasiAnomali.this));

    }
}
