/*
 * Drives one maintenance-order screen in three modes chosen by the "tampil" extra: null creates a
 * new order, "myjob" closes an existing one with a close statement and photo, and "review" shows a
 * finished one read-only. onCreate reads the intent extras, pre-fills the date and time fields,
 * wires the pickers and the photo chooser, and then starts the spinner requests. The category
 * response starts the activity request, and an activity selection starts the unit request, so the
 * spinners fill through a chain of asynchronous calls to the same endpoint. A camera or gallery
 * photo is scaled down, written to the image directory and uploaded at once through doUpload.
 * PhotoPathBefore holds the current photo path and is set to null on cancel or failure, and
 * checkValidate reads it before the confirm dialog sends the order through update() or submit().
 */
package com.calnovik.general.mtbu.maintenance.activity;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.net.insecure.ApiUrls;
import app.data.remote.api.ApiClient;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.ClsSpinnerMaintenance;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public and shared between onCreate, the picker and dialog listeners and the Retrofit
 * callbacks, which all run on the main thread and read or overwrite the same values.
 */
public class Maintenance extends AppCompatActivity {

    /**
     * Request codes that onActivityResult compares against: 101 marks a gallery pick and 102 a
     * camera capture.
     */
    public static final int REQUEST_CODE_GALERY = 101;
    /**
     * Permission request codes that onRequestPermissionsResult switches on; they only decide which
     * branch shows the denial toast.
     */
    public static final int PERMISSION_REQUEST_CODE_GALERY = 1;
    public static final int REQUEST_CODE_CAMERA = 102;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 2;

    /**
     * Two separate token stores are in use: the secure preferences supply the token for the image
     * upload, while the "opage" shared preferences supply it for the spinner, submit and update
     * calls.
     */
    public SecurePreferences preferences;
    public SharedPreferences pref;
    public Button btn_submit;
    public Spinner spn_lokasi, spn_activity,spn_category,spn_unit;
    public ImageView imgBefore;
    public EditText edt_jam_mulai,edt_jam_stop,edtDeskripsi,edtCloseStatement;

    /**
     * Tap targets that open the date picker and the start and stop time pickers; the chosen values
     * go into the EditText fields next to them.
     */
    public View datePick1,timePick1,timePick2;
    public EditText edttglawal;
    /**
     * myCalendar holds the picked date, and calendarjam1 and calendarjam2 hold the start and stop
     * times; each starts at the current moment, so a picker opens on today or now until the user
     * changes it.
     */
    public Calendar myCalendar,calendarjam1,calendarjam2;
    /**
     * Epoch milliseconds of the last time picked in either time picker.
     */
    public Long start;
    /**
     * modeCapture records which photo slot a capture belongs to, and only "before" is acted on;
     * tanggalFormat is the yyyyMMdd date string that submit sends.
     */
    public String modeCapture,PhotoPathBefore,tanggalFormat;
    public LinearLayout lnrClosed,lnrJudulFoto,lnrFoto;
    public RelativeLayout rel_pilih_unit;
    /**
     * Each adapter is rebuilt from scratch every time its spinner's response arrives, so earlier
     * entries never carry over.
     */
    public ArrayAdapter<String> dataUnit, dataActivity, dataCatagory,dataLokasi;
    /**
     * Values passed in by the caller: pid identifies the order to update, tampil selects the mode,
     * and foto is the server-side image file name shown in review mode.
     */
    public String pid,tampil,deskripsi,category,closeddesc,foto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_mtbu);

        setupActionBar();

        preferences = new SecurePreferences(this);
        lnrClosed = findViewById(R.id.lnr_closed);
        lnrJudulFoto = findViewById(R.id.lnr_judul_foto);
        lnrFoto = findViewById(R.id.lnr_foto);
        // getStringExtra returns null for any extra the caller did not put, so every field read
        // here can end up null, including the ones given an empty default just before.
        pid = getIntent().getStringExtra("pid");
        category = getIntent().getStringExtra("category");
        deskripsi = "";
        deskripsi = getIntent().getStringExtra("deskripsi");
        tampil = "";
        foto = "";
        tampil = getIntent().getStringExtra("tampil");
        foto = getIntent().getStringExtra("foto");
        closeddesc = getIntent().getStringExtra("closeddesc");
        // The token stored under "token" in this file is sent with every spinner, submit and
        // update call; a missing key sends an empty string.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        spn_lokasi =  findViewById(R.id.spn_lokasi);
        spn_activity =  findViewById(R.id.spn_activity);
        spn_category =  findViewById(R.id.spn_category);
        spn_category =  findViewById(R.id.spn_category);
        spn_unit = findViewById(R.id.spn_unit);
        edt_jam_mulai = findViewById(R.id.edt_jam_mulai);
        edt_jam_stop = findViewById(R.id.edt_jam_stop);
        edtDeskripsi = findViewById(R.id.edt_desk);
        edtCloseStatement = findViewById(R.id.edt_closed);
        // The default date sent by submit is today, so an order created without touching the date
        // picker is dated with the current day.
        tanggalFormat = ViewUtils.formatNowWithPattern("yyyyMMdd");
        edttglawal = findViewById(R.id.edttglawal);

        // Initial display uses "dd-MM-yyyy", while updateLabel later switches the same field to
        // "dd-MMM-yyyy"; day 5 of month 3 first shows as "05-03-yyyy" and, once picked, as
        // "05-Mar-yyyy".
        String date = ViewUtils.formatNowWithPattern("dd-MM-yyyy");
        String time1 = ViewUtils.formatNowWithPattern("HH:mm");
        String time2 = ViewUtils.formatNowWithPattern("HH:mm");
        edttglawal.setText(date);
        edt_jam_mulai.setText(time1);
        edt_jam_stop.setText(time2);

        datePick1 = findViewById(R.id.datePick1);
        timePick1 = findViewById(R.id.timePick1);
        timePick2 = findViewById(R.id.timePick2);
        // Calendars start at the current instant so each picker dialog opens on the value already
        // shown in its field.
        myCalendar = Calendar.getInstance();
        calendarjam1 = Calendar.getInstance();
        calendarjam2 = Calendar.getInstance();

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded from myCalendar, whose MONTH is zero-based like the
                // listener's monthOfYear, so the value passes straight through without adjustment.
                new DatePickerDialog(Maintenance.this,R.style.DatePickerTheme , new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // All three fields are set before updateLabel so both the visible text and
                        // tanggalFormat come from the same complete date.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


        timePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock style follows the device's 24-hour setting, while the field text is
                // always written with the "HH:mm" pattern.
                new TimePickerDialog(Maintenance.this, R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only hour and minute change; the calendar keeps the date it was created
                        // with, so start holds today's date at the chosen time.
                        calendarjam1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendarjam1.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(calendarjam1,"HH:mm", edt_jam_mulai);
                        start = calendarjam1.getTimeInMillis();
                    }
                }, calendarjam1.get(Calendar.HOUR_OF_DAY),
                        calendarjam1.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(Maintenance.this)).show();

            }
        });

        timePick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the stop time into calendarjam2 and edt_jam_stop in the same way the start
                // picker fills calendarjam1.
                new TimePickerDialog(Maintenance.this, R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendarjam2.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendarjam2.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(calendarjam2,"HH:mm", edt_jam_stop);
                        start = calendarjam2.getTimeInMillis();
                    }
                }, calendarjam2.get(Calendar.HOUR_OF_DAY),
                        calendarjam2.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(Maintenance.this)).show();

            }
        });


        edtDeskripsi.addTextChangedListener(new TextWatcher() {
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


        edtCloseStatement.addTextChangedListener(new TextWatcher() {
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


        //photo before
        imgBefore = findViewById(R.id.imgBefore);
        // PhotoPathBefore is still null here, because onRestoreInstanceState runs only after
        // onCreate; the preview is loaded again after each successful upload.
        Picasso loader = Picasso.with(Maintenance.this);
        RequestCreator request  = ViewUtils.buildRequest(ViewUtils.newBuilder("file://") , PhotoPathBefore, loader, R.drawable.temp_ic_add_photo, R.drawable.temp_progress);
        request.into(imgBefore, null);

        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review mode opens the stored server image in a web view instead of offering a
                // new photo; the URL is the file base URL, then "ImageSAP/", then the foto extra.
                if(tampil.equals("review")){
                    Intent webView = new Intent(getApplicationContext(), WebViewActivity.class);
                    try {
                        webView.putExtra("urls", ApiUrls.fileBaseUrl + "ImageSAP/" +foto );
                        startActivity(webView);
                    } catch (Exception ignored) {
                    }
                }else {
                    // Other modes show a chooser dialog with camera, gallery and close buttons,
                    // each looked up inside the dialog's layout after ViewUtils.setupDialog
                    // inflates it.
                    final Dialog mBottomSheetDialog = new Dialog(Maintenance.this);
                    ImageView close = (ImageView) ViewUtils.setupDialog(mBottomSheetDialog, false ,R.layout.window_photo_fl , R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBottomSheetDialog.dismiss();
                        }
                    });

                    final View camera = mBottomSheetDialog.findViewById(R.id.camera);
                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // S_V2 is API 32; up to that level the camera path also asks for
                            // external storage write access, and from API 33 on only the camera
                            // permission is requested.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester = new PermissionRequester(Maintenance.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                        "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = new String[] {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                                // The camera opens only when the requester reports the permissions
                                // as granted; otherwise the dialog stays open so the user can tap
                                // again after granting.
                                if (permissionRequester.request(permissions)) {
                                    openCamera("before");
                                    mBottomSheetDialog.dismiss();
                                }
                            } else {
                                PermissionRequester permissionRequester = new PermissionRequester(Maintenance.this,
                                        com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                        "mengakses kamera untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = new String[] {
                                        Manifest.permission.CAMERA
                                };
                                if (permissionRequester.request(permissions)) {
                                    openCamera("before");
                                    mBottomSheetDialog.dismiss();
                                }
                            }
                        }
                    });

                    final View galery = mBottomSheetDialog.findViewById(R.id.galery);
                    galery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Gallery access asks for read and write storage only up to API 32; on
                            // newer levels the picker is opened directly without a permission
                            // request.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester permissionRequester = new PermissionRequester(Maintenance.this,
                                        com.calnovik.onepama.R.drawable.ic_storage_permission,
                                        "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                        false);
                                String[] permissions = new String[] {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                                if (permissionRequester.request(permissions)) {
                                    openGalery("before");
                                    mBottomSheetDialog.dismiss();
                                }
                            } else {
                                openGalery("before");
                                mBottomSheetDialog.dismiss();
                            }
                        }
                    });
                    mBottomSheetDialog.show();
                }
            }
        });

        // In review mode the read-only description and close statement are filled from the intent
        // extras.
        try {
            if(tampil.equals("review")) {
                try {
                    edtDeskripsi.setText(deskripsi);
                }catch (Exception e){}
            }
        } catch (Exception e){}
        try {
            if(tampil.equals("review")) {
                try {
                    edtCloseStatement.setText(closeddesc);
                }catch (Exception e){}
            }
        } catch (Exception e){}

        // Review mode replaces the local placeholder request with the server image, using the
        // error drawable when the load fails and the progress drawable while it runs.
        try {
            if(tampil.equals("review")) {
                try {
                    String baseUrl = ApiUrls.fileBaseUrl;
                    Picasso loader1 = Picasso.with(Maintenance.this);
                    RequestCreator buildRequest = loader1.load(ApiUrls.fileBaseUrl + "ImageSAP/" +foto);
                    buildRequest.error(R.drawable.temp_ic_error);
                    buildRequest.placeholder(R.drawable.temp_progress);
                    buildRequest.into(imgBefore, null);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e){}

        btn_submit = findViewById(R.id.btn_submit);
        // Submission first runs checkValidate, which shows its own message on failure, and only
        // then asks for confirmation.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidate()) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        // Any non-null mode shows the close statement and photo sections; "myjob" locks the date
        // and description, and "review" also locks the close statement and hides the submit
        // button.
        if(tampil != null) {
            lnrClosed.setVisibility(View.VISIBLE);
            lnrJudulFoto.setVisibility(View.VISIBLE);
            lnrFoto.setVisibility(View.VISIBLE);
            if(tampil.equals("myjob")) {
                datePick1.setClickable(false);
                edtDeskripsi.setClickable(false);
                edtDeskripsi.setEnabled(false);
            }else if(tampil.equals("review")) {
                datePick1.setClickable(false);
                edtDeskripsi.setClickable(false);
                edtDeskripsi.setEnabled(false);
                edtCloseStatement.setClickable(false);
                edtCloseStatement.setEnabled(false);
                btn_submit.setVisibility(View.GONE);
            }
        }else {
            // Create mode hides the close statement and photo, matching checkValidate, which then
            // requires only a description.
            lnrClosed.setVisibility(View.GONE);
            lnrJudulFoto.setVisibility(View.GONE);
            lnrFoto.setVisibility(View.GONE);
        }
        // Both requests hit the same endpoint independently, and their responses may arrive in
        // either order; activities and units load later from the category response and the spinner
        // listeners.
        getSpinnerLokasi();
        getSpinnerCatagory();

    }

    /**
     * Rules depend on mode: with any tampil value a close statement and an uploaded photo are
     * required, and in create mode only a non-empty description is checked.
     */
    private boolean checkValidate() {
        if (tampil != null) {
            if (ViewUtils.isEditTextEmpty(edtCloseStatement)) {
                showDialogIfo("Silakan isi Close Statement terlebih dahulu !");
                return false;
            }
            // The photo counts only when ApiContainer.getFileName yields non-empty text and the
            // path is not empty; PhotoPathBefore is null after a cancelled pick or capture or a
            // failed upload, so the user is sent back to the photo step.
            if (TextUtils.isEmpty(ApiContainer.getFileName(PhotoPathBefore))
                    || PhotoPathBefore.equals("")) {
                showDialogIfo("Silakan upload foto terlebih dahulu!");
                return false;
            }
        } else {
            if (ViewUtils.isEditTextEmpty(edtDeskripsi)) {
                showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                return false;
            }
        }
        return true;
    }

    private String checkMandatory() {
        if (ViewUtils.isEditTextEmpty(edtDeskripsi)) {
            return "Please enter Deskripsi";
        }

        if (spn_lokasi.getSelectedItem().equals ("- Pilih Pit -")) {
            return "Please What?";
        }


        if (spn_activity.getSelectedItem().equals ("- Pilih Pit -")) {
            return "Please tahw?";
        }

        return "";
    }

    private boolean checkPermissionGalery() {
        int result2 = ContextCompat.checkSelfPermission(Maintenance.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when both the camera and the external storage write permission are already
     * granted.
     */
    private boolean checkPermissionCameraStorage() {
        int result1 = ContextCompat.checkSelfPermission(Maintenance.this, android.Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(Maintenance.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermissionGalery() {
        ActivityCompat.requestPermissions(Maintenance.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    private void requestPermissionCameraStorage() {
        ActivityCompat.requestPermissions(Maintenance.this,new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_CAMERA);
    }

    /**
     * A grant does nothing further here; the user has to tap the camera or gallery button again,
     * and only a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_GALERY:
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, falls into the denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else{
                    Toast.makeText(Maintenance.this, "Permission Denied",Toast.LENGTH_SHORT).show();
                }
                break;

            case PERMISSION_REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                } else{
                    Toast.makeText(Maintenance.this, "Permission Denied",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The path of the file the camera is writing to and the capture mode are saved so the capture
     * result can still be handled if the activity is recreated while the camera app is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) { // --> this is a default method, just override super method
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", PhotoPathBefore);
        outState.putString("modeCapture",modeCapture);
    }

    /**
     * Restores the two values saved above; this runs after onCreate, before onActivityResult
     * delivers the capture result.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            PhotoPathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Setup ActionBar
     */
    public void setupActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, in which case the
        // title setup is skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Create Maintenance");
        }
    }

    /**
     * Yes dispatches on mode: any non-null tampil updates the existing order by pid, and null
     * submits a new one; No only closes the dialog.
     */
    public void showConfirmDialog(String message){

        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");

        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClsMaintenance submit = new ClsMaintenance();
                if (tampil != null) {
                    update();
                }else {
                    submit();
                }
            }
        });
        messageDialog.setNegativeButton("No", null);

        messageDialog.show();
    }

    /**
     * Error or validation notice with the rejected colour; Ok only dismisses it and the screen
     * stays open.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Made non-cancelable so the only way out is Ok, which finishes the activity and returns to
     * the caller.
     */
    public void SuccesDialog(String message){
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setCancelable(false);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Fills the location spinner with each distinct district value, in the order the rows arrive;
     * a failed call or non-success response leaves the spinner unchanged.
     */
    private void getSpinnerLokasi(){
        Call<List<ClsSpinnerMaintenance>> call = ApiContainer
                .createAuthService().getSpinnerForMaintenance(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerMaintenance>>() {

            @Override
            public void onResponse(Call<List<ClsSpinnerMaintenance>> call,
                                   Response<List<ClsSpinnerMaintenance>> responSp) {
                if (responSp.isSuccessful()) {
                    List<ClsSpinnerMaintenance> listspinnerArea;
                    // A null body makes size() throw inside the try, and the exception is only
                    // logged.
                    listspinnerArea = responSp.body();

                    try {
                        List<String> arealistDataArea = new ArrayList<String>();

                        // An empty list leaves the spinner without a new adapter.
                        if (listspinnerArea.size() > 0) {
                            for (int i = 0; i < listspinnerArea.size(); i++) {
                                // Deduplication keeps first occurrences: districts [A, B, A]
                                // become [A, B].
                                if (!arealistDataArea.contains(listspinnerArea.get(i).getDistrict())){
                                    arealistDataArea.add(listspinnerArea.get(i).getDistrict());
                                }
                            }


                            dataLokasi = new ArrayAdapter<String>(Maintenance.this, R.layout.temp_item_spinner3,
                                    arealistDataArea);
                            dataLokasi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_lokasi.setAdapter(dataLokasi);
                            spn_lokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerMaintenance>> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the category spinner with distinct category values, then applies the mode rules and
     * chains on to the activity spinner.
     */
    private void getSpinnerCatagory(){
        Call<List<ClsSpinnerMaintenance>> call = ApiContainer
                .createAuthService().getSpinnerForMaintenance(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerMaintenance>>() {

            @Override
            public void onResponse(Call<List<ClsSpinnerMaintenance>> call,
                                   Response<List<ClsSpinnerMaintenance>> responSp) {
                if (responSp.isSuccessful()) {
                    List<ClsSpinnerMaintenance> listspinnerArea;
                    listspinnerArea = responSp.body();

                    try {
                        List<String> arealistDataArea = new ArrayList<String>();

                        if (listspinnerArea.size() > 0) {
                            for (int i = 0; i < listspinnerArea.size(); i++) {
                                if (!arealistDataArea.contains(listspinnerArea.get(i).getCatagory())){
                                    arealistDataArea.add(listspinnerArea.get(i).getCatagory());
                                }
                            }


                            dataCatagory = new ArrayAdapter<String>(Maintenance.this, R.layout.temp_item_spinner3,
                                    arealistDataArea);
                            dataCatagory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_category.setAdapter(dataCatagory);
                            // In "myjob" and "review" modes the spinners are locked and the
                            // category is selected by a fixed index; the index matches the name
                            // only when the distinct categories arrive as SECURITY, LAUNDRY, MESS
                            // in that order.
                            if (tampil != null) {
                                if (tampil.equals("myjob")){
                                    edtDeskripsi.setText(deskripsi);

                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);

                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);

                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    spn_unit.setClickable(false);
                                    spn_unit.setEnabled(false);

                                    // Each known category both selects its index and loads
                                    // activities; a category other than these three loads no
                                    // activities from this block.
                                    if (category.equals("SECURITY")) {
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    }else if (category.equals("LAUNDRY")) {
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    }else if (category.equals("MESS")) {
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }
                                } else if (tampil.equals("review")) {

                                    spn_category.setClickable(false);
                                    spn_category.setEnabled(false);

                                    spn_lokasi.setClickable(false);
                                    spn_lokasi.setEnabled(false);

                                    spn_activity.setClickable(false);
                                    spn_activity.setEnabled(false);

                                    if (category.equals("SECURITY")) {
                                        spn_category.setSelection(0);
                                        getSpinnerActivity();
                                    }else if (category.equals("LAUNDRY")) {
                                        spn_category.setSelection(1);
                                        getSpinnerActivity();
                                    }else if (category.equals("MESS")) {
                                        spn_category.setSelection(2);
                                        getSpinnerActivity();
                                    }
                                }
                            }else {
                                // Create mode loads activities right away for whatever category is
                                // selected first.
                                getSpinnerActivity();
                            }
                            // Attached after any setSelection above, and reloads activities for
                            // each new category the spinner reports as selected.
                            spn_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    getSpinnerActivity();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerMaintenance>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the full list again and keeps distinct activity names whose category equals the
     * category selected when the response arrives, not when the request was sent.
     */
    private void getSpinnerActivity(){
        Call<List<ClsSpinnerMaintenance>> call = ApiContainer
                .createAuthService().getSpinnerForMaintenance(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerMaintenance>>() {

            @Override
            public void onResponse(Call<List<ClsSpinnerMaintenance>> call,
                                   Response<List<ClsSpinnerMaintenance>> responSp) {
                if (responSp.isSuccessful()) {
                    List<ClsSpinnerMaintenance> listspinnerArea;
                    listspinnerArea = responSp.body();

                    try {
                        List<String> arealistDataArea = new ArrayList<String>();

                        if (listspinnerArea.size() > 0) {
                            for (int i = 0; i < listspinnerArea.size(); i++) {
                                // With rows (C1, A1), (C2, A2), (C1, A3), (C1, A1) and C1
                                // selected, the spinner gets [A1, A3].
                                if (!arealistDataArea.contains(listspinnerArea.get(i).getActivity())
                                        && listspinnerArea.get(i).getCatagory().equals(spn_category.getSelectedItem().toString())
                                        ){
                                    arealistDataArea.add(listspinnerArea.get(i).getActivity());
                                }
                            }


                            dataActivity = new ArrayAdapter<String>(Maintenance.this, R.layout.temp_item_spinner3,
                                    arealistDataArea);
                            dataActivity.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_activity.setAdapter(dataActivity);
                            // Each activity selection starts a unit request that filters on the
                            // new activity.
                            spn_activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    getSpinnerUnit();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerMaintenance>> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps distinct unit names whose category and activity both match the current selections;
     * rows (C1, A1, U1), (C1, A1, U2), (C1, A2, U3), (C1, A1, U1) with C1 and A1 selected give
     * [U1, U2].
     */
    private void getSpinnerUnit(){
        Call<List<ClsSpinnerMaintenance>> call = ApiContainer
                .createAuthService().getSpinnerForMaintenance(pref.getString("token",""));
        call.enqueue(new Callback<List<ClsSpinnerMaintenance>>() {

            @Override
            public void onResponse(Call<List<ClsSpinnerMaintenance>> call,
                                   Response<List<ClsSpinnerMaintenance>> responSp) {
                if (responSp.isSuccessful()) {
                    List<ClsSpinnerMaintenance> listspinnerArea;
                    listspinnerArea = responSp.body();

                    try {
                        List<String> arealistDataArea = new ArrayList<String>();

                        if (listspinnerArea.size() > 0) {
                            for (int i = 0; i < listspinnerArea.size(); i++) {
                                if (!arealistDataArea.contains(listspinnerArea.get(i).getUnit())
                                        && listspinnerArea.get(i).getCatagory().equals(spn_category.getSelectedItem().toString())
                                        && listspinnerArea.get(i).getActivity().equals(spn_activity.getSelectedItem().toString())
                                ){
                                    arealistDataArea.add(listspinnerArea.get(i).getUnit());
                                }
                            }


                            dataUnit = new ArrayAdapter<String>(Maintenance.this, R.layout.temp_item_spinner3,
                                    arealistDataArea);
                            dataUnit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_unit.setAdapter(dataUnit);
                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e, "error");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerMaintenance>> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the visible date and the submitted date from the same calendar value; Locale.US keeps
     * month abbreviations such as "Mar" in English whatever the device language.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        edttglawal.setText(sdf.format(myCalendar.getTime()));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        tanggalFormat = sdf1.format(myCalendar.getTime());
    }

    /**
     * The mode is stored before launching, because onActivityResult and createImageFile read
     * modeCapture to decide which photo slot the result belongs to.
     */
    private void openGalery (String mode) {
        modeCapture = mode;
        Intent in1 = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(in1, REQUEST_CODE_GALERY);
    }

    /**
     * Nothing happens when no app can handle the capture intent or the target file cannot be
     * created; the camera writes the full-size image into the file created here through a
     * FileProvider URI.
     */
    private void openCamera(String modes) {
        modeCapture = modes;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared for the app, otherwise
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }

        }
    }
    /**
     * Creates an empty uniquely named .jpg in the app-specific external pictures folder;
     * createTempFile adds a random part after the prefix, so repeated calls in the same second do
     * not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // modeCapture must already be set by openCamera or openGalery; in "before" mode the new
        // file's path becomes PhotoPathBefore.
        if (modeCapture.equals("before")) {
            PhotoPathBefore = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * A missing source returns silently, leaving the destination as the empty file already
     * created; otherwise transferFrom copies inChannel.size() bytes starting at position 0.
     */
    private void copyFile(File src, File dst) throws IOException {
            if (!src.exists()) {
                return;
            }
            FileChannel inChannel = ViewUtils.openInputChannel(src);
            FileChannel outChannel = ViewUtils.openOutputChannel(dst);
        if (outChannel != null && inChannel != null) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }

    }

    /**
     * Handles four cases: gallery success, gallery cancel, camera success and camera cancel; each
     * success path ends with a scaled JPEG uploaded through doUpload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_GALERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                File src;
                Uri selectedImage = data.getData();
                // Asks the media provider for the DATA column, the file-system path of the chosen
                // image, so the picked file can be read directly.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                String sourceFilePath;
                try {
                    // The path is read from the first row, and the cursor is closed in finally
                    // even when reading fails.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    sourceFilePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // mkdir creates only the last directory level; the parent check below uses mkdirs
                // to create any missing level.
                File tempDir = new File(DateFormatter.getImageDirectory());
                if(!tempDir.exists())
                {
                    tempDir.mkdir();
                }
                src = new File(sourceFilePath);
                // createImageFile also sets PhotoPathBefore to this temporary copy; the compressed
                // path below replaces it.
                File dst = createImageFile();
                copyFile(src,dst);

                // scale the copy down and store it as a JPEG in the image directory
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                // The compressed file keeps the temporary copy's name but is written into the
                // image directory from DateFormatter.
                String destinationPath = tempDir.getAbsolutePath() + File.separator + dst.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(destinationPath);
                    // The copy is decoded through DateFormatter.decodeSampledBitmap with a 640 by
                    // 480 target, then written as JPEG at quality 50 to keep the upload small.
                    DateFormatter.decodeSampledBitmap(dst, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                File compressed = new File(destinationPath);
                if (modeCapture.equals("before")) {
                    PhotoPathBefore = compressed.getAbsolutePath();
                    doUpload(PhotoPathBefore);
                }

            } catch (Exception e) {
                e.printStackTrace();
                PhotoPathBefore = null;
            }
        } else if (requestCode == REQUEST_CODE_GALERY && resultCode == RESULT_CANCELED){
            PhotoPathBefore = null;
        }else if (requestCode == REQUEST_CODE_CAMERA && resultCode  == Activity.RESULT_OK) {
            FileOutputStream outputStream = null;

            File tempDir = new File(DateFormatter.getImageDirectory());
            if(!tempDir.exists())
            {
                tempDir.mkdir();
            }

            if(modeCapture.equals("before")) {
                File image = new File(PhotoPathBefore);
                File compressed = null;

                try {
                    // scale the photo down and store it as a JPEG in the image directory
                    String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                    // The full-size capture is scaled down into a file of the same name in the
                    // image directory, and that smaller file is what gets uploaded.
                    String destinationPath = tempDir.getAbsolutePath() + File.separator + image.getName();
                    File parentFile = new File(destinationPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        outputStream = new FileOutputStream(destinationPath);
                        DateFormatter.decodeSampledBitmap(image, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    } finally {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    }
                    compressed = new File(destinationPath);
                    PhotoPathBefore = compressed.getAbsolutePath();
                    // The path now points at the compressed copy, and the upload callback shows
                    // this file in imgBefore when the server accepts it.
                    doUpload(PhotoPathBefore);
                } catch(IOException e) {
                    e.printStackTrace();
                    PhotoPathBefore = null;
                }
            }

        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_CANCELED){
            PhotoPathBefore = null;
        }
    }

    /**
     * Sends only the pid, the close statement and the photo's file name; the pid also goes as a
     * separate call argument.
     */
    private void update() {
        final ClsMaintenance clsMaintenance = new ClsMaintenance();

        clsMaintenance.setPid(pid);
        clsMaintenance.setClosedesc(edtCloseStatement.getText().toString());
        clsMaintenance.setLink(ApiContainer.getFileName(PhotoPathBefore));


        // A spinner-style progress dialog blocks the screen until either callback dismisses it.
        final ProgressDialog progressDoalog=new ProgressDialog(this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        // The progress view exists only after show() inflates the dialog, which is why the tint is
        // applied after the call above.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        Call<ReturnValue> call = ApiContainer
                .createAuthService().doUpdateDataFOrMaintenance(pref.getString("token", ""),
                        clsMaintenance,pid);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDoalog.dismiss();
                    t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }

                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDoalog.dismiss();
                    ReturnValue result = response.body();

                    // A missing body, as happens for an unsuccessful HTTP status, is reported with
                    // the same generic message used for a network failure.
                    if (result == null) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    // Server status decides the outcome: true shows the server's remarks in the
                    // success dialog, which finishes the screen, and false shows them as an error.
                    if (result.isStatus()){
                        SuccesDialog(result.getRemarks());
                    }else {
                        showDialogIfo(result.getRemarks());
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new order with status "OPEN" and fresh random UUIDs for both pid and work-order
     * number, so each confirmed submit creates a distinct record.
     */
    private void submit() {
        final ClsMaintenance clsMaintenance = new ClsMaintenance();

        clsMaintenance.setStatus("OPEN");
        clsMaintenance.setPid( UUID.randomUUID().toString());
        clsMaintenance.setWo_number(UUID.randomUUID().toString());
        // Spinner values are read at confirm time, so they reflect whatever the chained spinner
        // loads have filled in by then.
        clsMaintenance.setActivity(spn_activity.getSelectedItem().toString());
        clsMaintenance.setCatagory(spn_category.getSelectedItem().toString());
        clsMaintenance.setLokasi(spn_lokasi.getSelectedItem().toString());
        clsMaintenance.setDeskripsi(edtDeskripsi.getText().toString());
        // tanggalFormat is today's yyyyMMdd unless the date picker changed it through updateLabel.
        clsMaintenance.setTanggal(tanggalFormat);
        clsMaintenance.setClosedesc(edtCloseStatement.getText().toString());
        // Only the file name of the uploaded photo is stored with the order, not the local path.
        clsMaintenance.setLink(ApiContainer.getFileName(PhotoPathBefore));


        final ProgressDialog progressDoalog=new ProgressDialog(this);
        progressDoalog.setMessage("Loading...");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();
        ProgressBar progressBar = progressDoalog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        // Uses the same generic-error, success and failure handling as update(); only the endpoint
        // and payload differ.
        Call<ReturnValue> call = ApiContainer
                .createAuthService().doSubmitDataForMaintenanceAzure(pref.getString("token", ""),
                        clsMaintenance);
        try {
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    progressDoalog.dismiss();
                    t.toString();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }

                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    progressDoalog.dismiss();
                    ReturnValue result = response.body();

                    if (result == null) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        return;
                    }
                    if (result.isStatus()){
                        SuccesDialog(result.getRemarks());
                    }else {
                        showDialogIfo(result.getRemarks());
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Uploads the compressed image as soon as it is ready, before the order is confirmed, so the
     * order later refers to it by file name only.
     */
    private void doUpload(String documentPath){
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");

        // The file is sent whole as the request body; ViewUtils.createFilePart adds it to the part
        // list under "files" and returns the media type used for the token part.
        File f = new File(documentPath);

        String contentType;
        contentType = "multipart/form-data";
        // membuat media dari tipe berkas
        MediaType mediaType = MediaType.parse(contentType);
        // membuat request body dari berkas
        RequestBody body = RequestBody.create(mediaType, f);
        // inisialisasi objek berkas multipart
        ArrayList<MultipartBody.Part> part = new ArrayList<MultipartBody.Part>();

        MediaType textType = ViewUtils.createFilePart(f, "files", body, part, "text/plain");
        // The token comes from the secure preferences store, not the "opage" preferences used by
        // the other calls.
        RequestBody bodyToken = RequestBody.create(textType, preferences.getString("token"));

        Call<ReturnValue> service = ApiClient.getImageService().PostImageSAPNew(bodyToken,part);
        service.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Failures while dismissing the shared progress dialog are ignored so the
                    // result handling below still runs.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }
                // A network failure clears the path, so checkValidate blocks sending until a new
                // photo uploads.
                PhotoPathBefore = null;
                ApiContainer.showAlertPlain(Maintenance.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {
                }

                // Only a body with a true status counts as success; the preview is then reloaded
                // from the local compressed file.
                if (response.body() != null && response.body().isStatus()){
                    if (modeCapture.equals("before")) {
                        Picasso loader = Picasso.with(Maintenance.this);
                        RequestCreator request = ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), PhotoPathBefore, loader, R.drawable.temp_ic_add_photo, R.drawable.temp_progress);
                        request.into(imgBefore, null);
                    }
                } else {
                    // Any other response clears the path and asks the user to try the upload
                    // again.
                    PhotoPathBefore = null;
                    ApiContainer.showAlertPlain(Maintenance.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }
}
