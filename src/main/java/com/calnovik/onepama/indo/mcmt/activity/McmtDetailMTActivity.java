/*
 * Shows one record's values, passed in as intent extras, alongside a map and a photo, and hands
 * the same values on to the edit form. onCreate fills the fields from the launching intent, looks
 * up the photo path in the local image table by the record id, and starts loading the map. The
 * Play Services client built there is connected in onStart and dropped in onStop. When it
 * connects, onConnected starts frequent location updates that go to a listener along with the
 * record's coordinates. Separately, onResume builds a second client to prompt for location to be
 * switched on while GPS is off, and onDestroy disconnects it.
 */
package com.calnovik.onepama.indo.mcmt.activity;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orm.SugarRecord;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;

import app.callbacks.ServerConfig;
import app.norvirio.listener.DetailConnectionCallbacks;
import app.norvirio.listener.DetailConnectionFailedListener;
import app.norvirio.listener.DetailLocationListener;
import app.norvirio.listener.DetailResolutionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Acts as its own map callback and as the connection callback of apiClient, so onMapReady,
 * onConnected and the failure handlers below all run on this instance.
 */
public class McmtDetailMTActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    public EditText etType, etLocation, etDate, etRemarks, etLatitude, etLongitude;
    public Button editButton;

    public GoogleApiClient apiClient;
    public View markerView;
    public ImageView photoView;
    public com.google.android.gms.maps.model.Marker locationHelper;
    public GoogleMap googleMap;
    public boolean permissionFlag;
    public boolean isInitialized = false;
    public List<LatLng> latLngs = new ArrayList<>();
    public LatLng lastLatLng;
    public String location,address,pendingId;
    public TextView alamat,tvPhotoName;
    /**
     * Filled once from the launching intent in onCreate and sent back as extras when the edit
     * button opens the form; they are not read back from the text fields.
     */
    public String type,date,remarks,latitude,longitude,mtId;
    /**
     * A second client, used only for the location settings check while GPS is off. It is rebuilt
     * in onResume and disconnected there and in onDestroy.
     */
    public GoogleApiClient locationClient;
    public LinearLayout preFotoLayout;
    public ImageView markerPhoto;
    /**
     * imagePath is the first stored image path for this record, or null when there is none.
     * photoUrl is the server address derived from it and stays null in that case, and that null is
     * what the edit form then receives.
     */
    public String photoUrl,imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcmt_detail_mt);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /** Create Marker */
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so this view tree is detached, and markerPhoto is looked up
        // inside it rather than in the activity layout.
        markerView =  inflater.inflate(R.layout.view_custom_marker, null);
        markerPhoto = markerView.findViewById(R.id.img_photo_profile);
        photoView = findViewById(R.id.img_photo);

        alamat  = findViewById(R.id.alamat);
        etType  = findViewById(R.id.tv_type);
        etLocation = findViewById(R.id.tv_lokasi);
        etDate  = findViewById(R.id.tv_tanggal);
        etRemarks = findViewById(R.id.tv_remarks);
        etLatitude= findViewById(R.id.tv_latitude);
        etLongitude =findViewById(R.id.tv_longitude);
        preFotoLayout = findViewById(R.id.lnr_pre_photo);
        tvPhotoName = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shmrf_foto);
        editButton = findViewById(R.id.btn_edit);

        //get Intent
        mtId        = getIntent().getStringExtra("id");
        type        = getIntent().getStringExtra("type");
        location    = getIntent().getStringExtra("lokasi");
        date        = getIntent().getStringExtra("tanggal");
        remarks     = getIntent().getStringExtra("remarks");
        latitude    = getIntent().getStringExtra("latitude");
        longitude   = getIntent().getStringExtra("longitude");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The record id doubles as the screen title.
            actionBar.setTitle(mtId);
        }

        etType.setText(type);
        etLocation.setText(location);
        etDate.setText(date);
        etRemarks.setText(remarks);
        etLatitude.setText(latitude);
        etLongitude.setText(longitude);

        SupportMapFragment fragment;
        fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called back later with the map, and it does nothing until a location
        // permission has been granted.
        fragment.getMapAsync(this);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // Only built here; onStart connects it, onStop disconnects it, and a successful connection
        // leads to onConnected.
        apiClient = builder.build();

        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){

            // Request code 101 is handled in onRequestPermissionsResult, which runs the map setup
            // and location updates again once access is granted.
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        preFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imagePath is set further down in onCreate from the database lookup, before any
                // click can arrive. A null or empty path means no image row was found, so tapping
                // does nothing.
                if (!TextUtils.isEmpty(imagePath)) {
                    StringBuilder path = new StringBuilder();
                    path.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    path.append(File.separator+"1Pama/"+imagePath);

                    File file = new File(path.toString());

                        // The preview always uses the server copy; for example, a stored path of
                        // a.jpg becomes fileBaseUrl + "MCMT/a.jpg".
                        photoUrl = ServerConfig.fileBaseUrl + "MCMT/" + imagePath;

                        Intent detailcovering = new Intent(McmtDetailMTActivity.this, PreviewImage.class);
                        detailcovering.putExtra("urls", photoUrl);
                        detailcovering.putExtra("header", "Preview");
                        startActivity(detailcovering);
                }
            }
        });

        // Finds image rows whose IDMTCH column equals the record id from the intent. When several
        // match only the first is shown, and when none match the photo area stays empty.
        List<tbl_mtcheck_image> mtImage = SugarRecord.find(tbl_mtcheck_image.class, "IDMTCH = ?", mtId);
        if (mtImage.size() > 0) {
            imagePath = mtImage.get(0).getPATH_IMAGE();

            tvPhotoName.setText(imagePath);

            StringBuilder path = new StringBuilder();
            path.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            path.append(File.separator+"1Pama/"+imagePath);
            File file = new File(path.toString());

                photoUrl = ServerConfig.fileBaseUrl + "MCMT/" + imagePath;
                // Glide fetches the photo from the server URL into the image view, using the
                // application context, so the request is tied to the application's lifecycle
                // rather than this activity's.
                Glide.with(getApplicationContext()).load(photoUrl).into(photoView);
        }

        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            Intent formmicmt = new Intent(McmtDetailMTActivity.this, McmtTambahMTActivity.class);
            formmicmt.putExtra("id", mtId);
            formmicmt.putExtra("type", type);
            formmicmt.putExtra("lokasi", location);
            formmicmt.putExtra("tanggal", date);
            formmicmt.putExtra("remarks", remarks);
            formmicmt.putExtra("latitude", latitude);
            formmicmt.putExtra("longitude", longitude);
            // photoUrl is null here when no image row was found, so in that case the form receives
            // no photo URL.
            formmicmt.putExtra("url_photo", photoUrl);
            formmicmt.putExtra("status", "update");
            startActivity(formmicmt);
            // Finishing this screen means that going back from the form does not return to this
            // instance, which still shows the values from before the edit.
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ContextCompat.checkSelfPermission(McmtDetailMTActivity.this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(McmtDetailMTActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){

            // Without either location permission the map is left alone, because enabling the
            // my-location layer without one throws a SecurityException.
            return;
        }

        MapsInitializer.initialize(getApplicationContext());
        this.googleMap = googleMap;
        this.googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        int resultGoogleAPI = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

        // 0 is ConnectionResult.SUCCESS; any other code gets the Play Services error dialog,
        // created with request code 1.
        if(resultGoogleAPI != 0)
        {
            Log.d("McmtDetailMTActivity", "Google Play Service Not Available");
            GoogleApiAvailability.getInstance().getErrorDialog(this, resultGoogleAPI, 1).show();
        }
        else
        {
            Log.d("McmtDetailMTActivity", "Google play service available");
        }

        LocationManager locationManager = (LocationManager)
                getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            this.isGpsAvailable(this);
        }

        // GPS is off: ask the user to turn location on
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // isGpsAvailable only checks that the device has a GPS provider at all, so a device
            // without one gets no prompt.
            if (this.isGpsAvailable(this)) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(LocationServices.API);
                builder.addConnectionCallbacks(new DetailConnectionCallbacks(this));
                builder.addOnConnectionFailedListener(new DetailConnectionFailedListener(this));

                // A new client is built on every resume while GPS is off. The earlier one is
                // disconnected first.
                if (this.locationClient != null) {
                    this.locationClient.disconnect();
                }
                this.locationClient = builder.build();
                this.locationClient.connect();

                // Describes high-accuracy updates every 30 seconds, at most every 5 seconds; here
                // it only tells the settings check what the app needs.
                LocationRequest request = LocationRequest.create();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setInterval(30 * 1000);
                request.setFastestInterval(5 * 1000);

                LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(request);
                // Marks location as required, so the resolution dialog does not offer a never
                // option.
                settingsBuilder.setAlwaysShow(true);

                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                        .checkLocationSettings(locationClient, settingsBuilder.build());
                // The outcome of the settings check goes to DetailResolutionListener, created with
                // this activity, rather than to a method of this class.
                result.setResultCallback(new DetailResolutionListener(this));
            }
        }
    }

    /**
     * Returns true when the device lists a GPS provider, whether or not it is switched on. A
     * missing location service or provider list yields false.
     */
    public final boolean isGpsAvailable(Context context)
    {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
        {
            return false;
        }
        List<String> providers = locationManager.getAllProviders();

        if (providers == null)
        {
            return false;
        }

        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("McmtDetailMTActivity","Google Api Client Connected");
        String latitude = this.latitude;
        String longitude = this.longitude;
        Log.d("McmtDetailMTActivity", "start location monitor");
        LocationRequest request = LocationRequest.create();
        // Updates every 2 seconds, at most once a second, which is far more often than the request
        // described in onResume.
        request.setInterval(2 * 1000);
        request.setFastestInterval(1 * 1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The listener receives the record's coordinates from the intent, as they stand when the
        // connection completes.
        LocationListener detailLocationListener = new DetailLocationListener(this, latitude, longitude);

        try
        {
            // Updates go through apiClient, not locationClient. Without a granted permission the
            // call throws SecurityException, which is only logged, and onRequestPermissionsResult
            // starts the updates later.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, request, detailLocationListener);
        }
        catch(SecurityException exception)
        {
            Log.d("McmtDetailMTActivity", exception.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged; nothing here tries to reconnect.
        Log.d("McmtDetailMTActivity", "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("McmtDetailMTActivity", "Connection Failed:" + connectionResult.getErrorCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the disconnect in onStop, so onConnected, and with it the update request,
        // runs again each time the screen becomes visible.
        this.apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.apiClient.disconnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either permission is enough, matching the check in onMapReady, and 101 is the request
        // code sent from onCreate.
        if (requestCode == 101
                && (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            // If the client connected before the grant, its earlier onConnected call hit the
            // SecurityException, so it is repeated here. Otherwise the pending connection calls
            // onConnected itself.
            if (this.apiClient.isConnected()) {
                onConnected(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // apiClient was already disconnected in onStop, so only the settings client built in
        // onResume is released here.
        if (this.locationClient != null) {
            this.locationClient.disconnect();
        }
    }

}
