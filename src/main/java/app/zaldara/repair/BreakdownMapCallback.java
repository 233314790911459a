/*
 * Sets up a Google map for the fragment's list of breakdown records once the map is ready. It
 * stores the map on the fragment, then stops unless fine or coarse location permission is granted;
 * otherwise it enables the my-location layer and zoom controls. The first and last records'
 * comma-separated position strings give the fragment its latLng, latLngBounds and extraToken, and
 * any parse failure falls back to fallbackLatLng. Each pair of consecutive records that both have
 * coordinates is joined by a segment. Each record with a latitude gets a marker, with a snippet
 * giving the kilometres from the previous record, and the camera is fitted to all markers.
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

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class BreakdownMapCallback implements OnMapReadyCallback {

    public final BreakdownOutsFragment fragment;

    public BreakdownMapCallback(BreakdownOutsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map is stored before the permission check, so the fragment holds it even when the
        // setup below is skipped.
        this.fragment.googleMap = googleMap;

        // Setup stops only when both permissions are denied; one granted permission is enough for
        // setMyLocationEnabled below.
        if (ContextCompat.checkSelfPermission(this.fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this.fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            return;

        }

        // Initializing here makes the factories used later, such as BitmapDescriptorFactory and
        // CameraUpdateFactory, usable with this context.
        MapsInitializer.initialize(this.fragment.getContext());
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);

        googleMap.getUiSettings().setZoomControlsEnabled(true);

        try {
            // An empty breakdowns list makes get(0) throw, and a position without a comma makes
            // index 1 out of range; the catch below handles both.
            int size = fragment.breakdowns.size();
            String getLatLngFirstLocation = fragment.breakdowns.get(0).getLatlong_position();
            String getLatLngLastLocation = fragment.breakdowns.get(size - 1).getLatlong_position();
            // Positions are read as "latitude,longitude", e.g. "-6.2, 106.8" splits into "-6.2"
            // and " 106.8", and trim removes the space before parsing.
            String[] firstValue = getLatLngFirstLocation.split(",");
            String[] lastValue = getLatLngLastLocation.split(",");
            double myLatitudeFirstValue = Double.parseDouble(firstValue[0].trim());
            double myLatitudeLastValue = Double.parseDouble(lastValue[0].trim());
            double myLongitudeFirstValue = Double.parseDouble(firstValue[1].trim());
            double myLongitudeLastValue = Double.parseDouble(lastValue[1].trim());

            // The first record's point becomes the fragment's latLng; with one record, first and
            // last are the same point.
            fragment.latLng = new LatLng(myLatitudeFirstValue, myLongitudeFirstValue);

            // The builder orders the corners itself, so the first point may lie north of the last.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(myLatitudeFirstValue, myLongitudeFirstValue));
            builder.include(new LatLng(myLatitudeLastValue, myLongitudeLastValue));
            fragment.latLngBounds = builder.build();

            // extraToken keeps the unparsed first position string and is set only if every parse
            // above succeeded.
            fragment.extraToken = fragment.breakdowns.get(0).getLatlong_position();

        } catch (Exception e) {
            // On failure only latLng is replaced; latLngBounds and extraToken keep whatever values
            // they had.
            fragment.latLng = fragment.fallbackLatLng;
        }

        // Connect each point to the next one with a route segment
        for (int j = 0; j < fragment.breakdowns.size() - 1; j++) {

            // A segment is drawn only when both coordinates of the current and next point are present.
            if (fragment.breakdowns.get(j).getLatitude() != null && fragment.breakdowns.get(j).getLatitude().length() > 0
                    && hasText(fragment.breakdowns.get(j).getLongitude())
                    && hasText(fragment.breakdowns.get(j + 1).getLatitude())
                    && hasText(fragment.breakdowns.get(j + 1).getLongitude())) {

                // Segments use the separate latitude and longitude fields, not the combined
                // position string read above.
                String strCurrentNumber = fragment.breakdowns.get(j).getLatitude();

                double myCurrentLatitude = Double.parseDouble(strCurrentNumber);

                strCurrentNumber = fragment.breakdowns.get(j).getLongitude();

                double myCurrentLongitude = Double.parseDouble(strCurrentNumber);

                strCurrentNumber = fragment.breakdowns.get(j + 1).getLatitude();

                double myNextLatitude = Double.parseDouble(strCurrentNumber);

                strCurrentNumber = fragment.breakdowns.get(j + 1).getLongitude();

                double myNextLongitude = Double.parseDouble(strCurrentNumber);

                int strokeColor = Color.parseColor("#2A3B6D");

                PolylineOptions polylineOptions = new PolylineOptions();

                polylineOptions.add(new LatLng(myCurrentLatitude, myCurrentLongitude),
                        new LatLng(myNextLatitude, myNextLongitude));
                polylineOptions.width(6);
                // Geodesic segments follow the shortest path over the earth's surface instead of a
                // straight line on the flat map.
                polylineOptions.geodesic(true);
                polylineOptions.color(strokeColor);

                fragment.googleMap.addPolyline(polylineOptions);
            }
        }

        // This builder is separate from fragment.latLngBounds and collects every marker position
        // for the camera fit.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasBounds = false;

        for (int j = 0; j < fragment.breakdowns.size(); j++) {

            // A marker needs a non-empty latitude; the distance snippet additionally needs the
            // previous record's coordinates.
            if (fragment.breakdowns.get(j).getLatitude() != null && fragment.breakdowns.get(j).getLatitude().length() > 0) {

                String strCurrentNumber = fragment.breakdowns.get(j).getLatitude();

                double myCurrentLatitude = Double.parseDouble(strCurrentNumber);

                strCurrentNumber = fragment.breakdowns.get(j).getLongitude();

                double myCurrentLongitude = Double.parseDouble(strCurrentNumber);

                LatLng latLng = new LatLng(myCurrentLatitude, myCurrentLongitude);

                MarkerOptions markerOptions = new MarkerOptions();

                // Show the distance from the previous point in kilometres
                if (j > 0 && hasText(fragment.breakdowns.get(j - 1).getLatitude())
                        && hasText(fragment.breakdowns.get(j - 1).getLongitude())) {
                    String strNextRaw = fragment.breakdowns.get(j - 1).getLatitude();
                    String strCurrentRaw = fragment.breakdowns.get(j - 1).getLongitude();

                    String strNextcur = fragment.breakdowns.get(j).getLatitude();
                    String strCurcur = fragment.breakdowns.get(j).getLongitude();

                    Location previous, current;

                    previous = new Location("");
                    previous.setLatitude(Double.parseDouble(strNextRaw));
                    previous.setLongitude(Double.parseDouble(strCurrentRaw));

                    current = new Location("");
                    current.setLatitude(Double.parseDouble(strNextcur));
                    current.setLongitude(Double.parseDouble(strCurcur));

                    // distanceTo returns metres, so dividing by 1000 gives kilometres, e.g. 2500 m
                    // becomes 2.5 and the snippet reads "2.5 Km".
                    float distance = previous.distanceTo(current) / 1000;

                    // The first record, or one whose predecessor lacks coordinates, gets no
                    // snippet.
                    markerOptions.snippet(String.valueOf(distance) + " Km");
                }

                markerOptions.position(latLng);
                markerOptions.title(fragment.breakdowns.get(j).getLocation());

                Drawable vectorDrawable;

                // The vector drawable is drawn into a bitmap because the marker icon is built from
                // a bitmap; this repeats for each marker.
                vectorDrawable = ContextCompat.getDrawable(fragment.getActivity().getApplicationContext(), R.drawable.ic_marker_repair);

                // Bounds must be set before drawing, because a drawable with its default empty
                // bounds draws nothing onto the canvas.
                vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
                Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                vectorDrawable.draw(new Canvas(bitmap));

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                builder.include(markerOptions.getPosition());
                // hasBounds guards the camera move, since building an empty LatLngBounds.Builder
                // throws.
                hasBounds = true;
                googleMap.addMarker(markerOptions);

            }
        }

        // Padding of 60 keeps markers off the edges. If no point had a latitude the builder is
        // empty, and the camera is not moved.
        if (hasBounds) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 60));
        }
    }

    /**
     * True only for a non-null string with at least one non-whitespace character, so " " counts as
     * empty.
     */
    private static boolean hasText(String value) {
        return value != null && value.trim().length() > 0;
    }
}
