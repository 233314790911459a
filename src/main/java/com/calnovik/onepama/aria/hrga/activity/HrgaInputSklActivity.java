/*
 * Runs a form screen for entering an SKL request. On creation it asks the HRGA service for the
 * requestor's details and an allowed date window, shows them, and loads the fixed overtime codes
 * into the spinner. The start and stop times are each picked by opening a date dialog, then a time
 * dialog, and the result is written into a text view as "yyyy-MM-dd HH:mm". The stop picker is
 * bounded by the start text, and the start picker by the startDate and endDate returned from the
 * server. Submit re-parses both texts, checks them, asks for confirmation and then sends a
 * ClsInsertSkl through ServiceHrga.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsDataUser;
import com.calnovik.onepama.aria.hrga.model.ClsInsertSkl;
import com.calnovik.onepama.helper.SecurePreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.talrevio.callback.InputSklCallback;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaInputSklActivity extends AppCompatActivity{
    public List<String> stringItems = new ArrayList<>();
    public List<ClsInsertSkl> insertSklList;
    public Spinner kodeLemburSpinner;
    public Button submitButton;
    public Button cancelButton;
    public TextView nrpText;
    public TextView namaText;
    public TextView departmentText;
    public TextView startText;
    public TextView stopText;
    /**
     * The date part of the start dialog's calendar is overwritten on every date pick, so the next
     * start date dialog opens on the last chosen day; the cancel button moves it back to
     * startDate.
     */
    public Calendar startCalendar;
    /**
     * Receives each date picked in the stop dialog; it is never used as the stop dialog's initial
     * date, which comes from startCalendar.
     */
    public Calendar stopCalendar;
    public SecurePreferences preferences;
    /**
     * Both hold "yyyy-MM-dd" strings from the requestor response and stay null until loadRequestor
     * succeeds; startDate seeds the start picker's lower bound and endDate its upper bound and the
     * stop picker's default text date.
     */
    public String startDate, endDate;
    /**
     * progressLayout, failedLayout and masterLayout are switched as a set so exactly one is
     * visible after each response: the form on success, the failure panel with its retry button
     * otherwise.
     */
    public LinearLayout progressLayout,failedLayout;
    public RelativeLayout masterLayout,startPicker,stopPicker;
    public EditText workDescriptionField;
    public Button retryButton;

    /**
     * SplitCompat.install on the activity's own context lets it load code and resources from split
     * installs delivered through Play Core.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SplitCompat.install(this);
    }

    /**
     * Fetches the requestor asynchronously with the stored token; all view updates happen in the
     * Retrofit callbacks, so the form's contents appear only after the reply arrives.
     */
    public void loadRequestor(){
        Call<ClsDataUser> clsDataUserCall = ServiceHrga.getClientHrga().GetRequestorSkl(preferences.getString("token"));
        clsDataUserCall.enqueue(new Callback<ClsDataUser>() {
            @Override
            public void onResponse(Call<ClsDataUser> call, Response<ClsDataUser> response) {
                // A non-2xx status and a 2xx reply with no body both end on the failure panel;
                // only a body fills and reveals the form.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        String nrp, nama, dept_code;
                        nrp = response.body().getNrp();
                        nama = response.body().getNama();
                        dept_code = response.body().getDept_code();
                        // The start date is also kept in SecurePreferences under "dateStart",
                        // besides being held in the startDate field.
                        preferences.putString2("dateStart", response.body().getTanggal());
                        startDate = response.body().getTanggal();
                        endDate = response.body().getTanggal_akhir();
                        nrpText.setText(nrp);
                        namaText.setText(nama);
                        departmentText.setText(dept_code);
                        // The overtime codes are a fixed two-item list; the adapter is attached
                        // only here, so the spinner has no items until a successful load.
                        List<String> list = new ArrayList<String>();
                        list.add("N");
                        list.add("H7");
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(HrgaInputSklActivity.this, R.layout.item_spinner,  list);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        kodeLemburSpinner.setAdapter(dataAdapter);
                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                    }else{
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            // Network errors or conversion failures land here and show the same failure panel as
            // an unsuccessful status.
            @Override
            public void onFailure(Call<ClsDataUser> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrga_input_skl);
        String h = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input SKL");
        }
        progressLayout = findViewById(R.id.lnr_prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.rlt_master);
        preferences = new SecurePreferences(this);
        nrpText = findViewById(R.id.txtNrp);
        namaText = findViewById(R.id.txtNama);
        departmentText = findViewById(R.id.txtDepartemen);
        startText = findViewById(R.id.txtStart);
        stopText = findViewById(R.id.txtStop);
        workDescriptionField = findViewById(R.id.edtUraianPekerjaan);
        kodeLemburSpinner = findViewById(R.id.spnKodeLembur);
        startCalendar = Calendar.getInstance();
        stopCalendar = Calendar.getInstance();
        startPicker = findViewById(R.id.dpStart);
        stopPicker = findViewById(R.id.dpStop);
        submitButton = findViewById(R.id.btnSubmit);
        cancelButton = findViewById(R.id.btnCancel);

        // Called after every view lookup and after preferences is built, because the callbacks
        // write into these views and the request reads the token from preferences.
        loadRequestor();

        // Opens a date dialog limited to the server's start and end dates; choosing a date then
        // opens a time dialog, and the combined value is written into startText.
        startPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element array lets the anonymous listeners below replace the date while
                // the variable itself stays final; it begins as startDate, and each date pick
                // replaces it.
                final String[] startDateData = {startDate};
                // Built first, opening at 00:00 in 24-hour mode, but shown only from onDateSet
                // below, so no time can be chosen without a date.
                TimePickerDialog timePickerDialog = new TimePickerDialog(HrgaInputSklActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        timePicker.setBackgroundColor(Color.parseColor("#0065B3"));
                        String startTimeString, startHourString;
                        // startHourString holds the minute despite its name; each part is padded
                        // to two digits, so hour 7 and minute 5 become "07:05".
                        startTimeString = String.valueOf(hour);
                        startHourString = String.valueOf(minute);
                        if (startTimeString.length() == 1) {
                            startTimeString = "0" + startTimeString;
                        }
                        if (startHourString.length() == 1) {
                            startHourString = "0" + startHourString;
                        }
                        // Produces "yyyy-MM-dd HH:mm", the exact shape the submit handler parses
                        // and the stop picker slices by position.
                        startText.setText(startDateData[0] + " " + startTimeString + ":" + startHourString);

                    }
                }, 0, 0, true);

                // Locale.US keeps the digits ASCII so the substring parsing elsewhere in this
                // class works whatever the device locale is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The dialog opens on startCalendar's current date, which is today until a date is
                // picked or cancel resets it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(HrgaInputSklActivity.this,R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the month value
                        // is stored without adjustment.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, day);
                        startDateData[0] = simpleDateFormat.format(startCalendar.getTime());
                        // Chaining the time dialog from here enforces the order date first, then
                        // time.
                        timePickerDialog.show();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar calendar = Calendar.getInstance();
                // Slices the "yyyy-MM-dd" string by position: characters 0–3 are the year, 5–6 the
                // month and 8–9 the day; the month is lowered by one for Calendar, so "03" becomes
                // 2.
                calendar.set(Integer.parseInt(startDateData[0].substring(0,4)), Integer.parseInt(startDateData[0].substring(5,7)) - 1
                        , Integer.parseInt(startDateData[0].substring(8,10)));
                // set(year, month, day) leaves the hour and minute from getInstance untouched, so
                // the lower bound is the current clock time on that day, moved back by 1000 ms.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
                // The upper bound is midnight of endDate; if it cannot be parsed the exception is
                // only printed and the dialog opens with no maximum.
                try {
                    Date maxDate = simpleDateFormat.parse(endDate);
                    Long maxMillis = maxDate.getTime();
                    datePickerDialog.getDatePicker().setMaxDate(maxMillis);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
            }
        });

        // Tapping the start text runs the same date-then-time flow as the start picker, with its
        // own array and dialogs.
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] startDateData = {startDate};
                TimePickerDialog timePickerDialog = new TimePickerDialog(HrgaInputSklActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        timePicker.setBackgroundColor(Color.parseColor("#0065B3"));
                        String startTimeString, startHourString;
                        startTimeString = String.valueOf(hour);
                        startHourString = String.valueOf(minute);
                        if (startTimeString.length() == 1) {
                            startTimeString = "0" + startTimeString;
                        }
                        if (startHourString.length() == 1) {
                            startHourString = "0" + startHourString;
                        }
                        startText.setText(startDateData[0] + " " + startTimeString + ":" + startHourString);

                    }
                }, 0, 0, true);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog datePickerDialog = new DatePickerDialog(HrgaInputSklActivity.this,R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DAY_OF_MONTH, day);
                        startDateData[0] = simpleDateFormat.format(startCalendar.getTime());
                        timePickerDialog.show();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(startDateData[0].substring(0,4)), Integer.parseInt(startDateData[0].substring(5,7)) - 1
                        , Integer.parseInt(startDateData[0].substring(8,10)));
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
                try {
                    Date maxDate = simpleDateFormat.parse(endDate);
                    Long maxMillis = maxDate.getTime();
                    datePickerDialog.getDatePicker().setMaxDate(maxMillis);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
            }
        });

        // The stop picker works only once a start value exists, because its date bounds are read
        // from startText.
        stopPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty start text the dialogs are not built at all and an error dialog is
                // shown.
                if (!startText.getText().toString().equalsIgnoreCase("")){
                    // Starts as endDate, so the stop text uses the server's end date if the time
                    // dialog could somehow run before a date pick replaced it.
                    final String[] stopDateData = {endDate};
                    TimePickerDialog timePickerDialog = new TimePickerDialog(HrgaInputSklActivity.this,
                            AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            timePicker.setBackgroundColor(Color.parseColor("#0065B3"));
                            String startTimeString, startHourString;
                            startTimeString = String.valueOf(hour);
                            startHourString = String.valueOf(minute);
                            if (startTimeString.length() == 1) {
                                startTimeString = "0" + startTimeString;
                            }
                            if (startHourString.length() == 1) {
                                startHourString = "0" + startHourString;
                            }
                            // Uses stopDateData[0], which onDateSet has already set to the stop
                            // date picked here. The time dialog only opens after a date is set, so
                            // stopDateData[0] is current.
                            stopText.setText(stopDateData[0] + " " + startTimeString + ":" + startHourString);

                        }
                    }, 0, 0, true);

                    // The stop dialog opens on startCalendar's date, which normally matches the
                    // start day just chosen.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(HrgaInputSklActivity.this,R.style.DatePickerTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    stopCalendar.set(Calendar.YEAR, year);
                                    stopCalendar.set(Calendar.MONTH, month);
                                    stopCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    // Kept apart from the endDate loaded from the server, so the
                                    // start picker's upper limit (parsed from endDate) stays the
                                    // server's end date.
                                    stopDateData[0] = simpleDateFormat.format(stopCalendar.getTime());
                                    timePickerDialog.show();
                                }
                            }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                            startCalendar.get(Calendar.DAY_OF_MONTH));
                    Calendar calendar = Calendar.getInstance();
                    // Reads the year, month and day from the first ten characters of startText,
                    // which the start time listener always writes as "yyyy-MM-dd".
                    calendar.set(Integer.parseInt(startText.getText().toString().substring(0,4)), Integer.parseInt(startText.getText().toString().substring(5,7)) - 1
                            , Integer.parseInt(startText.getText().toString().substring(8,10)));
                    // The minimum is the start day at the current clock time, and the maximum is
                    // one day later, so the stop date can only be the start day or the next day.
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    // Calendar.add rolls over month and year boundaries, so a start on day 31 of a
                    // 31-day month allows the 1st of the next month.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }else{
                    ApiContainer.showErrorDialog(HrgaInputSklActivity.this, "Mohon isi Jaam IN terlebih dahulu!");
                }
            }
        });

        // Tapping the stop text repeats the stop picker's flow, including the same check for an
        // empty start text and the same bounds.
        stopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!startText.getText().toString().equalsIgnoreCase("")){
                    final String[] stopDateData = {endDate};
                    TimePickerDialog timePickerDialog = new TimePickerDialog(HrgaInputSklActivity.this,
                            AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            timePicker.setBackgroundColor(Color.parseColor("#0065B3"));
                            String startTimeString, startHourString;
                            startTimeString = String.valueOf(hour);
                            startHourString = String.valueOf(minute);
                            if (startTimeString.length() == 1) {
                                startTimeString = "0" + startTimeString;
                            }
                            if (startHourString.length() == 1) {
                                startHourString = "0" + startHourString;
                            }
                            stopText.setText(stopDateData[0] + " " + startTimeString + ":" + startHourString);

                        }
                    }, 0, 0, true);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(HrgaInputSklActivity.this,R.style.DatePickerTheme,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    stopCalendar.set(Calendar.YEAR, year);
                                    stopCalendar.set(Calendar.MONTH, month);
                                    stopCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    stopDateData[0] = simpleDateFormat.format(stopCalendar.getTime());
                                    timePickerDialog.show();
                                }
                            }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                            startCalendar.get(Calendar.DAY_OF_MONTH));
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Integer.parseInt(startText.getText().toString().substring(0,4)), Integer.parseInt(startText.getText().toString().substring(5,7)) - 1
                            , Integer.parseInt(startText.getText().toString().substring(8,10)));
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }else{
                    ApiContainer.showErrorDialog(HrgaInputSklActivity.this, "Mohon isi Jaam IN terlebih dahulu!");
                }
            }
        });

        // Validates the form, asks for confirmation and then posts the request; all failures end
        // in an error dialog rather than leaving the screen.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String pesan = "";
                    boolean validate = true;
                    // Any blank description, start or stop text sets the generic message and
                    // blocks sending.
                    if (workDescriptionField.getText().toString().equalsIgnoreCase(null) ||
                            workDescriptionField.getText().toString().equalsIgnoreCase("") ||
                            startText.getText().toString().equalsIgnoreCase(null) ||
                            startText.getText().toString().equalsIgnoreCase("") ||
                            stopText.getText().toString().equalsIgnoreCase(null) ||
                            stopText.getText().toString().equalsIgnoreCase("")){
                        pesan = "Mohon periksa kembali data yang anda masukkan!";
                        validate = false;
                    }
                    // The pattern matches the "yyyy-MM-dd HH:mm" text the time listeners write.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // An empty start or stop text makes parse throw, which jumps to the outer
                    // catch before the message set above is shown.
                    Date startDate = simpleDateFormat.parse(startText.getText().toString());
                    Date stopDate = simpleDateFormat.parse(stopText.getText().toString());
                    // The gap is in milliseconds; a start of 22:00 and a stop at 06:00 the next
                    // day gives 28,800,000, while equal times give 0 and fail.
                    long selisih = stopDate.getTime() - startDate.getTime();
                    if(selisih <= 0){
                        validate = false;
                        pesan = "Planning jam IN harus lebih kecil dari planning jam OUT!";
                    }

                    if (validate == true){
                        // Tampilkan Dialog
                        ClsInsertSkl insertSkl = new ClsInsertSkl();
                        // The request takes its values from the visible views, so it carries
                        // exactly what the user sees.
                        insertSkl.setNrp_lembur(nrpText.getText().toString());
                        insertSkl.setStart(startText.getText().toString());
                        insertSkl.setStop(stopText.getText().toString());
                        // getSelectedItem works here because the adapter was set when the
                        // requestor loaded, and the form is hidden until then.
                        insertSkl.setKode_lembur(kodeLemburSpinner.getSelectedItem().toString());
                        insertSkl.setUraian_pekerjaan(workDescriptionField.getText().toString());
                        // Only the "Yes" listener passed here sends the request; insertSkl is
                        // built beforehand and captured by that listener.
                        ApiContainer.showProblemBanner(HrgaInputSklActivity.this, "Confirm"
                                , "Apakah anda yakin menyimpan data ini ?",
                                "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        try {
                                            // The loading indicator is shown before the call is
                                            // queued; the response is passed to an
                                            // InputSklCallback built with this activity.
                                            DateFormatter.showLoading(HrgaInputSklActivity.this,"Loading.....");
                                            ServiceHrga.getClientHrga().InsertSkl(preferences.getString("token"), insertSkl)
                                                    .enqueue(new InputSklCallback(HrgaInputSklActivity.this));
                                        } catch (Exception e) {
                                            // Catches errors thrown while building or queueing the
                                            // call, not network failures, which reach the
                                            // callback.
                                            ApiContainer.showErrorDialog(HrgaInputSklActivity.this, "Input SKL failed");
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }else{
                        // Tampilkan error
                        ApiContainer.showErrorDialog(HrgaInputSklActivity.this, pesan);
                    }
                }catch (Exception e){
                    // Covers parse errors from empty or malformed start and stop texts and any
                    // other error thrown while validating.
                    ApiContainer.showErrorDialog(HrgaInputSklActivity.this, "Terjadi kesalahan saat menyimpan data!");
                }
            }
        });

        // Reruns the same request; the callbacks choose again between the form and the failure
        // panel.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRequestor();
            }
        });

        // Clears the three input texts but leaves the spinner selection and stopCalendar
        // unchanged.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workDescriptionField.setText("");
                startText.setText("");
                // Moves startCalendar back to the server's startDate, so the next start date
                // dialog opens on that day instead of the last day chosen.
                startCalendar.set(Integer.parseInt(startDate.substring(0,4)), Integer.parseInt(startDate.substring(5,7)) - 1
                        , Integer.parseInt(startDate.substring(8,10)));
                stopText.setText("");
            }
        });
    }

    /**
     * Adds the history menu; returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // Opens the history screen with a header extra naming it.
            case R.id.history:
                Intent intent = new Intent(this, HrgaApproveHistoryActivity.class);
                intent.putExtra("header", "History Pengajuan SKL");
                startActivity(intent);
                break;
            case android.R.id.home:
                // App icon acts as the home button and closes this activity
                finish();
                break;
        }

        // Both handled items still pass to the superclass, which also receives any item not
        // matched above.
        return super.onOptionsItemSelected(item);
    }

}
