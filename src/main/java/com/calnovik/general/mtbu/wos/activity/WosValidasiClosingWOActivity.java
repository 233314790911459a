/*
 * Shows one work order whose fields arrive as intent extras, lets the user attach photos to it,
 * uploads those photos and then posts an approval request for the order. onCreate fills the views
 * from the extras and loads up to six existing photo names into photoFiles. It also starts two
 * authenticated requests, wires the buttons and finally calls setDataMaster, which reads the local
 * log table and asks for the map only when coordinates were passed. New pictures come back through
 * onActivityResult: each is shrunk into the image folder and its name relative to getImagePath is
 * appended to photoFiles. uploadPhotos sends every listed file as one multipart request and
 * records the names in remarks, which closeWo later folds into the approval it posts with step
 * "uploadfoto".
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

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.road_maintenance.model.ClsPRMLogProgress;
import com.calnovik.general.mtbu.wos.model.ClsWosSpApprv;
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import com.google.android.gms.maps.model.Marker;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.SessionChecker;
import app.core.modules.wos.ui.callback.MapReadyCallback;
import app.core.modules.wos.ui.callback.MasterDataCallback;
import app.core.modules.wos.ui.callback.UploadCallback;
import app.core.modules.wos.ui.callback.WoHistoryCallback;
import app.wos.callback.WosApprovalCallback;
import app.wos.callback.WosRemarkRequiredClickListener;
import app.mapping.adapter2.PhotoOptionDialog;
import app.mapping.adapter2.PrmPhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosValidasiClosingWOActivity extends AppCompatActivity {
    /**
     * Absolute and relative path of the most recently added photo; the relative form is the one
     * stored in photoFiles.
     */
    public String photoPath, photoRelativePath;
    public TextView subView, dateView, dhNrpView, shNrpView, koorKendalaView, areaView, statusView, updatedByView;
    public EditText equipNoView, priorityView, egiView, activityView, volumeView, woReferenceView, whView, whDtdView, materialView, etRemarkSh, shNrpGlpsvView, shNameGlpsvView, etObstacleInput, startView, stopView, remarkView, etRemarkDe, planGlpsvView, progressGlpsvView, closedGlpsvView, actualVolView, actualWhView, validasiRemarkView;
    /**
     * Created and shown by uploadPhotos and kept in a field rather than a local, so code outside
     * that method can reach the running dialog.
     */
    public ProgressDialog progressDialog;
    public tbl_prm_data_emp employee;
    public int requestCode, resultCode, retryCount;
    public int maxWidth, maxHeight;
    public Bitmap bitmap;
    public BitmapDrawable bitmapDrawable;
    public SessionChecker loader;
    public String headerText, areaName, woNumber;
    public RelativeLayout noPhotoLayout;
    public ImageView refreshImage, addPhotoImage, transparentImage;
    public com.google.android.gms.maps.GoogleMap mapFragment;   //For Maps API
    /**
     * Private preferences file "opage"; the "token" entry authenticates each API call, and the
     * "username" entry becomes the NRP in closeWo.
     */
    public SharedPreferences prefs;
    public RecyclerView photoList;
    public PhotoOptionDialog photoSheet;
    public SupportMapFragment mapsFragment;
    /**
     * Raw coordinate strings from the "latwo" and "lonwo" extras; setDataMaster requests the map
     * only when both are non-null and are neither empty nor "-".
     */
    public String latitude, longitude;
    public Button closeButton, uploadButton;
    public ScrollView scrollView;
    public LatLng latLng;
    public Marker mapMarker1, mapMarker2;
    public PrmPhotoAdapter photoAdapter;
    public ArrayList<LatLng> latLngs = new ArrayList<>();
    public Integer counter = 0;
    /**
     * Photo names gathered by uploadPhotos; it is cleared at the start of every upload and read by
     * closeWo to build the approval remark.
     */
    public List<String> remarks = new ArrayList<>();
    public List<tbl_prm_track> trackTracks = new ArrayList<>();
    public List<tbl_prm_woreference> woreferences = new ArrayList<>();
    /**
     * Counted together with photoFiles against the five-photo limit when the add-photo button is
     * pressed.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    public List<tbl_prm_egi> egis = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_zoneutm> zoneutms = new ArrayList<>();
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public List<tbl_prm_woclass> woclasses = new ArrayList<>();
    public List<tbl_prm_action> actions = new ArrayList<>();
    public List<tbl_prm_workflow> workflows = new ArrayList<>();
    public List<tbl_prm_track> tracks = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_status> statusss = new ArrayList<>();
    /**
     * Names of attached photos, relative to getImagePath; filled from the foto1 to foto6 extras
     * and from onActivityResult, shown by photoAdapter and uploaded by uploadPhotos.
     */
    public List<String> photoFiles = new ArrayList<>();
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    public List<String> extras = new ArrayList<>();
    public List<String> wicStatus = new ArrayList<>();
    public HashMap<Marker, String> markerTitles = new HashMap<>();
    public ArrayList<Marker> mapMarkers = new ArrayList<>();
    public List<tbl_prm_log> currentLog = new ArrayList<>();
    public tbl_prm_log tbl_log = new tbl_prm_log();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileOutputStream stream = null;
        String path = "";
        // Only three result cases do anything: 102 with RESULT_OK, 101 with RESULT_OK and 101 with
        // RESULT_CANCELED; any other combination is ignored.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            path = sb.append(File.separator).append("1Pama/PRM").toString();
            File basePath = new File(path);

            // mkdir creates only the last directory level; the mkdirs call on the destination's
            // parent further down covers the case where higher levels are missing.
            if (!basePath.exists()) {
                basePath.mkdir();
            }
            try {
                // no capture path is kept for this request, so this throws and ends in the catch below
                File file2 = new File((String) null);
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                String destPath = basePath.getAbsolutePath() + File.separator + file2.getName();
                File parentFile = new File(destPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    stream = new FileOutputStream(destPath);
                    app.auth.account.DateFormatter.decodeSampledBitmap(file2, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                File realFile = new File(destPath);
                photoPath = realFile.getAbsolutePath();
                String relative = photoPath.replace(getImagePath() + "/", "");

                photoRelativePath = relative;

                photoFiles.add(relative);

                photoAdapter.notifyDataSetChanged();
                no_data_foto();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // A null Intent means there is no URI to resolve, so the result is dropped without
            // showing an error.
            if (data != null) {
                try {
                    Uri selectedImage = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the returned content URI to a file path through the MediaStore DATA
                    // column; only the first row of the cursor is read.
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        // The cursor is closed in finally, so it is released even when the column
                        // lookup throws.
                        cursor.close();
                    }
                    path = getImagePath();
                    File basePath = new File(path);

                    if (!basePath.exists()) {
                        basePath.mkdir();
                    }

                    File file = new File(picturePath);//create path from uri
                    String cachePath = getCacheDir().getPath() + File.separator + "images";
                    // The copy first keeps the source file's name inside the image folder and is
                    // renamed to a timestamped name further down.
                    String destPath = basePath.getAbsolutePath() + File.separator + file.getName();
                    File parentFile = new File(destPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    try {
                        stream = new FileOutputStream(destPath);
                        // The bitmap from decodeSampledBitmap, requested at 640 by 480, is written
                        // back as a JPEG at quality 50, so the stored copy is a recompressed file
                        // and not the original bytes.
                        app.auth.account.DateFormatter.decodeSampledBitmap(file, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    } finally {
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    File realFile = new File(destPath);

                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    File albumFileSource = new File(realFile.getAbsolutePath());
                    // The final name follows the pattern yyyyMMdd_HHmmss.jpg, built with Locale.US
                    // so that the digits do not depend on the device locale.
                    File albumFileDest = new File(getImagePath() + File.separator, "" + timeStamp + ".jpg");

                    Boolean renamed = albumFileSource.renameTo(albumFileDest);
                    photoPath = albumFileDest.getAbsolutePath();

                    // When renameTo returns false, photoPath still points at the intended
                    // timestamped name, but photoFiles and the preview are left unchanged.
                    if (renamed) {
                        // Removing the base folder plus "/" leaves only the file name; for
                        // example, base + "/x.jpg" becomes "x.jpg". uploadPhotos rebuilds the full
                        // path from this same base.
                        String relativePath = photoPath.replace(getImagePath() + "/", "");

                        photoRelativePath = relativePath;

                        photoFiles.add(relativePath);

                        photoAdapter.notifyDataSetChanged();
                        no_data_foto();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    RedDialog("Gagal menambahkan foto");
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            photoPath = null;
        }
    }

    /**
     * Builds the same folder path that onActivityResult and uploadPhotos build inline, so all
     * three places agree on the base that relative names refer to.
     */
    public static String getImagePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return sb.append(File.separator).append("1Pama/PRM").toString();
    }

    /**
     * Error-style dialog with a red top bar and a single Ok button that has no action attached.
     */
    public void RedDialog(String message) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog2 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog2.setTopColorRes(R.color.rejected);
        dialog2.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog2.setTitle("Info");
                dialog2.setMessage(message);
        dialog2.setPositiveButton("Ok", null);
        dialog2.show();
    }

    /**
     * Success-style dialog used for every closeWo outcome; because setCancelable(false) is set, a
     * back press or a touch outside the dialog does not dismiss it.
     */
    public void showDialogInfo(String remark) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog2 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog2.setTopColorRes(R.color.approved);
        dialog2.setCancelable(false);
        dialog2.setIcon(R.drawable.ic_smile);
                dialog2.setTitle("Info");
                dialog2.setMessage(remark);
        dialog2.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog2.show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_detail_validate_wo);
        Intent intent = getIntent();
        // The preferences are fetched through the application context, so every read in this class
        // uses the same "opage" file.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerText = getIntent().getStringExtra("header");

        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
            actionBar1.setDisplayShowHomeEnabled(true);

            actionBar1.setTitle(headerText);
        }

        RelativeLayout nodata = findViewById(R.id.no_data);
        RelativeLayout failled_connect = findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        List<tbl_prm_data_emp> employee = new ArrayList<>();
        areaView = findViewById(R.id.tv_area);
        equipNoView = findViewById(R.id.txtEqn);
        subView = findViewById(R.id.txtSub);
        dateView = findViewById(R.id.txtTanggal);
        dhNrpView = findViewById(R.id.tdheng);
        shNrpView = findViewById(R.id.tsp);
        validasiRemarkView = findViewById(R.id.et_validasi_remark);
        volumeView = findViewById(R.id.edt_volume);
        woReferenceView = findViewById(R.id.edt_wo_reference);
        materialView = findViewById(R.id.edt_material);
        whView = findViewById(R.id.edt_wh);
        whDtdView = findViewById(R.id.edt_wh_dtd);
        priorityView = findViewById(R.id.txtPrior);
        activityView = findViewById(R.id.txtActv);
        etRemarkDe = findViewById(R.id.txtKetDE);

        trackTracks = SugarRecord.listAll(tbl_prm_track.class);

        etRemarkSh = findViewById(R.id.txtKetSp);
        shNrpGlpsvView = findViewById(R.id.tnrpglpsv1);
        shNameGlpsvView = findViewById(R.id.tnamaglpsv1);
        refreshImage = findViewById(R.id.refreshimg);
        statusView = findViewById(R.id.tv_doc_status);
        updatedByView = findViewById(R.id.txtUpdateby);
        egiView = findViewById(R.id.edt_egi);
        closeButton = findViewById(R.id.btn_close_wo);
        addPhotoImage = findViewById(R.id.img_add_photo);
        uploadButton = findViewById(R.id.btn_upload);
        mapsFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        koorKendalaView = findViewById(R.id.txtKendalakoor);
        etObstacleInput = findViewById(R.id.etKendalainput);
        startView = findViewById(R.id.idStartp);
        stopView = findViewById(R.id.idStopp);
        scrollView = findViewById(R.id.scrl_master);
        transparentImage = findViewById(R.id.img_transparent);
        remarkView = findViewById(R.id.etRemark);
        planGlpsvView = findViewById(R.id.txtPlanGlpsv);
        progressGlpsvView = findViewById(R.id.tProgGLPSV);
        closedGlpsvView = findViewById(R.id.tClosedGLPSV);
        actualVolView = findViewById(R.id.idactualvol);
        actualWhView = findViewById(R.id.idactualwh);
        LinearLayout tln1 = findViewById(R.id.tLn1);
        LinearLayout tln2 = findViewById(R.id.tLn2);
        noPhotoLayout = findViewById(R.id.no_data_foto_preview);



        // woNumber comes from the "nowo" extra; it is shown in the WO reference field and used as
        // the key for the readWoA request and for the approval that closeWo posts.
        areaName = intent.getStringExtra("area");
        woNumber = intent.getStringExtra("nowo");

        subView.setText(intent.getStringExtra("sub"));
        statusView.setText(intent.getStringExtra("status"));
        areaView.setText(intent.getStringExtra("area"));
        egiView.setText(intent.getStringExtra("egi"));

        equipNoView.setText(intent.getStringExtra("equipno"));
        String statusaps = intent.getStringExtra("statusaps");
        priorityView.setText(intent.getStringExtra("priority"));
        dateView.setText(intent.getStringExtra("tanggal"));
        activityView.setText(intent.getStringExtra("activity"));
        dhNrpView.setText(intent.getStringExtra("nrpdh"));
        shNrpView.setText(intent.getStringExtra("nrpsh"));
        volumeView.setText(intent.getStringExtra("vol"));
        woReferenceView.setText(intent.getStringExtra("nowo"));

        whView.setText(intent.getStringExtra("wh"));
        materialView.setText(intent.getStringExtra("material"));


        etRemarkSh.setText(intent.getStringExtra("ketsh"));


        koorKendalaView.setText(intent.getStringExtra("txtKendalakoor"));
        // The obstacle field is set twice from different extras; the later setText, from
        // "kendala", decides what the field shows.
        etObstacleInput.setText(intent.getStringExtra("etKendalainput"));

        startView.setText(intent.getStringExtra("startwo"));
        stopView.setText(intent.getStringExtra("stopwo"));
        remarkView.setText(intent.getStringExtra("etRemark"));
        latitude = intent.getStringExtra("latwo");
        longitude = intent.getStringExtra("lonwo");


        shNrpGlpsvView.setText(intent.getStringExtra("tnrpglpsv1"));
        shNameGlpsvView.setText(intent.getStringExtra("tnamaglpsv1"));
        planGlpsvView.setText(intent.getStringExtra("plangl"));
        progressGlpsvView.setText(intent.getStringExtra("prgsgl"));
        closedGlpsvView.setText(intent.getStringExtra("clsdgl"));
        etObstacleInput.setText(intent.getStringExtra("kendala"));

        actualWhView.setText(intent.getStringExtra("actwh"));
        actualVolView.setText(intent.getStringExtra("actvol"));

        photoList = findViewById(R.id.rv_foto_preview);

        // An extra equal to "-" marks an empty photo slot; every other value is added to
        // photoFiles in slot order, up to six names in total.
        String foto1 = intent.getStringExtra("foto1");
        if (!foto1.equals("-")) {
            photoFiles.add(foto1);
        }

        String foto2 = intent.getStringExtra("foto2");
        if (!foto2.equals("-")) {
            photoFiles.add(foto2);
        }

        String foto3 = intent.getStringExtra("foto3");
        if (!foto3.equals("-")) {
            photoFiles.add(foto3);
        }

        String foto4 = intent.getStringExtra("foto4");
        if (!foto4.equals("-")) {
            photoFiles.add(foto4);
        }

        String foto5 = intent.getStringExtra("foto5");
        if (!foto5.equals("-")) {
            photoFiles.add(foto5);
        }

        String foto6 = intent.getStringExtra("foto6");
        if (!foto6.equals("-")) {
            photoFiles.add(foto6);
        }

        maxWidth = 100;
        maxHeight = 100;

            ApiContainer.createAuthService().readWoA(prefs.getString("token", ""), woNumber)
                    .enqueue(new WosApprovalCallback(WosValidasiClosingWOActivity.this));

            // This request reads the date and equipment text from the views, so it has to run
            // after those views were filled from the extras above.
            ApiContainer.createAuthService().getPlannedWhdtd(prefs.getString("token", ""), dateView.getText().toString(), equipNoView.getText().toString())
                    .enqueue(new WoHistoryCallback(WosValidasiClosingWOActivity.this));

        // These fields are filled from the extras but locked against editing on this screen.
        etRemarkSh.setEnabled(false);
        planGlpsvView.setEnabled(false);
        progressGlpsvView.setEnabled(false);
        etRemarkSh.setEnabled(false);
        closedGlpsvView.setEnabled(false);

        // stop the scroll view from intercepting touches while the overlay is pressed or moved
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on down and move lets those events carry on to views below the
                // overlay; up re-enables scroll interception and is consumed.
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

        photoList.setHasFixedSize(true);
        // Photos are laid out in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(photoList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        photoList.setLayoutManager(layoutManager);
        photoAdapter = new PrmPhotoAdapter(this, photoFiles, 1, 2);
        photoList.setAdapter(photoAdapter);

        photoAdapter.notifyDataSetChanged();
        // Sets the initial choice between the photo list and the no-photo placeholder according to
        // how many names were loaded from the extras.
        no_data_foto();

        loader = new SessionChecker(this);
        loader.checkSessionExpired();
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads master data from the server on demand; the result is handled by
                // MasterDataCallback with this activity.
                ApiContainer.createAuthService().GetDataMaster(prefs.getString("token", ""))
                        .enqueue(new MasterDataCallback(WosValidasiClosingWOActivity.this));
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                uploadPhotos(WosValidasiClosingWOActivity.this);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog2 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosValidasiClosingWOActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog2.setTopColorRes(R.color.colorPrimary);
                dialog2.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                                dialog2.setTitle("Confirmation");
                                dialog2.setMessage("Apakah anda ingin meng-closekan Wo ini?");
                // Only the Yes button has an action, which is handed to
                // WosRemarkRequiredClickListener; No just closes the dialog.
                dialog2.setPositiveButton("Yes", new WosRemarkRequiredClickListener(WosValidasiClosingWOActivity.this));
                dialog2.setNegativeButton("No", null);
                dialog2.show();

            }
        });

    // tambah opsional foto hasil perbaikan
        addPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int resultCount = pendingPhotos.size();

                // The existing photos and the pending ones together must stay under five. For
                // example, 4 existing and 0 pending gives 4 < 5, so the sheet opens; 4 and 1 gives
                // 5, which shows the limit message instead.
                if (photoFiles.size() + resultCount < 5) {
                    photoSheet = new PhotoOptionDialog();
                    photoSheet.show(getSupportFragmentManager(),
                            "Bottom Sheet Dialog Fragment");

                    Bundle fileBundle = new Bundle();
                    // The bottom sheet receives type_activity 2 as its only argument, set right
                    // after show is called.
                    fileBundle.putInt("type_activity", 2);

                    photoSheet.setArguments(fileBundle);
                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 5 gambar");
                }
            }
        });
        // Runs last because it needs mapsFragment and the latitude and longitude that were read
        // above.
        setDataMaster();
    }

    /**
     * Static and driven by the passed activity, so the listener and any other caller can run it on
     * the instance they hold.
     */
    public static void uploadPhotos(WosValidasiClosingWOActivity aClass) {
        aClass.progressDialog = new ProgressDialog(aClass);
        aClass.progressDialog.setMessage("Loading ...");
        aClass.progressDialog.setCancelable(false);
        aClass.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        aClass.progressDialog.show();
        ProgressBar progressBar = aClass.progressDialog.findViewById(android.R.id.progress);
        // The spinner colour can only be tinted after show, because the progress view is looked up
        // inside the dialog that is already showing.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        aClass.remarks.clear();
        if (aClass.photoFiles.size() > (0)) {
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();

            for (int i = 0; i < aClass.photoFiles.size(); i++) {
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                // Rebuilds the absolute path from the same base as getImagePath plus the relative
                // name stored in photoFiles.
                String path = sb.append(File.separator).append("1Pama/PRM/").append(aClass.photoFiles.get(i)).toString();
                File photo = new File(path);
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
                // Every file goes in a part named "files", with its file name as the filename, all
                // in one request.
                parts.add(MultipartBody.Part.createFormData("files", photo.getName(), photoRequestBody));

                // Every photo queued for upload also adds its relative name to remarks, which is
                // cleared at the start of each upload, so the remark that closeWo builds later
                // lists each name once.
                aClass.remarks.add(aClass.photoFiles.get(i).toString());
            }

            // The stored token is sent as a plain-text part, held in the local named username.
            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), aClass.prefs.getString("token", ""));
            ApiClient.getUploadService().UploadPRM(username, parts).enqueue(new UploadCallback(aClass));

        } else {
            aClass.progressDialog.dismiss();
            aClass.closeWo();
        }
    }

    /**
     * Posts an approval for woNumber with step "uploadfoto", an empty stat and the logged-in
     * username as NRP, showing a spinner until the server answers.
     */
    public final void closeWo() {
        String remark = etObstacleInput.getText().toString();
        ClsWosSpApprv clsWosSpApprv = new ClsWosSpApprv();
        clsWosSpApprv.setNowo(woNumber);
        clsWosSpApprv.setNrp(prefs.getString("username", "").toString());
        // Turns the list into a semicolon-marked string; for example, ["a.jpg", "b.jpg"] prints as
        // "[a.jpg, b.jpg]", loses its brackets to give "a.jpg, b.jpg", and each "." becomes ";",
        // giving "a;jpg, b;jpg".
        clsWosSpApprv.setRemark(remarks.toString().replace("[", "").replace("]", "").replace(".", ";"));
        clsWosSpApprv.setStat("");
        clsWosSpApprv.setStep("uploadfoto");

        ProgressDialog dialog = new ProgressDialog(WosValidasiClosingWOActivity.this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> body = ApiContainer.createAuthService().WosAppv(prefs.getString("token", ""), clsWosSpApprv);
        body.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

                dialog.dismiss();
                ReturnValue resp = response.body();
                // A reply without a body, such as an HTTP error, gets the same generic message as
                // a network failure.
                if (resp == null) {
                    showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    return;
                }
                // Both outcomes show the server's remarks in the same success-style dialog; the
                // status only decides which branch runs.
                if (resp.isStatus() == true) {
                    showDialogInfo(resp.getRemarks());
                } else {
                    showDialogInfo(resp.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // The spinner is dismissed on failure as well, so it never outlives the call.
                dialog.dismiss();
                showDialogInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    public void setDataMaster() {

        // Reloads all track rows from the local Sugar database each time this method runs.
        trackTracks = SugarRecord.listAll(tbl_prm_track.class);
        currentLog = SugarRecord.findWithQuery(tbl_prm_log.class, "select * from TBLPRMLOG where docid ='ssss'");
        // Only the first row returned by the query is used; with no rows the log section is
        // skipped and only the map check runs.
        if (currentLog.size() > 0) {
            tbl_log = currentLog.get(0);

            if (!TextUtils.isEmpty(tbl_log.getStep99desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep99status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep99desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep99user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep99date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep99position());

            }

            if (!TextUtils.isEmpty(tbl_log.getStep98desc())) {
                ClsPRMLogProgress clsPrmLogProgress = new ClsPRMLogProgress();

                clsPrmLogProgress.setStep_status(tbl_log.getStep98status());
                clsPrmLogProgress.setStep_desc(tbl_log.getStep98desc());
                clsPrmLogProgress.setStep_user(tbl_log.getStep98user());
                clsPrmLogProgress.setStep_date(tbl_log.getStep98date());
                clsPrmLogProgress.setStep_position(tbl_log.getStep98position());

            }

            if (!TextUtils.isEmpty(tbl_log.getStep7desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep7status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep7desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep7user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep7date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep7position());
            }

            if (!TextUtils.isEmpty(tbl_log.getStep6desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep6status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep6desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep6user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep6date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep6position());
            }

            if (!TextUtils.isEmpty(tbl_log.getStep5desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep5status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep5desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep5user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep5date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep5position());
            }
            if (!TextUtils.isEmpty(tbl_log.getStep2desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep2status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep2desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep2user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep2date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep2position());
            }

            if (!TextUtils.isEmpty(tbl_log.getStep1desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep1status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep1desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep1user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep1date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep1position());
            }

            if (!TextUtils.isEmpty(tbl_log.getStep0desc())) {
                ClsPRMLogProgress clsPRMLogProgress = new ClsPRMLogProgress();

                clsPRMLogProgress.setStep_status(tbl_log.getStep0status());
                clsPRMLogProgress.setStep_desc(tbl_log.getStep0desc());
                clsPRMLogProgress.setStep_user(tbl_log.getStep0user());
                clsPRMLogProgress.setStep_date(tbl_log.getStep0date());
                clsPRMLogProgress.setStep_position(tbl_log.getStep0position());
            }


        }

        // The map is requested only when both coordinates are present and are not "-";
        // MapReadyCallback receives this activity once the map is ready.
        if (latitude != null && !latitude.equals("")  && !latitude.equals("-")) {
            if (longitude != null && !longitude.equals("-") && !longitude.equals("")) {
                mapsFragment.getMapAsync(new MapReadyCallback(WosValidasiClosingWOActivity.this));
            }
        }

    }

    /**
     * Shows the photo list when photoFiles holds at least one name and the placeholder otherwise;
     * call it after every change to photoFiles.
     */
    public void no_data_foto() {
        if (photoFiles.size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            noPhotoLayout.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.GONE);
            noPhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Red-topped connection-failure dialog with two buttons; neither has an action of its own
     * here.
     */
    public void ErrorDialog() {

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog2 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog2.setTopColorRes(R.color.rejected);
        dialog2.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog2.setTitle("Failled connecting server");
                dialog2.setMessage("Please check your internet connection!");
        dialog2.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog2.setNegativeButton("Cancel", null);
        dialog2.show();
    }
}
