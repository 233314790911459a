/*
 * Shows a searchable list of airport follow-up predictions for one review date. The date, a header
 * and a starting Open/Close status arrive as intent extras. onCreate binds the views and wires
 * retry, pull-to-refresh and both spinners to getListFollowupPrediksiBandaraByTanggalReview. That
 * method fetches every row for the date and keeps those matching the status spinner (follow-up
 * time missing or present) and the location spinner. It then installs them in a new
 * FollowUpAdapter held in a shared field. filterFollowUp narrows that adapter by the search text
 * and, once filtering completes, shows or hides the no-data view from its visibleItems.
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
import app.bantuan.recycler.KacamataAdapter;
import app.bantuan.recycler.KacamataAdapter;
import app.text.ViewUtils;
import app.ui.list.FollowUpAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FormListFollowUpPrediksiBandaraReview extends AppCompatActivity {
    public RecyclerView rv_tunjangan, rv_kacamata, rv_bantuan_kacamata;
    public LinearLayout lnr_tunjangan_n, lnr_kacamata_n, lnr_bantuan_kacamata_n;
    public RelativeLayout prgs_master, failled_connect, rlt_master,no_data;
    public EditText edt_search;
    public Button btn_try_again;
    public KacamataAdapter adapterTunjangan;
    public KacamataAdapter adapterKacamata;
    public KacamataAdapter adapterBantuanKacamata;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker getToken;
    public String district;
    /**
     * Adapter from the latest non-empty load. It is set to null when a load filters down to
     * nothing, and the search watcher checks for that null before filtering.
     */
    public FollowUpAdapter adapterListFollowUpPrediksiFatigue;
    public Spinner spn_status,spn_lokasi;
    public SharedPreferences pref;
    /**
     * Intent extras: tanggal is sent to the service as the review date, and status only picks the
     * first selection of the status spinner.
     */
    public String status,tanggal;
    public String header;
    public ArrayAdapter<String> dataAdapterStatus;
    public ArrayAdapter<String> dataAdapterLokasi;

    public void callToask(String s) {
        Toast.makeText(FormListFollowUpPrediksiBandaraReview.this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Moves the screen to the loading state, then asks for all follow-ups of tanggal using the
     * stored token. The response arrives asynchronously, so the spinner selections read in the
     * callback are the ones current when the response lands, not when the request was made.
     */
    public void getListFollowupPrediksiBandaraByTanggalReview(){
        no_data.setVisibility(View.GONE);
        rv_tunjangan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        district = "MTBU";
        Call<List<ClsFTWFollowUpPrediksiBandara>> request = ApiContainer.createAuthService().getAirportFollowUpByReviewDate(pref.getString("token",""), tanggal);
        request.enqueue(new Callback<List<ClsFTWFollowUpPrediksiBandara>>() {
            @Override
            public void onFailure(Call<List<ClsFTWFollowUpPrediksiBandara>> call, Throwable t) {
                // A transport or conversion failure shows the retry view; the list stays hidden
                // because of the reset at the top of the method.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<ClsFTWFollowUpPrediksiBandara>> call, Response<List<ClsFTWFollowUpPrediksiBandara>> response) {
                // Only a successful HTTP status reaches the filtering below; any other status
                // falls to the final else.
                if (response.isSuccessful()) {
                    List<ClsFTWFollowUpPrediksiBandara> data = response.body();

                    // The two spinners map to a row test. Open keeps rows whose getFollowup_at()
                    // is null and Close keeps the rest; All ignores location, MTBU keeps
                    // getLokasi() equal to "MTBU", and the third entry keeps every other location.
                    // For rows A (null, MTBU), B (set, X) and C (null, Y): Open+All gives A and C,
                    // Open+MTBU gives A, and Close+NON MTBU gives B.
                    if (ViewUtils.spinnerTextEquals(spn_status, "Open") && ViewUtils.spinnerTextEquals(spn_lokasi,"All")) {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() == null)
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan =  list;
                    } else if (ViewUtils.spinnerTextEquals(spn_status, "Close") && ViewUtils.spinnerTextEquals(spn_lokasi,"All")) {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() !=  null)
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan =  list;
                    }  else if (ViewUtils.spinnerTextEquals(spn_status, "Open") && ViewUtils.spinnerTextEquals(spn_lokasi,"MTBU")) {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() == null && clsFTWFollowUpPrediksiBandara.getLokasi().equals("MTBU"))
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan =  list;
                    }  else if (ViewUtils.spinnerTextEquals(spn_status, "Close") && ViewUtils.spinnerTextEquals(spn_lokasi,"MTBU")) {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() !=  null && clsFTWFollowUpPrediksiBandara.getLokasi().equals("MTBU"))
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan =  list;
                    }  else if (ViewUtils.spinnerTextEquals(spn_status, "Open") && !ViewUtils.spinnerTextEquals(spn_lokasi,"MTBU")) {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() == null && !clsFTWFollowUpPrediksiBandara.getLokasi().equals("MTBU"))
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan =  list;
                    }  else {
                        ArrayList<ClsFTWFollowUpPrediksiBandara> list = new ArrayList<>();
                        for (ClsFTWFollowUpPrediksiBandara clsFTWFollowUpPrediksiBandara : data) {
                            if(clsFTWFollowUpPrediksiBandara.getFollowup_at() !=  null && !clsFTWFollowUpPrediksiBandara.getLokasi().equals("MTBU"))
                            list.add(clsFTWFollowUpPrediksiBandara);
                        }
                        tunjangan = list;
                    }
                    // A new adapter is built on each load, so any search text typed before the
                    // reload is applied to it again.
                    if (tunjangan.size() > 0) {
                        if (tunjangan.size() > 0) {
                            // The click callback is empty, so tapping a row does nothing on this
                            // screen.
                            adapterListFollowUpPrediksiFatigue = new FollowUpAdapter(FormListFollowUpPrediksiBandaraReview.this, tunjangan, new FollowUpAdapter.FollowUpListener() {
                                @Override
                                public void onItemClick(ClsFTWFollowUpPrediksiBandara _pename) {
                                }
                            });
                            adapterListFollowUpPrediksiFatigue.notifyDataSetChanged();
                            rv_tunjangan.setAdapter(adapterListFollowUpPrediksiFatigue);
                            if (edt_search.length() > 0) {
                                filterFollowUp(edt_search.getText());
                            }

                            rv_tunjangan.setVisibility(View.VISIBLE);

                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            lnr_tunjangan_n.setVisibility(View.GONE);
                            rv_tunjangan.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty filtered result drops the old adapter and shows the "no data"
                        // view. The list stays hidden from the reset at the top.
                        adapterListFollowUpPrediksiFatigue = null;
                        rv_tunjangan.setAdapter(null);
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-success HTTP status is shown as "no data", not as a connection
                    // failure, so the retry view stays hidden.
                    no_data.setVisibility(View.VISIBLE);
                    failled_connect.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Rows kept by the latest successful load; each load replaces this with a new list rather than
     * editing it in place.
     */
    public List<ClsFTWFollowUpPrediksiBandara> tunjangan = new ArrayList<>();

    /**
     * Starts the adapter's filter with the query and leaves the no_data decision to the callback,
     * which runs after the filtered rows are published. The adapter field is dereferenced
     * immediately, so callers must make sure it is non-null.
     */
    private void filterFollowUp(CharSequence s) {
        adapterListFollowUpPrediksiFatigue.getFilter().filter(s, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // The field is read again at callback time, so a reload that finished meanwhile
                // may have replaced it or set it to null; null is treated as "no data".
                if (adapterListFollowUpPrediksiFatigue != null && adapterListFollowUpPrediksiFatigue.visibleItems.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_follow_up_bandara);

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        status = getIntent().getStringExtra("status");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        lnr_bantuan_kacamata_n = findViewById(R.id.lnr_bantuan_kacamata_n);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListFollowupPrediksiBandaraByTanggalReview();
            }
        });
        // The rv_pkh view from the layout serves as the follow-up list.
        rv_tunjangan = findViewById(R.id.rv_pkh);
        rv_tunjangan.setLayoutManager(ViewUtils.configureLinearLayoutManager(rv_tunjangan,true,LinearLayoutManager.VERTICAL,false));
        rv_tunjangan.setNestedScrollingEnabled(false);

        // The first load starts here; the spinners, swipe refresh and search box are bound further
        // down.
        getListFollowupPrediksiBandaraByTanggalReview();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,R.color.human_resource, R.color.safety);
        getToken = new SessionChecker(FormListFollowUpPrediksiBandaraReview.this);
        getToken.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListFollowupPrediksiBandaraByTanggalReview();
            }
        });

        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing is ignored for filtering until a load has produced an adapter.
                if (adapterListFollowUpPrediksiFatigue != null) {
                    filterFollowUp(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With an adapter, visibility is set once the filter has completed.
                if (adapterListFollowUpPrediksiFatigue == null) {
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });


        // spinner status
        spn_status =  findViewById(R.id.spn_status);
        // Position 0 is Open and position 1 is Close, matching the setSelection calls below. Any
        // status extra other than "Open" selects Close.
        ArrayList<String> list = ViewUtils.listOfTwo("Open", "Close");
        dataAdapterStatus = new ArrayAdapter<String>(FormListFollowUpPrediksiBandaraReview.this, R.layout.temp_item_spinner3, list);
        dataAdapterStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapterStatus);
        if(status.equals("Open")){
            spn_status.setSelection(0);
        }else{
            spn_status.setSelection(1);
        }

        // spinner lokasi
        spn_lokasi = findViewById(R.id.spn_lokasi);
        // These labels must equal the strings the load compares against; "NON MTBU" is never
        // tested by name and is matched only by failing the All and MTBU checks.
        ArrayList<String> list2 = ViewUtils.listOfThree("All", "MTBU", "NON MTBU");
        dataAdapterLokasi = new ArrayAdapter<String>(FormListFollowUpPrediksiBandaraReview.this, R.layout.temp_item_spinner3, list2);
        dataAdapterLokasi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_lokasi.setAdapter(dataAdapterLokasi);

        // Changing either spinner fetches from the server again rather than re-filtering the
        // stored rows.
        spn_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getListFollowupPrediksiBandaraByTanggalReview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getListFollowupPrediksiBandaraByTanggalReview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button closes this screen before the superclass handles the item.
        if(item.getItemId() == android.R.id.home){
            //finishing the activity
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setupActionBar(){
        ActionBar ab = getSupportActionBar();
        if(ab != null){
            // The title is a fixed string here, independent of the header extra.
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Review Follow Up Bandara");
        }
    }

}
