/*
 * Shows review jobs filtered by a status chosen in a spinner, and falls back to locally stored
 * timesheets when the server path fails. On create it reads intent extras and wires the search box
 * and filter button, then requests the status list. The status response fills a sorted,
 * de-duplicated spinner and attaches a selection listener that loads jobs for the chosen status. A
 * failure or non-success response in either request calls listAll, which reads the local Sugar ORM
 * table instead. kode comes from the intent and sets the title and the adapter mode.
 */
package com.calnovik.general.mtbu.sepele.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.times.listener.TimesSyncHelper;
import com.orm.SugarRecord;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.sepele.adapter.AdapterSepeleReviewJob;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SepeleReviewJob extends AppCompatActivity {

    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;
    public SessionChecker getToken;
    public Button btn_try_again;
    public LinearLayout lnr_tunjangan_n, lnr_kacamatat_n, lnr_bantuan_kacamata_n;
    public EditText edt_search;
    public String header, district, tanggal, status, site;
    public Spinner spnStatus;
    /**
     * Read from the "kode" extra with 100 as default. A value of 1 gives the "Approval Timesheet"
     * title, and any other value gives "Review Usulan". It is also passed to both adapter
     * constructors.
     */
    public int kode;
    public ArrayAdapter<String> dataAdapterSpinnerStatus;
    public SharedPreferences pref;
    public FloatingActionButton fab_filter;
    /**
     * Distinct status names backing the spinner. The list is final and filled once from the status
     * response.
     */
    public final List<String> statusFromTable = new ArrayList<String>();
    public RecyclerView rv_tunjangan, rv_bantuan_kacamata, rv_kacamata;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aigis_review_job);


        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");
        // Read before setupActionBar runs, because the title depends on it.
        kode = getIntent().getIntExtra("kode", 100);

        setupActionBar();
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        fab_filter = findViewById(R.id.fab_filter);
        btn_try_again = findViewById(R.id.btn_try_again);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        spnStatus = findViewById(R.id.spn_status);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before any list loads, the adapter is null and the exception is caught, so
                // typing then does nothing.
                try{
                    adapterSepeleReviewJob.getFilter().filter(charSequence);
                }catch (Exception e){

                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the adapter's xs size as it is when the edit completes. The filter call
                // above is queued, not finished.
                try{
                    if (adapterSepeleReviewJob.xs.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){

                }


            }
        });
        // Opens the timesheet header input screen.
        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SepeleReviewJob.this, TimesInputDataHeader.class);
                startActivity(i);

            }
        });

        // Starts the chain: status list, then spinner, then the job list for the selected status.
        getSpinnerStatus();
    }

    public void callToask(String x){
        Toast.makeText(this, x, Toast.LENGTH_LONG).show();
    }

    /**
     * Rows last read from the local timesheet table by listAll.
     */
    public List<tbl_times_my_timesheet> my_timesheet = new ArrayList<>();
    public AdapterSepeleReviewJob adapterSepeleReviewJob;


    /**
     * Clears the panels and shows progress. It then requests review jobs for the token and the
     * spinner's current status. A non-empty result builds the server-backed adapter, an empty one
     * shows "no data", and a non-success status or failure switches to the local listing.
     */
    public void getListAigisReviewJob(){

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // kirimSpinnerStatus needs the spinner to already have items. The only caller runs after
        // the status adapter is set.
        Call<List<ClsSepele>> call = ApiContainer.createAuthService().listSepeleReviewJob(pref.getString("token",""), kirimSpinnerStatus());
        call.enqueue(new Callback<List<ClsSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSepele>> call, Response<List<ClsSepele>> response) {
                if (response.isSuccessful()){
                    List<ClsSepele> iList = response.body();
                    int sizeList = iList.size();

                    if (sizeList>0){

                        adapterSepeleReviewJob = new AdapterSepeleReviewJob(SepeleReviewJob.this, iList,kode,555);
                        rv_tunjangan.setAdapter(adapterSepeleReviewJob);
                        rv_tunjangan.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);


                    }else{

                        prgs_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);



                    }

                }else{

                    // A non-success status switches to the local timesheet list instead of showing
                    // an error panel.
                    listAll();

                }


            }

            @Override
            public void onFailure(Call<List<ClsSepele>> call, Throwable t) {
                listAll();
            }
        });
    }
    /**
     * Loads the available statuses. On success it builds the spinner and attaches the listener
     * that drives job loading. An empty list leaves the spinner empty with no listener and no
     * fallback.
     */
    public void getSpinnerStatus(){
        Call<List<ClsSepele>> call = ApiContainer.createAuthService().getSepeleSpinnerStatus(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSepele>>() {
            @Override
            public void onResponse(Call<List<ClsSepele>> call, Response<List<ClsSepele>> response) {
                if (response.isSuccessful()){

                    List<ClsSepele> iList = response.body();
                    int sizeList = iList.size();
                    try{
                        if(sizeList > 0){
                            for(ClsSepele mkny : iList){
                                // Skips statuses already collected, so repeated rows give one
                                // entry.
                                if(statusFromTable.contains(mkny.getStatus())){}else{
                                    statusFromTable.add(mkny.getStatus());
                                }
                            }
                            // Natural String order is case-sensitive, so "Closed", "open", "Open"
                            // sort to "Closed", "Open", "open".
                            Collections.sort(statusFromTable);
                            dataAdapterSpinnerStatus = new ArrayAdapter<String>(SepeleReviewJob.this, R.layout.temp_item_spinner3, statusFromTable);
                            dataAdapterSpinnerStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spnStatus.setAdapter(dataAdapterSpinnerStatus);
                            kirimSpinnerStatus();

                            // The listener is attached after the adapter. Spinner reports its
                            // initial selection once laid out, so this also runs the first job
                            // load.
                            spnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    getListAigisReviewJob();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }
                    }catch (Exception e){
                        // Any exception while building the spinner switches to the local timesheet
                        // list.
                        listAll();
                    }


                }else{
                    listAll();
                }

            }

            @Override
            public void onFailure(Call<List<ClsSepele>> call, Throwable t) {
                listAll();
            }
        });
    }
    /**
     * Returns the selected status text. The spinner must have an adapter with at least one item.
     */
    public String kirimSpinnerStatus(){
        return spnStatus.getSelectedItem().toString();
    }
    // Shows the locally stored timesheets.
    public void listAll() {
        // Shares the same panel reset and progress display as the server load before reading local
        // data.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // Reads every row of the timesheet table on the calling thread.
        List<tbl_times_my_timesheet> lst = SugarRecord.listAll(tbl_times_my_timesheet.class);
        my_timesheet = lst;
        if (lst.size() > 0) {

            if (my_timesheet.size() > 0) {

                // Uses the adapter constructor that takes local timesheet rows, a click listener
                // and kode.
                adapterSepeleReviewJob = new AdapterSepeleReviewJob(this, my_timesheet, new AdapterSepeleReviewJob.OnItemClickListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet item) {


                    }
                }, kode);
                adapterSepeleReviewJob.notifyDataSetChanged();
                rv_tunjangan.setAdapter(adapterSepeleReviewJob);
                rv_tunjangan.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.VISIBLE);
                lnr_tunjangan_n.setVisibility(View.GONE);
                rv_tunjangan.setVisibility(View.GONE);
            }
        } else {
            // An empty local table shows "no data". Progress is hidden in both cases below.
            no_data.setVisibility(View.VISIBLE);
        }
        prgs_master.setVisibility(View.GONE);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.sync:
                // The sync menu item starts a master-data sync through TimesSyncHelper.
                TimesSyncHelper syncHelper = new TimesSyncHelper(SepeleReviewJob.this);
                syncHelper.syncMaster();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Enables the Up arrow and picks the title from kode.
     */
    public void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            if (kode == 1) {
                actionBar.setTitle("Approval Timesheet");
            } else {
                actionBar.setTitle("Review Usulan");
            }
        }
    }

}
