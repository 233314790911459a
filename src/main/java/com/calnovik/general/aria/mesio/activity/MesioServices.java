package com.calnovik.general.aria.mesio.activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import app.attendance.qr.LocationSubmitCallback;
import app.data.remote.api.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.orm.SugarRecord;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.distance_tbl_m_lokasi_danger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service that sends the device location to the server on each fix and keeps running
 * with START_STICKY.
 */
public class MesioServices extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public Context context;
    public LocationCallback locationCallback;
    public Location lastLocation;
    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public GoogleApiClient apiClient;

    /**
     * Set in onDestroy so the scheduled runnable stops reposting itself.
     */
    public boolean stopped = false;
    /**
     * Strings that stay "0.0" until the first fix arrives.
     */
    public String latitude = "0.0";
    public String longitude = "0.0";

    public SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder b = null;

        // From Android O a notification needs a channel; the channel is created before the builder
        // that uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_location", "channel_location", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(notificationChannel);
            b = new NotificationCompat.Builder(getApplicationContext(), "channel_location");

            b.setChannelId("channel_location");
            b.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        } else {
            b = new NotificationCompat.Builder(getApplicationContext(),"channel_location");
        }
        b.setContentTitle("Informasi !!");
        b.setContentText("Waspada terhadap Covid19");
        b.setSound(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));
        b.setAutoCancel(true);
        b.setSmallIcon(R.drawable.logopama);

        // Must run soon after start so the service keeps running in the foreground; the id 101 is
        // reused later when the notification is replaced.
        startForeground(101, b.build());

        // Reschedules itself until the service is stopped.
        final Handler handler = new Handler();
        // The first run is after 3000 ms. After that, TimeUnit.SECONDS.toMillis(5000) gives
        // 5,000,000 ms, about 83 minutes, between runs. The body only checks stopped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(stopped) return;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (!stopped)
                        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(5000));
                }
            }
        }, 3000);

        // Location updates start later, through onConnected once the GoogleApiClient connects.
        setupLocationClients();

        // Asks the system to recreate the service after it is killed.
        return START_STICKY;

    }

    @Override
    public void onDestroy() {
        stopped = true;
        // locationClient is null if the service is destroyed before it is ever started.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            Log.e("TAG_LOCATION", "Location Has Stopped");
        }
        super.onDestroy();
    }

    /**
     * Builds the clients and the callback. Connecting only when Play Services is available means
     * onConnected, and so location updates, never happens without it.
     */
    public synchronized void setupLocationClients() {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        apiClient =  builder.addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(
                LocationServices.API
        ).build();

        int googleAPI = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (googleAPI == ConnectionResult.SUCCESS)
            apiClient.connect();

        // The callback is assigned after connect() is called; a connection finishing on the main
        // thread sees it set, because this method runs there first.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // fetch location in foreground service
                Log.e("TAG_LOCATION", "Location Received");
                lastLocation = locationResult.getLastLocation();
                onLocationChanged(lastLocation);


            }
        };
    }

    /**
     * start operation to retrieve location updates
     */
    protected void startLocationUpdates() {

        /*
         * Check whether location settings are satisfactory before
         * requesting location updates.
         */
        locationRequest = new LocationRequest();
        // Asks for a fix about every 10 s, accepting one as often as every 5 s, at high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        // setAlwaysShow asks the system to always show the dialog for turning on location when the
        // settings check fails.
        settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse response) {
                Log.e("TAG_LOCATION", "GPS Success");
                // Looper.myLooper() is the looper of the thread running this success listener,
                // where callbacks will be delivered.
                locationClient.requestLocationUpdates(locationRequest, locationCallback,
                        Looper.myLooper());
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Assumes every failure is an ApiException; anything else throws
                // ClassCastException.
                final int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // context is the Service, so this cast to AppCompatActivity throws
                            // ClassCastException, which the IntentSender catch does not handle.
                            rae.startResolutionForResult(((AppCompatActivity) context), 214);


                        } catch (IntentSender.SendIntentException sie) {

                            Log.e("TAG_LOCATION", "Unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.e("TAG_LOCATION", "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.");
                }
            }

        });

        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                Log.e("TAG_LOCATION", "checkLocationSettings -> onCanceled");
            }
        });


    }


    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects only while Play Services is still available.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)== ConnectionResult.SUCCESS)
            apiClient.connect();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Builds a fresh client set after a failed connection, replacing the earlier ones.
        setupLocationClients();
    }




    @Override
    public void onLocationChanged(Location location) {
        Log.e("TAG_LOCATION","Location Changed Latitude : " + location.getLatitude()  + "\tLongitude : " + location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());

        String lat = latitude;
        String lng = longitude;

        // Preferences are read again on every fix, so a token change takes effect on the next
        // upload.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ApiClient.getMesioApi().InsertLocationRealtime(prefs.getString("token",""),prefs.getString("pid_user",""),String.valueOf(lat),
                String.valueOf(lng)).enqueue(new LocationSubmitCallback(this, lat, lng, location));

    }

    /**
     * Notifies when the location is 400 m or closer to any stored zone. It reuses notification id
     * 101, replacing the service notification instead of adding a second one.
     */
    public static void notifyIfNearDangerZone(MesioServices service, Location location){
        List<distance_tbl_m_lokasi_danger> lokasi_danger_list = SugarRecord.listAll(distance_tbl_m_lokasi_danger.class);
        if(lokasi_danger_list.size()>0) {
            for (int i = 0; i < lokasi_danger_list.size(); i++) {

                // Throws NumberFormatException if a stored coordinate is not a number, which ends
                // the loop for the rest of the zones.
                double lat_location_danger = Double.parseDouble(lokasi_danger_list.get(i).latitude);
                double lon_location_danger = Double.parseDouble(lokasi_danger_list.get(i).longitude);
                LatLng location_danger = new LatLng(lat_location_danger, lon_location_danger);
                float result[] = new float[2];
                Location.distanceBetween(location.getLatitude(),
                        location.getLongitude(),
                        location_danger.latitude,
                        location_danger.longitude,
                        result);
                // result[0] is the distance in metres; every zone within range posts again, so
                // only the last match stays visible.
                if (result[0] <= 400) {

                    NotificationManager mNotificationManager = (NotificationManager) service.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder builder = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("channel_location_2", "channel_location_2", NotificationManager.IMPORTANCE_DEFAULT);

                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                        builder = new NotificationCompat.Builder(service.getApplicationContext(), "channel_location_2");

                        builder.setChannelId("channel_location_2");
                        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
                    } else {
                        builder = new NotificationCompat.Builder(service.getApplicationContext(),"channel_location_2");
                    }
                    builder.setContentTitle("Pemberitahuan !!!");
                    builder.setContentText("Anda berada dalam radius covid19");
                    builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(service, RingtoneManager.TYPE_NOTIFICATION));
                    builder.setAutoCancel(true);
                    builder.setSmallIcon(R.drawable.logopama);

                    service.startForeground(101, builder.build());


                }
            }
        }
    }

}
