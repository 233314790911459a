package com.calnovik.general;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.onepama.general.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.AbsenCountdownTimer;
import app.AbsenGeofencingCallback;
import app.AbsenInConfirmClickListener;
import app.AbsenLocationListener;
import app.AbsenNoOpDialogListener;
import app.AbsenSubmitCallback;
import app.DeviceRegisteredCallback;
import app.GeofencingHistoryCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The round-the-clock geofence attendance that TwentyBarcode's second button opens: the district's attendance areas
 * (FPT/GetCheckinAreaAzure) are drawn on the map, each location fix (AbsenLocationListener) tells whether the user stands
 * in one (mode 1: an area's boundary polygon; mode 0, when no area has a boundary: within radius metres of the first
 * area's landmark); inside, the Absen IN/OUT buttons show while the day's check-in or check-out is still "-". A confirmed
 * IN (AbsenInConfirmClickListener, with a countdown) or OUT reads the caller's check-ins again (AbsenCallback), has the
 * server check that one of that direction is not there yet (FPT/isHasCheckIN, AbsenGeofencingCallback) and posts it with
 * this phone's id (fpt/InsertCheckinAzure, AbsenSubmitCallback), which the server refuses from a phone not registered
 * for the user. The registered phone (DeviceRegisteredCallback) and the latest check-in and check-out
 * (GeofencingHistoryCallback) are shown.
 */
public class AbsenGeofencing247 extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks {

    public SharedPreferences prefs;
    public GoogleMap map;
    public GoogleApiClient apiClient;
    public AbsenLocationListener locationListener;
    public Marker marker;
    public MarkerOptions markerOptions;
    public LatLng latLng;
    public Location lastLocation;
    /** The last fix as "lat , lng". */
    public String locationText;

    /** 1: the areas' boundary polygons; 0: a circle of radius metres around the first site. */
    public int mode = 1;
    public int radius = 100;
    /** Each area's landmark. */
    public List<LatLng> sites = new ArrayList<>();
    public List<List<LatLng>> polygons = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();
    public String currentArea = "";
    public boolean insideArea = false;
    /** True until a fix has been judged. */
    public boolean locationBusy = true;

    public TextView statusText;
    /** The phone registered for the user. */
    public TextView statusView;
    public String statusMessage = "Anda belum masuk area Absen Online!";
    public Animation fadeAnimation;
    public LinearLayout absenLayout;
    public Button absenInButton, absenOutButton;
    public TextView checkinTimeText, checkinDateText, checkoutTimeText, checkoutDateText;
    /** The times that tell whether the day's check-in and check-out are done ("-" while not). */
    public TextView checkInText, checkOutText;
    /** "1" for an Absen IN, "0" for an Absen OUT. */
    public String absenType = "";
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_geofencing247);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Absen Geofencing 24/7");
        }

        statusText = findViewById(R.id.tv_status);
        statusView = findViewById(R.id.tv_device);
        absenLayout = findViewById(R.id.lnr_absen);
        absenInButton = findViewById(R.id.btn_absen_in);
        absenOutButton = findViewById(R.id.btn_absen_out);
        checkinTimeText = findViewById(R.id.tv_checkin_time);
        checkinDateText = findViewById(R.id.tv_checkin_date);
        checkoutTimeText = findViewById(R.id.tv_checkout_time);
        checkoutDateText = findViewById(R.id.tv_checkout_date);
        checkInText = checkinTimeText;
        checkOutText = checkoutTimeText;

        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(500);
        fadeAnimation.setRepeatMode(Animation.REVERSE);
        fadeAnimation.setRepeatCount(Animation.INFINITE);
        statusText.setText(statusMessage);
        statusText.setAnimation(fadeAnimation);
        absenLayout.setVisibility(View.INVISIBLE);

        absenInButton.setOnClickListener(v -> confirmIn());
        absenOutButton.setOnClickListener(v -> confirmOut());

        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().GetDeviceIDRegisteredAzure(token).enqueue(new DeviceRegisteredCallback(this));
        readCheckins();
        ApiContainer.createAuthService().getCheckinAreaAzure(token, prefs.getString("district", ""))
                .enqueue(new Callback<List<ClsCheckinArea>>() {
                    @Override
                    public void onResponse(Call<List<ClsCheckinArea>> call, Response<List<ClsCheckinArea>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            showAreas(response.body());
                        } else {
                            showDialogIfo("Problem Koneksi ke server!");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsCheckinArea>> call, Throwable t) {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                    }
                });

        locationListener = new AbsenLocationListener(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).build();
    }

    /** The caller's check-ins (the latest check-in and check-out shown) from FPT/GetCheckinByNrpAzure. */
    public void readCheckins() {
        ApiContainer.createAuthService().getCheckinByNrpAzure(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new GeofencingHistoryCallback(this));
    }

    /** The area rows, one per boundary point: an area's name, landmark (site) and boundary polygon. */
    public void showAreas(List<ClsCheckinArea> rows) {
        sites.clear();
        polygons.clear();
        areaNames.clear();
        for (ClsCheckinArea row : rows) {
            int index = areaNames.indexOf(row.getArea());
            if (index < 0) {
                areaNames.add(row.getArea());
                sites.add(new LatLng(Double.parseDouble(row.getLanmark_lat()), Double.parseDouble(row.getLandmark_lng())));
                polygons.add(new ArrayList<>());
                index = areaNames.size() - 1;
            }
            if (row.getBoundary_lat() != null && row.getBoundary_lng() != null) {
                polygons.get(index).add(new LatLng(Double.parseDouble(row.getBoundary_lat()), Double.parseDouble(row.getBoundary_lng())));
            }
        }
        mode = 0;
        for (List<LatLng> polygon : polygons) {
            if (polygon.size() > 2) mode = 1;
        }
        if (mode == 0 && !areaNames.isEmpty()) currentArea = areaNames.get(0);
        drawAreas();
    }

    public void drawAreas() {
        if (map == null || sites.isEmpty()) return;
        if (mode == 1) {
            for (List<LatLng> polygon : polygons) {
                if (polygon.size() > 2) {
                    map.addPolygon(new PolygonOptions().addAll(polygon)
                            .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
                }
            }
        } else {
            map.addCircle(new CircleOptions().center(sites.get(0)).radius(radius)
                    .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
        }
        for (int i = 0; i < sites.size(); i++) {
            map.addMarker(new MarkerOptions().position(sites.get(i)).title(areaNames.get(i)));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(sites.get(0), 16f));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        drawAreas();
        if (apiClient.isConnected()) {
            requestLocation();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (map != null) {
            requestLocation();
        }
    }

    /** Fixes go to AbsenLocationListener, which needs the map for its marker. */
    public void requestLocation() {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L).setFastestInterval(1000L);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, locationListener);
        } catch (SecurityException noPermission) {
            statusText.setText("-");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && map != null && apiClient.isConnected()) {
            requestLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /** Absen IN: inside an area, a prompt that closes itself after ten seconds (AbsenCountdownTimer). */
    public void confirmIn() {
        if (!insideArea) {
            showDialogIfo(statusMessage);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Absen IN")
                .setMessage("Anda akan Melakukan Absen IN?")
                .setPositiveButton("Ya", new AbsenInConfirmClickListener(this))
                .setNegativeButton("Tidak", new AbsenNoOpDialogListener(this))
                .create();
        dialog.show();
        new AbsenCountdownTimer(this, 10000L, 1000L, dialog).start();
    }

    /** Absen OUT: inside an area, confirmed, sent as the IN is with type "0". */
    public void confirmOut() {
        if (!insideArea) {
            showDialogIfo(statusMessage);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Absen OUT")
                .setMessage("Anda akan Melakukan Absen OUT?")
                .setPositiveButton("Ya", (d, which) -> {
                    absenType = "0";
                    ApiContainer.createAuthService().getCheckinByNrpAzure(prefs.getString("token", ""), prefs.getString("username", ""))
                            .enqueue(new app.AbsenCallback(this));
                })
                .setNegativeButton("Tidak", new AbsenNoOpDialogListener(this))
                .show();
    }

    /** The latest check-in (direction "1") and check-out of the list, as GeofencingHistoryCallback shows them. */
    public void showCheckins(List<ClsAbsenGeofencing> checkins) {
        for (ClsAbsenGeofencing checkin : checkins) {
            String at = checkin.getcheckin();
            if (at == null || at.length() < 16) continue;
            if ("1".equals(checkin.getDirection())) {
                checkinTimeText.setText(at.substring(11, 16));
                checkinDateText.setText(at.substring(0, 10));
            } else {
                checkoutTimeText.setText(at.substring(11, 16));
                checkoutDateText.setText(at.substring(0, 10));
            }
        }
    }

    /** The attendance of this phone at the last fix and area, in the direction absenType. */
    public ClsCheckin checkin() {
        ClsCheckin checkin = new ClsCheckin();
        checkin.setPid(UUID.randomUUID().toString());
        checkin.setImei(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        checkin.setMacadd(android.os.Build.MODEL);
        checkin.setTanggal(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        checkin.setKoordinat(lastLocation == null ? "" : lastLocation.getLatitude() + "," + lastLocation.getLongitude());
        checkin.setNrp(prefs.getString("username", ""));
        checkin.setLokasi(currentArea);
        checkin.setDistrict(prefs.getString("district", ""));
        checkin.setDirection(absenType);
        return checkin;
    }

    /** The server checks that the day has no attendance of this direction yet; AbsenGeofencingCallback goes on or tells why not. */
    public void validateAbsen() {
        ApiContainer.createAuthService().isHasCheckIn(prefs.getString("token", ""), checkin())
                .enqueue(new AbsenGeofencingCallback(this));
    }

    /** Posts the attendance; AbsenSubmitCallback tells the answer. */
    public void continueAbsen() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiContainer.createAuthService().insertCheckin2(prefs.getString("token", ""), checkin())
                .enqueue(new AbsenSubmitCallback(this));
    }

    /** The attendance was stored: the status tells it and the check-in times are read again. */
    public static void onAbsenSubmitted(AbsenGeofencing247 geofencing) {
        if (geofencing.progressDialog != null) geofencing.progressDialog.dismiss();
        geofencing.statusMessage = "1".equals(geofencing.absenType) ? "Absen IN success" : "Absen OUT success";
        geofencing.statusText.setAnimation(null);
        geofencing.statusText.setVisibility(View.VISIBLE);
        geofencing.statusText.setText(geofencing.statusMessage);
        geofencing.readCheckins();
    }

    public void showDialogIfo(String message) {
        if (progressDialog != null) progressDialog.dismiss();
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /** A refusal of the attendance check. */
    public void showErrorMessage(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Gagal Absen")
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
                .setPositiveButton("Ok", null)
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
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
        }
        apiClient.disconnect();
        super.onStop();
    }
}
