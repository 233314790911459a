package com.calnovik.omp.activity;

import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsReturnBacklog;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;
import com.orm.SugarRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.feature.maintenance.adapter.MbaListAdapter;
import app.maintenance.ui.BacklogSubmitCallback;
import app.maintenance.ui.BacklogAddPhotoClickListener;
import app.maintenance.ui.ReasonSelectListener;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The action on one backlog part (opened from a backlog row or one of its parts, BacklogItemClick /
 * BacklogDetailItemClick): the action taken (done, or pending with a BACKLOG reason of the unit's
 * EGI), the GL's remarks and up to two photos; Submit uploads the photos (BacklogSubmitCallback)
 * and then sends the record (submitBacklog, or submitBacklogPartNo for a part row).
 */
public class BacklogAction extends AppCompatActivity {

    public String pidBacklogPart, noBacklog, maintenanceId, header, backlogDesc, remarksGl, modifiedBy,
            cancel, partNo, partDesc, photo1, photo2, actionTaken, cancelationRemark, maintenanceKind, cameraPhotoPath;
    public int quantity, pendingUploads;
    public boolean access;

    public List<String> itemList = new ArrayList<>();
    public List<String> actionTakenCodes = new ArrayList<>();
    public List<String> actionTakenLabels = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();
    public ArrayAdapter<String> stringAdapter;
    public MbaListAdapter photoAdapter;

    public RelativeLayout progressLayout, dataLayout, noDataLayout;
    public LinearLayout reasonLayout, remarksLayout;
    public Spinner actionSpinner, reasonSpinner;
    public EditText remarksEditText;
    public TextView backlogText, descText;
    public ImageView addPhotoButton;
    public RecyclerView photoList;
    public Button submitButton;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog_action);
        prefs = new SecurePreferences(this);
        if (savedInstanceState != null) cameraPhotoPath = savedInstanceState.getString("camera_photo_path");

        Intent intent = getIntent();
        pidBacklogPart = intent.getStringExtra("pid");
        noBacklog = intent.getStringExtra("backlog");
        maintenanceId = intent.getStringExtra("maintenanceid");
        header = intent.getStringExtra("header");
        backlogDesc = intent.getStringExtra("backlog_desc");
        actionTaken = String.valueOf(intent.getIntExtra("actiontaken", 0));
        photo1 = intent.getStringExtra("photo1");
        photo2 = intent.getStringExtra("photo2");
        remarksGl = intent.getStringExtra("remarksgl");
        modifiedBy = intent.getStringExtra("modifiedby");
        cancel = intent.getStringExtra("cancel");
        partNo = intent.getStringExtra("part_no");
        partDesc = intent.getStringExtra("part_desc");
        quantity = intent.getIntExtra("quantity", 0);
        access = intent.getBooleanExtra("access", true);
        maintenanceKind = MaintenanceDetail.instance != null ? MaintenanceDetail.instance.egi : null;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.prgs_master);
        dataLayout = findViewById(R.id.rln_data);
        noDataLayout = findViewById(R.id.no_data_foto);
        reasonLayout = findViewById(R.id.lnr_reason);
        remarksLayout = findViewById(R.id.lnr_remarks);
        actionSpinner = findViewById(R.id.spn_action_taken);
        reasonSpinner = findViewById(R.id.spn_reason);
        remarksEditText = findViewById(R.id.edt_remarks);
        backlogText = findViewById(R.id.tv_backlog);
        descText = findViewById(R.id.tv_desc);
        addPhotoButton = findViewById(R.id.img_add_photo);
        photoList = findViewById(R.id.rv_foto);
        submitButton = findViewById(R.id.btn_kirim);

        backlogText.setText(TextUtils.isEmpty(partNo) ? noBacklog : noBacklog + " - " + partNo);
        descText.setText(TextUtils.isEmpty(partDesc) ? backlogDesc : partDesc + " (" + quantity + ")");
        if (!TextUtils.isEmpty(remarksGl)) remarksEditText.setText(remarksGl);

        // Codes and labels share their index; "1" is done, "2" pending (which needs a reason).
        actionTakenCodes.add("1");
        actionTakenCodes.add("2");
        actionTakenLabels.add("Done");
        actionTakenLabels.add("Pending");
        ArrayAdapter<String> actionAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, actionTakenLabels);
        actionAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        actionSpinner.setAdapter(actionAdapter);
        actionSpinner.setOnItemSelectedListener(new ReasonSelectListener(this));
        actionSpinner.setSelection(Math.max(0, actionTakenCodes.indexOf(actionTaken)));

        if (!TextUtils.isEmpty(photo1)) photoPaths.add(photo1);
        if (!TextUtils.isEmpty(photo2)) photoPaths.add(photo2);
        photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new MbaListAdapter(this, photoPaths, "backlog_action");
        photoList.setAdapter(photoAdapter);
        no_data_foto();

        addPhotoButton.setOnClickListener(new BacklogAddPhotoClickListener(this));
        submitButton.setOnClickListener(v -> submit());

        if (!access) {
            submitButton.setVisibility(View.GONE);
            addPhotoButton.setVisibility(View.GONE);
            actionSpinner.setEnabled(false);
            reasonSpinner.setEnabled(false);
            remarksEditText.setEnabled(false);
        }
    }

    public void no_data_foto() {
        photoList.setVisibility(photoPaths.isEmpty() ? View.GONE : View.VISIBLE);
        noDataLayout.setVisibility(photoPaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Checks the form, then uploads the photos (the callback sends the record) or sends it at once. */
    public void submit() {
        if (actionSpinner.getSelectedItemPosition() != 0 && reasonSpinner.getSelectedItemPosition() <= 0) {
            new SnackbarHelper(this, "Reason masih belum dipilih", "merah");
            return;
        }
        if (remarksEditText.getText().toString().trim().isEmpty()) {
            new SnackbarHelper(this, "Silahkan isi remarks terlebih dahulu.", "merah");
            return;
        }
        if ("1".equals(actionTaken) && photoPaths.isEmpty()) {
            new SnackbarHelper(this, "Photo Wajib Diisi.", "merah");
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        photo1 = photoPaths.size() > 0 ? photoPaths.get(0) : null;
        photo2 = photoPaths.size() > 1 ? photoPaths.get(1) : null;
        if (photoPaths.isEmpty()) {
            submitBacklog(createBacklogRecord(this));
            return;
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        for (String name : photoPaths) {
            File file = new File(getImagePath(), name.substring(name.lastIndexOf('/') + 1));
            files.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));
        ApiContainer.createFileService().uploadMaintenance(token, files).enqueue(new BacklogSubmitCallback(this));
    }

    /** The part's record as this form fills it, kept locally (sync 0 until the server takes it). */
    public static tbl_t_plant_predictive_maintenance_backlog createBacklogRecord(BacklogAction action) {
        SugarRecord.executeQuery("delete from tbltplantpredictivemaintenancebacklog where pidbacklogpart = ?", action.pidBacklogPart);
        tbl_t_plant_predictive_maintenance_backlog record = new tbl_t_plant_predictive_maintenance_backlog();
        record.setPid_backlog_part(action.pidBacklogPart);
        record.setNo_backlog(action.noBacklog);
        record.setMaintenance_id(action.maintenanceId);
        record.setBacklog_desc(action.backlogDesc);
        record.setPart_no(action.partNo);
        record.setPart_desc(action.partDesc);
        record.setQuantity(action.quantity);
        record.setAction_taken(Integer.parseInt(action.actionTaken));
        record.setCancelation_remark("1".equals(action.actionTaken) ? null : action.cancelationRemark);
        record.setRemark_gl(action.remarksEditText.getText().toString());
        record.setRemark_gl_date_modified_date(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        record.setLink_photo1(action.photo1 == null ? null : action.photo1.substring(action.photo1.lastIndexOf('/') + 1));
        record.setLink_photo2(action.photo2 == null ? null : action.photo2.substring(action.photo2.lastIndexOf('/') + 1));
        record.setIs_access(action.access);
        record.save();
        return record;
    }

    /** Sends the record: a part row to submitBacklogPartNo, a whole backlog to submitBacklog. */
    public void submitBacklog(tbl_t_plant_predictive_maintenance_backlog backlog) {
        String token = prefs.getString("token");
        Call<ClsReturnBacklog> call = TextUtils.isEmpty(partNo)
                ? ServiceOMP.getClientOMP().submitBacklog(token, backlog)
                : ServiceOMP.getClientOMP().submitBacklogPartNo(token, backlog);
        call.enqueue(new Callback<ClsReturnBacklog>() {
            @Override
            public void onResponse(Call<ClsReturnBacklog> call, Response<ClsReturnBacklog> response) {
                progressLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                ClsReturnBacklog result = response.body();
                if (result == null) {
                    new SnackbarHelper(BacklogAction.this, "Error Code: " + response.code(), "merah");
                } else if (result.isStatus()) {
                    SugarRecord.executeQuery("update tbltplantpredictivemaintenancebacklog set sync = 1 where pidbacklogpart = ?", pidBacklogPart);
                    new SnackbarHelper(BacklogAction.this, result.getRemarks(), "hijau");
                } else {
                    new SnackbarHelper(BacklogAction.this, result.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsReturnBacklog> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                new SnackbarHelper(BacklogAction.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /** Opens the camera on a new file; onActivityResult keeps a 640x480 copy under getImagePath(). */
    public void openCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photoFile = File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()),
                    ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            cameraPhotoPath = photoFile.getAbsolutePath();
            Uri photoUri = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePicture, 102);
        } catch (IOException e) {
            new SnackbarHelper(this, "Kamera tidak dapat dibuka", "merah");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 102 || resultCode != RESULT_OK) return;
        File folder = new File(getImagePath());
        folder.mkdirs();
        File shot = new File(cameraPhotoPath);
        File copy = new File(folder, shot.getName());
        try (FileOutputStream out = new FileOutputStream(copy)) {
            DateFormatter.resizeBitmap(shot, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
            photoPaths.add(copy.getName());
            photoAdapter.notifyDataSetChanged();
            no_data_foto();
        } catch (IOException e) {
            new SnackbarHelper(this, "Foto gagal disimpan", "merah");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_photo_path", cameraPhotoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public static String getImagePath() {
        return ActAction.getImagePath();
    }
}
