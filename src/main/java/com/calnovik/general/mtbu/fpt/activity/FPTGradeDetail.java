/*
 * Shows the grade records for one road segment and day, with location and shift spinners, a date
 * picker and two hour pickers. onCreate reads the segment, road name and a yyyyMMdd day from the
 * intent. It sends a getGradeDaily request by road name, whose result goes to
 * GradeSegmentCallback, and then wires the controls. Picking a date updates dateKey through
 * updateLabel and calls loadGrades. loadGrades requests readListGradeDetail for the selected
 * location and, when records match, rebuilds the shift spinner; each shift selection sends another
 * request, handled by GradeShiftCallback. The show button sends a segment request to
 * SegmentGradeDetailCallback. All requests use the stored token and the current dateKey.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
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
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.fpt.adapter.TimeGradeListAdapter;
import app.fleet.SegmentGradeDetailCallback;
import app.fleet.GradeSegmentCallback;
import app.fleet.GradeShiftCallback;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FPTGradeDetail extends AppCompatActivity {

    public List<ClsListGrade> grades = new ArrayList<>();
    public TimeGradeListAdapter adapter;
    public Spinner locationSpinner, shiftSpinner;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedConnectLayout, loadingLayout, noDataLayout, pickDateLayout, awalLayout, akhirLayout;
    public LinearLayout listLayout, lokasiLayout, buttonLayout, awalTimeLayout, akhirTimeLayout;
    public SessionChecker loader;
    public String segment;
    public String namaJalan;
    public SharedPreferences prefs;
    public TextView periodeText;
    public EditText dateText, awalEdit, akhirEdit;
    public Calendar calendar;
    public String defaultFilter = "0";
    public String dateKey, segmentJalan;
    public EditText searchEdit;
    public LinearLayout tanggalLayout, shiftLayout;
    public Button showButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_grade);

        // Each request reads its token from these preferences; if no token is stored, an empty
        // string is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        noDataLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");
        segmentJalan = getIntent().getStringExtra("segmentjalan");
        namaJalan = getIntent().getStringExtra("namajalan");
        getIntent().getStringExtra("tanggal");
        // The day arrives as yyyyMMdd; below it is parsed into the calendar and reformatted for
        // display, and it is sent as-is with every request.
        dateKey = getIntent().getStringExtra("tanggal");

        ActionBar actionBar;
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is the road name from the intent.
            actionBar.setTitle(namaJalan);
        }

        LinearLayout btnHelp;
        btnHelp = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btnRefresh = findViewById(R.id.btn_try_again);
        // Retry hides the error view and reruns loadGrades; loadGrades itself does not show the
        // loading view.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedConnectLayout.setVisibility(View.GONE);
                loadGrades();
            }
        });

        akhirTimeLayout = findViewById(R.id.lnr_akhir);
        awalTimeLayout = findViewById(R.id.lnr_awal);

        awalTimeLayout = findViewById(R.id.lnr_awal);
        showButton = findViewById(R.id.btn_show);

        periodeText = findViewById(R.id.periode);
        periodeText.setText("Segment Jalan");

        // Fetches by the segment passed in the intent, not by the spinner selection. Results go to
        // SegmentGradeDetailCallback.
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows only the loading view while the request is pending.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                Call<List<ClsListGrade>> call = ApiContainer.createAuthService().readListGradeDetail(prefs.getString("token","")
                        , segmentJalan, dateKey);
                call.enqueue(new SegmentGradeDetailCallback(FPTGradeDetail.this));
            }
        });

        buttonLayout = findViewById(R.id.lnr_button);
        // The button row and both hour rows start hidden here; the hour pickers below are still
        // given listeners.
        buttonLayout.setVisibility(View.GONE);
        akhirTimeLayout.setVisibility(View.GONE);
        awalTimeLayout.setVisibility(View.GONE);

        // Built over the empty grades list so the search watcher has a filter target from the
        // start; it is not attached to the RecyclerView here.
        adapter = new TimeGradeListAdapter(this, grades);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        locationSpinner = findViewById(R.id.spn_lokasi);
        shiftSpinner = findViewById(R.id.spn_shift);

        tanggalLayout = findViewById(R.id.lnr_tanggal);
        shiftLayout = findViewById(R.id.lnr_shift);
        lokasiLayout = findViewById(R.id.lnr_lokasi);
        // This screen shows the date, shift and location rows.
        tanggalLayout.setVisibility(View.VISIBLE);
        shiftLayout.setVisibility(View.VISIBLE);
        lokasiLayout.setVisibility(View.VISIBLE);

        dateText = findViewById(R.id.tgl);
        awalEdit = findViewById(R.id.edt_awal);
        akhirEdit = findViewById(R.id.edt_akhir);

        // reformatDate turns the yyyyMMdd key into the dd-MMM-yyyy form shown in the date box.
        String currDate = ApiContainer.reformatDate("yyyyMMdd", "dd-MMM-yyyy", dateKey);
        dateText.setText(currDate);

        pickDateLayout = findViewById(R.id.pickTgl);
        pickDateLayout = findViewById(R.id.pickTgl);
        // The dialog opens on the calendar's day; calendar is assigned later in onCreate, which
        // finishes before any click can be handled.
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FPTGradeDetail.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The picker's month and Calendar.MONTH are both zero-based, so
                                // the value is passed through unchanged.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // set Date Text box
                                updateLabel(dateText);

                                // updateLabel has already written the new dateKey, so loadGrades
                                // asks for the picked day.
                                loadGrades();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                ).show();
            }
        });

        awalLayout = findViewById(R.id.awal);
        akhirLayout = findViewById(R.id.akhir);

        // Starts at the current time and then moves to the intent's day; a null or malformed day
        // is swallowed, leaving today in the calendar while dateKey keeps the raw value.
        calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateKey));
        } catch (Exception e) {
        }

        // Opens at the calendar's hour and minute; the date and hour pickers share this calendar,
        // so setting an hour changes only its hour, not its day.
        awalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(FPTGradeDetail.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                // only the hour is kept; minutes are always shown as 00
                                calendar.set(Calendar.HOUR_OF_DAY, i);
                                // The "HH:" pattern formats with the default locale; picking 7:45
                                // displays 07:00.
                                awalEdit.setText(new SimpleDateFormat("HH:").format(calendar.getTime())+"00");
                            }
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(FPTGradeDetail.this)
                ).show();
            }
        });

        akhirLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(FPTGradeDetail.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                                // Writes the same shared calendar as the start picker, so
                                // whichever hour was picked last is the calendar's hour.
                                calendar.set(Calendar.HOUR_OF_DAY, i);
                                akhirEdit.setText(new SimpleDateFormat("HH:").format(calendar.getTime())+"00");
                            }
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(FPTGradeDetail.this)
                ).show();
            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The empty view is set once the asynchronous filter finishes, using the filtered
                // size of the current adapter's gradeList.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter.gradeList.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);

        loader = new SessionChecker(this);
        // The session check runs before the first request is sent.
        loader.checkSessionExpired();

        // Pull-to-refresh only stops the indicator; it sends no request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // The first load queries by road name, not by segment, and hands the result to
        // GradeSegmentCallback with this activity.
        Call<List<ClsListGrade>> call = ApiContainer.createAuthService().getGradeDaily(prefs.getString("token",""), namaJalan, dateKey);
        call.enqueue(new GradeSegmentCallback(this));

    }

    /**
     * Reloads by the selected location and dateKey. When anything matches, it rebuilds the shift
     * spinner; otherwise it hides the list and shows the empty view. Failures show the connection
     * error view.
     */
    public void loadGrades() {
        // The selected location string is sent as the segment; the spinner must have a selection,
        // because toString on a null selection throws.
        Call<List<ClsListGrade>> call = ApiContainer.createAuthService().readListGradeDetail(prefs.getString("token",""), locationSpinner.getSelectedItem().toString(), dateKey);
        call.enqueue(new Callback<List<ClsListGrade>>() {
            @Override
            public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
                // Only successful responses are processed; other status codes leave the views as
                // they are.
                if (response.isSuccessful()) {
                    try {
                        List<ClsListGrade> lists = response.body();

                        List<ClsListGrade> listsX = new ArrayList<>();
                        // Unlike the daily screen, tanggal must equal dateKey exactly, and
                        // segmentjalan must equal the selection.
                        for (ClsListGrade gradeData : lists) {
                            if (gradeData.getTanggal().equals(dateKey) && gradeData.getSegmentjalan().equals(locationSpinner.getSelectedItem().toString())) {
                                listsX.add(gradeData);
                            }
                        }


                        if (listsX.size() > 0) {
                            // Shift names come from the whole response, not just the matches;
                            // "All" comes first and duplicates are skipped, so records with shifts
                            // A, B, A give All, A, B.
                            List<String> shiftNames = new ArrayList<>();
                            shiftNames.add("All");
                            for (ClsListGrade gradeDetail : lists) {
                                if (!shiftNames.contains(gradeDetail.getShift())) {
                                    shiftNames.add(gradeDetail.getShift());
                                }
                            }
                            // Creating adapter for spinner
                            ArrayAdapter<String> shiftAdapter = new ArrayAdapter<String>(FPTGradeDetail.this, R.layout.temp_item_spinner3, shiftNames);
                            // Drop down layout style
                            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // Replacing the adapter resets the selection to the first entry,
                            // "All"; Android usually reports that initial selection to the
                            // listener, which can start a request without user action.
                            shiftSpinner.setAdapter(shiftAdapter);
                            shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The request carries only the location and dateKey, not the
                                    // chosen shift; GradeShiftCallback gets the activity, so it
                                    // can read shiftSpinner.
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    failedConnectLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.VISIBLE);

                                    Call<List<ClsListGrade>> call = ApiContainer.createAuthService().readListGradeDetail(prefs.getString("token","")
                                            , locationSpinner.getSelectedItem().toString(), dateKey);
                                    call.enqueue(new GradeShiftCallback(FPTGradeDetail.this));
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // When nothing matches, the list is hidden and the empty view is
                            // shown; the shift spinner keeps its previous entries.
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsListGrade>> call, Throwable t) {
                // Network failure leaves only the connection error view visible.
                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes the display date into edt and sets dateKey from the same calendar; any hour set by
     * the time pickers does not affect the yyyyMMdd key.
     */
    private void updateLabel(EditText edt) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edt.setText(sdf.format(calendar.getTime()));

        dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home closes the activity; the item is still passed to the superclass
                // afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
