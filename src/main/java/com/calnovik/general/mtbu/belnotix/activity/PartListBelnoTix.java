/*
 * Work order list screen that pulls one of two lists from the server, chosen by the "list" intent
 * extra: exactly "list" uses GetBelnoTixList, any other value uses GetP2HBelnoTixList and a
 * different title. The extra must be present, since listType is dereferenced directly.
 * loadWorkOrders and loadMioWorkOrders follow the same cycle: hide the no-data, list and failure
 * views, show the progress layout, enqueue the request with the stored token, then either swap in
 * a new PartBelnoTixAdapter or show the no-data or failure view. The same branch choice is
 * repeated for the first load, try again, status selection, swipe refresh and every onResume.
 */
package com.calnovik.general.mtbu.belnotix.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import belnotix.adapter.PartBelnoTixAdapter;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartListBelnoTix extends AppCompatActivity {

    public SharedPreferences prefs;

    /**
     * Its spinner is switched off in every outcome of both loads, including HTTP errors,
     * exceptions and network failures.
     */
    public SwipeRefreshLayout swipeRefresh;

    public EditText searchField;

    public RelativeLayout noDataLayout, progressLayout, failedConnectLayout;
    public LinearLayout listLayout, filterLayout;

    /**
     * Points at whichever adapter was built last: the empty one from onCreate, or a new one for
     * each non-empty response. The search watcher always filters the current one.
     */
    public PartBelnoTixAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Given to the first adapter and otherwise left empty; responses are shown through new
     * adapters over the response lists, not added here.
     */
    public List<ClsPartBelnoTix> items = new ArrayList<>();

    public ArrayAdapter<String> statusAdapter;
    public Spinner statusSpinner;

    public SessionChecker pageLoader;

    /**
     * Value of the "list" extra. It selects the endpoint and the title and is passed to each
     * adapter built from a response.
     */
    public String listType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_form_tower_lamp_list);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        listType = getIntent().getStringExtra("list");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            if (listType.equals("list")) {
                supportActionBar.setTitle("List WO Tower Lamp");
            } else {
                supportActionBar.setTitle("List WO Form MIO");
            }
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout listLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        // Retries whichever of the two loads this screen was opened for.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType.equals("list")) {
                    loadWorkOrders();
                } else {
                    loadMioWorkOrders();
                }
            }
        });

        // Not attached to the RecyclerView here; until a response arrives it is the adapter the
        // search watcher filters.
        adapter = new PartBelnoTixAdapter(PartListBelnoTix.this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        statusSpinner = findViewById(R.id.spn_status);


        // These status choices only trigger a reload. Neither load sends the selected status, so
        // both choices fetch the same list.
        ArrayList<String> listOfStatus = ViewUtils.listOfTwo("Pending", "Done");
        statusAdapter = new ArrayAdapter<>(PartListBelnoTix.this, R.layout.temp_item_spinner3, listOfStatus);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        filterLayout = findViewById(R.id.lnr_filter);
        // The filter row and the search field below are hidden, so the text watcher fires only if
        // something else shows the field or sets its text.
        filterLayout.setVisibility(LinearLayout.GONE);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports the spinner's initial selection after layout, so this runs
                // a load at startup besides the ones from onCreate and onResume.
                if (listType.equals("list")) {
                    loadWorkOrders();
                } else {
                    loadMioWorkOrders();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchField = findViewById(R.id.edt_search);
        searchField.setVisibility(EditText.GONE);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs the filtering asynchronously and publishes the result to the
                // adapter afterwards.
                adapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads adapter.items right after the text changes, and the no-data view follows
                // that count: 0 entries shows it, 4 entries hide it.
                int size = adapter.items.size();
                if (size > 0) {
                    noDataLayout.setVisibility(RelativeLayout.GONE);

                } else {
                    noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                }
            }
        });

        // First load. onResume runs right after onCreate and starts the same request again.
        if (listType.equals("list")) {
            loadWorkOrders();
        } else {
            loadMioWorkOrders();
        }

        // Assigned after the first load is enqueued; the callbacks still find it set because
        // Retrofit delivers them later on the main thread, after onCreate has returned.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        pageLoader = new SessionChecker(this);
        pageLoader.checkSessionExpired();



        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listType.equals("list")) {
                    loadWorkOrders();
                } else {
                    loadMioWorkOrders();
                }
            }
        });

    }

    /**
     * Fetches the tower lamp list. The four visibility calls first reset the screen so that only
     * the progress layout shows, whatever the previous result was.
     */
    public void loadWorkOrders() {
        noDataLayout.setVisibility(RelativeLayout.GONE);
        recyclerView.setVisibility(RecyclerView.GONE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);

        // The token defaults to an empty string when none is stored; the request is still sent.
        ApiContainer.createAuthService()
                .GetBelnoTixList(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsPartBelnoTix>>() {
                    @Override
                    public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
                        if (response.isSuccessful()) {
                            try {
                                // A null body throws on size() below and lands in the catch, which
                                // shows the failure view as for a connection error.
                                List<ClsPartBelnoTix> items = response.body();
                                List<ClsPartBelnoTix> filterList = new ArrayList<>();

                                    if (items.size() > 0) {
                                        if (items.size() > 0) {
                                            // Built for each response with listType and a
                                            // selection listener that does nothing; storing it in
                                            // the field makes the search filter the new data.
                                            adapter = new PartBelnoTixAdapter(PartListBelnoTix.this, items, listType, new PartBelnoTixAdapter.PartSelectListener() {
                                                @Override
                                                public void onPartSelected(ClsPartBelnoTix items) {
                                                }
                                            });

                                            adapter.notifyDataSetChanged();
                                            recyclerView.setAdapter(adapter);

                                            // Example: a body of 3 orders makes the list visible,
                                            // and the progress and failure views are cleared after
                                            // the if-block.
                                            recyclerView.setVisibility(RecyclerView.VISIBLE);
                                        } else {
                                            progressLayout.setVisibility((RelativeLayout.GONE));
                                            noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                                            listLayout.setVisibility(LinearLayout.GONE);

                                            recyclerView.setVisibility(RecyclerView.GONE);
                                        }
                                    } else {
                                        // Empty list: the no-data view shows, the previous adapter
                                        // is reattached, and the RecyclerView stays hidden.
                                        noDataLayout.setVisibility(RelativeLayout.VISIBLE);

                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);

                                        recyclerView.setVisibility(RecyclerView.GONE);
                                    }


                                // Reached after every successful parse, empty or not, to clear the
                                // progress and failure views and stop the refresh spinner.
                                failedConnectLayout.setVisibility(RelativeLayout.GONE);
                                progressLayout.setVisibility(RelativeLayout.GONE);

                                swipeRefresh.setRefreshing(false);

                            } catch (Exception e) {
                                // Any exception while handling the body, including a null body, is
                                // shown as a failed connection.
                                failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                                progressLayout.setVisibility(RelativeLayout.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            // A non-2xx HTTP status is shown the same way as a network failure.
                            failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                            progressLayout.setVisibility(RelativeLayout.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsPartBelnoTix>> call, Throwable t) {
                        // Called when no usable response was obtained, such as a network or
                        // conversion error; the same failure view is shown.
                        failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                        progressLayout.setVisibility(RelativeLayout.GONE);

                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Same cycle as loadWorkOrders against the GetP2HBelnoTixList endpoint, used when the "list"
     * extra is anything other than "list".
     */
    public void loadMioWorkOrders() {
        noDataLayout.setVisibility(RelativeLayout.GONE);
        recyclerView.setVisibility(RecyclerView.GONE);
        failedConnectLayout.setVisibility(RelativeLayout.GONE);
        progressLayout.setVisibility(RelativeLayout.VISIBLE);

        ApiContainer.createAuthService()
                .GetP2HBelnoTixList(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsPartBelnoTix>>() {
                    @Override
                    public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsPartBelnoTix> items = response.body();
                                if (items.size() > 0) {
                                    if (items.size() > 0) {
                                            adapter = new PartBelnoTixAdapter(PartListBelnoTix.this, items, listType, new PartBelnoTixAdapter.PartSelectListener() {
                                                    @Override
                                                    public void onPartSelected(ClsPartBelnoTix items) {
                                                    }
                                                });
                                            adapter.notifyDataSetChanged();
                                            recyclerView.setAdapter(adapter);

                                            recyclerView.setVisibility(RecyclerView.VISIBLE);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                            recyclerView.setAdapter(adapter);

                                            recyclerView.setVisibility(RecyclerView.GONE);
                                            progressLayout.setVisibility((RelativeLayout.GONE));
                                            noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                                            listLayout.setVisibility(LinearLayout.GONE);

                                            recyclerView.setVisibility(RecyclerView.GONE);
                                        }
                                } else {
                                    // Empty list: only the no-data view is set. The RecyclerView
                                    // stays hidden from the reset at the top, and the old adapter
                                    // stays attached.
                                    noDataLayout.setVisibility(RelativeLayout.VISIBLE);

                                }

                                failedConnectLayout.setVisibility(RelativeLayout.GONE);
                                progressLayout.setVisibility(RelativeLayout.GONE);

                                swipeRefresh.setRefreshing(false);

                            } catch (Exception e) {
                                failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                                progressLayout.setVisibility(RelativeLayout.GONE);
                                swipeRefresh.setRefreshing(false);
                            }
                        } else {
                            failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                            progressLayout.setVisibility(RelativeLayout.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsPartBelnoTix>> call, Throwable t) {
                        failedConnectLayout.setVisibility(RelativeLayout.VISIBLE);
                        progressLayout.setVisibility(RelativeLayout.GONE);

                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including right after onCreate,
        // where it repeats the first load.
        if (listType.equals("list")) {
            loadWorkOrders();
        } else {
            loadMioWorkOrders();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
