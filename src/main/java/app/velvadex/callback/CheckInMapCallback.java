package app.velvadex.callback;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.auth.account.DateFormatter;

import com.calnovik.general.adro.velvadex.activity.SMessCheckInMakan;
import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The canteen check-in's map, once GetCanteenLocation has answered: the canteens are kept for the center point
 * picker and the caller's NRP, today and the device are shown; when the map is ready it follows the device's
 * location (SMessCheckInMakan.currentLatLng, which the submit checks against the chosen canteen's area) with a
 * marker.
 */
public class CheckInMapCallback implements OnMapReadyCallback {
    public final SMessCheckInMakan activity;

    public CheckInMapCallback(SMessCheckInMakan activity, List<ClsCenterpointPM> centerPoints) {
        this.activity = activity;
        activity.centerPoints.clear();
        if (centerPoints != null) {
            activity.centerPoints.addAll(centerPoints);
        }
        activity.nrpView.setText(activity.securePrefs.getString("nrp"));
        activity.dateView.setText(DateFormatter.getCurrentDate("dd MMM yyyy"));
        activity.deviceView.setText(Build.MANUFACTURER + " " + Build.MODEL);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result == null || result.getLastLocation() == null) {
                    return;
                }
                boolean first = activity.currentLatLng == null;
                activity.currentLatLng = new LatLng(result.getLastLocation().getLatitude(), result.getLastLocation().getLongitude());
                if (activity.marker != null) {
                    activity.marker.remove();
                }
                activity.marker = googleMap.addMarker(new MarkerOptions().position(activity.currentLatLng));
                if (first) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 17.0f));
                }
            }
        };
        activity.settingsClient.requestLocationUpdates(activity.locationRequest, locationCallback, Looper.getMainLooper());
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    activity.settingsClient.requestLocationUpdates(activity.locationRequest, locationCallback, Looper.getMainLooper());
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    activity.settingsClient.removeLocationUpdates(locationCallback);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    activity.settingsClient.removeLocationUpdates(locationCallback);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
