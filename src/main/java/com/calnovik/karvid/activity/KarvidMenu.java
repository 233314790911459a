/*
 * Lists quarantine dashboard entries with a site selector, text search and a button to start a new
 * check-in. loadData requests the employee records for the stored pid_user, fills the site spinner
 * with each record's distrik, and attaches a selection listener that requests the dashboard and
 * hands the reply to DashKarantinaCallback. Search text is fed to the adapter's filter on every
 * change. loadData runs from onCreate, onResume and the retry button, each time resetting the
 * layouts to the progress state.
 */
package com.calnovik.karvid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.karvid.api.ServiceKarvid;
import com.calnovik.karvid.model.ClsDashKarantina;
import com.calnovik.karvid.model.ClsEmployeeTangrat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.core.karvid.adapter.KarantinaAdapter;
import app.core.karvid.callback.DashKarantinaCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class KarvidMenu extends AppCompatActivity {


    /**
     * Created in onCreate over its own empty local list, not over karantinaList.
     */
    public KarantinaAdapter adapter;
    public List<ClsDashKarantina> karantinaList = new ArrayList<>();
    public RecyclerView lokasiList;
    public RelativeLayout masterLayout, progressLayout, failedConnectLayout;
    public LinearLayout filterButtonLayout, noDataLayout;
    public EditText searchField;
    public int filterMode;
    public Spinner siteSpinner;
    /**
     * Rebuilt on each successful loadData with one entry per returned record, in response order;
     * repeated district names are kept.
     */
    public ArrayAdapter<String> distrikAdapter;
    public ArrayList<String> distrikFilter = new ArrayList<>();
    public SecurePreferences prefs;
    public Button retryButton;
    public FloatingActionButton addButton;

    public String header;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installed right after the base context is attached so layouts from split modules resolve
        // in onCreate.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.karvid.R.layout.activity_karvid_menu);
        setTitle("Karantina Covid-19");
        prefs = new SecurePreferences(this);

        String token = prefs.getString("token");
        String distrik = prefs.getString("distrik");

        View searchLayout = findViewById(com.calnovik.onepama.karvid.R.id.v_search);
        masterLayout = findViewById(com.calnovik.onepama.karvid.R.id.rlt_master);
        filterButtonLayout = findViewById(com.calnovik.onepama.karvid.R.id.lnr_btn_filter);
        searchField = findViewById(com.calnovik.onepama.karvid.R.id.edt_search);
        siteSpinner = findViewById(com.calnovik.onepama.karvid.R.id.spn_site);
        progressLayout = findViewById(com.calnovik.onepama.karvid.R.id.prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.karvid.R.id.failled_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);

        lokasiList = findViewById(com.calnovik.onepama.karvid.R.id.rv_lokasi);
        retryButton = findViewById(com.calnovik.onepama.karvid.R.id.btn_try_again);
        addButton = findViewById(com.calnovik.onepama.karvid.R.id.fabAdd);

        // Opens the check-in screen and finishes this one, so going back from check-in does not
        // return here.
        addButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent moveCI = new Intent(KarvidMenu.this, KarvidCheckin.class);
                moveCI.putExtra("header",header);
                startActivity(moveCI);
                finish();
            }
        }));



        List<ClsDashKarantina> data = new ArrayList<ClsDashKarantina>();
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lokasiList.setLayoutManager(llm);
        adapter = new KarantinaAdapter(this, data);
        lokasiList.setAdapter(adapter);


        // Retry reruns the whole loading sequence, spinner included.
        retryButton.setOnClickListener(v -> loadData());

        // Started here and again in onResume, so the first start issues two employee requests.
        loadData();



        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int i, int i1, int i2) {
                // The full current text is passed on every change, deletions included; the
                // matching itself happens inside KarantinaAdapter's filter.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        filterButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Hides the content, list and no-data views and shows progress, then asks for the employee
     * records. On success only the master layout is turned on; progress and the list are left to
     * the dashboard request that the spinner listener starts. An empty reply or a failure shows
     * the retry layout instead.
     */
    public void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        lokasiList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);


        ServiceKarvid.getRetrofit().getEmployeeTangrat(prefs.getString("token"), prefs.getString("pid_user"))
                .enqueue(new Callback<List<ClsEmployeeTangrat>>() {
                    @Override
                    public void onResponse(Call<List<ClsEmployeeTangrat>> call, Response<List<ClsEmployeeTangrat>> response) {
                        if(response.isSuccessful()){
                            List<ClsEmployeeTangrat> respon = response.body();
                            if(respon.size() > 0){
                                // Taken from the first record only and logged on every selection,
                                // whichever item is picked.
                                String distrik = respon.get(0).getDistrik();
                                List<String> listspinner = new ArrayList<>();
                                for(ClsEmployeeTangrat perusahaan : respon){
                                    listspinner.add(perusahaan.getDistrik());
                                }
                                distrikAdapter = new ArrayAdapter<String>(KarvidMenu.this,
                                        R.layout.item_spinner,listspinner);
                                distrikAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                                siteSpinner.setAdapter(distrikAdapter);
                                // Setting the adapter makes Android report the initial selection,
                                // so the dashboard request normally starts without user action; a
                                // listener set by a later loadData replaces this one.
                                siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Log.d("stringdistrik ", distrik.toString());
                                        failedConnectLayout.setVisibility(View.GONE);
                                        progressLayout.setVisibility(View.VISIBLE);
                                        lokasiList.setVisibility(View.GONE);
                                        noDataLayout.setVisibility(View.GONE);

                                        // The request depends only on the stored token and user,
                                        // not on the selected position, so each site choice sends
                                        // the same request.
                                        ServiceKarvid.getRetrofit().getDashKarantina(prefs.getString("token"),
                                                prefs.getString("user"))
                                                .enqueue(new DashKarantinaCallback(KarvidMenu.this));
                                        filterMode = 2;
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                masterLayout.setVisibility(View.VISIBLE);

                            }else{
                                // An empty employee list is treated like a connection failure.
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        }else{
                            // A non-2xx status shows the same retry layout.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsEmployeeTangrat>> call, Throwable t) {
                        // On transport failure the master layout stays hidden from the reset at
                        // the start of loadData.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                    }
                });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start right after onCreate and on each return to this screen, refreshing
        // the spinner and, through its listener, the dashboard.
        loadData();
    }
}
