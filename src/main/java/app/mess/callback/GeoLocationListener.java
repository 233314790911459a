/*
 * Updates MessExGeoInOutCutiActivity on each location fix. It stores the fix, replaces the map
 * marker and records the coordinates as text, then decides whether the user is inside the
 * attendance area. Mode 0 tests the distance to the first area centre against areaRadius; any
 * other mode runs a point-in-polygon test over areaPolygons, which also picks areaName. The result
 * goes into the activity's inArea, locationView, waitingLocation and statusMessage.
 */
package app.mess.callback;

import android.location.Location;
import android.util.Log;

import app.text.ViewUtils;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import com.google.maps.android.PolyUtil;

import java.util.List;

public class GeoLocationListener implements com.google.android.gms.location.LocationListener {
    public final MessExGeoInOutCutiActivity activity;

    public GeoLocationListener(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.activity.lastLocation = location;
        // Removing the previous marker first keeps at most one position marker on the map.
        if (this.activity.currentMarker != null) {
            this.activity.currentMarker.remove();
        }

        this.activity.latLng = new LatLng(location.getLatitude(), location.getLongitude());
        this.activity.markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        this.activity.markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
        this.activity.markerOptions.title("Your Location");
        this.activity.currentMarker = this.activity.googleMap.addMarker(this.activity.markerOptions);
        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Location Change Lat Lng ").append(location.getLatitude()).append(" ").append(location.getLongitude()).toString());
        this.activity.locationText = location.getLatitude() + " , " + location.getLongitude();
        // Requires areaCenters to hold at least one entry; only the first centre is used.
        if (this.activity.mode == 0) {
            // Great-circle distance from the first area centre, in metres
            double degreesPerRadian = 57.29578F;
            double centerLat = this.activity.areaCenters.get(0).latitude / degreesPerRadian;
            double centerLng = this.activity.areaCenters.get(0).longitude / degreesPerRadian;
            double lat = location.getLatitude() / degreesPerRadian;
            double lng = location.getLongitude() / degreesPerRadian;
            // With angles in radians, cosTerm + sinTerm + sin(lat)sin(centerLat) equals the cosine
            // of the angle between the two points, by the spherical law of cosines.
            double cosTerm = Math.cos(lng) * (Math.cos(lat) * (Math.cos(centerLng) * Math.cos(centerLat)));
            double sinTerm = Math.sin(lng) * (Math.cos(lat) * (Math.sin(centerLng) * Math.cos(centerLat)));
            // The distance is rounded to whole metres through "%.0f" and parsed back. For example,
            // 150.4 becomes 150, which counts as inside when areaRadius is 150 because the test is
            // <=.
            int distance = Integer.valueOf(String.format("%.0f",
                    Double.valueOf(ViewUtils.arcCosScaled(cosTerm, sinTerm, Math.sin(lat) * Math.sin(centerLat), 6.366E06))));
            this.activity.inArea = distance <= this.activity.areaRadius;
        } else {
            Integer index = 0;

            // If areaPolygons is empty, the loop does not run and inArea keeps its value from the
            // previous fix.
            for (List<LatLng> polygon : this.activity.areaPolygons) {
                this.activity.inArea = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), this.activity.areaPolygons.get(index.intValue()), true);
                if (this.activity.inArea) {
                    this.activity.areaName = this.activity.areaNames.get(index).toString();
                    break;
                }

                if (!this.activity.inArea) {
                    try {
                        // This looks one polygon ahead; on the last polygon the lookup throws and
                        // is ignored, leaving inArea false. The polygon looked at ahead is tested
                        // again on the next pass, so the loop ends with inArea true only when the
                        // fix lies inside some polygon, and it names the first such polygon.
                        this.activity.inArea = PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), this.activity.areaPolygons.get(index.intValue() + 1), true);
                        this.activity.areaName = this.activity.areaNames.get(index.intValue() + 1).toString();
                    } catch (Exception ignored) {

                    }
                    index = index.intValue() + 1;
                    continue;
                }
                break;
            }
        }

        Log.d("AbsenGeofencing", ViewUtils.newBuilder("Inside ").append(this.activity.inArea).toString());
        if (this.activity.inArea) {
            this.activity.locationView.setText(this.activity.areaName);
            // waitingLocation is only ever cleared here; this listener never sets it back to true.
            this.activity.waitingLocation = false;
        } else {
            this.activity.statusMessage = "Anda belum masuk area Absen Online!";
        }
    }
}
