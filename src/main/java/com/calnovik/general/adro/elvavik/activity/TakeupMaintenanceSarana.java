/*
 * Collects the start, and optionally the finish, of a maintenance take-up for one outstanding item
 * passed in the launching intent, lets the user attach one evidence file from storage or the
 * camera, and sends the result through ApiClient. onCreate binds the views, fills the read-only
 * fields from the intent and SharedPreferences, and wires the pickers, the finish switch and the
 * buttons. Evidence uploads go to the backup service and leave the stored file name in
 * evidenceName; a later upload first deletes that name, and leaving by back deletes it as well.
 * Submitting runs checkMandatory, asks for confirmation, then builds the request from the current
 * field values.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.elvavik.callback.TakeupMaintenanceCallback;
import app.elvavik.callback.TakeupUploadCallback;
import app.util.ApiClient;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import com.calnovik.general.adro.elvavik.model.ClsOutstandingMaintenanceSarana;
import com.calnovik.general.adro.elvavik.model.ClsTakeupMaintenanceSarana;
import com.calnovik.general.model.ClsUploadUCaseI;
import com.calnovik.onepama.general.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form activity that handles most of its own clicks: the date, time, camera and attachment views
 * all route into onClick, while cancel, try again and submit get their own listeners in onCreate.
 */
public class TakeupMaintenanceSarana extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened on the "opage" file; the code reads the keys username, district and token from it,
     * and the token goes with every network call.
     */
    public SharedPreferences prefs;
    /**
     * One Calendar per picker, each set to the current moment in onCreate; every picker opens at
     * its own calendar's value, so reopening one starts at the last value chosen in it.
     * realeseDatecalendar serves the finish date.
     */
    public Calendar startCalendar, realeseDatecalendar,startTimeCalendar,endTimeCalendar;
    public TextView nrpTxt, ditrictTxt, tanggalTxt, nolambungTxt, dptTxt;
    /**
     * Start and finish text fields hold the exact strings sent to the server; evidenceName holds
     * the name of the currently uploaded evidence file, or is empty when there is none.
     */
    public EditText startDate, finishDate, startTime,finishTime,
            remark,evidenceName;
    /**
     * The item being taken up, read from the "outstanding" extra; its pid and pid_takeup are
     * copied into every submit request.
     */
    public ClsOutstandingMaintenanceSarana outstandingMaintenanceSarana;
    public SwitchCompat swSection;
    public LinearLayout finishLayout;

    public RelativeLayout datePick,timePick, datePickfinish,timePickFinish;

    public Button btnSubmit, btnTryAgain, btnCancel;
    /**
     * filePath remembers the last file chosen in the chooser so the next chooser opens there;
     * imagePath holds the camera output path, set before capture and replaced by the compressed
     * copy's path afterwards.
     */
    public String header,filePath,imagePath;

    public ImageView attachmentIcon,cameraIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeup_maintenance_sarana);

        //get data from intent
        header = getIntent().getStringExtra("header");
        // Read before any view is filled, because the try block below and submitTakeup both depend
        // on it.
        outstandingMaintenanceSarana = getIntent().getParcelableExtra("outstanding");

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        //set action bar title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // All four calendars start at the current moment, so the first time each picker opens it
        // shows today or the current time.
        startCalendar = Calendar.getInstance();
        realeseDatecalendar = Calendar.getInstance();
        startTimeCalendar = Calendar.getInstance();
        endTimeCalendar = Calendar.getInstance();
        evidenceName = findViewById(R.id.nama_file);
        attachmentIcon = findViewById(R.id.attachment);
        cameraIcon = findViewById(R.id.camera);
        // Both icons are handled in onClick, which checks the needed permission before opening the
        // camera or the file chooser.
        attachmentIcon.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);

        nrpTxt = findViewById(R.id.nrp);
        ditrictTxt = findViewById(R.id.district);
        tanggalTxt = findViewById(R.id.tanggal);
        nolambungTxt = findViewById(R.id.nolambung);
        dptTxt = findViewById(R.id.dept);

        startDate = findViewById(R.id.edt_tanggal);
        finishDate = findViewById(R.id.edt_tanggalfinish);
        startTime = findViewById(R.id.edt_time);
        finishTime = findViewById(R.id.edt_time_finish);
        timePick = findViewById(R.id.timePick);
        timePickFinish = findViewById(R.id.timePickFinish);
        datePick = findViewById(R.id.datePick);
        datePickfinish = findViewById(R.id.datePickfinish);
        swSection = findViewById(R.id.switch_RFU);
        finishLayout = findViewById(R.id.lnr_finish);
        remark = findViewById(R.id.edt_remark);

        datePick.setOnClickListener(this);
        timePick.setOnClickListener(this);
        datePickfinish.setOnClickListener(this);
        timePickFinish.setOnClickListener(this);

        btnSubmit = findViewById(R.id.btn_submit);
        // The listener set here is replaced a few lines below by the anonymous one, so submit
        // clicks run that listener.
        btnSubmit.setOnClickListener(this);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only refills the name and district fields from preferences; it does not retry
                // any network call.
                loadProfile();
            }
        });
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Validation runs first, and the confirmation dialog appears only when checkMandatory
        // returns an empty string, so the request is never sent with a missing required field.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mandatoryAlert = checkMandatory();
                if(!TextUtils.isEmpty(mandatoryAlert)){
                    showDialogIfo(mandatoryAlert);
                    return;
                }

                com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                builder.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
                builder.setButtonsColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
                builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure the data is correct?");
                builder.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // submitTakeup reads the fields at the moment Yes is tapped, not when the
                        // dialog was opened.
                        submitTakeup();
                    }
                });
                builder.setNegativeButton("No", null);
                builder.show();
            }
        });

        final RelativeLayout formLayout = findViewById(R.id.prgs_master);
        final RelativeLayout failedConnection = findViewById(R.id.failled_connect);

        // Any exception here, such as a missing extra or a null plan date, is swallowed, and the
        // fields not yet filled keep their layout contents.
        try {

            // This value is shown only briefly, because loadProfile at the end of onCreate
            // overwrites nrpTxt with the stored username.
            nrpTxt.setText(outstandingMaintenanceSarana.getNrp());
            // Keeps the text before the first "T", so a timestamp with a time part shows only its
            // date part.
            tanggalTxt.setText(outstandingMaintenanceSarana.getTanggal_plan().split("T")[0]);
            nolambungTxt.setText(outstandingMaintenanceSarana.getNo_lambung());
            dptTxt.setText(outstandingMaintenanceSarana.getDept());

            Log.i("Cek", "onCreate: "+outstandingMaintenanceSarana.getStatus());

            // A non-null actual date means the start was recorded before: the start date and time
            // are shown and both their fields and pickers are disabled, so only the finish part
            // can be entered.
            if (outstandingMaintenanceSarana.getTanggal_aktual() != null) {
                startDate.setText(outstandingMaintenanceSarana.getTanggal_aktual().split("T")[0]);
                startTime.setText(outstandingMaintenanceSarana.getTime_start());
                startDate.setEnabled(false);
                startTime.setEnabled(false);
                datePick.setEnabled(false);
                timePick.setEnabled(false);
            }else {
                startDate.setText("");
                startTime.setText("");
            }
        } catch (Exception e) {
        }

        // The switch decides whether a finish is being reported: expanding finishLayout shows the
        // finish fields, and the same checked state makes checkMandatory require them and
        // submitTakeup send them.
        swSection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ViewUtils.expand(finishLayout);
                } else {
                    ViewUtils.collapse(finishLayout);
                }
            }
        });
        // Runs last so the username from preferences is what nrpTxt shows and what submitTakeup
        // sends as nrp.
        loadProfile();
    }

    /**
     * Returns the message for the first missing field in a fixed order, start date, start time,
     * then finish date, finish time and remark, or an empty string when all required fields are
     * filled. The finish checks count only while the switch is on; for example, with the switch on
     * and only the remark empty, the result is "Please enter Keterangan".
     */
    public final String checkMandatory(){
        if(TextUtils.isEmpty(startDate.getText().toString()))
            return "Please enter Tanggal";
        else if(TextUtils.isEmpty(startTime.getText().toString()))
            return "Please enter Jam";
        else if(swSection.isChecked() && TextUtils.isEmpty(finishDate.getText().toString()))
            return "Please enter Tanggal Finish";
        else if(swSection.isChecked() && TextUtils.isEmpty(finishTime.getText().toString()))
            return "Please enter Jam Finish";

        else if (swSection.isChecked() && TextUtils.isEmpty(remark.getText().toString()))
            return "Please enter Keterangan";
        else {
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the form directly, without the evidence deletion
        // done in onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate and from the try-again button; a missing key shows as an empty field.
     */
    public final void loadProfile() {
        nrpTxt.setText(prefs.getString("username", ""));
        ditrictTxt.setText(prefs.getString("district", ""));
    }

    /**
     * Builds the request purely from what is on screen plus the two ids of the outstanding item;
     * the finish date, time and remark are set only when the switch is on, so they stay unset for
     * a start-only take-up.
     */
    private void submitTakeup() {
        ClsTakeupMaintenanceSarana clsTakeupMaintenanceSarana = new ClsTakeupMaintenanceSarana();
        clsTakeupMaintenanceSarana.setDistrict(ditrictTxt.getText().toString());
        clsTakeupMaintenanceSarana.setNrp(nrpTxt.getText().toString());
        clsTakeupMaintenanceSarana.setPid_plan(outstandingMaintenanceSarana.getPid());
        clsTakeupMaintenanceSarana.setTanggal_start(startDate.getText().toString());
        clsTakeupMaintenanceSarana.setTime_start(startTime.getText().toString());
        clsTakeupMaintenanceSarana.setPid(outstandingMaintenanceSarana.getPid_takeup());
        // An empty string here means no evidence file was attached.
        clsTakeupMaintenanceSarana.setEvidence(evidenceName.getText().toString());

        if (swSection.isChecked()){
            clsTakeupMaintenanceSarana.setTanggal_finish(finishDate.getText().toString());
            clsTakeupMaintenanceSarana.setTime_finish(finishTime.getText().toString());
            clsTakeupMaintenanceSarana.setRemark(remark.getText().toString());
        }

        // The dialog is passed to TakeupMaintenanceCallback, which is then responsible for
        // dismissing it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        // Tints the indeterminate spinner; findViewById returns the bar only because show() has
        // already built the dialog's views.
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createService().takeupMaintenance(prefs.getString("token", ""), clsTakeupMaintenanceSarana)
                .enqueue(new TakeupMaintenanceCallback(TakeupMaintenanceSarana.this,progressDialog));
    }

    /**
     * Retry dialog; Try Again calls submitTakeup again, which rebuilds the request from the
     * current field values and shows a new progress dialog.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.rejected);
        builder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        builder.setTitle("Failled connecting server");
        builder.setMessage("Please check your internet connection!");
        builder.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTakeup();
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    @Override
    public void onClick(View view) {

        // Switch on the clicked view's id; only the views given this activity as listener reach
        // it.
        switch (view.getId()) {
            case R.id.datePick:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,  R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Picker and Calendar months are both zero-based, so the month is copied
                        // as is and the formatted text shows the usual month number.
                        startCalendar.set(Calendar.YEAR, i);
                        startCalendar.set(Calendar.MONTH, i1);
                        startCalendar.set(Calendar.DAY_OF_MONTH, i2);
                        // The "yyyy-MM-dd" text written to the field is the exact string later
                        // sent as tanggal_start.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        startDate.setText(sdf.format(startCalendar.getTime()));
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.datePickfinish:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this,  R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Same as the start date, but kept in its own calendar and written to the
                        // finish field that is sent only while the switch is on.
                        realeseDatecalendar.set(Calendar.YEAR, i);
                        realeseDatecalendar.set(Calendar.MONTH, i1);
                        realeseDatecalendar.set(Calendar.DAY_OF_MONTH, i2);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        finishDate.setText(sdf.format(realeseDatecalendar.getTime()));
                    }
                }, realeseDatecalendar.get(Calendar.YEAR), realeseDatecalendar.get(Calendar.MONTH), realeseDatecalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.show();
                break;

            case R.id.timePick:
                TimePickerDialog timePickerDialog = new TimePickerDialog(this ,  R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Only hour and minute change; the formatted "HH:mm" text is what gets
                        // sent. For example, choosing hour 9 and minute 5 writes "09:05".
                        startTimeCalendar.set(Calendar.HOUR_OF_DAY, i);
                        startTimeCalendar.set(Calendar.MINUTE, i1);

                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        startTime.setText(sdf.format(startTimeCalendar.getTime()));
                    }
                }, startTimeCalendar.get(Calendar.HOUR_OF_DAY), startTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this));
                timePickerDialog.show();
                break;

            case R.id.timePickFinish:
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(this,  R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Writes the finish time as "HH:mm" from its own calendar, independent of
                        // the start time.
                        endTimeCalendar.set(Calendar.HOUR_OF_DAY, i);
                        endTimeCalendar.set(Calendar.MINUTE, i1);

                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        finishTime.setText(sdf.format(endTimeCalendar.getTime()));
                    }
                }, endTimeCalendar.get(Calendar.HOUR_OF_DAY), endTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this));
                timePickerDialog2.show();
                break;
            case R.id.btn_submit:
                // Same validation and confirmation flow as the submit listener set in onCreate.
                String mandatoryAlert = checkMandatory();
                if(!TextUtils.isEmpty(mandatoryAlert)){
                    showDialogIfo(mandatoryAlert);
                    return;
                }

                com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                builder.setTopColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
                builder.setButtonsColorRes(com.calnovik.onepama.general.R.color.colorPrimary);
                builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure the data is correct?");
                builder.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitTakeup();
                    }
                });
                builder.setNegativeButton("No", null);
                builder.show();
                break;

            case R.id.camera:
                // The camera is opened only when both CAMERA and WRITE_EXTERNAL_STORAGE are
                // granted; otherwise both are requested under code 2, and
                // onRequestPermissionsResult opens the camera if the grant comes through.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }

                break;

            case R.id.attachment:
                // Reading storage is needed to browse files; the request uses code 1, which
                // onRequestPermissionsResult answers by opening the chooser.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .READ_EXTERNAL_STORAGE}, 1);

                }
                break;
        }
    }

    /** The take-up was kept (TakeupMaintenanceCallback): the server's remarks, whose Ok closes the form. */
    public void showFinishDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.approved);
        builder.setIcon(R.drawable.temp_ic_sentiment_white);
        builder.setTitle("Info");
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new app.elvavik.callback.FinishSaranaClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Single-button notice used for validation messages, server remarks, permission refusals and
     * upload failures; Ok only closes it.
     */
    public void showDialogIfo(String infoData){

        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
        infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(infoData);
        infoDialog.setPositiveButton("Ok", null);
        infoDialog.show();
    }

    /**
     * Replaces an already uploaded evidence file: first asks the backup service to delete
     * file_name, then, only if that delete reports success, uploads the new file at path. A failed
     * delete leaves the old name in evidenceName and skips the upload.
     */
    public final void uploadFileByName(String file_name,String path) {

        // Not cancelable, so the user cannot interact with the form while the delete is in flight.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.createBackupService().deleteFile(prefs.getString("token", ""), file_name).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                ClsUploadUCaseI responseBody = response.body();

                if (response.isSuccessful()) {

                    if (responseBody.isStatus()) {
                        // The old file is already gone at this point, so the evidence name is
                        // cleared and is set again only if the following upload succeeds.
                        evidenceName.setText("");
                        uploadAttachment(path);
                    }  else {
                        showDialogIfo(responseBody.getRemarks());
                    }

                    // Dismissed after uploadAttachment has already shown its own progress dialog,
                    // so one of them is on screen throughout.
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    // An HTTP error status and a network failure both end in this same message,
                    // and no upload is tried.
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, final Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });


    }

    /**
     * Shows a file chooser limited to jpg, jpeg, pdf, png and zip files; a chosen file is
     * size-checked and then either uploaded fresh or used to replace the current evidence.
     */
    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog builder = new com.obsez.android.lib.filechooser.ChooserDialog();
        builder.with(this);
        builder.withFilter(false, false, "jpg","jpeg","pdf","png","zip");
        // filePath is null on the first open and afterwards the last chosen path.
        builder.withStartFile(filePath);
        builder.withStringResources(com.calnovik.onepama.general.R.string.title,
                com.calnovik.onepama.general.R.string.ok,
                com.calnovik.onepama.general.R.string.cancel);
        builder.withChosenListener(new com.obsez.android.lib.filechooser.ChooserDialog.Result() {
            @Override
            public void onChoosePath(String dir, File dirFile) {
                filePath = dir;
                // Integer division by 1024 rounds the size down, so the limit admits files up to
                // 205823 bytes: 205823 / 1024 is 200 and passes, while 205824 / 1024 is 201 and is
                // rejected.
                long fileSize = new File(dir).length() / 1024L;
                boolean sizeOk = fileSize <= 200L;
                if (sizeOk) {

                    // With no evidence yet the file is uploaded directly; otherwise the current
                    // evidence is deleted first through uploadFileByName.
                    if (TextUtils.isEmpty(evidenceName.getText().toString())){
                        doUpload(dir);
                    } else {
                        uploadFileByName(evidenceName.getText().toString(), dir);
                    }
                }else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog warningDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TakeupMaintenanceSarana.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    warningDialog.setTopColorRes(com.calnovik.onepama.general.R.color.rejected);
                    warningDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    warningDialog.setTitle("Warning");
                    warningDialog.setMessage("Maximum file size 200 kb");
                    warningDialog.setPositiveButton("Ok", null);
                    warningDialog.show();
                }
            }

        });
        // Both navigation callbacks return true, so the chooser lets the user move to any folder.
        builder.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File file) {
                return true;
            }
        });
        builder.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });
        builder.build();
        builder.show();
    }


    /**
     * Sends one file as a multipart request, the file under the part name "files" and the token as
     * a form field; on success evidenceName takes the local file name, which is what submitTakeup
     * sends and what later deletions use.
     */
    public final void doUpload(final String fileDir) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        final File uploadFile = new File(fileDir);

        // The body streams from the file when the request is written, so the file must still exist
        // when the call runs.
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        ArrayList<MultipartBody.Part> part = new ArrayList<>();
        part.add(MultipartBody.Part.createFormData("files", uploadFile.getName(), fileReqBody));
        String token = prefs.getString("token", "");
        RequestBody tokenReq = RequestBody.create(MultipartBody.FORM, token);
        ApiClient.createBackupService().uploadFile(tokenReq, part).enqueue(new Callback<ClsUploadUCaseI>() {
            @Override
            public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {
                ClsUploadUCaseI responseBody = response.body();
                if (response.isSuccessful()) {
                    if (responseBody.isStatus()) {
                        // Stores the local file name, not a name returned by the server.
                        evidenceName.setText(uploadFile.getName());

                    }  else {
                        // A success HTTP status with a false status flag shows the server's
                        // remarks and leaves evidenceName as it was.
                        showDialogIfo(responseBody.getRemarks());
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {
                progressDialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });

    }

    /**
     * Upload step used after a successful delete in uploadFileByName; it behaves exactly like
     * doUpload.
     */
    private void uploadAttachment(String dir) {
        doUpload(dir);
    }

    /**
     * Leaving by back removes the evidence file from the backup service when one was uploaded, so
     * a form closed without submitting leaves no uploaded file behind; the delete is sent with
     * TakeupUploadCallback and not awaited.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!TextUtils.isEmpty(evidenceName.getText().toString())){
            String evidence = evidenceName.getText().toString();

            ApiClient.createBackupService().deleteFile(prefs.getString("token", ""),evidence)
                    .enqueue(new TakeupUploadCallback(TakeupMaintenanceSarana.this));
            finish();
        } else finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code openCamera uses; on any other code or result nothing happens,
        // and imagePath still points to the temporary capture file.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            // Only the last folder level is created here; mkdirs below creates any missing parents
            // of the destination file.
            File dirPath = new File(DateFormatter.getImageDirectory());
            if (!dirPath.exists()) {
                dirPath.mkdir();
            }
            try {
                // imagePath was set in createImageFile before the camera was launched.
                File fileRawImage = new File(imagePath);
                // default compressor cache path; the image directory above is the destination instead
                String defaultCachePath = getCacheDir().getPath() + File.separator + "images";
                // The compressed copy keeps the capture's file name but lives in the image
                // directory, so that name becomes the evidence name after upload.
                String compressedImagePath = dirPath.getAbsolutePath() + File.separator + fileRawImage.getName();
                File compressed = new File(compressedImagePath);
                if (!compressed.getParentFile().exists())
                    compressed.getParentFile().mkdirs();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(compressedImagePath);
                    //write the compressed bitmap at the destination specified by filename.
                    DateFormatter.decodeScaledBitmap(fileRawImage, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    // Flush and close run even when decoding or compression throws; the exception
                    // is then caught below, logged and reported to the user.
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                //get new path
                fileRawImage = new File(compressedImagePath);
                // From here on imagePath points to the compressed copy, which is the file actually
                // uploaded.
                imagePath = fileRawImage.getAbsolutePath();

                String eviName = evidenceName.getText().toString();

                // Same choice as in the file chooser: a first upload goes straight to doUpload,
                // while an existing evidence file is deleted first.
                if (TextUtils.isEmpty(eviName)){
                    doUpload(imagePath);
                }else {
                    uploadFileByName(evidenceName.getText().toString(),imagePath);
                }

            } catch (Exception e) {
                // Any failure in creating folders, decoding, compressing or writing lands here,
                // and nothing is uploaded.
                Log.e("compressor", e.toString());
                showDialogIfo("Foto gagal diproses. Silahkan coba kembali.");
            }
        }
    }

    /**
     * Creates an empty jpg in the app's external pictures folder for the camera to write into;
     * createTempFile inserts unique characters between the timestamp prefix and the suffix, so two
     * captures in the same second still get different files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured image can be compressed afterwards
        imagePath = image.getAbsolutePath();
        return image;
    }

    public final void openCamera() {
        // Launches the system camera to write the photo into a file from createImageFile, with the
        // result handled in onActivityResult under code 111.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If creation fails photoFile stays null and no camera is launched, without any
                // message to the user.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes straight into photoFile through the content URI, so
                // onActivityResult reads the picture from imagePath rather than from the returned
                // intent.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked: READ_EXTERNAL_STORAGE for code 1 and CAMERA for
        // code 2. An empty result array, which can occur when the request is interrupted, counts
        // as denied.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
            }
            // Camera request from onClick; a grant opens the camera directly, a refusal shows the
            // same notice as for files.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
        }
    }

}
