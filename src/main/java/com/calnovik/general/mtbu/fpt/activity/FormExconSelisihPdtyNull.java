/*
 * Shows a refreshable, searchable list of records that an authenticated service returns for one
 * chosen day. onCreate wires the views and starts the first load. loadData sends the stored token
 * and selectedDate, which is yyyyMMdd, shows progress, then attaches a fresh ProdtyAdapter built
 * over the response. updateDate rewrites selectedDate from the picker and reloads. The search box
 * filters whichever adapter listAdapter holds at that moment, so typing before the first response
 * filters the empty starting list.
 */
package com.calnovik.general.mtbu.fpt.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.fpt.adapter.ProdtyAdapter;
import app.SessionChecker;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormExconSelisihPdtyNull extends AppCompatActivity {
    /**
     * Starts over the empty items list and is replaced after each successful load; the search
     * listener reads this field on every change, so it filters the adapter that was stored last.
     */
    public ProdtyAdapter listAdapter;
    public List<ClsListSelisihProdty> items = new ArrayList<>();
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    /**
     * selectedDate is the yyyyMMdd day sent to the server; displayDate is only the text first
     * placed in dateField; selectedStatus is handed to each new adapter.
     */
    public String displayDate, selectedDate, selectedStatus;
    public EditText dateField;
    public Spinner statusSpinner;
    public Calendar calendar;
    public RelativeLayout datePickerLayout, noDataLayout, failedLayout, progressLayout;
    public LinearLayout helpLayout;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker helper;
    public ArrayAdapter<String> statusAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_excon_selisih_prodty_null);

        // Holds the auth token read in loadData; a missing token is sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Problem Prodty Excon");
        }

        noDataLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");

        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        // Retry reruns the same request with whatever selectedDate is current.
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The adapter exists so searching has something to filter before any response; it is not
        // attached to the RecyclerView, which only gets an adapter in the load callback.
        listAdapter = new ProdtyAdapter(FormExconSelisihPdtyNull.this, items);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);
        Spinner shiftSpinner = findViewById(R.id.spn_shift);

        dateField = findViewById(R.id.tgl);
        // Both strings come from the current time, so the first request asks for today.
        displayDate = ViewUtils.formatNowString("yyyy-MM-dd");
        selectedDate = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(displayDate);

        // The request is asynchronous and its callback runs after onCreate returns, so
        // swipeRefresh, which is assigned further down, is set by the time the callback uses it.
        loadData();

        datePickerLayout = findViewById(R.id.pickTgl);
        // Starts at now and keeps the last picked day, so reopening the picker starts from it.
        calendar = Calendar.getInstance();
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View datePickerLayout) {
                new DatePickerDialog(FormExconSelisihPdtyNull.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged; the third month arrives as 2 and is stored as 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The first entry, All, is selected by default; the selection listener below has empty
        // bodies, so changing the status sends no request.
        List<String> statusList = new ArrayList<String>();
        statusList.add("All");
        statusList.add("Master Gauge");
        statusList.add("Torque Wrench");
        statusList.add("Over Inflator");
        statusAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, statusList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters on the whole current text, not only the typed characters.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The check happens once filtering completes, so it sees the filtered
                        // list produced for the new text. No matches shows the empty view.
                        if (listAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        }else {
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
        // The refresh indicator cycles through these four colours.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        helper =  new SessionChecker(FormExconSelisihPdtyNull.this);
        // This runs after loadData was enqueued, so the first request is already sent when the
        // session is checked.
        helper.checkSessionExpired();

        // A pull reloads; loadData's callback is what stops the indicator again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Called only from the picker after calendar is updated. The field shows dd-MMM-yyyy with US
     * English month abbreviations, while the server gets yyyyMMdd, and then the list reloads.
     */
    private void updateDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateField.setText(sdf.format(calendar.getTime()));

        SimpleDateFormat sdfServer = new SimpleDateFormat("yyyyMMdd", Locale.US);
        selectedDate = sdfServer.format(calendar.getTime());
        loadData();
    }

    public void loadData() {
        // Reset to the loading state: only the progress view is visible until a callback runs.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // A new authenticated service and call are created on every load.
        Call<List<ClsListSelisihProdty>> call = ApiContainer.createAuthService().GetListSelisihProdtyNull(
                preferences.getString("token",""),
                selectedDate);
        call.enqueue(new Callback<List<ClsListSelisihProdty>>() {
            @Override
            public void onResponse(Call<List<ClsListSelisihProdty>> call, Response<List<ClsListSelisihProdty>> response) {
                // Only 2xx responses reach the list; any other status shows the failure view.
                if (response.isSuccessful()) {
                    try {
                        List<ClsListSelisihProdty> body = response.body();
                        if (body.size() > 0) {
                            if (body.size() > 0) {
                                // The new adapter takes the response list, selectedStatus and an
                                // empty listener; attaching it replaces what is shown, and later
                                // searches filter this adapter.
                                listAdapter = new ProdtyAdapter(FormExconSelisihPdtyNull.this, body, selectedStatus, new ProdtyAdapter.ProdtyListener() {
                                });
                                listAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(listAdapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty response shows the empty view; the list stays hidden from
                            // the reset above.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs for both empty and non-empty results, so the progress view and the
                        // refresh indicator stop either way.
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                    } catch (Exception e) {

                    }
                } else {
                    // A non-2xx status shows the failure view, and the retry button can resend.
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListSelisihProdty>> call, Throwable t) {
                // Retrofit calls this for network errors and for responses it could not convert.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen; every item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
