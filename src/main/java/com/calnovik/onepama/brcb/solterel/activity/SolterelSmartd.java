/*
 * Collects one daily SMARTD entry for a unit type and sends it to the server. onCreate reads the
 * "header" and "jenis" extras and sets up the action bar. It then wires the date picker, save and
 * cancel handlers, and finally requests the active units for that type, with
 * SolterelSmartdUnitCallback handling the reply. Save checks the fields in a fixed order and asks
 * for confirmation before calling submitSmartd. submitSmartd builds a ClsInputVhms from whatever
 * the views hold at that moment and queues createDailySmartd with SolterelSmartdInputCallback. The
 * calendar field is shared across every opening of the date dialog, and the token read in onCreate
 * is reused by submitSmartd.
 */
package com.calnovik.onepama.brcb.solterel.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.calnovik.onepama.brcb.solterel.model.ClsInputVhms;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.solterel.callback.SolterelSmartdInputCallback;
import app.solterel.callback.SolterelSmartdUnitCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Form screen that checks the chosen unit, problem, cause, action and remark, then posts them as
 * one daily SMARTD record through ServiceSolterel.
 */
public class SolterelSmartd extends AppCompatActivity {

    /**
     * Fields are public because submitSmartd is static and reads the views, the token and the
     * calendar through the activity reference it is given.
     */
    public SecurePreferences prefs;
    public RelativeLayout datePickerLayout;
    public LinearLayout failedLayout, progressLayout, masterLayout;
    public Spinner spinnerUnit, spinnerProblem,spinnerPenyebab,spinnerAction;
    public EditText remarkInput,dateInput;
    public Button saveButton,cancelButton;
    /**
     * token is read once from preferences in onCreate and later sent with the create request.
     * unitType comes from the "jenis" extra and selects which active units the first request asks
     * for.
     */
    public String title,unitType,token,district;
    /**
     * Starts at the current time and keeps the last picked date, because each onDateSet overwrites
     * its year, month and day. The dialog therefore reopens on the previous pick, and its 100-day
     * lower bound moves with that pick.
     */
    public Calendar calendar;
    public ArrayAdapter<String> adapter;
    public List<String> items = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Play Core's SplitCompat needs this call after super.attachBaseContext so the activity
        // can load code and resources from installed dynamic feature splits.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solterel_smartd);
        prefs = new SecurePreferences(this);
        // getStringExtra returns null for an absent extra, so a missing "header" leaves the title
        // null and a missing "jenis" sends null as the unit type.
        Intent intent = getIntent();
        title = intent.getStringExtra("header");
        unitType = intent.getStringExtra("jenis");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
        DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        token = prefs.getString("token");
        prefs.getString("district");
        calendar = Calendar.getInstance();

        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        datePickerLayout = findViewById(R.id.pick_tgl);
        spinnerUnit = findViewById(R.id.spn_unit);
        spinnerProblem = findViewById(R.id.spn_problem);
        spinnerPenyebab = findViewById(R.id.spn_penyebab);
        spinnerAction = findViewById(R.id.spn_action);
        remarkInput = findViewById(R.id.edt_remark);
        dateInput = findViewById(R.id.edt_tanggal);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts at the calendar's current day. Calendar.MONTH and the picker's
                // monthOfYear are both zero-based, so the month passes through unchanged in both
                // directions.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SolterelSmartd.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the date fields change; the time of day set when the calendar was
                        // created stays. For example, picking 2024-03-05 writes "2024-03-05", and
                        // the next opening starts there with a minimum of 2023-11-26.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        // Locale.US keeps the written date in plain ASCII digits, whatever the
                        // device locale is.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        dateInput.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // The minimum date is 100 days before the date the dialog opened on, e.g.
                // 2024-04-10 gives 2024-01-01 as the earliest day. A copy is shifted, so calendar
                // keeps that date.
                Calendar minDate = (Calendar) calendar.clone();
                minDate.add(Calendar.DAY_OF_YEAR, -100);

                final DatePicker dp = datePickerDialog.getDatePicker();
                dp.setMinDate(minDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run top to bottom, and only the first failure sets message. For
                // example, with a date entered but unit and action still on the placeholder, only
                // "Pilih unit !" is shown. message stays empty only when every check passes.
                String message = "";
                if (TextUtils.isEmpty(dateInput.getText().toString())){
                    message = "Pilih tanggal";
                }else if (spinnerUnit.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih unit !";
                }else if (spinnerProblem.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi kabel !";
                }else if (spinnerPenyebab.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi kontroller !";
                }else if (spinnerAction.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih action !";
                }else if (TextUtils.isEmpty(remarkInput.getText().toString())){
                    message = "Isi remark !";
                }

                // A non-empty message shows an error dialog and sends nothing; otherwise a Yes/No
                // confirmation is shown.
                if (!TextUtils.isEmpty(message)){
                    ApiContainer.showErrorDialog(SolterelSmartd.this,message);
                }else {
                    ApiContainer.showProblemBanner(SolterelSmartd.this, "Confirm", "Apakah anda yakin ?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The request is built only inside this confirmation listener, so
                            // nothing is sent while the dialog is still open.
                            submitSmartd(SolterelSmartd.this);
                        }
                    });
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also asks for confirmation first. Closing discards the form without
                // sending anything.
                ApiContainer.showProblemBanner(SolterelSmartd.this, "Confirm", "Apakah anda keluar?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
            }
        });

        Log.d("header jenis", "datavoid " + unitType);
        // The failed view is hidden and the progress view is shown until SolterelSmartdUnitCallback
        // handles the unit list reply.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // The token is read from preferences again here instead of using the field. The callback
        // receives this activity, so it can act on the views and fields declared above.
        ServiceSolterel.getClientSolterel().getJenisUnitActive(prefs.getString("token"), unitType).enqueue(new SolterelSmartdUnitCallback(this));

    }

    /**
     * Takes the activity instead of being an instance method, so the listener and other code can
     * call it with an explicit reference. It sets only date, unit, problem, cause, action and
     * remark on the shared model. Spinner values are sent as the toString of the selected item.
     */
    public static void submitSmartd(SolterelSmartd act){
        ClsInputVhms clsInputVhms = new ClsInputVhms();
        clsInputVhms.setTanggal(act.dateInput.getText().toString());
        clsInputVhms.setNo_unit(act.spinnerUnit.getSelectedItem().toString());
        clsInputVhms.setProblem(act.spinnerProblem.getSelectedItem().toString());
        clsInputVhms.setPenyebab(act.spinnerPenyebab.getSelectedItem().toString());
        clsInputVhms.setCorrective_action(act.spinnerAction.getSelectedItem().toString());
        clsInputVhms.setRemark(act.remarkInput.getText().toString());

        // The loading indicator appears before the request is queued; SolterelSmartdInputCallback
        // receives the activity so it can react to the result.
        DateFormatter.showLoading(act, "Loading...");
        // act.token is the value captured in onCreate, so a token changed in preferences
        // afterwards is not picked up here.
        ServiceSolterel.getClientSolterel().createDailySmartd(act.token,clsInputVhms).enqueue(new SolterelSmartdInputCallback(act));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, but the item is still passed to super, and super's result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
