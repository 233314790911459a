/*
 * Shows P2H daily review details for one department, date and shift passed in by the calling
 * screen. onCreate reads the tanggal, shift, dept and header extras, and the header chooses the
 * title. The shift spinner is preselected from the current shift, and each selection stores the
 * shift and requests the detail list with the token, intent date, shift and department. The
 * response goes to a P2HReviewDetailCallback that receives this activity. Picking a date updates
 * the display and dateKey and rebuilds the spinner, and the search field filters the adapter and
 * toggles the no-data view.
 */
package com.calnovik.general.mtbu.phd.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.phd.model.ClsP2HDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import dashboard.review.adapter.P2HReviewDetailAdapter;
import app.shared.core.module.p2h.callback.P2HReviewDetailCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class P2HDashboardReviewDetail extends AppCompatActivity {
    public boolean hasData;
    /**
     * The list the detail adapter is constructed with in onCreate.
     */
    public List<ClsP2HDashboardReviewMtbu> items = new ArrayList<>();
    public List<ClsP2HDashboardReviewMtbu> filteredItems = new ArrayList<>();
    public Calendar calendar;
    public RelativeLayout pickDateLayout;
    public EditText dateField, searchField;
    public Spinner shiftSpinner;
    /**
     * dateFormat is the text shown in dateField, dateKey is the picked day as yyyyMMdd, shift
     * tracks the spinner's current entry, dept comes from the intent, and header chooses the
     * title.
     */
    public String dateFormat, dateKey, shift, dept, header;

    /**
     * Recreating the adapter fires onItemSelected, which starts the detail request. The request
     * uses date and dept from the intent and the shift selected in the spinner. It does not use
     * the picked dateKey.
     */
    public void GetSpinnerPeriode(){
        ArrayList<String> array = new ArrayList<>();
        array.add("1");
        array.add("2");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, array);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        shiftSpinner.setAdapter(adapter);
        // The current shift is matched against the two entries. For example, "2" gives index 1, so
        // the spinner starts on shift 2; any other value, including null, gives -1 and leaves the
        // first entry selected.
        int shiftPos = array.indexOf(shift);
        if (shiftPos >= 0) {
            // The selection is set before the listener is attached, and the listener still fires
            // on the next layout, so the first request uses the preselected shift.
            shiftSpinner.setSelection(shiftPos);
        }
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Storing the chosen entry back into shift lets the next call to this method
                // preselect it again, so a refetch after a date pick keeps the user's shift.
                shift = parent.getItemAtPosition(position).toString();
                // review data detail
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                ApiContainer.createAuthService()
                        .checkP2HMTBUDailyReviewDetail(preferences.getString("token",""),date, shift, dept)
                        .enqueue(new P2HReviewDetailCallback(P2HDashboardReviewDetail.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    public SharedPreferences preferences;

    public RelativeLayout loadingLayout,noDataLayout,failedLayout;
    public RecyclerView recyclerView;
    public LinearLayout bantuanLayout;
    public P2HReviewDetailAdapter reviewAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker loadingHelper;
    public String date, label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_dashboard_review_detail);

        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        noDataLayout = findViewById(R.id.no_data);

        label = getIntent().getStringExtra("loader");
        // All four extras are read before the title and spinner are set up, because both depend on
        // them.
        date = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        dept = getIntent().getStringExtra("dept");
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Only the exact value "subcont" selects the subcontractor title; any other header
            // gets the plain detail title.
            if (header.equals("subcont")){
                actionBar.setTitle("Dashboard P2H Daily Detail Subcont");
            }else{
                actionBar.setTitle("Dashboard P2H Daily Detail");
            }

        }

        bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        reviewAdapter = new P2HReviewDetailAdapter(this,items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        shiftSpinner = findViewById(R.id.spn_shift);
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        searchField = findViewById(R.id.edt_search);

        dateField = findViewById(R.id.tgl);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Today's key, replaced by the picked day's key in onDateSet.
        dateKey = DateFormatter.formatDate(new Date(),"yyyyMMdd");
        // The field shows yyyy-MM-dd at first and dd-MMM-yyyy, with a US month abbreviation, after
        // a date is picked.
        dateField.setText(dateFormat);


        // Called after shift, date and dept are set from the intent, because the automatic first
        // selection sends a request with them.
        GetSpinnerPeriode();

        pickDateLayout = findViewById(R.id.pickTgl);
        // The calendar starts at now and keeps each picked day, so the dialog reopens on the last
        // pick.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(P2HDashboardReviewDetail.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker reports a zero-based month, matching Calendar.MONTH, so it is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,month);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        dateField.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
                        dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        // Refetches with the intent's date and the selected shift, so the picked date does not
                        // change the query.
                        GetSpinnerPeriode();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter is applied to the adapter built in onCreate, and the listener runs
                // once filtering is done.
                reviewAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty-state view follows the adapter's item count after filtering completes.
                        int ix = reviewAdapter.items.size();
                        if (ix > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // A pull to refresh only clears the indicator; it does not start a request.
               swipeRefresh.setRefreshing(false);
            }
        });


    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; other items fall through to the default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
