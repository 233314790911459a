/*
 * Shows one asset, passed in through Intent extras, for approval, next to a Google map and a photo
 * preview, and on confirmation stores the approval locally with Sugar ORM and uploads it. onCreate
 * fills the form from the extras, builds a location client and loads the first stored photo for
 * the asset; onStart and onStop connect and disconnect that client, and onConnected starts
 * location updates. Approving runs onClick, which validates, then a confirm dialog whose listener
 * writes the image row, then saveAsset writes the asset row and calls Submit. The id field links
 * every query, update and upload.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import app.calvoto.listener.ApvAssetInLocationListener;
import app.calvoto.listener.ApvAssetInLocationErrorListener;
import app.calvoto.listener.ApvAssetInConnectionListener;
import app.calvoto.listener.AssetInLocationCallback;
import app.auth.account.PermissionRequester;
import app.text.ViewUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

public class CalvotoApvAssetInActivity extends AppCompatActivity implements com.google.android.gms.maps.OnMapReadyCallback, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener {
    public Button btnSubmit;
    public Button btnCancel;
    public EditText etNoAsset;
    public EditText etNamaAsset;
    public EditText etRemarks;
    public EditText etLatitude;
    public EditText etLongitude;
    public EditText etDept;
    public EditText etLokasi;
    public LinearLayout lnrPrePhoto;
    public TextView tvNamaPhoto;
    public TextView tvAlamat;
    public View markerView;
    public ImageView profileImageView;
    public ImageView photoImageView;

    /**
     * All of these are read from Intent extras of the same names in onCreate. Any of them is null
     * when its extra is missing; id is the key used by every IDASSET query.
     */
    public String noAsset, id, dept, lokasi, namaasset, remarks, latitude, longitude;
    public String extraInfo;
    public boolean flag;
    /**
     * Second location client, built anew in onResume only when the GPS provider exists but is
     * turned off. Any earlier one is disconnected before it is replaced, and the last one is
     * disconnected in onDestroy.
     */
    public com.google.android.gms.common.api.GoogleApiClient googleApiClient;

    public SecurePreferences preferences;
    /**
     * Main location client, built in onCreate with this activity as its callbacks. It is connected
     * in onStart and disconnected in onStop, so onConnected can run again each time the screen
     * returns.
     */
    public com.google.android.gms.common.api.GoogleApiClient connectionApi;
    public GoogleMap map;
    public Marker markerOption;

    public LatLng latlongFrom;

    public boolean isBusy = false;
    public List<LatLng> pointList = ViewUtils.emptyList();

    public String imageUrl;

    /**
     * Only the first asset row found for id is changed, and NO_ASSET comes from the edit text
     * rather than the extra. The approver is the stored "nrp" preference and the time is
     * approvalDate. Both branches end in Submit, so one upload follows each confirmation.
     */
    public static void saveAsset(CalvotoApvAssetInActivity calvoto_asset_apv_inActivity) {
        calvoto_asset_apv_inActivity.Dateparse();
        // Dateparse runs first so approvalDate is set before either branch copies it into the row.
        List<tbl_calvoto_asset> list = com.orm.SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", calvoto_asset_apv_inActivity.id);
        if (list.size() > 0) {
            tbl_calvoto_asset t_asset = list.get(0);
            t_asset.setNO_ASSET(calvoto_asset_apv_inActivity.etNoAsset.getText().toString());
            t_asset.setAPV_FA(calvoto_asset_apv_inActivity.preferences.getString("nrp"));
            t_asset.setAPV_FA_DATE(calvoto_asset_apv_inActivity.approvalDate);
            t_asset.save();
            calvoto_asset_apv_inActivity.Submit();

        } else {
            // No row exists for this IDASSET, so a new one is made with a random PID and the
            // current IDASSET, so the Submit query that follows, which filters on IDASSET, picks
            // this row up.
            tbl_calvoto_asset t_asset = new tbl_calvoto_asset();
            t_asset.setPID(UUID.randomUUID().toString());
            t_asset.setID_ASSET(calvoto_asset_apv_inActivity.id);
            t_asset.setNO_ASSET(calvoto_asset_apv_inActivity.etNoAsset.getText().toString());
            t_asset.setAPV_FA(calvoto_asset_apv_inActivity.preferences.getString("nrp"));
            t_asset.setAPV_FA_DATE(calvoto_asset_apv_inActivity.approvalDate);
            t_asset.save();
            calvoto_asset_apv_inActivity.Submit();

        }
    }

    /**
     * Sends every asset and image row for the current IDASSET to the server in one ClsSyncDevice,
     * using the stored "token". The progress dialog is dismissed on every response and on a
     * failure.
     */
    public final void Submit() {
        ApiContainer.showProgress(this, "Mohon tunggu", "Prosses menyimpan data...");
        // Both lists are read after saveAsset has saved, so the rows written by this confirmation
        // are part of the upload.
        List<tbl_calvoto_asset> list_asset = com.orm.SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", id);
        List<tbl_calvoto_image> list_images = com.orm.SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ?", id);

        ClsSyncDevice device = new ClsSyncDevice();
        device.setList_t_asset(list_asset);
        device.setList_t_images(list_images);
        // The stored "token" preference is passed with the payload; the request runs
        // asynchronously through enqueue, and the callbacks below run afterwards.
        retrofit2.Call<ClsSyncDevice> call = ServiceAbkl.getClientAbkl().SyncCalvotoAsset(preferences.getString("token"), device);
        call.enqueue(new retrofit2.Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(retrofit2.Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                // Both an HTTP success and the server's own status flag must hold before the
                // success dialog is shown; if the body reports a false status, the draft info
                // message is shown.
                if (response.isSuccessful()) {
                    try {
                        // Any exception thrown while dismissing the shared progress dialog is
                        // ignored, so the alert that follows is still shown.
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }

                    if (response.body().isStatus()) {

                        // Every local row for this IDASSET is marked as submitted after the sync.
                        com.orm.SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE IDASSET = ? ", id);
                        com.orm.SugarRecord.executeQuery("UPDATE TBLASTAKIMAGE SET SUBMIT='1' WHERE IDASSET = ? ", id);
                        // showDialog finishes the activity when its Ok button is pressed, so the
                        // screen closes only after the user has seen the result.
                        showDialog("Data berhasil tersimpan..");
                    } else {
                        // Here the rows keep their old SUBMIT value, because the update queries
                        // above run only on a true status.
                        ApiContainer.showAlertQuiet(CalvotoApvAssetInActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }


                } else {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // A non-2xx response is treated like a false status: same message, and no
                    // SUBMIT update.
                    ApiContainer.showAlertQuiet(CalvotoApvAssetInActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsSyncDevice> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // On a network or conversion failure the message goes through showDialog, so
                // pressing Ok here also closes the screen; the local rows stay unmarked.
                showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");
            }
        });

    }

    /**
     * Set only by Dateparse; it stays null until the first save path runs.
     */
    public String approvalDate;

    /**
     * Formats the current time with the default locale and time zone to the minute, with a 24-hour
     * clock; a time of 14 hours and 5 minutes becomes "... 14:05" after the year-month-day part.
     */
    private void Dateparse() {
        DateFormat approvalDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        this.approvalDate = approvalDateParser.format(date);
    }

    @Override
    public void onClick(View view) {
        // This local id is the clicked view's id and hides the asset id field inside this method.
        int id = view.getId();

        if (id == R.id.btn_apv_fa_in) {
            String values = "";

            // Nama aset is checked before lokasi, so only the first failing field is reported. If
            // both are empty, the message is "Pastikan Isi Nama Aset".
            if (ViewUtils.isEmptyText(etNamaAsset)) {
                values = "Pastikan Isi Nama Aset";
            } else if (ViewUtils.isEmptyText(etLokasi)) {
                values = "Pastikan Isi Lokasi";
            }


            // An empty values string means both checks passed.
            if (!TextUtils.isEmpty(values)) {
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                dialog.setTitle("Info");

                dialog.setMessage(values);
                // The Ok button has no listener, so the user stays on the form to fix the field.
                dialog.setPositiveButton("Ok", null);
                dialog.show();

            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                // Nothing is saved until Yes is pressed; No just closes the dialog.
                dialog.setPositiveButton("Yes", new OnDialogButtonClickListenerCalvoto(this));
                dialog.setNegativeButton("No", null);

                dialog.show();
            }
        } else if (id == R.id.btn_cancel) {
            finish();
        }

    }

    /**
     * Static nested listener that keeps a reference to the activity passed in. It reaches the
     * activity's private Dateparse from the enclosing class.
     */
    private static class OnDialogButtonClickListenerCalvoto implements View.OnClickListener {
        private final CalvotoApvAssetInActivity activity;

        OnDialogButtonClickListenerCalvoto(CalvotoApvAssetInActivity calvoto_asset_apv_inActivity) {
            activity = calvoto_asset_apv_inActivity;
        }

        @Override
        public void onClick(View v) {

            // Confirming saves the image row below first and then runs saveAsset, which makes the
            // single Submit call for this IDASSET.

            // approvalDate is computed here and again inside saveAsset; the value
            // is minute precision, so both calls usually give the same string.
            activity.Dateparse();

            List<tbl_calvoto_image> list_images = com.orm.SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ?", activity.id);
            if (list_images.size() > 0) {
                // Only the first image row for the asset is updated; any further rows keep their
                // old NO_ASSET.
                tbl_calvoto_image t_image = list_images.get(0);
                t_image.setNO_ASSET(activity.etNoAsset.getText().toString());
                t_image.save();

            } else {
                // The new image row gets NO_ASSET and the current IDASSET, so the Submit query by
                // IDASSET includes it.
                tbl_calvoto_image t_images = new tbl_calvoto_image();
                t_images.setID_ASSET(activity.id);
                t_images.setNO_ASSET(activity.etNoAsset.getText().toString());
                t_images.save();

            }
            CalvotoApvAssetInActivity.saveAsset(activity);

        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Runs after connectionApi.connect() in onStart succeeds, and again after each reconnect.
        Log.d("CalvotoApvAssetInActivity", "Google Api Client Connected");

        // The asset's coordinates as received in the extras are handed to the listener, not the
        // edit text values, so edits in etLatitude or etLongitude do not reach it.
        String latLongFr = latitude;
        String latLongt = longitude;


        // Create the LocationRequest object
        LocationRequest request = ViewUtils.createLocationRequestWithLogs("CalvotoApvAssetInActivity", "start location monitor", 2000L, 1000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // Without granted location permission this call throws SecurityException, which is
            // only logged; no updates start until the client connects again.
            LocationServices.FusedLocationApi.requestLocationUpdates(connectionApi, request, new ApvAssetInLocationListener(this, latLongFr, latLongt));
        } catch (SecurityException e) {
            Log.d("CalvotoApvAssetInActivity", e.getMessage());
        }

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        Log.d("CalvotoApvAssetInActivity", "Connection Failed:" + result.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoApvAssetInActivity", "Google Connection Suspended");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_apv_in);

        preferences = new SecurePreferences(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The marker layout is inflated with no parent, so it is not attached to the screen; only
        // its profile image view is kept.
        markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_marker, null);
        profileImageView = markerView.findViewById(R.id.img_photo_profile);
        photoImageView = findViewById(R.id.img_photo);
        tvAlamat = findViewById(R.id.alamat);
        etDept = findViewById(R.id.tv_dept);
        etLokasi = findViewById(R.id.tv_lokasi);
        etNoAsset = findViewById(R.id.tv_no_asset);
        etNamaAsset = findViewById(R.id.tv_nama_asset);
        etRemarks = findViewById(R.id.tv_remarks);
        etLatitude = findViewById(R.id.tv_latitude);
        etLongitude = findViewById(R.id.tv_longitude);
        lnrPrePhoto = findViewById(R.id.lnr_pre_photo);
        tvNamaPhoto = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shmrfFoto = findViewById(R.id.shmrf_foto);
        btnSubmit = findViewById(R.id.btn_apv_fa_in);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);


        // Every extra read here is a String; a missing extra leaves the field null and the
        // matching view empty.
        noAsset = getIntent().getStringExtra("no_asset");
        id = getIntent().getStringExtra("id");
        dept = getIntent().getStringExtra("dept");
        lokasi = getIntent().getStringExtra("lokasi");
        namaasset = getIntent().getStringExtra("namaasset");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(noAsset);

        }

        etNoAsset.setText(noAsset);
        etDept.setText(dept);
        etLokasi.setText(lokasi);
        etNamaAsset.setText(namaasset);
        etRemarks.setText(remarks);
        etLatitude.setText(latitude);
        etLongitude.setText(longitude);

        // Getting reference to SupportMapFragment of the activity layout
        SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // Getting Map for the SupportMapFragment
        fm.getMapAsync(this);

        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this);
        // The client is only built here; connecting is left to onStart.
        connectionApi = builder.build();


        // The same permission request is made again in onMapReady, whose result there decides
        // whether the map gets the my-location layer.
        new PermissionRequester(this,
                R.drawable.ic_location_permission,
                "mengambil lokasi device untuk mengetahui lokasi aktual pada Modul Calvoto. Data yang diambil adalah koordinat longitude, latitude berdasarkan titik lokasi.",
                false
        ).requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
        );

        lnrPrePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // pendingValue is set only by the preview query below; when no photo row exists,
                // it stays null, TextUtils.isEmpty returns true, and tapping does nothing.
                if (!TextUtils.isEmpty(pendingValue)) {

                    StringBuilder pathBuilder = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
                    pathBuilder.append(File.separator)
                            .append("1App/")
                            .append(pendingValue);

                    new File(pathBuilder.toString());

                    // The preview is opened from the server URL, not the local file; for a
                    // pendingValue of "a.jpg" the URL is fileBaseUrl followed by "CALVOTO/a.jpg".
                    imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + pendingValue;

                    Intent intent = new Intent(CalvotoApvAssetInActivity.this, ImageViewCalvoto.class);
                    intent.putExtra("urls", imageUrl);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);

                }
            }
        });

        //cek preview
        List<tbl_calvoto_image> list_images = com.orm.SugarRecord.find(tbl_calvoto_image.class,
                "IDASSET = ? AND KATEGORI = ? ", id, "AS");
        // Only the first matching row is used, both for the name shown and for the image Glide
        // loads.
        if (list_images.size() > 0) {
            pendingValue = list_images.get(0).getPATH_IMAGE();

            tvNamaPhoto.setText(pendingValue);

            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
            pathBuilder.append(File.separator)
                    .append("1App/")
                    .append(pendingValue);

            new File(pathBuilder.toString());
            imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + pendingValue;
            // Glide is bound to the application context, so its load is not tied to this
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .into(photoImageView);

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the client made in onResume is disconnected here; connectionApi is handled in
        // onStop.
        if (googleApiClient != null) googleApiClient.disconnect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // When requestPermissions returns true, the method returns before map is assigned, so map
        // stays null and the my-location layer is not enabled.
        if (new PermissionRequester(this, R.drawable.ic_location_permission,
                "mengambil lokasi device untuk mengetahui lokasi aktual pada Modul Calvoto. Data yang diambil adalah koordinat longitude, latitude berdasarkan titik lokasi.",
                false).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            return;
        }

        com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext());

        map = googleMap;
        // This call needs location permission at runtime, which is why it is placed after the
        // permission check.
        map.setMyLocationEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        //Check whether Google Play Service is available (0 means success)
        int statuscheck = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(CalvotoApvAssetInActivity.this, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (statuscheck != 0) {
            Log.d("CalvotoApvAssetInActivity", "Google Play Service Not Available");
            // getErrorDialog may return null when the problem cannot be resolved by the user,
            // hence the null check.
            android.app.Dialog errorDialog = com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(CalvotoApvAssetInActivity.this, statuscheck, 1);
            if (errorDialog != null) errorDialog.show();
        } else {
            Log.d("CalvotoApvAssetInActivity", "Google play service available");
        }

        LocationManager locationManager =
                (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGpsProviderAvailable(this);
        }

        // The settings request runs only when the device has a GPS provider that is turned off.
        // With GPS on, or on a device with no GPS provider, no second client is built.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isGpsProviderAvailable(this)) {
            com.google.android.gms.common.api.GoogleApiClient.Builder googleLocationBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
            googleLocationBuilder.addApi(LocationServices.API);

            googleLocationBuilder.addConnectionCallbacks(new ApvAssetInConnectionListener(this));
            googleLocationBuilder.addOnConnectionFailedListener(new ApvAssetInLocationErrorListener(this));

            // Disconnecting the old client first keeps only one such client alive across repeated
            // onResume calls.
            if (googleApiClient != null) googleApiClient.disconnect();
            googleApiClient = googleLocationBuilder.build();

            LocationRequest request = ViewUtils.createLocationRequest(googleApiClient, LocationRequest.PRIORITY_HIGH_ACCURACY, 30000L);
            // The settings check result goes to AssetInLocationCallback, which is given this
            // activity.
            ViewUtils.executeLocationRequest(
                    ViewUtils.setIntervalList(request, 5000L, request),
                    true,
                    false,
                    LocationServices.SettingsApi,
                    googleApiClient
            ).setResultCallback(new AssetInLocationCallback(this));

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting triggers onConnected or onConnectionFailed on this activity, as registered in
        // onCreate.
        connectionApi.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting in onStop leaves no updates from this client while the screen is not
        // visible.
        connectionApi.disconnect();
    }

    /**
     * File name of the first stored photo for the asset, set in onCreate and used by the preview
     * click listener.
     */
    public String pendingValue;

    public void showDialog(String value) {
        // The dialog is built as its base type and cast back to LovelyStandardDialog before the
        // builder calls; each name refers to the same object.
        final com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.approved);
        com.yarolegovich.lovelydialog.LovelyStandardDialog myDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        myDialog.setIcon(R.drawable.ic_sentiment_white);
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = myDialog;
        dialog1.setTitle("Info");
        dialog1.setMessage(value);
        dialog1.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every message shown through this method ends the activity when Ok is pressed.
                CalvotoApvAssetInActivity.this.finish();
            }
        });

        dialog1.show();
    }

    /**
     * Reports whether a GPS provider exists on the device, not whether it is turned on.
     * getAllProviders lists providers whether enabled or not, so a phone with GPS switched off
     * still returns true.
     */
    public final boolean isGpsProviderAvailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as no GPS, so callers skip the settings request.
        if (locationManager == null) {
            return false;
        }

        List<String> positionProviders = locationManager.getAllProviders();

        return positionProviders != null && positionProviders.contains(LocationManager.GPS_PROVIDER);
    }


}
