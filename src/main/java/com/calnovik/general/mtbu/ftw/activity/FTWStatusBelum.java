/*
 * Shows a searchable list of dashboard records for the selected section and period, with district,
 * period and section spinners filled from three separate requests. onCreate wires the views,
 * starts the three filter requests and registers listeners. When the period or section list
 * arrives, its spinner gets an adapter and GetList is called; spinner selections and the retry
 * button call GetList too. GetList reads the current spinner selections, and only the newest list
 * request, tracked through listCall, updates the screen. The load flag, the progress, error and
 * empty views, and the adapter field are shared by all these callbacks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.dashboard.adapter.DashboardRedoAdapter;
import app.mapping.adapter2.ProggListAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWStatusBelum extends AppCompatActivity {

    /**
     * Private preferences file "opage"; its "token" entry is sent with every request and its
     * "district" entry decides which districts are listed.
     */
    public SharedPreferences pref;
    public String header;
    public String statusaps;
    /**
     * Stays 1 until the first list or filter request completes or fails. Retry does nothing
     * before then, while the first requests are still running.
     */
    public int load = 1;
    public int district_i,kode_unit_i,shift_i,list_i;
    public SessionChecker getToken;
    /**
     * dataAdapterdistrict is reassigned by each of the three filter responses, so it refers to
     * whichever spinner adapter was created last.
     */
    public ArrayAdapter<String> dataAdapterdistrict, periodAdapter, sectionAdapter, kode_unitAdapter;
    public EditText txtPlanGlpsv,tProgGLPSV, tClosedGLPSV, edt_search;
    public DashboardRedoAdapter AdapterDashboardRedo;
    /**
     * The three name lists back the spinner adapters and are only ever added to. Duplicates are
     * skipped, so a repeated filter request after retry does not grow them.
     */
    public final List<String> field_namejalan = new ArrayList<String>();
    public final List<String> field_nameSect = new ArrayList<String>();
    public final List<String> field_namePeriod = new ArrayList<String>();
    public List<ClsDashboardRedoFilterSection> section  =new ArrayList<ClsDashboardRedoFilterSection>();
    public List<ClsDashboardRedoFilterPeriod> period = new ArrayList<ClsDashboardRedoFilterPeriod>();
    public String[] arr;
    public String districts,shifts,statuswo;
    public List<String> kode_unit = new ArrayList<>();
    public List<String> shift_l = new ArrayList<>();
    /**
     * Starts empty so the recycler and the search filter have an adapter before any response. A
     * successful non-empty response replaces the adapter instead of filling this list.
     */
    public List<ClsDashboardRedo> iList = new ArrayList<>();
    /**
     * Holds the most recent list request; the callbacks compare their call against it, so a
     * slower, older response cannot overwrite a newer one.
     */
    private Call<List<ClsDashboardRedo>> listCall;
    public ProggListAdapter AdapterWosGLPSVs;
    public RecyclerView rv_unit;
    public Spinner spn_district,spn_kode_unit,spn_shift;
    public ImageView img_expand;
    public LinearLayout lnr_filter;
    public RelativeLayout rlt_master,no_data,failled_connect,prgs_master;
    public Button btn_try_again;
    public View v_filter,v_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_belum);

        // Must run before the filter requests below, which read the token from these preferences.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        statusaps = getIntent().getStringExtra("status");
        // Runs after header is read, so the title is the intent extra "header".
        setupActionBar();
        rlt_master = findViewById(R.id.rlt_master);
        failled_connect = findViewById(R.id.failled_connect);
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        edt_search = findViewById(R.id.edt_search);
        v_filter = findViewById(R.id.v_filter);
        lnr_filter = findViewById(R.id.lnr_filter);
        img_expand = findViewById(R.id.img_expand);
        v_search = findViewById(R.id.v_search);
        spn_district = findViewById(R.id.spn_district);
        spn_shift = findViewById(R.id.spn_shift);
        spn_kode_unit = findViewById(R.id.spn_kode_unit);
        rv_unit = findViewById(R.id.rv_unit);
        rv_unit.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rv_unit.setLayoutManager(layoutManager);
        AdapterDashboardRedo = new DashboardRedoAdapter(FTWStatusBelum.this, iList);
        rv_unit.setAdapter(AdapterDashboardRedo);

        // The three requests run in parallel and their responses can arrive in any order. The
        // period and section responses each start a list request when they arrive.
        getSpinnerDistrict();
        getSpinnerPeriod();
        getSpinnerSect();
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher reads AdapterDashboardRedo each time it runs, so it filters the
                // adapter most recently installed by GetList, not the one created in onCreate. The
                // filter reports back through this listener when it finishes.
                AdapterDashboardRedo.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // items is read after filtering; typing text that matches none of the rows
                        // leaves it empty, which shows the placeholder.
                        if(AdapterDashboardRedo.items.size()>0){
                            no_data.setVisibility(View.GONE);
                        }else{
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads items after filtering to decide whether the empty placeholder is shown.
                // The filter listener in onTextChanged repeats this check once filtering has
                // completed.
                if(AdapterDashboardRedo.items.size()>0){
                    no_data.setVisibility(View.GONE);
                }else{
                    no_data.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only takes effect once a request has completed or failed, because the
                // callbacks set load to 2. Filter lists that never loaded are requested again.
                if (load != 1){
                    if (spn_shift.getAdapter() == null) getSpinnerPeriod();
                    if (spn_kode_unit.getAdapter() == null) getSpinnerSect();
                    // GetList runs even while refetched filter requests are still pending, using
                    // whatever selections exist at that moment.
                    GetList("","");
                }
            }
        });

        v_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses or expands the filter panel and the search bar together, with the
                // arrow icon matching the new state.
                if (lnr_filter.isShown()){
                    lnr_filter.setVisibility(View.GONE);
                    v_search.setVisibility(View.GONE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);

                } else{
                    lnr_filter.setVisibility(View.VISIBLE);
                    v_search.setVisibility(View.VISIBLE);
                    img_expand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        // The session check runs after the first requests have already been enqueued.
        getToken = new SessionChecker(FTWStatusBelum.this);
        getToken.checkSessionExpired();

        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GetList("","");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spn_kode_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GetList("","");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        // The up arrow enabled in setupActionBar closes the activity; super still runs for every
        // item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts resumes; the field starts at 0, so it is 1 after the first onResume.
        list_i =list_i+ 1;
    }

    /**
     * The arguments replace the spinner values only when they are not both empty. Every caller
     * here passes "" for both, so the request uses the selected section from spn_kode_unit and the
     * selected period from spn_shift.
     */
    public void GetList(String kode_unit, String shift){
        // Only the progress view is shown while loading; each callback path below hides it again.
        prgs_master.setVisibility(View.VISIBLE);
        failled_connect.setVisibility(View.GONE);
        rv_unit.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        if(kode_unit== "" && shift==""){
            kode_unit=(String) spn_kode_unit.getSelectedItem();
            shift=(String) spn_shift.getSelectedItem();
        }
        // Assigning listCall before enqueue makes this the call the callbacks accept. Any earlier
        // call still in flight is ignored when it completes.
        listCall = ApiContainer.createAuthService().getIndexRedoMekanik(pref.getString("token",""),kode_unit,shift);
        listCall.enqueue(new Callback<List<ClsDashboardRedo>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardRedo>> call, Response<List<ClsDashboardRedo>> response) {
                // Responses to a request replaced by a newer one are ignored.
                if (call != listCall) {
                    return;
                }

                // From here on, retry is enabled.
                load = 2;
                if(response.isSuccessful()){
                    List<ClsDashboardRedo> items = response.body();
                    // A non-empty result gets a fresh adapter over the returned list, which the
                    // search watcher then filters. An empty list shows the placeholder but leaves
                    // the recycler hidden.
                    if(items.size()>0){
                        AdapterDashboardRedo = new DashboardRedoAdapter(FTWStatusBelum.this, items);
                        rv_unit.setAdapter(AdapterDashboardRedo);
                        AdapterDashboardRedo.notifyDataSetChanged();
                        rv_unit.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                    }
                    prgs_master.setVisibility(View.GONE);
                }else{
                    // A non-2xx response shows the same connection error view as a network
                    // failure, so retry is offered.
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDashboardRedo>> call, Throwable t) {
                if (call != listCall) {
                    return;
                }
                load = 2;
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills the district spinner without starting a list request. A failed or empty response
     * leaves the spinner unchanged and shows no error.
     */
    public void getSpinnerDistrict() {
        ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token","")).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> items = response.body();
                    try {
                        if (items.size() > 0) {
                            // Both branches read the key "district". For "JIEP" every distinct
                            // district is listed; otherwise
                            // only the user's own district is listed.
                            if(pref.getString("district","").toString().equals("JIEP")){
                                // Duplicates are dropped: districts A, B, A give the entries A, B.
                                for (ClsReportResultFTW d : items) {
                                    if (field_namejalan.contains(d.getDistrict()) && field_namejalan != null) {
                                        continue;
                                    }
                                    field_namejalan.add(d.getDistrict());
                                }
                            }else{
                                for (ClsReportResultFTW d : items) {
                                    if (field_namejalan.contains(d.getDistrict()) && field_namejalan != null) {
                                        continue;
                                    }
                                    // For a user whose "district" is B, only B is added, at most
                                    // once, whatever the other entries are.
                                    if(d.getDistrict().equals(pref.getString("district","").toString())) {
                                        field_namejalan.add(d.getDistrict());
                                    }
                                }
                            }

                            dataAdapterdistrict = new ArrayAdapter<String>(FTWStatusBelum.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(dataAdapterdistrict);
                            kirimSpinnerDistrict();
                        }

                    } catch (Exception e) {
                        ViewUtils.logDebugException(e,"error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

            }
        });

    }

    /**
     * Always returns ""; the work happens in the callback, which fills spn_shift with the distinct
     * period names and starts a list request.
     */
    public String getSpinnerPeriod() {
        ApiContainer.createAuthService().getQuarotixPeriodSpinner(pref.getString("token","")).enqueue(new Callback<List<ClsDashboardRedoFilterPeriod>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
                if (response.isSuccessful()) {
                    List<ClsDashboardRedoFilterPeriod> items = response.body();

                    try {
                        // An empty or failed response leaves the spinner without an adapter.
                        // Failures show the connection error so retry can request it again.
                        if (items.size() > 0) {
                            // Periods P1, P1, P2 give P1, P2. On a retry the names already present
                            // are skipped, so the list stays P1, P2.
                            for (ClsDashboardRedoFilterPeriod d : items) {
                                if (field_namePeriod.contains(d.getPeriode()) && field_namePeriod != null) {
                                    continue;
                                }
                                field_namePeriod.add(d.getPeriode());
                            }

                            // The adapter wraps field_namePeriod itself, so what the spinner shows
                            // follows that list.
                            dataAdapterdistrict = new ArrayAdapter<String>(FTWStatusBelum.this, R.layout.temp_item_spinner3, field_namePeriod);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_shift.setAdapter(dataAdapterdistrict);
                            // If the section spinner is not filled yet, the later section response
                            // starts another list request, and that request supersedes this one
                            // through listCall.
                            GetList("","");
                            kirimSpinnerPeriod();
                        }
                    } catch (Exception e){
                        ViewUtils.logDebugException(e,"error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {
                // Sets load so retry becomes possible and shows the error view. The spinner keeps
                // no adapter, which is how retry knows to fetch this list again.
                load = 2;
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
        return "";
    }

    /**
     * Works like getSpinnerPeriod for sections, feeding spn_kode_unit, whose selection GetList
     * sends as its first value.
     */
    public String getSpinnerSect() {
        ApiContainer.createAuthService().getQuarotixSectionSpinner(pref.getString("token","")).enqueue(new Callback<List<ClsDashboardRedoFilterSection>>() {
            @Override
            public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, Response<List<ClsDashboardRedoFilterSection>> response) {
                if (response.isSuccessful()) {
                    List<ClsDashboardRedoFilterSection> items = response.body();
                    try {
                        if (items.size() > 0) {
                            for (ClsDashboardRedoFilterSection d : items) {
                                if (field_nameSect.contains(d.getSect()) && field_nameSect != null) {
                                    continue;
                                }
                                field_nameSect.add(d.getSect());
                            }

                            dataAdapterdistrict = new ArrayAdapter<String>(FTWStatusBelum.this, R.layout.temp_item_spinner3, field_nameSect);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_kode_unit.setAdapter(dataAdapterdistrict);
                            // Both filter responses call GetList, so the request issued by
                            // whichever arrives last is the one shown.
                            GetList("","");
                            kirimSpinnerSect();
                        }

                    } catch (Exception e){
                        ViewUtils.logDebugException(e,"error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {
                // As with the period list, a failure enables retry and leaves this spinner without
                // an adapter, so retry refetches it.
                load = 2;
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);

            }
        });
        return "";
    }

    /**
     * Each getter returns the selected item as a String; the cast holds because every spinner
     * adapter here is an ArrayAdapter<String>. The result is null when the spinner has no
     * selection.
     */
    public String kirimSpinnerDistrict(){
        String district  = (String) spn_district.getSelectedItem();

        return district;
    }

    public String kirimSpinnerPeriod(){
        String shift = (String) spn_shift.getSelectedItem();
        return shift;
    }

    public String kirimSpinnerSect(){
        String section = (String) spn_kode_unit.getSelectedItem();
        return section;
    }

    /**
     * Configures the bar only when the theme provides one.
     */
    public void setupActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }


}
