/*
 * Shows the IFC records for one shift in a list and lets the user narrow it with a search box. The
 * shift spinner is filled from a service call, and each selection starts a new list request. The
 * `shift` field carries the chosen shift into `DataUtama`, which builds a fresh
 * `AdapterIFCMapingToFleet` from the response and attaches it to the list. The search watcher
 * always filters whatever adapter `adapter` holds at that moment. The list is requested from
 * `onCreate`, `onResume` and every spinner selection, each time with the token stored under
 * "token" in the "opage" preferences.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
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
import app.text.ViewUtils;
import app.ui.list.ClusterGraderAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.ftw.adapter.AdapterIFCMapingToFleet;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OCRListMapingIFCFleet extends AppCompatActivity {
    public BantuanTunjanganAdapter adapterTunjangan, adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public ClusterGraderAdapter adapterClusterGrader;
    public SharedPreferences pref;
    public SessionChecker getToken;
    public String header, shift, gl;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public RelativeLayout rlt_master, no_data, failled_connect, prgs_master;
    public Button btn_try_again;

    public Spinner spn_shift;
    public EditText edt_search;
    public ArrayAdapter<String> dataAdapterkodebahaya;
    public List<ClsFTWIFC> iList = new ArrayList<>();
    public AdapterIFCMapingToFleet adapter;
    public ArrayAdapter<String> dataAdapterPit;

    /**
     * Fills the shift spinner with the distinct shifts whose `getMapping()` is true, in the order
     * the server returns them. For example, A(true), A(true), B(false) gives just ["A"].
     */
    private void GetSpinnerFatigueCheck() {
        ApiContainer
                .createAuthService()
                .getFTWSpinnerShiftFatigueCheck(pref.getString("token", ""))
                .enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
                    @Override
                    public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                        if (response.isSuccessful()) {
                            try {
                                List<ClsSpinnerShiftFatigueCheck> result = response.body();

                               final ArrayList<String> stringList = new ArrayList<>();
                                // An empty result leaves the spinner without an adapter, so
                                // `shift` keeps its earlier value and no selection event follows.
                                if (result.size() > 0) {
                                    for (ClsSpinnerShiftFatigueCheck res : result) {
                                        // The contains check keeps only the first occurrence of
                                        // each shift. A shift whose first entry is not mapped can
                                        // still be added by a later mapped entry.
                                        if (!stringList.contains(res.getShift())) {
                                            if (res.getMapping())
                                                stringList.add(res.getShift());
                                        }
                                    }

                                    dataAdapterkodebahaya = new ArrayAdapter<>(OCRListMapingIFCFleet.this, R.layout.temp_item_spinner3, stringList);
                                    dataAdapterkodebahaya.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                    spn_shift.setAdapter(dataAdapterkodebahaya);

                                    // After `setAdapter`, the first shift is the selected item, so
                                    // `shift` is set at once without waiting for the selection
                                    // callback.
                                    shift=spn_shift.getSelectedItem().toString();
                                }
                            } catch (Exception e) {
                                // A null body fails at `result.size()`; it is only logged, and the
                                // spinner stays as it was.
                                ViewUtils.logDebugException(e,"error");
                            }
                        }
                    }

                    // A failed request is ignored, so the spinner stays empty and no list reload
                    // is triggered from here.
                    @Override
                    public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {

                    }
                });
    }


    /**
     * Loads the IFC list for the current `shift` behind a modal progress dialog. It then sets the
     * list, no-data, failed-connection and progress views to match the outcome, and stops the
     * swipe indicator.
     */
    public void DataUtama() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The progress bar is looked up after `show()`, when the dialog's views exist, and is
        // tinted to match the app colour.
        ProgressBar progress = dialog.findViewById(android.R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // `shift` is whatever the spinner last stored; on the first call from `onCreate` the
        // spinner has not yet reported a selection.
        ApiContainer.createAuthService().GetListIFCPershift(pref.getString("token", ""),shift).enqueue(new Callback<List<ClsFTWIFC>>() {
            @Override
            public void onResponse(Call<List<ClsFTWIFC>> call, Response<List<ClsFTWIFC>> response) {
                if (response.isSuccessful()) {

                    try {
                        List<ClsFTWIFC> result = response.body();
                        // The empty case shows no_data and hides the list, which keeps the
                        // adapter from the previous load attached.
                        if (result.size() > 0) {
                            if (result.size() > 0) {
                                // A new adapter is built for every non-empty response. The search
                                // watcher reads `adapter` on each keystroke, so it filters this
                                // list from now on. The item click listener does nothing.
                                adapter = new AdapterIFCMapingToFleet(OCRListMapingIFCFleet.this,result,dataAdapterPit, new AdapterIFCMapingToFleet.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ClsFTWIFC item) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                rv_tunjangan.setAdapter(adapter);
                                rv_tunjangan.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                            dialog.dismiss();
                            }else{
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                            dialog.dismiss();
                            }


                        }else {
                            no_data.setVisibility(View.VISIBLE);
                            rv_tunjangan.setVisibility(View.GONE);
                            dialog.dismiss();
                        }

                    // These resets run only on the success path; non-empty and empty results alike
                    // reach them.
                    failled_connect.setVisibility(View.GONE);

                    prgs_master.setVisibility(View.GONE);

                    swipeRefresh.setRefreshing(false);
                        dialog.dismiss();
                    } catch (Exception e) {
                        // Any exception while the result is handled, including a null body,
                        // closes the dialog and shows the failed-connection view.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        dialog.dismiss();
                    }

                } else {
                    // A non-success HTTP status shows the failed-connection view, but the swipe
                    // indicator is not reset on this branch.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);

                    dialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<List<ClsFTWIFC>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows `msg` as a long toast over this activity.
     */
    public void callToask(String msg) {
        Toast.makeText(OCRListMapingIFCFleet.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ifc_maping_fleet);
        // The "opage" preferences hold the auth token read by both service calls.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);

        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);

        // A placeholder adapter over the empty `iList` lets the search watcher run before the
        // first response arrives. It is not attached to the list here.
        adapter = new AdapterIFCMapingToFleet(this,iList);
        spn_shift=findViewById(R.id.spn_shift);
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_tunjangan.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the list scrolls as part of its parent layout.
        rv_tunjangan.setNestedScrollingEnabled(false);

        edt_search=findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so no_data is shown or hidden once the filter
                // has published its results.
                final AdapterIFCMapingToFleet current = adapter;
                current.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Visibility follows the adapter's `items` after filtering, not the
                        // `count` passed to the listener.
                        if (current.items.size()>0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Asynchronous; its result sets `shift` and, through the selection listener below,
        // triggers another load.
        GetSpinnerFatigueCheck();


        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the search text runs the watcher first, so the empty filter is applied
                // to the old adapter before it is replaced below.
                shift=spn_shift.getSelectedItem().toString();
                edt_search.setText("");

                // The adapter is reset to one over the empty `iList` until `DataUtama` builds one
                // from the new shift's data.
                adapter=null;
               adapter = new AdapterIFCMapingToFleet(OCRListMapingIFCFleet.this,iList);

                DataUtama();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Pulling to refresh only stops the indicator; it does not reload the list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });
        // `onResume` runs after `onCreate` on every start, so a fresh start also requests the list
        // from there.
        DataUtama();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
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


        // Reloads the list on each return to this screen, for the shift last stored in `shift`.
        DataUtama();
    }





    /**
     * Sets the toolbar title through `ViewUtils`, passing the two flags as true; nothing is done
     * when the activity has no action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                ViewUtils.configureActionBarWithTitle(actionBar, true, true, "IFC Mapping - Fleet");
            }


        }
}
