/*
 * Shows one violation record passed in through intent extras, with its location on a map. onCreate
 * fills the text views from the extras, prepares a high-accuracy location request and starts
 * loading the map through MapReadyCallback. The map fragment's pause, resume and destroy follow
 * the activity's own. On each resume the activity registers with the SocketApp singleton to hear
 * about GPS provider changes, and permissionRequested stops further GpsChecker prompts once one
 * check has found GPS off.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.service.SocketApp;

import app.cas.callback.MapReadyCallback;
import app.notification.LocationReceiver;
import app.core.ui.widget.GpsChecker;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

public class CasDetailPelanggaran extends AppCompatActivity implements LocationReceiver.ProviderChangeListener {
    public TextView nrpView,nameView, violationView, deptView, unitView,
            latitudeView,longitudeView,dateView,startView,stopView,speedView,addressView;
    public ImageView photoView;
    public SupportMapFragment mapFragment;
    public GoogleMap locationClient;
    public LocationRequest locationRequest;
    public Marker locationCallback;
    public com.google.android.gms.maps.model.Circle locationHelper;
    public com.google.android.gms.location.FusedLocationProviderClient settingsClient;
    public String nrp, name, unit, dept, violation, latitude,longitude, startTime, endTime, speed;
    public LatLng position;
    public View markerView;
    /**
     * permissionRequested turns true after a check returns false or after a provider-off event;
     * nothing in this class sets it back.
     */
    public boolean permissionRequested= false,requestingLocation= false;
    public Polygon permissionHelper;

    public CasDetailPelanggaran() {
        new ArrayList<>();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cas_detail_pelanggaran);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Pelanggaran");
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is not part of the screen layout; photoView is looked up
        // inside this view, not in the activity layout.
        markerView = inflater.inflate(R.layout.view_custom_marker, null);
        photoView = markerView.findViewById(R.id.img_photo_profile);
        addressView = findViewById(R.id.alamat);
        nrpView = findViewById(R.id.txt_nrp);
        nameView = findViewById(R.id.txt_nama);
        deptView = findViewById(R.id.txt_dept);
        unitView = findViewById(R.id.txt_unit);
        violationView = findViewById(R.id.txt_pelanggaran);
        latitudeView = findViewById(R.id.txt_latitude);
        longitudeView = findViewById(R.id.txt_longitude);
        dateView = findViewById(R.id.txt_tgl);
        startView = findViewById(R.id.txt_start);
        stopView = findViewById(R.id.txt_stop);
        speedView = findViewById(R.id.txt_speed);

        // Each extra is read as a String; the views show whatever arrives, and the start and end
        // values are cut into parts below.
        nrp = getIntent().getStringExtra("nrp");
        name = getIntent().getStringExtra("nama");
        unit = getIntent().getStringExtra("unit");
        dept = getIntent().getStringExtra("dept");
        violation = getIntent().getStringExtra("pelanggaran");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        startTime = getIntent().getStringExtra("start");
        endTime = getIntent().getStringExtra("end");
        speed = getIntent().getStringExtra("speed");

        nrpView.setText(nrp);
        nameView.setText(name);
        deptView.setText(dept);
        unitView.setText(unit);
        violationView.setText(violation);
        latitudeView.setText(latitude);
        longitudeView.setText(longitude);
        speedView.setText(speed);

        // startTime needs at least 19 characters: 0–9 give the date and 11–18 the time, with index
        // 10 skipped; endTime supplies only its time, and a null or shorter value throws here.
        dateView.setText(startTime.substring(0,10));
        startView.setText(startTime.substring(11,19));
        stopView.setText(endTime.substring(11,19));


        settingsClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        // Asks for updates every 2 s, accepts them as often as every 1 s, and uses high accuracy.
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        FragmentManager fm = getSupportFragmentManager();
        // The cast requires R.id.map in the layout to be a SupportMapFragment; map setup continues
        // in MapReadyCallback once the map is ready.
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        mapFragment.getMapAsync(new MapReadyCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapFragment.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();

        // Registered again on each resume so the singleton passes provider changes to this screen.
        SocketApp.getInstance().setLocationListener(this);
        if (!permissionRequested) {
            // A false result marks the prompt as shown, so later resumes skip it; while the check
            // returns true it repeats on every resume.
            permissionRequested = !new GpsChecker().check(this);
        }
    }

    @Override
    public void onProviderStateChanged(boolean enable) {
        // Only a provider that turns off starts a check, and only when no earlier check has set
        // the flag.
        if (!enable && !permissionRequested) {
            permissionRequested = true;
            new GpsChecker().check(this);
        }
    }
}
