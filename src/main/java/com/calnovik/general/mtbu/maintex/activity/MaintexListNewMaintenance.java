/*
 * Shows the open maintenance tasks fetched from the server, optionally limited to those dated
 * today, with a search box over the loaded adapter and views for loading, empty and failed states.
 * onCreate binds the views and listeners, and readListNewMaintenance does every load; it is called
 * from onResume, the retry button, the period spinner and pull-to-refresh. Each load recomputes
 * today's date and queues an authenticated Retrofit call. The callback keeps items whose status is
 * exactly "OPEN". When the spinner shows "Hari Ini", it then keeps only those whose tanggal equals
 * today's yyyyMMdd text, and installs a new adapter over what remains.
 */
package com.calnovik.general.mtbu.maintex.activity;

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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.maintex.adapter.AdapterListHeaderMaintex;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintexListNewMaintenance extends AppCompatActivity {

    public EditText edt_search;
    public RecyclerView rv_tunjangan;
    public RecyclerView rv_kacamata;
    public RecyclerView rv_bantuan_kacamata;
    public AdapterListHeaderMaintex adapter;

    /**
     * Empty list given to the first adapter so that searching works before any response; loads
     * build new adapters and never add to this list.
     */
    public List<ClsMaintex> iList = new ArrayList<>();
    public RelativeLayout rlt_master;
    public LinearLayout lnr_tunjangan_n;
    public LinearLayout lnr_kacamata_n;
    public LinearLayout lnr_bantuan_kacamata_n;
    public RelativeLayout no_data;
    public SessionChecker getToken;
    public SharedPreferences pref;
    /**
     * Passed to every adapter built from a response; this class never assigns it, so within this
     * class it is null.
     */
    public String header;
    public String gl;
    public RelativeLayout failled_connect;
    public RelativeLayout prgs_master;
    public Button btn_try_again;
    public Spinner spn_periode;
    public ArrayAdapter<String> dataAdapterStatus;
    /**
     * Today's yyyyMMdd text, compared with each item's getTanggal() value by the "Hari Ini"
     * filter.
     */
    public String stringsekarang = "";
    public SwipeRefreshLayout swipeRefresh;
    public ClusterGraderAdapter adapterClusterGrader;

    public void callToask(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_list_new_maintenance);

        // The "opage" preferences supply the "token" value sent on each load; a missing token is
        // sent as an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readListNewMaintenance();
            }
        });


        // The search listener calls adapter.getFilter() before the first response, so this adapter
        // over the empty iList keeps the field non-null; it is never attached to the RecyclerView.
        adapter = new AdapterListHeaderMaintex(this, iList);

        rv_tunjangan = findViewById(R.id.rv_pkh);
        LinearLayoutManager RVLinear_employee = ViewUtils.configureLinearLayoutManager(rv_tunjangan, true, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(RVLinear_employee);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_periode = findViewById(R.id.spn_periode);
        // "Hari Ini" turns on the today-only filter in readListNewMaintenance, and any other label
        // keeps every open item. A Spinner selects position 0 by default, so loads start filtered
        // to today.
        List<String> listStatus = ViewUtils.listOfTwo("Hari Ini", "Sepanjang Waktu");
        // Creating adapter for spinner
        dataAdapterStatus = new ArrayAdapter<>(MaintexListNewMaintenance.this,
                R.layout.temp_item_spinner3, listStatus);
        // Drop down layout style
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // attaching data adapter to spinner
        spn_periode.setAdapter(dataAdapterStatus);
        spn_periode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the period runs the whole request again rather than refiltering the
                // last response.
                readListNewMaintenance();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter is asynchronous, so the no-data check runs once filtering completes.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.items.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // Session Expired
        getToken = new SessionChecker(MaintexListNewMaintenance.this);
        // The session check runs before the first load, because onResume follows onCreate.
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture clears the indicator and reloads the list.
                swipeRefresh.setRefreshing(false);
                readListNewMaintenance();
            }
        });
        // Today's date, for example 20240131; set again on every load.
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the list is fetched
        // again each time the activity comes to the front.
        readListNewMaintenance();
    }

    public void readListNewMaintenance() {
        // Recomputed here so that the today filter stays correct when the screen stays open past
        // midnight.
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");
        // Resets to the loading state before the request is queued.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // The call is enqueued, so the callbacks run later on the Android main thread (Retrofit's
        // default).
        ApiContainer.createAuthService().readListNewMaintenanceAzure(pref.getString("token", "")).enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsMaintex> list = response.body();
                        // newListTask collects the OPEN items, and the response list itself is
                        // left unchanged.
                        List<ClsMaintex> newListTask = new ArrayList<>();
                        for (ClsMaintex item : list) {
                            // A null status throws, and the catch drops the whole response,
                            // showing the retry view. The comparison is exact and
                            // case-sensitive, so "open" is excluded.
                            if (item.getStatus().equals("OPEN")) {
                                newListTask.add(item);
                            }
                        }
                        // getSelectedItem() returns the label string, so this compares the
                        // displayed text. Example: three OPEN items, two dated today and one
                        // earlier, leave two items under "Hari Ini" and all three under "Sepanjang
                        // Waktu".
                        if(spn_periode.getSelectedItem().toString().equals("Hari Ini")){
                            List<ClsMaintex> newListTaskToday = new ArrayList<>();
                            for (ClsMaintex item : newListTask) {
                                // An exact string match, so a tanggal matches only as eight digits
                                // in yyyyMMdd form; a null tanggal throws, and the catch shows the
                                // failure view.
                                if (item.getTanggal().equals(stringsekarang)) {
                                    newListTaskToday.add(item);
                                }
                            }
                            newListTask = newListTaskToday;
                        }
                        // Only a non-empty filtered list installs an adapter. When every item is
                        // filtered out, the empty view shows and the list stays hidden from the
                        // reset above.
                        if (newListTask.size() > 0) {
                            if (newListTask.size() > 0) {
                                // The adapter is built over the filtered list, and its item click
                                // listener does nothing.
                                adapter = new AdapterListHeaderMaintex(MaintexListNewMaintenance.this, newListTask, header, new AdapterListHeaderMaintex.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsMaintex maintex) {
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
                            no_data.setVisibility(View.VISIBLE);
                        }

                        // Reached only when filtering finished without an exception; the loading
                        // state ends and the refresh indicator stops.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A status outside 2xx shows the failure view with its retry button.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                // Network errors, and bodies that cannot be converted, arrive here and show the
                // same failure view as a bad status.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    public void setupActionBar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // Sets the screen title on the support action bar when the theme provides one.
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Tasklist Maintenance");
        }
    }

}
