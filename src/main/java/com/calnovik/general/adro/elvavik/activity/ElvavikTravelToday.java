package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elvavik.callback.ElvavikTravelTodayCallback;
import app.elvavik.callback.FilterAdapter;
import app.elvavik.callback.TravelTodayEmployeeCallback;
import app.elvavik.callback.TravelTodayLocationCallback;
import app.util.ApiClient;
import app.zaldano.ui.QcStepBaseFragment;

import com.calnovik.general.adro.elvavik.model.ClsElvavikUnitLocation;
import com.calnovik.general.adro.elvavik.model.ClsJemputKaryawan;
import com.calnovik.onepama.general.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's trip, written from its callbacks: the caller's NRP and district (TravelTodayEmployeeCallback), the
 * caller's pickup of today (GetJemputKaryawan: the sarana, pickup point and time, seat), the sarana's latest
 * position on the map (TravelTodayLocationCallback, asked again every half minute while the screen is open) and,
 * in the bottom sheet, who else rides that sarana today (GetListKaryawanBus, ElvavikTravelTodayCallback); a tap
 * on the unit's marker collapses the sheet (FilterAdapter). No pickup today shows the no-data view.
 */
public class ElvavikTravelToday extends AppCompatActivity {
    public static final long LOCATION_REFRESH_MS = 30000;

    public RelativeLayout loadingLayout, errorLayout;
    public View contentLayout;
    public LinearLayout noDataLayout;
    public TextView nrpText, districtText, locationText, saranaText, pickupText, timeText, seatText, departureText;
    public RecyclerView itemList;
    public Button retryButton;
    public SharedPreferences prefs;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public GoogleMap googleMap;
    public Marker unitMarker;
    public ClsJemputKaryawan pickup;
    /** The unit's latest position; selectedIndex 0 until the first fix has placed the camera. */
    public float latitude, longitude;
    public int selectedIndex;
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final Runnable refreshLocation = new Runnable() {
        @Override
        public void run() {
            loadLocation();
            refreshHandler.postDelayed(this, LOCATION_REFRESH_MS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elvavik_travel_today);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        retryButton = findViewById(R.id.btn_try_again);
        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.district);
        locationText = findViewById(R.id.tv_location);
        saranaText = findViewById(R.id.tv_sarana);
        pickupText = findViewById(R.id.tv_titik_jemput);
        timeText = findViewById(R.id.tv_jam_jemput);
        seatText = findViewById(R.id.tv_nomor_kursi);
        departureText = findViewById(R.id.tv_keberangkatan);
        itemList = findViewById(R.id.rvItem);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.lnr_bottom_sheet));
        retryButton.setOnClickListener(v -> loadData());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(map -> {
                googleMap = map;
                googleMap.setOnMarkerClickListener(new FilterAdapter(this));
                if (selectedIndex == 1) {
                    // a fix came before the map: place the marker and the camera now
                    ClsElvavikUnitLocation last = new ClsElvavikUnitLocation();
                    last.setLatitude(latitude);
                    last.setLongitude(longitude);
                    moveMapCameraToLocation(last);
                }
            });
        }
        loadData();
    }

    /** The caller's detail and today's pickup; the sarana's passengers and position follow the pickup. */
    public void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        String token = prefs.getString("token", "");
        app.data.remote.api.ApiClient.getApiService().getEmpDetail(token, prefs.getString("pid_user", ""))
                .enqueue(new TravelTodayEmployeeCallback(this));
        ApiClient.createService().getJemputKaryawan(token).enqueue(new Callback<ClsJemputKaryawan>() {
            @Override
            public void onResponse(Call<ClsJemputKaryawan> call, Response<ClsJemputKaryawan> response) {
                if (!response.isSuccessful()) {
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else if (response.body() == null) {
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    showPickup(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClsJemputKaryawan> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showPickup(ClsJemputKaryawan today) {
        pickup = today;
        saranaText.setText(today.getSarana());
        pickupText.setText(String.format("Titik jemput: %s", today.getTitik_jemput()));
        timeText.setText(String.format("Jam jemput: %s", today.getJam_penjemputan()));
        seatText.setText(String.format("No. kursi: %s", today.getNomor_kursi()));
        departureText.setText(String.format("Keberangkatan: %s", today.getStd_keberangkatan()));
        ApiClient.createService().getListKaryawanBus(prefs.getString("token", ""), today.getSarana())
                .enqueue(new ElvavikTravelTodayCallback(this));
        refreshHandler.removeCallbacks(refreshLocation);
        refreshLocation.run();
    }

    public void loadLocation() {
        if (pickup != null) {
            ApiClient.createService().getUnitLocation(prefs.getString("token", ""), pickup.getSarana())
                    .enqueue(new TravelTodayLocationCallback(this));
        }
    }

    /** The sarana's passengers in the bottom sheet, in pickup order. */
    public void viewListVertical(RecyclerView list, List<ClsJemputKaryawan> items) {
        list.setAdapter(new QcStepBaseFragment(this, items));
    }

    /** The first fix: the unit's marker and the camera on it (once the map is ready). */
    public void moveMapCameraToLocation(ClsElvavikUnitLocation location) {
        if (googleMap == null) return;
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (unitMarker != null) unitMarker.remove();
        unitMarker = googleMap.addMarker(new MarkerOptions().position(position).title(pickup != null ? pickup.getSarana() : ""));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
    }

    /** A later fix: the marker follows the unit. */
    public void moveMap(ClsElvavikUnitLocation location) {
        if (googleMap == null) return;
        if (unitMarker == null) {
            moveMapCameraToLocation(location);
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        unitMarker.setPosition(position);
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
    }

    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacks(refreshLocation);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
