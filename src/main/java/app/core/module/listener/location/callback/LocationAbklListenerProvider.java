package app.core.module.listener.location.callback;

import android.location.Location;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

import app.calvoto.listener.AssetLocationListener;

/**
 * Location listener of the asset mutation screen: on each fix it puts the asset's pin at the
 * asset's stored coordinates (not at the fix), moves the camera there and shows the address.
 */
public class LocationAbklListenerProvider implements LocationListener {
    private final CalvotoAssetOutMutasiActivity activity;
    private final String latitude, longitude;

    public LocationAbklListenerProvider(CalvotoAssetOutMutasiActivity activity, String latitude, String longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (activity.mMap == null) {
            return;
        }
        LatLng asset = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        activity.mapMarker = AssetLocationListener.placePin(activity, activity.mMap, activity.mapMarker,
                activity.customMarkerView, activity.imgphotoprif, asset, activity.tvalamat);
        activity.latLng = asset;
    }
}
