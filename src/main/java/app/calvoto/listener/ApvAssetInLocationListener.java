package app.calvoto.listener;

import android.location.Location;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * Location listener of the asset-in approval screen: on each fix it puts the asset's pin at the
 * asset's stored coordinates (not at the fix), moves the camera there and shows the address.
 */
public class ApvAssetInLocationListener implements LocationListener {
    private final CalvotoApvAssetInActivity activity;
    private final String latitude, longitude;

    public ApvAssetInLocationListener(CalvotoApvAssetInActivity activity, String latitude, String longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (activity.map == null) {
            return;
        }
        LatLng asset = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        activity.markerOption = AssetLocationListener.placePin(activity, activity.map, activity.markerOption,
                activity.markerView, activity.profileImageView, asset, activity.tvAlamat);
        activity.latlongFrom = asset;
    }
}
