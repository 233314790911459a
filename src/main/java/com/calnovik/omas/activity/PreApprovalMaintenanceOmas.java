/*
 * Shows one maintenance request, passed in through Intent extras, so an approver can review it,
 * assign a PIC, set a priority and approve or reject it. onCreate fills read-only fields and
 * one-item spinners from the extras and starts an asynchronous lookup of employees for the
 * request's department. The camera (request 102) and the gallery (request 101) both produce a file
 * whose path is held in pathBefore. onActivityResult then shrinks that file, and doUpload posts
 * it. The confirm dialog leads to submitMaintenance, which sends the decision with the "token"
 * from the "opage" preferences. modeCapture must be set before createImageFile, onActivityResult
 * or the upload callback run, because each compares it with equals.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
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
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;
import com.calnovik.omas.model.ClsPocketPageIjin;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import app.omas.ui.PreApprovalDismissListener;
import app.omas.ui.PreApprovalEmptyClickListener;
import app.omas.ui.PreApprovalPickAdapter;
import app.omas.ui.ToggleEditListener;
import app.omas.ui.PreApprovalSearchWatcher;
import app.omas.ui.PocketPermitResponseCallback;
import app.omas.ui.PreApprovalSubmitCallback;
import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public, and the static helpers below read and write them through the activity
 * instance they are given rather than through this.
 */
public class PreApprovalMaintenanceOmas extends AppCompatActivity {
    /**
     * App-private "opage" preferences. Their "token" entry, defaulting to "", is sent with the
     * employee lookup and the maintenance update; doUpload reads its token from prefs instead.
     */
    public SharedPreferences pagePrefs;
    //variable klo user approver
    public LinearLayout closedLayout, photoTitleLayout, photoLayout, ratingLayout, preApprovalLayout, buttonLayout;
    public Button approveButton, rejectButton;
    public RadioButton lowRadio, mediumRadio;
    public EditText descField, dateStartField;
    public EditText startTimeField, stopTimeField, reporterField, picDeptField, assignedToField;
    /**
     * Created in onCreate. It supplies "nrp" and "name" for the PIC department field and the token
     * sent with each image upload.
     */
    public SecurePreferences prefs;

    /**
     * Copied from the launching Intent's extras in onCreate; each is null when its extra is
     * absent.
     */
    public String pid, tanggal, shift,jamStart;
    public String lokasi, core, category, activity, unit, desc, fotoProblem, createBy, department;
    /**
     * Epoch milliseconds of the time last chosen in the stop-time picker; stays null until a time
     * is picked.
     */
    public Long selectedTimeMillis;

    //spinner
    public android.widget.Spinner spinnerCore, spinnerActivity, spinnerLocation, spinnerShift, spinnerUnit, spinnerDept, spinnerCategory;

    public String pendingValue;
    //Photo before
    public ImageView photoImage, problemPhotoImage;
    /**
     * Absolute path of the current photo. It is first the temp file from createImageFile, then the
     * resized copy that gets uploaded. It is set to null when the gallery or camera is cancelled,
     * and it is kept across recreation through the saved instance state.
     */
    public String pathBefore;
    /**
     * "before" is the only value assigned in this class; it is written by the gallery handler and
     * by startCameraCapture.
     */
    public String modeCapture;
    public PopupWindow popupWindow;
    public RelativeLayout masterLayout, pickUserLayout;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static PreApprovalMaintenanceOmas current;
    /**
     * Starts empty; the adapter built in showPicDialog is given this same list object, together
     * with the shift.
     */
    public List<ClsPocketPageIjin> employeeList = new ArrayList<>();
    /**
     * Shared by every stop-time picker. Each selection changes it, so the next dialog opens at the
     * previously chosen hour and minute.
     */
    public Calendar calendar;
    public View datePickLayout, timePickLayout, timePickButton;

    /**
     * Returns true for any argument, so the approve and reject buttons always go on to the
     * confirmation dialog.
     */
    public static boolean checkOmas(PreApprovalMaintenanceOmas globalClass) {
        return true;
    }

    /**
     * Reads the request from the extras, then binds views and shows the request read-only. It
     * wires the photo, PIC, approve and reject handlers, and finally starts the department
     * employee lookup. That lookup is asynchronous, so onCreate returns before the employees
     * arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_maintenance_omas);

        prefs = new SecurePreferences(this);

        // These keys must match the ones the launching screen puts into the Intent. "pelapor" and
        // "tampil" are only read into locals.
        pid = getIntent().getStringExtra("pid");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        jamStart = getIntent().getStringExtra("jam_start");
        lokasi = getIntent().getStringExtra("lokasi");
        core = getIntent().getStringExtra("core");
        category = getIntent().getStringExtra("category");

        activity = getIntent().getStringExtra("activity");

        unit = getIntent().getStringExtra("unit");
        desc = getIntent().getStringExtra("desc");
        fotoProblem = getIntent().getStringExtra("fotoproblem");
        String pelapor = getIntent().getStringExtra("pelapor");
        String tampil = getIntent().getStringExtra("tampil");
        createBy = getIntent().getStringExtra("createby");
        department = getIntent().getStringExtra("departemen");

        //Init
        pickUserLayout = findViewById(R.id.pickUser);
        assignedToField = findViewById(R.id.edt_assigned_to);
        masterLayout = findViewById(R.id.rlt_master);

        lowRadio =  findViewById(R.id.rb_low);
        RadioButton highRadio =  findViewById(R.id.rb_high);
        mediumRadio =  findViewById(R.id.rb_medium);
        // Low is the default priority. submitMaintenance sends LOW or MEDIUM for the two checked
        // states and HIGH otherwise.
        lowRadio.setChecked(true);


        spinnerDept = findViewById(R.id.spn_dept);
        preApprovalLayout =  findViewById(R.id.lnr_preapproval);
        preApprovalLayout.setVisibility(View.VISIBLE);
        buttonLayout = findViewById(R.id.lnr_button);
        buttonLayout.setVisibility(View.GONE);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        //Spinner
        current = this;
        spinnerLocation = findViewById(R.id.spn_1);
        spinnerShift= findViewById(R.id.spn_2);
        spinnerCore= findViewById(R.id.spn_3);
        spinnerCategory = findViewById(R.id.spn_4);
        spinnerActivity = findViewById(R.id.spn_5);
        spinnerUnit = findViewById(R.id.spn_6);
        picDeptField = findViewById(R.id.edt_pic_dept);
        // Joins the signed-in user's nrp and name with " - ". For example, nrp "123" and name
        // "RUDI" give "123 - RUDI".
        picDeptField.setText(new StringBuilder().append(prefs.getString("nrp")).append(" - ").append(prefs.getString("name")).toString());
        EditText spinnerKendala= findViewById(R.id.edt_kendala);

        //Spinner Location
        List<String> spinnerLoc = new ArrayList<>();
        // Each spinner gets a one-item list holding the value passed in, so it shows that value
        // and offers no other choice. The same pattern repeats for shift, core, category,
        // activity, unit and department below.
        spinnerLoc.add(lokasi);
        ArrayAdapter<String> arrayAdapterLoc = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerLoc);
        arrayAdapterLoc.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerLocation.setAdapter(arrayAdapterLoc);

        //Spinner shift
        List<String> spinnerShfs = new ArrayList<>();
        spinnerShfs.add(shift);
        ArrayAdapter<String> arrayAdapterShift = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerShfs);
        arrayAdapterShift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerShift.setAdapter(arrayAdapterShift);

        //Spinner Core
        List<String> spinnerCre = new ArrayList<>();
        spinnerCre.add(core);
        ArrayAdapter<String> arrayAdapterCore = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerCre);
        arrayAdapterCore.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerCore.setAdapter(arrayAdapterCore);

        //Spinner Category
        List<String> spinnerCategoryData = new ArrayList<>();
        spinnerCategoryData.add(category);
        ArrayAdapter<String> arrayAdapterCategory = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerCategoryData);
        arrayAdapterCategory.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerCategory.setAdapter(arrayAdapterCategory);

        //Spinner Activity
        List<String> spinnerActivityData = new ArrayList<>();
        spinnerActivityData.add(activity);
        ArrayAdapter<String> arrayAdapterActivity = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerActivityData);
        arrayAdapterActivity.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerActivity.setAdapter(arrayAdapterActivity);

        //Spinner Unit
        List<String> spinnerUnitData = new ArrayList<>();
        spinnerUnitData.add(unit);
        ArrayAdapter<String> arrayAdapterUnit = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerUnitData);
        arrayAdapterUnit.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerUnit.setAdapter(arrayAdapterUnit);

        //Spinner Dept
        List<String> spinnerDeptData = new ArrayList<>();
        spinnerDeptData.add(department);
        ArrayAdapter<String> arrayAdapterDept = new ArrayAdapter<>(this, R.layout.temp_item_spinner3_omas, spinnerDeptData);
        arrayAdapterDept.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        spinnerDept.setAdapter(arrayAdapterDept);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Approval Maintenance");
        }

        closedLayout=findViewById(R.id.lnr_closed);
        photoTitleLayout=findViewById(R.id.lnr_judul_foto);
        photoLayout=findViewById(R.id.lnr_foto);
        ratingLayout=findViewById(R.id.lnr_rating);
        ratingLayout.setVisibility(View.GONE);

        // Read before the employee lookup at the end of onCreate, which takes its token from here.
        pagePrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        startTimeField = findViewById(R.id.edt_jam_mulai);
        stopTimeField = findViewById(R.id.edt_jam_stop);
        reporterField = findViewById(R.id.edt_pelapor);
        descField = findViewById(R.id.edt_desk);
        EditText desc3 = findViewById(R.id.edt_closed);

        String currentDate = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        dateStartField =findViewById(R.id.edttglawal);

        String currentDatein = GeneralSetting.formatDate(new Date(), "dd-MM-yyyy");
        String scurrentTime = GeneralSetting.formatDate(new Date(), "HH:mm");
        String currentTime = GeneralSetting.formatDate(new Date(), "HH:mm");

        // The stop time starts at the current clock time in HH:mm, for example "14:05"; the start
        // time, date, reporter and description come from the extras.
        stopTimeField.setText(currentTime);
        reporterField.setText(createBy);
        startTimeField.setText(jamStart);
        dateStartField.setText(tanggal);
        descField.setText(desc);

        //Datepicker2
        datePickLayout = findViewById(R.id.datePick1);
        // Both picker layouts are hidden, so timePickButton is the only way to change a time on
        // this screen.
        datePickLayout.setVisibility(View.GONE);

        timePickLayout = findViewById(R.id.timePick1);
        timePickLayout.setVisibility(View.GONE);

        timePickButton = findViewById(R.id.timePick2);
        //endDatePicker

//Time2
        Calendar nCalendar = Calendar.getInstance();
        Calendar nCalendarTimeMax = Calendar.getInstance();
        calendar = Calendar.getInstance();

        // Opens a TimePickerDialog seeded from calendar, using 24-hour mode when the device
        // setting asks for it.
        timePickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(PreApprovalMaintenanceOmas.this, R.style.DatePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                // Only the hour and minute change, and the date part keeps the day
                                // calendar was created on. Picking 7:30 shows "07:30" and stores
                                // that day at 07:30 in selectedTimeMillis.
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                stopTimeField.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
                                selectedTimeMillis = calendar.getTimeInMillis();
                            }
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(PreApprovalMaintenanceOmas.this)).show();
            }
        });
//TIMEEnd


        // Before image
        photoImage = findViewById(R.id.imgBefore);
        problemPhotoImage = findViewById(R.id.imgBeforeProblem);

        // Loads the before photo from pathBefore. The add-photo drawable serves as both
        // placeholder and error image, so it is what appears when no photo file exists yet.
        Picasso imageLoader = Picasso.with(this);
        RequestCreator imageRequest = imageLoader.load("file://" + pathBefore);
        imageRequest.placeholder(R.drawable.temp_ic_add_photo_omas);
        imageRequest.error(R.drawable.temp_ic_add_photo_omas);
        imageRequest.into(photoImage, null);

        // Opens the problem photo in WebViewActivity_omas using the server URL fileBaseUrl +
        // "ImageSAP/" + fotoProblem. Any exception while starting it is swallowed.
        problemPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                try {
                    intent.putExtra("urls", ServerConfig.fileBaseUrl + "ImageSAP/" + fotoProblem);
                    startActivity(intent);
                } catch (Exception ex) { }
            }
        });

        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be cancelled by back or an outside tap. Only the close icon,
                // or a camera or gallery choice that goes ahead, dismisses it.
                final Dialog dialog = new Dialog(PreApprovalMaintenanceOmas.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_omas);

                ImageView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                View cameraImage = dialog.findViewById(R.id.camera);
                cameraImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On API 32 (S_V2) and below, both camera and external-storage write
                        // permissions are requested; above that, only the camera is requested.
                        // Capture starts and the dialog closes only when request returns true;
                        // otherwise the dialog stays open.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionUtils = new PermissionRequester(PreApprovalMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            String strings[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (permissionUtils.request(strings)) {
                                startCameraCapture(PreApprovalMaintenanceOmas.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionUtils = new PermissionRequester(PreApprovalMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                            String strings[] = {Manifest.permission.CAMERA};
                            if (permissionUtils.request(strings)) {
                                startCameraCapture(PreApprovalMaintenanceOmas.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                View galleryImage = dialog.findViewById(R.id.galery);
                galleryImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On API 32 and below the storage permissions must pass first; above that
                        // the picker launches directly. modeCapture is set before launching
                        // because onActivityResult for request 101 compares it.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionUtils = new PermissionRequester(PreApprovalMaintenanceOmas.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                            String strings[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (permissionUtils.request(strings)) {
                                modeCapture = "before";
                                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                                dialog.dismiss();
                            }
                        } else {
                            modeCapture = "before";
                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });
        //endphoto

        try {
            // Loads the reported problem photo from the server. A sad-face drawable shows while
            // loading and the add-photo drawable shows on error.
            String urlImage = ServerConfig.fileBaseUrl;
            Picasso imageLoader2 = Picasso.with(this);
            imageRequest = imageLoader2.load(ServerConfig.fileBaseUrl + "ImageSAP/" + fotoProblem);
            imageRequest.placeholder(R.drawable.temp_ic_sentiment_dissatisfied_omas);
            imageRequest.error(R.drawable.temp_ic_add_photo_omas);
            imageRequest.into(problemPhotoImage, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }



        Button submitEval =  findViewById(R.id.btn_submit);

        // Reject sends status "REJECT" and approve sends "NEED ACTION". Both go through
        // showConfirmDialog, so nothing is sent until the user taps Yes.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean result = checkOmas(PreApprovalMaintenanceOmas.this);
                if (result) {
                    showConfirmDialog("Apakah anda yakin ingin me-Reject data ini ?", "REJECT");
                }
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean result = checkOmas(PreApprovalMaintenanceOmas.this);
                if (result) {
                    showConfirmDialog("Apakah anda yakin ingin meng-Approve data ini ?", "NEED ACTION");
                }
            }
        });

        // The description is shown for reading only.
        descField.setClickable(false);
        descField.setEnabled(false);

        // The closing, photo and rating sections are hidden on this screen.
        closedLayout.setVisibility(View.GONE);
        photoTitleLayout.setVisibility(View.GONE);
        photoLayout.setVisibility(View.GONE);

        // The PIC field is filled only through the popup; applyPicSelection writes the chosen
        // employee into assignedToField.
        pickUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicDialog(PreApprovalMaintenanceOmas.this) ;
            }
        });

        //CARI DATA DEPT KARYAWAN
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar sp = progress.findViewById(android.R.id.progress);
        sp.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        Call<List<ClsPocketPageIjin>> call = ServiceMtbu.getClientMtbu().ReadDataKaryawanPerDept(pagePrefs.getString("token", ""), department);
        call.enqueue(new PocketPermitResponseCallback(this, progress));
    }


    /**
     * Builds a full-screen popup centred on masterLayout whose RecyclerView adapter is built over
     * context.employeeList and context.shift. The popup is stored in context.popupWindow so
     * applyPicSelection can dismiss it later; calling that method before this one would find no
     * popup.
     */
    public static void showPicDialog(final PreApprovalMaintenanceOmas context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl_omas, null);
        context.popupWindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageView closePopupBtn = customView.findViewById(R.id.close);
        closePopupBtn.setOnClickListener(new PreApprovalDismissListener(context));

        // Search icon
        ImageView searchBtnWa =  customView.findViewById(R.id.search);
        // Search field
        EditText editTextSearchWa =  customView.findViewById(R.id.searchText);
        // Check icon
        ImageView closebtnSearchWa =  customView.findViewById(R.id.check);
        // Title
        TextView lbTitleForWa =  customView.findViewById(R.id.txtTitle);

        lbTitleForWa.setText("Pilih PIC");

        //PIC list
        RecyclerView rvListWa = customView.findViewById(R.id.rv_gl);
        rvListWa.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        List<ClsMapingGLDisposalOmas> pageFeedbacks = new ArrayList<>();
        ClsMapingGLDisposalOmas clsMapingGLDisposalOmas1 = new ClsMapingGLDisposalOmas();
        clsMapingGLDisposalOmas1.setGlnrp("6100001");
        clsMapingGLDisposalOmas1.setGlnama("ANDI PRATAMA");
        pageFeedbacks.add(clsMapingGLDisposalOmas1);

        ClsMapingGLDisposalOmas clsMapingGLDisposalOmas3 = new ClsMapingGLDisposalOmas();
        clsMapingGLDisposalOmas3.setGlnrp("6100002");
        clsMapingGLDisposalOmas3.setGlnama("BAYU SETIAWAN");
        pageFeedbacks.add(clsMapingGLDisposalOmas3);

        ClsMapingGLDisposalOmas clsMapingGLDisposalOmas5 = new ClsMapingGLDisposalOmas();
        clsMapingGLDisposalOmas5.setGlnrp("6100003");
        clsMapingGLDisposalOmas5.setGlnama("CITRA LESTARI");
        pageFeedbacks.add(clsMapingGLDisposalOmas5);



        // The search watcher receives this same adapter instance, so typing in the search field
        // works on the list shown in the popup.
        final PreApprovalPickAdapter rvGlDisposal = new PreApprovalPickAdapter(context, context.employeeList, context.shift);

        rvListWa.setAdapter(rvGlDisposal);

        editTextSearchWa.addTextChangedListener(new PreApprovalSearchWatcher(context, rvGlDisposal));

        // The search icon is wired with the title and the search field, and the check icon gets
        // its own listener; all three are built from the passed activity.
        searchBtnWa.setOnClickListener(new ToggleEditListener(context, lbTitleForWa, editTextSearchWa));

        closebtnSearchWa.setOnClickListener(new PreApprovalEmptyClickListener(context));
        context.popupWindow.showAtLocation(context.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * For request codes 1 and 2, a toast appears when the result array is empty or the first
     * permission was refused. A grant does nothing further, so the user must tap camera or gallery
     * again. Other codes are ignored.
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
                break;
        }
    }

    /**
     * While the camera or gallery app is in front, this activity may be recreated. Its result
     * handling needs pathBefore and modeCapture, so both are saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", modeCapture);
    }

    /**
     * Runs after onCreate, so the photo load in onCreate never sees the restored path.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }
    /**
     * Creates an empty .jpg in the app's external Pictures directory. The name is
     * "FOLLOWUP_FATIGUE_", then a yyyyMMdd_HHmmss stamp, then the random suffix that
     * createTempFile adds. If getExternalFilesDir returns null, createTempFile uses the system
     * temp directory. pathBefore is updated only when modeCapture is "before", and a null
     * modeCapture throws NullPointerException.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        if (modeCapture.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }

        return image;
    }

    /**
     * Posts the file as multipart part "files", together with the token as a text/plain body. On
     * success it reloads photoImage from pathBefore rather than from filePathVal; both callers
     * pass pathBefore. On a failed connection, or when the server reports false, it shows an info
     * dialog.
     */
    public final void doUpload(String filePathVal) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(filePathVal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> multiPart = new ArrayList<>();
        multiPart.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));

        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        Call<ReturnValueOmas> resultCall = ServiceFile.getClientFile().PostImageSAPNew(type, multiPart);
        resultCall.enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                try {
                    // The dismiss is wrapped because ApiContainer.progressDialog is a shared
                    // static that may be null or already closed.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) { }
                ApiContainer.showInfoDialog(PreApprovalMaintenanceOmas.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ex) { }

                // A non-2xx response has a null body, so it takes the upload-failed branch just
                // like a response whose status is false.
                boolean status = response.body() != null && response.body().isStatus();
                if (status) {

                    if (modeCapture.equals("before")) {
                        Picasso imageLoader = Picasso.with(PreApprovalMaintenanceOmas.this);
                        RequestCreator imageRequest = imageLoader.load("file://" + pathBefore);
                        imageRequest.placeholder(R.drawable.temp_ic_add_photo_omas);
                        imageRequest.error(R.drawable.temp_ic_add_photo_omas);
                        imageRequest.into(photoImage, null);
                    }
                } else {
                    ApiContainer.showInfoDialog(PreApprovalMaintenanceOmas.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Handles three flows: gallery pick (101), camera capture (102) and cancellation of either.
     * Each successful flow writes a resized copy into GeneralSetting.getImagePath(), points
     * pathBefore at it and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == 101) && (resultCode == RESULT_OK) && (data != null)) {
            try {
                // Resolves the picked URI to a file path through the MediaStore DATA column; the
                // cursor is closed in finally even if reading fails.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                String picturePathFolder;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePathFolder = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // mkdir creates only the last directory level; the parent of the resized file is
                // created with mkdirs further down.
                File path = new File(GeneralSetting.getImagePath());
                if (!path.exists()) {
                    path.mkdir();
                }

                File source = new File(picturePathFolder);
                // Besides returning the destination, createImageFile sets pathBefore to that temp
                // file when the mode is "before".
                File dest = createImageFile();

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && source.exists()) {
                    // transferFrom copies the whole source, starting at position 0, into the new
                    // temp file. Otherwise the picked item is read through its content URI.
                    FileChannel src = new FileInputStream(source).getChannel();
                    FileChannel dst = new FileOutputStream(dest).getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                } else {
                    // Copies in 8192-byte chunks until read returns -1; both streams are closed in
                    // finally.
                    InputStream in = contentResolver.openInputStream(selectedImage);
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                }

                File photoResizeFile;
                File photoFolder = new File(getCacheDir().getPath() + File.separator + "images");
                // The resized copy keeps the temp file's name but lives in the image path
                // directory, so the temp file itself is left untouched.
                photoResizeFile = new File(path.getAbsolutePath() + File.separator + dest.getName());
                File parentFolder = photoResizeFile.getParentFile();
                if (!parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
                OutputStream fout;
                Bitmap scaledBitmap;
                fout = null;
                try {
                    fout = new FileOutputStream(photoResizeFile.getAbsolutePath());
                    // The image is decoded through decodeScaledBitmap with 640 and 480 and written
                    // as JPEG at quality 50. The finally block flushes and closes the stream even
                    // if compress throws.
                    scaledBitmap = DateFormatter.decodeScaledBitmap(dest, 640, 480);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fout);
                }
                finally {
                    if (fout != null) {
                        fout.flush();
                        fout.close();
                    }
                }

                File resize = new File(photoResizeFile.getAbsolutePath());
                // pathBefore moves from the temp file to the resized copy before the upload. Any
                // exception in this branch is printed, and then no upload happens.
                if (modeCapture.equals("before")) {
                    pathBefore = resize.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if ((requestCode == 101) && (resultCode == RESULT_CANCELED)) {
            pathBefore = null;
        } else if ((requestCode == 102) && (resultCode == RESULT_OK)) {
            // The camera wrote straight to the FileProvider URI given as EXTRA_OUTPUT, so the
            // photo is read from pathBefore and the returned Intent is not used.
            File path = new File(GeneralSetting.getImagePath());
            if (!path.exists()) {
                path.mkdir();
            }

            if (modeCapture.equals("before")) {
                File source = new File(pathBefore);
                try {
                    File photoResizeFile;
                    File photoFolder = new File(getCacheDir().getPath() + File.separator + "images");
                    // The resized copy takes the captured file's name in the image path directory
                    // and is then uploaded in place of the original.
                    photoResizeFile = new File(path.getAbsolutePath() + File.separator + source.getName());
                    File parentFolder = photoResizeFile.getParentFile();
                    if (!parentFolder.exists()) {
                        parentFolder.mkdirs();
                    }
                    OutputStream fout;
                    Bitmap scaledBitmap;
                    fout = null;
                    try {
                        fout = new FileOutputStream(photoResizeFile.getAbsolutePath());
                        scaledBitmap = DateFormatter.decodeScaledBitmap(source, 640, 480);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fout);
                    }
                    finally {
                        if (fout != null) {
                            fout.flush();
                            fout.close();
                        }
                    }

                    File resize = new File(photoResizeFile.getAbsolutePath());
                    pathBefore = resize.getAbsolutePath();
                    doUpload(pathBefore);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else if ((requestCode == 102) && (resultCode == RESULT_CANCELED)) {
            pathBefore = null;
        }
    }

    /**
     * Sets modeCapture first because createImageFile reads it. Nothing happens if no app handles
     * ACTION_IMAGE_CAPTURE or the temp file cannot be created. The FileProvider authority must
     * match a provider declared in the app manifest.
     */
    public static void startCameraCapture(PreApprovalMaintenanceOmas context, String modeCapture) {
        context.modeCapture = modeCapture;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = context.createImageFile();
            }
            catch (IOException ex) {
            }
            if (photoFile != null) {
                Uri photoUri =   FileProvider.getUriForFile(context, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                context.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Shows a single-button info dialog with the rejected colour and a sad-face icon.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * All three jabatan branches set the same text. For example, ("123", "RUDI", "2") gives "123 -
     * RUDI". The popup is then dismissed, which requires showPicDialog to have created it.
     */
    public void applyPicSelection(String nrp, String nama, String jabatan) {
        if (jabatan.equals("1")) {
            assignedToField.setText(nrp + " - " + nama);
        }
        else if (jabatan.equals("2")) {
            assignedToField.setText(nrp + " - " + nama);
        } else {
            assignedToField.setText(nrp + " - " + nama);
        }
        popupWindow.dismiss();
    }

    /**
     * The status passed in is captured by the Yes listener and forwarded unchanged to
     * submitMaintenance; No just closes the dialog.
     */
    public void showConfirmDialog(String msg, String status) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMaintenance(PreApprovalMaintenanceOmas.this, status);
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * Builds the update from pid, the PIC department text, the assigned-to text, the priority and
     * status. assigned-to is an empty string when no PIC was picked. It sends the update with the
     * "opage" token and pid, and PreApprovalSubmitCallback receives the progress dialog.
     */
    public static void submitMaintenance(PreApprovalMaintenanceOmas context, String status) {
        ClsMaintenanceOmas clsOtform = new ClsMaintenanceOmas();
        clsOtform.setPid(context.pid);
        clsOtform.setPic_departemen(context.picDeptField.getText().toString());
        clsOtform.setAssigned_to(context.assignedToField.getText().toString());

        try {
            // Any state other than low or medium checked maps to HIGH, so the high radio button
            // never needs to be read.
            if (context.lowRadio.isChecked()) {
                clsOtform.setPriority("LOW");
            } else if (context.mediumRadio.isChecked()) {
                clsOtform.setPriority("MEDIUM");
            } else {
                clsOtform.setPriority("HIGH");
            }
        } catch (Exception ex) { }

        clsOtform.setStatus(status);

        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar sp = progress.findViewById(android.R.id.progress);
        sp.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The pid is sent both inside the body and as its own argument to
        // updateDataForMaintenance.
        Call<ReturnValueOmas> call = ServiceMtbu.getClientMtbu().updateDataForMaintenance(context.pagePrefs.getString("token", ""), clsOtform, context.pid);

        try {
            call.enqueue(new PreApprovalSubmitCallback(context, progress));
        } catch (Exception ex) { }


    }
}
