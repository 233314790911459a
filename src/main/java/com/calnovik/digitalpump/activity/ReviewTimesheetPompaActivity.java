/*
 * Shows a list of pump timesheets for one date, district and shift, loaded from a remote service
 * and filtered by a search box. Each resume or swipe-refresh runs loadDistricts, which fetches
 * district and shift data and fills the district spinner. Picking a district rebuilds the shift
 * spinner from that data, and picking a shift runs loadTimesheet with the current token, date,
 * shift and district fields. Confirming a new date in the picker also reloads the timesheet. The
 * shifts list, the two parallel shift lists and the str fields are shared state that these
 * callbacks read and overwrite in turn.
 */
package com.calnovik.digitalpump.activity;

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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.digitalpump.model.ClsTimesheetPompa;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.p2h.adapter.PompaTimesheetAdapter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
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

/**
 * One class acts as its own listener for search text, swipe-refresh, date clicks, radio changes
 * and both spinners, so each callback tells its sources apart by view id.
 */
public class ReviewTimesheetPompaActivity extends AppCompatActivity implements TextWatcher, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    public LinearLayout progressLayout;
    public RecyclerView recyclerView;
    public LinearLayout failedConnectLayout;
    public LinearLayout noDataLayout;
    public Button tryAgainButton;
    public RelativeLayout datePickerLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public TextView countText;
    public EditText searchEdit;
    public TextView dateText;
    public Spinner districtSpinner;
    public Spinner shiftSpinner;

    /**
     * Stays null until the first successful loadDistricts; the district branch of onItemSelected
     * scans it.
     */
    public List<ClsGalritoShift> shifts;
    /**
     * Both the list and its adapter are swapped for new objects by loadTimesheet, so other code
     * must read these fields at use time and not keep references to them.
     */
    public ArrayList<ClsTimesheetPompa> pompaList = new ArrayList<>();
    public PompaTimesheetAdapter pompaAdapter = new PompaTimesheetAdapter(pompaList);
    public Calendar calendar;
    public SharedPreferences prefs;
    public SecurePreferences securePrefs;

    /**
     * strDate uses the yyyy-MM-dd pattern both when shown and when sent to the service.
     */
    public String strToken, strDate, strShift, strDistrict;
    public int shiftId;
    public String strKategoriUser;

    public MessageDialogHelper progressDialog;
    public List<String> districtNames = ViewUtils.emptyList();
    /**
     * shiftNames and shiftIds are parallel lists: index i holds the name and the id of the same
     * shift.
     */
    public List<String> shiftNames = new ArrayList<>();
    public List<Integer> shiftIds = new ArrayList<>();

    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> shiftAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_timesheet_pompa);

        // A missing token reads as an empty string and is passed to both service calls as is.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePrefs = new SecurePreferences(this);
        strToken = prefs.getString("token", "");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.review_timesheet_pompa);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        datePickerLayout = findViewById(R.id.rlt_pick_tanggal);
        swipeRefresh = findViewById(R.id.csr_master);
        countText = findViewById(R.id.tv_count);
        searchEdit = findViewById(R.id.edt_search);
        dateText = findViewById(R.id.tv_tanggal);
        districtSpinner = findViewById(R.id.spn_district);
        shiftSpinner = findViewById(R.id.spn_shift);

        calendar = Calendar.getInstance();

        Intent i = getIntent();
        strKategoriUser = i.getStringExtra("strKategoriUser");

        recyclerView = findViewById(R.id.rv_timesheet_pompa);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(pompaAdapter);

        // The stored district is the starting choice; a user limited to one district keeps it,
        // because their spinner offers only that entry.
        strDistrict = securePrefs.getString("district");

        // The date starts as today, and the text view shows it in the same form that is sent to
        // the service.
        strDate = ViewUtils.formatNowWithPattern("yyyy-MM-dd");
        dateText.setText(strDate);

        searchEdit.addTextChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary)
        );

        datePickerLayout.setOnClickListener(this);
        dateText.setOnClickListener(this);
        // The retry button uses its own listener, so this class's onClick only has to handle the
        // two date views.
        tryAgainButton.setOnClickListener(retryListener);

        // Both spinners share onItemSelected, which switches on the spinner's view id.
        districtSpinner.setOnItemSelectedListener(this);
        shiftSpinner.setOnItemSelectedListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen; the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads from the district step, not only the timesheet.
        loadDistricts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every return to the screen, so the district and shift spinners are rebuilt
        // each time.
        loadDistricts();
    }

    /**
     * A count above zero shows the list and hides the no-data view; zero does the reverse.
     */
    public final void updateListVisibility(int displayedCount) {
        if (displayedCount > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters the adapter's displayItems as the user types; the listener reads the resulting
        // size once publishResults has set it.
        pompaAdapter.getFilter().filter(s, shown -> {
            updateListVisibility(pompaAdapter.displayItems.size());
            // The count reads shown over loaded, e.g. 3 matches among 12 rows gives "3/12".
            countText.setText(pompaAdapter.displayItems.size() + "/" + pompaList.size());
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View v, int pos, long id) {
        switch (parentView.getId()) {
            case R.id.spn_district:
                // pos indexes districtNames because that list backs the district spinner's
                // adapter.
                strDistrict = districtNames.get(pos);

                List<Integer> shiftList = new ArrayList<>();
                List<String> shiftDistrik = new ArrayList<>();

                ClsGalritoShift shiftClass = null;
                // Names are compared ignoring case, so an entry named "jiep" matches a selected
                // "JIEP".
                for (int i = 0; i < shifts.size(); i++) {
                    if (shifts.get(i).getDistrik().equalsIgnoreCase(strDistrict)) {
                        shiftClass = shifts.get(i);
                    }
                }

                // If several entries share the district name, the last one wins. Its shift names
                // and shift ids are copied as two parallel lists; with no entry both stay empty.
                if (shiftClass != null) {
                    for (String shiftDs : shiftClass.getShift_galrito()) {
                        shiftDistrik.add(shiftDs);
                    }
                    for (int shiftG : shiftClass.getShift()) {
                        shiftList.add(shiftG);
                    }
                }

                // Giving the spinner a new adapter replaces the previous district's shifts;
                // shiftNames and shiftIds are filled from the same entry, so each index pairs a
                // name with its id.
                shiftNames = shiftDistrik;
                shiftIds = shiftList;
                shiftAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, shiftNames);
                shiftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                shiftSpinner.setAdapter(shiftAdapter);

                break;
            case R.id.spn_shift:
                strShift = shiftNames.get(pos);
                // Name and id come from the same index of the parallel lists, and the pair is then
                // sent together by loadTimesheet.
                shiftId = shiftIds.get(pos);
                loadTimesheet();
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }

    public final void loadDistricts() {
        progressDialog = new MessageDialogHelper(this);
        // A new dialog is created on each call and dismissed as the first step of both callbacks.
        progressDialog.showMessage("Mohon Tunggu", "Menyiapkan data ...");

        Call<ClsGalritoShift.Return> status = ServiceAPI.getClient().GetShiftByDistrict(strToken);
        status.enqueue(new Callback<ClsGalritoShift.Return>() {
            @Override
            public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            // The raw list is kept in shifts so that later district selections can
                            // look up their shifts without a new request.
                            shifts = response.body().getData();
                            districtSpinner.setVisibility(View.VISIBLE);

                            List<String> districtList = ViewUtils.clearList(districtNames);
                            // JIEP and super users may pick any district, others only their own
                            if (securePrefs.getString("district").equals("JIEP") || strKategoriUser.equals("SUPER USER")) {
                                for (ClsGalritoShift Shift : shifts) {
                                    districtList.add(Shift.getDistrik());
                                }
                            } else {
                                // The single entry is strDistrict, which holds the stored district
                                // or the district last picked.
                                districtList.add(strDistrict);
                            }

                            districtNames = districtList;
                            districtAdapter = new ArrayAdapter<>(
                                    ReviewTimesheetPompaActivity.this,
                                    com.calnovik.onepama.R.layout.item_spinner3,
                                    districtNames);
                            districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Installing the adapter replaces the district choices; the shift
                            // spinner is rebuilt only when onItemSelected runs for this spinner.
                            districtSpinner.setAdapter(districtAdapter);
                        } else {
                            // With a successful status but no data, the spinners keep their
                            // previous contents and the refresh indicator is left as it is.
                            new SnackbarHelper(ReviewTimesheetPompaActivity.this, "Data shift belum tersedia.", "kuning");
                        }
                    } else {
                        new SnackbarHelper(ReviewTimesheetPompaActivity.this, response.body().getRemarks(), "merah");
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    new SnackbarHelper(ReviewTimesheetPompaActivity.this, getString(R.string.error), "merah");
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t) {
                progressDialog.dismiss();
                new SnackbarHelper(ReviewTimesheetPompaActivity.this, getString(R.string.gagal_terhubung), "merah");
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when the clicked view is the retry button, and then restarts from the
            // district step.
            if (tryAgainButton.equals(v)) {
                loadDistricts();
            }
        }
    };

    public final void loadTimesheet() {
        // Sends whatever date, shift name, shift id and district the fields hold at call time,
        // whether a shift pick, a date pick or a radio change started the call.
        Call<ClsTimesheetPompa.Return> status = ServiceAPI.getClient().GetTimesheetPompaShiftlyGalrito(strToken, strDate, strShift, shiftId, strDistrict);
        status.enqueue(new Callback<ClsTimesheetPompa.Return>() {
            @Override
            public void onResponse(Call<ClsTimesheetPompa.Return> call, Response<ClsTimesheetPompa.Return> response) {
                if (response.isSuccessful()) {
                    ClsTimesheetPompa.Return ClassResp = response.body();
                    boolean stsValue = ClassResp.getStatus();
                    if (stsValue) {
                        // The list and adapter are both replaced; a search in the box filters the
                        // new list again. The count starts as full over full, for example 12/12.
                        pompaList = ClassResp.getData();
                        pompaAdapter = new PompaTimesheetAdapter(pompaList);
                        recyclerView.setAdapter(pompaAdapter);
                        pompaAdapter.notifyDataSetChanged();
                        failedConnectLayout.setVisibility(View.GONE);
                        updateListVisibility(pompaList.size());
                        countText.setText(pompaList.size() + "/" +pompaList.size());
                        // Re-runs the search so that text already in the box also filters the new
                        // adapter; the zero arguments are not read by onTextChanged.
                        if (searchEdit.getText().length() > 0) onTextChanged(searchEdit.getText(), 0, 0, 0);
                    } else {
                        // A false status shows the failure view and leaves the previous list and
                        // count on screen.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    // Every branch of both callbacks hides the progress view and stops the refresh
                    // indicator, including the one a swipe started in loadDistricts.
                    swipeRefresh.setRefreshing(false);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsTimesheetPompa.Return> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the row layout and the date text open the same picker.
        if (v.getId() == R.id.rlt_pick_tanggal) {
            showDatePicker();
        }
        if (v.getId() == R.id.tv_tanggal) {
            showDatePicker();
        }
    }

    public final void showDatePicker() {
        final SimpleDateFormat sdfServer = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // monthOfYear is zero-based, as Calendar.MONTH is, so December arrives as 11 and is stored
        // unchanged.
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            ViewUtils.setFormattedDateView(calendar, sdfServer, dateText);
            // The field is formatted with the same yyyy-MM-dd pattern that loadTimesheet sends.
            strDate = sdfServer.format(calendar.getTime());
        };

        // The picker opens on the date last set in calendar, which starts at the current time in
        // onCreate.
        DatePickerDialog dialog = new DatePickerDialog(this,
                R.style.DatePickerTheme,
                date,
                calendar.get(calendar.YEAR),
                calendar.get(calendar.MONTH),
                calendar.get(calendar.DAY_OF_MONTH));
        // This button replaces the dialog's usual OK handling: it sets the date itself and then
        // reloads the timesheet, so only this button triggers the reload.
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (dialog2, which) -> {
            DatePicker dp = dialog.getDatePicker();
            // Clearing focus makes the picker commit a value still being typed before its year,
            // month and day are read.
            dp.clearFocus();
            date.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
            loadTimesheet();
        });

        Date maxDate = new Date();
        // Days after the current time cannot be chosen.
        dialog.getDatePicker().setMaxDate(maxDate.getTime());
        dialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each of the two buttons reloads the timesheet with the current fields, and no radio
        // state is stored.
        if (checkedId == R.id.rb_shift_1) loadTimesheet();
        if (checkedId == R.id.rb_shift_2) loadTimesheet();
    }
}
