/*
 * Draws the selected site area on the map each time the centerpoint spinner changes. It reads the
 * radius, vertex string and name at the selected index of the activity's parallel lists, then
 * parses the vertices. It centres the camera on the first vertex and draws all of them as a filled
 * polygon.
 */
package com.calnovik.general;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.calnovik.onepama.general.R;

public class CenterpointSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SiteDataCallback callback;

    public CenterpointSelectedListener(SiteDataCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.activity.polylinePoints.clear();
        // The position must be a valid index into radii, positions and locations; SiteDataCallback
        // fills all three from the same centerpoint list.
        callback.activity.siteRadius = callback.activity.radii.get(position);
        callback.activity.cpPosition = callback.activity.positions.get(position);
        callback.activity.cpLocation = callback.activity.locations.get(position);

        // each point is "lat,lng", points are separated by '#'
        String[] split = callback.activity.cpPosition.split("#");
        for (int counter = 0; counter < split.length; counter++) {
            String curSplit = split[counter];

            // A point without a comma makes latlong[1] throw, and a non-numeric part makes
            // parseDouble throw. For example, "1.5, 2.5" gives latitude 1.5 and longitude 2.5
            // after trimming.
            String[] latlong = curSplit.split(",");
            double latitude = Double.parseDouble(latlong[0].trim());
            double longitude = Double.parseDouble(latlong[1].trim());

            LatLng polyline = new LatLng(latitude, longitude);
            callback.activity.polylinePoints.add(polyline);
        }

        // clear() removes everything drawn on the map, not only the previous polygon. It is
        // skipped on the first drawing, when no polygon exists yet.
        if (callback.activity.polyline != null) {
            callback.activity.googleMap.clear();
        }

        // Moves to zoom 17 on the first vertex; the string round trip returns the same
        // coordinates.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(
                Double.parseDouble(String.valueOf(callback.activity.polylinePoints.get(0).latitude).trim()),
                Double.parseDouble(String.valueOf(callback.activity.polylinePoints.get(0).longitude).trim())),
                17.0F);
        callback.activity.googleMap.moveCamera(update);
        PolygonOptions buider = new PolygonOptions();
        buider.addAll(callback.activity.polylinePoints);
        buider.strokeColor(callback.activity.getResources().getColor(R.color.colorAccent));
        buider.strokeWidth(2.0F);
        buider.fillColor(callback.activity.getResources().getColor(R.color.colorFill));
        callback.activity.polyline = buider;
        callback.activity.googleMap.addPolygon(buider);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        return;
    }
}
