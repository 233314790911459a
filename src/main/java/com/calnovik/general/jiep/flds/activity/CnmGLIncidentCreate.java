package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.calnovik.general.jiep.flds.model.ClsCnmGLIncident;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident;
import com.calnovik.onepama.table.general.tbl_cnm_gl_incident_ach;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;
import com.squareup.picasso.Picasso;

import app.SessionChecker;
import app.auth.account.CameraPicker;
import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.core.common.helper.BitmapScaler;
import app.data.remote.api.ApiClient;
import app.flds.listeners.GlIncidentCreateSpinnerListener;
import app.flds.listeners.GlIncidentImageTarget;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The CnM form of one GL incident (opened from the incident list with its pid): the incident as the
 * server sent it, and the coaching the section head records for it (date, outcome, solution,
 * commitment and its due date, status, photo). Save draft keeps it on the phone as pending (status 2,
 * sent by the next sync); Submit uploads the photo and syncs the incident at once.
 */
public class CnmGLIncidentCreate extends AppCompatActivity {
    public String pid, header;
    public SecurePreferences prefs;
    public SessionChecker sessionChecker;
    public EditText insidenNoInput, insidenDateInput, distrikInput, jenisInput, deskripsiInput, pelakuInput, shInput,
            cnmDateInput, outcomeInput, solutionInput, commitmentInput, dueDateInput;
    public RelativeLayout pickDateLayout, pickDueDateLayout;
    public Spinner statusSpinner;
    public List<String> statusList = new ArrayList<>();
    public ArrayAdapter<String> statusAdapter;
    public String cnmStatus;
    public LinearLayout prePhotoLayout, takePhotoLayout, buttonLayout;
    public ImageView photoView, cancelPhotoView;
    public TextView photoNameText;
    public ShimmerFrameLayout shimmerLayout;
    public Button saveDraftButton, submitButton;
    /** The camera's full-size picture, and the compressed copy under Pictures/1Pama/FLDS/CnmGLIncident. */
    public String capturedPath, photoPath, photoName;
    public int CAMERA_REQUEST_CODE = 101;
    public Calendar cnmCalendar = Calendar.getInstance(), dueCalendar = Calendar.getInstance();
    public List<EditText> requiredInputs = new ArrayList<>();
    public tbl_cnm_gl_incident incident = new tbl_cnm_gl_incident();
    public tbl_sl_data_emp empData = new tbl_sl_data_emp();

    public static String photoFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/FLDS/CnmGLIncident/";
    }

    public final String cek_null(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm_gl_incident_create);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        insidenNoInput = findViewById(R.id.edt_insiden_no);
        insidenDateInput = findViewById(R.id.edt_insiden_date);
        distrikInput = findViewById(R.id.edt_distrik);
        jenisInput = findViewById(R.id.edt_jenis_insiden);
        deskripsiInput = findViewById(R.id.edt_deskripsi);
        pelakuInput = findViewById(R.id.edt_pelaku);
        shInput = findViewById(R.id.edt_sh);
        cnmDateInput = findViewById(R.id.edt_tgl);
        outcomeInput = findViewById(R.id.edt_output);
        solutionInput = findViewById(R.id.edt_solution);
        commitmentInput = findViewById(R.id.edt_komitmen);
        dueDateInput = findViewById(R.id.edt_tgl_komitmen);
        pickDateLayout = findViewById(R.id.pick_tgl);
        pickDueDateLayout = findViewById(R.id.pick_tgl_komitmen);
        statusSpinner = findViewById(R.id.spn_status);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        buttonLayout = findViewById(R.id.lnr_button);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoView = findViewById(R.id.img_cancel_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        shimmerLayout = findViewById(R.id.shmrf_foto);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        pickDateLayout.setOnClickListener(v -> pickDate(cnmCalendar, cnmDateInput));
        cnmDateInput.setOnClickListener(v -> pickDate(cnmCalendar, cnmDateInput));
        pickDueDateLayout.setOnClickListener(v -> pickDate(dueCalendar, dueDateInput));
        dueDateInput.setOnClickListener(v -> pickDate(dueCalendar, dueDateInput));

        takePhotoLayout.setOnClickListener(v -> capturedPath = new CameraPicker().takePicture(this, CAMERA_REQUEST_CODE, null));
        cancelPhotoView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(photoPath)) new File(photoPath).delete();
            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
            photoNameText.setText("");
            photoName = "";
        });

        saveDraftButton.setOnClickListener(v -> confirmThen(0));
        submitButton.setOnClickListener(v -> confirmThen(1));

        requiredInputs.add(cnmDateInput);
        requiredInputs.add(outcomeInput);
        requiredInputs.add(solutionInput);
        requiredInputs.add(commitmentInput);
        requiredInputs.add(dueDateInput);

        List<tbl_cnm_gl_incident> found = SugarRecord.findWithQuery(tbl_cnm_gl_incident.class, "select * from tblcnmglincident where pid = ?", pid);
        if (found.size() > 0) {
            incident = found.get(0);
        }
        if (SugarRecord.listAll(tbl_sl_data_emp.class).size() > 0) {
            empData = SugarRecord.listAll(tbl_sl_data_emp.class).get(0);
        }

        insidenNoInput.setText(cek_null(incident.insiden_no));
        insidenDateInput.setText(cek_null(incident.insiden_date));
        distrikInput.setText(cek_null(incident.dstrct_code));
        jenisInput.setText(cek_null(incident.jenis_insiden));
        deskripsiInput.setText(cek_null(incident.insiden_deskripsi));
        pelakuInput.setText(cek_null(incident.nrp) + " - " + cek_null(incident.NAMA_PELAKU_KORBAN));
        shInput.setText(cek_null(TextUtils.isEmpty(incident.sh_nrp) ? empData.getNRP() : incident.sh_nrp) + " - "
                + cek_null(TextUtils.isEmpty(incident.sh_name) ? empData.getNAME() : incident.sh_name));
        cnmDateInput.setText(cek_null(incident.cnm_date));
        outcomeInput.setText(cek_null(incident.outcome));
        solutionInput.setText(cek_null(incident.solution));
        commitmentInput.setText(cek_null(incident.commitment));
        dueDateInput.setText(cek_null(incident.due_date_commitment));

        statusList.add("Open");
        statusList.add("Progres");
        statusList.add("Continue");
        statusList.add("Close");
        statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, statusList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new GlIncidentCreateSpinnerListener(this));
        cnmStatus = cek_null(incident.cnm_status);
        if (statusList.contains(cnmStatus)) statusSpinner.setSelection(statusList.indexOf(cnmStatus));

        // A kept photo: the copy under the CnmGLIncident folder when there is one, else the server's.
        if (!TextUtils.isEmpty(incident.photourl)) {
            photoName = incident.photourl.substring(incident.photourl.lastIndexOf('/') + 1);
            photoNameText.setText(photoName);
            File local = new File(photoFolder() + photoName);
            if (local.exists()) {
                photoPath = local.getAbsolutePath();
                Glide.with(this).load(local).into(photoView);
            } else {
                GlIncidentImageTarget target = new GlIncidentImageTarget(this);
                Picasso.with(this).load(incident.photourl).into(target);
                photoView.setTag(target);
            }
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
        }

        // Read only for a section head without the CnM edit right, unless the row is its own draft.
        if (empData.getIs_edit_cnm() != 1 && incident.status != 2) {
            buttonLayout.setVisibility(View.GONE);
            takePhotoLayout.setVisibility(View.GONE);
            cancelPhotoView.setVisibility(View.GONE);
        }

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    public void pickDate(final Calendar calendar, final EditText target) {
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                target.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /** The camera's picture, scaled to at most 640x480, kept as JPEG 50 under the CnmGLIncident folder. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_REQUEST_CODE || resultCode != RESULT_OK || TextUtils.isEmpty(capturedPath)) return;
        try {
            File captured = new File(capturedPath);
            File out = new File(photoFolder() + captured.getName());
            out.getParentFile().mkdirs();
            Bitmap bitmap = BitmapScaler.loadScaledBitmap(captured, 640, 480);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            }
            photoPath = out.getAbsolutePath();
            photoName = out.getName();
            photoNameText.setText(photoName);
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(out).into(photoView);
        } catch (Exception e) {
            e.printStackTrace();
            new SnackbarHelper(this, "Failed to save the photo, please take it again!", "merah");
        }
    }

    /** Every required field, a status and a photo; else a red snackbar and nothing kept. */
    public boolean isFormValid() {
        for (EditText input : requiredInputs) {
            if (TextUtils.isEmpty(input.getText().toString().trim())) return false;
        }
        return !TextUtils.isEmpty(cnmStatus) && !TextUtils.isEmpty(photoName);
    }

    public void confirmThen(final int submit) {
        if (!isFormValid()) {
            new SnackbarHelper(this, "Please fill in all the fields!", "merah");
            return;
        }
        ApiContainer.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForm(submit);
            }
        });
    }

    /** Copies the form into the incident as pending (status 2); a draft is saved now, a submit once the server took it. */
    public void saveForm(int submit) {
        incident.cnm_date = cnmDateInput.getText().toString();
        incident.outcome = outcomeInput.getText().toString();
        incident.solution = solutionInput.getText().toString();
        incident.commitment = commitmentInput.getText().toString();
        incident.due_date_commitment = dueDateInput.getText().toString();
        incident.cnm_status = cnmStatus;
        incident.photourl = photoName;
        if (TextUtils.isEmpty(incident.sh_nrp)) {
            incident.sh_nrp = empData.getNRP();
            incident.sh_name = empData.getNAME();
        }
        incident.modified_by_mobile = prefs.getString("nrp");
        incident.modified_date_mobile = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss");
        incident.status = 2;
        if (submit == 1) {
            uploadPhoto();
        } else {
            incident.save();
            new SnackbarHelper(this, "Save draft success", "hijau");
            new DelayedActivityFinisher(this, 1000);
        }
    }

    public final void uploadPhoto() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");
        File photo = new File(photoFolder() + photoName);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", photo.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), photo)));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        ApiClient.getUploadService().uploadCnmGlIncident(token, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                dismissProgress();
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(CnmGLIncidentCreate.this, v -> uploadPhoto());
                } else if (response.body().isStatus() && response.body().getFailed_filename().size() == 0) {
                    submitData();
                } else {
                    new SnackbarHelper(CnmGLIncidentCreate.this, response.body().getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                dismissProgress();
                ApiContainer.showRetryDialog(CnmGLIncidentCreate.this, v -> uploadPhoto());
            }
        });
    }

    /** Sends this incident alone; once taken it is kept as sent (status 1) and the achievement replaced by the server's. */
    public void submitData() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        ClsCnmGLIncident model = new ClsCnmGLIncident();
        ClsCnmGLIncident.syncData body = model.new syncData();
        List<tbl_cnm_gl_incident> rows = new ArrayList<>();
        rows.add(incident);
        body.setDstrct_code(incident.dstrct_code);
        body.setCnm_gl_incident(rows);

        ApiClient.getService().syncCnMGLIncident(prefs.getString("token"), body).enqueue(new Callback<ClsCnmGLIncident>() {
            @Override
            public void onResponse(Call<ClsCnmGLIncident> call, Response<ClsCnmGLIncident> response) {
                dismissProgress();
                if (!response.isSuccessful()) {
                    ApiContainer.showRetryDialog(CnmGLIncidentCreate.this, v -> submitData());
                    return;
                }
                ClsCnmGLIncident data = response.body();
                if (data.isStatus() && data.getList_failed().size() == 0) {
                    incident.status = 1;
                    incident.save();
                    SugarRecord.deleteAll(tbl_cnm_gl_incident_ach.class);
                    SugarRecord.saveInTx(data.getCnm_gl_incident_ach());
                    new SnackbarHelper(CnmGLIncidentCreate.this, data.getRemarks(), "hijau");
                    new DelayedActivityFinisher(CnmGLIncidentCreate.this, 1000);
                } else {
                    new SnackbarHelper(CnmGLIncidentCreate.this, data.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsCnmGLIncident> call, Throwable t) {
                dismissProgress();
                ApiContainer.showRetryDialog(CnmGLIncidentCreate.this, v -> submitData());
            }
        });
    }

    public static void dismissProgress() {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
