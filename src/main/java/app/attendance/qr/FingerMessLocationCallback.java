/*
 * Handles each location update for the finger-mess screen. It moves a single marker to the newest
 * fix and stores that fix both as lastLatLng and as the "latitude,longitude" string attPosition.
 * It writes a reverse-geocoded address into addressView and recomputes insideArea by testing the
 * fix against the latLngs polygon. The geofenceReady flag serves as the mock-location latch that
 * is checked before the map work.
 */
package app.attendance.qr;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import app.text.ViewUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.aria.mesio.activity.MesioFingerMess;
import com.calnovik.onepama.general.R;

import com.google.maps.android.PolyUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FingerMessLocationCallback extends LocationCallback
{
    public final MesioFingerMess fingerMess;

    public FingerMessLocationCallback(MesioFingerMess fingerMess)
    {
        super();
        this.fingerMess = fingerMess;
    }

    @Override
    public void onLocationResult(LocationResult result)
    {
        // A null result returns before anything is touched, so the previous marker and fields stay
        // as they were.
        if(result == null)  {   return; }
        // Removing the earlier marker before adding the new one keeps a single position marker
        // from this callback; the null check skips removal when no marker has been stored yet.
        if (fingerMess.mapController != null)  {   fingerMess.mapController.remove();  }

        Location location = result.getLastLocation();

        // A location from a mock provider closes the screen
        if (!fingerMess.geofenceReady)
        {
            // The flag is only tested while it is false, and non-mock fixes keep it false so the
            // next update is checked again. Once a mock fix sets it to true, later updates skip
            // this check and show no further dialog.
            fingerMess.geofenceReady = location.isFromMockProvider();
            if (fingerMess.geofenceReady)
            {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fingerMess, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");
                dialog.setCancelable(false);
                // The dialog cannot be cancelled, and its Ok button finishes the activity; the
                // rest of this method still runs, so the mock fix is stored like any other.
                dialog.setPositiveButton("Ok", new FinishClickListener(fingerMess));
                dialog.show();
            }
        }
        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        markerOptions.icon(fingerMess.markerIcon);
        fingerMess.mapController = fingerMess.map.addMarker(markerOptions);

        fingerMess.lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        // A fix at -2.5, 115.3 gives "-2.5,115.3".
        fingerMess.attPosition = latitude + "," + longitude;

        Geocoder geocoder = new Geocoder(fingerMess, Locale.getDefault());

        try {
            // Asks for at most one address. An IOException is printed and leaves addressView
            // showing its previous text, and the area check below still runs.
            List<Address> addresses = geocoder.getFromLocation(fingerMess.lastLatLng.latitude, fingerMess.lastLatLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty())
            {
                String address = addresses.get(0).getAddressLine(0);

                fingerMess.addressView.setText(address);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The final true argument makes PolyUtil treat the polygon edges as geodesic segments
        // rather than straight lines on the map projection.
        fingerMess.insideArea = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), fingerMess.latLngs, true);
    }
}
