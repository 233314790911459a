/*
 * Lists GL disposal mapping records for a chosen shift, using an authenticated Retrofit service
 * and MappingGlDisposalAdapter, with a search box filtering the current adapter. Shift choices are
 * not fixed: GetSpinnerFatigueCheck fetches them and keeps only entries flagged for mapping. The
 * spinner listener then copies the selection into shift, clears the search text and reloads.
 * DataUtama runs from onCreate, from onResume and on every spinner selection, showing a modal
 * progress dialog while each request is in flight. The token is always read from the "opage"
 * preferences, and the shift field is shared between the spinner code and every request.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import android.widget.ProgressBar;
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
import app.ui.list.MappingGlDisposalAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCRListMapingGLDisposal2 extends AppCompatActivity {
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public BantuanTunjanganAdapter adapterTunjangan;
    public BantuanTunjanganAdapter adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public RelativeLayout rlt_master, failled_connect, prgs_master;
    public Button btn_try_again;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public SessionChecker getToken;
    public Spinner spn_shift;
    public ArrayAdapter<String> dataAdapterPit;
    public RelativeLayout no_data;
    public EditText edt_search;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences pref;
    public List<ClsMapingGLDisposal> dataAdapterPit2;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public String shift, header, gl;
    /**
     * Empty list used only for placeholder adapters; the response handlers shadow it with a local
     * list.
     */
    public List<ClsMapingGLDisposal> iList = new ArrayList<ClsMapingGLDisposal>();
    /**
     * Swapped for a new instance on each successful load; the search watcher reads this field, so
     * typing filters the latest rows.
     */
    public MappingGlDisposalAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ocr_maping_gl_disposal);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        // Placeholder so the search watcher can call getFilter before the first response arrives;
        // it is never attached to the RecyclerView.
        adapter = new MappingGlDisposalAdapter(OCRListMapingGLDisposal2.this, iList);
        spn_shift = findViewById(R.id.spn_shift);
        // EKSEKUSI VIEW
        rv_tunjangan = findViewById(R.id.rv_pkh);

        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager lmTunjangan = new LinearLayoutManager(OCRListMapingGLDisposal2.this,
                LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(lmTunjangan);
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Only starts filtering here; the visibility of the no-data panel is decided in
                // afterTextChanged.
                adapter.getFilter().filter(cs);

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Shows the no-data panel when the adapter's items list is empty after the text
                // change.
                if (adapter.items.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        // The request is asynchronous, so its callback runs after the listener below is registered
        // and the spinner's selection events reach it.
        GetSpinnerFatigueCheck();

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // Copies the chosen shift into the shared field before reloading, because DataUtama
               // sends that field.
               shift = spn_shift.getSelectedItem().toString();
                // Clearing the search re-runs the watcher with empty text against the current
                // adapter, so a filter on the old rows does not carry over.
                edt_search.setText("");
                adapter = null;
                adapter = new MappingGlDisposalAdapter(OCRListMapingGLDisposal2.this, iList);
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

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the indicator; no request is made.
                swipeRefresh.setRefreshing(false);
            }
        });

        DataUtama();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first start, right after onCreate, so opening the screen issues a
        // second DataUtama request; returning from another screen reloads the list.
        DataUtama();
    }

    public void callToask(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Requests fleet records for the spinner's current shift and stores the distinct fleet names
     * in dataAdapterPit for later list adapters; unlike the first screen, it does not chain into
     * DataUtama.
     */
    public void getDataFleet() {
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // Throws if the spinner has no adapter or no items yet, because getSelectedItem then
        // returns null.
        shift = spn_shift.getSelectedItem().toString();
        ApiContainer.createAuthService().readFleetFatigueByShift(pref.getString("token", ""), shift).enqueue(new Callback<List<ClsFTWCheckFatigue>>() {
            @Override
            public void onResponse(Call<List<ClsFTWCheckFatigue>> call, Response<List<ClsFTWCheckFatigue>> response) {
                if (response.isSuccessful()) {
                    List<ClsFTWCheckFatigue> iList = response.body();
                    if (iList.size() > 0) {
                        ClsFTWCheckFatigue iItems = iList.get(0);

                        ArrayList<String> lPit = new ArrayList<String>();
                        lPit.add("- Pilih Fleet -");

                        // Keeps each fleet name once in first-seen order after the header; for
                        // example, fleets A, A, C give "- Pilih Fleet -", "A", "C".
                        for (ClsFTWCheckFatigue iItem : iList) {
                            if (!lPit.contains(iItem.getFleet()))
                                lPit.add(iItem.getFleet());
                        }
                        dataAdapterPit = new ArrayAdapter<String>(OCRListMapingGLDisposal2.this, R.layout.temp_item_spinner3, lPit);
                        dataAdapterPit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        dataAdapterPit.notifyDataSetChanged();
                        // INVISIBLE hides the no-data panel but keeps its layout space, unlike the
                        // GONE used elsewhere.
                        no_data.setVisibility(View.INVISIBLE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                failled_connect.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsFTWCheckFatigue>> call, Throwable t) {
            }
        });

    }

   /**
    * A new progress dialog is created per call and blocks the screen until the response handler
    * dismisses it.
    */
   public void DataUtama(){
       final ProgressDialog progressDialog = new ProgressDialog(this);
       progressDialog.setMessage("Loading...");
       progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
       progressDialog.show();

       ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
       progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
       // Sends the token and the current shift; the callback runs on the main thread, so views and
       // the dialog can be changed directly.
       ApiContainer.createAuthService().getOCRGLDisposalAzure(pref.getString("token",""),shift).enqueue(new Callback<List<ClsMapingGLDisposal>>() {
            @Override
            public void onResponse(Call<List<ClsMapingGLDisposal>> call, Response<List<ClsMapingGLDisposal>> response) {
                if(response.isSuccessful()){
                    // Exceptions while handling the body, such as a null body, are caught, and the
                    // handler only dismisses the dialog, leaving the other panels as they were.
                    try {
                        List<ClsMapingGLDisposal> iList = response.body();
                        if(iList.size()>0) {
                            if(iList.size()>0) {
                                // The selection listener does nothing; the adapter receives the
                                // rows and the fleet adapter, which stays null unless getDataFleet
                                // has finished.
                                adapter = new MappingGlDisposalAdapter(OCRListMapingGLDisposal2.this, iList, dataAdapterPit, new MappingGlDisposalAdapter.OnDisposalSelectedListener() {
                                    @Override
                                    public void onSelected(ClsMapingGLDisposal iIndex) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                                progressDialog.dismiss();
                            }else{
                                no_data.setVisibility(View.VISIBLE);
                                lnr_tunjangan_n.setVisibility(View.GONE);
                                rv_tunjangan.setVisibility(View.GONE);
                                progressDialog.dismiss();
                            }
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                        }
                        failled_connect.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        // Dismissing an already dismissed dialog has no effect, so this repeat
                        // after the branches is harmless.
                        progressDialog.dismiss();
                    }catch (Exception e){
                        progressDialog.dismiss();
                    }
                }else{
                    // A non-success HTTP status shows the failure panel and closes the dialog but
                    // leaves the refresh indicator unchanged.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<List<ClsMapingGLDisposal>> call, Throwable t) {
                // On network failure, the connection-failure panel replaces the progress panel.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the shift spinner from the server's shift list; setting the adapter makes Android
     * select the first entry, which fires onItemSelected and starts a load.
     */
    private void GetSpinnerFatigueCheck() {
        ApiContainer.createAuthService().getFTWSpinnerShiftFatigueCheck(pref.getString("token", "")).enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (response.isSuccessful()) {
                    List<ClsSpinnerShiftFatigueCheck> iList = response.body();
                    try {
                        if (iList.size() > 0) {
                            ArrayList<String> lPit = new ArrayList<>();
                            // Adds a shift only when its mapping flag is true and it is not
                            // already listed; for example, (S1, true), (S2, false), (S1, true)
                            // gives just S1.
                            for (ClsSpinnerShiftFatigueCheck iItem : iList) {
                                if (!lPit.contains(iItem.getShift())) {
                                    if (iItem.getMapping())
                                        lPit.add(iItem.getShift());
                                }
                            }

                            // The list is replaced only when the server returned at least one row;
                            // otherwise the spinner keeps its previous adapter, or none.
                            dataAdapterkodebahaya = new ArrayAdapter<>(OCRListMapingGLDisposal2.this, R.layout.temp_item_spinner3, lPit);
                            dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_shift.setAdapter(dataAdapterkodebahaya);
                            // Sets shift at once from the first entry; if every row was filtered
                            // out, getSelectedItem returns null, and the resulting exception is
                            // logged below.
                            shift = spn_shift.getSelectedItem().toString();
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
            }
        });
    }

    /**
     * Enables the up arrow handled in onOptionsItemSelected and sets the title shown on this
     * screen.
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
