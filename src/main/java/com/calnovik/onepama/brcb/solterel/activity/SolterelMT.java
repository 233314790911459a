/*
 * Collects one daily MT check (date, unit, speed, voltage, wiring, solar cell and remark) and
 * posts it through createDailyMT, reusing the ClsInputCctv request model. onCreate reads the
 * header and jenis extras and the stored token, binds the views, and sets up the date picker and
 * the save and cancel handlers. It then shows the progress layout and asks for the active units of
 * jenis. Save runs its checks in a fixed order and either reports the first missing field or asks
 * for confirmation. After confirmation, submit shows a loading dialog and passes the activity to
 * SolterelMtInputCallback.
 */
package com.calnovik.onepama.brcb.solterel.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.solterel.api.ServiceSolterel;
import com.calnovik.onepama.brcb.solterel.model.ClsInputCctv;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.solterel.callback.SolterelMtInputCallback;
import app.solterel.callback.SolterelMtUnitCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SolterelMT extends AppCompatActivity {
    public Calendar calendar;
    public SecurePreferences prefs;
    /**
     * tanggal receives the formatted picked date. voltage and remark are typed by the user and
     * sent as tegangan_battery and remark.
     */
    public EditText tanggal, voltage, remark;
    /**
     * Each of the four selections is checked against the "--Pilih Salah Satu--" entry before
     * saving and is sent as text.
     */
    public Spinner unitSpinner, speedSpinner, wiringSpinner, solarCellSpinner;
    public List<String> items = new ArrayList<String>();
    public ArrayAdapter<String> adapter;
    public Button saveButton, cancelButton;
    public LinearLayout failedConnectLayout, progressLayout;
    public LinearLayout masterLayout;
    public RelativeLayout datePickerLayout;
    /**
     * Stored from preferences in onCreate and used for createDailyMT. The unit lookup reads the
     * preference again.
     */
    public String token;
    public String district;
    public String header;
    public String extra;
    public String jenis;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat gives this activity access to code and resources from installed split APKs.
        // It runs while the base context is attached, ahead of onCreate.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solterel_mt);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // Forwarded unchanged to getJenisUnitActive. header, by contrast, only becomes the action
        // bar title.
        jenis = getIntent().getStringExtra("jenis");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    supportActionBar, true, true,
                    header);
        }

        DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

        token = prefs.getString("token");
        prefs.getString("district");

        // Begins at the current date, which is where the picker opens the first time.
        calendar = Calendar.getInstance();

        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        datePickerLayout = findViewById(R.id.pick_tgl);


        remark = findViewById(R.id.edt_remark);
        voltage = findViewById(R.id.edt_volt);
        tanggal = findViewById(R.id.edt_tanggal);

        unitSpinner = findViewById(R.id.spn_unit);
        solarCellSpinner = findViewById(R.id.spn_cell);
        speedSpinner = findViewById(R.id.spn_speed);
        wiringSpinner = findViewById(R.id.spn_wiring);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog mDatePickerDialog = new DatePickerDialog(SolterelMT.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Months are zero-based on both sides, so monthOfYear 11 stays MONTH 11
                        // and prints as "12".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the output digits ASCII on any device language.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        ViewUtils.setFormattedDate(calendar, dateFormatter, tanggal);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The picker opens on the calendar's date and its minimum is 100 days earlier,
                // taken from a copy, so the calendar itself is not shifted.
                Calendar minDate = (Calendar) calendar.clone();
                // The base is the date last picked. After picking a date 30 days ago, the next
                // minimum lies 130 days before today.
                minDate.add(Calendar.DAY_OF_YEAR, -100);

                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB(minDate, datePicker, mDatePickerDialog);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message after the chain means all seven fields are filled. Otherwise it
                // holds only the first problem; a missing speed hides a missing remark.
                String message = "";
                if (ViewUtils.isEmptyText(tanggal)) {
                    message = "Pilih tanggal";
                } else if (unitSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih unit !";
                } else if (speedSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih speed !";
                } else if (ViewUtils.isEmptyText(voltage)) {
                    message = "Isi Volt !";
                } else if (wiringSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih wiring !";
                } else if (solarCellSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih tipe solar cell !";
                } else if (ViewUtils.isEmptyText(remark)) {
                    message = "Isi remark !";
                }

                if (!TextUtils.isEmpty(message)) {
                    // A failed check ends here with the dialog, and no request is made.
                    ApiContainer.showErrorDialog(SolterelMT.this, message);
                } else {
                    // submit is reached only through Yes in this dialog. No leaves the form
                    // untouched.
                    ApiContainer.showProblemBanner(SolterelMT.this,"Confirm","Apakah anda yakin ?","Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submit(SolterelMT.this);
                        }
                    });
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving discards the form, and nothing is sent.
                ApiContainer.showProblemBanner(SolterelMT.this,"Confirm","Apakah anda keluar?","Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });

            }
        });

        ViewUtils.appendAndLog(new StringBuilder().append("datavoid "), jenis, "header jenis");
        failedConnectLayout.setVisibility(View.GONE);
        // The progress layout is made visible here and is not hidden again in this class before
        // the unit callback runs.
        progressLayout.setVisibility(View.VISIBLE);

        // The spinner is populated by SolterelMtUnitCallback once the jenis-filtered unit list
        // arrives.
        ServiceSolterel.getClientSolterel().getJenisUnitActive(prefs.getString("token"), jenis)
                .enqueue(new SolterelMtUnitCallback(this));
    }

    /**
     * Maps the MT form onto ClsInputCctv's MT-specific fields (unit, speed, tegangan_battery,
     * wiring, solar_cell) and posts it to createDailyMT. SolterelMtInputCallback is expected to close
     * the loading dialog.
     */
    public static void submit(SolterelMT activity) {
        ClsInputCctv clsInputCctv = new ClsInputCctv();
        clsInputCctv.setTanggal(activity.tanggal.getText().toString());
        // Unlike the CCTV form, the unit goes into the unit field rather than no_unit.
        clsInputCctv.setUnit(activity.unitSpinner.getSelectedItem().toString());
        clsInputCctv.setSpeed(activity.speedSpinner.getSelectedItem().toString());
        // The voltage text is sent as tegangan_battery.
        clsInputCctv.setTegangan_battery(activity.voltage.getText().toString());
        clsInputCctv.setWiring(activity.wiringSpinner.getSelectedItem().toString());
        clsInputCctv.setSolar_cell(activity.solarCellSpinner.getSelectedItem().toString());
        clsInputCctv.setRemark(activity.remark.getText().toString());

        // The loading dialog appears before the call is queued, so it precedes any response.
        DateFormatter.showLoading(activity, "Loading...");
        ServiceSolterel.getClientSolterel().createDailyMT(activity.token, clsInputCctv)
                .enqueue(new SolterelMtInputCallback(activity));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the screen, and super still receives every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
