/*
 * Lists GLs for WO mapping and filters them by typed text and the selected shift. onCreate wires
 * the views, requests shift options through ReviewWoShiftCallback and loads the list. Picking a
 * shift clears the search and reloads, and onResume reloads as well. DataUtama fetches the full GL
 * list and replaces woAdapter with one built from the response and the spinner's current shift. It
 * then switches between the list, no-data, failed and loading layouts. The search watcher filters
 * whichever woAdapter is current when the text changes.
 */
package com.calnovik.general.mtbu.wos.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;
import app.mapping.adapter2.GlMappingAdapter;
import app.wos.callback.ReviewWoShiftCallback;

import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WosReviewWoGL extends AppCompatActivity {
    public SharedPreferences prefs;
    public Spinner shiftSpinner;
    public RecyclerView recyclerView;
    /**
     * Replaced on each shift change and on each successful load; the search watcher and DataUtama
     * use whichever one is current.
     */
    public GlMappingAdapter woAdapter;

    /**
     * Backing list for the adapters built in onCreate and on shift change; the adapter built in
     * DataUtama uses the response instead.
     */
    public List<ClsListGL> glList = new ArrayList<>();

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedLayout, loadingLayout, noDataLayout;
    public LinearLayout contentLayout;
    public String selectedShift;
    public EditText searchEdit;
    /**
     * shiftAdapter is passed to each adapter that DataUtama builds.
     */
    public ArrayAdapter<String> unitAdapter;
    public ArrayAdapter<String> shiftAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_mapping_gl_nowo);

        // Set actionbar
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Mapping GL - Nomor WO");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btnReload = findViewById(R.id.btn_try_again);
        woAdapter = new GlMappingAdapter(this, glList);
         shiftSpinner = findViewById(R.id.spn_shift);
        recyclerView = findViewById(R.id.rv_pkh);

        // The RecyclerView's own size does not depend on its content, so adapter changes need not
        // re-measure it.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        recyclerView.setNestedScrollingEnabled(false);
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so the size check runs once filtering completes.
                woAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Shows the no-data layout when the filter leaves no visible items, e.g.
                        // typed text that matches nothing.
                        if (woAdapter.visibleItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Shift options come from a separate request; until its callback fills the spinner,
        // getSelectedItem() returns null.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(prefs.getString("token", "")).enqueue(new ReviewWoShiftCallback(WosReviewWoGL.this));
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Inside onItemSelected the spinner has a selection, so the shift text can be read
                // here.
                selectedShift = shiftSpinner.getSelectedItem().toString();
                // Clearing the search fires the text watcher, which filters the old adapter before
                // a fresh one replaces it.
                searchEdit.setText("");
                woAdapter = null;
                // This adapter is not attached to the RecyclerView; it serves the search until
                // DataUtama replaces it.
                woAdapter = new GlMappingAdapter(WosReviewWoGL.this, glList);
                DataUtama();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pulling to refresh only stops the indicator; it does not reload the list.
                swipeRefresh.setRefreshing(false);
            }
        });
        // Initial load; onResume, which follows onCreate, requests the list again.
        DataUtama();

    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the activity returns to the foreground.
        DataUtama();
    };
    /**
     * Fetches all GLs and rebuilds the adapter with the current shift. Any failure inside
     * onResponse is silently ignored, except a null body, which shows the failed layout.
     */
    public void DataUtama(){

        ApiContainer.createAuthService().readListGL(prefs.getString("token", "")).enqueue(new Callback<List<ClsListGL>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsListGL>> call,
                                   @NonNull Response<List<ClsListGL>> response) {
                if(response.isSuccessful()) {
                    try {
                        List<ClsListGL> response_loport = response.body();
                        // A null body throws here and is caught below, which shows the failed
                        // layout.
                        if (response_loport.size() > 0) {

                            if (response_loport.size() > 0) {
                                // The shift passed is the spinner's current text. While the
                                // spinner is still empty, getSelectedItem() is null and the
                                // toString call throws. The catch then leaves the layouts as they
                                // were, because the body is not null.
                                woAdapter = new GlMappingAdapter(WosReviewWoGL.this, response.body(),shiftSpinner.getSelectedItem().toString(),shiftAdapter, new GlMappingAdapter.GlItemSelectListener() {
                                    @Override
                                    public void onItemSelected(ClsListGL region) {

                                    }
                                });
                                woAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(woAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list shows the no-data layout; the previous adapter and its
                            // rows stay in place.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Reached after either branch, so for both a filled and an empty list the
                        // failed and loading layouts are hidden and the refresh indicator stops.
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ignored) {
                        if (response.body() == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                } else {
                    // A non-2xx reply shows the failed layout and hides the loading one.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<ClsListGL>> call,
                                  @NonNull Throwable t) {
                // A network or conversion failure shows the failed layout, hides loading and stops
                // the refresh indicator.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }


}
