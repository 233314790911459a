/*
 * Drives a loader contamination checklist form: it loads an existing entry for the date, shift,
 * district and cn passed in, validates the answers, and submits them with an optional photo.
 * onCreate wires the views and click handlers, starts the load request and runs a session check. A
 * photo comes from the camera or the gallery into cameraPhotoPath, and showPhoto compresses it and
 * records its file name. On submit, the button handler checks the text fields, then the radio
 * groups, then the extra rules for "Not Ok" answers and "Progress" status, and fills submitInput
 * after confirmation. It then either calls submitData directly or first drains pendingPhotos
 * through uploadPhotos, which calls submitData once the queue is empty.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;

import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.lanrenex.listener.impl.KontaminasiLoaderResponseCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is public, so code outside this class, such as the callback this activity is handed
 * to in onCreate, can read and fill them.
 */
public class KontaminasiLoaderInput extends AppCompatActivity {

    /**
     * Read once from the intent in onCreate; tanggal, shift and cn form the query for the load
     * request together with districtPref.
     */
    public String headerTitle, shiftExtra, cnExtra,tanggalExtra;
    public String currentDate;
    public SecurePreferences securePrefs;
    public LinearLayout layoutAmbilPhoto, layoutPrePhoto,layoutIsMengetahui, layoutButton;
    public EditText edtNrp, edtEmpNama, edtEmpPosTitle, edtDistrik, edtTanggal, edtShift, edtCn, edtLokasi, edtRemarks;
    public RadioButton radioA1Ok, radioA1NotOk, radioB1Ok, radioB1NotOk, radioB2Ok, radioB2NotOk, radioB3Ok, radioB3NotOk,
            radioBt1Ok, radioBt1NotOk, radioBt2Ok, radioBt2NotOk, radioBt3Ok, radioBt3NotOk, radioBt4Ok, radioBt4NotOk, radioC1Ok, radioC1NotOk;
    public RadioGroup radioGroupA1, radioGroupB1, radioGroupB2, radioGroupB3, radioGroupBt1, radioGroupBt2, radioGroupBt3, radioGroupBt4, radioGroupC1;
    public TextView tvNamaPhoto;
    public ImageView imgPhoto, imgCancelPhoto;
    public Button btnSubmit;
    public PhotoSourceSheet photoChooserDialog;
    public String photoFileName;
    public String tempPhotoName;
    public String photoFilePath;
    public String cameraPhotoPath;
    /**
     * Queue of bare file names, not paths, waiting for upload; uploadPhotos rebuilds each path and
     * removes names from the front after a successful batch.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    /**
     * Relative folder passed to ImageSaver, and appended to the public Pictures directory when
     * uploadPhotos rebuilds each file path.
     */
    public String uploadFolder = "/1Pama/UFC/KontaminasiLoader/";
    /**
     * The request codes let onActivityResult tell a camera result (101) from a gallery result
     * (102).
     */
    public int requestCameraCode =101;
    public int requestGalleryCode =102;
    public String districtPref;
    /**
     * Starts as an empty object; its POSITION_PID is compared with previousLoaderInput's superior
     * id to decide whether the acknowledgement checkbox is required.
     */
    public tbl_oji_data_emp employee = new tbl_oji_data_emp();
    public CheckBox cbIsMengetahui;
    public ShimmerFrameLayout shimmerPhoto;
    public String statusKontaminasi;
    /**
     * Dereferenced in the submit handler on every path, so it must be non-null before the user
     * confirms a submission.
     */
    public ClsKontaminasiLoader.ClsKontaminasiLoaderInput previousLoaderInput;
    /**
     * A single instance reused across submissions; each confirmed submit overwrites its fields
     * before sending, so a retry sends the same values.
     */
    public ClsKontaminasiLoader.ClsKontaminasiLoaderInput submitInput = new ClsKontaminasiLoader.ClsKontaminasiLoaderInput();;

    /**
     * The submit check walks only the views in these lists; while a list is empty, its check
     * passes at once.
     */
    public List<EditText> requiredEditTexts = new ArrayList<>();
    public List<RadioGroup> requiredRadioGroups = new ArrayList<>();
    public SessionChecker locationHelper ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kontaminasi_loader_input);
        // Restores the camera target path saved in onSaveInstanceState, so a camera result that
        // arrives after the activity is recreated can still be read by showPhoto.
        if (savedInstanceState != null) {
            cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
        }

        securePrefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        tanggalExtra = getIntent().getStringExtra("tanggal");
        shiftExtra = getIntent().getStringExtra("shift");
        districtPref = securePrefs.getString("district");
        cnExtra = getIntent().getStringExtra("cn");
        statusKontaminasi = getIntent().getStringExtra("status_kontaminasi");

        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // ActionBar title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(headerTitle);
        }

        layoutIsMengetahui = findViewById(R.id.lnr_is_mengetahui);
        layoutPrePhoto = findViewById(R.id.lnr_pre_photo);
        layoutAmbilPhoto = findViewById(R.id.lnr_ambil_photo);
        layoutButton = findViewById(R.id.lnr_button);

        edtNrp = findViewById(R.id.edt_nrp);
        edtEmpNama = findViewById(R.id.edt_emp_nama);
        edtEmpPosTitle = findViewById(R.id.edt_emp_pos_title);
        edtDistrik = findViewById(R.id.edt_distrik);
        edtTanggal = findViewById(R.id.edt_tanggal);
        edtShift = findViewById(R.id.edt_shift);
        edtCn = findViewById(R.id.edt_cn);
        edtLokasi = findViewById(R.id.edt_lokasi);
        edtRemarks = findViewById(R.id.edt_remarks);

        radioGroupA1 = findViewById(R.id.rg_a_1);
        radioGroupB1 = findViewById(R.id.rg_b_1);
        radioGroupB2 = findViewById(R.id.rg_b_2);
        radioGroupB3 = findViewById(R.id.rg_b_3);
        radioGroupBt1 = findViewById(R.id.rg_bt_1);
        radioGroupBt2 = findViewById(R.id.rg_bt_2);
        radioGroupBt3 = findViewById(R.id.rg_bt_3);
        radioGroupBt4 = findViewById(R.id.rg_bt_4);
        radioGroupC1 = findViewById(R.id.rg_c_1);

        radioA1Ok = findViewById(R.id.rb_a_1_ok);
        radioA1NotOk = findViewById(R.id.rb_a_1_not_ok);
        radioB1Ok = findViewById(R.id.rb_b_1_ok);
        radioB1NotOk = findViewById(R.id.rb_b_1_not_ok);
        radioB2Ok = findViewById(R.id.rb_b_2_ok);
        radioB2NotOk = findViewById(R.id.rb_b_2_not_ok);
        radioB3Ok = findViewById(R.id.rb_b_3_ok);
        radioB3NotOk = findViewById(R.id.rb_b_3_not_ok);
        radioBt1Ok = findViewById(R.id.rb_bt_1_ok);
        radioBt1NotOk = findViewById(R.id.rb_bt_1_not_ok);
        radioBt2Ok = findViewById(R.id.rb_bt_2_ok);
        radioBt2NotOk = findViewById(R.id.rb_bt_2_not_ok);
        radioBt3Ok = findViewById(R.id.rb_bt_3_ok);
        radioBt3NotOk = findViewById(R.id.rb_bt_3_not_ok);
        radioBt4Ok = findViewById(R.id.rb_bt_4_ok);
        radioBt4NotOk = findViewById(R.id.rb_bt_4_not_ok);
        radioC1Ok = findViewById(R.id.rb_c_1_ok);
        radioC1NotOk = findViewById(R.id.rb_c_1_not_ok);

        cbIsMengetahui = findViewById(R.id.cb_is_mengetahui);
        btnSubmit = findViewById(R.id.btn_submit);

        layoutPrePhoto = findViewById(R.id.lnr_pre_photo);
        layoutAmbilPhoto = findViewById(R.id.lnr_ambil_photo);
        tvNamaPhoto = findViewById(R.id.tv_nama_photo);
        imgPhoto = findViewById(R.id.img_photo);
        imgCancelPhoto = findViewById(R.id.img_cancel_photo);
        shimmerPhoto = findViewById(R.id.shmrf_foto);

        // Opens a sheet with two actions; each one dismisses the sheet before launching its picker
        // with this activity's request code.
        layoutAmbilPhoto.setOnClickListener(v -> {
            photoChooserDialog = new PhotoSourceSheet(
                    view -> {
                        photoChooserDialog.dismiss();
                        // The returned path is kept before the camera result arrives, because
                        // showPhoto reads cameraPhotoPath once the result comes back.
                        cameraPhotoPath = new CameraPicker().openCamera(KontaminasiLoaderInput.this, requestCameraCode);
                    },
                    view -> {
                        photoChooserDialog.dismiss();
                        new GalleryHelper().openGallery(KontaminasiLoaderInput.this, requestGalleryCode);
                    }
            );

            photoChooserDialog.show(getSupportFragmentManager(), photoChooserDialog.getTag());
        });

        // Deletes both the picked or captured file and its compressed copy when those paths are
        // set, then shows the pick layout again.
        imgCancelPhoto.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cameraPhotoPath)) {
                new File(cameraPhotoPath).delete();
            }

            if (!TextUtils.isEmpty(photoFilePath)) {
                new File(photoFilePath).delete();
            }

            layoutAmbilPhoto.setVisibility(View.VISIBLE);
            layoutPrePhoto.setVisibility(View.GONE);
            tvNamaPhoto.setText("");
            // An empty name makes a form that has a "Not Ok" answer fail its photo requirement
            // until a new photo is chosen.
            photoFileName = "";
        });

        // Opens the compressed copy in a viewer as a file URI, with the shown file name as its
        // header; nothing happens before a photo exists.
        layoutPrePhoto.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(photoFilePath)) {
                Intent intent = new Intent(KontaminasiLoaderInput.this, ImageViewBanner.class);
                intent.putExtra("urls", "file://" + photoFilePath);
                intent.putExtra("header", tvNamaPhoto.getText().toString());
                startActivity(intent);
            }
        });

        // Checks run in order: required text fields, then every required group answered, then the
        // "Not Ok" and "Progress" rules. Any failure shows the same snackbar.
        btnSubmit.setOnClickListener(view -> {
            boolean isAllRequiredFilled = true;
            for (int i = 0; i < requiredEditTexts.size(); i++) {
                if (TextUtils.isEmpty(requiredEditTexts.get(i).getText().toString())) {
                    isAllRequiredFilled = false;
                    break;
                }
            }
            if (isAllRequiredFilled) {
                boolean isAllRadioCheck = true;
                for (int i = 0; i < requiredRadioGroups.size(); i++) {
                    // -1 is the RadioGroup value for no checked button.
                    if (requiredRadioGroups.get(i).getCheckedRadioButtonId() == -1) {
                        isAllRadioCheck = false;
                        break;
                    }
                }

                if (isAllRadioCheck) {
                    boolean isAnyRadioError = false;
                    for (int i = 0; i < requiredRadioGroups.size(); i++) {
                        // One "Not Ok" answer in any required group is enough to switch to the
                        // stricter branch.
                        if (getRadioValue(requiredRadioGroups.get(i)).equals("Not Ok")) {
                            isAnyRadioError = true;
                            break;
                        }
                    }

                    if (isAnyRadioError){
                        // A "Not Ok" answer also needs remarks and a photo
                        boolean isAllRadioCheckAndAnyRadioError = isAnyRadioError
                                && !TextUtils.isEmpty(edtRemarks.getText().toString())
                                && !TextUtils.isEmpty(photoFileName);
                        boolean isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError ;

                        // In "Progress" status, a user whose position id matches the previous
                        // entry's superior id must also tick the acknowledgement checkbox. Any
                        // other user faces no extra condition. This call throws if the status
                        // extra was missing.
                        if (statusKontaminasi.equals("Progress"))
                        {
                            if (employee.getPOSITION_PID().equals(previousLoaderInput.getSuperior_id()))
                            {
                                isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError && cbIsMengetahui.isChecked();
                            }
                            else
                            {
                                isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError && true;
                            }
                        }

                        if (isAllConditionAllTrue) {
                            // Nothing is sent until the user confirms; only then is submitInput
                            // filled from the current views.
                            ApiContainer.showConfirmDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInput.setDistrik(edtDistrik.getText().toString());
                                        submitInput.setTanggal(edtTanggal.getText().toString());
                                        // Throws NumberFormatException if the shift field does not
                                        // hold a decimal integer.
                                        submitInput.setShift(Integer.parseInt(edtShift.getText().toString()));
                                        submitInput.setNrp(edtNrp.getText().toString());
                                        submitInput.setCn(edtCn.getText().toString());
                                        submitInput.setLokasi(edtLokasi.getText().toString());
                                        submitInput.setA_1(getRadioValue(radioGroupA1));
                                        submitInput.setB_1(getRadioValue(radioGroupB1));
                                        submitInput.setB_2(getRadioValue(radioGroupB2));
                                        submitInput.setB_3(getRadioValue(radioGroupB3));
                                        submitInput.setBt_1(getRadioValue(radioGroupBt1));
                                        submitInput.setBt_2(getRadioValue(radioGroupBt2));
                                        submitInput.setBt_3(getRadioValue(radioGroupBt3));
                                        submitInput.setBt_4(getRadioValue(radioGroupBt4));
                                        submitInput.setC_1(getRadioValue(radioGroupC1));
                                        submitInput.setRemarks(edtRemarks.getText().toString());
                                        submitInput.setPhotourl(photoFileName);
                                        submitInput.setEmp_name(edtEmpNama.getText().toString());
                                        submitInput.setEmp_pos_title(edtEmpPosTitle.getText().toString());

                                        // Only a "Progress" submission carries the previous
                                        // entry's pid and the current user's acknowledgement
                                        // details.
                                        if (statusKontaminasi.equals("Progress"))
                                        {
                                            submitInput.setPid(previousLoaderInput.getPid());
                                            submitInput.setIs_mengetahui(cbIsMengetahui.isChecked());
                                            submitInput.setMengetahui_nrp(employee.getNRP());
                                            submitInput.setMengetahui_name(employee.getNAME());
                                            submitInput.setMengetahui_position_id(employee.getPOSITION_PID());
                                        }

                                        // Keeps only the text after the last '/' of the previous
                                        // photo url, for example "dir/x.jpg" becomes "x.jpg", so
                                        // it can be compared with the bare local file name.
                                        String lastFilePrevious = TextUtils.isEmpty(previousLoaderInput.getPhotourl()) ? "" : previousLoaderInput.getPhotourl().substring(previousLoaderInput.getPhotourl().lastIndexOf('/') + 1);

                                        // Turns a null name into "", so the equals call below
                                        // cannot throw and the empty check treats both cases
                                        // alike.
                                        photoFileName = (!TextUtils.isEmpty(photoFileName)) ? photoFileName : "";

                                        // A "Progress" entry whose photo name matches the stored
                                        // one is sent without any upload.
                                        if (statusKontaminasi.equals("Progress") && photoFileName.equals(lastFilePrevious))
                                        {
                                            submitData();
                                        }
                                        else
                                        {
                                            // Adds the name once, even when the user confirms
                                            // several times, so the same file is never queued
                                            // twice.
                                            if (!TextUtils.isEmpty(photoFileName) && !pendingPhotos.contains(photoFileName)) {
                                                pendingPhotos.add(photoFileName);
                                            }

                                            if (pendingPhotos.size() > 0) {
                                                uploadPhotos();
                                            } else {
                                                submitData();
                                            }
                                        }
                                    }
                                }
                            );
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiLoaderInput.this, "Please fill in all the fields!", "merah");
                        }
                    }else{
                        // Same flow as the "Not Ok" branch, but with no remarks or photo
                        // requirement; only the "Progress" acknowledgement rule applies.
                        boolean isAllConditionAllTrue = isAllRadioCheck && true;

                        if (statusKontaminasi.equals("Progress"))
                        {
                            if (employee.getPOSITION_PID().equals(previousLoaderInput.getSuperior_id()))
                            {
                                isAllConditionAllTrue = isAllRadioCheck && cbIsMengetahui.isChecked();
                            }
                            else
                            {
                                isAllConditionAllTrue = isAllRadioCheck && true;
                            }
                        }

                        if (isAllConditionAllTrue) {
                            ApiContainer.showConfirmDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInput.setDistrik(edtDistrik.getText().toString());
                                        submitInput.setTanggal(edtTanggal.getText().toString());
                                        submitInput.setShift(Integer.parseInt(edtShift.getText().toString()));
                                        submitInput.setNrp(edtNrp.getText().toString());
                                        submitInput.setCn(edtCn.getText().toString());
                                        submitInput.setLokasi(edtLokasi.getText().toString());
                                        submitInput.setA_1(getRadioValue(radioGroupA1));
                                        submitInput.setB_1(getRadioValue(radioGroupB1));
                                        submitInput.setB_2(getRadioValue(radioGroupB2));
                                        submitInput.setB_3(getRadioValue(radioGroupB3));
                                        submitInput.setBt_1(getRadioValue(radioGroupBt1));
                                        submitInput.setBt_2(getRadioValue(radioGroupBt2));
                                        submitInput.setBt_3(getRadioValue(radioGroupBt3));
                                        submitInput.setBt_4(getRadioValue(radioGroupBt4));
                                        submitInput.setC_1(getRadioValue(radioGroupC1));
                                        submitInput.setRemarks(edtRemarks.getText().toString());
                                        submitInput.setPhotourl(photoFileName);
                                        submitInput.setEmp_name(edtEmpNama.getText().toString());
                                        submitInput.setEmp_pos_title(edtEmpPosTitle.getText().toString());

                                        if (statusKontaminasi.equals("Progress"))
                                        {
                                            submitInput.setPid(previousLoaderInput.getPid());
                                            submitInput.setIs_mengetahui(cbIsMengetahui.isChecked());
                                            submitInput.setMengetahui_nrp(employee.getNRP());
                                            submitInput.setMengetahui_name(employee.getNAME());
                                            submitInput.setMengetahui_position_id(employee.getPOSITION_PID());
                                        }

                                        String lastFilePrevious = TextUtils.isEmpty(previousLoaderInput.getPhotourl()) ? "" : previousLoaderInput.getPhotourl().substring(previousLoaderInput.getPhotourl().lastIndexOf('/') + 1);

                                        photoFileName = (!TextUtils.isEmpty(photoFileName)) ? photoFileName : "";

                                        if (statusKontaminasi.equals("Progress") && photoFileName.equals(lastFilePrevious))
                                       {
                                            submitData();
                                        }
                                        else
                                       {
                                            if (!TextUtils.isEmpty(photoFileName) && !pendingPhotos.contains(photoFileName)) {
                                                pendingPhotos.add(photoFileName);
                                            }

                                            if (pendingPhotos.size() > 0) {
                                                uploadPhotos();
                                            } else {
                                                submitData();
                                            }
                                        }
                                    }
                               }
                            );
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiLoaderInput.this, "Please fill in all the fields!", "merah");
                        }
                    }
                }
                else
                {
                    new SnackbarHelper(KontaminasiLoaderInput.this, "Please fill in all the fields!", "merah");
                }
            }
           else
           {
                new SnackbarHelper(KontaminasiLoaderInput.this, "Please fill in all the fields!", "merah");
            }
        });

        // Requests the existing entry for the intent's date, shift and cn and the stored district.
        // parseInt throws if the shift extra is missing or not numeric.
        String token = securePrefs.getString("token");
        ApiClient.getApiService().getKontaminasiLoaderInput(token, tanggalExtra, Integer.parseInt(shiftExtra),districtPref, cnExtra)
                .enqueue(new KontaminasiLoaderResponseCallback(KontaminasiLoaderInput.this));

        // Runs after the load request has been queued; the field holds a SessionChecker despite
        // its name.
        locationHelper = new SessionChecker(this);
        locationHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up button closes this screen instead of going back through the task
        // stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and posts submitInput with the stored token. An unsuccessful HTTP
     * response or a transport failure closes the progress dialog and offers a retry that calls
     * this method again with the same submitInput.
     */
    public final void submitData() {
        ApiContainer.showTitledMainProgress(KontaminasiLoaderInput.this, getResources().getString(R.string.please_wait), "Submit data...");

        String token = securePrefs.getString("token");
        ApiClient.getApiService().submitKontaminasiLoader(token, submitInput).enqueue(new Callback<ClsResponseKontaminasi>() {
            @Override
            public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
                if (response.isSuccessful()) {
                    ClsResponseKontaminasi returnValue = response.body();

                    // The body's status flag decides between a "hijau" snackbar, which then hands
                    // the activity and 1000 to DelayedActivityFinisher, and a "merah" snackbar
                    // showing the server remarks.
                    if (returnValue.isStatus())
                    {
                        if (returnValue.isStatus())
                        {
                            new SnackbarHelper(KontaminasiLoaderInput.this, returnValue.getRemarks(), "hijau");
                            new DelayedActivityFinisher(KontaminasiLoaderInput.this, 1000);
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiLoaderInput.this, returnValue.getRemarks(), "merah");
                        }
                    } else {
                        new SnackbarHelper(KontaminasiLoaderInput.this, returnValue.getRemarks(), "merah");

                    }

                    // Any exception while closing the shared loading dialog is swallowed, so the
                    // rest of the callback still runs.
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ex) {

                    }

                    // An unsuccessful HTTP code is treated like a transport failure: the same
                    // retry prompt re-sends submitInput.
                    ApiContainer.showRetryDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showRetryDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result needs no copy, because the camera wrote to the cameraPhotoPath chosen
        // before launch.
        if (requestCode == requestCameraCode && resultCode == RESULT_OK) {
            showPhoto();
        } else if (requestCode == requestGalleryCode && resultCode == RESULT_OK) {
            Uri filePath = data.getData();
            // The gallery copy is named from the current time: fourteen digits followed by ".jpg".
            String defFilename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            UriFileCopier uriFileCopier = new UriFileCopier();
            // The copy replaces cameraPhotoPath, so both sources reach showPhoto the same way, and
            // the cancel button deletes this copy.
            cameraPhotoPath = uriFileCopier.copyUriToFile(KontaminasiLoaderInput.this, filePath, defFilename);
            showPhoto();
        }
    }

    /**
     * Compresses cameraPhotoPath into uploadFolder and keeps the result's path and bare name. The
     * bare name is what gets queued for upload and sent as photourl. A null result path throws
     * here.
     */
    public final void showPhoto() {
        ImageSaver imageSaver = new ImageSaver();
        photoFilePath = imageSaver.compressAndSaveImage(KontaminasiLoaderInput.this, cameraPhotoPath, uploadFolder);
        String tempPhotoName = photoFilePath;
        // Text after the last '/': "/a/b/x.jpg" gives "x.jpg"; with no slash, lastIndexOf gives
        // -1, so the whole string is kept.
        photoFileName = tempPhotoName.substring(tempPhotoName.lastIndexOf('/') + 1);

        layoutAmbilPhoto.setVisibility(View.GONE);
        layoutPrePhoto.setVisibility(View.VISIBLE);
        tvNamaPhoto.setText(photoFileName);
        imgPhoto.setTag(null);

        RequestManager movPlacer = Glide.with(KontaminasiLoaderInput.this);
        // Glide loads the compressed copy through a file URI into the preview image.
        movPlacer.load("file://" + photoFilePath).into(imgPhoto);
    }

    /**
     * Maps the checked button's label, compared case-insensitively, to "Ok" or "Not Ok", so "NOT
     * OK" gives "Not Ok". No selection, an empty label or any other label gives "".
     */
    public final String getRadioValue(RadioGroup radioGroup)
    {
        if (radioGroup.getCheckedRadioButtonId() != -1)
        {
            // Looks the button up in this activity's layout by the group's checked id; the label
            // text, not the id, decides the value.
            String radioButtonText = ((RadioButton)findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();

            if (!TextUtils.isEmpty(radioButtonText))
            {
                if (radioButtonText.toLowerCase().equals("ok"))
                {
                    return "Ok";
                }
                else if (radioButtonText.toLowerCase().equals("not ok"))
                {
                    return "Not Ok";
                }
            }
        }

        return "";
    }

    /**
     * Sends at most five queued files per request, with the token as a text part. After a batch
     * succeeds it drops those names from the front of the queue and re-queues any names the server
     * reports as failed. It then calls itself again, or calls submitData once the queue is empty.
     */
    public final void uploadPhotos()
    {
        ApiContainer.showTitledMainProgress(KontaminasiLoaderInput.this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
        // Photos are uploaded in batches of at most five
        int fileForUpload = 5;
        // Batch size is the smaller of the queue length and five: 7 queued gives 5 now and 2 on
        // the next call; 3 queued gives 3.
        fileForUpload = (pendingPhotos.size() < 5) ? pendingPhotos.size() : 5;

        for (int i = 0; i < fileForUpload; i++) {
            StringBuilder pathBuilder = new StringBuilder();
            // The path is rebuilt as the public Pictures directory, then uploadFolder, then the
            // queued name, so an upload finds a file only if ImageSaver wrote it at that spot.
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            pathBuilder.append(uploadFolder);
            pathBuilder.append(pendingPhotos.get(i));
            String filePath = pathBuilder.toString();

            File file = new File(filePath);
            // A missing file is left out of the request, yet its name is still removed from the
            // queue when the batch succeeds.
            if (file.exists())
            {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileParts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }
        }

        // The token goes as a text/plain part because this endpoint is multipart, unlike
        // submitData, which passes it directly.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        ApiClient.getUploadService().uploadKontaminasiLoader(token, fileParts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                if (response.isSuccessful()) {
                    ClsReturnFoto returnValue = response.body();
                    // A false status shows the server remarks and leaves the queue untouched, with
                    // no retry prompt.
                    if (returnValue.isStatus()) {
                        if (pendingPhotos.size() < 5)
                        {
                            // Removes the names just sent from the front: all of them when fewer
                            // than five were queued, otherwise the first five.
                            pendingPhotos.subList(0, pendingPhotos.size()).clear();
                        }
                        else
                        {
                            pendingPhotos.subList(0,5).clear();
                        }

                        // Failed names go back at the end of the queue, and the loop pauses at a
                        // retry prompt instead of continuing on its own.
                        if (returnValue.getFailed_filename().size() > 0) {
                            pendingPhotos.addAll(returnValue.getFailed_filename());
                            ApiContainer.showRetryDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploadPhotos();
                                }
                            });
                            return;
                        }

                        // This loop repeats until the queue is empty, and only then is the form
                        // data submitted. A file the server reports as failed stops the loop at a
                        // retry prompt.
                        if (pendingPhotos.size() <= 0) {
                            submitData();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        new SnackbarHelper(KontaminasiLoaderInput.this, returnValue.getRemarks(), "merah");
                    }
                } else {
                    // An unsuccessful HTTP code leaves the queue unchanged, so a retry resends the
                    // same batch.
                    ApiContainer.showRetryDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showRetryDialog(KontaminasiLoaderInput.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    /**
     * Checks the matching button for "Ok" or "Not Ok", with exact case. Any other value changes
     * nothing, and a null value throws.
     */
    public final void setRadioValue(String currentData, RadioButton ok, RadioButton notOk)
    {
        if (currentData.equals("Ok"))
        {
            ok.setChecked(true);
        }
        else if (currentData.equals("Not Ok"))
        {
            notOk.setChecked(true);
        }
    }

    /**
     * Locks or unlocks the user-editable parts: the location and remarks fields through
     * ApiContainer, and every child view of the nine checklist groups.
     */
    public final void setFormEnabled(boolean isEnabled)
    {
        ApiContainer.setEditTextState(edtLokasi, isEnabled);
        ApiContainer.setEditTextState(edtRemarks, isEnabled);

        // Each group's children are disabled one by one, so every button inside the group stops
        // taking input.
        for (int i = 0; i < radioGroupA1.getChildCount(); i++)
        {
            radioGroupA1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupB1.getChildCount(); i++)
        {
            radioGroupB1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupB2.getChildCount(); i++)
        {
            radioGroupB2.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupB3.getChildCount(); i++)
        {
            radioGroupB3.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupBt1.getChildCount(); i++)
        {
            radioGroupBt1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupBt2.getChildCount(); i++)
        {
            radioGroupBt2.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupBt3.getChildCount(); i++)
        {
            radioGroupBt3.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupBt4.getChildCount(); i++)
        {
            radioGroupBt4.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < radioGroupC1.getChildCount(); i++)
        {
            radioGroupC1.getChildAt(i).setEnabled(isEnabled);
        }
    }

}
