package com.calnovik.general.jiep.presensi_mobile.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.Calendar;
import java.util.Locale;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.dialog.CloseDetailMeetingClickListener;
import app.util.ApiContainer;
import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a session to a meeting, or (action 2, from the session's options sheet) edits one: date,
 * start and end time, meeting key, reviewer and Teams link. The reviewer picker writes into
 * {@link #reviewerNrpEdit} and {@link #reviewerNameEdit} through {@link #instance}.
 */
public class CreateDetailMeeting extends AppCompatActivity {

    public static CreateDetailMeeting instance;

    public SecurePreferences securePrefs;
    public int action, isCreator;
    public String pidDetail, pidMeeting, kategori, timezone;

    public EditText meetingDateEdit, startTimeEdit, endTimeEdit, meetingKeyEdit, reviewerNrpEdit, reviewerNameEdit,
            linkEdit, temaEdit;
    public CheckBox meetingKeyCheck, reviewerCutiCheck;
    public LinearLayout temaLayout;
    public ImageView closeButton;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_detail_meeting);
        instance = this;
        securePrefs = new SecurePreferences(this);

        action = getIntent().getIntExtra("action", 1);
        isCreator = getIntent().getIntExtra("is_creator", 1);
        pidDetail = getIntent().getStringExtra("pid_detail");
        pidMeeting = getIntent().getStringExtra("pid_meeting");
        kategori = ApiContainer.nullToBlank(getIntent().getStringExtra("kategori"));
        timezone = getIntent().getStringExtra("timezone");
        if (TextUtils.isEmpty(timezone)) {
            timezone = ApiContainer.getTimeZone();
        }

        closeButton = findViewById(R.id.img_close);
        meetingDateEdit = findViewById(R.id.edt_tanggal);
        startTimeEdit = findViewById(R.id.edt_jam_mulai);
        endTimeEdit = findViewById(R.id.edt_jam_selesai);
        meetingKeyCheck = findViewById(R.id.cb_meeting_key);
        meetingKeyEdit = findViewById(R.id.edt_meeting_key);
        reviewerNrpEdit = findViewById(R.id.edt_nrp_reviewer);
        reviewerNameEdit = findViewById(R.id.edt_nama_reviewer);
        reviewerCutiCheck = findViewById(R.id.cb_reviewer_cuti);
        linkEdit = findViewById(R.id.edt_link);
        temaLayout = findViewById(R.id.lnr_tema);
        temaEdit = findViewById(R.id.edt_tema);
        submitButton = findViewById(R.id.btn_submit);

        meetingDateEdit.setText(getIntent().getStringExtra("meeting_date"));
        startTimeEdit.setText(getIntent().getStringExtra("meeting_start"));
        endTimeEdit.setText(getIntent().getStringExtra("meeting_end"));
        meetingKeyCheck.setChecked(getIntent().getIntExtra("is_meeting_key", 0) == 1);
        meetingKeyEdit.setText(getIntent().getStringExtra("meeting_key"));
        meetingKeyEdit.setVisibility(meetingKeyCheck.isChecked() ? View.VISIBLE : View.GONE);
        reviewerNrpEdit.setText(getIntent().getStringExtra("nrp_reviewer"));
        reviewerNameEdit.setText(getIntent().getStringExtra("nama_reviewer"));
        reviewerCutiCheck.setChecked(getIntent().getIntExtra("is_reviewer_cuti", 0) == 1);
        linkEdit.setText(getIntent().getStringExtra("link_ms_teams"));
        // Only safety-talk sessions carry a theme, as the session list shows it.
        temaLayout.setVisibility(kategori.equalsIgnoreCase("Safety Talk - Safety Leadership") ? View.VISIBLE : View.GONE);

        closeButton.setOnClickListener(new CloseDetailMeetingClickListener(this));
        meetingKeyCheck.setOnCheckedChangeListener((button, checked) -> meetingKeyEdit.setVisibility(checked ? View.VISIBLE : View.GONE));
        meetingDateEdit.setOnClickListener(v -> pickDate());
        startTimeEdit.setOnClickListener(v -> pickTime(startTimeEdit));
        endTimeEdit.setOnClickListener(v -> pickTime(endTimeEdit));
        View.OnClickListener pickReviewer = v -> {
            Intent intent = new Intent(this, Reviewer.class);
            intent.putExtra("header", getString(R.string.meeting_reviewer));
            intent.putExtra("pid_meeting", pidMeeting);
            startActivity(intent);
        };
        reviewerNrpEdit.setOnClickListener(pickReviewer);
        reviewerNameEdit.setOnClickListener(pickReviewer);
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The session date is shown as dd/MM/yyyy and sent as yyyy-MM-dd.
     */
    public void pickDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) ->
                meetingDateEdit.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void pickTime(EditText target) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, (view, hour, minute) ->
                target.setText(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    public void submit() {
        boolean cancel = false;
        for (EditText required : new EditText[]{meetingDateEdit, startTimeEdit, endTimeEdit, reviewerNrpEdit}) {
            if (TextUtils.isEmpty(required.getText())) {
                required.setError(getString(R.string.is_required));
                cancel = true;
            }
        }
        if (meetingKeyCheck.isChecked() && TextUtils.isEmpty(meetingKeyEdit.getText())) {
            meetingKeyEdit.setError(getString(R.string.is_required));
            cancel = true;
        }
        if (cancel) {
            return;
        }

        ClsDetailMeeting detail = new ClsDetailMeeting();
        detail.setPid_detail(pidDetail);
        detail.setPid_meeting(pidMeeting);
        detail.setMeeting_date(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", meetingDateEdit.getText().toString()));
        detail.setMeeting_start(startTimeEdit.getText().toString());
        detail.setMeeting_end(endTimeEdit.getText().toString());
        detail.setTimezone(timezone);
        detail.setIs_meeting_key(meetingKeyCheck.isChecked() ? 1 : 0);
        detail.setMeeting_key(meetingKeyCheck.isChecked() ? meetingKeyEdit.getText().toString() : "");
        detail.setReviewer_nrp(reviewerNrpEdit.getText().toString());
        detail.setReviewer_name(reviewerNameEdit.getText().toString());
        detail.setIs_reviewer_cuti(reviewerCutiCheck.isChecked() ? 1 : 0);
        detail.setLink(linkEdit.getText().toString());
        detail.setTema_safety_talk(temaEdit.getText().toString());
        detail.setTransaction(action == 2 ? "U" : "I");

        ApiContainer.showMainProgress(this, getString(R.string.submit_data));
        ApiClient.getService().CreateMeetingDetail(securePrefs.getString("token"), detail).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        new SnackbarHelper(CreateDetailMeeting.this, response.body().getRemarks(), "hijau");
                        new DelayedActivityFinisher(CreateDetailMeeting.this, 2000);
                    } else {
                        new SnackbarHelper(CreateDetailMeeting.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(CreateDetailMeeting.this, v -> submit());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(CreateDetailMeeting.this, v -> submit());
            }
        });
    }
}
