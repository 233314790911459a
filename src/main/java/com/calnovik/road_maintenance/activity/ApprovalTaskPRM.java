/*
 * Shows one road maintenance work order, found by the "docid" intent extra in the local
 * SugarRecord tables, and lets the signed-in employee edit it, add photos and move it through its
 * workflow. onCreate binds the views, fills them from the task row, builds a progress history from
 * the log tables, and then calls permission(), whose first matching permission row decides which
 * fields are editable and which action buttons appear. The action buttons confirm with a dialog,
 * some only after validationError passes, and call submitWorkflow with an action code.
 * submitWorkflow copies the form into the task and looks up its next status, then saves it
 * locally, uploads new photos through ApprovalSubmitCallback, or calls submitData, which replaces
 * the local task and logs with the server's copies. Photos arrive through openCamera or a gallery
 * pick in onActivityResult, which stores resized copies and records their names relative to
 * getImagePath().
 */
package com.calnovik.road_maintenance.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow_woclass;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.road_maintenance.model.ClsReturnPRM;

import app.text.ViewUtils;
import com.orm.SugarRecord;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.util.ApiContainer;
import app.lorvarel.adapter.PhotoAdapter;
import app.lorvarel.adapter.ProgressLogAdapter;
import app.lorvarel.adapter.ReasonAdapter;
import app.garrolio.approval.ApprovalFinishListener;
import app.garrolio.approval.ApprovalMapCallback;
import app.garrolio.approval.ApprovalSubmitCallback;
import app.garrolio.approval.DataMasterSync;
import app.lorvarel.photo.PhotoSourceDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * All form state lives in public fields, and helper objects such as ApprovalMapCallback,
 * ApprovalSubmitCallback, ApprovalFinishListener and the adapters are handed the activity itself.
 * The static validationError reads the fields of whatever instance it is given, so renaming or
 * retyping a field can affect code outside this class.
 */
public class ApprovalTaskPRM extends AppCompatActivity {

    public ScrollView scrollView;
    public LinearLayout gradeAwalLayout, gradeAkhirLayout, egiLayout, materialLayout, volumeLayout, unitLayout, kerusakanLayout, dueDateLayout, approveDescriptionLayout,
            followUpLayout, noDamageLayout, draftLayout, rejectLayout, uploadFotoLayout, buttonLayout, shiftLayout;
    public EditText descriptionEdit, approveDescriptionEdit, gradeAwalEdit, gradeAkhirEdit, egiEdit, unitEdit, volumeEdit, materialEdit, dueDateEdit, woReferenceEdit,
            nrpShiftEdit, namaShiftEdit, kerusakanEdit, draratixEdit, remarksEdit, nrpOverShiftEdit, namaOverShiftEdit;
    public RelativeLayout pickEgiLayout, pickUnitLayout, pickDueDateLayout, pickWoReferenceLayout, pickShiftLayout, noDataFotoLayout, pickOverShiftLayout, noDataFotoPreviewLayout;
    public RecyclerView photoRecycler, photoPreviewRecycler, logProgressRecycler;
    public PhotoAdapter photoAdapter, photoPreviewAdapter;
    public ReasonAdapter pendingAdapter;
    public ProgressLogAdapter logProgressAdapter;
    public TextView roadNameText, userNameText, woClassText, docStatusText, indexText, dateText;
    public Calendar calendar;
    public ImageView addPhotoImage, transparentImage, syncImage, woClassImage;
    public View pendingView;
    public Button submitButton, pendingButton, reclaimButton, completeButton, submitPendingButton, cancelButton;
    public PhotoSourceDialog photoBottomSheet;
    public GoogleMap googleMap;
    public RelativeLayout noDataLogProgress;
    public SupportMapFragment mapFragment;
    public LatLng latLng;

    /**
     * Static handle to the running screen, assigned early in onCreate before any listener or
     * callback is created, and cleared in onDestroy.
     */
    public static ApprovalTaskPRM instance;
    public View customMarkerView;

    public List<tbl_prm_center_point> centerPoints = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_task> tasks = new ArrayList<>();
    public List<tbl_prm_log> logs = new ArrayList<>();
    public List<tbl_prm_workflow_woclass> workflowWoClasses = new ArrayList<>();
    public List<tbl_prm_status> statuses = new ArrayList<>();
    public List<tbl_prm_track> tracks = new ArrayList<>();
    public List<ClsPRMLogProgress> progressItems = new ArrayList<>();
    /**
     * Starts as an empty placeholder and is replaced in onCreate by the first row whose docid
     * matches the intent extra; submitWorkflow edits this object in place, and submitData swaps it
     * for the object the server returns.
     */
    public tbl_prm_task task = new tbl_prm_task();
    /**
     * First log row for the document when one exists; its step columns are turned into entries of
     * progressItems in onCreate.
     */
    public tbl_prm_log log = new tbl_prm_log();
    /**
     * Pending-log rows returned by the server in submitData, saved locally in place of the old
     * ones.
     */
    public List<tbl_prm_log_pending> pendingLogs = new ArrayList<>();
    /**
     * Local pending-log rows read in onCreate, ordered by stepdate newest first, each added to the
     * history between step 7 and step 5.
     */
    public List<tbl_prm_log_pending> logPendingList = new ArrayList<>();

    public RecyclerView pendingRecycler;
    public ExpandableLayout pendingExpandable, overShiftExpandable;
    public ProgressDialog progressDialog;
    /**
     * Photo names already counted in the task's jml_photo, shown in the preview list; they are
     * never uploaded or rewritten by submitWorkflow.
     */
    public List<String> previewPaths = new ArrayList<>();
    /**
     * Photo names not yet counted in jml_photo, both those loaded from higher photourl slots and
     * those added on this screen; on submit these are uploaded and written into the slots after
     * the counted ones.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * cameraPath is set by createImageFile just before the camera starts and read back when result
     * 102 arrives. relativePhotoPath is the stored file name with the getImagePath() prefix and
     * slash removed, the short form kept in photoPaths.
     */
    public String cameraPath, photoPath, relativePhotoPath;
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    public SecurePreferences securePrefs;
    /**
     * Chosen pending reason id, which this class only reads: 0 means no reason is picked and fails
     * validation while the pending panel is open, and 5 makes the pending submit use action 8
     * instead of 6. reasonDesc is copied into the task on a pending submit.
     */
    public int pendingReasonId;
    public String reasonDesc;
    public String docId;
    /**
     * statusCaptured and the two fields after it hold the document status seen by the first
     * submitWorkflow call, so every later call restarts from that status.
     */
    private boolean statusCaptured;
    private int startDocstatus;
    private String startDocstatusdesc;

    /**
     * Builds the folder inside the shared public Pictures directory where processed photos are
     * written, with no trailing separator. Callers strip this prefix plus "/" to get the short
     * name kept in photoPaths, and submitWorkflow rebuilds the same folder to find the file again
     * before uploading.
     */
    public static String getImagePath() {
        final String publicPicturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

        final StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(publicPicturesPath);
        pathBuilder.append(File.separator);
        pathBuilder.append("1Pama/PRM");

        return pathBuilder.toString();
    }

    /**
     * Shows the message in an info dialog whose single Ok button only closes it; used for
     * validation messages, server rejections and photo processing errors.
     */
    public void RedDialog(String MSG){
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(com.calnovik.onepama.R.color.rejected)
                .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(MSG)
                .setPositiveButton("Ok",null)
                .show();
    }

    /**
     * Shows the preview list when previewPaths has entries and its empty placeholder otherwise;
     * call it after each change to previewPaths so the two stay in step.
     */
    public void no_data_foto_preview() {
        if (previewPaths.size()> 0) {
            photoPreviewRecycler.setVisibility(View.VISIBLE);
            noDataFotoPreviewLayout.setVisibility(View.GONE);
        }else {
            photoPreviewRecycler.setVisibility(View.GONE);
            noDataFotoPreviewLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the progress history: the list when progressItems has entries, the
     * placeholder when it is empty.
     */
    public void no_data_log_progress() {
        if (progressItems.size()> 0) {
            logProgressRecycler.setVisibility(View.VISIBLE);
            noDataLogProgress.setVisibility(View.GONE);
        }else {
            logProgressRecycler.setVisibility(View.GONE);
            noDataLogProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for the newly added photos held in photoPaths.
     */
    public void no_data_foto() {
        if (photoPaths.size()> 0) {
            photoRecycler.setVisibility(View.VISIBLE);
            noDataFotoLayout.setVisibility(View.GONE);
        }else {
            photoRecycler.setVisibility(View.GONE);
            noDataFotoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image was written to cameraPath through EXTRA_OUTPUT, so the returned
        // intent is not read here.
        if (requestCode ==  102 && resultCode == RESULT_OK) {
            // Create Folder in Storage
            final String publicPicturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

            final StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(publicPicturesPath);
            pathBuilder.append(File.separator);
            pathBuilder.append("1Pama/PRM");

            String imgPath = pathBuilder.toString();
            File directory = new File(imgPath);

            // mkdir creates only the last folder; if a parent is missing it fails, and the mkdirs
            // call below on the same folder creates the whole chain.
            if(!directory.exists()){
                directory.mkdir();
            }
            try {
                final File file = new File(cameraPath);
                final Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
                final String directoryPath = this.getCacheDir().getPath() + File.separator + "images";
                final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                // The copy keeps the camera file's name, so a temp file named abc.jpg is written
                // as abc.jpg in the image folder.
                final String filePath = directory.getAbsolutePath() + File.separator + file.getName();

                final File outputFile = new File(filePath);
                final File outputDirectory = outputFile.getParentFile();
                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                }

                FileOutputStream fileOutputStream = null;
                // flush and close run in finally even when resizing or compressing throws; that
                // exception still reaches the outer catch and shows the retry message.
                try {
                    fileOutputStream = new FileOutputStream(filePath);
                    Bitmap bitmap = DateFormatter.resizeBitmap(file, 640, 480);
                    bitmap.compress(outputFormat, 50, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                //set path
                photoPath = new File(filePath).getAbsolutePath();
                // Turns the absolute path into the short name, e.g. "<image folder>/abc.jpg"
                // becomes "abc.jpg"; submitWorkflow later joins it back onto the same folder.
                relativePhotoPath = photoPath.replace(getImagePath()+"/", "");
                photoPaths.add(relativePhotoPath);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                RedDialog("Gagal memproses foto, silakan coba lagi");
            }
        }else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {

            try {
                    // Gallery result: the picked image's file path is read from the MediaStore
                    // DATA column of the returned content URI, using the first row of the cursor.
                    Uri selectedImageUri = data.getData();
                    //MEDIA GALLERY
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String selectedImagePath = cursor.getString(columnIndex);
                    cursor.close();
                    // Create Folder in Storage
                    String imgPath = getImagePath();
                    File directory = new File(imgPath);

                    if(!directory.exists()){
                        directory.mkdir();
                    }

                    final File file = new File(selectedImagePath);
                    final Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
                    final String directoryPath = this.getCacheDir().getPath() + File.separator + "images";
                    final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    final String filePath = directory.getAbsolutePath() + File.separator + file.getName();

                    final File outputFile = new File(filePath);
                    final File outputDirectory = outputFile.getParentFile();
                    if (!outputDirectory.exists()) {
                        outputDirectory.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    // Unlike the camera path, the bitmap is decoded before the output stream
                    // opens, so a failing decode throws before any output file is created.
                    try {
                        Bitmap bitmap = DateFormatter.resizeBitmap(file, 640, 480);
                        fileOutputStream = new FileOutputStream(filePath);
                        bitmap.compress(outputFormat, 50, fileOutputStream);
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }
                    //rename file
                    File finalFile = new File(filePath);
                    // The processed copy is renamed to a timestamp name in yyyyMMdd_HHmmss form
                    // with a .jpg extension, and photoPath is set to that target name.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    File from = new File(finalFile.getAbsolutePath());
                    File to  = new File(getImagePath() + File.separator, timeStamp + ".jpg");
                    Boolean success = from.renameTo(to);
                    photoPath = to.getAbsolutePath();

                    // The photo is listed only when the rename succeeds; if it fails, photoPath
                    // still holds the target name but photoPaths is unchanged.
                    if(success){
                        relativePhotoPath = photoPath.replace(getImagePath()+"/", "");
                        photoPaths.add(relativePhotoPath);
                        photoAdapter.notifyDataSetChanged();
                        no_data_foto();
                    }

            } catch (Exception e) {
                e.printStackTrace();
                RedDialog("Gagal memproses foto, silakan coba lagi");
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }
    }

    /**
     * Quotes a value for the raw SQL strings built below: sqlEscapeString wraps it in single
     * quotes and doubles inner quotes, so it's becomes 'it''s'. String.valueOf turns a null into
     * the text null, which is then quoted as 'null' and compared as text rather than as SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Rasterises a drawable resource at its intrinsic size into an ARGB_8888 bitmap and wraps it
     * as a map marker icon. The drawable needs a positive intrinsic width and height, because
     * Bitmap.createBitmap rejects zero or negative sizes.
     */
    public static BitmapDescriptor drawableToBitmapDescriptor(ApprovalTaskPRM instance, Context context, int drawableResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, drawableResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        vectorDrawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters in onCreate: views and adapters are bound first, then the task is loaded,
        // fields and photo lists filled, the history built, and only after that is permission()
        // called, because it reads the task's docstatus and woclass.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_task_prm);

        securePrefs = new SecurePreferences(this);

        //data
        docId = getIntent().getStringExtra("docid");
        getIntent().getStringExtra("header");

        //setup
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Detail WO");
        }

        //initial component
        instance = this;
        scrollView = findViewById(R.id.scrl_master);
        gradeAwalLayout = findViewById(R.id.lnr_grade_awal);
        gradeAkhirLayout = findViewById(R.id.lnr_grade_akhir);
        egiLayout = findViewById(R.id.lnr_egi);
        materialLayout = findViewById(R.id.lnr_material);
        volumeLayout = findViewById(R.id.lnr_volume);
        unitLayout = findViewById(R.id.lnr_unit);
        kerusakanLayout = findViewById(R.id.lnr_kerusakan_jalan);
        dueDateLayout = findViewById(R.id.lnr_due_date);

        descriptionEdit = findViewById(R.id.edt_deskripsi);
        approveDescriptionEdit = findViewById(R.id.edt_deskripsi_approve);
        gradeAwalEdit = findViewById(R.id.edt_grade_awal);
        gradeAkhirEdit= findViewById(R.id.edt_grade_akhir);
        egiEdit= findViewById(R.id.edt_egi);
        unitEdit = findViewById(R.id.edt_unit);
        volumeEdit= findViewById(R.id.edt_volume);
        draratixEdit = findViewById(R.id.edt_draratix);
        materialEdit = findViewById(R.id.edt_material);
        dueDateEdit = findViewById(R.id.edt_due_date);
        woReferenceEdit = findViewById(R.id.edt_wo_reference);
        nrpShiftEdit = findViewById(R.id.edt_nrp_shift);
        namaShiftEdit = findViewById(R.id.edt_nama_shift);
        kerusakanEdit= findViewById(R.id.edt_kerusakan_jalan);
        noDataFotoPreviewLayout = findViewById(R.id.no_data_foto_preview);
        noDataLogProgress = findViewById(R.id.no_data_log_progress);
        pickEgiLayout = findViewById(R.id.rlt_pick_egi);
        pickUnitLayout = findViewById(R.id.rlt_pick_unit);
        pickDueDateLayout = findViewById(R.id.rlt_pick_due_date);
        pickWoReferenceLayout = findViewById(R.id.rlt_pick_wo_reference);
        pickShiftLayout = findViewById(R.id.rlt_pick_shift);
        noDataFotoLayout=findViewById(R.id.no_data_foto);
        photoRecycler = findViewById(R.id.rv_foto);
        pendingButton = findViewById(R.id.btn_pending);
        reclaimButton = findViewById(R.id.btn_reclaim);
        completeButton = findViewById(R.id.btn_complete);
        submitButton = findViewById(R.id.btn_submit);
        addPhotoImage = findViewById(R.id.img_add_photo);
        transparentImage = findViewById(R.id.img_transparent);
        roadNameText = findViewById(R.id.tv_nama_jalan);
        userNameText = findViewById(R.id.tv_nama_user);
        woClassText = findViewById(R.id.tv_wo_class);
        docStatusText = findViewById(R.id.tv_doc_status);
        indexText = findViewById(R.id.tv_index);
        dateText = findViewById(R.id.tv_tgl);
        approveDescriptionLayout = findViewById(R.id.lnr_deskripsi_approve);
        shiftLayout = findViewById(R.id.lnr_shift);
        syncImage = findViewById(R.id.img_sync);
        woClassImage = findViewById(R.id.img_wo_class);
        photoPreviewRecycler = findViewById(R.id.rv_foto_preview);
        logProgressRecycler = findViewById(R.id.rv_log_progress);
        findViewById(R.id.v_button);
        pendingView = findViewById(R.id.v_pending);
        uploadFotoLayout = findViewById(R.id.lnr_upload_foto);
        LinearLayout logProgressLayout = findViewById(R.id.lnr_log_progress);
        buttonLayout = findViewById(R.id.lnr_button);
        rejectLayout = findViewById(R.id.lnr_reject);
        followUpLayout = findViewById(R.id.lnr_follow_up);
        noDamageLayout = findViewById(R.id.lnr_no_damage);
        draftLayout = findViewById(R.id.lnr_draft);
        //pending attribute
        pendingExpandable = findViewById(R.id.exp_pending);
        overShiftExpandable = findViewById(R.id.exp_over_shift);
        pendingRecycler = findViewById(R.id.rv_pending);
        nrpOverShiftEdit = findViewById(R.id.edt_nrp_over_shift);
        namaOverShiftEdit = findViewById(R.id.edt_nama_over_shift);
        remarksEdit = findViewById(R.id.edt_remarks);
        pickOverShiftLayout = findViewById(R.id.rlt_pick_over_shift);
        cancelButton = findViewById(R.id.btn_cancel);
        submitPendingButton = findViewById(R.id.btn_submit_pending);

        //custom marker view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customMarkerView = inflater.inflate(com.calnovik.onepama.R.layout.view_custom_marker, null);
        ImageView profileImage = customMarkerView.findViewById(R.id.img_photo_profile);

        //handle scroll in layout with map
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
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

        //setupPhoto
        LinearLayoutManager layoutPreviewManager =ViewUtils.configureLinearLayoutManager(
                photoPreviewRecycler,
                true,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        photoPreviewRecycler.setLayoutManager(layoutPreviewManager);

        // Preview adapter on previewPaths with arguments 2,2, while the adapter for new photos
        // below uses 1,2; both lists are still empty here and are filled from the task further
        // down.
        photoPreviewAdapter = new PhotoAdapter(ApprovalTaskPRM.this,previewPaths, 2,2);
        photoPreviewRecycler.setAdapter(photoPreviewAdapter);
        photoPreviewAdapter.notifyDataSetChanged();

        no_data_foto_preview();

        //setupPhotoTaken
        LinearLayoutManager layoutManager =ViewUtils.configureLinearLayoutManager(
                photoRecycler,
                true,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        photoRecycler.setLayoutManager(layoutManager);

        photoAdapter = new PhotoAdapter(ApprovalTaskPRM.this,photoPaths, 1,2);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();

        no_data_foto();

        //setup log
        logProgressRecycler.setHasFixedSize(true);
        logProgressRecycler.setNestedScrollingEnabled(false);

        logProgressRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        logProgressAdapter = new ProgressLogAdapter(ApprovalTaskPRM.this, progressItems);
        logProgressRecycler.setAdapter(logProgressAdapter);
        logProgressAdapter.notifyDataSetChanged();

        no_data_log_progress();

        //setup pending
        pendingRecycler.setHasFixedSize(true);
        pendingRecycler.setNestedScrollingEnabled(false);

        pendingRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // This first reason adapter wraps the still empty pendings list; it is replaced once the
        // reasons are loaded further down.
        pendingAdapter = new ReasonAdapter(ApprovalTaskPRM.this, pendings);
        pendingRecycler.setAdapter(pendingAdapter);
        pendingAdapter.notifyDataSetChanged();

        // Requires at least one center point row, since get(0) throws on an empty table. Its
        // position is a "lat,long" string, so "-1.5,116.2" splits into latitude -1.5 and longitude
        // 116.2.
        centerPoints = SugarRecord.listAll(tbl_prm_center_point.class);
        String centerPoint = centerPoints.get(0).getPosition();
        String[] latlongs = centerPoint.split(",");
        double latitude = Double.parseDouble(latlongs[0]);
        double longitude = Double.parseDouble(latlongs[1]);
        new LatLng(latitude, longitude);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.sm_map);

        tracks = SugarRecord.listAll(tbl_prm_track.class);
        // Loads the task for this document; tasks.get(0) throws IndexOutOfBoundsException when no
        // row matches.
        tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where docid =" + sqlLiteral(docId));
        task = tasks.get(0);

        //display data
        if(task.getWoclass() == 1){
            woClassImage.setImageResource(com.calnovik.onepama.R.drawable.ic_construction);
        }else if(task.getWoclass() == 2){
            woClassImage.setImageResource(com.calnovik.onepama.R.drawable.ic_repair);
        }else if(task.getWoclass() == 3){
            woClassImage.setImageResource(com.calnovik.onepama.R.drawable.ic_maintenance);
        }else if(task.getWoclass() == 5){
            woClassImage.setImageResource(com.calnovik.onepama.R.drawable.ic_regrade);
        }

        // The cloud icon follows issubmitted: 1 and 3 each have an icon, and submitWorkflow always
        // sets 3 before saving or sending.
        if(task.getIssubmitted() == 1){
            syncImage.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_done2);
        }else if(task.getIssubmitted() == 3){
            syncImage.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_upload2);
        }

        // Class 3 hides the egi, material and volume rows; the unit picker below also skips its
        // egi check for class 3.
        if(task.getWoclass() == 3){
            egiLayout.setVisibility(View.GONE);
            materialLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
        }

        // Empty text values are shown as "-" and an empty due date as blank, so the form never
        // shows a literal null.
        roadNameText.setText(TextUtils.isEmpty(task.getTitle()) ? "-" : task.getTitle());
        kerusakanEdit.setText(TextUtils.isEmpty(task.getKerusakan_desc()) ? "-" : task.getKerusakan_desc());
        descriptionEdit.setText(TextUtils.isEmpty(task.getDescription())?"-":task.getDescription());
        userNameText.setText(TextUtils.isEmpty(task.getAction())?"-":task.getAction());
        woClassText.setText(TextUtils.isEmpty(task.getWoclassdesc())?"-":task.getWoclassdesc());
        docStatusText.setText(TextUtils.isEmpty(task.getDocstatusdesc())?"-":task.getDocstatusdesc());
        indexText.setText(TextUtils.isEmpty("Index ("+ task.getRoadindex() +")")?"-":"Index ("+ task.getRoadindex() +")");
        dateText.setText(TextUtils.isEmpty(task.getModifieddate())?"-":task.getModifieddate());
        volumeEdit.setText(TextUtils.isEmpty(String.valueOf(task.getMatvolume()))?"0":String.valueOf(task.getMatvolume()));
        draratixEdit.setText(TextUtils.isEmpty(String.valueOf(task.getDraratix()))?"0":String.valueOf(task.getDraratix()));
        materialEdit.setText(TextUtils.isEmpty(task.getMatdesc())?"-":task.getMatdesc());
        gradeAwalEdit.setText(TextUtils.isEmpty(String.valueOf(task.getGradeawal()))?"0":String.valueOf(task.getGradeawal()));
        gradeAkhirEdit.setText(TextUtils.isEmpty(String.valueOf(task.getGradeakhir()))?"0":String.valueOf(task.getGradeakhir()));
        dueDateEdit.setText(TextUtils.isEmpty(task.getDue_date())?"":task.getDue_date());

        // Egi, unit, WO reference and shift are only written when the task has a value, so an
        // empty value keeps whatever the layout shows.
        if (!TextUtils.isEmpty(task.getEgi())) {
            egiEdit.setText(task.getEgi());
        }

        if (!TextUtils.isEmpty(task.getUnit())) {
            unitEdit.setText(task.getUnit());
        }

        if (!TextUtils.isEmpty(task.getWoreference())) {
            woReferenceEdit.setText(task.getWoreference());
        }

        if (!TextUtils.isEmpty(task.getShift1())) {
            nrpShiftEdit.setText(task.getShift1());
            namaShiftEdit.setText(TextUtils.isEmpty(task.getShift1name())?"-":task.getShift1name());
        }

        // Each photourl slot k goes to previewPaths when k is at most jml_photo and to photoPaths
        // otherwise. Example: jml_photo 2 with slots 1 to 3 filled puts slots 1 and 2 in the
        // preview list and slot 3 in the editable list; empty slots are skipped.
        if (!TextUtils.isEmpty(task.getPhotourl1())) {
            if (task.getJml_photo() >= 1){
                previewPaths.add(task.getPhotourl1());
            }else{
                photoPaths.add(task.getPhotourl1());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl2())) {
            if (task.getJml_photo() >= 2){
                previewPaths.add(task.getPhotourl2());
            }else{
                photoPaths.add(task.getPhotourl2());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl3())) {
            if (task.getJml_photo() >= 3){
                previewPaths.add(task.getPhotourl3());
            }else{
                photoPaths.add(task.getPhotourl3());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl4())) {
            if (task.getJml_photo() >= 4){
                previewPaths.add(task.getPhotourl4());
            }else{
                photoPaths.add(task.getPhotourl4());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl5())) {
            if (task.getJml_photo() >= 5){
                previewPaths.add(task.getPhotourl5());
            }else{
                photoPaths.add(task.getPhotourl5());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl6())) {
            if (task.getJml_photo() >= 6){
                previewPaths.add(task.getPhotourl6());
            }else{
                photoPaths.add(task.getPhotourl6());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl7())) {
            if (task.getJml_photo() >= 7){
                previewPaths.add(task.getPhotourl7());
            }else{
                photoPaths.add(task.getPhotourl7());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl8())) {
            if (task.getJml_photo() >= 8){
                previewPaths.add(task.getPhotourl8());
            }else{
                photoPaths.add(task.getPhotourl8());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl9())) {
            if (task.getJml_photo() >= 9){
                previewPaths.add(task.getPhotourl9());
            }else{
                photoPaths.add(task.getPhotourl9());
            }
        }

        if (!TextUtils.isEmpty(task.getPhotourl10())) {
            if (task.getJml_photo() >= 10){
                previewPaths.add(task.getPhotourl10());
            }else{
                photoPaths.add(task.getPhotourl10());
            }
        }

        // Both lists were filled after their adapters were attached, so they are refreshed and the
        // placeholders re-evaluated here.
        photoAdapter.notifyDataSetChanged();
        photoPreviewAdapter.notifyDataSetChanged();

        no_data_foto();
        no_data_foto_preview();

        //data log
        logs = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid =" + sqlLiteral(docId));
        // The history is built only when a log row exists, from its first row. Entries are added
        // in this order: steps 100, 98 and 7, then every pending-log row newest first, then steps
        // 5, 2, 1 and 0; a step whose description is empty is skipped.
        if (logs.size() > 0) {
            log = logs.get(0);

            if (!TextUtils.isEmpty(log.getStep100desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep100status());
                f1.setStep_desc(log.getStep100desc());
                f1.setStep_user(log.getStep100user());
                f1.setStep_date(log.getStep100date());
                f1.setStep_position(log.getStep100position());
                progressItems.add(f1);
            }

            if (!TextUtils.isEmpty(log.getStep98desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep98status());
                f1.setStep_desc(log.getStep98desc());
                f1.setStep_user(log.getStep98user());
                f1.setStep_date(log.getStep98date());
                f1.setStep_position(log.getStep98position());
                progressItems.add(f1);
            }

            if (!TextUtils.isEmpty(log.getStep7desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep7status());
                f1.setStep_desc(log.getStep7desc());
                f1.setStep_user(log.getStep7user());
                f1.setStep_date(log.getStep7date());
                f1.setStep_position(log.getStep7position());
                progressItems.add(f1);
            }

            logPendingList = SugarRecord.findWithQuery(tbl_prm_log_pending.class, "select * from TBLPRMLOGPENDING where docid =" + sqlLiteral(docId) + " order by stepdate desc");
            if (logPendingList.size() > 0) {

                for (int i = 0; i < logPendingList.size(); i++) {
                    ClsPRMLogProgress c = new ClsPRMLogProgress();
                    c.setStep_status(logPendingList.get(i).getStepstatus());
                    // Each pending entry joins description and reason with " - ", e.g. "Pending -
                    // Rain"; a null reason appears as the text null.
                    c.setStep_desc(logPendingList.get(i).getStepdesc() + " - " + logPendingList.get(i).getStepreasondesc());
                    c.setStep_user(logPendingList.get(i).getStepuser());
                    c.setStep_date(logPendingList.get(i).getStepdate());
                    c.setStep_position(logPendingList.get(i).getStepposition());
                    progressItems.add(c);
                }
            }

            if (!TextUtils.isEmpty(log.getStep5desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep5status());
                f1.setStep_desc(log.getStep5desc());
                f1.setStep_user(log.getStep5user());
                f1.setStep_date(log.getStep5date());
                f1.setStep_position(log.getStep5position());
                progressItems.add(f1);
            }

            if (!TextUtils.isEmpty(log.getStep2desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep2status());
                f1.setStep_desc(log.getStep2desc());
                f1.setStep_user(log.getStep2user());
                f1.setStep_date(log.getStep2date());
                f1.setStep_position(log.getStep2position());
                progressItems.add(f1);
            }

            if (!TextUtils.isEmpty(log.getStep1desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep1status());
                f1.setStep_desc(log.getStep1desc());
                f1.setStep_user(log.getStep1user());
                f1.setStep_date(log.getStep1date());
                f1.setStep_position(log.getStep1position());
                progressItems.add(f1);
            }

            if (!TextUtils.isEmpty(log.getStep0desc())) {
                ClsPRMLogProgress f1 = new ClsPRMLogProgress();
                f1.setStep_status(log.getStep0status());
                f1.setStep_desc(log.getStep0desc());
                f1.setStep_user(log.getStep0user());
                f1.setStep_date(log.getStep0date());
                f1.setStep_position(log.getStep0position());
                progressItems.add(f1);
            }

            logProgressAdapter.notifyDataSetChanged();
        }
        // Runs even without a log row, so the empty placeholder shows for a document with no
        // history.
        no_data_log_progress();

        //set map
        mapFragment.getMapAsync(new ApprovalMapCallback(this));

        // The reason list is loaded from the local table and given a fresh adapter in place of the
        // one bound to the empty list.
        pendings = SugarRecord.listAll(tbl_prm_pending.class);
        pendingAdapter = new ReasonAdapter(ApprovalTaskPRM.this, pendings);
        pendingRecycler.setAdapter(pendingAdapter);
        pendingAdapter.notifyDataSetChanged();

        //existing pending
        if(!TextUtils.isEmpty(task.getRemarks())){
            remarksEdit.setText(task.getRemarks());
        }

        // A saved reason description checks the matching reason with flag 1 and sets all others to
        // 0; with no saved reason the flags stay as loaded.
        if (!TextUtils.isEmpty(task.getReason_desc())) {
            for (int i=0; i< pendings.size(); i++) {
                if(pendings.get(i).getReason_desc().equals(task.getReason_desc())){
                    pendings.get(i).setIs_chekbox(1);
                }else {
                    pendings.get(i).setIs_chekbox(0);
                }
            }
        }
        pendingAdapter.notifyDataSetChanged();

        // Must run after the task is loaded; the visibility and enabled state it sets are what the
        // click handlers and validationError check later.
        permission();

        // Opens the shared list screen ListPRM with list_type, header and the current value; every
        // picker here passes type_activity 2 and uses startActivity, not startActivityForResult.
        pickEgiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load page
                Intent i = new Intent(ApprovalTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_egi");
                i.putExtra("header", "List Egi");
                i.putExtra("s_egi", egiEdit.getText().toString());
                i.putExtra("type_activity",2);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load page
                if (task.getWoclass() !=3 && ViewUtils.isEmptyText(egiEdit)) {
                    RedDialog("Please choose Egi");
                }else {
                    Intent i = new Intent(ApprovalTaskPRM.this, ListPRM.class);
                    i.putExtra("list_type", "prm_unit");
                    i.putExtra("header", "List Unit");
                    ViewUtils.putEditTextExtra(egiEdit, i, "s_egi");
                    ViewUtils.putEditTextExtra(unitEdit, i, "s_unit");
                    i.putExtra("i_wo_class", task.getWoclass());
                    i.putExtra("type_activity", 2);
                    startActivity(i);
                    overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
                }
            }
        });

        // One Calendar is shared by every opening of the date picker, so it reopens on the last
        // chosen date. The picker's month is zero-based like Calendar.MONTH, so day 5 of month
        // index 2 is written as yyyy-03-05.
        calendar = Calendar.getInstance();
        pickDueDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatePickerDialog datePickerDialog = new DatePickerDialog(ApprovalTaskPRM.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", dueDateEdit);
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

                ViewUtils.setBackgroundAndShow(
                        datePickerDialog,
                        android.R.color.transparent
                );
            }
        });

        pickWoReferenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load page
                Intent i = new Intent(ApprovalTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_woreference");
                i.putExtra("header", "List Wo Reference");
                i.putExtra("s_woreference", woReferenceEdit.getText().toString());
                i.putExtra("type_activity",2);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        // Shift and over-shift pickers open the same roster list, told apart only by over_shift 0
        // or 1 and the NRP passed as s_shift.
        pickShiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load page
                Intent i = new Intent(ApprovalTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_roaster");
                i.putExtra("header", "List Roaster");
                i.putExtra("over_shift", 0);
                i.putExtra("s_shift", nrpShiftEdit.getText().toString());
                i.putExtra("type_activity",2);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        pickOverShiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load page
                Intent i = new Intent(ApprovalTaskPRM.this, ListPRM.class);
                i.putExtra("list_type", "prm_roaster");
                i.putExtra("header", "List Roaster");
                i.putExtra("over_shift", 1);
                i.putExtra("s_shift", nrpOverShiftEdit.getText().toString());
                i.putExtra("type_activity",2);
                startActivity(i);
                overridePendingTransition(com.calnovik.onepama.R.anim.temp_slide_up_animation, com.calnovik.onepama.R.anim.temp_no_change);
            }
        });

        addPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //permission
                int total = previewPaths.size();
                // A photo can be added only while preview and new photos together number fewer
                // than 8: 3 preview plus 4 new is 7, so one more is allowed, while 8 is refused.
                // Reads the first permission row, so at least one row must exist.
                if (photoPaths.size()+total < 8) {
                    // With gallery edit rights a source sheet is shown; otherwise the camera opens
                    // directly, and only when the permission request returns true.
                    if (permissions.get(0).getEditgallery() == 1) {
                        photoBottomSheet = new PhotoSourceDialog();
                        photoBottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                        Bundle bundle = new Bundle();
                        bundle.putInt("type_activity",2);
                        photoBottomSheet.setArguments(bundle);
                    } else {
                        // Above API 32 only CAMERA is requested; older versions also request
                        // WRITE_EXTERNAL_STORAGE, since the photos are written to the shared
                        // Pictures folder.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            if (new PermissionRequester(ApprovalTaskPRM.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                    "mengakses kamera untuk mengunggah file foto",
                                    false)
                                    .request(
                                            new String[]{
                                                    Manifest.permission.CAMERA,
                                            })
                            ) {
                                openCamera();
                            }
                        }else {
                            if (new PermissionRequester(ApprovalTaskPRM.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                                    false)
                                    .request(
                                            new String[]{
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            })
                            ) {
                                openCamera();
                            }
                        }
                    }
                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 8 gambar");
                }
            }
        });

        // Reject, follow up and no damage each ask for confirmation and submit with actions 2, 3
        // and 5, without running validationError.
        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirm")
                        .setMessage("Are you sure want to Reject?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitWorkflow(1, 2);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });

        followUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirm")
                        .setMessage("Are you sure want to Follow Up?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitWorkflow(1, 3);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });

        noDamageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirm")
                        .setMessage("Are you sure want to No Damage?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitWorkflow(1, 5);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });

        // Draft passes continueSave 2, so submitWorkflow saves the task locally and closes without
        // a status lookup or any network call.
        draftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirm")
                        .setMessage("Are you sure want to Draft?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitWorkflow(2, 1);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });

        // Submit validates first and sends action 1, the same action the complete button uses
        // further down.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //validation
                String validate = validationError(ApprovalTaskPRM.this);
                if (!TextUtils.isEmpty(validate)) {
                    RedDialog(validate);
                }else {
                    new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure want to Submit?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitWorkflow(1, 1);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }

            }
        });

        pendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user may continue and the status is 8, the button acts as Continue:
                // validate, then send action 7. Otherwise it opens the pending panel and hides the
                // main buttons, and while the panel is expanded validationError also demands a
                // reason and remarks.
                if (permissions.get(0).getEditcontinue() == 1 && task.getDocstatus() == 8) {
                    //validation
                    String validate = validationError(ApprovalTaskPRM.this);
                    if (!TextUtils.isEmpty(validate)) {
                        RedDialog(validate);
                    }else {
                        new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                                .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                                .setTitle("Confirm")
                                .setMessage("Are you sure want to Continue?")
                                .setPositiveButton("Yes", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitWorkflow(1, 7);
                                    }
                                })
                                .setNegativeButton("No", null)
                                .show();
                    }
                }else {
                    pendingExpandable.setExpanded(true, true);
                    buttonLayout.setVisibility(View.GONE);
                    // The scroll is posted with a 200 ms delay so it runs after the expand request
                    // is handled and fullScroll reaches the panel at the bottom.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 200L);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel brings back the button bar and collapses the panel; any picked reason and
                // typed remarks are kept.
                buttonLayout.setVisibility(View.VISIBLE);
                pendingExpandable.collapse();
            }
        });

        submitPendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //validation
                String validate = validationError(ApprovalTaskPRM.this);
                if (!TextUtils.isEmpty(validate)) {
                    RedDialog(validate);
                }else {
                    new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure want to Pending?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reason id 5 sends action 8, which also makes submitWorkflow
                                    // store the over-shift person when pending rights and status 6
                                    // apply; any other reason sends action 6.
                                    if (pendingReasonId == 5) {
                                        submitWorkflow(1, 8);
                                    } else {
                                        submitWorkflow(1, 6);
                                    }
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }

            }
        });

        reclaimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //validation
                String validate = validationError(ApprovalTaskPRM.this);
                if (!TextUtils.isEmpty(validate)) {
                    RedDialog(validate);
                }else {
                    new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure want to Reclaim?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reclaim validates and sends action 9.
                                    submitWorkflow(1, 9);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }

            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //validation
                String validate = validationError(ApprovalTaskPRM.this);
                if (!TextUtils.isEmpty(validate)) {
                    RedDialog(validate);
                }else {
                    new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure want to Complete?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitWorkflow(1, 1);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }

            }
        });

        // The watcher is attached only at the end of onCreate, so loading the saved volume earlier
        // does not overwrite the saved draratix; only edits made by the user recompute it.
        volumeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!ViewUtils.isEmptyText(volumeEdit)) {
                    // Draratix is the volume divided by 100, rounded up. Example: volume 250 gives
                    // 3, volume 100 gives 1. Clearing the volume also clears draratix.
                    int r= (int) Math.ceil(Float.parseFloat(volumeEdit.getText().toString()) / 100);
                    draratixEdit.setText(String.valueOf(r));
                }else {
                    draratixEdit.getText().clear();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only while it still points at this object, so a newer screen
        // already registered there is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the sync item starts a master data download through
        // DataMasterSync; both cases still return the superclass result.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == com.calnovik.onepama.R.id.sync) {
            //download data master
            DataMasterSync dataMasterSync = new DataMasterSync(this);
            dataMasterSync.syncDataMaster();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the camera only when an app can handle the capture intent. createImageFile sets
     * cameraPath first, and the FileProvider URI passed as EXTRA_OUTPUT makes the camera write to
     * that file, which onActivityResult reads under request 102.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // A failure to create the file is rethrown unchecked, so the camera does not start.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                throw new RuntimeException(ex);
            }

            Uri photoURI = FileProvider.getUriForFile(
                    this,
                    "com.calnovik.onepama.fileprovider",
                    photoFile
            );
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Creates an empty file in the app's own external Pictures folder; createTempFile adds
     * generated characters to the yyyyMMdd_HHmmss prefix, so names stay unique, and cameraPath is
     * recorded for the result handler.
     */
    private File createImageFile() throws IOException {
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        cameraPath = image.getAbsolutePath();

        return image;
    }

    public void permission() {

        // Finds permission rows for the task's current status, its class and the employee position
        // from LorvaRel.instance; only the first row is used. With a row, each edit flag equal to
        // 1 enables its field or shows its picker or button, and editable fields get bg_edt while
        // locked ones get bg_edt_disable.
        permissions = SugarRecord.findWithQuery(tbl_prm_permission.class, "select * from TBLPRMPERMISSION where editdocstatus = " + task.getDocstatus()
                + " AND woclass = " + task.getWoclass()
                + " AND POSITION = " + sqlLiteral(LorvaRel.instance.employee.getPosition()));

        if (permissions.size() > 0) {
            approveDescriptionLayout.setVisibility((permissions.get(0).getEditdescription() == 1) ? View.VISIBLE : View.GONE);

            // Grade rows appear only for class 5, whatever the permission row says; the flags only
            // decide whether they can be edited.
            gradeAwalLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);
            gradeAkhirLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);

            gradeAwalEdit.setEnabled(permissions.get(0).getEditgradeawal() == 1);
            gradeAwalEdit.setBackgroundResource((gradeAwalEdit.isEnabled() == true) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);
            gradeAkhirEdit.setEnabled(permissions.get(0).getEditgradeakhir() == 1);
            gradeAkhirEdit.setBackgroundResource((gradeAkhirEdit.isEnabled() == true) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickEgiLayout.setVisibility((permissions.get(0).getEditegi() == 1) ? View.VISIBLE : View.GONE);
            egiEdit.setBackgroundResource((pickEgiLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickUnitLayout.setVisibility((permissions.get(0).getEditunit() == 1) ? View.VISIBLE : View.GONE);
            unitEdit.setBackgroundResource((pickUnitLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            volumeEdit.setEnabled(permissions.get(0).getEditvolume() == 1);
            volumeEdit.setBackgroundResource((volumeEdit.isEnabled() == true) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);
            materialEdit.setEnabled(permissions.get(0).getEditmat() == 1);
            materialEdit.setBackgroundResource((materialEdit.isEnabled() == true) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickWoReferenceLayout.setVisibility((permissions.get(0).getEditworeference() == 1) ? View.VISIBLE : View.GONE);
            woReferenceEdit.setBackgroundResource((pickWoReferenceLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);
            shiftLayout.setVisibility((permissions.get(0).getEditshift() == 1) ? View.VISIBLE : View.GONE);

            uploadFotoLayout.setVisibility((permissions.get(0).getEditphoto() == 1) ? View.VISIBLE : View.GONE);

            rejectLayout.setVisibility((permissions.get(0).getEditreject() == 1) ? View.VISIBLE : View.GONE);
            // Follow up is hidden for tasks whose creator position is "RE", even when the flag
            // allows it.
            followUpLayout.setVisibility((permissions.get(0).getEditfollowup() == 1 && task.getCreatedposition().equals("RE") == false) ? View.VISIBLE : View.GONE);
            noDamageLayout.setVisibility((permissions.get(0).getEditnodamage() == 1) ? View.VISIBLE : View.GONE);
            pendingButton.setVisibility((permissions.get(0).getEditpending() == 1 || permissions.get(0).getEditcontinue() == 1) ? View.VISIBLE : View.GONE);

            // The label ends up "Close WO" whenever editclosewo is 1 and "Approve" otherwise,
            // because the second setText decides.
            submitButton.setVisibility((permissions.get(0).getEditapprove() == 1 || permissions.get(0).getEditclosewo() == 1) ? View.VISIBLE : View.GONE);
            submitButton.setText((permissions.get(0).getEditapprove() == 1) ? "Approve" : "Close WO");
            submitButton.setText((permissions.get(0).getEditclosewo() == 1) ? "Close WO" : "Approve");
            // "Pending" only when pending rights apply and the status is 6; every other case reads
            // "Continue", matching the click handler's continue branch for status 8.
            pendingButton.setText((permissions.get(0).getEditpending() == 1 && task.getDocstatus() == 6) ? "Pending" : "Continue");
            // The divider between the two buttons shows only when both are visible.
            pendingView.setVisibility((pendingButton.getVisibility() == View.VISIBLE && submitButton.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

            noDamageLayout.setVisibility((permissions.get(0).getEditnodamage() == 1) ? View.VISIBLE : View.GONE);
            noDamageLayout.setVisibility((permissions.get(0).getEditnodamage() == 1) ? View.VISIBLE : View.GONE);
            reclaimButton.setVisibility((permissions.get(0).getEditreclaim() == 1 ) ? View.VISIBLE : View.GONE);
            completeButton.setVisibility((permissions.get(0).getEditcomplete() == 1 ) ? View.VISIBLE : View.GONE);

            kerusakanLayout.setVisibility((permissions.get(0).getEditkerusakan() == 1) ? View.VISIBLE : View.GONE);
            // The due date row follows class 5, while its picker and editable style follow
            // editduedate.
            dueDateLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);
            pickDueDateLayout.setVisibility((permissions.get(0).getEditduedate() == 1) ? View.VISIBLE : View.GONE);
            dueDateEdit.setBackgroundResource((pickDueDateLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);
        }else {
            // Without a permission row everything is locked and the button bar, reclaim and
            // complete buttons are hidden; the grade and due date rows still follow class 5.
            approveDescriptionLayout.setVisibility(View.GONE);

            gradeAwalLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);
            gradeAkhirLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);
            dueDateLayout.setVisibility((task.getWoclass() == 5) ? View.VISIBLE : View.GONE);
            gradeAwalEdit.setEnabled(false);
            gradeAwalEdit.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
            gradeAkhirEdit.setEnabled(false);
            gradeAkhirEdit.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickEgiLayout.setVisibility(View.GONE);
            egiEdit.setBackgroundResource((pickEgiLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickUnitLayout.setVisibility(View.GONE);
            unitEdit.setBackgroundResource((pickUnitLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            volumeEdit.setEnabled(false);
            volumeEdit.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
            materialEdit.setEnabled(false);
            materialEdit.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickWoReferenceLayout.setVisibility(View.GONE);
            woReferenceEdit.setBackgroundResource((pickWoReferenceLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            pickShiftLayout.setVisibility(View.GONE);
            nrpShiftEdit.setBackgroundResource((pickShiftLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);
            namaShiftEdit.setBackgroundResource((pickShiftLayout.getVisibility() == View.VISIBLE) ? com.calnovik.onepama.R.drawable.bg_edt : com.calnovik.onepama.R.drawable.bg_edt_disable);

            uploadFotoLayout.setVisibility(View.GONE);

            buttonLayout.setVisibility(View.GONE);
            reclaimButton.setVisibility(View.GONE);
            completeButton.setVisibility(View.GONE);

            kerusakanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the rules in a fixed order and returns the message of the first that fails, or an
     * empty string when all pass; callers treat any non-empty result as a failure. Most rules
     * apply only while their row is visible, so the outcome depends on what permission() showed.
     */
    public static String validationError(ApprovalTaskPRM prm){
        String returnString = "";
        int sumPhoto = prm.previewPaths.size()+prm.photoPaths.size();
        // Grade akhir must be non-empty and non-zero, so "0" or "0.0" fail and "2.5" passes, but
        // only while its row is shown and complete or reclaim is offered.
        if ((ViewUtils.isEmptyText(prm.gradeAkhirEdit) || Double.parseDouble(prm.gradeAkhirEdit.getText().toString()) == 0.0) && prm.gradeAkhirLayout.getVisibility() == View.VISIBLE && (prm.completeButton.getVisibility() == View.VISIBLE || prm.reclaimButton.getVisibility() == View.VISIBLE)) {
            returnString = "Please enter Grade Akhir";
        }else  if (ViewUtils.isEmptyText(prm.egiEdit) && prm.egiLayout.getVisibility() == View.VISIBLE
                && (LorvaRel.instance.employee.getPosition().equals("MISH") || LorvaRel.instance.employee.getPosition().equals("RE"))) {
            returnString = "Please enter Egi";
        }else  if (ViewUtils.isEmptyText(prm.unitEdit) && prm.unitLayout.getVisibility() == View.VISIBLE
                && LorvaRel.instance.employee.getPosition().equals("PSSH")) {
            returnString = "Please enter Unit";
        }else if (ViewUtils.isEmptyText(prm.dueDateEdit) && prm.pickDueDateLayout.getVisibility() == View.VISIBLE && prm.dueDateLayout.getVisibility() == View.VISIBLE) {
            returnString = "Please enter Due Date";
        }else if (sumPhoto < 8 && prm.photoPaths.size() <= 0  && prm.permissions.get(0).getEditclosewo() == 1 && !prm.pendingExpandable.isExpanded()) {
            returnString = "Please upload Foto";
        }else if (ViewUtils.isEmptyText(prm.nrpShiftEdit) && prm.shiftLayout.getVisibility() == View.VISIBLE
                && LorvaRel.instance.employee.getPosition().equals("PSSH")) {
            returnString = "Please choose Shift";
        }else if (prm.pendingReasonId == 0 && prm.pendingExpandable.isExpanded()) {
            returnString = "Please choose Reason Pending WO";
        }else if (ViewUtils.isEmptyText(prm.nrpOverShiftEdit) && prm.pendingExpandable.isExpanded() && prm.overShiftExpandable.isExpanded()) {
            returnString = "Please choose Assign ke GL shift selanjutnya";
        }else if (ViewUtils.isEmptyText(prm.remarksEdit) && prm.pendingExpandable.isExpanded()) {
            returnString = "Please enter Remarks";
        }else {
            returnString = "";
        }

        return returnString;
    }

    /**
     * Copies the form into the task, moves it to the next status for nexAction, and then by
     * continueSave either sends it (1) or saves it locally and closes (2); any other value only
     * changes the task in memory.
     */
    public void submitWorkflow(int continueSave, int nexAction) {

        // Appends the approval note after "#", e.g. "Hole" and "fixed" give "Hole#fixed"; an empty
        // note adds nothing.
        String commentHistory = descriptionEdit.getText().toString() + ((ViewUtils.isEmptyText(approveDescriptionEdit)) ? "" :  "#" +  approveDescriptionEdit.getText().toString());
        task.setDescription(commentHistory);
        // The status the screen opened with is kept, so a repeated submit starts from it again.
        if (!statusCaptured) {
            startDocstatus = task.getDocstatus();
            startDocstatusdesc = task.getDocstatusdesc();
            statusCaptured = true;
        }
        task.setDocstatus(startDocstatus);
        task.setDocstatusdesc(startDocstatusdesc);
        // The previous status is set to the start status restored just above, before the lookup
        // below replaces docstatus.
        task.setPrevdocstatus(task.getDocstatus());
        task.setPrevdocstatusdesc(task.getDocstatusdesc());
        task.setShift1(nrpShiftEdit.getText().toString());
        task.setShift1name(namaShiftEdit.getText().toString());

        // Pending fields are written only with pending rights at status 6; action 8 then replaces
        // the shift person with the over-shift one.
        if (permissions.get(0).getEditpending() == 1 && task.getDocstatus() == 6) {
            if (nexAction == 8) {
                task.setShift1(nrpOverShiftEdit.getText().toString());
                task.setShift1name(namaOverShiftEdit.getText().toString());
            }
            task.setReason_desc(reasonDesc);
            task.setRemarks(remarksEdit.getText().toString());
        }

        if (continueSave != 2) {
            // Looks up the workflow row for the employee position, current status, action and
            // class, and takes its next status and that status's description. get(0) throws when
            // no row matches, before anything is saved or sent.
            workflowWoClasses = SugarRecord.findWithQuery(tbl_prm_workflow_woclass.class, "select * from TBLPRMWORKFLOWWOCLASS where position ="+ sqlLiteral(LorvaRel.instance.employee.getPosition()) +" AND currentstatus = "+ task.getDocstatus() +" AND action = "+ nexAction +" AND woclass = "+ task.getWoclass());
            task.setDocstatus(workflowWoClasses.get(0).getNexstatus());

            int nextStatusId = workflowWoClasses.get(0).getNexstatus();
            statuses = SugarRecord.findWithQuery(tbl_prm_status.class, "select * from TBLPRMSTATUS where taskstatus = "+ nextStatusId);
            task.setDocstatusdesc(statuses.get(0).getTaskstatusdesc());
        }

        // On every submit woid and wono are cleared, and urgency, anomaly index, danger code,
        // progress and counter are zeroed below.
        task.setWoid("");
        task.setWono("");
        task.setGradeawal(Double.parseDouble(ViewUtils.isEmptyText(gradeAwalEdit) ? "0" : gradeAwalEdit.getText().toString()));
        task.setGradeakhir(Double.parseDouble(ViewUtils.isEmptyText(gradeAkhirEdit) ? "0" : gradeAkhirEdit.getText().toString()));
        task.setEgi(egiEdit.getText().toString());
        task.setUrgency(0);
        task.setAnomalyindex(0.0);
        task.setDistrict(LorvaRel.instance.employee.getDistrict());
        task.setMatdesc(materialEdit.getText().toString());
        // The due date is copied only while its picker is shown; otherwise the task keeps its
        // stored date.
        if (pickDueDateLayout.getVisibility() == View.VISIBLE) {
            task.setDue_date(dueDateEdit.getText().toString());
        }
        task.setMatvolume(Double.parseDouble(ViewUtils.isEmptyText(volumeEdit) ? "0" : volumeEdit.getText().toString()));
        task.setDraratix(Double.parseDouble(ViewUtils.isEmptyText(draratixEdit) ? "0" : draratixEdit.getText().toString()));
        // issubmitted 3 is the value onCreate shows with the upload icon, so a draft saved here
        // shows it next time.
        task.setIssubmitted(3);
        task.setUnit(unitEdit.getText().toString());

        task.setDangercode(0);
        task.setProgress(0);
        task.setCounterupdate(0);

        task.setWoreference(woReferenceEdit.getText().toString());

        // New photos fill the slots after those already counted: photoPaths index i goes to slot
        // jml_photo + i + 1. Example: jml_photo 2 and two new photos fill photourl3 and photourl4;
        // sums past slot 10 write nothing.
        for (int i = 0; i < photoPaths.size();i++) {
            if (task.getJml_photo()+i == 0) {
                task.setPhotourl1(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 1) {
                task.setPhotourl2(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 2) {
                task.setPhotourl3(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 3) {
                task.setPhotourl4(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 4) {
                task.setPhotourl5(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 5) {
                task.setPhotourl6(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 6) {
                task.setPhotourl7(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 7) {
                task.setPhotourl8(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 8) {
                task.setPhotourl9(photoPaths.get(i));
            }else if (task.getJml_photo()+i == 9) {
                task.setPhotourl10(photoPaths.get(i));
            }
        }

        task.setModifieddate(DateFormatter.getCurrentDateTime());
        task.setModifiedposition(LorvaRel.instance.employee.getPosition());
        task.setModifiedby(LorvaRel.instance.employee.getNrp());
        task.setTrans("U");

        if(continueSave == 1 ){


            // The dialog cannot be cancelled by the user; it is dismissed by submitData's
            // callbacks.
            progressDialog = new ProgressDialog(ApprovalTaskPRM.this);
            progressDialog.setMessage("Loading ...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN );

            // With new photos, each file is sent as a "files" part along with the token as a text
            // part, and the result goes to ApprovalSubmitCallback; without new photos the task is
            // sent at once through submitData.
            if(photoPaths.size() > 0 ) {

                RequestBody token;

                ArrayList<MultipartBody.Part> files = new ArrayList<>();
                // the helper adds the part and returns the next index
                for (int i = 0; i < photoPaths.size(); ) {
                    // Rebuilds getImagePath() plus "/" and the short name, which is the path
                    // onActivityResult wrote the file to.
                    StringBuilder imagePath = new StringBuilder();
                    imagePath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    imagePath.append(File.separator);
                    imagePath.append("1Pama/PRM/");
                    imagePath.append(photoPaths.get(i));
                    File f = new File(imagePath.toString());

                    final RequestBody file = RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            f
                    );

                    // The loop has no increment of its own, so it depends on this helper advancing
                    // i.
                    i = ViewUtils.addFilePartAndSum(
                            f,
                            "files",
                            file,
                            files,
                            i,
                            1
                    );
                }

                token = RequestBody.create(
                        MediaType.parse("text/plain"),
                        securePrefs.getString("token")
                );

                ApiContainer.createFileService().UploadPRM(
                        token,
                        files
                ).enqueue(new ApprovalSubmitCallback(
                        this
                ));
            }else {
                submitData();
            }

        }else if (continueSave == 2){

            // Draft path: only the local row is saved, with no status change, and the screen
            // closes.
            task.save();
            finish();
        }
    }

    /**
     * Sends the whole task with the stored token. When the response body's status flag is true,
     * the local log, pending-log and task rows for this document are deleted and replaced by the
     * server's copies, then a success dialog whose Ok goes to ApprovalFinishListener is shown. A
     * false flag shows the server's remarks, and HTTP errors and network failures show a generic
     * message.
     */
    public void submitData() {
        Call<ClsReturnPRM> milestoneCall = ServiceRM.getClientRM().SubmitWO(securePrefs.getString("token"), task);
        milestoneCall.enqueue(new Callback<ClsReturnPRM>() {
            @Override
            public void onResponse(Call<ClsReturnPRM> call, Response<ClsReturnPRM> response) {
                if (response.isSuccessful()) {
                    ClsReturnPRM returnFile = response.body();
                    if (returnFile != null) {

                        if (returnFile.isStatus()) {
                            //Log
                            log = returnFile.getData_log();
                            // The log delete uses the docid of the returned log, while the
                            // pending-log and task deletes use this screen's docId.
                            SugarRecord.executeQuery("DELETE from TBLPRMLOG where Docid = " + sqlLiteral(log.getDocid()));
                            log.save();

                            //Pending Log
                            pendingLogs = returnFile.getData_pending_log();
                            SugarRecord.executeQuery("DELETE from TBLPRMLOGPENDING where Docid = " + sqlLiteral(docId));
                            // saveInTx stores every returned pending-log row in one transaction.
                            SugarRecord.saveInTx(pendingLogs);

                            //WO
                            task = returnFile.getData_wo();
                            SugarRecord.executeQuery("DELETE from TBLPRMTASK where Docid = "+ sqlLiteral(docId));
                            task.save();

                            new LovelyStandardDialog(ApprovalTaskPRM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                    .setTopColorRes(com.calnovik.onepama.R.color.approved)
                                    .setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white)
                                    .setTitle("Info")
                                    .setMessage(returnFile.getRemarks())
                                    .setPositiveButton("Ok", new ApprovalFinishListener(ApprovalTaskPRM.this))
                                    .show();
                        }else {
                            RedDialog(returnFile.getRemarks());
                        }
                    }
                    // The progress dialog opened in submitWorkflow is dismissed in every branch of
                    // both callbacks, including a successful response with no body.
                    progressDialog.dismiss();
                } else {
                    String msg = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n";
                    ApiContainer.showTitledDialog(ApprovalTaskPRM.this, "Info", msg);

                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClsReturnPRM> call, Throwable t) {
                String msg = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n";

                ApiContainer.showTitledDialog(ApprovalTaskPRM.this, "Info", msg);
                progressDialog.dismiss();
            }
        });

    }

}
