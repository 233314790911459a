/*
 * Draws one repair marker on the monitoring map once the GoogleMap is ready. It reads the latitude
 * and longitude that TechnicianJobCallback may have stored on MaintenanceMonitoringMapsActivity
 * and substitutes fixed coordinates for either one that is still null. It then rasterises the
 * vector marker drawable into a bitmap for the icon and centres the camera on the marker.
 */
package app.zaldara.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calnovik.general.jiep.zaldara.activity.MaintenanceMonitoringMapsActivity;
import com.calnovik.onepama.R;

public class RepairMarkerMapCallback implements OnMapReadyCallback {
    public final MaintenanceMonitoringMapsActivity activity;

    public RepairMarkerMapCallback(MaintenanceMonitoringMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Each coordinate falls back on its own, so a missing latitude with a known longitude
        // gives a mixed position.
        if (activity.latitude == null) {
            activity.latitude = -6.197776;
        }
        if (activity.longitude == null) {
            activity.longitude = 106.915198;
        }

        LatLng currentPosition = new LatLng(activity.latitude, activity.longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentPosition);


        // A marker icon needs a bitmap, so the vector drawable is drawn onto an ARGB_8888 bitmap
        // of its intrinsic width and height.
        Drawable vectorDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_marker_repair);
        // A Drawable starts with empty bounds; without this call it would draw nothing and the
        // bitmap would stay blank.
        vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        vectorDrawable.draw(new Canvas(bitmap));

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        googleMap.addMarker(markerOptions);

        // A single point has no extent to fit, so the camera is centred on the marker at a street
        // zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 15f));
    }
}
