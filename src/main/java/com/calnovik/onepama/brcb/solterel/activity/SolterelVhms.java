/*
 * Collects a VHMS equipment check for one unit and posts it to the server. onCreate takes the
 * title and unit type from the intent, binds ten spinners and three text fields, and installs the
 * date picker, save and cancel handlers. It ends by showing the progress view and asking
 * ServiceSolterel for the active units of that type, with UnitListCallback handling the reply.
 * Save runs thirteen ordered checks and then asks for confirmation. submitVhms then copies every
 * field into a ClsInputVhms and queues createVhms with VhmsInputCallback. The calendar is shared
 * across openings of the date dialog, and the token from onCreate is used for the final request.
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
import app.solterel.callback.UnitListCallback;
import app.solterel.callback.VhmsInputCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Form screen for a VHMS check. It validates ten spinners and three text fields, then posts them
 * as one record through ServiceSolterel.
 */
public class SolterelVhms extends AppCompatActivity {
    /**
     * Public so that submitVhms, which is static, can read the views, token and calendar through
     * the activity it receives.
     */
    public SecurePreferences prefs;
    public RelativeLayout datePickerLayout;
    public LinearLayout failedLayout, progressLayout, masterLayout;
    /**
     * Together with the second spinner declaration, these are the ten spinners that the save check
     * and submitVhms read one by one.
     */
    public Spinner spinnerUnit, spinnerKabel,spinnerController,spinnerPower,spinnerRj45,spinnerCpe,spinnerSimcard;
    public Spinner spinnerTypeSim,spinnerKonektor,spinnerAction;
    public EditText antenaInput,remarkInput,dateInput;
    public Button cancelButton,saveButton;
    /**
     * token is captured once in onCreate for the create request. unitType, from the "jenis" extra,
     * picks which active units are requested.
     */
    public String title,unitType,token,district;
    /**
     * Holds the last chosen date, so each new dialog opens on it and its minimum date is counted
     * back from it.
     */
    public Calendar calendar;
    public ArrayAdapter<String> adapter;
    public List<String> options = new ArrayList<>();
    public List<String> extraOptions = new ArrayList<>();
    public List<String> moreOptions = new ArrayList<>();
    public ArrayAdapter<String> secondAdapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity must follow super.attachBaseContext so that content from
        // installed dynamic feature splits is available to this activity.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solterel_vhms);
        prefs = new SecurePreferences(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("header");
        // An absent "jenis" extra gives null, and that null is passed unchanged to the unit
        // request at the end of onCreate.
        unitType = intent.getStringExtra("jenis");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
        token = prefs.getString("token");
        prefs.getString("district");
        calendar = Calendar.getInstance();

        LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        datePickerLayout = findViewById(R.id.pick_tgl);

        spinnerUnit = findViewById(R.id.spn_unit);
        spinnerKabel = findViewById(R.id.spn_kabel);
        spinnerController = findViewById(R.id.spn_controller);
        spinnerPower = findViewById(R.id.spn_power);
        // Bound to the view id spn_rj5 and submitted through setRj45.
        spinnerRj45 = findViewById(R.id.spn_rj5);
        spinnerCpe = findViewById(R.id.spn_cpe);
        spinnerSimcard = findViewById(R.id.spn_simcard);
        spinnerTypeSim = findViewById(R.id.spn_type_sim);
        spinnerKonektor = findViewById(R.id.spn_konektor);
        spinnerAction = findViewById(R.id.spn_action);

        antenaInput = findViewById(R.id.edt_antena);
        remarkInput = findViewById(R.id.edt_remark);
        dateInput = findViewById(R.id.edt_tanggal);

        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the calendar's stored year, month and day. Both Calendar.MONTH and
                // monthOfYear are zero-based, so no adjustment is needed.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SolterelVhms.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day are replaced; the stored time of day stays. A
                        // pick of 2024-03-05 shows "2024-03-05", and the next opening cannot go
                        // before 2023-11-26.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        // Formatting with Locale.US keeps the yyyy-MM-dd text in ASCII digits on
                        // any device locale.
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
                // Thirteen checks in this order: date, nine spinners, antenna text, action,
                // remark. The first failure stops the chain; if the date and every spinner are set
                // but both the antenna and the remark are blank, only "Isi keterangan antena !"
                // appears.
                String message = "";
                if (TextUtils.isEmpty(dateInput.getText().toString())){
                    message = "Pilih tanggal";
                }else if (spinnerUnit.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih unit !";
                }else if (spinnerKabel.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi kabel !";
                }else if (spinnerController.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi kontroller !";
                }else if (spinnerPower.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi power !";
                }else if (spinnerRj45.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih rondisi rj45 !";
                }else if (spinnerCpe.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih cpe !";
                }else if (spinnerSimcard.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih simcard !";
                }else if (spinnerTypeSim.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih type simcard !";
                }else if (spinnerKonektor.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih kondisi konektor !";
                }else if (TextUtils.isEmpty(antenaInput.getText().toString())){
                    message = "Isi keterangan antena !";
                }else if (spinnerAction.getSelectedItem().equals("--Pilih Salah Satu--")){
                    message = "Pilih action !";
                }else if (TextUtils.isEmpty(remarkInput.getText().toString())){
                    message = "Isi remark !";
                }

                // An error dialog shows the single failing message and nothing is sent; an empty
                // message leads to the confirmation instead.
                if (!TextUtils.isEmpty(message)){
                    ApiContainer.showErrorDialog(SolterelVhms.this,message);
                }else {
                    ApiContainer.showProblemBanner(SolterelVhms.this, "Confirm", "Apakah anda yakin ?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // submitVhms runs only from this listener, so the form is read and
                            // sent only after the user answers the confirmation.
                            submitVhms(SolterelVhms.this);
                        }
                    });
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving also requires confirmation; on Yes the activity finishes and the entries
                // are dropped unsent.
                ApiContainer.showProblemBanner(SolterelVhms.this, "Confirm", "Apakah anda keluar?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
            }
        });

        Log.d("header jenis", "datavoid " + unitType);
        // The failed view is hidden and the progress view is shown before the unit request is
        // queued. What happens to them next is up to UnitListCallback, which receives this
        // activity.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceSolterel.getClientSolterel().getJenisUnitActive(prefs.getString("token"), unitType).enqueue(new UnitListCallback(this));
    }


    /**
     * Copies the current value of each view into a new ClsInputVhms, using each spinner's selected
     * item via toString. It assumes the save handler's checks have already passed.
     */
    public static void submitVhms(SolterelVhms act){
        ClsInputVhms clsInputVhms = new ClsInputVhms();
        clsInputVhms.setTanggal(act.dateInput.getText().toString());
        clsInputVhms.setNo_unit(act.spinnerUnit.getSelectedItem().toString());
        // The names differ between view and model: kabel goes to cabeling, controller to
        // controller_vhms, cpe to nomor_cpe, simcard to simcartd, type sim to typesim and konektor
        // to konektor_vhms.
        clsInputVhms.setCabeling(act.spinnerKabel.getSelectedItem().toString());
        clsInputVhms.setController_vhms(act.spinnerController.getSelectedItem().toString());
        clsInputVhms.setPower(act.spinnerPower.getSelectedItem().toString());
        clsInputVhms.setRj45(act.spinnerRj45.getSelectedItem().toString());
        clsInputVhms.setNomor_cpe(act.spinnerCpe.getSelectedItem().toString());
        clsInputVhms.setSimcartd(act.spinnerSimcard.getSelectedItem().toString());
        clsInputVhms.setTypesim(act.spinnerTypeSim.getSelectedItem().toString());
        clsInputVhms.setKonektor_vhms(act.spinnerKonektor.getSelectedItem().toString());
        clsInputVhms.setAntena(act.antenaInput.getText().toString());
        clsInputVhms.setCorrective_action(act.spinnerAction.getSelectedItem().toString());
        clsInputVhms.setRemark(act.remarkInput.getText().toString());

        // The loading indicator is shown before the request is queued. VhmsInputCallback gets the
        // activity so it can respond to the server's answer.
        DateFormatter.showLoading(act, "Loading...");
        ServiceSolterel.getClientSolterel().createVhms(act.token,clsInputVhms).enqueue(new VhmsInputCallback(act));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // The Up button finishes the activity, and the item is still handed to super, whose
            // return value is passed back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
