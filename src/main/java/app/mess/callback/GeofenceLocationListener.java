/*
 * On each location update this moves the "Your Location" marker on the activity's map and records
 * the position as a LatLng and as "lat , lng" text. It then decides whether the user is inside the
 * attendance area. A non-zero areaMode tests the point against the activity's polygons with
 * PolyUtil; areaMode 0 compares a distance from the first area center with activity.radius.
 * Inside, it shows areaName and clears checkingArea; outside, it sets statusText for the activity
 * to display.
 */
package app.mess.callback;

import android.location.Location;
import android.util.Log;

import app.text.ViewUtils;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class GeofenceLocationListener implements LocationListener {

    public final MessExGeoInOutActivity activity;

    public GeofenceLocationListener(MessExGeoInOutActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.currentLocation = location;

        // Removing the previous marker first keeps a single position marker on the map.
        if (activity.marker != null) {
            activity.marker.remove();
        }

        activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        activity.markerOptions = new MarkerOptions();
        activity.markerOptions.position(new LatLng(location.getLatitude(),
                location.getLongitude()));
        activity.markerOptions.title("Your Location");
        activity.marker = activity.map.addMarker(activity.markerOptions);
        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Location Change Lat Lng ").append(location.getLatitude())
                .append(" ").append(location.getLongitude()).toString());
        activity.locationText = ViewUtils.newBuilder(
                String.valueOf(location.getLatitude()))
                .append(" , ")
                .append(String.valueOf(location.getLongitude())).toString();

        if (activity.areaMode != 0) {
            // Test each polygon; on a miss the next polygon is probed as well
            int i = 0;
            // The index i walks in step with the loop, so areaNames must line up index-for-index
            // with areaPolygons. Example: a point inside only the second of two polygons misses
            // index 0, the probe of index 1 sets inArea and its name, and the next pass confirms
            // index 1 and breaks.
            for (List<LatLng> area : activity.areaPolygons) {
                activity.inArea = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                        activity.areaPolygons.get(i), true);
                if (activity.inArea) {
                    activity.areaName = activity.areaNames.get(i).toString();
                    break;
                } else if (!activity.inArea) {
                    try {
                        // On the last polygon, i + 1 is past the end; the exception is ignored and
                        // inArea keeps the result for that polygon.
                        activity.inArea = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()),
                                activity.areaPolygons.get(i + 1), true);
                        activity.areaName = activity.areaNames.get(i + 1).toString();
                    } catch (Exception ignored) {
                    }
                } else {
                    break;
                }
                i++;
            }
        } else {
            // Only the first center is used in this mode, so areaCenters must hold at least one
            // point.
            double lat1 = activity.areaCenters.get(0).latitude;
            double lon1 = activity.areaCenters.get(0).longitude;
            double lat2 = location.getLatitude();
            double lon2 = location.getLongitude();
            double radius = 6366000;

            lon1 = lon1 / 57.29578F;        //Convert from degrees to radians
            lat1 = lat1 / 57.29578F;
            lon2 = lon2 / 57.29578F;        //Convert from degrees to radians
            lat2 = lat2 / 57.29578F;

            // The three cosine and sine products and the radius go to ViewUtils.arcCosScaled; its
            // result is compared against activity.radius below.
            double distance = ViewUtils.arcCosScaled((Math.cos(lat1) * Math.cos(lon1) * Math.cos(lat2) * Math.cos(lon2)), (Math.cos(lat1) * Math.sin(lon1) * Math.cos(lat2) * Math.sin(lon2)), (Math.sin(lat1) * Math.sin(lat2)), radius);
            // Formatting with "%.0f" rounds to a whole number: with radius 100, a distance of
            // 100.4 becomes 100 and counts as inside, while 100.6 becomes 101 and does not.
            distance = Integer.valueOf(String.format("%.0f", distance));
            activity.inArea = distance <= activity.radius;
        }
        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Inside ").append(activity.inArea).toString());
        // In radius mode areaName is never assigned here, so the label shows whatever value the
        // activity already holds.
        if (activity.inArea) {
            activity.areaTextView.setText(activity.areaName);
            activity.checkingArea = false;
        } else {
            // Only the text field is set; no view is updated here and checkingArea stays as it
            // was.
            activity.statusText = "Anda belum masuk area Absen Online!";
        }
    }
}
