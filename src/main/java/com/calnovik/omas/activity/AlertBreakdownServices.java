/*
 * Runs as a started Android service that tracks the device with the fused location provider and,
 * while it runs, uploads the latest coordinates and polls a server every five seconds.
 * onStartCommand calls initClients, which builds the location and settings clients and connects a
 * GoogleApiClient. onConnected then checks location settings and, on success, requests
 * high-accuracy updates that reach onLocationChanged through locationCallback. Each update stores
 * the coordinates and restarts a Handler loop that sends them, with a stored token, to
 * ServiceMtbu. A static helper separately raises a foreground notification near stored danger
 * points.
 */
package com.calnovik.omas.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.omas.ui.AlertBreakdownLocationCallback;
import app.omas.ui.AlertNotificationCallback;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsMTBULoc;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.general.distance_tbl_m_lokasi_danger;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the GoogleApiClient connection callbacks, which initClients registers;
 * onLocationChanged is called directly from locationCallback rather than through a listener
 * registration in this class.
 */
public class AlertBreakdownServices extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Set only in onDestroy; the repeating runnable started in onStartCommand reschedules itself
     * only while this is false.
     */
    public boolean stopped = false;
    public FusedLocationProviderClient locationClient;
    public GoogleApiClient apiClient;
    public SharedPreferences prefs;
    public SettingsClient settingsClient;
    public com.google.android.gms.location.LocationSettingsRequest settingsRequest;
    /**
     * Written by locationCallback with the newest fix of each LocationResult just before
     * onLocationChanged is called with it.
     */
    public Location lastLocation;
    public LocationRequest locationRequest;
    public final CharSequence tag = "FieldApp";
    public LocationCallback locationCallback;
    public Context serviceContext;
    /**
     * Kept as strings because they are concatenated straight into the upload payload; they hold
     * "0.0" until the first update and are overwritten on each one.
     */
    public String latitude = "0.0";
    public String longitude = "0.0";
    /**
     * Created when the service is constructed, so it posts to the service's main thread; it owns
     * the upload loop, which lets onLocationChanged and onDestroy cancel it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler uploadHandler = new Handler();

    /**
     * Shows a notification when the given location is within 400 m of a stored danger location.
     */
    public static void notifyIfNearDangerLocation(AlertBreakdownServices services, Location location) {
        // Reads every stored danger row on the calling thread; with an empty table nothing is
        // compared and no notification appears.
        List dangerLocations = com.orm.SugarRecord.listAll(distance_tbl_m_lokasi_danger.class);
        if (dangerLocations.size() > 0) {
            // distanceBetween writes the distance in metres into results[0]; with length 2 it also
            // writes the initial bearing into results[1], which is not read.
            float[] results = new float[2];
            for (int i = 0; i < dangerLocations.size(); i++) {
                // The coordinates are stored as strings; a value Double.parseDouble cannot read
                // throws NumberFormatException, which ends the scan before the remaining rows.
                double dangerLatitude = Double.parseDouble(((distance_tbl_m_lokasi_danger) dangerLocations.get(i)).latitude);
                double dangerLongitude = Double.parseDouble(((distance_tbl_m_lokasi_danger) dangerLocations.get(i)).longitude);
                LatLng dangerPoint = new LatLng(dangerLatitude, dangerLongitude);
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        dangerPoint.latitude, dangerPoint.longitude, results);
                // Inclusive threshold: a point 400.0 m away triggers, one 400.1 m away does not;
                // each matching row triggers its own notification call.
                if (results[0] <= 400.0F) {
                    NotificationManager notificationManager = (NotificationManager) services.getApplicationContext()
                            .getSystemService("notification");
                    NotificationCompat.Builder builder;
                    // Notification channels exist only from Android O; creating a channel again
                    // with the same id does not add a second channel, so repeating this on each
                    // match only re-registers the same one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("channel_location_2",
                                "channel_location_2", NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                        notificationManager.createNotificationChannel(channel);
                        builder = new NotificationCompat.Builder(services.getApplicationContext(), "channel_location_2");
                        builder.setChannelId("channel_location_2");
                        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
                    } else {
                        builder = new NotificationCompat.Builder(services.getApplicationContext(), "channel_location_2");
                    }
                    builder.setContentTitle("Pemberitahuan !!!");
                    builder.setContentText("Anda berada dalam radius covid19");
                    builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(services, RingtoneManager.TYPE_NOTIFICATION));
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.drawable.logopamaomas);
                    // The fixed id 101 makes a later match replace the earlier notification
                    // instead of stacking, and calling startForeground turns the service into a
                    // foreground service once any danger point is in range.
                    services.startForeground(101, builder.build());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored for initClients and the Play services checks; Android always calls onCreate
        // before onStartCommand, so it is set before initClients first runs.
        serviceContext = this;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for an update every 10 s but accepts them as often as every 5 s at high accuracy;
        // the same request is passed to the settings check below, so the check matches what is
        // later requested.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        List<LocationRequest> locationRequestList = new ArrayList<>();
        if (locationRequest != null) {
            locationRequestList.add(locationRequest);
        }
        // setAlwaysShow(true) asks for the settings resolution dialog to be shown without a
        // "never" choice when it is shown; the null check above always passes because the request
        // was just created.
        settingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).setAlwaysShow(true).build();
        settingsClient
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener(
                        new com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse>() {
                            @Override
                            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                                Log.e("TAG_LOCATION", "GPS Success");
                                // Updates are requested only after the settings check passes; Task
                                // listeners run on the main thread by default, so
                                // Looper.myLooper() is the main looper, and results go to the
                                // locationCallback assigned in initClients.
                                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                            }
                        })
                .addOnFailureListener(
                        new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // The cast assumes the settings check fails with an ApiException;
                                // status codes other than the two handled fall through the switch
                                // with no action.
                                ApiException ae = (ApiException) e;
                                String Log_tag = "TAG_LOCATION";
                                // 6: resolution required, 8502: settings change unavailable
                                switch (ae.getStatusCode()) {
                                    case 6:
                                        try {
                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            // The resolution dialog needs an activity, but
                                            // serviceContext is this service, so the dialog is
                                            // only started when that context is an activity.
                                            if (serviceContext instanceof androidx.appcompat.app.AppCompatActivity) {
                                                rae.startResolutionForResult((androidx.appcompat.app.AppCompatActivity) serviceContext, 214);
                                            } else {
                                                Log.e(Log_tag, "Location settings need a resolution that cannot be shown from a service.");
                                            }
                                        } catch (IntentSender.SendIntentException sendException) {
                                            Log.e(Log_tag, "Unable to execute request.");
                                        }
                                        break;
                                    case 8502:
                                        Log.e(Log_tag, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                                }
                            }
                        })
                .addOnCanceledListener(
                        new com.google.android.gms.tasks.OnCanceledListener() {
                            @Override
                            public void onCanceled() {
                                Log.e("TAG_LOCATION", "checkLocationSettings -> onCanceled");
                            }
                        });
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // A failed connection rebuilds both clients from scratch; initClients connects again only
        // when Play services report availability, so a persistent failure can keep returning here.
        initClients();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        Context ctx = serviceContext;
        com.google.android.gms.common.GoogleApiAvailability googleApi = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(ctx);

        // 0 is ConnectionResult.SUCCESS; on any other result the client stays disconnected until
        // initClients runs again.
        if (result == 0) {
            apiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        // Set first so the onStartCommand runnable stops rescheduling at its next run.
        stopped = true;
        // Cancels the pending upload runnable; without this the five-second loop would keep
        // calling the server after the service is destroyed.
        uploadHandler.removeCallbacksAndMessages(null);
        if (apiClient != null) {
            apiClient.disconnect();
        }
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            Log.e("TAG_LOCATION", "Location Has Stopped");
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        Log.e(
                "TAG_LOCATION",
                "Location Changed Latitude : "
                        + newLocation.getLatitude()
                        + "\tLongitude : "
                        + newLocation.getLongitude());
        // The runnable below reads these fields when it runs rather than copies taken at posting
        // time; since every update cancels the old runnable before posting a new one, both values
        // come from the same update.
        latitude = String.valueOf(newLocation.getLatitude());
        longitude = String.valueOf(newLocation.getLongitude());

        final Handler handler = uploadHandler;
        handler.removeCallbacksAndMessages(null);
        final Location locations = newLocation;
        // Each location update replaces the previous self-rescheduling runnable with its own
        // 5-second upload loop. The loop is cancelled in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String Slatitude = latitude;
                String Slongitude = longitude;
                Location location = locations;
                // The token is read again on every tick, so a changed token in the "opage"
                // preferences is used on the next upload; if none is stored the empty string is
                // sent.
                prefs = getApplicationContext()
                        .getSharedPreferences("opage", Context.MODE_PRIVATE);


                ClsMTBULoc postData = new ClsMTBULoc();
                // Example: an update at latitude -6.2 and longitude 106.8 produces the coordinate
                // string "-6.2, 106.8".
                postData.setKoordinat(Slatitude + ", " + Slongitude);

                ServiceMtbu.InterfaceSite clientMtbu = ServiceMtbu.getClientMtbu();
                // The insert callback gets the same coordinate strings and the Location from the
                // update that started this loop.
                clientMtbu.InsertMTBULoc(prefs.getString("token", ""), postData)
                        .enqueue(new AlertBreakdownLocationCallback(AlertBreakdownServices.this, Slatitude, Slongitude, location));

                prefs =
                        getApplicationContext()
                                .getSharedPreferences("opage", Context.MODE_PRIVATE);
                ServiceMtbu.InterfaceSite mtbuService = ServiceMtbu.getClientMtbu();
                // A second request on the same tick polls the server; its response goes to
                // AlertNotificationCallback with this service.
                mtbuService.GetServiceMTBU(prefs.getString("token", ""))
                        .enqueue(new AlertNotificationCallback(AlertBreakdownServices.this));
                // Reposts itself, so after one update the coordinates are re-sent every 5 s, first
                // after 5 s, until the next update replaces the loop or onDestroy clears it.
                handler.postDelayed(this, 5000);
            }
        },5000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A local handler separate from uploadHandler, so onDestroy does not remove this runnable;
        // it ends only through the stopped flag.
        final Handler handler = new Handler();

        // First runs after 3 s; the try block only checks stopped, and the finally block re-posts
        // with TimeUnit.SECONDS.toMillis(5000), which is 5,000,000 ms, about 83 minutes, while
        // stopped is false.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (stopped) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //also call the same runnable to call it at regular interval
                    if (!stopped)
                        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(5000));
                }
            }
        }, 3000);

        // Every start command rebuilds the clients, so repeated starts tear down and recreate the
        // connection and location updates instead of adding another set.
        initClients();
        // 1 is Service.START_STICKY: if the system kills the service it recreates it and calls
        // onStartCommand again, possibly with a null intent.
        return 1;
    }

    public synchronized void initClients() {
        // Synchronized on the service, so two callers cannot interleave teardown and rebuild;
        // stopping the previous updates and disconnecting the previous client first keeps repeated
        // calls from onStartCommand or onConnectionFailed from stacking subscriptions.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null) {
            apiClient.disconnect();
        }
        locationClient = LocationServices.getFusedLocationProviderClient(serviceContext);
        settingsClient = LocationServices.getSettingsClient(serviceContext);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(serviceContext);
        builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        builder.addApi(LocationServices.API);

        apiClient = builder.build();

        Context ctx = serviceContext;
        com.google.android.gms.common.GoogleApiAvailability googleApi = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(ctx);

        // connect() is asynchronous: onConnected or onConnectionFailed is called later, and only
        // the settings success listener inside onConnected reads locationCallback.
        if (result == 0) {
            apiClient.connect();
        }

        // Each location result stores lastLocation and passes it to onLocationChanged, which
        // restarts the upload loop.
        locationCallback =
                new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        Log.e("TAG_LOCATION", "Location Received");
                        lastLocation = locationResult.getLastLocation();
                        onLocationChanged(lastLocation);
                    }
                };
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }
}
