/*
 * Lets a user fill in, or reopen, a tbl_cnm_blank record with a date, an operator picked on
 * another screen, problem and solution text, a category and a photo. onCreate decodes an optional
 * JSON record from the "data" extra into blankData, fills the views from it, and makes the form
 * read-only when its status is 1. Save and upload both run validateForm, ask for confirmation and
 * call saveOrUpload, which stores newBlank locally under PID with status 2. Upload then also sends
 * the photo as multipart; once onUploadSuccess runs, submitBlank posts the stored rows and marks
 * them status 1. Operator, camera and gallery results come back through onActivityResult as
 * request codes 103, 101 and 102.
 */
package com.calnovik.general.jiep.cnm.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.general.jiep.cnm.model.ClsGroup;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_emp;
import com.calnovik.onepama.table.general.tbl_history_cnc;
import com.calnovik.onepama.table.general.tbl_kategori_cnc;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.documents.ConnectionChecker;
import app.documents.ImageSaver;
import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.cnm.report.CategoryAdapter;
import app.cnm.report.HistoryAdapter;
import cnm.callbacks.CreateCnmCancelListener;
import cnm.callbacks.CreateCnmUploadCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views are public fields so that the static helpers saveOrUpload, validateForm and showInfo,
 * which take the activity as a parameter, can read them directly.
 */
public class CreateCnmActivity extends AppCompatActivity {
    public EditText actionDateEdit, nrpEdit, namaEdit, deptEdit, problemEdit, solutionEdit;
    public Button uploadButton, saveButton;
    public RecyclerView categoryRecycler, operatorRecycler;
    public RelativeLayout pickActionPerson, pickActionDate, woOperatorLayout;
    public TextView photoNameText;
    public ImageView photoImage, arrowDownImage, cancelPhotoButton;
    public View noDataView;
    public LinearLayout takePhotoLayout,prePhotoLayout, buttonLayout;
    public ExpandableLayout historyExpandable;
    public HistoryAdapter historyAdapter;
    public CategoryAdapter categoryAdapter;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public PhotoSourceSheet photoSourceSheet;
    /**
     * photoPath is the raw camera or gallery file and compressedPhotoPath is the copy made by
     * showCapturedPhoto. PID keys the record in every local query and in the submission. It starts
     * empty and gets its value only in saveOrUpload.
     */
    public String dataJson, compressedPhotoPath, photoDirectory = "/1Pama/CnM/", photoPath, photoName, PID = "";
    /**
     * blankData is the record being edited. It is replaced in onCreate when a "data" extra exists;
     * otherwise it stays this empty instance, so later getStatus and getFlag calls have an object
     * to read.
     */
    public tbl_cnm_blank blankData = new tbl_cnm_blank();
    public List<tbl_history_cnc> histories = new ArrayList<>();
    public List<tbl_kategori_cnc> kategoris = new ArrayList<>();
    /**
     * newBlank is the row that saveOrUpload fills and saves. onActivityResult puts the operator's
     * district on it, and validateForm reads its category detail.
     */
    public tbl_cnm_blank newBlank = new tbl_cnm_blank();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cnm);
        // Both network calls read the "token" entry from these preferences, and an empty string is
        // sent when it is absent.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form CnM Blank Sheet");
        }

        // This is null when the screen is opened for a new record.
        dataJson = getIntent().getStringExtra("data");

        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        RelativeLayout faledConnect = findViewById(R.id.failled_connect);
        Button tryAgain = findViewById(R.id.btn_try_again);
        saveButton = findViewById(R.id.btn_save);
        uploadButton = findViewById(R.id.btn_upload);
        pickActionDate = findViewById(R.id.pick_action_date);
        actionDateEdit = findViewById(R.id.edt_action_date);
        deptEdit = findViewById(R.id.edt_dept);
        namaEdit = findViewById(R.id.edt_nama);
        nrpEdit = findViewById(R.id.edt_nrp);
        problemEdit = findViewById(R.id.et_problem);
        solutionEdit = findViewById(R.id.et_solution);
        photoImage = findViewById(R.id.img_photo);
        pickActionPerson = findViewById(R.id.pick_action_person);
        photoNameText = findViewById(R.id.tv_nama_photo);
        arrowDownImage = findViewById(R.id.img_arrow_down);
        categoryRecycler = findViewById(R.id.rv_kategori);
        operatorRecycler = findViewById(R.id.rv_operator);
        noDataView = findViewById(R.id.v_no_data_detail);
        historyExpandable = findViewById(R.id.exp_history);
        woOperatorLayout = findViewById(R.id.rlt_wo_operator);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        cancelPhotoButton = findViewById(R.id.img_cancel_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        buttonLayout = findViewById(R.id.lnr_button);

        // When no extra is given, blankData keeps the empty instance from its field initializer,
        // so the code below never dereferences null here.
        if (dataJson != null){
            Gson gson = new Gson();
            blankData = gson.fromJson(dataJson, tbl_cnm_blank.class);
        }

        // The picker opens on today's date. The chosen date is written as yyyy-MM-dd with
        // Locale.US because saveOrUpload parses exactly that pattern into the yyyyMM periode, and
        // validateForm matches it against stored tanggal values.
        pickActionDate.setOnClickListener(v -> {
            final Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePicker = new DatePickerDialog(CreateCnmActivity.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    actionDateEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The transparent window background lets the themed picker's own shape show without
            // the default dialog frame behind it.
            datePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            datePicker.show();
        });

        // The bottom sheet offers the camera (request 101) or the gallery (request 102). The
        // camera's target path is stored in photoPath now, because the 101 result only triggers
        // showCapturedPhoto, which compresses from photoPath.
        takePhotoLayout.setOnClickListener(v -> {
            photoSourceSheet = new PhotoSourceSheet(
                    v1 -> {
                        photoSourceSheet.dismiss();
                        photoPath = new CameraPicker().takePhoto(this, 101);
                    },
                    v12 -> {
                        photoSourceSheet.dismiss();
                        new GalleryHelper().openGallery(this, 102);
                    });
            photoSourceSheet.show(getSupportFragmentManager(), photoSourceSheet.getTag());
        });

        // Removing the photo deletes both the raw and the compressed file. It also clears
        // photoNameText, which validateForm checks for the required photo and saveOrUpload stores
        // as the file name.
        cancelPhotoButton.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(photoPath)) {
                new File(photoPath).delete();
                photoPath = null;
            }

            if (!TextUtils.isEmpty(compressedPhotoPath)) {
                new File(compressedPhotoPath).delete();
            }

            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
            photoNameText.setText("");
            photoName = "";
        });

        prePhotoLayout.setOnClickListener(view -> {
            if (blankData.getFile_photo() != null && TextUtils.isEmpty(compressedPhotoPath)){
                if (blankData.getFile_photo().contains("https")){
                    cancelPhotoButton.setVisibility(View.GONE);
                    Intent intent = new Intent(CreateCnmActivity.this, PreviewImage.class);
                    intent.putExtra("urls", blankData.getFile_photo());
                    intent.putExtra("header", photoName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CreateCnmActivity.this, PreviewImage.class);

                    intent.putExtra("urls", "file://" + photoFullPath(blankData.getFile_photo()));
                    intent.putExtra("header", photoName);
                    startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(photoPath)) {
                Intent intent = new Intent(CreateCnmActivity.this, PreviewImage.class);
                intent.putExtra("urls", "file://" + photoPath);
                intent.putExtra("header", photoName);
                startActivity(intent);
            }
        });

        // The arrow follows the animation: a fraction of 0 leaves it at 0 degrees, 0.5 turns it to
        // 90, and fully open turns it to 180.
        historyExpandable.setOnExpansionUpdateListener((expansionFraction, state) -> arrowDownImage.setRotation(expansionFraction * 180f));

        // Each tap toggles the history panel. Whether the history list or the empty view shows
        // depends on whether loadHistory found any rows.
        woOperatorLayout.setOnClickListener(view -> {
            if (histories.size() > 0){
                operatorRecycler.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                if (historyExpandable.isExpanded()) {
                    historyExpandable.collapse();
                } else {
                    historyExpandable.setExpanded(true, true);
                }
            } else {
                operatorRecycler.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                if (historyExpandable.isExpanded()) {
                    // When there is no history, the empty view stays visible while the layout
                    // opens.
                    historyExpandable.collapse();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    historyExpandable.setExpanded(true, true);
                }
            }
        });

        // The chosen operator comes back in onActivityResult under the code from
        // operatorRequestCode.
        pickActionPerson.setOnClickListener(view -> {
            Intent intent = new Intent(CreateCnmActivity.this, CNCOperatorActivity.class);
            startActivityForResult(intent, operatorRequestCode());
        });

        // Status 1 is the value submitBlank writes after a successful submission. Such a record is
        // shown read-only: the text fields and operator picker are disabled, and the save, upload
        // and photo-removal controls are hidden.
        if (blankData.getStatus() == 1) {
            problemEdit.setEnabled(false);
            solutionEdit.setEnabled(false);
            pickActionPerson.setEnabled(false);
            pickActionPerson.setEnabled(false);
            saveButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.GONE);
            cancelPhotoButton.setVisibility(View.GONE);
        } else {
            problemEdit.setEnabled(true);
            solutionEdit.setEnabled(true);
            pickActionPerson.setEnabled(true);
            pickActionPerson.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
            uploadButton.setVisibility(View.VISIBLE);
            cancelPhotoButton.setVisibility(View.VISIBLE);
        }

        // A flag of 1 hides the whole button row, whatever the status branch above did to the
        // individual buttons.
        if (blankData.getFlag() == 1){
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }


        if (blankData.getTanggal() != null){
            actionDateEdit.setText(blankData.getTanggal());
        }

        if (blankData.getNama() != null){
            namaEdit.setText(blankData.getNama());
        }

        // Loading history for a stored nrp also opens the history panel when rows exist (see
        // loadHistory).
        if (blankData.getNrp() != null){
            nrpEdit.setText(blankData.getNrp());
            loadHistory(blankData.getNrp());
        }

        if (blankData.getGl_dept_code() != null){
            deptEdit.setText(blankData.getGl_dept_code());
        }

        if (blankData.getPermasalahan() != null){
            problemEdit.setText(blankData.getPermasalahan());
        }

        if (blankData.getSolusi_komitmen() != null){
            solutionEdit.setText(blankData.getSolusi_komitmen());
        }

        // Only the part after the last '/' is shown, so "a/b/c.jpg" displays "c.jpg". That
        // displayed text is what saveOrUpload later stores as file_photo.
        if (blankData.getFile_photo() != null){
            String filePhoto = blankData.getFile_photo();
            photoNameText.setText(filePhoto.substring(filePhoto.lastIndexOf('/') + 1));
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            // Names containing "https" are loaded as remote URLs; other names are treated as local
            // files under the device-specific folder from photoFullPath.
            String fullPath = blankData.getFile_photo().contains("https") ? blankData.getFile_photo() : photoFullPath(blankData.getFile_photo());
            Glide.with(this).load(fullPath).into(photoImage);
        }  else {
            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
        }

        // Every locally stored category row is loaded; the rows are then grouped for the list.
        kategoris = SugarRecord.findWithQuery(tbl_kategori_cnc.class, "Select * from tblkategoricnc");

        categoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        List<tbl_kategori_cnc> kategoris = this.kategoris;
        ArrayList<ClsGroup> groups = new ArrayList<>();
        Map<String, List<tbl_kategori_cnc>> categoryMap = new HashMap<>();

        // Rows are grouped by their kategori value. For three rows with categories A, B, A, the
        // map becomes A → [row 1, row 3] and B → [row 2]. Within a group rows keep table order,
        // but the groups themselves come out in HashMap order, which is not the table order.
        for (int i = 0; i < kategoris.size(); i++) {
            List<tbl_kategori_cnc> kategoriDetail = new ArrayList<>();

            if (categoryMap.get(kategoris.get(i).getKategori()) != null) {
                kategoriDetail = categoryMap.get(kategoris.get(i).getKategori());
            }

            kategoriDetail.add(kategoris.get(i));
            categoryMap.put(kategoris.get(i).getKategori(), kategoriDetail);
        }

        for (Map.Entry<String, List<tbl_kategori_cnc>> entry : categoryMap.entrySet()) {
            String key = entry.getKey();
            List<tbl_kategori_cnc> value = entry.getValue();

            ClsGroup clsGroup = new ClsGroup();
            clsGroup.setKategori(key);
            clsGroup.setList(value);
            groups.add(clsGroup);
        }

        // The adapter receives blankData along with the groups.
        categoryAdapter = new CategoryAdapter(this, groups, blankData);

        categoryRecycler.setAdapter(categoryAdapter);

        // Save passes 1 to saveOrUpload, which stores the record locally and closes the screen;
        // upload below passes 2, which also sends it to the server.
        saveButton.setOnClickListener(v -> {
            String errorMessage = validateForm(CreateCnmActivity.this);
            if (!TextUtils.isEmpty(errorMessage)) {
                showInfo(CreateCnmActivity.this, errorMessage);
            } else {
                LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", (v1) -> saveOrUpload(CreateCnmActivity.this, 1));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        uploadButton.setOnClickListener(v -> {
            String errorMessage = validateForm(CreateCnmActivity.this);
            if (!TextUtils.isEmpty(errorMessage)) {
                showInfo(CreateCnmActivity.this, errorMessage);
            } else {
                LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", (v1) -> saveOrUpload(CreateCnmActivity.this, 2));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
    }

    /**
     * Camera and gallery results both end here with photoPath already set. The photo is compressed
     * into photoDirectory, and the caption is the last path segment of the compressed file. The
     * placeholder is then swapped for the loaded preview.
     */
    public final void showCapturedPhoto() {
        ImageSaver imageSaver = new ImageSaver();
        compressedPhotoPath = imageSaver.compressAndSaveImage(this, photoPath, photoDirectory);
        photoName = compressedPhotoPath.substring(compressedPhotoPath.lastIndexOf('/') + 1);
        String imageCaption = photoName;
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(imageCaption);
        photoImage.setTag(null);
        RequestManager imageLoader = Glide.with(this);
        imageLoader.load("file://" + compressedPhotoPath).into(photoImage);
    }

    /**
     * The toolbar's up arrow goes through the same close confirmation as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never closes the screen directly; only the Yes button, handled by
     * CreateCnmCancelListener, acts on it.
     */
    @Override
    public void onBackPressed() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(CreateCnmActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Are you sure close ?");
        dialog.setPositiveButton("Yes", new CreateCnmCancelListener(this));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /**
     * On API level 30 exactly, the file is resolved under the app-specific external files
     * "Pictures" folder; on every other level it is under the public Pictures folder with the same
     * subfolder as photoDirectory. saveOrUpload and onUploadSuccess build the same paths inline,
     * so changes must be made in all three places.
     */
    public String photoFullPath(String filename){
        File file;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            file = new File(getExternalFilesDir(null), "/Pictures/" + filename);
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/CnM/" + filename);
        }

        return file.toString();
    }

    /**
     * This reads back every local row stored under PID, so saveOrUpload must have set PID and
     * saved before this runs. The rows are posted with the token.
     */
    public void submitBlank() {
        DateFormatter.showProgress(CreateCnmActivity.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        List<tbl_cnm_blank> data = SugarRecord.findWithQuery(tbl_cnm_blank.class, "select * from tblcnmblank where pid = ?", PID);
        String token = preferences.getString("token", "");
        ApiClient.getService().submitCncBlank(token, data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> actualResponse) {
                // Any non-success HTTP code, like a network failure in onFailure, offers a retry
                // dialog that runs submitBlank again, with the same PID and rows.
                if (actualResponse.isSuccessful()){
                    ReturnValue response = actualResponse.body();
                    // Only when the server reports success are the local rows raised to status 1,
                    // which makes onCreate show the record read-only. The user then goes to the
                    // CNM screen and this activity finishes. A false status shows the server's
                    // remarks and leaves the rows at status 2.
                    if (response.isStatus()){
                        SugarRecord.executeQuery("UPDATE TBLCNMBLANK SET status = 1 where pid = ?", PID);
                        ApiContainer.showSuccessWithCallback(CreateCnmActivity.this, response.getRemarks(), dialog -> {
                            startActivity(new Intent(CreateCnmActivity.this, CNM.class));
                            finish();
                        });
                    } else {
                        new SnackbarHelper(CreateCnmActivity.this, response.getRemarks(), "merah");
                    }
                    try {
                        // The progress dialog is held statically in DateFormatter, so its
                        // dismissal is guarded in case it is absent or already gone.
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored){

                    }
                } else {
                    ApiContainer.showRetryDialog(CreateCnmActivity.this, dialog -> {
                        submitBlank();
                    });

                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored){

                    }
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ApiContainer.showRetryDialog(CreateCnmActivity.this, dialog -> {
                    submitBlank();
                });
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored){

                }
            }
        });
    }

    /**
     * The status parameter chooses the action (1 save, 2 upload); it is not a record status. An
     * existing pid is reused so that edits replace the stored record; a new record gets a random
     * UUID. Either way the row is saved with status 2. Upload continues to the network only when
     * connected.
     */
    public static void saveOrUpload(CreateCnmActivity activity, int status) {
        // The first tbl_emp row supplies the gl_* fields and the created_by and modified_by values
        // for the record.
        tbl_emp employee = new Select<>(tbl_emp.class).first();

        if (activity.blankData != null){
            if (activity.blankData.getStatus() == 1){
                activity.PID = activity.blankData.getPid();
            } else {
                if (activity.blankData.getPid() != null){
                    activity.PID = activity.blankData.getPid();
                } else {
                    activity.PID = UUID.randomUUID().toString();
                }
            }
        } else {
            activity.PID = UUID.randomUUID().toString();
        }

        if (status == 1){
            if (activity.blankData != null){
                // An already stored, unsubmitted record (status 2) is deleted by PID before the
                // save. newBlank is a separate object from the stored row, so its save would
                // otherwise add a second row under the same PID. District and category are copied
                // over first so that the deletion does not drop them.
                if (activity.blankData.getStatus() == 2){
                    String distrik = activity.blankData.getDistrik();
                    String kategori = activity.blankData.getKategori();
                    String kategoriDetail = activity.blankData.getKategori_detail();
                    SugarRecord.executeQuery("delete from tblcnmblank where pid = ?", activity.PID);

                    activity.newBlank.setKategori(kategori);
                    activity.newBlank.setKategori_detail(kategoriDetail);
                    activity.newBlank.setDistrik(distrik);
                }
            }

            activity.newBlank.setPid(activity.PID);
            activity.newBlank.setGl_nrp(employee.getNrp());
            activity.newBlank.setGl_nama(employee.getName());
            activity.newBlank.setGl_dstrct_code(employee.getDstrct_code());
            activity.newBlank.setGl_dept_code(employee.getDept_code());
            activity.newBlank.setNama(activity.namaEdit.getText().toString());
            activity.newBlank.setTanggal(activity.actionDateEdit.getText().toString());
            activity.newBlank.setNrp(activity.nrpEdit.getText().toString());
            // Periode keeps only year and month: the yyyy-MM-dd text from the date picker is
            // reformatted to yyyyMM.
            activity.newBlank.setPeriode(ApiContainer.reformatDate2("yyyy-MM-dd", "yyyyMM", activity.actionDateEdit.getText().toString()));
            activity.newBlank.setPermasalahan(activity.problemEdit.getText().toString());
            activity.newBlank.setSolusi_komitmen(activity.solutionEdit.getText().toString());
            activity.newBlank.setCreated_by(employee.getNrp());
            activity.newBlank.setModified_by(employee.getNrp());
            // Only the displayed file name is stored, not a path. Readers rebuild the full path
            // with photoFullPath or the inline equivalents.
            activity.newBlank.setFile_photo(activity.photoNameText.getText().toString());
            // Status 2 marks a locally stored, not yet submitted record; only submitBlank raises
            // it to 1.
            activity.newBlank.setStatus(2);
            activity.newBlank.save();
        } else {
            if (activity.blankData != null){
                if (activity.blankData.getStatus() == 2){
                    String distrik = activity.blankData.getDistrik();
                    String kategori = activity.blankData.getKategori();
                    String kategoriDetail = activity.blankData.getKategori_detail();
                    SugarRecord.executeQuery("delete from tblcnmblank where pid = ?", activity.PID);

                    activity.newBlank.setKategori(kategori);
                    activity.newBlank.setKategori_detail(kategoriDetail);
                    activity.newBlank.setDistrik(distrik);
                }
            }

            activity.newBlank.setPid(activity.PID);
            activity.newBlank.setGl_nrp(employee.getNrp());
            activity.newBlank.setGl_nama(employee.getName());
            activity.newBlank.setGl_dstrct_code(employee.getDstrct_code());
            activity.newBlank.setGl_dept_code(employee.getDept_code());
            activity.newBlank.setNama(activity.namaEdit.getText().toString());
            activity.newBlank.setNrp(activity.nrpEdit.getText().toString());
            activity.newBlank.setTanggal(activity.actionDateEdit.getText().toString());
            activity.newBlank.setPeriode(ApiContainer.reformatDate2("yyyy-MM-dd", "yyyyMM", activity.actionDateEdit.getText().toString()));
            activity.newBlank.setPermasalahan(activity.problemEdit.getText().toString());
            activity.newBlank.setSolusi_komitmen(activity.solutionEdit.getText().toString());
            activity.newBlank.setCreated_by(employee.getNrp());
            activity.newBlank.setModified_by(employee.getNrp());
            activity.newBlank.setFile_photo(activity.photoNameText.getText().toString());
            activity.newBlank.setStatus(2);
            activity.newBlank.save();
        }

        // Only upload goes to the network. Saving, or uploading while offline, closes the screen
        // with the record kept locally at status 2.
        if (status == 2){
            ConnectionChecker checker = new ConnectionChecker(activity);
            if (checker.isConnected()){
                ProgressDialog progressDialog = new ProgressDialog(activity);
                activity.progressDialog = progressDialog;
                progressDialog.setMessage("Loading ...");
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                // The spinner of the default progress dialog is tinted by finding its ProgressBar
                // after show(), since the view exists only after the dialog is shown.
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                File file;

                // A null compressedPhotoPath means no new photo was taken in this session, so the
                // file named in the stored record is uploaded instead. On API 30 it is
                // recompressed and the original is deleted once the upload succeeds.
                if (activity.compressedPhotoPath == null){
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.R) {
                        File appSpecificDir = activity.getExternalFilesDir(null);
                        String filePath = "/Pictures/" + activity.blankData.getFile_photo();
                        File PHOTO_DIR = new File(appSpecificDir, filePath);

                        String compressedPath = ApiContainer.compressImage(PHOTO_DIR.getAbsolutePath(), activity);

                        file = new File(compressedPath);
                    } else {
                        // On other API levels the original file in the public Pictures subfolder
                        // is uploaded as it is, without recompression.
                        StringBuilder builder = new StringBuilder();
                        builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                        builder.append("/1Pama/CnM/");

                        String filePath = builder.append(activity.blankData.getFile_photo()).toString();
                        file = new File(filePath);
                    }
                } else {
                    // A photo taken in this session is uploaded from its compressed copy.
                    file = new File(activity.compressedPhotoPath);
                }

                MediaType mediaType = MediaType.parse("multipart/form-data");
                // The photo goes in a multipart part named "files" under its own file name, and
                // the token is sent as a separate text/plain part.
                RequestBody requestBody = RequestBody.create(mediaType, file);

                List<MultipartBody.Part> partFiles = new ArrayList<>();
                partFiles.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));

                RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), activity.preferences.getString("token", ""));
                // CreateCnmUploadCallback receives the activity and the uploaded file;
                // onUploadSuccess carries the flow on to submitBlank.
                ApiClient.getUploadService().uploadCncBlank(tokenBody, partFiles).enqueue(new CreateCnmUploadCallback(activity, file));
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * This shows a message with a single Ok button that only closes the dialog. The form is not
     * changed.
     */
    public static void showInfo(CreateCnmActivity activity, String message) {
        LovelyStandardDialog confirm = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        confirm.setTopColorRes(R.color.rejected);
        confirm.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        confirm.setTitle("Info");
        confirm.setMessage(message);
        confirm.setPositiveButton("Ok", null);
        confirm.show();
    }

    /**
     * onActivityResult compares against the literal 103, so this value and that check must stay
     * equal.
     */
    public static int operatorRequestCode() {
        return 103;
    }

    /**
     * The checks run in a fixed order and the first failing one's message is returned; an empty
     * string means the form is valid. The duplicate check and the category check apply only while
     * blankData has status 0. For example, a new record whose date and nrp match a stored row gets
     * "Operator is Exist in Table" even if the problem text is also empty. The duplicate query
     * runs before the nrp emptiness check, so with an empty nrp it matches rows whose nrp is
     * empty.
     */
    public static String validateForm(CreateCnmActivity activity) {
        String tanggal = activity.actionDateEdit.getText().toString();
        List<tbl_cnm_blank> check = SugarRecord.findWithQuery(tbl_cnm_blank.class,
                "select * from tblcnmblank where tanggal = ? and nrp = ?",
                tanggal, activity.nrpEdit.getText().toString());

        return TextUtils.isEmpty(tanggal) ?
                "Please enter tanggal" :
                check.size() > 0 && activity.blankData.getStatus() == 0 ?
                        "Operator is Exist in Table" :
                        TextUtils.isEmpty(activity.problemEdit.getText().toString()) ?
                                "Please enter Permasalahan yang dihadapi" :
                                TextUtils.isEmpty(activity.solutionEdit.getText().toString()) ?
                                        "Please enter Solusi & Komitmen" :
                                        TextUtils.isEmpty(activity.nrpEdit.getText().toString()) ?
                                                "Please choose Tema CnM" :
                                                TextUtils.isEmpty(activity.newBlank.getKategori_detail()) && activity.blankData.getStatus() == 0 ?
                                                        "Please choose Kategori" :
                                                        TextUtils.isEmpty(activity.photoNameText.getText().toString()) ?
                                                                "Please upload Foto Validasi" :
                                                                "";
    }

    /**
     * This replaces histories and builds a new adapter over it. When rows exist it toggles the
     * panel, so a second call while the panel is open collapses it. With no rows only the empty
     * view is shown, and the panel state is left unchanged.
     */
    public final void loadHistory(String nrp){
        histories = SugarRecord.findWithQuery(tbl_history_cnc.class, "select * from tblhistorycnc where nrp = ?", nrp);
        operatorRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        historyAdapter = new HistoryAdapter(this, histories);
        operatorRecycler.setAdapter(historyAdapter);
        if (histories.size() > 0){
            operatorRecycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            if (historyExpandable.isExpanded()) {
                historyExpandable.collapse();
            } else {
                historyExpandable.setExpanded(true, true);
            }
        } else {
            operatorRecycler.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Results that are not RESULT_OK are ignored for every request code. Code 103 fills the
     * operator fields, puts the district on newBlank under the key "distric", and reloads history.
     * Code 101 relies on photoPath having been set when the camera was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103){
            if(resultCode == Activity.RESULT_OK){
                nrpEdit.setText(data.getStringExtra("nrp"));
                namaEdit.setText(data.getStringExtra("name"));
                deptEdit.setText(data.getStringExtra("dept"));
                newBlank.setDistrik(data.getStringExtra("distric"));
                loadHistory(nrpEdit.getText().toString());
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            showCapturedPhoto();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK){
            // A gallery pick is a content URI. It is copied into the cache under a yyyyMMddHHmmss
            // timestamp name with .jpg, so that showCapturedPhoto can compress it from a plain
            // file path like a camera photo.
            Uri uri = data.getData();

            String timestamp = DateFormatter.formatNow("yyyyMMddHHmmss");
            String fileName = timestamp + ".jpg";

            ContentUriCopier copier = new ContentUriCopier();
            photoPath = copier.copyUriToCache(this, uri, fileName);

            showCapturedPhoto();
        }
    }

    /** The photo is on the server: the record itself goes up next. */
    public void onUploadSuccess() {
        // This condition must match the branch in saveOrUpload that recompressed the stored photo.
        // On other API levels the uploaded file was the original in the public folder, and it is
        // kept.
        if (compressedPhotoPath == null && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.R) {
            new File(getExternalFilesDir(null), "/Pictures/" + blankData.getFile_photo()).delete();
        }
        // submitBlank posts the rows stored under the PID that saveOrUpload set just before the
        // upload.
        submitBlank();
    }
}
