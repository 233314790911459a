/*
 * Lists pending RIM jobs of the type named by the "id" extra, with district, shift and status
 * filter spinners plus a text search. onCreate binds the views, installs an empty
 * PendingJobAdapter and starts loadFilters and GetList at the same time. loadFilters replaces the
 * local tbl_gl_opr rows with server data, builds the three spinners and sets loadState to 2; each
 * spinner listener calls GetList again only from its second selection on. The retry button, the
 * search box and onResume all act on the shared adapter, the panels and loadState.
 */
package com.calnovik.general.mtbu.rim.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;
import com.calnovik.general.mtbu.rim.model.ClsRimFilterAppr;
import com.calnovik.general.mtbu.rim.model.ClsRimPendingJob;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;
import app.SessionChecker;
import app.util.ApiContainer;
import h.x.i.q6.t.b.PendingJobAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RimListPendingJob extends AppCompatActivity {
    public SessionChecker networkHelper;

    // RecyclerView & Adapter
    public RecyclerView unitRecycler;
    public PendingJobAdapter unitAdapter;

    // Button
    public Button retryButton;



    // EditText
    public EditText searchEdit;


    // Spinner & ArrayList from Spinner
    public Spinner districtSpinner, shiftSpinner, unitCodeSpinner;
    // list arraystring dan class filter ewwacs
    public List<String> districts = new ArrayList<>();
    public List<ClsShiftFilterMappingGlLoader> shiftMappings = new ArrayList<>();
    public List<String> statuses = new ArrayList<>();


    // ArrayAdapter & ArrayList from Spinner
    public ArrayAdapter<String> districtAdapter, shiftAdapter, statusAdapter;
    public List<String> shiftNames = new ArrayList<>();
    /**
     * Nothing adds to this list; it only backs the placeholder adapter that onCreate installs
     * before the first response.
     */
    public List<ClsRimPendingJob> jobs = new ArrayList<>();


    // RelativeLayout & LinearLayout
    public RelativeLayout masterLayout, failedLayout, noDataLayout, loadingLayout;
    public LinearLayout filterLayout;


    public View filterToggle, searchView;
    public ImageView expandIcon;
    public String[] filterArray;
    public String status;
    public String district;
    public String shift;
    public String header;
    public String jobType;
    /**
     * Counts onResume calls. The first one follows onCreate, which has already requested the list.
     */
    public int resumeCount =0 ;
    /**
     * Holds 1 while the filter data has not loaded successfully and 2 after it has. The retry
     * button reads it to decide whether to repeat loadFilters.
     */
    public int loadState = 1;


    /**
     * Per-spinner counts of onItemSelected calls, compared with 1 in the listeners that
     * loadFilters installs.
     */
    public int statusSelections, districtSelections, shiftSelections;

    //  Preferences
    public SharedPreferences preferences;

    /**
     * Shows only the loading panel, then picks the list endpoint from jobType (R1 through R11),
     * each called with the stored token, pid_user and a fixed "-". A successful non-empty list
     * replaces unitAdapter with a new adapter over the response, and an empty one shows the
     * no-data panel. An unsuccessful response or a failure shows the failed panel, and loading is
     * hidden in each case.
     */
    public void GetList() {

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        unitRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        Call<List<ClsRimPendingJob>> call = null;
        // R10 and R11 both map to ListR10. Each branch builds a new service from ApiContainer and
        // reads the token and pid_user again.
        if(jobType.equals("R1")) {call = ApiContainer.createAuthService().ListR1(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R2")) {call = ApiContainer.createAuthService().getListitemR22(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R3")) {call = ApiContainer.createAuthService().getRimListR3(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R4")) {call = ApiContainer.createAuthService().listRimR4Jobs(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R5")) {call = ApiContainer.createAuthService().ListR5(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R6")) {call = ApiContainer.createAuthService().getListR6(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R7")) {call = ApiContainer.createAuthService().getListR7(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R8")) {call = ApiContainer.createAuthService().getListR8(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R9")) {call = ApiContainer.createAuthService().getListitemR92(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R10")) {call = ApiContainer.createAuthService().ListR10(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}
        else if(jobType.equals("R11")) {call = ApiContainer.createAuthService().ListR10(preferences.getString("token", ""), preferences.getString("pid_user", ""),"-");}

        call.enqueue(new Callback<List<ClsRimPendingJob>>() {
            @Override
            public void onFailure(Call<List<ClsRimPendingJob>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<ClsRimPendingJob>> call, Response<List<ClsRimPendingJob>> response) {
                // loadState is left to loadFilters, so a failed filter load is still retried.
                if (response.isSuccessful()) {
                    List<ClsRimPendingJob> res = response.body();

                    // Replacing unitAdapter matters for search. The text watcher always filters
                    // whichever adapter is current, so after this it works on the fetched rows
                    // instead of the empty jobs list.
                    if (res.size() > 0) {

                        unitAdapter = new PendingJobAdapter(RimListPendingJob.this, res);
                        unitRecycler.setAdapter(unitAdapter);
                        unitAdapter.notifyDataSetChanged();
                        unitRecycler.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        // The recycler was already hidden at the start of GetList, so an empty
                        // answer leaves only the no-data panel showing.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Resets loadState to 1 so that the retry button repeats this call if it fails. It then shows
     * the loading panel, hides the rest and fetches the filter mapping for the user.
     */
    public void loadFilters() {
        loadState = 1;

        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        unitRecycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        ApiClient.getService().getFilterMappingGlLoaderRim(preferences.getString("token", ""), preferences.getString("pid_user", ""))
                .enqueue(new Callback<ClsRimFilterAppr>() {
                    @Override
                    public void onFailure(Call<ClsRimFilterAppr> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ClsRimFilterAppr> call, Response<ClsRimFilterAppr> response) {

                        if (response.isSuccessful()) {
                            ClsRimFilterAppr filterSets = response.body();

                            // delete all tabel
                            SugarRecord.deleteAll(tbl_gl_opr.class);
                            // apus table sebelumna then insert new
                            SugarRecord.saveInTx(response.body().getGl_opr());

                            // The server lists are used directly as spinner data: districts backs
                            // the district adapter, and shiftMappings is searched on each district
                            // choice.
                            districts = filterSets.getDistrict();

                            shiftMappings = filterSets.getShift();

                            filterArray = new String[3];
                            // The status choices are fixed here, and the status listener below
                            // turns them into the codes "0" and "1".
                            statuses.add("Open");
                            statuses.add("Closed");
                            statuses.add("Reject");


                            districtAdapter = new ArrayAdapter<>(RimListPendingJob.this, R.layout.temp_item_spinner, districts);
                            districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            districtSpinner.setAdapter(districtAdapter);
                            districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    // Picking a district rebuilds the shift list from
                                    // shiftMappings: "Pilih Shift" first, then the
                                    // getShift_galrito value of every mapping whose district code
                                    // equals the choice. Example: with three mappings, two of
                                    // which belong to the chosen district, the shift spinner gets
                                    // three items, the placeholder and those two shifts.
                                    district = districts.get(i);
                                    districtSelections++;

                                    shiftNames = new ArrayList<>();
                                    shiftNames.add("Pilih Shift");

                                    for (ClsShiftFilterMappingGlLoader shiftFilterMappingGlLoader : shiftMappings) {

                                        if (shiftFilterMappingGlLoader.getDstrct_code().equals(district)) {
                                            shiftNames.add(shiftFilterMappingGlLoader.getShift_galrito());
                                        }
                                    }


                                    shiftAdapter = new ArrayAdapter<>(RimListPendingJob.this, R.layout.temp_item_spinner, shiftNames);
                                    shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    shiftSpinner.setAdapter(shiftAdapter);

                                    // The spinner makes the first call by itself once its adapter
                                    // is set, so the list is reloaded only from the second
                                    // selection on, for example when the user picks another
                                    // district.
                                    if (districtSelections > 1) {
                                        // get data here
                                        GetList();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    // Position 0 is the "Pilih Shift" placeholder, so shift can
                                    // hold that text instead of a real shift.
                                    shift = shiftNames.get(i);
                                    shiftSelections++;
                                    if (shiftSelections > 1) {
                                        // get data here
                                        GetList();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                            statusAdapter = new ArrayAdapter<>(RimListPendingJob.this, R.layout.temp_item_spinner, statuses);
                            statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            unitCodeSpinner.setAdapter(statusAdapter);

                            unitCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    // "Open" maps to status "0"; "Closed" and "Reject" both map to
                                    // "1".
                                    if (statuses.get(i).equals("Open")) {
                                        status = "0";
                                    } else  {
                                        status = "1";
                                    }
                                    statusSelections++;

                                    if (statusSelections > 1) {
                                        // get data here
                                        GetList();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });


                            // loadState is set to 2 only after every spinner is ready. From then
                            // on the retry button stops repeating loadFilters.
                            masterLayout.setVisibility(View.VISIBLE);
                            loadState = 2;
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_subc);

        // preferences
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        // jobType comes from the "id" extra and selects the endpoint in GetList, so it is read
        // before either load starts.
        jobType = getIntent().getStringExtra("id");


        // show button actionbar
        ActionBar actionBar = getSupportActionBar();

		if(actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(header);
		}


        // Other View
        masterLayout = findViewById(R.id.rlt_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);


        retryButton = findViewById(R.id.btn_try_again);

        // edit text
        searchEdit = findViewById(R.id.edt_search);
        // filter view
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);



        // spinner
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);
        unitCodeSpinner = findViewById(R.id.spn_kode_unit);


        // recyclerview
        unitRecycler = findViewById(R.id.rv_unit);
        unitRecycler.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        unitRecycler.setLayoutManager(mLayoutManager);

        // An adapter over the empty jobs list is installed first, so the search watcher has
        // something to filter before any response arrives.
        unitAdapter = new PendingJobAdapter(RimListPendingJob.this, jobs);
        unitRecycler.setAdapter(unitAdapter);
        // Both requests run at the same time and each writes the shared panels. loadFilters
        // handles the spinners, masterLayout and loadState, while GetList handles the recycler and
        // the no-data panel.
        loadFilters();
        GetList();



        // search filter data
        searchEdit.addTextChangedListener(new TextWatcher() {

            //text before
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // text change
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs asynchronously, so items.size() is checked once the results
                // are published.
                unitAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Visibility follows the adapter's items list after filtering, not the
                        // count argument.
                        if (unitAdapter.items.size() > 0)
                            noDataLayout.setVisibility(View.GONE);
                        else noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            // text after
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the filters together with the list while loadState is 1, else the list.
                if (loadState == 1) { loadFilters(); GetList(); }
                else GetList();
            }
        });

        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isShown is also false when an ancestor is hidden. The filter panel and search
                // view always change together, and the icon switches to expand-more when they
                // close and to expand-less when they open.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                } else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });


        networkHelper = new SessionChecker(this);
        networkHelper.checkSessionExpired();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes the screen. The switch has no break but ends
        // there, and super's result is returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate already requested the list, so the first resume is skipped, and each later
        // resume reloads it. Example: opening the screen gives count 1 and no reload; returning
        // after another screen covered it gives count 2, and GetList runs.
        resumeCount++;
        if (resumeCount > 1) {
            GetList();
        }
    }
}
