/*
 * Runs a screen where the user reviews an asset passed in through the launching Intent, picks a
 * location and sub-location loaded from the server, adds remarks and a photo, and submits. A photo
 * goes from the camera into a temp file (createImageFile), is scaled into a shared Pictures folder
 * (onActivityResult), uploaded at once (doUpload) and recorded in tbl_calvoto_image with its
 * upload flag. Saving inserts or updates a tbl_calvoto_asset row (saveAsset), then Submit sends
 * that row with the asset's unsubmitted image rows and marks them submitted on success. A
 * GoogleApiClient, connected in onStart and disconnected in onStop, feeds location updates to
 * ApvUserPicLocationListener, while onResume checks Play services and location settings.
 * tempImagePath, imagePath and fileName are set in that order and must be set before preview,
 * cancel or upload use them.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import app.util.ApiContainer;
import app.calvoto.listener.ApvUserPicConnectionCallbacks;
import app.calvoto.listener.ApvUserPicConnectionFailedListener;
import app.calvoto.listener.ApvUserPicLocationCallback;
import app.calvoto.listener.ApvUserPicLocationListener;
import app.calvoto.listener.ApvUserPicResolutionCallback;
import app.calvoto.listener.ApvUserPicSubLocationCallback;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own GoogleApiClient callback for apiClient and its own click listener for
 * the save and cancel buttons. The listener and callback classes built in onCreate, onResume, data
 * and onConnected are handed this activity instance.
 */
public class CalvotoApvUserPIC extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    // Variable Declaration

    // Inisialisasi Variabel ViewGroup
    public LinearLayout ambilFotoLayout, preFotoLayout;
    /**
     * The asset fields are filled from Intent extras in onCreate. saveAsset reads longitudeEdit
     * and latitudeEdit as text, but nothing in this class writes them.
     */
    public EditText idAssetEdit, noAssetEdit, assetNameEdit, deptEdit, remarksEdit, serialNoEdit, noPoEdit, installDateEdit, longitudeEdit, latitudeEdit;
    public Button saveButton, cancelButton;
    public Spinner lokasiSpinner, sublokasiSpinner;
    public TextView fileNameText;
    public ImageView photoImage, cancelPhotoImage;
    /**
     * apiClient is built once in onCreate and drives location updates. resumeApiClient is rebuilt
     * in onResume only when a GPS provider exists but is switched off, and it serves only the
     * location-settings check.
     */
    public GoogleApiClient apiClient, resumeApiClient;

    public ArrayAdapter<String> lokasiAdapter, sublokasiAdapter;
    public View markerView;

    // Inisialisasi Variabel Intent
    public String assetName, noAsset, dept, noPo, dateText, serialNo, assetId, tempImagePath;
    /**
     * district comes from secure preferences and starts every photo name. imagePath is the
     * absolute path of the scaled copy, and fileName is that path minus the shared-folder prefix.
     * currentDate is overwritten with the current time whenever an image or asset record is saved.
     */
    public String district, imagePath, currentDate, fileName;

    // Inisialisasi Variabel List Kosong
    public List<String> pendingList = new ArrayList<>();
    public List<String> emptyItems = ViewUtils.emptyList();

    // Inisialisasi Variabel Preferences
    public SecurePreferences securePreferences;

    // Method On Create - Instance Objects
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set Layout
        setContentView(R.layout.activity_calvoto_asset_apv_pic);
        // securePreferences must exist before the reads of district here and of token and nrp
        // later, so it is created right after the layout.
        securePreferences = new SecurePreferences(this);
        getIntent().getStringExtra("header");
        getIntent().getIntExtra("history", 0);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, "APPROVE ASSET PIC");
        }
        district = securePreferences.getString("district");
        // Portrait is forced, which avoids a configuration change that would rebuild the activity
        // and lose field state such as tempImagePath.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LayoutInflater from = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The marker view is inflated with no parent, so its layout params from the XML root are
        // not applied.
        markerView = from.inflate(R.layout.view_custom_marker, null);
        // Instance View & ViewGroup
        ImageView imgPhotoProfile = markerView.findViewById(R.id.img_photo_profile);
        ImageView img_photo = findViewById(R.id.img_photo);
        TextView txtAlamat = findViewById(R.id.alamat);
        deptEdit = findViewById(R.id.edtDept);
        idAssetEdit = findViewById(R.id.edtIDAsset);
        longitudeEdit = findViewById(R.id.edt_long);
        latitudeEdit = findViewById(R.id.edt_lat);
        noAssetEdit = findViewById(R.id.edtNoAsset);
        assetNameEdit = findViewById(R.id.edtNamaAsset);
        serialNoEdit = findViewById(R.id.edtSerNo);
        noPoEdit = findViewById(R.id.edtNoPo);
        remarksEdit = findViewById(R.id.edt_remarks);
        installDateEdit = findViewById(R.id.tgl_install);
        LinearLayout prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        this.ambilFotoLayout = findViewById(R.id.lnr_ambil_foto);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        photoImage = findViewById(R.id.hasilFoto);
        cancelPhotoImage = findViewById(R.id.cancelFoto);
        TextView txtNamaAsset = findViewById(R.id.tv_nama_photo);
        fileNameText = findViewById(R.id.tv_nama_foto);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shmrf_foto);
        Spinner spinnerStatus = findViewById(R.id.spn_status);
        this.lokasiSpinner = findViewById(R.id.spn_lokasi);
        this.sublokasiSpinner = findViewById(R.id.spn_sublokasi);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // getStringExtra returns null for a missing extra, and these fields keep that null.
        // saveAsset later copies them into the record unchanged.
        this.noAsset = getIntent().getStringExtra("no_asset");
        assetId = getIntent().getStringExtra("id");
        dept = getIntent().getStringExtra("dept");
        dateText = getIntent().getStringExtra("tanggal");
        assetName = getIntent().getStringExtra("namaasset");
        noPo = getIntent().getStringExtra("nopo");
        serialNo = getIntent().getStringExtra("serialno");
        deptEdit.setText(dept);
        // The text of idAssetEdit, not the assetId field, is the key that saveAsset,
        // saveImageRecord, Submit and the cancel handler use to look up rows. The two start out
        // equal because of this line.
        idAssetEdit.setText(assetId);
        assetNameEdit.setText(assetName);
        installDateEdit.setText(dateText);
        noAssetEdit.setText(noAsset);
        serialNoEdit.setText(serialNo);
        noPoEdit.setText(noPo);
        // Set Button
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Load location list from server
        ServiceAbkl.getClientAbkl().GetDataLokasi(securePreferences.getString("token"))
                .enqueue(new ApvUserPicLocationCallback(this));
        // Configure Builder Location
        GoogleApiClient.Builder mLocationBuilder = new GoogleApiClient.Builder(this);
        mLocationBuilder.addApi(LocationServices.API);
        mLocationBuilder.addConnectionCallbacks(this);
        mLocationBuilder.addOnConnectionFailedListener(this);
        // This client is built only here. onStart connects it, and onConnected then requests
        // updates, so apiClient is never null in onStart, onStop or onRequestPermissionsResult.
        apiClient = mLocationBuilder.build();

        // Permission is requested only when both fine and coarse location are denied, so holding
        // either one is enough to skip the prompt. Request code 101 is matched in
        // onRequestPermissionsResult.
        if (androidx.core.content.ContextCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission( this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        // Tapping the take-photo area launches the camera only when both camera and storage
        // permissions are held. Otherwise it asks for them.
        ambilFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasCameraPermissions(CalvotoApvUserPIC.this)) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app on the device can handle ACTION_IMAGE_CAPTURE, the tap does
                    // nothing and shows no message.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            // If the temp file cannot be created, photoFile stays null, the
                            // camera is not launched and the user is informed.
                            photoFile = createImageFile();
                        } catch (IOException e) {
                            ApiContainer.showAlertQuiet(CalvotoApvUserPIC.this, "Info", "Foto tidak dapat dibuat. Silakan coba lagi.", R.drawable.ic_info);
                        }
                        if (photoFile != null) {
                            // The camera app writes the full-size image straight into the temp
                            // file through a content URI. The authority string must match a
                            // FileProvider declared for the app, or getUriForFile throws
                            // IllegalArgumentException.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CalvotoApvUserPIC.this, "com.calnovik.onepama.fileprovider", photoFile));
                            // Request code 111 is the only one onActivityResult processes.
                            startActivityForResult(takePictureIntent, 111);
                        }
                    }
                    // Returning here keeps the permission request below from firing when
                    // permissions are already held.
                    return;
                }
                // onRequestPermissionsResult only reacts to code 101, so after granting these
                // permissions the user has to tap again to open the camera.
                ActivityCompat.requestPermissions(CalvotoApvUserPIC.this,  new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        });
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty fileName means no photo has been stored yet, so the tap is ignored.
                if (!TextUtils.isEmpty(fileName)) {
                    // The path is rebuilt from the shared folder and fileName. If that file has
                    // been removed meanwhile, the tap silently does nothing.
                    String filePath =  getImagePath() + "/" + fileName;
                    File fl = new File(filePath);
                    if (fl.exists()) {
                        imagePath = fl.getAbsolutePath();
                        Intent intent = new Intent( CalvotoApvUserPIC.this, ImageViewCalvoto.class);
                        ViewUtils
                                .appendToIntentExtra(
                                        ViewUtils.newBuilder("file://"),
                                        imagePath,
                                        intent,
                                        "urls"
                                );
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                        return;
                    }
                    return;
                }
            }
        });
        cancelPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(fileName)) {
                    // This deletes the copy in the app-specific Pictures folder, which is the temp
                    // file that createImageFile made, because the scaled copy keeps the same name.
                    StringBuilder filePath = ViewUtils.deleteFileReturn(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, filePath);
                    // The second delete targets the scaled copy in the shared 1Pama folder that
                    // getImagePath points to.
                    ViewUtils.deleteFile(filePath.append(File.separator).append("1Pama/").append(fileName).toString());
                    // Every image row for this asset ID is removed, not only the row for the photo
                    // on screen, so earlier drafts for the asset go too.
                    SugarRecord.deleteAll(tbl_calvoto_image.class,
                            "IDASSET = ?",
                            idAssetEdit.getText().toString()
                    );
                    // Swapping the layouts back restores the take-photo area. fileName keeps its
                    // old value until the next capture.
                    preFotoLayout.setVisibility(View.GONE);
                    ambilFotoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The availability check runs on every resume, so a user who leaves to update Play
        // services sees it re-checked on return.
        int isAvailable = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                CalvotoApvUserPIC.this,
                com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        );
        if (isAvailable != ConnectionResult.SUCCESS) {
            Log.d(CalvotoApvUserPIC.class.getSimpleName(), "Google Play Service Not Available");
            // Request code 1 is passed to the error dialog. getErrorDialog returns null when the
            // error cannot be resolved by the user, which the null check covers.
            android.app.Dialog errorDialog = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    .getErrorDialog(
                            CalvotoApvUserPIC.this,
                            isAvailable,
                            1
                    );
            if (errorDialog != null)
                errorDialog.show();
        } else
            Log.d(CalvotoApvUserPIC.class.getSimpleName(), "Google play service available");
        LocationManager locationManager = (LocationManager)
                getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGpsAvailable(CalvotoApvUserPIC.this);
        }
        // This branch runs only when a provider named "gps" exists on the device but is switched
        // off. Example: GPS disabled in settings → isProviderEnabled false and isGpsAvailable true
        // → a settings check starts, and its result goes to ApvUserPicResolutionCallback.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isGpsAvailable(CalvotoApvUserPIC.this)) {
            GoogleApiClient.Builder mLocationBuilder = new GoogleApiClient.Builder(this);
            mLocationBuilder.addApi(LocationServices.API);
            mLocationBuilder.addConnectionCallbacks(new ApvUserPicConnectionCallbacks(this));
            mLocationBuilder.addOnConnectionFailedListener(new ApvUserPicConnectionFailedListener(this));
            // A fresh client is built on each resume that meets the condition. It is never
            // connected or disconnected in this class.
            resumeApiClient = mLocationBuilder.build();
            LocationRequest mLocationRequest = ViewUtils
                    .createLocationRequest(
                            resumeApiClient,
                            LocationRequest.PRIORITY_HIGH_ACCURACY,
                            30000L
                    );
            // The request asks for high accuracy, using the 30000 ms and 5000 ms interval values,
            // and is checked through LocationServices.SettingsApi.
            ViewUtils
                    .executeLocationRequest(
                            ViewUtils.setIntervalList(mLocationRequest, 5000L, mLocationRequest),
                            true, false,
                            LocationServices.SettingsApi,
                            resumeApiClient
                    )
                    .setResultCallback(new ApvUserPicResolutionCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture (RESULT_CANCELED) or any other request code falls through with no
        // state change.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The shared 1Pama folder is created on demand. mkdir makes only the last level, and
            // the mkdirs below also creates any missing parent.
            File folder = new File(getImagePath());
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {
                File file = new File(tempImagePath);
                Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;
                String defaultDestination = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // The scaled copy keeps the temp file's name. Example: tempImagePath
                // ".../files/Pictures/D_A_..._123.jpg" becomes "<shared>/1Pama/D_A_..._123.jpg".
                String destinationPath = folder.getAbsolutePath() + File.separator + file.getName();
                File parentFile = new File(destinationPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    // The stream overwrites any existing file at the destination, so re-saving the
                    // same name replaces the old image.
                    outputStream = new FileOutputStream(destinationPath);
                    // Scale the photo down to 640x480 and store it as JPEG with quality 50
                    DateFormatter.decodeSampledBitmap(file, 640, 480).compress(compressFormat, 50, outputStream);
                } finally {
                    // The stream is flushed and closed even when decoding or compressing throws.
                    // The exception then still reaches the outer catch.
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                imagePath = new File(destinationPath).getAbsolutePath();
                ambilFotoLayout.setVisibility(View.GONE);
                preFotoLayout.setVisibility(View.VISIBLE);
                // Stripping the folder prefix leaves the bare name. Example: getImagePath()
                // "<shared>/1Pama" and imagePath "<shared>/1Pama/x_1.jpg" give fileName "x_1.jpg".
                fileName = imagePath.replace(getImagePath() + "/", "");
                fileNameText.setText(fileName);
                // Glide loads the scaled copy asynchronously into the preview, using the
                // application context so the load is not tied to this activity's lifecycle.
                com.bumptech.glide.Glide
                        .with(getApplicationContext())
                        .load("file://" + imagePath)
                        .into(photoImage);
                // The upload starts as soon as the photo is stored. Any exception above is
                // logged and reported to the user, and in that case no upload and no image record
                // happen.
                doUpload(imagePath);
            } catch (Exception e) {
                // Any failure while creating folders, decoding, compressing or writing lands here,
                // before fileName and the layouts change. The take-photo area therefore stays
                // visible.
                Log.e("compressor", e.toString());
                ApiContainer.showAlertQuiet(CalvotoApvUserPIC.this, "Info", "Foto gagal disimpan. Silakan ambil ulang foto.", R.drawable.ic_info);
            }
        }
    }

    /**
     * Creates the empty target file for the camera and remembers its path in tempImagePath for
     * onActivityResult. An IOException propagates to the click handler, which shows an alert and
     * skips the camera.
     */
    public final File createImageFile() throws IOException {
        String currentDate = ViewUtils.formatCurrentDate(
                new SimpleDateFormat("yyyyMMdd_HHmmss")
        );
        String imageFileName = ViewUtils
                .appendFour(
                        new StringBuilder()
                                .append(district)
                                .append("_"),
                        noAsset,
                        "_",
                        currentDate,
                        "_"
                );
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random number between the prefix and ".jpg", so two photos
        // taken in the same second still get different names.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        tempImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Uploads one image file as multipart part "files" with the token as a text/plain part.
     * Whatever the outcome, a local tbl_calvoto_image row is written, so a failed upload stays as a
     * draft with UPLOADED 0.
     */
    public final void doUpload(String imagePath1) {
        // The progress dialog is stored in ApiContainer.progressDialog. Both callbacks below
        // dismiss it.
        ApiContainer.showProgress(CalvotoApvUserPIC.this,
                "Mohon tunggu",
                "Mengupload gambar...");
        File ph = new File(imagePath1);
        // The whole file is sent as the part body. The File is read when the request is written,
        // so it must still exist when the call runs.
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), ph);
        ArrayList<MultipartBody.Part> fileToupload = new ArrayList<>();
        // createFilePart adds the "files" part to fileToupload. The MediaType it returns is reused
        // as the content type of the token part.
        MediaType file = ViewUtils.createFilePart(ph, "files", fileReqBody, fileToupload, "text/plain");

        RequestBody token = RequestBody.create(file, securePreferences.getString("token"));
        // The upload uses the file client from ServiceAbkl, while the location and sync calls use
        // getClientAbkl.
        ServiceAbkl.getClientFileAbkl().UploadCALVOTO(
                token,
                fileToupload
        ).enqueue(new Callback<CalvotoReturnValue>() {
            @Override
            public void onResponse(Call<CalvotoReturnValue> call, Response<CalvotoReturnValue> response) {
                try {
                    // Exceptions from dismissing, such as a missing dialog, are swallowed so the
                    // outcome is still recorded.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // Success needs a parsed body with status true. An HTTP error leaves body() null
                // and goes to the draft branch.
                if (response.body() != null && response.body().isStatus()) {
                    // The path comes from the imagePath field as it is when the response arrives,
                    // not from the parameter imagePath1.
                    saveImageRecord(CalvotoApvUserPIC.this,
                            "AS", ApiContainer.getFileNameFromPath(imagePath),
                            1
                    );
                } else {
                    saveImageRecord(CalvotoApvUserPIC.this,
                            "AS", ApiContainer.getFileNameFromPath(imagePath),
                            0
                    );
                    ApiContainer.showAlertQuiet(CalvotoApvUserPIC.this,
                            "Info",
                            "Upload gagal. Gambar akan tersimpan di draft !",
                            R.drawable.ic_info
                    );
                }
            }

            @Override
            public void onFailure(Call<CalvotoReturnValue> call, Throwable t) {
                // Here the draft record is written before the dialog is dismissed, the reverse of
                // onResponse. Either way exactly one image row is saved per upload attempt.
                saveImageRecord(CalvotoApvUserPIC.this,
                        "AS", ApiContainer.getFileNameFromPath(imagePath),
                        0
                );
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showAlertQuiet(
                        CalvotoApvUserPIC.this,
                        "Info",
                        "Gagal terhubung ke server. Gambar akan tersimpan di draft !",
                        R.drawable.ic_info
                );
            }
        });

    }

    /**
     * The method is static and reads everything it needs from the passed activity: the asset ID
     * text, noAsset, securePreferences, and currentDate, which it overwrites.
     */
    public static void saveImageRecord(CalvotoApvUserPIC apvUserPIC,
                                       String kategori,
                                       String pathImage,
                                       int uploaded) {
        apvUserPIC.currentDate = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");
        // A random UUID is the PID, so photographing the same asset twice creates two separate
        // rows.
        String uuId = UUID.randomUUID().toString();

        com.calnovik.onepama.table.calvoto.tbl_calvoto_image image = new com.calnovik.onepama.table.calvoto.tbl_calvoto_image();
        image.setPID(uuId);
        image.setID_ASSET(apvUserPIC.idAssetEdit.getText().toString());
        image.setNO_ASSET(apvUserPIC.noAsset);
        image.setKATEGORI(kategori);
        image.setPATH_IMAGE(pathImage);
        // SUBMIT 0 is the value Submit's query selects, so every new image row goes out with the
        // next sync of this asset.
        image.setSUBMIT(0);
        image.setUPLOADED(uploaded);
        image.setCREATED_DATE(apvUserPIC.currentDate);

        image.setCREATED_BY(apvUserPIC.securePreferences.getString("nrp"));
        image.setMODIFIED_DATE(apvUserPIC.currentDate);
        image.setMODIFIED_BY(apvUserPIC.securePreferences.getString("nrp"));

        // Sugar ORM's save inserts here because the object is new.
        image.save();
    }

    /**
     * Builds the shared Pictures path followed by the separator and "1Pama". The photo preview,
     * onActivityResult and the fileName computation all depend on this same folder.
     */
    public static String getImagePath() {
        StringBuilder path = new StringBuilder();
        ViewUtils.appendPublicStoragePath(
                Environment.DIRECTORY_PICTURES,
                path
        );
        return ViewUtils.appendTwo(path,
                File.separator,
                "1Pama"
        );
    }

    /**
     * Both camera and write-storage permission are required. Missing either one sends the
     * take-photo tap to the permission request.
     */
    public static boolean hasCameraPermissions(CalvotoApvUserPIC ApvPIC) {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission( ApvPIC, Manifest.permission.CAMERA);
        int writeExternalStorage = androidx.core.content.ContextCompat.checkSelfPermission( ApvPIC, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        return cameraPermission == 0 && writeExternalStorage == 0;
    }

    /** Loads the sub-locations of the chosen location into the sub-location spinner (ApvUserPicLocationCallback). */
    public void data(String lokasi) {
        // The sub-location list depends on the chosen location, so each call starts a fresh
        // request, and ApvUserPicSubLocationCallback handles the reply.
        ServiceAbkl.getClientAbkl().GetDataSubLokasi(securePreferences.getString("token"), lokasi)
                .enqueue(new ApvUserPicSubLocationCallback(this));
    }

    /**
     * Reports whether the device has a provider named "gps" at all, enabled or not. It returns
     * false when the location service or its provider list is null.
     */
    public final boolean isGpsAvailable(Context context) {

        String providerType = "gps";
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null)
            return false;
        List<String> providers = locationManager.getAllProviders();
        if (providers == null)
            return false;
        // Example: providers ["passive", "network"] → false, and onResume then skips the settings
        // check.
        return providers.contains(providerType);

    }

    /**
     * Sends every asset row and every SUBMIT=0 image row for the shown asset ID in one
     * ClsSyncDevice. saveAsset calls it right after writing the asset row.
     */
    public final void Submit() {
        ApiContainer.showProgress(this, "Mohon tunggu", "Prosses menyimpan data...");
        // The asset query has no SUBMIT filter, so every local row with this ID is sent, whatever
        // its state.
        List<tbl_calvoto_asset> list_t_asset = SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", idAssetEdit.getText().toString());
        // SUBMIT is passed as the string "0", and the raw updates below compare against '0' the
        // same way.
        List<tbl_calvoto_image> list_t_images = SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ? AND SUBMIT = ?",
                idAssetEdit.getText().toString(), "0");

        ClsSyncDevice clsSyncDevice = new ClsSyncDevice();
        clsSyncDevice.setList_t_asset(list_t_asset);
        clsSyncDevice.setList_t_images(list_t_images);

        String token = securePreferences.getString("token");
        ServiceAbkl.getClientAbkl().SyncCalvotoAsset(
                token,
                clsSyncDevice).enqueue(new Callback<ClsSyncDevice>() {

            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {

                // The progress dialog is dismissed before the response is checked, so it never
                // stays up under the alert.
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {

                }
                // All three checks must pass. A 2xx reply whose body has status false counts as
                // failure, and the local rows stay unsubmitted.
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    // The raw updates touch only rows still at SUBMIT '0' for this ID and set them
                    // to '1', so a second successful sync finds no images left to send.
                    SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1', ACTIVEASTAK='1' WHERE SUBMIT = '0' AND IDASSET = ? ",
                            idAssetEdit.getText().toString());
                    SugarRecord.executeQuery("UPDATE TBLASTAKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDASSET = ? ",
                            idAssetEdit.getText().toString());

                    // showDialog finishes the activity when Ok is tapped, ending the flow after a
                    // successful sync.
                    showDialog("Data berhasil tersimpan..");

                } else {
                    // A rejected or failed response leaves the activity open with a plain alert.
                    // The user can tap save again, which re-runs saveAsset and Submit.
                    ApiContainer.showAlertQuiet(CalvotoApvUserPIC.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }

            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {

                }
                // A network failure goes through showDialog, so unlike the rejected-response
                // branch, tapping Ok closes the activity.
                showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
            }
        });
    }

    /**
     * Connection failures of apiClient are ignored, so no location updates arrive and no message
     * is shown.
     */
    @Override // GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * A suspended connection is ignored. Nothing here re-requests updates after it.
     */
    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnectionSuspended(int i) {

    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public void onConnected(Bundle bundle) {
        // Called once the main apiClient connects in onStart. It requests location updates for
        // ApvUserPicLocationListener. A SecurityException from missing location permission is
        // caught here, and the request is made again once the permission result arrives.
        FusedLocationProviderApi fusedAPI;
        LocationRequest locationRequest = LocationRequest.create();
        // Updates are requested every 2000 ms and accepted as often as every 1000 ms.
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            fusedAPI = LocationServices.FusedLocationApi;
            // A new ApvUserPicLocationListener is created on every call. The extra call from
            // onRequestPermissionsResult therefore registers a second listener when the first
            // request succeeded.
            fusedAPI.requestLocationUpdates(apiClient, locationRequest, new ApvUserPicLocationListener(this));
        } catch (SecurityException ex) {}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the client is not connected yet, nothing is done here, because the connection set up
        // in onStart will call onConnected once it is established.
        if (requestCode == 101 && apiClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onStop() {
        super.onStop();
        // Disconnecting in onStop, paired with connect in onStart, stops location updates while
        // the screen is not visible.
        apiClient.disconnect();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onStart() {
        super.onStart();
        // Each start reconnects the client, and onConnected then requests location updates again.
        apiClient.connect();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a one-button dialog whose Ok closes the activity. Submit uses it for the success and
     * network-failure outcomes.
     */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CalvotoApvUserPIC.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.setTopColorRes(R.color.approved);
        infoDialog.setIcon(R.drawable.ic_sentiment_white);
        infoDialog.setTitle("Info");
        infoDialog.setMessage(message);
        infoDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalvotoApvUserPIC.this.finish();
            }
        });
        infoDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the save and cancel buttons are registered with this listener in onCreate.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_save) {
            String message = "";
            // Remarks are checked before the sub-location, so only the first problem is reported.
            // Example: both empty → only the remarks message appears.
            if (ViewUtils.isEmptyTextD(remarksEdit)) {
                message = "Please enter Remarks";
            } else if (ViewUtils.isSpinnerEmpty(sublokasiSpinner)) {
                message = "Silakan mengisi Sublokasi";
            }
            if (!TextUtils.isEmpty(message)) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        this,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL
                );
                infoDialog.setTopColorRes(R.color.rejected);
                infoDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                infoDialog.setTitle("Info");
                infoDialog.setMessage(message);
                // A null listener means Ok just closes the dialog, leaving the form as it is.
                infoDialog.setPositiveButton("Ok", null);
                infoDialog.show();
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        this,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL
                );
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(R.drawable.ic_problem);
                confirmDialog.setTitle("Confirm");
                confirmDialog.setMessage("Are you sure the data is correct?");
                confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The asset is saved only after the user confirms with Yes. No closes the
                        // dialog and keeps the form unchanged.
                        saveAsset(CalvotoApvUserPIC.this);
                    }
                });
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();
            }
        }
    }

    /**
     * Upserts the local asset row keyed by the ID shown in idAssetEdit, with APV_FA set to "NEED
     * APPROVE", and resets SUBMIT, UPLOADED and ACTIVE_CALVOTO to 0 so that Submit sends it.
     * getSelectedItem on both spinners must not be null at this point.
     */
    public static void saveAsset(CalvotoApvUserPIC calvotoApvUserPIC) {
        // One timestamp is taken up front, so the APV_PIC and APV_FA dates on the row are
        // identical.
        calvotoApvUserPIC.currentDate = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");

        // The lookup uses the shown ID text, so at most the first matching row is updated even if
        // duplicates exist.
        List<tbl_calvoto_asset> cekAsset = SugarRecord.find(tbl_calvoto_asset.class,
                "IDASSET = ?",
                calvotoApvUserPIC.idAssetEdit.getText().toString());
        if (cekAsset.size() > 0) {
            // ID_ASSET is written from the assetId field, while the lookup used idAssetEdit.
            // onCreate sets both from the same extra, so they match.
            cekAsset.get(0).setID_ASSET(calvotoApvUserPIC.assetId);
            cekAsset.get(0).setNO_ASSET(calvotoApvUserPIC.noAsset);
            cekAsset.get(0).setNAMA_ASSET(calvotoApvUserPIC.assetName);
            cekAsset.get(0).setDEPT_PIC(calvotoApvUserPIC.dept);
            // getSelectedItem() returns null on a spinner with no items, and toString would then
            // throw. The save-button check guards only the sub-location spinner.
            cekAsset.get(0).setLOKASI(calvotoApvUserPIC.lokasiSpinner.getSelectedItem().toString());
            cekAsset.get(0).setSUBLOKASI(calvotoApvUserPIC.sublokasiSpinner.getSelectedItem().toString());
            cekAsset.get(0).setLONGITUDE(calvotoApvUserPIC.longitudeEdit.getText().toString());
            cekAsset.get(0).setLATITUDE(calvotoApvUserPIC.latitudeEdit.getText().toString());
            cekAsset.get(0).setREMARKS(calvotoApvUserPIC.remarksEdit.getText().toString());
            cekAsset.get(0).setDISTRICT(calvotoApvUserPIC.district);
            cekAsset.get(0).setAPV_PIC(calvotoApvUserPIC.securePreferences.getString("nrp"));
            cekAsset.get(0).setAPV_PIC_DATE(calvotoApvUserPIC.currentDate);
            // Every save puts the row back to "NEED APPROVE", overwriting whatever APV_FA held.
            cekAsset.get(0).setAPV_FA("NEED APPROVE");
            cekAsset.get(0).setAPV_FA_DATE(calvotoApvUserPIC.currentDate);
            // Resetting SUBMIT to 0 makes Submit send the row again, and its raw update then sets
            // it back to '1' on success.
            cekAsset.get(0).setSUBMIT(0);
            cekAsset.get(0).setUPLOADED(0);
            cekAsset.get(0).setACTIVE_CALVOTO(0);
            cekAsset.get(0).save();

            // Submit runs right after the local save. If the sync fails, the row stays stored with
            // SUBMIT 0 as a draft.
            calvotoApvUserPIC.Submit();
        } else {
            tbl_calvoto_asset addAsset = new tbl_calvoto_asset();
            // A new row gets a random UUID as PID, while the asset ID itself comes from the
            // Intent.
            addAsset.setPID(UUID.randomUUID().toString());
            addAsset.setID_ASSET(calvotoApvUserPIC.assetId);
            addAsset.setNO_ASSET(calvotoApvUserPIC.noAsset);
            addAsset.setNAMA_ASSET(calvotoApvUserPIC.assetName);
            addAsset.setDEPT_PIC(calvotoApvUserPIC.dept);
            addAsset.setLOKASI(calvotoApvUserPIC.lokasiSpinner.getSelectedItem().toString());
            addAsset.setSUBLOKASI(calvotoApvUserPIC.sublokasiSpinner.getSelectedItem().toString());
            addAsset.setLONGITUDE(calvotoApvUserPIC.longitudeEdit.getText().toString());
            addAsset.setLATITUDE(calvotoApvUserPIC.latitudeEdit.getText().toString());
            addAsset.setREMARKS(calvotoApvUserPIC.remarksEdit.getText().toString());
            addAsset.setDISTRICT(calvotoApvUserPIC.district);
            addAsset.setAPV_PIC(calvotoApvUserPIC.securePreferences.getString("nrp"));
            addAsset.setAPV_PIC_DATE(calvotoApvUserPIC.currentDate);
            addAsset.setAPV_FA("NEED APPROVE");
            addAsset.setAPV_FA_DATE(calvotoApvUserPIC.currentDate);
            addAsset.setSUBMIT(0);
            addAsset.setUPLOADED(0);
            addAsset.setACTIVE_CALVOTO(0);
            addAsset.save();

            calvotoApvUserPIC.Submit();
        }

        // The row is read back only to log its remarks. Submit's network call is still pending at
        // this point.
        List<tbl_calvoto_asset> Anothercek = SugarRecord.find(
                tbl_calvoto_asset.class,
                "IDASSET = ? ",
                calvotoApvUserPIC.idAssetEdit.getText().toString()
        );

        Log.d("CALVOTO remarks ",
                Anothercek.get(0).getREMARKS()
        );
    }
}
