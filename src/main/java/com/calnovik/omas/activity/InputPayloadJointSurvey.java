/*
 * Collects one joint survey payload entry (date, joint survey text, payload and location) and
 * posts it to the server. onCreate wires the views and fills the date field with today's date in
 * yyyyMMdd form. It then requests the location list with the stored token, passing a loading
 * dialog to the response callback. Submission takes two steps. The submit button checks the
 * required text fields and opens a confirmation dialog whose Yes button is bound to a listener
 * built from this activity, and the static submitPayload reads the form through the activity's
 * public fields and enqueues the request.
 */
package com.calnovik.omas.activity;

import static app.text.ViewUtils.configureActionBarWithTitle;
import static app.text.ViewUtils.textEquals;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.JointSurveyClickListener;
import app.omas.ui.JointSurveyCallback;
import app.omas.ui.JointSurveyResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InputPayloadJointSurvey extends AppCompatActivity {
    public EditText dateEdit;
    public EditText jointSurveyEdit;
    public EditText payloadEdit;
    public Spinner locationSpinner;
    public View datePickButton;
    public Button submitButton;
    /**
     * Created in onCreate and read for the token on each request, both for the location list and
     * for the submit.
     */
    public SecurePreferences prefs;
    /**
     * Holds the last picked date. It starts at the current moment, and the picker opens on it, so
     * opening the picker a second time shows the previous choice.
     */
    public Calendar calendar;
    public List<ClsPayloadJointSurvey> surveyList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_payload_joint_survey);
        prefs = new SecurePreferences(this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            configureActionBarWithTitle(ab, true, true, "Form Input Joint Survey");
        }
        submitButton = findViewById(R.id.btn_submit);
        datePickButton = findViewById(R.id.datePick1);
        jointSurveyEdit = findViewById(R.id.edt_joint_survey);
        dateEdit = findViewById(R.id.edt_tanggal);
        payloadEdit = findViewById(R.id.edt_payload);
        locationSpinner = findViewById(R.id.spn_lokasi);

        Date now = new Date();
        String nowFormat = GeneralSetting.formatDate(now, "yyyyMMdd");

        // The field is filled separately from calendar, which is created on the next line. The two
        // agree only because both start from the current moment.
        dateEdit.setText(nowFormat);
        calendar = Calendar.getInstance();

        datePickButton.setOnClickListener(v -> {
            // Month values from the picker are zero-based, the same as Calendar.MONTH, so they are
            // stored without adjustment.
            DatePickerDialog dpd1 = new DatePickerDialog(InputPayloadJointSurvey.this, R.style.DatePickerTheme,(view1, year, monthOfYear, dayOfMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits ASCII whatever the device locale, giving the same
                // eight-character yyyyMMdd form used for the initial value.
                dateEdit.setText(new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dpd1.show();
        });

        submitButton.setOnClickListener(v -> {
            // Only the joint survey and date fields are checked here. The location is checked
            // later in submitPayload.
            if(textEquals(jointSurveyEdit, "") || textEquals(dateEdit, "")){
                GeneralFunctionOmas.showDialog(InputPayloadJointSurvey.this, "Info","Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
            }else{
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(InputPayloadJointSurvey.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menginput data ini?");
                // The listener receives this activity, and the static submit method takes the
                // activity as its argument, so sending can start from outside the activity's own
                // methods.
                dialog.setPositiveButton("Yes", new JointSurveyClickListener(InputPayloadJointSurvey.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });


        // The loading dialog is shown before the location request is enqueued and is handed to its
        // callback together with this activity.
        ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar mProgressBar = mProgressDialog.findViewById(android.R.id.progress);
        // findViewById on the dialog can find the progress view only after show() has built the
        // dialog's views. SRC_IN tints the spinner with a fixed color while keeping its shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The stored token is the only argument. The response is handled asynchronously by the
        // callback, so onCreate returns while the request is still in flight.
        ServiceMtbu.getClientMtbu().GetPayloadLokasi(prefs.getString("token")).enqueue(new JointSurveyResponseCallback(this, mProgressDialog));

    }

    // Sends the filled form to the server once the user has confirmed it.
    public static void submitPayload(InputPayloadJointSurvey survey) {
        // Every new entry is sent with the status "Need Approval". Nothing is sent while the
        // spinner has no selected item, for example when the location request has not filled it.
        Object lokasi = survey.locationSpinner.getSelectedItem();
        if (lokasi == null) {
            GeneralFunctionOmas.showDialog(survey, "Info","Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        ClsPayloadJointSurvey data1 = new ClsPayloadJointSurvey();
        // The date is sent as the field's text, so a hand-edited value goes out as typed, without
        // being checked against yyyyMMdd here.
        data1.setTanggal(survey.dateEdit.getText().toString());
        data1.setStatus("Need Approval");
        data1.setJoint_survey(survey.jointSurveyEdit.getText().toString());
        data1.setPayload(survey.payloadEdit.getText().toString());
        // The selected item's toString() becomes the location, so whatever the spinner's adapter
        // holds is sent in its string form.
        data1.setLokasi(lokasi.toString());
        // A new loading dialog is created for each submit and given to the callback along with the
        // activity.
        ProgressDialog mProgressDialog = new ProgressDialog(survey);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        ProgressBar mProgressBar = mProgressDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().SubmitPayloadJointSurvey(survey.prefs.getString("token"), data1).enqueue(new JointSurveyCallback(survey, mProgressDialog));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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

    /**
     * Shows the given message in a dialog that is not cancelable, so back presses and outside taps
     * do not close it. The dialog uses a rejected-colored header and a single Ok button.
     */
    public void showDialogIfo(String noted){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(InputPayloadJointSurvey.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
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
