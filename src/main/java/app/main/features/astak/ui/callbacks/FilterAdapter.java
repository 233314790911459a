package app.main.features.astak.ui.callbacks;

import android.location.Location;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;

import app.calvoto.listener.AssetLocationListener;

/**
 * Location listener of the asset detail screen: on each fix it puts the asset's pin at the
 * asset's stored coordinates (not at the fix), moves the camera there and shows the address.
 */
public class FilterAdapter implements LocationListener {
    private final CalvotoDetailAssetActivity activity;
    private final String latitude, longitude;

    public FilterAdapter(CalvotoDetailAssetActivity activity, String latitude, String longitude) {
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
        activity.gmapHelper = AssetLocationListener.placePin(activity, activity.map, activity.gmapHelper,
                activity.viewRecycler, activity.imgProfile, asset, activity.tvAlamat);
        activity.latLngUser = asset;
    }
}
