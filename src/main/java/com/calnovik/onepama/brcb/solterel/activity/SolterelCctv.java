/*
 * Collects one daily CCTV check (date, unit, volt, kondisi, recorder, power type and remark) and
 * posts it to the Solterel service. onCreate reads the header and jenis extras and the stored
 * token, binds the views and wires the date picker, save and cancel handlers. It then shows the
 * progress layout and requests the active units for jenis, passing this activity to
 * SolterelCctvUnitCallback. Save checks the fields in a fixed order and either shows the first
 * problem or asks for confirmation. Confirming calls submit, which shows a loading dialog and
 * hands the result to SolterelCctvInputCallback; the callbacks reach the public fields through the
 * activity reference.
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
import app.solterel.callback.SolterelCctvInputCallback;
import app.solterel.callback.SolterelCctvUnitCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SolterelCctv extends AppCompatActivity {
    /**
     * Holds the most recently picked date. Each picker opening starts on it and computes its
     * minimum from it, so a selection carries over to the next opening.
     */
    public Calendar calendar;
    public SecurePreferences prefs;
    public EditText tanggal;
    public EditText volt, kondisi, recorder, remark;
    public Spinner unitSpinner, powerSpinner;
    public List<String> items = new ArrayList<String>();
    public ArrayAdapter<String> adapter;
    public Button saveButton, cancelButton;
    public LinearLayout failedConnectLayout, progressLayout;
    public LinearLayout masterLayout;
    public RelativeLayout datePickerLayout;
    /**
     * Read once in onCreate and sent by submit. The unit request in onCreate reads the preference
     * again instead of using this field.
     */
    public String token;
    public String district;
    public String header;
    public String extra;
    /**
     * Taken from the launching intent and passed unchanged to getJenisUnitActive to choose which
     * units are requested.
     */
    public String jenis;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Play Core's SplitCompat makes code and resources from installed split APKs available to
        // this activity. It runs while the base context is attached, before onCreate inflates the
        // layout.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solterel_cctv);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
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

        // Starts at the current date and time, so the first picker opening shows today, with a
        // minimum 100 days back.
        calendar = Calendar.getInstance();

        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        datePickerLayout = findViewById(R.id.pick_tgl);


        kondisi = findViewById(R.id.edt_kondisi);
        remark = findViewById(R.id.edt_remark);
        volt = findViewById(R.id.edt_volt);
        recorder = findViewById(R.id.edt_recorder);
        tanggal = findViewById(R.id.edt_tanggal);

        unitSpinner = findViewById(R.id.spn_unit);
        powerSpinner = findViewById(R.id.spn_power);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog mDatePickerDialog = new DatePickerDialog(SolterelCctv.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so no shift is
                        // needed: monthOfYear 2 is stored as MONTH 2 and printed as "03" by the MM
                        // pattern.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device language is,
                        // matching the yyyy-MM-dd text that submit sends.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        ViewUtils.setFormattedDate(calendar, dateFormatter, tanggal);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The picker opens on the calendar's date, and a copy moved back 100 days becomes
                // the minimum date, so the offset leaks neither into the chosen date nor into the
                // next opening.
                Calendar minDate = (Calendar) calendar.clone();
                // The base is the last pick rather than today. Picking a date 50 days back and
                // reopening therefore gives a minimum 150 days before today.
                minDate.add(Calendar.DAY_OF_YEAR, -100);

                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB(minDate, datePicker, mDatePickerDialog);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays empty only if every check below passes. The first failing check sets the
                // message and the rest are skipped; a date with the unit still on the default
                // entry yields "Pilih unit !".
                String message = "";
                if (ViewUtils.isEmptyText(tanggal)) {
                    message = "Pilih tanggal";
                } else if (unitSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih unit !";
                } else if (ViewUtils.isEmptyText(volt)) {
                    message = "Isi Volt !";
                } else if (ViewUtils.isEmptyText(kondisi)) {
                    message = "Isi Kondisi !";
                } else if (ViewUtils.isEmptyText(recorder)) {
                    message = "Isi recorder !";
                } else if (powerSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    message = "Pilih tipe power !";
                } else if (ViewUtils.isEmptyText(remark)) {
                    message = "Isi remark !";
                }

                if (!TextUtils.isEmpty(message)) {
                    // Only the error dialog is shown and no request is sent, so the user can
                    // correct the field and press save again.
                    ApiContainer.showErrorDialog(SolterelCctv.this, message);
                } else {
                    // The request goes out only from this dialog's Yes handler. Answering No
                    // leaves the form as it is.
                    ApiContainer.showProblemBanner(SolterelCctv.this,"Confirm","Apakah anda yakin ?","Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submit(SolterelCctv.this);
                        }
                    });
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes finishes the activity without sending anything, discarding what was typed.
                ApiContainer.showProblemBanner(SolterelCctv.this,"Confirm","Apakah anda keluar?","Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });

            }
        });

        ViewUtils.appendAndLog(new StringBuilder().append("datavoid "), jenis, "header jenis");
        // The progress layout is shown before the unit request is queued. Nothing here hides it
        // again, so that is left to SolterelCctvUnitCallback.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceSolterel.getClientSolterel().getJenisUnitActive(prefs.getString("token"), jenis)
                .enqueue(new SolterelCctvUnitCallback(this));
    }

    /**
     * Copies the current form values into the request body and posts it. The loading indicator is
     * shown before the call, and SolterelCctvInputCallback is left to close it and react to the
     * result.
     */
    public static void submit(SolterelCctv activity) {
        ClsInputCctv clsInputCctv = new ClsInputCctv();
        // Values are read when the user confirms, not when save was pressed, so edits made before
        // confirming are included.
        clsInputCctv.setTanggal(activity.tanggal.getText().toString());
        // The unit spinner's selection goes into no_unit as its toString text.
        clsInputCctv.setNo_unit(activity.unitSpinner.getSelectedItem().toString());
        clsInputCctv.setVolt(activity.volt.getText().toString());
        clsInputCctv.setKondisi(activity.kondisi.getText().toString());
        clsInputCctv.setRecorder(activity.recorder.getText().toString());
        clsInputCctv.setPower(activity.powerSpinner.getSelectedItem().toString());
        clsInputCctv.setRemark(activity.remark.getText().toString());

        // Shown before the call is queued, so it is on screen before any response can arrive.
        DateFormatter.showLoading(activity, "Loading...");
        ServiceSolterel.getClientSolterel().createDailyCctv(activity.token, clsInputCctv)
                .enqueue(new SolterelCctvInputCallback(activity));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes this screen. Every item, including home, is still passed on to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
