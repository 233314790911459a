package com.calnovik.general;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnovik.general.model.ClsCheckin;
import com.calnovik.onepama.general.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.AbsenCheckinCallback;
import app.DeviceIdCallback;
import app.util.ApiContainer;

/**
 * Geofence attendance that the module menus open ("header", "absenMode", "landmark", "boundary"): the map shows the
 * attendance area (the boundary's "lat,lng" points) and its landmarks; each location fix decides whether the user stands
 * inside it; only inside does the Absen button post the check-in (direction absenMode, 1 for in) with this device's id,
 * which the server checks against the device registered for the user, shown under the map.
 */
public class AbsenGeofencing extends AppCompatActivity implements OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks {

    public SharedPreferences pref;
    public String header;
    public int absenMode;
    public List<LatLng> boundary = new ArrayList<>();
    public List<LatLng> landmarks = new ArrayList<>();
    public GoogleMap map;
    public Marker marker;
    public GoogleApiClient apiClient;
    public Location lastLocation;
    public boolean insideArea = false;
    public boolean absenDone = false;
    public TextView statusText, locationText, registeredDeviceText;
    public Button absenButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_geofencing);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        absenMode = getIntent().getIntExtra("absenMode", 1);
        boundary = toLatLngs(getIntent().getStringArrayListExtra("boundary"));
        landmarks = toLatLngs(getIntent().getStringArrayListExtra("landmark"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }

        statusText = findViewById(R.id.tv_status);
        locationText = findViewById(R.id.tv_location);
        registeredDeviceText = findViewById(R.id.tv_device);
        absenButton = findViewById(R.id.btn_absen);
        statusText.setText("Anda belum masuk area Absen Online!");
        absenButton.setOnClickListener(v -> {
            if (!insideArea) {
                showDialogIfo("Anda belum masuk area Absen Online!");
            } else {
                sendAbsen();
            }
        });

        ApiContainer.createAuthService().GetDeviceIDRegisteredAzure(pref.getString("token", ""))
                .enqueue(new DeviceIdCallback(this));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).build();
    }

    /** "lat,lng" strings to points; an entry that is no point is skipped. */
    public static List<LatLng> toLatLngs(List<String> points) {
        List<LatLng> out = new ArrayList<>();
        if (points == null) return out;
        for (String point : points) {
            String[] latLng = point.split(",");
            try {
                out.add(new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
            } catch (RuntimeException notAPoint) {
                // not a "lat,lng" pair
            }
        }
        return out;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (boundary.size() > 2) {
            map.addPolygon(new PolygonOptions().addAll(boundary)
                    .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(boundary.get(0), 16f));
        }
        for (LatLng landmark : landmarks) {
            map.addMarker(new MarkerOptions().position(landmark).title("Landmark"));
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L).setFastestInterval(1000L);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        } catch (SecurityException noPermission) {
            locationText.setText("-");
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && apiClient != null && apiClient.isConnected()) {
            onConnected(null);
        }
    }

    /** A fix: the marker follows it, and it is inside when the area's boundary holds it. */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        if (map != null) {
            if (marker != null) marker.remove();
            marker = map.addMarker(new MarkerOptions().position(here).title("Your Location"));
        }
        locationText.setText(location.getLatitude() + " , " + location.getLongitude());
        insideArea = boundary.size() > 2 && PolyUtil.containsLocation(here, boundary, true);
        if (absenDone) return;
        absenButton.setVisibility(insideArea ? View.VISIBLE : View.INVISIBLE);
        statusText.setText(insideArea ? "Anda berada di area Absen Online" : "Anda belum masuk area Absen Online!");
    }

    /** Posts the check-in of this device at the last fix; AbsenCheckinCallback tells the answer. */
    public void sendAbsen() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        ClsCheckin checkin = new ClsCheckin();
        checkin.setPid(UUID.randomUUID().toString());
        checkin.setImei(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        checkin.setMacadd(android.os.Build.MODEL);
        checkin.setTanggal(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        checkin.setKoordinat(lastLocation.getLatitude() + "," + lastLocation.getLongitude());
        checkin.setNrp(pref.getString("username", ""));
        checkin.setLokasi(header);
        checkin.setDistrict(pref.getString("district", ""));
        checkin.setDirection(String.valueOf(absenMode));
        ApiContainer.createAuthService().insertCheckin2(pref.getString("token", ""), checkin)
                .enqueue(new AbsenCheckinCallback(this, progressDialog));
    }

    /** The check-in was stored: the button goes and the status tells it. */
    public static void submitAbsen(AbsenGeofencing geofencing) {
        geofencing.absenDone = true;
        geofencing.absenButton.setVisibility(View.GONE);
        geofencing.statusText.setText(geofencing.absenMode == 1 ? "Absen IN success" : "Absen OUT success");
    }

    public void showDialogIfo(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    public void showDialogIfoSuccess(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.approved)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_white)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", v -> finish())
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onStop() {
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        apiClient.disconnect();
        super.onStop();
    }
}
