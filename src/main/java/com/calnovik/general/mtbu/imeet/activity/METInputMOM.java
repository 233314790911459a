/*
 * Collects one set of meeting minutes and sends it as a ClsMETInputMom tied to the meeting code
 * from the launching intent. The user picks departments and employee identifiers from two
 * spinners, and picks a due date. onCreate binds the views and starts two asynchronous list
 * requests, handing this activity to DeptSpinnerCallback and EmployeeSpinnerCallback. The add
 * buttons build up two comma-free text labels from the spinner selections, and the delete buttons
 * clear them. Submit checks two fields, then asks for confirmation through MomSaveClick. sendMom
 * reads the view fields through the activity reference, so it relies on onCreate having bound them
 * first.
 */
package com.calnovik.general.mtbu.imeet.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.general.model.ClsMETInputMom;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.meeting.callbacks.DeptSpinnerCallback;
import app.meeting.callbacks.EmployeeSpinnerCallback;
import app.meeting.callbacks.MomSaveClick;
import app.meeting.callbacks.MomSubmitCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fields are public so that static sendMom, and the callbacks and handlers built with this
 * instance, can reach the views, adapters, layouts and meeting code.
 */
public class METInputMOM extends AppCompatActivity {
    /**
     * Holds the last chosen due date, so the date picker reopens on the previous choice rather
     * than on today.
     */
    public Calendar calendar;
    public Spinner nrpSpinner,deptSpinner;
    public Button submitButton,addDeptButton,addNrpButton,deleteDeptButton,deleteNrpButton;
    public EditText issueEdit,actionEdit,dueDateEdit,remarkEdit;
    public RelativeLayout failedConnectLayout, progressLayout;
    public ArrayAdapter<String> deptAdapter, nrpAdapter;
    public RelativeLayout datePickLayout;
    public TextView picDeptText,picNrpText;
    /**
     * Meeting code from the intent extra "kode"; it is null if the extra is absent, and sendMom
     * copies it into the model as-is.
     */
    public String pidMeeting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metinput_mom);
        deptSpinner = findViewById(R.id.spn_dept);
        nrpSpinner = findViewById(R.id.spn_nrp);
        issueEdit = findViewById(R.id.edt_issue);
        actionEdit = findViewById(R.id.edt_action);
        dueDateEdit = findViewById(R.id.edt_tgl_penyelesaian);
        remarkEdit = findViewById(R.id.edt_remark);

        this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        this.getIntent().getStringExtra("header");

        this.failedConnectLayout = this.findViewById(R.id.failled_connect);
        this.progressLayout = this.findViewById(R.id.prgs_master);
        picNrpText = findViewById(R.id.txt_nrp);
        picDeptText = findViewById(R.id.txt_dept);

        this.calendar = Calendar.getInstance();

        final Date rDate = new Date();
        DateFormatter.formatDate(rDate,"");
        String pid = this.getIntent().getStringExtra("pid");
        pidMeeting = this.getIntent().getStringExtra("kode");



        // The error layout is hidden and the progress layout shown before each list request, so
        // both requests start with the loading state visible.
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);

        //ini dept
        ApiContainer.createAuthService().getDepMeeting("").enqueue(new DeptSpinnerCallback(this));

        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);

        //ini nrp
        ApiContainer.createAuthService().getImeetKaryawanList("").enqueue(new EmployeeSpinnerCallback(this));

        addDeptButton = findViewById(R.id.btn_tambah_dept);
        deleteDeptButton = findViewById(R.id.btn_delete1);

        addNrpButton = findViewById(R.id.btn_tambah_nrp);
        deleteNrpButton = findViewById(R.id.btn_delete2);
        this.datePickLayout = this.findViewById(R.id.datePick);
        this.datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the year, month and day currently stored in calendar; both sides use
                // Calendar's zero-based month, so no conversion is needed.
                new DatePickerDialog(METInputMOM.this,R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        final SimpleDateFormat sdf;

                        // Only the date fields are overwritten, so the hour and minute stay as
                        // they were when calendar was created.
                        METInputMOM.this.calendar.set(Calendar.YEAR, year);
                        METInputMOM.this.calendar.set(Calendar.MONTH, monthOfYear);
                        METInputMOM.this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        sdf = new SimpleDateFormat("", Locale.US);
                        final EditText txtData = dueDateEdit;
                        // The due-date box only ever gets its value from this callback, through
                        // ViewUtils, using the shared calendar.
                        ViewUtils.setFormattedDate(METInputMOM.this.calendar, sdf ,txtData);
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        addDeptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: the first branch appends the selection to a builder seeded with the
                // label's current text; the second skips a selection already in the label; the
                // third rebuilds through appendTextValue and then appends.
                if (ViewUtils.textEquals(picDeptText, "")) {

                    StringBuilder dept = new StringBuilder(picDeptText.getText().toString());
                    ViewUtils.appendSpinnerToView(deptSpinner, dept, picDeptText);
                        }
                    else if(picDeptText.getText().toString().contains(deptSpinner.getSelectedItem().toString())) {}
                else {
                    StringBuilder dept = new StringBuilder();
                    ViewUtils.appendTextValue(picDeptText, dept, "");
                    ViewUtils.appendSpinnerToView(deptSpinner, dept, picDeptText);
                }

            }
        });

        deleteDeptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Clears every chosen department at once; there is no removal of a single
                    // entry.
                    picDeptText.setText("");

            }
        });


        addNrpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way logic as the department button, applied to the employee label and
                // spinner.
                if (ViewUtils.textEquals(picNrpText, "")) {

                    StringBuilder nrp = new StringBuilder(picNrpText.getText().toString());
                    ViewUtils.appendSpinnerToView(nrpSpinner, nrp, picNrpText);
                }
                else if(picNrpText.getText().toString().contains(nrpSpinner.getSelectedItem().toString())) {}
                else {
                    StringBuilder nrp = new StringBuilder();
                    ViewUtils.appendTextValue(picNrpText, nrp, "");
                    ViewUtils.appendSpinnerToView(nrpSpinner, nrp, picNrpText);
                }

            }
        });

        deleteNrpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    picNrpText.setText("");

            }
        });





        this.submitButton = this.findViewById(R.id.btn_submit);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The remark is checked before the issue, so only the first failing field's
                // message is shown; action and due date are not checked.
                if (ViewUtils.isEditTextEmpty(remarkEdit)) {
                    showDialogIfo("Please Enter Dozer List !");
                } else if (ViewUtils.isEditTextEmpty(issueEdit)) {
                    showDialogIfo("Please Enter Grader List !");
                } else  {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(METInputMOM.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialogBuilder1.setTopColorRes(R.color.colorPrimary);
                    dialogBuilder1.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialogBuilder1.setTitle("Confirmation");
                    dialogBuilder1.setMessage("Are you sure want to send this order ?");
                    // The Yes button gets a MomSaveClick holding this activity; nothing is sent
                    // until the user confirms.
                    dialogBuilder1.setPositiveButton("Yes",new MomSaveClick(METInputMOM.this));
                    dialogBuilder1.setNegativeButton("",null);
                    dialogBuilder1.show();
                }

            }
        });
    }

    /**
     * Static and taking the activity explicitly, so a handler that only holds the instance can
     * trigger the send.
     */
    public static void sendMom (final METInputMOM activity){
        ClsMETInputMom mom = new ClsMETInputMom();
        // The label texts are sent exactly as the add buttons built them, as single strings rather
        // than lists.
        mom.setPicdept(activity.picDeptText.getText().toString());
        mom.setPicnrp(activity.picNrpText.getText().toString());
        mom.setIssue(activity.issueEdit.getText().toString());
        mom.setAction(activity.actionEdit.getText().toString());
        mom.setDuedate(activity.dueDateEdit.getText().toString());
        mom.setRemark(activity.remarkEdit.getText().toString());
        mom.setPidmeeting(activity.pidMeeting);

        final ProgressDialog prgDialog = new ProgressDialog(activity);
        prgDialog.setMessage("Loading...");
        prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // ProgressDialog creates its views when shown, so the progress bar lookup below must come
        // after show() or it finds nothing.
        prgDialog.show();
        ProgressBar progressBar = prgDialog.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        // The open progress dialog is handed to MomSubmitCallback along with the activity, so the
        // callback is where it can be closed after the request ends.
        ApiContainer.createAuthService().insertMom("", mom).enqueue(new MomSubmitCallback(activity, prgDialog));


    }

    public void showDialogIfo(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(METInputMOM.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder1.setTopColorRes(R.color.rejected);
        // Non-cancelable, so back or an outside tap will not close it; the user has to press the
        // button.
        dialogBuilder1.setCancelable(false);
        dialogBuilder1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogBuilder1.setTitle("Info");
        dialogBuilder1.setMessage(pesan);
        dialogBuilder1.setPositiveButton("",null);
        dialogBuilder1.show();
    }

}
