/*
 * Drives the maintenance detail map from location updates. On each update until a mock fix is
 * seen, it checks whether the fix comes from a mock provider and, if so, shows a non-cancelable
 * dialog whose button closes the activity. On every update it replaces the single marker at the
 * stored target coordinates, using the activity's marker view rendered into a bitmap. It then
 * records in permissionFlag whether the device's real position lies inside the activity's polygon,
 * centers the camera on the target, and reverse-geocodes the target into the address field.
 */
package app.norvirio.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

import app.text.ViewUtils;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class DetailLocationListener implements LocationListener {

    private final McmtDetailMTActivity activity;
    /**
     * The target coordinates are kept as strings and parsed with Double.parseDouble on every
     * update, so both must be valid numbers or the update throws NumberFormatException.
     */
    private final String latitude;
    private final String longitude;

    public DetailLocationListener(McmtDetailMTActivity activity, String lat, String lng) {
        this.activity = activity;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public void onLocationChanged(Location location) {
        // isInitialized is set to the mock result, so a genuine fix leaves it false and the check
        // runs again on the next update; after the first mock fix the dialog is not shown again.
        if (!this.activity.isInitialized) {
            // Cek fake gps
            activity.getApplicationContext();
            boolean isMock = location.isFromMockProvider();


            activity.isInitialized = isMock;

            if(isMock){
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);

                //Title
                dialog.setTitle("Info");

                //Label
                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");

                dialog.setCancelable(false);
                // The dialog cannot be dismissed any other way, so pressing OK finishes the
                // activity.
                dialog.setPositiveButton("Ok", new DetailCloseListener(this.activity));
                dialog.show();
            }
        }

        // Removes the previous marker first, so the map shows only one marker and repeated updates
        // do not stack them.
        if (this.activity.locationHelper != null) {
            this.activity.locationHelper.remove();
        }
        // Records the target as "lat,lng", for example "-6.2,106.8", built from the stored strings
        // rather than the device's position.
        activity.pendingId = this.latitude +","+ this.longitude;
        Log.d("McmtDetailMTActivity", "Location Change Lat Lng " + location.getLatitude() + " " + location.getLongitude());


        MarkerOptions markerHelper = new MarkerOptions();
        // The marker is placed at the stored target, not at the device location reported in this
        // update.
        markerHelper.position(new LatLng(Double.parseDouble(this.latitude), Double.parseDouble(longitude)));

        View tempView = this.activity.markerView;

        // Render the marker view into a bitmap
        int measuredWidth = ViewUtils.setImageAndMeasure(activity.markerPhoto, R.drawable.ic_problem, tempView, 0, 0);

        Bitmap tempBmp = Bitmap.createBitmap(ViewUtils.layoutView(tempView, 0, 0, measuredWidth), tempView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBmp);
        // Draws the view's background before the view itself, so the content appears on top of its
        // background in the bitmap.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable backgroundView = tempView.getBackground();
        if (backgroundView != null) backgroundView.draw(canvas);
        tempView.draw(canvas);
        markerHelper.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(tempBmp));

        // Keeps the new marker so the next update can remove it.
        activity.locationHelper = activity.googleMap.addMarker(markerHelper);

        // The device's own position, not the target, is tested against the polygon in latLngs,
        // with geodesic edges because the last argument is true.
        activity.permissionFlag = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), activity.latLngs, true);
        // Zoom level 17 centers the camera closely on the target.
        activity.googleMap.moveCamera(ViewUtils.newCameraUpdate(Double.parseDouble(this.latitude), Double.parseDouble(this.longitude), 17.0F));

        activity.lastLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        LatLng lokasiTerakhir = activity.lastLatLng;
        Geocoder geo = new Geocoder(activity, Locale.getDefault());
        try {
            // Asks for at most one address. This call runs on the thread that delivers location
            // updates, and an IOException leaves the address field unchanged.
            List<Address> alamat = geo.getFromLocation(lokasiTerakhir.latitude, lokasiTerakhir.longitude, 1);
            if (alamat != null && !alamat.isEmpty()) {
                activity.alamat.setText(alamat.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
