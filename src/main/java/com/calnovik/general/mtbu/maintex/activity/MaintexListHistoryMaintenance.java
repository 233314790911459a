/*
 * Shows maintenance history from the same endpoint and token as the approval tasklist. Under "Hari
 * Ini", items are kept by today's date alone, and under "Sepanjang Waktu" the response is shown
 * unfiltered. onCreate wires the period spinner, retry button and pull-to-refresh to
 * readListNewMaintenance. onResume does not reload, so the first fetch comes from the spinner
 * reporting its initial selection. Each successful load builds a new adapter that the search box
 * filters, and no_data is toggled once filtering finishes.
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

import com.calnovik.general.mtbu.maintex.adapter.AdapterListHistoryHeaderMaintex;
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

public class MaintexListHistoryMaintenance extends AppCompatActivity {

    /**
     * Private preferences file "opage"; its "token" entry authorises each fetch.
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
    public AdapterListHistoryHeaderMaintex adapter;
    public ArrayAdapter<String> dataAdapterStatus;
    public String gl;

    /**
     * Shows the given text as a long toast on this screen.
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
        // Retry runs the full fetch and filter again.
        btn_try_again.setOnClickListener(v -> readListNewMaintenance());


        // Placeholder over the empty iList that gives the search box a filter before any response;
        // it is not set on the list, and a successful load replaces it.
        adapter = new AdapterListHistoryHeaderMaintex(this, iList);
        // Binds rv_tunjangan to the layout's rv_pkh view within the call, then gives it the
        // returned manager.
        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(rv_tunjangan = findViewById(R.id.rv_pkh), true, LinearLayoutManager.VERTICAL,false);
        rv_tunjangan.setLayoutManager(mLayoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);

        spn_periode = findViewById(R.id.spn_periode);
        // onResponse matches the selected label's text against "Hari Ini", so these strings also
        // pick the filter branch.
        List<String> list = ViewUtils.listOfTwo("Hari Ini", "Sepanjang Waktu");
        dataAdapterStatus = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, list);
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_periode.setAdapter(dataAdapterStatus);
        spn_periode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Each period change refetches from the server; the initial selection reported
                // after layout is what triggers the first load here.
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
                adapter.getFilter().filter(s, n -> {
                    // Checked once the filter has published its results.
                    if (adapter.items.size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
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
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);

        getToken = new SessionChecker(this);
        // Runs once per creation, before any list request.
        getToken.checkSessionExpired();

        // Refreshing hides the indicator and reloads the list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                readListNewMaintenance();
            }
        });
        // Today in yyyyMMdd form, e.g. 20240105, set again on every load; "Hari Ini" compares
        // getTanggal against it.
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the activity, and the item is still handed to super for the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        // Unlike the approval screen, returning here keeps the previous list; reloading needs a
        // change of period, a refresh or a retry.
        super.onResume();
    }

    /**
     * Starts one asynchronous fetch after switching the views to loading. Overlapping calls from
     * spinner, refresh and retry each send a request, and the last response to arrive sets the
     * list and views.
     */
    public void readListNewMaintenance() {
        stringsekarang = DateFormatter.format(new Date(), "yyyyMMdd");
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Without a stored token, the request carries the empty string.
        Call<List<ClsMaintex>> Call = ApiContainer.createAuthService().readListNewMaintenanceAzure(pref.getString("token", ""));
        Call.enqueue(new Callback<List<ClsMaintex>>() {
            @Override
            public void onFailure(@NonNull Call<List<ClsMaintex>> call, @NonNull Throwable t) {
                // Transport or parsing failure: show the error view and stop both progress
                // indicators.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(@NonNull Call<List<ClsMaintex>> call, @NonNull Response<List<ClsMaintex>> response) {
                // Only a successful status code reaches the filtering; any other code shows the
                // error view.
                if (response.isSuccessful()) {
                    try {
                        // With a null body, the loop or the size check below throws, and the catch
                        // shows the error view.
                        List<ClsMaintex> jsonResponse = response.body();
                        List<ClsMaintex> mItems = new ArrayList<>();
                        // Example with today 20240105: an item dated 20240105 is kept whatever its
                        // approval type or status, and one dated 20240104 is dropped; the date
                        // match is exact.
                        if(spn_periode.getSelectedItem().toString().equals("Hari Ini")){
                            mItems = new ArrayList<>();
                            for (ClsMaintex ccc : jsonResponse) {
                                // Throws on a null date; the catch then shows the failed-connection
                                // view.
                                if (ccc.getTanggal().equals(stringsekarang) ) {
                                    mItems.add(ccc);
                                }
                            }
                        }else{
                            // The response list itself becomes mItems, with no copy and no status
                            // filter.
                            mItems = response.body();
                        }

                        if (mItems.size() > 0) {
                            if (mItems.size() > 0) {
                                // A new adapter per load over mItems, so later searches act on
                                // this result.
                                adapter = new AdapterListHistoryHeaderMaintex(MaintexListHistoryMaintenance.this, mItems, header, m -> {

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
                            // Nothing to show: only the empty-state view appears, because the
                            // reset already hid rv_tunjangan.
                            no_data.setVisibility(View.VISIBLE);
                        }


                        // Shared by both outcomes above: hides the error and progress views and
                        // ends the refresh animation.
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // The refresh indicator stays as it is; onRefresh turned it off before the
                    // request.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Sets the title "History Maintenance" through ViewUtils when the theme supplies an
            // action bar.
            ViewUtils.configureActionBarWithTitle(ab, true, true, "History Maintenance");
        }
    }
}
