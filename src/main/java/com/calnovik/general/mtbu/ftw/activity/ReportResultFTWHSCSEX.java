/*
 * Shows a report with one row per fleet for the district stored in preferences, filtered by a
 * change shift the user picks from values fetched from the server. onCreate requests the
 * change-shift values and fills the status list. When the change-shift spinner gets its adapter
 * and selects an entry, its listener calls getData, which requests the report for that shift and
 * keeps only the first row of each fleet. dataCall remembers the latest report request so that
 * responses to earlier ones are dropped. Retry reloads the change-shift list while nothing is
 * selected, otherwise it repeats getData.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.ui.list.ReportAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTWHSCS;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportResultFTWHSCSEX extends AppCompatActivity {

    public RecyclerView rv_section;
    public ReportAdapter adapter;
    public SharedPreferences pref;

    public RelativeLayout failled_connect, prgs_master, no_data;
    public LinearLayout lnr_tunjangan_n, lnr_button, lnr_spn_departemen, lnr_changeshift,lnr_fleet, lnr_status, lnr_cari, lnr_section_n;
    public Button btn_tampilkan, btn_try_again;
    public EditText edt_search;
    public Spinner spn_changeshift, spn_status, spn_bis;
    public TextView txttanggal;
    public ArrayAdapter<String> dataAdapterstatus, dataAdapterpit, dataAdapterjabatan, dataAdapterdepartemen, dataAdapterkodebahaya, dataAdapterdistrict;

    public RelativeLayout rlt_master;
    public List<String> statusList = new ArrayList<>();
    public List<String> pitlist = new ArrayList<>();
    public List<String> departemenList = new ArrayList<>();
    public List<String> jabatanList = new ArrayList<>();
    public List<String> status_1 = new ArrayList<>();
    public List<String> pits_1 = new ArrayList<>();
    public List<ClsReportResultFTWHSCS> iList = new ArrayList<>();
    public String tanggal, pits, district, status_fatigues, header;
    public SessionChecker getToken;
    /**
     * Latest report request sent by getData; both callbacks compare against it so only the newest
     * request may change the views. Picking shift A and then B sends two calls; if A's answer
     * arrives last, it is ignored.
     */
    private Call<List<ClsReportResultFTWHSCS>> dataCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_result_ftw_hscs);

        // The title here is a fixed string, so the action bar can be set up before the preferences
        // and views are read.
        setupActionBar();

        Calendar c = Calendar.getInstance();
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        df.format(c.getTime());

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        this.district = pref.getString("district",  "");

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        btn_try_again = findViewById(R.id.btn_try_again);
        btn_tampilkan = findViewById(R.id.btn_tampilkan);
        // Adapter over the empty iList so the search watcher has a target before the first load;
        // getData replaces it with one holding real rows.
        adapter = new ReportAdapter(ReportResultFTWHSCSEX.this, iList);
        rv_section = findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,  false);
        rv_section.setLayoutManager(mLayoutManager);
        lnr_section_n = findViewById(R.id.lnr_section_n);
        lnr_changeshift = findViewById(R.id.lnr_changeshift);

        rv_section.setNestedScrollingEnabled(false);
        spn_changeshift = findViewById(R.id.spn_changeshift);
        spn_status = findViewById(R.id.spn_status);
        spn_bis = findViewById(R.id.spn_bis);
        lnr_spn_departemen = findViewById(R.id.lnr_spn_departemen);

        // The button, fleet and status rows are hidden; the change-shift spinner, the search box
        // and the list remain.
        lnr_button = findViewById(R.id.lnr_button);
        lnr_button.setVisibility(View.GONE);

        lnr_fleet = findViewById(R.id.lnr_fleet);
        lnr_fleet.setVisibility(View.GONE);

        lnr_status = findViewById(R.id.lnr_status);
        lnr_status.setVisibility(View.GONE);

        lnr_cari = findViewById(R.id.lnr_cari);

        edt_search = findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the size of the adapter's items list at the moment the text changes,
                // without waiting for the filter started in onTextChanged to finish.
                if (adapter.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No completion listener is passed here, so only afterTextChanged sets the
                // empty-state view during searching.
                adapter.getFilter().filter(s);
            }
        });


        getToken = new SessionChecker(ReportResultFTWHSCSEX.this);
        getToken.checkSessionExpired();
        // getSpinnerChangeshift only enqueues a request and returns, so getValid runs before any
        // change-shift value exists; the first report load comes later through the spinner
        // listener.
        try {
            this.getSpinnerChangeshift();
            this.getValid();
        } catch (Exception e) {
        }
        spn_changeshift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Setting an adapter makes the spinner select its first entry and report it here, so
            // the first report load follows the change-shift response without a tap; each later
            // choice reloads for that shift.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    getData();
                } catch (Exception e) {
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the chosen status text in status_fatigues; choosing a status triggers no
                // request.
                status_fatigues = spn_status.getSelectedItem().toString();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        btn_tampilkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData reads the selected change shift, so with none selected the change-shift
                // list is fetched again and the resulting selection callback runs getData.
                // Progress is shown here because getSpinnerChangeshift does not show it.
                if (spn_changeshift.getSelectedItem() == null) {
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.VISIBLE);
                    getSpinnerChangeshift();
                } else {
                    getData();
                }
            }
        });
    }


    /**
     * Each call resets the result views, shows progress and records its request in dataCall before
     * enqueueing. getSelectedItem must be non-null, which the selection listener and the retry
     * check ensure for their calls.
     */
    private void getData() {
        this.no_data.setVisibility(View.GONE);
        this.rv_section.setVisibility(View.GONE);
        this.failled_connect.setVisibility(View.GONE);
        this.prgs_master.setVisibility(View.VISIBLE);

        // Arguments in order: stored token, the selected change-shift text, the fixed location
        // "All Lokasi" and the district.
        Call<List<ClsReportResultFTWHSCS>> call = ApiContainer.createAuthService().getFTWDataHSCS(
                pref.getString("token", ""),
                spn_changeshift.getSelectedItem().toString(),
                "All Lokasi",
                this.district);
        dataCall = call;

        call.enqueue(new Callback<List<ClsReportResultFTWHSCS>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTWHSCS>> call, Response<List<ClsReportResultFTWHSCS>> response) {
                // Reference comparison: a response to any request other than the latest is dropped
                // before it touches the views or the adapter field.
                if (call != dataCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        List<ClsReportResultFTWHSCS> JasaRespon = response.body();
                        List<String> list = new ArrayList<>();
                        List<ClsReportResultFTWHSCS> newPertemuans = new ArrayList<>();


                        // keep only the first entry of each fleet
                        for (ClsReportResultFTWHSCS respon : JasaRespon) {
                            // With fleets D1, D2, D1 in that order, the first two rows are kept
                            // and the third skipped, so rows follow each fleet's first appearance;
                            // each row scans the fleets seen so far.
                            if (list.contains(respon.getFleet())) {
                                continue;
                            }
                            newPertemuans.add(respon);
                            list.add(respon.getFleet());
                        }

                        // One row survives per distinct fleet, so zero rows here means the
                        // response itself was empty.
                        if (newPertemuans.size() > 0) {
                            // The new adapter over the deduplicated rows replaces the field, so
                            // the search watcher filters it from now on.
                            adapter = new ReportAdapter(ReportResultFTWHSCSEX.this, newPertemuans, new ReportAdapter.ReportListener() {

                            });

                            rv_section.setAdapter(adapter);
                            // Reapplies the text already in the search box, so reloading for
                            // another shift keeps the current search applied.
                            adapter.getFilter().filter(edt_search.getText());
                            adapter.notifyDataSetChanged();
                            rv_section.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                        }else{
                            rv_section.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        Log.d("", ex.toString());
                    }
                } else {
                    // A non-2xx HTTP status is handled like a network failure: retry view shown,
                    // progress hidden.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTWHSCS>> call, Throwable t) {
                // Failures of superseded requests are ignored as well, so they cannot hide the
                // progress of a newer one.
                if (call != dataCall) {
                    return;
                }
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }

        });
    }




    /**
     * Fetches the change-shift rows for the district and fills the spinner with their distinct
     * values in first-seen order, so A, B, A, C becomes A, B, C. An empty response installs no
     * adapter, so no selection fires and no report load starts. A network failure shows the retry
     * view, whose handler calls back here while nothing is selected.
     */
    private void getSpinnerChangeshift() {



        Call<List<ClsReportResultFTWHSCS>> call = ApiContainer.createAuthService().getFTWChangeShift(
                pref.getString("token", ""), this.district);

        call.enqueue(new Callback<List<ClsReportResultFTWHSCS>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTWHSCS>> call, Response<List<ClsReportResultFTWHSCS>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTWHSCS> JasaRespon = response.body();


                    try {
                        List<String> list = new ArrayList<>();
                        if (JasaRespon.size() > 0) {
                            for (ClsReportResultFTWHSCS respon : JasaRespon) {
                                if (!list.contains(respon.getChangeshift())) {
                                    list.add(respon.getChangeshift());
                                }
                            }
                            dataAdapterdepartemen = new ArrayAdapter<>(ReportResultFTWHSCSEX.this, R.layout.temp_item_spinner, list);
                            dataAdapterdepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // Installing the adapter is what starts the first report load, through
                            // the selection listener.
                            spn_changeshift.setAdapter(dataAdapterdepartemen);
                        }

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTWHSCS>>call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }

        });


    }

    /**
     * Gives the status spinner six entries: the five returned by listOfFive plus "FATIGUE", which
     * requires that list to accept additions.
     */
    public void getValid(){
        List<String> list = ViewUtils.listOfFive("All List", "BELUM FTW", "SELF MONITORING", "BEKERJA DI BAWAH PENGAWASAN KHUSUS",
                "PENGAWASAN DI JAM KERJA");

        list.add("FATIGUE");
        dataAdapterstatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner, list);
        dataAdapterstatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapterstatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            // The home/up item closes this screen, and the item still goes to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard HSCS Mobile");
        }
    }
}
