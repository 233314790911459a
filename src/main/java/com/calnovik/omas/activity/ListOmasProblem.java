/*
 * Shows problem records fetched from the server, narrowed to the problem type chosen in a
 * two-entry spinner and then by a search box. getDataDocument drives the screen: it hides the
 * list, placeholder and error panel, shows the loading panel, sends the stored token, and on a
 * usable reply builds a fresh ProblemAdapter over the matching records and attaches it. The fetch
 * runs on every resume, on each spinner selection and from the retry button. The search watcher
 * always filters whatever adapter the adapter field holds at the moment text changes, and each
 * non-empty fetch replaces that field.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAProblem;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.ProblemAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ListOmasProblem extends AppCompatActivity{
    public RelativeLayout noDataLayout, failedLayout, loadingLayout;
    /**
     * Starts as an adapter over the empty problems list and is not attached to the RecyclerView
     * here; getDataDocument swaps in and attaches a new adapter after each fetch that yields
     * matches.
     */
    public ProblemAdapter adapter;
    public EditText searchInput;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences prefs;
    /**
     * Seeds only the initial adapter; fetched records go into a new list on each fetch, not into
     * this one.
     */
    public List<ClsOPAProblem> problems = new ArrayList<>();
    public RecyclerView problemList;
    public Spinner problemSpinner;
    public FloatingActionButton addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_problem_omas);
        // The token read in getDataDocument comes from this preferences file.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String title = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List Problem OPA");
        }

        noDataLayout = findViewById(R.id.no_data);
        addButton = findViewById(R.id.fab_filter);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        // Retry reruns the whole fetch, which first resets the panels to the loading state.
        Button btnReconnect = findViewById(R.id.btn_try_again);
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataDocument();
            }
        });
        adapter = new ProblemAdapter(ListOmasProblem.this, problems);

        // The list is given an adapter only in getDataDocument, so nothing is drawn until a fetch
        // finds matches.
        problemList = findViewById(R.id.rv_pkh);
        problemList.setHasFixedSize(true);
        problemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        problemList.setNestedScrollingEnabled(false);

        List<String> objects = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, objects);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchInput = findViewById(R.id.edt_search);
        problemSpinner = findViewById(R.id.spn_problem);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters whichever adapter is current. After a successful fetch, that is the
                // adapter built from that fetch.
                // Once the filter has published its results, toggles the empty placeholder from the
                // current adapter's item count.
                adapter.getFilter().filter(s, count -> {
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

        // These entries are the exact strings compared with each record's problem name in
        // getDataDocument, so a record appears only if its name equals one of them character for
        // character.
        List<String> problemData = new ArrayList<>();
        problemData.add("Tuker Strap"); problemData.add("HP Tidak Support");
        ArrayAdapter<String> adapterData = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, problemData);
        adapterData.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        problemSpinner.setAdapter(adapterData);

        // Each selection refetches rather than refiltering the last reply. Android also reports a
        // selection when the spinner first lays out, which adds a fetch on top of the one from
        // onResume.
        problemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getDataDocument();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the problem form in create mode; when the user comes back, onResume
                // refetches so a new record can appear.
                Intent i = new Intent(ListOmasProblem.this, OPAProblemOmas.class);
                i.putExtra("mode", "create");
                startActivity(i);
            }
        });
    }

    /**
     * Retrofit delivers onResponse and onFailure on the main thread on Android, so the callbacks
     * below change views directly.
     */
    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        problemList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // A missing token is sent as an empty string rather than skipping the request.
        Call<List<ClsOPAProblem>> call = ServiceMtbu.getClientMtbu().getPocketOPAProblem(prefs.getString("token", ""));
        call.enqueue(new Callback<List<ClsOPAProblem>>() {
            @Override
            public void onResponse(Call<List<ClsOPAProblem>> call, Response<List<ClsOPAProblem>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsOPAProblem> data = response.body();
                        // keep only the problems of the type chosen in the spinner
                        ArrayList<ClsOPAProblem> dataFilter = new ArrayList<>();
                        for (ClsOPAProblem problem : data) {
                            // Compares with the spinner selection at reply time, not request time.
                            // A null problem name throws here and lands in the catch, which shows
                            // the failure panel.
                            if (problem.getProblem().equals(problemSpinner.getSelectedItem().toString()))
                                dataFilter.add(problem);
                        }
                        if (dataFilter.size() > 0) {
                            if (dataFilter.size() > 0) {
                                // The new adapter wraps only the filtered list and gets an
                                // anonymous listener that overrides nothing; since it replaces the
                                // field, later searches filter only these matches.
                                adapter = new ProblemAdapter(ListOmasProblem.this, dataFilter, new ProblemAdapter.ProblemListener() {
                                });
                                adapter.notifyDataSetChanged();
                                problemList.setAdapter(adapter);

                                problemList.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                problemList.setVisibility(View.GONE);
                            }
                        } else {
                            // With no matches the list stays hidden from the reset at the top of
                            // the method, and only the placeholder shows.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // An exception while handling the body, such as a null body on a
                        // successful status, is shown as a connection failure rather than as empty
                        // data.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }

                } else {
                    // HTTP errors and transport failures both end on the failure panel.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsOPAProblem>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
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

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call gives the first load as well as a
        // refresh each time the screen returns to the foreground.
        getDataDocument();
    }
}
