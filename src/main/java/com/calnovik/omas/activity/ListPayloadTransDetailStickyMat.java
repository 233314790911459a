/*
 * Shows the payload entries for one location, date and shift by chaining two Retrofit requests.
 * reloadPayloads fetches a list by date and stores it in planningList. getDataDocument then
 * fetches a second list, keeps only the entries whose hour falls in the selected shift, and builds
 * a new UnitListAdapter from both lists. Loads start from onCreate, onResume, the retry button,
 * either spinner and the date picker, and each reads the current spinner selections and the
 * yyyyMMdd text in edtTanggal. The loadGeneration counter makes callbacks of superseded loads
 * return without touching the views, and each step switches visibility among the progress,
 * failure, no-data and list views.
 */
package com.calnovik.omas.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.omas.ui.UnitListAdapter;
import app.omas.ui.UnitFilter;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPayloadTransDetailStickyMat extends AppCompatActivity {

    public RecyclerView rvPML;
    public UnitListAdapter adapter;
    /**
     * Holds the first request's response once reloadPayloads succeeds, and that whole list goes to
     * each new adapter beside the shift-filtered entries; before any load it holds the placeholder
     * entry added in onCreate.
     */
    public List<ClsPayload> planningList = ViewUtils.emptyList();
    /**
     * Second list for the adapter built in onCreate; getDataDocument replaces that adapter with
     * one built on its own filtered list.
     */
    public List<ClsPayload> planList = new ArrayList<>();
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout, pickDateLayout;
    public SharedPreferences preferences;
    public EditText edtTanggal, edtSearch;

    public final List<String> locationList = new ArrayList<>();
    /**
     * The shift labels added in onCreate must match the literals tested in getDataDocument.
     */
    public final List<String> shiftList = new ArrayList<>();

    public Calendar calendar;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner spnLokasi, spnShift;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Incremented once per reloadPayloads call. Each callback compares the value captured at its
     * start with the current one, so after loads 1 and 2 have started, late replies to load 1 see
     * 1 != 2 and change nothing. getDataDocument reads it without incrementing, so it counts as
     * part of the load that called it.
     */
    private int loadGeneration;

    /**
     * Resets the screen to the progress state, then requests the date-based list with the stored
     * token, selected location and date text; a successful reply is handed on to getDataDocument,
     * and any other outcome shows the failure view.
     */
    public void reloadPayloads() {
        noDataLayout.setVisibility(View.GONE);
        rvPML.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        final int generation = ++loadGeneration;

        try {
            ServiceMtbu.getClientMtbu()
                    .getPayloadTransByDateSticky(preferences.getString("token", ""),
                            spnLokasi.getSelectedItem().toString(), edtTanggal.getText().toString())
                    .enqueue(new Callback<List<ClsPayload>>() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                            // A stale reply is dropped here, before planningList is overwritten,
                            // so an older response never replaces the data of a newer load.
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                try {
                                    List<ClsPayload> responseBody = response.body();

                                    // The second request starts only after the first succeeds, so
                                    // getDataDocument always sees this response in planningList.
                                    // If the first request fails, the failure view replaces the
                                    // progress view.
                                    planningList = responseBody;
                                    getDataDocument();
                                } catch (Exception ex) {
                                    failedConnectLayout.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // An unsuccessful HTTP status is shown the same way as a network
                                // failure, and the second request is not made.
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
                            if (generation != loadGeneration) {
                                return;
                            }
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception ex) {
            // Exceptions while building or enqueuing the request, such as from a spinner with no
            // selected item, end here without a view change, so the progress view stays shown.
            ex.toString();
        }
    }

    /**
     * Runs only from a successful reloadPayloads reply. It requests the second list with the same
     * token, location and date, keeps the entries of the selected shift, and replaces the adapter
     * with one holding planningList and those entries.
     */
    public void getDataDocument() {
        // Not incremented here, so a reload started after the first request makes this second
        // reply stale too.
        final int generation = loadGeneration;

        try {
            ServiceMtbu.getClientMtbu()
                    .getPayloadTransByTanggalUnitSticky(preferences.getString("token", ""),
                            spnLokasi.getSelectedItem().toString(), edtTanggal.getText().toString())
                    .enqueue(new Callback<List<ClsPayload>>() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                try {
                                    List<ClsPayload> responseBody = response.body();

                                    // Collects only the entries of the selected shift; it becomes
                                    // the adapter's second list.
                                    ArrayList<ClsPayload> planningListBackup = new ArrayList<>();

                                    // Shift 1 takes hours 06-18, shift 2 takes hours from 18 to 06
                                    for (ClsPayload clsPayload : responseBody) {
                                        // The shift test compares the spinner text with the
                                        // literal labels put into shiftList in onCreate, so if
                                        // those labels change, no entry is kept and the no-data
                                        // view shows.
                                        try {
                                            // The hour is the first two characters of getJam(), so
                                            // "07:30" gives 7. Hour 6 belongs to shift 1 only and
                                            // hour 18 to shift 2 only. An entry whose time
                                            // is shorter than two characters or not numeric is
                                            // skipped by the empty catch.
                                            if (Integer.valueOf(clsPayload.getJam().substring(0, 2)) >= 6 && Integer.valueOf(clsPayload.getJam().substring(0, 2)) < 18
                                                    && spnShift.getSelectedItem().toString().equals("Shift 1")) {
                                                planningListBackup.add(clsPayload);
                                            } else if ((Integer.valueOf(clsPayload.getJam().substring(0, 2)) >= 18 || Integer.valueOf(clsPayload.getJam().substring(0, 2)) < 6)
                                                    && spnShift.getSelectedItem().toString().equals("Shift 2")) {
                                                planningListBackup.add(clsPayload);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (planningListBackup.size() > 0) {
                                        if (planningListBackup.size() > 0) {
                                            // A fresh adapter per load means the search watcher in
                                            // onCreate sees a different adapter and builds a new
                                            // UnitFilter on its next keystroke; text already typed
                                            // is not applied to this adapter until then.
                                            adapter = new UnitListAdapter(ListPayloadTransDetailStickyMat.this, planningList, planningListBackup);
                                            adapter.notifyDataSetChanged();
                                            rvPML.setAdapter(adapter);
                                            rvPML.setVisibility(View.VISIBLE);
                                        } else {
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            rvPML.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // Reached when the reply is empty or no entry falls in the
                                        // selected shift; the list stays hidden from
                                        // reloadPayloads.
                                        noDataLayout.setVisibility(View.VISIBLE);
                                    }

                                    // Cleared on both branches above, so only the list or the
                                    // no-data view remains.
                                    failedConnectLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    failedConnectLayout.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                }

                            } else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
                            if (generation != loadGeneration) {
                                return;
                            }
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Wiring order matters: the spinners get their adapters and edtTanggal gets today's date
     * before the first reloadPayloads, because each load reads the spinner selection and that
     * text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_payload_trans_detail);

        // The "token" value read from this file is sent with every request; a missing token is
        // sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();


        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List WO Sticky Material");
        }

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry restarts the whole two-step chain with a new generation.
        btnTryAgain.setOnClickListener(v -> reloadPayloads());

        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(rvPML = findViewById(R.id.rv_pkh), true, LinearLayoutManager.VERTICAL, false);
        rvPML.setLayoutManager(mLayoutManager);
        // Placeholder adapter until the first load replaces it, built on planningList and the
        // empty planList.
        adapter = new UnitListAdapter(this, planningList, planList);

        ClsPayload pd = new ClsPayload();
        pd.setPayload("1");
        // A ClsPayload whose payload is "1" is added to planningList before any load; a successful
        // reload replaces planningList and drops it.
        planningList.add(pd);

        adapter.notifyDataSetChanged();
        rvPML.setAdapter(adapter);

        List<String> spinnerList = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        spnLokasi = findViewById(R.id.spn_lokasi);
        spnShift = findViewById(R.id.spn_shift);

        edtTanggal = findViewById(R.id.edt_tanggal_start);
        pickDateLayout = findViewById(R.id.pickWaktuStart);

        calendar = Calendar.getInstance();

        edtSearch = findViewById(R.id.edt_search);

        edtSearch = findViewById(R.id.edt_search);

        edtSearch.addTextChangedListener(new TextWatcher() {
            // Cached between keystrokes and rebuilt whenever adapter no longer matches the one it
            // was built for.
            private UnitFilter filter;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence keyword, int i, int i1, int i2) {
                if (filter == null || filter.adapter != adapter) filter = new UnitFilter(adapter);
                filter.filter(keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Both requests send this text as is; the date picker writes the same yyyyMMdd pattern, so
        // the format is the same whichever of them set it.
        edtTanggal.setText(GeneralSetting.formatDate(new Date(), "yyyyMMdd"));

        locationList.add("MTBU");
        locationList.add("TSBC");

        shiftList.add("Shift 1");
        shiftList.add("Shift 2");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, shiftList);
        arrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spnShift.setAdapter(arrayAdapter);

        // Each reported shift selection starts a full reload, since the shift is applied only
        // while filtering the second reply.
        spnShift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                reloadPayloads();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The same local variable is reused for the location spinner's adapter.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, locationList);
        arrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spnLokasi.setAdapter(arrayAdapter);

        spnLokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                reloadPayloads();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        pickDateLayout.setOnClickListener(view -> {
            // DatePickerDialog and Calendar both use 0-based months, so month is stored unchanged;
            // calendar keeps the last picked date, so the dialog reopens on it.
            DatePickerDialog datePickerDialog = new DatePickerDialog(ListPayloadTransDetailStickyMat.this, R.style.DatePickerTheme, (view1, year, month, dayofMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayofMonth);

                // A fixed locale keeps the written text independent of the device locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                edtTanggal.setText(format.format(calendar.getTime()));
                reloadPayloads();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
        });

        // Runs after the spinners have adapters; called earlier, getSelectedItem would give null
        // and no request would be sent. onResume also reloads right after this, and only the later
        // load's callbacks take effect.
        reloadPayloads();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // A swipe only clears the refreshing indicator; it starts no request.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home closes this activity; other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads, and the generation check makes any older load still
        // in flight leave the views alone.
        reloadPayloads();
    }
}
