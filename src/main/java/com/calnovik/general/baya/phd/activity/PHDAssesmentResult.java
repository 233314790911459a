/*
 * Shows a filtered list of assessment results fetched from the server for the stored user.
 * onCreate binds the views and loads the first stored phdUserInfo row. setupFilters fills the
 * district, department and status spinners and shows or hides pickers by the user's group code.
 * loadResults then builds a phd_param_filter_hasil from that code and the spinner selections,
 * sends it with the stored token, replaces the local phdTransToday table with the response and
 * shows it in the RecyclerView. The search box filters the adapter, and layout visibility switches
 * between the progress, failed, empty and list states.
 */
package com.calnovik.general.baya.phd.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import h.x.i.l6.d.adapter.ResultAdapter;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdTransToday;
import com.calnovik.onepama.table.phd.phdUserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDAssesmentResult extends AppCompatActivity{

    /**
     * First stored phdUserInfo row. Its group code decides which pickers are shown in setupFilters
     * and which values loadResults sends, so it must be set before either runs.
     */
    public phdUserInfo user;
    public SharedPreferences prefs;
    public Spinner districtSpinner,departmentSpinner,statusSpinner;
    public EditText searchField;
    public Button showButton,btnTryAgain;

    public RecyclerView sectionList;
    public RelativeLayout sectionLayout;
    public RelativeLayout failedLayout;
    public LinearLayout emptyLayout,masterLayout,districtLayout,departmentLayout;
    public RelativeLayout progressLayout;

    public ArrayAdapter<String> statusAdapter,departmentAdapter,districtAdapter;
    /**
     * These lists are replaced with new ones on every setupFilters call, so Try Again rebuilds
     * them from the current tables.
     */
    public List<String> statusItems = new ArrayList<>();
    public List<String> departmentItems = new ArrayList<>();
    public List<String> districtItems = new ArrayList<>();

    public ResultAdapter adapter;
    /**
     * Holds the rows re-read from the local phdTransToday table after each successful fetch, not
     * the raw response list.
     */
    public List<phdTransToday> results = new ArrayList<>();
    public String header;

    public SessionChecker syncHelper;


    /**
     * Static entry point used by the Show button. It only delegates to loadResults, which reads
     * the current spinner selections.
     */
    public static void refresh(PHDAssesmentResult container) {
       container.loadResults();
    }

    /**
     * State for a successful response with no rows: the master area stays visible with the list
     * hidden and the empty view shown.
     */
    public static void showEmptyState(PHDAssesmentResult container) {
        container.failedLayout.setVisibility(View.GONE);
        container.progressLayout.setVisibility(View.GONE);
        container.masterLayout.setVisibility(View.VISIBLE);
        container.sectionLayout.setVisibility(View.GONE);
        container.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds all three spinners from the local district and department tables and a fixed status
     * list, resets each to index 0, then shows or hides the district and department pickers by
     * group code.
     */
    public final void setupFilters(){
        List<phdDistrict> districts = SugarRecord.listAll(phdDistrict.class);
        districtItems = new ArrayList<>();
        // "ALL" is inserted first, so setSelection(0) starts the district filter unrestricted.
        districtItems.add("ALL");
        for (phdDistrict district : districts){
            districtItems.add(district.getDistrik());
        }

        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner,districtItems);
        districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setSelection(0);

        //departemen
        List<phdDept> departments = SugarRecord.listAll(phdDept.class);
        // Departments get no "ALL" entry, so index 0 selects the first stored department code.
        departmentItems = new ArrayList<>();

        for(phdDept dept: departments){
            departmentItems.add(dept.getDept_code());
        }

        departmentAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner,departmentItems);
        departmentAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setSelection(0);

        //status
        statusItems = new ArrayList<>();
        // The selected label is sent as the status value exactly as written, because loadResults
        // uses getSelectedItem().toString().
        statusItems.add("ALL");
        statusItems.add("Not Yet");
        statusItems.add("OK");
        statusItems.add("Dalam Pengawasan");
        statusItems.add("STOP");

        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner,statusItems);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setSelection(0);


        // The district picker is shown only for G5 (case-insensitive), matching loadResults, which
        // sends a district only for G5 and "ALL" otherwise.
        if (!user.getGp_code().equalsIgnoreCase("G5")){
            districtLayout.setVisibility(View.GONE);
        }else {
            districtLayout.setVisibility(View.VISIBLE);
        }

        // This is a substring test against "G1 G2", so codes "G1" and "G2" hide the department
        // picker. For those users loadResults sends their own department code instead.
        if("G1 G2".contains(user.getGp_code())){
            departmentLayout.setVisibility(View.GONE);
        }else {
            departmentLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdassesment_result);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);

        }

        // These preferences supply the "token" that loadResults sends with each request.
        prefs = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        new SecurePreferences(this);

        syncHelper = new SessionChecker(this);
        syncHelper.checkSessionExpired();

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        sectionList = findViewById(R.id.rv_section);
        emptyLayout = findViewById(R.id.lnr_section_n);
        sectionLayout = findViewById(R.id.lnr_section);

        districtLayout = findViewById(R.id.lnr_spn_district);
        departmentLayout = findViewById(R.id.lnr_departement);

        districtSpinner = findViewById(R.id.spn_district);
        departmentSpinner = findViewById(R.id.spn_departemen);
        statusSpinner = findViewById(R.id.spn_status);

        showButton = findViewById(R.id.btn_tampilkan);
        btnTryAgain = findViewById(R.id.btn_try_again);

        // The adapter starts on the empty list and is not attached to the RecyclerView here. The
        // first non-empty response attaches a new adapter.
        adapter = new ResultAdapter(this,results);

        sectionList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(layoutManager);


        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filtering runs asynchronously. The listener decides the empty view from
                        // the adapter's item count after filtering, not from the count argument.
                        adapter.getFilter().filter(s, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int count) {
                                if (adapter.getItemCount()>0){
                                    emptyLayout.setVisibility(View.GONE);
                                }else{
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The empty view is updated once the asynchronous filter completes.
                    }
                }
        );


        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(PHDAssesmentResult.this);
            }
        });

        // Re-reads the user row and rebuilds the filters before fetching again, so a retry also
        // resets every spinner to index 0.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user = SugarRecord.listAll(phdUserInfo.class).get(0);
                setupFilters();
                loadResults();
            }
        });
        // Order matters: user is needed by setupFilters, and setupFilters must fill the spinners
        // before loadResults reads their selections. At least one phdUserInfo row must already be
        // stored.
        user = SugarRecord.listAll(phdUserInfo.class).get(0);
        setupFilters();
        loadResults();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the progress view and hides the rest, then builds the filter and sends the request
     * asynchronously. The Retrofit callback resolves the final visible state.
     */
    public final void loadResults(){
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        phd_param_filter_hasil filter = new phd_param_filter_hasil();
        // G1 and G2 users always send their own department. Everyone else sends the department
        // spinner selection.
        if("G1 G2".contains(user.getGp_code())){
            filter.setDept(user.getDept_code());

        }else{
            filter.setDept(departmentSpinner.getSelectedItem().toString());
        }

        // For example, a G5 user who picks a district sends that name. Any other code sends "ALL"
        // whatever the hidden spinner holds.
        if (user.getGp_code().equalsIgnoreCase("G5")){
            filter.setDistrict(districtSpinner.getSelectedItem().toString());
        }else{
            filter.setDistrict("ALL");
        }

        filter.setStatus(statusSpinner.getSelectedItem().toString());


        Log.i("PHD","getDataFromServer: "+filter.getDept()+" "+filter.getDistrict()+" "+filter.getStatus());
        // The token defaults to "" when none is stored. enqueue does not block, and on Android
        // Retrofit delivers the callbacks on the main thread, which is why they touch views
        // directly.
        Call<phdReturnValue> call = ApiClient.getPhdService().getPhdAssessmentResult(prefs.getString("token",""),filter);
        call.enqueue(new Callback<phdReturnValue>() {

            @Override
            public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
                // body() is null for a non-2xx response; that case and a false status show the
                // failed view.
                if (response.body() != null && response.body().isStatus()){
                    List<phdTransToday> today = response.body().getStatus_hari_ini();
                    if (today != null){
                        // Delete-then-save keeps the local table equal to the latest response
                        // only. saveInTx writes all rows in one transaction before they are
                        // re-read.
                        SugarRecord.deleteAll(phdTransToday.class);
                        SugarRecord.saveInTx(today);
                        results = SugarRecord.listAll(phdTransToday.class);
                        if (results.size() > 0){
                            // A fresh adapter over the new list is attached on each success, so
                            // the search filter works on the latest rows.
                            adapter = new ResultAdapter(PHDAssesmentResult.this,results);
                            sectionList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                            sectionLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }else{
                            // notifyDataSetChanged here acts on whichever adapter is currently
                            // held, not on the new results list.
                            showEmptyState(PHDAssesmentResult.this);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        showEmptyState(PHDAssesmentResult.this);
                        adapter.notifyDataSetChanged();
                    }

                }else{
                    // A null body or a false status shows the failed view, whose Try Again button
                    // repeats the whole load.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<phdReturnValue> call, Throwable t) {
                // Network or conversion failures end in the same failed state as a rejected
                // response.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
            }
        });
    }

}
