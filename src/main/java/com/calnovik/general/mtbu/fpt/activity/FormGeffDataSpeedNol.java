/*
 * Lists records for one day, split by shift, using two stages of authenticated requests. loadData
 * fetches the day's records only to collect their distinct shifts, fills shiftSpinner with them
 * and installs a selection listener. Each selected shift sends a second request for that day and
 * shift, and its response is handled by GeffSpeedNolCallback, which is built with this activity.
 * selectedDate, set to today or by updateDate, is shared by both requests. The search box filters
 * whatever adapter listAdapter holds when the text changes.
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

import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.fleet.GeffSpeedNolCallback;
import app.fpt.adapter.SpeedNolListAdapter;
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

public class FormGeffDataSpeedNol extends AppCompatActivity {
    /**
     * Starts over the empty items list; the search listener reads this field on every change.
     */
    public SpeedNolListAdapter listAdapter;
    public List<ClsListGeffSpeedNol> items = new ArrayList<>();
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    /**
     * selectedDate is the yyyyMMdd day used by both the day request and each shift request.
     */
    public String displayDate, selectedDate, defaultFilter;
    public EditText dateField;
    public Spinner shiftSpinner;
    public Calendar calendar;
    public RelativeLayout datePickerLayout, noDataLayout, failedLayout, progressLayout;
    public LinearLayout helpLayout;
    public SwipeRefreshLayout swipeRefresh;
    public SessionChecker helper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_geff_data_speed_nol);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Data Speed 0 Grader");
        }

        noDataLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");

        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The adapter gives the search box something to filter before any data arrives; it is not
        // attached to the RecyclerView here.
        listAdapter = new SpeedNolListAdapter(FormGeffDataSpeedNol.this, items);


        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        shiftSpinner = findViewById(R.id.spn_shift);

        dateField = findViewById(R.id.tgl);
        // The display text starts in dd-MMM-yyyy, the same pattern updateDate writes after a pick.
        displayDate = ViewUtils.formatNowString("dd-MMM-yyyy");
        selectedDate = ViewUtils.formatNowString("yyyyMMdd");
        dateField.setText(displayDate);

        // The first request is sent before the picker, search box and swipeRefresh are set up; its
        // callback runs after onCreate returns and only touches views already found above.
        loadData();

        datePickerLayout = findViewById(R.id.pickTgl);
        // Starts at now and keeps the last picked day, so reopening the picker starts from it.
        calendar = Calendar.getInstance();
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View datePickerLayout) {
                new DatePickerDialog(FormGeffDataSpeedNol.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters on the whole current text.
                listAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int matchCount) {
                        // Checks the adapter's own list after filtering; no matches shows the
                        // empty view.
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
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        helper =  new SessionChecker(FormGeffDataSpeedNol.this);
        // This runs after loadData was enqueued, so the first request is already out when the
        // session is checked.
        helper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only stops the indicator and sends no request; new data comes from
                // picking a date or shift, or from the retry button.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Called only from the picker after calendar is set. It shows dd-MMM-yyyy, stores yyyyMMdd,
     * and reloads the day's shifts.
     */
    private void updateDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateField.setText(sdf.format(calendar.getTime()));

        SimpleDateFormat sdfServer = new SimpleDateFormat("yyyyMMdd", Locale.US);
        selectedDate = sdfServer.format(calendar.getTime());
        loadData();
    }

    public void loadData() {
        // No progress view is shown for this request; the views change only in its callback or
        // when a shift is selected.
        Call<List<ClsListGeffSpeedNol>> call = ApiContainer.createAuthService().ReadGeffSpeedNolByTanggal(
                preferences.getString("token",""),
                selectedDate);
        call.enqueue(new Callback<List<ClsListGeffSpeedNol>>() {
            @Override
            public void onResponse(Call<List<ClsListGeffSpeedNol>> call, Response<List<ClsListGeffSpeedNol>> response) {
                // A non-2xx status skips the shift list and shows the failure view.
                if (response.isSuccessful()) {
                    try {
                        List<ClsListGeffSpeedNol> body = response.body();
                        if (body.size() > 0) {
                            // Collects distinct shifts in first-seen order: shifts A, A, B, A give
                            // the list [A, B]. contains scans the list, so the cost grows with the
                            // number of records times the number of distinct shifts.
                            List<String> shiftList = new ArrayList<String>();
                            for (ClsListGeffSpeedNol valmendesak : body) {
                                if (!shiftList.contains(valmendesak.getShift())){
                                    shiftList.add(valmendesak.getShift());
                                }
                            }
                            if (shiftList.size() < 1){
                                shiftList.add("NO DATA");
                            }
                            // A spinner with a new adapter selects its first entry and reports it
                            // to the listener once laid out, so the first shift loads without a
                            // tap.
                            ArrayAdapter adapter = new ArrayAdapter<String>(FormGeffDataSpeedNol.this, R.layout.temp_item_spinner3, shiftList);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            shiftSpinner.setAdapter(adapter);
                            // Registered after the adapter is set; each day load installs a new
                            // listener in place of the old one.
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                                    // The same reset as a fresh load: only the progress view shows
                                    // until the shift response is handled.
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    failedLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);
                                    // The shift is read from the spinner's selected text, together
                                    // with the selectedDate current at selection time.
                                    Call<List<ClsListGeffSpeedNol>> call1 = ApiContainer.createAuthService().getgeffspeednolbytanggalshift(
                                            preferences.getString("token",""),
                                            selectedDate, shiftSpinner.getSelectedItem().toString());
                                    // Handling of the shift response is left to
                                    // GeffSpeedNolCallback, built with this activity.
                                    call1.enqueue(new GeffSpeedNolCallback(FormGeffDataSpeedNol.this));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // An empty day clears the spinner with an empty adapter, so shifts
                            // from the previous date can no longer be picked, and shows the empty
                            // view.
                            shiftSpinner.setAdapter(new ArrayAdapter<String>(FormGeffDataSpeedNol.this, R.layout.temp_item_spinner3, new ArrayList<String>()));
                            recyclerView.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // A non-2xx status hides every view except the failure view.
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListGeffSpeedNol>> call, Throwable t) {
                // Retrofit calls this for network errors and unconvertible responses; only the
                // failure view stays visible.
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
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
