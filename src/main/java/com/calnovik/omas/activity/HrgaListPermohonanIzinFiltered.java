/*
 * Shows the leave-permission requests for one date, fetched from the HRGA service, and lets the
 * user narrow them by department and by typed text. onResume, the date picker and the retry button
 * all call getDataDocument, which hides the list, shows the progress view and sends the stored
 * token with the date field's text. On success it rebuilds the department spinner from the
 * returned records, and the spinner's selection listener builds a fresh LeaveListAdapter over the
 * matching records and attaches it. The search box then filters whichever adapter that listener
 * set last, because it reads the adapter field on each keystroke.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.onepama.omas.R;

import app.omas.ui.LeaveListAdapter;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaListPermohonanIzinFiltered extends AppCompatActivity {

    public LeaveListAdapter adapter;
    public List<ClsHrgaMobileOmas> items = new ArrayList<ClsHrgaMobileOmas>();
    /**
     * Holds the last successful response. The department listener reads this field each time it
     * runs, so a selection always works on the latest fetch.
     */
    public List<ClsHrgaMobileOmas> fetchedItems = new ArrayList<ClsHrgaMobileOmas>();

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout,noDataLayout,failedConnectLayout,pickDateLayout;
    public EditText searchEdit,dateEdit;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner departmentSpinner;
    public FloatingActionButton filterFab;

    /**
     * Kept as a field so the date picker reopens on the last chosen date instead of today.
     */
    public Calendar calendar;

    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_permohonan_izin_filtered);
        // Shared preferences file that supplies the "token" value sent with every request.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String mainHeader = getIntent().getStringExtra("header");

        // Show Back Button in Action Bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Permohonan Izin");
        }

        noDataLayout = findViewById(R.id.no_data);

        filterFab = findViewById(R.id.fab_filter);
        filterFab.setVisibility(View.GONE);

        failedConnectLayout = findViewById(R.id.failled_connect);

        calendar = Calendar.getInstance();

        departmentSpinner = findViewById(R.id.spn_departemen);
        dateEdit = findViewById(R.id.edt_tanggal);
        dateEdit.setText(GeneralSetting.formatDate(new Date(), ""));

        pickDateLayout = findViewById(R.id.pickWaktuStart);
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(HrgaListPermohonanIzinFiltered.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
                        dateEdit.setText(format.format(calendar.getTime()));
                        // Picking a date reloads at once, using the text just written into
                        // dateEdit as the query date.
                        getDataDocument();
                    }
                }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }});

        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry repeats the same request with whatever date text is currently in the field.
        btnTryAgain.setOnClickListener(v -> getDataDocument());

        // Adapter and Layout Data Management
        adapter = new LeaveListAdapter(HrgaListPermohonanIzinFiltered.this, items);
        recyclerView = findViewById(R.id.rv_pkh);

        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Turns off nested scrolling for the list, so it does not scroll separately from its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        List<String> departments = new ArrayList<String>();

        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3_omas, departments);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously. The callback then checks adapter.items and shows
                // the no-data view when it is empty. Because adapter is read at call time, this
                // filters the adapter created by the latest department selection.
                adapter.getFilter().filter(s, filteredCount -> {
                    if (adapter.items.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        filterFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activity = new Intent(HrgaListPermohonanIzinFiltered.this, HrgaPermohonanIzinMTBU.class);
                activity.putExtra("header", "Pengajuan Permohonan Izin");
                startActivity(activity);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the loading state first: list, no-data and error views are hidden and the progress view
     * is shown. The response callbacks later hide progress and show the list, the no-data view or
     * the error view.
     */
    public void getDataDocument() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Sends the stored token and the date field text exactly as displayed. Changing the date
        // format in the picker or in the onCreate default changes what the server receives.
        Call<List<ClsHrgaMobileOmas>> call = ServiceMtbu.getClientHrga().GetListPermohonanIzinByTanggal(preferences.getString("token", ""),  dateEdit.getText().toString());
        call.enqueue(new Callback<List<ClsHrgaMobileOmas>>() {
            @Override
            public void onResponse(Call<List<ClsHrgaMobileOmas>> call, Response<List<ClsHrgaMobileOmas>> response) {
                if (response.isSuccessful()) {
                    fetchedItems = response.body();
                    // Local list captured by the spinner listener below. It is cleared and
                    // refilled on every selection and is also the list handed to the new adapter.
                    List<ClsHrgaMobileOmas> selectedItems = new ArrayList<>();

                    // Department names for the spinner, starting with "ALL". The contains check
                    // keeps each name once in first-seen order: records from departments A, B, A
                    // give [ALL, A, B].
                    List<String> items = ViewUtils.listOfOne("ALL");

                    // A successful response can still have a null body, which throws in the loop
                    // below. The catch turns that, or any other error here, into the
                    // failed-connect view.
                    try {
                        for (ClsHrgaMobileOmas workOperator : fetchedItems) {
                            if (!items.contains(workOperator.getDepartemen())) {
                                items.add(workOperator.getDepartemen());
                            }
                        }
                        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(HrgaListPermohonanIzinFiltered.this, R.layout.temp_item_spinner3_omas, items);
                        departmentAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                        // Setting a new adapter replaces the previous department list on every
                        // reload. The spinner reports its initial selection once laid out, and
                        // that call is what first fills the list.
                        departmentSpinner.setAdapter(departmentAdapter);

                        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Runs on every selection and rebuilds selectedItems from
                                // fetchedItems. Records are kept when spinnerTextEquals reports a
                                // match, or otherwise when their department equals the selected
                                // text exactly.
                                selectedItems.clear();
                                for (ClsHrgaMobileOmas workOperator : fetchedItems) {
                                    if (!ViewUtils.spinnerTextEquals(departmentSpinner, "")) {
                                        if (!(departmentSpinner.getSelectedItem().toString().equals(workOperator.getDepartemen()))) {
                                            continue;
                                        }
                                    }
                                    selectedItems.add(workOperator);
                                }
                                if (selectedItems.size() > 0) {
                                    if (selectedItems.size() > 0) {
                                        // A new adapter is built for each selection and stored in
                                        // the field, which is the adapter the search box filters
                                        // from then on. Its click listener does nothing.
                                        adapter = new LeaveListAdapter(HrgaListPermohonanIzinFiltered.this, selectedItems, "statuta", new LeaveListAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ClsHrgaMobileOmas item) {
                                            }
                                        });

                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // No record matched the selected department, so the no-data
                                    // view is shown.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Progress ends once the spinner is configured, before the selection
                        // callback has drawn any rows.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception error) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx HTTP status is shown the same way as a network failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsHrgaMobileOmas>> call, Throwable t) {
                // Network or conversion failure: only the error view with its retry button stays
                // visible.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity comes to the foreground, including the first start after
        // onCreate and each return from HrgaPermohonanIzinMTBU.
        getDataDocument();
    }
}
