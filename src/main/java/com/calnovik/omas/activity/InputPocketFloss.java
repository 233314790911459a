/*
 * Records a breakdown period (start time, stop time and remarks) for a unit and posts it to the
 * server. The unit and the other identifying values arrive as extras on the launching intent, and
 * only the times and remarks come from the form. The start field defaults to the current time as
 * HH:mm, and two time pickers share one calendar to fill the start and stop fields. Submit checks
 * stop and remarks and asks for confirmation through a listener built from this activity.
 * submitBreakdown then combines the intent extras with the form fields and enqueues the insert
 * request with the stored token.
 */
package com.calnovik.omas.activity;

import static app.text.ViewUtils.configureActionBarWithTitle;
import static app.text.ViewUtils.setFormattedDate;
import static app.text.ViewUtils.textEquals;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPocketFloss;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.PocketFlossBreakdownSubmitListener;
import app.omas.ui.PocketFlossResultCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InputPocketFloss extends AppCompatActivity {
    public EditText unitEdit;
    public EditText startEdit;
    public EditText stopEdit;
    public EditText remarksEdit;
    public View startPickButton;
    public View stopPickButton;
    /**
     * Shared by both pickers, and only its hour and minute are ever set. Whichever picker was used
     * last decides where the next one opens: choosing 14:05 for start makes the stop picker open
     * at 14:05.
     */
    public Calendar calendar;
    public SecurePreferences prefs;
    public Button submitButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pocket_floss);
        prefs = new SecurePreferences(this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            configureActionBarWithTitle(ab, true, true, "Form Input Breakdown");
        }

        submitButton = findViewById(R.id.btn_submit);
        startPickButton = findViewById(R.id.datePick1);
        stopPickButton = findViewById(R.id.datePick2);
        unitEdit = findViewById(R.id.edt_unit);
        // The unit shown comes from the "unit" extra. A missing extra gives null, which leaves the
        // field empty.
        unitEdit.setText(getIntent().getStringExtra("unit"));
        startEdit = findViewById(R.id.edt_start);
        stopEdit = findViewById(R.id.edt_stop);
        remarksEdit = findViewById(R.id.edt_keterangan);

        Date now = new Date();
        // Only start gets a default. Stop stays empty until it is picked or typed, and the submit
        // check requires it.
        String nowF = GeneralSetting.formatDate(now, "HH:mm");
        startEdit.setText(nowF);
        calendar = Calendar.getInstance();


        startPickButton.setOnClickListener(view ->{
            TimePickerDialog dpd = new TimePickerDialog(InputPocketFloss.this, R.style.DatePickerTheme, (view1, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // SimpleDateFormat without a locale argument formats with the device's default
                // locale.
                setFormattedDate(calendar, new SimpleDateFormat("HH:mm"), startEdit);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(InputPocketFloss.this));
            dpd.show();
        });

        stopPickButton.setOnClickListener(view ->{
            TimePickerDialog dpd = new TimePickerDialog(InputPocketFloss.this, R.style.DatePickerTheme, (view1, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Works like the start picker but writes into stopEdit. No ordering between start
                // and stop is checked.
                setFormattedDate(calendar, new SimpleDateFormat("HH:mm"), stopEdit);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(InputPocketFloss.this));
            dpd.show();
        });


        submitButton.setOnClickListener(v -> {
            // Start is not checked here. It is pre-filled in onCreate, but the user can still
            // clear it by editing.
            if(textEquals(stopEdit, "") || textEquals(remarksEdit, "")){
                GeneralFunctionOmas.showDialog(InputPocketFloss.this, "Info","Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
            }else{
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(InputPocketFloss.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                // The listener receives this activity, and submitBreakdown takes the activity as
                // its argument to read the form and intent.
                dialog.setPositiveButton("Yes", new PocketFlossBreakdownSubmitListener(InputPocketFloss.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // Sends the breakdown entry to the server once the user has confirmed it.
    public static void submitBreakdown(InputPocketFloss floss) {
        // Six values are read from the intent extras rather than from the views, so each is null
        // when the launching intent did not supply it. Unit comes from the extra, not from
        // unitEdit.
        ClsPocketFloss pocket = new ClsPocketFloss();
        pocket.setPid_list(floss.getIntent().getStringExtra("pid"));
        pocket.setTanggal(floss.getIntent().getStringExtra("tanggal"));
        pocket.setNrp(floss.getIntent().getStringExtra("nrp"));
        pocket.setNama(floss.getIntent().getStringExtra("nama"));
        pocket.setUnit(floss.getIntent().getStringExtra("unit"));
        pocket.setShift(floss.getIntent().getStringExtra("shift"));
        // The times go out as the HH:mm text in the fields. The day itself is carried only by the
        // "tanggal" extra.
        pocket.setStart_bd(floss.startEdit.getText().toString());
        pocket.setStop_bd(floss.stopEdit.getText().toString());
        pocket.setKeterangan_bd(floss.remarksEdit.getText().toString());

        ProgressDialog mProgressDialog = new ProgressDialog(floss);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar mProgressBar = mProgressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        // The callback receives the activity and this submit's loading dialog.
        ServiceMtbu.getClientMtbu().InsertPocketFlossBreakdown(floss.prefs.getString("token"), pocket).enqueue(new PocketFlossResultCallback(floss, mProgressDialog));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the given message in a dialog that is not cancelable, with the same layout as the info
     * dialog in the joint survey form.
     */
    public void showDialogIfo(String noted){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(InputPocketFloss.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(noted);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

}
