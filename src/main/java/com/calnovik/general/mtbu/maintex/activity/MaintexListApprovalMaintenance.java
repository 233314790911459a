/*
 * Shows the maintenance approval tasklist. Items fetched with the stored token are narrowed to
 * those whose approval type is "TRUE" and status is "NEED APPROVAL", and, for the "Hari Ini"
 * period, also to today's date. onCreate binds the views and wires the period spinner, retry
 * button and pull-to-refresh to readListNewMaintenance. onResume also calls it, so every return to
 * the screen reloads. Each successful load builds a new adapter, which the search box then
 * filters, while no_data, failled_connect, prgs_master and rv_tunjangan are switched on and off to
 * show the state of the load.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintex.adapter.AdapterListApprovalHeaderMaintex;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintexListApprovalMaintenance extends AppCompatActivity {

    /**
     * Private preferences file "opage"; readListNewMaintenance reads its "token" entry for every
     * request.
     */
    public SharedPreferences pref;
    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;
    public Button btn_try_again;
    public LinearLayout lnr_tunjangan_n,lnr_kacamata_n,lnr_bantuan_kacamata_n;
    public RecyclerView rv_tunjangan,rv_kacamata,rv_bantuan_kacamata;
    public EditText edt_search;
    public SessionChecker getToken;
    public SwipeRefreshLayout swipeRefresh;
    public Spinner spn_periode;
    public List<ClsMaintex> iList = new ArrayList<>();
    public String stringsekarang = "";

    public ClusterGraderAdapter adapterClusterGrader;
    public String header;
    public AdapterListApprovalHeaderMaintex adapter;
    public ArrayAdapter<String> dataAdapterStatus;
    public String gl;

    /**
     * Shows the given text as a long toast on this activity.
     */
    public void callToask(String callToast) {
        Toast.makeText(this, callToast, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_list_new_maintenance);
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        setupActionBar();
        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after an error reruns the whole fetch and filter, not just a redraw.
                readListNewMaintenance();
            }
        });


        // Placeholder adapter over the empty iList, so the search watcher has a filter before the
        // first response arrives; it is never attached to the list, and each successful load
        // replaces it.
        adapter = new AdapterListApprovalHeaderMaintex(this, iList);
        // rv_tunjangan is bound to the layout's rv_pkh view inside this call, before the manager
        // is set on it.
        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan = findViewById(R.id.rv_pkh), true, LinearLayoutManager.VERTICAL,false);
        rv_tunjangan.setLayoutManager(mLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_periode = findViewById(R.id.spn_periode);
        // The labels double as filter keys: onResponse compares the selected item's text with
        // "Hari Ini", so renaming that label changes which branch runs.
        List<String> list = ViewUtils.listOfTwo("Hari Ini", "Sepanjang Waktu");
        dataAdapterStatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list);
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_periode.setAdapter(dataAdapterStatus);
        spn_periode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Changing the period fetches from the server again rather than refiltering the
                // last response; the spinner also reports its initial selection once laid out,
                // which starts a load too.
                readListNewMaintenance();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads adapter.items right after filtering was requested and shows the
                // empty-state view when it holds nothing.
                if (adapter.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        // Runs once per creation, before onResume starts the first load.
        getToken.checkSessionExpired();

        // Pull-to-refresh stops the spinner and fetches the list again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                readListNewMaintenance();
            }
        });
        // Today as yyyyMMdd, e.g. 20240105, to match getTanggal; set again on every load.
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen; the item is still passed to super, and its return
            // value is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the activity comes to the foreground, including right after onCreate.
        readListNewMaintenance();
    }

    /**
     * Starts one asynchronous fetch after resetting the views to the loading state, so an old list
     * or error is hidden while it runs. Calls from resume, spinner, refresh and retry each enqueue
     * their own request, and whichever response arrives last decides what is shown.
     */
    public void readListNewMaintenance() {
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // A missing token is sent as the empty string.
        Call<List<ClsMaintex>> Call = ApiContainer.createAuthService().readListNewMaintenanceAzure(pref.getString("token", ""));
        Call.enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onFailure(@NonNull Call<List<ClsMaintex>> call, @NonNull Throwable t) {
                // Network or conversion failure: the error view replaces the progress view.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(@NonNull Call<List<ClsMaintex>> call, @NonNull Response<List<ClsMaintex>> response) {
                // Only successful responses are filtered; any other status code goes to the error
                // branch below.
                if (response.isSuccessful()) {
                    try {
                        // A null body makes the loop below throw, and the catch turns that into
                        // the error view.
                        List<ClsMaintex> jsonResponse = response.body();
                        List<ClsMaintex> mItems = new ArrayList<>();
                        // Example with today 20240105 under "Hari Ini": an item dated 20240105
                        // with approval type "TRUE" and status "NEED APPROVAL" stays, while the
                        // same item dated 20240104, or with status "APPROVED", is dropped.
                        // Matching is exact and case-sensitive, so "true" fails.
                        if(spn_periode.getSelectedItem().toString().equals("Hari Ini")){
                            mItems = new ArrayList<>();
                            for (ClsMaintex ccc : jsonResponse) {
                                // String equals on each getter throws if the field is null; the
                                // catch below then shows the connection error view.
                                if (ccc.getTanggal().equals(stringsekarang) && ccc.getApproval_type().equals("TRUE") && ccc.getStatus().equals("NEED APPROVAL")) {
                                    mItems.add(ccc);
                                }
                            }
                        }else{
                            // "Sepanjang Waktu" keeps every date but still requires both the
                            // approval type and the status to match.
                            mItems = new ArrayList<>();
                            for (ClsMaintex ccc : jsonResponse) {
                                if (ccc.getApproval_type().equals("TRUE") && ccc.getStatus().equals("NEED APPROVAL")) {
                                    mItems.add(ccc);
                                }
                            }
                        }

                        if (mItems.size() > 0) {
                            if (mItems.size() > 0) {
                                // A fresh adapter over this load's matches, so later searches
                                // filter this result rather than the placeholder.
                                adapter = new AdapterListApprovalHeaderMaintex(MaintexListApprovalMaintenance.this, mItems, header, new AdapterListApprovalHeaderMaintex.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsMaintex item) {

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
                            // No matches: only the empty-state view shows, since the reset already
                            // hid rv_tunjangan.
                            no_data.setVisibility(View.VISIBLE);
                        }


                        // Reached for both outcomes above: clears the error and progress views and
                        // stops the refresh indicator.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // The refresh indicator is left alone here; onRefresh already stops it before
                    // fetching.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Sets the title "Tasklist Approval" through ViewUtils; skipped when the theme
            // supplies no action bar.
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Tasklist Approval");
        }
    }
}
