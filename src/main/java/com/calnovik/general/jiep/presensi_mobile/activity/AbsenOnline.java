package com.calnovik.general.jiep.presensi_mobile.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolygonOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.dialog.BackButtonListener;
import app.meeting.dialog.GeofenceLocationListener;
import app.meeting.dialog.GoogleConnectionCallbacks;
import app.meeting.dialog.GoogleConnectionFailedListener;
import app.meeting.dialog.LocationSettingsResultCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Check-in to a meeting session that requires the attendee to be at the meeting place: the map
 * shows the area and the user's position, and the check-in button works only inside the area
 * (it blinks on entering it). The location listener keeps {@link #isInside} up to date.
 */
public class AbsenOnline extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String pidMeeting, pidDetail, nrp, name, dstrctCode, divCode, posTitle, meetingPosition;

    /**
     * 0: a circle of {@link #radius} metres around {@link #center}; 1: the polygon
     * {@link #polygonPoints}, when the meeting position lists more than two points.
     */
    public int mapMode;
    public LatLng center;
    public float radius;
    public List<LatLng> polygonPoints = new ArrayList<>();

    /**
     * Set by the location listener: isSubmitted once a mock location was seen (the screen then
     * closes), isInside for the last fix, isOutside while the entry blink runs.
     */
    public boolean isSubmitted, isInside, isOutside;

    public GoogleMap map;
    public Marker circleOverlay;
    public View markerView;
    public ImageView markerImage, backButton;
    public TextView infoText;
    public Button absenButton;
    public Animation blinkAnimation;
    public GoogleApiClient locationClient;
    public GeofenceLocationListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_online);
        securePrefs = new SecurePreferences(this);

        pidMeeting = getIntent().getStringExtra("pid_meeting");
        pidDetail = getIntent().getStringExtra("pid_detail");
        nrp = getIntent().getStringExtra("nrp");
        name = getIntent().getStringExtra("name");
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        divCode = getIntent().getStringExtra("div_code");
        posTitle = getIntent().getStringExtra("pos_title");
        meetingPosition = getIntent().getStringExtra("meeting_position");
        radius = getIntent().getFloatExtra("meeting_radius", 0f);

        // "lat,lng" is the meeting point; "lat,lng;lat,lng;..." outlines an area.
        if (!TextUtils.isEmpty(meetingPosition)) {
            for (String point : meetingPosition.split(";")) {
                String[] latLng = point.split(",");
                if (latLng.length == 2) {
                    polygonPoints.add(new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
                }
            }
        }
        mapMode = polygonPoints.size() > 2 ? 1 : 0;
        center = polygonPoints.isEmpty() ? new LatLng(0.0, 0.0) : polygonPoints.get(0);

        backButton = findViewById(R.id.img_back);
        infoText = findViewById(R.id.tv_info);
        absenButton = findViewById(R.id.btn_absen);
        markerView = LayoutInflater.from(this).inflate(R.layout.view_marker_absen_online, null);
        markerImage = markerView.findViewById(R.id.img_marker);

        blinkAnimation = new AlphaAnimation(1f, 0.3f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        infoText.setText(name + " (" + nrp + ")");
        backButton.setOnClickListener(new BackButtonListener(this));
        absenButton.setOnClickListener(v -> {
            if (isInside) {
                submitAbsen();
            } else {
                new SnackbarHelper(this, getString(R.string.absen_outside_area), "merah");
            }
        });

        locationListener = new GeofenceLocationListener(this);
        locationClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleConnectionCallbacks(this))
                .addOnConnectionFailedListener(new GoogleConnectionFailedListener(this))
                .build();
        locationClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                startLocationUpdates();
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        });

        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(googleMap -> {
                map = googleMap;
                drawArea();
                startLocationUpdates();
            });
        }
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void drawArea() {
        if (mapMode == 0) {
            map.addCircle(new CircleOptions().center(center).radius(radius)
                    .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
        } else {
            map.addPolygon(new PolygonOptions().addAll(polygonPoints)
                    .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17f));
    }

    /**
     * Runs once both the map and the location client are ready: checks the device location
     * settings (asking the user to turn them on when needed) and follows the position.
     */
    public void startLocationUpdates() {
        if (map == null || !locationClient.isConnected() || !hasLocationPermission()) {
            return;
        }
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L)
                .setFastestInterval(1000L);
        LocationServices.SettingsApi.checkLocationSettings(locationClient,
                new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .setResultCallback(new LocationSettingsResultCallback(this));
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, request, locationListener);
        } catch (SecurityException ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startLocationUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
        locationClient.connect();
    }

    @Override
    public void onStop() {
        if (locationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, locationListener);
        }
        locationClient.disconnect();
        super.onStop();
    }

    /**
     * Sends one attendance record for the user, as the meeting-code check-in does.
     */
    public void submitAbsen() {
        Date now = new Date();
        ClsAbsen absen = new ClsAbsen();
        absen.setPid_meeting(pidMeeting);
        absen.setPid_detail(pidDetail);
        absen.setNrp(nrp);
        absen.setName(name);
        absen.setDstrct_code(dstrctCode);
        absen.setDiv_code(divCode);
        absen.setPos_title(posTitle);
        absen.setInstitusi("");
        absen.setAbsent_date(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
        absen.setAbsent_in(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now));
        absen.setIs_pama(1);
        absen.setTimezone(ApiContainer.getTimeZone());

        ApiContainer.showMainProgress(this, getString(R.string.submit_data));
        ApiClient.getService().CheckInMeeting(securePrefs.getString("token"), Collections.singletonList(absen)).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        new SnackbarHelper(AbsenOnline.this, response.body().getRemarks(), "hijau");
                        new DelayedActivityFinisher(AbsenOnline.this, 2000);
                    } else {
                        new SnackbarHelper(AbsenOnline.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(AbsenOnline.this, v -> submitAbsen());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(AbsenOnline.this, v -> submitAbsen());
            }
        });
    }
}
