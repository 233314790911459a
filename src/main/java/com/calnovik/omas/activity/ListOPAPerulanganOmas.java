/*
 * Shows fatigue-repeat OPA records for one month, chosen from a spinner that lists the current
 * month and the four before it. onCreate binds the views, builds the month list and attaches the
 * listeners. getDataDocument is the one loading path, and it is called from onResume, from the
 * month spinner's selection and from the retry button. Each load switches the screen to its
 * loading state, sends the stored token and the selected month to ReadOPAPerulanganByPeriode, and
 * then shows the list, the empty view or the connection-failure view. The search box filters
 * whichever adapter the adapter field holds when the text changes.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

import app.omas.ui.OPAPerulanganAdapter;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListOPAPerulanganOmas extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    /**
     * Empty list given to the first adapter; loaded records go into a new adapter built around the
     * response body, not into this list.
     */
    public List<ClsListOPAOmas> items = new ArrayList<>();
    public OPAPerulanganAdapter adapter;
    public EditText searchField;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences preferences;
    /**
     * Month keys in yyyyMM form, newest first; index 0 is the current month and becomes the
     * spinner's default selection once the adapter is set.
     */
    public final List<String> periodes = new ArrayList<>();
    public Spinner periodeSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_perulangan_omas);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // getSupportActionBar is null when the theme has no action bar, so the title and up
            // arrow are set only when one exists.
            actionBar.setTitle("Perulangan Fatigue Operator");
        }
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reuses the normal loading path, so it resets the views and asks again for
                // the month currently selected.
                getDataDocument();
            }
        });
        //Recycler view
        adapter = new OPAPerulanganAdapter(ListOPAPerulanganOmas.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<String> spinnerValues = new ArrayList<>(); // For the spinner data
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, spinnerValues);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        searchField = findViewById(R.id.edt_search);
        periodeSpinner = findViewById(R.id.spn_periode);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter field is read each time text changes, so after a load this filters
                // the adapter built from the server data.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Empty-state check reads filteredList once the filter has finished.
                        if (adapter.filteredList.size() > 0){
                            noDataLayout.setVisibility(View.GONE);

                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // yyyyMM formats a month as four year digits followed by two month digits, which is the
        // period string sent to the server.
        SimpleDateFormat date = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();

        // Adding zero months leaves the calendar on today, so the first entry is the current
        // month.
        calendar.add(Calendar.MONTH, 0);
        Date dt0 = calendar.getTime();
        periodes.add(date.format(dt0));

        // Each later step moves one month back from the previous one, and Calendar rolls the year
        // over: a January in year Y gives Y01, then (Y-1)12, (Y-1)11, (Y-1)10 and (Y-1)09.
        calendar.add(Calendar.MONTH, -1);
        Date dt1 = calendar.getTime();
        periodes.add(date.format(dt1));

        calendar.add(Calendar.MONTH, -1);
        Date dt2 = calendar.getTime();
        periodes.add(date.format(dt2));

        calendar.add(Calendar.MONTH, -1);
        Date dt3 = calendar.getTime();
        periodes.add(date.format(dt3));

        calendar.add(Calendar.MONTH, -1);
        Date dt4 = calendar.getTime();
        periodes.add(date.format(dt4));

        ArrayAdapter<String> periodeAdapter = new ArrayAdapter<>(ListOPAPerulanganOmas.this,
                R.layout.temp_item_spinner3_omas, periodes);
        periodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        // With the adapter set, position 0 is selected, so getDataDocument can read a month from
        // the spinner.
        periodeSpinner.setAdapter(periodeAdapter);
        periodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen month is read inside getDataDocument through getSelectedItem rather
                // than from position i.
                getDataDocument();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }



    /**
     * Hides the empty, list and failure views and shows progress, then requests the records for
     * the selected month asynchronously; Retrofit on Android runs the callbacks on the main
     * thread, so they can change views directly.
     */
    public void getDataDocument(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Needs the spinner to have a selected item, which holds once onCreate has set its
        // adapter; a missing stored token is sent as an empty string.
        Call<List<ClsListOPAOmas>> mtbuCall = ServiceMtbu.getClientMtbu().ReadOPAPerulanganByPeriode(preferences.getString("token", ""), periodeSpinner.getSelectedItem().toString());
        mtbuCall.enqueue(new Callback<List<ClsListOPAOmas>>() {
            @Override
            public void onFailure(Call<List<ClsListOPAOmas>> call, Throwable t) {
                // Network or conversion error: the failure view with its retry button replaces the
                // progress view.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }



            @Override
            public void onResponse(Call<List<ClsListOPAOmas>> call, Response<List<ClsListOPAOmas>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsListOPAOmas> data = response.body();
                        // A null body and an empty list both end in the empty view; the list stays
                        // hidden because the loading step hid it.
                        if (data != null && data.size() > 0) {
                            if (data.size() > 0) {
                                // A new adapter around the returned list replaces the field, so
                                // the search watcher now filters these records.
                                adapter = new OPAPerulanganAdapter(ListOPAPerulanganOmas.this, data, new OPAPerulanganAdapter.OPAPerulanganClickListener() {

                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs for both the data case and the empty case and ends the loading
                        // state.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }
                } else {
                    // A non-2xx HTTP status is shown the same way as a connection failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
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
        // Reloads each time the screen comes to the foreground, including the first time after
        // onCreate.
        getDataDocument();

    }
}
