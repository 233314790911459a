/*
 * Shows the same two-request payload list as the date-based screen, narrowed to one person. The
 * launching Intent supplies the date, shift, an nrp value and a name, and both requests send nrp
 * along with token, location and date. onCreate seeds the date field and shift spinner from those
 * extras and titles the action bar with nrp and name. fetchPayloads then requests the payload list
 * and on success chains getDataDocument, which keeps rows by hour for the selected shift and shows
 * them through a new PayloadUnitHoursAdapter. The loadGeneration counter lets only the newest
 * fetch chain change the views.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.omas.ui.PayloadUnitHoursAdapter;
import app.text.ViewUtils;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPayloadTransDetailByNrp extends AppCompatActivity {

    public List<ClsPayload> payloads = ViewUtils.emptyList();

    public RecyclerView payloadList;
    public List<ClsPayload> adapterItems = new ArrayList<>();
    public PayloadUnitHoursAdapter adapter;

    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;

    public SharedPreferences preferences;

    public EditText searchEdit, dateEdit;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Incremented by each fetchPayloads call; callbacks holding an older value discard their
     * response.
     */
    private int loadGeneration;
    public Spinner locationSpinner, shiftSpinner;
    public final List<String> locations = new ArrayList<>();
    public final List<String> shifts = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    public RelativeLayout startDateLayout;
    public Calendar calendar;

    /**
     * Read once from the launching Intent in onCreate; nrp is sent with every request, and nrp and
     * employeeName together form the title.
     */
    public String employeeName, nrp, selectedDate, selectedShift;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_payload_trans_detail);

        preferences = getApplicationContext()
                .getSharedPreferences("opage", MODE_PRIVATE);

        final Intent intent = getIntent();
        final String headerTitle = intent.getStringExtra("header");

        // The date arrives as text, goes straight into the date field and is sent unchanged until
        // the user picks another date.
        selectedDate = getIntent().getStringExtra("tanggal");
        selectedShift = getIntent().getStringExtra("shift");
        nrp = getIntent().getStringExtra("");
        employeeName = getIntent().getStringExtra("nama");

        //Actionbar
        final ActionBar actionBar = this.getSupportActionBar();
        // The title reads nrp, then " - ", then the employee name.
        if (actionBar != null) {
            ViewUtils.appendToActionBar(
                    ViewUtils.configureActionBar(actionBar, true, true, "")
                            .append(nrp)
                            .append(" - "),
                    employeeName, actionBar
            );
        }

        //Normal List
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        final Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(v -> fetchPayloads());

        // End of Normal List



        // List View New
        payloadList = findViewById(R.id.rv_pkh);

        //Create layout manager for the recycler view
        final LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(
                payloadList, true, LinearLayoutManager.VERTICAL, false
        );
        // Create Adapter
        payloadList.setLayoutManager(layoutManager);
        // Gives the list an adapter before any response; getDataDocument replaces it once filtered
        // rows arrive.
        adapter = new PayloadUnitHoursAdapter(ListPayloadTransDetailByNrp.this, payloads, adapterItems);
        ClsPayload tempclss = new ClsPayload();
        tempclss.setPayload("1");
        payloads.add(tempclss);
        adapter.notifyDataSetChanged();
        payloadList.setAdapter(adapter);
        // End of Adapter



        // List View End New


        final List<String> locationList = new ArrayList<>();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, locationList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        locationSpinner = findViewById(R.id.spn_lokasi);
        shiftSpinner = findViewById(R.id.spn_shift);

        dateEdit = findViewById(R.id.edt_tanggal_start);
        startDateLayout = findViewById(R.id.pickWaktuStart);
        // The calendar starts on today, not on the passed date, so the date picker first opens on
        // today.
        calendar = Calendar.getInstance();

        searchEdit = findViewById(R.id.edt_search);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses whatever adapter the field holds at the moment of typing, which is the
                // latest one built in getDataDocument.
                adapter.filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts on the date passed in rather than today, so the first request uses it.
        dateEdit.setText(selectedDate);

        locations.add("");
        locations.add("");
        shifts.add("Shift 1");
        shifts.add("Shift 2");

        final ArrayAdapter<String> adapter5 = new ArrayAdapter<>(ListPayloadTransDetailByNrp.this, R.layout.temp_item_spinner3_omas, shifts);
        adapter5.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        shiftSpinner.setAdapter(adapter5);
        // Preselects the passed shift before the listener is attached; for example, "Shift 2" maps
        // to index 1. The extra must equal one of the two labels for a match.
        shiftSpinner.setSelection(shifts.indexOf(selectedShift));
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any shift change restarts the fetch chain and re-filters the rows with the new
                // label.
                fetchPayloads();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(ListPayloadTransDetailByNrp.this, R.layout.temp_item_spinner3_omas, locations);
        locationAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        locationSpinner.setAdapter(locationAdapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fetchPayloads();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen day in the calendar so the dialog reopens on it, then formats it into
        // the date field and refetches.
        DatePickerDialog.OnDateSetListener dateStartListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateStartDate(calendar);
            }
        };


        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(ListPayloadTransDetailByNrp.this, R.style.DatePickerTheme, dateStartListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        // onResume fetches again right after this, and its higher generation makes this chain's
        // responses be ignored.
        fetchPayloads();


        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        // Only stops the refresh indicator; the data is not reloaded.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Closes the screen on the up arrow; the superclass still sees the item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchPayloads();
    }

    /**
     * The date field, not the calendar, is what the requests read, so it is updated before
     * refetching.
     */
    private void updateStartDate(Calendar calendar) {
        String dateFormat = "";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        dateEdit.setText(sdf.format(calendar.getTime()));
        fetchPayloads();
    }

    public void fetchPayloads() {
        noDataLayout.setVisibility(View.GONE);
        payloadList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // New generation for this chain; getDataDocument reuses it without incrementing.
        final int generation = ++loadGeneration;
        try {
            // Same query as the date-based screen, with nrp added as the last argument.
            Call<List<ClsPayload>> fetchPayload = ServiceMtbu.getClientMtbu()
                    .getPayloadTransByDateNrp(preferences.getString("token",
                            ""), locationSpinner.getSelectedItem().toString(), dateEdit.getText().toString(), nrp);
            fetchPayload.enqueue(new Callback<List<ClsPayload>>() {
                @Override
                public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                    // Drops a response from a chain that a newer fetch has superseded.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if(response.isSuccessful()){
                        try{
                            // Stores the first list for the adapter, then chains the second
                            // request while progress stays visible.
                            payloads = response.body();
                            getDataDocument();
                        }
                        catch (Exception e){
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }else{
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
        } catch (Exception e) {
            e.toString();
        }

    }

    public void getDataDocument(){
        // Shares the triggering fetch's generation, so a fetch started in between makes this
        // response be ignored.
        final int generation = loadGeneration;
        try {
            Call<List<ClsPayload>> smuCompletion = ServiceMtbu.getClientMtbu()
                    .getPayloadTransByTanggalUnitNrp(preferences.getString("token",
                            ""), locationSpinner.getSelectedItem().toString(), dateEdit.getText().toString(), nrp);
            smuCompletion.enqueue(new Callback<List<ClsPayload>>() {
                @Override
                public void onResponse(Call<List<ClsPayload>> call, Response<List<ClsPayload>> response) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if(response.isSuccessful()){
                        try {
                            List<ClsPayload> mms = response.body();
                            List<ClsPayload> adapterItems = new ArrayList<>();

                            // Shift 1 takes hours 06-17, Shift 2 takes hours 18-05
                            Integer jamInt = 00;
                            for (final ClsPayload mm: mms ) {
                                try {
                                    // For example, "06:00" gives 6 and "17:59" gives 17, both
                                    // Shift 1, while "18:00" gives 18 and belongs to Shift 2. A
                                    // non-numeric or too-short value throws and only that row is
                                    // skipped.
                                    jamInt = Integer.valueOf(mm.getJam().substring(0, 2));
                                    if (jamInt >= 6 && jamInt < 18 && shiftSpinner.getSelectedItem().toString().equals("Shift 1")) {
                                        adapterItems.add(mm);
                                    } else if ((jamInt >= 18 || jamInt < 6) && shiftSpinner.getSelectedItem().toString().equals("Shift 2")) {
                                        adapterItems.add(mm);
                                    }
                                } catch (final Exception ignored){

                                }
                            }

                            if(adapterItems.size()>0){
                                if(adapterItems.size()>0){
                                    // The new adapter carries the first request's list plus only
                                    // the rows for the selected shift.
                                    adapter = new PayloadUnitHoursAdapter(ListPayloadTransDetailByNrp.this, payloads, adapterItems);
                                    adapter.notifyDataSetChanged();
                                    payloadList.setAdapter(adapter);
                                    payloadList.setVisibility(View.VISIBLE);
                                }else{
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    payloadList.setVisibility(View.GONE);
                                }
                            }else{
                                // Nothing matched the shift, so the no-data layout shows while the
                                // list stays hidden.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        } catch (final Exception e){
                            // A null body or any exception in filtering or binding switches to the
                            // retry layout.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }else{
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsPayload>> call, Throwable t) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    // Failure of the second request, shown only if no newer fetch has started.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }
}
