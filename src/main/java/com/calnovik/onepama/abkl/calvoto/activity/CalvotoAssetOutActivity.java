/*
 * Records an asset as going out as scrap. The screen shows asset details taken from the launching
 * intent, a generated asset-out id, the stored photo and a map, and on a confirmed submit it
 * writes the asset row with Sugar ORM and posts it to the server through Retrofit. onCreate wires
 * the views and builds a Google API client. onStart connects that client and onStop disconnects
 * it, and once it is connected onConnected starts fused location updates handed to
 * AssetLocationListener. The submit path runs from onClick to a confirmation dialog, then
 * saveAsset, then Submit, and the server reply decides whether the row is flagged as submitted or
 * stays a draft.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;
import app.util.ApiContainer;
import app.calvoto.listener.AssetOutConnectionListener;
import app.calvoto.listener.AssetOutLocationErrorListener;
import app.calvoto.listener.AssetOutResolutionListener;
import app.calvoto.listener.AssetLocationListener;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * The activity is its own map-ready callback, Google API client callback and click listener for
 * both buttons, so `this` is passed to each of those registrations in onCreate.
 */
public class CalvotoAssetOutActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    public TextView photoNameText, addressText;
    public EditText deptEdit, locationEdit, assetNameEdit, remarksEdit, latitudeEdit, longitudeEdit, statusEdit, assetOutIdEdit;

    public SecurePreferences preferences;

    /**
     * Most of these are copied from intent extras in onCreate; district comes from secure
     * preferences instead. saveAsset and Submit read assetId to find the local row.
     */
    public String dept, location, assetNo, latitude, longitude, assetName, district, remarks, assetId;
    public String photoPath, imageUrl;

    public String imageFolder;
    public Button submitButton, cancelButton;
    public LinearLayout photoLayout;
    public ImageView photoImage, profileImage;
    public Spinner statusSpinner;
    /**
     * Set by saveAsset just before the row is written, so it holds the minute of submission and
     * not of screen creation.
     */
    public String createdDate;

    public View markerView;

    public boolean enabled;
    public GoogleMap map;
    public Marker locationListener;
    public boolean permissionGranted = false;
    /**
     * Built in onCreate, which runs before onStart, so the connect and disconnect calls always
     * find a non-null client.
     */
    public GoogleApiClient apiClient;

    public LatLng currentLatLng;
    public List<LatLng> latLngList = new ArrayList<>();
    /**
     * Assigned only in onResume when the device has a GPS provider that is switched off; otherwise
     * it stays null.
     */
    public GoogleApiClient locationClient;

    @Override
    public void onStart() {
        super.onStart();
        // Connecting triggers onConnected, which starts location updates, or onConnectionFailed,
        // which only logs.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_out);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflated with no parent, so this view is never attached to the screen layout;
        // profileImage is looked up inside it.
        markerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_marker, null);
        profileImage = markerView.findViewById(R.id.img_photo_profile);

        preferences = new SecurePreferences(this);

        photoImage = findViewById(R.id.img_photo);
        addressText = findViewById(R.id.alamat);
        deptEdit = findViewById(R.id.tv_dept);
        locationEdit = findViewById(R.id.tv_lokasi);
        assetNameEdit = findViewById(R.id.tv_nama_asset);
        remarksEdit = findViewById(R.id.tv_remarks);
        latitudeEdit = findViewById(R.id.tv_latitude);
        longitudeEdit = findViewById(R.id.tv_longitude);
        statusEdit = findViewById(R.id.edtStatus);
        photoLayout = findViewById(R.id.lnr_pre_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shmrf_foto);
        statusSpinner = findViewById(R.id.spn_status);
        assetOutIdEdit = findViewById(R.id.tv_id_assetout);

        // Used as the first segment of the asset-out id. If the preference is absent, the
        // concatenation below prints the text "null" in its place.
        district = preferences.getString("district");

        Calendar cal = Calendar.getInstance();
        // Pattern yields only the four-digit year for the id's second segment.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        assetNo = getIntent().getStringExtra("no_asset");
        assetId = getIntent().getStringExtra("id");
        dept = getIntent().getStringExtra("dept");
        location = getIntent().getStringExtra("lokasi");
        assetName = getIntent().getStringExtra("namaasset");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        String manifestNo = getIntent().getStringExtra("manifest");
        String status = getIntent().getStringExtra("status");

        submitButton = findViewById(R.id.btn_asset_out);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The id is built as district, year, ten digits from ApiContainer.randomDigits(10), and
        // the suffix FAD, joined by slashes. For district "ABC" it reads "ABC/<year>/<ten
        // digits>/FAD". A fresh id is generated on every onCreate, and saveAsset later reads this
        // field's text.
        assetOutIdEdit.setText(district + "/" + sdf.format(cal.getTime()) + "/" + ApiContainer.randomDigits(10) + "/" + "FAD");


        /*
         * Action Bar
         */
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title is set
        // only when one exists.
        if (ab != null) {
            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(ab, true, true, "ASSET OUT SCRAPT - "), assetNo, ab);
        }

        deptEdit.setText(dept);
        locationEdit.setText(location);
        assetNameEdit.setText(assetName);
        remarksEdit.setText(remarks);
        latitudeEdit.setText(latitude);
        longitudeEdit.setText(longitude);
        /*
         * Map
         */
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady. This is the only getMapAsync call, so onMapReady
        // runs once per onCreate.
        fragment.getMapAsync(this);

        GoogleApiClient.Builder mBuilder = new GoogleApiClient.Builder(this);
        mBuilder.addApi(LocationServices.API);
        mBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        mBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);

        apiClient = mBuilder.build();

        // Permissions are requested only when both fine and coarse are denied; holding either one
        // skips the request. The request code is 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        // Tapping the photo row opens ImageViewCalvoto with the server URL of the photo, and only
        // after a photo path has been loaded from the image table below; otherwise the tap does
        // nothing.
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!TextUtils.isEmpty(photoPath)) {

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    stringBuilder.append(File.separator);
                    stringBuilder.append("1Pama/");
                    stringBuilder.append(photoPath);

                    File pathFile = new File(stringBuilder.toString());
                    imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + photoPath;

                    Intent intent = new Intent(CalvotoAssetOutActivity.this, ImageViewCalvoto.class);
                    intent.putExtra("urls", imageUrl);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);

                }

            }
        });

        /*
         * Query
         */
        List<tbl_calvoto_image> cPhoto = SugarRecord.find(
                tbl_calvoto_image.class,
                "IDASSET = ? AND KATEGORI = ? ", assetId, "AS");

        // Only the first image row for this asset with category "AS" is used; with no rows,
        // photoPath stays null and the photo row stays inert.
        if (cPhoto.size() > 0) {

            photoPath = cPhoto.get(0).getPATH_IMAGE();
            photoNameText.setText(photoPath);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            stringBuilder.append(File.separator);
            stringBuilder.append("1Pama/");
            stringBuilder.append(photoPath);

            File pathFile = new File(stringBuilder.toString());
            imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + photoPath;
            // The thumbnail is loaded from the server URL, so it shows only when the file has
            // already been uploaded under CALVOTO/.
            Glide.with(getApplicationContext()).load(imageUrl).into(photoImage);

        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Without either location permission the method returns early. map stays null and the
        // my-location layer is never enabled, even if permission is granted afterwards, because
        // getMapAsync is not called again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        MapsInitializer.initialize(getApplicationContext());

        map = googleMap;
        // setMyLocationEnabled requires a location permission, which is why the check above comes
        // first.
        map.setMyLocationEnabled(true);

    }


    @Override
    public void onConnected(Bundle bundle) {
        Log.d("CalvotoApvAssetOutActivity", "Google Api Client Connected");
        // The coordinates passed to the listener are the intent's original strings, not anything
        // typed into the latitude or longitude fields.
        String lat = latitude;
        String lng = longitude;

        // High-accuracy request built with 2000 and 1000 ms as its timing arguments, logged under
        // this tag.
        LocationRequest mLocationRequest =
                ViewUtils.createLocationRequestWithLogs("CalvotoApvAssetOutActivity", "start location monitor", 2000L, 1000L, LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, mLocationRequest,
                    new AssetLocationListener(this, lat, lng));
        } catch (SecurityException e) {
            Log.d("CalvotoApvAssetOutActivity", e.getMessage());
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoApvAssetOutActivity", "Google Connection Suspended");
    }

    /**
     * Failures are only logged; the screen keeps working without location updates.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

        StringBuilder sb = ViewUtils.newBuilder("Connection Failed:");
        ViewUtils.appendLogError(sb, result.getErrorMessage(), "CalvotoApvAssetOutActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. When services are missing or outdated, the platform error
        // dialog is shown, with request code 1, if one can be built.
        int hasPlayService = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (hasPlayService != ConnectionResult.SUCCESS) {
            Log.d("CalvotoApvAssetOutActivity", "Google Play Service Not Available");
            android.app.Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, hasPlayService, 1);
            if (errorDialog != null) errorDialog.show();
        } else {
            Log.d("CalvotoApvAssetOutActivity", "Google play service available");
        }

        LocationManager service = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // hasGps is true when the GPS provider is switched on, not merely present.
        boolean hasGps = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (hasGps) {
            hasGpsProvider(this);
        }

        // This branch runs only when the device has a GPS provider that is switched off. It builds
        // a separate client and asks the Settings API about a high-accuracy request (30 s
        // interval, 5 s fastest), and AssetOutResolutionListener handles the answer. A new client
        // is built on every resume while GPS stays off.
        if (!hasGps && hasGpsProvider(this)) {

            GoogleApiClient.Builder mLocationBuilder = new GoogleApiClient.Builder(this);
            mLocationBuilder.addApi(LocationServices.API);
            mLocationBuilder.addConnectionCallbacks(new AssetOutConnectionListener(this));
            mLocationBuilder.addOnConnectionFailedListener(new AssetOutLocationErrorListener(this));
            locationClient = mLocationBuilder.build();
            int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
            long interval = 30 * 1000;
            long fastestInterval = 1000 * 5;

            LocationRequest locationRequest = ViewUtils.createLocationRequest(locationClient, priority, interval);
            ViewUtils.executeLocationRequest(ViewUtils.setIntervalList(locationRequest, fastestInterval, locationRequest),
                    true, false, LocationServices.SettingsApi, locationClient)
                    .setResultCallback(new AssetOutResolutionListener(this));
        }
    }

    /**
     * Static, and it reaches all state through the activity parameter. It updates the first
     * existing row for assetId, or inserts a new one, with the scrap status, the chosen action,
     * the user id from the "nrp" preference and the timestamp. Both branches then call Submit.
     */
    public static void saveAsset(CalvotoAssetOutActivity calvotoAssetOutActivity) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Minute precision, for example "2000-01-31 14:05" in shape.
        calvotoAssetOutActivity.createdDate = sdf.format(Calendar.getInstance().getTime());

        List<tbl_calvoto_asset> varCAsset = SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", calvotoAssetOutActivity.assetId);
        if (varCAsset.size() > 0) {

            tbl_calvoto_asset varTAsset = varCAsset.get(0);
            varTAsset.setID_ASSET_OUT(calvotoAssetOutActivity.assetOutIdEdit.getText().toString());
            varTAsset.setSTATUSOUT("SCRAPT");
            // The spinner's selection was already checked as non-empty by onClick before this
            // runs.
            varTAsset.setACTIONOUT(calvotoAssetOutActivity.statusSpinner.getSelectedItem().toString().substring(0));
            varTAsset.setCREATED_BY(calvotoAssetOutActivity.preferences.getString("nrp"));
            varTAsset.setCREATED_DATE(calvotoAssetOutActivity.createdDate);
            varTAsset.save();

            /*
             * Submit
             */
            calvotoAssetOutActivity.Submit();

        } else {

            tbl_calvoto_asset tbl_calvoto_asset = new tbl_calvoto_asset();

            // A new row gets a random UUID as its PID.
            tbl_calvoto_asset.setPID(UUID.randomUUID().toString());
            tbl_calvoto_asset.setID_ASSET_OUT(calvotoAssetOutActivity.assetOutIdEdit.getText().toString());
            tbl_calvoto_asset.setSTATUSOUT("SCRAPT");
            tbl_calvoto_asset.setACTIONOUT(calvotoAssetOutActivity.statusSpinner.getSelectedItem().toString().substring(0));
            tbl_calvoto_asset.setCREATED_BY(calvotoAssetOutActivity.preferences.getString("nrp"));
            tbl_calvoto_asset.setCREATED_DATE(calvotoAssetOutActivity.createdDate);
            tbl_calvoto_asset.save();

            /*
             * Submit
             */
            calvotoAssetOutActivity.Submit();
        }

    }

    /**
     * Reloads every local row with this assetId, wraps them in ClsSyncDevice and enqueues an
     * asynchronous sync call carrying the "token" preference. Retrofit delivers the callbacks on
     * the main thread, so they can touch dialogs directly.
     */
    public final void Submit() {

        // The dialog is kept in ApiContainer.progressDialog, which every callback branch below
        // dismisses.
        ApiContainer.showProgress(this, "Mohon tunggu", "Prosses menyimpan data...");

        List<tbl_calvoto_asset> assetList = SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ?", assetId);

        ClsSyncDevice tbl = new ClsSyncDevice();
        tbl.setList_t_asset(assetList);

        ServiceAbkl.getClientAbkl().SyncCalvotoAsset(preferences.getString("token"), tbl).enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {

                // An HTTP-level success with a false status dismisses the progress dialog and
                // shows the draft alert, leaving the user on this screen.
                if (response.isSuccessful()) {
                    try {
                        // Dismissal errors are swallowed, so a missing or detached dialog does not
                        // stop the result from being shown.
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    if (response.body().isStatus()) {

                        /* Update Submit to 1 */
                        SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE IDASSET = ? ",
                                assetId);

                        // showDialog's Ok button finishes the activity, so the user leaves only on
                        // a confirmed upload or on a network failure.
                        showDialog("Data berhasil tersimpan..");
                    } else {
                        ApiContainer.showAlertQuiet(CalvotoAssetOutActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }
                } else {
                    // On a non-success HTTP response the progress dialog is dismissed and the
                    // alert is shown. The local row stays saved as a draft.
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    ApiContainer.showAlertQuiet(CalvotoAssetOutActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();

                } catch (Exception e) {}
                // A transport failure also goes through showDialog, so pressing Ok closes the
                // screen. In contrast, a false status or an HTTP error shows a quiet alert and
                // keeps the screen open.
                showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");
            }
        });
    }

    /**
     * Shows the given text in a success-coloured dialog whose Ok button finishes this activity.
     */
    public void showDialog(String replyId) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(replyId);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        String messageAlert = "";
        // Dispatches the submit and cancel buttons, both registered in onCreate.
        switch (view.getId()) {

            case R.id.btn_asset_out:

                // The checks run in order and the first failing one sets the message: an empty
                // status spinner first, then an empty status text field.
                if (ViewUtils.isSpinnerEmpty(statusSpinner)) {
                    messageAlert = "Pastikan Isi Status";
                } else if (ViewUtils.isEditTextEmpty(statusEdit)) {
                    messageAlert = "Pastikan Isi Status Asset";
                }

                // An empty message means both checks passed, so the code moves on to confirmation.
                if (!TextUtils.isEmpty(messageAlert)) {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.rejected);
                    messageDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    messageDialog.setTitle("Info");

                    messageDialog.setMessage(messageAlert);
                    // The Ok button has no listener of its own, so the user stays on the form to
                    // correct the input.
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();

                } else {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Are you sure the data is correct?");
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing is saved or sent until the user presses Yes; No leaves the
                            // form unchanged.
                            saveAsset(CalvotoAssetOutActivity.this);
                        }
                    });
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }

                break;

            case R.id.btn_cancel:
                // Cancel closes the screen without touching local data.
                finish();
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reports whether the device offers a GPS provider at all, whether or not it is switched on.
     * It returns false when the location service or its provider list is null.
     */
    public final boolean hasGpsProvider(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        final List<String> providers = locationManager.getAllProviders();
        if (providers == null) {
            return false;
        }

        return providers.contains(LocationManager.GPS_PROVIDER);
    }
}
