package app;

import android.location.Location;

import com.calnovik.general.SmartDMap;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * Device location updates of the SmartD map: the marker kept on the screen is taken off the map
 * and the device's current position is kept as the screen's last position.
 */
public class LocationUpdateCallback implements LocationListener {
    public final SmartDMap activity;

    public LocationUpdateCallback(SmartDMap activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (activity.locationHelper != null) {
            activity.locationHelper.remove();
        }

        activity.lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }
}
