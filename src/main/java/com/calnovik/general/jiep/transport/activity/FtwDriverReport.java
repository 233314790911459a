/*
 * Requests a P2H report for one date and status. The user picks a status from two spinner entries
 * and a date limited to a window around today. Submit checks that a date is set, copies it into
 * body as the period and posts body through getP2hMonitoring, with DriverFtwReportCallback
 * receiving the activity. The header extra becomes the action bar title.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.model.ClsBodyFtw;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.transport.callback.ReportStatusSpinnerListener;
import app.transport.callback.DriverFtwReportCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FtwDriverReport extends AppCompatActivity {
    public SecurePreferences prefs;
    public String header;
    public Button submitButton;
    public EditText dateField;
    public Calendar myCalendar;

    public LinearLayout masterLayout, progressLayout;
    public RelativeLayout dateLayout;
    public ClsBodyFtw body;
    public CustomSpinner statusSpinner;

    /**
     * body must already hold its status and period; the submit click sets the period just before
     * calling this.
     */
    public static void submitReport(FtwDriverReport activity) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);

        String token = activity.prefs.getString("token");
        ApiContainer.createTransmanService().getP2hMonitoring(token, activity.body)
                .enqueue(new DriverFtwReportCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_driver_report);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        body = new ClsBodyFtw();

        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        dateLayout = findViewById(R.id.rl_tanggal);
        submitButton = findViewById(R.id.btn_submit);
        dateField = findViewById(R.id.edt_date);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.ll_master);

        myCalendar = Calendar.getInstance();
        Calendar.getInstance();
        statusSpinner = findViewById(R.id.sp_pengisian);

        //ArrayAdapter Spinner
        List<String> statusList = new ArrayList<>();
        // The spinner position is used as the status value, so the first entry maps to 0 and the
        // second to 1.
        statusList.add("Belum P2H");
        statusList.add("Sudah P2H");

        ArrayAdapter<String> statusSpinnerAdapter = new ArrayAdapter<>(FtwDriverReport.this, R.layout.temp_item_spinner3, statusList);
        statusSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        statusSpinner.setAdapter(statusSpinnerAdapter);

        // Stores the position at creation, normally 0 for the first entry;
        // ReportStatusSpinnerListener is built with the activity, whose public body field it can
        // reach.
        body.setStatus(statusSpinner.getSelectedItemPosition());
        statusSpinner.setOnClickListener(new ReportStatusSpinnerListener(this));

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // yyyy-MM-dd with Locale.US gives ASCII digits, so day 5 of zero-based month 2
                // ends in "-03-05"; this text becomes the period.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                final DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateField.setText(simpleDateFormat.format(myCalendar.getTime()));
                    }
                };
                // The picker opens on myCalendar, which holds the last picked date, or today the
                // first time.
                DatePickerDialog myDatePicker = new DatePickerDialog(FtwDriverReport.this, R.style.DatePickerTheme, myDateListener
                        , myCalendar.get(Calendar.YEAR)
                        , myCalendar.get(Calendar.MONTH)
                        , myCalendar.get(Calendar.DAY_OF_MONTH)
                );

                // Both bounds are recomputed from the current time on every open. Calendar.add
                // clamps the day, so going back two months from the 31st into a 30-day month
                // starts the range on the 30th.
                Calendar minCalendar = Calendar.getInstance();
                Calendar maxCalendar = Calendar.getInstance();

                // selectable range: from two months back up to tomorrow
                minCalendar.add(Calendar.MONTH, -2);
                maxCalendar.add(Calendar.DATE, 1);
                myDatePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                myDatePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                myDatePicker.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty date blocks submission. Because the period is copied only here, body
                // always carries the date shown at the moment of submit.
                if (dateField.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(FtwDriverReport.this, "Date Tidak Boleh Kosong");
                } else {
                    body.setPeriod(dateField.getText().toString());
                    submitReport(FtwDriverReport.this);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
