package com.calnovik.general.mtbu.mess.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calnovik.general.model.ClsCheckinAreaList;
import com.calnovik.general.mtbu.mess.model.ClsCheckinMess;
import com.calnovik.onepama.general.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mess.callback.CheckinAreaCallback;
import app.mess.callback.DeviceRegistrationCallback;
import app.mess.callback.GeoInOutCallback;
import app.mess.callback.GeoInOutCutiCallback;
import app.mess.callback.GeoInOutCutiDialogCallback;
import app.mess.callback.GeoLocationListener;
import app.mess.callback.InOutCutiDestCallback;
import app.mess.callback.InOutCutiKeperluanCallback;
import app.mess.callback.InOutCutiUserInfoCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

/**
 * The leave (cuti) check-in/out of the mess by geofence, written from the callbacks that name it (no file holds it):
 * the user's data (FTW/GetMyData, InOutCutiUserInfoCallback), the leave destinations and purposes
 * (GetDestCutiMessCheckin, GetKatCutiMessCheckin; locked on the ones the intent names when "intent" is true), the
 * registered device (DeviceRegistrationCallback, which keeps nothing), the approved permit of today (isHasApproveMessID,
 * GeoInOutCutiCallback shows Keluar/Masuk and keeps its pid), and once the map is ready the district's mess areas
 * (GetCheckinAreaMess, CheckinAreaCallback draws their boundaries and reads the user's geofence check-ins). Each fix
 * (GeoLocationListener) tells whether the user stands in an area; Keluar ("1") or Masuk ("0") inside one checks the
 * permit again (GeoInOutCutiDialogCallback), and its confirmation posts the check-out or check-in to InsertCheckinMess
 * (GeoInOutCallback). It is the twin of MessExGeoInOutActivity, with the leave lists.
 */
public class MessExGeoInOutCutiActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks {
    public SharedPreferences prefs;
    public GoogleApiClient googleApiClient;
    /** The map the areas are drawn on (CheckinAreaCallback) and the position marker put on (GeoLocationListener). */
    public GoogleMap map;
    public GoogleMap googleMap;
    public GeoLocationListener locationListener;
    /** The position marker of CheckinAreaCallback's own location requests, removed on each of their fixes. */
    public Marker marker;
    public Marker currentMarker;
    public MarkerOptions markerOptions;
    public Location lastLocation;
    public LatLng latLng;
    public LatLng currentLatLng;
    public LatLng defaultLatLng;
    public float defaultZoom;
    public String locationText;

    /** 1: the areas are the server's boundary polygons (both callbacks read it, under two names); 0: a circle of areaRadius metres around areaCenters' first. */
    public int locationMode = 1;
    public int mode = 1;
    public int areaRadius = 100;
    public List<ClsCheckinAreaList> checkinAreaLists = new ArrayList<>();
    public List<LatLng> landmarkLatLngs = new ArrayList<>();
    public List<String> landmarkNames = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();
    /** One list: CheckinAreaCallback fills it as boundaryPolygons, GeoLocationListener tests a fix against it as areaPolygons. */
    public List<List<LatLng>> boundaryPolygons = new ArrayList<>();
    public List<List<LatLng>> areaPolygons = boundaryPolygons;
    public List<LatLng> areaCenters = new ArrayList<>();
    public boolean inArea = false;
    public boolean waitingLocation = true;
    public String areaName = "";
    public String statusMessage = "Anda belum masuk area Absen Online!";

    public TextView locationView;
    public TextView departmentText;
    public TextView nameText;
    public TextView positionText;
    public Spinner locationSpinner;
    public Spinner categorySpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public LinearLayout actionLayout;
    public Button outButton;
    public Button inButton;

    /** Opened with "intent" true, the destination and purpose the intent names are chosen and locked. */
    public Boolean isViewOnly;
    /** Read by GeoInOutCutiCallback: true would keep Keluar/Masuk hidden; nothing sets it, so they show with a permit. */
    public Boolean isOutMode;
    public String destination;
    public String purpose;
    public String remark;
    /** The approved permit's pid, as isHasApproveMessID answers it. */
    public String remarkText;
    /** "1" for a check-out, "0" for a check-in. */
    public String direction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_geo_in_out);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        isViewOnly = getIntent().getBooleanExtra("intent", false);
        destination = getIntent().getStringExtra("tujuan");
        purpose = getIntent().getStringExtra("keperluan");
        remark = getIntent().getStringExtra("keterangan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Checkin/out Mess Cuti");
        }

        locationView = findViewById(R.id.txt_area);
        departmentText = findViewById(R.id.txt_dept);
        nameText = findViewById(R.id.txt_nama);
        positionText = findViewById(R.id.txt_jabatan);
        locationSpinner = findViewById(R.id.spn_tujuan);
        categorySpinner = findViewById(R.id.spn_keperluan);
        actionLayout = findViewById(R.id.lnr_action);
        outButton = findViewById(R.id.btn_keluar);
        inButton = findViewById(R.id.btn_masuk);
        locationView.setText(statusMessage);

        outButton.setOnClickListener(v -> checkInOut("1"));
        inButton.setOnClickListener(v -> checkInOut("0"));

        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getFtwMyJkp(token).enqueue(new InOutCutiUserInfoCallback(this));
        ApiContainer.createAuthService().getLeaveCheckinDestinations(token).enqueue(new InOutCutiDestCallback(this));
        ApiContainer.createAuthService().getLeaveCategories(token).enqueue(new InOutCutiKeperluanCallback(this));
        ApiContainer.createAuthService().GetDeviceIDRegisteredAzure(token).enqueue(new DeviceRegistrationCallback(this));
        ApiContainer.createAuthService().isHasApprovedMessID(token, prefs.getString("username", ""))
                .enqueue(new GeoInOutCutiCallback(this));

        locationListener = new GeoLocationListener(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).build();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /** The areas are read once the map is there, since CheckinAreaCallback draws them on it at once. */
    @Override
    public void onMapReady(GoogleMap ready) {
        map = ready;
        googleMap = ready;
        ApiContainer.createAuthService().getMessCheckinAreas(prefs.getString("token", ""), prefs.getString("district", ""))
                .enqueue(new CheckinAreaCallback(this));
        if (googleApiClient.isConnected()) {
            requestLocation();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (googleMap != null) {
            requestLocation();
        }
    }

    /** Fixes go to GeoLocationListener, which needs the map for its marker. */
    public void requestLocation() {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L).setFastestInterval(1000L);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, locationListener);
        } catch (SecurityException noPermission) {
            locationView.setText("-");
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && googleApiClient.isConnected() && googleMap != null) {
            requestLocation();
        }
    }

    /** Outside the areas the user is told so; inside, the permit is checked once more before the confirmation. */
    public void checkInOut(String type) {
        if (!inArea) {
            showMessage(statusMessage);
            return;
        }
        direction = type;
        ApiContainer.createAuthService().isHasApprovedMessID(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new GeoInOutCutiDialogCallback(this));
    }

    /** Posts the check-out or check-in of the approved permit (remarkText) at the area the user stands in. */
    public static void submitCheckInOut(MessExGeoInOutCutiActivity activity) {
        Date now = new Date();
        ClsCheckinMess checkin = new ClsCheckinMess();
        checkin.setPid(activity.remarkText);
        checkin.setNrp(activity.prefs.getString("username", ""));
        checkin.setDistrict(activity.prefs.getString("district", ""));
        checkin.setTanggal(DateFormatter.format(now, "yyyyMMdd"));
        if ("1".equals(activity.direction)) {
            checkin.setCek_out(DateFormatter.format(now, "yyyy-MM-dd'T'HH:mm:ss"));
        } else {
            checkin.setCek_in(DateFormatter.format(now, "yyyy-MM-dd'T'HH:mm:ss"));
        }
        checkin.setDomisili(activity.areaName);
        checkin.setMess_tujuan(activity.locationSpinner.getSelectedItem() == null ? null : activity.locationSpinner.getSelectedItem().toString());
        checkin.setKeperluan(activity.categorySpinner.getSelectedItem() == null ? null : activity.categorySpinner.getSelectedItem().toString());
        checkin.setKeterangan(activity.remark);
        checkin.setUpdateby(activity.prefs.getString("username", ""));
        ApiContainer.createAuthService().doInsertCheckinMess(activity.prefs.getString("token", ""), checkin, activity.direction)
                .enqueue(new GeoInOutCallback(activity));
    }

    /** A notice the user answers with Ok: outside the areas, or without an approved permit. */
    public void showMessage(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Perhatian !")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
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

    /** A stored check-in/out: Ok closes the screen. */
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
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
        googleApiClient.disconnect();
        super.onStop();
    }
}
