/*
 * Runs the asset-taking screen for one asset. It shows the asset's details from the launching
 * Intent and loads its stored photo from the server. It also starts a map and fused location
 * updates, and on submit saves the entry locally and uploads it. onCreate wires the views, starts
 * the location-list request with AssetUpdateGpsLocationCallback, builds googleApiClient and asks
 * for permission. onStart connects the client and onConnected starts location updates, while
 * onStop disconnects it. On submit, onClick validates and confirms, saveAsset updates or inserts
 * the tbl_calvoto_asset row with SUBMIT 0, and Submit sends every pending row for the asset and
 * marks them as sent on success. The public fields are state shared with the listener objects that
 * receive this activity.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.calvoto.listener.AssetUpdateGpsLocationCallback;
import app.calvoto.listener.ConnectionFailureListener;
import app.calvoto.listener.ConnectionSuccessListener;
import app.calvoto.listener.LocationSettingsCallback;
import app.calvoto.listener.LocationUpdateCallback;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance acts as map-ready callback, connection callback, connection-failure listener and
 * click listener for both buttons. The listener classes built with `this` can reach every field
 * because the fields are public.
 */
public class CalvotoAssetUpdateGPS extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Image file name from the first tbl_calvoto_image row with category "AS" for this asset.
     * While it is null or empty, tapping the preview does nothing.
     */
    public String photoPath;
    /**
     * Server address of the photo, built as ServerConfig.fileBaseUrl + "CALVOTO/" + photoPath,
     * both for the Glide load and for the preview screen.
     */
    public String url;
    public ImageView photoImage;
    public TextView photoNameView;
    public TextView addressView;
    public LinearLayout photoPreviewLayout;

    /**
     * These six fields only display values taken from the Intent extras. Their contents are never
     * read back when saving.
     */
    public EditText departmentInput;
    public EditText locationInput;
    public EditText assetNameInput;
    public EditText remarksText;
    public EditText latitudeView;
    public EditText longitudeView;
    /**
     * Inflated from the custom marker layout with no parent, so it is not part of the screen
     * hierarchy. profileImage is looked up inside it.
     */
    public View markerView;
    public ImageView profileImage;


    /**
     * Editable remarks. This is the value validated in onClick and written to REMARKS, unlike
     * remarksText, which shows the remarks passed in.
     */
    public EditText remarksInput;
    /**
     * Both spinners supply LOKASI and SUBLOKASI on save. The sub-location spinner is refilled by
     * getSubLocation.
     */
    public Spinner locationSpinner;
    public Spinner sublocationSpinner;

    /**
     * Key used for every tbl_calvoto_asset lookup (NOASSET) and shown in the action bar title.
     */
    public String assetNumber;
    /**
     * Used only to find the asset's photo row (IDASSET).
     */
    public String assetId;
    public String department;
    public String location;
    public String assetName;
    public String remarksValue;
    /**
     * Set by saveAsset just before the row is written.
     */
    public String createdDate;
    /**
     * Coordinates passed in by the Intent, as strings. onConnected hands these values to
     * LocationUpdateCallback.
     */
    public String latitude;
    public String longitude;

    public Button submitButton;
    public Button cancelButton;

    /**
     * Replaced wholesale by the response list in getSubLocation, not appended to.
     */
    public List<String> locations = new ArrayList<String>();
    public List<String> sublocations = new ArrayList<String>();
    public ArrayAdapter<String> adapter;
    public ArrayAdapter<String> adapters;
    /**
     * These two fields, not latitudeView/longitudeView, supply the LATITUDE and LONGITUDE that get
     * saved.
     */
    public EditText latitudeInput;
    public EditText longitudeInput;

    public List<LatLng> latLngs = new ArrayList<LatLng>();
    public SecurePreferences preferences;
    /**
     * Stays null until onMapReady runs. onRequestPermissionsResult checks it before re-running
     * onMapReady.
     */
    public GoogleMap map;
    public Marker locationClient;
    /**
     * Main client for fused location updates. It is connected in onStart and disconnected in
     * onStop, and its connection triggers onConnected.
     */
    public com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    /**
     * Separate client used only for the location-settings check in onResume. It is replaced on
     * each such check and disconnected in onDestroy.
     */
    public com.google.android.gms.common.api.GoogleApiClient gpsApiClient;
    public boolean locationEnabled;
    public LatLng latLng;
    public boolean submitting = false;


    /**
     * Writes one row per asset number. If rows with this NOASSET exist, only the first is updated;
     * otherwise a new row is inserted. Both paths set SUBMIT and UPLOADED to 0 and then call
     * Submit, so Submit's query always finds at least this row. For example, an asset already sent
     * with SUBMIT 1 is reset to 0 and is sent again.
     */
    public static void saveAsset(final CalvotoAssetUpdateGPS activity) {
        // Minute precision with no seconds, using the device's default locale and time zone.
        activity.createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());
        List<tbl_calvoto_asset> assetList = SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ?", activity.assetNumber);
        if (assetList.size() > 0) {
            tbl_calvoto_asset asset = assetList.get(0);
            asset.setNO_ASSET(activity.assetNumber);
            asset.setNAMA_ASSET(activity.assetName);
            // getSelectedItem returns null while the spinner has no items, so toString throws
            // here. onClick checks the sublocation spinner first, so an empty sublocation
            // list is reported there before reaching this point.
            asset.setLOKASI(activity.locationSpinner.getSelectedItem().toString());
            asset.setSUBLOKASI(activity.sublocationSpinner.getSelectedItem().toString());
            asset.setLONGITUDE(activity.longitudeInput.getText().toString());
            asset.setLATITUDE(activity.latitudeInput.getText().toString());
            asset.setREMARKS(activity.remarksInput.getText().toString());
            // CREATED_BY comes from the "nrp" value in SecurePreferences, not from the Intent.
            asset.setCREATED_BY(activity.preferences.getString("nrp"));
            asset.setCREATED_DATE(activity.createdDate);
            // SUBMIT 0 is what marks a row as pending for Submit's query and for the later UPDATE.
            asset.setSUBMIT(0);
            asset.setUPLOADED(0);
            asset.save();
            activity.Submit();


        } else {
            tbl_calvoto_asset save = new tbl_calvoto_asset();
            // Only new rows get an identifier, a random UUID. Updated rows keep their existing
            // PID.
            save.setPID(UUID.randomUUID().toString());
            save.setNO_ASSET(activity.assetNumber);
            save.setNAMA_ASSET(activity.assetName);
            save.setLOKASI(activity.locationSpinner.getSelectedItem().toString());
            save.setSUBLOKASI(activity.sublocationSpinner.getSelectedItem().toString());
            save.setLONGITUDE(activity.longitudeInput.getText().toString());
            save.setLATITUDE(activity.latitudeInput.getText().toString());
            save.setREMARKS(activity.remarksInput.getText().toString());
            save.setCREATED_BY(activity.preferences.getString("nrp"));
            save.setCREATED_DATE(activity.createdDate);
            save.setSUBMIT(0);
            save.setUPLOADED(0);
            save.save();
            activity.Submit();
        }
    }

    /**
     * Shows a progress dialog, collects every row for this asset still at SUBMIT 0, wraps the list
     * in ClsSyncDevice and posts it with the stored token. The call is asynchronous, so this
     * method returns at once, and the result is handled in the callback on the main thread.
     */
    public final void Submit() {
        ApiContainer.showProgress(this,"Mohon tunggu","Prosses menyimpan data...");
        // SUBMIT is compared to the string "0", matching the string written by the UPDATE in
        // onResponse.
        List<tbl_calvoto_asset> listAset = SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ? AND SUBMIT = ?", assetNumber, "0");

        ClsSyncDevice clsSyncDevice = new ClsSyncDevice();
        clsSyncDevice.setList_t_asset(listAset);
        ServiceAbkl.getClientAbkl().SyncCalvotoAsset(preferences.getString("token"),clsSyncDevice).enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                if (response.isSuccessful()) {
                    try {
                        // The progress dialog lives in ApiContainer. Any exception from dismissing
                        // it is ignored so that the result handling still runs.
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // When the response is successful but the body's status is false, the draft
                    // alert is shown and the progress dialog is already gone. The row stays at SUBMIT 0 as
                    // a draft and the screen stays open.
                    if (response.body().isStatus()) {
                        // Marks every pending row for this asset as sent, leaving UPLOADED
                        // untouched. This runs only when the body reports status true.
                        SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE SUBMIT = '0' AND NOASSET = ? ",assetNumber);
                        // showDialog's Ok button closes the screen after a successful save.
                        showDialog("Data berhasil tersimpan..");

                    } else {
                        ApiContainer.showAlertQuiet(CalvotoAssetUpdateGPS.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }

                } else {
                    // On an HTTP error the progress dialog is dismissed before the alert is shown.
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    ApiContainer.showAlertQuiet(CalvotoAssetUpdateGPS.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                }
                // Network failure leaves the rows at SUBMIT 0 as a draft. Unlike the HTTP-error
                // path, this dialog's Ok button also closes the screen.
                showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
            }

        });
    }

    /**
     * The setup order matters. Views are bound before the Intent values are written into them, the
     * client is built here but connected only in onStart, and the photo lookup needs assetId from
     * the Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calvoto_asset_update_gps);
        preferences = new SecurePreferences(this);
        final String header = getIntent().getStringExtra("header");
        final int history = getIntent().getIntExtra("history", 0);
        final String dist = preferences.getString("district");


        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LayoutInflater inflater1 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater1.inflate(R.layout.view_custom_marker, null);
        profileImage = markerView.findViewById(R.id.img_photo_profile);
        photoImage = findViewById(R.id.img_photo);

        addressView = findViewById(R.id.alamat);
        departmentInput = findViewById(R.id.tv_dept);
        longitudeInput = findViewById(R.id.longt);
        latitudeInput = findViewById(R.id.lati);
        locationInput = findViewById(R.id.tv_lokasi);
        assetNameInput = findViewById(R.id.tv_nama_asset);
        remarksText = findViewById(R.id.tv_remarks);
        latitudeView = findViewById(R.id.tv_latitude);
        longitudeView = findViewById(R.id.tv_longitude);
        photoPreviewLayout = findViewById(R.id.lnr_pre_photo);
        LinearLayout photoCaptureLayout = findViewById(R.id.lnr_ambil_foto);
        LinearLayout photoPreviewLink = findViewById(R.id.lnr_pre_foto);
        ImageView photoResult = findViewById(R.id.hasilFoto);
        ImageView cancelPhotoView = findViewById(R.id.cancelFoto);
        photoNameView = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shmrf_foto);
        Spinner statusSpinner = findViewById(R.id.spn_status);
        locationSpinner =  findViewById(R.id.spn_lokasi);
        sublocationSpinner =  findViewById(R.id.spn_sublokasi);
        remarksInput = findViewById(R.id.edt_remarks);

        final Calendar c = Calendar.getInstance();
        final SimpleDateFormat sdfs = new SimpleDateFormat("yyyy");

        Intent date = getIntent();
        // A missing extra leaves the field null. assetNumber null makes the NOASSET lookups match
        // nothing.
        assetNumber = date.getStringExtra("no_asset");
        assetId = date.getStringExtra("id");
        department = date.getStringExtra("dept");
        location = date.getStringExtra("lokasi");
        assetName = date.getStringExtra("namaasset");
        remarksValue = date.getStringExtra("remarks");
        latitude = date.getStringExtra("latitude");
        longitude = date.getStringExtra("longitude");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            boolean homeAsUpEnabled = true;
            boolean displayShowTitle = true;
            String title = "ASSET TAKING - ";
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
            actionBar.setDisplayShowTitleEnabled(displayShowTitle);
            // The title becomes, for example, "ASSET TAKING - A100" for asset number A100.
            actionBar.setTitle(title + assetNumber);
        }

        departmentInput.setText(department);
        locationInput.setText(location);
        assetNameInput.setText(assetName);
        remarksText.setText(remarksValue);
        latitudeView.setText(latitude);
        longitudeView.setText(longitude);


        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Loads the location list with the stored token. The callback receives this activity so it
        // can reach the location fields and getSubLocation.
        ServiceAbkl.getClientAbkl().GetDataLokasi(preferences.getString("token")).enqueue(new AssetUpdateGpsLocationCallback(CalvotoAssetUpdateGPS.this));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later on the main thread once the map is loaded.
        mapFragment.getMapAsync(this);

        GoogleApiClient.Builder c_builder = new GoogleApiClient.Builder(this);
        c_builder.addApi(LocationServices.API);
        c_builder.addConnectionCallbacks(this);
        c_builder.addOnConnectionFailedListener(this);

        // Build the GoogleAPIClient
        this.googleApiClient = c_builder.build();



        // Permission  request
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        }

        // Opens the photo in ImageViewCalvoto, passing the server URL as "urls" and "Preview" as
        // the header.
        photoPreviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview always opens the server copy through fileBaseUrl plus "CALVOTO/". The
                // local File built here is not used.
                if (!TextUtils.isEmpty(photoPath)) {
                    StringBuilder builders = new StringBuilder();
                    builders.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    String filePaths = builders.append(File.separator).append("1Pama/").append(photoPath).toString();
                    File file = new File(filePaths);

                    url = ServerConfig.fileBaseUrl+"CALVOTO/"+photoPath;
                    Intent intent = new Intent(CalvotoAssetUpdateGPS.this, ImageViewCalvoto.class);
                    intent.putExtra("urls", url);
                    intent.putExtra("header", "Preview");
                    CalvotoAssetUpdateGPS.this.startActivity(intent);
                }
            }
        });

        // Looks up the asset photo by assetId with category "AS". With no row, photoPath stays
        // null, the preview tap does nothing and no image loads.
        final List<tbl_calvoto_image> assetImage = SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ? AND KATEGORI = ? ",assetId,"AS");
        if (assetImage.size() > 0) {
            tbl_calvoto_image asset = assetImage.get(0);
            final String name_photo = asset.getPATH_IMAGE();
            photoPath = name_photo;
            photoNameView.setText(name_photo);

            StringBuilder builders = new StringBuilder();
            builders.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String filePaths = builders.append(File.separator).append("1Pama/").append(photoPath).toString();
            File file = new File(filePaths);

            url = ServerConfig.fileBaseUrl+"CALVOTO/"+photoPath;
            // Glide is given the application context, so the load is tied to the application
            // rather than to this activity.
            Glide.with(getApplicationContext()).load(url).into(photoImage);

        }
    }

    /**
     * googleApiClient is already disconnected in onStop, so only the settings client needs closing
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gpsApiClient != null) gpsApiClient.disconnect();
    }

    /**
     * Granting either permission is enough. It re-runs onMapReady to turn on the my-location
     * layer, and onConnected to start the updates that may have failed earlier with a caught
     * SecurityException.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            if (map != null) onMapReady(map);
            if (googleApiClient.isConnected()) onConnected(null);
        }
    }

    /**
     * Without permission, the map is only stored so that onRequestPermissionsResult can finish the
     * setup later. With permission, the my-location layer is enabled.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            map = googleMap;
            return;
        }

        MapsInitializer.initialize(getApplicationContext());
        map = googleMap;
        map.setMyLocationEnabled(true);
    }

    /**
     * Runs on every return to the screen. It reports a missing or outdated Play Services with its
     * error dialog (request code 1), then checks whether GPS is switched off.
     */
    @Override
    public void onResume() {
        super.onResume();


        int code_1 = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (code_1 != ConnectionResult.SUCCESS) {
            // If the Google Play Services APK is not available, run the following code to show an error message
            Log.d("CalvotoAssetUpdateGPS", "Google Play Service Not Available");
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, code_1, 1);
            if (dialog != null) dialog.show();

        } else {

            Log.d("CalvotoAssetUpdateGPS", "Google play service available");
        }

        String name_location = Context.LOCATION_SERVICE;
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(name_location);
        // The result of hasGpsProvider is discarded in this branch, so it has no effect here.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //has GPS
            hasGpsProvider(this);
        }

        // The settings check runs only when GPS is disabled but the device has a GPS provider. A
        // device without one skips it entirely.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (hasGpsProvider(this)) {
                // GPS is off: check the location settings through a separate client
                com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
                builder.addApi(LocationServices.API);
                builder.addConnectionCallbacks(new ConnectionSuccessListener(this));
                builder.addOnConnectionFailedListener(new ConnectionFailureListener(this));
                // A new client is built and connected on every resume while GPS is off. The
                // previous one is disconnected first.
                if (gpsApiClient != null) gpsApiClient.disconnect();
                gpsApiClient = builder.build();
                gpsApiClient.connect();

                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // The requested intervals are 30 000 ms (30 s) normally and 5000 ms (5 s) at the
                // fastest.
                locationRequest.setInterval(30000);

                locationRequest.setFastestInterval(5000);
                LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                // setAlwaysShow(true) asks the settings check to always show its dialog, and BLE
                // is not required.
                settingsBuilder.setAlwaysShow(true);
                settingsBuilder.setNeedBle(false);

                PendingResult<LocationSettingsResult> pendingResult =
                        LocationServices.SettingsApi.checkLocationSettings(gpsApiClient, settingsBuilder.build());
                // LocationSettingsCallback receives this activity and handles the settings result
                // asynchronously.
                pendingResult.setResultCallback(new LocationSettingsCallback(this));

            }
        }
    }

    /** Loads the sub-locations of the chosen location into the sub-location spinner (AssetUpdateGpsLocationCallback). */
    public void getSubLocation(String lokasi) {
        // Fetches the sub-locations for the given location name with the stored token. A failed
        // call or a null body leaves the spinner with its previous items and shows nothing to the
        // user.
        ServiceAbkl.getClientAbkl().GetDataSubLokasi(preferences.getString("token"), lokasi).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    sublocations = response.body();
                    // A new adapter is built over the response list each time, which resets the
                    // spinner's selection to its first item.
                    adapters = new ArrayAdapter<>(CalvotoAssetUpdateGPS.this, R.layout.item_spinner, sublocations);
                    adapters.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    sublocationSpinner.setAdapter(adapters);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Returns true only when a location manager exists and its list of all providers contains
     * "gps". That list includes disabled providers, so this reports whether GPS hardware exists,
     * not whether it is on.
     */
    public final boolean hasGpsProvider(Context context) {
        String name_provider = Context.LOCATION_SERVICE;
        LocationManager locationManager = (LocationManager) context.getSystemService(name_provider);
        if (locationManager == null) {
            return false;
        }
        List<String> providers = locationManager.getAllProviders();
        if (providers == null) {
            return false;

        }
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Connecting here leads to onConnected or onConnectionFailed.
     */
    @Override
    public void onStart() {
        super.onStart();
        // To connect with Google play service
        googleApiClient.connect();
    }

    // Called when activity gets invisible.
    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.disconnect();
    }

    /**
     * Starts high-accuracy updates every 2000 ms, at the fastest every 1000 ms, delivered to
     * LocationUpdateCallback. The Intent's latitude and longitude are captured at this moment and
     * passed along with them. Without permission, the SecurityException is only logged, and
     * onRequestPermissionsResult calls this again with a null bundle.
     */
    @Override
    public void onConnected(Bundle arg0) {
        Log.d("CalvotoAssetUpdateGPS", "Google Api Client Connected");
        final String latitudeRequest = latitude;
        final String longitudeRequest = longitude;
        Log.d("CalvotoAssetUpdateGPS", "start location monitor");
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, new LocationUpdateCallback(this, latitudeRequest, longitudeRequest));

        } catch (SecurityException se) {
            Log.d("CalvotoAssetUpdateGPS", se.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {

        Log.d("CalvotoAssetUpdateGPS", "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("CalvotoAssetUpdateGPS", "Connection Failed:" + connectionResult.getErrorMessage());
    }


    /**
     * Submit checks remarks first, then sub-location, so only the first problem is shown. For
     * example, empty remarks plus an empty sub-location list gives "Please enter Remarks". Valid
     * input opens a confirm dialog, and Yes calls saveAsset. Cancel closes the screen without
     * saving.
     */
    @Override
    public void onClick(View view) {
        int id =view.getId();
        switch (id) {
            case R.id.btn_submit:
                String message = "";
                if (TextUtils.isEmpty(remarksInput.getText().toString()))
                    message = "Please enter Remarks";
                else if (sublocationSpinner.getSelectedItem() == null || sublocationSpinner.getSelectedItem().toString().isEmpty())
                    message = "Silakan mengisi Sublokasi";

                if (!TextUtils.isEmpty(message)) {
                    LovelyStandardDialog errorDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    errorDialog.setTopColorRes(R.color.rejected)
                            .setIcon(R.drawable.ic_sentiment_dissatisfied)
                            .setTitle("Info")
                            .setMessage(message)
                            .setPositiveButton("Ok", null)
                            .show();
                }
                else{

                    LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure the data is correct?")
                            .setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CalvotoAssetUpdateGPS.saveAsset(CalvotoAssetUpdateGPS.this);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();

                }
                break;

            case R.id.btn_cancel:
                finish();
            break;

        }
    }

    /**
     * Builds the info dialog with an Ok button that finishes the activity. It is used both after a
     * successful upload and after a network failure.
     */
    public void showDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved)
                .setIcon(R.drawable.ic_sentiment_white)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalvotoAssetUpdateGPS.this.finish();
                    }
                })
                .show();
    }



}
