/*
 * Lists records for one date typed as yyyyMMdd, split by a Pending/Done spinner and narrowed by a
 * search field. loadData fetches the records for the date in dateEdit. It keeps those whose
 * getDonemek is null for Pending, or non-null otherwise, then either builds a new
 * BelnoTixHistoryAdapter for them (showList) or shows the no-data layout (showNoData). Picking a
 * date, changing the spinner, tapping try again, swipe refresh, onCreate and onResume all go
 * through loadData. Search text runs through the current adapter's filter. Each path sets the
 * visibility of the progress, failure, no-data and list views.
 */
package com.calnovik.general.mtbu.belnotix.activity;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import belnotix.adapter.BelnoTixHistoryAdapter;
import app.util.ApiContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartListBelnoTixHistory extends AppCompatActivity {
    public BelnoTixHistoryAdapter adapter;
    public Spinner statusSpinner;
    public ArrayAdapter<String> statusAdapter;
    public EditText searchEdit,dateEdit;
    public List<ClsPartBelnoTix> parts = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker loadingHelper;
    public Date selectedDate;
    /**
     * Keeps the last date picked, so the date picker reopens on it.
     */
    public Calendar calendar;
    public int dayOfWeek;
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public LinearLayout listLayout;

    public RelativeLayout noDataLayout,failedConnectLayout,progressLayout,startDateLayout;
    /**
     * Taken from the "list" extra and passed only to adapters built in showList.
     */
    public String listType;

    /**
     * Hides everything but the progress layout, then requests the records for the text in
     * dateEdit, sent unchanged. Each response path hides the progress layout and stops the swipe
     * indicator. The response arrives after onCreate returns, so swipeRefresh is already assigned
     * even for the first call, which onCreate makes before it looks the view up.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<List<ClsPartBelnoTix>> call = ApiContainer.createAuthService().getBelnoTixListByDate(prefs.getString("token", ""),dateEdit.getText().toString());
        call.enqueue(new Callback<List<ClsPartBelnoTix>>() {
            @Override
            public void onResponse(Call<List<ClsPartBelnoTix>> call, Response<List<ClsPartBelnoTix>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsPartBelnoTix> filteredList = new ArrayList<>();
                        List<ClsPartBelnoTix> listWo = response.body();
                        // The selected item's text is compared with "Pending"; any other selection
                        // is treated as Done.
                        if (statusSpinner.getSelectedItem().toString().equals("Pending")){
                            filteredList = new ArrayList<>();
                            for (ClsPartBelnoTix wo: listWo) {
                                if (wo.getDonemek() == null){
                                    filteredList.add(wo);
                                    noDataLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            filteredList = new ArrayList<>();
                            for (ClsPartBelnoTix wo: listWo) {
                                if (wo.getDonemek() != null){
                                    filteredList.add(wo);
                                    noDataLayout.setVisibility(View.GONE);
                                }
                            }
                        }

                        // This notifies the old adapter; showList or showNoData then replaces it
                        // with a new one.
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);

                        // For example, three records where one has a null getDonemek yield one row
                        // under Pending and two under Done.
                        if (filteredList.size() > 0) {
                            showList(filteredList);
                        }else{
                            showNoData();
                        }
                        // These lines only run when the body was processed without an exception;
                        // the catch below hides the spinners on the error path.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                }
                else {
                    // On a non-success HTTP status the swipe indicator is reset here, as in
                    // onFailure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPartBelnoTix>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * A fresh adapter is built for each result, with listType and an ItemListener that overrides
     * nothing. Later searches filter only this result.
     */
    private void showList(List<ClsPartBelnoTix> filteredList) {
        adapter = new BelnoTixHistoryAdapter(this, filteredList, listType, new BelnoTixHistoryAdapter.ItemListener() {
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty adapter replaces the last one, so a later search finds no old rows.
     */
    private void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        adapter = new BelnoTixHistoryAdapter(this, new ArrayList<>());
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Hiding the list leaves only the no-data layout visible.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tower_lamp_list_history);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        listType = getIntent().getStringExtra("list");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "History WO Tower Lamp");
        }
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data);
        listLayout = (LinearLayout) findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = (RelativeLayout) findViewById(R.id.failled_connect);
        progressLayout = (RelativeLayout) findViewById(R.id.prgs_master);
        Button tryAgainBtn = (Button) findViewById(R.id.btn_try_again);
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The first adapter is built over the parts list, so the search listener has an adapter to
        // filter before any response arrives.
        adapter = new BelnoTixHistoryAdapter(this, parts);
        recyclerView = (RecyclerView) findViewById(R.id.rv_pkh);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        searchEdit = (EditText) findViewById(R.id.edtcariwo);
        dateEdit = (EditText) findViewById(R.id.edttanggal);
        statusSpinner = (Spinner) findViewById(R.id.spnstatuswo);

        calendar = Calendar.getInstance();

        Date today = new Date();
        // Locale.US keeps the digits in the default date ASCII whatever the device locale, so the
        // first request uses today's date in the same form as picked dates.
        SimpleDateFormat todayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String dateString = todayFormat.format(today);
        dateEdit.setText(dateString);

        startDateLayout = (RelativeLayout) findViewById(R.id.datestart);
        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on calendar's date. Its month is zero-based, like
                // Calendar.MONTH, so it is stored without adjustment.
                new DatePickerDialog(PartListBelnoTixHistory.this, R.style.DatePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    // Formatting the calendar yields the same eight-digit year-month-day form that
                    // onCreate writes for today.
                    String formattedDate = format.format(calendar.getTime());
                    dateEdit.setText(formattedDate);
                    try {
                        selectedDate = format.parse(formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(selectedDate);
                    dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                    // A new date always re-fetches from the server; the spinner selection and
                    // search text are not reset.
                    loadData();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final ArrayList<String> status = new ArrayList<>();
        // "Pending" is added first, so it is the default selection and the first load filters for
        // it.
        status.add("Pending");
        status.add("Done");
        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, status);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection re-fetches from the server instead of filtering the rows already
                // loaded.
                loadData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously, so belnotixListFiltered checked in afterTextChanged may
                // still hold the result for the previous text; the listener updates the layout again
                // once the filter has published its result.
                adapter.getFilter().filter(s, resultCount -> {
                    if (adapter.belnotixListFiltered.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    }else{
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads belnotixListFiltered right after the text change, which may still be the
                // previous filter's result.
                if (adapter.belnotixListFiltered.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // onResume also calls loadData, so the first display sends more than one request.
        loadData();

        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipeRefresh);
        // These colours set the swipe indicator's colour scheme.
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the current date and status; the indicator stops in every
                // response path of loadData.
                loadData();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home arrow closes the screen the same way back does.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads the list, so changes made elsewhere show up.
        loadData();
    }
}
