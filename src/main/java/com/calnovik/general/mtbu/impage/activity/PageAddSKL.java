/*
 * Form for adding an SKL record: a date, a check-in time, a check-out time and a note, plus a pid
 * passed in by the caller. onCreate wires date and time pickers that write formatted text into the
 * fields, fills the date with today and calls getPIDSKL, whose response is handled by SklCallback.
 * Submitting requires all four fields to be non-empty, then asks for confirmation through a dialog
 * whose Yes button is handled by SklSubmitClickListener. submitData builds the request model from
 * the pid and the field texts, shows a progress dialog and sends it with SklSubmitCallback. The
 * callbacks get this activity through its public fields and methods.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.listeners.SklCallback;
import app.listeners.SklSubmitCallback;
import app.listeners.SklSubmitClickListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PageAddSKL extends AppCompatActivity {
    public TextView nrpText;
    public TextView namaText;
    public EditText startDateField;
    public EditText checkInField;
    public EditText checkOutField;
    public EditText noteField;
    public Button submitButton;
    /**
     * Holds the last picked date, so reopening the date picker starts there.
     */
    public Calendar dateCalendar;
    /**
     * Shared by the check-in and check-out pickers, so each time dialog opens at whatever time was
     * picked last in either one.
     */
    public Calendar timeCalendar;
    public ArrayAdapter<String> hazardAdapter;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout loadingLayout;
    /**
     * Taken from the intent and sent unchanged as the record's pid in submitData.
     */
    public String pid;
    public SessionChecker helper;
    public SharedPreferences preferences;
    public View checkInPick;
    public View checkOutPick;
    public View datePick;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_page_add_skl);
        // The token and pid_user used for both requests come from this private preferences file; a
        // missing key yields an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tambah Data SKL");
        }

        String headerTitle = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        String sn = getIntent().getStringExtra("sn");
        noDataLayout = findViewById(R.id.no_data);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);

        TextView brandText = findViewById(R.id.txtjenistools);
        nrpText = findViewById(R.id.txtbrand);
        namaText = findViewById(R.id.txtbrand2);
        TextView modelText = findViewById(R.id.txtsn);
        TextView energizedText = findViewById(R.id.txtcodetools);
        TextView categoryText = findViewById(R.id.txtstandarddeviation);
        checkInPick = findViewById(R.id.datePick1);
        checkOutPick = findViewById(R.id.datePick2);
        datePick = findViewById(R.id.datePick3);

        timeCalendar = Calendar.getInstance();

        startDateField = findViewById(R.id.edttglawal);
        checkInField = findViewById(R.id.edtjammasuk);
        checkOutField = findViewById(R.id.edtjampulang);

        noteField = findViewById(R.id.edtKeteranganRevisi);


        TextView averageText = findViewById(R.id.txtaverage);
        submitButton = findViewById(R.id.btn_submit);


        dateCalendar = Calendar.getInstance();
        ArrayList<String> hazardItems = new ArrayList<>();
        hazardItems.add("- Pilih Kode Bahaya -");
        hazardItems.add("AA");
        hazardItems.add("A");
        hazardItems.add("B");
        hazardItems.add("C");

        hazardAdapter = new ArrayAdapter<>(PageAddSKL.this,
                R.layout.temp_item_spinner3, hazardItems);
        hazardAdapter.setDropDownViewResource(
                R.layout.temp_spinner_dropdown_item);


        helper = new SessionChecker(this);
        helper.checkSessionExpired();


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All four fields must have non-empty text; text that is only spaces is not equal
                // to "" and therefore passes.
                if (!checkOutField.getText().toString().equals("") && (checkOutField.getText().toString() != null) &&
                        !checkInField.getText().toString().equals("") && (checkInField.getText().toString() != null) &&
                        !startDateField.getText().toString().equals("") && (startDateField.getText().toString() != null) &&
                        !noteField.getText().toString().equals("") && (noteField.getText().toString() != null)) {

                    showDialogSubmit();
                } else {
                    // When any field is empty, only a warning is shown and no dialog or request
                    // follows.
                    ApiContainer.showAlertPlain(PageAddSKL.this, "Warning", "Pastikan semua kolom diisi!",
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });


        checkInPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the chosen time into timeCalendar and shows it as HH:mm in the check-in
                // field; for example, hour 7 and minute 5 become "07:05".
                TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minutes) {
                        timeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        timeCalendar.set(Calendar.MINUTE, minutes);
                        checkInField.setText(ApiContainer.formatDateText(timeCalendar.getTime(), "HH:mm").toString());
                    }
                };
                // The dialog starts from timeCalendar and follows the device's 12- or 24-hour
                // setting; the stored text is always 24-hour.
                new TimePickerDialog(PageAddSKL.this, R.style.DatePickerTheme, time,
                        timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
                        android.text.format.DateFormat.is24HourFormat(PageAddSKL.this)).show();
            }
        });
        // Same flow as check-in but filling the check-out field; picking a check-in of 07:30 first
        // makes this dialog open at 07:30.
        checkOutPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minutes) {
                        timeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        timeCalendar.set(Calendar.MINUTE, minutes);
                        checkOutField.setText(ApiContainer.formatDateText(timeCalendar.getTime(), "HH:mm").toString());
                    }
                };
                new TimePickerDialog(PageAddSKL.this, R.style.DatePickerTheme, time,
                        timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
                        android.text.format.DateFormat.is24HourFormat(PageAddSKL.this)).show();
            }
        });
        datePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, matching Calendar.MONTH, so it is stored
                        // without adjustment.
                        dateCalendar.set(Calendar.YEAR, year);
                        dateCalendar.set(Calendar.MONTH, monthOfYear);
                        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US fixes English month names; for example, day 5 with monthOfYear
                        // 2 renders as "05 Mar" followed by the four-digit year.
                        String selectedDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(dateCalendar.getTime());
                        startDateField.setText(selectedDate);
                    }

                };
                // Opens at the date last picked, or at today's date if none has been picked yet.
                DatePickerDialog dateDialog = new DatePickerDialog(PageAddSKL.this, R.style.DatePickerTheme, date,
                        dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));
                // Past dates cannot be picked
                dateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                dateDialog.show();
            }
        });


        // Prefills the date field with today in the same "dd MMM yyyy" pattern the picker writes,
        // so the field is never empty at first.
        String beginDate = DateFormatter.formatDate(new Date(), "dd MMM yyyy");
        startDateField.setText(beginDate);


        // Sent once per creation; its result is handled by SklCallback with this activity.
        getPIDSKL();
    }
    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Sends the stored token and pid_user to the about-me endpoint, with empty strings when either
     * key is missing.
     */
    private void getPIDSKL(){
        ApiClient.getService().getAboutMe(preferences.getString("token", ""),
                preferences.getString("pid_user","")).enqueue(new SklCallback(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    /**
     * Only reached after the field check, so the Yes handler sees all four fields filled.
     */
    private void showDialogSubmit() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(PageAddSKL.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menambahkan data SKL ini?");
        // The Yes handler receives this activity; No only closes the dialog.
        dialog.setPositiveButton("Yes", new SklSubmitClickListener(PageAddSKL.this));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Static, and reads every value through the given activity, so that activity must have
     * completed onCreate.
     */
    public static void submitData(PageAddSKL skl) {
        ClsImPageSKL dc = new ClsImPageSKL();
        // The model takes the texts exactly as shown, with the times in HH:mm and the date in "dd
        // MMM yyyy".
        dc.setPid(skl.pid);
        dc.setNrp(skl.nrpText.getText().toString());
        dc.setNama(skl.namaText.getText().toString());
        dc.setAwal(skl.checkInField.getText().toString());
        dc.setAkhir(skl.checkOutField.getText().toString());
        dc.setTanggal(skl.startDateField.getText().toString());
        dc.setKeterangan(skl.noteField.getText().toString());


        // The spinner dialog is shown before the request is queued and is handed to the callback
        // along with the activity.
        final ProgressDialog progress = new ProgressDialog(skl);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        // The progress view can be found only after show(), because the dialog builds its content
        // when it is first shown.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        // Sends the stored token, or an empty string if none is stored, together with the filled
        // model.
        ApiContainer.createAuthService().addSKL(skl.preferences.getString("token", ""), dc)
                .enqueue(new SklSubmitCallback(skl, progress));

    }

    /**
     * Shows the given message in a dialog that cannot be dismissed by tapping outside or pressing
     * back; only its Ok button closes it.
     */
    public void showDialogIfo(String s){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(s);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
