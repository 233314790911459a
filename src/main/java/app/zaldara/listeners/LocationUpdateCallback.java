/*
 * Receives fused location updates for BreakdownMaintenanceActivity, stores each fix as text in the
 * activity's latitude and longitude fields, and logs each pair.
 */
package app.zaldara.listeners;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;

import app.text.ViewUtils;

public class LocationUpdateCallback extends LocationCallback {
    public final BreakdownMaintenanceActivity activity;

    public LocationUpdateCallback(BreakdownMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override public void onLocationResult(LocationResult result) {
        // A null result is ignored, so the last stored coordinates remain.
        if (result == null) {
            return;
        }
        // A batch can hold several fixes; each one overwrites the previous, so only the last in
        // the list stays on the activity.
        for (Location location : result.getLocations()) {
            activity.latitude = String.valueOf(location.getLatitude());
            activity.longitude = String.valueOf(location.getLongitude());
            ViewUtils.appendLogDebug(new StringBuilder().append(activity.latitude).append(" "), activity.longitude, "locationbreakdownmaps");
        }

    }
}
