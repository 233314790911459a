package app.calvoto.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location listener of the asset-out screen: on each fix it puts the asset's pin at the asset's
 * stored coordinates (not at the fix), moves the camera there and shows the address.
 */
public class AssetLocationListener implements LocationListener {
    private final CalvotoAssetOutActivity activity;
    private final String latitude, longitude;

    public AssetLocationListener(CalvotoAssetOutActivity activity, String latitude, String longitude) {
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
        activity.locationListener = placePin(activity, activity.map, activity.locationListener,
                activity.markerView, activity.profileImage, asset, activity.addressText);
        activity.currentLatLng = asset;
    }

    /**
     * Replaces the previous pin by the marker view drawn at the position, moves the camera there
     * and writes the position's address into the address text; returns the new marker.
     */
    public static Marker placePin(Activity activity, GoogleMap map, Marker previous, View pin,
                                  ImageView profile, LatLng position, TextView addressText) {
        if (previous != null) {
            previous.remove();
        }
        profile.setImageResource(R.drawable.ic_person);
        pin.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        pin.layout(0, 0, pin.getMeasuredWidth(), pin.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(pin.getMeasuredWidth(), pin.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        pin.draw(new Canvas(bitmap));
        Marker marker = map.addMarker(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(position.latitude, position.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                addressText.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return marker;
    }
}
