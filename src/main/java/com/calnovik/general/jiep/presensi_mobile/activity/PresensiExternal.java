/*
 * Records guest attendance for a meeting, or, when the action extra is 2, edits an existing guest
 * entry passed in as clsAbsen. The add button checks name, institution and that the typed code
 * equals the meeting_code extra, and shows the first failed check in RedDialog. The edit path
 * fills the entry, asks for confirmation and sends it to updateDeleteCheckInMeeting, where
 * AbsenDeleteCallback handles the reply. The add path builds one new entry from the intent and
 * PreviewMeetingOnline.instance, puts it in pendingAbsenList, and submitAbsen posts it. A
 * successful post puts the guest at the top of the list on screen; after a failure, the retry in
 * ErrorDialog resends the same pending list.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.SessionChecker;
import app.meeting.adapter.AbsenceAdapter;
import app.meeting.dialog.AbsenDeleteCallback;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresensiExternal extends AppCompatActivity {

    /**
     * 2 selects edit mode; any other value, including the default 0, selects add mode.
     */
    int actionType;
    TextView infoText;
    EditText nameInput, institutionInput, meetingCodeInput;
    Button addButton;
    RecyclerView memberList;
    AbsenceAdapter memberAdapter;
    SecurePreferences securePrefs;
    String pidMeeting,meetingCode;
    /**
     * Backs the adapter; it only grows here, one entry per successful submission, with the newest
     * first.
     */
    List<ClsAbsen> absenList = new ArrayList<>();
    /**
     * Replaced in onCreate by the clsAbsen extra; the edit path changes this object and sends it.
     */
    ClsAbsen absen = new ClsAbsen();
    SessionChecker attendanceHelper;
    /**
     * Request body for CheckInMeeting; it is rebuilt with a single entry on each add, so a retry
     * resends exactly that guest.
     */
    List<ClsAbsen> pendingAbsenList = new ArrayList<>();
    /**
     * The entry built by the last add; it is inserted into absenList only after the server accepts
     * it.
     */
    ClsAbsen newAbsen = new ClsAbsen();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_presensi_external);
        securePrefs = new SecurePreferences(this);

        String headerTitle = this.getIntent().getStringExtra("header");
        pidMeeting = this.getIntent().getStringExtra("pid_meeting");
        String pidDetail = this.getIntent().getStringExtra("pid_detail");
        int isCreator = this.getIntent().getIntExtra("is_creator", 0);
        actionType = this.getIntent().getIntExtra("action", 0);
        meetingCode = this.getIntent().getStringExtra("meeting_code");
        absen = (ClsAbsen) this.getIntent().getSerializableExtra("clsAbsen");

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Presensi Tamu");
        }

        infoText = findViewById(R.id.tv_info);
        nameInput = findViewById(R.id.edt_nama);
        institutionInput = findViewById(R.id.edt_institusi);
        meetingCodeInput = findViewById(R.id.edt_meeting_code);
        addButton = findViewById(R.id.btn_add);

        memberList = findViewById(R.id.rv_member_absen);
        memberList.setNestedScrollingEnabled(false);
        LinearLayoutManager memberLayoutManager = ViewUtils.configureLinearLayoutManager(memberList, true, LinearLayoutManager.VERTICAL, false);
        memberList.setLayoutManager(memberLayoutManager);
        // The adapter holds the same list object as absenList, so adding to the list and calling
        // notifyDataSetChanged refreshes the rows.
        memberAdapter = new AbsenceAdapter(this, absenList);
        memberList.setAdapter(memberAdapter);

        // In edit mode the form is pre-filled from the passed entry, and the button text and hint
        // change to Update.
        if (actionType == 2) {
            nameInput.setText(absen.getName());
            institutionInput.setText(absen.getInstitusi());
            infoText.setText("Update nama dan institusi orang external");
            addButton.setText("Update");
        }

        addButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The checks run in order and the first failure wins: an empty name, then an empty
                // institution, then a code mismatch; an empty result means all passed. Example:
                // name filled, institution empty gives "Please enter Institusi" whatever code was
                // typed. The code must match meeting_code exactly, with no trimming and no case
                // folding.
                String errorMsg = ViewUtils.isEditTextEmpty(nameInput) ? "Please enter Nama" : (ViewUtils.isEditTextEmpty(institutionInput) ? "Please enter Institusi" : (!meetingCodeInput.getText().toString().equals(meetingCode) ? "Invalid code" : ""));
                if (!TextUtils.isEmpty(errorMsg)) {
                    RedDialog(errorMsg);
                } else {
                    if (actionType == 2) {

                        Date date = new Date();
                        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                        SimpleDateFormat dfZone = new SimpleDateFormat("zzz", Locale.ENGLISH);
                        String dateTime = dfDate.format(date);
                        String timeNow = dfTime.format(date);
                        String defTimezore = dfZone.format(date);
                        // The entry is changed in memory before the confirm dialog, so pressing No
                        // leaves these new values on the object without sending them.
                        absen.setName(nameInput.getText().toString());
                        absen.setInstitusi(institutionInput.getText().toString());
                        absen.setAbsent_date(dateTime);
                        absen.setAbsent_in(timeNow);
                        // Map the device GMT offset to an Indonesian time zone code
                        switch (defTimezore) {
                            case "GMT+07:00":
                                absen.setTimezone("WIB");
                                break;
                            case "GMT+08:00":
                                absen.setTimezone("WITA");
                                break;
                            case "GMT+09:00":
                                absen.setTimezone("WIT");
                                break;
                            // A zone text that matches no case is recorded as WIB.
                            default:
                                absen.setTimezone("WIB");
                        }

                        // Transaction code U goes with the entry to the update/delete endpoint.
                        absen.setTransaction("U");
                        LovelyStandardDialog dialog = new LovelyStandardDialog(PresensiExternal.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.colorPrimary);
                        // dialog1 and dialog2 refer to the same object as dialog; the chain
                        // configures one dialog.
                        LovelyStandardDialog dialog1 = dialog;
                        dialog1.setButtonsColorRes(R.color.colorPrimary);
                        dialog1.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                        LovelyStandardDialog dialog2 = dialog1;
                        dialog2.setTitle("Confirm");
                        dialog2.setMessage("Are you sure the data is correct?");
                        // The request is sent only after Yes; No just closes the dialog.
                        dialog2.setPositiveButton("Yes", new View.OnClickListener() {
                            public void onClick(View v) {
                                ProgressDialog progressDialog = new ProgressDialog(PresensiExternal.this);
                                progressDialog.setMessage("Loading....");
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.show();
                                ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
                                // Tints the spinner of the progress dialog; findViewById works
                                // here only because show() has already built the dialog's views.
                                pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                                Call<ReturnValue> updateAbsenCall = ApiClient.getService().updateDeleteCheckInMeeting(securePrefs.getString("token"), absen);
                                // The progress dialog is handed to AbsenDeleteCallback together
                                // with the activity, since the reply is handled there.
                                updateAbsenCall.enqueue(new AbsenDeleteCallback(PresensiExternal.this, progressDialog));
                            }
                        });
                        dialog2.setNegativeButton("No", null);
                        dialog2.show();

                    } else {
                        // A fresh list holds only the current guest, so guests sent earlier are
                        // not sent again.
                        pendingAbsenList = new ArrayList<>();

                        Date date = new Date();
                        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                        SimpleDateFormat dfZone = new SimpleDateFormat("zzz", Locale.ENGLISH);
                        String dateTime = dfDate.format(date);
                        String timeNow = dfTime.format(date);
                        String defTimezore = dfZone.format(date);

                        newAbsen = new ClsAbsen();
                        newAbsen.setPid_meeting(pidMeeting);
                        // The detail id and the meeting-key flag come from the static
                        // PreviewMeetingOnline.instance rather than from this intent, so that
                        // instance must hold the current meeting.
                        newAbsen.setPid_detail(PreviewMeetingOnline.instance.pidDetail);
                        // nrp, district, division and position are sent blank and is_pama is set
                        // to 0 for this guest entry.
                        newAbsen.setNrp("");
                        newAbsen.setName(nameInput.getText().toString());
                        newAbsen.setDstrct_code("");
                        newAbsen.setDiv_code("");
                        newAbsen.setPos_title("");
                        newAbsen.setInstitusi(institutionInput.getText().toString());
                        newAbsen.setAbsent_date(dateTime);
                        newAbsen.setAbsent_in(timeNow);
                        newAbsen.setMeeting_key("");
                        newAbsen.setIs_meeting_key(PreviewMeetingOnline.instance.detailMeeting.getIs_meeting_key());
                        newAbsen.setIs_pama(0);

                        // Example: zone text GMT+08:00 gives WITA and GMT+09:00 gives WIT; any
                        // other text falls to WIB.
                        switch (defTimezore) {
                            case "absen+07:00":
                                newAbsen.setTimezone("WIB");
                                break;
                            case "GMT+08:00":
                                newAbsen.setTimezone("WITA");
                                break;
                            case "GMT+09:00":
                                newAbsen.setTimezone("WIT");
                                break;
                            default:
                                newAbsen.setTimezone("WIB");
                        }
                        pendingAbsenList.add(newAbsen);
                        submitAbsen();
                    }
                }
            }
        });

        attendanceHelper = new SessionChecker(this);
        attendanceHelper.checkSessionExpired();
    }

    /**
     * Red information dialog whose OK button only closes it; used for form errors and for remarks
     * the server rejects.
     */
    public void RedDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        LovelyStandardDialog dialog1 = dialog;
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        LovelyStandardDialog dialog2 = dialog1;
        dialog2.setTitle("Info");
        dialog2.setMessage(message);
        dialog2.setPositiveButton("Ok", null);
        dialog2.show();
    }

    /**
     * Connection error dialog for the add path; Try Again calls submitAbsen again with the
     * unchanged pendingAbsenList.
     */
    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        LovelyStandardDialog dialog1 = dialog;
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        LovelyStandardDialog dialog2 = dialog1;
        dialog2.setTitle("Failled connecting server");
        dialog2.setMessage("Please check your internet connection!");
        dialog2.setPositiveButton("Try Again", new View.OnClickListener() {
            public void onClick(View v) {
                    submitAbsen();
                }
            }
        );
        dialog2.setNegativeButton("Cancel", null);
        dialog2.show();
    }

    /**
     * OK closes the screen only when the type is "updateDeleteAbsen"; submitAbsen passes
     * "absenMeeting", so the screen stays open for the next guest.
     */
    public void showInfoDialog(String message, final String type) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        LovelyStandardDialog dialog1 = dialog;
        dialog1.setIcon(R.drawable.temp_ic_sentiment_white);
        LovelyStandardDialog dialog2 = dialog1;
        dialog2.setTitle("Info");
        dialog2.setMessage(message);
        dialog2.setPositiveButton("Ok", new View.OnClickListener() {
            public void onClick(View v) {
                if (type.equals("updateDeleteAbsen")) {
                    PresensiExternal.this.finish();
                }
            }
        });
        dialog2.show();
    }

    /**
     * Shows a blocking spinner, then posts pendingAbsenList with the stored token; the progress
     * dialog is dismissed in every outcome of the callback.
     */
    public void submitAbsen() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        Call<ReturnValue> submitMeeting = ApiClient.getService().CheckInMeeting(securePrefs.getString("token"), pendingAbsenList);

        submitMeeting.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue data = response.body();
                    // A status_value above zero counts as accepted; zero or below shows the
                    // server's remarks in the red dialog.
                    if (data.getStatus_value() > 0) {
                        // Index 0 puts the newest guest at the top; this works because the adapter
                        // shares absenList.
                        PresensiExternal.this.absenList.add(0, PresensiExternal.this.newAbsen);
                        PresensiExternal.this.showInfoDialog(data.getRemarks(), "absenMeeting");
                        PresensiExternal.this.memberAdapter.notifyDataSetChanged();
                        // Only the name is cleared; the institution and the code stay filled for
                        // the next guest of the same group.
                        PresensiExternal.this.nameInput.getText().clear();
                    } else {
                        PresensiExternal.this.RedDialog(data.getRemarks());
                    }

                    progressDialog.dismiss();
                } else {
                    // A non-2xx response offers the same retry as a network failure.
                    PresensiExternal.this.ErrorDialog();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                PresensiExternal.this.ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen; the item still goes on to the superclass.
        if (id == android.R.id.home) {
            PresensiExternal.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
