package app.calvoto.listener;

import android.location.Location;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * Location listener of the asset GPS update screen: a mock fix blocks the screen with a dialog
 * that closes it; each fix fills the new latitude and longitude that the screen saves, and the
 * asset's pin stays at its stored coordinates with their address.
 */
public class LocationUpdateCallback implements LocationListener {
    private final CalvotoAssetUpdateGPS activity;
    private final String latitude, longitude;

    public LocationUpdateCallback(CalvotoAssetUpdateGPS activity, String latitude, String longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!activity.locationEnabled) {
            activity.locationEnabled = location.isFromMockProvider();
            if (activity.locationEnabled) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");
                dialog.setCancelable(false);
                dialog.setPositiveButton("Ok", new AssetUpdateGpsFinishClickListener(activity));
                dialog.show();
            }
        }
        activity.latitudeInput.setText(String.valueOf(location.getLatitude()));
        activity.longitudeInput.setText(String.valueOf(location.getLongitude()));
        if (activity.map == null) {
            return;
        }
        LatLng asset = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        activity.locationClient = AssetLocationListener.placePin(activity, activity.map, activity.locationClient,
                activity.markerView, activity.profileImage, asset, activity.addressView);
        activity.latLng = asset;
    }
}
