/*
 * Lists WOS entries waiting for validation, for the role given by the status extra and the date
 * the user picks. onCreate reads the header and status extras, wires the views and calls
 * loadShiftSpinner, which fills the shift spinner with distinct mapping-enabled shifts. Each shift
 * selection then calls loadUnitLocation to request MTBU unit locations through
 * WosListResponseCallback. GetList, run from onResume and pull-to-refresh, picks one of three
 * endpoints by status, keeps only rows whose getTanggal equals filterDate, and shows them with
 * WosApprovalAdapter2 or WosRemarkAdapter. Picking a date updates filterDate and reloads the
 * shifts, and the search box filters only the WosRemarkAdapter list.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.mapping.adapter2.WosApprovalAdapter2;
import app.mapping.adapter2.WosRemarkAdapter;
import app.wos.callback.WosListResponseCallback;

import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosListNeedValidateWOActivity extends AppCompatActivity {

    /**
     * status picks the endpoint in GetList and is passed to the adapters; filterDate is the
     * yyyyMMdd text compared with each row's getTanggal; districtCode is sent with every GetList
     * request and no line of this class assigns it.
     */
    public String status , header  , displayDate, filterDate,districtCode;
    /**
     * Empty list behind the first WosApprovalAdapter2 set in onCreate, so the RecyclerView has an
     * adapter before any response.
     */
    public List<ClsWosListApprv> unitItems = new ArrayList<>();
    public WosApprovalAdapter2 unitAdapter;
    /**
     * Set only by the glpsvs branch of GetList and null until then; the search watcher works only
     * through it.
     */
    public WosRemarkAdapter progressAdapter;
    public RecyclerView unitList;
    public RelativeLayout failedConnectLayout, noDataLayout,loadingLayout,datePickerLayout;
    public Button retryButton;
    public SharedPreferences prefs;
    public EditText dateEditText, searchEditText;
    public Calendar calendar;
    public Spinner shiftSpinner,egiSpinner;
    public ArrayAdapter<String> unitSpinnerAdapter;
    public SwipeRefreshLayout swipeRefresh ;
    public View filterToggle, searchLayout;
    public LinearLayout filterLayout;
    public ImageView expandIcon;
    /**
     * Starts at 1 and becomes 2 once any GetList response arrives, successful or not; onFailure
     * leaves it unchanged.
     */
    public int responseState = 1 ;
    public SessionChecker locationLoader ;


    /**
     * Static and taking the activity so the spinner listener in loadShiftSpinner can call it; the
     * district argument is fixed to "MTBU" and the response goes to WosListResponseCallback for
     * this activity.
     */
    public static void loadUnitLocation(WosListNeedValidateWOActivity activity) {
        ApiContainer.createAuthService().WosGetUnitLocActual(activity.prefs.getString("token",""),"MTBU").enqueue(new WosListResponseCallback(activity));
    }

    public void GetList(){
        // Resets the screen to loading before any request, so only a matching branch below hides
        // it again; with a status other than dh, shpsv or glpsvs no request is sent and the
        // loading layout stays visible.
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // equals makes the three status values case-sensitive, and a null status throws here
        // before any request is sent.
        if (status.toString().equals("dh")){
            // The date argument is passed as null, and the date is filtered on the client below;
            // the shift argument is the spinner's current text.
            ApiContainer.createAuthService().readPendingDhEngnew(prefs.getString("token",""),prefs.getString("pid_user",""),shiftSpinner.getSelectedItem().toString(),null,districtCode).enqueue(new Callback<List<ClsWosListApprv>>() {
                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    // Set before the success check, so it records that a response came back, not
                    // that it succeeded.
                    responseState = 2;
                    if(response.isSuccessful()){
                        List<ClsWosListApprv> list = response.body();
                        // Only entries of the selected date are listed
                        ArrayList<ClsWosListApprv> approvals = new ArrayList<>() ;
                        for (ClsWosListApprv model :list){
                            // filterDate is always produced with the yyyyMMdd pattern, so a row is
                            // kept only when getTanggal has exactly that same text.
                            if (model.getTanggal().equals(filterDate)){
                                approvals.add(model);
                            }
                        }

                        // Rows of other dates are dropped first, so a non-empty response with no
                        // row for the chosen date still shows the no-data layout.
                        if (approvals.size() > 0){

                            // A new adapter per response, built over the filtered copy rather than
                            // unitItems.
                            unitAdapter = new WosApprovalAdapter2(WosListNeedValidateWOActivity.this,approvals,status);
                            unitList.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            // The list stays hidden from the reset at the top of GetList.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
        // Same flow as the dh branch, with getPendingScPSV as the endpoint.
        if (status.toString().equals("shpsv")){
            ApiContainer.createAuthService().getPendingScPSV(prefs.getString("token",""),prefs.getString("pid_user",""),shiftSpinner.getSelectedItem().toString(),null,districtCode).enqueue(new Callback<List<ClsWosListApprv>>() {
                @Override
                public void onResponse(Call<List<ClsWosListApprv>> call, Response<List<ClsWosListApprv>> response) {
                    responseState = 2;
                    if(response.isSuccessful()){
                        List<ClsWosListApprv> list = response.body();
                        ArrayList<ClsWosListApprv> approvals = new ArrayList<>() ;
                        for (ClsWosListApprv model :list){
                            if (model.getTanggal().equals(filterDate)){
                                approvals.add(model);
                            }
                        }

                        if (approvals.size() > 0){

                            unitAdapter = new WosApprovalAdapter2(WosListNeedValidateWOActivity.this,approvals,status.toString());
                            unitList.setAdapter(unitAdapter);
                            unitAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListApprv>> call, Throwable t) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
        // Unlike the other two branches, rows are ClsWosListProgg and are shown with
        // WosRemarkAdapter, which also receives prefs; this is the only branch that sets
        // progressAdapter for the search box.
        if (status.toString().equals("glpsvs")){
            ApiContainer.createAuthService().GetPendingGLButuhValidasinew(prefs.getString("token",""),prefs.getString("pid_user",""),shiftSpinner.getSelectedItem().toString(),null,districtCode).enqueue(new Callback<List<ClsWosListProgg>>() {
                @Override
                public void onResponse(Call<List<ClsWosListProgg>> call, Response<List<ClsWosListProgg>> response) {
                    responseState = 2;
                    if(response.isSuccessful()){
                        List<ClsWosListProgg> list = response.body();
                        ArrayList<ClsWosListProgg> progresses = new ArrayList<>() ;
                        for (ClsWosListProgg model :list){
                            if (model.getTanggal().equals(filterDate)){
                                progresses.add(model);
                            }
                        }

                        if (progresses.size() > 0){

                            progressAdapter = new WosRemarkAdapter(WosListNeedValidateWOActivity.this,progresses,status.toString(),prefs);
                            unitList.setAdapter(progressAdapter);
                            progressAdapter.notifyDataSetChanged();
                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWosListProgg>> call, Throwable t) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Asynchronous; on each successful, non-empty response it installs a new spinner adapter and
     * listener, so the shift choices are rebuilt every time this runs.
     */
    public final void loadShiftSpinner() {
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(prefs.getString("token","")).enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if(response.isSuccessful()){
                    List<ClsSpinnerShiftFatigueCheck> list = response.body();
                    try {
                        // Distinct shifts that are enabled for mapping
                        ArrayList<String> shifts = new ArrayList<>() ;
                        // An empty list, like an unsuccessful response, leaves the spinner and
                        // layouts unchanged; only onFailure shows the failed-connection layout.
                        if (list.size()>0) {
                            for (ClsSpinnerShiftFatigueCheck model : list){
                                // contains is checked before getMapping, so duplicates are judged
                                // only against shifts already added: for (B,false), (B,true),
                                // (C,true), (C,false) the first B is skipped, the second B is
                                // added, C is added, and the last C is skipped by contains, giving
                                // [B, C].
                                if(!shifts.contains(model.getShift())){
                                    if (model.getMapping()){
                                        shifts.add(model.getShift());
                                    }
                                }
                            }

                                // The spinner items are the shift strings themselves, so GetList's
                                // getSelectedItem().toString() sends that exact text.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(WosListNeedValidateWOActivity.this, R.layout.temp_item_spinner3, shifts);
                                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                                shiftSpinner.setAdapter(adapter);

                                // Each selection only requests unit locations; it does not call
                                // GetList itself.
                                shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                            loadUnitLocation(WosListNeedValidateWOActivity.this);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }

                    } catch (Exception e) {
                        // Exceptions, such as list.size() on a null body, are only logged, and the
                        // loading and failed layouts stay as they were.
                        ViewUtils.logDebugException(e,"error");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_subc);


        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Both extras are read once; header only sets the title, while status decides the
        // endpoint, the adapter type and whether search has anything to filter.
        header = getIntent().getStringExtra("header");
        status  = getIntent().getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        RelativeLayout rltMaster = findViewById(R.id.rlt_master);

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchEditText=findViewById(R.id.edt_search);

        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchLayout = findViewById(R.id.v_search);

        Spinner districtSpinner = findViewById(R.id.spn_district);

        shiftSpinner = findViewById(R.id.spn_shift);

        Spinner unitTypeSpinner = findViewById(R.id.spn_kode_unit);

        dateEditText = findViewById(R.id.tgl);

        // The first display text uses yyyy-MM-dd, while updateLabel later shows dd-MMM-yyyy;
        // filterDate keeps yyyyMMdd in both cases, so the row match in GetList does not depend on
        // what is shown.
        displayDate = ViewUtils.formatNowString("yyyy-MM-dd");
        filterDate = ViewUtils.formatNowString("yyyyMMdd");
        dateEditText.setText(displayDate);

        datePickerLayout = findViewById(R.id.pickTgl);

        egiSpinner = findViewById(R.id.spn_egi);

        unitList = findViewById(R.id.rv_unit);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(unitList, true, LinearLayoutManager.VERTICAL, false);
        unitList.setLayoutManager(layoutManager);

        // Placeholder attached before any response; a successful GetList response replaces it.
        unitAdapter = new WosApprovalAdapter2(this,unitItems,status);
        unitList.setAdapter(unitAdapter);

        // Starts the shift request; GetList is not called here and first runs from onResume.
        loadShiftSpinner();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            try{
                // Only progressAdapter is filtered, and it exists only after a glpsvs response;
                // before that, or for other statuses, the null dereference is caught and typing
                // changes nothing.
                progressAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reuses afterTextChanged to update the no-data layout once filtering
                        // finishes; its Editable argument is not read, so null is passed.
                        afterTextChanged(null);
                    }
                });
            }catch (Exception e){

            }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike onTextChanged, this is not wrapped in a try, so a null progressAdapter
                // is skipped first.
                if (progressAdapter == null) {
                    return;
                }
                // Reads the adapter's items after filtering, so the no-data layout follows the
                // filtered count rather than the full response.
                if (progressAdapter.items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads the shifts, not the list; GetList runs again only on
                // pull-to-refresh or when the activity resumes.
                loadShiftSpinner();
            }
        });


        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false when the view or any ancestor is hidden; the filter and search
                // areas are toggled together and the arrow icon follows their state.
                if (filterLayout.isShown()) {
                    filterLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
                }
                else {
                    filterLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    expandIcon.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
                }
            }
        });

        locationLoader = new SessionChecker(this);
        // The session check runs once, after the shift request has already been enqueued.
        locationLoader.checkSessionExpired();

        // Starts at the current time and then holds the last picked date, so reopening the picker
        // starts from that date.
        calendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // unchanged; March arrives as 2.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };


        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on the year, month and day currently held in calendar.
                new DatePickerDialog(WosListNeedValidateWOActivity.this,
                        R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the list for the current status, shift and filterDate, without the try
                // that onResume wraps around GetList.
                GetList();
            }
        });

    }

    // Shows the picked date and reloads the shift list
    private void updateLabel() {

        String myFormat2 = "yyyyMMdd" ;
        // Locale.US keeps the digits in this output fixed whatever the device language, so
        // filterDate stays comparable with getTanggal.
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2,Locale.US);

        String dateFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdfFormat = new SimpleDateFormat(dateFormat, Locale.US);
        // Shown as dd-MMM-yyyy with an English month abbreviation, unlike the yyyy-MM-dd text set
        // in onCreate.
        dateEditText.setText(sdfFormat.format(calendar.getTime()));

        filterDate = sdf2.format(calendar.getTime()) ;
        // A picked date reloads the shifts, not the list; the new filterDate takes effect on the
        // next GetList call.
        loadShiftSpinner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // The up arrow closes the screen, and the event still goes to super.
        if (menuId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Catches what GetList throws before sending, such as a null status or a shift spinner
        // with no selected item because its adapter arrives asynchronously; then the loading
        // layout set at the top of GetList stays visible.
        try {
            GetList();
        }catch (Exception e){

        }
    }

}
