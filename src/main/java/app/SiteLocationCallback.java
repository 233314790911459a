package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.calnovik.general.AbsenSiteGeofencing;
import com.calnovik.onepama.general.R;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The location fixes of AbsenSiteGeofencing (requested in its onConnected): a fix from a mock provider closes the
 * screen through a dialog (AbsenSiteCloseListener), the marker (the screen's marker view) moves to the fix, its
 * "lat,lng" becomes the position sent, its address the location shown, and the fix is checked against the picked
 * site: within its radius of a single point, or inside its polygon of several.
 */
public class SiteLocationCallback implements LocationListener {

    private final AbsenSiteGeofencing site;

    public SiteLocationCallback(AbsenSiteGeofencing site) {
        this.site = site;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) return;
        // once a mock fix is seen the flag stays set, so the dialog shows once
        if (!site.locationReady) {
            site.locationReady = location.isFromMockProvider();
            if (site.locationReady) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(site, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");
                dialog.setCancelable(false);
                dialog.setPositiveButton("Ok", new AbsenSiteCloseListener(site));
                dialog.show();
            }
        }

        site.latLng = new LatLng(location.getLatitude(), location.getLongitude());
        site.attPosition = location.getLatitude() + "," + location.getLongitude();

        if (site.googleMap != null) {
            if (site.mapMarker != null) site.mapMarker.remove();
            site.markerView.measure(0, 0);
            site.markerView.layout(0, 0, site.markerView.getMeasuredWidth(), site.markerView.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, site.markerView.getMeasuredWidth()), Math.max(1, site.markerView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
            Drawable background = site.markerView.getBackground();
            if (background != null) background.draw(canvas);
            site.markerView.draw(canvas);
            MarkerOptions options = new MarkerOptions();
            options.position(site.latLng);
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            site.mapMarker = site.googleMap.addMarker(options);
        }

        try {
            List<Address> addresses = new Geocoder(site, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) site.locationText.setText(addresses.get(0).getAddressLine(0));
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<LatLng> area = site.polylinePoints;
        if (area.size() == 1) {
            // metres on a sphere of 6366 km, as the other geofenced attendances measure it
            double pk = 57.29578F;
            double latA = area.get(0).latitude / pk, lngA = area.get(0).longitude / pk;
            double latB = location.getLatitude() / pk, lngB = location.getLongitude() / pk;
            double t1 = Math.cos(latA) * Math.cos(lngA) * Math.cos(latB) * Math.cos(lngB);
            double t2 = Math.cos(latA) * Math.sin(lngA) * Math.cos(latB) * Math.sin(lngB);
            double t3 = Math.sin(latA) * Math.sin(latB);
            site.insideArea = Math.acos(Math.min(1d, t1 + t2 + t3)) * 6.366E06 <= site.siteRadius;
        } else {
            site.insideArea = area.size() > 2 && PolyUtil.containsLocation(site.latLng, area, true);
        }
    }
}
