/*
 * Builds a plan-meeting entry from a title, an issue, start and stop times and three spinner
 * choices, then sends it as a ClsMETPlanMeeting. onCreate sets the action bar from the "header"
 * extra and runs a session check before anything loads. It then starts three asynchronous requests
 * whose callbacks receive this activity, for rooms, meeting types and departments. Submit checks
 * both times and asks for confirmation through PlanMeetingSaveClick. sendMeeting then reads the
 * public fields and posts the model with a progress dialog shown. The up arrow in the action bar
 * closes the screen.
 */
package com.calnovik.general.mtbu.imeet.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.meeting.callbacks.PlanDeptSpinnerCallback;
import app.meeting.callbacks.PlanMeetingSaveClick;
import app.meeting.callbacks.PlanMeetingSubmitCallback;
import app.meeting.callbacks.RoomSpinnerCallback;
import app.meeting.callbacks.TypeSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * Fields are public so that static sendMeeting and the spinner callbacks given this instance can
 * reach the views and adapters.
 */
public class METInputPlanMeeting extends AppCompatActivity {
    public EditText titleEdit, issueEdit;
    public Button submitButton;
    public TextView startTimeText,stopTimeText;
    public Spinner typeSpinner,roomSpinner, picSpinner;
    public String title;
    public RelativeLayout failedConnectLayout, progressLayout;
    public RelativeLayout startTimeLayout,stopTimeLayout;
    public ArrayAdapter<String> typeAdapter, picAdapter, roomAdapter;
    public SessionChecker dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metinput_plan_meeting);

        this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The intent's "header" extra becomes the action bar title; it is null if the extra is
        // absent.
        this.title = this.getIntent().getStringExtra("header");

        ActionBar aBar = this.getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are set only when one exists.
        if(aBar!=null){
            aBar.setDisplayHomeAsUpEnabled(true);
            aBar.setDisplayShowHomeEnabled(true);
            aBar.setTitle(this.title);

        }

        RelativeLayout noDataLayout;
        noDataLayout = findViewById(R.id.no_data);

        this.failedConnectLayout = this.findViewById(R.id.failled_connect);
        this.progressLayout = this.findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);

        Calendar.getInstance();
        final Date rDate = new Date();
        DateFormatter.formatDate(rDate,"");

        this.startTimeLayout = this.findViewById(R.id.datePick1);
        this.stopTimeLayout = this.findViewById(R.id.datePick2);

        Button btn_try_again = findViewById(R.id.btn_try_again);

        startTimeText = findViewById(R.id.edt_start);
        stopTimeText = findViewById(R.id.edt_stop);

        titleEdit = findViewById(R.id.txt_judul);
        issueEdit = findViewById(R.id.txt_issue);
        roomSpinner = findViewById(R.id.spn_ruangan);
        typeSpinner = findViewById(R.id.spn_jenis);
        picSpinner = findViewById(R.id.spn_pic);
        submitButton = findViewById(R.id.btn_submit);

        // The session check runs before any list request is queued.
        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();

        // The same hide-error, show-progress pair is repeated before each of the three requests,
        // leaving the loading state visible while they are pending.
        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getMeetingRooms("").enqueue(new RoomSpinnerCallback(this));

        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);


        ApiContainer.createAuthService().getTypeMeeting("").enqueue(new TypeSpinnerCallback(this));

        this.failedConnectLayout.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getDepMeeting("").enqueue(new PlanDeptSpinnerCallback(this));

        this.startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each opening starts from the current clock time, not the last chosen value,
                // because nothing stores the previous selection.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(METInputPlanMeeting.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Hour and minute are joined without zero padding: choosing 09:05 writes
                        // "9:5", and 14:30 writes "14:30".
                        startTimeText.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });


        this.stopTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(METInputPlanMeeting.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Same unpadded format as the start time; nothing checks that the stop
                        // time comes after the start time.
                        stopTimeText.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });



        this.submitButton = this.findViewById(R.id.btn_submit);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the two time labels are checked, start before stop; the title, issue and
                // spinners are not checked here.
                if (ViewUtils.isTextEmpty(startTimeText)) {
                    showDialogIfo("Please Enter Dozer List !");
                } else if (ViewUtils.isTextEmpty(stopTimeText)) {
                    showDialogIfo("Please Enter Grader List !");
                } else  {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(METInputPlanMeeting.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialogBuilder1.setTopColorRes(R.color.colorPrimary);
                    dialogBuilder1.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialogBuilder1.setTitle("Confirmation");
                    dialogBuilder1.setMessage("Are you sure want to send this order ?");
                    // The Yes button gets a PlanMeetingSaveClick holding this activity; nothing is
                    // sent until the user confirms.
                    dialogBuilder1.setPositiveButton("Yes",new PlanMeetingSaveClick(METInputPlanMeeting.this));
                    dialogBuilder1.setNegativeButton("",null);
                    dialogBuilder1.show();
                }

            }
        });








        }




    /**
     * Static and taking the activity explicitly, so a handler that only holds the instance can
     * build and send the meeting.
     */
    public static void sendMeeting(final METInputPlanMeeting activity) {
        ClsMETPlanMeeting meeting = new ClsMETPlanMeeting();
        meeting.setJudul(activity.titleEdit.getText().toString());
        // The room, type and PIC are sent as the spinners' displayed strings, the toString of the
        // selected item, not as separate ids.
        meeting.setPidruang(activity.roomSpinner.getSelectedItem().toString());
        meeting.setType(activity.typeSpinner.getSelectedItem().toString());
        meeting.setPIC(activity.picSpinner.getSelectedItem().toString());
        meeting.setStart(activity.startTimeText.getText().toString());
        meeting.setStop(activity.stopTimeText.getText().toString());
        meeting.setIssue(activity.issueEdit.getText().toString());

        final ProgressDialog prgDialog = new ProgressDialog(activity);
        prgDialog.setMessage("Loading...");
        prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The progress bar lookup below must follow show(), since the dialog's views exist only
        // once it has been shown.
        prgDialog.show();
        ProgressBar progressBar = prgDialog.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        // The open progress dialog is passed to PlanMeetingSubmitCallback with the activity, so
        // the callback is where it can be closed after the request ends.
        ApiContainer.createAuthService().InsertPlanRapatKonstruksi("", meeting).enqueue(new PlanMeetingSubmitCallback(activity, prgDialog));
    }

    public void showDialogIfo(String pesan) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(METInputPlanMeeting.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder1.setTopColorRes(R.color.rejected);
        // Non-cancelable, so the message stays until its button is pressed.
        dialogBuilder1.setCancelable(false);
        dialogBuilder1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogBuilder1.setTitle("Info");
        dialogBuilder1.setMessage(pesan);
        dialogBuilder1.setPositiveButton("",null);
        dialogBuilder1.show();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate reports android.R.id.home, which closes this screen;
        // super is still called afterwards for every item.
        if(item.getItemId()==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
