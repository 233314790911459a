/*
 * Shows one asset's details passed in the launching Intent, lets the user approve its release, and
 * sends that approval to the server. onCreate fills the form from the Intent extras and loads the
 * asset's first stored photo, from local picture storage or, if the file is absent there, from the
 * server. It also starts the map and a location API client. The lifecycle methods connect and
 * disconnect that client, and once it connects onConnected asks for frequent high-accuracy
 * location updates. Approving needs manifest and status text; the confirm dialog then stamps a
 * local asset record with the approver and time, and Submit syncs the asset's records and flags
 * them as submitted when the server accepts them.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.util.ApiContainer;
import app.calvoto.listener.ApvConnectionCallbacks;
import app.calvoto.listener.ApvConnectionFailedListener;
import app.calvoto.listener.ApvLocationUpdater;
import app.calvoto.listener.ApvResolutionCallback;
import app.calvoto.listener.AssetOutImageTarget;
import app.callbacks.ServerConfig;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalvotoApvAssetOutActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    public Button btnApprove;
    public Button btnCancel;

    public SecurePreferences pref;
    /**
     * Filled from Intent extras in onCreate, except apvOutDate, which is set only when the user
     * confirms approval; assetId is the key for every local query on IDASSET.
     */
    public String assetId,noAsset,dept,location,assetName,remarks,latitude,longitude,manifest,status,apvOutDate;
    public TextView address;
    public LatLng latLng;
    public List<LatLng> latLngs = new ArrayList<>();
    /**
     * Null until onMapReady runs with a location permission granted, so moveCamera must not be
     * called before then.
     */
    public GoogleMap googleMap;
    public boolean flagReady;
    /**
     * Inflated with no parent, so it is never attached to the screen; imageView points into it.
     */
    public View customMarkerView;
    public ImageView imageView;
    public EditText edtManifest,edtStatus;
    public String verCode;
    public EditText edt_departemen;
    public EditText edt_lokasi;
    public EditText edt_nama_asset;
    public EditText edt_remarks;
    public EditText edt_latitude;
    public EditText edt_longitude;
    /**
     * File name relative to Pictures/FieldApp, taken from the asset's first image record; while it
     * is null or empty, tapping the photo row does nothing.
     */
    public String photoPath;
    public LinearLayout lnr_pre_photo;
    public TextView tv_nama_photo;
    public ImageView img_photo;

    public ShimmerFrameLayout mShimmerViewContainer;

    public boolean busy = false;

    /**
     * Connected in onStart and disconnected in onStop; onConnected requests location updates
     * through it.
     */
    public GoogleApiClient apiClient;
    /**
     * Built only in onResume when GPS is off but the device has a GPS provider; each rebuild
     * disconnects the previous one, and onDestroy disconnects the last.
     */
    public GoogleApiClient locationClient;
    public com.google.android.gms.maps.model.Marker markerProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_apv_out);

        // Fixes the screen to portrait so turning the device does not change the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Inflating with a null parent gives a detached view that is kept only through the fields.
        customMarkerView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_custom_marker, null);
        imageView = customMarkerView.findViewById(R.id.img_photo_profile);

        pref = new SecurePreferences(this);

        img_photo = findViewById(R.id.img_photo);
        address = findViewById(R.id.alamat);
        edt_departemen = findViewById(R.id.tv_dept);
        edt_lokasi = findViewById(R.id.tv_lokasi);
        edt_nama_asset = findViewById(R.id.tv_nama_asset);
        edt_remarks = findViewById(R.id.tv_remarks);
        edt_latitude = findViewById(R.id.tv_latitude);
        edt_longitude = findViewById(R.id.tv_longitude);
        edtManifest = findViewById(R.id.edtManifest);
        edtStatus = findViewById(R.id.edtStatus);
        lnr_pre_photo = findViewById(R.id.lnr_pre_photo);
        tv_nama_photo = findViewById(R.id.tv_nama_photo);

        mShimmerViewContainer = findViewById(R.id.shmrf_foto);

        // Any extra the launching Intent omits comes back null; setText on null shows an empty
        // field.
        noAsset = getIntent().getStringExtra("no_asset");
        assetId = getIntent().getStringExtra("id");
        dept = getIntent().getStringExtra("dept");
        location = getIntent().getStringExtra("lokasi");
        assetName = getIntent().getStringExtra("namaasset");
        remarks = getIntent().getStringExtra("remarks");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        manifest = getIntent().getStringExtra("manifest");
        status = getIntent().getStringExtra("status");


        btnApprove = findViewById(R.id.btn_approve_fa_out);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnApprove.setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The action bar title is the asset number extra.
            actionBar.setTitle(noAsset);
        }

        edt_departemen.setText(dept);
        edt_lokasi.setText(location);
        edt_nama_asset.setText(assetName);
        edt_remarks.setText(remarks);
        edt_latitude.setText(latitude);
        edt_longitude.setText(longitude);
        edtManifest.setText(manifest);
        edtStatus.setText(status);

        // The layout must contain a SupportMapFragment with id map, otherwise the cast result is
        // null and getMapAsync throws; the map is delivered later to onMapReady.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        // The activity itself receives this client's callbacks; it is not connected here, onStart
        // does that.
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addConnectionCallbacks(this);
        clientBuilder.addOnConnectionFailedListener(this);
        apiClient = clientBuilder.build();

        // Asks only when neither fine nor coarse location is granted; request code 101 is what
        // onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},101);
        }

        // Tapping the photo row rebuilds the same local path as below and opens ImageViewCalvoto
        // with a file URL, but only if the file exists; otherwise the tap is ignored.
        lnr_pre_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(photoPath)){

                    StringBuilder builder = new StringBuilder();
                    // Example: photoPath "a.jpg" becomes the public Pictures directory, then a
                    // separator, then "FieldApp/a.jpg".
                    builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    String appPath = builder
                            .append(File.separator)
                            .append("FieldApp/")
                            .append(photoPath)
                            .toString();

                    File file = new File(appPath);

                    if (file.exists()) {

                        String fullPath = file.getAbsolutePath();

                        Intent villagesIntent = new Intent(CalvotoApvAssetOutActivity.this, ImageViewCalvoto.class);
                        villagesIntent.putExtra("urls", "file://"+fullPath);
                        villagesIntent.putExtra("header", "Preview");
                        startActivity(villagesIntent);
                    }

                }


            }
        });

        // Only the first matching image record is used, in whatever order the query returns. With
        // no record, photoPath stays null and no photo is loaded.
        List files = SugarRecord.find(tbl_calvoto_image.class,"IDASSET = ?", assetId);

        if (files.size() > 0){

            tbl_calvoto_image imgReff = (tbl_calvoto_image) files.get(0);

            photoPath = imgReff.getPATH_IMAGE();

            tv_nama_photo.setText(photoPath);

            StringBuilder builder = new StringBuilder();
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String appPath = builder
                    .append(File.separator)
                    .append("FieldApp/")
                    .append(photoPath)
                    .toString();

            File images = new File(appPath);

            if (!images.exists()) {

                // Photo not on the device: it is fetched by name, so "a.jpg" gives BASE_URL
                // followed by "ServiceCalvoto/GetPhoto?foto=a.jpg".
                String url = ServerConfig.BASE_URL + "ServiceCalvoto/GetPhoto?foto=" + photoPath;

                AssetOutImageTarget imageTarget = new AssetOutImageTarget(this);
                Picasso.with(this).load(url).into(imageTarget);
                // Picasso holds targets weakly, so keeping the target as the view's tag stops it
                // from being garbage collected before the download finishes.
                img_photo.setTag(imageTarget);

            } else {

                // The local file is loaded straight into the view through the application context.
                RequestBuilder<Drawable> iR = Glide.with(getApplicationContext()).load(images);
                iR.into(img_photo);

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only locationClient is closed here; apiClient was already disconnected in onStop.
        if (locationClient != null) {
            locationClient.disconnect();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Without either permission the map is left unused and googleMap stays null. After a
        // grant, onRequestPermissionsResult asks for the map again and this method runs once more.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        MapsInitializer.initialize(getApplicationContext());

        this.googleMap = googleMap;
        // This call needs a location permission, which is why the check above must come first.
        googleMap.setMyLocationEnabled(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        /* Ensure Google Play is available on the device and that it is updated */
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Any result other than SUCCESS shows the Play Services error dialog with request code 1;
        // getErrorDialog can return null, and then nothing is shown.
        if (status != ConnectionResult.SUCCESS){
            Log.d("CalvotoApvAssetOutActivity", "Google Play Service Not Available");
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, status, 1);
            if (errorDialog != null) {
                errorDialog.show();
            }
        } else {
            Log.d("CalvotoApvAssetOutActivity", "Google play service available");
        }
        // Runs on every resume, so the GPS check and the settings prompt below repeat each time
        // the activity returns to the foreground.
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){

            hasGpsProvider(this);

        }

        /* notify user if gps is disabled, dialog lets you select location settings  */
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // GPS is switched off but the hardware provider exists: a fresh client with the Apv
            // listeners is connected, and a location-settings check for a high-accuracy request is
            // sent, with its result passed to ApvResolutionCallback.
            if (hasGpsProvider(this)) {

                if (locationClient != null) {
                    locationClient.disconnect();
                }
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addApi(LocationServices.API);
                builder.addConnectionCallbacks(new ApvConnectionCallbacks(this));
                builder.addOnConnectionFailedListener(new ApvConnectionFailedListener(this));
                locationClient = builder.build();
                locationClient.connect();

                LocationRequest request = LocationRequest.create();
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Intervals are in milliseconds: a wanted interval of 30 seconds, with updates
                // accepted as often as every 5 seconds.
                request.setInterval(30000);
                request.setFastestInterval(5000);

                LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(request);
                // Asks the settings check to always show its dialog to the user.
                settingsBuilder.setAlwaysShow(true);

                LocationServices.SettingsApi
                        .checkLocationSettings(locationClient, settingsBuilder.build())
                        .setResultCallback(new ApvResolutionCallback(this));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here leads to onConnected, which starts the location updates.
        apiClient.connect();
    }

    @Override
    public void onStop(){
        super.onStop();
        // Disconnecting in onStop ends the updates while the activity is not visible; onStart
        // reconnects.
        apiClient.disconnect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("CalvotoApvAssetOutActivity", "Google Api Client Connected");
        Log.d("CalvotoApvAssetOutActivity", "start location monitor");
        // Requests a fix every 2 seconds, accepting one every 1 second, at high accuracy. The
        // updater gets this activity and the latitude and longitude strings from the Intent.
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(apiClient,request,new ApvLocationUpdater(this, latitude, longitude));
        } catch (SecurityException se) {
            Log.d("CalvotoApvAssetOutActivity", se.getMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state rather than grantResults, so either fine or coarse is
        // enough. It calls onConnected again because the first call may have hit the
        // SecurityException, then asks for the map again.
        if (requestCode == 101 && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            if (apiClient.isConnected()) {
                onConnected(null);
            }
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoApvAssetOutActivity", "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("CalvotoApvAssetOutActivity", "Connection Failed:" + connectionResult.getErrorMessage());
        return;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view id. Cancel just closes the activity; approve validates
        // the form first.
        switch (v.getId()){

            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_approve_fa_out:

                String alert = "";

                // Manifest is checked before status, so only one missing field is reported at a
                // time; text made only of spaces counts as filled.
                if (edtManifest.getText().toString().isEmpty()){
                    alert = "Pastikan Isi Manifest";
                } else if (edtStatus.getText().toString().isEmpty()){
                    alert = "Pastikan Isi Status Asset";
                }


                // A non-empty alert shows an information dialog and stops there; nothing is saved.
                if (!TextUtils.isEmpty(alert)){
                    LovelyStandardDialog iDialog =
                            new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    iDialog.setTopColorRes(R.color.rejected);
                    iDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    iDialog.setTitle("Info");
                    iDialog.setMessage(alert);
                    iDialog.setPositiveButton("Ok",null);
                    iDialog.show();
                } else {

                    LovelyStandardDialog iDialog =
                            new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    iDialog.setTopColorRes(R.color.colorPrimary);
                    iDialog.setButtonsColorRes(R.color.colorPrimary);
                    iDialog.setIcon(R.drawable.ic_problem);
                    iDialog.setTitle("Confirm");
                    iDialog.setMessage("Are you sure the data is correct?");
                    iDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Four-digit year, month, day, then 24-hour time to the minute, in the
                            // device's default time zone.
                            apvOutDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

                            // An existing record for the asset gets the approver (the "nrp"
                            // preference value) and the time. Otherwise a new record with a random
                            // PID and only those approval fields is saved. Submit runs in both
                            // cases.
                            List list = SugarRecord.find(tbl_calvoto_asset.class,"IDASSET = ?", assetId);
                            if (list.size() > 0){

                                tbl_calvoto_asset reff = (tbl_calvoto_asset) list.get(0);

                                reff.setAPV_FA_OUT(pref.getString("nrp"));
                                reff.setAPV_FA_OUT_DATE(apvOutDate);

                                reff.save();
                                Submit();
                            } else {

                                tbl_calvoto_asset reff = new tbl_calvoto_asset();

                                reff.setPID(UUID.randomUUID().toString());
                                reff.setAPV_FA_OUT(pref.getString("nrp"));
                                reff.setAPV_FA_OUT_DATE(apvOutDate);

                                reff.save();

                                Submit();
                            }


                        }
                    });

                    // Choosing No only closes the dialog; nothing is written.
                    iDialog.setNegativeButton("No",null);
                    iDialog.show();

                }

                break;
        }

    }

    /** Moves the map to the asset's coordinates (ApvLocationUpdater, on each fix). */
    public void moveCamera(String latitude, String longitude) {
        // Both strings are parsed as doubles, so null or non-numeric text throws; zoom level 17 is
        // close to street level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 17f));
    }

    /**
     * True only when the system lists the GPS provider among all providers, whether or not it is
     * enabled; false when the location service or its provider list is unavailable.
     */
    public final boolean hasGpsProvider(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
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
     * The local approval is saved before this runs, so every outcome keeps it on the device. A
     * successful reply with status true flags the records as submitted and closes on Ok. A status
     * of false, or an HTTP error, shows a quiet alert and stays open. A network failure shows a
     * dialog that closes the activity on Ok.
     */
    public final void Submit(){

        ApiContainer.showProgress(CalvotoApvAssetOutActivity.this, "Mohon tunggu", "Prosses menyimpan data...");

        // Sends every local asset record whose IDASSET matches, authorised with the stored "token"
        // preference.
        List list = SugarRecord.find(tbl_calvoto_asset.class,"IDASSET = ?",assetId);

        ClsSyncDevice requestModel = new ClsSyncDevice();
        requestModel.setList_t_asset(list);

        ServiceAbkl.getClientAbkl().SyncCalvotoAsset(pref.getString("token"),requestModel).enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {

                if (response.isSuccessful()){

                    ClsSyncDevice body = response.body();

                    try {

                        // Errors from dismissing the shared progress dialog are swallowed so the
                        // result message is still shown.
                        ApiContainer.progressDialog.dismiss();

                    } catch (Exception e){}

                    // When the server answers with a false status, the draft info message is shown
                    // and the activity stays open.
                    if (body.isStatus()){
                        // Sets SUBMIT to '1' in TBLASTAKASSET for this asset only after the server
                        // accepts the upload.
                        SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE IDASSET = ? ",
                                assetId);
                        showDialog("Data berhasil tersimpan..");
                    } else {
                        ApiContainer.showAlertQuiet(CalvotoApvAssetOutActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
                    }

                } else {

                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e){}
                    ApiContainer.showAlertQuiet(CalvotoApvAssetOutActivity.this, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);

                }

            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {

                try {

                    // Dismissal errors are ignored here too, so the failure dialog always appears.
                    ApiContainer.progressDialog.dismiss();

                } catch (Exception e){}

                showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");
            }
        });

    }

    /**
     * Pressing Ok closes the activity; both the success reply and the network failure use this
     * dialog.
     */
    public void showDialog(String message){
        LovelyStandardDialog iDialog =
                new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        iDialog.setTopColorRes(R.color.approved);
        iDialog.setIcon(R.drawable.ic_sentiment_white);
        iDialog.setTitle("Info");
        iDialog.setMessage(message);
        iDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iDialog.show();
    }

}
