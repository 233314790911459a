/*
 * Shows a read-only copy of a permit request built from intent extras and lets the approver named
 * by the "status" extra approve or reject it with a remark. onCreate fills the form, uses status
 * to pick which remark field stays editable and whether the approve/reject buttons or the check-in
 * button show, and starts two lookups whose callbacks receive this activity. Either button is
 * accepted only when validateDescription passes; the user then confirms in showConfirmDialog,
 * which calls sendApproval to post a ClsIzin through the auth service. The photo flow shares
 * captureMode and beforePhotoPath across launchCamera, createImageFile, onActivityResult and
 * doUpload, and both fields are saved and restored with the instance state.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.PermissionRequester;
import app.data.remote.api.ApiClient;
import app.mess.callback.FormApprovalDestCallback;
import app.mess.callback.FormApprovalSpinnerCallback;
import app.mess.callback.FormApprovalSubmitCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its public fields hold the views and intent values that the static helpers sendApproval,
 * launchCamera and validateDescription read through the activity reference they are given.
 */
public class MessExGeoFormApprovalActivity extends AppCompatActivity {
    public RelativeLayout startTimeLayout;
    public RelativeLayout stopTimeLayout;
    public EditText startTimeField;
    public EditText stopTimeField;
    /**
     * One calendar is shared by both time pickers, so each time dialog opens at whatever hour and
     * minute was last chosen in either one.
     */
    public Calendar timeCalendar;
    public Calendar dateCalendar;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * "before" is the only value this class assigns; createImageFile, onActivityResult and
     * doUpload record or use the photo path only when captureMode equals it.
     */
    public String captureMode;
    public ImageView beforeImage;
    /**
     * Set first to the temp file from createImageFile, then replaced by the downscaled copy in the
     * image directory, and set to null when the picker or camera is cancelled.
     */
    public String beforePhotoPath;
    public SecurePreferences securePrefs;
    public String requestPid;
    /**
     * Taken from the "status" extra ("DH", "PM", "review" or another value) and sent as both nrp
     * and a separate argument in sendApproval; confirming a reject overwrites it with "reject".
     */
    public String status;
    public SharedPreferences sharedPrefs;
    public EditText startDateField;
    public EditText endDateField;
    public EditText descriptionField;

    public EditText dhRemarkField;
    public EditText pmRemarkField;

    /**
     * displayMode comes from the "tampil" extra and may be null; dateFrom and dateIn arrive in
     * yyyyMMdd form.
     */
    public String description, displayMode, dateFrom, dateIn;
    public EditText closedField;


    public Button submitButton;
    public Button rejectButton;

    public TextView jmSignText;
    public TextView dhSignText;
    public TextView pmSignText;
    public LinearLayout buttonLayout;

    public TextView statusText;
    public String permitStatus;

    public Button absenButton;
    public LinearLayout absenLayout;

    public Spinner locationSpinner;
    public Spinner categorySpinner;


    public String destination;
    public String purpose;
    public String remark;
    public String checkIn, checkOut;
    public String closedDescription;
    public String dhRemark, pmRemark;
    public String jmInputBy;
    public String dhInputBy;
    public String pmInputBy;

    public View startDatePicker, endDatePicker;

    public LinearLayout dhLayout;
    public LinearLayout pmLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_approval_form);

        securePrefs = new SecurePreferences(this);

        LinearLayout lnrClosed = findViewById(R.id.lnr_closed);

        LinearLayout lnrJudul = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnrFoto = findViewById(R.id.lnr_foto);

        timeCalendar = Calendar.getInstance();

        // The pid extra identifies the request; it becomes the ClsIzin pid in sendApproval and
        // pid_izin for the check-in screen.
        requestPid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("category");
        description = "";
        description = getIntent().getStringExtra("deskripsi");
        displayMode = "";
        dateFrom = getIntent().getStringExtra("tanggal");
        dateIn = getIntent().getStringExtra("tanggal_in");
        status = getIntent().getStringExtra("status");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // status is dereferenced here and again below without a null check, so the caller must
            // always pass the "status" extra; "review" gives the review title and any other value
            // the approval title.
            if (status.equals("review")) {
                actionBar.setTitle("Review Form");
            } else {
                actionBar.setTitle("Approval Form");
            }
        }
        displayMode = getIntent().getStringExtra("tampil");
        destination = getIntent().getStringExtra("tujuan");
        purpose = getIntent().getStringExtra("keperluan");
        remark = getIntent().getStringExtra("keterangan");
        dhRemark = getIntent().getStringExtra("ketdh");
        pmRemark = getIntent().getStringExtra("ketpm");
        checkIn = getIntent().getStringExtra("cekin");
        checkOut = getIntent().getStringExtra("cekout");
        String urlTest = getIntent().getStringExtra("foto");
        closedDescription = getIntent().getStringExtra("closeddesc");
        permitStatus = getIntent().getStringExtra("statusijin");
        jmInputBy = getIntent().getStringExtra("jm");
        dhInputBy = getIntent().getStringExtra("dh");
        pmInputBy = getIntent().getStringExtra("pm");

        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        locationSpinner = findViewById(R.id.spn_lokasi);

        statusText = findViewById(R.id.txt_status_izin);

        // The match is a case-insensitive substring test in a fixed order, so the first branch
        // that matches sets the text: a value holding both "dh" and "reject" shows the DH text. A
        // value matching none keeps the layout's own text but stays visible.
        if (permitStatus == null) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            if (permitStatus.toLowerCase().contains("dh")) {
                statusText.setText("Butuh Approval DH");
            } else if (permitStatus.toLowerCase().contains("pm")) {
                statusText.setText("Butuh Approval PM");
            } else if (permitStatus.toLowerCase().contains("reject")) {
                statusText.setText("REJECT");
            } else if (permitStatus.toLowerCase().contains("completed")) {
                statusText.setText("Diizinkan");
            }
            // Only a status containing "completed" gets the first background color; every other
            // non-null status, rejections included, gets the second one.
            if (permitStatus.toLowerCase().contains("completed")) {
                statusText.setBackgroundColor(Color.parseColor("#03AC14"));
            } else {
                statusText.setBackgroundColor(Color.parseColor("#FF0000"));
            }
        }

        Spinner activitySpinner = findViewById(R.id.spn_activity);
        categorySpinner = findViewById(R.id.spn_category);

        descriptionField = findViewById(R.id.edt_desk);

        dhRemarkField = findViewById(R.id.edt_app_dh);
        pmRemarkField = findViewById(R.id.edt_app_pm);

        buttonLayout = findViewById(R.id.lnr_button);
        jmSignText = findViewById(R.id.txt_sign_jm);
        dhSignText = findViewById(R.id.txt_sign_dh);
        pmSignText = findViewById(R.id.txt_sign_pm);

        absenButton = findViewById(R.id.btn_absen);
        absenLayout = findViewById(R.id.lnr_button_absen);

        // An intent extra that is absent comes back null, so each signer line is written only when
        // its extra exists and otherwise keeps the layout default.
        try {
            if (jmInputBy != null) {
                jmSignText.setText("Input by : " + jmInputBy);
            }

            if (dhInputBy != null) {
                dhSignText.setText("Input by : " + dhInputBy);
            }

            if (pmInputBy != null) {
                pmSignText.setText("Input by : " + pmInputBy);
            }
        } catch (Exception e) {
        }
        try {
            dhRemarkField.setText(dhRemark);
            pmRemarkField.setText(pmRemark);
        } catch (Exception e) {

        }


        closedField = findViewById(R.id.edt_closed);


        pmLayout = findViewById(R.id.pm_layout);
        dhLayout = findViewById(R.id.dh_layout);
        // DH sees its own remark editable and the PM block invisible (it still takes up space); PM
        // sees both blocks with the DH remark locked. Any other status makes the form fully
        // read-only and hides approve/reject.
        if (status.equals("DH")) {
            pmLayout.setVisibility(View.INVISIBLE);
            dhLayout.setVisibility(View.VISIBLE);
            descriptionField.setEnabled(false);
            descriptionField.setClickable(false);
            pmRemarkField.setEnabled(false);
            pmRemarkField.setClickable(false);
            buttonLayout.setVisibility(View.VISIBLE);
            absenLayout.setVisibility(View.GONE);
        } else if (status.equals("PM")) {

            pmLayout.setVisibility(View.VISIBLE);
            dhLayout.setVisibility(View.VISIBLE);
            descriptionField.setEnabled(false);
            descriptionField.setClickable(false);
            dhRemarkField.setEnabled(false);
            dhRemarkField.setClickable(false);
            buttonLayout.setVisibility(View.VISIBLE);
            absenLayout.setVisibility(View.GONE);
        } else {

            pmLayout.setVisibility(View.VISIBLE);
            dhLayout.setVisibility(View.VISIBLE);
            descriptionField.setEnabled(false);
            descriptionField.setClickable(false);
            pmRemarkField.setEnabled(false);
            pmRemarkField.setClickable(false);
            dhRemarkField.setEnabled(false);
            dhRemarkField.setClickable(false);
            buttonLayout.setVisibility(View.GONE);
            // With a null permitStatus, toLowerCase throws and the catch hides the check-in
            // button, so it shows only for a non-null status containing "completed".
            try {
                if (permitStatus.toLowerCase().contains("completed")) {
                    absenLayout.setVisibility(View.VISIBLE);
                } else {
                    absenLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                absenLayout.setVisibility(View.GONE);
            }
        }

        // Both time rows are hidden, so their click listeners below are attached but cannot be
        // reached while the rows stay gone.
        startTimeLayout = findViewById(R.id.pickWaktuStart);
        startTimeLayout.setVisibility(View.GONE);
        stopTimeLayout = findViewById(R.id.pickWaktuStop);
        stopTimeLayout.setVisibility(View.GONE);

        startTimeField = findViewById(R.id.edt_jam_start);
        stopTimeField = findViewById(R.id.edt_jam_stop);
        Date date = new Date();
        String strDate = DateFormatter.format(date, "yyyyMMdd");

        startDateField = findViewById(R.id.edttglawal);
        // The incoming yyyyMMdd values are shown as dd-MM-yyyy; the start date picker below writes
        // a different form, dd-MMM-yyyy, into the same field.
        String startDateText = DateFormatter.convertFormat("yyyyMMdd", "dd-MM-yyyy", dateFrom);
        startDateField.setText(startDateText);

        endDateField = findViewById(R.id.edttglakhir);
        String endDateText = DateFormatter.convertFormat("yyyyMMdd", "dd-MM-yyyy", dateIn);
        endDateField.setText(endDateText);


        startDatePicker = findViewById(R.id.datePick1);
        startDatePicker.setVisibility(View.GONE);
        endDatePicker = findViewById(R.id.datePick2);
        endDatePicker.setVisibility(View.GONE);

        dateCalendar = Calendar.getInstance();

        // Check-in and check-out arrive as ISO date-times and only the clock part is shown, so a
        // value ending in T07:30:00 shows as 07:30.
        startTimeField.setText(DateFormatter.convertFormat("yyyy-MM-dd'T'HH:mm:ss","HH:mm",checkIn));
        stopTimeField.setText(DateFormatter.convertFormat("yyyy-MM-dd'T'HH:mm:ss","HH:mm",checkOut));

        // The description field starts with the "keterangan" remark; in review mode the block
        // below replaces it with the "deskripsi" text.
        descriptionField.setText(remark);


        // For Start Date
        startDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dateDialog = new DatePickerDialog(MessExGeoFormApprovalActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        dateCalendar.set(Calendar.YEAR, year);
                        dateCalendar.set(Calendar.MONTH, monthOfYear);
                        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String formatDate = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(formatDate, Locale.US);
                        startDateField.setText(sdf.format(dateCalendar.getTime()));
                        String formatDateNew = "yyyyMMdd";
                        SimpleDateFormat sdfDateNew = new SimpleDateFormat(formatDateNew, Locale.US);
                        String startDateNew = sdfDateNew.format(dateCalendar.getTime());
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));


                Calendar minCal = Calendar.getInstance();
                // Adding zero days leaves the minimum at the current moment, so the dialog cannot
                // select a day earlier than today.
                minCal.add(Calendar.DAY_OF_MONTH, 0);
                dateDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                dateDialog.show();
            }
        });

        // For Start Time
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(MessExGeoFormApprovalActivity.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Writing into the shared timeCalendar means the stop-time dialog will
                        // open at the start time just chosen, and the reverse.
                        timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        timeCalendar.set(Calendar.MINUTE, minute);
                        startTimeField.setText(new SimpleDateFormat("HH:mm", Locale.US).format(timeCalendar.getTime()));
                    }
                }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(MessExGeoFormApprovalActivity.this)
                ).show();
            }
        });

        // For Stop Time
        stopTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(MessExGeoFormApprovalActivity.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        timeCalendar.set(Calendar.MINUTE, minute);
                        stopTimeField.setText(new SimpleDateFormat("HH:mm", Locale.US).format(timeCalendar.getTime()));
                    }
                }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(MessExGeoFormApprovalActivity.this)
                ).show();
            }
        });

        descriptionField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        closedField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping the photo opens a non-cancelable chooser that is closed only by its close icon
        // or by a successful camera or gallery launch.
        beforeImage = findViewById(R.id.imgBefore);
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(MessExGeoFormApprovalActivity.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                ImageView dialogCloseButton = dialog.findViewById(R.id.close);
                dialogCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API level 32 (S_V2) the camera path also asks for external storage
                        // write access; newer levels ask only for the camera. The chooser stays
                        // open when checkPermissions returns false, so the user can tap again
                        // after granting.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(MessExGeoFormApprovalActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false).checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                launchCamera(MessExGeoFormApprovalActivity.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            if (new PermissionRequester(MessExGeoFormApprovalActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false).checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                                launchCamera(MessExGeoFormApprovalActivity.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }

                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            // On levels above S_V2 the gallery is opened without any runtime
                            // permission check; request code 101 routes the pick to the gallery
                            // branch of onActivityResult.
                            if (new PermissionRequester(MessExGeoFormApprovalActivity.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false).checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                captureMode = "before";
                                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                dialog.dismiss();
                            }
                        } else {
                            captureMode = "before";
                            startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        // displayMode can be null, in which case equals throws and the catch skips both
        // review-only assignments, leaving the remark text in place.
        try {
            if (displayMode.equals("review")) {
                try {
                    descriptionField.setText(description);
                } catch (Exception e) {
                }
            }
            if (displayMode.equals("review")) {
                closedField.setText(closedDescription);
            }
        } catch (Exception e) {

        }
        submitButton = findViewById(R.id.btn_submit);
        rejectButton = findViewById(R.id.btn_reject);

        // On a fresh start no photo has been chosen yet; Picasso shows the placeholder while
        // loading and the error drawable when the file cannot be loaded.
        Picasso picasso = Picasso.with(this);
        picasso.load("file://" + beforePhotoPath).placeholder(R.drawable.temp_ic_add_photo).error(R.drawable.temp_progress)
                .into(beforeImage, null);

        // Approve and reject share the same validation and dialog; the message text alone tells
        // showConfirmDialog which action was picked, because only the reject message contains
        // "reject".
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateDescription(MessExGeoFormApprovalActivity.this)) {
                    showConfirmDialog("Apakah anda ingin mengapprove jin ini?");
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateDescription(MessExGeoFormApprovalActivity.this)) {
                    showConfirmDialog("Apakah anda ingin mereject ijin ini?");
                }
            }
        });

        // Hands the request's pid, destination, purpose and remark to the check-in/check-out
        // screen; this button is only visible for completed requests in the read-only mode.
        absenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessExGeoFormApprovalActivity.this, MessExGeoInOutActivity.class);
                intent.putExtra("intent", true);
                intent.putExtra("pid_izin", requestPid);
                intent.putExtra("tujuan", destination);
                intent.putExtra("keperluan", purpose);
                intent.putExtra("keterangan", remark);
                startActivity(intent);
            }
        });

        // Both lookups use the token stored under "token" in the "opage" preferences, or an empty
        // string if none is stored, and run in parallel with no fixed order of completion.
        ApiContainer.createAuthService().getMessCheckinDestinations(sharedPrefs.getString("token", "")).enqueue(new FormApprovalDestCallback(this));

        ApiContainer.createAuthService().GetKatMessCheckin(sharedPrefs.getString("token", "")).enqueue(new FormApprovalSpinnerCallback(this));
    }

    /**
     * Builds the ClsIzin from the current status: DH sends only the DH remark, PM only the PM
     * remark, and "reject" sends both; any other status sends pid and nrp with no remark.
     */
    public static void sendApproval(MessExGeoFormApprovalActivity activity) {
        ClsIzin approveClass = new ClsIzin();
        approveClass.setPid(activity.requestPid);
        approveClass.setNrp(activity.status);
        if (activity.status.equals("DH")) {
            approveClass.setApp_atasan_remark(activity.dhRemarkField.getText().toString());
        } else if (activity.status.equals("PM")) {
            approveClass.setApp_pm_remark(activity.pmRemarkField.getText().toString());
        } else if (activity.status.equals("reject")) {
            try {
                approveClass.setApp_atasan_remark(activity.dhRemarkField.getText().toString());
                approveClass.setApp_pm_remark(activity.pmRemarkField.getText().toString());

            } catch (Exception e) {

            }
        }
        // The progress dialog is shown before the call and passed to FormApprovalSubmitCallback,
        // so it stays on screen until that callback deals with it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up after show() because the dialog builds its content view
        // when it is first shown; before that the lookup would find nothing to tint.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // status is passed twice, once as nrp inside the body and once as its own argument, so a
        // confirmed rejection sends "reject" in both places.
        final Call<ReturnValue> call = ApiContainer.createAuthService().doUpdateTransijin(activity.sharedPrefs.getString("token", ""), approveClass, activity.status);
        Log.i(call.toString(), "loging " + approveClass.toString());
        try {
            call.enqueue(new FormApprovalSubmitCallback(activity, progressDialog));
        } catch (Exception ex) {
        }
    }

    /**
     * File.createTempFile adds its own unique suffix after the timestamped prefix, so two captures
     * in the same second still get different files in the app's Pictures folder. captureMode must
     * be set before this is called, since equals is called on it.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        if (captureMode.equals("before")) {
            beforePhotoPath = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Sets captureMode first so createImageFile records the path. Nothing happens when no app can
     * handle the capture intent or the file cannot be created; the FileProvider content URI lets
     * the camera write the full image into that file, and 102 routes the result back.
     */
    public static void launchCamera(MessExGeoFormApprovalActivity activity, String mode) {
        activity.captureMode = mode;
        Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (i.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoUri = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
                i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(i, 102);
            }
        }
    }

    /**
     * For request codes 1 and 2 a grant takes no action and the user must tap the button again;
     * only a denial or an empty result array shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * If the activity is recreated while the camera or gallery is open, these two values are what
     * let onActivityResult find the file and the mode again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", beforePhotoPath);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the photo path and mode saved in onSaveInstanceState so a result arriving after
        // recreation is handled like one arriving in the same instance.
        if (savedInstanceState != null) {
            beforePhotoPath = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Uploads one image as a multipart "files" part with a plain-text token part. On success it
     * shows the local file, not a server copy. A null response body is reported as a failed upload.
     */
    public final void doUpload(String imagePath) {
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File image = new File(imagePath);
        // The file part uses the multipart/form-data media type with the field name "files" and
        // the file's own name as its filename.
        RequestBody multiBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        ArrayList<MultipartBody.Part> multipart = new ArrayList<>();
        multipart.add(MultipartBody.Part.createFormData("files", image.getName(), multiBody));
        // The upload token comes from SecurePreferences, unlike the other requests here, which
        // read it from the "opage" shared preferences.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        ApiClient.getUploadService().PostImageSAPNew(tokenBody, multipart).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Closing the shared progress dialog is wrapped so that an exception from it
                    // cannot stop the alert that follows.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showAlertPlain(MessExGeoFormApprovalActivity.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                if (response.body() != null && response.body().isStatus()) {
                    // On success the image view is reloaded from beforePhotoPath, which
                    // onActivityResult has just pointed at the downscaled copy.
                    if (captureMode.equals("before")) {
                        Picasso picasso = Picasso.with(MessExGeoFormApprovalActivity.this);
                        picasso.load("file://" + beforePhotoPath).placeholder(R.drawable.temp_ic_add_photo).error(R.drawable.temp_progress)
                                .into(beforeImage, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(MessExGeoFormApprovalActivity.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery flow: it resolves the picked item's file path through the MediaStore DATA
        // column, copies that file into a new temp file, and then writes a downscaled copy into
        // the image folder. Any failure is printed and reported to the user.
        if ((requestCode == 101) && (resultCode == RESULT_OK) && (data != null)) {
            try {
                Uri selectedImageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImageUri,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                // mkdir creates only the last directory level; the parent.mkdirs call further down
                // creates any missing levels for the output path.
                File root = new File(app.auth.account.DateFormatter.getImageDirectory());
                if (!root.exists())
                    root.mkdir();
                File file = new File(imgDecodableString);
                File finalFile = null;
                // createImageFile also sets beforePhotoPath to this temp copy, and that path is
                // replaced again after the downscale below.
                finalFile = createImageFile();
                // If the resolved path does not exist the copy is skipped and finalFile stays an
                // empty temp file.
                if (file.exists()) {
                    FileChannel src = new FileInputStream(file).getChannel();
                    FileChannel dst = new FileOutputStream(finalFile).getChannel();
                    if (dst != null && src != null) {
                        // transferFrom starts at position 0 and asks for the source's full size,
                        // so the temp file receives the whole picked image.
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheImagePath = getCacheDir().getPath() + File.separator + "images";
                // The output keeps the temp file's name but sits in the image directory, so the
                // temp copy and the compressed copy are two separate files.
                String saveTo = root.getAbsolutePath() + File.separator + finalFile.getName();
                File parent = new File(saveTo).getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(saveTo);
                    // The picked image is decoded at a 640x480 target and written as JPEG at
                    // quality 50; the finally block flushes and closes the stream even when
                    // decoding or compressing throws.
                    DateFormatter.decodeScaledBitmap(finalFile, 640, 480).compress(compressFormat, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                File filex = new File(saveTo);
                // Only in "before" mode does the compressed copy become the photo path and get
                // uploaded; any exception above is printed and shown as a failed upload instead.
                if (captureMode.equals("before")) {
                    beforePhotoPath = filex.getAbsolutePath();
                    doUpload(beforePhotoPath);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ApiContainer.showAlertPlain(MessExGeoFormApprovalActivity.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if ((requestCode == 101) && (resultCode == RESULT_CANCELED)) {
            // Cancelling the gallery clears the path, so a later camera or gallery attempt starts
            // from nothing.
            beforePhotoPath = null;
        } else if ((requestCode == 102) && (resultCode == RESULT_OK)) {
            //Save + Compress
            File root = new File(app.auth.account.DateFormatter.getImageDirectory());
            if (!root.exists())
                root.mkdir();
            if (captureMode.equals("before")) {
                File finalFile = new File(beforePhotoPath);
                File file = null;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String cacheImagePath = getCacheDir().getPath() + File.separator + "images";
                    // The same 640x480, quality-50 JPEG step as the gallery branch, written under
                    // the temp file's name into the image directory.
                    String saveTo = root.getAbsolutePath() + File.separator + finalFile.getName();
                    File parent = new File(saveTo).getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(saveTo);
                        DateFormatter.decodeScaledBitmap(finalFile, 640, 480).compress(compressFormat, 50, stream);
                    } finally {
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    file = new File(saveTo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (file != null) {
                    beforePhotoPath = file.getAbsolutePath();
                    doUpload(beforePhotoPath);
                }
            }
        } else if ((requestCode == 102) && (resultCode == RESULT_CANCELED)) {
            // A cancelled capture clears the path, leaving the empty temp file from
            // createImageFile on disk.
            beforePhotoPath = null;
        }
    }

    /**
     * Confirmation step between the approve/reject buttons and sendApproval; the "No" button has
     * no listener and only closes the dialog.
     */
    public void showConfirmDialog(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");

        messageDialog.setMessage(message);

        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reject is recognised by the word in the message; status becomes "reject"
                // before sending so sendApproval includes both remarks and sends "reject" as nrp
                // and argument.
                if (message.toLowerCase().contains("reject")) {
                    status = "reject";
                    sendApproval(MessExGeoFormApprovalActivity.this);
                } else {
                    sendApproval(MessExGeoFormApprovalActivity.this);
                }
            }
        });

        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Info-only dialog with a single Ok button that just closes it; validateDescription uses it to
     * report an empty description.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");

        messageDialog.setMessage(message);

        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    // Requires a filled-in description before approving or rejecting
    public static boolean validateDescription(MessExGeoFormApprovalActivity activity) {
        // displayMode null or not, the result is the same: only an empty string fails, so a
        // description made only of spaces passes, while an empty one shows the info dialog and
        // returns false.
        if (activity.displayMode != null) {
            if (activity.descriptionField.getText().toString().isEmpty()) {
                activity.showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;
            } else {
                return true;
            }
        } else {
            if (activity.descriptionField.getText().toString().isEmpty()) {
                activity.showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;
            } else {
                return true;
            }
        }
    }

}
