/*
 * Loads the technician list with the saved token and turns each successful, non-empty response
 * into spinner categories. The rows are not bound in this response handler; a spinner selection
 * sends the same request again and hands it to TeknisiListCallback with this activity. Unlike the
 * two tool screens, onCreate here starts no load: onResume, retry and the swipe gesture call
 * loadData. The search field runs a TeknisiFilter on the adapter currently held in recyclerAdapter
 * and shows the no-data view when the filtered list is empty.
 */
package com.calnovik.general.mtbu.tcal.activity;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.TeknisiAdapter;
import app.tcal.callback.TeknisiListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcallUser;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lists technicians from getListDaftarTeknisi. Spinner categories are built from the distinct
 * getWELNEZA values of each response, with "All" first.
 */
public class TcalListDaftarTeknisi extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * Backs the adapter built in onCreate; loadData here does not fill it.
     */
    public List<ClsTcallUser> items = new ArrayList<ClsTcallUser>();

    /**
     * The search watcher reads this field at the moment the user types.
     */
    public TeknisiAdapter recyclerAdapter;
    public RecyclerView recyclerView;
    public String header;
    public RelativeLayout noDataLayout,progressLayout,failedConnectLayout;
    public LinearLayout listLayout;
    public EditText searchEdit;
    public SessionChecker activityHelper;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Gets no adapter in onCreate, so it stays empty until a non-empty load installs categories
     * and a listener.
     */
    public Spinner statusSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcal_list_daftar_teknisi);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Get data from intent
        header = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The title is the fixed label passed here; the header extra read above does not reach
            // the action bar.
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "PIC Kalibrasi");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry calls the same loadData, which rebuilds the categories and resets the spinner.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Set up adapters
        recyclerAdapter = new TeknisiAdapter(this,items);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new TeknisiFilter is built on the current adapter for every text change.
                recyclerAdapter.new TeknisiFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads filteredList once the Filter has published its results.
                        if(recyclerAdapter.filteredList.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The swipe gesture is the way to reload without leaving the screen; it resets the spinner
        // to its first entry through loadData.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,R.color.human_resource,R.color.safety);

        activityHelper=new SessionChecker(TcalListDaftarTeknisi.this);
        activityHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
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

    //Dibawah ini method untuk hit service atau loadData
    public void loadData(){

        // Progress is shown while the request runs. This loadData path never makes recyclerView
        // visible again; that is left to the request the spinner listener starts.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The token comes from the preference file opened in onCreate, or the empty string if none
        // is stored.
        Call<List<ClsTcallUser>> call = ApiContainer.createAuthService().getListDaftarTeknisi(
                preferences.getString("token", "")
        );

        call.enqueue(new Callback<List<ClsTcallUser>>() {
            @Override
            public void onResponse(Call<List<ClsTcallUser>> call, Response<List<ClsTcallUser>> response) {
                if (response.isSuccessful()){
                    try {
                        List<ClsTcallUser> controllerArrayList = response.body();
                        List<ClsTcallUser> tempControllerArrayList = new ArrayList<>();

                        // A null body on a successful response throws here and ends in the catch
                        // as a connection failure.
                        if (controllerArrayList.size()>0){

                            // Categories keep the order of first appearance, and contains() drops
                            // duplicates; for example A, B, A gives All, A, B. A null
                            // certification is skipped.
                            List<String> categoryList = new ArrayList<>();
                            categoryList.add("All");
                            for(ClsTcallUser data : controllerArrayList){
                                if(data.getWELNEZA() != null && !categoryList.contains(data.getWELNEZA())){
                                    categoryList.add(data.getWELNEZA());
                                }
                            }
                            // Create a new ArrayAdapter to populate spinner
                            ArrayAdapter adapter = new ArrayAdapter<>(
                                    TcalListDaftarTeknisi.this,
                                    R.layout.temp_item_spinner3,
                                    categoryList
                            );
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // A new adapter moves the selection back to its first entry, "All", so
                            // a category picked before a refresh is not kept.
                            statusSpinner.setAdapter(adapter);

                            // Set listener to react on category selection
                            statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    failedConnectLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);

                                    // Every selection sends a second request for the same list;
                                    // TeknisiListCallback handles that response and receives this
                                    // activity, whose view fields are public.
                                    Call<List<ClsTcallUser>> call = ApiContainer.createAuthService().getListDaftarTeknisi(
                                            preferences.getString("token", "")
                                    );
                                    call.enqueue(new TeknisiListCallback(TcalListDaftarTeknisi.this));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }else{
                            // An empty response leaves the spinner with whatever adapter and
                            // listener an earlier load installed.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedConnectLayout.setVisibility(View.GONE);
                        // The spinner reports its selection only after this callback returns, so
                        // the progress view hidden here is shown again for the spinner's own
                        // request.
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception e){
                        // Reached on runtime errors such as a null body; a null certification
                        // value does not land here because the loop above skips it.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                }else{
                    // Refreshing is turned off on an unsuccessful response.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<List<ClsTcallUser>> call, Throwable t) {
                // Transport errors and conversion errors show the retry view and stop the refresh
                // indicator.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load after opening the screen comes from here, because onCreate starts none;
        // every later return to the foreground reloads as well.
        loadData();
    }
}
