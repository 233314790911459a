/*
 * Lists GL disposal mappings for a chosen shift code, after first fetching that shift's fleets for
 * the rows to use as choices. Choosing a shift in the spinner, pulling to refresh, pressing retry
 * and resuming the activity all call getDataFleet. getDataFleet resets the views to loading,
 * requests fleets for the shift, builds the distinct fleet names into dataAdapterPit, and only
 * then calls DataUtama. DataUtama requests the mappings for the same shift, builds a new
 * MappingGlDisposalAdapter from the rows plus the fleet choices, and shows it in rv_tunjangan. The
 * search box filters whichever adapter is current at the time. Both requests send the token stored
 * in the "opage" preferences.
 */
package com.calnovik.general.mtbu.ftw.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.text.ViewUtils;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.MappingGlDisposalAdapter;
import app.util.ApiContainer;
import app.SessionChecker;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FatigueListMappingGLSubcont extends AppCompatActivity {

    public SharedPreferences pref;

    /**
     * Starts as an adapter over the empty iList, so typing in the search box works before any data
     * arrives. Each successful DataUtama load replaces it.
     */
    public MappingGlDisposalAdapter adapter;
    public BantuanTunjanganAdapter adapterTunjangan;
    public BantuanTunjanganAdapter adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;

    /**
     * Fleet choices built by getDataFleet just before it calls DataUtama, which hands them to each
     * new row adapter.
     */
    public ArrayAdapter<String> dataAdapterPit;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    /**
     * Set from the spinner in getDataFleet and read again by DataUtama, so the fleet request and
     * the mapping request use the same shift.
     */
    public String shift;
    /**
     * Nothing in this class adds to this list. It only gives the first adapter something to hold.
     */
    public List<ClsMapingGLDisposal> iList = new ArrayList<>();
    public List<ClsMapingGLDisposal> dataAdapterPit2;


    public Button btn_try_again;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout no_data, failled_connect, prgs_master, rlt_master;

    public SessionChecker getToken;

    public RecyclerView rv_tunjangan,rv_kacamata, rv_bantuan_kacamata;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public EditText edt_search;
    public Spinner spn_shift;
    public String gl;
    public String header;
    public void callToask(String pesan) {
        Toast.makeText(this, pesan, Toast.LENGTH_LONG).show();
    }
    /**
     * Fetches the mappings for the current shift and swaps in a new row adapter. A successful
     * non-empty reply shows the list, and a successful empty reply shows the no-data view. A
     * failed call, an error status or an exception while binding shows the retry view. Every
     * outcome hides the progress view and stops the refresh spinner.
     */
    public void DataUtama() {
        // The token comes from the "opage" preferences and falls back to an empty string when none
        // is stored.
        Call<List<ClsMapingGLDisposal>> get = ApiContainer.createAuthService().getMapingGLDisposal(pref.getString("token", ""),shift);
        get.enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if (response.isSuccessful()) {
                    try {
                        // Taking the body inside the try means a null body ends up in the catch,
                        // which shows the retry view.
                        List<ClsMapingGLDisposal> disposals = response.body();
                        if (disposals.size() > 0) {
                            if (disposals.size() > 0) {
                                // An empty selection callback is passed, so a selected row is not
                                // acted on in this class.
                                adapter = new MappingGlDisposalAdapter(FatigueListMappingGLSubcont.this, disposals, dataAdapterPit, new MappingGlDisposalAdapter.OnDisposalSelectedListener() {
                                    @Override
                                    public void onSelected(ClsMapingGLDisposal actionList) {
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
                            // Only no_data is shown here. rv_tunjangan stays hidden because
                            // getDataFleet hid it before the request.
                            no_data.setVisibility(View.VISIBLE);
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-success HTTP status shows the retry view. The refresh spinner is
                    // cleared on this path too.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }
    /**
     * Binds views and listeners only; no request starts here. The first load comes from onResume,
     * and the spinner's first selection callback can start another one.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_form_ocr_maping_gl_disposal);
        // These preferences hold the token that both requests send.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole chain, fleets first and then mappings, rather than just
                // the failed request.
                getDataFleet();
            }
        });
        adapter = new MappingGlDisposalAdapter(FatigueListMappingGLSubcont.this, iList);

        spn_shift= findViewById(R.id.spn_shift);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(layoutManager);
        rv_tunjangan.setNestedScrollingEnabled(false);
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters whatever adapter is current; once the filter completes,
                // the empty view is set from the filtered items.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The list size after filtering decides the empty view; the count passed
                        // to the callback is not used.
                        if (adapter.items.size() > 0) {
                            no_data.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The spinner offers these five codes in this order. The first one, S06, is selected when
        // the screen opens, so the first load uses it.
        List<String> kodebahaya = new ArrayList<String>();
        kodebahaya.add("S06");
        kodebahaya.add("S07");
        kodebahaya.add("S01");
        kodebahaya.add("S02");
        kodebahaya.add("S03");

        dataAdapterkodebahaya = new ArrayAdapter<String>(FatigueListMappingGLSubcont.this, R.layout.temp_item_spinner3, kodebahaya);
        dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_shift.setAdapter(dataAdapterkodebahaya);
        // Each change of selection reloads both lists for the newly chosen code.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getDataFleet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFleet();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Skipped when the theme gives no action bar, so the screen still opens without a title.
        if(actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "OCR Mapping - GL Disposal");
        }

    }
    /**
     * Resets the views to a loading state, reads the shift from the spinner, then fetches fleets
     * for it. If that call fails, the retry view is shown. If it returns an empty or unsuccessful
     * result, DataUtama is never called and the progress view keeps showing.
     */
    public void getDataFleet() {
        // Resets to a loading state before the request, so the previous list, empty view or error
        // view is not left showing while the new shift loads.
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // The shift is read from the spinner here rather than passed in, so retry, refresh, resume
        // and selection all load the code that is currently selected.
        shift = spn_shift.getSelectedItem().toString();
        Call<List<ClsFTWCheckFatigue>> get = ApiContainer.createAuthService().getdatafleet(pref.getString("token", ""),shift);
        get.enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWCheckFatigue> fleetData = response.body();
                    if (fleetData.size() > 0) {
                        ClsFTWCheckFatigue ixAll = fleetData.get(0);
                        // Fleet choices start with a placeholder entry, followed by each distinct fleet
                        ArrayList<String> list_pit = ViewUtils.listOfOne("- Pilih Fleet -");
                        for (ClsFTWCheckFatigue item : fleetData) {
                            if (!list_pit.contains(item.getFleet())) {
                                list_pit.add(item.getFleet());
                            }
                        }
                        dataAdapterPit = new ArrayAdapter<String>(FatigueListMappingGLSubcont.this, R.layout.temp_item_spinner3, list_pit);
                        dataAdapterPit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        dataAdapterPit.notifyDataSetChanged();

                        // The mapping request starts only after the fleet choices exist, so the
                        // row adapter that DataUtama builds gets this new dataAdapterPit.
                        DataUtama();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                // A failed fleet request ends the chain here: DataUtama is not called, and the
                // retry button starts over from getDataFleet.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Reloads every time the screen comes back to the front, so returning from another screen
     * refreshes both lists for the code currently selected in the spinner.
     */
    @Override
    public void onResume() {

        super.onResume();

        getDataFleet();

    }
}
