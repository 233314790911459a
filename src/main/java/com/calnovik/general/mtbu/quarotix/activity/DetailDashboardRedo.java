/*
 * Shows an employee's redo records: employee details from the launching intent fill four text
 * fields, and a status spinner narrows the list. loadData fetches the full record list from the
 * authenticated service, filters it on the client by the spinner's current label, and installs a
 * new RedoAdapter for the result. The search box filters that adapter once it exists and toggles
 * the empty view from its displayedItems. loadData runs once from onCreate, from the try-again
 * button, and on every spinner selection.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.dashboard.adapter.RedoAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailDashboardRedo extends AppCompatActivity {

    public EditText edt_nrp;
    public EditText edt_nama;
    public EditText edt_posisi;
    public EditText edt_section;

    public LinearLayout lnr_filter;

    public RelativeLayout no_data, failled_connect, prgs_master;

    public RecyclerView rv_pkh;
    public RedoAdapter redoadapter;
    public SwipeRefreshLayout swipeRefresh;

    public EditText edt_search;

    public SharedPreferences prefs;
    /**
     * Not read in this class; loaded rows go straight into each new RedoAdapter.
     */
    List<ClsDetailDashboardRedo>items=new ArrayList<>();

    public SessionChecker loader;

    public Spinner spn_status;
    public ArrayAdapter<String> statusAdapter;
    public String employee_nrp;
    public String employee_name;
    public String position;
    public String section;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_dashboard_redo);

        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String list = getIntent().getStringExtra("list");
        // These extras are shown as they are in the four fields below; a missing extra gives null,
        // which setText shows as empty text.
        employee_nrp=getIntent().getStringExtra("nrp");
        employee_name=getIntent().getStringExtra("nama");
        position=getIntent().getStringExtra("posisi");
        section=getIntent().getStringExtra("section");

         spn_status = findViewById(R.id.spn_status_detail_dashboard_redo);
        // The labels double as filter keys: loadData compares the selected label against these
        // exact strings, so renaming one changes which branch runs.
        ArrayList<String> strings2 = ViewUtils.listOfThree("All", "Not Redo", "Redo");
        statusAdapter = new ArrayAdapter<>(DetailDashboardRedo.this, R.layout.temp_item_spinner3, strings2);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(statusAdapter);

        edt_nrp =findViewById(R.id.edt_nrp_detail_dashboard_redo);
        edt_nama =findViewById(R.id.edt_nama_detail_dashboard_redo);
        edt_posisi =findViewById(R.id.edt_posisi_detail_dashboard_redo);
        edt_section =findViewById(R.id.edt_section_detail_dashboard_redo);
        edt_nrp.setText(employee_nrp);
        edt_nama.setText(employee_name);
        edt_posisi.setText(position);
        edt_section.setText(section);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Detail Dashboard Redo");
        }

        no_data = findViewById(R.id.no_data);
        LinearLayout lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        rv_pkh=findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(rv_pkh, true, RecyclerView.VERTICAL, false);
        rv_pkh.setLayoutManager(manager);
        rv_pkh.setNestedScrollingEnabled(false);

        edt_search=findViewById(R.id.edt_carimekanik);
        Calendar c = Calendar.getInstance();
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first successful load there is no adapter, so typing does nothing.
                if (redoadapter == null) {
                    return;
                }
                redoadapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty view follows displayedItems after filtering, so a search with
                        // no matches shows it even when rows were loaded.
                        no_data.setVisibility(redoadapter.displayedItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // The spinner's adapter is already set, so this first load sees position 0 selected and
        // gets the label "All".
        loadData();

        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Puts the screen into its loading state, then enqueues one request for the whole list;
     * filtering by status happens on the response, not on the server.
     */
    public void loadData(){
        no_data.setVisibility(View.GONE);
        rv_pkh.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getQuarotixRedoDashboardDetails(prefs.getString("token", "")).enqueue(new Callback<List<ClsDetailDashboardRedo>>() {
            @Override
            public void onResponse(Call<List<ClsDetailDashboardRedo>> call, Response<List<ClsDetailDashboardRedo>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsDetailDashboardRedo> data = response.body();
                        List<ClsDetailDashboardRedo> filteredData = new ArrayList<>();

                        // Filter data
                        if (!spn_status.getSelectedItem().toString().equals("All")) {
                            if(spn_status.getSelectedItem().toString().equals("Not Redo")){
                                for (ClsDetailDashboardRedo cl : data) {
                                    // "Not Redo" uses contains, while the Redo branch below uses
                                    // equals. For example, a status of "Not Redo" passes this
                                    // branch but fails equals("Redo"); with contains("Redo") it
                                    // would have entered both branches.
                                    if (cl.getStatus().toString().contains("Not Redo")) {
                                        filteredData.add(cl);
                                    }
                                }
                            }
                            else if(spn_status.getSelectedItem().toString().equals("Redo")){
                                for (ClsDetailDashboardRedo cl : data) {
                                    if (cl.getStatus().equals("Redo")) {
                                        filteredData.add(cl);
                                    }
                                }
                            }

                        } else {
                            // Tampilkan semua item
                            filteredData = data;
                        }
                        // Tampilkan data kemungkinan setelah filter
                        data = filteredData;
                        // A null body reaches this line only under "All" and throws here; under
                        // the other labels the for loop throws first. Either way the catch below
                        // shows the failed-connection view.
                        if (data.size() > 0) {
                            if (data.size() > 0) {

                                // Each load replaces the adapter, so later searches filter only
                                // this status-filtered result.
                                redoadapter = new RedoAdapter(DetailDashboardRedo.this, data);
                                redoadapter.notifyDataSetChanged();
                                rv_pkh.setAdapter(redoadapter);
                                rv_pkh.setVisibility(View.VISIBLE);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                lnr_filter.setVisibility(View.GONE);
                                rv_pkh.setVisibility(View.GONE);
                            }
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // Reached in both the list case and the empty case.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception ex) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                } else {
                    // A non-2xx status shows the retry view.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDetailDashboardRedo>> call, Throwable t) {
                // Network or conversion failure: show the retry view, whose button calls loadData
                // again.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow finishes the activity, and super still receives the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
