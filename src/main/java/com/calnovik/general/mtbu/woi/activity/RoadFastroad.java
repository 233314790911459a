package com.calnovik.general.mtbu.woi.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.general.mtbu.woi.model.ClsWoiMaster;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IM-FASTROAD road map of a site: the roads of its master data (ServiceWoi/ReadDataMaster
 * tracks) and the work orders under review (ServiceWoi/ReadReviewWO) that carry a position, over
 * the user's profile line.
 */
public class RoadFastroad extends AppCompatActivity implements OnMapReadyCallback {
    public String header, status, site, position;
    public TextView txt_info, txt_count;
    public GoogleMap google_map;
    public List<tbl_prm_track> tracks = new ArrayList<>();
    public List<ClsWoi> workOrders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_fastroad);
        header = getIntent().getStringExtra("header");
        status = getIntent().getStringExtra("status");
        site = getIntent().getStringExtra("site");
        position = getIntent().getStringExtra("position");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setTitle(header);
        }
        txt_info = findViewById(R.id.txt_info);
        txt_count = findViewById(R.id.txt_count);
        txt_info.setText(status);
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        map.getMapAsync(this);

        String token = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        ApiContainer.createAuthService().getDataMasterWOI(token, site).enqueue(new Callback<ClsWoiMaster>() {
            @Override
            public void onResponse(Call<ClsWoiMaster> call, Response<ClsWoiMaster> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getTrack() != null) {
                    tracks = response.body().getTrack();
                    // the count is written anew only once the work orders have written it
                    if (txt_count.getText().toString().contains(" WO, ")) {
                        txt_count.setText(workOrders.size() + " WO, " + tracks.size() + " jalan");
                    }
                    draw();
                }
            }

            @Override
            public void onFailure(Call<ClsWoiMaster> call, Throwable t) {
                Toast.makeText(RoadFastroad.this, "Gagal memuat data", Toast.LENGTH_LONG).show();
            }
        });
        ApiContainer.createAuthService().getReviewWo(token).enqueue(new Callback<List<ClsWoi>>() {
            @Override
            public void onResponse(Call<List<ClsWoi>> call, Response<List<ClsWoi>> response) {
                workOrders = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    for (ClsWoi wo : response.body()) {
                        if (site == null || site.equals(wo.getDistrict())) {
                            workOrders.add(wo);
                        }
                    }
                }
                txt_count.setText(workOrders.size() + " WO, " + tracks.size() + " jalan");
                draw();
            }

            @Override
            public void onFailure(Call<List<ClsWoi>> call, Throwable t) {
                txt_count.setText("Gagal memuat data");
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        google_map = googleMap;
        draw();
    }

    public void draw() {
        if (google_map == null) {
            return;
        }
        google_map.clear();
        LatLng first = null;
        for (tbl_prm_track t : tracks) {
            LatLng start = new LatLng(t.startlat, t.startlon);
            google_map.addPolyline(new PolylineOptions().add(start, new LatLng(t.endlat, t.endlon))
                    .width(6).color(Color.parseColor("#0065B3")));
            if (first == null) {
                first = start;
            }
        }
        for (ClsWoi wo : workOrders) {
            if (wo.getLatitude() != null && wo.getLongitude() != null) {
                LatLng at = new LatLng(wo.getLatitude(), wo.getLongitude());
                google_map.addMarker(new MarkerOptions().position(at).title(wo.getDocid()).snippet(wo.getTitle()));
                if (first == null) {
                    first = at;
                }
            }
        }
        if (first != null) {
            google_map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 14f));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
