/*
 * Runs one breakdown-maintenance job on screen, identified by the pid_job_task extra and backed by
 * the local SugarRecord tables for repair tasks, task status, spareparts, part replacements and
 * images. Start sends a start call whose callback unlocks the form and opens the damage picker.
 * While started, the technician picks a damage and a sparepart, takes a before photo and then an
 * after photo, and adds replacement rows. Each row is saved locally and is also posted to the
 * server when hasMaintenanceStarted is true. Finish marks the local task closed and then either
 * hands a stop body to a confirmation dialog or computes durations locally and opens the finish
 * screen. Listeners, dialogs and network callbacks share fields such as sparepartId,
 * photoPosition, pathBefore, pathAfter and pidMaintenance, so the order in which these are set and
 * reset matters.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBreakdownCounter;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetStartStopBreakdownMaintenance;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPostSpareparedReplacement;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnPutStartStop;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_images;
import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;
import com.calnovik.onepama.table.general.tbl_zaldara_task_status;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.PermissionRequester;
import app.zaldara.adapter.PartReplaceAdapter;
import app.zaldara.adapter.RepairedEquipAdapter;
import app.zaldara.adapter.SearchableAdapter;
import app.zaldara.listeners.DismissDialogClickListener;
import app.zaldara.listeners.LocationUpdateCallback;
import app.zaldara.listeners.RepairedEquipCallback;
import app.zaldara.listeners.SearchTextWatcher;
import app.zaldara.listeners.StartStopClickListener;
import app.zaldara.listeners.ToggleEditClickListener;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakdownMaintenanceActivity extends AppCompatActivity {
    /**
     * Points at the most recently created instance; onCreate assigns it before anything else runs.
     */
    public static BreakdownMaintenanceActivity instance;
    /**
     * pidMaintenance is an 8-character slice of a random UUID that keys local image rows and is
     * replaced after every added part; pathBefore and pathAfter hold the filenames returned by a
     * successful upload; imagePath is the local compressed photo; newAsset comes back from the
     * asset picker (request 103).
     */
    public String nrp, pidJobTask, pidMaintenance, latitude, longitude,
            pathBefore, pathAfter, imagePath, token, newAsset, assetsNumber, sparepartDesc, damageDesc;
    /**
     * startEnable is copied from the task row, and 1 means the job has not started yet.
     * photoPosition is 0 for the before photo and 1 for the after photo. For damageDetailId and
     * sparepartId, 0 means nothing is chosen, and the add button refuses to save while either is
     * 0.
     */
    public  int startEnable, photoPosition, damageDetailId = 0, sparepartId = 0;
    /**
     * Spinner position p maps to spareparts.get(p - 1) because position 0 is the placeholder
     * label.
     */
    public List<tbl_zaldara_sparepart> spareparts;
    public List<tbl_zaldara_part_replace> partReplaceList;
    /**
     * hasNewAssetPart is true once a replacement row with sparepart 1682 exists for this job;
     * quantityValid starts false and only the quantity watcher sets it.
     */
    public boolean  hasNewAssetPart, quantityValid = false;
    public Spinner damageSpinner, sparepartSpinner;
    public EditText quantityInput;
    public Button addButton, afterButton, beforeButton, finishButton, startButton, assetButton;
    public RecyclerView partsList;
    public PopupWindow popupWindow;
    public RelativeLayout damageLayout, failedConnectLayout, noDataLayout, progressLayout;
    public LinearLayout assetLayout;
    public TextView assetLabel,damageLabel;
    public PartReplaceAdapter partsAdapter;
    public NestedScrollView scrollView;
    public LocationCallback locationCallback;
    public ImageView quantityWarningIcon;
    /**
     * Parallel lists: index 0 is the placeholder with value 0, index 1 is Pending with 3, index 2
     * is Close with 5.
     */
    public List<String> statusLabels = new ArrayList<>();
    public List<Integer> statusValues = new ArrayList<>();
    public FrameLayout sparepartFrame, damageFrame;
    /**
     * hasMaintenanceStarted decides whether photos are uploaded and added parts are posted, or
     * whether both stay on the device only.
     */
    public boolean hasMaintenanceStarted = false, maintenanceFinished;
    public SharedPreferences preferences;
    public SecurePreferences securePreferences;
    /**
     * Holds the same token as a text/plain request body, because the multipart upload endpoint
     * takes it as a part rather than as a header string.
     */
    public RequestBody tokenBody;
    /**
     * Set by openCamera before the camera launches and read back when request 102 returns, so both
     * must belong to the same activity instance.
     */
    public String tempPhotoPath;
    public RepairedEquipAdapter historyAdapter;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }
    /**
     * True means the job is running: Start is disabled and greyed, and every input and action
     * button is enabled and coloured. False means the reverse, leaving only Start usable. Callers
     * that need the after and add buttons locked again call resetDamageForm afterwards.
     */
    public final void setFormEnabled(boolean hasStartedKey) {
        int buttonColorGrey = com.calnovik.onepama.R.drawable.bg_btn_grey;
        int buttonRejecetd=com.calnovik.onepama.R.drawable.back_btn_reject;
        int buttonApprove =com.calnovik.onepama.R.drawable.back_btn_approve;
        if(hasStartedKey){
            startButton.setEnabled(false);
        }else {
            startButton.setEnabled(true);
        }
        damageSpinner.setEnabled(hasStartedKey);
        sparepartSpinner.setEnabled(hasStartedKey);
        quantityInput.setEnabled(hasStartedKey);
        damageLayout.setEnabled(hasStartedKey);
        beforeButton.setEnabled(hasStartedKey);
        afterButton.setEnabled(hasStartedKey);
        addButton.setEnabled(hasStartedKey);
        finishButton.setEnabled(hasStartedKey);

        if (hasStartedKey) {
            startButton.setBackgroundResource(buttonColorGrey);
            finishButton.setBackgroundResource(buttonRejecetd);
            beforeButton.setBackgroundResource(buttonRejecetd);
            afterButton.setBackgroundResource(buttonApprove);
            addButton.setBackgroundResource(buttonApprove);
        } else {
            startButton.setBackgroundResource(buttonApprove);
            finishButton.setBackgroundResource(buttonColorGrey);
            beforeButton.setBackgroundResource(buttonColorGrey);
            afterButton.setBackgroundResource(buttonColorGrey);
            addButton.setBackgroundResource(buttonColorGrey);
        }
    }
    /**
     * Rebuilds the spinner from the stored sparepart table each time, so quantity changes saved
     * elsewhere show up after every call.
     */
    public final void reloadSpareparts() {
        spareparts = SugarRecord.listAll(tbl_zaldara_sparepart.class);

        // offer the radio replacement entry (sparepart 1682) until one is recorded for this task
        if (hasMaintenanceStarted && !hasNewAssetPart) {
            // The in-memory entry for 1682 is never saved. It has quantity 1, so the quantity
            // watcher accepts only 1 for it, and the asset picker also writes 1 into the quantity
            // field.
            assetLayout.setVisibility(View.VISIBLE);
            tbl_zaldara_sparepart sparepart = new tbl_zaldara_sparepart();
            sparepart.setNrp(nrp);
            sparepart.setPhoto_path("https://files.example/IconBigdataGS_zaldara_trans/sparepart_default_icon.png");
            sparepart.setPid(Settings.Secure.getString(BreakdownMaintenanceActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
            sparepart.setQuantity(1);
            sparepart.setSparepart_id(1682);
            sparepart.setSparepart_name("Ganti Radio");
            sparepart.setUpdate_date(ApiContainer.currentTimestamp());
            spareparts.add(0, sparepart);
        }

        // The names list is one longer than spareparts because the placeholder label sits at index
        // 0.
        List<String> names = new ArrayList<>();
        names.add("--Pilih Sparepart--");
        for (int i = 0; i < spareparts.size(); i++) {
            names.add(spareparts.get(i).getSparepart_name());
        }

        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner4, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sparepartSpinner.setAdapter(adapter);
        sparepartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is tested first so that spareparts.get(-1) is never evaluated; the
                // asset row shows only while the radio entry is selected.
                if (pos == 0 || !spareparts.get(pos - 1).getSparepart_name().equals("Ganti Radio")) {
                    assetLayout.setVisibility(View.GONE);
                } else {
                    assetLayout.setVisibility(View.VISIBLE);
                }
                // On the placeholder only sparepartId is cleared. sparepartDesc keeps its old
                // text, but sparepartId 0 blocks the add button anyway.
                if (pos != 0) {
                    sparepartId = spareparts.get(pos - 1).getSparepart_id();
                    sparepartDesc = spareparts.get(pos - 1).getSparepart_name();
                }
                else {
                    sparepartId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returns the spinner to the placeholder after every rebuild, so a selection never
        // survives a reload.
        sparepartSpinner.setSelection(0);
    }
    /**
     * Clears the chosen damage, sparepart and quantity and puts the white camera icon back on both
     * photo buttons. It also locks the after button again, so the next replacement has to repeat
     * the before-then-after photo order.
     */
    public final void resetDamageForm() {
        damageLabel.setText("--Pilih Detail Kerusakan--");
        damageDetailId = 0;
        sparepartId = 0;
        quantityInput.getText().clear();
        Drawable greyOutline = getResources().getDrawable(R.drawable.temp_ic_photo_camera);
        greyOutline.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        beforeButton.setCompoundDrawablesWithIntrinsicBounds(greyOutline, null, null, null);
        afterButton.setEnabled(false);
        afterButton.setCompoundDrawablesWithIntrinsicBounds(greyOutline, null, null, null);
        afterButton.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_btn_grey);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        if (requestCode == 102 && resultCode == RESULT_OK) {
            // This is the same Pictures/AppMedia/HR path that getImagePath builds. mkdir creates
            // only the last level, so the parent check below uses mkdirs.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "AppMedia/HR");
            if (!file.exists()) {
                file.mkdir();
            }
            try {
                File photoFile = new File(this.tempPhotoPath);
                // The compressed copy keeps the camera temp file's name but lives in the shared HR
                // folder.
                File tempFile = new File(file.getAbsolutePath() + File.separator + photoFile.getName());
                File parentDir = tempFile.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream fileOutputStream = null;

                try {
                    fileOutputStream = new FileOutputStream(tempFile.getAbsolutePath());
                    // The photo is decoded through DateFormatter.decodeSampledBitmap with 640 and
                    // 480 and re-encoded as JPEG at quality 50. The finally block flushes and
                    // closes the stream even if encoding throws.
                    Bitmap compressedBitmap = DateFormatter.decodeSampledBitmap(photoFile, 640, 480);
                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
                imagePath = new File(tempFile.getAbsolutePath()).getAbsolutePath();

                // Upsert keyed on pidMaintenance plus position: a second before-photo for the same
                // replacement overwrites the path in the existing row instead of adding one, so
                // each slot has at most one row per pidMaintenance.
                if ((int) SugarRecord.count(tbl_zaldara_images.class, "pidmaintenance = ? and position = ?", new String[]{pidMaintenance, photoPosition + ""}) > 0) {
                    tbl_zaldara_images image = (SugarRecord.find(tbl_zaldara_images.class,
                            "pidmaintenance = ? and position = ?", pidMaintenance, photoPosition + "")).get(0);
                    image.setPath(imagePath);
                    image.save();
                } else {
                    tbl_zaldara_images image = new tbl_zaldara_images();
                    image.setPid_job_task(pidJobTask);
                    image.setPid_maintenance(pidMaintenance);
                    image.setPosition(photoPosition);
                    image.setPath(imagePath);
                    image.save();
                }

                // When started, the upload callback sets pathBefore or pathAfter and advances the
                // buttons. Otherwise the buttons advance at once and the path fields are left as
                // they were.
                if (hasMaintenanceStarted)
                    uploadPhoto(imagePath);
                else {
                    showConfirmation(this, "Foto tersimpan.");
                    refreshActionButtons(photoPosition);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (intentData != null) {
                try {
                    // Resolves the picked content URI to a file path through the DATA column of
                    // the first cursor row; the copy below needs a real path.
                    Uri selectedImage = intentData.getData();
                    String[] projection = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, projection, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();

                    File file = new File(getImagePath());
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    FileOutputStream fileOutputStream = null;
                    File pictureFile = new File(picturePath);
                    File tempFile = new File(file.getAbsolutePath() + File.separator + pictureFile.getName());

                    File parentDir = tempFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    try {
                        fileOutputStream = new FileOutputStream(tempFile.getAbsolutePath());
                        Bitmap compressedBitmap = DateFormatter.decodeSampledBitmap(pictureFile, 640, 480);
                        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }

                    // The compressed copy is renamed to a yyyyMMdd_HHmmss.jpg name in the same
                    // folder. imagePath is set to that name whether or not renameTo reports
                    // success.
                    File compressedFile = new File(tempFile.getAbsolutePath());
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    File actualFile = new File(compressedFile.getAbsolutePath());

                    File destinationDir = new File(getImagePath() + File.separator);
                    File destinationFile = new File(destinationDir, timeStamp + ".jpg");
                    Boolean fileRenamed = actualFile.renameTo(destinationFile);
                    imagePath = destinationFile.getAbsolutePath();
                    if (fileRenamed) {
                        imagePath.replace(getImagePath() + "/", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled gallery pick clears imagePath.
            imagePath = null;
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Here intentData must be non-null. The returned asset id is shown in the label and
            // the quantity is forced to 1, matching the single-unit radio entry.
            newAsset = intentData.getStringExtra("sparepartId");
            assetLabel.setText(newAsset);
            quantityInput.setText("1");
        }

    }

    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_maintenance);
        instance = this;
        securePreferences = new SecurePreferences(BreakdownMaintenanceActivity.this);
        preferences = getSharedPreferences("opage", MODE_PRIVATE);
        // A missing token becomes an empty string, both as the header value and as the upload
        // body.
        token = preferences.getString("token", "");
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token", ""));
        pidJobTask = getIntent().getStringExtra("pid_job_task");
        assetsNumber = getIntent().getStringExtra("assets_number");
        nrp = securePreferences.getString("nrp");
        final String title = assetsNumber;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setTitle(title);
        }
        startButton = findViewById(R.id.btn_start_maintenance);
        finishButton = findViewById(R.id.btn_finish_maintenance);
        beforeButton = findViewById(R.id.btn_before);
        afterButton = findViewById(R.id.btn_after);
        addButton = findViewById(R.id.btn_tambah);
        damageLayout = findViewById(R.id.rlt_kerusakan);
        quantityInput = findViewById(R.id.et_quantity);
        partsList = findViewById(R.id.rv_list_perbaikan);
        damageSpinner = findViewById(R.id.spn_detail_kerusakan);
        sparepartSpinner = findViewById(R.id.spn_sparepart_diganti);
        quantityWarningIcon = findViewById(R.id.iv_quantitiy_not_allowed);
        scrollView = findViewById(R.id.scrollView);
        damageFrame = findViewById(R.id.frame_kerusakan);
        sparepartFrame = findViewById(R.id.frame_sparepart);
        damageLabel = findViewById(R.id.tv_kerusakan);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        assetLayout = findViewById(R.id.ll_asset);
        assetLabel = findViewById(R.id.tv_asset);
        assetButton = findViewById(R.id.btn_asset);

        // Requires at least one repair-task row for pidJobTask; if none exists, get(0) throws and
        // the screen never finishes building.
        startEnable = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", pidJobTask).get(0).start_enable;
        // A value of 1 means not started: the form is locked and only Start is usable.
        if (startEnable == 1) {
            setFormEnabled(false);
        }else {
            // setFormEnabled(true) enables every button, and resetDamageForm then relocks the
            // after button so that a before photo comes first.
            setFormEnabled(true);
            resetDamageForm();
            // With no status row the job counts as started. With a row, only status_task 1 counts.
            // For example, a row holding 0, written after a failed start call, makes later photos
            // and parts stay local.
            boolean hasTaskStatus = (int) SugarRecord.count(tbl_zaldara_task_status.class, "pidjobtask = ?", new String[]{pidJobTask}) > 0;
            hasMaintenanceStarted = !hasTaskStatus || (SugarRecord.find(tbl_zaldara_task_status
                    .class, "pidjobtask = ?", pidJobTask).get(0)).status_task == 1;

        }

        startButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // The zzz pattern gives the device time-zone
                                               // abbreviation, which is sent as std_time and stored
                                               // as zone_location.
                                               Date datetime = new Date();
                                               SimpleDateFormat sdf = new SimpleDateFormat("zzz", Locale.ENGLISH);
                                               String std_time = sdf.format(datetime);
                                               String timeStamp = DateFormatter.now();

                                               ClsZaldaraGetStartStopBreakdownMaintenance body = new ClsZaldaraGetStartStopBreakdownMaintenance();
                                               body.setPid_job_task(pidJobTask);
                                               body.setAction(1);
                                               body.setTechnician_nrp(nrp);
                                               body.setFlag_status_maintenance(1);
                                               body.setStd_time(std_time);
                                               body.setLatitude(latitude);
                                               body.setLongitude(longitude);
                                               body.setAction_date(timeStamp);
                                               // The call is enqueued, and the local task row below
                                               // is updated right away without waiting for the
                                               // response, so the row shows started even if the
                                               // server call later fails.
                                               BreakdownMaintenanceActivity.this.sendStartStop(body, 0);

                                               tbl_zaldara_repair_task task = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", pidJobTask).get(0);
                                               String on_the_way = task.on_the_way;
                                               task.process_status = 2;
                                               task.breakdown_resut_status = 1;
                                               task.result_name = "Outstanding";
                                               task.start_maintenace = DateFormatter.now();
                                               task.latitude = latitude;
                                               task.longitude = longitude;
                                               task.zone_location = std_time;
                                               task.start_enable = 0;
                                               // A timestamp in the form yyyy-MM-ddTHH:mm:ss with
                                               // trailing parts becomes yyyy-MM-dd HH:mm:ss by
                                               // keeping 19 characters and swapping T for a space.
                                               // on_the_way must be non-null and at least 19
                                               // characters long when it contains T.
                                               if (on_the_way.contains("T")) {
                                                   on_the_way = on_the_way.substring(0, 19).replace("T", " ");
                                                   task.on_the_way = on_the_way;
                                               }
                                               task.save();
                                           }
                                       });
        // Action 0 with flag 5 is the stop body, and it carries newAsset when a radio asset was
        // picked.
        finishButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Date datetime = new Date();
                                                SimpleDateFormat sdf = new SimpleDateFormat("zzz", Locale.ENGLISH);
                                                String std_time = sdf.format(datetime);
                                                String timeStamp = DateFormatter.now();

                                                final ClsZaldaraGetStartStopBreakdownMaintenance body = new ClsZaldaraGetStartStopBreakdownMaintenance();
                                                body.setPid_job_task(pidJobTask);
                                                body.setAction(0);
                                                body.setFlag_status_maintenance(5);
                                                body.setStd_time(std_time);
                                                body.setLatitude(latitude);
                                                body.setLongitude(longitude);
                                                body.setNew_asset(newAsset);
                                                body.setTechnician_nrp(nrp);
                                                body.setAction_date(timeStamp);

                                                // The local row is marked Closed with the finish
                                                // time before the user confirms, so cancelling the
                                                // dialog still leaves it marked Closed.
                                                tbl_zaldara_repair_task task = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", pidJobTask).get(0);
                                                String timeStamp2 = DateFormatter.now();
                                                task.breakdown_resut_status = 2;
                                                task.result_name = "Closed";
                                                task.finish_maintenace = timeStamp2;
                                                task.latitude = latitude;
                                                task.longitude = longitude;
                                                task.zone_location = std_time;
                                                task.save();

                                                // When started, the body goes to the confirmation
                                                // dialog's Yes listener. Otherwise the finish data
                                                // is computed from the local row alone.
                                                if (hasMaintenanceStarted) {
                                                    LovelyStandardDialog dialog = new LovelyStandardDialog(BreakdownMaintenanceActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                                    dialog.setTopColorRes(R.color.colorPrimary);
                                                    dialog.setButtonsColorRes(R.color.colorPrimary);
                                                    dialog.setIcon(R.drawable.temp_ic_true_saving);
                                                    dialog.setTitle("Confirmation");
                                                    dialog.setMessage("Anda yakin untuk melakukan Finish Maintenance?");
                                                    dialog.setPositiveButton("Yes", new StartStopClickListener(BreakdownMaintenanceActivity.this, body));
                                                    dialog.setNegativeButton("Cancel", null);
                                                    dialog.show();
                                                } else {
                                                    showConfirmation(BreakdownMaintenanceActivity.this, "Data repair tersimpan.");
                                                    setFormEnabled(false);
                                                    ClsZaldaraBreakdownCounter breakdownCounter = new ClsZaldaraBreakdownCounter();
                                                    // Maintenance duration runs from start_maintenace to
                                                    // the finish timestamp, and trip time runs from
                                                    // on_the_way to start_maintenace. Both are whole
                                                    // minutes from durationMinutes, and
                                                    // breakdown_duration is fixed at 0.
                                                    breakdownCounter.duration_maintennace = BreakdownMaintenanceActivity.durationMinutes(BreakdownMaintenanceActivity.this, task.start_maintenace, timeStamp2);
                                                    breakdownCounter.breakdown_duration = 0;
                                                    breakdownCounter.start_maintenace = task.start_maintenace;
                                                    breakdownCounter.finish_maintenace = task.finish_maintenace;
                                                    breakdownCounter.zone_location = task.zone_location;
                                                    breakdownCounter.trip_time = BreakdownMaintenanceActivity.durationMinutes(BreakdownMaintenanceActivity.this, task.on_the_way, breakdownCounter.start_maintenace);
                                                    BreakdownMaintenanceActivity.openFinishScreen(BreakdownMaintenanceActivity.this, breakdownCounter);
                                                }
                                            }
                                        });
        beforeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // photoPosition is set before the permission check
                                                // so that, when the camera result arrives, the
                                                // handler files the photo under the before slot.
                                                BreakdownMaintenanceActivity.this.photoPosition = 0;
                                                // Up to API level 32 the storage write permission is
                                                // requested together with the camera; newer levels
                                                // ask only for the camera. The camera opens only
                                                // when the check reports that the permissions are
                                                // granted.
                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                    PermissionRequester pr = new PermissionRequester(BreakdownMaintenanceActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                    if (pr.checkPermissions(permissions))
                                                        openCamera();
                                                } else {
                                                    PermissionRequester pr = new PermissionRequester(BreakdownMaintenanceActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                                    String[] permissions = {Manifest.permission.CAMERA};
                                                    if (pr.checkPermissions(permissions))
                                                        openCamera();
                                                }
                                            }
                                        });
        afterButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Same flow as the before button, with position 1 so
                                               // the result is filed as the after photo.
                                               BreakdownMaintenanceActivity.this.photoPosition = 1;
                                               if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                   PermissionRequester pr = new PermissionRequester(BreakdownMaintenanceActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                                   String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                   if (pr.checkPermissions(permissions))
                                                       openCamera();
                                               } else {
                                                   PermissionRequester pr = new PermissionRequester(BreakdownMaintenanceActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                                   String[] permissions = {Manifest.permission.CAMERA};
                                                   if (pr.checkPermissions(permissions))
                                                       openCamera();
                                               }
                                           }
                                       });
        addButton.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Checks run in order and the first failure shows its
                                             // dialog. Both "0" and an empty quantity show the
                                             // same message, and quantityValid must be true as
                                             // last set by the quantity watcher.
                                             if (damageDetailId == 0) {
                                                 showFailure(BreakdownMaintenanceActivity.this, "Pilih Jenis Kerusakan terlebih dahulu.");
                                             } else if (sparepartId == 0) {
                                                 showFailure(BreakdownMaintenanceActivity.this, "Pilih Sparepart terlebih dahulu.");
                                             } else if (sparepartId == 1682 && newAsset == null) {
                                                 showFailure(BreakdownMaintenanceActivity.this, "Pilih Asset Radio terlebih dahulu.");
                                             } else if (quantityInput.getText().toString().equalsIgnoreCase("0")) {
                                                 showFailure(BreakdownMaintenanceActivity.this, "Quntity Sparepart tidak boleh kosong.");
                                             } else if (quantityInput.getText().toString().isEmpty()) {
                                                 showFailure(BreakdownMaintenanceActivity.this, "Quntity Sparepart tidak boleh kosong.");
                                             } else if (!quantityValid){
                                                 showFailure(BreakdownMaintenanceActivity.this, "Quantity melebihi jumlah tersedia.");
                                             } else {
                                                 // The local replacement row is saved before any
                                                 // server call, so it exists even if the post fails.
                                                 tbl_zaldara_part_replace part = new tbl_zaldara_part_replace();
                                                 part.setPid_maintenance(pidMaintenance);
                                                 part.setPid_job_task(pidJobTask);
                                                 part.setSparepart_id(sparepartId);
                                                 part.setSparepartd_desc(sparepartDesc);
                                                 part.setDamage_detail_id(damageDetailId);
                                                 part.setDamage_desc(damageDesc);
                                                 part.setPath_before(BreakdownMaintenanceActivity.this.pathBefore);
                                                 part.setPath_after(BreakdownMaintenanceActivity.this.pathAfter);
                                                 part.setQty(Integer.valueOf(BreakdownMaintenanceActivity.this.quantityInput.getText().toString()));
                                                 part.setActions(1);
                                                 part.save();

                                                 if (hasMaintenanceStarted) {
                                                     ClsZaldaraRepairDetail repairDetail = new ClsZaldaraRepairDetail();
                                                     repairDetail.setPid_job_task(pidJobTask);
                                                     repairDetail.setSparepart_id(sparepartId);
                                                     repairDetail.setDamage_detail_id(damageDetailId);
                                                     // Both photo paths are sent only when both are set;
                                                     // otherwise both are sent as a single space.
                                                     if (pathBefore != null && pathAfter != null) {
                                                         repairDetail.setPath_before(pathBefore);
                                                         repairDetail.setPath_after(pathAfter);
                                                     } else {
                                                         repairDetail.setPath_before(" ");
                                                         repairDetail.setPath_after(" ");
                                                     }
                                                     repairDetail.setQty(Integer.valueOf(quantityInput.getText().toString()));
                                                     repairDetail.setActions(1);
                                                     postSparepartReplacement(repairDetail);
                                                 } else {
                                                     showConfirmation(BreakdownMaintenanceActivity.this, "Sparepart replacement tersimpan.");
                                                     // Offline path: the stored quantity is reduced here,
                                                     // before resetDamageForm, because
                                                     // reduceSparepartQuantity reads sparepartId, which
                                                     // the reset sets to 0.
                                                     BreakdownMaintenanceActivity.reduceSparepartQuantity(BreakdownMaintenanceActivity.this, Integer.valueOf(BreakdownMaintenanceActivity.this.quantityInput.getText().toString()));
                                                     reloadPartReplaces();
                                                     resetDamageForm();
                                                     reloadSpareparts();
                                                 }
                                                 // A fresh key is made after every accepted add, so
                                                 // the next replacement's photos go to new image
                                                 // rows.
                                                 pidMaintenance = UUID.randomUUID().toString().substring(0, 8);
                                             }
                                         }
                                     });
        damageLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDamagePicker(BreakdownMaintenanceActivity.this);
                                            }
                                        });
        // reloadPartReplaces runs before reloadSpareparts because it sets hasNewAssetPart, which
        // decides whether the radio entry is offered.
        partsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        reloadPartReplaces();
        reloadSpareparts();

        // The camera icon is tinted white on both photo buttons, the same look resetDamageForm
        // restores.
        Drawable damageOutline = getResources().getDrawable(R.drawable.temp_ic_photo_camera);
        damageOutline.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        beforeButton.setCompoundDrawablesWithIntrinsicBounds(damageOutline, null, null, null);
        afterButton.setCompoundDrawablesWithIntrinsicBounds(damageOutline, null, null, null);

        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            // Runs only for non-empty text while a real sparepart is selected. For example, with 3
            // in stock, typing 4 shows the warning icon and sets quantityValid false, and typing 2
            // clears it. Changing the spinner later does not recheck an already typed quantity.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (sparepartSpinner.getSelectedItemPosition() != 0) {
                        int index = sparepartSpinner.getSelectedItemPosition() - 1;
                        // The stock comes from the in-memory list, so it reflects the last
                        // reloadSpareparts call.
                        int reserveSparepartQuantity = spareparts.get(index).getQuantity();
                        if (Integer.valueOf(s.toString()) > reserveSparepartQuantity) {
                            quantityWarningIcon.setVisibility(View.VISIBLE);
                            quantityValid = false;
                        } else {
                            quantityWarningIcon.setVisibility(View.GONE);
                            quantityValid = true;
                        }
                    }
                }
            }
        });
        sparepartFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        damageFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click on the damage frame disables the frame.
                damageFrame.setEnabled(false);
            }
        });

        // Builds the finish-status choices as parallel label and value lists, with 0 as the
        // placeholder value.
        statusLabels.add("--Pilih Status Finish--");
        statusValues.add(0);
        statusLabels.add("Pending");
        statusValues.add(3);
        statusLabels.add("Close");
        statusValues.add(5);
        ArrayAdapter<String> resultAdapter = new ArrayAdapter<>(BreakdownMaintenanceActivity.this, R.layout.temp_item_spinner4, statusLabels);
        resultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reloadPartReplaces();

        // Asks for high-accuracy updates about every 4 seconds and no faster than every 2.5
        // seconds, delivered on the main looper to LocationUpdateCallback.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(4000L);
        locationRequest.setFastestInterval(2500L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationUpdateCallback(BreakdownMaintenanceActivity.this);
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(BreakdownMaintenanceActivity.this);
        // Updates are requested only if fine or coarse location is already granted; this screen
        // does not ask for them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        // Initial key for the first replacement's photos; the add button replaces it after each
        // accepted add.
        pidMaintenance = UUID.randomUUID().toString().substring(0, 8);
        assetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the asset picker, whose result arrives as request 103 in onActivityResult.
                Intent i = new Intent(BreakdownMaintenanceActivity.this, BreakdownDetailSparepartActivity.class);
                BreakdownMaintenanceActivity.this.startActivityForResult(i, 103);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no app can take the capture intent. The photo goes to a temp file in the
     * app's own external Pictures folder, created from a timestamp prefix, and the camera writes
     * into it through the FileProvider URI.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date());
                File imageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                photoFile = File.createTempFile(timeStamp, ".jpg", imageDir);
                // The path is saved on the instance because the camera result carries no file
                // location back.
                this.tempPhotoPath = photoFile.getAbsolutePath();

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile));
                BreakdownMaintenanceActivity.this.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    /**
     * Keeps the order before photo, then after photo, then add. Position 0 ticks the before button
     * and unlocks the after button; any other position ticks the after button and unlocks the add
     * button.
     */
    public void refreshActionButtons(int position) {
        Drawable checkIcon = getResources().getDrawable(R.drawable.temp_ic_check_circle_true);
        checkIcon.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        if (position == 0) {
            beforeButton.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
            afterButton.setEnabled(true);
            afterButton.setBackgroundResource(com.calnovik.onepama.R.drawable.back_btn_approve);
        } else {
            afterButton.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
            addButton.setEnabled(true);
            addButton.setBackgroundResource(com.calnovik.onepama.R.drawable.back_btn_approve);
        }
    }

    /**
     * Subtracts the parsed epoch milliseconds and truncates to whole minutes, for example 89
     * minutes 59 seconds becomes 89. An end before the start gives a negative result.
     */
    public static int durationMinutes(BreakdownMaintenanceActivity activity, String startZoneDatetime, String endZoneDatetime) {
        Date startDate = DateFormatter.parse(startZoneDatetime);
        Date endDate = DateFormatter.parse(endZoneDatetime);
        Long duration = Long.valueOf(endDate.getTime() - startDate.getTime());
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
        return Long.valueOf(minute).intValue();
    }

    /**
     * Success dialog with a single OK button that only closes it.
     */
    public static void showConfirmation(Context context, String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_true_saving);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }

    /**
     * Failure dialog styled with the rejected colour and a single Cancel button that only closes
     * it.
     */
    public static void showFailure(Context context, String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(message);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Passes each counter value under its own extra key, spelled exactly as the receiving screen
     * reads it, plus the asset number.
     */
    public static void openFinishScreen(BreakdownMaintenanceActivity activity, ClsZaldaraBreakdownCounter breakdownCounter) {
        Intent intent = new Intent(activity, BreakdownMaintenanceFinishActivity.class);
        intent.putExtra("duration_maintennace", breakdownCounter.getDuration_maintennace());
        intent.putExtra("breakdown_duration", breakdownCounter.getBreakdown_duration());
        intent.putExtra("start_maintenace", breakdownCounter.getStart_maintenace());
        intent.putExtra("finish_maintenace", breakdownCounter.getFinish_maintenace());
        intent.putExtra("zone_location", breakdownCounter.getZone_location());
        intent.putExtra("assets_number", activity.assetsNumber);
        intent.putExtra("trip_time", breakdownCounter.getTrip_time());
        activity.startActivity(intent);
    }

    /**
     * Keeps one status row per job: it updates the first existing row or inserts one. This class
     * writes 1 after a successful start and 0 after a failed one, and onCreate reads the row back.
     */
    public static void updateTaskStatus(BreakdownMaintenanceActivity context, int statusTask) {
        boolean hasTaskStatus = (int) SugarRecord.count(tbl_zaldara_task_status.class, "pidjobtask = ?", new String[]{context.pidJobTask}) > 0;
        if (hasTaskStatus) {
            tbl_zaldara_task_status result = (SugarRecord.find(tbl_zaldara_task_status
                    .class, "pidjobtask = ?", context.pidJobTask)).get(0);
            result.status_task = statusTask;
            result.save();
        } else {
            tbl_zaldara_task_status result = new tbl_zaldara_task_status();
            result.pid_job_task = context.pidJobTask;
            result.status_task = statusTask;
            result.save();
        }
    }

    /**
     * Adds a signed amount to the first stored row for the sparepart and refreshes the spinner.
     * The row must exist, or get(0) throws.
     */
    public final void adjustSparepartQuantity(int sparepartId, int quantityAdjustment) {
        tbl_zaldara_sparepart result = ((List<tbl_zaldara_sparepart>)
                SugarRecord.find(tbl_zaldara_sparepart.class, "sparepartid = ? ", String.valueOf(sparepartId))).get(0);
        result.quantity += (quantityAdjustment);
        result.save();
        reloadSpareparts();
    }

    /**
     * Uploads one file as the multipart part named "files", together with the token body. A tinted
     * spinner dialog stays up until any outcome.
     */
    public void uploadPhoto(String imagePath) {
        final ProgressDialog progress = new ProgressDialog(BreakdownMaintenanceActivity.this);
        progress.setMessage("Uploading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar bar = progress.findViewById(android.R.id.progress);
        Drawable  indeterminateDrawable = bar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        File file = new File(imagePath);
        if (file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            ApiClient.getUploadService().UploadZaldaraImg(tokenBody, parts).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    // photoPosition is read when the response arrives, and it decides whether the
                    // returned filename becomes pathBefore or pathAfter before the buttons
                    // advance.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                if (BreakdownMaintenanceActivity.this.photoPosition == 0) {
                                    pathBefore = response.body().getFilename();
                                    Log.d("PhotoBefore", pathBefore);
                                    refreshActionButtons(photoPosition);
                                } else {
                                    pathAfter = response.body().getFilename();
                                    Log.d("PhotoAfter", pathAfter);
                                    refreshActionButtons(photoPosition);
                                }
                                showConfirmation(BreakdownMaintenanceActivity.this, "Upload Foto Sukses.");
                            } else {
                                showFailure(BreakdownMaintenanceActivity.this, "Gagal Upload Photo.");
                            }
                        } else {
                            showFailure(BreakdownMaintenanceActivity.this, "Gagal Upload Photo.");
                        }

                        // After any successful HTTP response, whatever the status flag says, the
                        // local image row for this key and slot is deleted. The row written in
                        // onActivityResult must still exist here, or get(0) throws.
                        tbl_zaldara_images repairedImage = (SugarRecord.find(tbl_zaldara_images.class,
                                "pidmaintenance = ? and position = ?", pidMaintenance, new StringBuilder("").append(photoPosition).toString())).get(0);
                        repairedImage.delete();
                    } else {
                        showFailure(BreakdownMaintenanceActivity.this, "Gagal Upload Photo.");
                    }
                    progress.dismiss();
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    t.printStackTrace();
                    showFailure(BreakdownMaintenanceActivity.this, "Gagal Upload Photo.");
                    progress.dismiss();
                }
            });
        } else {
            showFailure(BreakdownMaintenanceActivity.this, "Gagal Upload Photo.");
            progress.dismiss();
        }
    }

    /**
     * Subtracts from the stored stock of the sparepart currently held in activity.sparepartId, so
     * it must run before anything zeroes that field. It does not refresh the spinner; callers
     * reload afterwards.
     */
    public static void reduceSparepartQuantity(BreakdownMaintenanceActivity activity, int quantityAdjustment) {
        tbl_zaldara_sparepart result = SugarRecord.find(tbl_zaldara_sparepart.class,
                "sparepartid = ?", activity.sparepartId + "").get(0);
        result.quantity -= (quantityAdjustment);
        result.save();
    }

    /**
     * Builds the shared Pictures/AppMedia/HR folder path used for compressed copies.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return builder.append(File.separator).append("AppMedia/HR").toString();
    }

    /**
     * stopStatus 0 means a start call, and any other value means a stop call. A progress dialog
     * stays up until the response or failure arrives.
     */
    public void sendStartStop(ClsZaldaraGetStartStopBreakdownMaintenance body, final int stopStatus) {
        final ProgressDialog progress = new ProgressDialog(BreakdownMaintenanceActivity.this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar bar = progress.findViewById(android.R.id.progress);
        Drawable  indeterminateDrawable = bar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            ApiContainer.getZaldaraApi().putStartStopBreakdownMaintenance(token, body).enqueue(new Callback<ClsZaldaraReturnPutStartStop>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnPutStartStop> call, Response<ClsZaldaraReturnPutStartStop> response) {
                // A successful response with a body marks the job started, shows the asset row and
                // rebuilds the sparepart list so the radio entry can appear.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        hasMaintenanceStarted = true;
                        assetLayout.setVisibility(View.VISIBLE);
                        reloadSpareparts();
                        // Start: unlock the form, open the damage picker and record status 1 so
                        // that a reopened screen treats the job as started.
                        if (stopStatus == 0) {
                            setFormEnabled(true);
                            showDamagePicker(BreakdownMaintenanceActivity.this);
                            BreakdownMaintenanceActivity.updateTaskStatus(BreakdownMaintenanceActivity.this, 1);
                        } else {
                            maintenanceFinished = true;
                            // close screen.
                            ClsZaldaraBreakdownCounter bducounter = response.body().getCountr().get(0);
                            // Stop: the first counter in the response feeds the finish screen,
                            // then the local task row is deleted and this screen closes.
                            BreakdownMaintenanceActivity.openFinishScreen(BreakdownMaintenanceActivity.this, bducounter);
                            setFormEnabled(false);
                            tbl_zaldara_repair_task task = ((List<tbl_zaldara_repair_task>)
                                    SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", pidJobTask)).get(0);
                            task.delete();
                            finish();
                        }
                    } else {
                        // A missing body is handled like an HTTP error: hasMaintenanceStarted
                        // becomes false and status 0 is stored, while the form stays unlocked, so
                        // later adds are saved locally only.
                        assetLayout.setVisibility(View.GONE);
                        setFormEnabled(true);
                        hasMaintenanceStarted = false;
                        updateTaskStatus(BreakdownMaintenanceActivity.this, 0);
                    }
                } else {
                    assetLayout.setVisibility(View.GONE);
                    setFormEnabled(true);
                    hasMaintenanceStarted = false;
                    updateTaskStatus(BreakdownMaintenanceActivity.this, 0);
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnPutStartStop> call, Throwable t) {
                t.printStackTrace();
                progress.dismiss();
                assetLayout.setVisibility(View.GONE);
                hasMaintenanceStarted = false;
                updateTaskStatus(BreakdownMaintenanceActivity.this, 0);
                if (stopStatus == 0) {
                    showDamagePicker(BreakdownMaintenanceActivity.this);
                    setFormEnabled(true);
                }
            }
        });
    }

    /**
     * Loads every replacement row for this job, and separately checks whether any of them uses
     * sparepart 1682, which hides the radio entry in reloadSpareparts.
     */
    public final void reloadPartReplaces() {
        partReplaceList = SugarRecord.find(tbl_zaldara_part_replace.class, "pidjobtask = ?", pidJobTask);

        hasNewAssetPart = !SugarRecord.find(tbl_zaldara_part_replace.class, "pidjobtask = ? AND sparepartid = ?", pidJobTask, "1682").isEmpty();

        // A new adapter is built on every reload rather than updating the old one.
        partsAdapter = new PartReplaceAdapter(BreakdownMaintenanceActivity.this, partReplaceList);
        partsList.setAdapter(partsAdapter);
        partsAdapter.notifyDataSetChanged();
        partsList.setVisibility(View.VISIBLE);
    }

    /**
     * Posts one replacement row. On a true r_status it hides the list behind the progress layout
     * and asks the server again for the technician's repaired equipment, handled by
     * RepairedEquipCallback.
     */
    public void postSparepartReplacement(ClsZaldaraRepairDetail body) {
        final ProgressDialog progress = new ProgressDialog(BreakdownMaintenanceActivity.this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar bar = progress.findViewById(android.R.id.progress);
        Drawable  indeterminateDrawable = bar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.getZaldaraApi().postSparepartReplacement(token, body).enqueue(new Callback<ClsZaldaraReturnPostSpareparedReplacement>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnPostSpareparedReplacement> call, Response<ClsZaldaraReturnPostSpareparedReplacement> response) {
                if (response.isSuccessful()) {
                    // A null body or a false status shows a failure dialog, and local stock stays
                    // untouched in both cases.
                    if (response.body() != null)
                        if (response.body().isR_status()) {

                            progressLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            partsList.setVisibility(View.GONE);

                            // reload spareparts & repaired equipment.

                            ApiContainer.getZaldaraApi().getRepairedEquipByTechnician(token, pidJobTask).enqueue(new RepairedEquipCallback(BreakdownMaintenanceActivity.this));
                            // The server's remark is shown as the success message.
                            showConfirmation(BreakdownMaintenanceActivity.this, response.body().remark);
                            // Stock changes skip sparepart 1682. Actions 0 adds the quantity back
                            // through adjustSparepartQuantity, and any other value subtracts it.
                            // The add button always sends 1.
                            if (sparepartId != 1682) {
                                if (body.actions == 0) {
                                    // return quantity
                                    adjustSparepartQuantity(body.sparepart_id, body.qty);
                                } else {
                                    reduceSparepartQuantity(BreakdownMaintenanceActivity.this, body.qty);
                                }
                            }

                            // Recording a radio replacement hides the radio entry from the next
                            // spinner rebuild.
                            if (sparepartId == 1682)
                                hasNewAssetPart = true;
                            // The reset runs after the stock change because
                            // reduceSparepartQuantity reads sparepartId, which the reset sets to
                            // 0.
                            resetDamageForm();
                            reloadSpareparts();
                        } else {
                            showFailure(BreakdownMaintenanceActivity.this, response.body().remark);
                        }
                    else
                        showFailure(BreakdownMaintenanceActivity.this, "Tambah Sparepared Replacement gagal.");
                } else {
                    showFailure(BreakdownMaintenanceActivity.this, "Tambah Sparepared Replacement gagal.");
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnPostSpareparedReplacement> call, Throwable t) {
                t.printStackTrace();
                progress.dismiss();
                showFailure(BreakdownMaintenanceActivity.this, "Tambah Sparepared Replacement gagal.");
            }
        });
    }

    /**
     * Shows every stored damage record in a full-screen searchable popup centred over the scroll
     * view. The popup is kept on the activity so that back presses and the close listener can
     * dismiss it.
     */
    public static void showDamagePicker(BreakdownMaintenanceActivity context) {
        List<tbl_zaldara_kerusakan> damages = SugarRecord.listAll(tbl_zaldara_kerusakan.class);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(R.layout.temp_window_user, null);
        context.popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeButton = inflatedView.findViewById(R.id.close);
        closeButton.setOnClickListener(new DismissDialogClickListener(context));
        ImageView searchButton = inflatedView.findViewById(R.id.search);
        EditText searchText = inflatedView.findViewById(R.id.searchText);
        TextView titleText = inflatedView.findViewById(R.id.txtTitle);
        titleText.setText("Pilih kerusakan");
        RecyclerView recyclerView = inflatedView.findViewById(R.id.recyclerUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        SearchableAdapter sAdapter = new SearchableAdapter(context.getApplicationContext(), damages);
        recyclerView.setAdapter(sAdapter);
        // The search icon listener gets the title and search field, and typed text is passed to
        // the adapter's watcher for filtering.
        searchButton.setOnClickListener(new ToggleEditClickListener(context, titleText, searchText));
        searchText.addTextChangedListener(new SearchTextWatcher(context, sAdapter));
        context.popupWindow.showAtLocation(context.scrollView, Gravity.CENTER, 0, 0);
    }
}
