/*
 * Runs an asset-out screen: it shows the asset details passed in the launching Intent, lets the
 * user photograph the asset, and sends a manifest and status to the server. A captured photo is
 * written to an app-specific temp file, compressed into the public pictures folder and uploaded at
 * once. Whatever the upload result, it is then recorded in tbl_calvoto_image under category "OT"
 * and the out id. Confirming the form updates or creates a tbl_calvoto_asset row, and Submit sends
 * asset rows and unsent image rows in one sync request. The fields photoPath, tempPhotoPath and
 * photoFileName carry the current photo between the camera callback, the upload and the preview
 * and cancel handlers. A Google API client connected in onStart streams location updates, and
 * onResume asks for location settings when GPS is off.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import com.orm.SugarRecord;

import app.net.insecure.ApiUrls;
import app.auth.account.DateFormatter;
import app.core.astak.location.gms.callback.LocationConnectionCallbacks;
import app.core.astak.location.gms.callback.LocationConnectionFailedListener;
import app.core.astak.location.gms.callback.LocationSettingsCallback;
import app.core.astak.location.gms.callback.LocationUpdateListener;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Serves as its own map callback, Google API connection callback and click listener for the two
 * buttons, so every handler reads and writes the same public fields.
 */
public class CalvotoApvWHAssetOutActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    public boolean flagged;
    public Button btnCancel, btnAssetOut;
    public EditText etDept, etLocation, tvAssetId, tvAsset, etAssetName, etRemarks, tvLatitude, tvLongitude, etManifest, etStatus;
    public LinearLayout photoPreviewLayout, takePhotoLayout;
    public ImageView photoResultView, cancelPhotoView, imagePreview;
    public View markerView;
    public ImageView profileImageView;
    public List<LatLng> routePoints = new ArrayList<>();

    /**
     * Stays null until onMapReady runs with a location permission granted.
     */
    public GoogleMap googleMap;
    public Marker locationHelper;
    /**
     * photoPath holds a bare file name when loaded from an existing image row in onCreate, but an
     * absolute path after a capture. tempPhotoPath is the uncompressed camera output, and
     * photoFileName is the compressed file's name relative to getImagePath().
     */
    public String photoPath, location, dept, assetName, remarks,  latitude, longitude, createdDate, outId,
    assetNo, assetId, photoFileName, tempPhotoPath, district, photoUrl, photoKey;
    /**
     * The intent extras "id" and "out_id" land in assetId and tvAssetId respectively; asset rows
     * are keyed by the first, image rows by the text of the second.
     */
    public TextView tvAddress, tvImagePath, tvFileName;
    public SecurePreferences preferences;
    /**
     * apiClient lives from onStart to onStop and feeds location updates. locationClient is built
     * only in onResume to check location settings, so it may be null.
     */
    public GoogleApiClient apiClient, locationClient;
    public boolean isLocationStarted = false;
    public LatLng currentLatLng;

    // Public pictures folder where compressed photos are stored
    public static String getImagePath() {
        // Example: with a public pictures directory P, the result is "P/1Pama", with no trailing
        // separator. onActivityResult depends on that when it strips "P/1Pama/" from a path.
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        builder.append(File.separator);
        builder.append("1Pama");
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_apv_wh_out);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The "district" value becomes the prefix of every photo file name built in
        // createImageFile.
        preferences = new SecurePreferences(this);
        district = preferences.getString("district");

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and never attached in this class; only the image view inside it
        // is looked up.
        markerView = inflater.inflate(R.layout.view_custom_marker,null);
        profileImageView = (ImageView) markerView.findViewById(R.id.img_photo_profile);

        imagePreview = (ImageView) findViewById(R.id.img_photo);
        tvAddress = (TextView) findViewById(R.id.alamat);
        etDept = (EditText) findViewById(R.id.tv_dept);
        etLocation = (EditText) findViewById(R.id.tv_lokasi);
        tvAssetId = (EditText) findViewById(R.id.tv_idassetout);
        etAssetName = (EditText) findViewById(R.id.tv_nama_asset);
        tvAsset = (EditText) findViewById(R.id.tv_asset);
        etRemarks = (EditText) findViewById(R.id.tv_remarks);
        tvLatitude = (EditText) findViewById(R.id.tv_latitude);
        tvLongitude = (EditText) findViewById(R.id.tv_longitude);
        photoPreviewLayout = (LinearLayout) findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = (LinearLayout) findViewById(R.id.lnr_ambil_foto);
        // The second lookup replaces the lnr_pre_photo view assigned two lines above, so the
        // preview click handler and the visibility toggles act on lnr_pre_foto.
        photoPreviewLayout = (LinearLayout) findViewById(R.id.lnr_pre_foto);
        photoResultView = (ImageView) findViewById(R.id.hasilFoto);
        cancelPhotoView = (ImageView) findViewById(R.id.cancelFoto);
        tvImagePath = (TextView) findViewById(R.id.tv_nama_photo);
        tvFileName = (TextView) findViewById(R.id.tv_nama_foto);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shmrf_foto);

        etManifest = (EditText) findViewById(R.id.edtManifest);
        etStatus = (EditText) findViewById(R.id.edtStatus);

        btnAssetOut = (Button) findViewById(R.id.btn_asset_out);
        btnCancel = (Button) findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(this);
        btnAssetOut.setOnClickListener(this);

        Calendar now = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");

        // Any missing extra gives null, and setText(null) then leaves the matching field empty.
        assetNo = getIntent().getStringExtra("no_asset");
        assetId = getIntent().getStringExtra("id");
        dept = getIntent().getStringExtra("dept");
        location = getIntent().getStringExtra("lokasi");
        assetName = getIntent().getStringExtra("namaasset");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        outId = getIntent().getStringExtra("out_id");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("ASSET OUT - "+ assetNo);
        }

        etDept.setText(dept);
        etLocation.setText(location);
        etAssetName.setText(assetName);
        etRemarks.setText(remarks);

        tvLatitude.setText(latitude);
        tvLongitude.setText(longitude);

        tvAssetId.setText(outId);

        tvAsset.setText(assetId);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called back asynchronously once the map is loaded; onCreate does not wait
        // for it.
        mapFragment.getMapAsync(this);

        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addConnectionCallbacks(this);
        clientBuilder.addOnConnectionFailedListener(this);
        // The client is only built here; onStart connects it and onStop disconnects it, so
        // onConnected can run after every onStart.
        apiClient = clientBuilder.build();

        // A permission request (code 101) goes out only when fine and coarse location are both
        // missing. If coarse is already granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                        101
                );
            }
        }

        photoPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(photoPath)) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + photoPath);
                    // Previews the server copy under the CALVOTO folder, so this works only for
                    // images that were uploaded.
                    photoUrl = ApiUrls.fileBaseUrl + "CALVOTO/" + photoPath;
                    Intent intent = new Intent(CalvotoApvWHAssetOutActivity.this, ImageViewCalvoto.class);
                    intent.putExtra("urls", photoUrl);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }
            }
        });

        // Loads the photo already attached to this asset: category "AS" keyed by the "id" extra.
        // Photos taken on this screen are saved as "OT" under the out id, so they are not the ones
        // shown here.
        List<tbl_calvoto_image> list = SugarRecord.find(tbl_calvoto_image.class,
                "IDASSET = ? AND KATEGORI = ? ", assetId, "AS");

        // Only the first matching row is used; with no row, imagePreview keeps its layout default.
        if (list.size() > 0) {
            tbl_calvoto_image infoItem = list.get(0);
            photoPath = infoItem.getPATH_IMAGE();

            tvImagePath.setText(photoPath);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + photoPath);
            photoUrl = ApiUrls.fileBaseUrl + "CALVOTO/" + photoPath;

            // Loads from the server URL, not the local file, so the preview needs network access
            // and a file already uploaded under CALVOTO.
            Glide.with(getApplicationContext())
                    .load(photoUrl)
                    .into(imagePreview);
        }

        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With permission missing, the request uses code 2 and nothing in this class
                // resumes the capture after the grant; the user has to tap again.
                if (hasCameraPermissions()) {
                    dispatchTakePictureIntent();
                } else {
                    ActivityCompat.requestPermissions(CalvotoApvWHAssetOutActivity.this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                }
            }
        });

        photoResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoFileName is set only after a successful capture in onActivityResult, so
                // before that a tap does nothing.
                if(!TextUtils.isEmpty(photoFileName)) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + photoFileName);
                    if (file.exists()) {
                        // Overwrites photoPath with the compressed file's absolute path, the same
                        // value onActivityResult set.
                        photoPath = file.getAbsolutePath();
                        Intent intent = new Intent(CalvotoApvWHAssetOutActivity.this, ImageViewCalvoto.class);
                        intent.putExtra("urls", "file://" + photoPath);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        cancelPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(photoFileName)) {
                    // The temp camera file and the compressed copy share one name, since the
                    // compressed path reuses actualImage.getName(), so one photoFileName deletes
                    // both.
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoFileName).delete();
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + photoFileName).delete();
                    // Deletes only the image row stored under this out id for photoFileName.
                    for (tbl_calvoto_image img : SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ?",
                            tvAssetId.getText().toString())) {
                        if (photoFileName.equals(img.getPATH_IMAGE()))
                            SugarRecord.delete(img);
                    }
                    // Puts the take-photo control back so a new photo can be captured;
                    // photoFileName itself is left unchanged.
                    photoPreviewLayout.setVisibility(View.GONE);
                    takePhotoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean hasCameraPermissions() {
        int permissionResult = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int permissionResult2 = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // A value of 0 is PackageManager.PERMISSION_GRANTED; both camera and external-storage
        // write must be granted.
        return permissionResult == 0 && permissionResult2 == 0;
    }

    public final File createImageFile() throws IOException {
        // File.createTempFile adds a unique number between prefix and suffix. Example: district
        // "D" gives "D_<yyyyMMdd_HHmmss>_<number>.jpg" in the app-specific pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        StringBuilder builder = new StringBuilder();
        builder.append(district);
        builder.append("_");
        builder.append(timeStamp);
        builder.append("_");
        File image = File.createTempFile(builder.toString(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // onActivityResult reads tempPhotoPath later, so it has to be set before the camera is
        // launched.
        tempPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // Does nothing if no camera app can handle the intent; an IOException while creating the
        // file is reported to the user.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException ignore) {
                ApiContainer.showAlertQuiet(CalvotoApvWHAssetOutActivity.this, "Info", "Foto tidak dapat dibuat. Silakan coba lagi.", R.drawable.ic_info);
            }
            if (photoFile != null) {
                // The camera app writes the full-size image straight into photoFile through a
                // FileProvider content URI. The authority must match the provider declared for the
                // app, or getUriForFile throws.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile));
                // Request code 111 is the only one onActivityResult handles.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture (result not OK) does nothing, and the empty temp file is left in
        // place.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            File dir = new File(getImagePath());
            // mkdir creates only the last folder; the mkdirs call a few lines below also creates
            // any missing parents.
            if (!dir.exists())
                dir.mkdir();
            try {
                File actualImage = new File(tempPhotoPath);
                // Scale the captured photo down and store it as a JPEG in the pictures folder
                String compressedPath = dir.getAbsolutePath() + File.separator + actualImage.getName();
                File parentDir = new File(compressedPath).getParentFile();
                if (!parentDir.exists())
                    parentDir.mkdirs();
                // The finally block flushes and closes the stream even when decoding or compress
                // throws; that exception then reaches the outer catch and shows the retry message.
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(compressedPath);
                    // The original is decoded through DateFormatter.decodeSampledBitmap with 640
                    // by 480 as the requested size. compress then writes it as JPEG at quality 50,
                    // keeping the upload small.
                    Bitmap compressedImageBitmap = DateFormatter.decodeSampledBitmap(actualImage, 640, 480);
                    compressedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                photoPath = new File(compressedPath).getAbsolutePath();
                takePhotoLayout.setVisibility(View.GONE);
                photoPreviewLayout.setVisibility(View.VISIBLE);
                // Example: if getImagePath() is "P/1Pama" and photoPath is "P/1Pama/D_x.jpg",
                // photoFileName becomes "D_x.jpg". This is the name the cancel handler and the
                // preview rebuild paths from.
                photoFileName = photoPath.replace(getImagePath() + "/", "");
                tvFileName.setText(photoFileName);
                Glide.with(getApplicationContext())
                        .load("file://"+photoPath)
                        .into(photoResultView);

                // The upload starts as soon as the photo is ready, before the user confirms the
                // form.
                doUpload(photoPath);
            } catch (Exception ex) {
                Log.e("compressor", ex.toString());
                ApiContainer.showAlertQuiet(
                        CalvotoApvWHAssetOutActivity.this,
                        "Info",
                        "Gagal memproses foto. Silakan ambil foto kembali.",
                        R.drawable.ic_info);
            }
        }
    }

    public final void doUpload(String path) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

        File file = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // The request body reads the whole compressed file as its content.
        RequestBody requestFile = RequestBody.create(mediaType, file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The server receives the file in a part named "files" with its bare file name. The token
        // goes along as a separate plain-text part.
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
        RequestBody someData = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        Call<CalvotoReturnValue> call = ServiceAbkl.getClientFileAbkl().UploadCALVOTO(someData, parts);
        call.enqueue(new Callback<CalvotoReturnValue>() {
            @Override
            public void onResponse(Call<CalvotoReturnValue> call, Response<CalvotoReturnValue> response) {
                try {
                    // The dismiss is wrapped because progressDialog is a shared static in
                    // ApiContainer; any exception from it is swallowed so the result handling
                    // still runs.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }

                // An image row is saved in every outcome. UPLOADED is 1 only when the HTTP call
                // succeeded and the body reports status true; otherwise it is 0 and the user is
                // told the image stays as a draft.
                if (response.isSuccessful() && response.body().isStatus()) {
                    saveImageRecord("OT", ApiContainer.getFileNameFromPath(photoPath), 1);

                } else {

                    saveImageRecord("OT", ApiContainer.getFileNameFromPath(photoPath), 0);

                    ApiContainer.showAlertQuiet(
                            CalvotoApvWHAssetOutActivity.this,
                            "Info",
                            "Upload gagal. Gambar akan tersimpan di draft !",
                            R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<CalvotoReturnValue> call, Throwable t) {

                // The draft row is written before the dialog is dismissed. The row therefore
                // exists even if dismissing fails.
                saveImageRecord("OT", ApiContainer.getFileNameFromPath(photoPath), 0);

                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showAlertQuiet(
                        CalvotoApvWHAssetOutActivity.this,
                        "Info",
                        "Gagal terhubung ke server. Gambar akan tersimpan di draft !",
                        R.drawable.ic_info);
            }
        });
    }

    private void saveImageRecord(String key, String name, int uploaded) {
        // createdDate is a shared field; saveAssetOut writes it as well, and the last writer wins.
        createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String pid = UUID.randomUUID().toString();

        tbl_calvoto_image item = new tbl_calvoto_image();
        item.setPID(pid);
        // The image is keyed by the out id shown in tvAssetId. Submit and the cancel handler look
        // it up by that same value.
        item.setID_ASSET(tvAssetId.getText().toString());
        item.setNO_ASSET(assetNo);
        item.setKATEGORI(key);
        item.setPATH_IMAGE(name);
        // SUBMIT 0 marks the row as not yet synced, so the next Submit includes it; a successful
        // sync sets it to 1.
        item.setSUBMIT(0);
        item.setUPLOADED(uploaded);
        item.setCREATED_DATE(createdDate);
        item.setCREATED_BY(preferences.getString("nrp"));
        item.setMODIFIED_DATE(createdDate);
        item.setMODIFIED_BY(preferences.getString("nrp"));

        item.save();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_asset_out:

                String msg = "";
                String title = "Info";
                int type = R.drawable.ic_sentiment_dissatisfied;
                int color = R.color.rejected;

                // Manifest is checked before status, and only the first empty field is reported.
                // With both empty, the user sees only the manifest message.
                if (TextUtils.isEmpty(etManifest.getText().toString())) {
                    msg = "Silakan Isi Manifest";

                } else if (TextUtils.isEmpty(etStatus.getText().toString())) {
                    msg = "Silakan Isi Status Asset";
                }

                if (!TextUtils.isEmpty(msg))

                {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(color);

                    dialog.setIcon(type);
                    dialog.setTitle(title);
                    dialog.setMessage(msg);
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();

                } else

                {
                    LovelyStandardDialog confirmDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Are you sure the data is correct?");
                    // Nothing is saved or sent unless the user picks Yes; No just closes the
                    // dialog.
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveAssetOut();
                        }
                    });
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
                break;

            default:
                break;
        }
    }

    private void saveAssetOut() {
        createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        // The asset row is found by the "id" extra, not by the out id that keys the image rows.
        List<tbl_calvoto_asset> list = SugarRecord.find(tbl_calvoto_asset.class,
                "IDASSET = ?", assetId);

        // When several rows match, only the first is updated. With none, a new row is created with
        // a random PID and the same approval fields.
        if(list.size()>0){

            tbl_calvoto_asset infoItem = list.get(0);

            infoItem.setMANIFEST(etManifest.getText().toString());
            infoItem.setSTATUSOUT(etStatus.getText().toString());
            infoItem.setDISTRICT(district);
            infoItem.setAPV_FA_OUT(preferences.getString("nrp"));
            infoItem.setAPV_FA_OUT_DATE(createdDate);
            infoItem.save();

            Submit();

        }else{
            String id = UUID.randomUUID().toString();

            tbl_calvoto_asset item = new tbl_calvoto_asset();

            item.setPID(id);
            item.setMANIFEST(etManifest.getText().toString());
            item.setSTATUSOUT(etStatus.getText().toString());
            item.setDISTRICT(district);
            item.setAPV_FA_OUT(preferences.getString("nrp"));
            item.setAPV_FA_OUT_DATE(createdDate);
            item.save();

            Submit();
        }

    }

    public final void Submit() {

        ApiContainer.showProgress(CalvotoApvWHAssetOutActivity.this, "Mohon tunggu", "Prosses menyimpan data...");

        // Asset rows are picked with SUBMIT "1" and image rows with SUBMIT "0", so the request
        // carries every image not yet marked as sent for this out id.
        List<tbl_calvoto_asset> dataheader = SugarRecord.find(tbl_calvoto_asset.class,
                "IDASSET = ? AND SUBMIT = ?", assetId, "1");

        List<tbl_calvoto_image> dataimages = SugarRecord.find(tbl_calvoto_image.class,
                "IDASSET = ? AND SUBMIT = ?", tvAssetId.getText().toString(), "0");

        ClsSyncDevice reqBody = new ClsSyncDevice();

        // Either list may be empty; the request is sent anyway with whatever matched.
        reqBody.setList_t_asset(dataheader);
        reqBody.setList_t_images(dataimages);

        Call<ClsSyncDevice> call = ServiceAbkl.getClientAbkl().SyncCalvotoAsset(preferences.getString("token"), reqBody);
        call.enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                // The progress dialog is dismissed in every outcome; any failure shows a message.
                if (response.isSuccessful()) {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    if (response.body().isStatus()) {
                        SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE SUBMIT = '1' AND IDASSET = ? ", assetId);
                        // Marks the images just sent as submitted, so the next Submit will not
                        // send them again.
                        SugarRecord.executeQuery("UPDATE TBLASTAKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDASSET = ? ", tvAssetId.getText().toString());
                        // showDialog closes the activity when Ok is tapped, so the screen ends
                        // only after success here or after a connection failure below. Server-side
                        // rejections use showAlertQuiet and leave the form open.
                        showDialog("Data berhasil tersimpan..");

                    } else {
                        ApiContainer.showAlertQuiet(
                                CalvotoApvWHAssetOutActivity.this,
                                "Info",
                                "Upload data gagal. Data tersimpan di draft..",
                                R.drawable.ic_info);
                    }
                } else {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    ApiContainer.showAlertQuiet(
                            CalvotoApvWHAssetOutActivity.this,
                            "Info",
                            "Upload data gagal. Data tersimpan di draft..",
                            R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {

                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }

                showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");

            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With neither location permission granted, the method returns early: the map still shows,
        // but the my-location layer stays off and the googleMap field stays null.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        MapsInitializer.initialize(getApplicationContext());
        this.googleMap = googleMap;
        // setMyLocationEnabled requires a location permission, which the check above ensures.
        this.googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here and disconnecting in onStop means location updates run only while the
        // activity is visible. They restart through onConnected on the next start.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("CalvotoDetailAssetActivity", "Google Api Client Connected");

        final String tag = "CalvotoDetailAssetActivity";
        // The listener receives the latitude and longitude from the launching Intent, not the live
        // position.
        final String lat = latitude;
        final String lng = longitude;

        Log.d(tag, "start location monitor");
        LocationRequest request = LocationRequest.create();
        // Updates are requested every 2000 ms, and are accepted as often as every 1000 ms when
        // another app already gets fixes.
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {

            // Without a location permission this throws SecurityException. It is only logged, so
            // no updates arrive until a later connection after the permission is granted.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, new LocationUpdateListener(this, lat, lng));

        } catch (SecurityException e) {
            Log.d(tag, e.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoDetailAssetActivity", "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("CalvotoDetailAssetActivity", "Connection Failed:" + connectionResult.getErrorMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        int response = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);

        if (response != ConnectionResult.SUCCESS) {
            Log.d("CalvotoDetailAssetActivity", "Google Play Service Not Available");
            // Request code 1 identifies the resolution dialog's result; it is shown only if Play
            // services returns one for this error.
            android.app.Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, response, 1);
            if (errorDialog != null) errorDialog.show();
        } else {
            Log.d("CalvotoDetailAssetActivity", "Google play service available");
        }

        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            hasGpsProvider(this);
        }

        // GPS is switched off on a device that has it: ask the user to enable location
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGpsProvider(this))
        {
            // Each resume disconnects the previous settings client first, so at most one
            // locationClient is open.
            if (locationClient != null)
                locationClient.disconnect();
            GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
            clientBuilder.addApi(LocationServices.API);
            clientBuilder.addConnectionCallbacks(new LocationConnectionCallbacks(this));
            clientBuilder.addOnConnectionFailedListener(new LocationConnectionFailedListener(this));
            locationClient = clientBuilder.build();
            locationClient.connect();

            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // These values are used only to describe the wanted accuracy in the settings check; no
            // updates are requested with this request.
            request.setInterval(30000);
            request.setFastestInterval(5000);

            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(request);
            // Asks Play services to show the enable-location dialog even when it would otherwise
            // skip it; BLE is not asked for.
            settingsBuilder.setAlwaysShow(true);
            settingsBuilder.setNeedBle(false);

            // The outcome of the settings check goes to LocationSettingsCallback, which gets this
            // activity.
            LocationServices.SettingsApi.checkLocationSettings(locationClient, settingsBuilder.build())
                    .setResultCallback(new LocationSettingsCallback(this));
        }
    }

    public final boolean hasGpsProvider(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager or provider list counts as having no GPS, so onResume then
        // skips the settings check.
        if (manager == null)
            return false;
        List<String> list = manager.getAllProviders();
        if (list == null)
            return false;
        return list.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onDestroy() {
        // locationClient exists only if onResume found GPS switched off, hence the null check.
        if (locationClient != null)
            locationClient.disconnect();
        super.onDestroy();
    }

    public void showDialog(String msg) {
        // Used for the successful save and for a connection failure in Submit. In both cases Ok
        // finishes the activity and returns to the previous screen.
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);

        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog.show();
    }
}
