/*
 * Shows one asset's details taken from the launching Intent, loads its stored photo from the
 * server, and sets up a map and a fused-location client. onCreate reads the extras into fields,
 * fills the text fields, requests the map asynchronously, builds apiclient, and asks for location
 * permission with request code 101. onStart and onStop connect and disconnect apiclient. Once it
 * is connected, onConnected requests high-accuracy updates that go to a FilterAdapter holding the
 * asset's coordinate strings. onMapReady keeps the map only when a location permission is held,
 * and onRequestPermissionsResult retries both setups after the prompt. onResume checks Play
 * services and, if GPS is off, runs a location-settings check through a second client,
 * mGoogleApiClient.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;
import app.main.features.astak.ui.callbacks.FilterAdapter;
import app.calvoto.listener.AssetLocationSettingsCallback;
import app.main.features.astak.ui.callbacks.ConnectionCallbackListener;
import app.main.features.astak.ui.callbacks.ConnectionFailedCallback;
import app.callbacks.ServerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CalvotoDetailAssetActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Filled once from Intent extras in onCreate. latitude and longitude stay strings; they go
     * unchanged into the text fields and into the FilterAdapter.
     */
    public String noAsset;
    public String assetId;
    public String district;
    public String location;
    public String assetName;
    public String remarks;
    public String latitude;
    public String longitude;

    public TextView tvAlamat;

    public EditText etDept,etLocation,etAssetName,etRemarks,etLatitude,etLongitude;
    public ImageView imgProfile,imgPhoto;


    /**
     * Stays null until onMapReady runs while a location permission is granted;
     * onRequestPermissionsResult uses that null to decide whether to request the map again.
     */
    public GoogleMap map;
    /**
     * Used only for the location-settings check in onResume. It is disconnected before being
     * replaced there, and again in onDestroy.
     */
    public GoogleApiClient mGoogleApiClient;
    public boolean isPermissionGranted = false;
    public LatLng latLngUser;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop. onConnected and
     * onRequestPermissionsResult use it for location updates.
     */
    public GoogleApiClient apiclient;
    public List<LatLng> latLngs = new ArrayList<>();

    public Marker gmapHelper;

    public LinearLayout lnr_pre_photo;
    public TextView tv_nama_photo;
    public boolean isPhotoExist = false;
    /**
     * Holds the custom marker layout, inflated with no parent so it is not part of this screen;
     * imgProfile is looked up inside it.
     */
    public View viewRecycler;
    /**
     * Reports whether the device lists a GPS provider at all, enabled or not. It returns false
     * when the LocationManager or its provider list is null.
     */
    public final boolean isGpsAvailable(Context mContext) {
        LocationManager lm = (LocationManager)
                mContext.getSystemService(Context.LOCATION_SERVICE);

        if (lm == null)
            return false;

        List<String> providers = lm.getAllProviders();

        if (providers == null)
            return false;

        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("CalvotoDetailAssetActivity", "Google Api Client Connected");
        // Copies the coordinates as they are at connection time, so later changes to the fields do
        // not reach the adapter.
        final String latitude = this.latitude;
        final String longitude = this.longitude;
        // Passes 2000 ms, 1000 ms and high-accuracy priority to the ViewUtils helper, together
        // with the tag and message it logs.
        final LocationRequest locRequest =  ViewUtils.createLocationRequestWithLogs(
                "CalvotoDetailAssetActivity",
                "start location monitor",
                2000L,
                1000L,
                LocationRequest.PRIORITY_HIGH_ACCURACY
        );

        // Without a granted location permission the request throws SecurityException. It is only
        // logged, so no updates arrive until the permission is granted from the prompt.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiclient,
                    locRequest,
                    new FilterAdapter(this,
                            latitude,
                            longitude)
            );
        } catch (SecurityException e) {
            Log.d("CalvotoDetailAssetActivity", e.getMessage());
        }
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        String failMessage = "Connection Failed:";
        // Logs the client's error message after the "Connection Failed:" prefix under the activity
        // tag. No retry or resolution is started, so location updates stay off until the next
        // onStart connects again.
        ViewUtils.appendLogError(
                ViewUtils.newBuilder(failMessage),
                connectionResult.getErrorMessage(),
                "CalvotoDetailAssetActivity"
        );
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoDetailAssetActivity", "Google Connection Suspended");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        viewRecycler = inflater.inflate(R.layout.view_custom_marker, null);
        imgProfile = viewRecycler.findViewById(R.id.img_photo_profile);
        imgPhoto = findViewById(R.id.img_photo);

        tvAlamat = findViewById(R.id.alamat);

        etDept = findViewById(R.id.tv_dept);
        etLocation = findViewById(R.id.tv_lokasi);
        etAssetName = findViewById(R.id.tv_nama_asset);
        etRemarks = findViewById(R.id.tv_remarks);
        etLatitude = findViewById(R.id.tv_latitude);
        etLongitude = findViewById(R.id.tv_longitude);

        lnr_pre_photo = findViewById(R.id.lnr_pre_photo);
        tv_nama_photo = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmer_photo = findViewById(R.id.shmrf_foto);


        // Any missing extra is null; setText(null) then shows an empty field, and onConnected
        // passes the null coordinates on to FilterAdapter.
        noAsset = getIntent().getStringExtra("no_asset");
        assetId = getIntent().getStringExtra("id");
        district = getIntent().getStringExtra("dept");
        location = getIntent().getStringExtra("lokasi");
        assetName = getIntent().getStringExtra("namaasset");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The action bar title is the asset name from the Intent, with an up button that
            // returns to the caller.
            actionBar.setTitle(assetName);
        }

        etDept.setText(district);
        etLocation.setText(location);
        etAssetName.setText(assetName);
        etRemarks.setText(remarks);
        etLatitude.setText(latitude);
        etLongitude.setText(longitude);

        SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The client is only built here; onStart connects it, and the connection callbacks are
        // this activity's onConnected, onConnectionSuspended and onConnectionFailed.
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        clientBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiclient = clientBuilder.build();



        // Prompts only when neither fine nor coarse location is granted. The code 101 is matched
        // in onRequestPermissionsResult.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) androidx.core.app.ActivityCompat.requestPermissions(CalvotoDetailAssetActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        lnr_pre_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgPath is read at click time, so the photo lookup further down in onCreate
                // still applies. While it is null or empty, which means no image record was found,
                // a tap does nothing.
                if(!TextUtils.isEmpty(imgPath)){
                    StringBuilder pathBuilder = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
                    String filePath = pathBuilder
                            .append(File.separator).append("1Pama/").append(imgPath)
                            .toString();
                    final File imageAsset = new File(filePath);
                    // The preview opens the server copy under the CALVOTO folder. The local file
                    // built above is never used here.
                    imgUrl = ServerConfig.fileBaseUrl+"CALVOTO/"+imgPath;
                    // The preview screen receives the URL under "urls" and the title text under
                    // "header".
                    Intent i = new Intent(CalvotoDetailAssetActivity.this, ImageViewCalvoto.class);
                    i.putExtra("urls", imgUrl);
                    i.putExtra("header", "Preview");
                    startActivity(i);
                }
            }
        });
        // Only the first image record whose IDASSET equals assetId and whose KATEGORI is "AS" is
        // used. Any further matches are ignored.
        List<tbl_calvoto_image> ast = SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ? AND KATEGORI = ? ",assetId,"AS");
        if(ast.size()>0) {
            imgPath = ast.get(0).getPATH_IMAGE();
            tv_nama_photo.setText(imgPath);
            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
            String filePath = pathBuilder
                    .append(File.separator).append("1Pama/").append(imgPath)
                    .toString();
            final File imageAsset = new File(filePath);
            // For example, an imgPath of "a.jpg" gives fileBaseUrl + "CALVOTO/a.jpg". Glide loads
            // it into imgPhoto using the application context.
            imgUrl = ServerConfig.fileBaseUrl+"CALVOTO/"+imgPath;
            Glide.with(getApplicationContext()).load(imgUrl).into(imgPhoto);
        }
    }
    /**
     * Both stay null when no image record exists. The click listener relies on that to do nothing.
     */
    public String imgPath;
    public String imgUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests the map again if onMapReady returned early for lack of permission, so it
        // re-checks the permission now. This runs whatever the grant result was.
        if (requestCode == 101 && map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) mapFragment.getMapAsync(this);
        }
        // If the client connected before the grant, the earlier update request threw
        // SecurityException. Calling onConnected again retries it, and its Bundle argument is
        // unused.
        if (requestCode == 101 && apiclient.isConnected()) onConnected(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the settings-check client is handled here; apiclient is already disconnected in
        // onStop.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Without either location permission the map is never stored or set up. The map field then
        // stays null until a location permission is granted from the prompt.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext());

        map = googleMap;
        // Enabling the my-location layer needs a location permission, which is why the check above
        // must run first.
        map.setMyLocationEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-zero code means Play services is missing or unusable. The error dialog, when one
        // exists, is shown, but the rest of onResume still runs.
        int eCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Zero is ConnectionResult.SUCCESS. Request code 1 is given to the error dialog.
        if (eCode != 0) {
            Log.d("CalvotoDetailAssetActivity", "Google Play Service Not Available");
            android.app.Dialog errorDialog = com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(this, eCode, 1);
            if (errorDialog != null) errorDialog.show();
        } else {
            Log.d("CalvotoDetailAssetActivity", "Google play service available");
        }

        LocationManager locationManager = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isGpsAvailable(CalvotoDetailAssetActivity.this);
        }

        // When GPS is turned off on a device that has it, a separate client is built to check
        // location settings at high accuracy. AssetLocationSettingsCallback handles the outcome. This
        // repeats on every resume, after the previous client is disconnected.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Runs only when GPS exists but is switched off, so devices without a GPS provider
            // skip the settings check.
            if (isGpsAvailable(CalvotoDetailAssetActivity.this)) {
                final int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                final long interval = 30000;
                GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
                clientBuilder.addApi(LocationServices.API);
                clientBuilder.addConnectionCallbacks(new ConnectionCallbackListener(this));
                clientBuilder.addOnConnectionFailedListener(new ConnectionFailedCallback(this));
                if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
                mGoogleApiClient = clientBuilder.build();

                // The request is built from high-accuracy priority and 30000 ms, then 5000 ms is
                // applied through setIntervalList before it goes to SettingsApi with
                // mGoogleApiClient.
                LocationRequest locationRequest = ViewUtils.createLocationRequest(mGoogleApiClient, priority, interval);

                ViewUtils.executeLocationRequest(ViewUtils.setIntervalList(locationRequest, 5000L, locationRequest), true, false, LocationServices.SettingsApi, mGoogleApiClient)
                        .setResultCallback(new AssetLocationSettingsCallback(CalvotoDetailAssetActivity.this));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected or onConnectionFailed, which start or log the location
        // updates.
        apiclient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting ends the update stream. It starts again on the next onStart through a new
        // onConnected.
        apiclient.disconnect();
    }

}
