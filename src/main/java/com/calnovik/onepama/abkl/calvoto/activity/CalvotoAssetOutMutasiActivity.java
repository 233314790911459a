/*
 * Screen for recording an "out" mutation of one asset whose details arrive as intent extras,
 * showing its stored photo and the device location on a map, then saving and syncing it. onCreate
 * fills the read-only fields, builds an asset-out number and loads the first image row of category
 * "AS" for the asset. mGoogleApiClient is connected in onStart and disconnected in onStop, and
 * once connected it feeds high-accuracy fused location updates to a listener given the intent
 * coordinates. onResume checks Play Services and, if the GPS hardware is present but switched off,
 * prompts for location settings through a second client. Tapping the asset-out button validates,
 * asks for confirmation, then saveAssetOut writes the local asset row and Submit sends all rows
 * for that asset to the server.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.callbacks.ServerConfig;
import app.core.module.listener.location.callback.LocationAbklListenerProvider;
import app.calvoto.listener.MutasiConnectionCallbacks;
import app.calvoto.listener.MutasiConnectionFailedListener;
import app.calvoto.listener.MutasiLocationCallback;
import app.util.ApiContainer;

import com.google.android.gms.maps.model.Marker;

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
 * The activity itself is the callback for the map fragment, for mGoogleApiClient's connection
 * events and for both buttons, so those handlers share its fields.
 */
public class CalvotoAssetOutMutasiActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    public GoogleMap mMap;
    public EditText dept, lokasi, nama_asset, remarks, latitude, longitude, status;
    public ImageView imgphoto,imgphotoprif;
    public GoogleApiClient mGoogleApiClient;
    /**
     * idasset is the key for every local query here, path is the relative image path from the
     * image table (null when no row exists), district prefixes the asset-out number, and
     * cuurentDate is only set inside saveAssetOut.
     */
    public String no_asset, idasset, session_key, image_url, path, district, cuurentDate;
    public EditText edt_id_assetout;
    public LinearLayout pre_photo;
    public TextView tv_nama_photo;
    public View customMarkerView;
    public Spinner spn_status;
    public TextView tvalamat;
    public Button btn_asset_out, btn_cancel;
    public SecurePreferences preferences;
    /**
     * Separate client used only for the location-settings prompt in onResume; it stays null unless
     * GPS was found switched off, which is why the disconnect calls check for null.
     */
    public GoogleApiClient locationGoogleApiClient;
    public Marker mapMarker;
    /**
     * Copies of the intent extras; latitud and longitud are also handed to the location listener
     * on each connect.
     */
    public String depatmen, loc, namaAsset, remark, latitud, longitud;
    public boolean isSubmit = false;
    public boolean resolved;
    public LatLng latLng;

    public List<LatLng> coordinatList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_out_mutasi);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so this marker view is never attached to the screen layout;
        // imgphotoprif lives inside it, not in the activity views.
        customMarkerView = inflater.inflate(R.layout.view_custom_marker, null);
        imgphotoprif = customMarkerView.findViewById(R.id.img_photo_profile);
        preferences = new SecurePreferences(this);
        imgphoto = findViewById(R.id.img_photo);
        tvalamat = findViewById(R.id.alamat);
        dept = findViewById(R.id.tv_dept);
        lokasi = findViewById(R.id.tv_lokasi);
        nama_asset = findViewById(R.id.tv_nama_asset);
        remarks = findViewById(R.id.tv_remarks);
        latitude = findViewById(R.id.tv_latitude);
        longitude = findViewById(R.id.tv_longitude);
        status = findViewById(R.id.edtStatus);
        pre_photo = findViewById(R.id.lnr_pre_photo);
        tv_nama_photo = findViewById(R.id.tv_nama_photo);
        ShimmerFrameLayout shimmerFrameLayoutPhoto = findViewById(R.id.shmrf_foto);


        spn_status = findViewById(R.id.spn_status);
        edt_id_assetout = findViewById(R.id.tv_id_assetout);


        // Read before the asset-out number is built below, since it forms its first segment.
        district = preferences.getString("district");

        // The calendar is read once per onCreate, so the number shown keeps the same year and
        // random part until the activity is created again, for example "ABC/<year>/<ten
        // digits>/FAT/OUT" when district is "ABC".
        Calendar c2 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        no_asset = getIntent().getStringExtra("no_asset");
        idasset = getIntent().getStringExtra("id");
        depatmen = getIntent().getStringExtra("dept");
        loc = getIntent().getStringExtra("lokasi");
        namaAsset = getIntent().getStringExtra("namaasset");
        remark = getIntent().getStringExtra("remarks");
        latitud = getIntent().getStringExtra("latitude");
        longitud = getIntent().getStringExtra("longitude");
        getIntent().getStringExtra("manifest");
        getIntent().getStringExtra("status");

        btn_asset_out = findViewById(R.id.btn_asset_out);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_asset_out.setOnClickListener(this);
        // Asset-out number: district/year/random digits/FAT/OUT
        edt_id_assetout.setText(district + "/" + sdf.format(c2.getTime()) + "/" + ApiContainer.randomDigits(10) + "/" + "FAT" + "/" + "OUT");

        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowHomeEnabled(true);
            toolbar.setTitle("ASSET OUT SCRAPT - " + no_asset);
        }



        dept.setText(depatmen);
        lokasi.setText(loc);
        nama_asset.setText(namaAsset);
        remarks.setText(remark);
        latitude.setText(latitud);
        longitude.setText(longitud);


        // getMapAsync returns at once; onMapReady runs later on the main thread once the map
        // exists.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Built here but connected only in onStart and disconnected in onStop, so onConnected, and
        // with it the location updates, follows each start.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();


        // The request is made only when neither fine nor coarse location is granted; holding
        // either one skips it, using request code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    101);

        }


        // The click does nothing until path is set, which happens only when an image row for this
        // asset was found below.
        pre_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(path)){
                    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + "FieldApp/" + path);

                    // The preview loads the server copy, built as the file base URL plus "CALVOTO/"
                    // plus the stored relative path.
                    image_url = ServerConfig.fileBaseUrl + "CALVOTO/" + path;

                    Intent imageIntent = new Intent(CalvotoAssetOutMutasiActivity.this, ImageViewCalvoto.class);
                    imageIntent.putExtra("urls", image_url);
                    imageIntent.putExtra("header","Preview");
                    startActivity(imageIntent);
                }
            }
        });

        // Only the first matching row is used; an empty result leaves path null, the name label
        // untouched and imgphoto with its layout default.
        List<tbl_calvoto_image> calvoto_images = SugarRecord.find(tbl_calvoto_image.class,"IDASSET = ? AND KATEGORI = ? ",idasset,"AS");
        if (calvoto_images.size() > 0){


            path = calvoto_images.get(0).getPATH_IMAGE();
            tv_nama_photo.setText(path);


            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + "FieldApp/" + path);

            image_url = ServerConfig.fileBaseUrl + "CALVOTO/" + path;

            // Glide bound to the application context ties the load to the app lifecycle rather
            // than to this activity's.
            RequestManager requestManager = Glide.with(getApplicationContext());
            requestManager.load(image_url).into(imgphoto);
        }

    }





    @Override
    public void onDestroy() {

        super.onDestroy();
        // Only the settings client is released here; mGoogleApiClient is already disconnected by
        // onStop.
        if (locationGoogleApiClient != null) {
            locationGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        // Map setup is skipped unless fine or coarse location is granted, because
        // setMyLocationEnabled needs one; as the map is delivered once, granting later does not
        // enable the layer through this method.
        if (ContextCompat.checkSelfPermission(CalvotoAssetOutMutasiActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        MapsInitializer.initialize(getApplicationContext());
        this.mMap = mMap;
        mMap.setMyLocationEnabled(true);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("CalvotoAssetOutMutasiActivity", "Google Api Client Connected");
        Log.d("CalvotoAssetOutMutasiActivity", "start location monitor");
        // Updates every 2000 ms, accepted as often as every 1000 ms, at high accuracy; a new
        // listener is created for each connection.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try{
            LocationAbklListenerProvider locationAbklListenerProvider = new LocationAbklListenerProvider(this,latitud,longitud);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest,locationAbklListenerProvider);
        }
        catch(SecurityException e){
            Log.d("CalvotoAssetOutMutasiActivity",e.getMessage());
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("CalvotoAssetOutMutasiActivity", "Connection Failed:" + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CalvotoAssetOutMutasiActivity", "Google Connection Suspended");

    }

    @Override
    public void onResume() {
        super.onResume();
        //to ensure that google play service was available
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int isAvailable = apiAvailability.isGooglePlayServicesAvailable(this);
        if (isAvailable != ConnectionResult.SUCCESS) {
            Log.d("CalvotoAssetOutMutasiActivity", "Google Play Service Not Available");
            // Request code 1; getErrorDialog returns null when no user resolution exists, so
            // nothing is shown then.
            android.app.Dialog errorDialog = apiAvailability.getErrorDialog(this, isAvailable, 1);
            if (errorDialog != null) errorDialog.show();
        } else {
            Log.d("CalvotoAssetOutMutasiActivity", "Google play service available");
        }

        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            hasGpsProvider(this);
        }
        // The device has GPS but it is switched off: ask the user to turn it on
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGpsProvider(this)) {
            // Any earlier settings client is disconnected first so that repeated resumes leave at
            // most one connected.
            if (locationGoogleApiClient != null) {
                locationGoogleApiClient.disconnect();
            }
            locationGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new MutasiConnectionCallbacks(this))
                    .addOnConnectionFailedListener(new MutasiConnectionFailedListener(this))
                    .build();
            locationGoogleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // A 30 s interval with a 5 s fastest rate; this request only describes needs for the
            // settings check and receives no updates.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // setAlwaysShow(true) makes the settings dialog appear without the option to refuse
            // permanently.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(locationGoogleApiClient, builder.build());
            result.setResultCallback(new MutasiLocationCallback(this));
        }
    }


    /**
     * Returns false when the location service or its provider list is null, otherwise true exactly
     * when the GPS provider name is among all providers, enabled or not.
     */
    public final boolean hasGpsProvider (Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return false;
        }

        List<String> allProviders = locationManager.getAllProviders();

        if (allProviders == null) {
            return false;
        }

        return allProviders.contains(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop; reconnecting triggers onConnected and a fresh
        // update request.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }



    /**
     * Sends every local asset row whose IDASSET matches, with the stored token. A success dialog
     * that closes the screen appears only when the server responds and its body reports status
     * true. A successful response with status false dismisses the progress dialog, shows an alert
     * and keeps the screen open. A non-success response shows an alert and keeps the screen open. A
     * transport failure shows a dialog that also closes the screen.
     */
    public final void Submit() {
        // Each callback below dismisses ApiContainer.progressDialog inside a try whose exceptions
        // are swallowed, so a missing or already closed dialog does not stop the result handling.
        ApiContainer.showProgress(this,"Mohon tunggu","Prosses menyimpan data...");
        final ClsSyncDevice clsSend = new ClsSyncDevice();
        // Runs after saveAssetOut has saved, so the updated row for this asset is part of the list
        // sent.
        List<tbl_calvoto_asset> list = SugarRecord.find(tbl_calvoto_asset.class,"IDASSET = ?",idasset);

        clsSend.setList_t_asset(list);

        // The stored token is passed as the first argument alongside the wrapped rows.
        Call<ClsSyncDevice> call = ServiceAbkl.getClientAbkl().SyncCalvotoAsset(preferences.getString("token"), clsSend);

        call.enqueue(new Callback<ClsSyncDevice>() {
            @Override
            public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
                if (response.isSuccessful()) {
                    try {
                        ApiContainer.progressDialog.dismiss();
                    }catch (Exception e){}
                    if (response.body().isStatus()){

                        // Marking SUBMIT='1' happens only after the server reports status true; in
                        // every other case the rows are left as they are and the user is told they
                        // stay in draft.
                        SugarRecord.executeQuery("UPDATE TBLASTAKASSET SET SUBMIT='1' WHERE IDASSET = ? ",idasset );

                        showDialog("Data berhasil tersimpan..");

                    } else {
                        ApiContainer.showAlert(CalvotoAssetOutMutasiActivity.this,"Info","Upload data gagal. Data tersimpan di draft..",R.drawable.ic_info);
                    }
                }else{
                    try {
                        ApiContainer.progressDialog.dismiss();
                    }catch (Exception e){}

                    ApiContainer.showAlert(CalvotoAssetOutMutasiActivity.this,"Info","Upload data gagal. Data tersimpan di draft..",R.drawable.ic_info);

                }
            }

            @Override
            public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                }catch (Exception e){}

                // showDialog closes the screen when its Ok is tapped, so a transport failure ends
                // the screen as success does.
                showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in onCreate route here; other ids fall through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.btn_asset_out:
                // An empty string means validation passed; any other text is the message
                // explaining what is missing.
                String messagess = getStringMessages();
                if (!TextUtils.isEmpty(messagess)){

                    LovelyStandardDialog warningDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    warningDialog.setTopColorRes(R.color.rejected);
                    warningDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    warningDialog.setTitle("Info");
                    warningDialog.setMessage(messagess);
                    warningDialog.setPositiveButton("Ok", null);
                    warningDialog.show();
                }else{
                    // Nothing is saved until Yes is tapped; No only dismisses the dialog.
                    LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            saveAssetOut(CalvotoAssetOutMutasiActivity.this);
                            return;
                        }
                    });
                    dialog.setNegativeButton("No",null);
                    dialog.show();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;

        }
    }

    /**
     * Shared by Submit for both the success and the transport-failure paths; tapping Ok finishes
     * the activity.
     */
    public void showDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);

        dialog.setPositiveButton("Ok", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
                return;
            }
        });

        dialog.show();
    }


    /**
     * Returns the first failed check in order: the spinner selection text, then the status text.
     * For example, a selected destination with an empty status field yields "Pastikan Isi Status
     * Asset".
     */
    private String getStringMessages() {
        if (TextUtils.isEmpty(spn_status.getSelectedItem().toString())){
            return "Pastikan Isi Status";
        }
        if (TextUtils.isEmpty(status.getText().toString())){
            return "Pastikan Isi Status Asset";
        }
        return "";
    }

    /**
     * Static and given the activity explicitly, reading its idasset, views and preferences. The
     * timestamp has minute precision, such as "yyyy-MM-dd HH:mm" giving "2000-01-31 09:05". Either
     * the first existing row is updated or a new row is inserted, and in both cases Submit runs
     * once afterwards.
     */
    public static void saveAssetOut(CalvotoAssetOutMutasiActivity calvotoAssetOutMutasiActivity) {
        calvotoAssetOutMutasiActivity.cuurentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());

        boolean isHasData = false;
        List<tbl_calvoto_asset> list = SugarRecord.find(tbl_calvoto_asset.class,"IDASSET = ?",calvotoAssetOutMutasiActivity.idasset);
        if (list.size() > 0){
            isHasData = true;
            // Only the first matching row is changed; other rows with the same IDASSET keep their
            // values, yet Submit still sends them all.
            tbl_calvoto_asset calvotoAsset = list.get(0);
            calvotoAsset.setID_ASSET_OUT(calvotoAssetOutMutasiActivity.edt_id_assetout.getText().toString());
            calvotoAsset.setSTATUSOUT("MUTASI");
            // substring(0) returns the whole string, so TUJUAN stores the spinner's selected text
            // as is.
            calvotoAsset.setTUJUAN(calvotoAssetOutMutasiActivity.spn_status.getSelectedItem().toString().substring(0));
            // CREATED_BY takes the "nrp" value from SecurePreferences.
            calvotoAsset.setCREATED_BY(calvotoAssetOutMutasiActivity.preferences.getString("nrp"));
            calvotoAsset.setCREATED_DATE(calvotoAssetOutMutasiActivity.cuurentDate);
            calvotoAsset.save();

            calvotoAssetOutMutasiActivity.Submit();
        }

        // isHasData keeps the insert branch from running after an update, so exactly one save and
        // one Submit happen per call.
        if (!isHasData){
            tbl_calvoto_asset calvotoAsset = new tbl_calvoto_asset();
            // PID is a fresh random UUID, so each insert creates a distinct row.
            calvotoAsset.setPID(UUID.randomUUID().toString());
            calvotoAsset.setID_ASSET_OUT(calvotoAssetOutMutasiActivity.edt_id_assetout.getText().toString());
            calvotoAsset.setSTATUSOUT("MUTASI");
            calvotoAsset.setTUJUAN(calvotoAssetOutMutasiActivity.spn_status.getSelectedItem().toString().substring(0));
            calvotoAsset.setCREATED_BY(calvotoAssetOutMutasiActivity.preferences.getString("nrp"));
            calvotoAsset.setCREATED_DATE(calvotoAssetOutMutasiActivity.cuurentDate);
            calvotoAsset.save();

            calvotoAssetOutMutasiActivity.Submit();
        }
    }
}
