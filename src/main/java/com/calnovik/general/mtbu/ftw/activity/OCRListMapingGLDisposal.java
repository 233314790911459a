/*
 * Loads GL disposal mapping records from the authenticated API and lists them in a RecyclerView
 * through GlDisposalAdapter, with a search box that filters the current adapter as the user types.
 * The token comes from the "opage" shared preferences, and the shift value is held in a field.
 * onCreate wires the views and calls DataUtama; a spinner selection also triggers DataUtama. Each
 * successful response builds a fresh adapter that is handed dataAdapterPit, the fleet list that
 * getDataFleet builds. Every request toggles the progress, connection-failure and no-data panels
 * so that only the matching state is visible.
 */
package com.calnovik.general.mtbu.ftw.activity;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.bantuan.recycler.BantuanTunjanganAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.ui.list.ClusterGraderAdapter;
import app.ui.list.GlDisposalAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCRListMapingGLDisposal extends AppCompatActivity {
    public RecyclerView rv_tunjangan,rv_kacamata,rv_bantuan_kacamata;
    public BantuanTunjanganAdapter adapterTunjangan;
    public BantuanTunjanganAdapter adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public RelativeLayout rlt_master,failled_connect,prgs_master;
    public Button btn_try_again;
    public LinearLayout lnr_tunjangan_n,lnr_kacamata_n,lnr_bantuan_kacamata_n;
    public SessionChecker getToken;
    public Spinner spn_shift;
    public ArrayAdapter<String> dataAdapterPit;
    public RelativeLayout no_data;
    public EditText edt_search;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences pref;
    public List<ClsMapingGLDisposal> dataAdapterPit2;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public String shift,header,gl;
    /**
     * Empty list given to the placeholder adapters; the response handlers declare a local of the
     * same name, so this field itself is never filled.
     */
    public List<ClsMapingGLDisposal> iList = new ArrayList<ClsMapingGLDisposal>();
    /**
     * Replaced after every successful load, and the search watcher reads this field on each
     * keystroke, so filtering applies to the most recently loaded data.
     */
    public GlDisposalAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ocr_maping_gl_disposal);
        // Every request reads the "token" key from this store, falling back to an empty string
        // when the key is absent.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // Placeholder adapter so the search watcher has a non-null adapter before the first
        // response; it is not attached to the RecyclerView, which gets an adapter only in
        // DataUtama.
        adapter = new GlDisposalAdapter(OCRListMapingGLDisposal.this,iList);
        spn_shift = findViewById(R.id.spn_shift);
        // EKSEKUSI VIEW
        rv_tunjangan = findViewById(R.id.rv_pkh);

        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager lmTunjangan = new LinearLayoutManager(OCRListMapingGLDisposal.this,
                LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(lmTunjangan);
        // Turns off nested scrolling so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Filtering runs asynchronously; once it completes, the adapter's items list is
                // checked, and the no-data panel is shown when no rows match.
                adapter.getFilter().filter(cs, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if(adapter.items.size()>0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        ArrayList<String> lShift = new ArrayList<String>();
        lShift.add("");
        lShift.add("");
        lShift.add("");
        lShift.add("");
        lShift.add("");
        dataAdapterkodebahaya = new ArrayAdapter<String>(this,R.layout.temp_item_spinner3,lShift);
        dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_shift.setAdapter(dataAdapterkodebahaya);

        // Android also delivers this callback for the spinner's initial selection after layout, so
        // opening the screen triggers a request here as well as the one at the end of onCreate.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The new adapter is not attached, so the RecyclerView keeps showing the previous
                // rows until the DataUtama response installs its own adapter.
                adapter = null;
                adapter = new GlDisposalAdapter(OCRListMapingGLDisposal.this, iList);
                DataUtama();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // Scheme colors for animation
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        // A pull-down only stops the indicator animation; no data is reloaded on refresh.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        DataUtama();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The up arrow enabled in setupActionBar closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void callToask(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Hides the list and the status panels, shows progress, then requests fleet records for the
     * current shift; on success it builds the fleet adapter and chains into DataUtama so the next
     * list adapter receives it.
     */
    public void getDataFleet(){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        if (spn_shift.getSelectedItem().toString().equals("")) {
            shift = "";
        } else if (spn_shift.getSelectedItem().toString().equals("")) {
            shift = "";
        } else if (spn_shift.getSelectedItem().toString().equals("")) {
            shift = "";
        } else if (spn_shift.getSelectedItem().toString().equals("")) {
            shift = "";
        } else if (spn_shift.getSelectedItem().toString().equals("")) {
            shift = "";
        }
        // Token and shift are sent with the request, and the callback runs on the main thread,
        // which is why it can touch views directly.
        ApiContainer.createAuthService().getdatafleet(pref.getString("token",""),shift).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if(response.isSuccessful()){
                    List<ClsFTWCheckFatigue> iList = response.body();
                    if(iList.size()>0) {
                        ClsFTWCheckFatigue iItems = iList.get(0);

                        ArrayList<String> lPit = new ArrayList<String>();
                        lPit.add("- Pilih Fleet -");

                        // Keeps each fleet name once in first-seen order behind the header entry;
                        // for example, fleets A, B, A give "- Pilih Fleet -", "A", "B".
                        for (ClsFTWCheckFatigue iItem : iList) {
                            if(!lPit.contains(iItem.getFleet()))
                                lPit.add(iItem.getFleet());
                        }
                        // This adapter is not attached to any spinner here; it is stored for
                        // DataUtama to pass into each GlDisposalAdapter.
                        dataAdapterPit = new ArrayAdapter<String>(OCRListMapingGLDisposal.this, R.layout.temp_item_spinner3, lPit);
                        dataAdapterPit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        dataAdapterPit.notifyDataSetChanged();
                        DataUtama();
                        no_data.setVisibility(View.GONE);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    no_data.setVisibility(View.VISIBLE);
                }
                // Reached after any successful HTTP exchange, empty or not, so progress and
                // failure panels are cleared in both branches.
                failled_connect.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
                // Network or parse failure shows the connection-failure panel instead of the list.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Requests the mapping rows for the current shift value; shift is assigned only inside
     * getDataFleet, so this sends whatever value the field holds at the time of the call.
     */
    public void DataUtama(){
        ApiContainer.createAuthService().getMapingGLDisposal(pref.getString("token",""),shift).enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if(response.isSuccessful()){
                    // Any exception thrown while handling the body, such as from a null body, is
                    // caught and dropped; the panel updates below are then skipped.
                    try {
                        List<ClsMapingGLDisposal> iList = response.body();
                        if(iList.size()>0) {
                            if(iList.size()>0) {
                                // Each load creates a new adapter with the returned rows, the
                                // current fleet adapter (which may still be null) and a listener
                                // with no overrides, replacing the field the search watcher uses.
                                adapter = new GlDisposalAdapter(OCRListMapingGLDisposal.this, iList, dataAdapterPit, new GlDisposalAdapter.GlDisposalListener() {});
                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                            }else{
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                            }
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception e){}
                }else{
                    // On a non-success HTTP status, the failure panel is shown and progress is
                    // hidden, but the refresh indicator is left as it is.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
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
     * Shows the up arrow that onOptionsItemSelected handles and sets the screen title.
     */
    public void setupActionBar() {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("OCR Mapping - GL Disposal");
        }
    }

}
