/*
 * Shows the user's timesheet headers for one day. onCreate, onResume and each date pick call
 * loadMyTimesheet, which asks the server for the rows of apiDate using the stored token and shows
 * them through TimesheetAdapter. If the server returns an error status or the request fails,
 * listAll shows every locally stored tbl_times_my_timesheet row through LocalTimesheetAdapter, and
 * the search box filters that list. pendingCall holds the latest request, so answers to older
 * requests are dropped. deleteProductionHeader sends a delete for one production code and passes
 * the activity and its progress dialog to DrillingDeleteCallback.
 */
package com.calnovik.general.mtbu.times.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import app.text.ViewUtils;
import app.times.adapter.LocalTimesheetAdapter;
import app.times.adapter.TimesheetAdapter;
import app.times.listener.DrillingDeleteCallback;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimesListMyTimesheetNewDayDrilling extends AppCompatActivity {
    /**
     * Set to the screen most recently created in onCreate.
     */
    public static TimesListMyTimesheetNewDayDrilling instance;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout progressLayout;
    public FloatingActionButton filterButton;
    public EditText searchEditText, dateEditText;
    public TimesheetAdapter remoteAdapter;
    public LocalTimesheetAdapter filterAdapter;
    public RecyclerView recyclerView;
    public SessionChecker loadingHelper;
    public SharedPreferences prefs;
    public RelativeLayout pickDateLayout;
    public Calendar calendar;
    /**
     * selectedDate is the yyyy-MM-dd text shown when the screen opens. apiDate is the yyyyMMdd
     * value sent to the server, and it is the only one of the two that later loads read.
     */
    public String selectedDate, apiDate;

    public List<tbl_times_my_timesheet> timesheets = new ArrayList<>();

    /**
     * Holds the most recent request. Both callbacks compare their call against it, so if two dates
     * are picked quickly, the first answer cannot overwrite the rows of the second.
     */
    private Call<List<ClsTimesVwProduksiHeader>> pendingCall;

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_list_my_timesheet);
        // The "token" entry of these preferences is sent with every list and delete request.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String secHeading = getIntent().getStringExtra("header");
        String filterDate = getIntent().getStringExtra("tanggal");
        String status = getIntent().getStringExtra("status");
        String sitePekerjaan = getIntent().getStringExtra("site");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "List My Timesheet");
        }

        instance = this;
        noDataLayout = findViewById(R.id.no_data);
        LinearLayout helpTxt = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        filterButton = findViewById(R.id.fab_filter);
        Button try_again = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        dateEditText = findViewById(R.id.tgl);
        // Both strings come from the current time. The field starts in yyyy-MM-dd, while
        // updateLabel later writes dd-MMM-yyyy.
        selectedDate = ViewUtils.formatNowString("yyyy-MM-dd");
        apiDate = ViewUtils.formatNowString("yyyyMMdd");
        dateEditText.setText(selectedDate);

        // The request is asynchronous, so its callbacks run after the rest of onCreate has wired
        // up the picker and the search box.
        loadMyTimesheet();

        pickDateLayout = findViewById(R.id.pickTgl);

        // The picker opens on this calendar's date. After a pick it opens on the last picked day.
        calendar = Calendar.getInstance();
        pickDateLayout.setOnClickListener(v -> new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker reports month as a zero-based index, which matches Calendar.MONTH, so
                // the values are copied without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                updateLabel();
            }
        }, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show());

        loadingHelper = new SessionChecker(this);
        loadingHelper.checkSessionExpired();
        new ProgressDialog(this);

        // filter adapter
        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // filterAdapter is only assigned in listAll. Typing while server rows are
                    // shown throws a NullPointerException, which is swallowed, so search only
                    // filters local rows.
                    // The empty-state view follows filterAdapter.items once the filter has
                    // published them.
                    filterAdapter.getFilter().filter(s, shown -> {
                        if (filterAdapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens the header input screen. When the user comes back, onResume reloads the list, so
        // new entries for the selected date show up.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TimesListMyTimesheetNewDayDrilling.this, TimesInputDataHeaderNewDayDrilling.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats the label and apiDate from the same calendar, then reloads. For example, month index
     * 2 and day 5 give a label of "05-Mar-" plus the four-digit year, and an apiDate of the year
     * followed by "0305". Locale.US keeps month names and digits independent of the device
     * language.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateEditText.setText(sdf.format(calendar.getTime()));

        SimpleDateFormat api = new SimpleDateFormat("yyyyMMdd", Locale.US);
        apiDate = api.format(calendar.getTime());

        loadMyTimesheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads for the selected date, which onCreate sets to today.
        // onCreate followed by onResume sends two requests for the same day.
        loadMyTimesheet();
    }

    /**
     * Hides the data, empty and error views and shows only the spinner. It then replaces
     * pendingCall before enqueueing, and that replacement is what makes any request still in
     * flight stale.
     */
    public void loadMyTimesheet() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        pendingCall = ApiContainer.createAuthService().readListMyTimesheetAzure(prefs.getString("token", ""), apiDate);
        pendingCall.enqueue(new Callback<List<ClsTimesVwProduksiHeader>>() {
            @Override
            public void onResponse(Call<List<ClsTimesVwProduksiHeader>> call, Response<List<ClsTimesVwProduksiHeader>> response) {
                if (call != pendingCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Clearing the local adapter means a successful server load turns off search
                    // filtering until the next fallback.
                    filterAdapter = null;
                    List<ClsTimesVwProduksiHeader> myTimesheets = response.body();
                    if (myTimesheets.size() > 0) {
                        remoteAdapter = new TimesheetAdapter(TimesListMyTimesheetNewDayDrilling.this, myTimesheets, new TimesheetAdapter.TimesheetListItemListener() {
                        });

                        recyclerView.setAdapter(remoteAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx status falls back to local rows; failedConnectLayout is not shown.
                    listAll();
                }
            }

            @Override
            public void onFailure(Call<List<ClsTimesVwProduksiHeader>> call, Throwable t) {
                if (call != pendingCall) {
                    return;
                }
                String f = t.toString();
                // Network or parsing failures take the same local fallback as an error status.
                listAll();
            }
        });
    }

    /**
     * Static, so a caller only needs the activity, which supplies the context for the dialog and
     * the prefs for the token. Only the production code of the detail is sent.
     */
    public static void deleteProductionHeader(TimesListMyTimesheetNewDayDrilling activity, ClsTimesTProduksiDetail clsTimesTProduksiDetail) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading..."); // Setting Message
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
        progressDialog.show(); // Display Progress Dialog

        // The dialog's progress view is looked up after show(), because ProgressDialog builds its
        // content when it is shown.
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);

        bar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);


        ApiContainer.createAuthService().hapusProduksiHeaderAzure(activity.prefs.getString("token", ""), clsTimesTProduksiDetail.getProduksiKode()).enqueue(new DrillingDeleteCallback(activity, progressDialog));
    }

    /**
     * setCancelable(false) stops the back key and outside taps from closing the dialog, so the Ok
     * button is the way out.
     */
    public void showDialogIfo(String infoMsg) {
        LovelyStandardDialog dialogs = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogs.setCancelable(false);

        dialogs.setTitle("Info")
                .setMessage(infoMsg)
                .setPositiveButton("Ok", (View.OnClickListener) v -> {

                })
                .show();
    }

    /**
     * SugarRecord.listAll returns every stored row, whatever apiDate is. All the work runs on the
     * calling thread, so the spinner is hidden again before this method returns.
     */
    public void listAll() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        timesheets = SugarRecord.listAll(tbl_times_my_timesheet.class);
        if (timesheets.size() > 0) {
            if (timesheets.size() > 0) {
                // This adapter's filter drives the search box and its items list drives the
                // empty-state view.
                filterAdapter = new LocalTimesheetAdapter(TimesListMyTimesheetNewDayDrilling.this, timesheets, new LocalTimesheetAdapter.LocalTimesheetListener() {
                    @Override
                    public void onItemClick(tbl_times_my_timesheet timesheetItem) {

                    }
                });

                filterAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(filterAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        progressLayout.setVisibility(View.GONE);
    }
}
