/*
 * Loads a GL list from readListGL with the stored token and shows it through a GlDisposalAdapter,
 * switching between the list, no-data, failed-connection and loading layouts. DataUtama sends the
 * request and builds the adapter on a successful response. It runs from onCreate, onResume and
 * each shift selection, so on first start both onCreate and the onResume that follows call it. The
 * adapter is built with the shift spinner's current selection, and the spinner's items are
 * requested through GetSpinnerShiftFatigueCheck with MappingCallback. The search box filters
 * whichever adapter mappingAdapter points to at that moment, and the no-data layout follows the
 * filtered count.
 */
package com.calnovik.general.mtbu.wos.activity;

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

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.mapping.adapter2.GlDisposalAdapter;
import app.mapping.adapter2.GlDisposalAdapter.SelectListener;
import app.wos.callback.MappingCallback;

import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosListHapusGL extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Empty list that backs the placeholder adapters built in onCreate and on shift selection;
     * DataUtama builds its adapter from the response list instead.
     */
    public List<ClsListGL> items = new ArrayList<>();
    public RelativeLayout failedConnectLayout, noDataLayout, loadingLayout;
    public GlDisposalAdapter mappingAdapter;
    public Spinner shiftSpinner;
    public EditText searchEditText;
    public SharedPreferences prefs ;
    public SwipeRefreshLayout swipeRefresh ;
    public LinearLayout helpLayout;
    /**
     * dropdownAdapter is handed to every GlDisposalAdapter that DataUtama builds, and no line of
     * this class assigns it.
     */
    public ArrayAdapter<String> unitAdapter,dropdownAdapter;
    /**
     * Set from the spinner on each selection; DataUtama reads the spinner directly rather than
     * this field.
     */
    public String selectedShift ;


    /**
     * Sends one asynchronous request; Retrofit delivers the callbacks on the main thread, so they
     * can update the views directly.
     */
    public void DataUtama(){
        ApiContainer.createAuthService().readListGL(prefs.getString("token","")).enqueue(new Callback<List<ClsListGL>>() {
            @Override
            public void onResponse(Call<List<ClsListGL>> call, Response<List<ClsListGL>> response) {
                if(response.isSuccessful()){
                    try {
                        // A successful response may still carry a null body, in which case
                        // list.size() throws into the catch below and every layout stays as it
                        // was.
                        List<ClsListGL> list = response.body();
                        if (list.size() > 0) {

                            if (list.size() > 0) {
                                // Takes the shift currently selected; if the spinner has no items
                                // yet, getSelectedItem() returns null and toString() throws into
                                // the same catch.
                                mappingAdapter = new GlDisposalAdapter(WosListHapusGL.this, list,shiftSpinner.getSelectedItem().toString(),dropdownAdapter, new SelectListener() {

                                });
                                mappingAdapter.notifyDataSetChanged();
                                // Each successful load installs a new adapter, so a search filter
                                // applied to the previous adapter does not carry over to the new
                                // list.
                                recyclerView.setAdapter(mappingAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Reached only when nothing above threw, so the loading and refresh
                        // indicators are cleared only after the list or no-data layout was set.
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception e){

                    }

                }else {
                    // On an HTTP error the refresh indicator is left spinning, unlike onFailure
                    // below, which also stops it.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListGL>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_mapping_gl_nowo);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Mapping GL - Nomor WO");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button BtnTryAgain = findViewById(R.id.btn_try_again);
        // Placeholder over the empty items list so the search watcher has an adapter to filter
        // before the first response; it is not set on the RecyclerView.
        mappingAdapter = new GlDisposalAdapter(this, items);
        shiftSpinner  = findViewById(R.id.spn_shift);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        searchEditText=findViewById(R.id.edt_search);


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke filters the adapter held at that moment; the filtering runs
                    // off the main thread and the listener is called back on the main thread.
                    mappingAdapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Checked once each filter completes, so the no-data layout follows the filtered result.
                            if (mappingAdapter.visibleItems.size() > 0) {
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




        // The shift list is requested once here, and MappingCallback receives this activity to
        // work on.
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(prefs.getString("token","")).enqueue(new MappingCallback(this));


        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedShift = shiftSpinner.getSelectedItem().toString();
                // Clearing the search fires onTextChanged with empty text, which filters the
                // adapter that is still in place before the next lines replace it.
                searchEditText.setText("");
                mappingAdapter =null ;
                // This replacement is not attached to the RecyclerView; the shown list changes
                // only when DataUtama's response installs its own adapter.
                mappingAdapter = new GlDisposalAdapter(WosListHapusGL.this, items) ;
                DataUtama();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh only hides the indicator; it does not reload the data.
                swipeRefresh.setRefreshing(false);
            }
        });


        DataUtama();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The up arrow closes the activity, and the event is still passed to super.
        if (menuId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including right after onCreate.
        DataUtama();
    }

}
