/*
 * Runs one inspection entry form. onCreate wires every view, then either starts a new record or
 * loads an existing one by the pid extra, and the save button packs the fields into a ClsInspeksi
 * and sends it to one of two Retrofit endpoints chosen by the stored "gp" preference. Before and
 * after photos go through launchCamera or launchGallery, which set captureMode; onActivityResult
 * then rescales the image into a JPEG and hands it to doUpload, whose reply shows it in the
 * matching ImageView. pathBefore, pathAfter and captureMode are shared by all these steps and are
 * kept across recreation through the saved instance state.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.TBL_R_INSPEKSI;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.cysavia.callback.InspectionCallback;
import app.cysavia.callback.InspectionDetailCallback;
import app.cysavia.callback.InspectionMessageCallback;
import app.cysavia.callback.NrpSearchCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianInspeksiActivity extends AppCompatActivity {

    /**
     * Filled from the "tahun" and "bulanId" intent extras and copied unchanged into YEARS and
     * MONTHS on save.
     */
    public String      year, monthId;
    public TextView    tvDistrict, tvNrp, tvName, tvCreatedDate, tvStatus;
    public EditText    etInspectionDate, etDueDate, etCorrectiveDate, etPicName, etDeviation, etLocation, etCorrectiveAction;
    /**
     * Holds the PIC NRP. Typing into it while it has focus runs an employee search, and picking a
     * suggestion splits the text into this field and the name field.
     */
    public AutoCompleteTextView    etPicDept;
    public Button      btnSave;
    public Spinner     spinVerification;
    public View        layoutVerification;

    /**
     * One Calendar per date field, each starting at the current time. Each keeps the last picked
     * date and seeds its own picker, so reopening a picker shows that date.
     */
    public Calendar inspectionDateCalendar,
                    dueDateCalendar,
                    correctiveDateCalendar;

    /**
     * imgBefore and imgAfter open the photo source dialog and later show the uploaded image. The
     * three pick icons open the date pickers.
     */
    public ImageView   imgBefore,
                       imgAfter,
                       imgPickInspectionDate,
                       imgPickDueDate,
                       imgPickCorrectiveDate;

    public ArrayAdapter<String>    spinnerAdapter;
    public List<String>    verificationItems = new ArrayList<>();
    /**
     * Holds every row of the local TBL_R_INSPEKSI table. It is filled only when "gp" is not "1",
     * and its descriptions feed the verification spinner in the same order.
     */
    public List<TBL_R_INSPEKSI> inspeksiList = new ArrayList<>();
    /**
     * Read from the "review" extra with a default of false. In edit mode a true value hides the
     * save button, so the form can only be viewed.
     */
    public boolean review = false;

    public Toolbar     toolbar;
    /**
     * Supplies the token, nrp, nama, distrik and gp values that the requests and the header fields
     * use.
     */
    public SecurePreferences prefs;

    /**
     * mode is "add" for a new record, and any other value loads an existing one. pathBefore and
     * pathAfter hold absolute paths of the current photo files. captureMode is "before" or
     * "after". launchCamera or launchGallery sets it, and createImageFile, onActivityResult and
     * the upload callback read it to choose which slot to use.
     */
    public String  mode,
                   pid,
                   pathBefore, pathAfter,
                   captureMode;

    /**
     * Views are looked up and listeners attached in the order below. The add-or-edit branch runs
     * last, so it can fill fields that already exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_inspeksi);

        inspectionDateCalendar = Calendar.getInstance();
        dueDateCalendar = Calendar.getInstance();
        correctiveDateCalendar = Calendar.getInstance();

        // The add-or-edit test at the end calls mode.equals, so the "mode" extra has to be
        // present.
        mode = getIntent().getStringExtra("mode");
        year = getIntent().getStringExtra("tahun");
        monthId = getIntent().getStringExtra("bulanId");
        review = getIntent().getBooleanExtra("review",false);

        // Created before any preference read. Both the gp visibility test and the header fields
        // depend on it.
        prefs = new SecurePreferences(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pengisian Inspeksi");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutVerification  = findViewById(R.id.layoutVerifikasi);
        tvDistrict          = findViewById(R.id.txtDistrik);
        tvNrp               = findViewById(R.id.txtNRP);
        tvName              = findViewById(R.id.txtNama);
        tvCreatedDate       = findViewById(R.id.txtTglDibuat);
        tvStatus            = findViewById(R.id.txtStatusInspeksi);
        imgBefore           = findViewById(R.id.imgBefore);
        // The photo source dialog cannot be cancelled. Only the close icon or a successful launch
        // dismisses it.
        imgBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(PengisianInspeksiActivity.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                ImageView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 32 (S_V2) and lower, the camera needs write access to external
                        // storage as well. Newer versions ask only for CAMERA.
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            // If checkPermissions does not return true, nothing is launched and
                            // the dialog stays open, so the user can tap again once access is
                            // granted.
                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                launchCamera(PengisianInspeksiActivity.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false);

                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {

                                launchCamera(PengisianInspeksiActivity.this, "before");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery path asks for storage access only up to API 32. On newer
                        // versions it launches at once with no check.
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                launchGallery(PengisianInspeksiActivity.this, "before");
                                dialog.dismiss();
                            }
                        } else {
                            launchGallery(PengisianInspeksiActivity.this, "before");
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });
        imgAfter            = findViewById(R.id.imgAfter);
        // Works the same way as the before-photo dialog, but passes "after", so the result lands
        // in pathAfter and imgAfter.
        imgAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(PengisianInspeksiActivity.this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_fl);
                ImageView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                launchCamera(PengisianInspeksiActivity.this, "after");
                                dialog.dismiss();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengambil file Lampiran",
                                    false);

                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {

                                launchCamera(PengisianInspeksiActivity.this, "after");
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog.findViewById(R.id.galery).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                            PermissionRequester permissionRequester = new PermissionRequester(PengisianInspeksiActivity.this,
                                    com.calnovik.onepama.R.drawable.ic_storage_permission,
                                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false);

                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                launchGallery(PengisianInspeksiActivity.this, "after");
                                dialog.dismiss();
                            }
                        } else {
                            launchGallery(PengisianInspeksiActivity.this, "after");
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });
        imgPickInspectionDate = findViewById(R.id.pickTglInspeksi);
        imgPickInspectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date stored in inspectionDateCalendar. onDateSet writes
                // year, zero-based month and day back into that calendar and keeps its time of
                // day. It then shows the date as yyyy-MM-dd; for example, month index 2 is shown
                // as "03".
                DatePickerDialog inspectionDialog =new DatePickerDialog(PengisianInspeksiActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        inspectionDateCalendar.set(Calendar.YEAR, i);
                        inspectionDateCalendar.set(Calendar.MONTH, i1);
                        inspectionDateCalendar.set(Calendar.DAY_OF_MONTH, i2);

                        String inspectionDateText = ApiContainer.formatDateText(inspectionDateCalendar.getTime(),"yyyy-MM-dd");
                        etInspectionDate.setText(inspectionDateText);

                    }
                }, inspectionDateCalendar.get(Calendar.YEAR), inspectionDateCalendar.get(Calendar.MONTH),
                        inspectionDateCalendar.get(Calendar.DAY_OF_MONTH));

                inspectionDialog.show();
            }
        });
        imgPickDueDate = findViewById(R.id.pickTglDueDate);
        imgPickDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the inspection date, but it works on dueDateCalendar and etDueDate.
                DatePickerDialog dueDateDialog =new DatePickerDialog(PengisianInspeksiActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        dueDateCalendar.set(Calendar.YEAR, i);
                        dueDateCalendar.set(Calendar.MONTH, i1);
                        dueDateCalendar.set(Calendar.DAY_OF_MONTH, i2);

                        String dueDateText = ApiContainer.formatDateText(dueDateCalendar.getTime(),"yyyy-MM-dd");
                        etDueDate.setText(dueDateText);

                    }
                }, dueDateCalendar.get(Calendar.YEAR), dueDateCalendar.get(Calendar.MONTH),
                        dueDateCalendar.get(Calendar.DAY_OF_MONTH));

                dueDateDialog.show();
            }
        });
        imgPickCorrectiveDate = findViewById(R.id.pickTglPerbaikan);
        imgPickCorrectiveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, for correctiveDateCalendar and etCorrectiveDate. The corrective
                // date is the only date the save check does not require.
                DatePickerDialog correctiveDialog =new DatePickerDialog(PengisianInspeksiActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        correctiveDateCalendar.set(Calendar.YEAR, i);
                        correctiveDateCalendar.set(Calendar.MONTH, i1);
                        correctiveDateCalendar.set(Calendar.DAY_OF_MONTH, i2);

                        String correctiveDateText = ApiContainer.formatDateText(correctiveDateCalendar.getTime(),"yyyy-MM-dd");
                        etCorrectiveDate.setText(correctiveDateText);

                    }
                }, correctiveDateCalendar.get(Calendar.YEAR), correctiveDateCalendar.get(Calendar.MONTH),
                        correctiveDateCalendar.get(Calendar.DAY_OF_MONTH));

                correctiveDialog.show();
            }
        });

        etDeviation         = findViewById(R.id.edtDeviasi);
        etLocation          = findViewById(R.id.edtLokasi);
        etInspectionDate    = findViewById(R.id.edtTglInspeksi);
        etDueDate           = findViewById(R.id.edtTglDueDate);
        etPicDept           = findViewById(R.id.edtPicDept);
        // Suggestions appear only once two or more characters have been typed.
        etPicDept.setThreshold(2);
        etPicDept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String    result  = adapterView.getItemAtPosition(i).toString();
                if(!TextUtils.isEmpty(result)) {
                    // Suggestions have the form "NRP - Name"
                    String[] s = result.split(" - ");
                    // The NRP half goes back into this field and the name half goes into
                    // etPicName. A suggestion without " - " yields one element, so s[1] would not
                    // exist.
                    etPicDept.setText(s[0]);
                    etPicName.setText(s[1]);

                    // Focus moves to the name field and the cursor goes to the end of the inserted
                    // name.
                    etPicName.requestFocus();
                    etPicName.setSelection(s[1].length());
                }
            }
        });
        etPicDept.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A search runs only for non-empty text and only while the field has focus. Text
                // set in code while the field is not focused, such as when a loaded record fills
                // the form, sends no request. Each keystroke sends its own request.
                if(!TextUtils.isEmpty(charSequence.toString())) {
                    if(etPicDept.hasFocus()) {
                        searchNrp(charSequence.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // etPicName is found after the listeners above that use it. This still works because those
        // listeners run only on later user input.
        etPicName = findViewById(R.id.edtNama);
        etCorrectiveDate    = findViewById(R.id.edtTglPerbaikan);
        etCorrectiveAction  = findViewById(R.id.edtTindakanPerbaikan);
        spinVerification    = findViewById(R.id.spinVerifikasi);

        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seven fields must be non-empty. The corrective date and both photos are not
                // checked, and an alert is shown instead of saving when any check fails.
                if(TextUtils.isEmpty(etDeviation.getText().toString()) || TextUtils.isEmpty(etLocation.getText().toString())
                        || TextUtils.isEmpty(etInspectionDate.getText().toString())
                        || TextUtils.isEmpty(etDueDate.getText().toString()) || TextUtils.isEmpty(etPicDept.getText().toString())
                        || TextUtils.isEmpty(etPicName.getText().toString())   || TextUtils.isEmpty(etCorrectiveAction.getText().toString())) {

                    ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info",
                            "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // The pid is either generated in add mode or taken from the extra in edit
                    // mode, so an edit saves against the same record.
                    ClsInspeksi inspeksi = new ClsInspeksi();
                    inspeksi.setPID(pid);
                    // The number is built from the district text; for example, district "ABC"
                    // gives "INSPEKSI/ABC/SHE/00".
                    inspeksi.setNO_INSPECTION("INSPEKSI/"+tvDistrict.getText().toString()+"/SHE/00");
                    inspeksi.setDISTRIK(tvDistrict.getText().toString());
                    inspeksi.setYEARS(year);
                    inspeksi.setMONTHS(monthId);
                    inspeksi.setNRP(tvNrp.getText().toString());
                    inspeksi.setNAME(tvName.getText().toString());
                    // Only the file name of each photo path is stored in the record. The image
                    // itself is sent earlier by doUpload.
                    inspeksi.setFOTO_BEFORE(ApiContainer.getFileName(pathBefore));
                    inspeksi.setFOTO_AFTER(ApiContainer.getFileName(pathAfter));
                    inspeksi.setPIC_DEPT_NRP(etPicDept.getText().toString());
                    inspeksi.setPIC_DEPT_NAMA(etPicName.getText().toString());
                    inspeksi.setINSPECTION_DATE(etInspectionDate.getText().toString());
                    inspeksi.setDUE_DATE(etDueDate.getText().toString());
                    inspeksi.setDEVIASI(etDeviation.getText().toString());
                    inspeksi.setLOKASI(etLocation.getText().toString());

                    // If the corrective date is empty, the field is left unset on the record
                    // rather than set to an empty string.
                    if(!TextUtils.isEmpty(etCorrectiveDate.getText().toString()))
                        inspeksi.setCORECTIVE_ACTION_DATE(etCorrectiveDate.getText().toString());
                    inspeksi.setCORECTIVE_ACTION(etCorrectiveAction.getText().toString());

                    // The status is "Open" for a new record, or whatever text the loaded record
                    // put into tvStatus.
                    inspeksi.setINSPECTION_STATUS(tvStatus.getText().toString());

                    inspeksi.setCREATE_BY(prefs.getString("nrp"));
                    inspeksi.setCREATE_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));

                    // When "gp" is "1", the plain record is sent to saveInspeksi. Otherwise the
                    // spinner's verification status and the modifier fields are added and the
                    // record goes to saveInspeksiAtasan. Each path has its own callback class.
                    if(prefs.getString("gp").equals("1")) {
                        ApiContainer.showTitledProgress(PengisianInspeksiActivity.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveInspeksi(prefs.getString("token"),
                                inspeksi).enqueue(new InspectionCallback(PengisianInspeksiActivity.this));

                    } else {
                        // The spinner is filled only in the non-"1" branch further below, which is
                        // the same condition that reaches this line.
                        inspeksi.setVERIFICATION_STATUS(spinVerification.getSelectedItem().toString());

                        inspeksi.setMODIFIED_BY(prefs.getString("nrp"));
                        inspeksi.setMODIFIED_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
                        ApiContainer.showTitledProgress(PengisianInspeksiActivity.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveInspeksiAtasan(prefs.getString("token"),
                                inspeksi).enqueue(new InspectionMessageCallback(PengisianInspeksiActivity.this));
                    }
                }
            }
        });

        // This uses the same "gp" test as the save handler, so the verification section is shown,
        // and its spinner filled, exactly when the save reads it.
        if(prefs.getString("gp").equals("1"))
            layoutVerification.setVisibility(View.GONE);
        else {
            layoutVerification.setVisibility(View.VISIBLE);

            List<String>    items = new ArrayList<>();
            // Every row of the local Sugar table is loaded, and each row's verification
            // description becomes one spinner entry in list order.
            inspeksiList = SugarRecord.listAll(TBL_R_INSPEKSI.class);
            for(TBL_R_INSPEKSI inspeksi : inspeksiList) {
                items.add(inspeksi.getSTATUS_VERIFIKASI_DESC());
            }

            ArrayAdapter<String> adapter  = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
            spinVerification.setAdapter(adapter);
        }

        // In add mode a fresh random UUID becomes the pid. The header comes from preferences, the
        // status starts at "Open", and all three date fields show today's date from the calendars
        // created above.
        if(mode.equals("add")) {
            pid = UUID.randomUUID().toString();

            tvDistrict.setText(prefs.getString("distrik"));
            tvNrp.setText(prefs.getString("nrp"));
            tvName.setText(prefs.getString("nama"));
            tvCreatedDate.setText(ApiContainer.formatWithPattern("dd MMMM yyyy"));
            tvStatus.setText("Open");

            String inspectionDateText = ApiContainer.formatDateText(inspectionDateCalendar.getTime(),"yyyy-MM-dd");
            etInspectionDate.setText(inspectionDateText);

            String dueDateText = ApiContainer.formatDateText(dueDateCalendar.getTime(),"yyyy-MM-dd");
            etDueDate.setText(dueDateText);

            String correctiveDateText = ApiContainer.formatDateText(correctiveDateCalendar.getTime(),"yyyy-MM-dd");
            etCorrectiveDate.setText(correctiveDateText);
        } else {
            // In edit mode the pid comes from the intent. The stored record is requested
            // asynchronously, and InspectionDetailCallback receives this activity to fill the form
            // when the reply arrives.
            pid = getIntent().getStringExtra("pid");

            ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
            ApiClient.getService().getEditInspeksi(prefs.getString("token"),
                    pid).enqueue(new InspectionDetailCallback(this));

            // In review mode the save button is hidden, so a loaded record can be viewed but not
            // resubmitted.
            if(review)
                btnSave.setVisibility(View.GONE);
            else
                btnSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the typed text as the name query, limited to the user's district from preferences. The
     * reply goes to NrpSearchCallback with this activity, and earlier requests are not cancelled.
     */
    private void searchNrp(String nama) {
        ApiClient.getService().getEmployee(prefs.getString("token"),
                nama,
                prefs.getString("distrik")).enqueue(new NrpSearchCallback(this));
    }

    /**
     * captureMode is set first because createImageFile reads it to decide whether the new file's
     * path goes into pathBefore or pathAfter. Nothing starts if no app handles
     * ACTION_IMAGE_CAPTURE or if the file cannot be created. The camera writes into the file
     * through a FileProvider URI passed as "output", and request code 102 routes the result.
     */
    public static void launchCamera(PengisianInspeksiActivity activity, String mode) {
        activity.captureMode = mode;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(intent.resolveActivity(activity.getPackageManager()) !=null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                photoFile = null;
            }

            if(photoFile != null) {
                // The authority string has to match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity,"com.calnovik.onepama.fileprovider",photoFile);
                intent.putExtra("output", uri);
                activity.startActivityForResult(intent, 102);
            }
        }
    }

    /**
     * Only captureMode changes here; neither path is touched until a result arrives. Request code
     * 101 marks the gallery branch in onActivityResult.
     */
    public static void launchGallery(PengisianInspeksiActivity activity, String mode) {
        activity.captureMode = mode;

        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory, named "INSPEKSI_" plus
     * a timestamp, an underscore, a suffix added by createTempFile, and ".jpg". It also records
     * the file's absolute path in the slot chosen by captureMode, so captureMode must already be
     * set.
     */
    public final File createImageFile() throws IOException {
        String file     = "INSPEKSI_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image      = File.createTempFile(file, ".jpg",
                this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

        if (captureMode.equals("before"))
            pathBefore = image.getAbsolutePath();
        else
            pathAfter = image.getAbsolutePath();

        return image;
    }
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code: 101 is the gallery and 102 is the camera, each
        // with separate OK and cancelled handling.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The current slot's path is saved because createImageFile, called inside the try,
            // overwrites it. If anything fails, the catch puts this value back, so an earlier good
            // photo stays selected.
            String previousPath = captureMode.equals("before") ? pathBefore : pathAfter;
            try {
                Uri selectedImage       = data.getData();
                String[] filePath       = new String[]{MediaStore.Images.Media.DATA};
                // The picked URI is looked up for its DATA column. A null cursor or an empty
                // result throws, and that lands in the catch below.
                Cursor c  = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex         = c.getColumnIndex(filePath[0]);
                String picturePath      = c.getString(columnIndex);

                c.close();

                // Compressed images are written to this directory, which is created when missing.
                File parent   = new File(DateFormatter.getImageDirectory());
                if(!parent.exists())
                    parent.mkdir();

                File fileSource       = new File(picturePath);
                // This creates the local copy target and also points the current slot's path at
                // it.
                File copyFileSource   = this.createImageFile();
                // The picked image is read through the returned URI; the file path itself is not
                // readable under scoped storage.
                ParcelFileDescriptor sourceDescriptor = this.getContentResolver().openFileDescriptor(selectedImage, "r");
                if(sourceDescriptor != null) {
                    // The whole picked stream is copied into the new file, from position 0 for
                    // src.size() bytes, and both channels are closed afterwards.
                    FileChannel src   = (new ParcelFileDescriptor.AutoCloseInputStream(sourceDescriptor)).getChannel();
                    FileChannel dst   = (new FileOutputStream(copyFileSource)).getChannel();
                    if(dst != null && src != null)
                        dst.transferFrom(src, 0L, src.size());
                    if(src != null)
                        src.close();
                    if(dst != null)
                        dst.close();
                }

                Bitmap.CompressFormat compressFormat    = Bitmap.CompressFormat.JPEG;
                Bitmap.CompressFormat outFormat         = Bitmap.CompressFormat.JPEG;
                String path     = this.getCacheDir().getPath()+ File.separator+"images";
                // The compressed output keeps the copy's file name but is placed in the image
                // directory from DateFormatter.
                String outPath  = parent.getAbsolutePath()+File.separator+copyFileSource.getName();

                File file = new File(outPath);
                File outFile  = file.getParentFile();
                if(!outFile.exists())
                    outFile.mkdirs();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(outPath);
                    // The copy is decoded through decodeScaledBitmap with 640 and 480 and written
                    // back as JPEG at quality 50. The finally block flushes and closes the stream
                    // even if compressing throws.
                    DateFormatter.decodeScaledBitmap(copyFileSource, 640, 480)
                            .compress(outFormat, 50, fos);
                } finally {
                    if(fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                file = new File(outPath);

                // The slot now points at the compressed file, and that file is the one uploaded.
                if (captureMode.equals("before")) {
                    pathBefore = file.getAbsolutePath();
                    doUpload(pathBefore);
                } else {
                    pathAfter = file.getAbsolutePath();
                    doUpload(pathAfter);
                }
            } catch (Exception e) {
                // Any failure in the gallery branch restores the earlier path and shows an upload
                // failure alert.
                e.printStackTrace();
                if (captureMode.equals("before"))
                    pathBefore = previousPath;
                else
                    pathAfter = previousPath;
                ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info", "Upload gagal. Silahkan coba lagi",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // The gallery is opened without touching either path, so both stay as they are.
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The camera has already written into the file whose path createImageFile stored
            // before launch, so the current slot's path points at the raw capture.
            File parent   = new File(DateFormatter.getImageDirectory());
            if(!parent.exists())
                parent.mkdir();

            if (captureMode.equals("before")) {
                File fileSource = new File(pathBefore);
                File file        = null;
                try {
                    Bitmap.CompressFormat compressFormat    = Bitmap.CompressFormat.JPEG;
                    Bitmap.CompressFormat outFormat         = Bitmap.CompressFormat.JPEG;
                    String path     = this.getCacheDir().getPath()+ File.separator+"images";
                    // The compressed copy gets the same file name as the capture and is placed in
                    // the image directory.
                    String outPath  = parent.getAbsolutePath()+File.separator+fileSource.getName();

                    File fileDest  = new File(outPath);
                    File parentDir  = fileDest.getParentFile();
                    if(!parentDir.exists())
                        parentDir.mkdirs();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outPath);
                        DateFormatter.decodeScaledBitmap(fileSource, 640, 480)
                                .compress(outFormat, 50, fos);
                    } finally {
                        if(fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    file = new File(outPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Unlike the gallery branch, a failure here clears the slot instead of
                    // restoring it, and returning skips the upload.
                    pathBefore = null;
                    ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info", "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }

                // The slot is switched from the raw capture to the compressed copy before it is
                // uploaded.
                pathBefore = file.getAbsolutePath();
                doUpload(pathBefore);
            } else {
                // Mirrors the before branch for pathAfter, with the same scaling, quality and
                // failure handling.
                File fileSource = new File(pathAfter);
                File file  = null;
                try {
                    Bitmap.CompressFormat inFormat    = Bitmap.CompressFormat.JPEG;
                    Bitmap.CompressFormat outFormat   = Bitmap.CompressFormat.JPEG;
                    String path     = this.getCacheDir().getPath()+ File.separator+"images";
                    String outPath  = parent.getAbsolutePath()+File.separator+fileSource.getName();

                    File fileDest  = new File(outPath);
                    File parentDir  = fileDest.getParentFile();
                    if(!parentDir.exists())
                        parentDir.mkdirs();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outPath);
                        DateFormatter.decodeScaledBitmap(fileSource, 640, 480)
                                .compress(outFormat, 50, fos);
                    } finally {
                        if(fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    file = new File(outPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    pathAfter = null;
                    ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info", "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }

                pathAfter = file.getAbsolutePath();
                doUpload(pathAfter);
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // createImageFile set the path before the camera launched, so a cancelled capture
            // would leave it pointing at an empty file. Clearing it drops that file from the slot.
            if (captureMode.equals("before"))
                pathBefore = null;
            else
                pathAfter = null;
        }
    }

    /**
     * Shows a progress dialog, then posts the file as one multipart part named "files" under its
     * own name, together with the token as a plain-text part. The callback dismisses
     * ApiContainer.secondaryProgress inside a try that ignores any error. It then either shows the
     * local file in the matching ImageView or shows an alert.
     */
    public final void doUpload(String path){
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);

        RequestBody fileRequest     = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts  = new ArrayList<>();

        parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileRequest));

        RequestBody body    = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        // captureMode is read when the reply arrives, not when the upload starts, so the image
        // goes into whichever slot is current at that moment.
        ApiClient.getUploadService().PostImageFL(body, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network or conversion failure does not change either path, so the slot keeps
                // the compressed file's path.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {

                }

                ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info",
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                        com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {

                }

                ReturnValue rv = response.body();
                // Success requires a parsed body whose status is true. An empty body or a false
                // status shows the same failure alert.
                if (rv != null && rv.isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso imageLoader = Picasso.with(PengisianInspeksiActivity.this);
                        imageLoader.load("file://" + pathBefore)
                                .error(R.drawable.temp_ic_add_photo)
                                .placeholder(R.drawable.temp_progress)
                                .into(imgBefore, null);
                    } else {
                        Picasso imageLoader = Picasso.with(PengisianInspeksiActivity.this);
                        imageLoader.load("file://" + pathAfter)
                                .error(R.drawable.temp_ic_add_photo)
                                .placeholder(R.drawable.temp_progress)
                                .into(imgAfter, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(PengisianInspeksiActivity.this, "Info", "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Saves both paths and captureMode. A camera or gallery trip can recreate the activity, and
     * onActivityResult needs these values to find the captured file and its slot.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("PathAfter", pathAfter);
        outState.putString("modeCapture", captureMode);
    }

    /**
     * The keys must match the ones written in onSaveInstanceState. The values are restored before
     * a pending result is delivered to onActivityResult.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            pathAfter = savedInstanceState.getString("PathAfter");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    /**
     * Request codes 1 and 2 show a short "Permission Denied" toast when the result is empty or the
     * first permission was refused. Other codes are ignored, and nothing is relaunched here, so
     * the user has to tap again once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if(grantResults.length <=0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                if(grantResults.length <=0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
