/*
 * Lists LKM records for one chosen day and filters them by search text. loadData is the single
 * loader: it hides the result views, shows the progress layout and requests the list for
 * filterDate. It then shows either the list, the no-data layout or the failed-connection layout.
 * It runs on create, on every resume, on swipe refresh, on the retry button and after a date is
 * picked, so opening the screen sends two requests. Searching reuses the adapter from the last
 * non-empty load and toggles the no-data layout from the filtered count.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import app.dashboard.adapter.LkmListAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuarotixFormListApprovalLKM extends AppCompatActivity {

    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;
    public EditText searchEdit, startDateEdit;
    public Calendar calendar;
    public RecyclerView listRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * State layouts that loadData switches between: progress while waiting, then no-data or
     * failed-connection when nothing can be listed.
     */
    public RelativeLayout pickStartDateLayout, noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout allowanceLayout;
    public LkmListAdapter adapter;
    /**
     * The date sent with the request, written as year, month and day digits with no separators; a
     * picker month index of 2 becomes "03".
     */
    public String filterDate;
    public SessionChecker pageHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_approval_lkm);

        // Holds the day chosen in the picker and seeds the picker's starting values; it begins at
        // the current time.
        this.calendar = Calendar.getInstance();
        this.preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String statusPar = getIntent().getStringExtra("header");
        String statusDate = getIntent().getStringExtra("tanggal");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,  "Form List Approval LKM") ;
        }

        noDataLayout = findViewById(R.id.no_data);
        allowanceLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainBtn = findViewById(R.id.btn_try_again);
        // Retry simply reruns the full load.
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadData();
            }
        });
        searchEdit = findViewById(R.id.edt_search);
        listRecyclerView = findViewById(R.id.rv_pkh);
        listRecyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(listRecyclerView,true, LinearLayoutManager.VERTICAL, false));
        listRecyclerView.setNestedScrollingEnabled(false);
        // This second lookup replaces the earlier one, so the empty-result branches hide
        // lnr_tunjangan_n.
        allowanceLayout = findViewById(R.id.lnr_tunjangan_n);
        swipeRefresh =  findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial , R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Every outcome of loadData calls setRefreshing(false), so the swipe spinner stops
                // after success, error or failure.
                loadData();
            }
        });

        this.pageHelper = new SessionChecker(this);
        this.pageHelper.checkSessionExpired();

        statusSpinner =  findViewById(R.id.spn_status);
        // A fixed two-item status list; the request below does not include it.
        ArrayList<String> arraySpinner = ViewUtils.listOfTwo("Open", "Close");
        this.statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, arraySpinner);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves today's date, so the first load is for today.
        calendar.add(Calendar.DATE, 0);
        String outputPattern = "dd MMM yyyy";
        String outputPatternFilter = "yyyyMMdd";

        // The shown text and the request filter come from the same instant, so the field and the
        // first request name the same day.
        String outputStart = DateFormatter.format(calendar.getTime(), outputPattern);
        String filterStart = DateFormatter.format(calendar.getTime(), outputPatternFilter);

        startDateEdit = findViewById(R.id.start_date);
        startDateEdit.setText(outputStart);
        filterDate = filterStart;

        // Runs before the date picker is wired; onResume will call it again right after onCreate.
        loadData();

        this.pickStartDateLayout = findViewById(R.id.pickStartDate);
        this.pickStartDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on the last chosen day. On a pick it updates the shared
                // calendar, redraws the field, rebuilds filterDate and reloads. Locale.US keeps
                // month names and digits fixed whatever the device language.
                new DatePickerDialog(QuarotixFormListApprovalLKM.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        QuarotixFormListApprovalLKM.this.calendar.set(Calendar.YEAR, year);
                        QuarotixFormListApprovalLKM.this.calendar.set(Calendar.MONTH, month);
                        QuarotixFormListApprovalLKM.this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "dd MMM yyyy";
                        String choose = new SimpleDateFormat(myFormat, Locale.US).format(QuarotixFormListApprovalLKM.this.calendar.getTime());
                        QuarotixFormListApprovalLKM.this.startDateEdit.setText(choose);

                        String filterFormat = "yyyyMMdd";
                        filterDate = new SimpleDateFormat(filterFormat, Locale.US).format(QuarotixFormListApprovalLKM.this.calendar.getTime());
                        QuarotixFormListApprovalLKM.this.startDateEdit.getText().toString();

                        loadData();
                    }
                }, QuarotixFormListApprovalLKM.this.calendar.get(Calendar.YEAR), QuarotixFormListApprovalLKM.this.calendar.get(Calendar.MONTH), QuarotixFormListApprovalLKM.this.calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Without an adapter no data is shown; otherwise the filter listener sets the state
                // once filtering has finished.
                if (QuarotixFormListApprovalLKM.this.adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Filtering runs only once a non-empty load has created an adapter; before that,
            // afterTextChanged just shows no data.
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // No adapter exists until a non-empty list has been loaded
                if (adapter != null) {
                    // Filtering finishes asynchronously; the listener decides visibility from
                    // filteredItems, so a search with no matches shows the no-data layout.
                    adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                        public void onFilterComplete(int count) {
                            if (adapter != null && adapter.filteredItems.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Resets the views to the loading state and queues one request. Earlier requests still in
     * flight are not cancelled, so whichever response arrives last sets the views.
     */
    public void loadData(){
        noDataLayout.setVisibility(View.GONE);
        listRecyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Log.d("TAMPIL", this.startDateEdit.getText().toString());
        // Sends the stored token and filterDate; a missing token is sent as an empty string.
        final Call<List<ClsListLKM>> user = ApiContainer.createAuthService().getListLkm(this.preferences.getString("token",""), this.filterDate);

        user.enqueue(new Callback<List<ClsListLKM>>() {
            public void onResponse(Call<List<ClsListLKM>> call, Response<List<ClsListLKM>> response) {
                if (response.isSuccessful()) {
                    List<ClsListLKM> resultList = response.body();
                    // A successful response with no body gives a null list here, which is shown
                    // as no data.
                    if (resultList != null && resultList.size() > 0) {
                        if (resultList.size() > 0) {
                            // A new adapter is made on each non-empty load, replacing the last one;
                            // the current search text is applied to it again.
                            QuarotixFormListApprovalLKM.this.adapter = new LkmListAdapter(QuarotixFormListApprovalLKM.this, resultList, new LkmListAdapter.ItemClickListener() {
                                public void onItemClick(ClsListLKM item) {
                                }
                            });
                            QuarotixFormListApprovalLKM.this.adapter.notifyDataSetChanged();
                            QuarotixFormListApprovalLKM.this.listRecyclerView.setAdapter(QuarotixFormListApprovalLKM.this.adapter);
                            // The current search text is applied to the new list, so a reload
                            // keeps the user's filter.
                            QuarotixFormListApprovalLKM.this.adapter.getFilter().filter(searchEdit.getText());
                            QuarotixFormListApprovalLKM.this.listRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            QuarotixFormListApprovalLKM.this.noDataLayout.setVisibility(View.VISIBLE);
                            QuarotixFormListApprovalLKM.this.allowanceLayout.setVisibility(View.GONE);
                            QuarotixFormListApprovalLKM.this.listRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // Null or empty result: shows no data and hides the allowance block; the
                        // list stays hidden from the reset at the top.
                        QuarotixFormListApprovalLKM.this.allowanceLayout.setVisibility(View.GONE);
                        QuarotixFormListApprovalLKM.this.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    QuarotixFormListApprovalLKM.this.swipeRefresh.setRefreshing(false);
                } else {
                    // An unsuccessful HTTP response is shown as no data, not as a connection
                    // failure, so the retry button stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    QuarotixFormListApprovalLKM.this.swipeRefresh.setRefreshing(false);
                }
            }

            // Network or parsing failure: shows the failed-connection layout with its retry
            // button, while the list and no-data layouts stay hidden.
            public void onFailure(Call<List<ClsListLKM>> call, Throwable throwable) {
                QuarotixFormListApprovalLKM.this.failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                QuarotixFormListApprovalLKM.this.swipeRefresh.setRefreshing(false);
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow finishes the screen; the item is still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reloads each time the screen returns to the foreground, so records changed elsewhere show
     * up.
     */
    public void onResume() {
        super.onResume();
        loadData();
    }
}
