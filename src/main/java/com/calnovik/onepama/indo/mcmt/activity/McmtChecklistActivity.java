/*
 * Collects a maintenance checklist for a device chosen from the locally stored device list, with
 * measurements, condition radios, GPS coordinates and one photo, and stores and syncs it with
 * SugarRecord and Retrofit. onCreate builds the form, creates a fresh checklist id and starts a
 * location client. Taking a photo runs from createImageFile through the camera intent to
 * onActivityResult, which shrinks the image, then doUpload sends it and saveImageRecord stores an
 * image row keyed by the checklist id. Saving validates the form, writes or overwrites the
 * checklist row, and Submit then sends every unsubmitted checklist and image row for that id. The
 * shared state is the checklist id text, tempImagePath, photoFileName, photoPath and createdDate,
 * and createImageFile must run before onActivityResult so that tempImagePath is set.
 */
package com.calnovik.onepama.indo.mcmt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.location.LocationRequest;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.ClsSyncDevice;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;
import com.calnovik.onepama.table.general.tbl_mtcheck_checklist;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;

import app.auth.account.DateFormatter;
import app.norvirio.listener.ChecklistDeviceSelectListener;
import app.norvirio.listener.ChecklistLocationListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on the save and cancel buttons itself, and receives the Google API client
 * callbacks so it can start location updates once the client connects.
 */
public class McmtChecklistActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built and connected in onCreate and disconnected in onDestroy; onConnected requests updates
     * on this client and delivers them to a ChecklistLocationListener.
     */
    public GoogleApiClient locationClient;
    /**
     * tempImagePath is set by createImageFile and read by onActivityResult; photoFileName is the
     * bare file name inside getImagePath(); createdDate is rewritten on save and by
     * saveImageRecord; district comes from shared preferences and is used both as a photo name
     * prefix and as a checklist column.
     */
    public String header, createdDate, photoFileName, photoPath, tempImagePath, district;
    /**
     * Read from the "history" intent extra with a default of 0; only the value 0 makes the history
     * menu item visible.
     */
    public int historyMode;
    private tbl_mtcheck_device tblMtcheckDevice = new tbl_mtcheck_device();
    public ArrayAdapter<String> deviceAdapter;
    public Spinner deviceSpinner;
    /**
     * Each entry has the form ID_MTCH + "-" + LOKASI; saving takes the first 12 characters of the
     * selected entry as the device id.
     */
    public List<String> deviceLabels;
    public EditText jenisMtInput, locationInput, deviceRemarksInput, checklistIdInput, remarksInput,
            powerVoltInput, powerAmpInput, outputSolarVoltInput, outputSolarAmpInput, outputBatteryVoltInput,
            outputBatteryAmpInput, longitudeInput, latitudeInput;
    public Button saveButton, cancelButton;
    public RadioButton solarCellOkRadio, solarCellNotOkRadio, fuseOkRadio, fuseNotOkRadio,
            backboneOkRadio, backboneNotOkRadio, accPointOkRadio, accPointNotOkRadio;
    public TextView dateText, photoNameText;
    public ImageView photoImage, cancelPhotoImage;
    public LinearLayout takePhotoLayout, previewPhotoLayout;
    /**
     * Supplies the "token" value sent with both the checklist sync and the photo upload.
     */
    public SecurePreferences securePreferences;
    /**
     * Opened on the "opage" file; gives the "username" used for the created/modified-by columns
     * and the "district" value.
     */
    public SharedPreferences sharedPreferences;

    @Override
    public void onClick(View view) {
        // Save validates and asks for confirmation before anything is written; cancel closes the
        // screen without saving, leaving any photo already taken and its image row in place.
        switch (view.getId()) {
            case R.id.btn_save:
                // The checks run in order and the first empty field wins, so with both remarks and
                // power volt empty only "Please enter remarks" is shown. Only these seven text
                // fields are required; the radios, coordinates and photo are not checked.
                String messages = "";
                if (TextUtils.isEmpty(remarksInput.getText().toString()))
                    messages = "Please enter remarks";
                else if (TextUtils.isEmpty(powerVoltInput.getText().toString()))
                    messages = "Please enter power genset volt";
                else if (TextUtils.isEmpty(powerAmpInput.getText().toString()))
                    messages = "Please enter power genset amp";
                else if (TextUtils.isEmpty(outputSolarVoltInput.getText().toString()))
                    messages = "Please enter output solar cell volt";
                else if (TextUtils.isEmpty(outputSolarAmpInput.getText().toString()))
                    messages = "Please enter output solar cell amp";
                else if (TextUtils.isEmpty(outputBatteryVoltInput.getText().toString()))
                    messages = "Please enter out battery volt";
                else if (TextUtils.isEmpty(outputBatteryAmpInput.getText().toString()))
                    messages = "Please enter out battery amp";
                // A non-empty message means validation failed; the dialog's Ok has no listener, so
                // the form stays open for correction.
                if (!TextUtils.isEmpty(messages)) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialogInfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(McmtChecklistActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialogInfo.setTopColorRes(R.color.rejected);
                    dialogInfo.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    dialogInfo.setTitle("Info");
                    dialogInfo.setMessage(messages);
                    dialogInfo.setPositiveButton("Ok", null);
                    dialogInfo.show();
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialogMessage = new com.yarolegovich.lovelydialog.LovelyStandardDialog(McmtChecklistActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialogMessage.setTopColorRes(R.color.colorPrimary);
                    dialogMessage.setButtonsColorRes(R.color.colorPrimary);
                    dialogMessage.setIcon(R.drawable.ic_problem);
                    dialogMessage.setTitle("Confirm");
                    dialogMessage.setMessage("Are you sure the data is correct?");
                    // Confirming writes the checklist row and then calls Submit; choosing No
                    // writes nothing.
                    dialogMessage.setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Refreshed at confirmation time, so CREATED_DATE can differ
                                    // from TANGGAL, which takes the date shown in dateText since
                                    // onCreate.
                                    createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                                    // A row already exists for this id when an earlier save on
                                    // this screen stayed open after a failed sync; it is
                                    // overwritten instead of adding a second row with the same
                                    // checklist id.
                                    List<tbl_mtcheck_checklist> tblMtcheckChecklists = SugarRecord.find(tbl_mtcheck_checklist.class, "IDCHECKLIST = ?", checklistIdInput.getText().toString());
                                    if (tblMtcheckChecklists.size() > 0) {
                                        tbl_mtcheck_checklist tblMtcheckChecklist = tblMtcheckChecklists.get(0);
                                        // The label is "ID_MTCH-LOKASI", so the first 12
                                        // characters are taken as the device id.
                                        tblMtcheckChecklist.setID_MTCH(deviceSpinner.getSelectedItem().toString().substring(0, 12));
                                        tblMtcheckChecklist.setTANGGAL(dateText.getText().toString());
                                        tblMtcheckChecklist.setLONGITUDE(longitudeInput.getText().toString());
                                        tblMtcheckChecklist.setLATITUDE(latitudeInput.getText().toString());
                                        tblMtcheckChecklist.setPOWER_VOLT(powerVoltInput.getText().toString());
                                        tblMtcheckChecklist.setPOWER_AMP(powerAmpInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_SC_VOLT(outputSolarVoltInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_SC_AMP(outputSolarAmpInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_BATTERY_VOLT(outputBatteryVoltInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_BATTERY_AMP(outputBatteryAmpInput.getText().toString());
                                        tblMtcheckChecklist.setKONDISI_SOLAR_CELL(getRadioStatus(solarCellOkRadio, solarCellNotOkRadio));
                                        tblMtcheckChecklist.setFUSE_KONDISI(getRadioStatus(fuseOkRadio, fuseNotOkRadio));
                                        tblMtcheckChecklist.setBACKBONE_KONDISI(getRadioStatus(backboneOkRadio, backboneNotOkRadio));
                                        tblMtcheckChecklist.setAP_KONDISI(getRadioStatus(accPointOkRadio, accPointNotOkRadio));
                                        tblMtcheckChecklist.setREMARKS(remarksInput.getText().toString());
                                        tblMtcheckChecklist.setDISTRICT(district);
                                        tblMtcheckChecklist.setCREATED_BY(sharedPreferences.getString("username", ""));
                                        tblMtcheckChecklist.setCREATED_DATE(createdDate);
                                        tblMtcheckChecklist.setMODIFIED_BY("");
                                        tblMtcheckChecklist.setMODIFIED_DATE("");
                                        // SUBMIT and UPLOADED are reset to 0 so that Submit's
                                        // "SUBMIT = 0" query picks the row up again, even when it
                                        // is being resaved.
                                        tblMtcheckChecklist.setSUBMIT(0);
                                        tblMtcheckChecklist.setUPLOADED(0);
                                        tblMtcheckChecklist.save();

                                        Submit();
                                    } else {
                                        // A new row gets a random UUID as PID, while ID_CHECKLIST
                                        // holds the generated "CLMT" id that Submit and the image
                                        // rows use to find it.
                                        String pidChecklist = UUID.randomUUID().toString();
                                        tbl_mtcheck_checklist tblMtcheckChecklist = new tbl_mtcheck_checklist();
                                        tblMtcheckChecklist.setPID(pidChecklist);
                                        tblMtcheckChecklist.setID_CHECKLIST(checklistIdInput.getText().toString());
                                        tblMtcheckChecklist.setID_MTCH(deviceSpinner.getSelectedItem().toString().substring(0, 12));
                                        tblMtcheckChecklist.setTANGGAL(dateText.getText().toString());
                                        tblMtcheckChecklist.setLONGITUDE(longitudeInput.getText().toString());
                                        tblMtcheckChecklist.setLATITUDE(latitudeInput.getText().toString());
                                        tblMtcheckChecklist.setPOWER_VOLT(powerVoltInput.getText().toString());
                                        tblMtcheckChecklist.setPOWER_AMP(powerAmpInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_SC_VOLT(outputSolarVoltInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_SC_AMP(outputSolarAmpInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_BATTERY_VOLT(outputBatteryVoltInput.getText().toString());
                                        tblMtcheckChecklist.setOUTPUT_BATTERY_AMP(outputBatteryAmpInput.getText().toString());
                                        tblMtcheckChecklist.setKONDISI_SOLAR_CELL(getRadioStatus(solarCellOkRadio, solarCellNotOkRadio));
                                        tblMtcheckChecklist.setFUSE_KONDISI(getRadioStatus(fuseOkRadio, fuseNotOkRadio));
                                        tblMtcheckChecklist.setBACKBONE_KONDISI(getRadioStatus(backboneOkRadio, backboneNotOkRadio));
                                        tblMtcheckChecklist.setAP_KONDISI(getRadioStatus(accPointOkRadio, accPointNotOkRadio));
                                        tblMtcheckChecklist.setREMARKS(remarksInput.getText().toString());
                                        tblMtcheckChecklist.setDISTRICT(district);
                                        tblMtcheckChecklist.setCREATED_BY(sharedPreferences.getString("username", ""));
                                        tblMtcheckChecklist.setCREATED_DATE(createdDate);
                                        tblMtcheckChecklist.setMODIFIED_BY("");
                                        tblMtcheckChecklist.setMODIFIED_DATE("");
                                        tblMtcheckChecklist.setSUBMIT(0);
                                        tblMtcheckChecklist.setUPLOADED(0);
                                        tblMtcheckChecklist.save();

                                        Submit();
                                    }
                                }
                            });
                    dialogMessage.setNegativeButton("No", null);
                    dialogMessage.show();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Shows a progress dialog, then loads every checklist and image row for the current checklist
     * id whose SUBMIT is still 0 and sends both lists in one ClsSyncDevice through syncChecklist.
     * Rows are marked submitted only after the server reports a true status; in every other
     * outcome they stay at 0 and are picked up by a later sync.
     */
    public final void Submit() {
        final String messages = "Mohon tunggu";
        String messages_content = "Prosses menyimpan data...";
        DateFormatter.showProgressDialog(McmtChecklistActivity.this, messages, messages_content);

        // Image rows store the checklist id in their IDMTCH column (see saveImageRecord), which is
        // why both queries filter on the same text.
        List<tbl_mtcheck_checklist> tblMtcheckChecklists = SugarRecord.find(tbl_mtcheck_checklist.class, "IDCHECKLIST = ? AND SUBMIT = ?", checklistIdInput.getText().toString(), "0");
        List<tbl_mtcheck_image> tblMtcheckImages = SugarRecord.find(tbl_mtcheck_image.class, "IDMTCH = ? AND SUBMIT = ?", checklistIdInput.getText().toString(), "0");

        ClsSyncDevice clsSyncDevice = new ClsSyncDevice();
        clsSyncDevice.setList_t_checklist(tblMtcheckChecklists);
        clsSyncDevice.setList_t_images(tblMtcheckImages);

        // The request carries the stored token as its first argument, and the call runs
        // asynchronously through enqueue.
        Call<ClsSyncDevice> call = DateFormatter.getUploadService().syncChecklist(securePreferences.getString("token"), clsSyncDevice);

        call.enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                if (response.isSuccessful()) {
                    try {
                        // progressDialog is a static field on DateFormatter, and any exception
                        // from dismissing it is swallowed so the result handling still runs.
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {

                    }
                    // A false status shows the info dialog and keeps the activity open. Only the
                    // success path and onFailure lead to finish() through showDialog.
                    ClsSyncDevice syncDevice = response.body();

                    // On a true status only rows still at SUBMIT 0 for this id are switched to 1,
                    // so they are not sent again; showDialog then closes the screen when its Ok is
                    // pressed.
                    if (syncDevice.isStatus()) {
                        SugarRecord.executeQuery("UPDATE TBLMTCHECKCHECKLIST SET SUBMIT='1' WHERE SUBMIT = '0' AND IDCHECKLIST = ? ", checklistIdInput.getText().toString());
                        SugarRecord.executeQuery("UPDATE TBLMTCHECKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDMTCH = ? ", checklistIdInput.getText().toString());

                        showDialog("Data berhasil tersimpan..");
                    } else {
                        DateFormatter.showInfoDialog(McmtChecklistActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }

                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // A non-2xx HTTP response leaves all rows at SUBMIT 0 and reports that the
                    // data stays as a draft.
                    DateFormatter.showInfoDialog(McmtChecklistActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // A network failure uses showDialog, so pressing Ok closes the screen while the
                // rows stay at SUBMIT 0.
                showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The interval is 5 * 400 = 2000 ms and the fastest interval 5 * 200 = 1000 ms, at high
        // accuracy.
        LocationRequest request = LocationRequest.create();
        request.setInterval(5 * 400);
        request.setFastestInterval(5 * 200);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // requestLocationUpdates throws SecurityException while no location permission is granted;
        // that exception is swallowed here, and onRequestPermissionsResult calls this method again
        // after the permission prompt.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, request, new ChecklistLocationListener(this));
        } catch (SecurityException e) {

        }
    }

    /**
     * Empty, so a failed connection leaves the screen without location updates and without any
     * message.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 matches the location request made in onCreate. This does not look at
        // grantResults, so if the user still denies, the SecurityException in onConnected is
        // caught again.
        if (requestCode == 101 && locationClient != null && locationClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front; keeping the path lets
        // onActivityResult still find the captured temp file.
        outState.putString("tempImagePath", tempImagePath);
    }

    @Override
    protected void onDestroy() {
        // Guarded because the client is only assigned part way through onCreate.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_checklist);
        if (savedInstanceState != null) {
            tempImagePath = savedInstanceState.getString("tempImagePath");
        }

        securePreferences = new SecurePreferences(this);
        // Opened on the application context under "opage"; this is the same store that
        // createImageFile and the save path read district and username from.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        historyMode = getIntent().getIntExtra("history", 0);

        deviceSpinner = findViewById(R.id.spn_device);
        jenisMtInput = findViewById(R.id.edt_jenis_mt);
        locationInput = findViewById(R.id.edt_lokasi);
        deviceRemarksInput = findViewById(R.id.edt_remarks);
        dateText = findViewById(R.id.tv_tanggal);
        photoNameText = findViewById(R.id.tv_nama_foto);
        takePhotoLayout = findViewById(R.id.lnr_ambil_foto);
        previewPhotoLayout = findViewById(R.id.lnr_pre_foto);
        photoImage = findViewById(R.id.hasilFoto);
        cancelPhotoImage = findViewById(R.id.cancelFoto);
        checklistIdInput = findViewById(R.id.edt_id_checklist);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        remarksInput = findViewById(R.id.remarks);
        powerVoltInput = findViewById(R.id.edt_power_genset_volt);
        powerAmpInput = findViewById(R.id.edt_power_genset_amp);
        outputSolarVoltInput = findViewById(R.id.edt_output_solar_volt);
        outputSolarAmpInput = findViewById(R.id.edt_output_solar_amp);
        outputBatteryVoltInput = findViewById(R.id.edt_output_battery_volt);
        outputBatteryAmpInput = findViewById(R.id.edt_output_battery_amp);
        longitudeInput = findViewById(R.id.edt_long);
        latitudeInput = findViewById(R.id.edt_lat);
        solarCellOkRadio = findViewById(R.id.rb_kebersihan_solar_ok);
        solarCellNotOkRadio = findViewById(R.id.rb_kebersihan_solar_not_ok);
        fuseOkRadio = findViewById(R.id.rb_fuse_ok);
        fuseNotOkRadio = findViewById(R.id.rb_fuse_not_ok);
        backboneOkRadio = findViewById(R.id.rb_backbone_ok);
        backboneNotOkRadio = findViewById(R.id.rb_backbone_not_ok);
        accPointOkRadio = findViewById(R.id.rb_accpoint_ok);
        accPointNotOkRadio = findViewById(R.id.rb_accpoint_not_ok);

        createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        district = sharedPreferences.getString("district", "");
        // Shows the creation time in "yyyy-MM-dd HH:mm" form; this text later becomes the
        // checklist's TANGGAL.
        dateText.setText(createdDate);
        // A new checklist id is made on every onCreate: "CLMT" followed by the value from
        // DateFormatter.randomString(10). Photos and the checklist row are both keyed on this id,
        // so it must not change while the screen is open.
        checklistIdInput.setText(new StringBuilder("CLMT").append(DateFormatter.randomString(10)).toString());

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // Every stored device is listed in table order; the spinner's labels and the 12-character
        // id cut on save both depend on this "ID_MTCH-LOKASI" format.
        List<tbl_mtcheck_device> devices = tbl_mtcheck_device.listAll(tbl_mtcheck_device.class);
        deviceLabels = new ArrayList<>();
        for (tbl_mtcheck_device device : devices) {
            deviceLabels.add(device.getID_MTCH() + "-" + device.getLOKASI());
        }

        deviceAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, deviceLabels);
        deviceAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        deviceSpinner.setAdapter(deviceAdapter);
        deviceSpinner.setOnItemSelectedListener(new ChecklistDeviceSelectListener(this));

        // connect() is asynchronous; onConnected runs later and only then are location updates
        // requested.
        GoogleApiClient.Builder locationBuilder = new GoogleApiClient.Builder(this);
        locationBuilder.addApi(LocationServices.API);
        locationBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        locationBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        locationClient = locationBuilder.build();
        locationClient.connect();

        // The prompt appears only when neither fine nor coarse location is granted, using request
        // code 101.
        if (!(androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && !(androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                androidx.core.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
        }

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the camera and write-storage permissions are needed. Request code 2 is not
                // handled in onRequestPermissionsResult, so after granting, the user taps again to
                // open the camera.
                if (hasCameraPermission(McmtChecklistActivity.this)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            // Besides creating the empty file, createImageFile stores its path in
                            // tempImagePath; on IOException photoFile stays null and no camera is
                            // started.
                            photoFile = createImageFile();
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The authority must equal the one declared for a FileProvider,
                            // otherwise getUriForFile throws; the camera app writes the full-size
                            // image through this URI.
                            Uri photoURI = FileProvider.getUriForFile(McmtChecklistActivity.this,
                                    "com.calnovik.onepama.fileprovider",
                                    photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            // Request code 111 is the one onActivityResult checks before
                            // processing the capture.
                            startActivityForResult(intent, 111);
                        }
                    }
                } else {
                    // Request for camera permission.
                    androidx.core.app.ActivityCompat.requestPermissions(McmtChecklistActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only after a photo was processed and its compressed file still
                // exists in the public "1Pama" folder, which is the same place getImagePath points
                // to.
                if (!TextUtils.isEmpty(photoFileName)) {
                    String path = new StringBuilder()
                            .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                            .append(File.separator).append("1Pama/")
                            .append(photoFileName).toString();
                    File file = new File(path);
                    if (file.exists()) {
                        photoPath = file.getAbsolutePath();
                        Intent intent = new Intent(McmtChecklistActivity.this, PreviewImage.class);
                        String message = new StringBuilder("file://").append(photoPath).toString();
                        intent.putExtra("urls", message);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        cancelPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes both copies of the photo: the temp capture in the app's Pictures
                // directory and the compressed copy. This works because onActivityResult gives the
                // compressed file the same name as the temp file.
                if (!TextUtils.isEmpty(photoFileName)) {

                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoFileName).delete();
                    String path = new StringBuilder()
                            .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                            .append(File.separator).append("1Pama/")
                            .append(photoFileName).toString();
                    new File(path).delete();

                    // Removes every image row for this checklist id, not only the latest one, and
                    // then shows the take-photo control again.
                    SugarRecord.deleteAll(tbl_mtcheck_image.class, "IDMTCH = ?", checklistIdInput.getText().toString());
                    previewPhotoLayout.setVisibility(LinearLayout.GONE);
                    takePhotoLayout.setVisibility(LinearLayout.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        // Shown only for history mode 0, so a screen opened with a non-zero "history" extra hides
        // the history entry.
        if (historyMode == 0)
            menu.findItem(R.id.history).setVisible(true);
        else
            menu.findItem(R.id.history).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.history:
                Intent intent = new Intent(this, McmtHistoryActivity.class);
                intent.putExtra("header", "Checklist MT");
                // Opens the history list with mode 2 and the "Checklist MT" header.
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture for request 111 is processed; a cancelled capture leaves the
        // layouts and the temp file untouched.
        if (requestCode == 111 & resultCode == Activity.RESULT_OK) {
            // mkdir creates only the last folder level; the parent check below also calls mkdirs
            // in case more levels are missing.
            File folder = new File(getImagePath());
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {
                // Scale the captured photo down to 640x480 and store it as JPEG (quality 50) in the public folder
                File tempFile = new File(tempImagePath);
                // The compressed copy keeps the temp file's name, so a temp file named X.jpg in
                // the app's Pictures directory becomes getImagePath()/X.jpg.
                String compressedPath = folder.getAbsolutePath() + File.separator + tempFile.getName();
                File parentFile = new File(compressedPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                // The finally block flushes and closes the stream even when decoding or
                // compressing throws; the exception then reaches the outer catch.
                try {
                    stream = new FileOutputStream(compressedPath);
                    DateFormatter.decodeSampledBitmap(tempFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }

                photoPath = new File(compressedPath).getAbsolutePath();
                takePhotoLayout.setVisibility(LinearLayout.GONE);
                previewPhotoLayout.setVisibility(LinearLayout.VISIBLE);
                // Removing the getImagePath() + "/" prefix leaves only the file name, so
                // ".../Pictures/1Pama/a.jpg" becomes "a.jpg"; the preview and cancel handlers
                // rebuild paths from this name.
                photoFileName = photoPath.replace(getImagePath() + "/", "");
                photoNameText.setText(photoFileName);

                Glide.with(getApplicationContext()).load("file://" + photoPath).into(photoImage);

                // The photo is uploaded straight away, and the image row is written only when that
                // upload finishes or fails.
                doUpload(photoPath);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
                DateFormatter.showInfoDialog(McmtChecklistActivity.this, "Info", "Gagal memproses foto. Silakan ambil ulang foto.", R.drawable.ic_info);
            }
        }

    }

    /**
     * Returns "OK" if the first button is checked, "NOT OK" if only the second is, and an empty
     * string when neither is checked; the first button wins if both report checked.
     */
    public String getRadioStatus(RadioButton okRadio, RadioButton notOkRadio) {
        if (okRadio.isChecked()) {
            return "OK";
        } else if (notOkRadio.isChecked()) {
            return "NOT OK";
        } else {
            return "";
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    public static boolean hasCameraPermission(McmtChecklistActivity mcmtChecklistActivity) {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(mcmtChecklistActivity, Manifest.permission.CAMERA);
        int storagePermission = androidx.core.content.ContextCompat.checkSelfPermission(mcmtChecklistActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return cameraPermission == PackageManager.PERMISSION_GRANTED &&
                storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    public final File createImageFile() throws IOException {
        // The prefix is district + "_" + a 15-character timestamp + "_", so it always meets
        // createTempFile's three-character minimum. createTempFile then adds its own unique part
        // and ".jpg".
        String imageFileName = district + "_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // This must be set before the camera starts, because onActivityResult reads the capture
        // from this path.
        tempImagePath = image.getAbsolutePath();

        return image;
    }

    /**
     * Builds the public Pictures directory path plus "1Pama" with no trailing separator;
     * onActivityResult and the photo-name stripping depend on this exact form.
     */
    public static String getImagePath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        return stringBuilder.append(File.separator).append("1Pama").toString();
    }

    /**
     * Sends the file as a multipart list with one part named "files" and the token as a text/plain
     * part, behind a progress dialog. Whatever the outcome, one image row is recorded, with
     * UPLOADED set to 1 only when the server answers with a true status.
     */
    public final void doUpload(String path) {
        String message = "Mengupload gambar...";
        DateFormatter.showProgressDialog(McmtChecklistActivity.this, "Mohon tunggu", message);

        File file = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        ArrayList<MultipartBody.Part> body = new ArrayList<>();
        body.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));

        Log.d("MCMT Upload", "proses");
        Log.d("MCMT Upload", tokenBody.toString());
        Log.d("MCMT Upload", file.getName());

        Call<McmtReturnValue> callUpload = DateFormatter.getUploadService().UploadMCMT(tokenBody, body);

        callUpload.enqueue(new Callback<McmtReturnValue>() {
            @Override
            public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }
                // The body is null for non-2xx responses, and that case is treated the same as a
                // false status.
                McmtReturnValue value = response.body();
                Log.d("MCMT Upload", "sukses");
                if (value != null && value.isStatus()) {
                    // Records the photo under category "CL" using the photoPath field, not the
                    // path parameter, formatted by DateFormatter.formatImagePath.
                    saveImageRecord(McmtChecklistActivity.this, "CL", DateFormatter.formatImagePath(photoPath), 1);
                } else {
                    saveImageRecord(McmtChecklistActivity.this, "CL", DateFormatter.formatImagePath(photoPath), 0);
                    DateFormatter.showInfoDialog(McmtChecklistActivity.this, "Info", "Upload gagal. Gambar akan tersimpan di draft !", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<McmtReturnValue> call, Throwable t) {
                Log.d("MCMT Upload", t.toString());
                // The row is still written with UPLOADED 0, so the next Submit sends it with the
                // checklist.
                saveImageRecord(McmtChecklistActivity.this, "CL", DateFormatter.formatImagePath(photoPath), 0);
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }
                DateFormatter.showInfoDialog(McmtChecklistActivity.this, "Info", "Gagal terhubung ke server. Gambar akan tersimpan di draft !", R.drawable.ic_info);
            }
        });
    }

    /**
     * Adds a new image row on every call, keyed by the current checklist id and with SUBMIT 0 so
     * that Submit includes it. It also overwrites the activity's createdDate with the current
     * time.
     */
    public static void saveImageRecord(McmtChecklistActivity mcmtChecklistActivity, String kategori, String pathImage, int uploadStatus) {
        mcmtChecklistActivity.createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String pidImage = UUID.randomUUID().toString();

        tbl_mtcheck_image tblMtcheckImage = new tbl_mtcheck_image();
        tblMtcheckImage.setPID(pidImage);
        tblMtcheckImage.setID_MTCH(mcmtChecklistActivity.checklistIdInput.getText().toString());
        tblMtcheckImage.setKATEGORI(kategori);
        tblMtcheckImage.setPATH_IMAGE(pathImage);
        tblMtcheckImage.setSUBMIT(0);
        tblMtcheckImage.setUPLOADED(uploadStatus);
        tblMtcheckImage.setCREATED_DATE(mcmtChecklistActivity.createdDate);
        tblMtcheckImage.setCREATED_BY(mcmtChecklistActivity.sharedPreferences.getString("username", ""));
        tblMtcheckImage.setMODIFIED_DATE(mcmtChecklistActivity.createdDate);
        tblMtcheckImage.setMODIFIED_BY(mcmtChecklistActivity.sharedPreferences.getString("username", ""));
        tblMtcheckImage.save();
    }

    /**
     * Ok finishes the activity. This dialog is used after a successful sync and after a network
     * failure, while the other failure paths use DateFormatter.showInfoDialog.
     */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogInfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(McmtChecklistActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogInfo.setTopColorRes(R.color.approved);
        dialogInfo.setIcon(R.drawable.ic_sentiment_white);
        dialogInfo.setTitle("Info");
        dialogInfo.setMessage(message);
        dialogInfo.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialogInfo.show();
    }
}
