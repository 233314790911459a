/*
 * Lists the records returned by GetP2HPompaShiftlyGalrito for one date, district and shift, and
 * filters them with a text search. Loading is chained: each resume fetches the district and shift
 * table into the district spinner, a district pick rebuilds the shift spinner from that table, and
 * a shift pick fetches the records. The date picker, pull-to-refresh and shift spinner all call
 * loadP2HPompaData, which reads the shared fields token, selectedDate, shiftId, shift and
 * district, so those must be set first. Each successful load swaps in a new ShiftlyStatusAdapter,
 * and updateEmptyState and countText show the full or the filtered row count.
 */
package com.calnovik.digitalpump.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsP2HPompaShiftly;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.p2h.adapter.ShiftlyStatusAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputP2HPompaActivity extends AppCompatActivity implements TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;
    public Button tryAgainButton;

    public RelativeLayout datePickLayout;
    public CustomSwipeToRefresh refreshLayout;
    public TextView dateText, countText;
    public EditText searchEdit;

    public Spinner districtSpinner;
    public Spinner shiftSpinner;

    /**
     * The plain preferences hold the token; the secure preferences hold the user's district.
     */
    public SharedPreferences sharedPreferences;
    public SecurePreferences securePreferences;

    /**
     * The token is read once in onCreate, with "" when missing, and is sent with every request.
     * selectedDate is always yyyy-MM-dd and starts as today.
     */
    public String token, selectedDate;

    /**
     * Keeps the last picked date, so the picker reopens on it rather than on today.
     */
    public Calendar calendar;

    public MessageDialogHelper progressDialog;

    public RecyclerView recyclerView;

    public ArrayList<ClsP2HPompaShiftly> items = new ArrayList<>();
    /**
     * Attached in onCreate so the list has an adapter before any data arrives. Each successful
     * response replaces it, and the search reads whichever adapter is current.
     */
    public ShiftlyStatusAdapter adapter = new ShiftlyStatusAdapter(items, this.userCategory, this.inputP2HFlag);

    /**
     * The full table from the last district load. onItemSelected reads it, and it stays null until
     * a load succeeds.
     */
    public List<ClsGalritoShift> districtShifts;

    public ArrayAdapter<String> districtAdapter;
    public List<String> districts = new ArrayList<>();
    public ArrayAdapter<String> shiftAdapter;
    public List<String> shiftNames = new ArrayList<>();
    /**
     * Filled in parallel with shiftNames, so one spinner position picks both the name and its id.
     */
    public List<Integer> shiftIds = new ArrayList<>();

    /**
     * These three, with selectedDate, are the query sent by loadP2HPompaData. district starts from
     * secure preferences and is then overwritten by the spinner pick.
     */
    public int shiftId;
    public String district, shift, userCategory;
    /**
     * Missing from the intent it is false. It is passed unchanged to every adapter built here.
     */
    public Boolean inputP2HFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_p2_hpompa);

        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);

        token = sharedPreferences.getString("token", "");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.input_p2h_pompa));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        datePickLayout = findViewById(R.id.rlt_pick_tanggal);
        refreshLayout = findViewById(R.id.csr_master);
        countText = findViewById(R.id.tv_count);
        searchEdit = findViewById(R.id.edt_search);
        dateText = findViewById(R.id.tv_tanggal);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);

        calendar = Calendar.getInstance();

        district = securePreferences.getString("district");
        userCategory = getIntent().getStringExtra("strKategoriUser");
        inputP2HFlag = getIntent().getBooleanExtra("blInputP2HPompa", false);

        recyclerView = findViewById(R.id.rv_flow_meter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Uses the same pattern as the picker, so the first request and later picks send matching
        // date strings.
        selectedDate = DateFormatter.format(new Date(), "yyyy-MM-dd");
        dateText.setText(selectedDate);

        searchEdit.addTextChangedListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        datePickLayout.setOnClickListener(this);
        dateText.setOnClickListener(this);
        // The retry button has its own listener, which restarts from the district table rather
        // than only reloading records.
        tryAgainButton.setOnClickListener(retryClickListener);

        // Both spinners share onItemSelected, which tells them apart by view id.
        districtSpinner.setOnItemSelectedListener(this);
        shiftSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Any count above zero shows the list; zero shows the no-data layout instead. Called after
     * each load and after each search filter.
     */
    public final void updateEmptyState(int newResult){
        if(newResult > 0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // There is no break, so home finishes the screen and then falls through to the superclass
        // result, as all other items do.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
        }   return super.onOptionsItemSelected(menuItem);
    }

    public final void loadP2HPompaData() {
        // Resets to a pure loading state; each callback branch below decides what becomes visible
        // next.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // The query is built from the current field values at call time, so a selection changed
        // while a request is pending affects only the next request.
        Call<ClsP2HPompaShiftly.Return> getEwacscontrol = ServiceAPI.getClient().GetP2HPompaShiftlyGalrito(token, selectedDate, shiftId, shift, district);
        getEwacscontrol.enqueue(new Callback<ClsP2HPompaShiftly.Return>() {
            @Override
            public void onResponse(Call<ClsP2HPompaShiftly.Return> call, Response<ClsP2HPompaShiftly.Return> response) {
                if (response.isSuccessful()) {
                    ClsP2HPompaShiftly.Return body = response.body();
                    // A false status is handled like a failed call: the retry layout shows and the
                    // list stays hidden.
                    if (body.getStatus()) {
                        items = body.getData();

                        // A new adapter is built per response, so the search filter in
                        // onTextChanged always runs against the latest list. Its listener
                        // reads filteredItems from this same adapter.
                        adapter = new ShiftlyStatusAdapter(items, userCategory, inputP2HFlag);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        updateEmptyState(items.size());

                        // Both sides are the full count right after a load. Only the search filter
                        // shows a filtered number on the left, e.g. "3/12" when 3 of 12 rows
                        // match.
                        countText.setText(items.size() + "/" + items.size());
                        // A search still in the box applies to the new list too.
                        if (searchEdit.getText().length() > 0) onTextChanged(searchEdit.getText(), 0, 0, 0);
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    // Progress and the refresh spinner are reset in each branch, so a
                    // pull-to-refresh ends whatever the outcome.
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsP2HPompaShiftly.Return> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public final void loadDistrictShifts() {
        // A modal dialog covers the fetch and is dismissed first in both callbacks.
        progressDialog = new MessageDialogHelper(this);
        progressDialog.showMessage("Mohon Tunggu", "Menyiapkan data ...");

        Call<ClsGalritoShift.Return> data = ServiceAPI.getClient().GetShiftByDistrict(token);
        data.enqueue(new Callback<ClsGalritoShift.Return>() {
            @Override
            public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            districtShifts = response.body().getData();

                            districtSpinner.setVisibility(View.VISIBLE);

                            // The old list is emptied and the field then points at a fresh list,
                            // which the new district adapter wraps.
                            InputP2HPompaActivity.this.districts.clear();
                            List<String> districts = new ArrayList<>();

                            // Users outside JIEP who are not super users only get their own district
                            if (!district.equals("JIEP") && !userCategory.equals("SUPER USER")) {
                                districts.add(district);
                            } else {
                                // One entry per table row in response order; repeated district
                                // names are kept as listed.
                                for (ClsGalritoShift items : districtShifts){
                                    districts.add(items.getDistrik());
                                }
                            }

                            InputP2HPompaActivity.this.districts = districts;
                            districtAdapter = new ArrayAdapter<>(InputP2HPompaActivity.this, com.calnovik.onepama.R.layout.item_spinner3, InputP2HPompaActivity.this.districts);
                            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // A Spinner with a new non-empty adapter reports a selection of its
                            // first entry, which runs onItemSelected for the district and so fills
                            // the shift spinner.
                            districtSpinner.setAdapter(districtAdapter);
                        } else {
                            new SnackbarHelper(InputP2HPompaActivity.this, "Data shift belum tersedia.", "kuning");
                        }
                    } else {
                        new SnackbarHelper(InputP2HPompaActivity.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    new SnackbarHelper(InputP2HPompaActivity.this, getString(R.string.error), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t) {
                progressDialog.dismiss();
                new SnackbarHelper(InputP2HPompaActivity.this, getString(R.string.gagal_terhubung), "merah");
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){
        // The listener runs once publishResults has set filteredItems.
        adapter.getFilter().filter(s, shown -> {
            int newResult = adapter.filteredItems.size();
            updateEmptyState(newResult);
            countText.setText(newResult + "/" + items.size());
        });
    }

    @Override
    public void onRefresh() {
        // Reloads records with the current selections only; the district table is not fetched
        // again.
        loadP2HPompaData();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spn_district:
                // Positions match the districts list because the district adapter wraps that same
                // list.
                district = districts.get(position);
                List<String> shift_galrito = new ArrayList<>();
                ClsGalritoShift temp = null;
                // If several entries match, the last one wins. If none match, temp stays null and
                // the district gets no shifts.
                for (int index = 0; index < districtShifts.size(); index++) {
                    if (districtShifts.get(index).getDistrik().equalsIgnoreCase(district)) {
                        temp = districtShifts.get(index);
                    }
                }
                // With no match the shift lists stay empty, so the shift spinner shows nothing and
                // no record load follows from it.
                for (String items1 : temp == null ? new ArrayList<String>() : temp.getShift_galrito()) {
                    shift_galrito.add(items1);
                }

                // shiftIds and shiftNames must stay index-aligned: the shift spinner position
                // selects both the name and the id. This relies on getShift_galrito and getShift
                // returning parallel lists of equal length.
                shiftIds.clear();
                for (int items2 : temp == null ? new ArrayList<Integer>() : temp.getShift()) {
                    shiftIds.add(items2);
                }

                // Replaced rather than cleared: the new shift adapter wraps this list, and shift
                // picks index into it.
                shiftNames = shift_galrito;
                shiftAdapter = new ArrayAdapter<>(InputP2HPompaActivity.this, com.calnovik.onepama.R.layout.item_spinner3, shiftNames);
                shiftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                shiftSpinner.setAdapter(shiftAdapter);
                break;
            case R.id.spn_shift:
                // Both values come from the same position, then records load at once for the new
                // shift.
                shift = shiftNames.get(position);
                shiftId = shiftIds.get(position);
                loadP2HPompaData();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The chosen date only takes effect and reloads when OK is pressed.
     */
    public final void showDatePicker() {

        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // month arrives zero-based, as Calendar expects, so it is stored unchanged; the formatter
        // prints it one-based, e.g. month 0, day 7 ends in "-01-07".
        final DatePickerDialog.OnDateSetListener listener = (view1, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            dateText.setText(formattedDate.format(calendar.getTime()));
            selectedDate = formattedDate.format(calendar.getTime());
        };

        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Giving the positive button a new handler means the dialog no longer calls the listener
        // itself. The picker loses focus first so any value being typed is committed, then the
        // listener runs with the picker's values and records reload.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
            DatePicker picker = datePickerDialog.getDatePicker();
            picker.clearFocus();
            listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());

            loadP2HPompaData();
        });

        // Only yesterday and today can be picked
        Calendar minCalendar = Calendar.getInstance();
        // One day back from now with the time of day kept, used as the lower bound.
        minCalendar.add(Calendar.DAY_OF_YEAR, -1);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(minCalendar.getTimeInMillis());
        // The upper bound is the current moment, so future days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The layout and the date text both open the same picker.
        if (view.getId() == R.id.rlt_pick_tanggal) {
            showDatePicker();
        }

        if (view.getId() == R.id.tv_tanggal) {
            showDatePicker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start and on each return to this screen, rebuilding the district
        // spinner, which in turn reselects and reloads records.
        loadDistrictShifts();
    }

    /**
     * Restarts the whole chain: a new district table, then the spinner selections trigger the
     * record load.
     */
    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (tryAgainButton.equals(v)) {
                loadDistrictShifts();
            }
        }
    };
}
