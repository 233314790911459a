/*
 * Shows one work order as a read-only screen. onCreate copies the Intent extras into the form,
 * loads the report photos and the work-order photos into two horizontal lists, derives the actual
 * working hours from stored timestamps, and starts server reads for the order detail, the unit
 * budget and the planned hours. The action path is still wired: a button sets actionType,
 * validateInput checks the fields for that action, and showConfirmDialog sends a progress update,
 * while uploadPhotos either posts the photo files or goes straight to sendApproval. photoPaths is
 * shared by the photo adapter, onActivityResult, uploadPhotos and no_data_foto. The last step of
 * onCreate hides all four action buttons, while the photo picker and the master-data refresh stay
 * available.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import app.wos.callback.ShowRemarksCallback;
import app.wos.callback.WosBudgetCallback;
import app.wos.callback.WosDetailCallback;
import app.wos.callback.WosDetailMapListener;
import app.wos.callback.WosMasterDataSyncCallback;
import app.wos.callback.WosProgressSumCallback;
import com.app.main.wos.detail.callback.WosUploadCallback;
import app.data.remote.api.ApiClient;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;
import app.mapping.adapter2.WoPhotoAdapter;
import app.auth.account.DateFormatter;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosSpProgress;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_task;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends AppCompatActivity for the support action bar and for the support fragment manager, which
 * hosts the map fragment and shows the photo-option bottom sheet.
 */
public class WosDetailGLReadOnlyActivity extends AppCompatActivity {
    // SharedPreferences for retrieving user settings and session data
    public SharedPreferences prefs;
    public TextView tvArea;
    /**
     * Filled from Intent extras in onCreate. In the GL supervisor fields etPlanGlpsv, etProgGlpsv
     * and etClosedGlpsv, the text "-" counts as not filled, and both validateInput and the stage
     * checks in onCreate rely on that.
     */
    public EditText etEquipNo, etShift, etVolume, etWoReference, etWh, etWhDtd, etKetDe, etEgi, etPriority, etActivity, etMaterial, etKetSp;
    public EditText etKendalaInput, etStartP, etProgress, etStopP, etRemark, etNrpGlpsv, etNamaGlpsv, etPlanGlpsv, etProgGlpsv, etClosedGlpsv;
    public EditText etHmAwal, etHmAkhir, etActualHm, etActualWh, etActualVol;
    public ImageView imgRefresh, imgAddPhoto, imgTransparent;
    public TextView tvSub, tvDate, tvNrpDh, tvNrpSh, tvActWh, tvActHm, tvPlanWhIbs, tvPlanWhMtdIbs, tvPlanWh, tvKendalaKoor, tvDocStatus, tvUpdateBy, tvOperatorName, tvPlanPa, tvPlanUa, tvExtraInfo;
    public ScrollView scrollMaster;
    public Button btnStart, btnHold, btnClosed, btnUpload;
    /**
     * Created by uploadPhotos. Only its empty-list branch dismisses it there; when files are
     * posted it stays open while the upload request runs.
     */
    public ProgressDialog progressDialog;
    public SupportMapFragment mapFragment;
    public Marker startMarker, endMarker;
    public ArrayList<LatLng> latLngs = new ArrayList<>();
    public LatLng location;
    public RelativeLayout layoutNoDataFoto, layoutNoDataFotoWo;
    /**
     * photoPath and photoName hold the last picked image. statusAps selects the editing stage in
     * onCreate. foto6 is the work-order photo list with its brackets removed. dateShort is the
     * period sent with the budget request.
     */
    public String photoPath, statusAps, foto6, dateShort;
    /**
     * latWo and lonWo decide in setDataMaster whether the map is requested. actionType is the
     * pending action that a button handler sets and that validateInput and showConfirmDialog read.
     */
    public String area, latWo, lonWo, header, actionType;
    public LinearLayout layoutOne, layoutTwo;
    /**
     * Names appended by uploadPhotos, one per posted photo; sendApproval joins them into the
     * approval remark.
     */
    public List<String> uploadedFileNames = new ArrayList<String>();
    public List<tbl_prm_track> trackList = new ArrayList<tbl_prm_track>();

    public PhotoOptionDialog bottomSheetFragment;
    public GoogleMap helperMap;

    /**
     * Snapshot of the actual-WH field, taken when a hold or close update is built in
     * showConfirmDialog.
     */
    public String actualWhValue;
    /**
     * The "header" extra. showConfirmDialog and sendApproval send it as the work-order number,
     * rather than noWo.
     */
    public String headerText;
    private Date date = new Date();
    public int thumbSize;
    public int imageSize;
    public String photoName;

    /**
     * Subtracts the millisecond timestamps and converts with TimeUnit, which truncates toward
     * zero: 90 minutes gives 1 in HOURS and 5400 in SECONDS. The result is negative when endDate
     * is earlier than startDate, so callers take the absolute value.
     */
    public static long DateDiff(Date startDate, Date endDate, TimeUnit unit) {
        long diffInMs = endDate.getTime() - startDate.getTime();
        return unit.convert(diffInMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Static and taking the activity, so the button handler and the upload callback can share one
     * entry point. It shows a blocking spinner, then either posts every listed photo in one
     * multipart request or, with no photos, skips straight to sendApproval.
     */
    public static void uploadPhotos(WosDetailGLReadOnlyActivity view) {
        view.progressDialog = new ProgressDialog(view);
        view.progressDialog.setMessage("Loading ...");
        view.progressDialog.setCancelable(false);
        view.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        view.progressDialog.show();
        // Looks up the framework progress bar inside the dialog to tint its spinner; this works
        // only after show(), because the dialog's views exist only from then on.
        ProgressBar progressBar = view.progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // An empty photo list is not an error: the approval step is still sent, with an empty
        // file-name remark.
        if (view.photoPaths.size() > 0) {

            ArrayList<MultipartBody.Part> imageFiles = new ArrayList<>();

            for (int i = 0; i < view.photoPaths.size(); i++) {

                // The builder is created anew on each pass because append mutates it; a shared
                // builder would chain every earlier name into the next path.
                final StringBuilder baseDir = new StringBuilder();
                baseDir.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                File folderPath = new File(baseDir.append(File.separator).append("1Pama/PRM/").append(view.photoPaths.get(i)).toString());

                // Each file becomes one part of the repeated "files" form field, carrying the
                // file's own name. photoPaths holds names relative to the picture folder, so the
                // full path is rebuilt here.
                imageFiles.add(MultipartBody.Part.createFormData("files", folderPath.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), folderPath)));
                // Recorded in the same order as the parts are sent, so the remark that
                // sendApproval builds lists the files in upload order.
                view.uploadedFileNames.add(view.photoPaths.get(i).toString());
            }

            // The session token from prefs is sent as a plain-text part; when no token is stored,
            // an empty string goes out.
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), view.prefs.getString("token", ""));
            // The response goes to WosUploadCallback, which receives this activity; this method
            // does not dismiss the dialog on this path.
            ApiClient.getUploadService().UploadWos(token, imageFiles).enqueue(new WosUploadCallback(view));

        } else {
            view.progressDialog.dismiss();
            // The dialog is dismissed before sendApproval, because sendApproval shows its own
            // progress dialog.
            view.sendApproval();
        }
    }

    /**
     * Returns true only when the fields required by actionType are filled, and shows an info
     * dialog for the first missing one. Callers set actionType just before calling. Example:
     * actionType "clsd", closed note "done", actual volume "0" gives the volume message and false.
     */
    public static boolean validateInput(WosDetailGLReadOnlyActivity view) {
        boolean statusValue = false;
        // The "plan" action needs a plan text other than "-" or empty.
        if (view.actionType.equals("plan") && (view.etPlanGlpsv.getText().toString().equals("-") || view.etPlanGlpsv.getText().toString().isEmpty()
        )) {
            view.showDialogIfo("Isi Plan Anda !");
        } else if (view.actionType.equals("pgrshold") || view.actionType.equals("pgrsresume")) {
            if (view.etProgGlpsv.getText().toString().equals("-") || view.etProgGlpsv.getText().toString().isEmpty()) {
                view.showDialogIfo("Isi status progress !");
            } else {
                statusValue = true;
            }
        } else if (view.actionType.equals("clsd") && (view.etClosedGlpsv.getText().toString().equals("-") || view.etClosedGlpsv.getText().toString().isEmpty()
                || (view.etActualVol.getText().toString().isEmpty()) || view.etActualVol.getText().toString().equals("0")
        )) {
            view.showDialogIfo("Keterangan Close / Actual Volum belum di isi !");
        } else {
            statusValue = true;
        }
        return statusValue;
    }

    /**
     * Returns the picture folder without a trailing separator. Callers strip getImagePath() + "/"
     * from full paths to get bare names: ".../1Pama/PRM/a.jpg" becomes "a.jpg".
     */
    public static String getImagePath() {
        final StringBuilder baseDir = new StringBuilder();
        baseDir.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return baseDir.append(File.separator).append("1Pama/PRM").toString();
    }


    /**
     * Red connection-failure dialog. The "Try Again" listener has an empty body, so tapping it
     * starts no new request.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.rejected);
        alertDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = alertDialog;
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }

    /**
     * Red single-button info dialog; onCreate uses it to refuse a sixth photo.
     */
    public void RedDialog(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.rejected);
        alertDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = alertDialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(text);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Swaps the photo list and its empty placeholder. Call it after every change to photoPaths, or
     * the placeholder and the list get out of step.
     */
    public void no_data_foto() {
        if (photoPaths.size() > 0) {
            fotoPreviewList.setVisibility(View.VISIBLE);
            layoutNoDataFoto.setVisibility(View.GONE);
        } else {
            fotoPreviewList.setVisibility(View.GONE);
            layoutNoDataFoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The previous actual WH from the "actwh" extra. onCreate's hold branch parses it as the base
     * to which the elapsed hours are added.
     */
    public String actWh;

    public int countUnusedA = 0;
    public int countUnusedB = 0;
    public int countUnusedC = 0;
    public Bitmap bitmap;
    public BitmapDrawable bitmapDrawable;

    public List<tbl_prm_woreference> woReferenceList = new ArrayList<>();
    /**
     * Counted together with photoPaths against the five-photo limit in the add-photo handler.
     */
    public List<String> fotoNames = new ArrayList<>();
    public List<tbl_prm_egi> egiList = new ArrayList<>();
    public String noWo;

    public List<tbl_prm_unit> unitList = new ArrayList<tbl_prm_unit>();
    public List<tbl_prm_zoneutm> zoneUtmList = new ArrayList<tbl_prm_zoneutm>();
    public List<tbl_prm_road> roadList = new ArrayList<tbl_prm_road>();
    public List<tbl_prm_roaster> roasterList = new ArrayList<tbl_prm_roaster>();
    public List<tbl_prm_woclass> woClassList = new ArrayList<tbl_prm_woclass>();
    public List<tbl_prm_action> actionList = new ArrayList<tbl_prm_action>();
    public List<tbl_prm_workflow> workflowList = new ArrayList<tbl_prm_workflow>();
    public List<tbl_prm_track> trackList2 = new ArrayList<tbl_prm_track>();
    public List<tbl_prm_permission> permissionList = new ArrayList<tbl_prm_permission>();
    public List<tbl_prm_status> statusList = new ArrayList<tbl_prm_status>();
    public RecyclerView fotoPreviewList, woFotoPreviewList;
    public PrmPhotoAdapter photoAdapter;
    public WoPhotoAdapter woPhotoAdapter;
    /**
     * Bare file names inside getImagePath(). photoAdapter was built over this same list, so
     * additions show after notifyDataSetChanged.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Work-order photo names split out of foto6 in onCreate, shown through woPhotoAdapter.
     */
    public List<String> foto6List = new ArrayList<>();
    public List<tbl_prm_pending> pendingList = new ArrayList<>();
    public List<String> extraNamesA = new ArrayList<>();
    public List<String> extraNamesB = new ArrayList<>();
    public tbl_prm_task taskData = new tbl_prm_task();
    public HashMap<Marker, String> markerNameMap = new HashMap<>();
    public ArrayList<Marker> markerList = new ArrayList<>();
    public tbl_prm_data_emp dataEmp;
    public Integer counter2 = 0;
    public List<tbl_prm_log> logList = new ArrayList<>();

    /**
     * Holds the first row returned by the log query in setDataMaster.
     */
    public tbl_prm_log logEntry = new tbl_prm_log();

    HashMap<String, String> mapRoadNo = new HashMap<String, String>();
    HashMap<String, String> mapRoadDesc = new HashMap<String, String>();
    /**
     * Runs the session-expiry check at the end of onCreate.
     */
    public SessionChecker progressHelper;


    /**
     * Handles the picture pickers. Request 102 and request 101 each copy a resized image into
     * getImagePath() and, on success, append its bare name to photoPaths. Cancelling request 101
     * clears photoPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            final StringBuilder baseDir = new StringBuilder();
            baseDir.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            File folderPath = new File(baseDir.append(File.separator).append("1Pama/PRM").toString());
            // mkdir creates only the last folder level; copyFile later calls mkdirs on the
            // target's parent, which also covers missing parents.
            if (!folderPath.exists()) {
                folderPath.mkdir();
            }

            try {
                // No camera file path is kept by this screen, so this fails and is logged below
                File sourceFile = new File((String) null);
                String copiedPath = copyFile(sourceFile, folderPath);
                photoPath = new File(copiedPath).getAbsolutePath();
                // Stores the name relative to the picture folder, so uploadPhotos can rebuild the
                // full path from getImagePath().
                photoName = photoPath.replace(getImagePath() + "/", "");
                photoPaths.add(photoName);
                photoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri imageUri = data.getData();
                String selectedImagePath;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                try {
                    // A null cursor or a missing row throws here. The outer catch then prints it
                    // and adds no photo, while the finally block still closes any open cursor.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    selectedImagePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                File folderPath = new File(getImagePath());
                if (!folderPath.exists()) {
                    folderPath.mkdir();
                }
                File sorceFile = new File(selectedImagePath);
                // Writes a resized JPEG copy under the picked file's original name.
                String copiedPath = copyFile(sorceFile, folderPath);

                File f = new File(copiedPath);
                // The copy is then renamed to a timestamp name of the form yyyyMMdd_HHmmss.jpg, so
                // picks taken in different seconds get distinct names.
                String sourceTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                File source = new File(f.getAbsolutePath());
                File dest = new File(getImagePath() + File.separator, sourceTimeStamp + ".jpg");
                Boolean afterRenamed = source.renameTo(dest);
                photoPath = dest.getAbsolutePath();
                // The name is listed only when the rename succeeds. On failure the copy stays
                // under its original name and is not shown or uploaded.
                if (afterRenamed) {
                    photoName = photoPath.replace(getImagePath() + "/", "");
                    photoPaths.add(photoName);
                    photoAdapter.notifyDataSetChanged();
                    no_data_foto();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Clears the last photo path when the user backs out of the gallery.
            photoPath = null;
        }
    }

    // Writes a 640x480-bounded JPEG copy of the source into the folder and returns its path
    private String copyFile(File source, File folder) throws Exception {
        String cachePath = getCacheDir().getPath() + File.separator + "images";
        // The copy keeps the source file name; an existing file with that name in the folder is
        // overwritten, because FileOutputStream truncates it.
        String copiedPath = folder.getAbsolutePath() + File.separator + source.getName();
        File parentFile = new File(copiedPath).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The output file is opened before the image is decoded. If resizing fails, an empty
            // or partial file remains at copiedPath and the exception goes to the caller's catch.
            fileOutputStream = new FileOutputStream(copiedPath);
            // Quality 50 on a 0–100 scale trades image detail for smaller upload parts.
            DateFormatter.resizeBitmap(source, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
        } finally {
            // Flushing and closing in finally releases the file handle whether or not compress
            // succeeded.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
        return copiedPath;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the screen once. It reads the extras, picks an editing stage from statusAps and the
     * GL fields, wires the handlers, computes the displayed actual WH and starts three server
     * reads. The final block then hides the action buttons, so the stage choice only affects field
     * enabling and the hold label.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_detail_pkh_gl_read_only);
        Intent intent = getIntent();
        // These preferences supply the "token", "username" and "district" values used by every
        // request in this screen.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Titles the action bar with the "header" extra, which is also sent later as the
            // work-order number.
            actionBar.setTitle(header);
        }
        RelativeLayout relativeLayout = findViewById(R.id.no_data);
        RelativeLayout failledconnect = findViewById(R.id.failled_connect);
        RelativeLayout prgsmaster = findViewById(R.id.prgs_master);
        List<tbl_prm_woreference> woRefList = new ArrayList<>();
        tvArea = findViewById(R.id.tv_area);
        etEquipNo = (EditText) findViewById(R.id.txtEqn);
        tvSub = findViewById(R.id.txtSub);
        tvDate = findViewById(R.id.txtTanggal);
        tvNrpDh = findViewById(R.id.tdheng);

        tvNrpSh = findViewById(R.id.tsp);
        etShift = findViewById(R.id.edt_shift);
        etVolume = (EditText) findViewById(R.id.edt_volume);
        etWoReference = findViewById(R.id.edt_wo_reference);
        etMaterial = findViewById(R.id.edt_material);
        etWh = findViewById(R.id.edt_wh);
        etWhDtd = findViewById(R.id.edt_wh_dtd);
        etPriority = findViewById(R.id.txtPrior);
        etActivity = findViewById(R.id.txtActv);
        etKetDe = (EditText) findViewById(R.id.txtKetDE);
        // Loads every track row through Sugar ORM; setDataMaster loads the same table again.
        trackList = SugarRecord.listAll(tbl_prm_track.class);
        etKetSp = (EditText) findViewById(R.id.txtKetSp);
        etNrpGlpsv = findViewById(R.id.tnrpglpsv1);
        etNamaGlpsv = findViewById(R.id.tnamaglpsv1);
        imgRefresh = findViewById(R.id.refreshimg);
        tvPlanWhIbs = findViewById(R.id.txt_plan_wh_ibs);
        tvPlanWh = findViewById(R.id.txt_plan_wh);
        tvActWh = findViewById(R.id.txt_act_wh);
        tvActHm = findViewById(R.id.txt_act_hm);
        tvDocStatus = (TextView) findViewById(R.id.tv_doc_status);
        tvUpdateBy = findViewById(R.id.txtUpdateby);
        etEgi = findViewById(R.id.edt_egi);
        btnStart = findViewById(R.id.btn_start);
        btnHold = findViewById(R.id.btn_hold);
        btnClosed = findViewById(R.id.btn_closed);
        imgAddPhoto = findViewById(R.id.img_add_photo);
        btnUpload = findViewById(R.id.btn_upload);
        tvOperatorName = findViewById(R.id.txt_nama_operator);
        tvPlanPa = findViewById(R.id.txt_plan_pa);
        tvPlanUa = findViewById(R.id.txt_plan_ua);
        etHmAwal = findViewById(R.id.edt_hm_awal);
        etHmAkhir = findViewById(R.id.edt_hm_akhir);
        etActualHm = findViewById(R.id.idactualhm);
        etShift.setText(intent.getStringExtra("shift"));
        etHmAwal.setText(intent.getStringExtra("hmawal"));
        etHmAkhir.setText(intent.getStringExtra("hmakhir"));
        // Actual HM is end HM minus start HM; for example 1250.5 − 1240 gives "10.5". A missing or
        // non-numeric value throws, and the empty catch leaves the field untouched.
        try {
            Float HmAkhir = Float.parseFloat(etHmAkhir.getText().toString());
            Float HmAwal = Float.parseFloat(etHmAwal.getText().toString());
            Float actualHm = HmAkhir - HmAwal;
            etActualHm.setText(actualHm.toString());
        } catch (Exception e) {
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        tvKendalaKoor = findViewById(R.id.txtKendalakoor);
        etKendalaInput = findViewById(R.id.etKendalainput);
        etStartP = findViewById(R.id.idStartp);
        etProgress = findViewById(R.id.etProgrss);
        etStopP = findViewById(R.id.idStopp);
        scrollMaster = findViewById(R.id.scrl_master);
        imgTransparent = findViewById(R.id.img_transparent);
        etRemark = findViewById(R.id.etRemark);
        etPlanGlpsv = findViewById(R.id.txtPlanGlpsv);
        etProgGlpsv = findViewById(R.id.tProgGLPSV);
        etClosedGlpsv = findViewById(R.id.tClosedGLPSV);
        etActualVol = findViewById(R.id.idactualvol);
        layoutOne = findViewById(R.id.tLn1);
        layoutTwo = findViewById(R.id.tLn2);
        etActualWh = findViewById(R.id.idactualwh);
        layoutNoDataFoto = findViewById(R.id.no_data_foto_preview);
        layoutNoDataFotoWo = findViewById(R.id.no_data_foto_preview_wo);
        tvPlanWhMtdIbs = findViewById(R.id.txt_plan_wh_mtd_ibs);
        try {
            tvPlanWhMtdIbs.setText(getIntent().getStringExtra("planwhmtd"));
        } catch (Exception e) {
        }
        // noWo is used for the detail request below. The progress and approval requests use
        // headerText instead.
        area = intent.getStringExtra("area");
        noWo = intent.getStringExtra("nowo");
        tvSub.setText(intent.getStringExtra("sub"));
        tvDocStatus.setText(intent.getStringExtra("status"));
        tvArea.setText(intent.getStringExtra("area"));
        etEgi.setText(intent.getStringExtra("egi"));
        etEquipNo.setText(intent.getStringExtra("equipno"));
        // Only the value "glpsv" opens an editable stage; any other value lands in the final
        // branch, which disables everything.
        statusAps = intent.getStringExtra("statusaps");
        etPriority.setText(intent.getStringExtra("priority"));
        tvDate.setText(intent.getStringExtra("tanggal"));
        // Longer dates are cut to their first six characters, which become the period for
        // ReadDataIBSByPeriodeUnit. Short texts are used as they are.
        if (tvDate.getText().toString().length() > 4) {
            dateShort = tvDate.getText().toString().substring(0, 6);
        } else {
            dateShort = tvDate.getText().toString();
        }

        etActivity.setText(intent.getStringExtra("activity"));
        tvNrpDh.setText(intent.getStringExtra("nrpdh"));
        tvNrpSh.setText(intent.getStringExtra("nrpsh"));
        etVolume.setText(intent.getStringExtra("vol"));
        etWoReference.setText(intent.getStringExtra("nowo"));
        etWh.setText(intent.getStringExtra("wh"));
        etMaterial.setText(intent.getStringExtra("material"));
        etKetSp.setText(intent.getStringExtra("ketsh"));
        tvKendalaKoor.setText(intent.getStringExtra("txtKendalakoor"));
        etKendalaInput.setText(intent.getStringExtra("etKendalainput"));
        etStartP.setText(intent.getStringExtra("startwo"));
        etProgress.setText(intent.getStringExtra("progresswo"));
        etStopP.setText(intent.getStringExtra("stopwo"));
        etRemark.setText(intent.getStringExtra("etRemark"));
        latWo = intent.getStringExtra("latwo");
        lonWo = intent.getStringExtra("lonwo");
        etNrpGlpsv.setText(intent.getStringExtra("tnrpglpsv1"));
        etNamaGlpsv.setText(intent.getStringExtra("tnamaglpsv1"));
        etPlanGlpsv.setText(intent.getStringExtra("plangl"));
        etProgGlpsv.setText(intent.getStringExtra("prgsgl"));
        etClosedGlpsv.setText(intent.getStringExtra("clsdgl"));
        tvOperatorName.setText(intent.getStringExtra("operator"));
        tvPlanPa.setText(intent.getStringExtra("planpa"));
        tvPlanUa.setText(intent.getStringExtra("planua"));
        // Overwrites the value set from "etKendalainput" above, so the pending remark is what the
        // field shows and what the stage checks read.
        etKendalaInput.setText(intent.getStringExtra("pendingremark"));
        etActualWh.setText(intent.getStringExtra("actwh"));
        etActualVol.setText(intent.getStringExtra("actvol"));
        // Strips the brackets of a printed list, for example "[a.jpg, b.jpg]" becomes "a.jpg,
        // b.jpg". If the extra is missing, the exception is swallowed and foto6 stays null.
        try {
            foto6 = getIntent().getStringExtra("foto6").replace("[", "").replace("]", "");
        } catch (Exception e) {

        }

        //foto
        fotoPreviewList = findViewById(R.id.rv_foto_preview);
        woFotoPreviewList = findViewById(R.id.rv_foto_preview_wo);

        // "-" marks an empty slot. Each of foto1 to foto5 must be present, since equals is called
        // on the extra directly.
        if (!intent.getStringExtra("foto1").equals("-")) {
            photoPaths.add(intent.getStringExtra("foto1"));
        }
        if (!intent.getStringExtra("foto2").equals("-")) {
            photoPaths.add(intent.getStringExtra("foto2"));
        }
        if (!intent.getStringExtra("foto3").equals("-")) {
            photoPaths.add(intent.getStringExtra("foto3"));
        }
        if (!intent.getStringExtra("foto4").equals("-")) {
            photoPaths.add(intent.getStringExtra("foto4"));
        }
        if (!intent.getStringExtra("foto5").equals("-")) {
            photoPaths.add(intent.getStringExtra("foto5"));
        }

        thumbSize = 100;
        imageSize = 100;
        intent.getStringExtra("foto6").equals("-");
        thumbSize = 100;
        imageSize = 100;

        // WosDetailCallback receives the views it fills with the server's copy of the order, so
        // those fields can change after the extras were applied.
        ApiContainer.createAuthService().readWoA(prefs.getString("token", ""), noWo).enqueue(new WosDetailCallback(tvUpdateBy, tvDocStatus, etKetDe, etKetSp, etEquipNo, etVolume, etMaterial));


        // First stage: a supervisor with nothing filled in plan, progress or closed. Only the
        // Start path stays, with both extra rows and the hold and closed buttons hidden.
        if (statusAps.equals("glpsv") && intent.getStringExtra("plangl").equals("-") && intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-")) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            btnHold.setVisibility(View.GONE);
            etKetSp.setEnabled(false);
            btnClosed.setVisibility(View.GONE);
        } else if (statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") && intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").equals("-")) {
            btnStart.setVisibility(View.GONE);
            etKetSp.setEnabled(false);
            etPlanGlpsv.setEnabled(false);
            btnHold.setText("HOLD.");
        } else if (statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") && !intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").contains("RESUME-")) {
            btnStart.setVisibility(View.GONE);
            etKetSp.setEnabled(false);
            etPlanGlpsv.setEnabled(false);
            etProgGlpsv.setEnabled(false);
            btnHold.setText("RESUME");
        } else if (statusAps.equals("glpsv") && !intent.getStringExtra("plangl").equals("-") && !intent.getStringExtra("prgsgl").equals("-") && intent.getStringExtra("clsdgl").equals("-") && intent.getStringExtra("pendingremark").contains("HOLD-")) {
            btnStart.setVisibility(View.GONE);
            etKetSp.setEnabled(false);
            etPlanGlpsv.setEnabled(false);
            etProgGlpsv.setEnabled(false);
            btnHold.setText("HOLD");
        } else {
            btnStart.setVisibility(View.GONE);
            etKetSp.setEnabled(false);
            etPlanGlpsv.setEnabled(false);
            etProgGlpsv.setEnabled(false);
            etClosedGlpsv.setEnabled(false);
            etActualVol.setEnabled(false);
            btnUpload.setEnabled(false);
            btnStart.setVisibility(View.GONE);
            btnHold.setVisibility(View.GONE);
            btnClosed.setVisibility(View.GONE);
        }
        headerText = intent.getStringExtra("header");

        // A transparent image lies over the map. While a finger is down or moving, the ScrollView
        // is told not to intercept, so a drag pans the map instead of scrolling the form.
        imgTransparent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    // Returning false leaves the event unconsumed, so it passes on to the map
                    // beneath the image.
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        scrollMaster.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.

                        scrollMaster.requestDisallowInterceptTouchEvent(false);
                        // Lifting the finger hands scrolling back to the ScrollView.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        scrollMaster.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }


        });

        //photo_preview
        fotoPreviewList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fotoPreviewList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        fotoPreviewList.setLayoutManager(layoutManager);
        // The adapter is handed photoPaths itself, not a copy, which is why onActivityResult only
        // needs notifyDataSetChanged after adding names.
        photoAdapter = new PrmPhotoAdapter(this, photoPaths, 1, 2);
        fotoPreviewList.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        no_data_foto();

        // Removes spaces and splits on commas: "a.jpg, b.jpg" becomes the entries "a.jpg" and
        // "b.jpg".
        if (!intent.getStringExtra("foto6").equals("-")) {
            try {
                String extraNamesCommon = foto6.replace(" ", "");
                for (String photoName : extraNamesCommon.split(",")) {
                    foto6List.add(photoName);
                }
            } catch (Exception e) {

            }
        }

        //foto_wo
        woFotoPreviewList.setHasFixedSize(true);
        LinearLayoutManager layoutManagerWo = new LinearLayoutManager(woFotoPreviewList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        woFotoPreviewList.setLayoutManager(layoutManagerWo);
        woPhotoAdapter = new WoPhotoAdapter(this, foto6List, 1, 2);
        woFotoPreviewList.setAdapter(woPhotoAdapter);
        woPhotoAdapter.notifyDataSetChanged();
        // Same list-or-placeholder switch as no_data_foto, applied to the work-order photo list.
        if (foto6List.size() > 0) {
            woFotoPreviewList.setVisibility(View.VISIBLE);
            layoutNoDataFotoWo.setVisibility(View.GONE);
        } else {
            woFotoPreviewList.setVisibility(View.GONE);
            layoutNoDataFotoWo.setVisibility(View.VISIBLE);
        }

        progressHelper = new SessionChecker(WosDetailGLReadOnlyActivity.this);
        progressHelper.checkSessionExpired();


        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the master data again with the current token; WosMasterDataSyncCallback
                // handles the reply.
                ApiContainer.getApi().GetDataMaster(prefs.getString("token", "")).enqueue(new WosMasterDataSyncCallback(WosDetailGLReadOnlyActivity.this));
            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPhotos(WosDetailGLReadOnlyActivity.this);
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action type must be set before validateInput, which reads it to decide which
                // fields to check.
                actionType = "plan";
                if (validateInput(WosDetailGLReadOnlyActivity.this)) {
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the label set by the stage checks to an action: "HOLD" gives pgrshold,
                // "RESUME" gives pgrsresume, "HOLD." gives pgrshold1st, and anything else gives
                // "-".
                if (btnHold.getText().toString().equals("HOLD")) {
                    actionType = "pgrshold";
                } else if (btnHold.getText().toString().equals("RESUME")) {
                    actionType = "pgrsresume";
                } else if (btnHold.getText().toString().equals("HOLD.")) {
                    actionType = "pgrshold1st";
                } else {
                    actionType = "-";
                }

                if (validateInput(WosDetailGLReadOnlyActivity.this)) {
                    // validateInput passes pgrshold1st without checks, so this branch is where a
                    // progress value of "-" is refused for the first hold.
                    if (actionType == "pgrshold1st") {
                        if (etProgGlpsv.getText().toString().equals("-")) {
                            ApiContainer.showAlertPlain(WosDetailGLReadOnlyActivity.this, "Warning", "Pastikan progress diisi!", com.calnovik.onepama.R.drawable.ic_info);
                        } else {
                            showConfirmDialog("Are you sure want to send this order ?");
                        }
                    } else {

                        showConfirmDialog("Are you sure want to send this order ?");
                    }
                }
            }
        });

        btnClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType = "clsd";
                if (validateInput(WosDetailGLReadOnlyActivity.this)) {
                    showConfirmDialog("Are you sure want to send this order ?"); // Show the confirmation dialog
                }
            }
        });

        imgAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentSize = fotoNames.size();
                // The total of fotoNames and photoPaths must stay under five before a new picker
                // opens. With four photos a fifth can be added; with five the red dialog appears.
                if (currentSize + photoPaths.size() < 5) {
                    bottomSheetFragment = new PhotoOptionDialog();
                    bottomSheetFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    Bundle args = new Bundle();
                    // Tells the bottom sheet which caller it serves; the sheet reads the value 2.
                    args.putInt("type_activity", 2);
                    bottomSheetFragment.setArguments(args);
                } else
                    RedDialog("Tidak bisa menambahkan, maksimal 5 gambar");
            }
        });

        //get_master
        setDataMaster();

        // An actual WH of exactly "0" means none has been recorded, so the elapsed time since the
        // start timestamp is shown instead. Elapsed hours: 3 days gives "72.0", 5 h 30 min gives
        // "5.0", under an hour gives "0.0", 45 days gives "1 bln", 400 days gives "1 thn".
        if (etActualWh.getText().toString().equals("0")) {
            String dateString = etStartP.getText().toString();
            String ResumeandHold = "";
            // An empty start timestamp leaves the text empty. A timestamp that does not match "dd
            // MMM yyyy HH:mm:ss" is printed and also leaves it empty.
            if (!TextUtils.isEmpty(dateString)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                Date dateObj2 = new Date();
                try {
                    // Parse the date string to a Date object
                    Date dateObj1 = dateFormat.parse(dateString);
                    long diffInSeconds = DateDiff(dateObj1, dateObj2, TimeUnit.SECONDS);
                    long diffInMinutes = DateDiff(dateObj1, dateObj2, TimeUnit.MINUTES);
                    long diffInHours = DateDiff(dateObj1, dateObj2, TimeUnit.HOURS);
                    long diffInDays = DateDiff(dateObj1, dateObj2, TimeUnit.DAYS);
                    // Absolute values make a timestamp in the future count the same as one in the
                    // past.
                    if (diffInSeconds < 0) diffInSeconds = diffInSeconds * -1;
                    if (diffInMinutes < 0) diffInMinutes = diffInMinutes * -1;
                    if (diffInHours < 0) diffInHours = diffInHours * -1;
                    if (diffInDays < 0) diffInDays = diffInDays * -1;
                    long diffInYears = diffInDays / 365;
                    long diffInMonths = diffInDays / 30;
                    // Under a minute, seconds divided by 3600 in long arithmetic is always 0;
                    // under an hour, minutes divided by 60 is also 0.
                    if (diffInSeconds < 60) {
                        long resultDays = diffInSeconds / 3600;
                        ResumeandHold = String.valueOf((double) resultDays);
                    } else if (diffInMinutes < 60) {
                        long resultDays = diffInMinutes / 60;
                        ResumeandHold = String.valueOf((double) resultDays);
                    } else if (diffInHours <= 24) {
                        long resultDays = diffInHours;
                        ResumeandHold = String.valueOf((double) resultDays);
                    } else if (diffInDays <= 30) {
                        long resultDays = diffInHours;
                        ResumeandHold = String.valueOf((double) resultDays);
                    } else if (diffInDays <= 365) {
                        long resultDays = diffInMonths;
                        ResumeandHold = String.valueOf(resultDays) + " bln";
                    } else {
                        long resultDays = diffInYears;
                        ResumeandHold = String.valueOf(resultDays) + " thn";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etActualWh.setText(ResumeandHold);
        } else if (btnHold.getText().toString().equals("HOLD") || btnHold.getText().toString().equals("HOLD.")) {
            actWh = intent.getStringExtra("actwh");
            // This is parsed together with the progress timestamp below. A missing or non-numeric
            // "actwh" extra leaves the field empty.
            String dateSting2 = etProgress.getText().toString();
            String ResumeandHold2 = "";
            if (!TextUtils.isEmpty(dateSting2)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                Date dateObj2 = new Date();
                try {
                    // Parse the date string to a Date object
                    Date dateObj1 = dateFormat.parse(dateSting2);
                    Double awh = Double.parseDouble(actWh);
                    long diffInSeconds = DateDiff(dateObj1, dateObj2, TimeUnit.SECONDS);
                    long diffInMinutes = DateDiff(dateObj1, dateObj2, TimeUnit.MINUTES);
                    long diffInHours = DateDiff(dateObj1, dateObj2, TimeUnit.HOURS);
                    long diffInDays = DateDiff(dateObj1, dateObj2, TimeUnit.DAYS);
                    if (diffInSeconds < 0) diffInSeconds = diffInSeconds * -1;
                    if (diffInMinutes < 0) diffInMinutes = diffInMinutes * -1;
                    if (diffInHours < 0) diffInHours = diffInHours * -1;
                    if (diffInDays < 0) diffInDays = diffInDays * -1;
                    long diffInYears = diffInDays / 365;
                    long diffInMonths = diffInDays / 30;
                    // The elapsed hours are added to the stored WH: an actwh of "10.5" with
                    // progress 3 hours ago gives "13.5". Within the first hour nothing is added.
                    if (diffInSeconds < 60) {
                        long resultDays = diffInSeconds / 3600;
                        ResumeandHold2 = String.valueOf(awh + resultDays);
                    } else if (diffInMinutes < 60) {
                        long resultDays = diffInMinutes / 60;
                        ResumeandHold2 = String.valueOf(awh + resultDays);
                    } else if (diffInHours <= 24) {
                        long resultDays = diffInHours;
                        ResumeandHold2 = String.valueOf(awh + resultDays);
                    } else if (diffInDays <= 30) {
                        long resultDays = diffInHours;
                        ResumeandHold2 = String.valueOf(awh + resultDays);
                    } else if (diffInDays <= 365) {
                        long resultDays = diffInMonths;
                        ResumeandHold2 = String.valueOf(resultDays) + " bln";
                    } else {
                        long resultDays = diffInYears;
                        ResumeandHold2 = String.valueOf(resultDays) + " thn";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etActualWh.setText(ResumeandHold2);
        } else {
            // Every other stage shows the stored actual WH as received.
            etActualWh.setText(intent.getStringExtra("actwh"));
        }

        // Runs after dateShort and the equipment number are set, since the budget lookup is keyed
        // on both; WosBudgetCallback gets the activity to fill its fields.
        ApiContainer.createAuthService().ReadDataIBSByPeriodeUnit(prefs.getString("token", ""), dateShort, etEquipNo.getText().toString())
                .enqueue(new WosBudgetCallback(WosDetailGLReadOnlyActivity.this));

        // Planned WH for the full date text and unit, handled by WosProgressSumCallback.
        ApiContainer.createAuthService().getPlannedWhdtd(prefs.getString("token", ""), tvDate.getText().toString(), etEquipNo.getText().toString())
                .enqueue(new WosProgressSumCallback(WosDetailGLReadOnlyActivity.this));

        //readonly
        btnStart.setVisibility(View.GONE);
        // Applied after the stage checks, so none of the four action buttons is visible, whatever
        // stage was chosen; the WH calculation above still used the stage's hold label.
        btnHold.setVisibility(View.GONE);
        btnClosed.setVisibility(View.GONE);
        btnUpload.setVisibility(View.GONE);


    }


    /**
     * Reloads the track table, reads the progress log, and requests the map when the order has
     * coordinates; onCreate calls it after the handlers are wired.
     */
    public void setDataMaster() {
        trackList = SugarRecord.listAll(tbl_prm_track.class);

        // Only the first matching row is used, and nothing happens when the query returns no rows.
        logList = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='" + "ssss" + "'");
        if (logList.size() > 0) {
            logEntry = logList.get(0);
            // Steps are visited in the order 99, 98, 7, 6, 5, 2, 1, 0. A step is turned into a
            // ClsPRMLogProgress only when its description is non-empty.
            if (!TextUtils.isEmpty(logEntry.getStep99desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep99status());
                prmLog.setStep_desc(logEntry.getStep99desc());
                prmLog.setStep_user(logEntry.getStep99user());
                prmLog.setStep_date(logEntry.getStep99date());
                prmLog.setStep_position(logEntry.getStep99position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep98desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep98status());
                prmLog.setStep_desc(logEntry.getStep98desc());
                prmLog.setStep_user(logEntry.getStep98user());
                prmLog.setStep_date(logEntry.getStep98date());
                prmLog.setStep_position(logEntry.getStep98position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep7desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep7status());
                prmLog.setStep_desc(logEntry.getStep7desc());
                prmLog.setStep_user(logEntry.getStep7user());
                prmLog.setStep_date(logEntry.getStep7date());
                prmLog.setStep_position(logEntry.getStep7position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep6desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep6status());
                prmLog.setStep_desc(logEntry.getStep6desc());
                prmLog.setStep_user(logEntry.getStep6user());
                prmLog.setStep_date(logEntry.getStep6date());
                prmLog.setStep_position(logEntry.getStep6position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep5desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep5status());
                prmLog.setStep_desc(logEntry.getStep5desc());
                prmLog.setStep_user(logEntry.getStep5user());
                prmLog.setStep_date(logEntry.getStep5date());
                prmLog.setStep_position(logEntry.getStep5position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep2desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep2status());
                prmLog.setStep_desc(logEntry.getStep2desc());
                prmLog.setStep_user(logEntry.getStep2user());
                prmLog.setStep_date(logEntry.getStep2date());
                prmLog.setStep_position(logEntry.getStep2position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep1desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep1status());
                prmLog.setStep_desc(logEntry.getStep1desc());
                prmLog.setStep_user(logEntry.getStep1user());
                prmLog.setStep_date(logEntry.getStep1date());
                prmLog.setStep_position(logEntry.getStep1position());
            }
            if (!TextUtils.isEmpty(logEntry.getStep0desc())) {
                ClsPRMLogProgress prmLog = new ClsPRMLogProgress();
                prmLog.setStep_status(logEntry.getStep0status());
                prmLog.setStep_desc(logEntry.getStep0desc());
                prmLog.setStep_user(logEntry.getStep0user());
                prmLog.setStep_date(logEntry.getStep0date());
                prmLog.setStep_position(logEntry.getStep0position());
            }
        }

        // Both coordinates must be non-null, non-empty and not "-" before the map is requested;
        // otherwise the map fragment stays without a listener.
        if (latWo != null && !latWo.equals("") && !latWo.equals("-") && lonWo != null && !lonWo.equals("-") && !lonWo.equals("")) {
            mapFragment.getMapAsync(new WosDetailMapListener(this));
        }
    }

    //dialog

    public void showDialogIfo(String text) {
        // Green info dialog whose Ok button does nothing else, so the user stays on the form to
        // correct the field named in the message.
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.approved);
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_smile);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = alertDialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(text);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show();
    }

    /**
     * Same look as showDialogIfo, but Ok finishes the activity; it is used for final results.
     */
    public void showDialogInfo(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.approved);
        // Not cancelable, so back or an outside tap cannot close it without finishing through Ok.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_smile);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = alertDialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(text);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageDialog.show();
    }

    /**
     * Asks for confirmation. On Yes it builds a ClsWosSpProgress from the form and the current
     * actionType and sends it with updateProgressWos; ShowRemarksCallback handles the reply.
     */
    public void showConfirmDialog(String text) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alertDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(R.color.colorPrimary);
        alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = alertDialog;
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(text);
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getRemark = etKendalaInput.getText().toString();
                String[] getRemarks = getRemark.split(", ");

                ClsWosSpProgress ST = new ClsWosSpProgress();
                // The work-order number comes from the "header" extra; the shift is always sent
                // empty.
                ST.setNowo(headerText.toString());
                ST.setNrp(prefs.getString("username", "").toString());
                ST.setNrpgl(etNrpGlpsv.getText().toString());
                ST.setShift("");
                ST.setUnit(etEquipNo.getText().toString());
                ST.setWh(etWh.getText().toString());
                ST.setVol(etVolume.getText().toString());

                // ft2 carries the supervisor text for the action and ft1 carries either "99" or a
                // timestamp. An actionType outside these five cases sends the request with no step
                // set.
                if (actionType.equals("plan")) {
                    ST.setFt2(etPlanGlpsv.getText().toString());
                    ST.setStep("plan");
                    ST.setFt1("99");
                } else if (actionType.equals("pgrshold")) {
                    ST.setFt2(etProgGlpsv.getText().toString());
                    ST.setFt1("99");
                    ST.setStep("pgrshold");
                    actualWhValue = etActualWh.getText().toString();
                    ST.setWh(actualWhValue);
                } else if (actionType.equals("pgrshold1st")) {
                    ST.setFt2(etProgGlpsv.getText().toString());
                    ST.setFt1(etStartP.getText().toString());
                    ST.setStep("pgrshold1st");
                    actualWhValue = etActualWh.getText().toString();
                    ST.setWh(actualWhValue);
                } else if (actionType.equals("pgrsresume")) {
                    ST.setFt2(etProgGlpsv.getText().toString());
                    ST.setFt1(etProgress.getText().toString());
                    ST.setStep("pgrsresume");
                } else if (actionType.equals("clsd")) {
                    ST.setFt2(etClosedGlpsv.getText().toString());
                    ST.setFt1("99");
                    ST.setStep("clsd");
                    actualWhValue = etActualWh.getText().toString();
                    ST.setWh(actualWhValue);
                }
                ST.setDistrict(prefs.getString("district", ""));
                // The two trailing arguments are passed as null.
                ApiContainer.createAuthService().updateProgressWos(prefs.getString("token", ""), ST, null, null)
                        .enqueue(new ShowRemarksCallback(WosDetailGLReadOnlyActivity.this));
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();

    }

    /**
     * Sends the "uploadfoto" approval step, using the recorded upload names as the remark. Every
     * outcome ends in showDialogInfo, whose Ok closes the activity.
     */
    public final void sendApproval() {

        final String getRemark = etKendalaInput.getText().toString();

        ClsWosSpApprv ST = new ClsWosSpApprv();
        ST.setNowo(headerText.toString());
        ST.setNrp(prefs.getString("username", "").toString());
        // The name list is printed, its brackets removed and each "." replaced by ";": ["a.jpg",
        // "b.jpg"] becomes "a;jpg, b;jpg". An empty list gives an empty remark.
        ST.setRemark(uploadedFileNames.toString().replace("[", "").replace("]", "").replace(".", ";"));
        ST.setStat("");
        ST.setStep("uploadfoto");

        // A separate dialog from progressDialog, with default cancel behaviour, and dismissed in
        // both callbacks before any message is shown.
        final ProgressDialog progress = new ProgressDialog(WosDetailGLReadOnlyActivity.this);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().WosAppv(prefs.getString("token", ""), ST).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                ReturnValue result = response.body();
                // Both outcomes show the server's remark, and closing that dialog finishes the
                // activity. A response with no body shows the general error message instead.
                if (result == null) {
                    showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                if (result.isStatus()) {
                    showDialogInfo(result.getRemarks());
                } else {
                    showDialogInfo(result.getRemarks());
                }
            }

        });

    }
}
