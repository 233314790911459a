/*
 * Location-update callback for the map of CasDetailPelanggaran, created by MapReadyCallback with a
 * fixed latitude and longitude. On each update it checks the device fix for a mock provider. It
 * then places a marker at the fixed coordinates, not at the device position, and reverse-geocodes
 * them into the address view. The first update renders the activity's marker view into a bitmap
 * for the icon and stores the Marker in the activity's locationCallback field. Later updates only
 * show and move that marker.
 */
package app.cas.callback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasDetailPelanggaran;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapLocationCallback extends LocationCallback {

    public final CasDetailPelanggaran pelanggaran;
    /**
     * The marker always goes at these coordinates; the device location from each update is used
     * only for the mock check.
     */
    public final double lat;
    public final double lng;

    public MapLocationCallback(CasDetailPelanggaran pelanggaran, double lat, double lng){
        this.pelanggaran = pelanggaran;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location location = locationResult.getLastLocation();
        // requestingLocation doubles as a mock-detected flag. While it is false each update is
        // checked; once a mock fix sets it true, later updates skip the check and the finish
        // dialog does not appear again.
        if(!pelanggaran.requestingLocation) {
            pelanggaran.requestingLocation = location.isFromMockProvider();
            if (pelanggaran.requestingLocation) {
                ApiContainer.showMessageDialog(pelanggaran,
                        "Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini",
                        new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Confirming the dialog closes the activity.
                        pelanggaran.finish();
                    }
                });
            }
        }
        // The position is rebuilt from the constructor values, so it is the same on every update.
        pelanggaran.position = new LatLng(lat, lng);
        if(pelanggaran.locationCallback != null){
            pelanggaran.locationCallback.setVisible(true);
            pelanggaran.locationCallback.setPosition(pelanggaran.position);
        } else {
            MarkerOptions options = new MarkerOptions();
            options.position(pelanggaran.position);
            // render the marker view into a bitmap used as the marker icon
            View marker = pelanggaran.markerView;
            // The width from these helpers sizes the bitmap, and the height comes from the marker
            // view's measured height, so both calls must run before createBitmap.
            int width = ViewUtils.setImageAndMeasure(pelanggaran.photoView, R.drawable.ic_problem, marker, 0, 0);
            width = ViewUtils.layoutView(marker, 0, 0, width);
            Bitmap bitmap = Bitmap.createBitmap(width, marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
            Drawable drawable = marker.getBackground();
            // The background is drawn first so the view's own content is painted over it.
            if(drawable != null) drawable.draw(canvas);
            marker.draw(canvas);
            options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
            pelanggaran.locationCallback = pelanggaran.locationClient.addMarker(options);
            // The camera jumps to zoom 17 on the marker only on the first update, and only when
            // permissionHelper and locationHelper are both null.
            if(pelanggaran.permissionHelper == null && pelanggaran.locationHelper == null) pelanggaran.locationClient.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(pelanggaran.position, 17));
        }
        LatLng position = pelanggaran.position;
        // Geocoding runs on the looper thread handed to requestLocationUpdates. An IOException is
        // printed and the address view keeps its earlier text.
        Geocoder geocoder = new Geocoder(pelanggaran, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                pelanggaran.addressView.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
