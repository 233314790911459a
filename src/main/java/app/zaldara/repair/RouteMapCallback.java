/*
 * Draws the breakdown list fragment's entries on a Google map once the map is ready. It draws a
 * line between each pair of consecutive entries and one marker per entry with a latitude, then
 * moves the camera to fit the markers. It reads fragment.breakdowns, which the fragment assigns
 * before asking for the map, and writes the map, the start location, the bounds and the first
 * position string back into the fragment. Drawing stops unless fine or coarse location permission
 * is granted, because the my-location layer is switched on. The start and bounds come from the
 * latlong_position strings of the first and last entries, while lines, markers and distances use
 * the separate latitude and longitude fields.
 */
package app.zaldara.repair;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.calnovik.onepama.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Builds the route map for repair breakdown list.
 */
public class RouteMapCallback implements OnMapReadyCallback {

    /**
     * The fragment whose fields this callback both reads and writes.
     */
    public final BreakdownListFragment fragment;

    public RouteMapCallback(BreakdownListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so fragment.googleMap is set even when
        // nothing gets drawn.
        fragment.googleMap = googleMap;


        // Either permission is enough. With neither, the method returns with no layer, lines or
        // markers.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
            fragment.getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                fragment.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        MapsInitializer.initialize(fragment.getContext());

        // setMyLocationEnabled requires a location permission, and the check above guarantees one
        // is granted.
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        try {
            // lastIndex holds the size, so lastIndex - 1 is the last entry. For a one-entry list,
            // the first and last entries are the same one.
            int lastIndex = fragment.breakdowns.size();
            // An empty list makes get(0) throw, and the catch below handles that case like any
            // parse failure.
            String tempLatLong1 = fragment.breakdowns.get(0).getLatlong_position();
            String tempLatLong2 = fragment.breakdowns.get(lastIndex - 1).getLatlong_position();
            // Expects "lat,lng". For example, "1.5, 2.25" splits into "1.5" and " 2.25", which are
            // trimmed and parsed. A null string, a missing comma or a bad number also jumps to the
            // catch.
            String[] fromLocationCoords = tempLatLong1.split(",");
            String[] toLocationCoords = tempLatLong2.split(",");

            double fromLatitude = Double.parseDouble(fromLocationCoords[0].trim());
            double toLatitude = Double.parseDouble(toLocationCoords[0].trim());

            double fromLongitude = Double.parseDouble(fromLocationCoords[1].trim());
            double toLongitude = Double.parseDouble(toLocationCoords[1].trim());

            // If a later step in this block throws, startLocation is overwritten by the catch.
            fragment.startLocation = new LatLng(fromLatitude, fromLongitude);
            // This first bounds value puts the lower latitude in the south-west corner, which the
            // LatLngBounds constructor requires. The builder result below then overwrites it with
            // an ordered box.
            fragment.bounds = new LatLngBounds(new LatLng(
                Math.min(fromLatitude, toLatitude),
                fromLongitude
            ), new LatLng(
                Math.max(fromLatitude, toLatitude),
                toLongitude
            ));

            // The builder accepts the two points in any order and produces a box that contains
            // both.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            LatLng latLng1 = new LatLng(
                fromLatitude,
                fromLongitude
            );

            LatLng latLng2 = new LatLng(
                toLatitude,
                toLongitude
            );

            builder.include(latLng1);
            builder.include(latLng2);

            // This replaces the bounds built above, so the fragment ends up holding the builder's
            // box.
            fragment.bounds = builder.build();

            // Reached only when both positions parsed, so the field keeps its previous value after
            // a failure.
            fragment.firstLatlongPosition = fragment.breakdowns.get(0).getLatlong_position();
        } catch (Exception e) {
            // Only startLocation is reset here. bounds and firstLatlongPosition keep whatever
            // values they had before.
            fragment.startLocation = fragment.defaultLocation;
        }

        // Stops at size - 1 so that i + 1 stays in range. Both the start point's and the next
        // entry's latitudes are checked.
        for (int i = 0; i < fragment.breakdowns.size() - 1; i++) {
            if (fragment.breakdowns.get(i).getLatitude() != null && fragment.breakdowns.get(i).getLatitude().length() > 0
                && fragment.breakdowns.get(i + 1).getLatitude() != null && fragment.breakdowns.get(i + 1).getLatitude().length() > 0) {
                double fromLatitude = Double.parseDouble(fragment.breakdowns.get(i).getLatitude());
                double fromLongitude = Double.parseDouble(fragment.breakdowns.get(i).getLongitude());

                double toLatitude = Double.parseDouble(fragment.breakdowns.get(i + 1).getLatitude());
                double toLongitude = Double.parseDouble(fragment.breakdowns.get(i + 1).getLongitude());

                int routeColorStr = Color.parseColor("#2A3B6D");

                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.add(
                    new LatLng(fromLatitude, fromLongitude),
                    new LatLng(toLatitude, toLongitude)
                );
                polylineOptions.width(6.0F);
                // Geodesic segments follow the great circle between the two points instead of a
                // straight line on the map projection.
                polylineOptions.geodesic(true);
                polylineOptions.color(routeColorStr);
                fragment.googleMap.addPolyline(polylineOptions);
            }
        }

        // This builder is separate from fragment.bounds and covers only the entries that get a
        // marker.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boolean hasMarkers = false;

        // Entries without a latitude get no marker and are left out of the camera bounds.
        for (int i = 0; i < fragment.breakdowns.size(); i++) {
            if (fragment.breakdowns.get(i).getLatitude() != null &&
                fragment.breakdowns.get(i).getLatitude().length() > 0) {

                double latitudes = Double.parseDouble(fragment.breakdowns.get(i).getLatitude());
                double longitudes = Double.parseDouble(fragment.breakdowns.get(i).getLongitude());

                LatLng positionMarker = new LatLng(latitudes, longitudes);

                // The first marker has no distance label. Every later marker whose previous entry
                // has a latitude shows the straight-line distance from it, in kilometres. For example, 2500
                // m / 1000 gives "2.5 Km".
                float kilometers = 0;

                MarkerOptions markerOptions = new MarkerOptions();
                // Entry i - 1 is parsed only when its latitude is present; otherwise the marker has
                // no distance label.
                if (i > 0 && fragment.breakdowns.get(i - 1).getLatitude() != null
                    && fragment.breakdowns.get(i - 1).getLatitude().length() > 0) {

                    String latFrom = fragment.breakdowns.get(i - 1).getLatitude();
                    String lonFrom = fragment.breakdowns.get(i - 1).getLongitude();
                    String latTo = fragment.breakdowns.get(i).getLatitude();
                    String lonTo = fragment.breakdowns.get(i).getLongitude();

                    Location position1 = new Location("");
                    position1.setLatitude(Double.parseDouble(latFrom));
                    position1.setLongitude(Double.parseDouble(lonFrom));

                    Location position2 = new Location("");
                    position2.setLatitude(Double.parseDouble(latTo));
                    position2.setLongitude(Double.parseDouble(lonTo));

                    kilometers = position1.distanceTo(position2) / 1000;

                    // distanceTo returns metres as a float. The division by 1000 gives kilometres,
                    // which are printed with String.valueOf and no rounding.
                    markerOptions.snippet(String.valueOf(kilometers) + " Km");
                }
                markerOptions.position(positionMarker);
                markerOptions.title(fragment.breakdowns.get(i).getLocation());

                // The vector drawable is rasterised into a bitmap at its intrinsic size, because
                // the marker icon is set from a bitmap. This is redone for every marker.
                Drawable vectorDrawable = androidx.core.content.ContextCompat.getDrawable(
                    fragment.getActivity().getApplicationContext(),
                    R.drawable.ic_marker_repair
                );

                vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
                Bitmap bm = Bitmap.createBitmap(
                    vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
                );
                vectorDrawable.draw(new Canvas(bm));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bm));
                // Including each marker's position lets the camera move below fit all drawn
                // markers.
                boundsBuilder.include(markerOptions.getPosition());
                hasMarkers = true;

                // googleMap is the same object stored in fragment.googleMap above.
                googleMap.addMarker(markerOptions);
            }
        }

        // Moves the camera to fit all markers with 60 px of padding. If no entry had a latitude,
        // the camera is left where it is.
        if (hasMarkers) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                boundsBuilder.build(),
                60
            ));
        }
    }
}
