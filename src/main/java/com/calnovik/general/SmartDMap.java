/*
 * Shows the latest reported position of the unit named by the static unitId on a map and keeps
 * polling for new positions. onCreate requests the map asynchronously, builds a location client
 * and asks for location permission when neither level is held. Once a permission is present,
 * onMapReady stores the map and starts fetchLocation, which centres the camera on the first
 * returned entry, adds a marker and sends the next request at once. The chain stops when a
 * response is empty, unsuccessful or fails, switching to the no-data or failed-connection layout;
 * the retry button starts it again.
 */
package com.calnovik.general;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calnovik.general.model.ClsLocationUnitSmartD;
import com.calnovik.onepama.general.R;

import app.LocationUpdateCallback;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartDMap extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public com.google.android.gms.maps.model.Marker locationHelper;
    /**
     * Static and read by every fetchLocation call, so it has to be assigned before the map becomes
     * ready.
     */
    public static String unitId;
    public GoogleApiClient apiClient;
    public SharedPreferences prefs;
    public GoogleMap googleMap;
    public RelativeLayout frameLayout, failedConnectLayout, noDataLayout;
    public Button retryButton;
    public String lastLocationName;
    public ActionBar actionBar;
    public LatLng lastLatLng;
    public View markerView;


    /**
     * 0 until the map is ready, 1 while positions are being shown, 2 after an empty, unsuccessful
     * or failed response or when the user leaves.
     */
    public int mapState = 0;
    public boolean isTracking = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_smartd);

        prefs = this.getApplicationContext().getSharedPreferences("opage",
                this.MODE_PRIVATE);

        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        markerView = mInflater.inflate(R.layout.temp_view_custom_marker, null);

        frameLayout = findViewById(R.id.relative_frame);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.rv_no_data);
        retryButton = findViewById(R.id.btn_try_again);


        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);


        GoogleApiClient.Builder builder =
                new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                        .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);

        apiClient = builder.build();

        // Requests both permissions with code 101 only when neither is granted; holding either one
        // skips the request.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fetchLocation();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {


        // Without either location permission the method returns before storing the map, so
        // googleMap stays null and polling is not started from here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext());
        this.googleMap = googleMap;
        // Enables the map's own my-location layer, which needs the permission confirmed above.
        this.googleMap.setMyLocationEnabled(true);

        mapState = 1;
        fetchLocation();
    }


    @Override
    public void onConnected(Bundle bundle) {
        Log.d("SmartD Map Realtime", "Google Api Client Connected");

        Log.d("SmartD Map Realtime", "start location monitor");
        // Asks for high-accuracy fixes about every 2000 ms and no more often than every 1000 ms,
        // delivered to a LocationUpdateCallback built with this activity.
        final LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, mLocationRequest, new LocationUpdateCallback(this));
        } catch (SecurityException e) {
            Log.d("SmartD Map Realtime", e.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only home, ends the activity.
        mapState = 2;
        this.finish();

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mapState = 2;
    }

    public void fetchLocation() {


        // Each request carries the stored token, defaulting to an empty string, and the static
        // unitId.
        Call<List<ClsLocationUnitSmartD>> call = ApiClient.getMesioApi().getLocationUnits(prefs.getString("token", ""), unitId);

        call.enqueue(new Callback<List<ClsLocationUnitSmartD>>() {
            @Override
            public void onResponse(Call<List<ClsLocationUnitSmartD>> call, Response<List<ClsLocationUnitSmartD>> response) {

                if (response.isSuccessful()) {
                    List<ClsLocationUnitSmartD> mapData = response.body();

                    if (mapData.size() > 0) {

                        // Only the first entry of the returned list is used, and the camera jumps
                        // to it at zoom 14.
                        CameraUpdate camUpd3 =
                                com.google.android.gms.maps.CameraUpdateFactory
                                        .newLatLngZoom(
                                                new LatLng(mapData.get(0).lat, mapData.get(0).lon),
                                                14.0F);

                        googleMap.moveCamera(camUpd3);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mapData.get(0).lat, mapData.get(0).lon));
                        // The title joins the entry's cn and speed with '#', so cn "HD01" and
                        // speed 35 give "HD01#35". Each successful poll adds one more marker.
                        markerOptions.title(mapData.get(0).cn + "#" + mapData.get(0).speed);
                        googleMap.addMarker(markerOptions);

                        ViewUtils.appendToActionBar(ViewUtils.newBuilder("Lokasi : "), mapData.get(0).cn, actionBar);

                        mapState = 1;

                        // mapState is set to 1 just above, so this branch runs on every non-empty
                        // response and the next request goes out immediately, with no delay
                        // between polls.
                        if (mapState == 1) {
                            frameLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);

                            // poll again for the next position
                            fetchLocation();
                        }

                    } else {
                        // An empty list ends the polling chain and shows the no-data layout; the
                        // retry button restarts it.
                        frameLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);

                        mapState = 2;
                    }
                } else {
                    // An unsuccessful status is handled the same way as an empty list.
                    frameLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    mapState = 2;
                }
            }

            @Override
            public void onFailure(Call<List<ClsLocationUnitSmartD>> call, Throwable t) {
                // A network failure shows the failed-connection layout and leaves the no-data
                // layout as it was.
                frameLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                mapState = 2;
                t.getMessage();

            }
        });
    }
}
