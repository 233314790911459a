/*
 * Runs the road-maintenance home screen. It shows a map, legend toggles for each work-order class
 * and counters, all read from local Sugar ORM tables. It also drives two server syncs. A master
 * sync wipes and refills the reference tables. A task sync first uploads photo files of pending
 * tasks in batches of five, then posts those tasks and replaces the local task and log tables with
 * the server's copy. The three state ints are shared by the Retrofit callbacks and `finish_load`,
 * which uses them to pick the full-screen loading, map or retry layout. Separate mode ints choose
 * between that full-screen flow and progress dialogs with result popups.
 */
package com.calnovik.road_maintenance.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_district;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_list_position;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_log_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_periode;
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsDataMaster;
import com.calnovik.road_maintenance.model.ClsTaskPRM;

import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.garrolio.approval.DismissClickListener;
import app.garrolio.approval.RoadMapReadyCallback;
import app.garrolio.approval.ActionHandler;

import com.google.android.gms.maps.model.Marker;

import java.io.File;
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

/**
 * Activity behind the road-maintenance map screen; every field is public, and the static
 * `instance` exposes the running screen to code that holds no reference to it.
 */
public class LorvaRel extends AppCompatActivity  {
    /**
     * Set in `onCreate` and cleared in `onDestroy` only while it still points at the activity
     * being destroyed, so an older instance going away does not clear a newer one.
     */
    public static LorvaRel instance;
    /**
     * Shared by the dialog-mode flows. `doUpload` and `syncDataMaster` each create a fresh one,
     * while `syncTask` reuses the one `doUpload` left open if it is still showing.
     */
    public ProgressDialog progressDialog;
    public BottomSheetBehavior bottomSheetBehavior;
    public com.google.android.gms.maps.model.Polyline overlay;
    public com.google.android.gms.maps.GoogleMap map;
    /**
     * `headerTitle` comes from the launching intent's "header" extra and is forwarded to
     * `CreateTaskPRM`. `coordinates` is filled in `onCreate` from the default location as
     * "latitude, longitude".
     */
    public String headerTitle, label, coordinates;
    /**
     * Taken from the master-sync response and persisted under `isshow_prm_switch_profile`, the key
     * `onCreateOptionsMenu` reads to show or hide the profile-switch item.
     */
    public boolean showProfileSwitch;
    // sync states: 0 idle, 1 running, 2 done, 3 failed
    public int masterSyncState, taskSyncState, uploadState;
    // modes: 0 full screen loading, 1 progress dialog
    public int masterSyncMode, uploadMode;
    /**
     * Either the first `tbl_prm_data_emp` row loaded by `setDataMaster` or the object from the
     * last master-sync response. The profile dialog reads its position and district to preselect
     * its spinners.
     */
    public tbl_prm_data_emp employee;
    public tbl_prm_center_point centerPoint;
    /**
     * Plain-named lists hold rows read back from local tables by `setDataMaster`. The master-sync
     * callback also reassigns several of them directly to the response lists it saves.
     */
    public List<tbl_prm_data_emp> employees = new ArrayList<>();
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_egi> egiList = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_roaster> roasters = new ArrayList<>();
    public List<tbl_prm_track> tracks = new ArrayList<>();
    public List<tbl_prm_center_point> centerPoints = new ArrayList<>();
    public List<tbl_prm_periode> periodes = new ArrayList<>();
    public List<tbl_prm_kerusakan> damages = new ArrayList<>();
    /**
     * Lists ending in `SyncList` only hold what the last master-sync response carried for that
     * table, just before it is saved.
     */
    public List<tbl_prm_egi> egiSyncList = new ArrayList<>();
    public List<tbl_prm_unit> unitSyncList = new ArrayList<>();
    public List<tbl_prm_zoneutm> zoneUtms = new ArrayList<>();
    public List<tbl_prm_road> roadSyncList = new ArrayList<>();
    public List<tbl_prm_roaster> roasterSyncList = new ArrayList<>();
    public List<tbl_prm_woclass> woClasses = new ArrayList<>();
    public List<tbl_prm_action> actions = new ArrayList<>();
    public List<tbl_prm_workflow> workflows = new ArrayList<>();
    public List<tbl_prm_workflow_woclass> workflowWoClasses = new ArrayList<>();
    public List<tbl_prm_track> trackSyncList = new ArrayList<>();
    public List<tbl_prm_permission> permissions = new ArrayList<>();
    public List<tbl_prm_status> statuses = new ArrayList<>();
    /**
     * Replaced in the task-sync callback by the server's work-order list. `syncTask` builds its
     * request from a local variable of the same name, hence the `LorvaRel.this.tasks` qualifier
     * there.
     */
    public List<tbl_prm_task> tasks = new ArrayList<>();
    public List<tbl_prm_log> logs = new ArrayList<>();
    public List<tbl_prm_log_pending> pendingLogs = new ArrayList<>();
    /**
     * Names of photo files still to upload, filled by `doUpload` and drained five at a time from
     * the front by the upload callbacks; once empty, the task sync starts.
     */
    public List<String> photoUrls = new ArrayList<>();
    /**
     * Filled by `setDataTask` per work-order class: maintenance is woclass 3, repair 2,
     * construction 1 and regrade 5.
     */
    public List<tbl_prm_task> maintenanceTasks = new ArrayList<>();
    public List<tbl_prm_task> repairTasks = new ArrayList<>();
    public List<tbl_prm_task> constructionTasks = new ArrayList<>();
    public List<tbl_prm_task> regradeTasks = new ArrayList<>();
    public List<tbl_prm_pending> pendings = new ArrayList<>();
    public List<String> positions = new ArrayList<>();
    public List<String> districts = new ArrayList<>();
    public LatLng location, lastLocation;

    /**
     * Marker collections read here only by the legend click handlers in `onCreate`, which show or
     * hide every marker of one group at once.
     */
    public HashMap<Marker, String> markerTitles = new HashMap<>();
    public ArrayList<Marker> constructionMarkers = new ArrayList<>();
    public ArrayList<Marker> repairMarkers = new ArrayList<>();
    public ArrayList<Marker> maintenanceMarkers = new ArrayList<>();
    public ArrayList<Marker> regradeMarkers = new ArrayList<>();
    public ArrayList<Marker> roadMarkers = new ArrayList<>();

    public LinearLayout failedConnectLayout, addLayout, progressLayout, taskListLayout, woAchievementLayout, syncTaskLayout;
    public LinearLayout roadNameLayout, constructionLayout, maintenanceLayout, repairLayout, regradeLayout, syncDataMasterLayout;

    public TextView nameText, infoText, constructionText, maintenanceText, repairText, regradeText;
    public TextView syncText, syncDateText, trackRoadText, egiText, unitText, woReferenceText, shiftText, roadNameText;
    public ImageView constructionOnIcon, constructionOffIcon, maintenanceOnIcon, maintenanceOffIcon, repairOnIcon, repairOffIcon, regradeOnIcon, regradeOffIcon;
    public ImageView eyeOnIcon, eyeOffIcon;

    public Marker constructionOverlay, repairOverlay, maintenanceOverlay, regradeOverlay, roadOverlay;
    public Button retryButton;
    public RelativeLayout masterLayout;
    public CoordinatorLayout coordinatorLayout;
    public SecurePreferences preferences;
    public SupportMapFragment mapFragment;

    /**
     * Rasterises a drawable resource at its intrinsic size so the map can use it as a marker icon.
     * For example, a 48×48 vector becomes a 48×48 `ARGB_8888` bitmap. The drawable must report
     * positive intrinsic width and height, since both feed `Bitmap.createBitmap` directly.
     */
    public static com.google.android.gms.maps.model.BitmapDescriptor getMarkerIcon(LorvaRel mContext, Context context, int resource) {
        Drawable drawable =  ContextCompat.getDrawable(context, resource);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Success popup shown after a dialog-mode sync completes; the "Ok" button has no listener, so
     * it only closes the dialog.
     */
    public void GreenDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.R.color.approved);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Failure popup used when the upload endpoint answers with status false; its message is the
     * server's remarks text.
     */
    public void RedDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * First step of the task sync. It sets the upload state and shows progress in the current
     * mode, collects photo names from pending tasks and sends them in batches of five. When the
     * list is empty, or nothing needed sending, it hands over to `syncTask`. `uploadMode` must be
     * set before the call, because this method and every callback it starts branch on it.
     */
    public final void doUpload() {
        // Set before any layout change so that `finish_load`, if the master sync finishes first,
        // still treats the screen as loading.
        uploadState = 1;
        if (uploadMode == 0 ) {
            progressLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Sync Task....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // The spinner view is looked up only after `show()`, because the dialog builds its
            // views then; it is tinted to the app's blue.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        }

        // Tasks with `issubmitted` = 2 are the ones `syncTask` later sends to the server, so only
        // their photos are uploaded beforehand.
        List<tbl_prm_task> attachmentTask = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where issubmitted = 2");
        // Cleared so names from an earlier, interrupted run are not uploaded twice.
        photoUrls.clear();
        if (attachmentTask.size() > 0) {
            for (int i = 0; i < attachmentTask.size(); i++) {
                // Each of the ten photo slots is checked separately, and `TextUtils.isEmpty` skips
                // both null and "" values. A task with only slots 1 and 3 filled adds two names,
                // keeping slot order.
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl1())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl1());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl2())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl2());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl3())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl3());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl4())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl4());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl5())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl5());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl6())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl6());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl7())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl7());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl8())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl8());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl9())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl9());
                }
                if (!TextUtils.isEmpty(attachmentTask.get(i).getPhotourl10())) {
                    photoUrls.add(attachmentTask.get(i).getPhotourl10());
                }
            }

            // photos are uploaded in batches of five
            int loopCount = (int) Math.ceil(photoUrls.size() / 5.0f);
            for (int i = 0; i < loopCount; i++) {
                ArrayList<MultipartBody.Part> partList = new ArrayList<>();
                int offset = i * 5;
                // The last batch takes only what remains; with 12 names, the batch at offset 10
                // gets 12 − 10 = 2 parts.
                int loopLimit = (photoUrls.size() - offset < 5) ? photoUrls.size() - offset : 5;
                for (int j = 0; j < loopLimit; j++) {
                    StringBuilder fileBuilder = new StringBuilder();
                    fileBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    // Photo names are resolved against the public Pictures directory under
                    // 1Pama/PRM/ (where CreateTaskPRM keeps them). Each name stored on the task is treated as a file name relative
                    // to that folder.
                    String fileName = fileBuilder.append(File.separator + "1Pama/PRM/").append(photoUrls.get(offset + j)).toString();
                    File attachment = new File(fileName);
                    // The body wraps the file itself, so its bytes are read when OkHttp writes the
                    // request rather than here; a file missing at that point surfaces through the
                    // call's failure path.
                    RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), attachment);
                    // Every part uses the same form field name "files", so the server receives the
                    // batch as one repeated field, with each part keeping its file's own name.
                    partList.add(MultipartBody.Part.createFormData("files", attachment.getName(), file));
                }

                // The session token from secure preferences travels as a plain-text multipart
                // field next to the files.
                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
                // Every batch is enqueued inside the loop without waiting, so the requests run
                // concurrently and their callbacks arrive on the main thread in whatever order
                // they finish.
                Call<ReturnValue> call = ApiContainer.createFileService().UploadPRM(token, partList);
                call.enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        ReturnValue statusData = response.body();
                        if (response.isSuccessful()) {
                            if (statusData.isStatus()) {
                                // A successful batch removes the first five names, or all
                                // remaining ones, without checking which batch it was. With 12
                                // names, three successes leave 7, then 2, then 0, and only the
                                // response that empties the list starts `syncTask`.
                                if (photoUrls.size() < 5) {
                                    photoUrls.subList(0, photoUrls.size()).clear();
                                } else {
                                    photoUrls.subList(0, 5).clear();
                                }
                                if (photoUrls.size() <= 0) {
                                    uploadState = 2;
                                    syncTask();
                                }
                            } else {
                                // The server accepted the request but reported failure. The upload
                                // is marked failed, which in full-screen mode leads `finish_load`
                                // to the retry layout and in dialog mode shows the remarks.
                                uploadState = 3;
                                if (uploadMode == 0) {
                                    finish_load();
                                } else {
                                    progressDialog.dismiss();
                                    RedDialog(statusData.getRemarks());
                                }
                            }
                        } else {
                            // A non-2xx reply is handled like a rejected batch, except that dialog
                            // mode shows the generic system-problem message.
                            uploadState = 3;
                            if (uploadMode == 0) {
                                finish_load();
                            } else {
                                progressDialog.dismiss();
                                ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // Network or conversion errors end the upload the same way as an
                        // unsuccessful response.
                        uploadState = 3;
                        if (uploadMode == 0) {
                            finish_load();
                        } else {
                            progressDialog.dismiss();
                            ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                        }
                    }
                });
            }
            // Callbacks cannot run before this method returns on the main thread, so the list is
            // still full here if anything was enqueued. This branch therefore fires only when
            // matching tasks had no photo names at all, and then moves straight to the task sync.
            if (photoUrls.isEmpty()) {
                uploadState = 2;
                syncTask();
            }
        } else {
            // Nothing to upload: the upload step is done, so a failed task sync shows the retry
            // layout instead of leaving the loading layout up.
            uploadState = 2;
            syncTask();
        }
    }

    /**
     * Chooses the visible layout from the three shared states. Any step still running, or the task
     * sync not yet started while the upload has not failed, keeps the loading layout. All three at
     * 2 shows the map. Anything else shows the retry layout. For example, master 2, upload 3, task
     * 0 fails the first test because the upload failed and lands on retry.
     */
    public void finish_load()
    {
        // taskSyncState == 0 is counted as loading unless the upload failed. The first-launch master sync can finish before
        // the upload/task chain has run, and without this check the retry layout would flash up.
        if (masterSyncState == 1 || uploadState == 1 || taskSyncState == 1 || (taskSyncState == 0 && uploadState != 3)) {
            progressLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
        } else if (masterSyncState == 2 && uploadState == 2 && taskSyncState == 2) {
            progressLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds views, reads the header extra, records the static instance and wires every click
     * handler. Data loading itself waits for `onResume`.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_maintenance);

        // Created before anything else because both sync paths and the options menu read the token
        // and flags through it.
        preferences = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(headerTitle);
        }
        instance = this;

        coordinatorLayout = findViewById(R.id.cl_master);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        masterLayout = findViewById(R.id.rlt_master);
        addLayout = findViewById(R.id.lnr_tambah);
        taskListLayout = findViewById(R.id.lnr_daftar_tugas);
        woAchievementLayout = findViewById(R.id.lnr_wo_achievement);
        syncTaskLayout = findViewById(R.id.lnr_sync_tugas);
        roadNameLayout = findViewById(R.id.lnr_show_road_name);
        constructionLayout = findViewById(R.id.lnr_pos_construction);
        maintenanceLayout = findViewById(R.id.lnr_pos_maintenance);
        repairLayout = findViewById(R.id.lnr_pos_repair);
        regradeLayout = findViewById(R.id.lnr_pos_regrade);
        syncDataMasterLayout = findViewById(R.id.lnr_sync_data_master);

        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);
        constructionText = findViewById(R.id.tv_construction);
        maintenanceText = findViewById(R.id.tv_maintenance);
        repairText = findViewById(R.id.tv_repair);
        regradeText = findViewById(R.id.tv_regrade);
        syncText = findViewById(R.id.tv_sync);
        syncDateText = findViewById(R.id.tv_tgl_snc_data_master);
        trackRoadText = findViewById(R.id.tv_track_road);
        egiText = findViewById(R.id.tv_egi);
        unitText = findViewById(R.id.tv_unit);
        woReferenceText = findViewById(R.id.tv_wo_reference);
        shiftText = findViewById(R.id.tv_shift);

        constructionOffIcon = findViewById(R.id.img_mkr_construction_off);
        constructionOnIcon = findViewById(R.id.img_mkr_construction_on);
        repairOffIcon = findViewById(R.id.img_mkr_repair_off);
        repairOnIcon = findViewById(R.id.img_mkr_repair_on);
        maintenanceOffIcon = findViewById(R.id.img_mkr_maintenance_off);
        maintenanceOnIcon = findViewById(R.id.img_mkr_maintenance_on);
        regradeOffIcon = findViewById(R.id.img_mkr_regrade_off);
        regradeOnIcon = findViewById(R.id.img_mkr_regrade_on);
        eyeOnIcon = findViewById(R.id.img_eye_prm_on);
        eyeOffIcon = findViewById(R.id.img_eye_prm_off);
        roadNameText = findViewById(R.id.tv_road_name);

        // Starts from the app-wide default location until something else moves it; `coordinates`
        // is its text form.
        location = ServerConfig.defaultLocation;
        coordinates = String.valueOf(location.latitude) + ", " + String.valueOf(location.longitude);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        // The panel holding the counters and legend rows is driven as a bottom sheet over the map.
        bottomSheetBehavior = BottomSheetBehavior.from(masterLayout);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // Opening the task-creation screen passes on this screen's header, and returning from it
        // triggers `onResume`, which reloads the counters.
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LorvaRel.this, CreateTaskPRM.class);
                intent.putExtra("header", headerTitle);
                startActivity(intent);
            }
        });

        taskListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LorvaRel.this, TaskLorvaRel.class);
                intent.putExtra("header", "Daftar Tugas");
                startActivity(intent);
            }
        });

        woAchievementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LorvaRel.this, WoAchievement.class);
                intent.putExtra("header", "Ach Progress WO");
                startActivity(intent);
            }
        });

        // A manual master sync always uses dialog mode, so the map stays visible and the result
        // appears as a popup.
        syncDataMasterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                masterSyncMode = 1;
                syncDataMaster();
            }
        });

        // A manual task sync sets dialog mode first, because `doUpload`, `syncTask` and all their
        // callbacks read `uploadMode` to choose between dialog and full-screen feedback.
        syncTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadMode = 1;
                doUpload();
            }
        });

        // The master sync and the upload are retried independently. The task sync is retried on
        // its own only when the upload did not fail, since a retried upload chains into it anyway.
        // For example, upload 3 and task 3 restarts only `doUpload`.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (masterSyncState == 3) {
                    syncDataMaster();
                }
                if (uploadState == 3) {
                    doUpload();
                } else if (taskSyncState == 3) {
                    syncTask();
                }
            }
        });

        // Uses whether the "on" eye icon is shown as the current state. `isShown` is false when
        // the icon or any ancestor is hidden, so a hidden panel reads as "off". Each tap flips the
        // marker visibility, the icon pair and the label's weight together.
        roadNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeOnIcon.isShown()) {
                    for (Marker roadMarker : roadMarkers) {
                        roadMarker.setVisible(false);
                    }
                    eyeOnIcon.setVisibility(View.GONE);
                    eyeOffIcon.setVisibility(View.VISIBLE);
                    roadNameText.setTypeface(null, Typeface.NORMAL);
                } else {
                    for (Marker roadMarker : roadMarkers) {
                        roadMarker.setVisible(true);
                    }
                    eyeOnIcon.setVisibility(View.VISIBLE);
                    eyeOffIcon.setVisibility(View.GONE);
                    roadNameText.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Construction legend row, the same toggle pattern applied to the construction markers,
        // icons and label.
        constructionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (constructionOnIcon.isShown()) {
                    for (Marker constructionMarker : constructionMarkers) {
                        constructionMarker.setVisible(false);
                    }
                    constructionOnIcon.setVisibility(View.GONE);
                    constructionOffIcon.setVisibility(View.VISIBLE);
                    constructionText.setTypeface(null, Typeface.NORMAL);
                } else {
                    for (Marker constructionMarker : constructionMarkers) {
                        constructionMarker.setVisible(true);
                    }
                    constructionOnIcon.setVisibility(View.VISIBLE);
                    constructionOffIcon.setVisibility(View.GONE);
                    constructionText.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Repair legend row; the toggle state is read from whether the repair "on" icon is
        // currently shown.
        repairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (repairOnIcon.isShown()) {
                    for (Marker repairMarker : repairMarkers) {
                        repairMarker.setVisible(false);
                    }
                    repairOnIcon.setVisibility(View.GONE);
                    repairOffIcon.setVisibility(View.VISIBLE);
                    repairText.setTypeface(null, Typeface.NORMAL);
                } else {
                    for (Marker repairMarker : repairMarkers) {
                        repairMarker.setVisible(true);
                    }
                    repairOnIcon.setVisibility(View.VISIBLE);
                    repairOffIcon.setVisibility(View.GONE);
                    repairText.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Maintenance legend row, flipping its markers between visible and hidden together with
        // its icon pair and bold label.
        maintenanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (maintenanceOnIcon.isShown()) {
                    for (Marker maintenanceMarker : maintenanceMarkers) {
                        maintenanceMarker.setVisible(false);
                    }
                    maintenanceOnIcon.setVisibility(View.GONE);
                    maintenanceOffIcon.setVisibility(View.VISIBLE);
                    maintenanceText.setTypeface(null, Typeface.NORMAL);
                } else {
                    for (Marker maintenanceMarker : maintenanceMarkers) {
                        maintenanceMarker.setVisible(true);
                    }
                    maintenanceOnIcon.setVisibility(View.VISIBLE);
                    maintenanceOffIcon.setVisibility(View.GONE);
                    maintenanceText.setTypeface(null, Typeface.BOLD);
                }
            }
        });

        // Regrade legend row, the same pattern for the regrade group.
        regradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (regradeOnIcon.isShown()) {
                    for (Marker regradeMarker : regradeMarkers) {
                        regradeMarker.setVisible(false);
                    }
                    regradeOnIcon.setVisibility(View.GONE);
                    regradeOffIcon.setVisibility(View.VISIBLE);
                    regradeText.setTypeface(null, Typeface.NORMAL);
                } else {
                    for (Marker regradeMarker : regradeMarkers) {
                        regradeMarker.setVisible(true);
                    }
                    regradeOnIcon.setVisibility(View.VISIBLE);
                    regradeOffIcon.setVisibility(View.GONE);
                    regradeText.setTypeface(null, Typeface.BOLD);
                }
            }
        });
    }

    /**
     * Shows the profile-switch item only when the stored flag is true. `setDataMaster` calls
     * `invalidateOptionsMenu` so this runs again after a master sync updates that flag.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_prm, menu);
        if (preferences.getBoolean("isshow_prm_switch_profile")) {
            menu.findItem(R.id.menu_prm).setVisible(true);
        } else {
            menu.findItem(R.id.menu_prm).setVisible(false);
        }
        return true;
    }

    /**
     * The up arrow closes the screen. The profile-switch item opens a dialog with position and
     * district spinners filled from the tables the master sync refills. It relies on `employee`
     * already being set by `setDataMaster` or a master sync. The super result is returned for
     * every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_prm) {
            final Dialog prmSwitchProfileDialog = new Dialog(this);
            prmSwitchProfileDialog.setContentView(R.layout.dialog_prm_switch_profile);

            ImageView cancelBtn = prmSwitchProfileDialog.findViewById(R.id.cancel_button);
            TextView okText = prmSwitchProfileDialog.findViewById(R.id.tv_ok);
            FrameLayout okBtn = prmSwitchProfileDialog.findViewById(R.id.frame_button);
            LinearLayout positionLayout = prmSwitchProfileDialog.findViewById(R.id.lnr_position);
            positionLayout.setVisibility(View.VISIBLE);
            Spinner positionSpinner = prmSwitchProfileDialog.findViewById(R.id.spinner_position);
            Spinner districtSpinner = prmSwitchProfileDialog.findViewById(R.id.spinner_district);
            ProgressBar progressBar = prmSwitchProfileDialog.findViewById(R.id.progress_bar);

            // Position and district choices come only from local rows saved during the last master
            // sync, one row per string.
            List<tbl_prm_list_position> list_position = tbl_prm_list_position.listAll(tbl_prm_list_position.class);
            List<String> arrPos = new ArrayList<>();
            for (tbl_prm_list_position data : list_position) {
                arrPos.add(data.getPosition());
            }

            ArrayAdapter<String> dataAdapterPosition = new ArrayAdapter<>(this,
                    com.calnovik.onepama.R.layout.item_spinner3, arrPos);
            dataAdapterPosition.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            positionSpinner.setAdapter(dataAdapterPosition);
            // The current employee's position preselects the spinner by text match against the
            // loaded names.
            positionSpinner.setSelection(arrPos.indexOf(employee.getPosition()));

            List<tbl_prm_list_district> list_district = tbl_prm_list_district.listAll(tbl_prm_list_district.class);
            List<String> arrDis = new ArrayList<>();
            for (tbl_prm_list_district data : list_district) {
                arrDis.add(data.getDistrict());
            }

            ArrayAdapter<String> dataAdapterDistrict = new ArrayAdapter<>(this,
                    com.calnovik.onepama.R.layout.item_spinner3, arrDis);
            dataAdapterDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            districtSpinner.setAdapter(dataAdapterDistrict);
            districtSpinner.setSelection(arrDis.indexOf(employee.getDistrict()));

            cancelBtn.setOnClickListener(new DismissClickListener(this, prmSwitchProfileDialog));
            // The OK button's handler receives both spinners, the button label, the progress bar
            // and the dialog, so it can read the selection and update or close the dialog itself.
            okBtn.setOnClickListener(new ActionHandler(this, okText, progressBar, districtSpinner, positionSpinner, prmSwitchProfileDialog));
            prmSwitchProfileDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the static reference so it does not keep pointing at a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Runs on every return to the screen. A missing stored master-sync date marks a first launch:
     * the master sync and the upload chain then start together in full-screen mode, and
     * `finish_load` waits for both. Otherwise both modes switch to dialogs for later manual syncs,
     * and the map and counters are rebuilt from local tables.
     */
    @Override
    public void onResume() {
        // Read before `super.onResume()`; both branches below test this single value, so the
        // first-launch decision is the same for both syncs.
        String tgl_sync_data_master_RM = preferences.getString("tgl_sync_data_master_prm");
        super.onResume();
        if (TextUtils.isEmpty(tgl_sync_data_master_RM)) {
            masterSyncMode = 0;
            syncDataMaster();
        } else {
            masterSyncMode = 1;
            syncDateText.setText(preferences.getString("tgl_sync_data_master_prm"));
            setDataMaster();
        }

        if (TextUtils.isEmpty(tgl_sync_data_master_RM)) {
            uploadMode = 0;
            doUpload();
        } else {
            uploadMode = 1;
            setDataTask();
        }
    }

    /**
     * Reloads the reference tables into the fields, fills the profile text and counters, sets the
     * road-name toggle and asks the map to redraw through `RoadMapReadyCallback`. It runs after a
     * successful master sync, or on resume once a sync date exists.
     */
    public void setDataMaster() {
        employees = tbl_prm_data_emp.listAll(tbl_prm_data_emp.class);
        roads = tbl_prm_road.listAll(tbl_prm_road.class);
        egiList = tbl_prm_egi.listAll(tbl_prm_egi.class);
        units = tbl_prm_unit.listAll(tbl_prm_unit.class);
        SugarRecord.listAll(tbl_prm_woclass.class);
        roasters = tbl_prm_roaster.listAll(tbl_prm_roaster.class);
        tracks = tbl_prm_track.listAll(tbl_prm_track.class);
        woReferences = tbl_prm_woreference.listAll(tbl_prm_woreference.class);
        centerPoints = tbl_prm_center_point.listAll(tbl_prm_center_point.class);

        // Expects at least one employee row, which a successful master sync leaves because it
        // saves the response's employee before calling this.
        employee = employees.get(0);
        nameText.setText(employee.getName());
        // Shown as "NRP - position - district", built from the three employee fields joined with "
        // - ".
        infoText.setText(employee.getNrp() + " - " + employee.getPosition() + " - " + employee.getDistrict());
        // These labels show row counts. The track-road counter is fed by the road table's size,
        // while the eye toggle below depends on the track table.
        trackRoadText.setText(String.valueOf(roads.size()));
        egiText.setText(String.valueOf(egiList.size()));
        unitText.setText(String.valueOf(units.size()));
        woReferenceText.setText(String.valueOf(woReferences.size()));
        shiftText.setText(String.valueOf(roasters.size()));
        // The road-name toggle starts "on" only when track rows exist; the font weight matches the
        // icon so the legend handler's state reads consistently.
        if (tracks.size() > 0) {
            eyeOnIcon.setVisibility(View.VISIBLE);
            eyeOffIcon.setVisibility(View.GONE);
            roadNameText.setTypeface(roadNameText.getTypeface(), Typeface.BOLD);
        } else {
            eyeOnIcon.setVisibility(View.GONE);
            eyeOffIcon.setVisibility(View.VISIBLE);
            roadNameText.setTypeface(roadNameText.getTypeface(), Typeface.NORMAL);
        }
        // The map callback gets the activity itself, so it can read the freshly loaded lists and
        // marker collections from its fields.
        mapFragment.getMapAsync(new RoadMapReadyCallback(this));
        invalidateOptionsMenu();
    }

    /**
     * Splits the local task table into the four classes, excluding `docstatus` values 97, 98 and
     * 100. It updates each label with its count, for example "Repair (4)", and sets each legend
     * row on when the count is above zero, then redraws the map.
     */
    public void setDataTask() {
        maintenanceTasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where woclass = 3 AND docstatus not in (97, 98, 100)");
        repairTasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where woclass = 2 AND docstatus not in (97, 98, 100)");
        constructionTasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where woclass = 1 AND docstatus not in (97, 98, 100)");
        regradeTasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where woclass = 5 AND docstatus not in (97, 98, 100)");

        maintenanceText.setText("Maintenance (" + maintenanceTasks.size() + ")");
        repairText.setText("Repair (" + repairTasks.size() + ")");
        constructionText.setText("Construction (" + constructionTasks.size() + ")");
        regradeText.setText("Regrade (" + regradeTasks.size() + ")");
        if (maintenanceTasks.size() > 0) {
            maintenanceOnIcon.setVisibility(View.VISIBLE);
            maintenanceOffIcon.setVisibility(View.GONE);
            maintenanceText.setTypeface(maintenanceText.getTypeface(), Typeface.BOLD);
        } else {
            maintenanceOnIcon.setVisibility(View.GONE);
            maintenanceOffIcon.setVisibility(View.VISIBLE);
            maintenanceText.setTypeface(maintenanceText.getTypeface(), Typeface.NORMAL);
        }

        if (repairTasks.size() > 0) {
            repairOnIcon.setVisibility(View.VISIBLE);
            repairOffIcon.setVisibility(View.GONE);
            repairText.setTypeface(repairText.getTypeface(), Typeface.BOLD);
        } else {
            repairOnIcon.setVisibility(View.GONE);
            repairOffIcon.setVisibility(View.VISIBLE);
            repairText.setTypeface(repairText.getTypeface(), Typeface.NORMAL);
        }

        if (constructionTasks.size() > 0) {
            constructionOnIcon.setVisibility(View.VISIBLE);
            constructionOffIcon.setVisibility(View.GONE);
            constructionText.setTypeface(constructionText.getTypeface(), Typeface.BOLD);
        } else {
            constructionOnIcon.setVisibility(View.GONE);
            constructionOffIcon.setVisibility(View.VISIBLE);
            constructionText.setTypeface(constructionText.getTypeface(), Typeface.NORMAL);
        }

        if (regradeTasks.size() > 0) {
            regradeOnIcon.setVisibility(View.VISIBLE);
            regradeOffIcon.setVisibility(View.GONE);
            regradeText.setTypeface(regradeText.getTypeface(), Typeface.BOLD);
        } else {
            regradeOnIcon.setVisibility(View.GONE);
            regradeOffIcon.setVisibility(View.VISIBLE);
            regradeText.setTypeface(regradeText.getTypeface(), Typeface.NORMAL);
        }
        // Redrawn here as well as in `setDataMaster`, so task markers follow a task sync without a
        // master sync.
        mapFragment.getMapAsync(new RoadMapReadyCallback(this));
    }

    /**
     * Fetches all reference data with the stored token. On success, each table is wiped and
     * refilled from the response and `setDataMaster` reloads the screen. `masterSyncMode` must be
     * set first, since it decides between full-screen progress and a dialog with result popups.
     */
    public void syncDataMaster() {
        masterSyncState = 1;
        if (masterSyncMode == 0) {
            progressLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Sync Data Master....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // In dialog mode the sync-date label is hidden and the status text changes; the
            // success branch restores both.
            syncDateText.setVisibility(View.GONE);
            syncText.setText("Synchronizing");
        }

        String token = preferences.getString("token");
        Call<ClsDataMaster> call = ServiceRM.getClientRM().GetDataMaster(token);
        call.enqueue(new Callback<ClsDataMaster>() {
            @Override
            public void onResponse(Call<ClsDataMaster> call, Response<ClsDataMaster> response) {
                if (response.isSuccessful()) {
                    ClsDataMaster newResponse = response.body();
                    // Assumes a non-null body and non-null lists for every table once the response
                    // is successful.
                    employee = newResponse.getData_emp();
                    // Each table is cleared and then refilled. `saveInTx` groups each list's
                    // inserts into one transaction per table, so a table is never left
                    // half-written by its own insert loop.
                    SugarRecord.deleteAll(tbl_prm_data_emp.class);
                    employee.save();

                    centerPoint = newResponse.getCenterpoint();
                    SugarRecord.deleteAll(tbl_prm_center_point.class);
                    centerPoint.save();

                    egiSyncList = newResponse.getEgi();
                    SugarRecord.deleteAll(tbl_prm_egi.class);
                    SugarRecord.saveInTx(egiSyncList);

                    unitSyncList = newResponse.getUnit();
                    SugarRecord.deleteAll(tbl_prm_unit.class);
                    SugarRecord.saveInTx(unitSyncList);

                    zoneUtms = newResponse.getZoneutm();
                    SugarRecord.deleteAll(tbl_prm_zoneutm.class);
                    SugarRecord.saveInTx(zoneUtms);

                    roadSyncList = newResponse.getRoad();
                    SugarRecord.deleteAll(tbl_prm_road.class);
                    SugarRecord.saveInTx(roadSyncList);

                    roasterSyncList = newResponse.getRoaster();
                    SugarRecord.deleteAll(tbl_prm_roaster.class);
                    SugarRecord.saveInTx(roasterSyncList);

                    woClasses = newResponse.getWoclass();
                    SugarRecord.deleteAll(tbl_prm_woclass.class);
                    SugarRecord.saveInTx(woClasses);

                    woReferences = newResponse.getWoreference();
                    SugarRecord.deleteAll(tbl_prm_woreference.class);
                    SugarRecord.saveInTx(woReferences);

                    permissions = newResponse.getPermission();
                    SugarRecord.deleteAll(tbl_prm_permission.class);
                    SugarRecord.saveInTx(permissions);

                    statuses = newResponse.getStatus();
                    SugarRecord.deleteAll(tbl_prm_status.class);
                    SugarRecord.saveInTx(statuses);

                    actions = newResponse.getAction();
                    SugarRecord.deleteAll(tbl_prm_action.class);
                    SugarRecord.saveInTx(actions);

                    workflows = newResponse.getWorkflow();
                    SugarRecord.deleteAll(tbl_prm_workflow.class);
                    SugarRecord.saveInTx(workflows);

                    workflowWoClasses = newResponse.getWorkflow_woclass();
                    SugarRecord.deleteAll(tbl_prm_workflow_woclass.class);
                    SugarRecord.saveInTx(workflowWoClasses);

                    trackSyncList = newResponse.getTrack();
                    SugarRecord.deleteAll(tbl_prm_track.class);
                    SugarRecord.saveInTx(trackSyncList);

                    pendings = newResponse.getPending();
                    SugarRecord.deleteAll(tbl_prm_pending.class);
                    SugarRecord.saveInTx(pendings);

                    periodes = newResponse.getPeriode();
                    SugarRecord.deleteAll(tbl_prm_periode.class);
                    SugarRecord.saveInTx(periodes);

                    damages = newResponse.getKerusakan();
                    SugarRecord.deleteAll(tbl_prm_kerusakan.class);
                    SugarRecord.saveInTx(damages);

                    // Positions and districts arrive as plain strings and are wrapped in one row
                    // each; the profile dialog reads these tables back.
                    SugarRecord.deleteAll(tbl_prm_list_position.class);
                    positions = newResponse.getPosition();
                    for (String updatePosition : positions) {
                        tbl_prm_list_position saveListPosition = new tbl_prm_list_position();
                        saveListPosition.setPosition(updatePosition);
                        saveListPosition.save();
                    }

                    SugarRecord.deleteAll(tbl_prm_list_district.class);
                    districts = newResponse.getDistrict();
                    for (String updateDistrict : districts) {
                        tbl_prm_list_district saveListDistrict = new tbl_prm_list_district();
                        saveListDistrict.setDistrict(updateDistrict);
                        saveListDistrict.save();
                    }

                    showProfileSwitch = newResponse.isIs_show();
                    preferences.putBoolean2("isshow_prm_switch_profile", showProfileSwitch);

                    // The sync time is stored as "dd/MM/yyyy HH:mm" in the device's current time.
                    // Because this value is now non-empty, later `onResume` calls load locally
                    // instead of syncing.
                    preferences.putString2("tgl_sync_data_master_prm",
                            new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
                    syncDateText.setText(preferences.getString("tgl_sync_data_master_prm"));

                    // Called after every table is saved so the screen reads the fresh rows; the
                    // state is marked done only afterwards.
                    setDataMaster();

                    masterSyncState = 2;
                    if (masterSyncMode == 0) {
                        finish_load();
                    } else {
                        progressDialog.dismiss();
                        GreenDialog("Sync Data Master success");
                        syncDateText.setVisibility(View.VISIBLE);
                        syncText.setText("Last Sync");
                    }
                } else {
                    // A non-2xx master-sync reply marks the state failed, so full-screen mode
                    // shows the retry layout, where the retry button restarts this sync.
                    masterSyncState = 3;
                    if (masterSyncMode == 0) {
                        finish_load();
                    } else {
                        progressDialog.dismiss();
                        syncText.setText("Failed Connecting to server");
                        ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsDataMaster> call, Throwable t) {
                // Network or conversion failure is treated the same as an unsuccessful response.
                masterSyncState = 3;
                if (masterSyncMode == 0) {
                    finish_load();
                } else {
                    progressDialog.dismiss();
                    syncText.setText("Failed Connecting to server");
                    ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                }
            }
        });
    }

    /**
     * Sends the pending tasks (`issubmitted` = 2) to the server and replaces the local task, log
     * and pending-log tables with the returned lists, then refreshes counters and map through
     * `setDataTask`. It is reached from `doUpload` after all photos are uploaded or when none are
     * needed, or from the retry button.
     */
    public void syncTask() {
        taskSyncState = 1;
        if (uploadMode == 0) {
            progressLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            failedConnectLayout.setVisibility(View.GONE);
        } else {
            // In dialog mode this relies on a dialog left by `doUpload`. It is reused while still
            // showing and replaced otherwise, so the spinner continues without a second dialog
            // appearing.
            if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Sync Task....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            }
        }

        String token = preferences.getString("token");
        // The same query `doUpload` used, so the server receives exactly the tasks whose photos
        // were just uploaded.
        List<tbl_prm_task> tasks = SugarRecord.findWithQuery(tbl_prm_task.class, "select * from TBLPRMTASK where issubmitted = 2");
        Call<ClsTaskPRM> call = ServiceRM.getClientRM().SyncWO(token, tasks);
        call.enqueue(new Callback<ClsTaskPRM>() {
            @Override
            public void onResponse(Call<ClsTaskPRM> call, Response<ClsTaskPRM> response) {
                if (response.isSuccessful()) {
                    ClsTaskPRM newResponse = response.body();
                    LorvaRel.this.tasks = newResponse.getData_wo();
                    // The whole local task table is replaced by the server's list, including the
                    // pending rows just sent, which now come back in the server's form.
                    SugarRecord.deleteAll(tbl_prm_task.class);
                    SugarRecord.saveInTx(LorvaRel.this.tasks);

                    logs = newResponse.getData_log();
                    SugarRecord.deleteAll(tbl_prm_log.class);
                    SugarRecord.saveInTx(logs);

                    pendingLogs = newResponse.getData_pending_log();
                    SugarRecord.deleteAll(tbl_prm_log_pending.class);
                    SugarRecord.saveInTx(pendingLogs);

                    setDataTask();

                    preferences.putBoolean2("isshow_prm_switch_profile", showProfileSwitch);

                    // The task-sync time uses the same format as the master-sync date, under its
                    // own key.
                    preferences.putString2("tgl_sync_task_prm",
                            new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
                    taskSyncState = 2;
                    // Both upload and task states become 2 here, which `finish_load` needs for the
                    // map layout.
                    uploadState = 2;
                    if (uploadMode == 0) {
                        finish_load();
                    } else {
                        progressDialog.dismiss();
                        GreenDialog("Sync task success");
                    }
                } else {
                    // A failed task sync leaves the upload state at 2, so the retry button calls
                    // `syncTask` again without re-uploading photos.
                    taskSyncState = 3;
                    if (uploadMode == 0) {
                        finish_load();
                    } else {
                        progressDialog.dismiss();
                        ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsTaskPRM> call, Throwable t) {
                // Network or conversion failure of the task sync is handled exactly like an
                // unsuccessful response.
                taskSyncState = 3;
                if (uploadMode == 0) {
                    finish_load();
                } else {
                    progressDialog.dismiss();
                    ApiContainer.showTitledDialog(LorvaRel.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                }
            }
        });
    }
}
