/*
 * Draws the fragment's breakdown list on the Google map once it is ready. It stores the map on the
 * fragment, stops unless fine or coarse location permission is granted, and turns on the
 * my-location layer. It then records the start position and bounds from the latlong_position
 * strings of the first and last entries, links consecutive entries with polylines, and adds a
 * marker for each entry that has a latitude. Finally it moves the camera to fit all markers. It
 * reads and writes BreakdownClosedFragment's fields directly, so it relies on the fragment's
 * breakdowns list being filled before the map becomes ready.
 */
package app.zaldara.repair;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calnovik.onepama.R;

public class RouteMapReadyCallback implements OnMapReadyCallback {
    public final BreakdownClosedFragment fragment;

    public RouteMapReadyCallback(BreakdownClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so the fragment holds it even when
        // nothing is drawn.
        this.fragment.map = googleMap;
        // Returns only when both location permissions are missing; either one is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MapsInitializer.initialize(this.fragment.getContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        try {
            int dataSize = this.fragment.breakdowns.size();
            // latlong_position is split on a comma into latitude then longitude, each trimmed; for
            // example "-6.2, 106.8" gives latitude -6.2 and longitude 106.8.
            String startPosition = this.fragment.breakdowns.get(0).getLatlong_position();
            String[] endParts = this.fragment.breakdowns.get(dataSize - 1).getLatlong_position().split(",");
            String[] startParts = startPosition.split(",");
            double startLat = Double.parseDouble(startParts[0].trim());
            double endLat = Double.parseDouble(endParts[0].trim());
            double startLong = Double.parseDouble(startParts[1].trim());
            double endLong = Double.parseDouble(endParts[1].trim());
            this.fragment.startLatLng = new LatLng(startLat, startLong);
            // The LatLngBounds constructor throws when the first point lies north of the last,
            // which lands in the catch below; the builder then recomputes the box with its corners
            // in either order.
            this.fragment.routeBounds = new LatLngBounds(new LatLng(startLat, startLong), new LatLng(endLat, endLong));
            BreakdownClosedFragment fragment = this.fragment;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(startLat, startLong));
            builder.include(new LatLng(endLat, endLong));
            fragment.routeBounds = builder.build();
            this.fragment.lastPosition = this.fragment.breakdowns.get(0).getLatlong_position();
        } catch (Exception e) {
            BreakdownClosedFragment fragment2 = this.fragment;
            fragment2.startLatLng = fragment2.defaultLatLng;
        }
        // connect each point with the next one
        for (int i = 0; i < this.fragment.breakdowns.size() - 1; i++) {
            // Only the starting entry's latitude is checked for emptiness; segments use the
            // separate latitude and longitude fields rather than latlong_position.
            if (this.fragment.breakdowns.get(i).getLatitude() != null && this.fragment.breakdowns.get(i).getLatitude().length() > 0) {
                double fromLat = Double.parseDouble(this.fragment.breakdowns.get(i).getLatitude());
                double fromLong = Double.parseDouble(this.fragment.breakdowns.get(i).getLongitude());
                double toLat = Double.parseDouble(this.fragment.breakdowns.get(i + 1).getLatitude());
                double toLong = Double.parseDouble(this.fragment.breakdowns.get(i + 1).getLongitude());
                // Each segment is a separate 6-pixel-wide geodesic polyline in the same colour.
                int color = Color.parseColor("#2A3B6D");
                GoogleMap map = this.fragment.map;
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.add(new LatLng(fromLat, fromLong), new LatLng(toLat, toLong));
                polylineOptions.width(6.0f);
                polylineOptions.geodesic(true);
                polylineOptions.color(color);
                map.addPolyline(polylineOptions);
            }
        }
        // The bounds builder needs at least one included position, so the camera move depends on
        // at least one entry having a latitude.
        LatLngBounds.Builder markerBounds = new LatLngBounds.Builder();
        int index = 0;
        while (index < this.fragment.breakdowns.size()) {
            if (this.fragment.breakdowns.get(index).getLatitude() != null && this.fragment.breakdowns.get(index).getLatitude().length() > 0) {
                LatLng pos = new LatLng(Double.parseDouble(this.fragment.breakdowns.get(index).getLatitude()), Double.parseDouble(this.fragment.breakdowns.get(index).getLongitude()));
                MarkerOptions mo = new MarkerOptions();
                if (index > 0) {
                    // distance from the previous point in kilometres
                    String lat = this.fragment.breakdowns.get(index - 1).getLatitude();
                    String lng = this.fragment.breakdowns.get(index - 1).getLongitude();
                    String currentLat = this.fragment.breakdowns.get(index).getLatitude();
                    String currentLong = this.fragment.breakdowns.get(index).getLongitude();
                    Location previousLocation = new Location("");
                    previousLocation.setLatitude(Double.parseDouble(lat));
                    previousLocation.setLongitude(Double.parseDouble(lng));
                    Location currentLocation = new Location("");
                    currentLocation.setLatitude(Double.parseDouble(currentLat));
                    currentLocation.setLongitude(Double.parseDouble(currentLong));
                    // distanceTo returns metres, so 2500 metres becomes the snippet "2.5 Km"; the
                    // first marker gets no snippet.
                    mo.snippet(String.valueOf(previousLocation.distanceTo(currentLocation) / 1000.0f) + " Km");
                }
                mo.position(pos);
                mo.title(this.fragment.breakdowns.get(index).getLocation());
                // The vector drawable is rasterised at its intrinsic size into a bitmap, because
                // marker icons require a bitmap descriptor.
                Drawable dr = ContextCompat.getDrawable(this.fragment.getActivity().getApplicationContext(), R.drawable.ic_marker_repair);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                Bitmap bm = Bitmap.createBitmap(dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                dr.draw(new Canvas(bm));
                mo.icon(BitmapDescriptorFactory.fromBitmap(bm));
                markerBounds.include(mo.getPosition());
                googleMap.addMarker(mo);
            }
            index++;
        }
        // Fits every placed marker with 60 pixels of padding.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(markerBounds.build(), 60));
    }
}
