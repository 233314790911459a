/*
 * Runs the screen for creating, editing or deleting one road maintenance work order: it fills the
 * form from local master tables, lets the user pick a map point and attach photos, then either
 * submits the order to the server or saves it as a local draft. onCreate reads the center point,
 * severity and work order class tables, and choosing a class looks up the permission row for that
 * class and the employee's position, which decides which form sections are shown and which are
 * validated. Photos come back through onActivityResult as compressed copies in a fixed PRM
 * subfolder of the public Pictures directory, and only their names relative to that folder go into
 * photoUrls, which PhotoAdapter shows. The map's idle listener keeps latitude and longitude at the
 * camera center. Submit and draft both pass getValidationError and a confirm dialog before saveWo
 * builds a fresh tbl_prm_task; submit uploads photos or calls submitData, while draft saves the
 * row locally.
 */
package com.calnovik.road_maintenance.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.garrolio.approval.CreateTaskSubmitCallback;
import app.garrolio.approval.DataMasterSync;
import app.lorvarel.adapter.PhotoAdapter;
import app.lorvarel.photo.PhotoSourceDialog;
import app.util.ApiContainer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_saverity;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsReturnPRM;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Implements OnMapReadyCallback so onMapReady receives the map requested with getMapAsync in
 * onCreate; most state sits in public fields so the static instance and helper classes can reach
 * the form and its values.
 */
public class CreateTaskPRM extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * The action field holds the screen mode from the intent extra, where 2 means editing the
     * stored task named by docid and any other value means creating one; woClassId always follows
     * the spinner selection, and roadId is filled from the stored task in edit mode.
     */
    public int roadId, woClassId, action;
    /**
     * latitude and longitude change only in the camera idle listener in onMapReady, and saveWo
     * copies them into the task; severityValue stays 0 until a radio is checked, and
     * getValidationError reads 0 as no severity chosen.
     */
    public double latitude, longitude, severityValue;
    public List<tbl_prm_woclass> woClasses = new ArrayList<>();
    public List<tbl_prm_center_point> centerPoints = new ArrayList<>();
    /**
     * Holds the permission rows for the selected class and the employee's position; only element 0
     * is read, both for section visibility and for the gallery flag, so it must be filled by a
     * spinner selection before the add photo view is tapped.
     */
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_task> tasks = new ArrayList<>();

    /**
     * Tapping a pick layout opens ListPRM for the matching list; noDataFotoLayout is the
     * placeholder shown by no_data_foto when no photo is attached.
     */
    public RelativeLayout pickRoadLayout, pickEgiLayout, pickUnitLayout, pickWoReferenceLayout, pickDueDateLayout, pickShiftLayout, pickKerusakanLayout, noDataFotoLayout;
    public Spinner woClassSpinner;
    public RadioGroup severityGroup;
    public RadioButton lowRadio, mediumRadio, highRadio;
    /**
     * edtDraratix is not typed by the user directly but recomputed from edtVolume by the watcher
     * at the end of onCreate; edtKoordinat shows the map center.
     */
    public EditText edtRoadSegment, edtDescription, edtEgi, edtUnit, edtVolume, edtDraratix, edtMaterial, edtDueDate, edtWoReference, edtKoordinat, edtShiftNrp, edtNamaShift, edtGradeAwal, edtKerusakanJalan;
    public RecyclerView photoList;
    public PhotoAdapter photoAdapter;
    public ImageView addPhotoView, transparentView;
    public ArrayAdapter<String> woClassAdapter;
    public PhotoSourceDialog bottomSheet;
    /**
     * Created in saveWo only when submitting, and dismissed by the submitData callbacks.
     */
    public ProgressDialog progressDialog;
    public Button submitButton;
    public LinearLayout severityLayout, egiLayout, unitLayout, volumeLayout, materialLayout, dueDateLayout, woReferenceLayout, shiftLayout, deleteLayout, draftLayout, gradeAwalLayout, kerusakanLayout;
    /**
     * Source of the "token" value sent with the submit request and the photo upload.
     */
    public SecurePreferences prefs;

    /**
     * Keeps the last date chosen in the due date picker, so the picker reopens on that date
     * instead of today.
     */
    public Calendar calendar;
    public ScrollView scrollView;
    /**
     * cameraImagePath is set by openCamera before the camera starts and read back when result 102
     * arrives; docid comes from the intent and names the stored task, while docId is the id
     * written into the task that saveWo builds.
     */
    public String photoRelativePath, photoPath, cameraImagePath, woClassName, docid, docId, kerusakanPid, kerusakanDesc;
    /**
     * Names of the photo files relative to getImagePath, for example "IMG_1.jpg"; this same list
     * object is given to PhotoAdapter, so every add must be followed by notifyDataSetChanged and
     * no_data_foto.
     */
    public List<String> photoUrls = new ArrayList<String>();
    public tbl_prm_log logEntry = new tbl_prm_log();
    /**
     * In edit mode this holds the row loaded from TBLPRMTASK, which onMapReady reads for the
     * stored coordinates; saveWo replaces it with a newly built task, and a successful submit
     * replaces it again with the server's copy.
     */
    public tbl_prm_task task = new tbl_prm_task();
    /**
     * woClassDescs and woClassIds are parallel lists filled from the same rows in the same order,
     * so a spinner position indexes both.
     */
    public List<String> woClassDescs = new ArrayList<>();
    public List<Integer> woClassIds = new ArrayList<>();
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    /**
     * initialLatLng is parsed from the first center point row and is the fallback camera target;
     * latLng is the current target and is reassigned on every camera idle.
     */
    public LatLng latLng, initialLatLng;
    public String coordinates, latLngText;

    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the open form while it
     * exists.
     */
    public static CreateTaskPRM instance;

    /**
     * Runs the checks in a fixed order and returns the first failing message, or an empty string
     * when all pass. Checks tied to a layout apply only while that layout is VISIBLE, so fields
     * hidden by the class permissions never block saving. Road segment, description and at least
     * one photo are always required. For example, with an empty road segment and no photos, only
     * "Please choose Segmen Jalan" is returned.
     */
    public static String getValidationError(CreateTaskPRM activity) {
        if (TextUtils.isEmpty(activity.edtRoadSegment.getText().toString())) {
            return "Please choose Segmen Jalan";
        } else if (TextUtils.isEmpty(activity.edtKerusakanJalan.getText().toString()) && activity.kerusakanLayout.getVisibility() == View.VISIBLE) {
            return "Please choose Jenis Kerusakan Jalan";
        } else if (TextUtils.isEmpty(activity.edtDescription.getText().toString())) {
            return "Please enter Deskripsi";
        } else if (activity.severityValue == 0 && activity.severityLayout.getVisibility() == View.VISIBLE) {
            return "Please choose Severity";
        } else if (TextUtils.isEmpty(activity.edtGradeAwal.getText().toString()) && activity.gradeAwalLayout.getVisibility() == View.VISIBLE) {
            return "Please enter Grade Awal";
        } else if (TextUtils.isEmpty(activity.edtEgi.getText().toString()) && activity.egiLayout.getVisibility() == View.VISIBLE) {
            return "Please choose Egi";
        } else if (TextUtils.isEmpty(activity.edtUnit.getText().toString()) && activity.unitLayout.getVisibility() == View.VISIBLE) {
            return "Please choose Unit";
        } else if (TextUtils.isEmpty(activity.edtVolume.getText().toString()) && activity.volumeLayout.getVisibility() == View.VISIBLE) {
            return "Please enter Volume";
        } else if (TextUtils.isEmpty(activity.edtMaterial.getText().toString()) && activity.materialLayout.getVisibility() == View.VISIBLE) {
            return "Please enter Material";
        } else if (TextUtils.isEmpty(activity.edtDueDate.getText().toString()) && activity.dueDateLayout.getVisibility() == View.VISIBLE) {
            return "Please enter Due Date";
        } else if (TextUtils.isEmpty(activity.edtShiftNrp.getText().toString()) && activity.shiftLayout.getVisibility() == View.VISIBLE) {
            return "Please choose Shift";
        } else if (activity.photoUrls.size() <= 0) {
            return "Please upload Foto";
        }
        // Callers treat an empty result as valid and any other text as the message to show in
        // RedDialog.
        return "";
    }

    /**
     * Builds the public Pictures directory followed by the fixed PRM subfolder; onActivityResult
     * strips this prefix to get the names kept in photoUrls, and saveWo adds the same prefix back
     * when uploading.
     */
    public static String getImagePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return sb.append(File.separator).append("1Pama/PRM").toString();
    }

    /**
     * Pressing Ok finishes the activity, so every success message shown through this dialog also
     * closes the screen.
     */
    public void GreenDialog(String message) {

        final AbsLovelyDialog<?> baseDialog = new LovelyStandardDialog(CreateTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(com.calnovik.onepama.R.color.approved).setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);

        ((LovelyStandardDialog) baseDialog).setTitle("Info").setMessage(message).setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Unlike GreenDialog, the Ok button has no listener, so the dialog only closes and the form
     * stays open for correction.
     */
    public void RedDialog(String message) {

        final AbsLovelyDialog<?> baseDialog = new LovelyStandardDialog(CreateTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(com.calnovik.onepama.R.color.rejected).setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);

        ((LovelyStandardDialog) baseDialog).setTitle("Info").setMessage(message).setPositiveButton("Ok", null).show();
    }

    /**
     * Shows the photo list when photoUrls has entries and the placeholder otherwise; it reads the
     * list each time it is called, so it must run after each change to photoUrls.
     */
    public void no_data_foto() {
        // Menampilkan 'No Image Uploaded'
        if (photoUrls.size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            noDataFotoLayout.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.GONE);
            noDataFotoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 102 is the camera started by openCamera and 101 is the gallery pick; both copy
     * the chosen image as a compressed JPEG into the PRM folder and then add its relative name to
     * photoUrls.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote its full image to cameraImagePath, inside app-specific storage; this
        // step stores a smaller copy in the public folder under the same file name.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String folder_main = sb.append(File.separator).append("1Pama/PRM").toString();
            File f = new File(folder_main);
            // mkdir creates only the last folder level, which is why the parent of the target file
            // is checked again with mkdirs below.
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                String imagePath = cameraImagePath;
                File originalFile = new File(imagePath);
                String fileString = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The copy keeps the camera file's name, which openCamera made unique by timestamp
                // and createTempFile.
                File resolvedFile = new File(f.getAbsolutePath() + File.separator + originalFile.getName());
                if (!resolvedFile.getParentFile().exists()) {
                    resolvedFile.getParentFile().mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(resolvedFile);
                    // The source file is passed with 640 and 480 to DateFormatter.resizeBitmap,
                    // and the result is written as JPEG at quality 50.
                    Bitmap resultBitmap = DateFormatter.resizeBitmap(originalFile, 640, 480);
                    resultBitmap.compress(compressFormat, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                photoPath = resolvedFile.getAbsolutePath();
                // Removes the folder prefix plus its slash, so a copy saved as the PRM folder
                // followed by "/IMG_1.jpg" is listed as "IMG_1.jpg".
                photoRelativePath = photoPath.replace(getImagePath() + "/", "");
                photoUrls.add(photoRelativePath);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                RedDialog("Failed to process photo");
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String sImage;
                    try {
                        // Only the first row of the query is read, and the cursor is closed in
                        // finally whether or not reading the path throws.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        sImage = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                    String folder_main = getImagePath();
                    File f = new File(folder_main);
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    File originalFile = new File(sImage);
                    String fileString = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // The copy first takes the gallery file's own name and is renamed to a
                    // timestamp right after.
                    File resolvedFile = new File(f.getAbsolutePath() + File.separator + originalFile.getName());
                    if (!resolvedFile.getParentFile().exists()) {
                        resolvedFile.getParentFile().mkdirs();
                    }
                    FileOutputStream fos = null;
                    try {
                        Bitmap resultBitmap = DateFormatter.resizeBitmap(originalFile, 640, 480);
                        fos = new FileOutputStream(resolvedFile);
                        resultBitmap.compress(compressFormat, 50, fos);
                    } finally {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    File from = new File(resolvedFile.getAbsolutePath());
                    // The timestamp has second precision, so two gallery picks in the same second
                    // produce the same target name.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                    //get the current time
                    Date date = new Date();
                    //getting the string representation
                    String datetime = sdf.format(date).toString();
                    File to = new File(from.getAbsolutePath());
                    File renamedFile = new File(getImagePath() + File.separator, datetime + ".jpg");
                    // When renameTo returns false the photo is not added to the list and no
                    // message is shown, although photoPath still points at the new name.
                    boolean renamed = to.renameTo(renamedFile);
                    photoPath = renamedFile.getAbsolutePath();
                    if (renamed) {
                        photoRelativePath = photoPath.replace(getImagePath() + "/", "");
                        photoUrls.add(photoRelativePath);
                        photoAdapter.notifyDataSetChanged();
                        no_data_foto();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RedDialog("Failed to process photo");
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }

    }

    /**
     * Reads the intent, binds views, loads master tables, wires every listener, and in edit mode
     * copies the stored task into the form; the map part continues in onMapReady once getMapAsync
     * delivers the map.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task_prm);
        prefs = new SecurePreferences(CreateTaskPRM.this);

        // docid is needed only in edit mode, where it selects the row to load, replace or delete.
        docid = getIntent().getStringExtra("docid");
        getIntent().getStringExtra("header");
        action = getIntent().getIntExtra("action", 0);

        Toolbar toolbar = findViewById(com.calnovik.onepama.R.id.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title follows the screen mode: 2 gives "Update WO", anything else "Create WO".
            if (action == 2) {
                actionBar.setTitle("Update WO");
            } else {
                actionBar.setTitle("Create WO");
            }
        }

        // Published early so code reached from this screen can find the form while it is open.
        instance = this;

        scrollView = findViewById(R.id.scrl_master);
        edtRoadSegment = findViewById(R.id.edt_segmen_jalan);
        edtDescription = findViewById(R.id.edt_deskripsi);
        edtEgi = findViewById(R.id.edt_egi);
        edtUnit = findViewById(R.id.edt_unit);
        edtVolume = findViewById(R.id.edt_volume);
        edtDraratix = findViewById(R.id.edt_draratix);
        edtMaterial = findViewById(R.id.edt_material);
        edtDueDate = findViewById(R.id.edt_due_date);
        edtWoReference = findViewById(R.id.edt_wo_reference);
        edtKoordinat = findViewById(R.id.edt_koordinat);
        edtShiftNrp = findViewById(R.id.edt_nrp_shift);
        edtNamaShift = findViewById(R.id.edt_nama_shift);
        edtGradeAwal = findViewById(R.id.edt_grade_awal);

        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        pickRoadLayout = findViewById(R.id.rlt_pick_segmen_jalan);
        pickEgiLayout = findViewById(R.id.rlt_pick_egi);
        pickUnitLayout = findViewById(R.id.rlt_pick_unit);
        pickWoReferenceLayout = findViewById(R.id.rlt_pick_wo_reference);
        pickDueDateLayout = findViewById(R.id.rlt_pick_due_date);
        pickShiftLayout = findViewById(R.id.rlt_pick_shift);
        noDataFotoLayout = findViewById(R.id.no_data_foto);

        woClassSpinner = findViewById(R.id.spn_wo_class);
        severityGroup = findViewById(R.id.rg_severity);
        lowRadio = findViewById(R.id.rb_low);
        mediumRadio = findViewById(R.id.rb_medium);
        highRadio = findViewById(R.id.rb_high);
        photoList = findViewById(R.id.rv_foto);
        submitButton = findViewById(R.id.btn_submit);
        addPhotoView = findViewById(R.id.img_add_photo);
        transparentView = findViewById(R.id.img_transparent);

        severityLayout = findViewById(R.id.lnr_saverity);
        egiLayout = findViewById(R.id.lnr_egi);
        unitLayout = findViewById(R.id.lnr_unit);
        volumeLayout = findViewById(R.id.lnr_volume);
        materialLayout = findViewById(R.id.lnr_material);
        dueDateLayout = findViewById(R.id.lnr_due_date);
        woReferenceLayout = findViewById(R.id.lnr_wo_reference);
        shiftLayout = findViewById(R.id.lnr_shift);
        deleteLayout = findViewById(R.id.lnr_hapus);
        draftLayout = findViewById(R.id.lnr_draft);
        gradeAwalLayout = findViewById(R.id.lnr_grade_awal);
        kerusakanLayout = findViewById(R.id.lnr_kerusakan_jalan);
        edtKerusakanJalan = findViewById(R.id.edt_kerusakan_jalan);
        pickKerusakanLayout = findViewById(R.id.rlt_pick_kerusakan_jalan);

        photoList.setHasFixedSize(true);
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(CreateTaskPRM.this, LinearLayoutManager.HORIZONTAL, false);

        photoList.setLayoutManager(hLayoutManager);
        // Receives the same photoUrls list that onActivityResult and the edit-mode loading fill,
        // so the adapter always shows the current list once notified.
        photoAdapter = new PhotoAdapter(this, photoUrls, 1, 1);
        photoList.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        no_data_foto();

        // The transparent view lies over the map; on down and move it stops the scroll view from
        // taking the touch, so dragging pans the map, and on up it lets the scroll view intercept
        // again.
        transparentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    default:
                        return true;
                }
            }
        });

        // Needs at least one center point row whose position text holds a latitude and a longitude
        // joined by a comma; for example "-1.5,116.2" gives -1.5 and 116.2, and an empty table or
        // missing comma throws here.
        centerPoints = SugarRecord.listAll(tbl_prm_center_point.class);

        String centerPointSplit = centerPoints.get(0).getPosition();
        String[] centerPointSplitCommaValue = centerPointSplit.split(",");
        double initialLatitude = Double.parseDouble(centerPointSplitCommaValue[0]);
        double initialLongitude = Double.parseDouble(centerPointSplitCommaValue[1]);

        initialLatLng = new LatLng(initialLatitude, initialLongitude);
        coordinates = initialLatitude + ", " + initialLongitude;

        // Map setup continues in onMapReady, which runs later, after the edit-mode fields below
        // have been filled.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.sm_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        // Severity
        final List<tbl_prm_saverity> severities = SugarRecord.listAll(tbl_prm_saverity.class);
        // The first three severity rows, in stored order, label the low, medium and high radios,
        // so a non-empty table must hold at least three rows.
        if (severities.size() > 0) {
            lowRadio.setText(severities.get(0).getSeveritydesc());
            mediumRadio.setText(severities.get(1).getSeveritydesc());
            highRadio.setText(severities.get(2).getSeveritydesc());
        }

        // Copies the checked level's value from the severity row with the same index; when the
        // table is empty it falls back to 0.5, 0.4 and 0.2, the same values the edit-mode code
        // uses to choose which radio to check.
        severityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonID) {
                if (radioButtonID == R.id.rb_low) {
                    if (severities.size() > 0) {
                        severityValue = severities.get(0).getSeverityvalue();
                    } else {
                        severityValue = 0.5;
                    }
                } else if (radioButtonID == R.id.rb_medium) {
                    if (severities.size() > 0) {
                        severityValue = severities.get(1).getSeverityvalue();
                    } else {
                        severityValue = 0.4;
                    }
                } else if (radioButtonID == R.id.rb_high) {
                    if (severities.size() > 0) {
                        severityValue = severities.get(2).getSeverityvalue();
                    } else {
                        severityValue = 0.2;
                    }
                }
            }
        });

        // WO Class
        woClasses = SugarRecord.listAll(tbl_prm_woclass.class);

        // Builds the parallel id and description lists that back the spinner, in table order.
        for (tbl_prm_woclass woClass : woClasses) {
            woClassIds.add(woClass.getWoclass());
            woClassDescs.add(woClass.getWoclassdesc());
        }

        woClassAdapter = new ArrayAdapter<>(CreateTaskPRM.this, com.calnovik.onepama.R.layout.item_spinner, woClassDescs);
        woClassAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        woClassSpinner.setAdapter(woClassAdapter);
        woClassSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Looks up the permission row for the selected class id and the employee's position,
            // then shows each optional section only when its flag in the first row equals 1. The
            // class id is built into the query text while the position is passed as a bound
            // argument.
            public void onItemSelected(AdapterView parent, View v, int position, long id) {
                woClassName = woClassDescs.get(position);
                woClassId = woClassIds.get(position);

                permissions = SugarRecord.findWithQuery(tbl_prm_permission.class, "select * from TBLPRMPERMISSION where woclass = " + woClassId + " AND POSITION = ?", LorvaRel.instance.employee.getPosition());

                egiLayout.setVisibility(permissions.get(0).getIsfillegi() == 1 ? View.VISIBLE : View.GONE);
                materialLayout.setVisibility(permissions.get(0).getIsfillmat() == 1 ? View.VISIBLE : View.GONE);
                unitLayout.setVisibility(permissions.get(0).getIsfillunit() == 1 ? View.VISIBLE : View.GONE);
                volumeLayout.setVisibility(permissions.get(0).getIsfillvolume() == 1 ? View.VISIBLE : View.GONE);
                woReferenceLayout.setVisibility(permissions.get(0).getIsfillworeference() == 1 ? View.VISIBLE : View.GONE);
                severityLayout.setVisibility(permissions.get(0).getIsseverity() == 1 ? View.VISIBLE : View.GONE);
                shiftLayout.setVisibility(permissions.get(0).getIsshift() == 1 ? View.VISIBLE : View.GONE);
                gradeAwalLayout.setVisibility(permissions.get(0).getIsgradeawal() == 1 ? View.VISIBLE : View.GONE);
                // The delete section follows the screen mode rather than the permission row, so
                // only an edit screen offers delete.
                if (action == 2) {
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                }
                kerusakanLayout.setVisibility(permissions.get(0).getIskerusakan() == 1 ? View.VISIBLE : View.GONE);
                dueDateLayout.setVisibility(permissions.get(0).getIsduedate() == 1 ? View.VISIBLE : View.GONE);
            }

            public void onNothingSelected(AdapterView parent) {

            }
        });

        // Edit mode loads the task whose docid came in the intent and copies it into the form; the
        // first matching row is used.
        if (action == 2) {
            deleteLayout.setVisibility(View.VISIBLE);
            tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docid = ?", docid);
            task = tasks.get(0);
            kerusakanPid = TextUtils.isEmpty(task.getKerusakan_pid()) ? "" : task.getKerusakan_pid();
            kerusakanDesc = TextUtils.isEmpty(task.getKerusakan_desc()) ? "" : task.getKerusakan_desc();

            edtKerusakanJalan.setText(TextUtils.isEmpty(task.getKerusakan_desc()) ? "" : task.getKerusakan_desc());
            edtDueDate.setText(TextUtils.isEmpty(task.getDue_date()) ? "" : task.getDue_date());
            // An empty stored road id becomes 0.
            roadId = !TextUtils.isEmpty(task.getRoadid()) ? Integer.parseInt(task.getRoadid()) : 0;
            edtRoadSegment.setText(TextUtils.isEmpty(task.getTitle()) ? "" : task.getTitle());

            // Converts the stored class id to a spinner position; the selection fires
            // onItemSelected, which reloads the permissions and applies section visibility for
            // that class.
            int woClass = woClassIds.indexOf(task.getWoclass());
            woClassSpinner.setSelection(woClass);

            edtDescription.setText(TextUtils.isEmpty(task.getDescription()) ? "" : task.getDescription());

            // The radio is chosen by exact comparison with 0.5 and 0.4, and any other stored
            // index, including 0, checks high; checking a radio fires the group listener, which
            // sets severityValue from the severity table.
            if (task.getRoadindex() == 0.5)
                lowRadio.setChecked(true);
            else if (task.getRoadindex() == 0.4)
                mediumRadio.setChecked(true);
            else
                highRadio.setChecked(true);

            edtVolume.setText(TextUtils.isEmpty(String.valueOf(task.getMatvolume())) ? "0" : String.valueOf(task.getMatvolume()));
            edtDraratix.setText(TextUtils.isEmpty(String.valueOf(task.getDraratix())) ? "0" : String.valueOf(task.getDraratix()));
            edtMaterial.setText(TextUtils.isEmpty(task.getMatdesc()) ? "" : task.getMatdesc());

            edtGradeAwal.setText(TextUtils.isEmpty(String.valueOf(task.getGradeawal())) ? "0" : String.valueOf(task.getGradeawal()));

            if (!TextUtils.isEmpty(task.getEgi()))
                edtEgi.setText(task.getEgi());

            if (!TextUtils.isEmpty(task.getUnit()))
                edtUnit.setText(task.getUnit());

            if (!TextUtils.isEmpty(task.getWoreference()))
                edtWoReference.setText(task.getWoreference());

            // The shift name is filled only when a shift number exists, and shows "-" when the
            // name is missing.
            if (!TextUtils.isEmpty(task.getShift1())) {
                edtShiftNrp.setText(task.getShift1());
                edtNamaShift.setText(TextUtils.isEmpty(task.getShift1name()) ? "-" : task.getShift1name());
            }

            // Filled photo slots 1 to 10 are added in slot order and empty slots are skipped, so a
            // gap between slots closes up when saveWo writes them back.
            if (!TextUtils.isEmpty(task.getPhotourl1()))
                photoUrls.add(task.getPhotourl1());

            if (!TextUtils.isEmpty(task.getPhotourl2()))
                photoUrls.add(task.getPhotourl2());

            if (!TextUtils.isEmpty(task.getPhotourl3()))
                photoUrls.add(task.getPhotourl3());

            if (!TextUtils.isEmpty(task.getPhotourl4()))
                photoUrls.add(task.getPhotourl4());

            if (!TextUtils.isEmpty(task.getPhotourl5()))
                photoUrls.add(task.getPhotourl5());

            if (!TextUtils.isEmpty(task.getPhotourl6()))
                photoUrls.add(task.getPhotourl6());

            if (!TextUtils.isEmpty(task.getPhotourl7()))
                photoUrls.add(task.getPhotourl7());

            if (!TextUtils.isEmpty(task.getPhotourl8()))
                photoUrls.add(task.getPhotourl8());

            if (!TextUtils.isEmpty(task.getPhotourl9()))
                photoUrls.add(task.getPhotourl9());

            if (!TextUtils.isEmpty(task.getPhotourl10()))
                photoUrls.add(task.getPhotourl10());

            photoAdapter.notifyDataSetChanged();
            no_data_foto();
        } else {
            // A new task starts with the class whose description is "Repair" selected, which also
            // fires onItemSelected to apply its section visibility.
            woClassSpinner.setSelection(woClassDescs.indexOf("Repair"));
        }

        // The picker gets the current segment text and type_activity 1; it is started with
        // startActivity, so no onActivityResult comes back to this screen from it.
        pickRoadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_road");
                i.putExtra("header", "List Road");
                i.putExtra("s_segmen_jalan", edtRoadSegment.getText().toString());
                i.putExtra("type_activity", 1);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickEgiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_egi");
                i.putExtra("header", "List Egi");
                i.putExtra("s_egi", edtEgi.getText().toString());
                i.putExtra("type_activity", 1);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Classes other than 3 need an Egi before a unit can be picked; the Egi text and
                // class id are passed to ListPRM along with the current unit.
                if (woClassId != 3 && TextUtils.isEmpty(edtEgi.getText().toString())) {
                    RedDialog("Please choose Egi");
                } else {
                    Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                    i.putExtra("list_type", "prm_unit");
                    i.putExtra("header", "List Unit");
                    i.putExtra("s_egi", edtEgi.getText().toString());
                    i.putExtra("s_unit", edtUnit.getText().toString());
                    i.putExtra("i_wo_class", woClassId);
                    i.putExtra("type_activity", 1);
                    startActivity(i);
                    overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
                }
            }
        });

        pickWoReferenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_woreference");
                i.putExtra("header", "List Wo Reference");
                i.putExtra("s_woreference", edtWoReference.getText().toString());
                i.putExtra("type_activity", 1);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickShiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_roaster");
                i.putExtra("header", "List Roaster");
                i.putExtra("s_shift", edtShiftNrp.getText().toString());
                i.putExtra("type_activity", 1);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickKerusakanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_kerusakan_jalan");
                i.putExtra("header", "Jenis Kerusakan Jalan");
                i.putExtra("s_kerusakan_jalan", edtKerusakanJalan.getText().toString());
                i.putExtra("type_activity", 1);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        // Allows adding while fewer than 8 photos are attached. When the permission row allows the
        // gallery, a PhotoSourceDialog with type_activity 1 offers the source; otherwise the
        // camera opens directly, but only when the permission request returns true.
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoUrls.size() < 8) {
                    if (permissions.get(0).getIsgallery() == 1) {
                        bottomSheet = new PhotoSourceDialog();
                        bottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                        Bundle bundle = new Bundle();
                        bundle.putInt("type_activity", 1);
                        bottomSheet.setArguments(bundle);
                    } else {
                        // Up to Android 12L the storage write permission is requested together
                        // with the camera; later versions ask for the camera alone.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(CreateTaskPRM.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera();
                            }
                        } else {
                            PermissionRequester permissionRequester = new PermissionRequester(CreateTaskPRM.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                            if (permissionRequester.request(new String[]{Manifest.permission.CAMERA})) {
                                openCamera();
                            }
                        }
                    }
                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 8 gambar");
                }
            }
        });

        // Validation runs before the confirm dialog, so an invalid form shows its message and
        // never asks; Yes calls saveWo(1), the submit path.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validationError = getValidationError(CreateTaskPRM.this);
                if (!TextUtils.isEmpty(validationError)) {
                    RedDialog(validationError);
                    return;
                }

                final AbsLovelyDialog<?> baseDialog = new LovelyStandardDialog(CreateTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(com.calnovik.onepama.R.color.colorPrimary).setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary).setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                ((LovelyStandardDialog) baseDialog).setTitle("Confirm").setMessage("Are you sure the data is correct?").setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveWo(1);
                    }
                }).setNegativeButton("No", null).show();
            }
        });

        // Same checks and confirm dialog as submit, but Yes calls saveWo(2), which only saves
        // locally.
        draftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validationError = getValidationError(CreateTaskPRM.this);
                if (!TextUtils.isEmpty(validationError)) {
                    RedDialog(validationError);
                    return;
                }

                final AbsLovelyDialog<?> baseDialog = new LovelyStandardDialog(CreateTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(com.calnovik.onepama.R.color.colorPrimary).setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary).setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                ((LovelyStandardDialog) baseDialog).setTitle("Confirm").setMessage("Are you sure the data is correct?").setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveWo(2);
                    }
                }).setNegativeButton("No", null).show();
            }
        });

        calendar = Calendar.getInstance();

        pickDueDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on the date held in calendar; monthOfYear is zero-based like
                // Calendar.MONTH, so it is stored without adjustment and the field shows the date
                // as yyyy-MM-dd.
                DatePickerDialog d = new DatePickerDialog(CreateTaskPRM.this, com.calnovik.onepama.R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                edtDueDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // The window background is cleared so only the themed picker is drawn.
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.show();
            }
        });

        // The confirm dialog deletes the local row with the intent's docid; this section is only
        // visible in edit mode.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final AbsLovelyDialog<?> baseDialog = new LovelyStandardDialog(CreateTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(com.calnovik.onepama.R.color.colorPrimary).setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary).setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                ((LovelyStandardDialog) baseDialog).setTitle("Confirm").setMessage("Are you sure want to delete this data?").setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes only the local row. GreenDialog finishes the activity when
                        // closed.
                        SugarRecord.executeQuery("DELETE from TBLPRMTASK where Docid = ?", docid);
                        GreenDialog("Delete success");
                    }
                }).setNegativeButton("No", null).show();
            }
        });

        // Keeps edtDraratix equal to the volume divided by 100 and rounded up: 250 gives 2.5 and
        // shows 3, 100 shows 1, and empty or unparsable text clears the field.
        edtVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!TextUtils.isEmpty(edtVolume.getText().toString()))
                        edtDraratix.setText(String.valueOf((int) Math.ceil(Float.parseFloat(edtVolume.getText().toString()) / 100)));
                    else
                        edtDraratix.getText().clear();
                } catch (NumberFormatException e) {
                    edtDraratix.getText().clear();
                }
            }
        });
    }

    /**
     * Inflates the refresh menu, whose sync item onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    /**
     * Clears the static reference only when it still points at this activity, so destroying an
     * older screen does not remove a newer one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Stores the map first; when neither fine nor coarse location is granted it returns, so no
     * camera is moved, no listeners are attached, and latitude and longitude keep their previous
     * values.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;

        if (ContextCompat.checkSelfPermission(CreateTaskPRM.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CreateTaskPRM.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        MapsInitializer.initialize(CreateTaskPRM.this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Asks for the best enabled provider and its last known location; a null provider or fix
        // leaves myLocation null.
        Criteria criteria = new Criteria();
        LocationManager locationManager = (LocationManager) (this.getSystemService(Context.LOCATION_SERVICE));
        String provider = locationManager.getBestProvider(criteria, true);
        Location myLocation = null;
        if (provider != null) {
            myLocation = locationManager.getLastKnownLocation(provider);
        }

        // Edit mode centers on the stored task coordinates; create mode uses the device's last
        // fix, or the center point when there is none or reading it throws.
        if (action == 2) {
            latLng = new LatLng(task.getLatitude(), task.getLongitude());
            task.getLatitude();
            task.getLongitude();
        } else {
            try {
                // Without a last-known fix the center point initialLatLng is used.
                latLng = myLocation != null ? new LatLng(myLocation.getLatitude(), myLocation.getLongitude()) : initialLatLng;
            } catch (Exception ex) {
                latLng = initialLatLng;
            }
        }

        // Moving the camera to zoom 17 ends in an idle event, which writes the starting
        // coordinates into the fields before the user drags.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

        // Shows a loading text while the camera moves, so the coordinate field never shows a stale
        // value during a drag.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                edtKoordinat.setText("loading...");
            }
        });

        // Setup OnCameraIdleListener
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            // When the camera stops, its target becomes the task location: latLng, latitude and
            // longitude are replaced and the field shows them as "lat, lng".
            @Override
            public void onCameraIdle() {
                // Fetch center position from CameraPosition
                latLng = googleMap.getCameraPosition().target;
                latLngText = googleMap.getCameraPosition().target.latitude + ", " + googleMap.getCameraPosition().target.longitude;
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                edtKoordinat.setText(MessageFormat.format("{0}, {1}", latitude, longitude));
            }
        });


    }

    /**
     * Home closes the screen without saving; the sync item runs DataMasterSync with this activity,
     * and the call still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == com.calnovik.onepama.R.id.sync) {
            DataMasterSync dataMasterSync = new DataMasterSync(CreateTaskPRM.this);
            dataMasterSync.syncDataMaster();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a uniquely named, timestamped temp JPEG in app-specific Pictures storage, remembers
     * its path in cameraImagePath, and passes a FileProvider URI for it as the capture output
     * under request code 102. When no camera app can handle the intent nothing happens, and an
     * IOException while creating the file is rethrown unchecked.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String timeStamp = sdf.format(new Date());
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                photoFile = File.createTempFile(timeStamp, ".jpg", storageDir);
                cameraImagePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Sends the current task with the stored token. On a true status the server's log and task
     * copies replace any local rows with the same ids and GreenDialog closes the screen; on a
     * false status RedDialog shows the remarks and the form stays open. The progress dialog from
     * saveWo is dismissed on every path, including an empty body or a network failure.
     */
    public void submitData() {
        String token = prefs.getString("token");
        Call<ClsReturnPRM> call = ServiceRM.getClientRM().SubmitWO(token, task);
        call.enqueue(new Callback<ClsReturnPRM>() {
            @Override
            public void onResponse(Call<ClsReturnPRM> call, Response<ClsReturnPRM> response) {
                if (response.isSuccessful()) {
                    ClsReturnPRM clsPrm = response.body();
                    if (clsPrm != null) {
                        if (clsPrm.isStatus()) {
                            logEntry = clsPrm.getData_log();
                            // Deleting before saving keeps a single local log row per docid even
                            // when the same order is submitted again.
                            SugarRecord.executeQuery("DELETE from TBLPRMLOG where Docid = ?", logEntry.getDocid());
                            logEntry.save();
                            task = clsPrm.getData_wo();
                            // Removes the local row stored under the intent's docid before the
                            // returned task is saved, so an edited draft is replaced rather than
                            // duplicated.
                            SugarRecord.executeQuery("DELETE from TBLPRMTASK where Docid = ?", docid);
                            task.save();
                            GreenDialog(clsPrm.getRemarks());
                        } else {
                            RedDialog(clsPrm.getRemarks());
                        }
                    }
                    progressDialog.dismiss();
                } else {
                    ApiContainer.showTitledDialog(CreateTaskPRM.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClsReturnPRM> call, Throwable t) {
                ApiContainer.showTitledDialog(CreateTaskPRM.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The parameter is the save mode, 1 for submit and 2 for draft, and it shadows the field;
     * this.action still means the screen mode, so an edited draft submitted keeps its docid while
     * a new task gets a random UUID.
     */
    public void saveWo(int action) {
        if (this.action == 2) {
            docId = docid;
        } else {
            docId = UUID.randomUUID().toString();
        }

        // A new task object is built from the form every time, so every column is set here from
        // the form, the employee, or a fixed value.
        task = new tbl_prm_task();
        task.setDocid(docId);
        task.setTitle(edtRoadSegment.getText().toString());
        task.setKerusakan_pid(kerusakanPid);
        task.setKerusakan_desc(kerusakanDesc);
        task.setDue_date(edtDueDate.getText().toString());
        task.setDescription(edtDescription.getText().toString());
        task.setRoadid(String.valueOf(roadId));
        task.setLatitude(latitude);
        task.setLongitude(longitude);
        // Class 3 starts at status 6 for position "PSSH" and 5 otherwise; any other class starts
        // at 5 for position "MISH" and 1 otherwise.
        if (woClassId == 3) {
            if (LorvaRel.instance.employee.getPosition().equals("PSSH")) {
                task.setDocstatus(6);
                task.setDocstatusdesc("Starting Action by GL");
            } else {
                task.setDocstatus(5);
                task.setDocstatusdesc("Approved");
            }
        } else {
            if (LorvaRel.instance.employee.getPosition().equals("MISH")) {
                task.setDocstatus(5);
                task.setDocstatusdesc("Approved");
            } else {
                task.setDocstatus(1);
                task.setDocstatusdesc("Notification");
            }
        }
        task.setWoid("");
        task.setWono("");
        task.setWoclass(woClassId);
        task.setWoclassdesc(woClassName);
        // An empty grade field is saved as 0.
        task.setGradeawal(Double.parseDouble(TextUtils.isEmpty(edtGradeAwal.getText().toString()) ? "0" : edtGradeAwal.getText().toString()));
        task.setEgi(edtEgi.getText().toString());
        task.setUrgency(0);
        task.setRoadindex(severityValue);
        task.setAnomalyindex(0);
        task.setDistrict(LorvaRel.instance.employee.getDistrict());
        task.setMatdesc(edtMaterial.getText().toString());
        task.setMatlat(latitude);
        task.setMatlon(longitude);
        // Empty volume or draratix text is saved as 0.
        task.setMatvolume(TextUtils.isEmpty(edtVolume.getText().toString()) ? 0D : Double.valueOf(edtVolume.getText().toString()));
        task.setDraratix(TextUtils.isEmpty(edtDraratix.getText().toString()) ? 0D : Double.valueOf(edtDraratix.getText().toString()));
        task.setIssubmitted(2);
        task.setShift1(edtShiftNrp.getText().toString());
        task.setShift1name(edtNamaShift.getText().toString());
        task.setUnit(edtUnit.getText().toString());
        task.setDangercode(0);
        task.setProgress(0);
        task.setCounterupdate(0);
        task.setAction(new StringBuilder("Add by (").append(LorvaRel.instance.employee.getNrp()).append(") ").append(LorvaRel.instance.employee.getName()).toString());
        task.setWoreference(edtWoReference.getText().toString());
        // The photo at index i goes to slot i + 1; with at most 8 photos allowed when adding,
        // slots 9 and 10 are filled only when an edited task already held more.
        for (int i = 0; i < photoUrls.size(); i++) {
            if (i == 0)
                task.setPhotourl1(photoUrls.get(0));
            else if (i == 1)
                task.setPhotourl2(photoUrls.get(1));
            else if (i == 2)
                task.setPhotourl3(photoUrls.get(2));
            else if (i == 3)
                task.setPhotourl4(photoUrls.get(3));
            else if (i == 4)
                task.setPhotourl5(photoUrls.get(4));
            else if (i == 5)
                task.setPhotourl6(photoUrls.get(5));
            else if (i == 6)
                task.setPhotourl7(photoUrls.get(6));
            else if (i == 7)
                task.setPhotourl8(photoUrls.get(7));
            else if (i == 8)
                task.setPhotourl9(photoUrls.get(8));
            else
                task.setPhotourl10(photoUrls.get(9));
        }
        // Created and modified fields both take the current time and the current employee, also
        // when an existing draft is saved again.
        task.setCreateddate(DateFormatter.now());
        task.setCreatedposition(LorvaRel.instance.employee.getPosition());
        task.setCreatedby(LorvaRel.instance.employee.getNrp());
        task.setModifieddate(DateFormatter.now());
        task.setModifiedposition(LorvaRel.instance.employee.getPosition());
        task.setModifiedby(LorvaRel.instance.employee.getNrp());
        task.setPrevdocstatus(0);
        task.setPrevdocstatusdesc("WO Created");
        task.setTrans("I");

        // Submit shows a non-cancelable spinner, which the submitData callbacks dismiss; the
        // spinner color is set after show because the progress bar is only found once the dialog
        // exists.
        if (action == 1) {
            progressDialog = new ProgressDialog(CreateTaskPRM.this);
            progressDialog.setMessage("Loading ...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // Rebuilds each file's absolute path from the same prefix as getImagePath, sends every
            // file as a part named "files" with the token as a plain text part, and leaves the
            // response to CreateTaskSubmitCallback; without photos the task is submitted at once.
            if (photoUrls.size() > 0) {
                ArrayList<MultipartBody.Part> filesToUpload = new ArrayList<>();
                for (int i = 0; i < photoUrls.size(); i++) {
                    File file = new File(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).append(File.separator).append("1Pama/PRM/").append(photoUrls.get(i)).toString());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    filesToUpload.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
                }

                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
                ApiContainer.createFileService().UploadPRM(id, filesToUpload).enqueue(new CreateTaskSubmitCallback(this));
            } else {
                submitData();
            }
        } else if (action == 2) {
            if (this.action == 2) {
                SugarRecord.executeQuery("DELETE from TBLPRMTASK where Docid = ?", docid);
                task.save();
            } else {
                task.save();
            }
            // GreenDialog closes the screen when closed.
            GreenDialog("Save draft success");
        }
    }
}
