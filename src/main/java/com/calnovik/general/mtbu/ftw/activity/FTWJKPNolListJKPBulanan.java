/*
 * Lists the user's JKP 0 entries for a chosen period. Each onResume calls GetSpinnerPeriode, which
 * fetches all the user's entries and fills spn_periode with their distinct periods. Selecting a
 * period calls readMyTimesheetSummary, which fetches that period's entries and puts them in a new
 * adapter on rv_tunjangan. Meanwhile it toggles the loading, empty and error views. The search box
 * filters whichever adapter the adapter field holds. The floating button opens the input form, and
 * returning from it reloads the periods through onResume.
 */
package com.calnovik.general.mtbu.ftw.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.general.mtbu.ftw.adapter.AdapterFTWJKPNolListJKPBulanan;
import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FTWJKPNolListJKPBulanan extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefresh;

    public FloatingActionButton fab_filter;

    public String loader;

    public SharedPreferences pref;
    public SessionChecker getToken;
    public String header,gl,now;

    public RecyclerView rv_kacamata, rv_tunjangan, rv_bantuan_kacamata;

    /**
     * Empty list backing the first adapter; it is replaced by the response list once a period is
     * loaded.
     */
    public List<ClsFTWJKPNol> iList = new ArrayList<>();

    public float jumlahwo = 0, reject = 0, complete = 0;

    public EditText edt_search;
    public AdapterFTWJKPNolListJKPBulanan adapter;

    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public RelativeLayout no_data, failled_connect,prgs_master,rlt_master;

    public Button btn_try_again;

    public Spinner spn_periode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_jkp_nol_list_jkp_bulanan);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        loader = getIntent().getStringExtra("loader");

        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);

        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);


        // This first adapter is never attached to rv_tunjangan; it only gives the search box
        // something to filter before the first load.
        adapter = new AdapterFTWJKPNolListJKPBulanan(this, iList);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(rv_tunjangan.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(llm);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_periode = findViewById(R.id.spn_periode);

        now = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        edt_search = findViewById(R.id.edt_search);
        fab_filter = findViewById(R.id.fab_filter);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the current adapter field, which readMyTimesheetSummary replaces on each
                // load.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the empty view when the adapter's items list is empty and hides it
                // otherwise.
                if (adapter.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After the input form closes, onResume runs again and the period list is
                // reloaded.
                Intent intent = new Intent(FTWJKPNolListJKPBulanan.this, FTWJKPNolInputJKP.class);
                startActivity(intent);

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {


                // Pulling to refresh only stops the indicator; it does not refetch.
                swipeRefresh.setRefreshing(false);

            }
        });

    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("List JKP Nol Bulanan");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return, so a period added through the input form
        // appears.
        GetSpinnerPeriode();
    }

    /**
     * Collects distinct periods in first-seen order; for example, entries with periods A, A, B
     * give [A, B]. An empty list leaves the spinner unchanged. Failures, and exceptions in the
     * body handling, are silent.
     */
    public void GetSpinnerPeriode() {
        String token = pref.getString("token", "");

        Call<List<ClsFTWJKPNol>> call = ApiContainer.createAuthService().GetListDataJKPNolByNRP(token);

        call.enqueue(new Callback<List<ClsFTWJKPNol>>() {
            @Override
            public void onResponse(Call<List<ClsFTWJKPNol>> call, Response<List<ClsFTWJKPNol>> response) {

                if(response.isSuccessful()){

                    try{

                        List<ClsFTWJKPNol> body = response.body();

                        if (body.size() > 0){

                            ArrayList<String> periode = new ArrayList<>();

                            for (ClsFTWJKPNol data : body){

                                if (!periode.contains(data.getPeriode())){

                                    periode.add(data.getPeriode());

                                }

                            }

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(FTWJKPNolListJKPBulanan.this, R.layout.temp_item_spinner3, periode);

                            dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_periode.setAdapter(dataAdapter);

                            // The spinner reports its initial selection after layout, so the first
                            // period loads without any user action.
                            spn_periode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                    readMyTimesheetSummary();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        }



                    } catch (Exception e){

                    }

                } else {

                    // Only the refresh indicator is reset on a non-2xx response; the list views
                    // keep their state.
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<List<ClsFTWJKPNol>> call, Throwable t) {

            }
        });

    }

    /**
     * Hides the list, empty and error views and shows progress before the request. It needs a
     * selected period, which holds because it is called only from the spinner's selection
     * listener.
     */
    public void readMyTimesheetSummary() {

        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        String token = pref.getString("token", "");
        String periode = spn_periode.getSelectedItem().toString();



        Call<List<ClsFTWJKPNol>> call = ApiContainer.createAuthService().getJkpNolByPeriod(token,periode);

        call.enqueue(new Callback<List<ClsFTWJKPNol>>() {
            @Override
            public void onResponse(Call<List<ClsFTWJKPNol>> call, Response<List<ClsFTWJKPNol>> response) {

                if(response.isSuccessful()){

                    try{

                        List<ClsFTWJKPNol> body = response.body();

                        if (body.size() > 0){

                            if (body.size() > 0) {
                                // Each load builds a fresh adapter over the response list; item
                                // clicks have no effect.
                                adapter = new AdapterFTWJKPNolListJKPBulanan(FTWJKPNolListJKPBulanan.this, body, header, new AdapterFTWJKPNolListJKPBulanan.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsFTWJKPNol item) {

                                    }
                                });

                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }

                        } else {
                            // An empty period shows the empty view; the recycler stays hidden from
                            // the reset at the top.
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // Reached for both empty and filled results, ending the loading state.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);


                    } catch (Exception e){

                    }

                } else {

                    // A non-2xx response shows the error view in place of the progress.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility((View.GONE));
                }

            }

            @Override
            public void onFailure(Call<List<ClsFTWJKPNol>> call, Throwable t) {

                // A transport failure also stops the refresh indicator.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility((View.GONE));
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Shows the message as a long toast.
     */
    public void callToask(String messagge) {
        Toast.makeText(this, messagge, Toast.LENGTH_LONG).show();
    }
}
