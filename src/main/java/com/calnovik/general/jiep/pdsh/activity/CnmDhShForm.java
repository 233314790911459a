package com.calnovik.general.jiep.pdsh.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;
import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.ImageCompressor;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.documents.UriFileCopier;
import app.family.dialog.PhotoSourceSheet;
import app.text.ViewUtils;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pdsh.listeners.CnmDhShImageTarget;
import pdsh.listeners.CnmDhShItemListener;
import pdsh.listeners.CnmDhShSubmitCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The coaching-and-mentoring record of a department head with one section head (PDSH "CNM DH to
 * SH"), kept in the local table and opened from the SH list by its pid. The record is saved as a
 * draft or submitted with its photo; a head without edit rights only views it.
 */
public class CnmDhShForm extends AppCompatActivity {

    /**
     * The open form; the photo source sheet hands the chosen source to it.
     */
    public static CnmDhShForm activeForm;

    public static final String PHOTO_FOLDER = "/1Acme/PDSH/CnmDhSh/";
    public static final int CAMERA_REQUEST_CODE = 101, GALLERY_REQUEST_CODE = 102;

    public SecurePreferences prefs;
    public String header, pid;
    public tbl_pdsh_cnm cnmRecord = new tbl_pdsh_cnm();
    public tbl_pdsh_data_emp empRecord = new tbl_pdsh_data_emp();

    public final List<String> statusOptions = new ArrayList<>(Arrays.asList("Open", "Progres", "Continue", "Close"));
    public String cnmStatus;

    public EditText periodeField, dhField, shField, cnmDateField, temaTeknisField, temaNonTeknisField, temaDetailField,
            solutionField, outcomeField, commitmentField, dueDateField;
    public Spinner statusSpinner;
    public LinearLayout buttonLayout, takePhotoLayout, prePhotoLayout;
    public ImageView photoView, cancelPhotoButton;
    public TextView photoNameView;
    public ShimmerFrameLayout photoShimmer;
    public Button saveDraftButton, submitButton;
    public PhotoSourceSheet photoSheet;

    /**
     * photoFileName is what the record stores; savedPhotoPath the compressed copy on the device
     * (the one uploaded), cameraPhotoPath where the camera writes before compression.
     */
    public String photoFileName, savedPhotoPath, cameraPhotoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_dh_sh_form);
        activeForm = this;
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        periodeField = findViewById(R.id.edt_periode);
        dhField = findViewById(R.id.edt_dh);
        shField = findViewById(R.id.edt_sh);
        cnmDateField = findViewById(R.id.edt_cnm_date);
        temaTeknisField = findViewById(R.id.edt_tema_teknis);
        temaNonTeknisField = findViewById(R.id.edt_tema_non_teknis);
        temaDetailField = findViewById(R.id.edt_tema_detail);
        solutionField = findViewById(R.id.edt_solution);
        outcomeField = findViewById(R.id.edt_outcome);
        commitmentField = findViewById(R.id.edt_komitmen);
        dueDateField = findViewById(R.id.edt_tgl_komitmen);
        statusSpinner = findViewById(R.id.spn_status);
        buttonLayout = findViewById(R.id.lnr_button);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        photoNameView = findViewById(R.id.tv_nama_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        List<tbl_pdsh_data_emp> employees = SugarRecord.listAll(tbl_pdsh_data_emp.class);
        if (!employees.isEmpty()) {
            empRecord = employees.get(0);
        }
        boolean editable = empRecord.getIs_edit_cnm() == 1;
        buttonLayout.setVisibility(editable ? View.VISIBLE : View.GONE);

        List<tbl_pdsh_cnm> records = SugarRecord.find(tbl_pdsh_cnm.class, "pid = ?", pid);
        if (!records.isEmpty()) {
            cnmRecord = records.get(0);
        }

        periodeField.setText(ApiContainer.nullToBlank(cnmRecord.getId_period()));
        // The DH is the user when the record names none yet.
        String dhNrp = TextUtils.isEmpty(cnmRecord.getDh_nrp()) ? empRecord.getNRP() : cnmRecord.getDh_nrp();
        String dhName = TextUtils.isEmpty(cnmRecord.getDh_name()) ? empRecord.getNAME() : cnmRecord.getDh_name();
        dhField.setText(ApiContainer.nullToBlank(dhNrp) + " - " + ApiContainer.nullToBlank(dhName));
        shField.setText(ApiContainer.nullToBlank(cnmRecord.getSh_nrp()) + " - " + ApiContainer.nullToBlank(cnmRecord.getSh_name()));
        cnmDateField.setText(ApiContainer.nullToBlank(cnmRecord.getCnm_date()));
        temaTeknisField.setText(ApiContainer.nullToBlank(cnmRecord.getTema_teknis()));
        temaNonTeknisField.setText(ApiContainer.nullToBlank(cnmRecord.getTema_non_teknis()));
        temaDetailField.setText(ApiContainer.nullToBlank(cnmRecord.getTema_detail()));
        solutionField.setText(ApiContainer.nullToBlank(cnmRecord.getSolution()));
        outcomeField.setText(ApiContainer.nullToBlank(cnmRecord.getOutcome()));
        commitmentField.setText(ApiContainer.nullToBlank(cnmRecord.getCommitment()));
        dueDateField.setText(ApiContainer.nullToBlank(cnmRecord.getDue_date_commitment()));

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, statusOptions);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new CnmDhShItemListener(this));
        cnmStatus = statusOptions.contains(cnmRecord.getCnm_status()) ? cnmRecord.getCnm_status() : statusOptions.get(0);
        statusSpinner.setSelection(statusOptions.indexOf(cnmStatus));

        // A stored photo is shown from its copy on the device, or downloaded into that copy.
        if (!TextUtils.isEmpty(cnmRecord.getPhotourl())) {
            photoFileName = ViewUtils.substringAfterLast(cnmRecord.getPhotourl(), '/', 1);
            photoNameView.setText(photoFileName);
            File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + PHOTO_FOLDER + photoFileName);
            if (local.exists()) {
                savedPhotoPath = local.getAbsolutePath();
                Picasso.with(this).load(local).into(photoView);
            } else {
                CnmDhShImageTarget target = new CnmDhShImageTarget(this);
                // Picasso holds targets weakly; the view's tag keeps this one until it is called.
                photoView.setTag(target);
                Picasso.with(this).load(cnmRecord.getPhotourl()).into(target);
            }
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
        } else {
            takePhotoLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
            prePhotoLayout.setVisibility(View.GONE);
        }
        cancelPhotoButton.setVisibility(editable ? View.VISIBLE : View.GONE);

        cnmDateField.setOnClickListener(v -> pickDate(cnmDateField));
        dueDateField.setOnClickListener(v -> pickDate(dueDateField));

        takePhotoLayout.setOnClickListener(v -> {
            photoSheet = new PhotoSourceSheet();
            Bundle bundle = new Bundle();
            bundle.putInt("type_activity", 7);
            photoSheet.setArguments(bundle);
            photoSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        });

        cancelPhotoButton.setOnClickListener(v -> {
            photoFileName = "";
            savedPhotoPath = "";
            photoNameView.setText("");
            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
        });

        saveDraftButton.setOnClickListener(v -> {
            fillRecord();
            cnmRecord.save();
            new SnackbarHelper(this, "Save draft success", "hijau");
            new DelayedActivityFinisher(this, 1000);
        });

        submitButton.setOnClickListener(v -> {
            if (!isFormValid()) {
                new SnackbarHelper(this, "Please fill in all the fields!", "merah");
                return;
            }
            ApiContainer.showConfirmDialog(this, view -> {
                fillRecord();
                uploadPhoto();
            });
        });
    }

    public void pickDate(EditText target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) ->
                target.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 1 takes a photo with the camera, 2 picks one from the gallery.
     */
    public void pickPhoto(int source) {
        if (source == 1) {
            cameraPhotoPath = new CameraPicker().openCamera(this, CAMERA_REQUEST_CODE, null);
        } else if (source == 2) {
            new GalleryHelper().openGallery(this, GALLERY_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String original = null;
        if (requestCode == CAMERA_REQUEST_CODE) {
            original = cameraPhotoPath;
        } else if (requestCode == GALLERY_REQUEST_CODE && data != null) {
            Uri uri = data.getData();
            original = new UriFileCopier().copyUriToFile(this, uri, ViewUtils.appendConverted("yyyyMMddHHmmss", new StringBuilder(), ".jpg"));
        }
        if (original == null) {
            return;
        }
        String compressed = new ImageCompressor().compress(this, original, PHOTO_FOLDER);
        if (compressed == null) {
            return;
        }
        savedPhotoPath = compressed;
        photoFileName = new File(compressed).getName();
        photoNameView.setText(photoFileName);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        Picasso.with(this).load(new File(compressed)).into(photoView);
    }

    public boolean isFormValid() {
        for (EditText field : new EditText[]{cnmDateField, temaTeknisField, temaNonTeknisField, temaDetailField, solutionField,
                outcomeField, commitmentField, dueDateField}) {
            if (ViewUtils.isEditTextEmpty(field)) {
                return false;
            }
        }
        return !TextUtils.isEmpty(photoFileName);
    }

    public void fillRecord() {
        if (TextUtils.isEmpty(cnmRecord.getDh_nrp())) {
            cnmRecord.setDh_nrp(empRecord.getNRP());
            cnmRecord.setDh_name(empRecord.getNAME());
        }
        cnmRecord.setCnm_status(cnmStatus);
        cnmRecord.setCnm_date(cnmDateField.getText().toString());
        cnmRecord.setTema_teknis(temaTeknisField.getText().toString());
        cnmRecord.setTema_non_teknis(temaNonTeknisField.getText().toString());
        cnmRecord.setTema_detail(temaDetailField.getText().toString());
        cnmRecord.setSolution(solutionField.getText().toString());
        cnmRecord.setOutcome(outcomeField.getText().toString());
        cnmRecord.setCommitment(commitmentField.getText().toString());
        cnmRecord.setDue_date_commitment(dueDateField.getText().toString());
        cnmRecord.setPhotourl(photoFileName);
        cnmRecord.setModified_by(prefs.getString("nrp"));
        cnmRecord.setStatus(2);
    }

    /**
     * Uploads the photo copy on the device, then submits the record; a photo only known by its URL
     * is already on the server.
     */
    public void uploadPhoto() {
        if (TextUtils.isEmpty(savedPhotoPath) || !new File(savedPhotoPath).exists()) {
            submitForm(this);
            return;
        }
        ApiContainer.showMainProgress(this, "Upload photo...");
        File file = new File(savedPhotoPath);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        ApiClient.getUploadService().uploadCnmDhSh(token, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    ClsReturnFoto returnFoto = response.body();
                    if (returnFoto.isStatus() && (returnFoto.getFailed_filename() == null || returnFoto.getFailed_filename().isEmpty())) {
                        submitForm(CnmDhShForm.this);
                    } else {
                        new SnackbarHelper(CnmDhShForm.this, returnFoto.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(CnmDhShForm.this, v -> uploadPhoto());
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(CnmDhShForm.this, v -> uploadPhoto());
            }
        });
    }

    public static void submitForm(CnmDhShForm form) {
        ApiContainer.showMainProgress(form, "Submit data...");
        ApiClient.getService().submitCnmDhToSh(form.prefs.getString("token"), form.cnmRecord).enqueue(new CnmDhShSubmitCallback(form));
    }

    @Override
    protected void onDestroy() {
        if (activeForm == this) {
            activeForm = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
