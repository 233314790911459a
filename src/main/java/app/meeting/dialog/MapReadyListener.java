/*
 * Map-ready callback for CreateMeetingOnline that sets up its location picker: it stores the map,
 * turns on the my-location layer and centres the camera on a starting point. The start is the
 * meeting's saved position when action is 2 and isValidPosition is 1, and the device's last known
 * location otherwise. After that, the camera's centre is the picked point. Moving shows a loading
 * placeholder; when the camera settles, pickedLatLng and positionText are updated and
 * reverse-geocoded into detailLocationEdit.
 */
package app.meeting.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.jiep.presensi_mobile.activity.CreateMeetingOnline;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapReadyListener implements com.google.android.gms.maps.OnMapReadyCallback {

    public final CreateMeetingOnline activity;

    public MapReadyListener(CreateMeetingOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(final com.google.android.gms.maps.GoogleMap googleMap) {
        activity.googleMap = googleMap;

        // If neither fine nor coarse location is granted, setup stops here: googleMap is stored,
        // but no camera position or listeners are set.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        com.google.android.gms.maps.MapsInitializer.initialize(activity);
        // normal map type
        activity.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        activity.googleMap.setMyLocationEnabled(true);
        activity.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        Criteria criteria = new Criteria();
        LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);

        // With enabledOnly true, only enabled providers count; if none exists, myLocation stays
        // null and the start falls back to 0,0.
        String provider = locationManager.getBestProvider(criteria,true);
        android.location.Location myLocation = provider != null ? locationManager.getLastKnownLocation(provider) : null;

        if(activity.action == 2 && activity.isValidPosition == 1) {
            // meetingPosition is read as "lat,lng", so "-6.2,106.8" gives -6.2 and 106.8;
            // parseDouble trims spaces, so "-6.2, 106.8" parses too. A value without a comma
            // throws here, outside the try.
            String[] location = activity.meetingPosition.split(",");
            double lat = Double.parseDouble(location[0]);
            double lng = Double.parseDouble(location[1]);

            activity.pickedLatLng = new LatLng(lat, lng);
            activity.positionText = String.valueOf(lat) + ", " + String.valueOf(lng);
        } else {
            try {
                // With no last known location, the start point is 0.0, 0.0.
                double lat = 0.0;
                double lng = 0.0;
                if (myLocation!= null){
                    lat = myLocation.getLatitude();
                    lng = myLocation.getLongitude();
                }
                activity.pickedLatLng = new LatLng(lat, lng);
                activity.positionText =  String.valueOf(lat) + ", " + String.valueOf(lng);
            } catch (Exception e) {
                // If anything in the block throws, the activity's current position fields are used
                // instead.
                activity.pickedLatLng = activity.currentLatLng;
                activity.positionText = activity.currentPositionText;
            }
        }

        // moveCamera jumps without animation to zoom 17.0, a close street-level view.
        activity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(activity.pickedLatLng, 17.0F));

        googleMap.setOnCameraMoveListener(new com.google.android.gms.maps.GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // This placeholder is replaced on idle only when geocoding finds an address;
                // otherwise it stays.
                activity.detailLocationEdit.setText("loading...");
            }
        });

        googleMap.setOnCameraIdleListener(new com.google.android.gms.maps.GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The picked point is always the camera target, the centre of the map, not a
                // tapped spot.
                activity.pickedLatLng= googleMap.getCameraPosition().target;
                activity.positionText = googleMap.getCameraPosition().target.latitude +", "+ googleMap.getCameraPosition().target.longitude;
                LatLng picked = activity.pickedLatLng;
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                try {
                    // At most one address is requested, and only its first address line is shown;
                    // on IOException the trace is printed and the text is left unchanged.
                    List<Address> addresses = geocoder.getFromLocation(picked.latitude, picked.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        activity.detailLocationEdit.setText(addresses.get(0).getAddressLine(0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
