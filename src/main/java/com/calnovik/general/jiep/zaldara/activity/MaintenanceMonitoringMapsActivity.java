/*
 * Shows one technician's monitoring screen with a map, summary text and links to job order and
 * sparepart detail screens. onCreate reads the auth token from SecurePreferences and the
 * technician number from the intent, trims that number, shows only the progress layout and sends
 * the job-list request asynchronously through a TechnicianJobCallback that receives this activity.
 * The four public lists start empty, and the two buttons forward whatever they hold at tap time as
 * Serializable extras. onMapReady only positions the camera at a fixed coordinate.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetTakenSparepart;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.zaldara.listeners.TechnicianJobCallback;
import app.util.ApiContainer;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceMonitoringMapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    public SupportMapFragment mapFragment;
    public TextView tvName, tvNrp, tvOnProgress, tvClosedJo;
    public Button btnViewJo, btnViewSparepart;
    public ImageButton btnBack;
    public tbl_zaldara_tecnician technician;
    public SecurePreferences securePrefs;
    public String token, technicianNrp;
    public Double latitude, longitude;

    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout contentLayout;

    /**
     * These lists stay empty unless something holding this activity fills them, for example the
     * callback handed this instance when the request is sent.
     */
    public List<ClsZALDARABreakdownList> doneJobList = new ArrayList<>();
    public List<ClsZALDARABreakdownList> pendingJobList = new ArrayList<>();
    public List<ClsZaldaraGetTakenSparepart> takenSparepartList = new ArrayList<>();
    public List<ClsZaldaraGetTakenSparepart> usedSparepartList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes code and resources from dynamically delivered split modules available to this
        // activity, and it must come after super.attachBaseContext so the base context is already
        // set.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_monitoring_maps);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // The action bar is configured but then hidden, so the only way back on screen is the
            // custom btnBack button wired below.
            ab.hide();
        }

        securePrefs = new SecurePreferences(this);
        token = securePrefs.getString("token");
        technicianNrp = getIntent().getStringExtra("technician_nrp");
        // Drop a leading "l"/"L" prefix from the NRP
        if (technicianNrp.substring(0, 1).toLowerCase().equals("l")) {
            // For example "L1234" becomes "1234", while a number without the prefix is sent to the
            // API unchanged.
            technicianNrp = technicianNrp.substring(1, technicianNrp.length());
        }

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps);
        tvName = findViewById(R.id.tv_nama);
        tvNrp = findViewById(R.id.tv_nrp);
        tvOnProgress = findViewById(R.id.tv_on_progress);
        tvClosedJo = findViewById(R.id.tv_closed_jo);
        btnViewJo = findViewById(R.id.btn_lihat_jo);
        btnViewSparepart = findViewById(R.id.btn_lihat_sparepart);
        btnBack = findViewById(R.id.btn_back);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.lnr_content);

        btnViewJo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MaintenanceMonitoringMapsActivity.this, MaintenanceMonitoringJOActivity.class);
                // The casts compile because putExtra needs a Serializable, and ArrayList is one;
                // every element must also be serializable for the extra to be delivered.
                intent.putExtra("done_job_list", (Serializable) doneJobList);
                intent.putExtra("pending_job_list", (Serializable) pendingJobList);
                startActivity(intent);
            }
        });

        btnViewSparepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MaintenanceMonitoringMapsActivity.this, MaintenanceMonitoringSparepartActivity.class);
                intent.putExtra("taken_sparepart_list", (Serializable) takenSparepartList);
                intent.putExtra("used_sparepart_list", (Serializable) usedSparepartList);
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starting state while the request is pending: only the progress layout is visible, with
        // error, empty and content layouts hidden until the response is handled.
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // enqueue returns at once and the response arrives later, so onCreate finishes before any
        // data exists; passing this activity lets the callback reach its public views and lists.
        ApiContainer.getZaldaraApi().getTechnicianJobList(token, technicianNrp).enqueue(new TechnicianJobCallback(this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Move the camera to the initial position
        LatLng sydney = new LatLng(-2.548926, 118.0148634);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }
}
