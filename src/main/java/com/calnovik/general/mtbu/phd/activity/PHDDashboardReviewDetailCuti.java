/*
 * Presents review records of the leave variant for a date, shift and department taken from the
 * launching intent, with a status spinner, a date picker and a search box. GetSpinnerPeriode is
 * the single entry point for loading: it is called from onCreate, from the retry button and after
 * a date pick, and the spinner selection it triggers decides between a server request and an
 * in-memory pass over allReviews. Responses go to callbacks that receive this activity. The
 * company extra chooses the title and one of two endpoints, and search filters the adapter held in
 * listAdapter at that moment.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.app.DatePickerDialog;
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

import app.SessionChecker;
import dashboard.review.adapter.PhdReviewListAltAdapter;
import app.phd.callback.DashboardReviewDetailCutiCallback;
import app.phd.callback.DashboardReviewDetailCutiListener;
import app.phd.callback.DashboardReviewDetailCutiReloadCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import com.calnovik.general.mtbu.phd.model.ClsDashboardReviewMtbu;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PHDDashboardReviewDetailCuti extends AppCompatActivity  {

    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;
    /**
     * Replaced whenever the local status filter runs, so the search box filters the most recent
     * adapter rather than the one built in onCreate.
     */
    public PhdReviewListAltAdapter listAdapter;
    /**
     * Initial data for the adapter built in onCreate; search filters against it until that adapter
     * is replaced.
     */
    public List<ClsDashboardReviewMtbu> reviews = new ArrayList();
    /**
     * Read by the in-memory status filter; nothing in this class fills it.
     */
    public List<ClsDashboardReviewMtbu> allReviews = new ArrayList<>();
    public RelativeLayout failedConnectLayout;
    public RelativeLayout noDataLayout, progressLayout;
    public Spinner shiftSpinner;
    public EditText searchInput;
    public EditText dateInput ;
    /**
     * date, shift and department come from the intent and are sent with every fetch. A date picked
     * in the picker replaces date as yyyyMMdd.
     */
    public String date, shift, department,company;
    public String dates,extraLabel;
    public RelativeLayout tgl;
    public Calendar myCalendar;
    /**
     * When false, each spinner selection fetches from the server. When true, it filters allReviews
     * in memory. Nothing in this class sets it true; a date pick or a retry sets it false.
     */
    public boolean localFilter;
    public LinearLayout extraLayout;
    public SessionChecker pageHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phd_dashboard_review_detail);
        // Supplies the token sent with each request; an absent token key yields an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        localFilter = false;

        noDataLayout = findViewById(R.id.no_data);
        extraLabel = getIntent().getStringExtra("loader");
        date  = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        department  = getIntent().getStringExtra("dept");
        company = getIntent().getStringExtra("company");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Case-sensitive test against SUBCONT, read from the company extra; any other value,
            // including lower case, takes the non-subcont title and later the non-subcont
            // endpoint.
            if(company.equals("SUBCONT")){
                actionBar.setTitle("PHD Daily Cuti Detail Subcont");
            }else{
                actionBar.setTitle("PHD Daily Cuti Detail");
            }
        }

        extraLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Forces server mode so that rebuilding the spinner ends in a new request rather than a
        // local filter.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localFilter = false;
                GetSpinnerPeriode();
            }
        });

        // Built over reviews but not set on recyclerView here; the search box filters it until the
        // local branch installs a replacement.
        listAdapter = new PhdReviewListAltAdapter(this, reviews);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        shiftSpinner = findViewById(R.id.spn_shift);
        dates = ViewUtils.formatNowString("dd-MMM-yyyy");
        searchInput = findViewById(R.id.edt_search);
        dateInput = findViewById(R.id.tgl);

        // This replaces the dd-MMM-yyyy value above with yyyy-MM-dd, for example 2024-03-05. The
        // field itself starts with the intent's date.
        dates = ViewUtils.formatNowString("yyyy-MM-dd");

        DateFormatter.formatDate(new Date(),"yyyyMMdd");
        // The field starts with the intent's date string unchanged; only a picked date is shown in
        // dd-MMM-yyyy form.
        dateInput.setText(date);



        // First load: the spinner reports its initial selection after the adapter is installed,
        // and with localFilter false that selection sends the first request.
        GetSpinnerPeriode() ;

        tgl = findViewById(R.id.pickTgl);
        // Initialised to now; onDateSet stores the picked day here, so the next dialog opens on
        // it.
        myCalendar = Calendar.getInstance();

        tgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mDatePicker = new DatePickerDialog(PHDDashboardReviewDetailCuti.this,  R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int i1, int i2) {

                                // i1 is the zero-based month, for example 11 for December, giving
                                // a display of dd-Dec-yyyy and a stored date of yyyy12dd.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, i1);
                                myCalendar.set(Calendar.DAY_OF_MONTH, i2);
                                String dateFormat = "dd-MMM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                                dateInput.setText(sdf.format(myCalendar .getTime()));
                                SimpleDateFormat sdfsubmit = new SimpleDateFormat("yyyyMMdd", Locale.US);

                                date = sdfsubmit.format(myCalendar .getTime());

                                // Rebuilding the spinner re-fires the selection and re-fetches.
                                // The request uses the picked date.
                                localFilter = false;
                                GetSpinnerPeriode();

                            }
                        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        // Implementasi fungsi pencarian
        // dengan filter yang disiapkan pada adapter recyclerview
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter publishes its results asynchronously, which is why the no-data check
                // lives in the completion listener.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs after the filter has updated items.
                        if (listAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        pageHelper = new SessionChecker(this);
        // Checked once per creation, after the views are bound.
        pageHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture only stops its indicator; no data is reloaded.
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Creates the three status entries and sets a new adapter and listener on shiftSpinner,
     * discarding those from earlier calls. Installing the adapter resets the selection to the
     * first entry, ALL, so each call produces one onItemSelected, which then either requests data
     * or filters locally.
     */
    public void GetSpinnerPeriode() {
        List arrSPpeyiapan = ViewUtils.listOfThree("ALL", "Sudah PHD", "Belum PHD");

        ArrayAdapter shiftAdapter = new ArrayAdapter<String>(PHDDashboardReviewDetailCuti.this, R.layout.temp_item_spinner3, arrSPpeyiapan);
        shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        shiftSpinner.setAdapter(shiftAdapter);
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Server mode: list, no-data and failure views are hidden and progress shown
                // before the call is enqueued. Only date, shift and department are sent, never the
                // selected spinner text, so a different selection here repeats the same query.
                if (!localFilter) {

                    if(company.equals("SUBCONT")){
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // Subcont path, answered by DashboardReviewDetailCutiCallback.
                        ApiContainer.createAuthService().getDailyReviewLeaveDetail(
                                preferences.getString("token", ""), date, shift, department
                        ).enqueue(new DashboardReviewDetailCutiCallback(PHDDashboardReviewDetailCuti.this));
                    }else{
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        // Non-subcont path, answered by DashboardReviewDetailCutiReloadCallback.
                        ApiContainer.createAuthService().DashboardDetailReviewDailyCuti(
                                preferences.getString("token", ""), date, shift, department
                        ).enqueue(new DashboardReviewDetailCutiReloadCallback(PHDDashboardReviewDetailCuti.this));
                    }

                } else {
                    try {
                        // Local mode: the old adapter is detached, then each review is kept when
                        // its status equals the selected text, or always when ALL is selected.
                        recyclerView.setAdapter(null);
                        ArrayList<ClsDashboardReviewMtbu> temp = new ArrayList<>();
                        for (ClsDashboardReviewMtbu review : allReviews) {
                            // Example: for statuses Belum PHD, Belum PHD, Sudah PHD, selecting
                            // Belum PHD keeps two and Sudah PHD keeps one; when nothing matches,
                            // the no-data view appears and the list stays hidden.
                            if (shiftSpinner.getSelectedItem().toString().equals(review.getStatus()) || shiftSpinner.getSelectedItem().equals("ALL")) {
                                temp.add(review);
                            }
                        }
                        if (temp.size() > 0) {
                            if (temp.size() > 0) {
                                // Wraps the filtered copy with a listener bound to this activity;
                                // subsequent search input narrows only this subset.
                                listAdapter = new PhdReviewListAltAdapter(PHDDashboardReviewDetailCuti.this, temp, null, new DashboardReviewDetailCutiListener(PHDDashboardReviewDetailCuti.this));
                                listAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(listAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs after either outcome to hide failure and progress views and stop
                        // the refresh indicator; an exception earlier in the block skips it.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception ignored) {

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow finishes the activity; the item is then still passed to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
