/*
 * An activity that lets the user check in at an area drawn on a map, but only while their current
 * position lies inside that area. GetData fetches a list of center points and passes it to
 * CheckInMapCallback for the map. Tapping the center-point row opens CenterPointActivity, and its
 * result (request 102) feeds drawCenterPoint. drawCenterPoint turns cpPosition into either a
 * polygon (areaType 1) or a circle of cpRadius (areaType 0). The submit button tests currentLatLng
 * against that shape before submitData posts the check-in. The location-settings prompt is raised
 * on resume and on provider changes, guarded by requestingLocation.
 */
package com.calnovik.general.adro.velvadex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.calnovik.general.adro.velvadex.model.ClsSmessCheckInKantin;
import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.service.SocketApp;

import app.SessionChecker;
import app.auth.account.DeviceInfo;
import app.auth.account.SnackbarHelper;
import app.centerpoint.ui.CenterPointActivity;
import app.notification.LocationReceiver;
import app.velvadex.callback.CheckInMapCallback;
import app.util.ApiClient;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the static LocationReceiver listener while resumed, so GPS being switched
 * off can re-open the settings prompt.
 */
public class SMessCheckInMakan extends AppCompatActivity implements LocationReceiver.ProviderChangeListener {
    public Button submitButton;
    public LinearLayout failedLayout, progressLayout, centerPointLayout;
    public RelativeLayout masterLayout;
    public TextView nrpView, centerPointView, deviceView, dateView;
    public SecurePreferences securePrefs;
    public SessionChecker helper;
    /**
     * kantin holds the picked point's location label, which is sent with the check-in; cpPosition
     * holds its coordinate text, which drawCenterPoint parses.
     */
    public String header, kantin, cpPosition;
    /**
     * Radius in meters, used both as the drawn circle's radius and as the largest allowed distance
     * in the circle check.
     */
    public float cpRadius;
    public ImageButton backButton;

    //custom marker
    public View markerView;
    public ImageView photoView;

    //maps
    public SupportMapFragment mapFragment;
    public Polygon areaPolyline;
    public Circle radiusCircle;
    public GoogleMap googleMap;
    public FusedLocationProviderClient settingsClient;
    public LocationRequest locationRequest;
    public GoogleApiClient apiClient;
    /**
     * requestingLocation is true from the moment a settings check starts until it ends, so at most
     * one prompt is in flight.
     */
    public boolean requestingLocation = false, pending = false;
    /**
     * centerLatLng is set only for a single-point (circle) area; currentLatLng must be non-null
     * before any submit is allowed.
     */
    public LatLng currentLatLng, centerLatLng;
    /**
     * Polygon vertices for areaType 1; drawCenterPoint refills the list, so it is empty when no
     * polygon is shown.
     */
    public List<LatLng> points = new ArrayList<>();
    public List<ClsCenterpointPM> centerPoints = new ArrayList<>();
    /**
     * 1 means a polygon test against points, 0 means a distance test against centerLatLng and
     * cpRadius.
     */
    public int areaType = 1;
    public Marker marker;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // The flag is cleared whatever the user chose, so a later provider change or
                // resume can prompt again.
                requestingLocation = false;
                break;
            case 102:
                // A cancelled pick or missing data leaves the current area and label unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    ClsCenterpointPM temp = (ClsCenterpointPM) data.getSerializableExtra("center_point");
                    kantin = cek_null(temp.getCp_location());
                    cpPosition = cek_null(temp.getCp_position());
                    cpRadius = temp.getCp_radius();
                    centerPointView.setText(kantin);
                    drawCenterPoint();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smess_checkin_makan);
        //resources
        header = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        securePrefs = new SecurePreferences(SMessCheckInMakan.this);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        LinearLayout bodyLayout = findViewById(R.id.lnr_body);
        masterLayout = findViewById(R.id.rlt_master);
        centerPointLayout = findViewById(R.id.lnr_center_point);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.btn_back);
        TextView statusView = findViewById(R.id.tv_status);
        nrpView = findViewById(R.id.nrp);
        TextView nameView = findViewById(R.id.tv_nama);
        TextView deptView = findViewById(R.id.tv_dept);
        dateView = findViewById(R.id.tanggal);
        deviceView = findViewById(R.id.tv_device);
        centerPointView = findViewById(R.id.tv_center_point);
        DigitalClock clockView = findViewById(R.id.dc_jam);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        //inflate view for marker custom
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.temp_view_custom_marker, null);
        photoView = markerView.findViewById(R.id.img_photo_profile);

        //actions dan listeners
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays false unless the check for the current areaType passes; every
                // missing-input case ends in the "outside" snackbar.
                boolean canSubmit = false;
                // Circle mode is tested by distance from the center, not by geometry on the map.
                if (areaType == 0) {
                    if (centerLatLng != null && currentLatLng != null) {
                        double dLat1 = centerLatLng.latitude;
                        double dLong1 = centerLatLng.longitude;
                        double dLat2 = currentLatLng.latitude;
                        double dLong2 = currentLatLng.longitude;
                        String distance = "0";
                        // great-circle distance in meters
                        float pk = (float) (180.f / Math.PI);
                        double a1 = dLat1 / pk;
                        double a2 = dLong1 / pk;
                        double b1 = dLat2 / pk;
                        double b2 = dLong2 / pk;
                        double t0 = Math.cos(a1) * Math.cos(a2) * Math.cos(b1) * Math.cos(b2);
                        double t1 = Math.cos(a1) * Math.sin(a2) * Math.cos(b1) * Math.sin(b2);
                        double t2 = Math.sin(a1) * Math.sin(b1);
                        // Rounding can push the sum slightly past ±1, which would make Math.acos
                        // return NaN; clamping keeps it in range. For identical points the sum is
                        // 1 and the distance is 0.
                        double tt = Math.max(-1.0, Math.min(1.0, t0 + t1 + t2));
                        double radius = 6366000;
                        // The central angle in radians times the sphere radius gives meters,
                        // formatted with no decimals, so the comparison below is on whole meters.
                        distance = String.format("%.0f", Math.acos(tt) * radius);
                        int outputDistance = Integer.valueOf(distance);
                        // The boundary counts as inside. For example, with cpRadius 50, a computed
                        // 50 m passes and 51 m fails.
                        if (outputDistance <= cpRadius) {
                            canSubmit = true;
                        }
                    }

                } else if (points.size() > 0 && currentLatLng != null) {
                    boolean isinside = PolyUtil.containsLocation(currentLatLng, points, true);
                    if (isinside) {
                        canSubmit = true;
                    }
                }
                if (canSubmit) {
                    submitData();
                } else {
                    new SnackbarHelper(SMessCheckInMakan.this, "You are outside on the area", "merah");
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerPointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cp = new Intent(SMessCheckInMakan.this, CenterPointActivity.class);
                // The cast holds because centerPoints is an ArrayList, which is Serializable.
                cp.putExtra("list_cp", (Serializable) centerPoints);
                startActivityForResult(cp, 102);
            }
        });


        //helper
        settingsClient = LocationServices.getFusedLocationProviderClient(this);
        // The request asks for high-accuracy updates every 2 s, at most one per second.
        // requestLocationSettings uses it only to build the settings check.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        helper = new SessionChecker(SMessCheckInMakan.this);
        helper.checkSessionExpired();
        // Create an instance of GoogleAPIClient.
        GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
        apiBuilder.addApi(LocationServices.API);
        apiClient = apiBuilder.build();
        // The client is connected here and disconnected in onDestroy. requestLocationSettings
        // passes it to SettingsApi.
        apiClient.connect();

        // Runs last, once the views and clients it and its callbacks touch have been assigned.
        GetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapFragment.onDestroy();
        apiClient.disconnect();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
        // The listener is cleared only if it still points at this activity, so a listener set by
        // another screen in the meantime is kept.
        if (LocationReceiver.listener == SMessCheckInMakan.this) {
            LocationReceiver.listener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked, and requestLocationSettings itself ignores calls while
        // a prompt is pending.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationSettings();
        }
        SocketApp.getInstance();
        // Set on every resume, because onPause may have cleared it.
        LocationReceiver.listener = SMessCheckInMakan.this;

    }

    //action methods
    public final void GetData() {
        // Shows only the spinner until the request ends. Failure or a non-2xx response shows
        // failedLayout, and success shows masterLayout.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        String token = securePrefs.getString("token");
        ApiClient.createService().getCanteenLocation(token).enqueue(new Callback<List<ClsCenterpointPM>>() {
            @Override
            public void onFailure(Call<List<ClsCenterpointPM>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<ClsCenterpointPM>> call, Response<List<ClsCenterpointPM>> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    masterLayout.setVisibility(View.VISIBLE);
                    List<ClsCenterpointPM> test = response.body();
                    // The response list goes straight to CheckInMapCallback together with this
                    // activity.
                    mapFragment.getMapAsync(new CheckInMapCallback(SMessCheckInMakan.this, test));
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reached from the submit click only after the area check passed, and again from the retry
     * dialogs. Each call rebuilds the record, so a retry carries a fresh check-in time.
     */
    public void submitData() {
        ApiContainer.showTitledMainProgress(SMessCheckInMakan.this,
                getResources().getString(R.string.please_wait),
                "Submit data...");
        ClsSmessCheckInKantin checkin = new ClsSmessCheckInKantin();
        checkin.setJam_checkin(DateFormatter.getCurrentDate("HH:mm:ss"));
        checkin.setNrp(nrpView.getText().toString());
        checkin.setKantin(kantin);
        // Location is sent as "lat,lng" text built from the same currentLatLng the area check
        // used.
        checkin.setCheckin_location(currentLatLng.latitude + "," + currentLatLng.longitude);
        // Device details are joined as "Label: value" pairs separated by '#', and the last pair
        // has no trailing separator.
        StringBuilder builder = new StringBuilder();
        builder.append("Device ID: ").append(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).append("#");
        builder.append("Serial: ").append(Build.SERIAL).append("#");
        builder.append("Model: ").append(Build.MODEL).append("#");
        builder.append("ID: ").append(Build.ID).append("#");
        builder.append("Manufacture: ").append(Build.MANUFACTURER).append("#");
        builder.append("Brand: ").append(Build.BRAND).append("#");
        builder.append("Type: ").append(Build.TYPE).append("#");
        builder.append("User: ").append(Build.USER).append("#");
        builder.append("Base: ").append(Build.VERSION_CODES.BASE).append("#");
        builder.append("Incremental: ").append(Build.VERSION.INCREMENTAL).append("#");
        builder.append("Board: ").append(Build.BOARD).append("#");
        builder.append("Host: ").append(Build.HOST).append("#");
        builder.append("Fingerprint: ").append(Build.FINGERPRINT).append("#");
        builder.append("SDK Version:  ").append(Build.VERSION.SDK_INT).append("#");
        builder.append("Android Version: ").append(Build.VERSION.RELEASE).append("#");
        builder.append("Application Built Type: ").append("release").append("#");
        builder.append("Application Application ID: ").append("com.calnovik.general").append("#");
        builder.append("Application DEBUG: ").append(false);
        checkin.setDevice(builder.toString());
        DeviceInfo deviceInfo = new DeviceInfo();
        checkin.setMac_address(deviceInfo.getMacAddress());

        ApiClient.createService().insertCheckInKantin(securePrefs.getString("token"), checkin).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Any exception from dismissing the shared loading dialog is swallowed, so the
                // retry dialog below still appears.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                // A network failure offers a retry that repeats the whole submit, including the
                // progress dialog.
                ApiContainer.showRetryDialog(SMessCheckInMakan.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();

                    }
                });
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                if (response.isSuccessful()) {
                    ReturnValue value = response.body();
                    // A 2xx response is split by the body's status flag. true gives the "hijau"
                    // snackbar, a notification sound, a one-second vibration and a reload; false
                    // gives the "merah" snackbar with the server's remarks.
                    if (value.isStatus()) {
                        new SnackbarHelper(SMessCheckInMakan.this, value.getRemarks(), "hijau");
                        Context context = SMessCheckInMakan.this;
                        try {
                            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // VibrationEffect exists only from API 26; older devices use the
                        // deprecated duration overload with the same 1000 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(1000);
                        }
                        // Reloading hides masterLayout behind the spinner again and refetches the
                        // center points.
                        GetData();
                    } else {
                        new SnackbarHelper(SMessCheckInMakan.this, value.getRemarks(), "merah");
                    }
                } else {
                    // A non-2xx response gets the same retry path as a network failure.
                    ApiContainer.showRetryDialog(SMessCheckInMakan.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();

                        }
                    });
                }
            }
        });


    }

    //other methods
    public final String cek_null(String temp) {
        // Both null and "" become "", so the label and cpPosition are never null after a pick.
        return TextUtils.isEmpty(temp) ? "" : temp;
    }

    /**
     * Only RESOLUTION_REQUIRED leaves requestingLocation set; it is cleared later in
     * onActivityResult for request 101.
     */
    public final void requestLocationSettings() {
        // Repeated calls from onResume and onProviderStateChanged while a check is pending are
        // ignored.
        if (!requestingLocation) {
            requestingLocation = true;
            ArrayList<LocationRequest> locationRequests = new ArrayList<>();
            // If locationRequest is null, the settings check is still made with an empty request
            // list.
            if (locationRequest != null) {
                locationRequests.add(locationRequest);
            }
            // Only RESOLUTION_REQUIRED shows a dialog; any other status, or a failure to start the
            // dialog, clears requestingLocation.
            LocationServices.SettingsApi.checkLocationSettings(apiClient, new LocationSettingsRequest.Builder()
                    .addAllLocationRequests(locationRequests).setAlwaysShow(true).build())
                    .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(final LocationSettingsResult result) {
                    final LocationSettingsResult caseResult = result;
                    final Status status = caseResult.getStatus();
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                            try {
                                // Show the dialog and check the result in onActivityResult().
                                SMessCheckInMakan.this.startIntentSenderForResult(
                                        status.getResolution().getIntentSender(), 101, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                requestingLocation = false;
                                Log.e("Applicationsett", e.toString());
                            }
                            break;
                        default:
                            // Covers a success status and statuses with no resolution, so the next
                            // call can check again.
                            requestingLocation = false;
                            break;

                    }
                }

            });
        }
    }

    /**
     * Rebuilds the area state from cpPosition and cpRadius and redraws it; the submit check reads
     * what this leaves behind.
     */
    public final void drawCenterPoint() {
        if (areaPolyline != null) {
            areaPolyline.remove();
        }
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        // The reset comes first, so if parsing fails below, no earlier area stays active. An empty
        // cpPosition leaves areaType 1 with no points, and every submit is refused.
        points.clear();
        centerLatLng = null;
        areaType = 1;
        if (!TextUtils.isEmpty(cpPosition)) {
            try {
                String[] locations = cpPosition.split("#");
                // '#' separates points, and each point is "lat,lng". For example,
                // "1.0,2.0#1.5,2.0#1.5,2.5" gives a three-vertex polygon, while "1.0,2.0" gives a
                // circle. A trailing "#" is dropped by split, so "1.0,2.0#" is also a circle.
                if (locations.length > 1) {
                    areaType = 1;
                    // Vertices are kept only once all of them parse, so a bad entry leaves no
                    // partial polygon.
                    List<LatLng> vertices = new ArrayList<>();
                    for (String ab : locations) {
                        String[] point = ab.split(",");
                        double lat = Double.parseDouble(point[0].trim());
                        double lng = Double.parseDouble(point[1].trim());
                        vertices.add(new LatLng(lat, lng));
                    }
                    points.addAll(vertices);
                    PolygonOptions op = new PolygonOptions();
                    op.addAll(points);
                    op.strokeColor(getResources().getColor(R.color.colorAccent));
                    op.strokeWidth(2.0f);
                    op.fillColor(getResources().getColor(R.color.colorFill));
                    areaPolyline = googleMap.addPolygon(op);
                    List<LatLng> cameraPoint = points;
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    for (LatLng point : cameraPoint) {
                        builder.include(point);
                    }
                    LatLngBounds pointBonds = builder.build();
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(pointBonds, 50));
                } else {
                    // areaType is set before parsing. A bad single point therefore leaves areaType
                    // 0 with a null centerLatLng, which the submit check refuses.
                    areaType = 0;
                    String[] point = locations[0].split(",");
                    double lat = Double.parseDouble(point[0].trim());
                    double lng = Double.parseDouble(point[1].trim());
                    centerLatLng = new LatLng(lat, lng);
                    CircleOptions circle = new CircleOptions();
                    circle.center(centerLatLng);
                    circle.radius(cpRadius);
                    circle.strokeColor(getResources().getColor(R.color.colorAccent));
                    circle.strokeWidth(2.0f);
                    circle.fillColor(getResources().getColor(R.color.colorFill));
                    radiusCircle = googleMap.addCircle(circle);
                    GoogleMap mMap = googleMap;
                    LatLng location = centerLatLng;
                    double radius = cpRadius;
                    // half diagonal of the square that encloses the circle
                    double hypotenuse = Math.sqrt(2.0) * (radius);
                    // Offsetting from the center along the diagonals at 225° and 45° gives the
                    // south-west and north-east corners of a square of side 2r. For example, r =
                    // 100 m gives offsets of about 141.4 m.
                    LatLng southwestLocation = SphericalUtil.computeOffset(location, hypotenuse, 225.0);
                    LatLng northEastLocation = SphericalUtil.computeOffset(location, hypotenuse, 45.0);
                    LatLngBounds circleBound = new LatLngBounds(southwestLocation, northEastLocation);

                    // The camera fits the circle's square with 50 px of padding, just as the
                    // polygon branch fits its vertices.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(circleBound, 50));
                }
            } catch (Exception e) {
                new SnackbarHelper(SMessCheckInMakan.this, "Format lokasi tidak sesuai", "merah");
            }
        }

    }


    @Override
    public void onProviderStateChanged(boolean enabled) {
        // Only a provider turning off starts the settings prompt. Turning on needs no action.
        if (!enabled) {
            requestLocationSettings();
        }
    }
}
