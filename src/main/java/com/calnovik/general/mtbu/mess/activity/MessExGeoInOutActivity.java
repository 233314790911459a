package com.calnovik.general.mtbu.mess.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import com.calnovik.general.model.ClsCheckinArea;
import com.calnovik.general.mtbu.mess.model.ClsCheckinMess;
import com.calnovik.onepama.general.R;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mess.callback.DestSpinnerCallback;
import app.mess.callback.GeoInOutAlertCallback;
import app.mess.callback.GeoInOutInfoCallback;
import app.mess.callback.GeofenceLocationListener;
import app.mess.callback.InOutResponseCallback;
import app.mess.callback.MessGeoInOutCallback;
import app.mess.callback.PurposeSpinnerCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mess check-in/out by geofence: the district's mess areas (GetCheckinAreaMess) are drawn on the map and each
 * location fix (GeofenceLocationListener) tells whether the user stands in one; the Keluar and Masuk buttons show once
 * the user has an approved permit (isHasApproveMessID, MessGeoInOutCallback) and, inside an area and confirmed again
 * against the permit (GeoInOutAlertCallback), post the check-out ("1") or check-in ("0") to InsertCheckinMess.
 * Opened from an approved permit's form ("intent" true), the permit's destination and purpose are chosen and locked.
 */
public class MessExGeoInOutActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks {
    public SharedPreferences prefs;
    public GoogleMap map;
    public GoogleApiClient apiClient;
    public GeofenceLocationListener locationListener;
    public Marker marker;
    public MarkerOptions markerOptions;
    public Location currentLocation;
    public LatLng currentLatLng;
    public String locationText;

    /** 1: the areas are the server's boundary polygons; 0: a circle of radius metres around the first area's landmark. */
    public int areaMode = 1;
    public int radius = 100;
    public List<List<LatLng>> areaPolygons = new ArrayList<>();
    public List<String> areaNames = new ArrayList<>();
    public List<LatLng> areaCenters = new ArrayList<>();
    public boolean inArea = false;
    public boolean checkingArea = true;
    public String areaName = "";
    public String statusText = "Anda belum masuk area Absen Online!";

    public TextView areaTextView;
    public TextView deptView;
    public TextView nrpNameView;
    public TextView posTitleView;
    public Spinner destSpinner;
    public Spinner purposeSpinner;
    public ArrayAdapter<String> dropdownAdapter;
    public LinearLayout actionLayout;
    public Button outButton;
    public Button inButton;

    public Boolean restoreSelection;
    public Boolean isActionHidden;
    public String permitPid;
    public String savedDest;
    public String savedPurpose;
    public String savedRemark;
    /** The approved permit's id, as isHasApproveMessID answers it. */
    public String remark;
    /** "1" for a check-out, "0" for a check-in. */
    public String absenType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_geo_in_out);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        restoreSelection = getIntent().getBooleanExtra("intent", false);
        permitPid = getIntent().getStringExtra("pid_izin");
        savedDest = getIntent().getStringExtra("tujuan");
        savedPurpose = getIntent().getStringExtra("keperluan");
        savedRemark = getIntent().getStringExtra("keterangan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Checkin/out Mess");
        }

        areaTextView = findViewById(R.id.txt_area);
        deptView = findViewById(R.id.txt_dept);
        nrpNameView = findViewById(R.id.txt_nama);
        posTitleView = findViewById(R.id.txt_jabatan);
        destSpinner = findViewById(R.id.spn_tujuan);
        purposeSpinner = findViewById(R.id.spn_keperluan);
        actionLayout = findViewById(R.id.lnr_action);
        outButton = findViewById(R.id.btn_keluar);
        inButton = findViewById(R.id.btn_masuk);
        areaTextView.setText(statusText);

        outButton.setOnClickListener(v -> checkInOut("1"));
        inButton.setOnClickListener(v -> checkInOut("0"));

        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getFtwMyJkp(token).enqueue(new GeoInOutInfoCallback(this));
        ApiContainer.createAuthService().getMessCheckinDestinations(token).enqueue(new DestSpinnerCallback(this));
        ApiContainer.createAuthService().GetKatMessCheckin(token).enqueue(new PurposeSpinnerCallback(this));
        ApiContainer.createAuthService().isHasApprovedMessID(token, prefs.getString("username", ""))
                .enqueue(new MessGeoInOutCallback(this));
        ApiContainer.createAuthService().getMessCheckinAreas(token, prefs.getString("district", ""))
                .enqueue(new Callback<List<ClsCheckinArea>>() {
                    @Override
                    public void onResponse(Call<List<ClsCheckinArea>> call, Response<List<ClsCheckinArea>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            showAreas(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsCheckinArea>> call, Throwable t) {
                        showDialogIfo("Problem koneksi keserver");
                    }
                });

        locationListener = new GeofenceLocationListener(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).build();
    }

    /** The area rows, ordered by boundary_sort within an area: one polygon, name and landmark per area. */
    public void showAreas(List<ClsCheckinArea> rows) {
        areaPolygons.clear();
        areaNames.clear();
        areaCenters.clear();
        for (ClsCheckinArea row : rows) {
            int index = areaNames.indexOf(row.getArea());
            if (index < 0) {
                areaNames.add(row.getArea());
                areaCenters.add(new LatLng(Double.parseDouble(row.getLanmark_lat()), Double.parseDouble(row.getLandmark_lng())));
                areaPolygons.add(new ArrayList<>());
                index = areaNames.size() - 1;
            }
            areaPolygons.get(index).add(new LatLng(Double.parseDouble(row.getBoundary_lat()), Double.parseDouble(row.getBoundary_lng())));
        }
        drawAreas();
    }

    public void drawAreas() {
        if (map == null) return;
        for (List<LatLng> polygon : areaPolygons) {
            if (polygon.size() > 2) {
                map.addPolygon(new PolygonOptions().addAll(polygon)
                        .strokeColor(Color.parseColor("#FF0D47A1")).fillColor(Color.parseColor("#330D47A1")));
            }
        }
        for (int i = 0; i < areaCenters.size(); i++) {
            map.addMarker(new MarkerOptions().position(areaCenters.get(i)).title(areaNames.get(i)));
        }
        if (!areaCenters.isEmpty()) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(areaCenters.get(0), 16f));
        }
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

    /** Fixes go to GeofenceLocationListener, which needs the map for its marker. */
    public void requestLocation() {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000L).setFastestInterval(1000L);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, locationListener);
        } catch (SecurityException noPermission) {
            areaTextView.setText("-");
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

    /** Outside the areas the user is told so; inside, the permit is checked once more before the confirmation. */
    public void checkInOut(String type) {
        if (!inArea) {
            showAlert(statusText);
            return;
        }
        absenType = type;
        ApiContainer.createAuthService().isHasApprovedMessID(prefs.getString("token", ""), prefs.getString("username", ""))
                .enqueue(new GeoInOutAlertCallback(this));
    }

    /** Posts the check-in/out of the approved permit (remark) at the area the user stands in. */
    public static void processCheckInOut(MessExGeoInOutActivity activity) {
        Date now = new Date();
        ClsCheckinMess checkin = new ClsCheckinMess();
        checkin.setPid(activity.permitPid != null ? activity.permitPid : activity.remark);
        checkin.setNrp(activity.prefs.getString("username", ""));
        checkin.setDistrict(activity.prefs.getString("district", ""));
        checkin.setTanggal(DateFormatter.format(now, "yyyyMMdd"));
        if ("1".equals(activity.absenType)) {
            checkin.setCek_out(DateFormatter.format(now, "yyyy-MM-dd'T'HH:mm:ss"));
        } else {
            checkin.setCek_in(DateFormatter.format(now, "yyyy-MM-dd'T'HH:mm:ss"));
        }
        checkin.setDomisili(activity.areaName);
        checkin.setMess_tujuan(activity.destSpinner.getSelectedItem() == null ? null : activity.destSpinner.getSelectedItem().toString());
        checkin.setKeperluan(activity.purposeSpinner.getSelectedItem() == null ? null : activity.purposeSpinner.getSelectedItem().toString());
        checkin.setKeterangan(activity.savedRemark);
        checkin.setUpdateby(activity.prefs.getString("username", ""));
        ApiContainer.createAuthService().doInsertCheckinMess(activity.prefs.getString("token", ""), checkin, activity.absenType)
                .enqueue(new InOutResponseCallback(activity));
    }

    public void showAlert(String message) {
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
