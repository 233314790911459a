/*
 * Lets the user pick a district, a shift and a date, then lists the pump timesheets the server
 * returns for that choice, with a text search over the list. The district and shift lists come
 * from one shift request made in onResume. Setting the district spinner's adapter leads to a
 * district selection, which builds the shift spinner, and a shift selection fetches timesheets.
 * The date picker's OK button and a swipe refresh fetch again with the current selection.
 * selectedDistrict, selectedShift, selectedShiftId and selectedDate are the shared state that
 * loadTimesheets sends, and it swaps out the adapter and timesheets fields on each successful
 * load.
 */
package com.calnovik.digitalpump.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.p2h.adapter.PompaP2hAdapter;
import app.text.ViewUtils;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for the search box, the swipe refresh, the date views and both
 * spinners; onItemSelected tells the two spinners apart by view id.
 */
public class TimesheetPompaActivity extends AppCompatActivity implements TextWatcher, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout layoutLoading, layoutFailedConnect, layoutNoData;
    public Button buttonTryAgain;
    public Spinner spinnerDistrict, spinnerShift;
    public EditText editSearch;
    public RecyclerView recyclerView;
    public TextView textTanggal, textCount;
    /**
     * districts backs the district spinner and shifts backs the shift spinner; shiftIds holds the
     * numeric id at the same position as each shift name, and the two are rebuilt together in
     * onItemSelected.
     */
    public List<String> districts = new ArrayList<>();
    public List<String> shifts = new ArrayList<>();
    public List<Integer> shiftIds = new ArrayList<>();
    /**
     * Starts empty so the list has an adapter in onCreate before any data; loadTimesheets replaces
     * both this list and the adapter, so code must read these fields when it uses them rather than
     * keep an earlier reference.
     */
    public ArrayList<ClsTimesheetPompa> timesheets = new ArrayList<>();
    public PompaP2hAdapter adapter = new PompaP2hAdapter(timesheets, false);
    public RelativeLayout layoutPickDate;
    public ArrayAdapter<String> districtAdapter, shiftAdapter;
    /**
     * Holds the last date chosen in the picker and seeds the picker's initial day, so reopening
     * the picker starts on the previous choice; selectedDate keeps the same day as yyyy-MM-dd
     * text.
     */
    public Calendar calendar;
    public MessageDialogHelper progressDialog;
    public SharedPreferences sharedPreferences;
    public SecurePreferences securePreferences;
    public String selectedShift, selectedDistrict, userCategory, token;
    public int selectedShiftId;
    public String selectedDate;
    /**
     * One entry per district with that district's shift names and ids; loadShifts fills it before
     * the district adapter is set, and onItemSelected reads it to build the shift list.
     */
    public List<ClsGalritoShift> galritoShifts;

    /**
     * The retry button reruns loadShifts, which rebuilds the district spinner, rather than calling
     * loadTimesheets directly.
     */
    public final View.OnClickListener retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonTryAgain.equals(view)) {
                        loadShifts();
                    }
                }
            };

    /**
     * Shows the list for a positive count and the no-data layout for zero; callers pass either the
     * full size after a load or the filtered size after a search.
     */
    public final void updateEmptyState(int size) {
        if (size > 0) {
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each change in the search box filters the current adapter; the count reads shown/total, for
     * example 3/12 when three of twelve timesheets match.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Filtering runs asynchronously, so displayItems is read in the listener, once
        // publishResults has set it.
        adapter.getFilter().filter(charSequence, shown -> {
            updateEmptyState(adapter.displayItems.size());
            textCount.setText(adapter.displayItems.size() + "/" + timesheets.size());
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Shows a progress dialog, fetches the shift table for the token and fills the district
     * spinner; it does not fetch timesheets itself, which happens once a shift is selected.
     */
    public final void loadShifts(){
        progressDialog = new MessageDialogHelper(this);
        progressDialog.showMessage("Mohon Tunggu", "Menyiapkan data ...");
        Call<ClsGalritoShift.Return> call = ServiceAPI.getClient().GetShiftByDistrict(token);
        call.enqueue(new Callback<ClsGalritoShift.Return>() {
            @Override
            public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response) {
                // The dialog is dismissed first in both onResponse and onFailure, so it does not
                // stay open after any reply.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry a false status, in which case the
                    // server's remarks are shown instead of data.
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            galritoShifts = response.body().getData();

                            spinnerDistrict.setVisibility(View.VISIBLE);
                            // The list returned here is filled and then stored back in the
                            // districts field, which both the district spinner and onItemSelected
                            // read by position.
                            List<String> districts = ViewUtils.clearList(TimesheetPompaActivity.this.districts);
                            // A user whose stored district is JIEP, or whose category is SUPER
                            // USER, gets every district in the shift table; anyone else gets only
                            // their stored district, so with five table entries such a user still
                            // sees a one-item spinner, and if that district is absent from the
                            // table the shift spinner ends up empty.
                            if (securePreferences.getString("district").equals("JIEP") || userCategory.equals("SUPER USER")) {
                                for (ClsGalritoShift district : galritoShifts) {
                                    districts.add(district.getDistrik());
                                }
                            } else {
                                districts.add(selectedDistrict);
                            }
                            TimesheetPompaActivity.this.districts = districts;
                            // Setting the adapter makes the spinner report its first item as
                            // selected once laid out, which runs the spn_district branch of
                            // onItemSelected; galritoShifts is assigned above so it is ready by
                            // then.
                            districtAdapter = new ArrayAdapter<>(TimesheetPompaActivity.this, com.calnovik.onepama.R.layout.item_spinner3, TimesheetPompaActivity.this.districts);
                            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerDistrict.setAdapter(districtAdapter);
                        }else {
                            new SnackbarHelper(TimesheetPompaActivity.this, "Data shift belum tersedia.", "kuning");
                        }
                    }else {
                        new SnackbarHelper(TimesheetPompaActivity.this, response.body().getRemarks(), "merah");
                    }
                }else {
                    new SnackbarHelper(TimesheetPompaActivity.this, getString(R.string.error), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t) {
                progressDialog.dismiss();
                new SnackbarHelper(TimesheetPompaActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
    }

    /**
     * Sends whatever the last selections left in the fields; before any shift is picked,
     * selectedShift is null and selectedShiftId is 0.
     */
    public final void loadTimesheets(){
        Call<ClsTimesheetPompa.Return> call = ServiceAPI.getClient().GetTimesheetPompaShiftlyGalrito(token, selectedDate, selectedShift, selectedShiftId, selectedDistrict);
        call.enqueue(new Callback<ClsTimesheetPompa.Return>() {
            @Override
            public void onResponse(Call<ClsTimesheetPompa.Return> call, Response<ClsTimesheetPompa.Return> response) {
                if (response.isSuccessful()) {
                    ClsTimesheetPompa.Return data = response.body();
                    if (data.getStatus()) {
                        timesheets = data.getData();
                        layoutFailedConnect.setVisibility(View.GONE);
                        // A new adapter is built around the new list instead of updating the old
                        // one, and the field is replaced so the search handler filters this one.
                        adapter = new PompaP2hAdapter(timesheets, false);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        updateEmptyState(timesheets.size());
                        // Fresh data starts unfiltered, so both sides of the count are the full
                        // size, for example "12/12", until a search in the box filters it again.
                        textCount.setText(timesheets.size() + "/" + timesheets.size());
                        // When the box already holds text, the filter runs on the new adapter and
                        // replaces the unfiltered count just set.
                        if (editSearch.getText().length() > 0) onTextChanged(editSearch.getText(), 0, 0, 0);
                    }else {
                        // A false status leaves the previous list and adapter in place and only
                        // shows the failed-connection layout.
                        layoutFailedConnect.setVisibility(View.VISIBLE);
                    }
                    // The loading layout and the swipe indicator are cleared on every outcome,
                    // onFailure included.
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }else {
                    layoutFailedConnect.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsTimesheetPompa.Return> call, Throwable t) {
                layoutFailedConnect.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public final void showDatePicker() {
        // Locale.US keeps the yyyy-MM-dd text in Western digits whatever the device locale, since
        // this string goes into the request.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Month arrives zero-based, as Calendar.MONTH expects, so it is stored without adjustment
        // before the shown date and selectedDate are updated.
        DatePickerDialog.OnDateSetListener date = (datePicker, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            ViewUtils.setFormattedDateView(calendar, dateFormatter, textTanggal);
            selectedDate = dateFormatter.format(calendar.getTime());
        };

        DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The OK button is replaced, so this lambda applies the date itself: clearing focus first
        // makes the picker take in a value still being typed, then the listener runs and
        // timesheets are fetched; cancelling leaves selectedDate and the list unchanged.
        pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
            DatePicker datePicker = pickerDialog.getDatePicker();
            datePicker.clearFocus();
            date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            loadTimesheets();
        });

        // min is one day before now and goes to ViewUtils together with the picker; the DatePicker
        // it returns gets the current time as its maximum, so no future day can be chosen.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DAY_OF_YEAR, -1);

        ViewUtils.setMinDateReturnDatePicker(min, pickerDialog.getDatePicker(), pickerDialog).setMaxDate(new Date().getTime());
        pickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Both the date row and the date text open the same picker.
        int id = view.getId();
        if (id == R.id.rlt_pick_tanggal) {
            showDatePicker();
        }
        if (id == R.id.tv_tanggal) {
            showDatePicker();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet_pompa);
        // The token comes from the plain opage preferences and is an empty string when missing;
        // the district comes from SecurePreferences instead.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        token = sharedPreferences.getString("token", "");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.input_timesheet_pompa);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        layoutLoading = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        layoutFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        layoutNoData = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        buttonTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        layoutPickDate = findViewById(R.id.rlt_pick_tanggal);
        swipeRefresh = findViewById(R.id.csr_master);
        textCount = findViewById(R.id.tv_count);
        editSearch = findViewById(R.id.edt_search);
        textTanggal = findViewById(R.id.tv_tanggal);
        spinnerDistrict = findViewById(R.id.spn_district);
        spinnerShift = findViewById(R.id.spn_shift);

        // calendar starts at the current time, which is the day the picker first opens on.
        calendar = Calendar.getInstance();

        Intent i = getIntent();
        userCategory = i.getStringExtra("strKategoriUser");

        recyclerView = findViewById(R.id.rv_timesheet_pompa);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty starting adapter is attached now so the list is valid before the first load
        // replaces it.
        recyclerView.setAdapter(adapter);

        // selectedDistrict starts as the stored district, which is the only spinner entry for
        // users outside JIEP and SUPER USER.
        selectedDistrict = securePreferences.getString("district");
        selectedDate = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        textTanggal.setText(selectedDate);

        editSearch.addTextChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        layoutPickDate.setOnClickListener(this);
        textTanggal.setOnClickListener(this);
        buttonTryAgain.setOnClickListener(retryListener);
        spinnerDistrict.setOnItemSelectedListener(this);
        spinnerShift.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The district branch uses a local shifts list that shadows the field until it is stored; in
     * the shift branch, shifts is the field, so it reads the same list the shift adapter was built
     * from.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spn_district: {
                selectedDistrict = districts.get(position);
                ClsGalritoShift selected = null;
                List<String> shifts = new ArrayList<>();
                // If several entries match, the last matching one wins. If none match, selected
                // stays null and the district gets no shifts.
                for (int i = 0; i < galritoShifts.size(); i++) {
                    if (galritoShifts.get(i).getDistrik().equalsIgnoreCase(selectedDistrict)){
                        selected = galritoShifts.get(i);
                    }
                }
                for (String strShift : selected == null ? new ArrayList<String>() : selected.getShift_galrito()) {
                    shifts.add(strShift);
                }
                // shiftIds is cleared and refilled in place while shifts gets a new list; both
                // must end up the same length so position lookups in the shift branch line up.
                shiftIds.clear();
                for (Integer shift : selected == null ? new ArrayList<Integer>() : selected.getShift()) {
                    shiftIds.add(shift);
                }
                this.shifts = shifts;
                shiftAdapter = new ArrayAdapter<>(TimesheetPompaActivity.this, com.calnovik.onepama.R.layout.item_spinner3, this.shifts);
                shiftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting this adapter leads to a shift selection and so a timesheet fetch; an
                // empty list gives no shift to select, and onNothingSelected does nothing.
                spinnerShift.setAdapter(shiftAdapter);
                break;
            }
            case R.id.spn_shift:
                selectedShift = shifts.get(position);
                // This relies on getShift() and getShift_galrito() having the same length and order.
                selectedShiftId = shiftIds.get(position);
                loadTimesheets();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * A swipe refetches timesheets for the current selection without reloading shifts.
     */
    @Override
    public void onRefresh() {
        loadTimesheets();
    }

    /**
     * Runs after onCreate and on each return to the screen, so the shift table and spinners are
     * rebuilt every time the activity comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadShifts();
    }
}
