package com.calnovik.general;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AbsenGeofencingListCallback;
import app.CheckinAreaCallback;
import app.CheckinListCallback;
import app.DeviceIdSubcontCallback;
import app.ui.list.CheckinAdapter;
import app.util.ApiContainer;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.model.ClsCheckin;
import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subcontractors' geofence attendance ("Absen Online", tile 6 of FTWSubcntMenuActivity): the phone registered for
 * the user (DeviceIdSubcontCallback), his latest check-in and check-out (AbsenGeofencingListCallback) and his check-ins
 * (CheckinListCallback, CheckinAdapter), all from FPT/GetCheckinByNrpAzure; once the map is ready, the district's
 * attendance areas (FPT/GetCheckinAreaAzure, CheckinAreaCallback draws their landmarks and boundaries). Each location
 * fix tells whether the user stands inside an area's boundary; only there the Absen IN / OUT buttons show. A confirmed
 * one is checked by the server (FPT/isHasCheckIN: none of that direction today) and posted with this phone's id
 * (fpt/InsertCheckinAzure, refused from a phone not registered for the user). Direction "0" is the check-in, "1" the
 * check-out, as AbsenGeofencingListCallback reads them.
 */
public class AbsenGeofencingSubcont extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener {
    public SharedPreferences prefs;
    public GoogleMap map;
    public GoogleApiClient apiClient;
    public TextView statusText, registeredDeviceText, inTimeText, inDateText, outTimeText, outDateText;
    public LinearLayout absenLayout;
    public Button absenInButton, absenOutButton;
    public RecyclerView checkinRecycler;
    public CheckinAdapter checkinAdapter;

    /** The areas as CheckinAreaCallback groups them, with each area's name and boundary at the same index. */
    public final List<ClsCheckinAreaList> checkinAreas = new ArrayList<>();
    public final List<String> areaNames = new ArrayList<>();
    public final List<List<LatLng>> areaBoundaries = new ArrayList<>();
    public List<LatLng> markerPositions = new ArrayList<>();
    public List<String> markerLabels = new ArrayList<>();
    /** The last fix first; the camera follows it. */
    public final List<LatLng> centerPoints = new ArrayList<>();
    /** 1: the areas' boundaries are drawn and tested; 0 would only centre the map on defaultPosition (nothing sets it). */
    public int mapMode = 1;
    public LatLng defaultPosition;
    public float defaultZoom;

    public Location lastLocation;
    public String currentArea = "";
    public boolean insideArea = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absen_geofencing_subcont);
        prefs = getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        statusText = findViewById(R.id.tv_status);
        registeredDeviceText = findViewById(R.id.tv_device);
        inTimeText = findViewById(R.id.tv_in_time);
        inDateText = findViewById(R.id.tv_in_date);
        outTimeText = findViewById(R.id.tv_out_time);
        outDateText = findViewById(R.id.tv_out_date);
        absenLayout = findViewById(R.id.lnr_absen);
        absenInButton = findViewById(R.id.btn_absen_in);
        absenOutButton = findViewById(R.id.btn_absen_out);
        checkinRecycler = findViewById(R.id.rv_checkin);
        checkinRecycler.setLayoutManager(new LinearLayoutManager(this));
        statusText.setText("Anda belum masuk area Absen Online!");
        absenInButton.setOnClickListener(v -> confirmAbsen("0"));
        absenOutButton.setOnClickListener(v -> confirmAbsen("1"));

        ApiContainer.createAuthService().GetDeviceIDRegisteredAzure(prefs.getString("token", "")).enqueue(new DeviceIdSubcontCallback(this));
        readCheckins();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).build();
    }

    /** The user's check-ins: the latest IN and OUT, and the list. */
    public void readCheckins() {
        Call<List<ClsAbsenGeofencing>> checkins = ApiContainer.createAuthService().getCheckinByNrpAzure(prefs.getString("token", ""), prefs.getString("username", ""));
        checkins.enqueue(new AbsenGeofencingListCallback(this));
        checkins.clone().enqueue(new CheckinListCallback(this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        ApiContainer.createAuthService().getCheckinAreaAzure(prefs.getString("token", ""), prefs.getString("district", ""))
                .enqueue(new CheckinAreaCallback(this));
        if (apiClient.isConnected()) {
            requestLocation();
        }
    }

    /** The landmarks of the areas, one marker each. */
    public static void drawMarkers(AbsenGeofencingSubcont subcont) {
        if (subcont.map == null) return;
        for (int i = 0; i < subcont.markerPositions.size(); i++) {
            if (subcont.markerPositions.get(i) != null) {
                subcont.map.addMarker(new MarkerOptions().position(subcont.markerPositions.get(i)).title(subcont.markerLabels.get(i)));
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (map != null) {
            requestLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && map != null && apiClient.isConnected()) {
            requestLocation();
        }
    }

    public void requestLocation() {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L).setFastestInterval(1000L);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        } catch (SecurityException noPermission) {
            statusText.setText("-");
        }
    }

    /** A fix: inside an area's boundary the Absen buttons show. */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        centerPoints.clear();
        centerPoints.add(here);
        insideArea = false;
        for (int i = 0; i < areaBoundaries.size() && !insideArea; i++) {
            if (areaBoundaries.get(i).size() > 2 && PolyUtil.containsLocation(here, areaBoundaries.get(i), true)) {
                insideArea = true;
                currentArea = areaNames.get(i);
            }
        }
        statusText.setText(insideArea ? "Anda berada di area " + currentArea : "Anda belum masuk area Absen Online!");
        absenLayout.setVisibility(insideArea ? View.VISIBLE : View.INVISIBLE);
    }

    /** Absen IN ("0") or OUT ("1"), confirmed first. */
    public void confirmAbsen(String direction) {
        String name = "0".equals(direction) ? "IN" : "OUT";
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Absen " + name)
                .setMessage("Anda akan Melakukan Absen " + name + "?")
                .setPositiveButton("Ya", v -> checkAbsen(direction))
                .setNegativeButton("Tidak", null)
                .show();
    }

    /** The attendance of this phone at the last fix and area. */
    public ClsCheckin checkin(String direction) {
        ClsCheckin checkin = new ClsCheckin();
        checkin.setPid(UUID.randomUUID().toString());
        checkin.setImei(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        checkin.setMacadd(android.os.Build.MODEL);
        checkin.setTanggal(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        checkin.setKoordinat(lastLocation == null ? "" : lastLocation.getLatitude() + "," + lastLocation.getLongitude());
        checkin.setNrp(prefs.getString("username", ""));
        checkin.setLokasi(currentArea);
        checkin.setDistrict(prefs.getString("district", ""));
        checkin.setDirection(direction);
        return checkin;
    }

    /** The server tells whether the day has one of that direction already; if not, it is posted. */
    public void checkAbsen(String direction) {
        String name = "0".equals(direction) ? "IN" : "OUT";
        ApiContainer.createAuthService().isHasCheckIn(prefs.getString("token", ""), checkin(direction)).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showDialogIfo("Problem Koneksi ke server!");
                } else if (response.body().isStatus()) {
                    showDialogIfo("Anda sudah Absen " + name + " hari ini");
                } else {
                    submitAbsen(direction);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                showDialogIfo("Problem Koneksi ke server!");
            }
        });
    }

    public void submitAbsen(String direction) {
        String name = "0".equals(direction) ? "IN" : "OUT";
        ApiContainer.createAuthService().insertCheckin2(prefs.getString("token", ""), checkin(direction)).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showDialogIfo("Problem Koneksi ke server!");
                } else if (response.body().isStatus()) {
                    showDialogIfoSuccess("Absen " + name + " berhasil");
                    readCheckins();
                } else {
                    showDialogIfo(response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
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
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        apiClient.disconnect();
        super.onStop();
    }
}
