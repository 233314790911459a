/*
 * Runs the site attendance screen. It loads the employee's attendance state and the site
 * centerpoints from the server, shows them next to a Google map, and submits an IN or OUT record
 * once the user confirms. onCreate wires the views, requests the map and builds the location
 * client, then calls getData. SiteDataCallback handles the reply: it fills the public fields here
 * and attaches AttendanceSwitchListener and CenterpointSelectedListener, which read and write
 * those same fields. The location client connects in onStart and disconnects in onStop, and
 * onConnected starts location updates that go to SiteLocationCallback. submitAttendance builds its
 * request from the fields these steps have filled.
 */
package com.calnovik.general;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.calnovik.general.jiep.attendance_recording.model.ClsSubmitAttendancePM;
import com.calnovik.general.model.ClsAbsenGeofencingSite;
import com.calnovik.general.model.ClsCenterpointSite;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.OkClickListener;
import app.RetryClickListener;
import app.SiteApiConnectionCallback;
import app.SiteConnectionFailedListener;
import app.SiteLocationCallback;
import app.SiteLocationResultCallback;
import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.callbacks.ServerConfig;

import com.google.android.gms.maps.model.Marker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map-ready, connection and connection-failure callback. Its fields are public
 * because the listener and callback classes in this package read and write them directly.
 */
public class AbsenSiteGeofencing extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String LOG_TAG = "AbsenGeofencing";
    /**
     * Stays null until onMapReady runs with a location permission granted.
     * CenterpointSelectedListener draws on this map.
     */
    public GoogleMap googleMap;
    public TextView locationText, nrpText, nameText, deptText, statusText,dateText,successText,presenceHintText,deviceText;
    public String dateString,androidId,macAddress,timeString,attPosition,cpPosition,cpLocation,transType,transInOut,remarksIn,remarksOut;
    public Button presenceButton,retryButton;
    public SharedPreferences preferences;
    public String header;
    public ImageView profileImage;
    /**
     * Starts false. While it is false, the presence button shows the outside-area message instead
     * of the confirm dialog.
     */
    public boolean insideArea = false;
    public Marker mapMarker;
    public View markerView;
    public DigitalClock clockView;
    /**
     * One instance is reused for every submission; submitAttendance overwrites each field it sends
     * before enqueuing the call.
     */
    public ClsSubmitAttendancePM submitModel = new ClsSubmitAttendancePM();
    /**
     * SiteDataCallback replaces this with the server reply. submitAttendance takes the employee
     * number and district from its employee data.
     */
    public ClsAbsenGeofencingSite siteModel = new ClsAbsenGeofencingSite();
    public RelativeLayout loadingLayout, noDataLayout, failedConnectLayout;
    public ScrollView scrollView;
    public ArrayAdapter<String> spinnerAdapter;
    public Spinner locationSpinner;
    /**
     * Holds the last polygon drawn for the selected centerpoint. Once it is non-null, the next
     * selection clears the map before redrawing.
     */
    public PolygonOptions polyline;
    /**
     * Connected in onStart and disconnected in onStop. Its connection callback is this activity's
     * onConnected.
     */
    public GoogleApiClient apiClient;
    public List<ClsCenterpointSite> centerpoints = new ArrayList<>();
    public List<LatLng> polylinePoints = new ArrayList<>();
    public LatLng latLng;
    /**
     * positions, radii and locations are parallel lists filled from the centerpoints in the same
     * order, so spinner position i reads index i of each.
     */
    public final List<String> positions = new ArrayList<String>();
    public float siteRadius;
    public final List<Float> radii = new ArrayList<Float>();
    public final List<String> locations = new ArrayList<String>();
    public SessionChecker sessionChecker;
    /**
     * Say whether the IN or OUT record already exists on the server. When one does, remarksIn or
     * remarksOut is the text shown in place of the button.
     */
    public boolean checkAttIn,checkAttOut;
    /**
     * A separate client used only for the location-settings check in onResume. It is rebuilt there
     * on each check and disconnected in onDestroy.
     */
    public GoogleApiClient settingsClient;
    public boolean locationReady = false;
    public Switch transSwitch;
    public ImageView transImage=null;

    /**
     * Shows the message in a one-button dialog with rejection styling. It is used for validation
     * errors and for server replies whose status is false.
     */
    public void showInfoDialog(String message) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Sends one attendance record for the direction chosen on the switch and reports the outcome
     * in a dialog. Every response and failure branch dismisses the progress dialog.
     */
    public void submitAttendance() {
        final ProgressDialog dialog = new ProgressDialog(AbsenSiteGeofencing.this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        // The progress view is looked up after show(), because the dialog builds its views when it
        // is first shown; its indeterminate drawable is then tinted.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Checked means IN and unchecked means OUT, the same mapping the switch listener uses for
        // the labels.
        if(transSwitch.isChecked()){
            transType="IN";
        } else {
            transType="OUT";
        }


        List<String> layouterList = new ArrayList<>();

        // timeString is formatted again here, so the hour sent is when the submission was
        // confirmed, not when the screen was opened.
        timeString = new SimpleDateFormat("hh:mm a").format(new Date());
        submitModel.setAttendance_hour(timeString);
        // Employee number and district come from the last loaded site model, not from the text
        // views on screen.
        submitModel.setNrp(siteModel.getData_emp().getNrp());
        submitModel.setDstrct_code(siteModel.getData_emp().getDistrik());
        submitModel.setTrans(transType);
        // cpPosition holds the raw vertex string of the spinner's current centerpoint and
        // cpLocation its name; CenterpointSelectedListener sets both on each selection.
        submitModel.setCp_position(cpPosition);
        submitModel.setCp_location(cpLocation);
        submitModel.setAtt_position(attPosition);
        // The location sent is whatever the address text view shows at the moment of submitting.
        submitModel.setAtt_location(locationText.getText().toString());
        // Builds the device description as label and value pairs joined by '#', for example
        // "Serial: X#Model: Y#ID: Z...". It is sent as the device id.
        StringBuilder builder = new StringBuilder("Serial: ");
        builder.append(Build.SERIAL);
        builder.append("#Model: ");
        builder.append(Build.MODEL);
        builder.append("#ID: ");
        builder.append(Build.ID);
        builder.append("#Manufacture: ");
        builder.append(Build.MANUFACTURER);
        builder.append("#Brand: ");
        builder.append(Build.BRAND);
        builder.append("#Type: ");
        builder.append(Build.TYPE);
        builder.append("#User: ");
        builder.append(Build.USER);
        builder.append("#Base: ");
        builder.append(Build.VERSION_CODES.BASE);
        builder.append("#Incremental: ");
        builder.append(Build.VERSION.INCREMENTAL);
        builder.append("#Board: ");
        builder.append(Build.BOARD);
        builder.append("#Host: ");
        builder.append(Build.HOST);
        builder.append("#Fingerprint: ");
        builder.append(Build.FINGERPRINT);
        builder.append("#SDK Version:  ");
        builder.append(Build.VERSION.SDK_INT);
        builder.append("#Android Version: ");
        builder.append(Build.VERSION.RELEASE);
        builder.append("#Application Built Type: ");
        builder.append("release");
        builder.append("#Application Application ID: ");
        builder.append("com.example.general");
        builder.append("#Application DEBUG: ");
        builder.append(false);
        submitModel.setDevice_id(builder.toString());

        // The saved token is the first argument; an empty string goes out when no token is saved.
        ApiClient.getService().SubmitAbsensi(preferences.getString("token", ""),submitModel).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                
                // A 2xx reply carries a status flag. True shows the server remarks in a success
                // dialog whose button uses OkClickListener; false shows the remarks through
                // showInfoDialog.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        final LovelyStandardDialog successDialog = new LovelyStandardDialog(AbsenSiteGeofencing.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        successDialog.setTopColorRes(R.color.approved);
                        successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        successDialog.setTitle("Info");
                        successDialog.setMessage(response.body().getRemarks());
                        successDialog.setPositiveButton("Ok", new OkClickListener(AbsenSiteGeofencing.this));
                        successDialog.show();
                    } else {
                        showInfoDialog(response.body().getRemarks());
                    }
                    dialog.dismiss();
                } else {
                    // A non-2xx reply is handled like a network failure: the dialog offers a retry
                    // through RetryClickListener, or Cancel.
                    final LovelyStandardDialog errorDialog = new LovelyStandardDialog(AbsenSiteGeofencing.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    errorDialog.setTopColorRes(R.color.rejected);
                    errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    errorDialog.setTitle("Failled connecting server");
                    errorDialog.setMessage("Please check your internet connection!");
                    errorDialog.setPositiveButton("Try Again", new RetryClickListener(AbsenSiteGeofencing.this));
                    errorDialog.setNegativeButton("Cancel", null);
                    errorDialog.show();
                    dialog.dismiss();
                }
            }

            // Shows the same retry dialog as a non-2xx reply.
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                final LovelyStandardDialog errorDialog = new LovelyStandardDialog(AbsenSiteGeofencing.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                errorDialog.setTopColorRes(R.color.rejected);
                errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                errorDialog.setTitle("Failled connecting server");
                errorDialog.setMessage("Please check your internet connection!");
                errorDialog.setPositiveButton("Try Again", new RetryClickListener(AbsenSiteGeofencing.this));
                errorDialog.setNegativeButton("Cancel", null);
                errorDialog.show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the loading view, then fetches the site data. SiteDataCallback swaps the loading view
     * for the content or for the failed-connection view. Called from onCreate, from onMapReady and
     * from the retry button.
     */
    public void getData() {
        scrollView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        
        // Both icons go to SiteDataCallback, which shares them with AttendanceSwitchListener.
        // setCompoundDrawablesWithIntrinsicBounds later resizes them to their intrinsic size,
        // replacing these zero bounds.
        Drawable attendanceInIcon = getApplicationContext().getResources().getDrawable(R.drawable.ic_attend_in);
        attendanceInIcon.setBounds( 0, 0, 0, 0 );
        Drawable attendanceOutIcon = getApplicationContext().getResources().getDrawable(R.drawable.ic_attend_out);
        attendanceOutIcon.setBounds( 0, 0, 0, 0 );

        ApiClient.getMesioApi().getAbsenGeofencingSite(preferences.getString("token", "")).enqueue(new SiteDataCallback(this, attendanceInIcon, attendanceOutIcon));
    }

    /**
     * Starts high-accuracy updates every 2 s, never faster than 1 s, delivered to
     * SiteLocationCallback. onRequestPermissionsResult also calls this directly, with a null
     * bundle, after a permission grant.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.d(LOG_TAG, "Google Api Client Connected");
        Log.d(LOG_TAG, "start location monitor");
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000L);
        request.setFastestInterval(1000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;

        // Without a granted location permission the request throws SecurityException, which is
        // only logged. Updates then start once onRequestPermissionsResult sees a grant.
        try {
            fusedLocationApi.requestLocationUpdates(apiClient, request, new SiteLocationCallback(this));
        } catch (SecurityException ex) {
            Log.d(LOG_TAG, ex.getMessage());
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(LOG_TAG, "Connection Failed:" + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(LOG_TAG, "Google Connection Suspended");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_site_online);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Token and user id for the API calls and the history link are read from this preferences
        // file.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The title passed by the caller. It is used for the action bar and, prefixed, for the
        // history page header.
        header = getIntent().getStringExtra("header");

        scrollView = findViewById(R.id.scroll_view);
        loadingLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        LinearLayout dataLayout = findViewById(R.id.ln_data);
        LinearLayout halfPressence = findViewById(R.id.ln_presence);

        locationText = findViewById(R.id.alamat);
        nrpText = findViewById(R.id.tv_nrp);
        nameText = findViewById(R.id.tv_nama_kary);
        deptText = findViewById(R.id.tv_dept);
        statusText=findViewById(R.id.tv_status);
        dateText=findViewById(R.id.tv_hari_tanggal);
        successText=findViewById(R.id.tv_berhasil);
        presenceHintText=findViewById(R.id.tv_silahkan_presensi);
        deviceText = findViewById(R.id.tv_device);
        transSwitch = findViewById(R.id.switch_trans);

        clockView = findViewById(R.id.textClock);
        presenceButton = findViewById(R.id.btn_presence);
        retryButton = findViewById(R.id.btn_try_again);
        locationSpinner = findViewById(R.id.spn_location_master);
        LatLng newLocation = new LatLng(-6.1980342, 106.9154663);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.temp_view_custom_marker, null);
        profileImage = markerView.findViewById(R.id.img_photo_profile);
        transImage = findViewById(R.id.img_trans);


        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        Date date = new Date();
        SimpleDateFormat df2 = new SimpleDateFormat("EEEE, MMM dd, yyyy");
        SimpleDateFormat df3 = new SimpleDateFormat("hh:mm a");

        dateString = df2.format(date);
        timeString = df3.format(date);

        dateText.setText(dateString);
        clockView.setText(timeString);

        // The map loads asynchronously, so googleMap is set later in onMapReady. Anything that
        // draws on the map must wait for that.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The client is built here but connected in onStart, which runs after onCreate.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClient = builder.build();

        //Permission
        final int PERMISSION_REQUEST_CODE=101;
        // Asks for both location permissions only when neither is granted. The answer arrives in
        // onRequestPermissionsResult with request code 101.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        }

        presenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the area gives "You are outside on the area". Inside with an empty
                // employee number gives "Please Fill all Column". Inside with a number gives an
                // empty string, which opens the confirm dialog; for example insideArea true and
                // nrp "A1" yield "".
                String error = insideArea?nrpText.getText().toString().isEmpty()?"Please Fill all Column":"":"You are outside on the area";

                if (!TextUtils.isEmpty(error)) {
                    showInfoDialog(error);
                } else {
                    // Submission happens only when Yes is tapped in this confirm dialog; No closes
                    // it without sending.
                    AbsLovelyDialog<LovelyStandardDialog> baseDialog = new LovelyStandardDialog(AbsenSiteGeofencing.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    baseDialog.setTopColorRes(R.color.colorPrimary);
                    LovelyStandardDialog dialog = (LovelyStandardDialog) baseDialog;
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");

                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitAttendance();
                        }
                    });
                    dialog.setNegativeButton("No",null);
                    dialog.show();
                }
            }
        });

        // Retry reloads the data and hides the failed-connection view. SiteDataCallback shows that
        // view again if the reload fails.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                failedConnectLayout.setVisibility(View.GONE);
            }
        });

        // While a finger is down or moving on the image, the ScrollView is told not to intercept,
        // so it does not take over the gesture. Lifting the finger lets the ScrollView intercept
        // again.
        transImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    case MotionEvent.ACTION_UP:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }
        });

        // This is the first load; onMapReady loads again once the map exists.
        getData();

        //session checker
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

    }

    /**
     * Inflates the menu that holds the history item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        // Only the settings client is released here, because apiClient is already disconnected in
        // onStop.
        if (settingsClient != null) {
            settingsClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * With neither location permission granted, the map field stays unset and nothing is loaded
     * from here. With one granted, the my-location layer is enabled and the data is loaded again,
     * so the spinner listener attached by the new reply has a map to draw on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // check if we have got the permission
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        MapsInitializer.initialize(getApplicationContext());
        this.googleMap = googleMap;
        this.googleMap.setMyLocationEnabled(true);

        getData();
    }

    /**
     * Home closes the screen. History opens WebViewActivity on the report URL followed by
     * "DashboardPresensi?user=<pid_user>&token=<token>", with the header prefixed by "Log ". super
     * is called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        String tokenPref = preferences.getString("token", "");
        String employee = preferences.getString("pid_user","");

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.history) {
            Intent intent = new Intent(this, WebViewActivity.class);

            StringBuilder builder = new StringBuilder();
            builder.append(ServerConfig.ApiUrls.reportUrl);
            builder.append("DashboardPresensi?user=");
            builder.append(employee);
            builder.append("&token=");
            intent.putExtra("urls", builder.append(tokenPref).toString());
            intent.putExtra("header", new StringBuilder().append("Log ").append(header).toString());
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // When Play services are unavailable, their own resolution dialog is shown with request
        // code 1. The rest of onResume runs either way.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != ConnectionResult.SUCCESS) {
            Log.d(LOG_TAG, "Google Play Service Not Available");
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, status, 1);
            errorDialog.show();
        } else {
            Log.d(LOG_TAG, "Google play service available");
        }

        // check if gps latest location is enabled
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean gpsProvider = true;
        if(gpsEnabled) {
            gpsProvider = hasGpsProvider(this);
        }

        // The settings check runs only when the GPS provider is off on a device that has one. Any
        // earlier settings client is disconnected before a new one is built, so repeated resumes
        // leave only one connected.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGpsProvider(this)) {
            if (settingsClient != null) {
                settingsClient.disconnect();
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(new SiteApiConnectionCallback(this));
            builder.addOnConnectionFailedListener(new SiteConnectionFailedListener(this));
            settingsClient = builder.build();
            settingsClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // These 30 s and 5 s intervals only describe what the settings check should allow.
            // Live updates use the 2 s and 1 s request built in onConnected.
            locationRequest.setInterval(30000L);
            locationRequest.setFastestInterval(5000L);
            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // Marks location as required in the settings dialog. The outcome of the check goes to
            // SiteLocationResultCallback.
            settingsBuilder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(settingsClient, settingsBuilder.build());
            result.setResultCallback(new SiteLocationResultCallback(this));
        }

    }


    /**
     * Pairs with onStop: the client connects each time the screen becomes visible, and onConnected
     * then starts updates again.
     */
    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    /**
     * Any granted entry counts as a grant; an empty result array, as for a cancelled request,
     * leaves granted false. For code 101 with a grant and a connected client, updates start at
     * once through onConnected(null) rather than at the next reconnect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        if (requestCode == 101 && granted && apiClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Reports whether the device lists a GPS provider at all, enabled or not. Returns false when
     * the location service or its provider list is unavailable.
     */
    public final boolean hasGpsProvider(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null)
            return false;
        List<String> providers = locationManager.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }
}
