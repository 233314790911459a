/*
 * Presents a form for recording a service or maintenance entry and sends it to the server as new
 * or as an update. onCreate reads the intent extras, starts a category request through
 * ServiceCategoryCallback and fills the status spinner from four fixed labels. When the update
 * extra is UPDATE, it also prefills the form from the extras. The date and time rows open pickers
 * that write into their text fields, each through its own Calendar kept across openings. Save
 * checks the fields in order, asks for confirmation, then builds a ClsCasMaintenance from the form
 * and enqueues createMaintenance with ServiceSaveCallback.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;

import app.text.ViewUtils;
import app.norvirio.listener.ServiceCategoryCallback;
import app.norvirio.listener.ServiceSaveCallback;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class McmtServiceActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText dateEditText, startTimeEditText, endTimeEditText, locationEditText
            , problemEditText, identificationEditText, actionEditText, picEditText;
    public LinearLayout progressLayout;
    public RelativeLayout dateLayout;
    public Button saveButton, cancelButton;
    public RelativeLayout startTimeLayout, endTimeLayout, historyLayout;

    public Spinner spinnerCategory, spinnerStatus;
    public ArrayAdapter<String> listAdapter;
    public SecurePreferences preferences;
    /**
     * The status spinner does not use this field; onCreate builds a local list of the same name
     * for the adapter.
     */
    public List<String> statusList = new ArrayList<>();
    public ArrayAdapter<String> statusAdapter;
    /**
     * The Extra fields hold intent values copied in onCreate; updateMode chooses insert or update,
     * and maintenancePid is the id reused for an update.
     */
    public String updateMode, maintenancePid, dateExtra, startTimeExtra, endTimeExtra, categoryExtra, locationExtra,
            problemExtra, identificationExtra, correctiveActionExtra, statusExtra, picExtra, pageTitle;

    /**
     * Set to the picked date as yyyyMMdd; the saved record takes the yyyy-MM-dd text from the
     * field instead.
     */
    public String selectedDate;

    /**
     * Each picker keeps its own calendar, so it opens on the value last picked with it, or on the
     * current time the first time.
     */
    public Calendar dateCalendar, startTimeCalendar, endTimeCalendar;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing SplitCompat after super lets this activity use code and resources from split
        // APKs that were installed on demand.
        SplitCompat.installActivity(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel closes the form at once, with no confirmation and nothing sent.
                finish();
                break;

            case R.id.btn_save:

                // An empty message after the chain below means every check passed.
                String message = "";

                // Fields are checked in a fixed order, and only the first empty one gets focus and
                // a message; the category spinner is only checked for having a selected item.
                if (ViewUtils.isEmptyText(dateEditText)) {
                    dateEditText.requestFocus();
                    message = "Please input Tanggal";
                } else if (ViewUtils.isEmptyText(problemEditText)) {
                    problemEditText.requestFocus();
                    message = "Please input Problem";
                } else if (ViewUtils.isEmptyText(identificationEditText)) {
                    identificationEditText.requestFocus();
                    message = "Please input Identifikasi";
                } else if (ViewUtils.isEmptyText(actionEditText)) {
                    actionEditText.requestFocus();
                    message = "Please input Action";
                } else if (ViewUtils.isEmptyText(picEditText)) {
                    picEditText.requestFocus();
                    message = "Please input pic";
                }else if (ViewUtils.isEmptyText(locationEditText)) {
                    locationEditText.requestFocus();
                    message = "Please input lokasi";
                }else if (ViewUtils.isEmptyText(startTimeEditText)) {
                    startTimeEditText.requestFocus();
                    message = "Please input jam awal";
                }else if (ViewUtils.isEmptyText(endTimeEditText)) {
                    endTimeEditText.requestFocus();
                    message = "Please input jam akihr";
                }else if (spinnerCategory.getSelectedItem() == null) {
                    message = "Please select category";
                }

                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                } else {
                    // The record is only built inside the listener given to this dialog, so
                    // nothing is sent before the user answers it.
                    ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {

                            // Progress is shown here and is not hidden anywhere in this class.
                            progressLayout.setVisibility(View.VISIBLE);

                            ClsCasMaintenance casMaintenance = new ClsCasMaintenance();
                            // Each confirmed insert gets a fresh random UUID, so confirming twice
                            // sends two different ids.
                            casMaintenance.setPid(UUID.randomUUID().toString());

                            if (updateMode.equals("UPDATE")) {

                                // For an update, the random id is replaced by the pid extra, so
                                // the existing record's id goes back to the server.
                                casMaintenance.setPid(maintenancePid);
                            }

                            casMaintenance.setTanggal(dateEditText.getText().toString());
                            casMaintenance.setJam_awal(startTimeEditText.getText().toString());
                            casMaintenance.setJam_akhir(endTimeEditText.getText().toString());
                            casMaintenance.setLokasi(locationEditText.getText().toString());
                            // The category check above stops save when nothing is selected, so
                            // getSelectedItem is non-null here; the status spinner always holds
                            // its four labels and starts on Open.
                            casMaintenance.setCategory(spinnerCategory.getSelectedItem().toString());
                            casMaintenance.setStatus_pica(spinnerStatus.getSelectedItem().toString());
                            casMaintenance.setProblem(problemEditText.getText().toString());
                            casMaintenance.setIdentification(identificationEditText.getText().toString());
                            casMaintenance.setCorrective_action(actionEditText.getText().toString());
                            casMaintenance.setPic(picEditText.getText().toString());

                            // Insert and update share this one call; in this class only the pid
                            // tells them apart.
                            DateFormatter.getUploadService().createMaintenance(preferences.getString("token"), casMaintenance)
                                    .enqueue(new ServiceSaveCallback(McmtServiceActivity.this));
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_service);

        preferences = new SecurePreferences(this);
        // The title is fixed here; the header extra that callers pass is not read.
        pageTitle = "Input Maintenance";

        String currentDate = DateFormatter.format(new Date(),"yyyy-MM-dd");

        dateCalendar = Calendar.getInstance();
        startTimeCalendar = Calendar.getInstance();
        endTimeCalendar = Calendar.getInstance();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        spinnerCategory = findViewById(R.id.spn_jeniskerusakan);
        spinnerStatus = findViewById(R.id.spn_Status);

        dateEditText = findViewById(R.id.edt_tanggal);
        startTimeEditText = findViewById(R.id.edt_awal);
        endTimeEditText = findViewById(R.id.edt_akhir);
        locationEditText = findViewById(R.id.edt_Lokasi);

        startTimeLayout = findViewById(R.id.pickWktAwal);
        endTimeLayout = findViewById(R.id.pickWktAkhir);

        problemEditText = findViewById(R.id.edt_Problem);
        identificationEditText = findViewById(R.id.edt_Identifikasi);
        actionEditText = findViewById(R.id.edt_Action);
        picEditText = findViewById(R.id.edt_pic);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        RelativeLayout rltMaster = findViewById(R.id.rlt_master);

        dateLayout = findViewById(R.id.rlt_tgl);
        historyLayout = findViewById(R.id.rlt_List);

        RelativeLayout pickUnit = findViewById(R.id.pickUnit);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);


        // This local list, not the field, backs the status adapter; the order Open, Pending,
        // Continue, Closed sets the positions used below.
        List<String> statusList = ViewUtils.listOfFour("Open","Pending","Continue","Closed");

        // McmtMenu passes INPUT. A launch without the update extra leaves this null, and the
        // equals check further down then throws.
        updateMode = getIntent().getStringExtra("update");
        maintenancePid = getIntent().getStringExtra("pid");
        String equipmentNumber = getIntent().getStringExtra("equip_no");
        dateExtra = getIntent().getStringExtra("tanggal");
        startTimeExtra = getIntent().getStringExtra("jam_awal");
        endTimeExtra = getIntent().getStringExtra("jam_akhir");

        categoryExtra = getIntent().getStringExtra("category");
        locationExtra = getIntent().getStringExtra("lokasi");
        problemExtra = getIntent().getStringExtra("problem");
        identificationExtra = getIntent().getStringExtra("identification");
        correctiveActionExtra = getIntent().getStringExtra("corrective_action");
        statusExtra = getIntent().getStringExtra("status_pica");
        picExtra = getIntent().getStringExtra("pic");

        // Progress goes up before the category request, and no code in this class hides it.
        progressLayout.setVisibility(View.VISIBLE);

        // Load Data Spinner Category
        DateFormatter.getUploadService().getCategory(preferences.getString("token"))
                .enqueue(new ServiceCategoryCallback(McmtServiceActivity.this));

        //Load Data Spinner Status
        statusAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner3, statusList);
        // The open list uses a different item layout from the closed spinner.
        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerStatus.setAdapter(statusAdapter);

        //Set Value Jika Diedit
        if (updateMode.equals("UPDATE")) {

            // Text fields take the extras as passed; the category spinner is not preselected here.
            dateEditText.setText(dateExtra);
            problemEditText.setText(problemExtra);
            identificationEditText.setText(identificationExtra);
            actionEditText.setText(correctiveActionExtra);
            picEditText.setText(picExtra);

            locationEditText.setText(locationExtra);
            startTimeEditText.setText(startTimeExtra);
            endTimeEditText.setText(endTimeExtra);

            // The status position comes from matching the extra exactly against the four labels:
            // Pending gives 1 and Closed gives 3. A value outside them, or null, is not found.
            spinnerStatus.setSelection(((ArrayAdapter) spinnerStatus.getAdapter()).getPosition(statusExtra));
        }

        // Both buttons go through this activity's onClick switch, which tells them apart by view
        // id.
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog  datePickerDialog = new DatePickerDialog (McmtServiceActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, as Calendar.MONTH does, so the value is
                        // stored without adjustment.
                        dateCalendar.set(Calendar.YEAR, year);
                        dateCalendar.set(Calendar.MONTH, monthOfYear);
                        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device language, so the
                        // text matches the pattern the next line converts from.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(dateCalendar, sdf, dateEditText);
                        // Reformats the same date from yyyy-MM-dd to yyyyMMdd by dropping the
                        // dashes.
                        selectedDate = DateFormatter.convert("yyyy-MM-dd","yyyyMMdd",sdf.format(dateCalendar.getTime()));
                    }
                }
                , dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH));
                // As in the list screen, a copy of the shared calendar moved back 100 days sets
                // the minimum date, so repeated opens start on the same date.
                Calendar minDate = (Calendar) dateCalendar.clone();
                minDate.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB(minDate,datePicker,datePickerDialog);
            }
        });

        //Open maintenance history list
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history list screen; that screen sets its own title and reads no
                // extras.
                Intent intent = new Intent(McmtServiceActivity.this, McmtListMaintenanceActivity.class);
                intent.putExtra("header", "History Service / Maintenance");
                startActivity(intent);
            }
        });


        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's clock style follows the device's 12- or 24-hour setting, while the
                // text written back is always 24-hour.
                new TimePickerDialog(McmtServiceActivity.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                // Only the hour and minute change; the calendar's date part plays
                                // no role in the text.
                                startTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                startTimeCalendar.set(Calendar.MINUTE, minute);
                                // Formatting with HH:mm turns a 2:05 PM pick into 14:05.
                                ViewUtils.setDateText(startTimeCalendar, "HH:mm", startTimeEditText);
                            }
                        },
                        startTimeCalendar.get(Calendar.HOUR_OF_DAY),
                        startTimeCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(McmtServiceActivity.this)).show();
            }
        });

        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(McmtServiceActivity.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                // End time is kept apart from start time, and nothing compares the
                                // two, so an end before the start is accepted.
                                endTimeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                endTimeCalendar.set(Calendar.MINUTE, minute);
                                ViewUtils.setDateText(endTimeCalendar, "HH:mm", endTimeEditText);
                            }
                        },
                        endTimeCalendar.get(Calendar.HOUR_OF_DAY),
                        endTimeCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(McmtServiceActivity.this)).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
