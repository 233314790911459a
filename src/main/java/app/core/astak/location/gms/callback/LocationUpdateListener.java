package app.core.astak.location.gms.callback;

import android.location.Location;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvWHAssetOutActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import app.calvoto.listener.AssetLocationListener;

/**
 * Location listener of the warehouse asset-out screen: on each fix it puts the asset's pin at the
 * asset's stored coordinates (not at the fix), shows the address, and notes whether the fix lies
 * inside the screen's route polygon.
 */
public class LocationUpdateListener implements LocationListener {
    private final CalvotoApvWHAssetOutActivity activity;
    private final String latitude, longitude;

    public LocationUpdateListener(CalvotoApvWHAssetOutActivity activity, String latitude, String longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (activity.googleMap == null) {
            return;
        }
        activity.isLocationStarted = true;
        LatLng asset = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        activity.locationHelper = AssetLocationListener.placePin(activity, activity.googleMap, activity.locationHelper,
                activity.markerView, activity.profileImageView, asset, activity.tvAddress);
        activity.flagged = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                activity.routePoints, true);
        activity.currentLatLng = asset;
    }
}
