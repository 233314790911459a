/*
 * Shows GLs for the chosen shift in a searchable list, fetched from the auth service with the
 * stored token. DataUtama does the loading: it queues the GL request and, on a response, builds a
 * GlMappingAdapter from the result and the spinner's current shift. It then sets the no-data,
 * failure and progress layouts. onCreate wires the views, installs a placeholder adapter so search
 * works before data arrives, requests the shift options through ReviewShiftCallback and loads
 * data; choosing a shift and onResume load it again. The search watcher reads the adapter field at
 * each keystroke, so it filters whichever adapter the field holds at that moment.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ApiContainer;
import app.mapping.adapter2.GlMappingAdapter;
import app.mapping.adapter2.GlMappingAdapter.GlItemSelectListener;
import app.wos.callback.ReviewShiftCallback;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosListReviewActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public GlMappingAdapter adapter;
    /**
     * Nothing in this class adds to gls; adapters built from it act as empty placeholders until a
     * response supplies real data.
     */
    public List<ClsListGL> gls = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences appPreferences;
    public String selectedShift;
    /**
     * Handed to each data-backed adapter along with the shift name; this class does not assign it
     * itself.
     */
    public ArrayAdapter<String> shiftAdapter;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner shiftSpinner;
    public EditText searchEdit;
    public RelativeLayout noDataLayout;
    public LinearLayout helpLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout failedConnectLayout;

    /**
     * Each call builds a new adapter, so a filter applied to the previous adapter is not carried
     * over. It reads shiftSpinner's selection, so the spinner must hold an item by the time a
     * non-empty response arrives.
     */
    public void DataUtama() {
        ApiContainer.createAuthService().readListGL(appPreferences.getString("token", "")).enqueue(new Callback<List<ClsListGL>>() {
            @Override
            public void onFailure(Call<List<ClsListGL>> call, Throwable t) {
                // Network failure shows the retry layout and stops both the progress layout and
                // the swipe indicator.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsListGL>> call, Response<List<ClsListGL>> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body makes the size call below throw, and the catch turns that
                        // into the failure view.
                        List<ClsListGL> result = response.body();

                        if (result.size() > 0) {
                            if (result.size() > 0) {
                                // The shift name is read when the response arrives, not when the
                                // request was sent: switching shift mid-request builds this
                                // adapter with the new shift.
                                adapter = new GlMappingAdapter(WosListReviewActivity.this, result, shiftSpinner.getSelectedItem().toString(), shiftAdapter, new GlItemSelectListener() {
                                    @Override
                                    public void onItemSelected(ClsListGL item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);

                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty list shows the no-data layout; the three calls after this
                            // branch still clear failure, progress and the swipe indicator.
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        // Only a null body shows the failure view here; other exceptions leave the
                        // layouts as they were.
                        if (response.body() == null) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                } else {
                    // A non-success HTTP response shows the failure view and hides progress.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_mapping_gl_nowo);
        appPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Mapping GL - Nomor WO");
        }
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        LinearLayout helpContainer = (LinearLayout) findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button tryAgainButton = (Button) findViewById(R.id.btn_try_again);
        // The placeholder over the empty gls list gives the search watcher an adapter to call
        // before any data has loaded.
        this.adapter = new GlMappingAdapter(WosListReviewActivity.this, gls);
        shiftSpinner = (Spinner) findViewById(R.id.spn_shift);
        recyclerView = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters the current adapter; when it finishes,
                // afterTextChanged(null) updates the no-data layout from visibleItems, and the
                // null argument is not read.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        afterTextChanged(null);
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only noDataLayout changes here; the RecyclerView keeps whatever visibility
                // DataUtama last set.
                if (adapter.visibleItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The shift options arrive asynchronously through ReviewShiftCallback, which receives this
        // activity.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(appPreferences.getString("token", "")).enqueue(new ReviewShiftCallback(this));
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedShift = shiftSpinner.getSelectedItem().toString();
                // setText fires the watcher at once, so the old adapter is filtered with empty
                // text first. The field then points at a new placeholder that is not attached to
                // the RecyclerView, and DataUtama replaces it once its response arrives.
                searchEdit.setText("");
                adapter = null;
                adapter = new GlMappingAdapter(WosListReviewActivity.this, gls);
                DataUtama();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the indicator; it does not call DataUtama.
                swipeRefresh.setRefreshing(false);

            }

        });
        // On first start onResume follows onCreate and also calls DataUtama, so two requests go
        // out and whichever response lands last sets the adapter.
        DataUtama();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button closes the screen without a custom animation.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataUtama();
    }
}
