/*
 * Runs the screen where a maintenance activity is filled in and submitted: remarks, an
 * action-taken choice, an optional pending reason, activity-specific measurements and up to
 * several photos. onCreate reads the intent extras and MaintenanceDetail.instance, builds the
 * spinners and photo strip, pre-fills earlier values and locks the form for users without access.
 * Photos from the camera (request 102) or from a content Uri (request 101) are resized, stored
 * under getImagePath() and added to photoPaths by file name. On submit the click handler validates
 * the form; with photos it uploads them through ApiContainer and SaveCallback, otherwise it calls
 * saveActivityRecord and then submitActivity directly.
 */
package com.calnovik.omp.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsReturnActivity;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

import app.auth.account.ImageResizer;
import app.auth.account.SnackbarHelper;
import app.feature.maintenance.adapter.MbaListAdapter;
import app.maintenance.ui.ActionSpinnerListener;
import app.maintenance.ui.PhotoClickListener;
import app.maintenance.ui.SaveCallback;
import app.maintenance.ui.SubActionSpinnerListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are public so helper listeners that receive this activity, such as PhotoClickListener
 * and the spinner listeners, can read and change the form state.
 */
public class ActAction extends AppCompatActivity {

    /**
     * Set in onCreate to the most recently created ActAction and never cleared here.
     */
    public static ActAction instance;
    public String maintenanceId;
    public String photo1Link;
    /**
     * Copied in onCreate from MaintenanceDetail.instance.issubmit; any value other than 3 makes
     * the screen read-only.
     */
    public int role;
    public String activityNo;
    public RelativeLayout progressLayout, photoLayout, noDataLayout, photoContainer, dataLayout;
    public Button submitButton;
    public ImageView addPhotoImage;
    public MbaListAdapter photoAdapter;
    public String prokerId;
    /**
     * Status from the intent extra "submit_code" (default 0); values above 2 make onCreate
     * pre-fill the form from the extras.
     */
    public int submitCode;
    public String header;
    public TextView activityText, wrWoText;
    public Spinner actionTakenSpinner, reasonSpinner, frontLhConditionSpinner, frontRhConditionSpinner, rearLhConditionSpinner, rearRhConditionSpinner;
    public ArrayAdapter<String> actionTakenAdapter, reasonAdapter, conditionAdapter;
    /**
     * actionTakenOptions holds the code for each actionTakenSpinner position and actionTakenLabels
     * its text, so both lists must stay the same length and order.
     */
    public List<String> actionTakenOptions = new ArrayList<>();
    public List<String> actionTakenLabels = new ArrayList<>();
    public List<String> reasonOptions = new ArrayList<>();
    public List<String> conditionOptions = new ArrayList<>();
    public LinearLayout reasonLayout, measurementLayout, brakeLayout;
    public EditText remarksInput, preloadPinionBeforeInput, preloadPinionAfterInput, preloadBevelBeforeInput, preloadBevelAfterInput, backlashInput, frontLhWearInput, frontRhWearInput, rearLhWearInput, rearRhWearInput;
    public String photo1;
    public String photo2;
    public SecurePreferences preferences;
    public String wrNumber, woNumber;
    /**
     * Read by the click handler and saveActivityRecord but not assigned in this class, so it must
     * be set before the first submit or equals throws a NullPointerException; "3" skips
     * measurement checks and "4" makes a photo mandatory.
     */
    public String submitStatus;
    public String result;
    /**
     * Absolute path of the photo most recently stored under getImagePath(); reset to null when a
     * request 101 is cancelled.
     */
    public String photoPath;
    /**
     * Path of the temporary file the camera writes into; it is saved in onSaveInstanceState so the
     * request 102 result can still find it if the activity is recreated while the camera is open.
     */
    public String cameraPhotoPath;
    public String photoRelativePath;
    /**
     * Each entry is either a photo1 or photo2 extra as received or a file name relative to
     * getImagePath(); the list is shared with photoAdapter, so changes must be followed by
     * notifyDataSetChanged.
     */
    public List<String> photoPaths = new ArrayList<>();
    public tbl_t_plant_additional_activity activityRecord;
    public boolean access;
    /**
     * Raw values from the intent extras "measurement_1" to "measurement_8", defaulting to 0f;
     * their meaning depends on activityNo, as in the pre-fill block of onCreate.
     */
    public float measurement1, measurement2, measurement3, measurement4, measurement5, measurement6, measurement7, measurement8;
    public String cancellationRemark;


    /**
     * Toggles all nine measurement EditTexts and the four condition spinners together;
     * remarksInput and actionTakenSpinner are left as they are.
     */
    public void setInputsEnabled(boolean enabled) {
        preloadPinionBeforeInput.setEnabled(enabled);
        preloadPinionAfterInput.setEnabled(enabled);
        preloadBevelBeforeInput.setEnabled(enabled);
        preloadBevelAfterInput.setEnabled(enabled);
        backlashInput.setEnabled(enabled);
        frontLhWearInput.setEnabled(enabled);
        frontRhWearInput.setEnabled(enabled);
        rearLhWearInput.setEnabled(enabled);
        rearRhWearInput.setEnabled(enabled);
        frontLhConditionSpinner.setEnabled(enabled);
        frontRhConditionSpinner.setEnabled(enabled);
        rearLhConditionSpinner.setEnabled(enabled);
        rearRhConditionSpinner.setEnabled(enabled);
    }

    public RecyclerView photoRecycler;

    /**
     * Shows the photo strip when photoPaths has at least one entry and the empty-state layout
     * otherwise; call it after every change to photoPaths.
     */
    public void no_data_foto() {
        if (photoPaths.size() > 0) {
            photoRecycler.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            photoRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the two photo sources. Each result is resized to 640 by 480 through ImageResizer,
     * written as JPEG at quality 50 into getImagePath(), and recorded in photoPaths by its name
     * relative to that folder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Request 102 is the camera capture started in openCamera, which wrote the full-size image
        // to cameraPhotoPath.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String path = getImagePath();
            File file = new File(path);

            // mkdir only creates the last level; the parent check below uses mkdirs so the full
            // chain exists before the stream opens.
            if (!file.exists()) {
                file.mkdir();
            }
            try {
                File f = new File(cameraPhotoPath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String fileLocation = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The stored copy keeps the camera file's name, so a temp file such as
                // /…/Pictures/x123.jpg is written as getImagePath()/x123.jpg.
                String relative_path = file.getAbsolutePath() + File.separator + f.getName();

                File newFile = new File(relative_path);
                File parentFile = newFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(relative_path);
                    // The resized bitmap is written instead of the original capture, so only the
                    // smaller file is kept in the shared folder.
                    Bitmap bitmap = ImageResizer.resizeBitmap(f, 640, 480);
                    bitmap.compress(format, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                photoPath = new File(relative_path).getAbsolutePath();
                // Stripping the folder prefix plus "/" leaves only the file name, e.g.
                // getImagePath()/x123.jpg becomes x123.jpg, which is the form photoPaths and the
                // upload loop expect.
                photoRelativePath = photoPath.replace(getImagePath() + "/", "");

                photoPaths.add(photoRelativePath);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(ActAction.this, "Gagal menambahkan foto. Silahkan coba kembali.", "merah");
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                String path;
                try {
                    // Only the first row is read, since a single Uri maps to one image.
                    cursor.moveToFirst();
                    path = cursor.getString(cursor.getColumnIndex(projection[0]));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }


                String pathPublicFolder = getImagePath();
                File _file = new File(pathPublicFolder);

                if (!_file.exists()) {
                    _file.mkdir();
                }
                File f = new File(path);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String fileLocation = this.getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // The copy first takes the source file's own name and is renamed below, so the
                // picked original is never overwritten.
                String relative_path = _file.getAbsolutePath() + File.separator + f.getName();

                File newFile = new File(relative_path);
                File parentFile = newFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(relative_path);
                    Bitmap bitmap = ImageResizer.resizeBitmap(f, 640, 480);
                    bitmap.compress(format, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                // Renaming to a timestamp such as 20230101_093000.jpg keeps picked photos from
                // colliding on common source names; the format uses Locale.US so the digits stay
                // ASCII.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

                File mediaFile = new File(relative_path);

                String filePath = mediaFile.getAbsolutePath();
                File from = new File(filePath);
                File to = new File(getImagePath() + File.separator + timeStamp + ".jpg");
                boolean success = from.renameTo(to);

                photoPath = to.getAbsolutePath();

                // The photo is listed only when the rename succeeds; if it fails, the resized copy
                // stays under its original name and nothing is added.
                if (success) {
                    photoRelativePath = photoPath.replace(getImagePath() + "/", "");

                    photoPaths.add(photoRelativePath);
                    photoAdapter.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(ActAction.this, "Gagal menambahkan foto. Silahkan coba kembali.", "merah");
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_CANCELED) {
            photoPath = null;
        }
    }

    /**
     * Builds the whole form. Order matters: the views must be found before the adapters are set,
     * and the action, reason and condition adapters must be filled before the pre-fill block
     * selects positions in them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_action);
        // Restored before anything else so a camera result that arrives after recreation still
        // finds its temp file.
        if (savedInstanceState != null) cameraPhotoPath = savedInstanceState.getString("camera_photo_path");

        instance = this;


        getIntent().getStringExtra("pid");
        prokerId = getIntent().getStringExtra("prokerid");
        header = getIntent().getStringExtra("header");
        wrNumber = getIntent().getStringExtra("wr");
        woNumber = getIntent().getStringExtra("wo");
        maintenanceId = getIntent().getStringExtra("maintenanceid");
        photo1 = getIntent().getStringExtra("photo1");
        photo2 = getIntent().getStringExtra("photo2");
        getIntent().getStringExtra("modifiedby");
        access = getIntent().getBooleanExtra("access", true);
        getIntent().getStringExtra("action_taken");
        cancellationRemark = getIntent().getStringExtra("cancellation_remark");
        submitCode = getIntent().getIntExtra("submit_code", 0);
        result = getIntent().getStringExtra("result");
        activityNo = getIntent().getStringExtra("activity_no");
        measurement1 = getIntent().getFloatExtra("measurement_1", 0f);
        measurement2 = getIntent().getFloatExtra("measurement_2", 0f);
        measurement3 = getIntent().getFloatExtra("measurement_3", 0f);
        measurement4 = getIntent().getFloatExtra("measurement_4", 0f);
        measurement5 = getIntent().getFloatExtra("measurement_5", 0f);
        measurement6 = getIntent().getFloatExtra("measurement_6", 0f);
        measurement7 = getIntent().getFloatExtra("measurement_7", 0f);
        measurement8 = getIntent().getFloatExtra("measurement_8", 0f);


        // MaintenanceDetail.instance must already exist when this screen opens; its values decide
        // the role and the EGI used for the reason query.
        role = MaintenanceDetail.instance.issubmit;
        photo1Link = MaintenanceDetail.instance.egi;
        preferences = new SecurePreferences(this);
        progressLayout = findViewById(R.id.prgs_master);
        photoLayout = findViewById(R.id.rlt_photo);
        activityText = findViewById(R.id.tv_activity);
        activityText = findViewById(R.id.tv_activity);
        wrWoText = findViewById(R.id.tv_wrwo);
        reasonLayout = findViewById(R.id.lnr_reason);
        LinearLayout remarksLayout = findViewById(R.id.lnr_remarks);
        remarksInput = findViewById(R.id.edt_remarks);
        actionTakenSpinner = findViewById(R.id.spn_action_taken);
        reasonSpinner = findViewById(R.id.spn_reason);
        measurementLayout = findViewById(R.id.lnr_measurement);
        preloadPinionBeforeInput = findViewById(R.id.edt_measurement_1);
        preloadPinionAfterInput = findViewById(R.id.edt_measurement_2);
        preloadBevelBeforeInput = findViewById(R.id.edt_measurement_3);
        preloadBevelAfterInput = findViewById(R.id.edt_measurement_4);
        backlashInput = findViewById(R.id.edt_measurement_5);
        brakeLayout = findViewById(R.id.lnr_brake_clutch);
        frontLhWearInput = findViewById(R.id.edt_brake_measurement_1);
        frontRhWearInput = findViewById(R.id.edt_brake_measurement_2);
        rearLhWearInput = findViewById(R.id.edt_brake_measurement_3);
        rearRhWearInput = findViewById(R.id.edt_brake_measurement_4);
        frontLhConditionSpinner = findViewById(R.id.spn_brake_measurement_5);
        frontRhConditionSpinner = findViewById(R.id.spn_brake_measurement_6);
        rearLhConditionSpinner = findViewById(R.id.spn_brake_measurement_7);
        rearRhConditionSpinner = findViewById(R.id.spn_brake_measurement_8);


        activityText.setText(header);
        wrWoText.setText(MessageFormat.format("WR: {0}\t\t WO: {1}", wrNumber, woNumber));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(maintenanceId);
        }
        submitButton = findViewById(R.id.btn_kirim);
        noDataLayout = findViewById(R.id.no_data_foto);
        photoContainer = findViewById(R.id.rln_photo);

        dataLayout = findViewById(R.id.rln_data);
        addPhotoImage = findViewById(R.id.img_add_photo);
        photoRecycler = findViewById(R.id.rv_foto);

        addPhotoImage.setOnClickListener(new PhotoClickListener(this));

        // The photo strip scrolls horizontally.
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(photoRecycler, true, LinearLayoutManager.HORIZONTAL, false);
        photoRecycler.setLayoutManager(layoutManager);

        // At least one tbl_data_employee row must exist, otherwise get(0) throws
        // IndexOutOfBoundsException and the screen does not open.
        tbl_data_employee employeeUser = SugarRecord.listAll(tbl_data_employee.class).get(0);

        // Photos already submitted arrive as the photo1 and photo2 extras and are shown first, in
        // that order.
        if (!TextUtils.isEmpty(photo1)) {

            photoPaths.add(photo1);
        }
        if (!TextUtils.isEmpty(photo2)) {
            photoPaths.add(photo2);
        }


        // The adapter holds the same photoPaths list, so later adds in onActivityResult show up
        // after notifyDataSetChanged.
        photoAdapter = new MbaListAdapter(this, photoPaths, "actv_action");


        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        no_data_foto();

        // Validates in a fixed order and shows only the first failing message, so the user fixes
        // one field per tap.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                boolean inspectionValid = true;

                // Status "3" skips every measurement check; any other status starts invalid and
                // becomes valid only when its activity-specific checks pass.
                if (!submitStatus.equals("3")) {
                    inspectionValid = false;

                    // Each of the five measurement fields must contain at least one character;
                    // content is not checked here, so saveActivityRecord's Float.parseFloat
                    // receives whatever text was typed.
                    if (activityNo.equals("HD7857/POW/001/1")) {
                        if (ViewUtils.textLength(preloadPinionBeforeInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Preload Pinion Before terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(preloadPinionAfterInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Preload Pinion After terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(preloadBevelBeforeInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Preload Beveal Gear Before terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(preloadBevelAfterInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Preload Beveal Gear After terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(backlashInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Backlash Differential Average terlebih dahulu.", "merah");
                        } else {
                            inspectionValid = true;
                        }
                    } else if (activityNo.equals("HD7857/BRA/001/1")) {
                        if (ViewUtils.textLength(frontLhWearInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Front LH Wear Gauge terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(frontRhWearInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Front RH Wear Gauge terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(rearLhWearInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Rear LH Wear Gauge terlebih dahulu.", "merah");
                        } else if (ViewUtils.textLength(rearRhWearInput) < 1) {
                            new SnackbarHelper(ActAction.this, "Silahkan isi kolom Rear RH Wear Gauge terlebih dahulu.", "merah");
                        } else if (frontLhConditionSpinner.getSelectedItemPosition() == 0) {
                            new SnackbarHelper(ActAction.this, "Silahkan Pilih kolom Front LH Condition terlebih dahulu.", "merah");
                        } else if (frontRhConditionSpinner.getSelectedItemPosition() == 0) {
                            new SnackbarHelper(ActAction.this, "Silahkan Pilih kolom Front RH Condition terlebih dahulu.", "merah");
                        } else if (rearLhConditionSpinner.getSelectedItemPosition() == 0) {
                            new SnackbarHelper(ActAction.this, "Silahkan Pilih kolom Rear LH Condition terlebih dahulu.", "merah");
                        } else if (rearRhConditionSpinner.getSelectedItemPosition() == 0) {
                            new SnackbarHelper(ActAction.this, "Silahkan Pilih kolom Rear RH Condition terlebih dahulu.", "merah");
                        } else {
                            inspectionValid = true;
                        }
                    } else {
                        inspectionValid = true;
                    }
                }

                if (inspectionValid) {
                    // A photo is only required when status is "4"; with other statuses an empty
                    // list still proceeds.
                    if (photoPaths.size() < 1 && submitStatus.equals("4")) {
                        new SnackbarHelper(ActAction.this, "Photo Wajib Diisi.", "merah");
                    } else if (ViewUtils.textLength(remarksInput) < 1) {
                        new SnackbarHelper(ActAction.this, "Silahkan isi remarks terlebih dahulu.", "merah");
                    } else if ("3".equals(actionTakenOptions.get(actionTakenSpinner.getSelectedItemPosition())) && reasonSpinner.getSelectedItemPosition() == 0) {
                        new SnackbarHelper(ActAction.this, "Silahkan Pilih kolom Reason terlebih dahulu.", "merah");
                    } else {

                        // The form is hidden and progress shown until a callback restores them.
                        dataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);


                        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

                        if (photoPaths.size() > 0) {

                            // The loop header has no increment; i advances only through the value
                            // returned by addFilePartAndSum, so that value must be greater than i
                            // or the loop never ends.
                            for (int i = 0; i < photoPaths.size(); ) {
                                StringBuilder builder = new StringBuilder();
                                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
                                // Only the last path segment of each entry is used, so "a/b/x.jpg"
                                // and "x.jpg" both resolve to the public Pictures folder plus
                                // "/1Pama/OMP/x.jpg".
                                String file_path = builder.append(File.separator).append("1Pama/OMP/").append(photoPaths.get(i).substring(photoPaths.get(i).lastIndexOf('/') + 1)).toString();
                                File file = new File(file_path);

                                RequestBody requestBody = RequestBody.create(
                                        MediaType.parse("multipart/form-data"), file);

                                // adds the file part and returns the next index
                                i = ViewUtils.addFilePartAndSum(file, "files", requestBody, parts, i, 1);
                            }
                            // photo1 and photo2 keep only the first two entries; a third or later
                            // photo is uploaded in parts but not stored in either field.
                            if (photoPaths.size() > 1) {
                                photo2 = photoPaths.get(1);
                            } else {
                                photo2 = null;
                            }

                            photo1 = photoPaths.get(0);
                            // The login token from SecurePreferences is sent as a plain-text part
                            // next to the files.
                            RequestBody reqBody = RequestBody.create((MediaType.parse("text/plain")),
                                    preferences.getString("token"));

                            ApiContainer.createFileService().uploadMaintenance(reqBody, parts)
                                    .enqueue(new SaveCallback(ActAction.this));
                        } else {
                            photoLayout.setVisibility(View.VISIBLE);
                            photo1 = null;
                            photo2 = null;

                            submitActivity(saveActivityRecord());
                        }


                    }
                }
            }
        });
        // Until MaintenanceDetail reports jsaSubmitted, photos and submission are blocked by
        // hiding their controls.
        if (!MaintenanceDetail.instance.jsaSubmitted) {
            addPhotoImage.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }


        // Position 0 maps to code "4" and position 1 to code "3"; the pre-fill block and the
        // reason check rely on these positions.
        actionTakenOptions.add("4");
        actionTakenOptions.add("3");
        actionTakenLabels.add("Need Verification");
        actionTakenLabels.add("Pending");

        actionTakenAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_act_omp, actionTakenLabels);
        actionTakenAdapter.setDropDownViewResource(R.layout.spinner_dropdown_act_omp);
        actionTakenSpinner.setAdapter(actionTakenAdapter);

        actionTakenSpinner.setOnItemSelectedListener(new ActionSpinnerListener(this));

        // Loads the reasons of type 'FUI' for the EGI held in photo1Link; String.valueOf turns a
        // null photo1Link into the text "null".
        String q = "select*from TBLRREASONPENDINGMOBILE where typereasonpending = 'FUI' and EGI = ?";
        List<tbl_r_reason_pending_mobile> results = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class,
                q, String.valueOf(photo1Link));

        reasonOptions.clear();
        // The placeholder is added first so that reason positions line up with the query results
        // shifted by one.
        reasonOptions.add("- Pilih Reason -");
        for (tbl_r_reason_pending_mobile result : results) {
            reasonOptions.add(result.getDesc_reason_pending());
        }

        reasonAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_act_omp, reasonOptions);
        reasonAdapter.setDropDownViewResource(R.layout.spinner_dropdown_act_omp);
        reasonSpinner.setAdapter(reasonAdapter);

        reasonSpinner.setOnItemSelectedListener(new SubActionSpinnerListener(ActAction.this));

        // Only the two listed activity numbers show a measurement section; every other activity
        // hides both layouts.
        if (activityNo.equals("HD7857/POW/001/1")) {
            measurementLayout.setVisibility(View.VISIBLE);
            brakeLayout.setVisibility(View.GONE);
        } else if (activityNo.equals("HD7857/BRA/001/1")) {
            measurementLayout.setVisibility(View.GONE);
            brakeLayout.setVisibility(View.VISIBLE);

            // Condition values are stored as spinner positions: 1 for Good, 2 for Wiping, 3 for
            // Leak, with 0 as the placeholder.
            conditionOptions.add(" - Pilih Condition - ");
            conditionOptions.add("Good");
            conditionOptions.add("Wiping");
            conditionOptions.add("Leak");

            // All four condition spinners share one adapter, which is safe here because the list
            // is never changed afterwards.
            conditionAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_act_omp, conditionOptions);
            conditionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_act_omp);
            frontLhConditionSpinner.setAdapter(conditionAdapter);
            frontRhConditionSpinner.setAdapter(conditionAdapter);
            rearLhConditionSpinner.setAdapter(conditionAdapter);
            rearRhConditionSpinner.setAdapter(conditionAdapter);
        } else {
            measurementLayout.setVisibility(View.GONE);
            brakeLayout.setVisibility(View.GONE);
        }


        // Statuses above 2 mean the activity was already filled in, so earlier values from the
        // extras are shown again.
        if (submitCode > 2) {

            // A status of 3 with a cancellation remark selects position 1 (code "3"); every other
            // status above 2 selects position 0 (code "4").
            if (cancellationRemark != null && submitCode == 3) {
                actionTakenSpinner.setSelection(1);

                if (cancellationRemark != null) {
                    // The remark is matched against the reason texts by exact string, so position
                    // 0 would only match the placeholder.
                    int reasonPosition = reasonOptions.indexOf(cancellationRemark);
                    reasonSpinner.setSelection(reasonPosition);
                }
            } else {
                actionTakenSpinner.setSelection(0);
            }
            if (result != null) {
                remarksInput.setText(result);
            }


            // Floats are shown through String.valueOf, so 12.5f appears as "12.5" and the 0f
            // default as "0.0".
            if (activityNo.equals("HD7857/POW/001/1")) {
                preloadPinionBeforeInput.setText(String.valueOf(measurement1));
                preloadPinionAfterInput.setText(String.valueOf(measurement2));
                preloadBevelBeforeInput.setText(String.valueOf(measurement3));
                preloadBevelAfterInput.setText(String.valueOf(measurement4));
                backlashInput.setText(String.valueOf(measurement5));
            } else if (activityNo.equals("HD7857/BRA/001/1")) {
                frontLhWearInput.setText(String.valueOf(measurement1));
                frontRhWearInput.setText(String.valueOf(measurement2));
                rearLhWearInput.setText(String.valueOf(measurement3));
                rearRhWearInput.setText(String.valueOf(measurement4));
                // Condition values come back as floats and are turned into spinner positions by
                // selectCondition.
                selectCondition(frontLhConditionSpinner, measurement5);
                selectCondition(frontRhConditionSpinner, measurement6);
                selectCondition(rearLhConditionSpinner, measurement7);
                selectCondition(rearRhConditionSpinner, measurement8);
            }
        }
        // Users without access, or with a role other than 3, get a read-only form: submit and
        // photo controls are hidden and every input is disabled.
        if (!access || role != 3) {
            submitButton.setVisibility(View.GONE);
            photoContainer.setVisibility(View.GONE);
            remarksInput.setEnabled(false);
            actionTakenSpinner.setEnabled(false);
            preloadPinionBeforeInput.setEnabled(false);
            preloadPinionAfterInput.setEnabled(false);
            preloadBevelBeforeInput.setEnabled(false);
            preloadBevelAfterInput.setEnabled(false);
            backlashInput.setEnabled(false);
            frontLhWearInput.setEnabled(false);
            frontRhWearInput.setEnabled(false);
            rearLhWearInput.setEnabled(false);
            rearRhWearInput.setEnabled(false);
            frontLhConditionSpinner.setEnabled(false);
            frontRhConditionSpinner.setEnabled(false);
            rearLhConditionSpinner.setEnabled(false);
            rearRhConditionSpinner.setEnabled(false);
        }

    }

    /**
     * Rounds the stored value to a position and selects it only inside the condition list; for
     * example 2.0f selects "Wiping", while 9999f rounds to 9999, is outside the four options and
     * leaves the spinner unchanged.
     */
    private void selectCondition(Spinner spinner, float value) {
        int position = Math.round(value);
        if (position >= 0 && position < conditionOptions.size()) {
            spinner.setSelection(position);
        }
    }

    /**
     * Keeps cameraPhotoPath across recreation while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_photo_path", cameraPhotoPath);
    }

    /**
     * The action-bar home button closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the camera with its output set to a new temp file; if no app can handle
     * ACTION_IMAGE_CAPTURE, nothing happens.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

                // createTempFile adds a unique suffix to the timestamp prefix, so two captures in
                // the same second still get different files in the app's own Pictures directory.
                photoFile = File.createTempFile(
                        timeStamp,
                        ".jpg",
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                );
                cameraPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // A file that cannot be created aborts with an unchecked exception instead of
                // starting the camera without a target.
                throw new RuntimeException(ex);
            }

            // The camera app writes through a content Uri from FileProvider; the authority must
            // match the provider declared for the app.
            Uri photoUri = FileProvider.getUriForFile(ActAction.this, "com.calnovik.onepama.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, 102);
        }
    }

    /**
     * Sends the record with the stored token and restores the form once the server answers.
     */
    public final void submitActivity(tbl_t_plant_additional_activity activityRecord) {

        ServiceOMP.getClientOMP().submitActivity2(preferences.getString("token"), activityRecord)
                .enqueue(new Callback<ClsReturnActivity>() {
            @Override
            public void onResponse(Call<ClsReturnActivity> call, Response<ClsReturnActivity> response) {
                ClsReturnActivity data = response.body();
                // Any HTTP success with a body shows the server's remarks, with "hijau" when
                // status is true and "merah" otherwise.
                if (response.isSuccessful()) {
                    // If a successful response has a null body, no branch runs and the progress
                    // layout stays visible.
                    if (data != null) {
                        if (data.isStatus()) {
                            progressLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                            new SnackbarHelper(ActAction.this, data.getRemarks(), "hijau");


                        } else {
                            progressLayout.setVisibility(View.GONE);
                            dataLayout.setVisibility(View.VISIBLE);
                            new SnackbarHelper(ActAction.this, data.getRemarks(), "merah");


                        }
                    }
                } else {
                    // Non-success HTTP codes get a generic message that also says the data has not
                    // been synced.
                    progressLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                    new SnackbarHelper(ActAction.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. Belum sync ke server", "merah");

                }
            }

            // On network failure the form is shown again along with a message.
            @Override
            public void onFailure(Call<ClsReturnActivity> call,
                                  Throwable t) {
                t.printStackTrace();
                progressLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(ActAction.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");

            }
        });
    }

    /**
     * Builds and stores the local record for the current prokerId from the form, then returns it
     * for submitActivity.
     */
    public final tbl_t_plant_additional_activity saveActivityRecord() {

        // Existing rows for this prokerId are deleted first, so saving leaves one row per
        // prokerId.
        String delQueryactivity = "delete from tbltplantadditionalactivity where prokerid = ?";
        SugarRecord.executeQuery(delQueryactivity, prokerId);

        // The modified date uses the pattern "yyyy-MM-dd, HH:mm" with the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm");
        String modifiedDate = ViewUtils.formatNow(dateFormat);
        activityRecord = new tbl_t_plant_additional_activity();
        activityRecord.setProker_id(prokerId);
        activityRecord.setMaintenance_id(maintenanceId);
        activityRecord.setModified_date(modifiedDate);
        // submitStatus must be numeric text, such as "4" giving 4; anything else throws
        // NumberFormatException.
        activityRecord.setSubmit_code(Integer.parseInt(submitStatus));
        activityRecord.setCancellation_remark(cancellationRemark);
        // Empty remarks are stored as null instead of an empty string.
        if (ViewUtils.textLength(remarksInput) > 0) {
            activityRecord.setResult(remarksInput.getText().toString());
        } else {
            activityRecord.setResult(null);
        }
        activityRecord.setLink_photo1(photo1);
        activityRecord.setLink_photo2(photo2);
        // Measurements are read from the form only when status is "4"; the click handler has
        // already required these fields then, but text that is not a number makes Float.parseFloat
        // throw.
        if (activityNo.equals("HD7857/POW/001/1") && submitStatus.equals("4")) {
            activityRecord.setMeasurement_1(Float.parseFloat(preloadPinionBeforeInput.getText().toString()));
            activityRecord.setMeasurement_2(Float.parseFloat(preloadPinionAfterInput.getText().toString()));
            activityRecord.setMeasurement_3(Float.parseFloat(preloadBevelBeforeInput.getText().toString()));
            activityRecord.setMeasurement_4(Float.parseFloat(preloadBevelAfterInput.getText().toString()));
            activityRecord.setMeasurement_5(Float.parseFloat(backlashInput.getText().toString()));
            // This activity uses five values, so slots 6 to 8 are filled with 9999f.
            activityRecord.setMeasurement_6(9999f);
            activityRecord.setMeasurement_7(9999f);
            activityRecord.setMeasurement_8(9999f);
        } else if (activityNo.equals("HD7857/BRA/001/1") && submitStatus.equals("4")) {
            activityRecord.setMeasurement_1(Float.parseFloat(frontLhWearInput.getText().toString()));
            activityRecord.setMeasurement_2(Float.parseFloat(frontRhWearInput.getText().toString()));
            activityRecord.setMeasurement_3(Float.parseFloat(rearLhWearInput.getText().toString()));
            activityRecord.setMeasurement_4(Float.parseFloat(rearRhWearInput.getText().toString()));
            // Condition slots store the selected position as a float, such as 3f for "Leak", which
            // selectCondition reverses on the next visit.
            activityRecord.setMeasurement_5((float) frontLhConditionSpinner.getSelectedItemPosition());
            activityRecord.setMeasurement_6((float) frontRhConditionSpinner.getSelectedItemPosition());
            activityRecord.setMeasurement_7((float) rearLhConditionSpinner.getSelectedItemPosition());
            activityRecord.setMeasurement_8((float) rearRhConditionSpinner.getSelectedItemPosition());
        } else {
            activityRecord.setMeasurement_1(9999f);
            activityRecord.setMeasurement_2(9999f);
            activityRecord.setMeasurement_3(9999f);
            activityRecord.setMeasurement_4(9999f);
            activityRecord.setMeasurement_5(9999f);
            activityRecord.setMeasurement_6(9999f);
            activityRecord.setMeasurement_7(9999f);
            activityRecord.setMeasurement_8(9999f);
        }

        // The row is saved locally before the caller sends it, so it stays in the database even if
        // the network call fails.
        activityRecord.save();

        return activityRecord;
    }

    /**
     * Builds the shared folder path (public Pictures plus "1Pama/OMP") that photos are copied into
     * and that photoPaths entries are relative to.
     */
    public static String getImagePath() {
        StringBuilder sb = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        return ViewUtils.appendTwo(sb, File.separator, "1Pama/OMP");
    }
}
