/*
 * Shows one outstanding take-up request passed in through the intent and lets the user approve or
 * reject it, then posts that decision to the server. onCreate reads the intent extras and the
 * "opage" preferences and fills the read-only views. It wires the time picker, the approve
 * checkbox, the submit button and the lambung lookup, then calls loadEmployeeDetail to fetch the
 * district. Submitting validates the inputs, asks for confirmation, and calls sendRequest, which
 * builds a ClsTakeupRequest from the current view text. The fields are public so the static
 * helpers can reach them through their activity argument.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.elvavik.callback.TakeUpDriverCallback;
import app.elvavik.callback.TakeUpRequestResultCallback;

import com.calnovik.general.adro.elvavik.model.ClsOutstandingTakeup;
import com.calnovik.general.adro.elvavik.model.ClsTakeupRequest;
import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeUpRequest extends AppCompatActivity {

    public TextView nrpView, districtView, dateView;
    public TextView requestorView, estFromView, estToView;
    public TextView passengerView, pickupView, purposeView;

    public EditText jamSupportInput, pickupInput;
    public EditText driverInput, phoneInput, remarkInput;

    public CheckBox approveCheck;

    public LinearLayout masterLayout, approveLayout;
    public RelativeLayout timePickLayout, progressLayout;
    public RelativeLayout failedLayout;

    public AutoCompleteTextView lambungInput;
    public ArrayAdapter<String> lambungAdapter;

    public Button submitButton, cancelButton, tryAgainButton;

    public Calendar calendar;
    public String headerTitle;
    public List<String> suggestionList = new ArrayList<>();
    /**
     * driverList and phoneList are read at the position of the chosen lambung suggestion, so entry
     * i of each must describe suggestion i; a position past either list's end shows "Not Found" in
     * both fields.
     */
    public List<String> driverList = new ArrayList<>();
    public List<String> phoneList = new ArrayList<>();

    /**
     * Comes from the "outstanding" intent extra; sendRequest reads its pid, so it must be non-null
     * by the time a request is sent.
     */
    public ClsOutstandingTakeup outstandingTakeup;
    /**
     * The private "opage" preferences supply the auth token, "pid_user" for the employee lookup
     * and "username" for the nrp view; a missing key is read as an empty string.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_up_request);

        // The "header" extra becomes the action bar title and is not used anywhere else.
        headerTitle = getIntent().getStringExtra("header");
        outstandingTakeup = getIntent().getParcelableExtra("outstanding");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        nrpView = findViewById(R.id.nrp);
        districtView = findViewById(R.id.district);

        dateView = findViewById(R.id.tanggal);
        requestorView = findViewById(R.id.requestor);
        estFromView = findViewById(R.id.est_from);
        estToView = findViewById(R.id.est_to);
        passengerView = findViewById(R.id.penumpang);
        pickupView = findViewById(R.id.titik_jemput);
        purposeView = findViewById(R.id.keperluan);

        try {
            // Only the part before "T" is shown, so a value like "dayT08:00" displays as "day".
            // A null date is shown as empty text, and the fields after it are still filled.
            String strDate = outstandingTakeup.getTanggal() != null ? outstandingTakeup.getTanggal().split("T")[0] : "";
            dateView.setText(strDate);

            requestorView.setText(outstandingTakeup.getNrp());
            estFromView.setText(outstandingTakeup.getEst_time_from());
            estToView.setText(outstandingTakeup.getEst_time_to());
            // The passenger count is formatted with an "Orang" suffix, so a value of 3 shows as "3
            // Orang".
            passengerView.setText(String.format("%s Orang",outstandingTakeup.getPenumpang()));

            pickupView.setText(outstandingTakeup.getTitik_jemput());
            purposeView.setText(outstandingTakeup.getKeperluan());
        }catch (Exception e) {}

        jamSupportInput = findViewById(R.id.edt_time);
        pickupInput = findViewById(R.id.edt_titik);
        remarkInput = findViewById(R.id.edt_remark);
        driverInput = findViewById(R.id.edt_driver);
        phoneInput = findViewById(R.id.edt_telpon);

        // This one Calendar holds the last picked time: each pick writes hour and minute back into
        // it, so reopening the picker starts at the previous choice rather than at the current
        // time.
        calendar = Calendar.getInstance();
        timePickLayout = findViewById(R.id.timePick);
        timePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 12- or 24-hour dial follows the device setting, but the text written to the
                // field is always 24-hour.
                TimePickerDialog timePicker = new TimePickerDialog(TakeUpRequest.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hrs, int mnt) {
                        calendar.set(Calendar.HOUR_OF_DAY, hrs);
                        calendar.set(Calendar.MINUTE, mnt);

                        // Picking 2:05 PM, for example, writes "14:05" into the Jam Support field.
                        ViewUtils.setDateText(calendar, "HH:mm", jamSupportInput);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(TakeUpRequest.this));
                timePicker.show();
            }
        });

        lambungInput = findViewById(R.id.at_lambung);

        masterLayout = findViewById(R.id.lnr_master);
        approveLayout = findViewById(R.id.lnr_approve);

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        approveCheck = findViewById(R.id.cbApprove);
        // Registered before onCreate's final setChecked(true), so that call can fire this listener
        // and show the approval fields.
        approveCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status) {
                    approveLayout.setVisibility(View.VISIBLE);
                }else {
                    approveLayout.setVisibility(View.GONE);
                }
            }
        });

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message means every required field is filled; otherwise it holds the
                // first problem found.
                String message = "";
                // Approving requires four fields, checked in the order shown, and only the first
                // empty one is reported; rejecting needs only a remark.
                if(approveCheck.isChecked()) {
                    // Cek semua input harus di isi
                    if(ViewUtils.isEditTextEmpty(jamSupportInput)) {
                        message = "Please enter Jam Support";
                    }else if(ViewUtils.isEmptyAutoComplete(lambungInput)) {
                        message = "Please enter No. Lambung";
                    }else if(ViewUtils.isEditTextEmpty(pickupInput)) {
                        message = "Please enter Titik Jemput";
                    }else if(ViewUtils.isEditTextEmpty(remarkInput)) {
                        message = "Please enter Remark";
                    }
                }else {
                    // input remark
                    if(ViewUtils.isEditTextEmpty(remarkInput)) {
                        message = "Please enter Remark";
                    }
                }

                if(!TextUtils.isEmpty(message)) {
                    showDialogIfo(message);
                }else {
                    // Kirim data
                    com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeUpRequest.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    mDialog.setTopColorRes(R.color.colorPrimary);
                    mDialog.setButtonsColorRes(R.color.colorPrimary);
                    mDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    mDialog.setTitle("Confirm");
                    mDialog.setMessage("Are you sure the data is correct?");
                    mDialog.setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sendRequest(TakeUpRequest.this);
                                }
                            });
                    mDialog.setNegativeButton("No", null);
                    mDialog.show();
                }
            }
        });

        // The suggestion dropdown opens only after at least two characters have been typed.
        lambungInput.setThreshold(2);
        lambungInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String itemSelected = adapterView.getItemAtPosition(i).toString();
                if(!TextUtils.isEmpty(itemSelected)) {
                    // Only the text before the first " - " is kept, so a suggestion like "A12 -
                    // extra" leaves "A12" in the field.
                    String[] SplitString = itemSelected.split(" - ");
                    lambungInput.setText(SplitString[0]);
                    pickupInput.requestFocus();
                    // The driver and phone values are taken by list position, so an index that is
                    // out of range lands in the catch block.
                    try {
                        driverInput.setText(driverList.get(i));
                        phoneInput.setText(phoneList.get(i));
                    }catch (Exception e) {
                        driverInput.setText("Not Found");
                        phoneInput.setText("Not Found");
                    }
                }
            }
        });
        lambungInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lookup is sent only for non-empty text in a focused field, so text written
                // while another view holds focus starts no request. Every qualifying edit enqueues
                // a new call, and TakeUpDriverCallback receives this activity.
                if(!ViewUtils.isEmptyAutoComplete(lambungInput)) {
                    if(lambungInput.hasFocus()) {
                        String keyword = lambungInput.getText().toString();
                        app.util.ApiClient.createService().getNoLambung(preferences.getString("token", ""), keyword).enqueue(new TakeUpDriverCallback(TakeUpRequest.this));
                    }
                }
            }
        });

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns the employee lookup that filled the district and nrp views.
                retryLoad(TakeUpRequest.this);
            }
        });

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadEmployeeDetail();
        // Runs last so the approve listener is already attached; until the user clears the box,
        // the form is in approve mode.
        approveCheck.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen just like Cancel does.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Its Try Again button calls sendRequest again, which rebuilds the request from whatever the
     * views hold at that moment.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeUpRequest.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Failled connecting server");
        mDialog.setMessage("Please check your internet connection!");
        mDialog.setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendRequest(TakeUpRequest.this);
                    }
                });
        mDialog.setNegativeButton("Cancel", null);
        mDialog.show();
    }

    /**
     * Shows a validation message that has only an Ok button, so the form stays open for
     * correction.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeUpRequest.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Info");
        mDialog.setMessage(message);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }

    /**
     * The request is built entirely from the current view text: district and nrp come from the
     * text loadEmployeeDetail put into the views. The approve flag is sent as 1 or 0.
     */
    public static void sendRequest(TakeUpRequest activity) {
        boolean approve = activity.approveCheck.isChecked();
        int isApprove = approve ? 1 : 0;

        ClsTakeupRequest takeupRequest = new ClsTakeupRequest();
        takeupRequest.setDistrict(activity.districtView.getText().toString());
        takeupRequest.setNrp(activity.nrpView.getText().toString());
        takeupRequest.setPid_request(activity.outstandingTakeup.getPid());
        takeupRequest.setIsapprove(isApprove);
        takeupRequest.setKeterangan(activity.remarkInput.getText().toString());

        // The lambung, driver, time, phone and pickup values are set only when approving; a
        // rejection carries just the remark and the identifying fields.
        if(isApprove == 1) {
            takeupRequest.setNo_lambung(activity.lambungInput.getText().toString());
            takeupRequest.setDriver(activity.driverInput.getText().toString());
            takeupRequest.setJam_support(activity.jamSupportInput.getText().toString());
            takeupRequest.setNo_telp(activity.phoneInput.getText().toString());
            takeupRequest.setTitik_jemput(activity.pickupInput.getText().toString());
        }

        // The spinner dialog is shown before the call and is passed to TakeUpRequestResultCallback
        // together with the activity.
        ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading....");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();

        // Change the color of the ProgressBar
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        // Sending goes through app.util.ApiClient.createService, while the employee lookup uses
        // the imported app.data.remote.api.ApiClient.getApiService. Both pass the token from
        // preferences.
        app.util.ApiClient.createService().insertTakeupRequest(activity.preferences.getString("token", ""), takeupRequest)
                .enqueue(new TakeUpRequestResultCallback(activity, pDialog));
    }

    /**
     * Static entry point for the Try Again button; it only delegates to loadEmployeeDetail.
     */
    public static void retryLoad(TakeUpRequest activity) {
        activity.loadEmployeeDetail();
    }

    /**
     * Before the call, only the progress layout is visible. When the call finishes, the form is
     * shown on success, and the failed layout on an error status or a network failure.
     */
    public final void loadEmployeeDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        String token = preferences.getString("token", "");
        String iduser = preferences.getString("pid_user", "");
        Call<ClsEmpDetail> call = ApiClient.getApiService().getEmpDetail(token, iduser);
        call.enqueue(new Callback<ClsEmpDetail>() {
            @Override
            public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
                if(response.isSuccessful()) {
                    ClsEmpDetail clsEmpDetail = response.body();

                    // On success the district comes from the response body, while the nrp view is
                    // filled from the stored "username" preference, with "" as the default, rather
                    // than from the response.
                    districtView.setText(clsEmpDetail.getDstrct_code());
                    ViewUtils.setPreferenceText(preferences, "username", "", nrpView);

                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.VISIBLE);
                }else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
