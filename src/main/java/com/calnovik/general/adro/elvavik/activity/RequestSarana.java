/*
 * Shows a request form: it loads the signed-in employee's detail, lets the user pick a date and
 * two times through dialogs, checks the fields, asks for confirmation, then posts a
 * ClsRequestSarana to the server. onCreate binds the views, wires the radio buttons that show or
 * hide the end-time row and relabel its titles, selects rdDrop, and finally calls loadEmployee.
 * loadEmployee keeps only the progress panel visible until getEmpDetail answers, then reveals
 * either the form or the error panel, whose retry button calls loadEmployee again. Submitting goes
 * through onClick validation, a Yes/No dialog and submitRequest, which reads the current view
 * values and hands the enqueued call to RequestSaranaCallback along with a progress dialog. The
 * "opage" preferences supply the token and user keys to both network calls.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnovik.general.adro.elvavik.model.ClsRequestSarana;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.elvavik.callback.RequestSaranaCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views and preferences are fields so that the static helpers reloadEmployee and submitRequest
 * can reach them through the activity instance they are given.
 */
public class RequestSarana extends AppCompatActivity implements View.OnClickListener {
    public String header;
    public SharedPreferences preferences;
    public TextView nrp, district, fromTitle, toTitle;
    public RadioGroup rgTujuan;
    public RadioButton rdDrop, rdDedicated,rbAntarJemput;
    public EditText edtTanggal, edtTimeFrom, edtTimeTo, edtJumlah, edtTitik, edtKeperluan;
    public Button btnCancel, btnSubmit, btnTryAgain;
    public LinearLayout lnrMaster, lnrEstTo;
    public RelativeLayout rlPrgs, rlErr, rlDatePick, rlTimeFromPick, rlTimeToPick;
    /**
     * Each calendar keeps the last value picked in its dialog, so reopening a picker starts at
     * that value rather than at the current time.
     */
    public Calendar myCalendar, myCalendarTimeFrom, myCalendarTimeTo;

    @Override
    public void onClick(View view) {
        // One handler serves the three picker panels and the submit button; btnCancel and
        // btnTryAgain have their own listeners.
        switch (view.getId()) {
            case R.id.datePick:
                // Calendar months are 0-based and DatePickerDialog uses the same numbering, so the
                // month passes straight through in both directions with no offset.
                new DatePickerDialog(RequestSarana.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US keeps the digits ASCII whatever the device locale is; for
                        // example day 5 of month index 2 is written as the 03-05 part of
                        // yyyy-MM-dd.
                        edtTanggal.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime()));
                    }
                },   // listener
                        myCalendar.get(Calendar.YEAR), // year
                        myCalendar.get(Calendar.MONTH), // month
                        myCalendar.get(Calendar.DAY_OF_MONTH) // day
                ).show();
                break;
            case R.id.timePickFrom:
                // The dialog shows 12- or 24-hour input to match the device setting, but the
                // stored text is always HH:mm, so 2:07 PM is written as "14:07".
                TimePickerDialog newFragment = new TimePickerDialog(RequestSarana.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        myCalendarTimeFrom.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        myCalendarTimeFrom.set(Calendar.MINUTE, minute);
                        edtTimeFrom.setText(new SimpleDateFormat("HH:mm", Locale.US).format(myCalendarTimeFrom.getTime()));
                    }
                }, myCalendarTimeFrom.get(Calendar.HOUR_OF_DAY), myCalendarTimeFrom.get(Calendar.MINUTE), DateFormat.is24HourFormat(RequestSarana.this));
                newFragment.show();
                break;
            // The end time is a separate calendar, and validation requires it only when
            // rdDedicated or rbAntarJemput is checked.
            case R.id.timePickTo:
                TimePickerDialog timePickerDialog = new TimePickerDialog(RequestSarana.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        myCalendarTimeTo.set(Calendar.HOUR_OF_DAY, i);
                        myCalendarTimeTo.set(Calendar.MINUTE, i1);
                        edtTimeTo.setText(new SimpleDateFormat("HH:mm", Locale.US).format(myCalendarTimeTo.getTime()));
                    }
                }, myCalendarTimeTo.get(Calendar.HOUR_OF_DAY), myCalendarTimeTo.get(Calendar.MINUTE), DateFormat.is24HourFormat(RequestSarana.this));
                timePickerDialog.show();
                break;
            case R.id.btn_submit:
                // The checks run in a fixed order and stop at the first failure, so only one
                // message is shown; msg staying empty means every check passed.
                String msg = "";
                if (rgTujuan.getCheckedRadioButtonId() == -1) {
                    msg = "Select Tujuan";
                } else if (TextUtils.isEmpty(edtTanggal.getText().toString())) {
                    msg = "Please enter Estimasi Dari";
                } else if (TextUtils.isEmpty(edtTimeFrom.getText().toString())) {
                    msg = "Please enter Estimasi Waktu Dari";
                } else if ((rdDedicated.isChecked() || rbAntarJemput.isChecked()) && TextUtils.isEmpty(edtTimeTo.getText().toString())) {
                    msg = "Please enter Estimasi Waktu Sampai";
                } else if (TextUtils.isEmpty(edtJumlah.getText().toString())) {
                    msg = "Please enter Jumlah Penumpang";
                } else if (TextUtils.isEmpty(edtTitik.getText().toString())) {
                    msg = "Please enter Titik Jemput";
                } else if (TextUtils.isEmpty(edtKeperluan.getText().toString())) {
                    msg = "Please enter Keperluan";
                }


                if (!TextUtils.isEmpty(msg)){
                    showDialogIfo(msg);
                }else {
                    // Passing validation does not submit straight away: only the Yes button calls
                    // submitRequest, and No has a null listener, so it just closes the dialog.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RequestSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Are you sure the data is correct?");
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitRequest(RequestSarana.this);
                        }
                    });
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }



                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_sarana);
        header = getIntent().getStringExtra("header");
        // The same "opage" file supplies token, pid_user and username to loadEmployee and
        // submitRequest.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if(null != ab){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        // Every calendar starts at the current date and time, so each picker opens there the first
        // time.
        myCalendar = Calendar.getInstance();
        myCalendar = Calendar.getInstance();
        myCalendarTimeFrom = Calendar.getInstance();
        myCalendarTimeTo = Calendar.getInstance();

        nrp = findViewById(R.id.nrp);
        district = findViewById(R.id.district);
        rgTujuan = findViewById(R.id.rgTujuan);
        rdDrop = findViewById(R.id.rdDrop);
        rdDedicated = findViewById(R.id.rdDedicated);
        rbAntarJemput = findViewById(R.id.rbAntarJemput);
        edtTanggal = findViewById(R.id.edt_tanggal);
        edtTimeFrom = findViewById(R.id.edt_time_from);
        edtTimeTo = findViewById(R.id.edt_time_to);
        edtJumlah = findViewById(R.id.edt_jumlah);
        edtTitik = findViewById(R.id.edt_titik);
        edtKeperluan = findViewById(R.id.edt_keperluan);

        fromTitle = findViewById(R.id.title_dari);
        toTitle = findViewById(R.id.title_sampai);


        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestSarana.this.finish();
            }
        });
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        btnTryAgain = findViewById(R.id.btn_try_again);

        LinearLayout lnrEst = findViewById(R.id.lnr_estimasi);
        lnrEstTo = findViewById(R.id.lnr_est_sampai);
        lnrMaster = findViewById(R.id.lnr_master);

        // Each radio listener acts on both check and uncheck: checking shows lnrEstTo and sets
        // both titles, while unchecking hides the row.
        rdDedicated.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    lnrEstTo.setVisibility(View.VISIBLE);
                    fromTitle.setText("Estimasi Dari");
                    toTitle.setText("Estimasi Sampai");
                } else {
                    lnrEstTo.setVisibility(View.GONE);
                }
            }
        });

        rbAntarJemput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    lnrEstTo.setVisibility(View.VISIBLE);
                    fromTitle.setText("Jam Antar");
                    toTitle.setText("Jam Jemput");
                } else {
                    lnrEstTo.setVisibility(View.GONE);
                }
            }
        });

        // rdDrop hides the end-time row and relabels only fromTitle; toTitle keeps its earlier
        // text because its row is not shown.
        rdDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lnrEstTo.setVisibility(View.GONE);
                    fromTitle.setText("Jam Support");
                }else {
                    lnrEstTo.setVisibility(View.VISIBLE);
                }
            }
        });

        // The end-time row starts hidden.
        lnrEstTo.setVisibility(View.GONE);

        // Checking rdDrop fires its listener, so the form opens in rdDrop mode with the row hidden
        // and the from-label set.
        rdDrop.setChecked(true);


        rlDatePick = findViewById(R.id.datePick);
        rlTimeFromPick = findViewById(R.id.timePickFrom);
        rlTimeToPick = findViewById(R.id.timePickTo);

        rlDatePick.setOnClickListener(this);
        rlTimeFromPick.setOnClickListener(this);
        rlTimeToPick.setOnClickListener(this);

        rlPrgs = findViewById(R.id.prgs_master);
        rlErr = findViewById(R.id.failled_connect);

        // The retry button on the error panel repeats the employee load rather than the submit.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadEmployee(RequestSarana.this);
            }
        });

        // This runs last because its callbacks touch rlPrgs, rlErr, lnrMaster, district and nrp,
        // which are bound above.
        loadEmployee();

    }

    /**
     * A plain message dialog whose Ok button has no listener and only dismisses it.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RequestSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.rejected);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(msg);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }

    /**
     * Try Again calls submitRequest again, which rebuilds the request from whatever the fields
     * hold at that moment.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog errorDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RequestSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        errorDialog.setTopColorRes(R.color.rejected);
        errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        errorDialog.setTitle("Failled connecting server");
        errorDialog.setMessage("Please check your internet connection!");
        errorDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequest(RequestSarana.this);
            }
        });
        errorDialog.setNegativeButton("Cancel",null);
        errorDialog.show();
    }

    /**
     * Only the progress panel is visible while loading. A successful response shows the form, and
     * a non-2xx response or a transport failure both show the error panel.
     */
    public final void loadEmployee() {
        final String token = preferences.getString("token", "");
        String pidUser = preferences.getString("pid_user", "");
        rlPrgs.setVisibility(View.VISIBLE);
        rlErr.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);

        Call<ClsEmpDetail> empDetailCall = ApiClient.getApiService().getEmpDetail(token, pidUser);
        empDetailCall.enqueue(new Callback<ClsEmpDetail>() {
            @Override
            public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
                if (response.isSuccessful()) {
                    ClsEmpDetail employee = response.body();
                    // The district comes from the server response, while nrp is filled from the
                    // stored username rather than from the response.
                    district.setText(employee.getDstrct_code());
                    nrp.setText(preferences.getString("username", ""));
                    rlPrgs.setVisibility(View.GONE);
                    lnrMaster.setVisibility(View.VISIBLE);
                } else {
                    rlPrgs.setVisibility(View.GONE);
                    rlErr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
                rlPrgs.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A static wrapper that the retry listener uses to run loadEmployee on the given activity.
     */
    public static void reloadEmployee(RequestSarana RequestSarana) {
        RequestSarana.loadEmployee();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// This method is to handle the back button (返回“按钮”的处理事件)
        switch (item.getItemId()) {
            // The action-bar up arrow closes the screen; every item still goes on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tujuan code is 1 for rdDrop, 2 for rdDedicated, and 3 for anything else, which in this
     * form is rbAntarJemput.
     */
    public static void submitRequest(RequestSarana RequestSarana) {
        int tujuan = 1;
        if (RequestSarana.rdDrop.isChecked()) {
            tujuan = 1;
        } else if (RequestSarana.rdDedicated.isChecked()) {
            tujuan = 2;
        } else {
            tujuan = 3;
        }

        ClsRequestSarana clsRequestSarana = new ClsRequestSarana();
        clsRequestSarana.setDistrict(RequestSarana.district.getText().toString());
        clsRequestSarana.setNrp(RequestSarana.nrp.getText().toString());
        clsRequestSarana.setTujuan(tujuan);
        clsRequestSarana.setTanggal(RequestSarana.edtTanggal.getText().toString());
        clsRequestSarana.setEst_time_from(RequestSarana.edtTimeFrom.getText().toString());
        // The end time is sent in every mode, so in rdDrop mode it carries whatever text the field
        // holds, which is empty if no end time was ever picked.
        clsRequestSarana.setEst_time_to(RequestSarana.edtTimeTo.getText().toString());
        clsRequestSarana.setPenumpang(Integer.parseInt(RequestSarana.edtJumlah.getText().toString()));
        clsRequestSarana.setTitik_jemput(RequestSarana.edtTitik.getText().toString());
        clsRequestSarana.setKeperluan(RequestSarana.edtKeperluan.getText().toString());

        // The spinner is shown before the call is enqueued and is handed to RequestSaranaCallback
        // together with the activity.
        ProgressDialog pd = new ProgressDialog(RequestSarana);
        pd.setMessage("Loading....");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // The progress bar is looked up after show(), because the dialog builds its views when it
        // is first shown.
        ProgressBar progressBar  = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // This call goes through app.util.ApiClient, which is a different client from the one used
        // by loadEmployee, and it sends the stored token with the request body.
        app.util.ApiClient.createService().insertRequestSarana(RequestSarana.preferences.getString("token", ""), clsRequestSarana)
                .enqueue(new RequestSaranaCallback(RequestSarana, pd));

    }

}
