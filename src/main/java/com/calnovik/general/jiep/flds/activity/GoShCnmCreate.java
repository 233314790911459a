/*
 * Lets the user edit one locally stored tbl_sl_cnm_gosh record, and either save it as a draft or
 * send it to the server. onCreate loads the row named by the "pid" extra and fills the form. Empty
 * subject fields fall back to the first tbl_sl_data_emp row. Checkbox state is rebuilt from
 * '#'-joined strings, and the photo comes from a local copy or from the stored URL. Camera or
 * gallery images come back through onActivityResult, which compresses them into a shared Pictures
 * folder and sets photoFileName. Both buttons run isFormValid and a confirm dialog, then saveCnm
 * copies the form into cnmRecord. Submitting then chains uploadPhoto into submitData, and only a
 * full server success marks the row status 1.
 */
package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.flds.model.ClsGoSh;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_cnm_achievement;
import com.calnovik.onepama.table.general.tbl_sl_cnm_gosh;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;

import app.core.common.helper.BitmapScaler;
import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import com.squareup.picasso.Picasso;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.flds.listeners.GoShCreateImageTarget;
import app.flds.listeners.GoShCreateSpinnerListener;
import app.family.dialog.PhotoSourceSheet;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoShCnmCreate extends AppCompatActivity {
    /**
     * Holds the most recently created screen; it is assigned in onCreate and never cleared in this
     * class.
     */
    public static GoShCnmCreate instance;
    /**
     * Created at the very end of onCreate, where checkSessionExpired runs once per screen
     * creation.
     */
    public SessionChecker pd;
    public EditText nrpInput, nameInput, districtInput, glNrpInput, glNameInput, glPositionInput, cnmDateInput,
            outputInput, solutionInput, commitmentInput, dueDateInput, periodInput;
    /**
     * posId, posTitle and deptCode have no input views: onCreate fills them and saveCnm writes
     * them back unchanged. photoFileName holds only a file name, not a path. uploadPhoto rebuilds
     * the full path from it, and saveCnm stores it as the record's photourl.
     */
    public String headerTitle, recordId, posId, posTitle, deptCode, cnmStatus, photoUrl, photoFileName,
            localPhotoPath, localFilePath;
    public RelativeLayout pickDateLayout, pickDueDateLayout;
    public CheckBox technicalCheckA, technicalCheckB, technicalCheckC, technicalCheckD,
            nonTechnicalCheckA, nonTechnicalCheckB, nonTechnicalCheckC, nonTechnicalCheckD;
    public Spinner statusSpinner;
    public LinearLayout prePhotoLayout, takePhotoLayout, buttonLayout;
    public ImageView photoImage, cancelPhotoImage;
    public ShimmerFrameLayout photoShimmer;
    public Button saveDraftButton, submitButton;
    /**
     * Matched against reqCode in onActivityResult to tell a camera result from a gallery result.
     */
    public int requestCameraCode = 101, requestGalleryCode = 102;
    public Calendar cnmDateCalendar, dueDateCalendar;
    public SecurePreferences securePrefs;
    /**
     * Replaced in onCreate by the row whose pid equals recordId. saveCnm and submitData then
     * mutate and save that same object.
     */
    public tbl_sl_cnm_gosh cnmRecord = new tbl_sl_cnm_gosh();
    /**
     * Stays a fresh, unsaved instance when the employee table has no rows. The fallbacks in
     * onCreate then read from this empty object.
     */
    public tbl_sl_data_emp empData = new tbl_sl_data_emp();
    /**
     * List order matters: onCreate selects the spinner position by indexOf on this list.
     */
    public List<String> statusOptions = new ArrayList<>();
    public ArrayAdapter<String> statusAdapter;
    public TextView photoNameText;
    /**
     * The three lists below are filled in onCreate. saveCnm joins checked boxes in list order, so
     * stored themes always read A before B before C before D.
     */
    public List<CheckBox> technicalSelected = new ArrayList<>();
    public List<CheckBox> nonTechnicalSelected = new ArrayList<>();
    public List<EditText> requiredInputs = new ArrayList<>();
    public PhotoSourceSheet photoSheet;

    // 1 = camera, 2 = gallery
    public void pickPhotoSource(int typeActivity) {
        // Any value other than 1 or 2 does nothing.
        if (typeActivity == 1) {
            final CameraPicker cameraLauncher = new CameraPicker();
            // The camera result handler reads the file from this stored path, not from the
            // returned Intent. So the path must survive until onActivityResult runs.
            localFilePath = cameraLauncher.takePicture(this, requestCameraCode, null);
        } else if (typeActivity == 2) {
            // The gallery returns a content Uri in the result Intent, which the second branch of
            // onActivityResult copies to a file.
            new GalleryHelper().openGallery(this, requestGalleryCode);
        }
    }

    /**
     * Turns null or "" into "" so that setText, split and indexOf below never receive null; for
     * example cek_null(null) returns "".
     */
    public final String cek_null(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            return paramString;
        } else {
            return "";
        }
    }

    /**
     * Both branches end the same way. The source image is scaled via BitmapScaler with 640 and 480
     * and written as JPEG at quality 50 into Pictures/1Pama/FLDS/GoShCnm under the source file's
     * name. Any other request code, or a result other than RESULT_OK, leaves the current photo
     * untouched.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        Bitmap bt_photo = null;
        if (reqCode == requestCameraCode && resultCode == RESULT_OK) {
            // The same folder path is rebuilt in onCreate and uploadPhoto, so all three must stay
            // identical for a saved photo to be found again.
            File dirImages = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/FLDS/GoShCnm");

            // Create the directory for the compressed photos
            if (!dirImages.exists()) {
                // mkdir creates only the last path level; the mkdirs call on the parent folder
                // below also creates any missing intermediate folders.
                dirImages.mkdir();
            }

            try {
                File file = new File(localFilePath);
                FileOutputStream outStream = null;
                CompressFormat outputFormat = CompressFormat.JPEG;
                String TEMP_DIR_NAME = "images";
                File outFile = new File(getCacheDir().getPath() + File.separator + TEMP_DIR_NAME);
                outputFormat = CompressFormat.JPEG;

                String dirPath = dirImages.getAbsolutePath();
                // Reusing the source name makes the compressed copy and the raw file share a name,
                // e.g. IMG_1.jpg in both places.
                String fileName = file.getName();
                File outFilex = new File(dirPath + File.separator + fileName);
                File imageFileFolder = outFilex.getParentFile();

                if (!imageFileFolder.exists())
                    imageFileFolder.mkdirs();

                if (outFilex != null) {
                    outStream = new FileOutputStream(outFilex.getAbsolutePath());
                }
                try {
                    // The finally block closes the stream even when scaling or compress throws.
                    // That exception then reaches the catch below, so the earlier photo state is
                    // kept.
                    bt_photo = BitmapScaler.loadScaledBitmap(file, 640, 480);
                    bt_photo.compress(outputFormat, 50, outStream);
                } finally {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                }

                // Takes the text after the last '/', e.g. ".../GoShCnm/IMG_1.jpg" gives
                // "IMG_1.jpg", which then appears in the name label.
                localPhotoPath = outFilex.getAbsolutePath();
                photoFileName = localPhotoPath.substring(localPhotoPath.lastIndexOf('/') + 1);

                // Hides the "take photo" area and shows the preview area, the same switch that
                // onCreate makes for a record that already has a photo.
                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);
                photoNameText.setText(photoFileName);

                Glide.with(this).load("file://" + localPhotoPath).into(photoImage);
            } catch (Exception e) {
                e.printStackTrace();
                SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                        "Failed to process photo, please try again!", "merah");
            }
        } else if (reqCode == requestGalleryCode && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String extension = data.getData().getPath().substring(data.getData().getPath().lastIndexOf('.') + 1);
            // The name is fourteen timestamp digits plus ".jpg". Two picks in the same second
            // produce the same name and overwrite each other's copy.
            String tempFileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // The copied file becomes localFilePath. That path is the compression source and one
            // of the files the cancel button deletes.
            localFilePath = new UriFileCopier().copyUriToFile(this, selectedImage, tempFileName);

            File dirImages = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/FLDS/GoShCnm");

            // Create the directory for the compressed photos
            if (!dirImages.exists()) {
                dirImages.mkdir();
            }

            // Same compression and UI steps as the camera branch, reading the copied file instead
            // of the camera file.
            try {
                File file = new File(localFilePath);
                FileOutputStream outStream = null;
                CompressFormat outputFormat = CompressFormat.JPEG;
                String TEMP_DIR_NAME = "images";
                File outFile = new File(getCacheDir().getPath() + File.separator + TEMP_DIR_NAME);
                outputFormat = CompressFormat.JPEG;

                String dirPath = dirImages.getAbsolutePath();
                String fileName = file.getName();
                File outFilex = new File(dirPath + File.separator + fileName);
                File imageFileFolder = outFilex.getParentFile();

                if (!imageFileFolder.exists())
                    imageFileFolder.mkdirs();

                if (outFilex != null) {
                    outStream = new FileOutputStream(outFilex.getAbsolutePath());
                }
                try {
                    bt_photo = BitmapScaler.loadScaledBitmap(file, 640, 480);
                    bt_photo.compress(outputFormat, 50, outStream);
                } finally {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                }

                localPhotoPath = outFilex.getAbsolutePath();
                photoFileName = localPhotoPath.substring(localPhotoPath.lastIndexOf('/') + 1);

                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);
                photoNameText.setText(photoFileName);

                Glide.with(this).load("file://" + localPhotoPath).into(photoImage);
            } catch (Exception e) {
                e.printStackTrace();
                SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                        "Failed to process photo, please try again!", "merah");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before listeners use them, and the required lists
        // are filled before any click can validate. The record is queried only after all of that.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_go_sh_cnm_create);

        securePrefs = new SecurePreferences(this);
        // The "header" extra becomes the action bar title. The "pid" extra selects which
        // tbl_sl_cnm_gosh row this screen edits.
        headerTitle = getIntent().getStringExtra("header");
        recordId = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        instance = this;

        pickDateLayout = (RelativeLayout) findViewById(R.id.pick_tgl);        pickDueDateLayout = (RelativeLayout) findViewById(R.id.pick_tgl_komitmen);
        prePhotoLayout = (LinearLayout) findViewById(R.id.lnr_pre_photo);        takePhotoLayout = (LinearLayout) findViewById(R.id.lnr_ambil_photo);
        buttonLayout = (LinearLayout) findViewById(R.id.lnr_button);        periodInput = (EditText) findViewById(R.id.edt_periode);
        districtInput = (EditText) findViewById(R.id.edt_distrik);        nrpInput = (EditText) findViewById(R.id.edt_nrp_sh);
        nameInput = (EditText) findViewById(R.id.edt_nama_sh);        glNrpInput = (EditText) findViewById(R.id.edt_nrp_gl);
        glNameInput = (EditText) findViewById(R.id.edt_nama_gl);        glPositionInput = (EditText) findViewById(R.id.edt_posisi_gl);
        cnmDateInput = (EditText) findViewById(R.id.edt_tgl);        outputInput = (EditText) findViewById(R.id.edt_output);
        solutionInput = (EditText) findViewById(R.id.edt_solution);        commitmentInput = (EditText) findViewById(R.id.edt_komitmen);
        dueDateInput = (EditText) findViewById(R.id.edt_tgl_komitmen);        photoNameText = (TextView) findViewById(R.id.tv_nama_photo);
        technicalCheckA = (CheckBox) findViewById(R.id.cb_teknis_a);        technicalCheckB = (CheckBox) findViewById(R.id.cb_teknis_b);
        technicalCheckC = (CheckBox) findViewById(R.id.cb_teknis_c);        technicalCheckD = (CheckBox) findViewById(R.id.cb_teknis_d);
        nonTechnicalCheckA = (CheckBox) findViewById(R.id.cb_non_teknis_a);        nonTechnicalCheckB = (CheckBox) findViewById(R.id.cb_non_teknis_b);
        nonTechnicalCheckC = (CheckBox) findViewById(R.id.cb_non_teknis_c);        nonTechnicalCheckD = (CheckBox) findViewById(R.id.cb_non_teknis_d);
        statusSpinner = (Spinner) findViewById(R.id.spn_status);        photoImage = (ImageView) findViewById(R.id.img_photo);
        cancelPhotoImage = (ImageView) findViewById(R.id.img_cancel_photo);        photoShimmer = (ShimmerFrameLayout) findViewById(R.id.shmrf_foto);
        saveDraftButton = (Button) findViewById(R.id.btn_save_draft);        submitButton = (Button) findViewById(R.id.btn_submit);
        // Starts at the current date, not at the record's stored date. The picker therefore opens
        // on today, or on the last date chosen in this session.
        cnmDateCalendar = Calendar.getInstance();

        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months are 0-based, like Calendar.MONTH, so they are stored without
                // adjustment. Picking the fifth day of the third month gives monthOfYear 2 and
                // text ending "-03-05".
                DatePickerDialog datepdg = new DatePickerDialog
                        (
                                GoShCnmCreate.this,
                                R.style.DatePickerTheme2,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        cnmDateCalendar.set(Calendar.YEAR, year);
                                        cnmDateCalendar.set(Calendar.MONTH, monthOfYear);
                                        cnmDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        cnmDateInput.setText(new SimpleDateFormat("yyyy-MM-dd").format(cnmDateCalendar.getTime()));
                                    }
                                },
                                cnmDateCalendar.get(Calendar.YEAR),
                                cnmDateCalendar.get(Calendar.MONTH),
                                cnmDateCalendar.get(Calendar.DAY_OF_MONTH)
                        );

                // Replaces the dialog window's background with a transparent color before showing
                // it.
                datepdg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datepdg.show();
            }
        });

        // A separate calendar for the commitment due date. Nothing here compares it with the
        // coaching date, so any order of dates is accepted.
        dueDateCalendar = Calendar.getInstance();

        pickDueDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datepdg = new DatePickerDialog
                        (
                                GoShCnmCreate.this,
                                R.style.DatePickerTheme2,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        dueDateCalendar.set(Calendar.YEAR, year);
                                        dueDateCalendar.set(Calendar.MONTH, monthOfYear);
                                        dueDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        dueDateInput.setText(new SimpleDateFormat("yyyy-MM-dd").format(dueDateCalendar.getTime()));
                                    }
                                },
                                dueDateCalendar.get(Calendar.YEAR),
                                dueDateCalendar.get(Calendar.MONTH),
                                dueDateCalendar.get(Calendar.DAY_OF_MONTH)
                        );

                datepdg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datepdg.show();
            }
        });
        // Opens the photo source sheet and passes type_activity 4 in its arguments.
        // pickPhotoSource is the public method that takes the camera or gallery choice.
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSheet = new PhotoSourceSheet();
                photoSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle bundleActivity = new Bundle();
                bundleActivity.putInt("type_activity", 4);
                photoSheet.setArguments(bundleActivity);
            }
        });
        // Deletes both the raw file and the compressed copy, then restores the "take photo" area.
        // Clearing photoFileName makes isFormValid fail until a new photo is chosen.
        cancelPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(localFilePath)) {
                    File deleteFile = new File(localFilePath);
                    deleteFile.delete();
                }

                if (!TextUtils.isEmpty(localPhotoPath)) {
                    File deleteFile = new File(localPhotoPath);
                    deleteFile.delete();
                }

                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoFileName = "";
            }
        });

        // Opens the full-screen viewer only for a photo that exists on disk. A photo shown only
        // from its remote URL leaves localPhotoPath empty, so the tap does nothing.
        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    Intent imageIntent = new Intent(GoShCnmCreate.this, ImageViewBanner.class);
                    StringBuilder urlBuilder = new StringBuilder("file://");
                    urlBuilder.append(localPhotoPath);
                    imageIntent.putExtra("urls", urlBuilder.toString());
                    imageIntent.putExtra("header", photoNameText.getText().toString());
                    startActivity(imageIntent);
                }
            }
        });
        cancelPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(localFilePath)) {
                    File deleteFile = new File(localFilePath);
                    deleteFile.delete();
                }

                if (!TextUtils.isEmpty(localPhotoPath)) {
                    File deleteFile = new File(localPhotoPath);
                    deleteFile.delete();
                }

                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoFileName = "";
            }
        });

        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(localPhotoPath)) {
                    Intent imageIntent = new Intent(GoShCnmCreate.this, ImageViewBanner.class);
                    StringBuilder urlBuilder = new StringBuilder("file://");
                    urlBuilder.append(localPhotoPath);
                    imageIntent.putExtra("urls", urlBuilder.toString());
                    imageIntent.putExtra("header", photoNameText.getText().toString());
                    startActivity(imageIntent);
                }
            }
        });

        // Saving a draft: validation, then a confirm dialog, then saveCnm with mode 0, which
        // stores the row locally and closes the screen.
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFormValid(GoShCnmCreate.this)) {
                    ApiContainer.showConfirmDialog(GoShCnmCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveCnm(GoShCnmCreate.this, 0);
                        }
                    });
                } else {
                    SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                            "Please fill in all the fields!", "merah");
                }
            }
        });

        // Submit follows the same gate but calls saveCnm with mode 1, which starts the
        // upload-then-sync chain instead of a local save.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFormValid(GoShCnmCreate.this)) {
                    ApiContainer.showConfirmDialog(GoShCnmCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveCnm(GoShCnmCreate.this, 1);
                        }
                    });
                } else {
                    SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                            "Please fill in all the fields!", "merah");
                }

            }
        });

        // Every input listed here must be non-empty for isFormValid to pass; inputs left out of
        // this list are not checked.
        requiredInputs.add(periodInput);
        requiredInputs.add(districtInput);
        requiredInputs.add(nrpInput);
        requiredInputs.add(nameInput);
        requiredInputs.add(glNrpInput);
        requiredInputs.add(glNameInput);
        requiredInputs.add(glPositionInput);
        requiredInputs.add(cnmDateInput);
        requiredInputs.add(outputInput);
        requiredInputs.add(solutionInput);
        requiredInputs.add(commitmentInput);
        requiredInputs.add(dueDateInput);

        technicalSelected.add(technicalCheckA);
        technicalSelected.add(technicalCheckB);
        technicalSelected.add(technicalCheckC);
        technicalSelected.add(technicalCheckD);

        nonTechnicalSelected.add(nonTechnicalCheckA);
        nonTechnicalSelected.add(nonTechnicalCheckB);
        nonTechnicalSelected.add(nonTechnicalCheckC);
        nonTechnicalSelected.add(nonTechnicalCheckD);

        // The "pid" extra must match a stored row, since get(0) is taken on the query result
        // without a size check.
        cnmRecord = SugarRecord.findWithQuery(tbl_sl_cnm_gosh.class, "select * from tblslcnmgosh where pid = ?", recordId).get(0);
        // Only the first employee row is used, as the fallback source for the subject's identity
        // fields.
        if (SugarRecord.listAll(tbl_sl_data_emp.class).size() > 0) {
            empData = SugarRecord.listAll(tbl_sl_data_emp.class).get(0);
        }

        periodInput.setText(cek_null(cnmRecord.getId_period()));
        // Uses the record's value when it is non-empty, otherwise the employee's. For example, an
        // empty record district and an employee district "X" show "X".
        districtInput.setText(cek_null(TextUtils.isEmpty(cnmRecord.getGosh_dstrct_code()) ? empData.getDSTRCT_CODE():cnmRecord.getGosh_dstrct_code()));
        nrpInput.setText(cek_null(TextUtils.isEmpty(cnmRecord.getGosh_nrp()) ? empData.getNRP():cnmRecord.getGosh_nrp()));
        nameInput.setText(cek_null(TextUtils.isEmpty(cnmRecord.getGosh_name()) ? empData.getNAME():cnmRecord.getGosh_name()));
        // These values are kept in fields rather than views. They follow the same fallback and are
        // written back by saveCnm.
        posId = cek_null(TextUtils.isEmpty(cnmRecord.getGosh_pos_id()) ? empData.getPOSITION_ID():cnmRecord.getGosh_pos_id());
        posTitle = cek_null(TextUtils.isEmpty(cnmRecord.getGosh_pos_title()) ? empData.getPOS_TITLE():cnmRecord.getGosh_pos_title());
        deptCode = cek_null(TextUtils.isEmpty(cnmRecord.getGosh_dept_code()) ? empData.getDEPT_CODE():cnmRecord.getGosh_dept_code());
        // The GL fields, dates and text answers have no fallback and show exactly what the record
        // holds.
        glNrpInput.setText(cek_null(cnmRecord.getGl_nrp()));
        glNameInput.setText(cek_null(cnmRecord.getGl_name()));
        glPositionInput.setText(cek_null(cnmRecord.getGl_pos_title()));
        cnmDateInput.setText(cek_null(cnmRecord.getCnm_date()));
        outputInput.setText(cek_null(cnmRecord.getOutcome()));
        solutionInput.setText(cek_null(cnmRecord.getSolution()));
        commitmentInput.setText(cek_null(cnmRecord.getCommitment()));
        dueDateInput.setText(cek_null(cnmRecord.getDue_date_commitment()));

        statusOptions.add("Open");
        statusOptions.add("Progres");
        statusOptions.add("Continue");
        statusOptions.add("Close");

        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, statusOptions);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new GoShCreateSpinnerListener(this));
        // cnmStatus starts from the stored status. isFormValid rejects the form while it is empty,
        // as it is for a record with no status yet.
        cnmStatus = cek_null(cnmRecord.getCnm_status());
        // indexOf gives the position of one of the four labels, and -1 for anything else,
        // including the empty string.
        statusSpinner.setSelection(statusOptions.indexOf(cek_null(cnmRecord.getCnm_status())));

        // Reverses the '#' join done in saveCnm: "A. Productivity#C. Delay" checks boxes A and C.
        // An empty value splits into one empty token that matches no case. The case labels must
        // equal the checkbox texts that saveCnm stores, or checks will not round-trip.
        ArrayList<String> techValues = new ArrayList<>(Arrays.asList(cek_null(cnmRecord.getTema_teknis()).split("#")));
        for (int i = 0; i < techValues.size(); i++) {
            switch(techValues.get(i)) {
                case "A. Productivity":
                    technicalCheckA.setChecked(true);
                    break;
                case "B. Safety":
                    technicalCheckB.setChecked(true);
                    break;
                case "C. Delay":
                    technicalCheckC.setChecked(true);
                    break;
                case "D. Bigdata":
                    technicalCheckD.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        // Same restore for the non-technical themes, with the same rule that the labels must equal
        // the checkbox texts.
        ArrayList<String> nonTechValues = new ArrayList<>(Arrays.asList(cek_null(cnmRecord.getTema_non_teknis()).split("#")));
        for (int i = 0; i < nonTechValues.size(); i++) {
            switch(nonTechValues.get(i)) {
                case "A. Leadership":
                    nonTechnicalCheckA.setChecked(true);
                    break;
                case "B. Motivasi":
                    nonTechnicalCheckB.setChecked(true);
                    break;
                case "C. Komunikasi":
                    nonTechnicalCheckC.setChecked(true);
                    break;
                case "D. Problem Pribadi":
                    nonTechnicalCheckD.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        // For a record with a photo, the file name is the URL's last segment. The expected local
        // copy is looked up in the same public folder that onActivityResult writes to.
        if (!TextUtils.isEmpty(cnmRecord.getPhotourl())) {
            photoUrl = cnmRecord.getPhotourl();
            photoFileName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
            photoNameText.setText(photoFileName);
            StringBuilder tmpLocalPhotoPath = new StringBuilder();
            tmpLocalPhotoPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            tmpLocalPhotoPath.append("/1Pama/FLDS/GoShCnm/");
            tmpLocalPhotoPath.append(photoFileName);
            File localPhoto = new File(tmpLocalPhotoPath.toString());

            // A file of the same name in the app's own external Pictures folder becomes
            // localFilePath. Otherwise localFilePath is reset to "", so the cancel button only
            // deletes files that exist here.
            File imageCompressedFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoFileName);
            localFilePath = "";
            if (imageCompressedFile.exists()) {
                localFilePath = imageCompressedFile.getAbsolutePath();
            }

            // A local copy is preferred and also enables the tap-to-preview. Without one, the
            // image is fetched from photoUrl and localPhotoPath stays unset.
            if (localPhoto.exists()) {
                localPhotoPath = localPhoto.getAbsolutePath();

                Glide.with(this).load(localPhoto).into(photoImage);
            } else {
                // Not stored locally yet: load from the server URL
                GoShCreateImageTarget customImageTarget = new GoShCreateImageTarget(this);
                // Picasso keeps Target objects only weakly. Storing the target as the view's tag
                // keeps it reachable until the download finishes.
                Picasso.with(this).load(photoUrl).into(customImageTarget);
                photoImage.setTag(customImageTarget);
            }
        }

        // Editing is allowed when the employee row has is_edit_cnm 1, or when the record has
        // status 2, the value saveCnm writes. Otherwise the photo area is display-only, cancel is
        // hidden and both buttons disappear.
        if (empData.getIs_edit_cnm() == 1 || cnmRecord.getStatus() == 2) {
            // With no stored photo the two photo areas keep their layout-defined visibility.
            if (!TextUtils.isEmpty(cnmRecord.getPhotourl())) {
                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);
            }
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            cancelPhotoImage.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
        pd = new SessionChecker(this);
        pd.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the action bar's up arrow as a plain close of this screen; the super call still
        // runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the current cnmRecord as a one-element list, tagged with the record's GL district code
     * and authorised with the "token" preference. It runs only after uploadPhoto succeeds, or from
     * its own retry dialog.
     */
    public void submitData() {
        ApiContainer.showTitledMainProgress(GoShCnmCreate.this, getResources().getString(R.string.please_wait), "Submit data...");

        ClsGoSh cnmRequest = new ClsGoSh();
        ClsGoSh.syncData syncRequest = cnmRequest.new syncData();
        ArrayList<tbl_sl_cnm_gosh> cnmList = new ArrayList<>();
        cnmList.add(cnmRecord);

        syncRequest.setDstrct_code(cnmRecord.getGl_dstrct_code());
        syncRequest.setCnm_gosh(cnmList);


        ApiClient.getService().syncCnMGoSH(securePrefs.getString("token"), syncRequest).enqueue(new Callback<ClsGoSh>() {
            @Override
            public void onResponse(Call<ClsGoSh> call, Response<ClsGoSh> response) {
                // The dismiss is wrapped so that a dialog that is missing or already gone cannot
                // stop the response handling.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception localException) {
                }

                if (response.isSuccessful()) {
                    ClsGoSh dataResponse = response.body();
                    // Full success needs an HTTP success, a true status flag and an empty
                    // list_failed. Any other combination shows the server remarks and leaves the
                    // local row unsaved by this method.
                    if (dataResponse.isStatus()) {
                        ArrayList<String> listFailed = new ArrayList<>();
                        if (dataResponse.getList_failed().size() > 0) {
                            SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                                    dataResponse.getRemarks(), "merah");
                        } else {
                            // Status 1 marks the row as accepted by the server. It is saved only
                            // here, so a failed submit never overwrites the stored row.
                            cnmRecord.setStatus(1);
                            cnmRecord.save();

                            // The local achievement table is replaced wholesale by the list
                            // returned with this response.
                            SugarRecord.deleteAll(tbl_sl_cnm_achievement.class);
                            SugarRecord.saveInTx(dataResponse.getCnm_achievement());

                            SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                                    dataResponse.getRemarks(), "hijau");

                            // Closes the screen after 1000 ms so the success snackbar can still be
                            // seen.
                            DelayedActivityFinisher delayedFinisher = new DelayedActivityFinisher(GoShCnmCreate.this, 1000);
                        }
                    } else {
                        SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this,
                                dataResponse.getRemarks(), "merah");
                    }
                } else {
                    // A failed HTTP status or a network failure offers a retry of submitData
                    // alone, so the photo is not uploaded a second time.
                    ApiContainer.showRetryDialog(GoShCnmCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsGoSh> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception localException) {
                }
                ApiContainer.showRetryDialog(GoShCnmCreate.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the photo's path from photoFileName in the public folder and posts it as a
     * multipart part named "files". The token is sent as a separate text/plain part. A reply with
     * a true status and no failed file names continues straight into submitData.
     */
    public final void uploadPhoto() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        ArrayList<MultipartBody.Part> photosPart = new ArrayList<>();

        StringBuilder tmpLocalPhotoPath = new StringBuilder();
        tmpLocalPhotoPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        tmpLocalPhotoPath.append("/1Pama/FLDS/GoShCnm/");
        tmpLocalPhotoPath.append(photoFileName);
        File localPhoto = new File(tmpLocalPhotoPath.toString());

        MediaType mediaType = MediaType.parse("multipart/form-data");

        RequestBody requestFile = RequestBody.create(mediaType, localPhoto);
        photosPart.add(MultipartBody.Part.createFormData("files", localPhoto.getName(), requestFile));

        RequestBody request = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

        ApiClient.getUploadService().uploadGoSh(request, photosPart).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception localException) {
                }
                ApiContainer.showRetryDialog(GoShCnmCreate.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhoto();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception localException) {
                }
                if (response.isSuccessful()) {
                    ClsReturnFoto dataResponse = response.body();
                    if (dataResponse.isStatus()) {
                        // Any name in failed_filename stops the chain before the record is sent,
                        // so the server never receives a record whose photo failed.
                        if (dataResponse.getFailed_filename().size() > 0) {
                            SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this, dataResponse.getRemarks(), "merah");
                        } else {
                            submitData();
                        }
                    } else {
                        SnackbarHelper blackSnackbar = new SnackbarHelper(GoShCnmCreate.this, dataResponse.getRemarks(), "merah");
                    }
                } else {
                    // Retries here repeat only the upload step; submitData starts after a later
                    // successful upload.
                    ApiContainer.showRetryDialog(GoShCnmCreate.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhoto();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns false if any required input is empty, or no technical box is checked, or no
     * non-technical box is checked. It also returns false when cnmStatus or photoFileName is empty
     * or null. For example, a fully typed form without a photo fails.
     */
    public static boolean isFormValid(GoShCnmCreate activity) {
        boolean isFormReady = true;

        boolean isRequiredFieldIsEmpty = false;
        // The loop stops at the first empty field, since one empty field is enough to fail.
        if (activity.requiredInputs.size() > 0) {
            for (int i = 0; i < activity.requiredInputs.size(); i++) {
                if (TextUtils.isEmpty(activity.requiredInputs.get(i).getText().toString())) {
                    isRequiredFieldIsEmpty = true;
                    break;
                }
            }
        }

        if (isRequiredFieldIsEmpty || (!activity.hasCheckedItem(activity.technicalSelected)) ||
                (!activity.hasCheckedItem(activity.nonTechnicalSelected)) || (TextUtils.isEmpty(activity.cnmStatus))
                || (TextUtils.isEmpty(activity.photoFileName))) {
            isFormReady = false;
        }

        return isFormReady;
    }

    /**
     * Returns true at the first checked box; an empty list or a list with no checked box gives
     * false.
     */
    public boolean hasCheckedItem(List<CheckBox> checkItemList) {
        boolean hasChecked = false;

        if (checkItemList.size() > 0) {
            for (int i = 0; i < checkItemList.size(); i++) {
                if (checkItemList.get(i).isChecked()) {
                    hasChecked = true;
                    break;
                }
            }
        }

        return hasChecked;
    }

    /**
     * Copies every input, the kept position fields, the status and the photo file name into
     * cnmRecord, then sets status 2. Mode 1 hands over to uploadPhoto without saving locally. Any
     * other mode saves the row as a draft and closes the screen after 1000 ms.
     */
    public static void saveCnm(GoShCnmCreate activity, int submitMode) {
        activity.cnmRecord.setGosh_nrp(activity.nrpInput.getText().toString());
        activity.cnmRecord.setGosh_name(activity.nameInput.getText().toString());
        activity.cnmRecord.setGosh_dstrct_code(activity.districtInput.getText().toString());
        activity.cnmRecord.setGosh_pos_id(activity.posId);
        activity.cnmRecord.setGosh_pos_title(activity.posTitle);
        activity.cnmRecord.setGosh_dept_code(activity.deptCode);
        activity.cnmRecord.setGl_nrp(activity.glNrpInput.getText().toString());
        activity.cnmRecord.setGl_name(activity.glNameInput.getText().toString());
        activity.cnmRecord.setGl_pos_title(activity.glPositionInput.getText().toString());
        activity.cnmRecord.setCnm_date(activity.cnmDateInput.getText().toString());

        // Joins the texts of the checked boxes with '#'. With B and D checked it stores "B.
        // Safety#D. Bigdata", which onCreate splits back when the texts equal its labels.
        String techSelected = "";
        for (int i = 0; i < activity.technicalSelected.size(); i++) {
            if (activity.technicalSelected.get(i).isChecked()) {
                // The first checked text is stored without a leading separator, so the result
                // never starts with '#'.
                if (TextUtils.isEmpty(techSelected)) {
                    techSelected = activity.technicalSelected.get(i).getText().toString();
                } else {
                    techSelected = techSelected + "#" + activity.technicalSelected.get(i).getText().toString();
                }
            }
        }
        activity.cnmRecord.setTema_teknis(techSelected);

        String nonTechSelected = "";
        for (int i = 0; i < activity.nonTechnicalSelected.size(); i++) {
            if (activity.nonTechnicalSelected.get(i).isChecked()) {
                if (TextUtils.isEmpty(nonTechSelected)) {
                    nonTechSelected = activity.nonTechnicalSelected.get(i).getText().toString();
                } else {
                    nonTechSelected = nonTechSelected + "#" + activity.nonTechnicalSelected.get(i).getText().toString();
                }
            }
        }
        activity.cnmRecord.setTema_non_teknis(nonTechSelected);

        activity.cnmRecord.setOutcome(activity.outputInput.getText().toString());
        activity.cnmRecord.setSolution(activity.solutionInput.getText().toString());
        activity.cnmRecord.setCommitment(activity.commitmentInput.getText().toString());
        activity.cnmRecord.setDue_date_commitment(activity.dueDateInput.getText().toString());
        activity.cnmRecord.setCnm_status(activity.cnmStatus);
        // Stores only the file name, e.g. "IMG_1.jpg", not a URL. onCreate later takes the text
        // after the last '/', so a bare name reads back unchanged.
        activity.cnmRecord.setPhotourl(activity.photoFileName);
        // The modification stamp uses the "yyyy-MM-dd HH:mm:ss" pattern, and modified_by takes the
        // "nrp" preference.
        activity.cnmRecord.setModified_date(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        activity.cnmRecord.setModified_by(activity.securePrefs.getString("nrp"));
        activity.cnmRecord.setStatus(2);

        if (submitMode == 1) {
            activity.uploadPhoto();
        } else {
            // In draft mode this is the only save, and the row keeps status 2, which makes it
            // editable again when the screen is reopened.
            activity.cnmRecord.save();
            SnackbarHelper blackSnackbar = new SnackbarHelper(activity,
                    "Save draft success", "hijau");

            DelayedActivityFinisher delayedFinisher = new DelayedActivityFinisher(activity, 1000);
        }
    }
}
