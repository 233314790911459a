package com.calnovik.general.mtbu.imeet.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsMETPlanMeeting;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.meeting.callbacks.KodeMeetingSaveClick;
import app.meeting.callbacks.KodeMeetingSubmitCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * A planned meeting's attendance by its code: opened by a meeting row (MeetingClickListener: extras pid,
 * judul, start, stop, descruang), it shows the meeting and sends the typed code with the meeting's pid
 * (Serviceimeet/submitatt, KodeMeetingSubmitCallback), whose "Ok" opens the meeting's attendance list
 * (METListMeeting). Written from its callers.
 */
public class METInputKodeMeeting extends AppCompatActivity {
    public EditText codeEdit;
    public Button submitButton;
    public TextView meetingText, timeText, roomText;
    public String pid;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metinput_kode_meeting);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");

        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.setDisplayHomeAsUpEnabled(true);
            aBar.setTitle(getIntent().getStringExtra("judul"));
        }

        meetingText = findViewById(R.id.txt_meeting);
        timeText = findViewById(R.id.txt_time);
        roomText = findViewById(R.id.txt_room);
        codeEdit = findViewById(R.id.edt_kode);
        submitButton = findViewById(R.id.btn_submit);
        meetingText.setText(getIntent().getStringExtra("judul"));
        timeText.setText(getIntent().getStringExtra("start") + "|" + getIntent().getStringExtra("stop"));
        roomText.setText(getIntent().getStringExtra("descruang"));

        submitButton.setOnClickListener(v -> {
            if (ViewUtils.isTextEmpty(codeEdit)) {
                showDialogIfo("Please Enter Kode Meeting !");
            } else {
                LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Are you sure want to send this code ?");
                dialog.setPositiveButton("Yes", new KodeMeetingSaveClick(this));
                dialog.show();
            }
        });
    }

    public static void submitMeeting(final METInputKodeMeeting activity) {
        ClsMETPlanMeeting meeting = new ClsMETPlanMeeting();
        meeting.setPid(activity.pid);
        meeting.setKode(activity.codeEdit.getText().toString());

        ProgressDialog prgDialog = new ProgressDialog(activity);
        prgDialog.setMessage("Loading...");
        prgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        prgDialog.show();
        ApiContainer.createAuthService().submitAttendance(activity.prefs.getString("token", ""), meeting)
                .enqueue(new KodeMeetingSubmitCallback(activity, prgDialog));
    }

    public void showDialogIfo(String pesan) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(pesan);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
