/*
 * Shows the route from the device to a breakdown location and reports the technician's departure.
 * The destination comes from the latitude and longitude intent extras. Once the map is ready, the
 * last known device position is joined to the destination by a straight line, and a repair marker
 * is placed at the destination. Location updates started in onCreate keep overwriting the latitude
 * and longitude fields with the device position until onDestroy removes them. Pressing the
 * continue button sends those coordinates in the on-the-way request and marks the local repair
 * task as departed right away. Whether the request succeeds or fails, openMaintenance then starts
 * BreakdownMaintenanceActivity and closes this screen.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ebanx.swipebtn.OnActiveListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakdownMapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * currentLatitude and currentLongitude come from the last known location, and destLatitude and
     * destLongitude come from the intent extras; all four are set only in onMapReady.
     */
    public double currentLatitude;
    public double currentLongitude;
    public double destLatitude;
    public double destLongitude;
    public Button lanjutButton;
    public SwipeButton swipeButton;
    public FusedLocationProviderClient fusedLocationClient;
    public SupportMapFragment mapFragment;
    public SharedPreferences prefs;
    public String token;
    public String pidJobTask;
    public String assetsNumber;
    /**
     * Passed on unchanged to BreakdownMaintenanceActivity.
     */
    public int startEnable;
    public String location;
    /**
     * These fields first hold the destination from the intent, and each location update replaces
     * them with the device position. The departure request therefore sends the device position
     * once a fix has arrived, and the destination until then.
     */
    public String latitude;
    public String longitude;
    /**
     * Holds the line drawn in onMapReady.
     */
    public Polyline currentPolyline;
    public LocationCallback locationCallback;
    private ArrayList<PolylineOptions> polylineOptions = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_maps);

        String title = "Breakdown Maintenance";
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token","");
        Intent zaldara = getIntent();
        pidJobTask = getIntent().getStringExtra("pid_job_task");
        assetsNumber = getIntent().getStringExtra("assets_number");
        startEnable = getIntent().getIntExtra("start_enable", 0);
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        location = getIntent().getStringExtra("location");

        lanjutButton = findViewById(R.id.btn_lanjut);
        swipeButton = findViewById(R.id.swipe_button);
        List DATA = (List) zaldara.getSerializableExtra("DATA");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps);
        // onMapReady is called later with the map, on the main thread.
        mapFragment.getMapAsync(this);

        lanjutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only queued, so markDeparted updates the local record before any
                // reply arrives.
                submitDeparture();
                markDeparted(BreakdownMapsActivity.this);
            }
        });

        swipeButton.setOnActiveListener(new OnActiveListener() {

            public void onActive() {
            }

        });

        // Updates start as soon as the screen is created, so a fix may already be in the fields by
        // the time the button is pressed.
        startLocationUpdates();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept from being used before the map classes are initialised.
        MapsInitializer.initialize(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Without either location permission, the method returns before adding the my-location
        // layer, route or marker, and nothing in this class asks for the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The listener runs on the main thread. getLastLocation can give null when no position is
        // cached, and then nothing is drawn.
        fusedLocationClient.getLastLocation().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location == null) {
                    return;
                }

                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();

                // Double.valueOf throws on a null or non-numeric extra. The extras are read from
                // the intent, since the fields may hold values written by the location updates.
                destLatitude = Double.valueOf(BreakdownMapsActivity.this.getIntent().getStringExtra("latitude"));
                destLongitude = Double.valueOf(BreakdownMapsActivity.this.getIntent().getStringExtra("longitude"));

                int colorPrimary = Color.parseColor("#2A3B6D");

                // This is a single geodesic segment between the two points, not a road route.
                currentPolyline = googleMap.addPolyline(new PolylineOptions()
                .add(new LatLng(currentLatitude, currentLongitude), new LatLng(destLatitude, destLongitude))
                .width(6)
                .geodesic(true)
                .color(colorPrimary));
                LatLng currentLatLng = new LatLng(currentLatitude, currentLongitude);
                LatLng destLatLng = new LatLng(destLatitude, destLongitude);

                MarkerOptions options = new MarkerOptions();
                // Only the destination goes into the bounds, so the camera centres on it, with 60
                // px of padding, and the device's own point may be off screen.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();


                options.position(destLatLng);
                options.title(BreakdownMapsActivity.this.location);

                // The drawable is rendered into a bitmap of its intrinsic size because
                // BitmapDescriptorFactory.fromBitmap needs a Bitmap. setBounds makes the drawing
                // fill that bitmap exactly.
                Drawable mDrawable = ContextCompat.getDrawable(BreakdownMapsActivity.this, com.calnovik.onepama.R.drawable.ic_marker_repair);
                mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());

                Bitmap bitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888    );
                Canvas canvas = new Canvas();
                canvas.setBitmap(bitmap);

                mDrawable.draw( canvas);

                options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                builder.include(options.getPosition());

                googleMap.addMarker(options);

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 60);
                googleMap.moveCamera(cameraUpdate);

            }
        });

    }

    /**
     * Passes the job id, asset number and start flag on to the maintenance screen. It then
     * finishes this one, so going back does not return to the map.
     */
    public static void openMaintenance(BreakdownMapsActivity activity) {
        Intent intent = new Intent(activity, BreakdownMaintenanceActivity.class);
        intent.putExtra("pid_job_task",activity.pidJobTask);
        intent.putExtra("assets_number",activity.assetsNumber);
        intent.putExtra("start_enable",activity.startEnable);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Takes the first local task whose pidjobtask matches, and throws IndexOutOfBoundsException
     * when no row matches. It stamps on_the_way with the current time and sets process_status to 2
     * and already_departed to 1.
     */
    public static void markDeparted(BreakdownMapsActivity activity) {
        tbl_zaldara_repair_task task = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", activity.pidJobTask).get(0);

        String on_the_way = DateFormatter.getCurrentDateTime();

        task.on_the_way = on_the_way;
        task.process_status = 2; //sudah berangkat
        task.already_departed = 1; //sudah berangkat sekali
        task.save();
    }

    /**
     * Shows a blocking spinner and then sends the on-the-way report. Success and failure both open
     * the maintenance screen, toggle the swipe button and dismiss the dialog.
     */
    public void submitDeparture() {

        // The timestamp is taken when the button is pressed, not when the request completes.
        String time = ApiContainer.currentTimestamp();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the spinner of the progress dialog.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Restarting the updates does not wait for a fix, so the request below carries whatever
        // the fields hold now, null included.
        if ( latitude == null || longitude == null) {
            startLocationUpdates();
        }

        ApiContainer.getZaldaraApi().postOnTheWay(token, pidJobTask, latitude, longitude, time).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();
                openMaintenance(BreakdownMapsActivity.this);
                swipeButton.toggleState();
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                openMaintenance(BreakdownMapsActivity.this);
                progressDialog.dismiss();
                swipeButton.toggleState();

            }
        });

    }


    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removing the updates here stops the callback from writing to this activity after it is
        // destroyed.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Requests high-accuracy updates about every 4 s, or up to every 2.5 s when a fix is available
     * sooner. Any earlier callback is removed first, so repeated calls such as the one in
     * submitDeparture do not stack registrations.
     */
    public void startLocationUpdates() {

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(4000)
                .setFastestInterval(2500)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(final LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A batch can hold several fixes, and the fields end up with the last one. Results
                // arrive on the main looper, the same thread that reads the fields.
                for (Location location : locationResult.getLocations()) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    ViewUtils.appendLogDebug(new StringBuilder().append(latitude).append(" "), longitude, "locationbreakdownmaps");
                }
            }
        };

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without permission the method returns after creating the callback but before registering
        // it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

    }

}
